/*
 * Provides the GridHandlers object from OfflineViewModelModule through the Dagger Factory
 * interface. get() and the static provideGridDataHandlerContainer share one path, so code that
 * holds only a module can get the value without building a factory.
 */
package com.zoho.sheet.android.di;

import app.grid4.GridHandlers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class OfflineViewModelModule_ProvideGridDataHandlerContainerFactory implements Factory<GridHandlers> {
  // Held for the factory's whole life, so every get() reads this same module.
  private final OfflineViewModelModule module;

  public OfflineViewModelModule_ProvideGridDataHandlerContainerFactory(
      OfflineViewModelModule module) {
    this.module = module;
  }

  @Override
  public GridHandlers get() {
    return provideGridDataHandlerContainer(module);
  }

  public static OfflineViewModelModule_ProvideGridDataHandlerContainerFactory create(
      OfflineViewModelModule module) {
    return new OfflineViewModelModule_ProvideGridDataHandlerContainerFactory(module);
  }

  public static GridHandlers provideGridDataHandlerContainer(OfflineViewModelModule instance) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // a null never reaches the places that inject it.
    return Preconditions.checkNotNullFromProvides(instance.provideGridDataHandlerContainer());
  }
}
