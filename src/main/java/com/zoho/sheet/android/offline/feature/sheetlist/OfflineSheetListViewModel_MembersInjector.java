/*
 * Fills the dependency fields of an OfflineSheetListViewModel that already exists and then runs
 * its setup methods, in the Dagger members-injection style. The constructor or create() stores one
 * javax.inject Provider per dependency, and injectMembers pulls a value from each one at injection
 * time. The sequence is fixed: first the base view model field, then the sheet-list fields, then
 * the sheet-list init and observer hooks, then this class's own deferred fetch task, and finally
 * inject(). The two static helpers at the end do this class's own steps, so other injectors can
 * reuse them.
 */
package com.zoho.sheet.android.offline.feature.sheetlist;

import android.content.Context;

import androidx.lifecycle.AndroidViewModel;

import com.zoho.sheet.android.base.ZSBaseViewModel_MembersInjector;
import com.zoho.sheet.android.common.NetworkConnectionState;
import com.zoho.sheet.android.data.workbook.Workbook;
import com.zoho.sheet.android.offline.task.DeferredFetchOfflineTask;
import com.zoho.sheet.android.reader.feature.contextmenu.ContextMenuState;
import com.zoho.sheet.android.reader.feature.grid.EditModeViewState;
import com.zoho.sheet.android.reader.feature.grid.GridViewState;
import com.zoho.sheet.android.reader.feature.loadsheet.ZSProgressIndicatorState;
import com.zoho.sheet.android.reader.feature.search.SearchViewState;
import com.zoho.sheet.android.reader.feature.sheetlist.ZSSheetListViewModel_MembersInjector;
import com.zoho.sheet.android.reader.feature.sheetlist.ZSSheetListViewState;
import com.zoho.sheet.android.reader.feature.sheetlist.ZSSheetMenuState;
import com.zoho.sheet.android.reader.feature.sheetlist.usecase.DeleteSheetTabUseCase;
import com.zoho.sheet.android.reader.feature.sheetlist.usecase.FetchSheetTabPositionUseCase;
import com.zoho.sheet.android.reader.feature.sheetlist.usecase.InsertSheetTabUseCase;
import com.zoho.sheet.android.reader.feature.sheetlist.usecase.MoveSheetTabUseCase;
import com.zoho.sheet.android.reader.feature.stateidentifier.FindMode;
import com.zoho.sheet.android.reader.feature.stateidentifier.HardKeyboardMode;
import com.zoho.sheet.android.reader.feature.stateidentifier.RangeSelectorMode;
import com.zoho.sheet.android.reader.feature.stateidentifier.SheetTabsEnabled;
import com.zoho.sheet.android.reader.task.sheetlist.SwitchSheetTask;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Implements MembersInjector so one holder of providers can fill any number of
 * OfflineSheetListViewModel instances, one injectMembers call each.
 */
@QualifierMetadata
@DaggerGenerated
public final class OfflineSheetListViewModel_MembersInjector implements MembersInjector<OfflineSheetListViewModel> {
  /**
   * Supplies the object passed to the base view model's injection helper; it is read before every
   * other provider in injectMembers.
   */
  private final Provider<AndroidViewModel> androidViewModelProvider;

  private final Provider<ZSSheetListViewState> sheetListViewStateProvider;

  private final Provider<SheetTabsEnabled> sheetTabsEnabledProvider;

  private final Provider<Workbook> workbookProvider;

  private final Provider<Context> appContextProvider;

  private final Provider<FetchSheetTabPositionUseCase> sheetTabPosUseCaseProvider;

  private final Provider<MoveSheetTabUseCase> moveSheetUseCaseProvider;

  private final Provider<DeleteSheetTabUseCase> deleteSheetUseCaseProvider;

  private final Provider<InsertSheetTabUseCase> insertSheetUseCaseProvider;

  private final Provider<SwitchSheetTask> switchSheetTaskProvider;

  private final Provider<ZSSheetMenuState> sheetMenuStateProvider;

  private final Provider<EditModeViewState> editModeViewStateProvider;

  private final Provider<SearchViewState> searchViewStateProvider;

