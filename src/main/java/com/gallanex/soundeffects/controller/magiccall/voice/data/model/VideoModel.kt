package com.gallanex.soundeffects.controller.magiccall.voice.data.model

/**
 * A video file: path, base name, formatted duration, last-modified time (ms) and extension.
 */
data class VideoModel(
    var path: String,
    var fileName: String,
    var duration: String,
    var dateCreate: Long,
    var type: String,
)
