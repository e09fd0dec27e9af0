/*
 * Injects dependencies into an existing ZSOleSelectionViewModel. injectMembers takes one value
 * from each of four providers and writes the base AndroidViewModel first, then the use case,
 * workbook and context fields. Its static inject methods are also called by
 * ZSOleSelectionViewModel_Factory, which constructs the instance itself before using them in the
 * same order.
 */
package com.zoho.sheet.android.reader.feature.ole;

import android.content.Context;

import androidx.lifecycle.AndroidViewModel;

import com.zoho.sheet.android.base.ZSBaseViewModel_MembersInjector;
import com.zoho.sheet.android.data.workbook.Workbook;
import com.zoho.sheet.android.reader.feature.ole.usecases.ZSOleSelectionUseCase;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ZSOleSelectionViewModel_MembersInjector implements MembersInjector<ZSOleSelectionViewModel> {
  private final Provider<AndroidViewModel> androidViewModelProvider;

  private final Provider<ZSOleSelectionUseCase> oleSelectionUseCaseProvider;

  private final Provider<Workbook> workbookProvider;

  private final Provider<Context> appContextProvider;

  // Stores the providers without calling them; nothing is resolved until injectMembers runs.
  public ZSOleSelectionViewModel_MembersInjector(
      Provider<AndroidViewModel> androidViewModelProvider,
      Provider<ZSOleSelectionUseCase> oleSelectionUseCaseProvider,
      Provider<Workbook> workbookProvider,
      Provider<Context> appContextProvider) {
    this.androidViewModelProvider = androidViewModelProvider;
    this.oleSelectionUseCaseProvider = oleSelectionUseCaseProvider;
    this.workbookProvider = workbookProvider;
    this.appContextProvider = appContextProvider;
  }

  public static MembersInjector<ZSOleSelectionViewModel> create(
      Provider<AndroidViewModel> androidViewModelProvider,
      Provider<ZSOleSelectionUseCase> oleSelectionUseCaseProvider,
      Provider<Workbook> workbookProvider, Provider<Context> appContextProvider) {
    return new ZSOleSelectionViewModel_MembersInjector(androidViewModelProvider, oleSelectionUseCaseProvider, workbookProvider, appContextProvider);
  }

  // Unlike the presenter injector, no init methods follow the field writes, so the instance is
  // fully injected once the context is set.
  @Override
  public void injectMembers(ZSOleSelectionViewModel instance) {
    ZSBaseViewModel_MembersInjector.injectInitAndroidViewModel(instance, androidViewModelProvider.get());
    injectOleSelectionUseCase(instance, oleSelectionUseCaseProvider.get());
    injectWorkbook(instance, workbookProvider.get());
    injectAppContext(instance, appContextProvider.get());
  }

  // Direct field write: oleSelectionUseCase must be accessible from this package, and the
  // annotation string must keep naming that field.
  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.ole.ZSOleSelectionViewModel.oleSelectionUseCase")
  public static void injectOleSelectionUseCase(ZSOleSelectionViewModel instance,
      ZSOleSelectionUseCase oleSelectionUseCase) {
    instance.oleSelectionUseCase = oleSelectionUseCase;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.ole.ZSOleSelectionViewModel.workbook")
  public static void injectWorkbook(ZSOleSelectionViewModel instance, Workbook workbook) {
    instance.workbook = workbook;
  }

  // Stores the Context reference as given, with no copy; it is separate from the AndroidViewModel
  // passed to the base class.
  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.ole.ZSOleSelectionViewModel.appContext")
  public static void injectAppContext(ZSOleSelectionViewModel instance, Context appContext) {
    instance.appContext = appContext;
  }
}