  /**
   * Shares its type with contextMenuStateProvider, so the two are kept apart only by their
   * position in the argument lists; swapping them compiles but puts each instance in the other's
   * field.
   */
  private final Provider<ContextMenuState> cellContextMenuStateProvider;

  private final Provider<GridViewState> gridViewStateProvider;

  private final Provider<FindMode> findModeProvider;

  /**
   * Has the type StringBuffer, so whatever it returns is handed to injectZuid as a mutable buffer,
   * not a String.
   */
  private final Provider<StringBuffer> zuidProvider;

  private final Provider<NetworkConnectionState> networkConnectionStateProvider;

  private final Provider<HardKeyboardMode> hardKeyboardModeProvider;

  private final Provider<RangeSelectorMode> rangeSelectorModeProvider;

  /**
   * The second ContextMenuState source; it feeds injectContextMenuState, while
   * cellContextMenuStateProvider feeds injectCellContextMenuState.
   */
  private final Provider<ContextMenuState> contextMenuStateProvider;

  private final Provider<ZSProgressIndicatorState> zsProgressIndicatorStateProvider;

  /**
   * The only provider whose value lands in a field declared on OfflineSheetListViewModel itself;
   * the others all go through the base or sheet-list helpers.
   */
  private final Provider<DeferredFetchOfflineTask> deferredFetchOfflineTaskProvider;

  /**
   * Takes the 23 providers in the same order as create(), and that order is the only link between
   * an argument and its field for the repeated ContextMenuState type.
   */
  public OfflineSheetListViewModel_MembersInjector(
      Provider<AndroidViewModel> androidViewModelProvider,
      Provider<ZSSheetListViewState> sheetListViewStateProvider,
      Provider<SheetTabsEnabled> sheetTabsEnabledProvider, 
      Provider<Workbook> workbookProvider, Provider<Context> appContextProvider,
      Provider<FetchSheetTabPositionUseCase> sheetTabPosUseCaseProvider,
      Provider<MoveSheetTabUseCase> moveSheetUseCaseProvider,
      Provider<DeleteSheetTabUseCase> deleteSheetUseCaseProvider,
      Provider<InsertSheetTabUseCase> insertSheetUseCaseProvider,
      Provider<SwitchSheetTask> switchSheetTaskProvider,
      Provider<ZSSheetMenuState> sheetMenuStateProvider,
      Provider<EditModeViewState> editModeViewStateProvider,
      Provider<SearchViewState> searchViewStateProvider,
      Provider<ContextMenuState> cellContextMenuStateProvider,
      Provider<GridViewState> gridViewStateProvider, Provider<FindMode> findModeProvider,
      Provider<StringBuffer> zuidProvider,
      Provider<NetworkConnectionState> networkConnectionStateProvider,
      Provider<HardKeyboardMode> hardKeyboardModeProvider,
      Provider<RangeSelectorMode> rangeSelectorModeProvider,
      Provider<ContextMenuState> contextMenuStateProvider,
      Provider<ZSProgressIndicatorState> zsProgressIndicatorStateProvider,
      Provider<DeferredFetchOfflineTask> deferredFetchOfflineTaskProvider) {
    // Stores providers only; nothing is resolved here, so a broken binding shows up at
    // injectMembers time, not at construction.
    this.androidViewModelProvider = androidViewModelProvider;
    this.sheetListViewStateProvider = sheetListViewStateProvider;
    this.sheetTabsEnabledProvider = sheetTabsEnabledProvider;
    this.workbookProvider = workbookProvider;
    this.appContextProvider = appContextProvider;
    this.sheetTabPosUseCaseProvider = sheetTabPosUseCaseProvider;
    this.moveSheetUseCaseProvider = moveSheetUseCaseProvider;
    this.deleteSheetUseCaseProvider = deleteSheetUseCaseProvider;
    this.insertSheetUseCaseProvider = insertSheetUseCaseProvider;
    this.switchSheetTaskProvider = switchSheetTaskProvider;
    this.sheetMenuStateProvider = sheetMenuStateProvider;
    this.editModeViewStateProvider = editModeViewStateProvider;
    this.searchViewStateProvider = searchViewStateProvider;
    this.cellContextMenuStateProvider = cellContextMenuStateProvider;
    this.gridViewStateProvider = gridViewStateProvider;
    this.findModeProvider = findModeProvider;
    this.zuidProvider = zuidProvider;
    this.networkConnectionStateProvider = networkConnectionStateProvider;
    this.hardKeyboardModeProvider = hardKeyboardModeProvider;
    this.rangeSelectorModeProvider = rangeSelectorModeProvider;
    this.contextMenuStateProvider = contextMenuStateProvider;
    this.zsProgressIndicatorStateProvider = zsProgressIndicatorStateProvider;
    this.deferredFetchOfflineTaskProvider = deferredFetchOfflineTaskProvider;
  }

