/*
 * Supplies the CreationExtras used to build the activity's view models, working them out again on
 * every invoke.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.ui.voice_effect

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

// Uses the given extras when present, otherwise the activity's default extras.
class CreationExtrasProducer(private val extrasProducer: Function0<CreationExtras?>?, private val owner: ComponentActivity) : Lambda<CreationExtras>(0),
    Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val function = extrasProducer
        var extras: CreationExtras?
        if (function != null) {
            extras = function.invoke()
            // A producer that returns null counts as absent, so the owner's defaults below are
            // used in that case too.
            if (extras != null) {
                return extras
            }
        }
        extras = owner.defaultViewModelCreationExtras
        return extras
    }
}
