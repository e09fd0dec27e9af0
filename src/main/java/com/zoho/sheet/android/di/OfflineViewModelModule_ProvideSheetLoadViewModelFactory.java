/*
 * Builds a SheetLoadViewModel from an OfflineSheetLoadViewModel. get() first pulls an
 * OfflineSheetLoadViewModel from its provider, then hands it to
 * OfflineViewModelModule.provideSheetLoadViewModel and null-checks the result. The module method
 * decides what is returned, and the factory only orders the two steps and keeps references to the
 * module and the provider.
 */
package com.zoho.sheet.android.di;

import com.zoho.sheet.android.offline.feature.sheetload.OfflineSheetLoadViewModel;
import com.zoho.sheet.android.reader.feature.loadsheet.SheetLoadViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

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
public final class OfflineViewModelModule_ProvideSheetLoadViewModelFactory implements Factory<SheetLoadViewModel> {
  private final OfflineViewModelModule module;

  // The provider is asked once per get(), so if it is unscoped, each call can pass a different
  // OfflineSheetLoadViewModel to the module.
  private final Provider<OfflineSheetLoadViewModel> zsOfflineSheetLoadViewModelProvider;

  public OfflineViewModelModule_ProvideSheetLoadViewModelFactory(OfflineViewModelModule module,
      Provider<OfflineSheetLoadViewModel> zsOfflineSheetLoadViewModelProvider) {
    this.module = module;
    this.zsOfflineSheetLoadViewModelProvider = zsOfflineSheetLoadViewModelProvider;
  }

  @Override
  public SheetLoadViewModel get() {
    return provideSheetLoadViewModel(module, zsOfflineSheetLoadViewModelProvider.get());
  }

  public static OfflineViewModelModule_ProvideSheetLoadViewModelFactory create(
      OfflineViewModelModule module,
      Provider<OfflineSheetLoadViewModel> zsOfflineSheetLoadViewModelProvider) {
    return new OfflineViewModelModule_ProvideSheetLoadViewModelFactory(module, zsOfflineSheetLoadViewModelProvider);
  }

  public static SheetLoadViewModel provideSheetLoadViewModel(OfflineViewModelModule instance,
      OfflineSheetLoadViewModel zsOfflineSheetLoadViewModel) {
    // Throws NullPointerException if the module returns null for this non-nullable binding.
    return Preconditions.checkNotNullFromProvides(instance.provideSheetLoadViewModel(zsOfflineSheetLoadViewModel));
  }
}
