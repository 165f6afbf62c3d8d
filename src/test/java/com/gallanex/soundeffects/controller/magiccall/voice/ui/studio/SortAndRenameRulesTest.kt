/*
 * Checks the collection adapter's sorting and the rename dialog's validation directly on a bare
 * AppCompatActivity, without the studio screen. model builds an AudioModel whose path comes from
 * the name, with a fixed length, the given date and an optional example flag.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.ui.studio

import androidx.appcompat.app.AppCompatActivity
import android.view.View
import android.widget.EditText
import com.gallanex.soundeffects.controller.magiccall.voice.R
import com.gallanex.soundeffects.controller.magiccall.voice.data.model.AudioModel
import com.gallanex.soundeffects.controller.magiccall.voice.dialog.DialogRename
import com.gallanex.soundeffects.controller.magiccall.voice.ui.studio.audio.adapter.ItemAudioStudioAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** The rules the collection's sorting and renaming rest on. */
@RunWith(RobolectricTestRunner::class)
class SortAndRenameRulesTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private fun model(name: String, date: Long, example: Boolean = false) =
        AudioModel("/saved/$name.wav", name, "00:01", date, "1", "wav", example)

    @Test
    fun namesSortWithoutRegardToCase_andAnEmptyListLeavesTheRowsShown() {
        val adapter = ItemAudioStudioAdapter(activity)
        val sample = model("sampleAudio", 0, example = true)
        adapter.setData(listOf(sample))
        // Sorting an empty list keeps the rows that are shown; the example row survives instead of
        // the list going blank.
        adapter.sortOldestByFileName(mutableListOf())
        assertEquals(listOf(sample), adapter.listData)

        val list = mutableListOf(model("b", 1), model("C", 3), model("a", 2))
        adapter.sortOldestByFileName(list)
        // Case is ignored, so C comes after b; a plain code-point order would put the uppercase C
        // first.
        assertEquals(listOf("a", "b", "C"), adapter.listData.map { it.fileName })
        adapter.sortLatestByFileName(list)
        assertEquals(listOf("C", "b", "a"), adapter.listData.map { it.fileName })
        adapter.sortOldest(list)
        // sortOldest orders by date ascending: b (1), a (2), C (3).
        assertEquals(listOf("b", "a", "C"), adapter.listData.map { it.fileName })
    }

    @Test
    fun renameRefusesAnEmptyOrUnsafeName_andKeepsTheDialogOpen() {
        val chosen = mutableListOf<String>()
        val dialog = DialogRename(activity, true, "clip") { name, _ -> chosen.add(name) }
        dialog.show()
        val input = dialog.findViewById<EditText>(R.id.input)!!
        assertEquals("clip", input.text.toString())
        // Blank text and text with a slash each show their own message and leave the dialog open.
        for ((text, message) in listOf("  " to R.string.please_enter_text, "a/b" to R.string.there_is_a_special_character)) {
            input.setText(text)
            dialog.findViewById<View>(R.id.tv_set)!!.performClick()
            // Idles the main looper so a toast posted by the click is shown before it is read.
            ShadowLooper.idleMainLooper()
            assertEquals(activity.getString(message), ShadowToast.getTextOfLatestToast())
            assertTrue(dialog.isShowing)
        }
        // Surrounding spaces are trimmed, so the callback receives "party".
        input.setText(" party ")
        dialog.findViewById<View>(R.id.tv_set)!!.performClick()
        assertEquals(listOf("party"), chosen)
        assertFalse(dialog.isShowing)
    }
}
