package com.gallanex.soundeffects.controller.magiccall.voice.ui.record_change

import android.Manifest
import android.content.Intent
import android.provider.Settings
import android.view.View
import com.gallanex.soundeffects.controller.magiccall.voice.Host
import com.gallanex.soundeffects.controller.magiccall.voice.R
import com.gallanex.soundeffects.controller.magiccall.voice.dialog.OpenSettingDialog
import com.gallanex.soundeffects.controller.magiccall.voice.service.RecordingService
import com.gallanex.soundeffects.controller.magiccall.voice.ui.open_file.FileOpenActivity
import com.gallanex.soundeffects.controller.magiccall.voice.ui.voice_effect.VoiceEffectActivity
import com.gallanex.soundeffects.controller.magiccall.voice.utils.Constants
import com.gallanex.soundeffects.controller.magiccall.voice.utils.FileUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class RecordActivityTest {
    private val host = Host()

    @Before
    fun setUp() {
        // The screen's hint and wave animations never end: frames come only as the clock moves.
        ShadowChoreographer.setPaused(true)
        shadowOf(host.app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_AUDIO)
    }

    private fun open(): RecordActivity {
        host.start(Intent(host.app, RecordActivity::class.java))
        return host.current as RecordActivity
    }

    private fun tap(id: Int) = host.current!!.findViewById<View>(id)!!.performClick()

    private fun effectPath(): String {
        val effect = host.current as VoiceEffectActivity
        return effect.intent.getStringExtra(Constants.KEY_PATH_VOICE)!!
    }

    @Test
    fun fourSecondsOfRecordingOpenTheEffectScreenWithTheFile() {
        val record = open()
        host.run(300)
        tap(R.id.imv_start)
        host.run(1200)
        assertEquals(RecordingService::class.java.name, shadowOf(host.app).nextStartedService.component!!.className)
        assertEquals(View.VISIBLE, record.mDataBinding.imvSoundWave.visibility)
        assertEquals("00:02", record.mDataBinding.tvRecord.text.toString())
        host.run(3300)
        tap(R.id.imv_start)
        host.run(500)
        val effect = host.current as VoiceEffectActivity
        val path = effect.intent.getStringExtra(Constants.KEY_PATH_VOICE)!!
        assertTrue(path, Regex(Regex.escape(FileUtils.getDirectoryPath(host.app)) + "/REC_\\d+\\.mp3").matches(path))
        assertEquals(path, record.mViewModel.recording.value!!.path)
        assertEquals("true", effect.intent.getStringExtra(Constants.KEY_CONFIRM_EXIT))
        assertEquals("RecordActivity", effect.intent.getStringExtra(Constants.KEY_SCREEN_INTO_VOICE_EFFECTS))
    }

    @Test
    fun stopBeforeFourSecondsIsRefusedAndRecordingGoesOn() {
        val record = open()
        host.run(300)
        tap(R.id.imv_start)
        host.run(2000)
        tap(R.id.imv_start)
        host.run(100)
        assertEquals(record.getString(R.string.str_recording_message), ShadowToast.getTextOfLatestToast())
        assertTrue(record.mViewModel.serviceRecording.get())
        assertEquals(record, host.current)
        host.run(2000)
        tap(R.id.imv_start)
        host.run(500)
        assertTrue(host.current is VoiceEffectActivity)
    }

    @Test
    fun startTappedBeforeTheServiceIsBoundStillRecords() {
        open()
        tap(R.id.imv_start)
        host.run(4500)
        tap(R.id.imv_start)
        host.run(500)
        assertTrue(effectPath().endsWith(".mp3"))
    }

    @Test
    fun eachRecordingOpensTheEffectScreenWithItsOwnFile() {
        open()
        host.run(300)
        tap(R.id.imv_start)
        host.run(4500)
        tap(R.id.imv_start)
        host.run(500)
        val first = effectPath()
        host.current!!.finish()
        host.run(300)
        tap(R.id.imv_start)
        host.run(4500)
        tap(R.id.imv_start)
        host.run(500)
        assertNotEquals(first, effectPath())
        host.current!!.finish()
        host.run(300)
        assertTrue(host.current is RecordActivity)
    }

    @Test
    fun withoutTheMicrophoneStartOffersTheAppSettings() {
        shadowOf(host.app).denyPermissions(Manifest.permission.RECORD_AUDIO)
        val record = open()
        host.run(300)
        tap(R.id.imv_start)
        host.run(100)
        val dialog = ShadowDialog.getLatestDialog() as OpenSettingDialog
        dialog.findViewById<View>(R.id.tv_go)!!.performClick()
        host.run(100)
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, host.external.last().action)
        assertEquals(false, record.mViewModel.serviceRecording.get())
    }

    @Test
    fun selectFileOpensTheFileScreenFromRecord() {
        open()
        host.run(300)
        tap(R.id.ll_select_file)
        host.run(300)
        val files = host.current as FileOpenActivity
        assertTrue(files.intent.getBooleanExtra(Constants.KEY_CAN_FINISH, false))
        assertTrue(files.intent.getBooleanExtra(Constants.OPEN_FROM_RECORD_ACTIVITY, false))
    }
}
