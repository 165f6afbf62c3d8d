/*
 * Holds one language choice: code, icon resource, name and a mutable selection flag.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.ui.text_audio.adapter

data class LanguageDialogModel(
    val code: String = "",
    val icon: Int = 0,
    val name: String = "",
    var isSelected: Boolean = false
)
