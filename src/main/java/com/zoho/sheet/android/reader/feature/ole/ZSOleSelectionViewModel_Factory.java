/*
 * Builds ZSOleSelectionViewModel instances on demand. get() constructs one with the no-argument
 * constructor, then sets its base AndroidViewModel and its use case, workbook and context fields
 * from four stored providers. The field writes reuse the static methods of
 * ZSOleSelectionViewModel_MembersInjector, so factory-built and injector-filled instances receive
 * the same fields in the same order.
 */
package com.zoho.sheet.android.reader.feature.ole;

import android.content.Context;

import androidx.lifecycle.AndroidViewModel;

import com.zoho.sheet.android.base.ZSBaseViewModel_MembersInjector;
import com.zoho.sheet.android.data.workbook.Workbook;
import com.zoho.sheet.android.reader.feature.ole.usecases.ZSOleSelectionUseCase;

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
public final class ZSOleSelectionViewModel_Factory implements Factory<ZSOleSelectionViewModel> {
  private final Provider<AndroidViewModel> androidViewModelProvider;

  private final Provider<ZSOleSelectionUseCase> oleSelectionUseCaseProvider;

  private final Provider<Workbook> workbookProvider;

  private final Provider<Context> appContextProvider;

  public ZSOleSelectionViewModel_Factory(
      Provider<AndroidViewModel> androidViewModelProvider,
      Provider<ZSOleSelectionUseCase> oleSelectionUseCaseProvider,
      Provider<Workbook> workbookProvider,
      Provider<Context> appContextProvider) {
    this.androidViewModelProvider = androidViewModelProvider;
    this.oleSelectionUseCaseProvider = oleSelectionUseCaseProvider;
    this.workbookProvider = workbookProvider;
    this.appContextProvider = appContextProvider;
  }

  // Every call returns a new view model and asks each provider once. Between newInstance and the
  // last injection, the instance's injected fields are still unset.
  @Override
  public ZSOleSelectionViewModel get() {
    ZSOleSelectionViewModel instance = newInstance();
    ZSBaseViewModel_MembersInjector.injectInitAndroidViewModel(instance, androidViewModelProvider.get());
    ZSOleSelectionViewModel_MembersInjector.injectOleSelectionUseCase(instance, oleSelectionUseCaseProvider.get());
    ZSOleSelectionViewModel_MembersInjector.injectWorkbook(instance, workbookProvider.get());
    ZSOleSelectionViewModel_MembersInjector.injectAppContext(instance, appContextProvider.get());
    return instance;
  }

  // Static counterpart of the constructor, taking the four providers in the same order and
  // resolving none of them yet.
  public static ZSOleSelectionViewModel_Factory create(
      Provider<AndroidViewModel> androidViewModelProvider,
      Provider<ZSOleSelectionUseCase> oleSelectionUseCaseProvider,
      Provider<Workbook> workbookProvider, Provider<Context> appContextProvider) {
    return new ZSOleSelectionViewModel_Factory(androidViewModelProvider, oleSelectionUseCaseProvider, workbookProvider, appContextProvider);
  }

  // Uses only the no-argument constructor because every dependency arrives afterwards by field
  // injection. The object returned here is not ready for use until get() finishes injecting it.
  public static ZSOleSelectionViewModel newInstance() {
    return new ZSOleSelectionViewModel();
  }
}
