/*
 * Supplies a String binding, the name AppModule returns from its suffixed preference-name method.
 * The binding takes no dependencies, so get() simply forwards to the static helper with the stored
 * module.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidePreferenceName$App147_VoiceChanger_v_136_1_3_6_Feb_19_2025_productionReleaseFactory implements Factory<String> {
  private final AppModule module;

  public AppModule_ProvidePreferenceName$App147_VoiceChanger_v_136_1_3_6_Feb_19_2025_productionReleaseFactory(
      AppModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return providePreferenceName$App147_VoiceChanger_v_136_1_3_6_Feb_19_2025_productionRelease(module);
  }

  public static AppModule_ProvidePreferenceName$App147_VoiceChanger_v_136_1_3_6_Feb_19_2025_productionReleaseFactory create(
      AppModule module) {
    return new AppModule_ProvidePreferenceName$App147_VoiceChanger_v_136_1_3_6_Feb_19_2025_productionReleaseFactory(module);
  }

  public static String providePreferenceName$App147_VoiceChanger_v_136_1_3_6_Feb_19_2025_productionRelease(
      AppModule instance) {
    // Each request calls the module again; a null name throws NullPointerException rather than
    // reaching the code that injects this String.
    return Preconditions.checkNotNullFromProvides(instance.providePreferenceName$App147_VoiceChanger_v_136_1_3_6_Feb_19_2025_productionRelease());
  }
}
