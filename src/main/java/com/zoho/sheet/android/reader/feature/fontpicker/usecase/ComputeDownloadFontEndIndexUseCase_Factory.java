/*
 * Supplies ComputeDownloadFontEndIndexUseCase objects through a Dagger Factory with no
 * dependencies; one factory instance is shared through create(), and each get() returns a new use
 * case from its no-argument constructor.
 */
package com.zoho.sheet.android.reader.feature.fontpicker.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ComputeDownloadFontEndIndexUseCase_Factory implements Factory<ComputeDownloadFontEndIndexUseCase> {
  @Override
  public ComputeDownloadFontEndIndexUseCase get() {
    // Nothing is cached here, so two get() calls return two distinct use cases.
    return newInstance();
  }

  public static ComputeDownloadFontEndIndexUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ComputeDownloadFontEndIndexUseCase newInstance() {
    return new ComputeDownloadFontEndIndexUseCase();
  }

  private static final class InstanceHolder {
    private static final ComputeDownloadFontEndIndexUseCase_Factory INSTANCE = new ComputeDownloadFontEndIndexUseCase_Factory();
  }
}
