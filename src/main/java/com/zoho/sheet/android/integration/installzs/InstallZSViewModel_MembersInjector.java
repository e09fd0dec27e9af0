/*
 * Applies InstallZSViewModel's injections to an instance that already exists. The order is the
 * same as in the factory: base view model, then the state field, then initListeners. The static
 * helpers let the factory reuse the last two steps without holding an injector. Five Providers are
 * kept, and each is queried once per injectMembers call.
 */
package com.zoho.sheet.android.integration.installzs;

import androidx.lifecycle.AndroidViewModel;

import com.zoho.sheet.android.base.ZSBaseViewModel_MembersInjector;
import com.zoho.sheet.android.reader.feature.selection.SelectionViewModel;
import com.zoho.sheet.android.reader.feature.sheetlist.ZSSheetListViewModel;
import com.zoho.sheet.android.reader.feature.toolbar.ZSToolbarViewState;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InstallZSViewModel_MembersInjector implements MembersInjector<InstallZSViewModel> {
  private final Provider<AndroidViewModel> androidViewModelProvider;

  private final Provider<InstallZSViewState> stateProvider;

  private final Provider<SelectionViewModel> selectionViewModelProvider;

  private final Provider<ZSSheetListViewModel> sheetListViewModelProvider;

  private final Provider<ZSToolbarViewState> toolbarViewStateProvider;

  public InstallZSViewModel_MembersInjector(Provider<AndroidViewModel> androidViewModelProvider,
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

  public static MembersInjector<InstallZSViewModel> create(
      Provider<AndroidViewModel> androidViewModelProvider, Provider<InstallZSViewState> stateProvider,
      Provider<SelectionViewModel> selectionViewModelProvider,
      Provider<ZSSheetListViewModel> sheetListViewModelProvider,
      Provider<ZSToolbarViewState> toolbarViewStateProvider) {
    return new InstallZSViewModel_MembersInjector(androidViewModelProvider, stateProvider, selectionViewModelProvider, sheetListViewModelProvider, toolbarViewStateProvider);
  }

  @Override
  public void injectMembers(InstallZSViewModel instance) {
    // The base class's injector handles the AndroidViewModel so that its field write stays in one
    // place for every subclass injector that calls it.
    ZSBaseViewModel_MembersInjector.injectInitAndroidViewModel(instance, androidViewModelProvider.get());
    injectState(instance, stateProvider.get());
    // Calling injectMembers twice calls initListeners twice with freshly provided arguments; this
    // class does nothing to prevent that.
    injectInitListeners(instance, selectionViewModelProvider.get(), sheetListViewModelProvider.get(), toolbarViewStateProvider.get());
  }

  @InjectedFieldSignature("com.zoho.sheet.android.integration.installzs.InstallZSViewModel.state")
  public static void injectState(InstallZSViewModel instance, InstallZSViewState state) {
    // This is a plain field write, so state must not be private for this same-package access to
    // compile.
    instance.state = state;
  }

  public static void injectInitListeners(InstallZSViewModel instance,
      SelectionViewModel selectionViewModel, ZSSheetListViewModel sheetListViewModel,
      ZSToolbarViewState toolbarViewState) {
    // This is method injection: the three objects are not stored here, only passed through, so
    // what gets kept is decided by initListeners.
    instance.initListeners(selectionViewModel, sheetListViewModel, toolbarViewState);
  }
}
