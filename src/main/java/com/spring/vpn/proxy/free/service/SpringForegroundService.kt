/*
 * Each start command rebuilds the notification and calls startForeground again; onBind returns
 * null, so the service can only be started.
 */
package com.spring.vpn.proxy.free.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.notification.NotificationHelper

/**
 * Keeps the app's notification up as a foreground service. It uses the id of
 * NotificationHelper.showPersistentNotification, so the service and that fallback show one
 * notification.
 */
class SpringForegroundService : Service() {

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        startForeground(2023, NotificationHelper.createNotification(this))
        // START_STICKY makes the system recreate the service after killing it and call
        // onStartCommand with a null intent, which this method never reads.
        return START_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