  /**
   * Static factory that forwards its arguments in unchanged order to the constructor, so callers
   * need not use new directly.
   */
  public static MembersInjector<OfflineSheetListViewModel> create(
      Provider<AndroidViewModel> androidViewModelProvider,
      Provider<ZSSheetListViewState> sheetListViewStateProvider,
      Provider<SheetTabsEnabled> sheetTabsEnabledProvider,
      Provider<Workbook> workbookProvider, Provider<Context> appContextProvider,
      Provider<FetchSheetTabPositionUseCase> sheetTabPosUseCaseProvider,
      Provider<MoveSheetTabUseCase> moveSheetUseCaseProvider,
      Provider<DeleteSheetTabUseCase> deleteSheetUseCaseProvider,
      Provider<InsertSheetTabUseCase> insertSheetUseCaseProvider,
      Provider<SwitchSheetTask> switchSheetTaskProvider,
      Provider<ZSSheetMenuState> sheetMenuStateProvider,
      Provider<EditModeViewState> editModeViewStateProvider,
      Provider<SearchViewState> searchViewStateProvider,
      Provider<ContextMenuState> cellContextMenuStateProvider,
      Provider<GridViewState> gridViewStateProvider, Provider<FindMode> findModeProvider,
      Provider<StringBuffer> zuidProvider,
      Provider<NetworkConnectionState> networkConnectionStateProvider,
      Provider<HardKeyboardMode> hardKeyboardModeProvider,
      Provider<RangeSelectorMode> rangeSelectorModeProvider,
      Provider<ContextMenuState> contextMenuStateProvider,
      Provider<ZSProgressIndicatorState> zsProgressIndicatorStateProvider,
      Provider<DeferredFetchOfflineTask> deferredFetchOfflineTaskProvider) {
    // Any reordering here must mirror the constructor's parameter list, because same-typed
    // parameters would swap silently.
    return new OfflineSheetListViewModel_MembersInjector(androidViewModelProvider, sheetListViewStateProvider, sheetTabsEnabledProvider, workbookProvider, appContextProvider, sheetTabPosUseCaseProvider, moveSheetUseCaseProvider, deleteSheetUseCaseProvider, insertSheetUseCaseProvider, switchSheetTaskProvider, sheetMenuStateProvider, editModeViewStateProvider, searchViewStateProvider, cellContextMenuStateProvider, gridViewStateProvider, findModeProvider, zuidProvider, networkConnectionStateProvider, hardKeyboardModeProvider, rangeSelectorModeProvider, contextMenuStateProvider, zsProgressIndicatorStateProvider, deferredFetchOfflineTaskProvider);
  }

