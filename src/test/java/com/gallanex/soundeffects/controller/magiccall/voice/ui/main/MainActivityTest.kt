/*
 * Drives MainActivity through Host. It covers the permission dialog, which asks for storage,
 * camera and recorder in turn, the buttons that open each screen, back and the exit dialog, and
 * the update dialog that a remote config value turns on. With host.opens returning false, the
 * tests read the screen that was started from the last intent in host.external. serve writes a
 * properties file and points the remoteconfig property at it, and the After method clears that
 * property again.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.ui.main

import android.Manifest
import android.content.Intent
import android.widget.TextView
import com.gallanex.soundeffects.controller.magiccall.voice.Host
import com.gallanex.soundeffects.controller.magiccall.voice.R
import com.gallanex.soundeffects.controller.magiccall.voice.ui.open_file.FileOpenActivity
import com.gallanex.soundeffects.controller.magiccall.voice.ui.record_change.RecordActivity
import com.gallanex.soundeffects.controller.magiccall.voice.ui.setting.SettingActivity
import com.gallanex.soundeffects.controller.magiccall.voice.ui.sound_prank.SoundPrankActivity
import com.gallanex.soundeffects.controller.magiccall.voice.ui.studio.StudioActivity
import com.gallanex.soundeffects.controller.magiccall.voice.ui.text_audio.TextAudioActivity
import com.gallanex.soundeffects.controller.magiccall.voice.utils.custom_view.ICallBackCheck
import com.gallanex.soundeffects.controller.magiccall.voice.utils.custom_view.UpdateAppDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.text.MessageFormat

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val host = Host()
    private val app = host.app
    /**
     * Granted all together, these three let every button open its screen without the dialog.
     */
    private val all = arrayOf(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)

    private fun main() = host.start(Intent(app, MainActivity::class.java)) as MainActivity

    private fun opened() = host.external.last().component!!.className

    /**
     * tv_per is found in the front window, which is the permission dialog while it shows.
     */
    private fun hint() = host.front.findViewById<TextView>(R.id.tv_per)!!.text.toString()

    /**
     * Fills the placeholder in you_can_select with the name of the missing permission.
     */
    private fun names(missing: Int) = MessageFormat.format(app.getString(R.string.you_can_select), app.getString(missing))

    /** The Remote Config server (stubs/) publishes [values]. */
    private fun serve(values: String) = System.setProperty("remoteconfig",
        File.createTempFile("remoteconfig", ".properties").apply { writeText(values); deleteOnExit() }.path)

    @After
    fun noServer() {
        // Clearing the property keeps a later test from reading an earlier test's file.
        System.clearProperty("remoteconfig")
    }

    @Test
    fun withAPermissionMissingTheDialogRequestsEachAndClosesWhenAllAreGranted() {
        // Every permission request is granted, so each button in the dialog succeeds.
        host.allow = { true }
        host.opens = { false }
        val main = main()
        host.taps("btn_record")
        assertEquals(names(R.string.str_storage), hint())

        host.taps("btn_storage")
        // Once storage is granted, its button is disabled and the hint moves on to the next
        // missing permission.
        assertFalse(host.front.findViewById<TextView>(R.id.btn_storage)!!.isEnabled)
        assertEquals(names(R.string.str_camera), hint())
        host.taps("btn_camera")
        assertEquals(names(R.string.str_recorder), hint())
        host.taps("btn_record")

        // After the last grant, the dialog is closed and MainActivity's window is in front again,
        // so the next tap on btn_record opens RecordActivity.
        assertSame(main.window.decorView, host.front)
        host.taps("btn_record")
        assertEquals(RecordActivity::class.java.name, opened())
    }

    @Test
    fun withAllGrantedEachButtonOpensItsScreen() {
        shadowOf(app).grantPermissions(*all)
        host.opens = { false }
        main()
        for ((button, screen) in listOf(
            "btn_record" to RecordActivity::class.java, "btn_library" to FileOpenActivity::class.java,
            "btn_text_to_audio" to TextAudioActivity::class.java, "btn_collection" to StudioActivity::class.java
        )) {
            host.taps(button)
            assertEquals(screen.name, opened())
        }
    }

    @Test
    fun soundPrankAndSettingsOpenWithoutPermissions() {
        host.opens = { false }
        main()
        host.taps("btn_sound_prank")
        assertEquals(SoundPrankActivity::class.java.name, opened())
        host.taps("imv_setting")
        assertEquals(SettingActivity::class.java.name, opened())
    }

    @Test
    fun backWithFullAdsOffFinishes() {
        val main = main()
        main.onBackPressedDispatcher.onBackPressed()
        // Running lets the finish complete, so no activity is current.
        host.run()
        assertTrue(main.isFinishing)
        assertNull(host.current)
    }

    @Test
    fun theExitDialogStaysOrExits() {
        val main = main()
        var stayed = false
        // The callback gets isCheck. Tapping Stay sets it true and keeps MainActivity in front,
        // and tapping Exit finishes the activity.
        val dialog = { main.showDialogExit(object : ICallBackCheck { override fun check(isCheck: Boolean) { stayed = isCheck } }) }
        dialog()
        host.taps("tvStay")
        assertTrue(stayed)
        assertSame(main.window.decorView, host.front)
        dialog()
        host.taps("tvExit")
        assertTrue(main.isFinishing)
    }

    @Test
    fun aForcedUpdateShowsTheUpdateDialogThatOnlyItsButtonLeavesForTheStore() {
        serve("force_update=true")
        main()
        // Gives the update check 100 ms to run before the dialog is looked up.
        host.run(100)
        val dialog = ShadowDialog.getLatestDialog() as UpdateAppDialog
        // Back is ignored while an update is forced, and only btn_update leaves.
        dialog.onBackPressed()
        assertTrue(dialog.isShowing)
        host.taps("btn_update")
        assertEquals(Intent.ACTION_VIEW, host.external.last().action)
        // The store link is the market details URI for this package.
        assertEquals("market://details?id=${app.packageName}", host.external.last().dataString)
    }

    @Test
    fun noForcedUpdateShowsNoDialog() {
        serve("force_update=false")
        val main = main()
        host.run(100)
        // Without a forced update, no dialog covers MainActivity's window.
        assertSame(main.window.decorView, host.front)
    }
}
