/*
 * Exposes the app's ViewModelFactory as the androidx ViewModelProvider.Factory binding. get()
 * takes a ViewModelFactory from its provider and passes it through AppModule.viewModelFactory, so
 * screens that ask for the general factory type receive whatever that module method returns.
 */
package com.gallanex.soundeffects.controller.magiccall.voice.di;

import androidx.lifecycle.ViewModelProvider;

import com.gallanex.soundeffects.controller.magiccall.voice.ui.base.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final AppModule module;

  private final Provider<ViewModelFactory> factoryProvider;

  public AppModule_ViewModelFactoryFactory(AppModule module,
      Provider<ViewModelFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    return viewModelFactory(module, factoryProvider.get());
  }

  public static AppModule_ViewModelFactoryFactory create(AppModule module,
      Provider<ViewModelFactory> factoryProvider) {
    return new AppModule_ViewModelFactoryFactory(module, factoryProvider);
  }

  public static ViewModelProvider.Factory viewModelFactory(AppModule instance,
      ViewModelFactory factory) {
    // A null from the module method throws NullPointerException, so a null factory is never handed
    // to ViewModelProvider.
    return Preconditions.checkNotNullFromProvides(instance.viewModelFactory(factory));
  }
}
