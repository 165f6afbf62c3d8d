/*
 * Supplies the owner activity's default ViewModelProvider.Factory, read from the owner on every
 * invoke, wherever a factory producer function is expected.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.ui.voice_effect

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class DefaultViewModelFactoryProducer(private val owner: ComponentActivity) : Lambda<ViewModelProvider.Factory>(0),
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return owner.defaultViewModelProviderFactory
    }
}
