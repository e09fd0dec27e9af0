/*
 * Dagger factory that asks an OfflineAppModule for the app CoroutineScope on every get(). Keeping
 * a single scope is left to the DoubleCheck wrapper that the app component puts around this
 * factory.
 */
package com.zoho.sheet.android.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OfflineAppModule_ProvideAppCoroutineScopeFactory implements Factory<CoroutineScope> {
  private final OfflineAppModule module;

  public OfflineAppModule_ProvideAppCoroutineScopeFactory(OfflineAppModule module) {
    this.module = module;
  }

  @Override
  public CoroutineScope get() {
    return provideAppCoroutineScope(module);
  }

  public static OfflineAppModule_ProvideAppCoroutineScopeFactory create(OfflineAppModule module) {
    return new OfflineAppModule_ProvideAppCoroutineScopeFactory(module);
  }

  public static CoroutineScope provideAppCoroutineScope(OfflineAppModule instance) {
    // Throws NullPointerException if the module method returns null, so consumers never receive a
    // null scope.
    return Preconditions.checkNotNullFromProvides(instance.provideAppCoroutineScope());
  }
}
