/*
 * Builds a fully wired PrintViewModel on each get() call. It constructs the object with the
 * no-argument constructor, fills the base-class AndroidViewModel member, assigns nine fields from
 * their providers, and then calls three setup methods on the instance. The field writes and setup
 * calls go through the static helpers of PrintViewModel_MembersInjector. The step order matches
 * that class's injectMembers, so an edit to one sequence should be repeated in the other. The
 * providers are only held until get() runs.
 */
package com.zoho.sheet.android.reader.feature.print;

import android.content.Context;

import androidx.lifecycle.AndroidViewModel;

import com.zoho.sheet.android.base.ZSBaseViewModel_MembersInjector;
import com.zoho.sheet.android.data.workbook.Workbook;
import com.zoho.sheet.android.reader.feature.compose.ZSSnackBarViewModel;
import com.zoho.sheet.android.reader.feature.compose.ZSSnackBarViewState;
import com.zoho.sheet.android.reader.feature.toolbar.ZSToolbarViewState;
import com.zoho.sheet.android.uievent.ZSPanelUIEventHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PrintViewModel_Factory implements Factory<PrintViewModel> {
  /**
   * Each provider is queried once per get(). Whether two view models share an object therefore
   * depends on how that provider is bound, not on this factory.
   */
  private final Provider<AndroidViewModel> androidViewModelProvider;

  private final Provider<Workbook> workbookProvider;

  private final Provider<Context> appContextProvider;

  /**
   * zuid and resourceId share the StringBuffer type. Only the constructor slot each provider is
   * passed in keeps them apart, so swapping these two arguments compiles but crosses the values.
   */
  private final Provider<StringBuffer> zuidProvider;

  private final Provider<ZSToolbarViewState> zsToolbarViewStateProvider;

  private final Provider<ZSPrintViewState> zsPrintViewStateProvider;

  private final Provider<ZSSnackBarViewState> zsSnackBarViewStateProvider;

  private final Provider<ZSSnackBarViewModel> zsSnackBarViewModelProvider;

  private final Provider<StringBuffer> resourceIdProvider;

  private final Provider<ZSPanelUIEventHandler> zsPanelUIEventHandlerProvider;

  public PrintViewModel_Factory(Provider<AndroidViewModel> androidViewModelProvider,
      Provider<Workbook> workbookProvider, Provider<Context> appContextProvider,
      Provider<StringBuffer> zuidProvider, Provider<ZSToolbarViewState> zsToolbarViewStateProvider,
      Provider<ZSPrintViewState> zsPrintViewStateProvider,
      Provider<ZSSnackBarViewState> zsSnackBarViewStateProvider,
      Provider<ZSSnackBarViewModel> zsSnackBarViewModelProvider,
      Provider<StringBuffer> resourceIdProvider,
      Provider<ZSPanelUIEventHandler> zsPanelUIEventHandlerProvider) {
    this.androidViewModelProvider = androidViewModelProvider;
    this.workbookProvider = workbookProvider;
    this.appContextProvider = appContextProvider;
    this.zuidProvider = zuidProvider;
    this.zsToolbarViewStateProvider = zsToolbarViewStateProvider;
    this.zsPrintViewStateProvider = zsPrintViewStateProvider;
    this.zsSnackBarViewStateProvider = zsSnackBarViewStateProvider;
    this.zsSnackBarViewModelProvider = zsSnackBarViewModelProvider;
    this.resourceIdProvider = resourceIdProvider;
    this.zsPanelUIEventHandlerProvider = zsPanelUIEventHandlerProvider;
  }

  @Override
  public PrintViewModel get() {
    PrintViewModel instance = newInstance();
    // The base-class member is filled first, before any PrintViewModel field.
    ZSBaseViewModel_MembersInjector.injectInitAndroidViewModel(instance, androidViewModelProvider.get());
    PrintViewModel_MembersInjector.injectWorkbook(instance, workbookProvider.get());
    PrintViewModel_MembersInjector.injectAppContext(instance, appContextProvider.get());
    PrintViewModel_MembersInjector.injectZuid(instance, zuidProvider.get());
    PrintViewModel_MembersInjector.injectZsToolbarViewState(instance, zsToolbarViewStateProvider.get());
    PrintViewModel_MembersInjector.injectZsPrintViewState(instance, zsPrintViewStateProvider.get());
    PrintViewModel_MembersInjector.injectZsSnackBarViewState(instance, zsSnackBarViewStateProvider.get());
    PrintViewModel_MembersInjector.injectZsSnackBarViewModel(instance, zsSnackBarViewModelProvider.get());
    PrintViewModel_MembersInjector.injectResourceId(instance, resourceIdProvider.get());
    PrintViewModel_MembersInjector.injectZsPanelUIEventHandler(instance, zsPanelUIEventHandlerProvider.get());
    // The three setup calls run only after every field has been assigned. Moved above the field
    // writes, they would run while those fields are still null.
    PrintViewModel_MembersInjector.injectInjectTbStates(instance);
    PrintViewModel_MembersInjector.injectInjectStates(instance);
    PrintViewModel_MembersInjector.injectInitSnackBarObserver(instance);
    return instance;
  }

  /**
   * Static entry point taking the same ten providers in constructor order. It only stores them and
   * builds no view model.
   */
  public static PrintViewModel_Factory create(Provider<AndroidViewModel> androidViewModelProvider,
      Provider<Workbook> workbookProvider, Provider<Context> appContextProvider,
      Provider<StringBuffer> zuidProvider, Provider<ZSToolbarViewState> zsToolbarViewStateProvider,
      Provider<ZSPrintViewState> zsPrintViewStateProvider,
      Provider<ZSSnackBarViewState> zsSnackBarViewStateProvider,
      Provider<ZSSnackBarViewModel> zsSnackBarViewModelProvider,
      Provider<StringBuffer> resourceIdProvider,
      Provider<ZSPanelUIEventHandler> zsPanelUIEventHandlerProvider) {
    return new PrintViewModel_Factory(androidViewModelProvider, workbookProvider, appContextProvider, zuidProvider, zsToolbarViewStateProvider, zsPrintViewStateProvider, zsSnackBarViewStateProvider, zsSnackBarViewModelProvider, resourceIdProvider, zsPanelUIEventHandlerProvider);
  }

  /**
   * Creates a bare PrintViewModel with every injected field still unset. Callers needing a usable
   * instance go through get().
   */
  public static PrintViewModel newInstance() {
    return new PrintViewModel();
  }
}
