/*
 * Runs the home screen of a VPN client. It binds to the VPN service and mirrors the service's
 * state in the connect button, the server name and flag, and the traffic rates, and it routes taps
 * on connect, server select, settings and fast-scan. A connect or disconnect spins the button and
 * starts a countdown. The countdown posts message 1, 2 or 3 to a main-thread handler, which shows
 * the connect or disconnect interstitial when one is cached and then ends in finishConnect or
 * finishDisconnect. Flags on SpringApplication (isConnecting, isDisconnecting, notifyType and the
 * pending requests) carry an action across onStop, onResume and other screens. connectState is
 * this screen's copy of the state, and after construction only updateButtonState writes it.
 */
package com.spring.vpn.proxy.free.main

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.RemoteException
import android.text.TextUtils
import android.text.format.Formatter
import android.view.KeyEvent
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.google.firebase.analytics.FirebaseAnalytics
import com.spring.vpn.proxy.free.R
import com.spring.vpn.proxy.free.connect.ConnectSelectActivity
import com.spring.vpn.proxy.free.databinding.ActivityMainBinding
import com.spring.vpn.proxy.free.fast.ScanInfoActivity
import com.spring.vpn.proxy.free.result.CompleteActivity
import com.spring.vpn.proxy.free.service.SpringForegroundService
import com.spring.vpn.proxy.free.service.SpringJobService
import com.spring.vpn.proxy.free.setting.SettingActivity
import app.measurement.InterstitialInfoLoader
import ads.model.Dismissable
import ads.InterstitialCache
import ads.InterstitialManager
import ads.NativeAdManager
import app.fenvator.FastModeResetListener
import app.fenvator.PermissionResultListener
import base.BaseActivity
import app.result.listeners.ResultFastDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.database.netjobs.NetManager
import app.notification.NotificationHelper
import prefs.AppPrefs
import vpnconnection.IVpnService
import vpnconnection.TrafficStats
import vpnconnection.VpnServiceConnector
import vpncontract.StartVpnContract
import vpn.VpnController
import vpnstate.VpnState

/**
 * Implements VpnStateCallback so that vpnConnector reports state changes, traffic and lost
 * bindings back through the override methods below.
 */
class MainActivity : BaseActivity(), VpnServiceConnector.VpnStateCallback {

    /**
     * Assigned in initLayout; every view access goes through it, so it must be set before initData
     * or any callback touches the views.
     */
    lateinit var binding: ActivityMainBinding
    /**
     * Created on the first startRotateAnimation and reused afterwards; the finish and stop paths
     * cancel it with ?. because it is null until a connect or disconnect has started.
     */
    @JvmField var rotateAnimator: ObjectAnimator? = null
    /**
     * Cleared only when a first-time permission request is launched, from clickFastBtnAction or a
     * notifyType connect. While it is false, onPause keeps the native ad frame and the next
     * onResume skips reloading Native_Home. onResume then sets it back to true. Example:
     * Connects_firsts is true, so the flag goes false, the permission screen pauses this one and
     * the frame is kept; on return the native load is skipped and the flag becomes true again.
     */
    @JvmField var initialResume = true
    /**
     * Set only when onResume shows ResultFastDialog; startConnectTimer dismisses it if it is still
     * held.
     */
    @JvmField var guideDialog: ResultFastDialog? = null
    private val vpnConnector = VpnServiceConnector()
    @JvmField var pendingState = VpnState.Idle
    /**
     * Starts as Idle, copied from pendingState at construction, so the first taps take the connect
     * path until the service reports otherwise.
     */
    private var connectState = pendingState
    private var timer: CountDownTimer? = null
    /**
     * Milliseconds counted by the countdown's ticks, 1000 per tick; startConnectTimer resets it to
     * 0.
     */
    private var elapsedMillis: Long = 0
    /**
     * Set to true by the interstitial cache listener installed in onResume and cleared by the tick
     * that acts on it.
     */
    @JvmField var adShowFailed = false
    /**
     * True when the fast button was used while disconnected. With fast mode on, finishConnect then
     * opens ScanInfoActivity instead of CompleteActivity, and startConnectTimer preloads the scan
     * screen's ads rather than the completion screen's.
     */
    private var scanPending = false
    /**
     * True from the end of onResume until onPause; onResume reads it before setting it, to decide
     * whether to restart an interrupted connect or disconnect.
     */
    @JvmField var resumed = false
    /**
     * Kept so that onDestroy can clear the shared cache listeners only while they are still this
     * screen's.
     */
    private var homeNativeListener: NativeAdManager.ActionCallback? = null
    private var adFailListener: InterstitialCache.DismissListener? = null

