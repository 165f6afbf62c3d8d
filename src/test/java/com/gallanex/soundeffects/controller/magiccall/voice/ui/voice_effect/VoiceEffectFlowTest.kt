/*
 * Drives VoiceEffectActivity, SavingActivity and PreviewActivity end to end under Robolectric: it
 * feeds them a generated three-second 440 Hz tone and measures what reaches AudioTrack or the
 * saved files. Speaker holds every AudioTrack write on a semaphore, so each test chooses exactly
 * how many 20 ms chunks play before it reads labels or samples. save() lifts that gate while
 * rendering and restores it afterwards. Pitch, length and loudness are checked with zero-crossing
 * rate, sample count and RMS against factors taken from the effect's JSON values, and ambient
 * mixes are split by subtracting a resampled copy of the ambient file. setUp must run before any
 * helper, because the helpers rely on the duration providers and the player list it installs.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.ui.voice_effect

import android.Manifest
import android.app.Activity
import android.app.AppOpsManager
import android.app.PendingIntent
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.os.Process
import android.os.SystemClock
import android.provider.MediaStore
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import com.gallanex.soundeffects.controller.magiccall.voice.Host
import com.google.android.exoplayer2.SimpleExoPlayer
import com.gallanex.soundeffects.controller.magiccall.voice.R
import com.gallanex.soundeffects.controller.magiccall.voice.ui.preview.PreviewActivity
import com.gallanex.soundeffects.controller.magiccall.voice.ui.save.SavingActivity
import com.gallanex.soundeffects.controller.magiccall.voice.ui.voice_effect.fragment.AllEffectsFragment
import com.gallanex.soundeffects.controller.magiccall.voice.ui.voice_effect.fragment.AmbientSoundFragment
import com.gallanex.soundeffects.controller.magiccall.voice.utils.Constants
import com.gallanex.soundeffects.controller.magiccall.voice.utils.custom_view.ConfirmBackDialog
import com.gallanex.soundeffects.controller.magiccall.voice.utils.custom_view.EffectSoundView
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAudioTrack
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import org.robolectric.util.ReflectionHelpers
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.Semaphore
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.PI
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt
import com.gallanex.soundeffects.controller.magiccall.voice.wavMillis
import com.gallanex.soundeffects.controller.magiccall.voice.writeWav

/**
 * A voice the test makes goes through the effect screen, saving, the result card and the preview,
 * as a user takes it. AudioTrack output is let through 20 ms at a time ([Speaker]), so positions
 * are the test's to set; MediaPlayer, MediaMetadataRetriever and MediaStore answer as the device
 * would for the files the app writes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class VoiceEffectFlowTest {
    private val host = Host()
    private val app = host.app
    /**
     * Parsed from the same list the effect grid shows; an index into this array is used directly
     * as the grid's adapter position in tapEffect.
     */
    private val effects = JSONArray(Constants.getEffects(app))
    /**
     * 48000 samples of a 440 Hz sine at 0.3 of full scale (peak about 9830), so both pitch and
     * level can be measured after any effect.
     */
    private val source = ShortArray(RATE * 3) { (0.3 * 32767 * sin(2 * PI * 440 * it / RATE)).toInt().toShort() }
    private val voice = File(app.filesDir, "voice.wav")
    /**
     * Built here so its AudioTrack listener is registered before any screen starts writing audio.
     */
    private val speaker = Speaker()
    /**
     * Every MediaPlayer created in a test, in creation order; the ambient player is taken as the
     * last one, and the back test expects all of them ended.
     */
    private val players = mutableListOf<MediaPlayer>()
    /**
     * A getter, so the path is resolved on each use; the file is only read after an ambient has
     * been chosen and copied.
     */
    private val ambientFile get() = File(app.getExternalFilesDir(Environment.DIRECTORY_MUSIC), "birds.wav")

    @Before
    fun setUp() {
        // A new process: the effect screen's shared selection starts empty.
        VoiceEffectActivity.effectModelSelected = null
        VoiceEffectActivity.pathFileSoundEffect = ""
        // Points saving into app storage, so saved files can be opened with File and compared byte
        // for byte.
        Constants.SAVE_PATH = File(app.filesDir, "VoiceChanger").path
        writeWav(voice, source, RATE)
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        // Installed before any screen starts, so the first MediaPlayer already gets a duration for
        // the voice.
        deviceReadsWavDurations()
        // Registered after the duration providers, so every player the screens create is recorded
        // in players.
        ShadowMediaPlayer.setCreateListener { player, _ -> players.add(player) }
    }

    @After
    fun tearDown() {
        // Speaker.stop must come first: a writer thread blocked on the gate would otherwise never
        // finish, and the AudioTrack shadow would be reset under it.
        speaker.stop()
        ShadowAudioTrack.resetTest()
    }

    /**
     * Each step is checked against the labels and against the pitch of the samples that actually
     * reached the speaker.
     */
    @Test
    fun tappingAnEffect_playsTheVoiceWithIt_fineTuneChangesItLive_controlsStepAndPause_andTheTrackLoops() {
        val screen = openVoice()
        // Pitch without a rate change, so only the frequency moves and the 1-second timeline is
        // unchanged.
        val helium = effectWhere { it.getInt("pitch") != 0 && it.getInt("rate") == 0 }
        tapEffect(screen, helium)

        assertEquals(R.drawable.ic_pause_sound, shadowOf(screen.binding.imvPlay.drawable).createdFromResId)
        assertEquals(View.VISIBLE, screen.binding.llEffect.visibility)
        assertEquals(effects.getJSONObject(helium).getInt("pitch"), seekBar(screen.binding.efShifting).progress)
        // Skips two 20 ms hops past what is already written, so the crossfade into the effect is
        // left out of the pitch measurement.
        var from = speaker.size + 2 * HOP
        // 60 chunks are 1.2 s of audio: progress 1 of a maximum of 3 and the label "00:01" follow
        // from the 3-second voice.
        speaker.play(60)
        host.run(500)
        assertEquals(3, screen.binding.sbSoundWave.max)
        assertEquals(1, screen.binding.sbSoundWave.progress)
        assertEquals("00:01", screen.binding.tvTimeRunning.text.toString())
        assertEquals(factor(helium, "pitch"), pitchOf(speaker.samples(from)), 0.05)

        // Moving the fine-tune bar to -50 must change the next chunks without restarting: factor
        // 2^(-50/100) ≈ 0.707.
        seekBar(screen.binding.efShifting).progress = -50
        from = speaker.size + 2 * HOP
        speaker.play(30)
        assertEquals(2.0.pow(-0.5), pitchOf(speaker.samples(from)), 0.05)

        // Next and back each move one whole second, here from 00:01 to 00:02 and back to 00:01.
        screen.binding.imvNext.performClick()
        assertEquals("00:02", screen.binding.tvTimeRunning.text.toString())
        screen.binding.imvPou.performClick()
        assertEquals("00:01", screen.binding.tvTimeRunning.text.toString())

        screen.binding.imvPlay.performClick()
        assertEquals(R.drawable.ic_play_sound, shadowOf(screen.binding.imvPlay.drawable).createdFromResId)
        // A step while paused is where Play resumes.
        screen.binding.imvNext.performClick()
        screen.binding.imvPlay.performClick()
        assertEquals(R.drawable.ic_pause_sound, shadowOf(screen.binding.imvPlay.drawable).createdFromResId)
        speaker.play(10)
        host.run(500)
        assertEquals("00:02", screen.binding.tvTimeRunning.text.toString())
        // So is a drag while paused.
        assertEquals("00:00", dragToStartWhilePaused(screen.binding.imvPlay, screen.binding.sbSoundWave, screen.binding.tvTimeRunning))

        // Lets the track finish and, after the host has run, restart; the label then reads 00:00
        // again.
        speaker.playToEnd()
        host.run(2000)
        from = speaker.size + 2 * HOP
        speaker.play(40)
        host.run(500)
        assertEquals("00:00", screen.binding.tvTimeRunning.text.toString())
        // After the loop the pitch is checked against the effect's listed value, not the -50
        // fine-tune set earlier.
        assertEquals(factor(helium, "pitch"), pitchOf(speaker.samples(from)), 0.05)
    }

    @Test
    fun save_writesTheVoiceThroughTheEffectAndShowsTheResultCard() {
        // The first effect that changes pitch, rate and amplify at once, so all three can be
        // checked on one saved file.
        val giant = effectWhere { e -> listOf("pitch", "rate", "amplify").all { e.getInt(it) != 0 } }
        val screen = openVoice()
        tapEffect(screen, giant)
        // Fine-tuning changes what plays; the file is rendered through the effect as it is listed.
        seekBar(screen.binding.efAmplify).progress = 0

        val saving = save(screen) { dialog ->
            val proposed = dialog.findViewById<EditText>(R.id.input)!!.text.toString()
            // The proposed name is REC_ followed by digits; the matcher message shows the actual
            // name if it fails.
            assertTrue(proposed, proposed.matches(Regex("REC_\\d+")))
            // An emptied name falls back to the proposed one.
            dialog.findViewById<View>(R.id.iv_del)!!.performClick()
            proposed
        }

        val file = File(Constants.SAVE_PATH, "VoiceChanger_${saving.second}.wav")
        val out = readWav(file)
        assertEquals(file.name, saving.first.binding.tvName.text.toString())
        // The detail reads "mm:ss - x.xxKB", with KB as bytes/1024 to two decimals and time from
        // whole seconds of frames.
        assertEquals("%s - %.2fKB".format(mmss(out.size), file.length() / 1024f), saving.first.binding.tvDetail.text.toString())
        // Rate shortens the file: a rate value of 50 gives factor ≈ 1.414, so 48000 samples become
        // about 33941, within 2400.
        assertEquals(source.size / factor(giant, "rate"), out.size.toDouble(), source.size * 0.05)
        assertEquals(factor(giant, "pitch"), pitchOf(out), 0.04)
        // rms trims 50 ms at each end, so fades at the file's edges do not skew this ratio.
        assertEquals(factor(giant, "amplify"), rms(out) / rms(source), 0.06)

        saving.first.binding.btnShare.performClick()
        host.run(100)
        // The last outgoing intent wraps the send intent in EXTRA_INTENT, as a chooser does.
        val send = host.external.last().getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val shared = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        // The shared stream must be the saved file itself, byte for byte.
        assertTrue(app.contentResolver.openInputStream(shared)!!.use { it.readBytes() }.contentEquals(file.readBytes()))

        // The next file's screen starts on Normal, and the effect saved with can be picked again.
        val next = openVoice()
        assertEquals(View.GONE, next.binding.llEffect.visibility)
        tapEffect(next, giant)
        assertEquals(View.VISIBLE, next.binding.llEffect.visibility)
    }

    @Test
    fun saveWithAnAmbientSound_mixesTheEffectAndTheAmbientAtTheVolumeChosen() {
        val giant = effectWhere { e -> listOf("pitch", "rate", "amplify").all { e.getInt(it) != 0 } }
        val screen = openVoice()
        tapEffect(screen, giant)
        // The ambient's MediaPlayer is created when the row is picked, so it is the last entry in
        // players.
        chooseAmbientAtVolume80(screen)
        val ambient = players.last()
        assertTrue(ambient.isPlaying && ambient.isLooping)

        // Before saving, the durations the save step will ask MediaMetadataRetriever for are
        // registered.
        val saving = saveWithAmbient(screen, giant)

        val file = File(Constants.SAVE_PATH, "VoiceChanger_${saving.second}.mp3")
        assertEquals(file.name, saving.first.binding.tvName.text.toString())
        // Dividing by 0.8 undoes a scaling of the whole mix; after it the ambient must sit at gain
        // 1.0.
        val mixed = readWav(file).map { it / 0.8 }
        val ambientAt = ambientUnder(mixed.size)
        assertEquals(source.size / factor(giant, "rate"), mixed.size.toDouble(), source.size * 0.05)
        // The least-squares gain of the ambient in the mix: sum(mix·ambient)/sum(ambient²).
        assertEquals(1.0, mixed.indices.sumOf { mixed[it] * ambientAt[it] } / ambientAt.sumOf { it * it }, 0.05)
        // Removing the ambient leaves the effected voice, which is measured like the plain save.
        val voicePart = ShortArray(mixed.size) { (mixed[it] - ambientAt[it]).roundToInt().toShort() }
        assertEquals(factor(giant, "pitch"), pitchOf(voicePart), 0.04)
        assertEquals(factor(giant, "amplify"), rms(voicePart) / rms(source), 0.06)
    }

    /**
     * A video source keeps its picture, plays its own sound muted through the player view, and has
     * the voice rendered under it.
     */
    @Test
    fun video_playsMutedInStepWithTheVoice_andSavesAnMp4WithTheAmbientAtTheVolumeChosen() {
        // The device's video: a picture track and a sound track (the voice). Its codecs pass raw
        // PCM through, and Robolectric's muxer writes samples as they come, so the sound the app
        // extracts from this video is the voice's WAV file again.
        val video = File(app.filesDir, "clip.mp4").apply { writeBytes(ByteArray(100)) }
        // Track length in microseconds: 48000 × 1 000 000 / 16000 = 3 000 000, so the screen shows
        // 00:03.
        val length = source.size * 1_000_000L / RATE
        val sound = MediaFormat.createAudioFormat("audio/raw", RATE, 1).apply { setLong(MediaFormat.KEY_DURATION, length) }
        val picture = MediaFormat.createVideoFormat("video/avc", 16, 16).apply { setLong(MediaFormat.KEY_DURATION, length) }
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(video.path), sound, voice.readBytes())
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(video.path), picture, ByteArray(PICTURE_BYTES))
        // Codec with 8192-byte input and output buffers that copies each input buffer unchanged
        // into the output.
        val passThrough = ShadowMediaCodec.CodecConfig(8192, 8192) { input, output -> output.put(input) }
        ShadowMediaCodec.addDecoder("audio/raw", passThrough)
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_AUDIO_AAC, passThrough)
        val giant = effectWhere { e -> listOf("pitch", "rate", "amplify").all { e.getInt(it) != 0 } }

        val screen = host.start(Intent(app, VoiceEffectActivity::class.java).putExtra(Constants.KEY_PATH_VIDEO, video.path)) as VoiceEffectActivity
        host.run(500)
        tapEffect(screen, giant)
        speaker.play(60)
        host.run(500)
        screen.binding.imvNext.performClick()
        val player = screen.binding.playerView.player as SimpleExoPlayer
        assertEquals("00:03", screen.binding.tvDuration.text.toString())
        // The video's own sound is muted; what is heard comes through AudioTrack.
        assertEquals(0f, player.volume)
        // After 1.2 s played, one step lands on 2000 ms, a whole second rather than 2200.
        assertEquals(2000L, player.currentPosition)
        // Paused, a step back is where the video resumes.
        screen.binding.imvPlay.performClick()
        screen.binding.imvPou.performClick()
        screen.binding.imvPlay.performClick()
        assertEquals(1000L, player.currentPosition)

        chooseAmbientAtVolume80(screen)
        val saving = saveWithAmbient(screen, giant)

        val file = File(Constants.SAVE_PATH, "VoiceChanger_${saving.second}.mp4")
        assertEquals(file.name, saving.first.binding.tvName.text.toString())
        // The picture's bytes, then the sound: the mix at 0.7, none of the video's own voice.
        val b = ByteBuffer.wrap(file.readBytes(), PICTURE_BYTES, file.length().toInt() - PICTURE_BYTES).order(ByteOrder.LITTLE_ENDIAN)
        // Dividing by 0.7 undoes a scaling of the whole mix, so the ambient and the voice can then
        // be checked at 0.8.
        val mixed = DoubleArray(b.remaining() / 2) { b.getShort() / 0.7 }
        val ambientAt = ambientUnder(mixed.size)
        // Unlike the audio save, the video's sound keeps the source's full 48000 samples.
        assertEquals(source.size, mixed.size)
        assertEquals(0.8, mixed.indices.sumOf { mixed[it] * ambientAt[it] } / ambientAt.sumOf { it * it }, 0.05)
        // Subtracting 0.8 times the ambient leaves the effected voice at 0.8 times its amplify
        // factor.
        val voicePart = ShortArray(mixed.size) { (mixed[it] - 0.8 * ambientAt[it]).roundToInt().toShort() }
        assertEquals(factor(giant, "pitch"), pitchOf(voicePart), 0.04)
        assertEquals(0.8 * factor(giant, "amplify"), rms(voicePart) / rms(source), 0.06)
    }

    @Test
    fun rename_refusesEmptyAndSpecialNames_thenRenamesTheFileTheCardAndWhatPreviewOpens() {
        val (saving, name) = save(openVoice()) { it.findViewById<EditText>(R.id.input)!!.text.toString() }
        val saved = File(Constants.SAVE_PATH, "VoiceChanger_$name.wav")
        // Registered only after saving, so the rename's media lookups find a row for the saved
        // file.
        Robolectric.setupContentProvider(DeviceMediaStore::class.java, MediaStore.AUTHORITY)

        saving.binding.btnRename.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val input = dialog.findViewById<EditText>(R.id.input)!!
        // A blank name and a name with '/' are each refused with their own toast, while the dialog
        // stays open and the file is untouched.
        for ((typed, refusal) in listOf("  " to R.string.please_enter_text, "my/voice" to R.string.there_is_a_special_character)) {
            input.setText(typed)
            dialog.findViewById<View>(R.id.tv_set)!!.performClick()
            host.run(700)
            assertEquals(app.getString(refusal), ShadowToast.getTextOfLatestToast())
            assertTrue(dialog.isShowing && saved.exists())
        }
        input.setText("Hello")
        dialog.findViewById<View>(R.id.tv_set)!!.performClick()
        // The user allows the app to change its file (MediaStore write request).
        assertEquals(111, shadowOf(saving).lastIntentSenderRequest.requestCode)
        // Returning RESULT_OK under the same code lets the rename go ahead.
        shadowOf(saving).callOnActivityResult(111, Activity.RESULT_OK, null)

        // Keeps what follows the last underscore: "VoiceChanger_REC_123.wav" becomes
        // "Hello_123.wav".
        val renamed = File(Constants.SAVE_PATH, "Hello_" + saved.name.substringAfterLast('_'))
        assertFalse(saved.exists())
        assertTrue(renamed.exists())
        assertEquals(renamed.name, saving.binding.tvName.text.toString())
        saving.binding.clItem.performClick()
        host.run(100)
        assertEquals(renamed.name, (host.current as PreviewActivity).binding.tvName.text.toString())
    }

    @Test
    fun preview_playsTheSavedVoice_stepsASecond_andStartsAgainAtTheEnd() {
        val (saving, name) = save(openVoice()) { it.findViewById<EditText>(R.id.input)!!.text.toString() }
        val saved = readWav(File(Constants.SAVE_PATH, "VoiceChanger_$name.wav"))

        saving.binding.clItem.performClick()
        host.run(100)
        val preview = host.current as PreviewActivity
        assertEquals("VoiceChanger_$name.wav", preview.binding.tvName.text.toString())
        assertEquals(mmss(saved.size), preview.binding.tvDuration.text.toString())
        assertEquals(R.drawable.ic_pause_sound, shadowOf(preview.binding.imvPlay.drawable).createdFromResId)
        // No 2-hop skip here: samePcm itself ignores the first hop, where the fade-in is.
        val from = speaker.size
        speaker.play(60)
        host.run(500)
        assertEquals("00:01", preview.binding.tvTimeRunning.text.toString())
        // With the normal effect, the first 19200 samples played must match the saved file to
        // within 1.
        assertTrue(samePcm(saved, speaker.samples(from)))

        preview.binding.imvNext.performClick()
        assertEquals("00:02", preview.binding.tvTimeRunning.text.toString())
        preview.binding.imvPou.performClick()
        assertEquals("00:01", preview.binding.tvTimeRunning.text.toString())
        // A step while paused is where Play resumes.
        preview.binding.imvPlay.performClick()
        preview.binding.imvNext.performClick()
        preview.binding.imvPlay.performClick()
        speaker.play(10)
        host.run(500)
        assertEquals("00:02", preview.binding.tvTimeRunning.text.toString())
        // So is a drag while paused.
        assertEquals("00:00", dragToStartWhilePaused(preview.binding.imvPlay, preview.binding.sbSoundWave, preview.binding.tvTimeRunning))

        speaker.playToEnd()
        host.run(500)
        assertEquals(R.drawable.ic_play_sound, shadowOf(preview.binding.imvPlay.drawable).createdFromResId)
        // Only after this extra wait does playback restart on its own, which is why the pause icon
        // and the restarted samples are checked next.
        host.run(2500)
        val again = speaker.size
        speaker.play(20)
        assertEquals(R.drawable.ic_pause_sound, shadowOf(preview.binding.imvPlay.drawable).createdFromResId)
        assertTrue(samePcm(saved, speaker.samples(again)))

        // Stepping just before leaving ensures a refresh is pending when the screen is destroyed.
        preview.binding.imvNext.performClick()
        leaveAndCheckNothingOutlives(preview, preview.binding.tvTimeRunning, preview.binding.playerView.player as SimpleExoPlayer)
    }

    @Test
    fun back_releasesThePlayers_andNoSeekbarRefreshOutlivesTheScreen() {
        val screen = openVoice()
        // An ambient and steps in both directions leave a MediaPlayer and pending refreshes for
        // the back press to clean up.
        chooseAmbientAtVolume80(screen)
        screen.binding.imvNext.performClick()
        screen.binding.imvPou.performClick()
        leaveAndCheckNothingOutlives(screen, screen.binding.tvTimeRunning, screen.binding.playerView.player as SimpleExoPlayer)
        // state END means release() was called on every MediaPlayer this screen created.
        assertTrue(players.all { shadowOf(it).state == ShadowMediaPlayer.State.END })
    }

    @Test
    fun setAsRingtone_asksForTheSettingsAccessFirst_thenMakesTheFileTheRingtone() {
        val (saving, name) = save(openVoice()) { it.findViewById<EditText>(R.id.input)!!.text.toString() }
        val saved = File(Constants.SAVE_PATH, "VoiceChanger_$name.wav")
        Robolectric.setupContentProvider(DeviceMediaStore::class.java, MediaStore.AUTHORITY)
        val appOps = shadowOf(app.getSystemService(AppOpsManager::class.java))
        // With WRITE_SETTINGS denied, the ringtone button must first lead to the settings-access
        // screen.
        appOps.setMode(AppOpsManager.OP_WRITE_SETTINGS, Process.myUid(), app.packageName, AppOpsManager.MODE_ERRORED)

        saving.binding.btnRingtone.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_allow)!!.performClick()
        host.run(700)
        // Allowing in the dialog sends the user to the system's manage-write-settings page.
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, host.external.last().action)
        appOps.setMode(AppOpsManager.OP_WRITE_SETTINGS, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        saving.binding.btnRingtone.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_set)!!.performClick()

        // The default ringtone must resolve to a copy of the saved file, written through
        // DeviceMediaStore's insert and openFile.
        val ringtone = RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE)!!
        assertTrue(app.contentResolver.openInputStream(ringtone)!!.use { it.readBytes() }.contentEquals(saved.readBytes()))
    }

    @Test
    fun back_withConfirmExit_asksBeforeLeaving() {
        // The confirm-exit flag is passed as the string "true".
        val screen = host.start(
            Intent(app, VoiceEffectActivity::class.java).putExtra(Constants.KEY_PATH_VOICE, voice.path)
                .putExtra(Constants.KEY_CONFIRM_EXIT, "true")
        ) as VoiceEffectActivity

        screen.onBackPressedDispatcher.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog()
        // The first back press only shows ConfirmBackDialog; the screen keeps running until the
        // dialog's button is tapped.
        assertTrue(dialog is ConfirmBackDialog && dialog.isShowing && !screen.isFinishing)
        dialog.findViewById<View>(R.id.tv_set)!!.performClick()
        assertTrue(screen.isFinishing)
    }

    private fun chooseAmbientAtVolume80(screen: VoiceEffectActivity) {
        screen.binding.tvAmbient.performClick()
        host.run(500)
        // The ambient list lives in AmbientSoundFragment, found among the screen's fragments after
        // the host has run.
        val ambients = (screen.supportFragmentManager.fragments.first { it is AmbientSoundFragment } as AmbientSoundFragment)
            .binding.rcvAmbient
        // The list comes once the sounds are copied, on a worker thread.
        repeat(100) { if (ambients.findViewHolderForAdapterPosition(0) == null) host.run(100) }
        ambients.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // 80 is the volume the save tests expect in the mix, as 0.8.
        screen.binding.viewControlVolume.seekbar.progress = 80
    }

    /** Back on [screen]: it is gone, its time label is no longer refreshed and its video player's thread has ended. */
    private fun leaveAndCheckNothingOutlives(screen: Activity, time: TextView, video: SimpleExoPlayer) {
        screen.findViewById<View>(R.id.imv_back)!!.performClick()
        host.run(100)
        assertTrue(screen.isDestroyed)
        // Clearing the label and running the host for a second shows whether any refresh still
        // writes to it.
        time.text = ""
        host.run(1000)
        assertEquals("", time.text.toString())
        // Waits up to 5 s for the player's playback thread to end before checking that it has.
        video.playbackLooper.thread.join(5000)
        assertFalse(video.playbackLooper.thread.isAlive)
    }

    /** Pause, a finger put down at the start of [bar] and lifted, Play: the [time] shown as it plays on. */
    private fun dragToStartWhilePaused(play: View, bar: SeekBar, time: TextView): String {
        play.performClick()
        val t = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // DOWN and UP share one time and sit at x = 0, halfway down the bar, so the bar lands
            // at its start.
            bar.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 0f, bar.height / 2f, 0))
        }
        play.performClick()
        // Ten chunks (0.2 s) are played before the label is read.
        speaker.play(10)
        host.run(500)
        return time.text.toString()
    }

    private fun saveWithAmbient(screen: VoiceEffectActivity, effect: Int) = save(screen) { dialog ->
        val name = dialog.findViewById<EditText>(R.id.input)!!.text.toString()
        // What the device's retriever reports for the two files SavingActivity measures.
        val effectMs = (source.size / factor(effect, "rate") * 1000 / RATE).roundToInt()
        reportDuration(Uri.fromFile(File(app.cacheDir, "VoiceChanger_$name.wav")), effectMs)
        // The ambient's length in ms at its 8 kHz rate: frames × 1000 / 8000.
        reportDuration(Uri.fromFile(ambientFile), readWav(ambientFile).size * 1000 / AMBIENT_RATE)
        name
    }

    /** The ambient (8 kHz) brought to 16 kHz and looped under [frames] frames. */
    private fun ambientUnder(frames: Int): DoubleArray {
        val bed = readWav(ambientFile)
        // Each ambient sample spans two output frames, and the bed repeats every 2 × bed.size
        // frames.
        return DoubleArray(frames) { i ->
            val at = (i % (bed.size * 2)) / 2.0
            val k = at.toInt()
            // Linear interpolation: i = 3 gives at = 1.5, k = 1 and bed[1] + (bed[2] - bed[1]) ×
            // 0.5; the last half-step holds bed's final value instead of wrapping.
            bed[k] + (bed[minOf(k + 1, bed.size - 1)] - bed[k]) * (at - k)
        }
    }

    private fun openVoice(): VoiceEffectActivity {
        val screen = host.start(
            Intent(app, VoiceEffectActivity::class.java).putExtra(Constants.KEY_PATH_VOICE, voice.path)
        ) as VoiceEffectActivity
        // The host runs for 500 ms so the screen can load the voice before a test taps anything.
        host.run(500)
        return screen
    }

    private fun tapEffect(screen: VoiceEffectActivity, index: Int) {
        // The effect grid is AllEffectsFragment's rcvAmbient; its positions follow the order of
        // the effects array.
        val grid = (screen.supportFragmentManager.fragments.first { it is AllEffectsFragment } as AllEffectsFragment)
            .binding.rcvAmbient
        // The view holder is non-null only when that position is laid out on the 360x740dp screen.
        grid.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        host.run(100)
    }

    /** Opens the save dialog, lets [inDialog] act on it and name the file, then saves. */
    private fun save(screen: VoiceEffectActivity, inDialog: (android.app.Dialog) -> String): Pair<SavingActivity, String> {
        screen.binding.tvSave.performClick()
        host.run(100)
        val dialog = ShadowDialog.getLatestDialog()
        val name = inDialog(dialog)
        // Rendering may write through AudioTrack, so the gate is opened and any writer already
        // waiting is released.
        speaker.free = true
        speaker.gate.release(100_000)
        dialog.findViewById<View>(R.id.tv_set)!!.performClick()
        host.run(100)
        val saving = host.current as SavingActivity
        val limit = System.currentTimeMillis() + 30_000
        // Saving runs off the main thread; the name on the result card is the signal that it has
        // finished, with a 30 s limit.
        while (saving.binding.tvName.text.isEmpty() && System.currentTimeMillis() < limit) host.run(100)
        speaker.free = false
        // Gating is restored and spare permits dropped, so later play(count) calls let exactly
        // count chunks through.
        speaker.gate.drainPermits()
        return saving to name
    }

    private fun effectWhere(test: (JSONObject) -> Boolean) =
        (0 until effects.length()).first { test(effects.getJSONObject(it)) }

    /**
     * A JSON value v maps to 2^(v/100): 100 doubles, -100 halves, 50 gives about 1.414.
     */
    private fun factor(index: Int, key: String) = 2.0.pow(effects.getJSONObject(index).getInt(key) / 100.0)

    private fun seekBar(view: EffectSoundView) = view.findViewById<SeekBar>(R.id.seekbar_edit)!!

    /** The normal path gives the voice back as it was, after the first grain's fade-in. */
    private fun samePcm(expected: ShortArray, played: ShortArray) =
        (HOP until played.size).all { Math.abs(played[it] - expected[it]) <= 1 }

    /** Zero crossings per sample against the 440 Hz source's, away from the ends. */
    private fun pitchOf(s: ShortArray): Double {
        var count = 0
        // Counts sign changes, skipping one hop at each end so fades do not add or hide crossings.
        for (i in HOP + 1 until s.size - HOP) if ((s[i - 1] < 0) != (s[i] < 0)) count++
        return count.toDouble() / (s.size - 2 * HOP - 1) / (2.0 * 440 / RATE)
    }

    private fun rms(s: ShortArray): Double {
        // Drops 800 samples (50 ms) at each end before taking the root mean square.
        val part = s.copyOfRange(RATE / 20, s.size - RATE / 20)
        return sqrt(part.sumOf { it.toDouble() * it } / part.size)
    }

    /**
     * Whole seconds from frames: 40000 frames give "00:02", 1 600 000 give "01:40".
     */
    private fun mmss(frames: Int) = "%02d:%02d".format(frames / RATE / 60, frames / RATE % 60)

    /**
     * The value MediaMetadataRetriever returns as METADATA_KEY_DURATION for that URI.
     */
    private fun reportDuration(uri: Uri, millis: Int) =
        ShadowMediaMetadataRetriever.addMetadata(
            DataSource.toDataSource(app, uri), MediaMetadataRetriever.METADATA_KEY_DURATION, millis.toString()
        )

    /** The device's decoder: MediaPlayer knows the length of a WAV file or asset it is given. */
    private fun deviceReadsWavDurations() {
        // A data source given as a file descriptor becomes the key "wav-ms:" plus the WAV's
        // length, read from the given offset.
        DataSource.setFileDescriptorTransform { fd, offset ->
            val stream = FileInputStream(fd).apply { channel.position(offset) }
            "wav-ms:" + wavMillis(stream)
        }
        ShadowMediaPlayer.setMediaInfoProvider { source ->
            val name = ReflectionHelpers.getField<String>(source, "dataSource")
            // substring(7) drops the 7-character "wav-ms:" prefix; any other source is taken as a
            // path, and a missing file yields no media info.
            val millis = if (name.startsWith("wav-ms:")) name.substring(7).toInt()
            else File(Uri.parse(name).path!!).takeIf { it.exists() }?.inputStream()?.use { wavMillis(it) }
            millis?.let { ShadowMediaPlayer.MediaInfo(it, 0) }
        }
    }

    /** Samples of a 44-byte-header mono 16-bit WAV. */
    private fun readWav(file: File): ShortArray {
        val b = ByteBuffer.wrap(file.readBytes()).order(ByteOrder.LITTLE_ENDIAN)
        // Offset 22 of a standard WAV header is the channel count, so anything other than mono
        // fails here.
        assertEquals(1, b.getShort(22).toInt())
        b.position(44)
        // Offset 40 holds the data size in bytes; two bytes per sample.
        return ShortArray(b.getInt(40) / 2) { b.getShort() }
    }

    /**
     * The loudspeaker: keeps what AudioTrack is given, one 20 ms chunk per permit of [gate] (all
     * of them while [free]).
     */
    private class Speaker {
        /**
         * Starts with no permits, so every write blocks until play, playToEnd or save lets it
         * through.
         */
        val gate = Semaphore(0)
        /**
         * Volatile because the test thread sets it while writer threads read it.
         */
        @Volatile var free = false
        /**
         * Every thread that has written audio, so playToEnd and stop can wait for them to end.
         */
        private val writers = mutableSetOf<Thread>()
        private val out = ByteArrayOutputStream()
        private val chunks = AtomicInteger()

        init {
            ShadowAudioTrack.addAudioDataListener { _, data, _ ->
                synchronized(writers) { writers.add(Thread.currentThread()) }
                if (!free) gate.acquire()
                synchronized(out) { out.write(data) }
                chunks.incrementAndGet()
            }
        }

        /**
         * In 16-bit samples, not bytes.
         */
        val size get() = synchronized(out) { out.size() / 2 }

        fun samples(from: Int): ShortArray = synchronized(out) {
            val b = ByteBuffer.wrap(out.toByteArray(), from * 2, out.size() - from * 2).order(ByteOrder.LITTLE_ENDIAN)
            ShortArray(b.remaining() / 2) { b.getShort() }
        }

        /** Lets [chunks] more chunks play, and waits until the last one is written. */
        fun play(count: Int) {
            // The target is taken before releasing, so the wait counts only the chunks allowed
            // here.
            val target = chunks.get() + count
            gate.release(count)
            waitFor { chunks.get() >= target }
        }

        /** Lets the player run to the end of the track, and any earlier worker write its last chunk. */
        fun playToEnd() {
            // Releases one permit only when a writer is actually waiting, until every recorded
            // writer thread has ended.
            while (synchronized(writers) { writers.toList() }.any { it.isAlive }) {
                if (gate.hasQueuedThreads()) gate.release()
                Thread.sleep(1)
            }
            // Leftover permits are dropped so that the next play(count) stays exact.
            gate.drainPermits()
        }

        /** Lets every player that is still on play out its track and end. */
        fun stop() {
            // Sets free and releases a large number of permits, so no writer blocks again, then
            // joins each for up to 10 s.
            free = true
            gate.release(100_000)
            synchronized(writers) { writers.toList() }.forEach { it.join(10_000) }
        }

        private fun waitFor(condition: () -> Boolean) {
            val limit = System.currentTimeMillis() + 20_000
            while (!condition()) {
                // Fails the test after 20 s instead of hanging.
                assertTrue("timed out", System.currentTimeMillis() < limit)
                Thread.sleep(1)
            }
        }
    }

    /** The device's MediaStore: a row for each file, new rows to copy into, and write requests the user allows. */
    class DeviceMediaStore : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor =
            MatrixCursor(arrayOf(MediaStore.MediaColumns._ID)).apply {
                // One row with _ID 1 when the first selection argument names an existing file;
                // otherwise no rows.
                if (args != null && File(args[0]).exists()) addRow(arrayOf(1L))
            }

        override fun call(method: String, arg: String?, extras: Bundle?): Bundle = Bundle().apply {
            // The PendingIntent under "result" is what the rename sends to the user; it launches
            // an empty Intent.
            putParcelable("result", PendingIntent.getActivity(context, 0, Intent(), PendingIntent.FLAG_IMMUTABLE))
        }

        override fun insert(uri: Uri, values: ContentValues?): Uri =
            ContentUris.withAppendedId(uri, (store.list()!!.size + 1L)).also { File(store, it.lastPathSegment!!).createNewFile() }

        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(File(store, uri.lastPathSegment!!), ParcelFileDescriptor.parseMode(mode))

        /**
         * Created on each access, so the store exists before insert lists it.
         */
        private val store get() = File(context!!.filesDir, "media").apply { mkdirs() }
        override fun getType(uri: Uri): String? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    private companion object {
        const val RATE = 16000
        const val AMBIENT_RATE = 8000
        /**
         * 320 samples: 20 ms at 16 kHz, one speaker chunk.
         */
        const val HOP = RATE / 50
        const val PICTURE_BYTES = 64
    }
}
