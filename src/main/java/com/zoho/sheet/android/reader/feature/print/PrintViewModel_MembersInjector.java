/*
 * Injects dependencies into a PrintViewModel that already exists. injectMembers pulls one value
 * from each of ten providers, writes the base-class AndroidViewModel member and nine
 * PrintViewModel fields, then invokes three setup methods on the instance. The public static
 * helpers each perform a single step. PrintViewModel_Factory.get() reuses them and repeats this
 * same sequence for the instances it constructs itself. Provider values are fetched only inside
 * injectMembers, so each call may receive fresh or shared objects depending on each provider's
 * binding.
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

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Named;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PrintViewModel_MembersInjector implements MembersInjector<PrintViewModel> {
  /**
   * Providers are stored unresolved, and none of them is called until injectMembers runs.
   */
  private final Provider<AndroidViewModel> androidViewModelProvider;

  private final Provider<Workbook> workbookProvider;

  private final Provider<Context> appContextProvider;

  private final Provider<StringBuffer> zuidProvider;

  private final Provider<ZSToolbarViewState> zsToolbarViewStateProvider;

  private final Provider<ZSPrintViewState> zsPrintViewStateProvider;

  private final Provider<ZSSnackBarViewState> zsSnackBarViewStateProvider;

  private final Provider<ZSSnackBarViewModel> zsSnackBarViewModelProvider;

  private final Provider<StringBuffer> resourceIdProvider;

  private final Provider<ZSPanelUIEventHandler> zsPanelUIEventHandlerProvider;

  public PrintViewModel_MembersInjector(Provider<AndroidViewModel> androidViewModelProvider,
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

  /**
   * Returns the injector through the MembersInjector interface. Arguments must follow the
   * constructor order. Because the zuid and resourceId providers have the same StringBuffer type,
   * the compiler cannot catch them being swapped.
   */
  public static MembersInjector<PrintViewModel> create(
      Provider<AndroidViewModel> androidViewModelProvider,
      Provider<Workbook> workbookProvider, Provider<Context> appContextProvider,
      Provider<StringBuffer> zuidProvider, Provider<ZSToolbarViewState> zsToolbarViewStateProvider,
      Provider<ZSPrintViewState> zsPrintViewStateProvider,
      Provider<ZSSnackBarViewState> zsSnackBarViewStateProvider,
      Provider<ZSSnackBarViewModel> zsSnackBarViewModelProvider,
      Provider<StringBuffer> resourceIdProvider,
      Provider<ZSPanelUIEventHandler> zsPanelUIEventHandlerProvider) {
    return new PrintViewModel_MembersInjector(androidViewModelProvider, workbookProvider, appContextProvider, zuidProvider, zsToolbarViewStateProvider, zsPrintViewStateProvider, zsSnackBarViewStateProvider, zsSnackBarViewModelProvider, resourceIdProvider, zsPanelUIEventHandlerProvider);
  }

  /**
   * Overwrites any values already in these fields. Calling it twice on one instance also reruns
   * the three setup methods.
   */
  @Override
  public void injectMembers(PrintViewModel instance) {
    // The AndroidViewModel member belongs to the base class and is set through that class's
    // injector before any PrintViewModel field.
    ZSBaseViewModel_MembersInjector.injectInitAndroidViewModel(instance, androidViewModelProvider.get());
    injectWorkbook(instance, workbookProvider.get());
    injectAppContext(instance, appContextProvider.get());
    injectZuid(instance, zuidProvider.get());
    injectZsToolbarViewState(instance, zsToolbarViewStateProvider.get());
    injectZsPrintViewState(instance, zsPrintViewStateProvider.get());
    injectZsSnackBarViewState(instance, zsSnackBarViewStateProvider.get());
    injectZsSnackBarViewModel(instance, zsSnackBarViewModelProvider.get());
    injectResourceId(instance, resourceIdProvider.get());
    injectZsPanelUIEventHandler(instance, zsPanelUIEventHandlerProvider.get());
    // Method injection runs last, so injectTbStates, injectStates and initSnackBarObserver execute
    // with all nine fields already assigned. Calling any of them earlier would leave some fields
    // null during that call.
    injectInjectTbStates(instance);
    injectInjectStates(instance);
    injectInitSnackBarObserver(instance);
  }

  /**
   * Each field helper assigns straight into the field, so PrintViewModel's field must stay visible
   * to this package. The annotation records the fully qualified field it targets.
   */
  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.print.PrintViewModel.workbook")
  public static void injectWorkbook(PrintViewModel instance, Workbook workbook) {
    instance.workbook = workbook;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.print.PrintViewModel.appContext")
  public static void injectAppContext(PrintViewModel instance, Context appContext) {
    instance.appContext = appContext;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.print.PrintViewModel.zuid")
  @Named
  public static void injectZuid(PrintViewModel instance, StringBuffer zuid) {
    instance.zuid = zuid;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.print.PrintViewModel.zsToolbarViewState")
  public static void injectZsToolbarViewState(PrintViewModel instance,
      ZSToolbarViewState zsToolbarViewState) {
    instance.zsToolbarViewState = zsToolbarViewState;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.print.PrintViewModel.zsPrintViewState")
  public static void injectZsPrintViewState(PrintViewModel instance,
      ZSPrintViewState zsPrintViewState) {
    instance.zsPrintViewState = zsPrintViewState;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.print.PrintViewModel.zsSnackBarViewState")
  public static void injectZsSnackBarViewState(PrintViewModel instance,
      ZSSnackBarViewState zsSnackBarViewState) {
    instance.zsSnackBarViewState = zsSnackBarViewState;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.print.PrintViewModel.zsSnackBarViewModel")
  public static void injectZsSnackBarViewModel(PrintViewModel instance,
      ZSSnackBarViewModel zsSnackBarViewModel) {
    instance.zsSnackBarViewModel = zsSnackBarViewModel;
  }

  /**
   * Takes the resourceId value, which injectMembers reads from resourceIdProvider, not
   * zuidProvider.
   */
  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.print.PrintViewModel.resourceId")
  @Named
  public static void injectResourceId(PrintViewModel instance, StringBuffer resourceId) {
    instance.resourceId = resourceId;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.print.PrintViewModel.zsPanelUIEventHandler")
  public static void injectZsPanelUIEventHandler(PrintViewModel instance,
      ZSPanelUIEventHandler zsPanelUIEventHandler) {
    instance.zsPanelUIEventHandler = zsPanelUIEventHandler;
  }

  /**
   * Unlike the field helpers, these three take no value and only call a method on the instance.
   * Each extra call repeats whatever that method does.
   */
  public static void injectInjectTbStates(PrintViewModel instance) {
    instance.injectTbStates();
  }

  public static void injectInjectStates(PrintViewModel instance) {
    instance.injectStates();
  }

  /**
   * Called last in both injectMembers and the factory's get(), after the other two setup methods.
   */
  public static void injectInitSnackBarObserver(PrintViewModel instance) {
    instance.initSnackBarObserver();
  }
}