    /**
     * Used for first-time connects. The result value is not read: toggleConnection runs on any
     * outcome, and from Idle or Stopped it goes on to startConnecting.
     */
    @JvmField val vpnPermissionLauncher = registerForActivityResult(StartVpnContract()) {
        toggleConnection()
    }

    /**
     * A refused permission shows Stopped here. A granted one turns the chosen server into the
     * core's profile and starts it; the rest is left to the state callbacks.
     */
    private val connectLauncher = registerForActivityResult(StartVpnContract(), PermissionResultListener(this))

    /**
     * Runs on any result code when the server list closes. It rereads the chosen name from prefs;
     * an empty name leaves the current text.
     */
    val selectLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            val name = AppPrefs.preferences!!.getString("Connects_Current_Name", "")
            if (!TextUtils.isEmpty(name)) {
                binding.mainConnectName.text = name
            }
        }

    /**
     * Bound to the main looper, so all three outcomes run on the UI thread. Message 1 ends without
     * an ad, 2 ends a connect behind Inters_Connect, and 3 ends a disconnect behind
     * Inters_Disconnect. Every branch cancels the countdown first.
     */
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                // The branch is chosen by connectState: Stopping ends the disconnect, and any
                // other state ends the connect.
                1 -> {
                    cancelTimer()
                    if (connectState == VpnState.Stopping) {
                        finishDisconnect(this@MainActivity)
                    } else {
                        finishConnect(this@MainActivity)
                    }
                }

                2 -> {
                    cancelTimer()
                    // onFinish can post 2 on shouldShowInterstitial alone, without isReadyToShow,
                    // so the cache may be empty here; the else branch then finishes straight away.
                    val ad = InterstitialCache.getInterstitial("Inters_Connect")
                    if (ad != null) {
                        ad.dismissCallBack = object : Dismissable {
                            override fun dismiss() {
                                finishConnect(this@MainActivity)
                            }
                        }
                        // The ad is shown only once the screen is resumed, and finishConnect waits
                        // for its dismissal. The preload one second later refills the
                        // Inters_Loading slot.
                        lifecycleScope.launchWhenResumed {
                            InterstitialManager.showLoadedInterstitial(this@MainActivity, ad)
                        }
                        lifecycleScope.launch {
                            delay(1000L)
                            InterstitialManager.preloadInterstitial(this@MainActivity, "Inters_Loading")
                        }
                    } else {
                        finishConnect(this@MainActivity)
                    }
                }

                // Mirrors message 2 for the disconnect ad; finishDisconnect, and with it the
                // actual VPN stop, runs only after dismissal or right away when nothing is cached.
                3 -> {
                    cancelTimer()
                    val ad = InterstitialCache.getInterstitial("Inters_Disconnect")
                    if (ad != null) {
                        ad.dismissCallBack = object : Dismissable {
                            override fun dismiss() {
                                finishDisconnect(this@MainActivity)
                            }
                        }
                        lifecycleScope.launchWhenResumed {
                            InterstitialManager.showLoadedInterstitial(this@MainActivity, ad)
                        }
                        lifecycleScope.launch {
                            delay(1000L)
                            InterstitialManager.preloadInterstitial(this@MainActivity, "Inters_Loading")
                        }
                    } else {
                        finishDisconnect(this@MainActivity)
                    }
                }
            }
        }
    }

    /**
     * Runs after Inters_Into160 is dismissed and opens the server list through selectLauncher, so
     * the shown name is refreshed when the list returns.
     */
    class ConnectSelectDismissListener(private val activity: MainActivity) :
        Dismissable {
        override fun dismiss() {
            val intent = Intent(activity, ConnectSelectActivity::class.java)
            activity.selectLauncher.launch(intent)
        }
    }

    /**
     * Runs after Inters_Into160 is dismissed and opens settings without waiting for a result.
     */
    class SettingDismissListener(private val activity: MainActivity) : Dismissable {
        override fun dismiss() {
            val intent = Intent(activity, SettingActivity::class.java)
            activity.startActivity(intent)
        }
    }

    override fun initLayout() {
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * Binds the connector first so that state callbacks can arrive, and clears both in-flight
     * flags, so a freshly built screen starts with neither a connect nor a disconnect pending.
     */
    override fun initData() {
        vpnConnector.bind(this, this)
        SpringApplication.isConnecting = false
        SpringApplication.isDisconnecting = false
        binding.mainBtnLayout.apply {
            // The outer button goes to the fast-scan flow, while the rotating icon toggles the
            // connection directly.
            setOnClickListener({ clickFastBtnAction() })
        }
        binding.mainRotate.apply {
            setOnClickListener({ toggleConnection() })
        }
        binding.mainSelLayout.apply {
            setOnClickListener({
                val listener = ConnectSelectDismissListener(this@MainActivity)
                // launchWhenResumed holds the ad until the screen is resumed; the listener opens
                // the target screen after the ad is dismissed.
                lifecycleScope.launchWhenResumed { showConnectSelectAd(listener) }
            })
        }
        binding.mainSetting.apply {
            setOnClickListener({
                val listener = SettingDismissListener(this@MainActivity)
                lifecycleScope.launchWhenResumed { showSettingAd(listener) }
            })
        }
        var curName = AppPrefs.preferences!!.getString("Connects_Current_Name", "")
        if (!TextUtils.isEmpty(curName)) {
            binding.mainConnectName.text = curName
        }
        // Type codes 1 to 6 pick a flag, and 1 is also the default. Any other stored value leaves
        // the flag the layout shows.
        var curType = AppPrefs.preferences!!.getInt("Connects_Current_Type", 1)
        if (curType == 1) {
            binding.mainFlag.setImageResource(R.mipmap.connect_flag_us)
        } else if (curType == 2) {
            binding.mainFlag.setImageResource(R.mipmap.connect_flag_uk)
        } else if (curType == 3) {
            binding.mainFlag.setImageResource(R.mipmap.connect_flag_ge)
        } else if (curType == 4) {
            binding.mainFlag.setImageResource(R.mipmap.connect_flag_jp)
        } else if (curType == 5) {
            binding.mainFlag.setImageResource(R.mipmap.connect_flag_fs)
        } else if (curType == 6) {
            binding.mainFlag.setImageResource(R.mipmap.connect_flag_kr)
        }
        // If starting the foreground service throws, a persistent notification is posted instead.
        // The job is scheduled in either case.
        if (AppPrefs.isServiceEnabled()) {
            val serviceIntent = Intent(this, SpringForegroundService::class.java)
            try {
                ContextCompat.startForegroundService(this, serviceIntent)
            } catch (t: Exception) {
                NotificationHelper.showPersistentNotification(
                    this,
                    NotificationHelper.createNotification(this)
                )
            }
            SpringJobService.JobUtils.scheduleJob(this)
        }
        // The guide overlay shows until finishConnect writes Use_Is_Guide as false after the first
        // completed connect. Its close button only hides it on this screen instance.
        if (AppPrefs.preferences!!.getBoolean("Use_Is_Guide", true)) {
            binding.mainClickBtnLayout.visibility = View.VISIBLE
            // Consumes touches behind the guide overlay
            binding.mainClickBtnLayout.setOnClickListener { }
            // Pulses from 1x to 1.2x over 1 s and back, repeating for as long as the view is
            // shown.
            var scaleAnimation = ScaleAnimation(1f, 1.2f, 1f, 1.2f)
            scaleAnimation.duration = 1000
            scaleAnimation.repeatMode = Animation.REVERSE
            scaleAnimation.repeatCount = Animation.INFINITE
            binding.guideClickShape.startAnimation(scaleAnimation)
            binding.guideClickBtnShape.apply {

                setOnClickListener({ toggleConnection() })
            }
            binding.guideClose.apply {
                setOnClickListener({ binding.mainClickBtnLayout.visibility = View.GONE })
            }
        }
        // When fast mode is off, the button keeps the layout's visibility and gets no listener
        // here.
        if (AppPrefs.isFastEnabled()) {
            binding.mainFastBtn.visibility = View.VISIBLE
            binding.mainFastBtn.setOnClickListener { clickFastBtnAction() }
        }
        if (AppPrefs.isInfoEnabled()) {
            val commonParams = NetManager.buildCommonParams()
            commonParams.addProperty("exemplar", "abscissa")
            // The report runs on its own IO scope, not lifecycleScope, so leaving the screen does
            // not cancel it.
            CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
                NetManager.report(commonParams)
            }
        }
    }

    /**
     * Disconnected (Stopped or Idle): marks scanPending and connects, so the scan screen follows
     * the connect. Any other state: opens ScanInfoActivity at once, behind Inters_Into160 when
     * that ad shows.
     */
    fun clickFastBtnAction() {
        if (connectState == VpnState.Stopped || connectState == VpnState.Idle) {
            scanPending = true;
            // Connects_firsts defaults to true. That path asks for VPN permission first, turns off
            // the loading screen on start and clears initialResume so the return resume skips the
            // native reload.
            if (AppPrefs.preferences!!.getBoolean("Connects_firsts", true)) {
                SpringApplication.showLoadingOnStart = false
                initialResume = false
                vpnPermissionLauncher.launch(null)
            } else {
                toggleConnection()
            }
        } else {
            // Clearing scanPending here keeps a later finishConnect from opening the scan screen a
            // second time.
            scanPending = false;
            InterstitialManager.preloadInterstitial(this, "Inters_Info_Scan")
            InterstitialManager.preloadNative(this, "Native_Connect_Sel")

            val infoDismissListener: Dismissable = object : Dismissable {
                override fun dismiss() {
                    startActivity(Intent(this@MainActivity, ScanInfoActivity::class.java))
                }
            }
            lifecycleScope.launchWhenResumed {
                // showInterstitial returns true when an ad is shown, and the listener then opens
                // the scan screen; on false the screen opens directly.
                if (InterstitialManager.showInterstitial(
                        this@MainActivity, "Inters_Into160",
                        infoDismissListener
                    )
                ) {
                } else {
                    startActivity(Intent(this@MainActivity, ScanInfoActivity::class.java))
                }
            }

        }
    }

    /**
     * Stopped or Idle connects. Every other state starts a disconnect: the button spins and shows
     * Stopping, and the countdown decides when finishDisconnect actually stops the VPN, 5 to 15 s
     * later.
     */
    fun toggleConnection() {
        if (connectState == VpnState.Stopped || connectState == VpnState.Idle) {
            startConnecting()
        } else {
            SpringApplication.isDisconnecting = true
            startRotateAnimation()
            updateButtonState(VpnState.Stopping)
            startConnectTimer()
        }
    }

    /**
     * isConnecting is set before the contract runs so that onStop and onResume can tell a connect
     * is in flight.
     */
    private fun startConnecting() {
        SpringApplication.isConnecting = true
        startRotateAnimation()
        updateButtonState(VpnState.Connecting)
        // The connect itself starts from the contract result; startConnectTimer runs later, when
        // updateState sees Connected while isConnecting is set.
        connectLauncher.launch(null)
    }

    /**
     * Called for a connect from updateState and for a disconnect from toggleConnection or
     * onResume. It hides both guide overlays and the dialog, since the action is now under way.
     */
    private fun startConnectTimer() {
        elapsedMillis = 0L
        binding.mainClickBtnLayout.visibility = View.GONE
        binding.mainClickFastLayout.visibility = View.GONE
        if (guideDialog != null) {
            guideDialog!!.dismiss()
        }
        // Preloads the ads of whichever screen finishConnect will open next: the scan screen when
        // scanPending is set, otherwise the completion screen.
        if (scanPending) {
            InterstitialManager.preloadInterstitial(this@MainActivity, "Inters_Info_Scan")
            InterstitialManager.preloadNative(this@MainActivity, "Native_Connect_Sel")
        } else {
            InterstitialManager.preloadInterstitial(this@MainActivity, "Inters_Out160")
            InterstitialManager.preloadNative(this@MainActivity, "Native_Complete")
        }
        // connectState is Stopping during a disconnect. During a connect, updateState calls this
        // before updateButtonState, so the state is still Connecting and the connect ad is chosen.
        if (connectState == VpnState.Stopping) {
            InterstitialManager.preloadInterstitial(this@MainActivity, "Inters_Disconnect")
        } else {
            InterstitialManager.preloadInterstitial(this@MainActivity, "Inters_Connect")
        }
        // Runs for at most 15 s, ticking each second. From the fifth tick on, each tick posts
        // message 2 (connect) or 3 (disconnect) once that interstitial is ready, so the outcome
        // can come about 5 s in. Message 1 is also posted on those ticks once adShowFailed has
        // been set by the interstitial cache listener.
        // It then goes in place of 2 or 3, once, as posting it clears the flag.
        timer = object : CountDownTimer(15000, 1000) {
            // Example: elapsedMillis is 1000 on the first tick and 5000 on the fifth, the first
            // tick that may post. An unready ad returns early, and the next tick checks again.
            override fun onTick(millisUntilFinished: Long) {
                val what: Int
                elapsedMillis += 1000L
                if (elapsedMillis >= 5000L) {
                    if (adShowFailed) {
                        adShowFailed = false
                        handler.sendEmptyMessage(1)
                        return
                    }
                    if (connectState == VpnState.Stopping) {
                        what = 3
                        if (!InterstitialManager.isReadyToShow("Inters_Disconnect")) {
                            return
                        }
                    } else {
                        what = 2
                        if (!InterstitialManager.isReadyToShow("Inters_Connect")) {
                            return
                        }
                    }
                    handler.sendEmptyMessage(what)
                }
            }

            // Reached only when no tick posted, after 15 s. shouldShowInterstitial then decides
            // between the ad message and 1; a 2 or 3 with an empty cache still finishes without an
            // ad.
            override fun onFinish() {
                val what: Int
                if (connectState == VpnState.Stopping) {
                    what = if (InterstitialManager.shouldShowInterstitial(
                            InterstitialInfoLoader.buildInterstitialConfig(
                                "Inters_Disconnect"
                            )
                        )
                    ) 3 else 1
                } else {
                    what = if (InterstitialManager.shouldShowInterstitial(
                            InterstitialInfoLoader.buildInterstitialConfig(
                                "Inters_Connect"
                            )
                        )
                    ) 2 else 1
                }
                handler.sendEmptyMessage(what)
            }
        }.start()
    }

    /**
     * Only Idle, Connected and Stopped are handled. A Connecting or Stopping report leaves the
     * screen unchanged, and Idle only clears isVpnConnected while the buttons stay as they are.
     */
    private fun updateState(state: VpnState) {
        if (state == VpnState.Idle) {
            SpringApplication.isVpnConnected = false
        } else if (VpnState.Connected == state) {
            SpringApplication.isVpnConnected = true
            // isConnecting marks a connect begun with startConnecting and is cleared in
            // finishConnect. Without it, a Connected report, such as one on binding to a tunnel
            // that is already up, only updates the buttons, with no timer or ad.
            if (SpringApplication.isConnecting) {
                startConnectTimer()
            } else {
                updateButtonState(state)
            }
            // The public IP is refetched on both Connected and Stopped and stored from the
            // callback.
            NetManager.fetchPublicIp {
                SpringApplication.publicIp = it
            }
        } else if (VpnState.Stopped == state) {
            SpringApplication.isVpnConnected = false
            updateButtonState(state)
            NetManager.fetchPublicIp {
                SpringApplication.publicIp = it
            }
        }
    }

    /**
     * Clears Use_Is_Guide so the first-connect overlay never returns, and clears isConnecting so
     * that onStop and onResume stop treating the connect as in flight.
     */
    private fun finishConnect(activity: MainActivity) {
        AppPrefs.AppState.putBoolean("Use_Is_Guide", false)
        SpringApplication.isConnecting = false
        rotateAnimator?.cancel()
        updateButtonState(VpnState.Connected)
        if (AppPrefs.isFastEnabled()) {
            // The scan screen is reached only when fast mode is on and scanPending is set; every
            // other case opens CompleteActivity with 100 as the connect type.
            if (activity.scanPending) {
                activity.startActivity(Intent(activity, ScanInfoActivity::class.java))
                activity.scanPending = false
            } else {
                val intent = Intent(activity, CompleteActivity::class.java)
                intent.putExtra("ExtraConnectType", 100)
                activity.startActivity(intent)
            }
        } else {
            val intent = Intent(activity, CompleteActivity::class.java)
            intent.putExtra("ExtraConnectType", 100)
            activity.startActivity(intent)
        }
        // A count of completed connects. Example: the first connect reads 0, logs nothing and
        // stores 1; the second reads 1, logs Home with reopen and stores 2.
        val count = AppPrefs.preferences!!.getInt("Use_Is_Double_Connect", 0)
        if (count > 0) {
            val bundle = Bundle()
            bundle.putString("SP", "reopen")
            FirebaseAnalytics.getInstance(activity).logEvent("Home", bundle)
        }
        AppPrefs.AppState.putInt("Use_Is_Double_Connect", count + 1)

        // Repeats the service start from initData, with the same fallback notification.
        if (AppPrefs.isServiceEnabled()) {
            val serviceIntent = Intent(activity, SpringForegroundService::class.java)
            try {
                ContextCompat.startForegroundService(activity, serviceIntent)
            } catch (t: Exception) {
                NotificationHelper.showPersistentNotification(
                    activity,
                    NotificationHelper.createNotification(activity)
                )
            }
            SpringJobService.JobUtils.scheduleJob(activity)
        }
    }

    /**
     * The VPN is stopped here rather than in toggleConnection, so the tunnel stays up while the
     * disconnect countdown and ad run. CompleteActivity gets 200 as the type.
     */
    private fun finishDisconnect(activity: MainActivity) {
        SpringApplication.isDisconnecting = false
        rotateAnimator?.cancel()
        VpnController.stop()
        updateButtonState(VpnState.Stopped)
        val completeIntent = Intent(activity, CompleteActivity::class.java)
        completeIntent.putExtra("ExtraConnectType", 200)
        activity.startActivity(completeIntent)
    }

    /**
     * Records the state before any view changes, even for states without a branch. Connecting and
     * Stopping lock all buttons and return early; Connected and Stopped fall through to unlock
     * them; any other state returns without touching the views or the lock.
     */
    fun updateButtonState(state: VpnState) {
        connectState = state
        when (state) {
            VpnState.Connecting -> {
                binding.mainBtnStateDisconnecting.visibility = View.VISIBLE
                binding.mainBtnStateConnect.visibility = View.GONE
                binding.mainBtnStateDisconnect.visibility = View.GONE
                binding.mainState.setImageResource(R.mipmap.main_text_connecting)
                setButtonsClickable(false)
                return
            }

            VpnState.Stopping -> {
                binding.mainBtnStateDisconnecting.visibility = View.VISIBLE
                binding.mainBtnStateConnect.visibility = View.GONE
                binding.mainBtnStateDisconnect.visibility = View.GONE
                binding.mainState.setImageResource(R.mipmap.main_text_disconnecting)
                setButtonsClickable(false)
                return
            }

            VpnState.Connected -> {
                binding.mainRotate.setImageResource(R.mipmap.main_connect_rotate)
                // Resets the icon, since a cancelled animator leaves it at whatever angle it had
                // reached.
                binding.mainRotate.rotation = 0f
                binding.mainBtnStateConnect.visibility = View.VISIBLE
                binding.mainBtnStateDisconnect.visibility = View.GONE
                binding.mainBtnStateDisconnecting.visibility = View.GONE
                binding.mainBtnLayout.setBackgroundResource(R.drawable.main_btn_layout_bg2)

                binding.mainState.setImageResource(R.mipmap.main_text_connected)
            }

            VpnState.Stopped -> {
                binding.mainRotate.setImageResource(R.mipmap.main_disconnect_rotate)
                binding.mainRotate.rotation = 0f
                binding.mainBtnStateConnect.visibility = View.GONE
                binding.mainBtnStateDisconnect.visibility = View.VISIBLE
                binding.mainBtnStateDisconnecting.visibility = View.GONE
                binding.mainBtnLayout.setBackgroundResource(R.drawable.main_btn_layout_bg)
                // The rates are reset because onTrafficStats writes them only while Connected, so
                // they would otherwise keep their last values.
                binding.mainUpText.text = getString(R.string.zero_mb_s)
                binding.mainDownText.text = getString(R.string.zero_mb_s)
                binding.mainState.setImageResource(R.mipmap.main_text_not_connected)
            }

            else -> {
                return

            }
        }
        setButtonsClickable(true)
    }

    private fun setButtonsClickable(clickable: Boolean) {
        binding.mainBtnLayout.isClickable = clickable
        binding.mainRotate.isClickable = clickable
        binding.mainSelLayout.isClickable = clickable
        binding.mainSetting.isClickable = clickable
        binding.mainFastBtn.isClickable = clickable
    }

    /**
     * The animator is reused, and its settings are reapplied each time. start restarts the 0 to
     * 360 degree turn every 2 s, accelerating within each turn.
     */
    private fun startRotateAnimation() {
        if (rotateAnimator == null) {
            rotateAnimator = ObjectAnimator.ofFloat(binding.mainRotate, "rotation", 0f, 360f)
        }
        rotateAnimator!!.duration = 2000
        rotateAnimator!!.interpolator = AccelerateInterpolator()
        rotateAnimator!!.repeatMode = ValueAnimator.RESTART
        rotateAnimator!!.repeatCount = ValueAnimator.INFINITE
        rotateAnimator!!.start()
    }

    /**
     * The countdown is null until the first startConnectTimer; cancelling keeps the reference, so
     * a later call is harmless.
     */
    private fun cancelTimer() {
        if (timer != null) {
            timer!!.cancel()
        }
    }

    /**
     * The service binding is gone; treating that as Idle clears isVpnConnected but leaves the
     * buttons as they are.
     */
    override fun onDisconnected() {
        updateState(VpnState.Idle)
    }

    /**
     * Unbinds before binding again, so the connector ends up with a single fresh binding to this
     * screen.
     */
    override fun registerCallbacks() {
        vpnConnector.unbind(this)
        vpnConnector.bind(this, this)
    }

    override fun onStatusUnavailable() {

    }

    /**
     * Keeps the reported state in pendingState and shows any message from the service as a long
     * toast.
     */
    override fun onStateChanged(state: VpnState, msg: String?) {
        pendingState = state
        updateState(state)
        if (msg != null) {
            Toast.makeText(this@MainActivity, msg, Toast.LENGTH_LONG).show()
        }
    }

    override fun onStateReceived(svc: IVpnService) {
        try {
            // The service's integer state is used as an ordinal of VpnState. A RemoteException,
            // meaning the service is unreachable, is treated as Idle.
            updateState(VpnState.values()[svc.state])
        } catch (e: RemoteException) {
            updateState(VpnState.Idle)
        }
    }

    override fun onTrafficStats(rate: Long, stats: TrafficStats) {
        // The rates are written only while connectState is Connected and rate is 0; the byte
        // counts are formatted for the locale and given a /s suffix.
        if (rate == 0L && connectState == VpnState.Connected) {
            binding.mainUpText.text = Formatter.formatFileSize(
                this@MainActivity,
                stats.txBps
            ) + "/s"
            binding.mainDownText.text = Formatter.formatFileSize(
                this@MainActivity,
                stats.rxBps
            ) + "/s"
        }
    }

    /**
     * Order matters. The fast-mode guide and the pending requests run first, then interrupted
     * actions are restarted and ads are set up, and a notifyType connect runs last.
     */
    override fun onResume() {
        super.onResume()
        if (AppPrefs.isFastEnabled()) {
            // The fast guide is offered only after the first-connect guide is done, with no
            // notification request waiting and no connect or disconnect in flight.
            if (!AppPrefs.preferences!!.getBoolean("Use_Is_Guide", true) && SpringApplication.notifyType <= 0 && !SpringApplication.isConnecting && !SpringApplication.isDisconnecting) {
                if (AppPrefs.preferences!!.getBoolean("Use_Is_Fast", true) && SpringApplication.notifyType <= 0 && !SpringApplication.isConnecting && !SpringApplication.isDisconnecting) {
                    binding.mainClickFastLayout.visibility = View.VISIBLE
                    // Consumes touches behind the guide overlay
                    binding.mainClickFastLayout.setOnClickListener { }
                    var scaleAnimation: ScaleAnimation = ScaleAnimation(1f, 1.2f, 1f, 1.2f)
                    scaleAnimation.duration = 1000
                    scaleAnimation.repeatMode = Animation.REVERSE
                    scaleAnimation.repeatCount = Animation.INFINITE
                    binding.guideClickFastShape.startAnimation(scaleAnimation)
                    // Both the pulsing shape's layout and the fast button lead to
                    // clickFastBtnAction; the close button goes to FastModeResetListener.
                    binding.guideFastBtnLayout.apply {
                        setOnClickListener({ clickFastBtnAction() })
                    }
                    binding.guideFastClose.apply {
                        setOnClickListener(FastModeResetListener(this@MainActivity))
                    }
                } else {
                    // When Use_Is_Fast is off, the dialog is offered instead, once each time
                    // fastDialogPending has been set.
                    if (SpringApplication.fastDialogPending) {
                        SpringApplication.fastDialogPending = false
                        guideDialog = ResultFastDialog()
                        guideDialog!!.isCancelable = false
                        guideDialog!!.dismissListener = ResultFastDialog.DismissListener { clickFastBtnAction() }


                        guideDialog!!.show(supportFragmentManager, null)
                    }
                }
            }
            // fastActionPending and serverSelectPending are one-shot requests. They are cleared before acting so a
            // later resume does not repeat them.
            if (SpringApplication.fastActionPending) {
                SpringApplication.fastActionPending = false
                clickFastBtnAction()
            }
            if (SpringApplication.serverSelectPending) {
                SpringApplication.serverSelectPending = false
                selectLauncher.launch(Intent(this, ConnectSelectActivity::class.java))
            }
        }
        // onStop tears down interrupted actions. They restart only when no loading screen is shown
        // and this is not a repeat onResume without an onPause in between.
        if (!SpringApplication.isLoadingShown && !resumed) {
            if (SpringApplication.isConnecting) {
                startConnecting()
            }
            if (SpringApplication.isDisconnecting) {
                // The disconnect gets a new countdown, so the 5 s minimum and the 15 s limit count
                // again from here.
                startConnectTimer()
                startRotateAnimation()
            }
        }
        // Native_Home fills the frame, replacing any earlier view, and a click on it empties the
        // frame. The cache listener reloads the ad whenever the native cache reports an action.
        if (initialResume) {
            val binder: (View) -> Unit = { adView ->
                binding.nativeFrame.removeAllViews()
                binding.nativeFrame.addView(adView)
            }
            val clickCb: () -> Unit = { binding.nativeFrame.removeAllViews() }
            InterstitialManager.loadNative(this, "Native_Home", binder, clickCb)
            InterstitialManager.nativeCache.listener = NativeAdManager.ActionCallback {
                InterstitialManager.loadNative(this, "Native_Home", binder, clickCb)
            }
            homeNativeListener = InterstitialManager.nativeCache.listener
        }
        InterstitialManager.preloadInterstitial(this, "Inters_Into160")
        // The listener is installed on every resume and replaces any listener another screen set;
        // it is kept so that onDestroy clears only this one.
        InterstitialManager.interstitialCache.listener = InterstitialCache.DismissListener { adShowFailed = true }
        adFailListener = InterstitialManager.interstitialCache.listener
        // Set after the checks above, so the next resume loads the native ad even if this one
        // skipped it.
        this.initialResume = true
        this.resumed = true
        // Back to the default; only the first-time permission paths below and in
        // clickFastBtnAction turn it off.
        SpringApplication.showLoadingOnStart = true;
        // A positive notifyType requests a connect as soon as the screen resumes. It is reset to
        // 0 below, so this runs once.
        if (SpringApplication.notifyType > 0) {
            if (AppPrefs.preferences!!.getBoolean("Connects_firsts", true)) {
                SpringApplication.showLoadingOnStart = false;
                initialResume = false;
                vpnPermissionLauncher.launch(null);
            } else {
                toggleConnection();
            }
        }
        SpringApplication.notifyType = 0;
    }

    /**
     * Bandwidth listening is paired with onStart: the service stops pushing traffic stats, and the
     * connector's timeout goes to 0 to match.
     */
    override fun onStop() {
        try {
            vpnConnector.service?.stopListeningForBandwidth(vpnConnector.serviceCallback)
        } catch (e: RemoteException) {
            // The service is gone, so there is nothing to stop listening to
        }
        vpnConnector.bandwidthTimeout = 0L
        super.onStop()
        // A connect interrupted by leaving the screen is torn down here. isConnecting stays true,
        // so onResume starts the connect again through startConnecting.
        if (SpringApplication.isConnecting && !SpringApplication.isLoadingShown && connectState == VpnState.Connecting) {
            cancelTimer()
            rotateAnimator?.cancel()
            VpnController.stop()
        }
        // An interrupted disconnect only loses its timer and animation. isDisconnecting stays set, so
        // onResume restarts both.
        if (SpringApplication.isDisconnecting && !SpringApplication.isLoadingShown && connectState == VpnState.Stopping) {
            cancelTimer()
            rotateAnimator?.cancel()
        }
    }

    /**
     * Unbinds before the caches drop their listeners, so no state or ad callback reaches a
     * destroyed screen.
     */
    override fun onDestroy() {
        vpnConnector.unbind(this)
        // The shared caches drop this screen's listeners, unless another screen has set its own since.
        if (InterstitialManager.nativeCache.listener === homeNativeListener) InterstitialManager.nativeCache.listener = null
        if (InterstitialManager.interstitialCache.listener === adFailListener) InterstitialManager.interstitialCache.listener = null
        super.onDestroy()
    }

    /**
     * Back sends the user to the launcher instead of finishing this activity, so the screen and
     * its service binding stay alive.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val intent = Intent(Intent.ACTION_MAIN)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.addCategory(Intent.CATEGORY_HOME)
            startActivity(intent)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * The native frame is emptied only when initialResume is still true, so a pause for the
     * first-time permission screen keeps the current ad.
     */
    override fun onPause() {
        super.onPause()
        resumed = false
        if (initialResume) {
            binding.nativeFrame.removeAllViews()
        }
    }

    override fun onStart() {
        super.onStart()
        try {
            // Asks the service for traffic stats every 500 ms; the connector's timeout is set to
            // the same value.
            vpnConnector.service?.startListeningForBandwidth(vpnConnector.serviceCallback, 500L)
        } catch (e: RemoteException) {
            // The service is gone, so there is nothing to listen to
        }
        vpnConnector.bandwidthTimeout = 500L
    }

    /**
     * Opens the server list in either case: after the ad is dismissed, through the listener, or at
     * once when no ad is shown.
     */
    fun showConnectSelectAd(listener: Dismissable) {
        if (InterstitialManager.showInterstitial(this@MainActivity, "Inters_Into160", listener)) {
        } else {
            selectLauncher.launch(Intent(this@MainActivity, ConnectSelectActivity::class.java))
        }
    }

    /**
     * Same pattern as showConnectSelectAd, but it opens the settings screen.
     */
    fun showSettingAd(listener: Dismissable) {
        if (InterstitialManager.showInterstitial(this@MainActivity, "Inters_Into160", listener)) {
        } else {
            startActivity(Intent(this@MainActivity, SettingActivity::class.java))
        }
    }
}
