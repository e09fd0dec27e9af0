/*
 * Supplies AllowFontDownloadUseCase objects through a Dagger Factory that needs no dependencies:
 * get() builds a new use case on every call, while create() hands out one shared factory.
 */
package com.zoho.sheet.android.reader.feature.fontpicker.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AllowFontDownloadUseCase_Factory implements Factory<AllowFontDownloadUseCase> {
  @Override
  public AllowFontDownloadUseCase get() {
    return newInstance();
  }

  public static AllowFontDownloadUseCase_Factory create() {
    // InstanceHolder is initialized on first use, so the shared factory is built lazily and only
    // once.
    return InstanceHolder.INSTANCE;
  }

  public static AllowFontDownloadUseCase newInstance() {
    return new AllowFontDownloadUseCase();
  }

  private static final class InstanceHolder {
    private static final AllowFontDownloadUseCase_Factory INSTANCE = new AllowFontDownloadUseCase_Factory();
  }
}
