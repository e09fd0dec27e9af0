/*
 * Maps an OfflineSheetListViewModel onto the ZSSheetListViewModel binding. Each get() pulls an
 * OfflineSheetListViewModel from its provider and passes it to
 * OfflineViewModelModule.provideZSSheetListViewModel, whose result must be non-null. Both the
 * module and the provider are fixed at construction, so one factory always delegates to the same
 * pair.
 */
package com.zoho.sheet.android.di;

import com.zoho.sheet.android.offline.feature.sheetlist.OfflineSheetListViewModel;
import com.zoho.sheet.android.reader.feature.sheetlist.ZSSheetListViewModel;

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
public final class OfflineViewModelModule_ProvideZSSheetListViewModelFactory implements Factory<ZSSheetListViewModel> {
  private final OfflineViewModelModule module;

  // This provider is queried inside get() rather than in the constructor, so no
  // OfflineSheetListViewModel is requested until the first get().
  private final Provider<OfflineSheetListViewModel> zsOfflineSheetListViewModelProvider;

  public OfflineViewModelModule_ProvideZSSheetListViewModelFactory(OfflineViewModelModule module,
      Provider<OfflineSheetListViewModel> zsOfflineSheetListViewModelProvider) {
    this.module = module;
    this.zsOfflineSheetListViewModelProvider = zsOfflineSheetListViewModelProvider;
  }

  @Override
  public ZSSheetListViewModel get() {
    return provideZSSheetListViewModel(module, zsOfflineSheetListViewModelProvider.get());
  }

  public static OfflineViewModelModule_ProvideZSSheetListViewModelFactory create(
      OfflineViewModelModule module,
      Provider<OfflineSheetListViewModel> zsOfflineSheetListViewModelProvider) {
    return new OfflineViewModelModule_ProvideZSSheetListViewModelFactory(module, zsOfflineSheetListViewModelProvider);
  }

  public static ZSSheetListViewModel provideZSSheetListViewModel(OfflineViewModelModule instance,
      OfflineSheetListViewModel zsOfflineSheetListViewModel) {
    // Throws NullPointerException when the module returns null, so the failure is reported at the
    // point where the value is provided.
    return Preconditions.checkNotNullFromProvides(instance.provideZSSheetListViewModel(zsOfflineSheetListViewModel));
  }
}
