/*
 * Receives Firebase Cloud Messaging pushes and turns those carrying a notification payload into a
 * local heads-up notification. onCreate registers the channel "1000", and createNotification
 * builds on that same channel. onMessageReceived logs the message and passes on its title and
 * body. createNotification builds two PendingIntents that both open MainActivity: a full-screen
 * one and a content one with a back stack. It uses the app logo as a bitmap for the large icon and
 * the big picture, and posts only if the notification permission is granted.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.service

import android.Manifest
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.TaskStackBuilder
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.gallanex.soundeffects.controller.magiccall.voice.R
import com.gallanex.soundeffects.controller.magiccall.voice.ui.main.MainActivity
import com.gallanex.soundeffects.controller.magiccall.voice.utils.AppUtil

class MyFirebaseMessagingService : FirebaseMessagingService() {
    companion object {
        private const val TAG = "SERVICE"
    }

    override fun onCreate() {
        super.onCreate()
        // Notification channels exist only from API 26, so older versions skip this, and the
        // channel id given to the builder has no effect there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AppUtil.createChannelNotification(
                this,
                NotificationManager.IMPORTANCE_HIGH,
                "1000"
            )
        }
    }

    /**
     * The refreshed token is only logged; nothing here stores or uploads it.
     */
    override fun onNewToken(token: String) {
        Log.d(TAG, "Refreshed token")
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.d(TAG, "From: ${remoteMessage.from}")
        Log.d(TAG, "Message data payload: ${remoteMessage.data}")

        // Check if message contains a notification payload.
        remoteMessage.notification?.let {
            Log.d(TAG, "Message Notification Body: ${it.body}")
            createNotification(
                it.title,
                it.body,
                remoteMessage.data["image_url"]
            )
        }

        if (remoteMessage.data.containsKey("af-uinstall-tracking")) {
        }
    }

    private fun createNotification(title: String?, body: String?, url: String?) {
        // Milliseconds truncated to Int give each push its own id, which may be negative. Later
        // pushes therefore add notifications instead of replacing earlier ones, and this
        // PendingIntent's request code differs per notification.
        val notificationId = System.currentTimeMillis().toInt()
        val resultIntent = Intent(this, MainActivity::class.java)
        val resultPendingIntent =
            PendingIntent.getActivity(
                this, notificationId,
                resultIntent,
                PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        // The stack builder adds MainActivity's declared parent activities, so Back from the
        // opened screen follows that hierarchy. The fixed request code 1000 with
        // FLAG_UPDATE_CURRENT means every notification reuses and refreshes one shared content
        // PendingIntent.
        val stackBuilder = TaskStackBuilder.create(this)
        val contentIntent = Intent(this, MainActivity::class.java)
        stackBuilder.addNextIntentWithParentStack(contentIntent)
        val pendingNotification =
            stackBuilder.getPendingIntent(1000, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)


        // The vector drawable is rendered into a Bitmap because setLargeIcon and BigPictureStyle
        // take bitmaps, not drawable resources.
        val bitmap = AppUtil.getBitmapFromVectorDrawable(
            this@MyFirebaseMessagingService,
            R.drawable.img_logo_app
        )

        val builder =
            NotificationCompat.Builder(this@MyFirebaseMessagingService, "1000")
                .setSmallIcon(R.drawable.img_logo_app)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setFullScreenIntent(resultPendingIntent, true)
                .setContentIntent(pendingNotification)
                .setContentTitle(title)
                .setContentText(body)
                .setLargeIcon(bitmap)
                .setStyle(
                    NotificationCompat.BigPictureStyle()
                        .bigPicture(bitmap)
                        .bigLargeIcon(bitmap)
                )

        // When the permission is missing, the built notification is silently discarded and nothing
        // is posted.
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        NotificationManagerCompat.from(this).notify(notificationId, builder.build())
    }
}
