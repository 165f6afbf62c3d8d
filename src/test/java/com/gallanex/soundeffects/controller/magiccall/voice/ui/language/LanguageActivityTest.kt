/*
 * Launches the app, runs it 3.5 s until the language list is in front, and picks row 1. It then
 * reads every row's name, scrolling each one into view, and checks that the rows are the
 * DataLanguage list in order. After confirming, the tutorial screen must show its text in French,
 * and the saved language must be fr.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.ui.language

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gallanex.soundeffects.controller.magiccall.voice.Host
import com.gallanex.soundeffects.controller.magiccall.voice.R
import com.gallanex.soundeffects.controller.magiccall.voice.data.model.language.DataLanguage
import com.gallanex.soundeffects.controller.magiccall.voice.share_pref.VCSharePrefImpl
import com.gallanex.soundeffects.controller.magiccall.voice.ui.tutorial.TutorialActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class LanguageActivityTest {
    @Test
    fun theChosenLanguageIsSavedAndTheNextScreenUsesIt() {
        val host = Host()
        host.launch()
        host.run(3500)
        host.taps("rcv_language[1]")
        val rows = host.current!!.findViewById<RecyclerView>(R.id.rcv_language)!!
        val names = (0 until rows.adapter!!.itemCount).map {
            // RecyclerView only binds rows near the screen, so each row is scrolled to and given
            // 100 ms before its holder is read.
            rows.scrollToPosition(it)
            host.run(100)
            rows.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tvName)!!.text
        }
        assertEquals(DataLanguage.getListLanguage(host.app).map { it.name }, names)
        host.taps("imv_selected")

        assertTrue(host.current is TutorialActivity)
        // This is the tv_next label in the chosen language, which shows that the new screen loaded
        // its resources in that locale.
        assertEquals("Suivant", host.current!!.findViewById<TextView>(R.id.tv_next)!!.text)
        assertEquals(Locale("fr"), VCSharePrefImpl(host.app).currentLanguage!!.locale)
    }
}
