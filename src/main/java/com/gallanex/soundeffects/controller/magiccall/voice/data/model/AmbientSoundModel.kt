/*
 * Describes one ambient sound entry; defaults fill omitted values, and isSelected is its only
 * mutable field.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.data.model

import java.io.Serializable

data class AmbientSoundModel(
    val id: Int? = -1,
    val avatar: String? = "",
    val path: String? = "",
    val name: String? = "",
    val nameFormat: String = "",
    var isSelected: Boolean = false,
): Serializable
