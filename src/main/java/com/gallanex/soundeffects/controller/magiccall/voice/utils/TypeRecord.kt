/*
 * Two recording modes: audio or video.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.utils

enum class TypeRecord {
    STATE_AUDIO, STATE_VIDEO
}
