package com.gallanex.soundeffects.controller.magiccall.voice.data.model

/**
 * One finished recording: its file name, file path, length (ms), end time (epoch ms) and id.
 */
data class RecordingModel(
    val name: String?,
    val path: String?,
    val length: Long,
    val time: Long,
    val id: Int,
)
