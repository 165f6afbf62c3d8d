/*
 * Player listener that ignores state changes; its only override has an empty body.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.ui.voice_effect

import com.google.android.exoplayer2.Player

class EmptyPlayerListener : Player.Listener {
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
    }
}
