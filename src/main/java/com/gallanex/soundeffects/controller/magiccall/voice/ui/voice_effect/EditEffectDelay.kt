/*
 * Suspends the calling coroutine for 200 milliseconds without blocking its thread.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.ui.voice_effect

import kotlinx.coroutines.delay

internal suspend fun delayEditEffectUpdate() {
    delay(200)
}
