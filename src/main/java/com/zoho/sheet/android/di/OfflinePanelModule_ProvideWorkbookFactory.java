/*
 * Dagger factory that builds a Workbook by reading the rid from its provider and passing it to the
 * module's provideWorkbook. In the panel component the rid provider is scoped, so the workbook
 * receives the same buffer as every other consumer of rid.
 */
package com.zoho.sheet.android.di;

import com.zoho.sheet.android.data.workbook.Workbook;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OfflinePanelModule_ProvideWorkbookFactory implements Factory<Workbook> {
  private final OfflinePanelModule module;

  private final Provider<StringBuffer> ridProvider;

  public OfflinePanelModule_ProvideWorkbookFactory(OfflinePanelModule module,
      Provider<StringBuffer> ridProvider) {
    this.module = module;
    this.ridProvider = ridProvider;
  }

  @Override
  public Workbook get() {
    // The rid is taken at the moment of get(), not when the factory is created.
    return provideWorkbook(module, ridProvider.get());
  }

  public static OfflinePanelModule_ProvideWorkbookFactory create(OfflinePanelModule module,
      Provider<StringBuffer> ridProvider) {
    return new OfflinePanelModule_ProvideWorkbookFactory(module, ridProvider);
  }

  public static Workbook provideWorkbook(OfflinePanelModule instance, StringBuffer rid) {
    // A null workbook from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideWorkbook(rid));
  }
}
