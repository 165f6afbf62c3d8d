/*
 * Robolectric tests of RecordActivity. On the voice path, imv_start is tapped twice around a wait,
 * and the tests expect RecordingService to start, a timer to run, and VoiceEffectActivity to open
 * with an mp3 path under FileUtils' directory. On the video path, shadow cameras and encoders are
 * registered so that CameraX can open a back and a front camera. The shadows cannot finish a
 * capture, so finishPendingRecording drives the recorder's pending record by reflection. MediaRows
 * answers the MediaStore query for the finished Uri with a fixed path. setUp grants the
 * microphone, camera and audio-media permissions, and single tests deny one afterwards. cameraX
 * marks tests that used ProcessCameraProvider so that the After step shuts it down.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.ui.record_change

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.ImageFormat
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata
import android.media.MediaCodecInfo
import android.media.MediaCodecInfo.CodecCapabilities
import android.media.MediaFormat
import android.net.Uri
import android.provider.MediaStore
import android.provider.Settings
import android.util.Size
import android.view.View
import androidx.camera.core.CameraSelector
import androidx.camera.core.CameraState
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.AudioStats
import androidx.camera.video.OutputResults
import androidx.camera.video.Recorder
import androidx.camera.video.RecordingStats
import androidx.camera.video.VideoCapture
import androidx.camera.video.VideoRecordEvent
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
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowMediaCodecList
import org.robolectric.shadows.StreamConfigurationMapBuilder
import org.robolectric.shadows.ShadowToast

/** The record screen: a voice through RecordingService, a video through CameraX, on to the effect screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class RecordActivityTest {
    private val host = Host()
    /**
     * Set just before the first CameraX use, so only tests that started the provider shut it down.
     */
    private var cameraX = false

    @After
    fun shutDownCameraX() {
        // CameraX is one per process and would keep this test's application and cameras.
        if (cameraX) ProcessCameraProvider.getInstance(host.app).get().shutdownAsync().get()
    }

    @Before
    fun setUp() {
        // Granted on the shadow application for every test; a test that needs a refusal denies it
        // afterwards.
        shadowOf(host.app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_AUDIO)
    }

    private fun open(): RecordActivity {
        host.start(Intent(host.app, RecordActivity::class.java))
        // The cast fails if some other screen ends up in front.
        return host.current as RecordActivity
    }

    /**
     * The !! throws when the id is not in the activity in front.
     */
    private fun tap(id: Int) = host.current!!.findViewById<View>(id)!!.performClick()

    private fun effectPath(): String {
        val effect = host.current as VoiceEffectActivity
        // The path the effect screen received; this fails unless VoiceEffectActivity is in front.
        return effect.intent.getStringExtra(Constants.KEY_PATH_VOICE)!!
    }

    @Test
    fun fourSecondsOfRecordingOpenTheEffectScreenWithTheFile() {
        val record = open()
        // The 300 ms wait before the first tap is skipped in
        // startTappedBeforeTheServiceIsBoundStillRecords, which covers a tap that comes before the
        // service is bound.
        host.run(300)
        tap(R.id.imv_start)
        host.run(1200)
        assertEquals(RecordingService::class.java.name, shadowOf(host.app).nextStartedService.component!!.className)
        assertEquals(View.VISIBLE, record.mDataBinding.imvSoundWave.visibility)
        assertEquals("00:02", record.mDataBinding.tvRecord.text.toString())
        // 1.2 s plus 3.3 s makes 4.5 s, past the four seconds a stop needs.
        host.run(3300)
        tap(R.id.imv_start)
        host.run(500)
        val effect = host.current as VoiceEffectActivity
        val path = effect.intent.getStringExtra(Constants.KEY_PATH_VOICE)!!
        // The path must be FileUtils' directory, then REC_, digits and .mp3; the path itself is
        // the failure message.
        assertTrue(path, Regex(Regex.escape(FileUtils.getDirectoryPath(host.app)) + "/REC_\\d+\\.mp3").matches(path))
        // The view model's recording points to the same file that was handed on.
        assertEquals(path, record.mViewModel.recording.value!!.path)
        assertEquals("true", effect.intent.getStringExtra(Constants.KEY_CONFIRM_EXIT))
        assertEquals("RecordActivity", effect.intent.getStringExtra(Constants.KEY_SCREEN_INTO_VOICE_EFFECTS))
    }

    @Test
    fun stopBeforeFourSecondsIsRefusedAndRecordingGoesOn() {
        val record = open()
        host.run(300)
        tap(R.id.imv_start)
        // A stop at 2 s is refused: a toast, serviceRecording still true, and the record screen
        // stays in front.
        host.run(2000)
        tap(R.id.imv_start)
        host.run(100)
        assertEquals(record.getString(R.string.str_recording_message), ShadowToast.getTextOfLatestToast())
        assertTrue(record.mViewModel.serviceRecording.get())
        assertEquals(record, host.current)
        // Two more seconds bring the total to 4 s, and the same stop tap now opens the effect
        // screen.
        host.run(2000)
        tap(R.id.imv_start)
        host.run(500)
        assertTrue(host.current is VoiceEffectActivity)
    }

    @Test
    fun startTappedBeforeTheServiceIsBoundStillRecords() {
        open()
        tap(R.id.imv_start)
        // No settling wait after open(); the start tap goes straight in.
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
        // Finishing the effect screen returns to record, and 300 ms later a second recording
        // begins.
        host.current!!.finish()
        host.run(300)
        tap(R.id.imv_start)
        host.run(4500)
        tap(R.id.imv_start)
        host.run(500)
        // The second recording gets its own file name.
        assertNotEquals(first, effectPath())
        host.current!!.finish()
        host.run(300)
        assertTrue(host.current is RecordActivity)
    }

    @Test
    fun backEndsTheTapToRecordHint() {
        val record = open()
        host.run(300)
        tap(R.id.imv_back)
        host.run(100)
        assertTrue(record.isDestroyed)
        // After the screen is destroyed its hint animation is cleared by hand; 2.5 s later it must
        // still be null, so nothing from the destroyed screen starts it again.
        record.mDataBinding.tvTapRecord.clearAnimation()
        host.run(2500)
        assertEquals(null, record.mDataBinding.tvTapRecord.animation)
    }

    @Test
    fun withoutTheMicrophoneStartOffersTheAppSettings() {
        // Denied after setUp's grant and before the screen starts, so the start tap finds no
        // microphone.
        shadowOf(host.app).denyPermissions(Manifest.permission.RECORD_AUDIO)
        val record = open()
        host.run(300)
        tap(R.id.imv_start)
        host.run(100)
        val dialog = ShadowDialog.getLatestDialog() as OpenSettingDialog
        dialog.findViewById<View>(R.id.tv_go)!!.performClick()
        host.run(100)
        // The dialog's tv_go sends the app-details settings intent; last() takes the newest
        // external intent, and recording never began.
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
        // Both flags must be set on the intent that opens the file screen.
        assertTrue(files.intent.getBooleanExtra(Constants.KEY_CAN_FINISH, false))
        assertTrue(files.intent.getBooleanExtra(Constants.OPEN_FROM_RECORD_ACTIVITY, false))
    }

    @Test
    fun videoButtonShowsTheCameraAndAFailedCaptureStaysOnRecord() {
        // A back and a front camera plus AVC video and AAC audio encoders go into the shadowed
        // device lists, so CameraX finds cameras and encoders.
        addCamera("0", CameraMetadata.LENS_FACING_BACK)
        addCamera("1", CameraMetadata.LENS_FACING_FRONT)
        addEncoder(MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 1920, 1080), intArrayOf(CodecCapabilities.COLOR_FormatSurface))
        addEncoder(MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 44100, 1), intArrayOf())
        val record = open()
        host.run(300)
        // Set before the video tap starts CameraX, so the After step shuts it down even if an
        // assertion below fails.
        cameraX = true
        tap(R.id.imv_video)
        assertEquals(View.VISIBLE, record.mDataBinding.cameraView.visibility)
        // The back camera opens first, and the switch button moves to the front one.
        assertEquals(CameraSelector.LENS_FACING_BACK, waitForOpenCamera())
        tap(R.id.imv_switch_camera)
        assertEquals(CameraSelector.LENS_FACING_FRONT, waitForOpenCamera())
        // The shadows give CameraX no encoder input surface, so it ends the capture with an error.
        tap(R.id.imv_start)
        // Each start tap is awaited, up to 100 × 100 ms, until one more log line under tag vmh
        // appears; the test expects two such lines and the record screen still in front.
        repeat(100) { if (ShadowLog.getLogsForTag("vmh").isEmpty()) host.run(100) }
        tap(R.id.imv_start)
        repeat(100) { if (ShadowLog.getLogsForTag("vmh").size < 2) host.run(100) }
        assertEquals(2, ShadowLog.getLogsForTag("vmh").size)
        assertEquals(record, host.current)
    }

    @Test
    fun finishedVideoOpensTheEffectScreenWithItsPath() {
        // Registered under MediaStore's authority, so a query on the finished content Uri reaches
        // MediaRows.
        Robolectric.setupContentProvider(MediaRows::class.java, MediaStore.AUTHORITY)
        val record = open()
        host.run(300)
        cameraX = true
        tap(R.id.imv_video)
        // Polls up to 5 s until the activity's private videoCapture field is set, since start
        // needs it.
        repeat(50) { if (field(RecordActivity::class.java, "videoCapture", record) == null) host.run(100) }
        tap(R.id.imv_start)
        // The id in the Uri does not matter: MediaRows answers every query with the same row.
        finishPendingRecording(record, Uri.parse("content://media/external/video/media/7"))
        host.run(300)
        val effect = host.current as VoiceEffectActivity
        assertEquals(MediaRows.PATH, effect.intent.getStringExtra("KEY_INTENT_URI_VIDEO"))
        // The name extra must be VID_ followed by digits only.
        assertTrue(Regex("VID_\\d+").matches(effect.intent.getStringExtra("KEY_NAME_VIDEO")!!))
    }

    /** The device's MediaStore: the row a finished capture leaves. */
    class MediaRows : ContentProvider() {
        /**
         * The file path every query returns, and the one the effect screen must receive.
         */
        companion object { const val PATH = "/storage/emulated/0/Movies/CameraX-Video/VID_1.mp4" }
        override fun onCreate() = true
        /**
         * Uri, projection, selection and order are all ignored; each query yields one row whose
         * DATA column is PATH.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor =
            MatrixCursor(arrayOf(MediaStore.MediaColumns.DATA)).apply { addRow(arrayOf(PATH)) }
        override fun getType(uri: Uri): String? = null
        /**
         * No rows are ever written: insert returns null, and update and delete report 0.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    /**
     * Only a finished capture makes CameraX send Finalize without error, and the shadows can't
     * finish one. This sends it the way CameraX does, through the pending recording that the
     * app's start() made (CameraX 1.5.3's package-private members, reached by reflection).
     */
    private fun finishPendingRecording(record: RecordActivity, uri: Uri) {
        // Takes the first declared method with that name and argument count, without checking
        // parameter types; a null target calls a static method.
        fun call(type: Class<*>, name: String, target: Any?, vararg args: Any?): Any? =
            type.declaredMethods.first { it.name == name && it.parameterCount == args.size }
                .apply { isAccessible = true }.invoke(target, *args)
        // The Recorder is the output of the VideoCapture that the activity holds.
        val recorder = (field(RecordActivity::class.java, "videoCapture", record) as VideoCapture<*>).output as Recorder
        // The !! fails when no recording is pending, so the start tap must have gone through
        // first.
        val pending = field(Recorder::class.java, "mPendingRecordingRecord", recorder)!!
        val recordType = Class.forName("androidx.camera.video.Recorder\$RecordingRecord")
        // Audio stats in the active state; the remaining arguments are null or zero.
        val audio = call(AudioStats::class.java, "of", null, AudioStats.AUDIO_STATE_ACTIVE, null, 0.0, 0L)
        // Recording stats of 1_000_000_000 ns, one second, and 1000 bytes, carrying the audio
        // stats.
        val stats = call(RecordingStats::class.java, "of", null, 1_000_000_000L, 1000L, audio)
        // A finalize event with no error, built from the pending record's own output options and
        // output results that carry the given Uri.
        val event = call(VideoRecordEvent::class.java, "finalize", null, call(recordType, "getOutputOptions", pending),
            stats, call(OutputResults::class.java, "of", null, uri))
        // Hands the event to the pending record, which passes it on as CameraX would to the
        // listener the app gave start().
        call(recordType, "updateVideoRecordEvent", pending, event)
    }

    private fun field(type: Class<*>, name: String, target: Any): Any? =
        type.getDeclaredField(name).apply { isAccessible = true }.get(target)

    private fun waitForOpenCamera(): Int? {
        val cameras = ProcessCameraProvider.getInstance(host.app).get()
        // The lens facing of the first camera whose state is OPEN, or null when none is open.
        fun open() = cameras.availableCameraInfos.firstOrNull { it.cameraState.value?.type == CameraState.Type.OPEN }?.lensFacing
        var last: Int? = null
        // Returns once two polls 100 ms apart see the same open camera, so a camera caught open
        // mid-switch is not taken; after 50 polls it returns the last value seen, which may be
        // null.
        repeat(50) { host.run(100); val now = open(); if (now != null && now == last) return now; last = now }
        return last
    }

    /** A video or audio encoder of the device, as MediaCodecList lists it. */
    private fun addEncoder(format: MediaFormat, colors: IntArray) {
        val level = MediaCodecInfo.CodecProfileLevel().apply { profile = 1; level = 0x8000 }
        // The video encoder lists the Surface color format, and the audio encoder an empty array.
        val caps = MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(format)
            .setIsEncoder(true).setColorFormats(colors).setProfileLevels(arrayOf(level)).build()
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder()
            .setName("enc." + format.getString(MediaFormat.KEY_MIME)).setIsEncoder(true).setCapabilities(caps).build())
    }

    /** A camera of the device, as CameraManager lists it. */
    private fun addCamera(id: String, facing: Int) {
        val chars = ShadowCameraCharacteristics.newCameraCharacteristics()
        val c = shadowOf(chars)
        c.set(CameraCharacteristics.LENS_FACING, facing)
        // The camera advertises backward-compatible capability, full hardware level, a sensor
        // turned 90° and realtime timestamps.
        c.set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES, intArrayOf(CameraMetadata.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE))
        c.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_FULL)
        c.set(CameraCharacteristics.SENSOR_ORIENTATION, 90)
        c.set(CameraCharacteristics.SENSOR_INFO_TIMESTAMP_SOURCE, CameraMetadata.SENSOR_INFO_TIMESTAMP_SOURCE_REALTIME)
        val sizes = StreamConfigurationMapBuilder.newBuilder()
        // PRIVATE, YUV_420_888 and BLOB (JPEG's internal format).
        for (format in intArrayOf(ImageFormat.PRIVATE, ImageFormat.YUV_420_888, 0x21)) {
            // Each of the three formats gets the same three sizes, nine output entries in all.
            for (size in listOf(Size(1920, 1080), Size(1280, 720), Size(640, 480))) sizes.addOutputSize(format, size)
        }
        c.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, sizes.build())
        // Adds the camera to the shadowed CameraManager under the given id.
        shadowOf(host.app.getSystemService(CameraManager::class.java)).addCamera(id, chars)
    }
}
