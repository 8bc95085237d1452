/*
 * Runs a second foreground exam service that uses notification id 97. Its timer length comes from
 * readQuestionTimeSec and falls back to 120 seconds. Like the first service, it broadcasts the
 * remaining "HH : MM : SS" under "exam_countdown". When the timer finishes, it writes "YES"
 * through writeExamTimeOverBroadCast and broadcasts "end". Its notification title is the exam
 * name, which is read once at construction, rather than the running time. onCreate builds the
 * timer, and onStartCommand builds the notification and calls startForeground; the timer callbacks
 * depend on that notification having been assigned.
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

class CountDownBroadcastServiceV2 : Service() {

    private val prefConfig = PrefConfig(MainApplication.appContext)
    private lateinit var timer:CountDownTimer
    private val COUNTDOWN_BR = "com.example.scoreexamss.countdown_br"
    var broadcastIntent = Intent(COUNTDOWN_BR)
    /**
     * Read once, when the service object is constructed. If readTestExamName returns null,
     * toString turns it into the text "null".
     */
    val exmName = prefConfig.readTestExamName().toString()

    private lateinit var mNotificationManager: NotificationManager
    private lateinit var notification: NotificationCompat.Builder

    override fun onBind(intent: Intent): IBinder {
        throw UnsupportedOperationException("Not yet implemented")
    }

    override fun onCreate() {
        super.onCreate()

        mNotificationManager = getSystemService(
            Context.NOTIFICATION_SERVICE) as NotificationManager

        val time = prefConfig.readQuestionTimeSec()
        // The default stays 120 when the stored value is null or cannot be converted; a stored
        // "90" would give 90.
        var timeSeconds:Long = 120
        if (time!=null){
            try {
                // Any exception thrown here leaves timeSeconds at 120.
                timeSeconds = time.toLong()
            }catch (e:Exception){
                // keeps the default time
            }

        }
        // For example, the default 120 seconds becomes 120000 ms.
        val timeMilliSeconds = timeSeconds * 1000L

        timer = object : CountDownTimer(timeMilliSeconds, 1000) {

            override fun onTick(millisUntilFinished: Long) {
                val tempSeconds = millisUntilFinished / 1000

                try {
                    // For 119 s: hours = 0, minutes = 1, seconds = 59, giving "00 : 01 : 59".
                    val hours = tempSeconds / 3600
                    val minutes = (tempSeconds - 3600 * hours) / 60
                    val seconds = tempSeconds - 3600 * hours - 60 * minutes

                    val examTimeString: String =
                        String.format("%02d : %02d : %02d", hours, minutes, seconds)

                    broadcastIntent.putExtra("exam_countdown", examTimeString)
                    sendBroadcast(broadcastIntent)
                    // The title stays fixed on every tick, and the formatted time goes only into
                    // the broadcast. Id 97 matches startForeground, so the notification is updated
                    // in place.
                    notification.setContentTitle("Exam Going on!!!")
                    mNotificationManager.notify(97, notification.build())
                } catch (e: java.lang.Exception) {
                    // The error is printed, and only this tick's broadcast and notification are
                    // skipped.
                    println(e.message.toString())
                }


            }

            override fun onFinish() {
                // Only the title changes here; the content text set earlier is kept. The flag is
                // then written before the "end" broadcast is sent.
                notification.setContentTitle("Please continue attending exam")
                mNotificationManager.notify(97, notification.build())
                prefConfig.writeExamTimeOverBroadCast("YES")

                broadcastIntent.putExtra("exam_countdown", "end")
                sendBroadcast(broadcastIntent)
            }
        }
    }

    override fun onDestroy() {
        // The title goes back to the exam name that was read when the service was constructed.
        notification.setContentTitle(exmName)
        notification.setContentText("Exam ended")
        mNotificationManager.notify(97, notification.build())
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        val notifyIntent = Intent(MainApplication.appContext, StartActivity::class.java)
            .setAction(Intent.ACTION_MAIN)
            .addCategory(Intent.CATEGORY_LAUNCHER)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        val pendingIntent = PendingIntent.getActivity(
            MainApplication.appContext, 0,
            notifyIntent, 0
        )

        notification = NotificationCompat.Builder(this, "exam_notify_channel_id")
            .setContentTitle(exmName)
            .setContentText("Exam is going on")
            .setSmallIcon(R.drawable.ic_timer)
            .setOnlyAlertOnce(true)
            .setContentIntent(pendingIntent)

        // Uses id 97, which differs from the first service's 99, so the two notifications do not
        // replace each other.
        this.startForeground(97, notification.build())
        // If the process is killed, the system does not recreate the service.
        return START_NOT_STICKY
    }
}
