/*
 * Tests the collection screen end to end. Files are written into a cache folder that setUp makes
 * the save path, and are also registered with MediaLibrary and ShadowMediaPlayer so that lengths
 * and sizes are known. Each test opens main, presses the collection button, then acts through the
 * ⋮ options dialog, the sort popup, the tabs and swipes, and reads rows as "name | mm:ss - size"
 * strings. Renames and deletes pass through a system confirmation that answerSystemRequest grants.
 * The companion LiveData is reset before each test and every activity is finished after it,
 * because Robolectric keeps both across tests.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.ui.studio

import android.Manifest
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.gallanex.soundeffects.controller.magiccall.voice.Host
import com.gallanex.soundeffects.controller.magiccall.voice.MediaLibrary
import com.gallanex.soundeffects.controller.magiccall.voice.R
import com.gallanex.soundeffects.controller.magiccall.voice.answerSystemRequest
import com.gallanex.soundeffects.controller.magiccall.voice.data.model.AudioModel
import com.gallanex.soundeffects.controller.magiccall.voice.dialog.DialogDelete
import com.gallanex.soundeffects.controller.magiccall.voice.dialog.DialogDetail
import com.gallanex.soundeffects.controller.magiccall.voice.dialog.DialogRename
import com.gallanex.soundeffects.controller.magiccall.voice.dialog.DialogSetRingtones
import com.gallanex.soundeffects.controller.magiccall.voice.press
import com.gallanex.soundeffects.controller.magiccall.voice.row
import com.gallanex.soundeffects.controller.magiccall.voice.rows
import com.gallanex.soundeffects.controller.magiccall.voice.shownResource
import com.gallanex.soundeffects.controller.magiccall.voice.swipe
import com.gallanex.soundeffects.controller.magiccall.voice.ui.main.MainActivity
import com.gallanex.soundeffects.controller.magiccall.voice.ui.preview.PreviewActivity
import com.gallanex.soundeffects.controller.magiccall.voice.ui.voice_effect.VoiceEffectActivity
import com.gallanex.soundeffects.controller.magiccall.voice.utils.Constants
import com.gallanex.soundeffects.controller.magiccall.voice.utils.custom_view.FileOptionDialog
import com.gallanex.soundeffects.controller.magiccall.voice.writeWav
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

/** My collection: the files saved in Constants.SAVE_PATH, and what the ⋮ menu does with them. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class StudioActivityTest {
    private val host = Host()
    /**
     * Declared before a, b, clip and zoo: Kotlin runs property initializers top to bottom, and
     * save needs host, media, folder and day to be set already.
     */
    private val media = MediaLibrary.install()
    private val folder = File(host.app.cacheDir, "Download/VoiceChanger")
    /**
     * One day in milliseconds, used as the gap between file dates.
     */
    private val day = 86_400_000L

    // Names sort A, b and clip, zoo; dates put A after b and clip after zoo.
    private val a = save("VoiceChanger_A.wav", 7_000, 3 * day)
    private val b = save("VoiceChanger_b.wav", 3_000, 1 * day)
    private val clip = save("VoiceChanger_clip.mp4", 12_000, 4 * day)
    private val zoo = save("VoiceChanger_zoo.mp4", 9_000, 2 * day)
    /**
     * Lengths come from the media info, e.g. 7000 ms shows as 00:07. The 3000-byte videos show
     * 3000 / 1024 = 2.93KB.
     */
    private val rowA = "VoiceChanger_A.wav | 00:07 - 15.67KB"
    private val rowB = "VoiceChanger_b.wav | 00:03 - 15.67KB"
    private val rowClip = "VoiceChanger_clip.mp4 | 00:12 - 2.93KB"
    private val rowZoo = "VoiceChanger_zoo.mp4 | 00:09 - 2.93KB"

    /** A saved file on disk and in the media library; the player reports its length. */
    private fun save(name: String, lengthMs: Int, date: Long): File {
        val file = File(folder, name)
        // Non-wav files get 3000 bytes counting up and wrapping through the byte range; the rename
        // test compares those bytes after the move.
        if (name.endsWith(".wav")) writeWav(file, 1) else file.apply { parentFile!!.mkdirs(); writeBytes(ByteArray(3000) { it.toByte() }) }
        // All files share one base time plus whole days, which orders them b, zoo, A, clip from
        // oldest to newest.
        file.setLastModified(1_600_000_000_000 + date)
        // Keyed by the file's path, so a player opened on the file reports lengthMs as its
        // duration.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(host.app, Uri.parse(file.path)), ShadowMediaPlayer.MediaInfo(lengthMs, 0))
        // The .mp4 extension decides whether the file belongs to the video tab.
        media.add(file, lengthMs.toLong(), video = name.endsWith(".mp4"))
        return file
    }

    @Before
    fun setUp() {
        // A new process starts with the companions' first values; Robolectric keeps statics between tests.
        StudioActivity.liveSortNameAudio = MutableLiveData(1)
        StudioActivity.liveSortCreateAudio = MutableLiveData(0)
        StudioActivity.liveSortNameVideo = MutableLiveData(1)
        StudioActivity.liveSortCreateVideo = MutableLiveData(0)
        StudioActivity.isGrantPermission = MutableLiveData(false)
        StudioActivity.isActionDeleteFile = MutableLiveData(false)
        StudioActivity.isActionRename = MutableLiveData(false)
        // Points the screen at the test folder, so only these four files (plus any added in a
        // test) are listed.
        Constants.SAVE_PATH = folder.absolutePath
        // Read, record and camera access are granted up front; write-settings access is handled
        // separately through app ops in the ringtone test.
        shadowOf(host.app).grantPermissions(
            Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA
        )
    }

    private fun fromMain(): StudioActivity {
        host.start(Intent(host.app, MainActivity::class.java))
        // The clock runs after the start and again after the press so the screen and its lists
        // finish loading.
        host.run(500)
        host.current!!.findViewById<View>(R.id.btn_collection)!!.press()
        host.run(1000)
        return host.current as StudioActivity
    }

    private val StudioActivity.audio: RecyclerView get() = findViewById(R.id.rcv_audio)!!
    private val StudioActivity.video: RecyclerView get() = findViewById(R.id.rcv_video)!!

    private fun StudioActivity.swipeTo(video: Boolean) {
        // The tab label turning white shows that the page change reached the tab header.
        host.swipe(findViewById(R.id.view_pager)!!, toNext = video)
        assertEquals(Color.WHITE, findViewById<TextView>(if (video) R.id.tv_video else R.id.tv_audio)!!.currentTextColor)
    }

    private fun StudioActivity.tapTab(video: Boolean) {
        findViewById<View>(if (video) R.id.tv_video else R.id.tv_audio)!!.performClick()
        host.run(1000)
    }

    private fun StudioActivity.sortBy(item: Int): ImageView {
        findViewById<View>(R.id.imv_sort)!!.performClick()
        // The sort menu is a PopupWindow, so its items are reached through the latest popup.
        val menu = shadowOf(host.app).latestPopupWindow.contentView
        menu.findViewById<View>(item)!!.performClick()
        host.run(300)
        // Returns the arrow of the tapped key so callers can check whether it now points up or
        // down.
        return menu.findViewById(if (item == R.id.ll_created) R.id.iv_created else R.id.iv_file_name)!!
    }

    /** Opens the ⋮ menu of the row [title] and taps [button] in it. */
    private fun RecyclerView.option(title: String, button: Int) {
        row(title).findViewById<View>(R.id.imv_more)!!.performClick()
        host.run(300)
        val options = ShadowDialog.getLatestDialog() as FileOptionDialog
        options.findViewById<View>(button)!!.press()
        host.run(300)
        // Every option closes the options dialog before its action continues.
        assertFalse(options.isShowing)
    }

    private fun RecyclerView.rename(title: String, name: String): DialogRename {
        option(title, R.id.btn_rename)
        // Returned so a test can read the dialog's state afterwards, such as the name it offered.
        val dialog = ShadowDialog.getLatestDialog() as DialogRename
        dialog.findViewById<EditText>(R.id.input)!!.setText(name)
        dialog.findViewById<View>(R.id.tv_set)!!.performClick()
        host.run(300)
        return dialog
    }

    @After
    fun tearDown() {
        // The user closes every screen, so what they registered (broadcast receivers) goes with them.
        while (host.current != null) host.current!!.finish().also { host.run() }
    }

    @Test
    fun collection_listsSavedAudioAndVideo_sortsEachTab_andOpensThePreview() {
        val screen = fromMain()
        host.screenshot(File("target/screens/Studio-audio.png"))
        // The name key is up at first (Z-A); each tap turns the key down (oldest first, A-Z) or up.
        assertEquals(listOf(rowB, rowA), screen.audio.rows())
        assertEquals(R.drawable.ic_menu_down, screen.sortBy(R.id.ll_file_name).shownResource)
        assertEquals(listOf(rowA, rowB), screen.audio.rows())
        // The created key pointing down puts the oldest first: b (1 day) then A (3 days); up
        // reverses that.
        assertEquals(R.drawable.ic_menu_down, screen.sortBy(R.id.ll_created).shownResource)
        assertEquals(listOf(rowB, rowA), screen.audio.rows())
        assertEquals(R.drawable.ic_menu_up, screen.sortBy(R.id.ll_created).shownResource)
        assertEquals(listOf(rowA, rowB), screen.audio.rows())

        screen.audio.row("VoiceChanger_A.wav").performClick()
        host.run(500)
        val preview = host.current as PreviewActivity
        // The preview receives the whole AudioModel as a parcel; its path must be the tapped
        // file's.
        assertEquals(a.absolutePath, preview.intent.getParcelableExtra<AudioModel>(Constants.KEY_PREVIEW_FILE)!!.path)
        preview.finish()
        host.run(300)

        screen.tapTab(video = true)
        host.screenshot(File("target/screens/Studio-video.png"))
        // Initially Z-A: zoo before clip. By date, zoo (2 days) is older than clip (4 days).
        assertEquals(listOf(rowZoo, rowClip), screen.video.rows())
        assertEquals(R.drawable.ic_menu_down, screen.sortBy(R.id.ll_file_name).shownResource)
        assertEquals(listOf(rowClip, rowZoo), screen.video.rows())
        assertEquals(R.drawable.ic_menu_down, screen.sortBy(R.id.ll_created).shownResource)
        assertEquals(listOf(rowZoo, rowClip), screen.video.rows())
        assertEquals(R.drawable.ic_menu_up, screen.sortBy(R.id.ll_created).shownResource)
        assertEquals(listOf(rowClip, rowZoo), screen.video.rows())

        screen.video.row("VoiceChanger_zoo.mp4").performClick()
        host.run(500)
        val video = host.current as PreviewActivity
        assertEquals(zoo.absolutePath, video.intent.getParcelableExtra<AudioModel>(Constants.KEY_PREVIEW_FILE)!!.path)
        assertTrue(video.intent.getBooleanExtra(Constants.KEY_PREVIEW_VIDEO, false))
        video.finish()
        host.run(300)
        screen.tapTab(video = false)
        // Sorting on the video tab left the audio tab in the A-Z order set earlier.
        assertEquals("the audio tab keeps its own order", listOf(rowA, rowB), screen.audio.rows())
    }

    @Test
    fun afterComingBackFromTheEffectScreen_aSortRedrawsTheListOnce() {
        val screen = fromMain()
        for (video in listOf(false, true)) {
            if (video) screen.tapTab(video = true)
            val list = if (video) screen.video else screen.audio
            val title = if (video) "VoiceChanger_zoo.mp4" else "VoiceChanger_b.wav"
            // Opens the effect screen from this row and comes back, twice, before the sort below
            // is counted.
            repeat(2) {
                list.option(title, R.id.btn_voice)
                host.current!!.finish()
                host.run(1000)
            }
            var redraws = 0
            list.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onChanged() { redraws++ }
            })
            // From the initial Z-A, one name tap turns the order to A-Z, and it must notify the
            // adapter exactly once.
            screen.sortBy(R.id.ll_file_name)
            assertEquals("one sort, one redraw", 1, redraws)
            assertEquals(if (video) listOf(rowClip, rowZoo) else listOf(rowA, rowB), list.rows())
        }
    }

    @Test
    fun afterARotation_bothTabsListTheirFilesAgain() {
        val screen = fromMain()
        screen.tapTab(video = true)
        // recreate returns the new instance, whose lists are loaded again from disk.
        val again = host.recreate() as StudioActivity
        host.run(1000)
        assertEquals(listOf(rowZoo, rowClip), again.video.rows())
        again.tapTab(video = false)
        // The audio tab comes back in its default Z-A order.
        assertEquals(listOf(rowB, rowA), again.audio.rows())
    }

    @Test
    fun rename_afterASwipeOrATap_renamesTheFileAndItsRow_andRefusesANameInUse() {
        // An .mp3 in the audio tab, dated between b and A.
        save("VoiceChanger_m.mp3", 5_000, 2 * day)
        val screen = fromMain()
        screen.swipeTo(video = true)
        // The typed "zoo" gets the prefix and extension before the clash check, so it collides
        // with VoiceChanger_zoo.mp4 and nothing is moved.
        val dialog = screen.video.rename("VoiceChanger_clip.mp4", "zoo")
        assertEquals(screen.getString(R.string.this_audio_already_exists), ShadowToast.getTextOfLatestToast())
        assertTrue(clip.exists())

        screen.video.rename("VoiceChanger_clip.mp4", "party")
        // The move waits for the system's approval, so the request is answered yes before checking
        // the disk.
        host.answerSystemRequest(screen, allow = true)
        val party = File(folder, "VoiceChanger_party.mp4")
        assertFalse(clip.exists())
        // The renamed file holds exactly the clip's bytes.
        assertArrayEquals(ByteArray(3000) { it.toByte() }, party.readBytes())
        // The renamed row keeps clip's length and size and sorts Z-A after zoo.
        assertEquals(listOf(rowZoo, "VoiceChanger_party.mp4 | 00:12 - 2.93KB"), screen.video.rows())

        screen.tapTab(video = false)
        screen.audio.rename("VoiceChanger_b.wav", "A")
        assertEquals(screen.getString(R.string.this_audio_already_exists), ShadowToast.getTextOfLatestToast())
        screen.audio.rename("VoiceChanger_b.wav", "c")
        host.answerSystemRequest(screen, allow = true)
        assertFalse(b.exists())
        assertTrue(File(folder, "VoiceChanger_c.wav").exists())
        // Z-A ignoring case: m, c, A.
        assertEquals(listOf("VoiceChanger_m.mp3 | 00:05 - 2.93KB", "VoiceChanger_c.wav | 00:03 - 15.67KB", rowA), screen.audio.rows())
        // A renamed .mp3 is written as .wav, and its row says so.
        screen.audio.rename("VoiceChanger_m.mp3", "d")
        host.answerSystemRequest(screen, allow = true)
        assertTrue(File(folder, "VoiceChanger_d.wav").exists())
        // The .mp3 becomes VoiceChanger_d.wav, and the rows stay Z-A: d, c, A.
        assertEquals(listOf("VoiceChanger_d.wav", "VoiceChanger_c.wav", "VoiceChanger_A.wav"), screen.audio.rows().map { it.substringBefore(" |") })
        // The first rename dialog offered "clip": the title without VoiceChanger_ and .mp4.
        assertEquals("the dialog offers the name without prefix or extension", "clip", dialog.name)
    }

    @Test
    fun delete_afterASwipe_removesTheFileAndItsRow_andAnEmptyTabShowsTheSample() {
        val screen = fromMain()
        screen.swipeTo(video = true)
        screen.video.option("VoiceChanger_clip.mp4", R.id.btn_delete)
        val confirm = ShadowDialog.getLatestDialog() as DialogDelete
        // tv_delete confirms in the delete dialog.
        confirm.findViewById<View>(R.id.tv_delete)!!.performClick()
        host.answerSystemRequest(screen, allow = true)
        assertFalse(clip.exists())
        assertEquals(listOf(rowZoo), screen.video.rows())
        screen.sortBy(R.id.ll_created)
        // The sort works from the current list, not from a copy taken before the delete.
        assertEquals("a deleted file does not come back on sorting", listOf(rowZoo), screen.video.rows())

        screen.swipeTo(video = false)
        for (title in listOf("VoiceChanger_A.wav", "VoiceChanger_b.wav")) {
            screen.audio.option(title, R.id.btn_delete)
            (ShadowDialog.getLatestDialog() as DialogDelete).findViewById<View>(R.id.tv_delete)!!.performClick()
            host.answerSystemRequest(screen, allow = true)
        }
        assertFalse(a.exists() || b.exists())
        // With every audio file gone, the tab shows the bundled sample row, and sorting keeps it
        // as the only row.
        assertEquals(listOf("sampleAudio.wav | 00:29 - 97.66KB"), screen.audio.rows())
        screen.sortBy(R.id.ll_file_name)
        assertEquals(listOf("sampleAudio.wav | 00:29 - 97.66KB"), screen.audio.rows())
        // Deleting on one tab never touched the other tab's files.
        assertTrue(zoo.exists())
    }

    @Test
    fun details_afterASwipe_showTheChosenFile() {
        val screen = fromMain()
        screen.swipeTo(video = true)
        screen.video.option("VoiceChanger_clip.mp4", R.id.btn_detail)
        val details = ShadowDialog.getLatestDialog() as DialogDetail
        assertEquals("VoiceChanger_clip", details.findViewById<TextView>(R.id.tv_name)!!.text)
        assertEquals("00:12", details.findViewById<TextView>(R.id.tv_length)!!.text)
        assertEquals("2.93KB", details.findViewById<TextView>(R.id.tv_size)!!.text)
        // The create time is the file's lastModified, formatted in the default time zone.
        assertEquals(SimpleDateFormat("HH:mm, dd-MM-yyyy").format(Date(clip.lastModified())), details.findViewById<TextView>(R.id.tv_create_time)!!.text)
    }

    @Test
    fun share_sendsTheFileThroughTheAppsProvider_withItsOwnType() {
        val screen = fromMain()
        screen.tapTab(video = true)
        screen.video.option("VoiceChanger_clip.mp4", R.id.btn_share)
        // The last outside intent is the share chooser.
        val chooser = host.external.last()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("video/mp4", send.type)
        val stream = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The stream is a content URI from the app's provider, and reading it through the resolver
        // returns the clip's bytes.
        assertEquals("com.gallanex.soundeffects.controller.magiccall.voice.provider", stream.authority)
        assertArrayEquals(clip.readBytes(), host.app.contentResolver.openInputStream(stream)!!.use { it.readBytes() })
    }

    @Test
    fun ringtone_asksForSystemSettingsAccess_thenSetsTheChosenSound() {
        val appOps = host.app.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        val uid = host.app.applicationInfo.uid
        // With the write-settings app op at its default, the ringtone option opens the system page
        // to grant that access instead of the choice dialog.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, uid, host.app.packageName, AppOpsManager.MODE_DEFAULT)
        val screen = fromMain()
        screen.audio.option("VoiceChanger_A.wav", R.id.btn_ringtone)
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, host.external.last().action)

        // Once the app op is allowed, the same option opens the ringtone choice dialog.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, uid, host.app.packageName, AppOpsManager.MODE_ALLOWED)
        screen.audio.option("VoiceChanger_A.wav", R.id.btn_ringtone)
        val choice = ShadowDialog.getLatestDialog() as DialogSetRingtones
        choice.findViewById<View>(R.id.rb_notification)!!.performClick()
        choice.findViewById<View>(R.id.tv_set)!!.performClick()
        host.run(300)
        // The notification sound setting now points to a media entry titled with the file name and
        // flagged as a notification, and the entry's content equals A's bytes.
        val sound = Uri.parse(Settings.System.getString(host.app.contentResolver, Settings.System.NOTIFICATION_SOUND))
        host.app.contentResolver.query(sound, arrayOf(MediaStore.MediaColumns.TITLE, MediaStore.Audio.AudioColumns.IS_NOTIFICATION), null, null, null)!!.use {
            assertTrue(it.moveToFirst())
            assertEquals("VoiceChanger_A.wav", it.getString(0))
            assertEquals(1, it.getInt(1))
        }
        assertArrayEquals(a.readBytes(), host.app.contentResolver.openInputStream(sound)!!.use { it.readBytes() })
    }

    @Test
    fun changeVoice_opensTheEffectScreenWithTheFile() {
        val screen = fromMain()
        screen.audio.option("VoiceChanger_b.wav", R.id.btn_voice)
        val effect = host.current as VoiceEffectActivity
        // The effect screen receives the file's absolute path as a string extra.
        assertEquals(b.absolutePath, effect.intent.getStringExtra(Constants.KEY_PATH_VOICE))
    }
}
