/*
 * Injects dependencies into a FontPickerViewModel that already exists, then starts it.
 * injectMembers first passes an AndroidViewModel to ZSBaseViewModel_MembersInjector. It then reads
 * eight more Providers and writes each value into the matching field through a public static
 * setter, and finally calls iniStateObservers and then initFontList. FontPickerViewModel_Factory
 * reuses these static setters when it builds a new instance, so a change to a setter affects both
 * paths.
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

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Keeps Providers rather than values, so every injectMembers call asks each Provider again.
 * Injecting the same instance twice overwrites all nine values and runs both startup methods
 * again.
 */
@QualifierMetadata
@DaggerGenerated
public final class FontPickerViewModel_MembersInjector implements MembersInjector<FontPickerViewModel> {
  /**
   * Feeds the base view model's injector rather than one of this class's own setters.
   */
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
   * Stores the nine Providers without calling any of them.
   */
  public FontPickerViewModel_MembersInjector(
      Provider<AndroidViewModel> androidViewModelProvider, Provider<Workbook> workbookProvider,
      Provider<Context> contextProvider,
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
   * Returns a new injector each time. Null Providers are not rejected here and would fail only
   * when injectMembers calls get on them.
   */
  public static MembersInjector<FontPickerViewModel> create(
      Provider<AndroidViewModel> androidViewModelProvider, Provider<Workbook> workbookProvider,
      Provider<Context> contextProvider,
      Provider<FontPickerViewState> fontPickerViewStateProvider,
      Provider<ZSSnackBarViewState> snackBarStateProvider,
      Provider<ZSSnackBarViewModel> zsSnackBarViewModelProvider,
      Provider<GridViewViewModel> gridViewViewModelProvider,
      Provider<AllowFontDownloadUseCase> allowFontDownloadUseCaseProvider,
      Provider<ComputeDownloadFontEndIndexUseCase> computeDownloadFontEndIndexUseCaseProvider) {
    return new FontPickerViewModel_MembersInjector(androidViewModelProvider, workbookProvider, contextProvider, fontPickerViewStateProvider, snackBarStateProvider, zsSnackBarViewModelProvider, gridViewViewModelProvider, allowFontDownloadUseCaseProvider, computeDownloadFontEndIndexUseCaseProvider);
  }

  /**
   * The AndroidViewModel goes in first, through the base view model's injector, before any font
   * picker field. The startup calls come last so they run with every field set. If a Provider
   * throws midway, the fields already set keep their new values, and the remaining fields and both
   * startup calls are skipped.
   */
  @Override
  public void injectMembers(FontPickerViewModel instance) {
    ZSBaseViewModel_MembersInjector.injectInitAndroidViewModel(instance, androidViewModelProvider.get());
    injectWorkbook(instance, workbookProvider.get());
    injectContext(instance, contextProvider.get());
    injectFontPickerViewState(instance, fontPickerViewStateProvider.get());
    injectSnackBarState(instance, snackBarStateProvider.get());
    injectZsSnackBarViewModel(instance, zsSnackBarViewModelProvider.get());
    injectGridViewViewModel(instance, gridViewViewModelProvider.get());
    injectAllowFontDownloadUseCase(instance, allowFontDownloadUseCaseProvider.get());
    injectComputeDownloadFontEndIndexUseCase(instance, computeDownloadFontEndIndexUseCaseProvider.get());
    injectIniStateObservers(instance);
    injectInitFontList(instance);
  }

  /**
   * Writes straight into the field, so workbook in FontPickerViewModel must be visible from this
   * package; the same holds for each setter below.
   */
  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.fontpicker.FontPickerViewModel.workbook")
  public static void injectWorkbook(FontPickerViewModel instance, Workbook workbook) {
    instance.workbook = workbook;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.fontpicker.FontPickerViewModel.context")
  public static void injectContext(FontPickerViewModel instance, Context context) {
    instance.context = context;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.fontpicker.FontPickerViewModel.fontPickerViewState")
  public static void injectFontPickerViewState(FontPickerViewModel instance,
      FontPickerViewState fontPickerViewState) {
    instance.fontPickerViewState = fontPickerViewState;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.fontpicker.FontPickerViewModel.snackBarState")
  public static void injectSnackBarState(FontPickerViewModel instance,
      ZSSnackBarViewState snackBarState) {
    instance.snackBarState = snackBarState;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.fontpicker.FontPickerViewModel.zsSnackBarViewModel")
  public static void injectZsSnackBarViewModel(FontPickerViewModel instance,
      ZSSnackBarViewModel zsSnackBarViewModel) {
    instance.zsSnackBarViewModel = zsSnackBarViewModel;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.fontpicker.FontPickerViewModel.gridViewViewModel")
  public static void injectGridViewViewModel(FontPickerViewModel instance,
      GridViewViewModel gridViewViewModel) {
    instance.gridViewViewModel = gridViewViewModel;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.fontpicker.FontPickerViewModel.allowFontDownloadUseCase")
  public static void injectAllowFontDownloadUseCase(FontPickerViewModel instance,
      AllowFontDownloadUseCase allowFontDownloadUseCase) {
    instance.allowFontDownloadUseCase = allowFontDownloadUseCase;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.fontpicker.FontPickerViewModel.computeDownloadFontEndIndexUseCase")
  public static void injectComputeDownloadFontEndIndexUseCase(FontPickerViewModel instance,
      ComputeDownloadFontEndIndexUseCase computeDownloadFontEndIndexUseCase) {
    instance.computeDownloadFontEndIndexUseCase = computeDownloadFontEndIndexUseCase;
  }

  /**
   * Sets no field itself; injectMembers and the factory call it only after all fields are filled,
   * and before initFontList.
   */
  public static void injectIniStateObservers(FontPickerViewModel instance) {
    instance.iniStateObservers();
  }

  /**
   * Runs initFontList, the last step in both injectMembers and FontPickerViewModel_Factory.get,
   * called after iniStateObservers.
   */
  public static void injectInitFontList(FontPickerViewModel instance) {
    instance.initFontList();
  }
}
