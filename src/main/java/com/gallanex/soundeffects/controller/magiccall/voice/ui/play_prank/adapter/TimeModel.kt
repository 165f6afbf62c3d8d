/*
 * Holds one selectable time option: a numeric time value, its display name and a mutable selection
 * flag.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.ui.play_prank.adapter

data class TimeModel(
    val time: Int = 0,
    val timeName: String = "" ,
    var isSelected: Boolean = false
)
