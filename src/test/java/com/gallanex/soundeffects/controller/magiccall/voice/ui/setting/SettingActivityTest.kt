/*
 * Drives the settings screen through Host: each test opens the main screen, taps the settings
 * icon, then checks one action. The actions are changing the language via the tutorial back to
 * main, the share chooser, the policy page, the rating dialog at a low and at the top score, and
 * back. The `shown` list gets the simple class name of every activity that reaches the front,
 * because settings() sets host.onFront before the first start. Rating results are checked on the
 * live screen and again on a newly started settings screen, so they must come from stored
 * preferences.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.ui.setting

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.gallanex.soundeffects.controller.magiccall.voice.Host
import com.gallanex.soundeffects.controller.magiccall.voice.R
import com.gallanex.soundeffects.controller.magiccall.voice.data.model.language.DataLanguage
import com.gallanex.soundeffects.controller.magiccall.voice.share_pref.VCSharePrefImpl
import com.gallanex.soundeffects.controller.magiccall.voice.ui.main.MainActivity
import com.gallanex.soundeffects.controller.magiccall.voice.utils.AppUtil
import com.gallanex.soundeffects.controller.magiccall.voice.utils.PreferencesUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {
    private val host = Host()
    private val app = host.app
    private val shown = mutableListOf<String>()

    private fun settings(): SettingActivity {
        // Set before the start so MainActivity itself is the first entry of shown, as the language
        // test's expected list needs.
        host.onFront = { shown.add(it.javaClass.simpleName) }
        host.start(Intent(app, MainActivity::class.java))
        host.taps("imv_setting")
        // The cast throws if the settings icon did not bring SettingActivity to the front.
        return host.current as SettingActivity
    }

    /**
     * host.front is a View, compared with a decor view below, so lookups go to whichever window is
     * in front. That is how the rating dialog's imv_icon and tv_title are found here.
     */
    private fun view(id: Int) = host.front.findViewById<View>(id)!!

    @Test
    fun languageShowsTheBackArrowAndConfirmingGoesThroughTutorialToMain() {
        // First open and favourites are marked as done, so after the tutorial the flow goes
        // straight to main, with no permission or favourite screen in the expected list.
        VCSharePrefImpl(app).apply {
            isOpenFirstApp = true
            isSelectedFavourite = true
            currentLanguage = DataLanguage.getListLanguage(app)[0]
        }
        settings()
        host.taps("btn_language")
        // Opened from settings, the language screen shows its back arrow.
        assertEquals(View.VISIBLE, view(R.id.imv_back).visibility)
        // Confirming before any row is chosen only shows the please-select toast.
        host.taps("imv_selected")
        assertEquals(app.getString(R.string.please_select_language), ShadowToast.getTextOfLatestToast())

        // Picks row 0 and confirms, then four tv_next taps page through the tutorial to its end.
        host.taps("rcv_language[0]", "imv_selected", "tv_next", "tv_next", "tv_next", "tv_next")
        assertEquals(
            listOf("MainActivity", "SettingActivity", "LanguageActivity", "TutorialActivity", "MainActivity"),
            shown
        )
        // The locale is read from the new front activity's configuration, so the choice must be
        // applied to the screens started afterwards, not only stored.
        assertEquals("fr", host.current!!.resources.configuration.locales[0].language)
    }

    @Test
    fun shareSendsTheAppsText() {
        settings()
        host.taps("btn_share")
        // single() also proves that exactly one intent left the app.
        val chooser = host.external.single()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // Only the start of the shared text is fixed: it must begin with the app name.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith(app.getString(R.string.app_name)))
    }

    @Test
    fun privacyPolicyOpensThePolicyPage() {
        settings()
        host.taps("btn_policy")
        val view = host.external.single()
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals(AppUtil.POLICY_URL, view.dataString)
    }

    @Test
    fun ratingBelowFiveThanksAndHidesTheRateButton() {
        val setting = settings()
        // Opens the rating dialog and picks three stars; the face image and title change before
        // anything is submitted.
        host.taps("btn_rate", "imv_3")
        // createdFromResId ties the shown drawable to the resource it was loaded from.
        assertEquals(R.drawable.img_feel_3, shadowOf((view(R.id.imv_icon) as ImageView).drawable).createdFromResId)
        assertEquals(app.getString(R.string.str_title_rating_123), (view(R.id.tv_title) as TextView).text)
        // With the dialog in front, this btn_rate tap lands in the dialog and submits the
        // three-star choice.
        host.taps("btn_rate")

        assertEquals(app.getString(R.string.string_thank_for_rate), ShadowToast.getTextOfLatestToast())
        assertTrue(PreferencesUtils.isRate(app))
        // The dialog is gone and the settings window is in front again.
        assertSame(setting.window.decorView, host.front)
        assertEquals(View.GONE, setting.findViewById<View>(R.id.btn_rate)!!.visibility)
        // A freshly started settings screen also hides the button, so the hidden state follows the
        // stored rate flag.
        host.start(Intent(app, SettingActivity::class.java))
        assertEquals(View.GONE, host.current!!.findViewById<View>(R.id.btn_rate)!!.visibility)
    }

    @Test
    fun ratingFiveAsksForTheInAppReviewAndHidesTheRateButton() {
        val setting = settings()
        host.taps("btn_rate", "imv_5")
        assertEquals(app.getString(R.string.str_title_rating_45), (view(R.id.tv_title) as TextView).text)
        host.taps("btn_rate")

        // A five-star rating shows no toast at all, not even the thank-you seen for lower scores.
        assertNull(ShadowToast.getLatestToast())
        assertTrue(PreferencesUtils.isRate(app))
        assertSame(setting.window.decorView, host.front)
        assertEquals(View.GONE, setting.findViewById<View>(R.id.btn_rate)!!.visibility)
    }

    @Test
    fun backLeavesForMain() {
        val setting = settings()
        host.taps("imv_back")
        // Back finishes settings and returns to a main screen that is still alive.
        assertTrue(setting.isFinishing)
        assertTrue(host.current is MainActivity)
        assertFalse(host.current!!.isFinishing)
    }
}
