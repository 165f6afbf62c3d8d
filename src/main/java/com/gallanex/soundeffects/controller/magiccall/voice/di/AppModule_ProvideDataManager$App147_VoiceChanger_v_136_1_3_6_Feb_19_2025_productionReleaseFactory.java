/*
 * Supplies the DataManager binding by handing an AppDataManager instance to AppModule's suffixed
 * data-manager method, which returns it as the DataManager interface. get() pulls the
 * AppDataManager from its provider on every call, so whether one shared instance or a new one
 * arrives depends on that provider, not on this class. The static helper can also be called
 * directly and enforces a non-null result.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.di;

import com.gallanex.soundeffects.controller.magiccall.voice.data.AppDataManager;
import com.gallanex.soundeffects.controller.magiccall.voice.data.DataManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDataManager$App147_VoiceChanger_v_136_1_3_6_Feb_19_2025_productionReleaseFactory implements Factory<DataManager> {
  private final AppModule module;

  private final Provider<AppDataManager> appDataManagerProvider;

  public AppModule_ProvideDataManager$App147_VoiceChanger_v_136_1_3_6_Feb_19_2025_productionReleaseFactory(
      AppModule module, Provider<AppDataManager> appDataManagerProvider) {
    this.module = module;
    this.appDataManagerProvider = appDataManagerProvider;
  }

  @Override
  public DataManager get() {
    return provideDataManager$App147_VoiceChanger_v_136_1_3_6_Feb_19_2025_productionRelease(module, appDataManagerProvider.get());
  }

  public static AppModule_ProvideDataManager$App147_VoiceChanger_v_136_1_3_6_Feb_19_2025_productionReleaseFactory create(
      AppModule module, Provider<AppDataManager> appDataManagerProvider) {
    return new AppModule_ProvideDataManager$App147_VoiceChanger_v_136_1_3_6_Feb_19_2025_productionReleaseFactory(module, appDataManagerProvider);
  }

  public static DataManager provideDataManager$App147_VoiceChanger_v_136_1_3_6_Feb_19_2025_productionRelease(
      AppModule instance, AppDataManager appDataManager) {
    // Throws NullPointerException if the module method returns null, so no consumer receives a
    // null DataManager.
    return Preconditions.checkNotNullFromProvides(instance.provideDataManager$App147_VoiceChanger_v_136_1_3_6_Feb_19_2025_productionRelease(appDataManager));
  }
}
