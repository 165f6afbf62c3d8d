/*
 * Checks that MyFirebaseMessagingService turns a notification message into a posted notification,
 * read back through the shadow NotificationManager. receive creates the service through
 * Robolectric's service lifecycle and passes it a RemoteMessage built from a Bundle. One test
 * grants POST_NOTIFICATIONS and checks the channel, title, text, the activity the notification
 * opens and its picture. The other denies the permission and expects nothing to be posted.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.service

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.graphics.Bitmap
import android.os.Bundle
import com.gallanex.soundeffects.controller.magiccall.voice.R
import com.gallanex.soundeffects.controller.magiccall.voice.ui.main.MainActivity
import com.gallanex.soundeffects.controller.magiccall.voice.utils.AppUtil
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MyFirebaseMessagingServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    private val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))

    private fun receive() = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        .onMessageReceived(RemoteMessage(Bundle().apply {
            // "gcm.n.e" set to "1" marks the bundle as a notification message, so the title and
            // body keys are read as its notification.
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "New voices")
            putString("gcm.n.body", "Try the robot effect")
        }))

    @Test
    fun aNotificationMessagePostsANotificationThatOpensMain() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        receive()

        val notification = notifications.allNotifications.single()
        assertEquals("1000", notification.channelId)
        assertEquals("New voices", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Try the robot effect", notification.extras.getString(Notification.EXTRA_TEXT))
        // The shadow PendingIntent keeps the intents it wraps, and the last one must name
        // MainActivity.
        assertEquals(MainActivity::class.java.name, shadowOf(notification.contentIntent).savedIntents.last().component!!.className)
        val picture = notification.extras.getParcelable(Notification.EXTRA_PICTURE, Bitmap::class.java)!!
        // sameAs compares pixels, so the picture must be rendered from the same vector drawable.
        assertTrue(picture.sameAs(AppUtil.getBitmapFromVectorDrawable(app, R.drawable.img_logo_app)))
    }

    @Test
    fun withoutTheNotificationPermissionNothingIsPosted() {
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        receive()
        assertTrue(notifications.allNotifications.isEmpty())
    }
}
