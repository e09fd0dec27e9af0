/*
 * Produces InstallZSViewModel objects for Dagger in three stages. It constructs the object with
 * the empty constructor, hands in the AndroidViewModel through the ZSBaseViewModel injector, then
 * sets the state field and calls initListeners with the selection, sheet list and toolbar objects.
 * All five dependencies come from Providers queried once per get(). initListeners runs last, after
 * the base view model and state are already set, in the same order that injectMembers in the
 * members injector uses.
 */
package com.zoho.sheet.android.integration.installzs;

import androidx.lifecycle.AndroidViewModel;

import com.zoho.sheet.android.base.ZSBaseViewModel_MembersInjector;
import com.zoho.sheet.android.reader.feature.selection.SelectionViewModel;
import com.zoho.sheet.android.reader.feature.sheetlist.ZSSheetListViewModel;
import com.zoho.sheet.android.reader.feature.toolbar.ZSToolbarViewState;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InstallZSViewModel_Factory implements Factory<InstallZSViewModel> {
  // The AndroidViewModel from this provider is handed to the ZSBaseViewModel injector, not to a
  // member of InstallZSViewModel's own injector.
  private final Provider<AndroidViewModel> androidViewModelProvider;

  private final Provider<InstallZSViewState> stateProvider;

  private final Provider<SelectionViewModel> selectionViewModelProvider;

  private final Provider<ZSSheetListViewModel> sheetListViewModelProvider;

  private final Provider<ZSToolbarViewState> toolbarViewStateProvider;

  public InstallZSViewModel_Factory(Provider<AndroidViewModel> androidViewModelProvider,
      Provider<InstallZSViewState> stateProvider,
      Provider<SelectionViewModel> selectionViewModelProvider,
      Provider<ZSSheetListViewModel> sheetListViewModelProvider,
      Provider<ZSToolbarViewState> toolbarViewStateProvider) {
    this.androidViewModelProvider = androidViewModelProvider;
    this.stateProvider = stateProvider;
    this.selectionViewModelProvider = selectionViewModelProvider;
    this.sheetListViewModelProvider = sheetListViewModelProvider;
    this.toolbarViewStateProvider = toolbarViewStateProvider;
  }

  @Override
  public InstallZSViewModel get() {
    InstallZSViewModel instance = newInstance();
    // Base-class setup runs before the subclass steps below, so the base value is already in place
    // when state is set and initListeners is called.
    ZSBaseViewModel_MembersInjector.injectInitAndroidViewModel(instance, androidViewModelProvider.get());
    InstallZSViewModel_MembersInjector.injectState(instance, stateProvider.get());
    // The three listener sources are fetched in argument order and passed straight to
    // initListeners. Because this is a method call rather than a field write, whatever work
    // initListeners does is repeated on every get().
    InstallZSViewModel_MembersInjector.injectInitListeners(instance, selectionViewModelProvider.get(), sheetListViewModelProvider.get(), toolbarViewStateProvider.get());
    return instance;
  }

  public static InstallZSViewModel_Factory create(
      Provider<AndroidViewModel> androidViewModelProvider, Provider<InstallZSViewState> stateProvider,
      Provider<SelectionViewModel> selectionViewModelProvider,
      Provider<ZSSheetListViewModel> sheetListViewModelProvider,
      Provider<ZSToolbarViewState> toolbarViewStateProvider) {
    return new InstallZSViewModel_Factory(androidViewModelProvider, stateProvider, selectionViewModelProvider, sheetListViewModelProvider, toolbarViewStateProvider);
  }

  public static InstallZSViewModel newInstance() {
    return new InstallZSViewModel();
  }
}
