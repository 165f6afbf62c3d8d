/*
 * Supplies a Context to Dagger by passing the Application from its provider to AppModule's
 * suffixed context method. get() reads the Application on each call and delegates to the static
 * helper, which also rejects a null result; create() is the factory method the component uses to
 * build this class.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.di;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideContext$App147_VoiceChanger_v_136_1_3_6_Feb_19_2025_productionReleaseFactory implements Factory<Context> {
  private final AppModule module;

  /**
   * Read lazily in get(), so the Application is resolved only when a Context is requested.
   */
  private final Provider<Application> applicationProvider;

  public AppModule_ProvideContext$App147_VoiceChanger_v_136_1_3_6_Feb_19_2025_productionReleaseFactory(
      AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return provideContext$App147_VoiceChanger_v_136_1_3_6_Feb_19_2025_productionRelease(module, applicationProvider.get());
  }

  public static AppModule_ProvideContext$App147_VoiceChanger_v_136_1_3_6_Feb_19_2025_productionReleaseFactory create(
      AppModule module, Provider<Application> applicationProvider) {
    return new AppModule_ProvideContext$App147_VoiceChanger_v_136_1_3_6_Feb_19_2025_productionReleaseFactory(module, applicationProvider);
  }

  public static Context provideContext$App147_VoiceChanger_v_136_1_3_6_Feb_19_2025_productionRelease(
      AppModule instance, Application application) {
    // If the module method returns null, this throws NullPointerException instead of letting the
    // null be injected.
    return Preconditions.checkNotNullFromProvides(instance.provideContext$App147_VoiceChanger_v_136_1_3_6_Feb_19_2025_productionRelease(application));
  }
}
