/*
 * Tests VoiceChangerModule on a 440 Hz sine that is written as a WAV file into the cache dir and
 * loaded through setPath and createDBMedia. The playback tests catch what reaches AudioTrack
 * through a ShadowAudioTrack listener. The save tests read back the WAV the module writes. Length,
 * zero-crossing rate and RMS of the output are compared with factors of 2^(value/100) taken from
 * each effect's pitch, rate and amplify. waitFor keeps idling the main looper while it polls, so
 * work posted there runs while the test waits.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.library

import android.app.Application
import android.media.AudioTrack
import android.os.Looper
import com.gallanex.soundeffects.controller.magiccall.voice.library.basseffect.IDBMediaListener
import com.gallanex.soundeffects.controller.magiccall.voice.ui.base.BaseCallback
import com.gallanex.soundeffects.controller.magiccall.voice.utils.Constants
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAudioTrack
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VoiceChangerModuleTest {
    private val context: Application = RuntimeEnvironment.getApplication()
    /**
     * Each element is an effect object, and these tests read its pitch, rate and amplify integers.
     */
    private val effects = JSONArray(Constants.getEffects(context))

    @After
    fun tearDown() {
        // Clears the audio data listeners added in a test, so they don't catch or block the writes
        // of the next test.
        ShadowAudioTrack.resetTest()
    }

    @Test
    fun playEffect_writesTheVoiceToAudioTrackAtTheEffectsPitch() {
        // Chooses an effect whose pitch is not zero, so the pitch assertion measures a real
        // change.
        val index = (0 until effects.length()).first { effects.getJSONObject(it).getInt("pitch") != 0 }
        val effect = effects.getJSONObject(index)
        val source = sine(RATE * 2)
        val written = ByteArrayOutputStream()
        // The listener runs on the thread that writes to AudioTrack, so it locks written against
        // the later read on the test thread.
        ShadowAudioTrack.addAudioDataListener { _, data, _ -> synchronized(written) { written.write(data) } }
        val vcm = module(writeWav("voice.wav", source, RATE, 1))
        val ended = CountDownLatch(1)
        vcm.dbMedia.setOnDBMediaListener(IDBMediaListener { ended.countDown() })

        vcm.playEffect(index)
        waitFor { ended.count == 0L }

        val played = synchronized(written) { toShorts(written.toByteArray()) }
        assertEquals(index, vcm.playingIndex)
        // The expected number of samples is the source size divided by the rate factor. For
        // example, a rate of 100 gives factor 2, and 32000 samples become 16000, within 1600 (5%
        // of the source).
        assertEquals(source.size / factor(effect, "rate"), played.size.toDouble(), source.size * 0.05)
        // The pitch is measured as a ratio of crossing rates: at factor 2, the 440 Hz tone becomes
        // 880 Hz and changes sign twice as often per sample.
        assertEquals(factor(effect, "pitch"), crossings(played) / crossings(source), 0.04)
        assertEquals(vcm.dbMedia.duration, vcm.dbMedia.currentPosition)
    }

    @Test
    fun saveEffect_writesTheWholeVoiceThroughTheEffectAsWav() {
        // All three values must be non-zero, so that each of the three assertions checks a change.
        val index = (0 until effects.length()).first { i ->
            listOf("pitch", "rate", "amplify").all { effects.getJSONObject(i).getInt(it) != 0 }
        }
        val effect = effects.getJSONObject(index)
        val source = sine(RATE * 2)
        val vcm = module(writeWav("voice.wav", source, RATE, 1))
        vcm.createOutputCacheDir()

        val saved = save(vcm, index, "saved")

        val (rate, out) = readWav(File(context.cacheDir, "saved.wav"))
        assertTrue(saved)
        assertEquals(RATE, rate)
        assertEquals(source.size / factor(effect, "rate"), out.size.toDouble(), source.size * 0.05)
        assertEquals(factor(effect, "pitch"), crossings(out) / crossings(source), 0.04)
        // The amplify factor shows up as the ratio of output RMS to source RMS.
        assertEquals(factor(effect, "amplify"), rms(out) / rms(source), 0.06)
    }

    @Test
    fun wavHeader_isParsedAndChannelsMixedDown() {
        // Stereo at 22050 Hz, 1.6 s, with an extra chunk before the data and an 18-byte fmt chunk.
        val rate = 22050
        // 22050 × 16 / 10 = 35280 frames. The sine is generated at this rate, so it is still 440
        // Hz.
        val mono = sine(rate * 16 / 10, rate)
        // Left and right hold the same sample, so the voice mixed down to mono should match mono.
        val stereo = ShortArray(mono.size * 2) { mono[it / 2] }
        val vcm = module(writeWav("stereo.wav", stereo, rate, 2, extraChunk = true))
        vcm.createOutputCacheDir()

        // The duration is counted in whole seconds here, and 1.6 s gives 2.
        assertEquals(2, vcm.dbMedia.duration)
        assertTrue(save(vcm, 0, "copy"))
        val (outRate, out) = readWav(File(context.cacheDir, "copy.wav"))
        assertEquals(rate, outRate)
        // The normal effect gives the voice back as it was, after the first grain's fade-in.
        val skip = rate / 50
        // A difference of 1 allows for rounding in the mixdown and the effect.
        val diff = (skip until mono.size).maxOf { abs(out[it] - mono[it]) }
        assertTrue("largest difference $diff", diff <= 1)
    }

    @Test
    fun seekTo_isClampedToTheTrack() {
        val vcm = module(writeWav("voice.wav", sine(RATE * 3), RATE, 1))
        val player = vcm.dbMedia

        // A negative seek is clamped to 0, and a seek past the end is clamped to the duration.
        player.seekTo(-1)
        assertEquals(0, player.currentPosition)
        player.seekTo(1)
        assertEquals(1, player.currentPosition)
        player.seekTo(player.duration + 1)
        assertEquals(player.duration, player.currentPosition)
        // When the file is missing, there is no track, and the position reads -1.
        assertEquals(-1, module(File(context.cacheDir, "missing.wav").path).dbMedia.currentPosition)
    }

    @Test
    fun endOfTrack_positionIsTheDurationAndStartAudioBeginsAgain() {
        val vcm = module(writeWav("voice.wav", sine(RATE * 2), RATE, 1))
        val player = vcm.dbMedia
        val ended = CountDownLatch(1)
        player.setOnDBMediaListener(IDBMediaListener { ended.countDown() })
        vcm.playVoice()
        waitFor { ended.count == 0L }
        assertEquals(player.duration, player.currentPosition)

        // Hold the worker in its first write of the new run and look at the position there.
        val firstWrite = CountDownLatch(1)
        val release = CountDownLatch(1)
        // The listener blocks the writing thread inside its first write until release counts down,
        // so the position read in between belongs to the start of the new run.
        ShadowAudioTrack.addAudioDataListener { _: AudioTrack, _: ByteArray, _ ->
            firstWrite.countDown()
            release.await(5, TimeUnit.SECONDS)
        }
        player.startAudio()
        assertTrue(firstWrite.await(5, TimeUnit.SECONDS))
        val position = player.currentPosition
        release.countDown()
        // Releasing first lets the blocked write return, and then the pause stops the new run.
        player.pauseAudio()
        assertEquals(0, position)
    }

    /**
     * The effects are inserted in array order, so an index into effects is also the index passed
     * to playEffect and saveEffect.
     */
    private fun module(path: String) = VoiceChangerModule(context).apply {
        setPath(path)
        createDBMedia()
        for (i in 0 until effects.length()) insertEffect(effects.getJSONObject(i).toString())
    }

    /**
     * result stays null until saveEffect calls one of the callback methods, which waitFor waits
     * for.
     */
    private fun save(vcm: VoiceChangerModule, pos: Int, name: String): Boolean {
        var result: Boolean? = null
        vcm.saveEffect(pos, name, object : BaseCallback {
            override fun onSuccess() { result = true }
            override fun onError() { result = false }
        })
        waitFor { result != null }
        return result!!
    }

    private fun waitFor(condition: () -> Boolean) {
        // Gives up after 20 s. The final assertion then fails with "timed out" unless the
        // condition has become true.
        val limit = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < limit) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        assertTrue("timed out", condition())
    }

    /**
     * For example, 100 gives 2.0, -100 gives 0.5 and 0 gives 1.0.
     */
    private fun factor(effect: JSONObject, key: String) = 2.0.pow(effect.getInt(key) / 100.0)

    /**
     * A 440 Hz tone at 30% of full scale, which is an amplitude of about 9830.
     */
    private fun sine(frames: Int, rate: Int = RATE) =
        ShortArray(frames) { (0.3 * 32767 * sin(2 * PI * 440 * it / rate)).toInt().toShort() }

    /** Sign changes per sample, away from the first and last 50 ms. */
    private fun crossings(s: ShortArray): Double {
        // Leaves out RATE / 20 = 800 samples at each end. For a 440 Hz tone at 16000 Hz, the
        // result is about 880 / 16000 ≈ 0.055.
        val from = RATE / 20
        val to = s.size - RATE / 20
        var count = 0
        for (i in from + 1 until to) if ((s[i - 1] < 0) != (s[i] < 0)) count++
        return count.toDouble() / (to - from)
    }

    private fun rms(s: ShortArray): Double {
        // Trims the same 800 samples from each end as crossings does.
        val part = s.copyOfRange(RATE / 20, s.size - RATE / 20)
        return sqrt(part.sumOf { it.toDouble() * it } / part.size)
    }

    private fun toShorts(bytes: ByteArray): ShortArray {
        // WAV data and the bytes written to AudioTrack are 16-bit little-endian PCM.
        val buffer = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer()
        return ShortArray(buffer.remaining()).also { buffer.get(it) }
    }

    private fun writeWav(name: String, pcm: ShortArray, rate: Int, channels: Int, extraChunk: Boolean = false): String {
        // An 18-byte fmt chunk carries an extra 2-byte size field, written below. extra is the
        // 8-byte header of the LIST chunk plus its 4-byte body.
        val fmtSize = if (extraChunk) 18 else 16
        val extra = if (extraChunk) 8 + 4 else 0
        // The size is 12 for RIFF/WAVE, 8 for the fmt header, the fmt body, the extra chunk, 8 for
        // the data header, and 2 bytes per sample.
        val b = ByteBuffer.allocate(12 + 8 + fmtSize + extra + 8 + pcm.size * 2).order(ByteOrder.LITTLE_ENDIAN)
        // The RIFF size field counts every byte after the first 8.
        b.put("RIFF".toByteArray()).putInt(b.capacity() - 8).put("WAVE".toByteArray())
        // Format 1 is PCM, followed by channels, rate, byte rate (rate × channels × 2), block
        // align and 16 bits per sample.
        b.put("fmt ".toByteArray()).putInt(fmtSize).putShort(1).putShort(channels.toShort()).putInt(rate)
            .putInt(rate * channels * 2).putShort((channels * 2).toShort()).putShort(16)
        if (extraChunk) {
            b.putShort(0)
            // This chunk sits between fmt and data, so the module's parser has to skip unknown
            // chunks to find the samples.
            b.put("LIST".toByteArray()).putInt(4).put("INFO".toByteArray())
        }
        // The size is in bytes. For stereo, pcm already interleaves left and right.
        b.put("data".toByteArray()).putInt(pcm.size * 2)
        pcm.forEach { b.putShort(it) }
        val file = File(context.cacheDir, name)
        file.writeBytes(b.array())
        return file.path
    }

    /** Sample rate and samples of a 44-byte-header mono WAV. */
    private fun readWav(file: File): Pair<Int, ShortArray> {
        val b = ByteBuffer.wrap(file.readBytes()).order(ByteOrder.LITTLE_ENDIAN)
        assertEquals("RIFF", String(file.readBytes(), 0, 4))
        // Fixed offsets: 22 holds channels (must be 1), 34 holds bits per sample (16), 24 holds
        // the sample rate, and 40 holds the data size, with samples starting at 44.
        assertEquals(1, b.getShort(22).toInt())
        assertEquals(16, b.getShort(34).toInt())
        b.position(44)
        return b.getInt(24) to ShortArray(b.getInt(40) / 2) { b.getShort() }
    }

    private companion object {
        const val RATE = 16000
    }
}
