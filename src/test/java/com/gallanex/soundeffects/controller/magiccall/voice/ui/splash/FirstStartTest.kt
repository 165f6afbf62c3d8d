/*
 * Runs the app from the launcher, both as a fresh install and as a second start in the same
 * process, and records every activity that reaches the front. startToTutorialEnd launches the app,
 * moves the clock 3.5 s past the splash wait, picks the first language and pages through the
 * tutorial. host.allow decides how permission prompts are answered; the first test grants them
 * all.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.ui.splash

import android.app.Activity
import android.net.ConnectivityManager
import android.widget.TextView
import com.gallanex.soundeffects.controller.magiccall.voice.Host
import com.gallanex.soundeffects.controller.magiccall.voice.R
import com.gallanex.soundeffects.controller.magiccall.voice.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FirstStartTest {
    private val host = Host()
    private val fronts = mutableListOf<Activity>()
    /**
     * A getter, so it reflects fronts again after fronts.clear() in the middle of a test.
     */
    private val shown get() = fronts.map { it.javaClass.simpleName }

    init {
        host.onFront = { fronts.add(it) }
    }

    private fun startToTutorialEnd() {
        host.launch()
        // 3500 ms is past the three-second splash wait that the offline test pins down.
        host.run(3500)
        host.taps("rcv_language[0]", "imv_selected", "tv_next", "tv_next", "tv_next", "tv_next")
    }

    @Test
    fun firstStartGoesFromTheLauncherThroughEachStepToMain() {
        host.allow = { true }
        startToTutorialEnd()
        host.taps("permission_storage", "permission_record", "p_camera")
        // With all three permissions granted, the go button reads Continue.
        assertEquals(host.app.getString(R.string.str_continue), host.current!!.findViewById<TextView>(R.id.tv_go)!!.text)
        // Three favourites are chosen before confirming.
        host.taps("tv_go", "rcv_favorite[0]", "rcv_favorite[1]", "rcv_favorite[2]", "imv_selected")

        assertEquals(
            listOf("SplashActivity", "LanguageActivity", "TutorialActivity", "PermissionActivity", "FavoriteActivity", "MainActivity"),
            shown
        )
        assertTrue(host.current is MainActivity)
        // Every screen before Main is finishing, so back from Main cannot land on an earlier step.
        assertTrue(fronts.dropLast(1).all { it.isFinishing })
    }

    @Test
    fun offlineTheSplashWaitsThreeSecondsThenOpensLanguage() {
        shadowOf(host.app.getSystemService(ConnectivityManager::class.java)).clearAllNetworks()
        val splash = host.launch()
        // At 2.8 s the splash is still in front; at 3.2 s the language screen has replaced it.
        host.run(2800)
        assertSame(splash, host.current)
        host.run(400)
        assertEquals(listOf("SplashActivity", "LanguageActivity"), shown)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun laterStartSkipsPermissionAndFavorite() {
        startToTutorialEnd()
        host.taps("tv_go", "rcv_favorite[0]", "rcv_favorite[1]", "rcv_favorite[2]", "imv_selected")
        (host.current as MainActivity).onBackPressedDispatcher.onBackPressed()
        // Lets the back press finish Main before the second launch; the flags stored by the first
        // run stay in place.
        host.run()
        fronts.clear()

        startToTutorialEnd()
        // The second run goes from the tutorial straight to Main.
        assertEquals(listOf("SplashActivity", "LanguageActivity", "TutorialActivity", "MainActivity"), shown)
    }
}
