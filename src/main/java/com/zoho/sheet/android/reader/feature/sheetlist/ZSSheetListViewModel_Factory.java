/*
 * Builds a fully wired ZSSheetListViewModel for dependency injection. The constructor and the
 * static create method only store twenty-two providers. No value is fetched until get(). Each
 * get() call makes a bare view model through the no-argument constructor, then asks every provider
 * for one value and passes it to a static injector method, base-class state first and sheet-list
 * state next. Two init hooks run last, after every field has been set.
 */
package com.zoho.sheet.android.reader.feature.sheetlist;

import android.content.Context;

import androidx.lifecycle.AndroidViewModel;

import com.zoho.sheet.android.base.ZSBaseViewModel_MembersInjector;
import com.zoho.sheet.android.common.NetworkConnectionState;
import com.zoho.sheet.android.data.workbook.Workbook;
import com.zoho.sheet.android.reader.feature.contextmenu.ContextMenuState;
import com.zoho.sheet.android.reader.feature.grid.EditModeViewState;
import com.zoho.sheet.android.reader.feature.grid.GridViewState;
import com.zoho.sheet.android.reader.feature.loadsheet.ZSProgressIndicatorState;
import com.zoho.sheet.android.reader.feature.search.SearchViewState;
import com.zoho.sheet.android.reader.feature.sheetlist.usecase.DeleteSheetTabUseCase;
import com.zoho.sheet.android.reader.feature.sheetlist.usecase.FetchSheetTabPositionUseCase;
import com.zoho.sheet.android.reader.feature.sheetlist.usecase.InsertSheetTabUseCase;
import com.zoho.sheet.android.reader.feature.sheetlist.usecase.MoveSheetTabUseCase;
import com.zoho.sheet.android.reader.feature.stateidentifier.FindMode;
import com.zoho.sheet.android.reader.feature.stateidentifier.HardKeyboardMode;
import com.zoho.sheet.android.reader.feature.stateidentifier.RangeSelectorMode;
import com.zoho.sheet.android.reader.feature.stateidentifier.SheetTabsEnabled;
import com.zoho.sheet.android.reader.task.sheetlist.SwitchSheetTask;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Holds providers rather than values, so each get() can draw fresh or scoped dependencies,
 * depending on how each provider is bound. Instances are never cached here.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ZSSheetListViewModel_Factory implements Factory<ZSSheetListViewModel> {
  // Feeds the base-class injector, not the sheet-list injector, and is the first value injected in
  // get().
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

  private final Provider<ContextMenuState> cellContextMenuStateProvider;

  private final Provider<GridViewState> gridViewStateProvider;

  private final Provider<FindMode> findModeProvider;

  // Typed as a mutable StringBuffer, so whatever instance the provider returns is handed straight
  // to the view model. A change made elsewhere to that same buffer would show through.
  private final Provider<StringBuffer> zuidProvider;

  private final Provider<NetworkConnectionState> networkConnectionStateProvider;

  private final Provider<HardKeyboardMode> hardKeyboardModeProvider;

  private final Provider<RangeSelectorMode> rangeSelectorModeProvider;

  // Has the same type as cellContextMenuStateProvider but is held and called separately. Whether
  // the two yield the same object depends on their bindings, not on this class.
  private final Provider<ContextMenuState> contextMenuStateProvider;

  private final Provider<ZSProgressIndicatorState> zsProgressIndicatorStateProvider;

  // Stores each provider unchanged, with no null checks and no calls to get(). A null provider
  // only fails later, inside get(), when it is first dereferenced.
  public ZSSheetListViewModel_Factory(Provider<AndroidViewModel> androidViewModelProvider,
      Provider<ZSSheetListViewState> sheetListViewStateProvider,
      Provider<SheetTabsEnabled> sheetTabsEnabledProvider, Provider<Workbook> workbookProvider,
      Provider<Context> appContextProvider,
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
      Provider<ZSProgressIndicatorState> zsProgressIndicatorStateProvider) {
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
  }

  // Creates one view model per call. All twenty-two provider.get() calls happen here, in field
  // order. If any provider throws, the half-built instance is dropped and the exception
  // propagates.
  @Override
  public ZSSheetListViewModel get() {
    // The no-argument constructor runs before any injection. Code inside that constructor
    // therefore sees every injected field still unset.
    ZSSheetListViewModel instance = newInstance();
    // The base-class setter runs first, so base state is in place before any sheet-list field is
    // assigned.
    ZSBaseViewModel_MembersInjector.injectInitAndroidViewModel(instance, androidViewModelProvider.get());
    // Each injector call below sets one field from one provider value, in the order the fields are
    // declared.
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
    // This is the first of the two ContextMenuState values. The second is injected through a
    // different setter later in the sequence.
    ZSSheetListViewModel_MembersInjector.injectCellContextMenuState(instance, cellContextMenuStateProvider.get());
    ZSSheetListViewModel_MembersInjector.injectGridViewState(instance, gridViewStateProvider.get());
    ZSSheetListViewModel_MembersInjector.injectFindMode(instance, findModeProvider.get());
    ZSSheetListViewModel_MembersInjector.injectZuid(instance, zuidProvider.get());
    ZSSheetListViewModel_MembersInjector.injectNetworkConnectionState(instance, networkConnectionStateProvider.get());
    ZSSheetListViewModel_MembersInjector.injectHardKeyboardMode(instance, hardKeyboardModeProvider.get());
    ZSSheetListViewModel_MembersInjector.injectRangeSelectorMode(instance, rangeSelectorModeProvider.get());
    ZSSheetListViewModel_MembersInjector.injectContextMenuState(instance, contextMenuStateProvider.get());
    ZSSheetListViewModel_MembersInjector.injectZsProgressIndicatorState(instance, zsProgressIndicatorStateProvider.get());
    // Runs after every setter above. Any field the init hook reads is already assigned by this
    // point, and moving this call earlier would expose unset fields.
    ZSSheetListViewModel_MembersInjector.injectInit(instance);
    // Observers are set up only after init has run, so they attach to state that init has already
    // prepared.
    ZSSheetListViewModel_MembersInjector.injectInitObservers(instance);
    // Returned fully injected. Callers never see the bare object that newInstance produced.
    return instance;
  }

  // Static entry point that wraps the twenty-two providers in a new factory. It adds no checks or
  // caching of its own.
  public static ZSSheetListViewModel_Factory create(
      Provider<AndroidViewModel> androidViewModelProvider,
      Provider<ZSSheetListViewState> sheetListViewStateProvider,
      Provider<SheetTabsEnabled> sheetTabsEnabledProvider, Provider<Workbook> workbookProvider,
      Provider<Context> appContextProvider,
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
      Provider<ZSProgressIndicatorState> zsProgressIndicatorStateProvider) {
    // Passes the providers in exactly the constructor's parameter order. Two of them share the
    // ContextMenuState type, so swapping cellContextMenuStateProvider and contextMenuStateProvider
    // would still compile while wiring the wrong state.
    return new ZSSheetListViewModel_Factory(androidViewModelProvider, sheetListViewStateProvider, sheetTabsEnabledProvider, workbookProvider, appContextProvider, sheetTabPosUseCaseProvider, moveSheetUseCaseProvider, deleteSheetUseCaseProvider, insertSheetUseCaseProvider, switchSheetTaskProvider, sheetMenuStateProvider, editModeViewStateProvider, searchViewStateProvider, cellContextMenuStateProvider, gridViewStateProvider, findModeProvider, zuidProvider, networkConnectionStateProvider, hardKeyboardModeProvider, rangeSelectorModeProvider, contextMenuStateProvider, zsProgressIndicatorStateProvider);
  }

  // Calls only the no-argument constructor and injects nothing. An instance made this way has
  // every injected field unset until the injector methods are run on it.
  public static ZSSheetListViewModel newInstance() {
    return new ZSSheetListViewModel();
  }
}
