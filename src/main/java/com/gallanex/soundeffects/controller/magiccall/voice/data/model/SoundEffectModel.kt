package com.gallanex.soundeffects.controller.magiccall.voice.data.model

/**
 * One ambient sound of assets/ambient_sound: effectPath and pathAvatar are asset URLs.
 */
data class SoundEffectModel(
    val id: Int,
    val nameFormat: String,
    val pathAvatar: String?,
    var isChoose: Boolean = false,
    val effectPath: String?
)
