/*
 * Binds IPreferenceHelper by passing a PreferencesHelper to AppModule's suffixed preference-helper
 * method. The factory keeps the module and a PreferencesHelper provider; get() fetches the helper
 * and calls the static method, which forwards to the module and null-checks the return.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.di;

import com.gallanex.soundeffects.controller.magiccall.voice.data.local.IPreferenceHelper;
import com.gallanex.soundeffects.controller.magiccall.voice.data.local.PreferencesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePreferenceHelper$App147_VoiceChanger_v_136_1_3_6_Feb_19_2025_productionReleaseFactory implements Factory<IPreferenceHelper> {
  private final AppModule module;

  /**
   * Queried on each get() call; any caching comes from how this provider is scoped, not from this
   * factory.
   */
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public AppModule_ProvidePreferenceHelper$App147_VoiceChanger_v_136_1_3_6_Feb_19_2025_productionReleaseFactory(
      AppModule module, Provider<PreferencesHelper> preferencesHelperProvider) {
    this.module = module;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public IPreferenceHelper get() {
    return providePreferenceHelper$App147_VoiceChanger_v_136_1_3_6_Feb_19_2025_productionRelease(module, preferencesHelperProvider.get());
  }

  public static AppModule_ProvidePreferenceHelper$App147_VoiceChanger_v_136_1_3_6_Feb_19_2025_productionReleaseFactory create(
      AppModule module, Provider<PreferencesHelper> preferencesHelperProvider) {
    return new AppModule_ProvidePreferenceHelper$App147_VoiceChanger_v_136_1_3_6_Feb_19_2025_productionReleaseFactory(module, preferencesHelperProvider);
  }

  /**
   * Static, so code that already holds a module and a helper can get the result without building a
   * factory; a null from the module raises NullPointerException.
   */
  public static IPreferenceHelper providePreferenceHelper$App147_VoiceChanger_v_136_1_3_6_Feb_19_2025_productionRelease(
      AppModule instance, PreferencesHelper preferencesHelper) {
    return Preconditions.checkNotNullFromProvides(instance.providePreferenceHelper$App147_VoiceChanger_v_136_1_3_6_Feb_19_2025_productionRelease(preferencesHelper));
  }
}
