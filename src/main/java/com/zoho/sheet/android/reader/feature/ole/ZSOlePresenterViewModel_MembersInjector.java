/*
 * Fills the dependencies of an already constructed ZSOlePresenterViewModel. The injector holds
 * twenty providers, and injectMembers takes one value from each and writes it into the target. The
 * first value goes through the base view-model injector and the rest through this class's static
 * inject methods. It then calls the view model's three init methods. Between calls the only state
 * kept is the stored providers, so one injector can fill many instances in turn. The static inject
 * methods are public, so other code can set a single member without building an injector.
 */
package com.zoho.sheet.android.reader.feature.ole;

import android.content.Context;

import androidx.lifecycle.AndroidViewModel;

import com.zoho.sheet.android.base.ZSBaseViewModel_MembersInjector;
import com.zoho.sheet.android.data.workbook.Workbook;
import com.zoho.sheet.android.reader.feature.compose.ZSSnackBarViewModel;
import com.zoho.sheet.android.reader.feature.compose.ZSSnackBarViewState;
import com.zoho.sheet.android.reader.feature.grid.GridLayoutCallbackViewModel;
import com.zoho.sheet.android.reader.feature.grid.GridViewState;
import com.zoho.sheet.android.reader.feature.grid.GridViewViewModel;
import com.zoho.sheet.android.reader.feature.grid.data.GridMetaDataImpl;
import com.zoho.sheet.android.reader.feature.selection.SelectionViewModel;
import com.zoho.sheet.android.reader.feature.sheetlist.ZSSheetListViewState;
import com.zoho.sheet.android.reader.feature.stateidentifier.EditMode;
import com.zoho.sheet.android.reader.feature.stateidentifier.FindMode;
import com.zoho.sheet.android.reader.feature.stateidentifier.FormatPainterMode;
import com.zoho.sheet.android.reader.feature.stateidentifier.MultiSelectionMode;
import com.zoho.sheet.android.reader.feature.stateidentifier.RangeSelectorMode;
import com.zoho.sheet.android.uievent.ZSPanelUIEventHandler;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Named;
import javax.inject.Provider;

