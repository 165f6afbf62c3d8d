/*
 * Wraps the activity's finish call as a no-argument function to be invoked later.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.ui.voice_effect

import kotlin.jvm.internal.Lambda

internal class FinishActivityAction(private val activity: VoiceEffectActivity) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        activity.finish()
    }
}
