/*
 * Dagger factory that asks an OfflinePanelModule for the rid StringBuffer on every get(). The
 * panel component wraps it in DoubleCheck, so each component holds one shared buffer.
 */
package com.zoho.sheet.android.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OfflinePanelModule_ProvideRidFactory implements Factory<StringBuffer> {
  private final OfflinePanelModule module;

  public OfflinePanelModule_ProvideRidFactory(OfflinePanelModule module) {
    this.module = module;
  }

  @Override
  public StringBuffer get() {
    return provideRid(module);
  }

  public static OfflinePanelModule_ProvideRidFactory create(OfflinePanelModule module) {
    return new OfflinePanelModule_ProvideRidFactory(module);
  }

  public static StringBuffer provideRid(OfflinePanelModule instance) {
    // A null buffer from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideRid());
  }
}
