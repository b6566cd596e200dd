/*
 * Sets up the app process and holds process-wide state in the companion object, which other code
 * reads and writes directly. onCreate stores the instance, opens shared preferences, finds the
 * current process name, registers ActivityTracker and starts Firebase, the install referrer and
 * VpnController. Only in the main process does it also build the ObjectBox store, read the WebView
 * user agent, fetch remote config, launch StartupTask and request the public IP. ActivityTracker
 * counts started activities to detect foreground and background switches, showing LoadingActivity
 * on return and running BackgroundTimerTask while away. When the last tracked activity is
 * destroyed, it resets the connection flags and releases VpnController.
 */
package com.spring.vpn.proxy.free.main

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.webkit.WebView
import com.android.installreferrer.api.InstallReferrerClient
import com.google.android.gms.ads.AdActivity
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.spring.vpn.proxy.free.data.JunkCacheEntityInfo
import com.spring.vpn.proxy.free.loading.LoadingActivity
import app.database.netjobs.BoxProvider
import app.database.netjobs.NetManager
import io.objectbox.BoxStoreBuilder
import io.objectbox.ModelBuilder
import prefs.AppPrefs
import remoteconfig.RemoteConfigCompleteListener
import app.fenvator.InstallReferrerHandler
import startup.StartupTask
import vpn.VpnController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.util.Timer
import java.util.TimerTask

class SpringApplication : Application() {

    companion object {
        /**
         * Created each time the count of started activities drops to zero and cancelled when it
         * rises back to one; it keeps its last value after cancellation.
         */
        @JvmStatic var backgroundTimer: Timer? = null
        /**
         * Written by BackgroundTimerTask in steps of 2 and reset to 0 when the app returns to the
         * foreground.
         */
        @JvmStatic var backgroundSeconds = 0
        @JvmField
        var notifyType = 0
        @JvmField
        var showLoadingOnStart = true
        @JvmField
        var reloadOnConnect = true
        /**
         * Started minus stopped activities; ActivityTracker treats 0 as the app being in the
         * background.
         */
        @JvmStatic var startedActivityCount = 0
        @JvmStatic var userAgent: String? = ""
        @JvmField
        var isVpnConnected = false
        @JvmField
        var processName = ""
        @JvmField
        var isDisconnecting = false
        @JvmField
        var isConnecting = false
        @JvmField
        var fastDialogPending = false
        /**
         * Activities created and not yet destroyed, leaving out LoadingActivity and AdActivity; an
         * empty list ends the session in onActivityDestroyed.
         */
        @JvmField
        var activityStack: ArrayList<Activity> = ArrayList<Activity>()
        @JvmField
        var noAdShowing = true
        @JvmField
        var publicIp = ""
        /**
         * Assigned first thing in onCreate; reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: Application
        @JvmField
        var fastActionPending = false
        /**
         * Set by ActivityTracker on each foreground and background switch.
         */
        var isForeground = true
        @JvmField
        var serverSelectPending = false
        @JvmField
        var isStarted: Boolean = false
        @JvmField
        var isLoadingShown = false
    }

