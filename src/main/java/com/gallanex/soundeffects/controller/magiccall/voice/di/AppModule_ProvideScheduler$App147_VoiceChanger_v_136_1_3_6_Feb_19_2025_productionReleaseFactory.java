/*
 * Supplies ISchedulerProvider by calling AppModule's suffixed scheduler method, which takes no
 * inputs. The factory stores only the module; get() delegates to the static helper, which invokes
 * the module and null-checks the result.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.di;

import com.gallanex.soundeffects.controller.magiccall.voice.data.scheduler.ISchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideScheduler$App147_VoiceChanger_v_136_1_3_6_Feb_19_2025_productionReleaseFactory implements Factory<ISchedulerProvider> {
  private final AppModule module;

  public AppModule_ProvideScheduler$App147_VoiceChanger_v_136_1_3_6_Feb_19_2025_productionReleaseFactory(
      AppModule module) {
    this.module = module;
  }

  @Override
  public ISchedulerProvider get() {
    // Nothing is cached here: each get() asks the module again, so whether callers share one
    // instance depends on what the module method returns or how the binding is scoped.
    return provideScheduler$App147_VoiceChanger_v_136_1_3_6_Feb_19_2025_productionRelease(module);
  }

  public static AppModule_ProvideScheduler$App147_VoiceChanger_v_136_1_3_6_Feb_19_2025_productionReleaseFactory create(
      AppModule module) {
    return new AppModule_ProvideScheduler$App147_VoiceChanger_v_136_1_3_6_Feb_19_2025_productionReleaseFactory(module);
  }

  public static ISchedulerProvider provideScheduler$App147_VoiceChanger_v_136_1_3_6_Feb_19_2025_productionRelease(
      AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideScheduler$App147_VoiceChanger_v_136_1_3_6_Feb_19_2025_productionRelease());
  }
}
