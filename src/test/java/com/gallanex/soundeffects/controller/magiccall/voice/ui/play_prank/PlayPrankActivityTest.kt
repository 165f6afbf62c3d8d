/*
 * Robolectric tests that walk the prank flow as a user does, from SoundPrankActivity through
 * ResultPrankActivity to PlayPrankActivity. They check what the play screen does to the shadowed
 * MediaPlayer, camera torch, vibrator and audio manager. setUp gives the device one camera and
 * registers two wav assets by their offset in the package, so players built from those assets
 * report a one-second sound. Every created MediaPlayer is collected, and player always reads the
 * newest one. The helpers find rows in lists that are filled off the main thread by scrolling and
 * polling, click them, and send touches to r_preview, each followed by host.run so that posted
 * work settles.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.ui.play_prank

import android.content.Intent
import android.hardware.camera2.CameraManager
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.SystemClock
import android.os.Vibrator
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gallanex.soundeffects.controller.magiccall.voice.Host
import com.gallanex.soundeffects.controller.magiccall.voice.R
import com.gallanex.soundeffects.controller.magiccall.voice.ui.result_prank.ResultPrankActivity
import com.gallanex.soundeffects.controller.magiccall.voice.ui.sound_prank.SoundPrankActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo
import org.robolectric.shadows.ShadowMediaPlayer.State
import org.robolectric.shadows.util.DataSource

/** Prank sounds: category -> sound -> the play screen and its switches, timer, volume and strip. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class PlayPrankActivityTest {
    private val host = Host()
    /**
     * Every MediaPlayer the app creates, in creation order, filled by the create listener set in
     * setUp.
     */
    private val players = mutableListOf<MediaPlayer>()
    /**
     * A getter, so it follows the latest player; last() throws if no player has been made yet.
     */
    private val player get() = shadowOf(players.last())
    private val camera get() = shadowOf(host.app.getSystemService(CameraManager::class.java))

    @Before
    fun setUp() {
        // The device: one camera with a torch, and a decoder that knows each prank asset by its
        // place in the package (an asset's descriptor is the package file at that offset).
        camera.addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics())
        // source() builds the same "apk@offset" string from an asset's start offset, so the media
        // info registered below and the player's data source share one key.
        DataSource.setFileDescriptorTransform { _, offset -> "apk@$offset" }
        for (asset in listOf("fart/fart_1.wav", "burp/burp_2.wav")) {
            // MediaInfo(1000, 0) is a 1000 ms sound with no preparation delay, which is why the
            // loop test runs past 2500 ms.
            ShadowMediaPlayer.addMediaInfo(source("sound_prank/$asset"), MediaInfo(1000, 0))
        }
        // Registered last, so every player the app creates from here on is recorded.
        ShadowMediaPlayer.setCreateListener { player, _ -> players.add(player) }
    }

    @Test
    fun categoryThenSound_holdPlaysThatAssetAndReleaseStopsIt() {
        host.start(Intent(host.app, SoundPrankActivity::class.java))
        // The category list has 20 rows.
        assertEquals(20, list(R.id.rcv_sound).adapter!!.itemCount)
        tapRow(list(R.id.rcv_sound), 1, R.id.cl_item) // Burp
        assertTrue(host.current is ResultPrankActivity)
        // The result list shows Burp's two files by name, in order.
        assertEquals(listOf("burp_1.wav", "burp_2.wav"), (0..1).map { rowText(list(R.id.rcv_sound), it) })
        tapRow(list(R.id.rcv_sound), 1, R.id.cl_item)
        assertTrue(host.current is PlayPrankActivity)

        touch(MotionEvent.ACTION_DOWN)
        // Holding down plays the row that was picked, burp_2, not the first one.
        assertEquals(source("sound_prank/burp/burp_2.wav"), player.dataSource)
        assertEquals(State.STARTED, player.state)
        touch(MotionEvent.ACTION_UP)
        // END rather than a paused state: lifting the finger releases the player.
        assertEquals(State.END, player.state)
    }

    @Test
    fun loop_aTapStartsItAndASecondTapStopsIt() {
        openPlayScreen()
        view<Switch>(R.id.sw_loop).performClick()
        tap()
        assertEquals(State.STARTED, player.state)
        host.run(2500) // past the end of the one-second sound: it starts again
        assertEquals(State.STARTED, player.state)
        // The second tap on the looping sound ends it in the same released state as a lift.
        tap()
        assertEquals(State.END, player.state)
    }

    @Test
    fun timer_playsAfterTheChosenCountdown() {
        openPlayScreen()
        // Row 1 of the time dialog is the 5 s choice, as the label check shows.
        pickTime(1)
        assertEquals("5s", view<TextView>(R.id.tv_pick_time).text.toString())
        // At 4.5 s the countdown has not fired yet; after one more second, at 5.5 s, it has.
        host.run(4500)
        assertNotEquals(State.STARTED, player.state)
        host.run(1000)
        assertEquals(source("sound_prank/fart/fart_1.wav"), player.dataSource)
        assertEquals(State.STARTED, player.state)
    }

    @Test
    fun timer_offCancelsTheEarlierCountdown() {
        openPlayScreen()
        pickTime(2) // 10s
        host.run(2000)
        pickTime(0) // Off
        // Choosing Off puts the hold hint back in the action label.
        assertEquals(host.app.getString(R.string.str_tap_and_hold_here), view<TextView>(R.id.tv_action_tap_and_hold).text.toString())
        // Ten more seconds take the run past the first countdown's 10 s mark, yet nothing starts.
        host.run(10000)
        assertNotEquals(State.STARTED, player.state)
    }

    @Test
    fun flash_blinksTheTorchWhilePlaying() {
        openPlayScreen()
        view<Switch>(R.id.sw_flash).performClick()
        touch(MotionEvent.ACTION_DOWN)
        // Six samples 200 ms apart cover 1.2 s; both torch states must show up, so the torch
        // toggles while the sound plays.
        val torch = (1..6).map { host.run(200); camera.getTorchMode("0") }
        assertEquals(setOf(true, false), torch.toSet())
        touch(MotionEvent.ACTION_UP)
        // After the lift, 600 ms lets any pending blink step finish before the torch must be off.
        host.run(600)
        assertFalse(camera.getTorchMode("0"))
    }

    @Test
    fun ring_vibratesWhilePlaying() {
        openPlayScreen()
        view<Switch>(R.id.sw_ring).performClick()
        touch(MotionEvent.ACTION_DOWN)
        val vibrator = shadowOf(host.app.getSystemService(Vibrator::class.java))
        assertTrue(vibrator.isVibrating)
        // One vibration of 100000 ms is asked for, and the lift cancels it.
        assertEquals(100000L, vibrator.milliseconds)
        touch(MotionEvent.ACTION_UP)
        assertTrue(vibrator.isCancelled)
    }

    @Test
    fun volumeBar_setsTheMusicStreamVolume() {
        openPlayScreen()
        val bar = view<SeekBar>(R.id.seekbar)
        val now = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // A down and an up at x = bar.width, the bar's right end, drag the bar to its maximum.
            bar.dispatchTouchEvent(MotionEvent.obtain(now, now, action, bar.width.toFloat(), 5f, 0))
        }
        val audio = host.current!!.getSystemService(AudioManager::class.java)!!
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        assertEquals("100", view<TextView>(R.id.tv_volume_count).text.toString())
    }

    @Test
    fun categoryStrip_switchesTheSoundThroughTheSoundList() {
        // Kept so that the later check can confirm the same play screen comes back.
        val play = openPlayScreen()
        tapRow(list(R.id.rcv_sound_prank), 1, R.id.imv_category) // Burp
        assertTrue(host.current is ResultPrankActivity)
        tapRow(list(R.id.rcv_sound), 1, R.id.cl_item)
        // Picking a sound from the strip returns to the existing play screen instead of opening a
        // new one.
        assertSame(play, host.current)
        touch(MotionEvent.ACTION_DOWN)
        assertEquals(source("sound_prank/burp/burp_2.wav"), player.dataSource)
    }

    /** Fart, its first sound: the way a user reaches the play screen. */
    private fun openPlayScreen(): PlayPrankActivity {
        host.start(Intent(host.app, SoundPrankActivity::class.java))
        // list() reads from host.current, so the first tap hits the category list and the second
        // hits the result list now in front.
        tapRow(list(R.id.rcv_sound), 0, R.id.cl_item)
        tapRow(list(R.id.rcv_sound), 0, R.id.cl_item)
        return host.current as PlayPrankActivity
    }

    private fun <T : View> view(id: Int) = host.current!!.requireViewById<T>(id)

    private fun pickTime(position: Int) {
        view<View>(R.id.tv_pick_time).performClick()
        // 100 ms lets the dialog show before the latest dialog is read.
        host.run(100)
        tapRow(ShadowDialog.getLatestDialog().requireViewById(R.id.rcv_time), position, R.id.cl_item)
    }

    private fun rowText(list: RecyclerView, position: Int) =
        row(list, position).requireViewById<TextView>(R.id.tv_number).text.toString()

    /** A finger put down, moved a little and lifted. */
    private fun tap() {
        touch(MotionEvent.ACTION_DOWN)
        // x moves from 10 to 12, a slip small enough that the gesture still counts as a tap.
        touch(MotionEvent.ACTION_MOVE, 12f)
        touch(MotionEvent.ACTION_UP, 12f)
    }

    private fun source(asset: String) =
        host.app.assets.openFd(asset).use { DataSource.toDataSource("apk@${it.startOffset}") }

    private fun list(id: Int) = host.current!!.requireViewById<RecyclerView>(id)

    /** The row at [position], once the list (filled off the main thread) shows it. */
    private fun row(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        // Waits up to 100 × 50 ms, 5 s in all; if the row never appears, the !! below throws.
        repeat(100) { if (list.findViewHolderForAdapterPosition(position) == null) host.run(50) }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun tapRow(list: RecyclerView, position: Int, id: Int) {
        // The row's root is clicked when it carries the id itself, otherwise the child view with
        // that id.
        row(list, position).let { if (it.id == id) it else it.requireViewById<View>(id) }.performClick()
        // 300 ms lets the click's navigation or dialog take effect before the next step.
        host.run(300)
    }

    private fun touch(action: Int, x: Float = 10f) {
        val now = SystemClock.uptimeMillis()
        // Down time and event time are the same, and y stays at 10.
        view<View>(R.id.r_preview).dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, 10f, 0))
        // Running the host lets the touch's posted work take effect before the caller checks
        // state.
        host.run()
    }
}
