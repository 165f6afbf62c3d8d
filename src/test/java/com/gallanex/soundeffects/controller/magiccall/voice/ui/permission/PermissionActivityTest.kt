/*
 * Robolectric tests of PermissionActivity run through the test Host. Each test sets host.allow to
 * decide how permission requests come back, starts the screen and taps rows by their view id names
 * through host.taps. It then reads the outcome from the tv_go button, the front window or the
 * intents collected in host.external. The Android 12 cases change Build.VERSION.SDK_INT only after
 * the screen has started, and they put the value back in finally.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.ui.permission

import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.widget.TextView
import com.gallanex.soundeffects.controller.magiccall.voice.Host
import com.gallanex.soundeffects.controller.magiccall.voice.R
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.isGrantedRecordVideo
import com.gallanex.soundeffects.controller.magiccall.voice.utils.widget.requestPermissionRecordVideo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class PermissionActivityTest {
    @Test
    fun aPermanentlyDeniedPermissionOffersTheAppSettings() {
        val host = Host()
        // With every request answered false, a second tap on the same row finds the permission
        // already refused.
        host.allow = { false }
        val screen = host.start(Intent(host.app, PermissionActivity::class.java))
        host.taps("permission_record")
        // After one refusal nothing covers the screen: the front window is still the activity's
        // own decor view, and the button reads skip for now.
        assertSame(screen.window.decorView, host.front)
        assertEquals(host.app.getString(R.string.skip_for_now), screen.findViewById<TextView>(R.id.tv_go)!!.text)

        host.taps("permission_record", "tv_go")
        // Tapping the row again and then tv_go must leave exactly one external intent; single()
        // fails on zero or on more than one.
        val settings = host.external.single()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        // The data Uri is "package:" plus this app's package name, so settings opens on this app's
        // details page.
        assertEquals("package:" + host.app.packageName, settings.dataString)
    }

    /** The screen on a device with Android 12 (API 32), where storage is the legacy read and write pair. */
    private fun onAndroid12(check: (Host, PermissionActivity) -> Unit) {
        val host = Host()
        host.allow = { true }
        val screen = host.start(Intent(host.app, PermissionActivity::class.java)) as PermissionActivity
        val sdk = Build.VERSION.SDK_INT
        // The value is set after start(), so onCreate ran at the real level and only the checks
        // inside see 32.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 32)
        try {
            check(host, screen)
        } finally {
            // The static field outlives the test, so it is restored even when check throws.
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
    }

    @Test
    fun belowAndroid13AllowedStorageReadsAsGranted() = onAndroid12 { host, screen ->
        host.taps("permission_storage")
        // str_continue on tv_go is how the screen shows that storage counts as granted.
        assertEquals(host.app.getString(R.string.str_continue), screen.findViewById<TextView>(R.id.tv_go)!!.text)
    }

    @Test
    fun belowAndroid13AllowedVideoPermissionsReadAsGranted() = onAndroid12 { host, screen ->
        screen.requestPermissionRecordVideo()
        // Running the host delivers the request's result before the check reads it.
        host.run()
        assertTrue(screen.isGrantedRecordVideo())
    }
}
