/*
 * Turns each incoming Firebase Cloud Messaging message into a system notification. When the data
 * payload carries an "id", it also queues a one-off WorkManager job carrying the whole payload.
 * sendNotification builds a tap intent to DeepLinkHandlingActivity from payload keys and takes the
 * title and text from "title" and "body". It asks applyImageUrl to attach a picture from the
 * "image" key, and that download blocks until it finishes, before the job is queued.
 */
package com.teldenix.thinkspace.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.teldenix.thinkspace.MainApplication
import com.teldenix.thinkspace.R
import com.teldenix.thinkspace.activity.DeepLinkHandlingActivity
import com.teldenix.thinkspace.preference.PrefConfig
import com.teldenix.thinkspace.work.NotifyAddDbWorker
import java.io.IOException
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class MyFireBaseMessagingService : FirebaseMessagingService() {
    private val prefConfig: PrefConfig = PrefConfig(MainApplication.appContext)

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        sendNotification(remoteMessage)
        // Trigger an explicit background data processing task
        if (remoteMessage.data["id"] != null) {
            val gson = Gson()
            // The payload map becomes one JSON string so it fits in a single WorkManager Data
            // entry.
            val stringMessage = gson.toJson(remoteMessage.data)
            val work: Data = Data.Builder()
                .putString("ARG_EXTRA_PARAM", stringMessage)
                .build()
            // Every message with an "id" enqueues its own request, and duplicates are not merged.
            scheduleJob(work)
        }
        // Reads the notification payload, if any; it is not used further
        val notificationPayload: RemoteMessage.Notification? = remoteMessage.notification
    }

    override fun onNewToken(token: String) {
    }

    private fun scheduleJob(data: Data) {
        val myJobInfo = OneTimeWorkRequest.Builder(NotifyAddDbWorker::class.java).setInputData(data)
            .build()
        WorkManager.getInstance(applicationContext).beginWith(myJobInfo).enqueue()
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param remoteMessage FCM message received.
     */
    private fun sendNotification(remoteMessage: RemoteMessage) {

        // The two flags start the activity in a fresh task, clearing any task that already holds
        // it.
        val intent = Intent(MainApplication.appContext, DeepLinkHandlingActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

        // Extras are added only when all four keys are present, and otherwise the activity opens
        // with none; the "id" value travels under the extra name "type".
        if (remoteMessage.data["id"] != null && remoteMessage.data["packId"] != null &&  remoteMessage.data["authId"] != null && remoteMessage.data["pacName"] != null) {

            intent.putExtra("type", remoteMessage.data["id"])
            intent.putExtra("packId", remoteMessage.data["packId"])
            intent.putExtra("authId", remoteMessage.data["authId"])
            intent.putExtra("pacName", remoteMessage.data["pacName"])
        }

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so a newer message
        // overwrites the extras behind an older notification still on screen.
        val pendingIntent = PendingIntent.getActivity(MainApplication.appContext, 0 /* Request code */, intent,
            PendingIntent.FLAG_UPDATE_CURRENT)

        val largeIcon = BitmapFactory.decodeResource(MainApplication.appContext.resources, R.drawable.homelogo)
        val notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(this, "test_channel_id")
            .setSmallIcon(R.drawable.se_logo_white_bg)
            .setContentTitle(remoteMessage.data["title"].toString())
            .setContentText(remoteMessage.data["body"].toString())
            .setAutoCancel(true)
            .setSound(notificationSound)
            .setLargeIcon(largeIcon)
            .setContentIntent(pendingIntent)
        val notification = applyImageUrl(notificationBuilder, remoteMessage.data["image"].toString())

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // From Android O a notification shows only on an existing channel, so the channel matching
        // the builder's id is created here; repeating the call for an existing id adds no second
        // channel.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val channel = NotificationChannel("test_channel_id", "Blog Channel", NotificationManager.IMPORTANCE_DEFAULT)
            notificationManager.createNotificationChannel(channel)
        }
        // The fixed id 23 makes each message replace the previous notification instead of
        // stacking.
        notificationManager.notify(23, notification?.build() ?: notificationBuilder.build())
    }

    /**
     * Fetches and decodes the image on the IO dispatcher while blocking the caller. A malformed or
     * unreachable URL raises an IOException subclass and yields null, as does a stream
     * BitmapFactory cannot decode. On success the same builder comes back with BigPictureStyle
     * set.
     */
    private fun applyImageUrl(builder: NotificationCompat.Builder, imageUrl: String): NotificationCompat.Builder? {
        return runBlocking {
            withContext(Dispatchers.IO) {
                try {
                    URL(imageUrl).openStream().use { BitmapFactory.decodeStream(it) }
                } catch (e: IOException) {
                    null
                }
            }
        }?.let { bmp ->
            builder.setStyle(NotificationCompat.BigPictureStyle().bigPicture(bmp))
        }
    }
}
