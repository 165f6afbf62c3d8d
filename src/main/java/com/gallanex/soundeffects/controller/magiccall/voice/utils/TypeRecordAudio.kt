/*
 * Lifecycle states of an audio recording, from prepare to stop.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.utils

enum class TypeRecordAudio {
    STATE_PREPARE,
    STATE_START,
    STATE_PAUSE,
    STATE_STOP
}
