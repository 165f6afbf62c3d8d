/*
 * Wires MainActivity into Dagger Android injection: the module declares a MainActivity
 * subcomponent and adds that subcomponent's factory to the map of injector factories.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.di;

import com.gallanex.soundeffects.controller.magiccall.voice.ui.main.MainActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuilder_BindMainActivity$App147_VoiceChanger_v_136_1_3_6_Feb_19_2025_productionRelease.MainActivitySubcomponent.class)
public abstract class ActivityBuilder_BindMainActivity$App147_VoiceChanger_v_136_1_3_6_Feb_19_2025_productionRelease {

    /**
     * Keyed by MainActivity.class, so injecting that activity looks up this entry and uses the
     * subcomponent factory to build the activity's injector.
     */
    @Binds
    @IntoMap
    @ClassKey(MainActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MainActivitySubcomponent.Factory builder);

    private ActivityBuilder_BindMainActivity$App147_VoiceChanger_v_136_1_3_6_Feb_19_2025_productionRelease() {
    }

    @Subcomponent
    public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MainActivity> {
        }
    }
}