  /**
   * Calls get() on every provider each time it runs; by the javax.inject Provider contract,
   * whether a call gives a fresh or a shared object is up to the binding behind that provider.
   */
  @Override
  public void injectMembers(OfflineSheetListViewModel instance) {
    // Runs first so the base view model's field is set before any sheet-list field or init hook
    // might rely on it.
    ZSBaseViewModel_MembersInjector.injectInitAndroidViewModel(instance, androidViewModelProvider.get());
    // From here to injectZsProgressIndicatorState, each call sets one sheet-list field; their
    // relative order matters only because all must finish before injectInit below.
    ZSSheetListViewModel_MembersInjector.injectSheetListViewState(instance, sheetListViewStateProvider.get());
    ZSSheetListViewModel_MembersInjector.injectSheetTabsEnabled(instance, sheetTabsEnabledProvider.get());
    ZSSheetListViewModel_MembersInjector.injectWorkbook(instance, workbookProvider.get());
    ZSSheetListViewModel_MembersInjector.injectAppContext(instance, appContextProvider.get());
    ZSSheetListViewModel_MembersInjector.injectSheetTabPosUseCase(instance, sheetTabPosUseCaseProvider.get());
    ZSSheetListViewModel_MembersInjector.injectMoveSheetUseCase(instance, moveSheetUseCaseProvider.get());
    ZSSheetListViewModel_MembersInjector.injectDeleteSheetUseCase(instance, deleteSheetUseCaseProvider.get());
    ZSSheetListViewModel_MembersInjector.injectInsertSheetUseCase(instance, insertSheetUseCaseProvider.get());
    ZSSheetListViewModel_MembersInjector.injectSwitchSheetTask(instance, switchSheetTaskProvider.get());
    ZSSheetListViewModel_MembersInjector.injectSheetMenuState(instance, sheetMenuStateProvider.get());
    ZSSheetListViewModel_MembersInjector.injectEditModeViewState(instance, editModeViewStateProvider.get());
    ZSSheetListViewModel_MembersInjector.injectSearchViewState(instance, searchViewStateProvider.get());
    ZSSheetListViewModel_MembersInjector.injectCellContextMenuState(instance, cellContextMenuStateProvider.get());
    ZSSheetListViewModel_MembersInjector.injectGridViewState(instance, gridViewStateProvider.get());
    ZSSheetListViewModel_MembersInjector.injectFindMode(instance, findModeProvider.get());
    // Passes the StringBuffer from zuidProvider straight through; no copy is made at this point.
    ZSSheetListViewModel_MembersInjector.injectZuid(instance, zuidProvider.get());
    ZSSheetListViewModel_MembersInjector.injectNetworkConnectionState(instance, networkConnectionStateProvider.get());
    ZSSheetListViewModel_MembersInjector.injectHardKeyboardMode(instance, hardKeyboardModeProvider.get());
    ZSSheetListViewModel_MembersInjector.injectRangeSelectorMode(instance, rangeSelectorModeProvider.get());
    ZSSheetListViewModel_MembersInjector.injectContextMenuState(instance, contextMenuStateProvider.get());
    ZSSheetListViewModel_MembersInjector.injectZsProgressIndicatorState(instance, zsProgressIndicatorStateProvider.get());
    // Runs the sheet-list init hook after all 22 fields above are assigned, so it can use any of
    // them.
    ZSSheetListViewModel_MembersInjector.injectInit(instance);
    // Sets up observers after injectInit, so that initialisation has completed before this hook
    // runs.
    ZSSheetListViewModel_MembersInjector.injectInitObservers(instance);
    // Assigned only after the sheet-list init and observer hooks, so those hooks run before this
    // injector has set deferredFetchOfflineTask.
    injectDeferredFetchOfflineTask(instance, deferredFetchOfflineTaskProvider.get());
    // Comes last, after every field including deferredFetchOfflineTask is set, so inject() may use
    // all injected dependencies.
    injectInject(instance);
  }

  /**
   * The annotation records the fully qualified name of the field this helper writes.
   */
  @InjectedFieldSignature("com.zoho.sheet.android.offline.feature.sheetlist.OfflineSheetListViewModel.deferredFetchOfflineTask")
  public static void injectDeferredFetchOfflineTask(OfflineSheetListViewModel instance,
      DeferredFetchOfflineTask deferredFetchOfflineTask) {
    // Writes the field directly, so deferredFetchOfflineTask must be visible within this package;
    // a null argument is stored as given.
    instance.deferredFetchOfflineTask = deferredFetchOfflineTask;
  }

  /**
   * Exposed as a static helper so injectors for subclasses can run the same final hook on their
   * instances.
   */
  public static void injectInject(OfflineSheetListViewModel instance) {
    // Takes no arguments and relies entirely on fields already filled by injectMembers.
    instance.inject();
  }
}
