/*
 * Dagger module that binds the app's interfaces to concrete classes. It supplies a
 * PreferenceInfo-qualified preference name and the Application as Context. It also puts
 * PreferencesHelper, AppDataManager, AppSchedulerProvider and ViewModelFactory behind their
 * interfaces. Every binding except the preference name is Singleton-scoped, so one instance is
 * shared across the component.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.di

import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModelProvider
import com.gallanex.soundeffects.controller.magiccall.voice.data.AppDataManager
import com.gallanex.soundeffects.controller.magiccall.voice.data.DataManager
import com.gallanex.soundeffects.controller.magiccall.voice.data.local.IPreferenceHelper
import com.gallanex.soundeffects.controller.magiccall.voice.data.local.PreferenceInfo
import com.gallanex.soundeffects.controller.magiccall.voice.data.local.PreferencesHelper
import com.gallanex.soundeffects.controller.magiccall.voice.data.scheduler.AppSchedulerProvider
import com.gallanex.soundeffects.controller.magiccall.voice.data.scheduler.ISchedulerProvider
import com.gallanex.soundeffects.controller.magiccall.voice.ui.base.ViewModelFactory
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class AppModule {

    /**
     * The PreferenceInfo qualifier keeps this String apart from any unqualified String in the
     * graph, so only injection points with the same qualifier receive it.
     */
    @Provides
    @PreferenceInfo
    internal fun providePreferenceName(): String {
        return "KeyPreference"
    }

    @Provides
    @Singleton
    internal fun provideContext(application: Application): Context {
        return application
    }

    @Provides
    @Singleton
    internal fun providePreferenceHelper(preferencesHelper: PreferencesHelper): IPreferenceHelper {
        return preferencesHelper
    }

    @Singleton
    @Provides
    internal fun provideDataManager(appDataManager: AppDataManager): DataManager {
        return appDataManager
    }

    @Provides
    @Singleton
    internal fun provideScheduler(): ISchedulerProvider {
        return AppSchedulerProvider()
    }

    @Provides
    @Singleton
    fun viewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory {
        return factory
    }
}
