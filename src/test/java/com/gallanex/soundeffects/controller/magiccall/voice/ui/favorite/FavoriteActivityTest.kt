/*
 * Checks that FavoriteActivity needs three picks before it moves on. Two picks and a confirm show
 * a toast and keep the screen, with the preference left false. A third pick plays that sound's
 * preview through MediaPlayer. A confirm then opens MainActivity and sets isSelectedFavourite.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.ui.favorite

import android.content.Intent
import com.gallanex.soundeffects.controller.magiccall.voice.Host
import com.gallanex.soundeffects.controller.magiccall.voice.R
import com.gallanex.soundeffects.controller.magiccall.voice.share_pref.VCSharePrefImpl
import com.gallanex.soundeffects.controller.magiccall.voice.ui.main.MainActivity
import com.gallanex.soundeffects.controller.magiccall.voice.ui.sound_prank.data.SoundPrankData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FavoriteActivityTest {
    @Test
    fun fewerThanThreeKeepTheScreenWithTheToastAndThreeOpenMain() {
        // Every MediaPlayer source reports 5000 ms and no preparation delay, so playback can start
        // within the simulated time.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(5000, 0) }
        val players = mutableListOf<ShadowMediaPlayer>()
        // Collects every player created, so the test can inspect the latest one, which plays the
        // last row tapped.
        ShadowMediaPlayer.setCreateListener { _, player -> players.add(player) }
        val host = Host()
        host.start(Intent(host.app, FavoriteActivity::class.java))

        host.taps("rcv_favorite[0]", "rcv_favorite[1]", "imv_selected")
        assertEquals(host.app.getString(R.string.please_choose_at_least_3_favorite_sound), ShadowToast.getTextOfLatestToast())
        assertTrue(host.current is FavoriteActivity)
        assertFalse(VCSharePrefImpl(host.app).isSelectedFavourite)

        host.tap("rcv_favorite[2]")
        host.run(500)
        // The third sound's pathAudio is given to the player as a raw resource id.
        assertEquals(SoundPrankData.getListCategorySoundPrank(host.app)[2].pathAudio, players.last().sourceResId)
        assertTrue(players.last().isReallyPlaying)
        host.run(2000)
        // END is the MediaPlayer state after release().
        assertEquals(ShadowMediaPlayer.State.END, players.last().state)

        host.taps("imv_selected")
        assertTrue(host.current is MainActivity)
        assertTrue(VCSharePrefImpl(host.app).isSelectedFavourite)
    }
}
