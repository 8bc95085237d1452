/*
 * Runs an exam countdown as a foreground service. The total seconds are read from PrefConfig in
 * onCreate, and a CountDownTimer is built there. onStartCommand builds the notification, shows it
 * with startForeground, and only then starts the timer, because both timer callbacks use that
 * notification. Each tick broadcasts the remaining time as "HH : MM : SS" under "exam_countdown"
 * and puts the same text in the title of notification 99. On finish it writes "YES" through
 * writeExamTimeOverBroadCast and broadcasts "end".
 */
package com.teldenix.thinkspace.services

import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.teldenix.thinkspace.MainApplication
import com.teldenix.thinkspace.R
import com.teldenix.thinkspace.activity.StartActivity
import com.teldenix.thinkspace.preference.PrefConfig

class CountDownBroadcastService : Service() {

    /**
     * Built when the service object is constructed, using the application context, so it is ready
     * before onCreate runs.
     */
    private val prefConfig = PrefConfig(MainApplication.appContext)
    private lateinit var timer:CountDownTimer
    private val COUNTDOWN_BR = "com.example.scoreexamss.countdown_br"
    /**
     * A single Intent is reused for every broadcast, and each putExtra overwrites the previous
     * "exam_countdown" value.
     */
    var broadcastIntent = Intent(COUNTDOWN_BR)

    private lateinit var mNotificationManager: NotificationManager
    private lateinit var notification: NotificationCompat.Builder

    override fun onBind(intent: Intent): IBinder {
        throw UnsupportedOperationException("Not yet implemented")
    }

    override fun onCreate() {
        super.onCreate()

        mNotificationManager = getSystemService(
            Context.NOTIFICATION_SERVICE) as NotificationManager

        val timeSeconds = prefConfig.readTestExamSeconds()
        // Converts seconds to the milliseconds CountDownTimer expects; for example, 90 seconds
        // becomes 90000.
        val timeMilliSeconds = timeSeconds.toLong() * 1000L

        timer = object : CountDownTimer(timeMilliSeconds, 1000) {

            override fun onTick(millisUntilFinished: Long) {
                // Truncates to whole seconds; for example, 3725999 ms becomes 3725.
                val tempSeconds = millisUntilFinished / 1000

                try {
                    // For 3725 s: hours = 1, minutes = (3725 - 3600) / 60 = 2, seconds = 3725 -
                    // 3600 - 120 = 5, shown as "01 : 02 : 05".
                    val hours = tempSeconds / 3600
                    val minutes = (tempSeconds - 3600 * hours) / 60
                    val seconds = tempSeconds - 3600 * hours - 60 * minutes

                    val examTimeString: String =
                        String.format("%02d : %02d : %02d", hours, minutes, seconds)

                    broadcastIntent.putExtra("exam_countdown", examTimeString)
                    sendBroadcast(broadcastIntent)
                    notification.setContentTitle(examTimeString)
                    // Uses the same id 99 as startForeground, so the foreground notification is
                    // updated in place instead of a second one being added.
                    mNotificationManager.notify(99, notification.build())
                } catch (e: java.lang.Exception) {
                    // a failed tick is skipped
                }
            }

            override fun onFinish() {
                notification.setContentTitle("Oops you run out of time...").setContentText("Exam ended.")
                mNotificationManager.notify(99, notification.build())
                // The flag is written before the "end" broadcast is sent.
                prefConfig.writeExamTimeOverBroadCast("YES")

                broadcastIntent.putExtra("exam_countdown", "end")
                sendBroadcast(broadcastIntent)
            }
        }
    }

    override fun onDestroy() {
        // Cancelling stops any further ticks or onFinish after the service is destroyed.
        timer.cancel()
        notification.setContentTitle("Exam ended")
        notification.setContentText(" ")
        mNotificationManager.notify(99, notification.build())
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        // A launcher-style intent, so tapping the notification opens StartActivity.
        val notifyIntent = Intent(MainApplication.appContext, StartActivity::class.java)
            .setAction(Intent.ACTION_MAIN)
            .addCategory(Intent.CATEGORY_LAUNCHER)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        val pendingIntent = PendingIntent.getActivity(
            MainApplication.appContext, 0,
            notifyIntent, 0
        )

        notification = NotificationCompat.Builder(this, "exam_notify_channel_id")
            .setContentTitle("Score Exams")
            .setContentText("Exam is going on")
            .setSmallIcon(R.drawable.ic_timer)
            .setOnlyAlertOnce(true)
            .setContentIntent(pendingIntent)

        // The timer has not started yet, so the first tick's notify(99) replaces this
        // notification.
        this.startForeground(99, notification.build())

        // The timer built in onCreate starts only here, after notification has been assigned.
        timer.start()
        // If the process is killed, the system does not recreate the service.
        return START_NOT_STICKY
    }
}
