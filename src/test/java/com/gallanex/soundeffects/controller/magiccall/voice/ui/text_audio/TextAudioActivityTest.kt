/*
 * Tests the text-to-speech screen, started directly with English stored as the chosen language,
 * using Robolectric's ShadowTextToSpeech. The tests cover the 200-character counter, synthesis to
 * a wav that opens the effect screen, empty and blank input, switching to French, and a synthesis
 * failure set through host.synthesis. click runs the clock 100 ms after each tap so posted work
 * finishes. toast reads the text from the toast's custom layout.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.ui.text_audio

import android.Manifest
import android.content.Intent
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gallanex.soundeffects.controller.magiccall.voice.Host
import com.gallanex.soundeffects.controller.magiccall.voice.R
import com.gallanex.soundeffects.controller.magiccall.voice.data.model.language.DataLanguage
import com.gallanex.soundeffects.controller.magiccall.voice.share_pref.VCSharePrefImpl
import com.gallanex.soundeffects.controller.magiccall.voice.ui.voice_effect.VoiceEffectActivity
import com.gallanex.soundeffects.controller.magiccall.voice.utils.Constants
import com.gallanex.soundeffects.controller.magiccall.voice.utils.FileUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class TextAudioActivityTest {
    private val host = Host()
    /**
     * A getter, so it always reads the most recently created engine instance.
     */
    private val engine get() = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())

    @Before
    fun setUp() {
        shadowOf(host.app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        // English, as the language screen leaves it at first start.
        VCSharePrefImpl(host.app).currentLanguage = DataLanguage.getListLanguage(host.app).first { it.locale.language == "en" }
        host.start(Intent(host.app, TextAudioActivity::class.java))
    }

    @Test
    fun typedText_continue_opensVoiceEffectsWithTheSynthesizedWav() {
        view<EditText>(R.id.edt_content).setText("a".repeat(250))
        // 250 characters are cut to 200, and the counter shows 200/200.
        assertEquals("200/200", view<TextView>(R.id.tv_length).text.toString())
        view<EditText>(R.id.edt_content).setText("Hello there")
        assertEquals("11/200", view<TextView>(R.id.tv_length).text.toString())
        click(R.id.btn_continue)
        // Polls up to 100 × 50 ms = 5 s of clock time, since the synthesis and the screen change
        // finish after the click.
        repeat(100) { if (host.current !is VoiceEffectActivity) host.run(50) }
        val wav = engine.lastSynthesizeToFile
        assertEquals("Hello there", engine.lastSynthesizeToFileText)
        // The wav goes to the app's directory as voice_ followed by digits.
        assertEquals(FileUtils.getDirectoryPath(host.app), wav.parent)
        assertTrue(wav.name, wav.name.matches(Regex("voice_\\d+\\.wav")))
        val effects = host.current as VoiceEffectActivity
        assertEquals(wav.path, effects.intent.getStringExtra(Constants.KEY_PATH_VOICE))
        // The effect screen is told that it was opened from TextAudioActivity.
        assertEquals("TextAudioActivity", effects.intent.getStringExtra(Constants.KEY_SCREEN_INTO_VOICE_EFFECTS))
    }

    @Test
    fun emptyField_continueAndPlayShowTheMessageAndOpenNothing() {
        val screen = host.current
        click(R.id.btn_continue)
        assertEquals(host.app.getString(R.string.please_enter_text), toast())
        assertTrue(view<View>(R.id.btn_continue).isEnabled)
        click(R.id.imv_play_text)
        assertEquals(host.app.getString(R.string.str_content_null), toast())
        assertSame(screen, host.current)
        // Neither the synthesis nor speech started for the empty field.
        assertNull(engine.lastSynthesizeToFile)
        assertNull(engine.lastSpokenText)
        // Spaces alone count as empty: the message, no loading dialog left open, Continue usable.
        view<EditText>(R.id.edt_content).setText("   ")
        click(R.id.btn_continue)
        assertEquals(host.app.getString(R.string.please_enter_text), toast())
        // The safe call also passes when no dialog was ever shown.
        assertFalse(ShadowDialog.getLatestDialog()?.isShowing == true)
        assertTrue(view<View>(R.id.btn_continue).isEnabled)
        // The first Play after the message speaks.
        view<EditText>(R.id.edt_content).setText("Salut")
        click(R.id.imv_play_text)
        assertEquals("Salut", engine.lastSpokenText)
    }

    @Test
    fun chosenLanguage_showsAndPlaySpeaksInIt() {
        click(R.id.ll_change_language)
        val languages = ShadowDialog.getLatestDialog().requireViewById<RecyclerView>(R.id.rcv_language)
        languages.findViewHolderForAdapterPosition(1)!!.itemView.performClick() // French
        // Runs the clock so the picker closes and the language label updates.
        host.run(300)
        assertEquals(host.app.getString(R.string.french), view<TextView>(R.id.tv_language).text.toString())
        view<EditText>(R.id.edt_content).setText("Bonjour")
        click(R.id.imv_play_text)
        // Locale("fr") carries no country, so the engine must be set to the language alone.
        assertEquals(Locale("fr"), engine.currentLanguage)
        assertEquals("Bonjour", engine.lastSpokenText)
    }

    @Test
    fun synthesisError_showsTheMessageAndLeavesContinueUsable() {
        view<EditText>(R.id.edt_content).setText("Hello there")
        host.synthesis = TextToSpeech.ERROR_SYNTHESIS
        click(R.id.btn_continue)
        // Polls until any toast appears, for up to 5 s of clock time.
        repeat(100) { if (ShadowToast.getLatestToast() == null) host.run(50) }
        assertEquals(host.app.getString(R.string.str_speaking_error_message), toast())
        assertTrue(view<View>(R.id.btn_continue).isEnabled)
        // The screen stays in front, with no move to the effect screen.
        assertTrue(host.current is TextAudioActivity)
    }

    private fun <T : View> view(id: Int) = host.current!!.requireViewById<T>(id)

    private fun click(id: Int) {
        view<View>(id).performClick()
        host.run(100)
    }

    private fun toast() =
        ShadowToast.getLatestToast().view!!.requireViewById<TextView>(R.id.tv_toast).text.toString()
}
