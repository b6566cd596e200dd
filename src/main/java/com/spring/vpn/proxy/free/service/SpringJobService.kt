/*
 * Keeps SpringForegroundService alive by re-checking it on a two-minute job that is not kept
 * across reboots. JobUtils.scheduleJob makes the first schedule. From API 24 the job runs once
 * after at least 120000 ms, and onStartJob schedules the next run before anything else, so the
 * chain continues. Below API 24 the job is periodic instead. Each run starts the service only if
 * it is absent from the running-services list, and shows a persistent notification if starting it
 * throws.
 */
package com.spring.vpn.proxy.free.service

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobService
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.content.ContextCompat
import com.spring.vpn.proxy.free.main.SpringApplication
import app.notification.NotificationHelper

@SuppressLint("SpecifyJobSchedulerIdRange")
class SpringJobService : JobService() {
    object JobUtils {
        @JvmStatic
        fun scheduleJob(context: Context) {
            val jobScheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
            // Both schedule paths use id 20231, so each schedule call replaces the pending job
            // with that id instead of queueing a second one.
            val builder = JobInfo.Builder(20231, ComponentName(context.packageName, SpringJobService::class.java.name))
                .setPersisted(false)
            // A job cannot be both periodic and delayed by a minimum latency, so each API range
            // takes one form.
            if (Build.VERSION.SDK_INT < 24) {
                builder.setPeriodic(120000L)
                val applicationContext = SpringApplication.instance.applicationContext
                if (applicationContext != null) {
                    isServiceRunning(applicationContext, SpringForegroundService::class.java.name)
                }
            } else {
                builder.setMinimumLatency(120000L)
            }
            jobScheduler.schedule(builder.build())
        }

        @JvmStatic
        fun isServiceRunning(context: Context, serviceName: String): Boolean {
            // Only the first 50 running services are examined; a match beyond them is reported as
            // not running.
            return (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
                .getRunningServices(50)
                .any { it.service.className == serviceName }
        }
    }

    /**
     * Scheduling first keeps the two-minute cycle going even when the start attempt below fails.
     */
    override fun onStartJob(jobParameters: JobParameters?): Boolean {
        if (Build.VERSION.SDK_INT >= 24) {
            val jobScheduler = getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
            val jobInfo = JobInfo.Builder(20231, ComponentName(packageName, SpringJobService::class.java.name))
                .setPersisted(false)
                .apply {
                    if (Build.VERSION.SDK_INT < 24) {
                        setPeriodic(120000L)
                        JobUtils.isServiceRunning(this@SpringJobService, SpringForegroundService::class.java.name)
                    } else setMinimumLatency(120000L)
                }.build()
            jobScheduler.schedule(jobInfo)
        }

        val intent = Intent(this, SpringForegroundService::class.java)
        val serviceClassName = SpringForegroundService::class.java.name
        // Performs the same lookup as JobUtils.isServiceRunning.
        val isRunning = (getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
            .getRunningServices(50).any { it.service.className == serviceClassName }

        if (!isRunning) {
            try {
                // Uses startForegroundService on API 26 and above and plain startService below.
                ContextCompat.startForegroundService(this, intent)
            } catch (e: Exception) {
                // Falls back to a notification when the service cannot be started
                NotificationHelper.showPersistentNotification(this, NotificationHelper.createNotification(this))
            }
        }
        // False means the work is already done, so no jobFinished call is needed and nothing is
        // retried.
        return false
    }

    /**
     * Declines a retry when the system cuts a run short; the next run comes from the schedule
     * already made.
     */
    override fun onStopJob(jobParameters: JobParameters?): Boolean = false

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
