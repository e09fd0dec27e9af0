/*
 * Supplies the StringBuffer that OfflinePanelModule.provideZuid returns, through the Dagger
 * Factory interface: get() delegates to the static provideZuid, which calls the module and rejects
 * a null result.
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
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class OfflinePanelModule_ProvideZuidFactory implements Factory<StringBuffer> {
  private final OfflinePanelModule module;

  public OfflinePanelModule_ProvideZuidFactory(OfflinePanelModule module) {
    this.module = module;
  }

  @Override
  public StringBuffer get() {
    // Nothing is cached here, so each get() calls the module method again, and whether callers
    // share one StringBuffer depends on what the module returns.
    return provideZuid(module);
  }

  public static OfflinePanelModule_ProvideZuidFactory create(OfflinePanelModule module) {
    return new OfflinePanelModule_ProvideZuidFactory(module);
  }

  public static StringBuffer provideZuid(OfflinePanelModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideZuid());
  }
}
