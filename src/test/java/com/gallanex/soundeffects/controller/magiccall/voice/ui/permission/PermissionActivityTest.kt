package com.gallanex.soundeffects.controller.magiccall.voice.ui.permission

import android.content.Intent
import android.provider.Settings
import android.widget.TextView
import com.gallanex.soundeffects.controller.magiccall.voice.Host
import com.gallanex.soundeffects.controller.magiccall.voice.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PermissionActivityTest {
    @Test
    fun aPermanentlyDeniedPermissionOffersTheAppSettings() {
        val host = Host()
        host.allow = { false }
        val screen = host.start(Intent(host.app, PermissionActivity::class.java))
        host.taps("permission_record")
        assertSame(screen.window.decorView, host.front)
        assertEquals(host.app.getString(R.string.skip_for_now), screen.findViewById<TextView>(R.id.tv_go)!!.text)

        host.taps("permission_record", "tv_go")
        val settings = host.external.single()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:" + host.app.packageName, settings.dataString)
    }
}