/**
 * The annotations only mark the class as generated Dagger code and silence unchecked and raw-type
 * warnings; all the injection logic lives in the methods below.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ZSOlePresenterViewModel_MembersInjector implements MembersInjector<ZSOlePresenterViewModel> {
  // Each provider is read once per injectMembers call. androidViewModelProvider feeds the base
  // class's init method, and every other provider feeds the field whose name it carries, for
  // example zuidProvider to zuid and appContextProvider to appContext.
  private final Provider<AndroidViewModel> androidViewModelProvider;

  private final Provider<Workbook> workbookProvider;

  private final Provider<ZSOlePresenterState> olePresenterStateProvider;

  private final Provider<GridMetaDataImpl> gridMetaDataProvider;

  private final Provider<GridViewViewModel> gridViewViewModelProvider;

  private final Provider<GridLayoutCallbackViewModel> gridLayoutCallbackViewModelProvider;

  private final Provider<FindMode> findModeProvider;

  private final Provider<EditMode> editModeProvider;

  private final Provider<RangeSelectorMode> rangeSelectorModeProvider;

  private final Provider<MultiSelectionMode> multiSelectionModeProvider;

  private final Provider<FormatPainterMode> formatPainterModeProvider;

  private final Provider<SelectionViewModel> selectionViewModelProvider;

  private final Provider<ZSOleSelectionViewModel> zsOleSelectionViewModelProvider;

  // The application Context comes from its own provider, separate from the AndroidViewModel handed
  // to the base class.
  private final Provider<Context> appContextProvider;

  private final Provider<ZSSnackBarViewModel> zsSnackBarViewModelProvider;

  private final Provider<ZSSnackBarViewState> zsSnackBarStateProvider;

  private final Provider<ZSPanelUIEventHandler> zsPanelUIEventHandlerProvider;

  private final Provider<GridViewState> gridViewStateProvider;

  private final Provider<ZSSheetListViewState> sheetListViewStateProvider;

  // Supplies a StringBuffer bound under a @Named qualifier, matching the annotation on injectZuid.
  // In Dagger a StringBuffer binding without that qualifier is a different key and would not
  // satisfy this provider.
  private final Provider<StringBuffer> zuidProvider;

  // Only stores the providers and calls no get() here. No dependency is created until
  // injectMembers runs, so a provider that fails only fails at injection time.
  public ZSOlePresenterViewModel_MembersInjector(
      Provider<AndroidViewModel> androidViewModelProvider,
      Provider<Workbook> workbookProvider,
      Provider<ZSOlePresenterState> olePresenterStateProvider,
      Provider<GridMetaDataImpl> gridMetaDataProvider,
      Provider<GridViewViewModel> gridViewViewModelProvider,
      Provider<GridLayoutCallbackViewModel> gridLayoutCallbackViewModelProvider,
      Provider<FindMode> findModeProvider,
      Provider<EditMode> editModeProvider,
      Provider<RangeSelectorMode> rangeSelectorModeProvider,
      Provider<MultiSelectionMode> multiSelectionModeProvider,
      Provider<FormatPainterMode> formatPainterModeProvider,
      Provider<SelectionViewModel> selectionViewModelProvider,
      Provider<ZSOleSelectionViewModel> zsOleSelectionViewModelProvider,
      Provider<Context> appContextProvider,
      Provider<ZSSnackBarViewModel> zsSnackBarViewModelProvider,
      Provider<ZSSnackBarViewState> zsSnackBarStateProvider,
      Provider<ZSPanelUIEventHandler> zsPanelUIEventHandlerProvider,
      Provider<GridViewState> gridViewStateProvider,
      Provider<ZSSheetListViewState> sheetListViewStateProvider,
      Provider<StringBuffer> zuidProvider) {
    this.androidViewModelProvider = androidViewModelProvider;
    this.workbookProvider = workbookProvider;
    this.olePresenterStateProvider = olePresenterStateProvider;
    this.gridMetaDataProvider = gridMetaDataProvider;
    this.gridViewViewModelProvider = gridViewViewModelProvider;
    this.gridLayoutCallbackViewModelProvider = gridLayoutCallbackViewModelProvider;
    this.findModeProvider = findModeProvider;
    this.editModeProvider = editModeProvider;
    this.rangeSelectorModeProvider = rangeSelectorModeProvider;
    this.multiSelectionModeProvider = multiSelectionModeProvider;
    this.formatPainterModeProvider = formatPainterModeProvider;
    this.selectionViewModelProvider = selectionViewModelProvider;
    this.zsOleSelectionViewModelProvider = zsOleSelectionViewModelProvider;
    this.appContextProvider = appContextProvider;
    this.zsSnackBarViewModelProvider = zsSnackBarViewModelProvider;
    this.zsSnackBarStateProvider = zsSnackBarStateProvider;
    this.zsPanelUIEventHandlerProvider = zsPanelUIEventHandlerProvider;
    this.gridViewStateProvider = gridViewStateProvider;
    this.sheetListViewStateProvider = sheetListViewStateProvider;
    this.zuidProvider = zuidProvider;
  }

  // Static entry point equivalent to the constructor, taking the providers in the same order. It
  // returns the MembersInjector interface, so callers need not name this concrete class.
  public static MembersInjector<ZSOlePresenterViewModel> create(
      Provider<AndroidViewModel> androidViewModelProvider,
      Provider<Workbook> workbookProvider,
      Provider<ZSOlePresenterState> olePresenterStateProvider,
      Provider<GridMetaDataImpl> gridMetaDataProvider,
      Provider<GridViewViewModel> gridViewViewModelProvider,
      Provider<GridLayoutCallbackViewModel> gridLayoutCallbackViewModelProvider,
      Provider<FindMode> findModeProvider, Provider<EditMode> editModeProvider,
      Provider<RangeSelectorMode> rangeSelectorModeProvider,
      Provider<MultiSelectionMode> multiSelectionModeProvider,
      Provider<FormatPainterMode> formatPainterModeProvider,
      Provider<SelectionViewModel> selectionViewModelProvider,
      Provider<ZSOleSelectionViewModel> zsOleSelectionViewModelProvider,
      Provider<Context> appContextProvider,
      Provider<ZSSnackBarViewModel> zsSnackBarViewModelProvider,
      Provider<ZSSnackBarViewState> zsSnackBarStateProvider,
      Provider<ZSPanelUIEventHandler> zsPanelUIEventHandlerProvider,
      Provider<GridViewState> gridViewStateProvider,
      Provider<ZSSheetListViewState> sheetListViewStateProvider,
      Provider<StringBuffer> zuidProvider) {
    return new ZSOlePresenterViewModel_MembersInjector(androidViewModelProvider, workbookProvider, olePresenterStateProvider, gridMetaDataProvider, gridViewViewModelProvider, gridLayoutCallbackViewModelProvider, findModeProvider, editModeProvider, rangeSelectorModeProvider, multiSelectionModeProvider, formatPainterModeProvider, selectionViewModelProvider, zsOleSelectionViewModelProvider, appContextProvider, zsSnackBarViewModelProvider, zsSnackBarStateProvider, zsPanelUIEventHandlerProvider, gridViewStateProvider, sheetListViewStateProvider, zuidProvider);
  }

  // Order matters here. The base-class AndroidViewModel is set first, then the nineteen view-model
  // fields in declaration order. Only after every field has been written are initLiveData,
  // initViews and initEventListeners called, in that order, so those methods see every injected
  // field already assigned.
  @Override
  public void injectMembers(ZSOlePresenterViewModel instance) {
    // Goes through the base view model's injector because this injection point belongs to the base
    // class rather than to ZSOlePresenterViewModel itself.
    ZSBaseViewModel_MembersInjector.injectInitAndroidViewModel(instance, androidViewModelProvider.get());
    // Each get() is a fresh request to its binding. Whether it yields a new object or a shared one
    // depends on that binding's scope, not on this injector.
    injectWorkbook(instance, workbookProvider.get());
    injectOlePresenterState(instance, olePresenterStateProvider.get());
    injectGridMetaData(instance, gridMetaDataProvider.get());
    injectGridViewViewModel(instance, gridViewViewModelProvider.get());
    injectGridLayoutCallbackViewModel(instance, gridLayoutCallbackViewModelProvider.get());
    injectFindMode(instance, findModeProvider.get());
    injectEditMode(instance, editModeProvider.get());
    injectRangeSelectorMode(instance, rangeSelectorModeProvider.get());
    injectMultiSelectionMode(instance, multiSelectionModeProvider.get());
    injectFormatPainterMode(instance, formatPainterModeProvider.get());
    injectSelectionViewModel(instance, selectionViewModelProvider.get());
    injectZsOleSelectionViewModel(instance, zsOleSelectionViewModelProvider.get());
    injectAppContext(instance, appContextProvider.get());
    injectZsSnackBarViewModel(instance, zsSnackBarViewModelProvider.get());
    injectZsSnackBarState(instance, zsSnackBarStateProvider.get());
    injectZsPanelUIEventHandler(instance, zsPanelUIEventHandlerProvider.get());
    injectGridViewState(instance, gridViewStateProvider.get());
    injectSheetListViewState(instance, sheetListViewStateProvider.get());
    injectZuid(instance, zuidProvider.get());
    // The init calls must stay after all field writes. Moving any of them above the injections
    // would run it while later fields are still unset (null).
    injectInitLiveData(instance);
    injectInitViews(instance);
    injectInitEventListeners(instance);
  }

  // Writes the field directly, so ZSOlePresenterViewModel.workbook must be accessible from this
  // package. The @InjectedFieldSignature string names that exact field, and the field name and
  // this string have to stay in step.
  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.ole.ZSOlePresenterViewModel.workbook")
  public static void injectWorkbook(ZSOlePresenterViewModel instance, Workbook workbook) {
    instance.workbook = workbook;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.ole.ZSOlePresenterViewModel.olePresenterState")
  public static void injectOlePresenterState(ZSOlePresenterViewModel instance,
      ZSOlePresenterState olePresenterState) {
    instance.olePresenterState = olePresenterState;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.ole.ZSOlePresenterViewModel.gridMetaData")
  public static void injectGridMetaData(ZSOlePresenterViewModel instance,
      GridMetaDataImpl gridMetaData) {
    instance.gridMetaData = gridMetaData;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.ole.ZSOlePresenterViewModel.gridViewViewModel")
  public static void injectGridViewViewModel(ZSOlePresenterViewModel instance,
      GridViewViewModel gridViewViewModel) {
    instance.gridViewViewModel = gridViewViewModel;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.ole.ZSOlePresenterViewModel.gridLayoutCallbackViewModel")
  public static void injectGridLayoutCallbackViewModel(ZSOlePresenterViewModel instance,
      GridLayoutCallbackViewModel gridLayoutCallbackViewModel) {
    instance.gridLayoutCallbackViewModel = gridLayoutCallbackViewModel;
  }

  // The find, edit, range selector, multi-selection and format painter modes are separate fields,
  // each filled from its own provider with no link between them here.
  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.ole.ZSOlePresenterViewModel.findMode")
  public static void injectFindMode(ZSOlePresenterViewModel instance, FindMode findMode) {
    instance.findMode = findMode;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.ole.ZSOlePresenterViewModel.editMode")
  public static void injectEditMode(ZSOlePresenterViewModel instance, EditMode editMode) {
    instance.editMode = editMode;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.ole.ZSOlePresenterViewModel.rangeSelectorMode")
  public static void injectRangeSelectorMode(ZSOlePresenterViewModel instance,
      RangeSelectorMode rangeSelectorMode) {
    instance.rangeSelectorMode = rangeSelectorMode;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.ole.ZSOlePresenterViewModel.multiSelectionMode")
  public static void injectMultiSelectionMode(ZSOlePresenterViewModel instance,
      MultiSelectionMode multiSelectionMode) {
    instance.multiSelectionMode = multiSelectionMode;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.ole.ZSOlePresenterViewModel.formatPainterMode")
  public static void injectFormatPainterMode(ZSOlePresenterViewModel instance,
      FormatPainterMode formatPainterMode) {
    instance.formatPainterMode = formatPainterMode;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.ole.ZSOlePresenterViewModel.selectionViewModel")
  public static void injectSelectionViewModel(ZSOlePresenterViewModel instance,
      SelectionViewModel selectionViewModel) {
    instance.selectionViewModel = selectionViewModel;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.ole.ZSOlePresenterViewModel.zsOleSelectionViewModel")
  public static void injectZsOleSelectionViewModel(ZSOlePresenterViewModel instance,
      ZSOleSelectionViewModel zsOleSelectionViewModel) {
    instance.zsOleSelectionViewModel = zsOleSelectionViewModel;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.ole.ZSOlePresenterViewModel.appContext")
  public static void injectAppContext(ZSOlePresenterViewModel instance, Context appContext) {
    instance.appContext = appContext;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.ole.ZSOlePresenterViewModel.zsSnackBarViewModel")
  public static void injectZsSnackBarViewModel(ZSOlePresenterViewModel instance,
      ZSSnackBarViewModel zsSnackBarViewModel) {
    instance.zsSnackBarViewModel = zsSnackBarViewModel;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.ole.ZSOlePresenterViewModel.zsSnackBarState")
  public static void injectZsSnackBarState(ZSOlePresenterViewModel instance,
      ZSSnackBarViewState zsSnackBarState) {
    instance.zsSnackBarState = zsSnackBarState;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.ole.ZSOlePresenterViewModel.zsPanelUIEventHandler")
  public static void injectZsPanelUIEventHandler(ZSOlePresenterViewModel instance,
      ZSPanelUIEventHandler zsPanelUIEventHandler) {
    instance.zsPanelUIEventHandler = zsPanelUIEventHandler;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.ole.ZSOlePresenterViewModel.gridViewState")
  public static void injectGridViewState(ZSOlePresenterViewModel instance,
      GridViewState gridViewState) {
    instance.gridViewState = gridViewState;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.ole.ZSOlePresenterViewModel.sheetListViewState")
  public static void injectSheetListViewState(ZSOlePresenterViewModel instance,
      ZSSheetListViewState sheetListViewState) {
    instance.sheetListViewState = sheetListViewState;
  }

  // The @Named qualifier here matches the qualified StringBuffer binding. The field receives the
  // same StringBuffer reference the provider returned; plain assignment makes no copy.
  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.ole.ZSOlePresenterViewModel.zuid")
  @Named
  public static void injectZuid(ZSOlePresenterViewModel instance, StringBuffer zuid) {
    instance.zuid = zuid;
  }

  // Public static wrapper so other injection code can trigger the view model's init step. Each
  // call runs the method again; injectMembers calls it once, right after all fields are set.
  public static void injectInitLiveData(ZSOlePresenterViewModel instance) {
    instance.initLiveData();
  }

  // Runs second in injectMembers, after initLiveData and before initEventListeners.
  public static void injectInitViews(ZSOlePresenterViewModel instance) {
    instance.initViews();
  }

  // Runs last in injectMembers, so it only starts once the two earlier init calls have returned.
  public static void injectInitEventListeners(ZSOlePresenterViewModel instance) {
    instance.initEventListeners();
  }
}
