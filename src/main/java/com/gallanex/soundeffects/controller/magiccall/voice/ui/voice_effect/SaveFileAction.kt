/*
 * Defers the activity's save call. The name is read from nameFile when invoked, so later changes
 * to the ref are used.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.ui.voice_effect

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

internal class SaveFileAction(
    private val activity: VoiceEffectActivity,
    private val nameFile: Ref.ObjectRef<String>
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        activity.save(nameFile.element)
    }
}
