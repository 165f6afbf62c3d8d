/*
 * Tests FileOpenActivity against MediaLibrary, whose entries are WAV files written into
 * cacheDir/Music and a video file, each added with a duration in milliseconds. Rows read through
 * rows() and row() look like "name | mm:ss - size". The tests cover sorting on each tab, how
 * swipes and taps change the tab, the extras passed to VoiceEffectActivity, and whether the list
 * finishes behind that screen. They also cover rebuilding after recreate, the sample row when
 * there is no media, and the settings dialog shown without storage access.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.ui.open_file

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.gallanex.soundeffects.controller.magiccall.voice.Host
import com.gallanex.soundeffects.controller.magiccall.voice.MediaLibrary
import com.gallanex.soundeffects.controller.magiccall.voice.R
import com.gallanex.soundeffects.controller.magiccall.voice.dialog.OpenSettingDialog
import com.gallanex.soundeffects.controller.magiccall.voice.press
import com.gallanex.soundeffects.controller.magiccall.voice.row
import com.gallanex.soundeffects.controller.magiccall.voice.rows
import com.gallanex.soundeffects.controller.magiccall.voice.shownResource
import com.gallanex.soundeffects.controller.magiccall.voice.swipe
import com.gallanex.soundeffects.controller.magiccall.voice.ui.main.MainActivity
import com.gallanex.soundeffects.controller.magiccall.voice.ui.open_file.audio.AudioFragment
import com.gallanex.soundeffects.controller.magiccall.voice.ui.open_file.video.VideoFragment
import com.gallanex.soundeffects.controller.magiccall.voice.ui.voice_effect.VoiceEffectActivity
import com.gallanex.soundeffects.controller.magiccall.voice.utils.Constants
import com.gallanex.soundeffects.controller.magiccall.voice.writeWav
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Opening a file from the device: Main's Library and the record screen lead here. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class FileOpenActivityTest {
    private val host = Host()
    /**
     * The device's media library that the screen queries. It also keeps every cursor it hands out,
     * which lets the first test check that they are closed.
     */
    private val media = MediaLibrary.install()
    private val music = File(host.app.cacheDir, "Music")
    /**
     * Filled by onFront, which setUp sets, with each activity that comes to the front.
     */
    private val fronts = mutableListOf<Activity>()

    @Before
    fun setUp() {
        // A new process starts with the companions' first values; Robolectric keeps statics between tests.
        FileOpenActivity.canFinish = false
        // Both tabs start with created at 1 and name at 0, and permission starts as not granted.
        FileOpenActivity.liveSortCreateAudio = MutableLiveData(1)
        FileOpenActivity.liveSortNameAudio = MutableLiveData(0)
        FileOpenActivity.liveSortCreateVideo = MutableLiveData(1)
        FileOpenActivity.liveSortNameVideo = MutableLiveData(0)
        FileOpenActivity.isGrantPermission = MutableLiveData(false)
        host.onFront = { fronts.add(it) }
    }

    /**
     * These four permissions let the screen and MainActivity open without the permission dialogs.
     */
    private fun grantAll() = shadowOf(host.app).grantPermissions(
        Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO,
        Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA
    )

    /**
     * Reaching the screen through MainActivity's Library button opens it with no extras. The 1000
     * ms run gives both tabs time to load their lists.
     */
    private fun fromLibrary(): FileOpenActivity {
        host.start(Intent(host.app, MainActivity::class.java))
        host.run(500)
        host.current!!.findViewById<View>(R.id.btn_library)!!.press()
        host.run(1000)
        return host.current as FileOpenActivity
    }

    /**
     * Both pages use the id rcv_audio, so the fragment's class is what picks the list.
     */
    private fun FileOpenActivity.list(page: Class<*>): RecyclerView =
        supportFragmentManager.fragments.first { page.isInstance(it) }.requireView().findViewById(R.id.rcv_audio)!!

    /**
     * Opens the sort popup, taps the key in the latest popup window, and returns that key's icon,
     * whose drawable shows the direction.
     */
    private fun FileOpenActivity.sortBy(item: Int): ImageView {
        findViewById<View>(R.id.imv_sort)!!.performClick()
        val menu = shadowOf(host.app).latestPopupWindow.contentView
        menu.findViewById<View>(item)!!.performClick()
        host.run(300)
        return menu.findViewById(if (item == R.id.ll_created) R.id.iv_created else R.id.iv_file_name)!!
    }

    @After
    fun tearDown() {
        // The user closes every screen, so what they registered (broadcast receivers) goes with them.
        while (host.current != null) host.current!!.finish().also { host.run() }
    }

    @Test
    fun library_listsTheDevicesMusicAndVideos_sortsTheTabShown_andOpensTheEffectScreen() {
        grantAll()
        // The dates make Beta the oldest and alpha the newest, with clip in between.
        val beta = writeWav(File(music, "Beta.wav"), 1).apply { setLastModified(1_600_000_000_000) }
        val alpha = writeWav(File(music, "alpha.wav"), 2).apply { setLastModified(1_700_000_000_000) }
        val clip = File(music, "clip.mp4").apply { writeBytes(ByteArray(5000)); setLastModified(1_650_000_000_000) }
        // Durations are given in milliseconds, so 65_000 shows as 01:05. Sizes are in bytes /
        // 1024, so the 5000-byte clip shows as 4.88KB.
        media.add(beta, 65_000); media.add(alpha, 5_000); media.add(clip, 12_000, video = true)
        val screen = fromLibrary()
        val audio = screen.list(AudioFragment::class.java)
        host.screenshot(File("target/screens/FileOpen-audio.png"))

        // Newest first; then each key down (oldest first, A-Z) and up again, the icon following.
        val aToZ = listOf("alpha.wav | 00:05 - 31.29KB", "Beta.wav | 01:05 - 15.67KB")
        val zToA = aToZ.reversed()
        assertEquals(aToZ, audio.rows())
        assertEquals(R.drawable.ic_menu_down, screen.sortBy(R.id.ll_created).shownResource)
        assertEquals(zToA, audio.rows())
        assertEquals(R.drawable.ic_menu_up, screen.sortBy(R.id.ll_created).shownResource)
        assertEquals(aToZ, audio.rows())
        assertEquals(R.drawable.ic_menu_down, screen.sortBy(R.id.ll_file_name).shownResource)
        // Sorting by name for the first time gives A-Z with the down icon, and a second tap
        // reverses it.
        assertEquals(aToZ, audio.rows())
        assertEquals(R.drawable.ic_menu_up, screen.sortBy(R.id.ll_file_name).shownResource)
        assertEquals(zToA, audio.rows())

        // A swipe selects the video tab as a tap does; sorting then acts on the videos, not the music.
        host.swipe(screen.findViewById(R.id.view_pager)!!, toNext = true)
        // The selected tab's label turns white.
        assertEquals(Color.WHITE, screen.findViewById<TextView>(R.id.tv_video)!!.currentTextColor)
        assertEquals(listOf("clip.mp4 | 00:12 - 4.88KB"), screen.list(VideoFragment::class.java).rows())
        host.screenshot(File("target/screens/FileOpen-video.png"))
        assertEquals(R.drawable.ic_menu_down, screen.sortBy(R.id.ll_file_name).shownResource)
        host.swipe(screen.findViewById(R.id.view_pager)!!, toNext = false)
        assertEquals(Color.WHITE, screen.findViewById<TextView>(R.id.tv_audio)!!.currentTextColor)
        // The name sort done on the video tab left the audio list in its last order.
        assertEquals(zToA, audio.rows())
        // Each query must close its cursor, including the re-queries caused by sorting and tab
        // changes.
        assertTrue("each media query's cursor is closed", media.cursors.all { it.isClosed })

        audio.row("alpha.wav").performClick()
        host.run(500)
        val voice = host.current as VoiceEffectActivity
        // Audio rows pass the file's absolute path as KEY_PATH_VOICE. Video rows pass
        // KEY_PATH_VIDEO along with KEY_OPEN_BY_COLLECTION set to true.
        assertEquals(alpha.absolutePath, voice.intent.getStringExtra(Constants.KEY_PATH_VOICE))
        voice.finish()
        host.run(300)
        // The same list instance comes back in front once the effect screen closes.
        assertTrue("opened from the Library, the list stays", host.current === screen)

        screen.findViewById<View>(R.id.tv_video)!!.performClick()
        host.run(1000)
        screen.list(VideoFragment::class.java).row("clip.mp4").performClick()
        host.run(500)
        val video = host.current as VoiceEffectActivity
        assertEquals(clip.absolutePath, video.intent.getStringExtra(Constants.KEY_PATH_VIDEO))
        assertTrue(video.intent.getBooleanExtra(Constants.KEY_OPEN_BY_COLLECTION, false))
    }

    @Test
    fun fromTheRecordScreen_theListClosesBehindTheEffectScreen() {
        grantAll()
        val voice = writeWav(File(music, "voice.wav"), 1)
        media.add(voice, 3_000)
        // As RecordActivity's "select file" opens it.
        val screen = host.start(Intent(host.app, FileOpenActivity::class.java)
            .putExtra(Constants.KEY_CAN_FINISH, true).putExtra(Constants.OPEN_FROM_RECORD_ACTIVITY, true)) as FileOpenActivity
        host.run(1000)
        screen.list(AudioFragment::class.java).row("voice.wav").performClick()
        host.run(500)
        assertTrue(host.current is VoiceEffectActivity)
        // Opened with these extras, the list finishes as soon as the effect screen starts.
        assertTrue(screen.isFinishing)

        // Then from Main's Library, the list stays behind the effect screen.
        val again = fromLibrary()
        again.list(AudioFragment::class.java).row("voice.wav").performClick()
        host.run(500)
        assertFalse(again.isFinishing)
    }

    @Test
    fun afterARotation_bothTabsListTheirFilesAgain() {
        grantAll()
        media.add(writeWav(File(music, "voice.wav"), 1), 3_000)
        val screen = fromLibrary()
        screen.findViewById<View>(R.id.tv_video)!!.performClick()
        host.run(1000)
        // recreate returns a new instance, as after a rotation. No video was added, so the video
        // tab shows only the sample row.
        val again = host.recreate() as FileOpenActivity
        host.run(1000)
        assertEquals(listOf("sampleVideo.mp4 | 00:29 - 97.66KB"), again.list(VideoFragment::class.java).rows())
        again.findViewById<View>(R.id.tv_audio)!!.performClick()
        host.run(1000)
        // The audio tab of the new instance lists the added file again.
        assertEquals(listOf("voice.wav | 00:03 - 15.67KB"), again.list(AudioFragment::class.java).rows())
    }

    @Test
    fun withNoMedia_theSampleRowShows_andItsTapOnlyToasts() {
        grantAll()
        val screen = fromLibrary()
        val audio = screen.list(AudioFragment::class.java)
        // With nothing in the library, the audio tab shows only the sample row.
        assertEquals(listOf("sampleAudio.wav | 00:29 - 97.66KB"), audio.rows())
        // Cleared so that only activities reaching the front after the tap are counted. An empty
        // list shows that the tap opened nothing.
        fronts.clear()
        audio.row("sampleAudio.wav").performClick()
        host.run(300)
        assertEquals(screen.getString(R.string.str_message_file_example), ShadowToast.getTextOfLatestToast())
        assertTrue(fronts.isEmpty())
    }

    @Test
    fun withoutStorageAccess_theSettingsDialogShows_andClosingItLeaves() {
        // No permission is granted here, so the settings dialog shows as soon as the screen
        // starts.
        val screen = host.start(Intent(host.app, FileOpenActivity::class.java))
        val dialog = ShadowDialog.getLatestDialog() as OpenSettingDialog
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.tv_cancel)!!.performClick()
        host.run(300)
        assertFalse(dialog.isShowing)
        assertTrue(screen.isFinishing)
        // Cancelling the dialog finishes the screen, and no activity is left current.
        assertNull(host.current)
    }
}
