package com.gallanex.soundeffects.controller.magiccall.voice.ui.voice_effect

import kotlinx.coroutines.delay

// Resumes playback two seconds after the progress changed.
internal suspend fun VoiceEffectActivity.playAfterDelay() {
    delay(2000)
    isPlay = true
    binding.imvPlay.setImageResource(
        com.gallanex.soundeffects.controller.magiccall.voice.R.drawable.ic_pause_sound
    )
    playAudio()
    // For video, loadVideoView is called with pathVideo after audio playback starts.
    if (!isAudio) {
        loadVideoView(pathVideo)
    }
}
