/*
 * Gives a fresh ShowStatusBarUseCase per get() call, needing no dependencies. create() always
 * returns the one factory held in InstanceHolder.
 */
package com.zoho.sheet.android.reader.feature.statusbar.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShowStatusBarUseCase_Factory implements Factory<ShowStatusBarUseCase> {
  @Override
  public ShowStatusBarUseCase get() {
    return newInstance();
  }

  public static ShowStatusBarUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ShowStatusBarUseCase newInstance() {
    return new ShowStatusBarUseCase();
  }

  // Initialised on first access by the JVM exactly once, so the factory is created lazily and
  // shared.
  private static final class InstanceHolder {
    private static final ShowStatusBarUseCase_Factory INSTANCE = new ShowStatusBarUseCase_Factory();
  }
}
