/*
 * Builds a fully set-up FontPickerViewModel on each get call. It constructs the object with the
 * no-argument constructor, fills its nine dependencies from Providers, then runs its two startup
 * methods. The AndroidViewModel goes in through ZSBaseViewModel_MembersInjector and the other
 * fields through the static setters of FontPickerViewModel_MembersInjector. This makes the steps
 * match what that members injector does for an existing instance, so a change to a field or an
 * init call should keep both classes in the same order.
 */
package com.zoho.sheet.android.reader.feature.fontpicker;

import android.content.Context;

import androidx.lifecycle.AndroidViewModel;

import com.zoho.sheet.android.base.ZSBaseViewModel_MembersInjector;
import com.zoho.sheet.android.data.workbook.Workbook;
import com.zoho.sheet.android.reader.feature.compose.ZSSnackBarViewModel;
import com.zoho.sheet.android.reader.feature.compose.ZSSnackBarViewState;
import com.zoho.sheet.android.reader.feature.fontpicker.usecase.AllowFontDownloadUseCase;
import com.zoho.sheet.android.reader.feature.fontpicker.usecase.ComputeDownloadFontEndIndexUseCase;
import com.zoho.sheet.android.reader.feature.grid.GridViewViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FontPickerViewModel_Factory implements Factory<FontPickerViewModel> {
  private final Provider<AndroidViewModel> androidViewModelProvider;

  private final Provider<Workbook> workbookProvider;

  private final Provider<Context> contextProvider;

  private final Provider<FontPickerViewState> fontPickerViewStateProvider;

  private final Provider<ZSSnackBarViewState> snackBarStateProvider;

  private final Provider<ZSSnackBarViewModel> zsSnackBarViewModelProvider;

  private final Provider<GridViewViewModel> gridViewViewModelProvider;

  private final Provider<AllowFontDownloadUseCase> allowFontDownloadUseCaseProvider;

  private final Provider<ComputeDownloadFontEndIndexUseCase> computeDownloadFontEndIndexUseCaseProvider;

  /**
   * Stores the Providers only; no object is built until get is called.
   */
  public FontPickerViewModel_Factory(Provider<AndroidViewModel> androidViewModelProvider,
      Provider<Workbook> workbookProvider, Provider<Context> contextProvider,
      Provider<FontPickerViewState> fontPickerViewStateProvider,
      Provider<ZSSnackBarViewState> snackBarStateProvider,
      Provider<ZSSnackBarViewModel> zsSnackBarViewModelProvider,
      Provider<GridViewViewModel> gridViewViewModelProvider,
      Provider<AllowFontDownloadUseCase> allowFontDownloadUseCaseProvider,
      Provider<ComputeDownloadFontEndIndexUseCase> computeDownloadFontEndIndexUseCaseProvider) {
    this.androidViewModelProvider = androidViewModelProvider;
    this.workbookProvider = workbookProvider;
    this.contextProvider = contextProvider;
    this.fontPickerViewStateProvider = fontPickerViewStateProvider;
    this.snackBarStateProvider = snackBarStateProvider;
    this.zsSnackBarViewModelProvider = zsSnackBarViewModelProvider;
    this.gridViewViewModelProvider = gridViewViewModelProvider;
    this.allowFontDownloadUseCaseProvider = allowFontDownloadUseCaseProvider;
    this.computeDownloadFontEndIndexUseCaseProvider = computeDownloadFontEndIndexUseCaseProvider;
  }

  /**
   * Each call creates a new view model and calls get on all nine Providers. The AndroidViewModel
   * step comes first, then the font picker fields, then the two startup methods, so both run on an
   * instance whose fields are all set. If any Provider throws, the partly filled instance is
   * dropped and never returned.
   */
  @Override
  public FontPickerViewModel get() {
    FontPickerViewModel instance = newInstance();
    ZSBaseViewModel_MembersInjector.injectInitAndroidViewModel(instance, androidViewModelProvider.get());
    FontPickerViewModel_MembersInjector.injectWorkbook(instance, workbookProvider.get());
    FontPickerViewModel_MembersInjector.injectContext(instance, contextProvider.get());
    FontPickerViewModel_MembersInjector.injectFontPickerViewState(instance, fontPickerViewStateProvider.get());
    FontPickerViewModel_MembersInjector.injectSnackBarState(instance, snackBarStateProvider.get());
    FontPickerViewModel_MembersInjector.injectZsSnackBarViewModel(instance, zsSnackBarViewModelProvider.get());
    FontPickerViewModel_MembersInjector.injectGridViewViewModel(instance, gridViewViewModelProvider.get());
    FontPickerViewModel_MembersInjector.injectAllowFontDownloadUseCase(instance, allowFontDownloadUseCaseProvider.get());
    FontPickerViewModel_MembersInjector.injectComputeDownloadFontEndIndexUseCase(instance, computeDownloadFontEndIndexUseCaseProvider.get());
    // iniStateObservers runs before initFontList, the same order as
    // FontPickerViewModel_MembersInjector.injectMembers.
    FontPickerViewModel_MembersInjector.injectIniStateObservers(instance);
    FontPickerViewModel_MembersInjector.injectInitFontList(instance);
    return instance;
  }

  /**
   * Returns a new factory on every call, unlike the no-dependency factories that share one
   * instance, since each factory keeps its own set of Providers.
   */
  public static FontPickerViewModel_Factory create(
      Provider<AndroidViewModel> androidViewModelProvider, Provider<Workbook> workbookProvider,
      Provider<Context> contextProvider,
      Provider<FontPickerViewState> fontPickerViewStateProvider,
      Provider<ZSSnackBarViewState> snackBarStateProvider,
      Provider<ZSSnackBarViewModel> zsSnackBarViewModelProvider,
      Provider<GridViewViewModel> gridViewViewModelProvider,
      Provider<AllowFontDownloadUseCase> allowFontDownloadUseCaseProvider,
      Provider<ComputeDownloadFontEndIndexUseCase> computeDownloadFontEndIndexUseCaseProvider) {
    return new FontPickerViewModel_Factory(androidViewModelProvider, workbookProvider, contextProvider, fontPickerViewStateProvider, snackBarStateProvider, zsSnackBarViewModelProvider, gridViewViewModelProvider, allowFontDownloadUseCaseProvider, computeDownloadFontEndIndexUseCaseProvider);
  }

  /**
   * Construction alone: a caller using it directly gets a view model with no dependencies injected
   * and neither startup method run.
   */
  public static FontPickerViewModel newInstance() {
    return new FontPickerViewModel();
  }
}
