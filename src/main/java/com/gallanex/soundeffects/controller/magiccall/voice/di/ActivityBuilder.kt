/*
 * Dagger module that generates an Android injector subcomponent for MainActivity, so Dagger can
 * inject its fields.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.di

import com.gallanex.soundeffects.controller.magiccall.voice.ui.main.MainActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ActivityBuilder {

    @ContributesAndroidInjector
    internal abstract fun bindMainActivity(): MainActivity

}