    // Tracks open activities and foreground/background transitions
    class ActivityTracker : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
            if (activity !is LoadingActivity && activity !is AdActivity) {
                activityStack.add(activity)
            }
        }

        override fun onActivityStarted(activity: Activity) {
            startedActivityCount++
            if (activityStack.size > 0) {
                // Cleared whenever a tracked activity is still alive; onActivityDestroyed sets it
                // back once the list empties.
                reloadOnConnect = false
            }
            // Only the step from 0 to 1 counts as a return to the foreground: with A started (1),
            // B started (2) and A stopped (1), the count never reaches 0, so no switch happens.
            if (startedActivityCount == 1) {
                isForeground = true
                // Skipped when the starting activity is itself LoadingActivity or an ad, so
                // showing LoadingActivity does not launch another one.
                if (showLoadingOnStart && activity !is LoadingActivity && activity !is AdActivity) {
                    isLoadingShown = true
                    val intent = Intent(instance, LoadingActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    activity.startActivity(intent)
                }
                backgroundSeconds = 0
                // Cancelling stops further BackgroundTimerTask runs, so backgroundSeconds stays at
                // the 0 just written.
                if (backgroundTimer != null) {
                    backgroundTimer!!.cancel()
                }
            }
        }

        override fun onActivityResumed(activity: Activity) {}

        override fun onActivityPaused(activity: Activity) {}

        override fun onActivityStopped(activity: Activity) {
            startedActivityCount--
            if (startedActivityCount == 0) {
                isForeground = false
                // A new Timer is made on each switch because a cancelled Timer cannot schedule
                // again; the task first runs with no delay and then every 2000 ms.
                val timer = Timer()
                backgroundTimer = timer
                timer.schedule(BackgroundTimerTask(), 0L, 2000L)
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}

        override fun onActivityDestroyed(activity: Activity) {
            if (activity !is LoadingActivity && activity !is AdActivity) {
                activityStack.remove(activity)
            }
            // Runs on every destroy while the list is empty, including the destroy of a
            // LoadingActivity or AdActivity.
            if (activityStack.size == 0) {
                reloadOnConnect = true
                AppPrefs.editor!!.putBoolean("Connects_Reload_Random", true)
                // commit writes synchronously, so the flag is stored before VpnController.release
                // runs.
                AppPrefs.editor!!.commit()
                isConnecting = false
                isDisconnecting = false
                VpnController.release()
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        // Each prefs field is filled only if it is still null, so values already present are kept.
        if (AppPrefs.preferences == null) {
            AppPrefs.preferences = getSharedPreferences("SpringSharedPrefers", Context.MODE_PRIVATE)
        }
        if (AppPrefs.editor == null) {
            AppPrefs.editor = AppPrefs.preferences!!.edit()
        }

        // Name of the process this application instance runs in
        val myPid = android.os.Process.myPid()
        val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        var currentProcessName: String = ""
        val iterator: Iterator<ActivityManager.RunningAppProcessInfo> = activityManager.runningAppProcesses.iterator()
        // If no entry has this pid, currentProcessName stays empty and the main-process block
        // below is skipped.
        while (iterator.hasNext()) {
            val info = iterator.next()
            if (info.pid == myPid) {
                currentProcessName = info.processName
                break
            }
        }
        processName = currentProcessName

        // Registered before any activity can be created, so the tracker sees the first
        // onActivityCreated.
        registerActivityLifecycleCallbacks(ActivityTracker())
        FirebaseApp.initializeApp(this)
        val referrerClient = InstallReferrerClient.newBuilder(this).build()
        referrerClient.startConnection(InstallReferrerHandler(referrerClient, this))
        // Runs in every process, unlike the block below.
        VpnController.init(this, MainActivity::class)

        // Everything below runs only in the main process
        if (!TextUtils.isEmpty(processName) && processName == packageName) {
            // Builds the ObjectBox model and opens the store
            val modelBuilder = ModelBuilder()
            // The entity id and UID here must equal those passed to entityBuilder.id, and
            // lastPropertyId must name the highest property, which is the id property with id 5.
            modelBuilder.lastEntityId(1, 7427444641775487023L)
            modelBuilder.lastIndexId(0, 0L)
            modelBuilder.lastRelationId(0, 0L)
            val entityBuilder = modelBuilder.entity("JunkCache")
            entityBuilder.id(1, 7427444641775487023L)
            entityBuilder.lastPropertyId(5, 2500051499919690674L)
            entityBuilder.property("name", 9).id(1, 2943522053476466085L)
            entityBuilder.property("info", 9).id(2, 2164460860217480609L)
            entityBuilder.property("createTime", 6).id(3, 6145824936472909474L)
            entityBuilder.property("retryNum", 5).id(4, 6518659325786412324L)
            entityBuilder.property("id", 6).id(5, 2500051499919690674L).flags(129)
            entityBuilder.entityDone()
            val model = modelBuilder.build()

            val storeBuilder = BoxStoreBuilder(model)
            // Registers JunkCacheEntityInfo against the JunkCache entity defined in the model
            // above.
            storeBuilder.entity(JunkCacheEntityInfo.INSTANCE)
            // The store lives at filesDir/objectbox/objectbox.
            BoxProvider.store = storeBuilder.androidContext(applicationContext).build()

            val application = instance
            // Creating a WebView here relies on onCreate running on the main thread.
            val userAgentString: String = WebView(application).settings.userAgentString
            userAgent = userAgentString

            // Remote config with a one hour minimum fetch interval
            val remoteConfig = FirebaseRemoteConfig.getInstance()
            val settings = FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(3600L).build()
            remoteConfig.setConfigSettingsAsync(settings)
            // The listener gets both the config and this Application once the fetch completes,
            // whether it succeeds or fails.
            remoteConfig.fetchAndActivate().addOnCompleteListener(RemoteConfigCompleteListener(remoteConfig, this))

            // StartupTask is the block's compiled form, a SuspendLambda of arity 2.
            CoroutineScope(Dispatchers.IO + SupervisorJob()).launch(block = StartupTask(null) as suspend CoroutineScope.() -> Unit)
            // publicIp keeps its empty default until the fetch calls back.
            NetManager.fetchPublicIp { publicIp = it }
        }
        // The referrer handler reports only after this point: its service answers later, on the
        // main looper.
        isStarted = true
    }

    // Counts the seconds spent in the background: its first run comes at once, then one every
    // 2 s, until the return to the foreground cancels the timer.
    class BackgroundTimerTask : TimerTask() {
        private var runs = 0

        override fun run() {
            // Because of the post-increment, the first run writes 0, the second 2 and the third 4,
            // so after n runs backgroundSeconds is 2 × (n - 1).
            backgroundSeconds = 2 * runs++
        }
    }
}
