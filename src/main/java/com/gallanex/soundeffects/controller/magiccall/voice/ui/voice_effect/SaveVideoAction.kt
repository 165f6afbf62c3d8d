/*
 * Runs the activity's saveVideo when invoked, passing whatever name the nameFile ref holds at that
 * moment rather than at construction.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.ui.voice_effect

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

internal class SaveVideoAction(
    private val activity: VoiceEffectActivity,
    private val nameFile: Ref.ObjectRef<String>
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        activity.saveVideo(nameFile.element)
    }
}
