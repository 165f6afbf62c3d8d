/*
 * Lifecycle states of a video recording, matching the audio states.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.utils

enum class TypeRecordVideo {
    STATE_PREPARE,
    STATE_START,
    STATE_PAUSE,
    STATE_STOP
}
