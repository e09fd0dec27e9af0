/*
 * Assembles a ZSOlePresenterViewModel for the Dagger graph from twenty providers. The constructor
 * and create only keep the providers, and the work happens in get. get builds a bare view model
 * and sets the base-class AndroidViewModel. It then writes nineteen fields through the static
 * setters of ZSOlePresenterViewModel_MembersInjector and runs three setup steps in a fixed order:
 * live data, views, event listeners. These steps come after every field so that they run against a
 * fully populated object. A new dependency needs a field here, a parameter in both the constructor
 * and create, and a setter call in get.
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
public final class ZSOlePresenterViewModel_Factory implements Factory<ZSOlePresenterViewModel> {
  // Unresolved providers; each get call draws exactly one value from every one of the twenty.
  private final Provider<AndroidViewModel> androidViewModelProvider;

  private final Provider<Workbook> workbookProvider;

  private final Provider<ZSOlePresenterState> olePresenterStateProvider;

  // Typed to the concrete GridMetaDataImpl class, so a provider of any other type cannot be passed
  // here.
  private final Provider<GridMetaDataImpl> gridMetaDataProvider;

  private final Provider<GridViewViewModel> gridViewViewModelProvider;

  private final Provider<GridLayoutCallbackViewModel> gridLayoutCallbackViewModelProvider;

  private final Provider<FindMode> findModeProvider;

  private final Provider<EditMode> editModeProvider;

  private final Provider<RangeSelectorMode> rangeSelectorModeProvider;

  private final Provider<MultiSelectionMode> multiSelectionModeProvider;

  private final Provider<FormatPainterMode> formatPainterModeProvider;

  // Both the general SelectionViewModel and ZSOleSelectionViewModel are injected, each through its
  // own provider and setter.
  private final Provider<SelectionViewModel> selectionViewModelProvider;

  private final Provider<ZSOleSelectionViewModel> zsOleSelectionViewModelProvider;

  // Named appContext but typed only as Context; the type itself does not restrict which Context is
  // supplied.
  private final Provider<Context> appContextProvider;

  private final Provider<ZSSnackBarViewModel> zsSnackBarViewModelProvider;

  // The snackbar view model and the snackbar view state arrive through separate providers and
  // separate setters.
  private final Provider<ZSSnackBarViewState> zsSnackBarStateProvider;

  private final Provider<ZSPanelUIEventHandler> zsPanelUIEventHandlerProvider;

  // Grid view state and sheet list view state are separate providers; the instance receives
  // whatever objects those bindings return on this call.
  private final Provider<GridViewState> gridViewStateProvider;

  private final Provider<ZSSheetListViewState> sheetListViewStateProvider;

  // Supplies a StringBuffer, a mutable buffer, rather than a String, so its content can change
  // after injection if the buffer is written elsewhere.
  private final Provider<StringBuffer> zuidProvider;

  // Stores the twenty providers as passed, without checks; every Provider type here is distinct,
  // so swapping two arguments is a compile error.
  public ZSOlePresenterViewModel_Factory(Provider<AndroidViewModel> androidViewModelProvider,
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

  // Returns a distinct view model on each call, after twenty provider lookups and three setup
  // calls.
  @Override
  public ZSOlePresenterViewModel get() {
    // Constructed with no arguments, so none of the dependencies exist while the constructor runs.
    ZSOlePresenterViewModel instance = newInstance();
    // The base-class AndroidViewModel goes in before any ole-specific field, the same order the
    // note view model factory uses.
    ZSBaseViewModel_MembersInjector.injectInitAndroidViewModel(instance, androidViewModelProvider.get());
    ZSOlePresenterViewModel_MembersInjector.injectWorkbook(instance, workbookProvider.get());
    ZSOlePresenterViewModel_MembersInjector.injectOlePresenterState(instance, olePresenterStateProvider.get());
    ZSOlePresenterViewModel_MembersInjector.injectGridMetaData(instance, gridMetaDataProvider.get());
    ZSOlePresenterViewModel_MembersInjector.injectGridViewViewModel(instance, gridViewViewModelProvider.get());
    ZSOlePresenterViewModel_MembersInjector.injectGridLayoutCallbackViewModel(instance, gridLayoutCallbackViewModelProvider.get());
    // The five mode objects, find through format painter, each come from their own provider and
    // are set before the setup steps.
    ZSOlePresenterViewModel_MembersInjector.injectFindMode(instance, findModeProvider.get());
    ZSOlePresenterViewModel_MembersInjector.injectEditMode(instance, editModeProvider.get());
    ZSOlePresenterViewModel_MembersInjector.injectRangeSelectorMode(instance, rangeSelectorModeProvider.get());
    ZSOlePresenterViewModel_MembersInjector.injectMultiSelectionMode(instance, multiSelectionModeProvider.get());
    ZSOlePresenterViewModel_MembersInjector.injectFormatPainterMode(instance, formatPainterModeProvider.get());
    ZSOlePresenterViewModel_MembersInjector.injectSelectionViewModel(instance, selectionViewModelProvider.get());
    ZSOlePresenterViewModel_MembersInjector.injectZsOleSelectionViewModel(instance, zsOleSelectionViewModelProvider.get());
    ZSOlePresenterViewModel_MembersInjector.injectAppContext(instance, appContextProvider.get());
    ZSOlePresenterViewModel_MembersInjector.injectZsSnackBarViewModel(instance, zsSnackBarViewModelProvider.get());
    ZSOlePresenterViewModel_MembersInjector.injectZsSnackBarState(instance, zsSnackBarStateProvider.get());
    ZSOlePresenterViewModel_MembersInjector.injectZsPanelUIEventHandler(instance, zsPanelUIEventHandlerProvider.get());
    ZSOlePresenterViewModel_MembersInjector.injectGridViewState(instance, gridViewStateProvider.get());
    ZSOlePresenterViewModel_MembersInjector.injectSheetListViewState(instance, sheetListViewStateProvider.get());
    // Last of the nineteen field setters; everything after this line runs with all fields
    // assigned.
    ZSOlePresenterViewModel_MembersInjector.injectZuid(instance, zuidProvider.get());
    // The three setup calls take no provided value and run in this fixed sequence, live data
    // first, then views, then event listeners, and only after every field is set.
    ZSOlePresenterViewModel_MembersInjector.injectInitLiveData(instance);
    ZSOlePresenterViewModel_MembersInjector.injectInitViews(instance);
    ZSOlePresenterViewModel_MembersInjector.injectInitEventListeners(instance);
    return instance;
  }

  // Static helper with the same twenty parameters in the same order as the constructor; it only
  // forwards them and makes no view model.
  public static ZSOlePresenterViewModel_Factory create(
      Provider<AndroidViewModel> androidViewModelProvider, Provider<Workbook> workbookProvider,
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
    // Arguments are passed by position, so their order must match the constructor's parameter
    // list.
    return new ZSOlePresenterViewModel_Factory(androidViewModelProvider, workbookProvider, olePresenterStateProvider, gridMetaDataProvider, gridViewViewModelProvider, gridLayoutCallbackViewModelProvider, findModeProvider, editModeProvider, rangeSelectorModeProvider, multiSelectionModeProvider, formatPainterModeProvider, selectionViewModelProvider, zsOleSelectionViewModelProvider, appContextProvider, zsSnackBarViewModelProvider, zsSnackBarStateProvider, zsPanelUIEventHandlerProvider, gridViewStateProvider, sheetListViewStateProvider, zuidProvider);
  }

  // Bare construction: the result has no injected fields, and none of the three setup steps has
  // run.
  public static ZSOlePresenterViewModel newInstance() {
    return new ZSOlePresenterViewModel();
  }
}
