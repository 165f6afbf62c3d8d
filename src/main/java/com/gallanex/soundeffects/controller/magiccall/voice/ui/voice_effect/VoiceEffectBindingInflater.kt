/*
 * Function reference to ActivityVoiceEffectBinding.inflate that takes a LayoutInflater and returns
 * the inflated binding.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.ui.voice_effect

import android.view.LayoutInflater
import com.gallanex.soundeffects.controller.magiccall.voice.databinding.ActivityVoiceEffectBinding
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The arguments give arity 1, the owning class, the name and JVM signature of inflate, and flags
 * 0. They describe the reference, while invoke does the work.
 */
internal object VoiceEffectBindingInflater : FunctionReferenceImpl(
    1,
    ActivityVoiceEffectBinding::class.java,
    "inflate",
    "inflate(Landroid/view/LayoutInflater;)Lcom/gallanex/soundeffects/controller/magiccall/voice/databinding/ActivityVoiceEffectBinding;",
    0
), Function1<LayoutInflater, Any?> {
    override fun invoke(p1: LayoutInflater): ActivityVoiceEffectBinding {
        return ActivityVoiceEffectBinding.inflate(p1)
    }
}
