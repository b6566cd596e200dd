/*
 * Builds and posts notifications that open LoadingActivity when tapped. createNotification only
 * returns a built notification with the small custom layout and leaves posting to the caller,
 * which can pass it to showPersistentNotification to post it under id 2023. showNormalNotification
 * builds and posts its own notification under id 10 on a silent channel. On Android O and later,
 * each builder method registers its channel before building, because notifications on an
 * unregistered channel are not shown.
 */
package app.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews
import com.spring.vpn.proxy.free.R
import com.spring.vpn.proxy.free.loading.LoadingActivity
import androidx.core.app.NotificationCompat

object NotificationHelper {


    /**
     * 创建带小布局的通知，点击打开 LoadingActivity
     */
    @JvmStatic
    fun createNotification(c: Context): Notification {
        val manager = c.getSystemService(
                Context.NOTIFICATION_SERVICE) as NotificationManager
        // For a package named a.b this gives the channel id "a.b.id".
        val channelId = c.packageName + ".id"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelName = c.packageName + ".spring"
            val notificationChannel = NotificationChannel(channelId, channelName,
                    NotificationManager.IMPORTANCE_HIGH)
            notificationChannel.description = c.packageName + ".desc"

            notificationChannel.enableLights(false)
            notificationChannel.setShowBadge(false)
            // Re-creating a channel with an existing id keeps the user's settings, such as
            // importance, so changes to these channel settings do not reach existing installs.
            manager.createNotificationChannel(notificationChannel)
        }

        val builder = NotificationCompat.Builder(c, channelId)
        builder.setSmallIcon(R.mipmap.ic_launcher)
        val notifySmallView = RemoteViews(c.packageName, R.layout.layout_notify_small)
        val intent = Intent(c, LoadingActivity::class.java)
        intent.putExtra("ExtraNotifyType", 10)
        // Request code 10 is also used in showNormalNotification. With FLAG_UPDATE_CURRENT, a
        // matching PendingIntent that already exists has its extras replaced instead of a new one
        // being made.
        builder.setContentIntent(PendingIntent.getActivity(c, 10, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
        builder.setOnlyAlertOnce(true)
        builder.setCustomContentView(notifySmallView)
        return builder.build()
    }

    @JvmStatic
    fun showNormalNotification(c: Context) {

        val manager = c.getSystemService(
                Context.NOTIFICATION_SERVICE) as NotificationManager
        // Kotlin concatenates the number as text, so package a.b gives the channel id "a.b10".
        val channelId = c.packageName + 10

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelName = "normal10"
            val notificationChannel = NotificationChannel(channelId, channelName,
                    NotificationManager.IMPORTANCE_HIGH)
            notificationChannel.enableLights(false)
            notificationChannel.setShowBadge(false)
            notificationChannel.enableVibration(false)
            // Together with vibration turned off, a null sound makes the channel post without
            // sound or vibration.
            notificationChannel.setSound(null,null)
            manager.createNotificationChannel(notificationChannel)
        }

        val mIntent = Intent(c, LoadingActivity::class.java)
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        mIntent.putExtra("ExtraNotifyType", 10)
        val builder = NotificationCompat.Builder(c, channelId)
        builder.setSmallIcon(R.mipmap.ic_launcher)
        builder.setContentTitle(c.getString(R.string.app_name))
        builder.setWhen(System.currentTimeMillis())
        // Ongoing keeps the notification from being swiped away, and auto-cancel removes it when
        // it is tapped.
        builder.setOngoing(true)
        builder.setAutoCancel(true)
        val notifySmallView = RemoteViews(c.packageName, R.layout.layout_notify_small)
        val notifyBigView = RemoteViews(c.packageName, R.layout.layout_notify_big)
        val notifyMsg = c.getString(R.string.vp_unstable)

        // On API 30 and later, the small layout is used for both the collapsed and heads-up views.
        // Older versions get the big layout for the expanded and heads-up views, and the collapsed
        // view keeps the standard title and text.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            builder.setCustomContentView(notifySmallView)
            builder.setCustomHeadsUpContentView(notifySmallView)
        } else {
            builder.setCustomBigContentView(notifyBigView)
            builder.setCustomHeadsUpContentView(notifyBigView)
        }
        val pending = PendingIntent.getActivity(c, 10, mIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        builder.setContentText(notifyMsg)
        builder.setContentIntent(pending)
        val notification = builder.build()
        // Posting again with id 10 replaces any notification already shown under that id.
        manager.notify(10, notification)
    }

    /**
     * 通知栏显示到通知栏
     */
    @JvmStatic
    fun showPersistentNotification(c: Context, notification: Notification?) {
        try {
            // A null notification throws here, and the catch below prints that error instead of
            // crashing. The assignment also replaces any flags already set.
            notification!!.flags = Notification.FLAG_ONGOING_EVENT or Notification.FLAG_NO_CLEAR
            val nm = c
                .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Id 2023 differs from id 10, so this notification and the normal one can be shown at
            // the same time.
            val pInt = 2023
            nm.notify(pInt, notification)
        } catch (e: Throwable) {
            e.printStackTrace()
        }

    }



}
