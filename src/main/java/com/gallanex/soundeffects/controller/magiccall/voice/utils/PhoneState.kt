/*
 * Enumerates three states: ringtone, alarm and notification.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.utils

enum class PhoneState {
    STATE_RINGTONE, STATE_ALARM, STATE_NOTIFICATION
}
