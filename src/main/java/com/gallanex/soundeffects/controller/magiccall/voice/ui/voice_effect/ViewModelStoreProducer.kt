/*
 * Supplies the owner activity's ViewModelStore when invoked, so view models created through it
 * share the activity's store and lifetime.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.ui.voice_effect

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class ViewModelStoreProducer(private val owner: ComponentActivity) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return owner.viewModelStore
    }
}
