/*
 * Builds OfflineSheetListViewModel instances through Dagger's Factory contract. The view model is
 * created with a no-argument constructor and receives everything afterwards. Each get() creates a
 * new object and pushes one value from each of twenty-three providers into it through static
 * injector helpers. The order is: the base view model field, twenty-one ZSSheetListViewModel
 * fields, that class's two no-argument hooks, the DeferredFetchOfflineTask field, and finally the
 * view model's own inject() hook. Providers are stored at construction and read only inside get(),
 * so each new instance gets the values pulled at that moment.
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

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Keeps no state besides the providers, and nothing is cached between get() calls.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class OfflineSheetListViewModel_Factory implements Factory<OfflineSheetListViewModel> {
  /**
   * Supplies the value for the base view model injection point, which is filled before any sheet
   * list field.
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
   * Shares the type Provider<ContextMenuState> with contextMenuStateProvider, yet feeds a
   * different field, injectCellContextMenuState instead of injectContextMenuState. Because the
   * types match, swapping the two still compiles but gives each field the other's value.
   */
  private final Provider<ContextMenuState> cellContextMenuStateProvider;

  private final Provider<GridViewState> gridViewStateProvider;

  private final Provider<FindMode> findModeProvider;

  /**
   * Typed as StringBuffer, so injectZuid receives a mutable buffer rather than an immutable
   * string.
   */
  private final Provider<StringBuffer> zuidProvider;

  private final Provider<NetworkConnectionState> networkConnectionStateProvider;

  private final Provider<HardKeyboardMode> hardKeyboardModeProvider;

  /**
   * Supplies a RangeSelectorMode, which goes to injectRangeSelectorMode.
   */
  private final Provider<RangeSelectorMode> rangeSelectorModeProvider;

  private final Provider<ContextMenuState> contextMenuStateProvider;

  private final Provider<ZSProgressIndicatorState> zsProgressIndicatorStateProvider;

  /**
   * The one dependency assigned through OfflineSheetListViewModel's own injector helper. Its value
   * is set only after the parent's two init hooks have run.
   */
  private final Provider<DeferredFetchOfflineTask> deferredFetchOfflineTaskProvider;

  /**
   * Only stores the providers and calls none of them, so a failing binding surfaces on the first
   * get() and not here. The parameter order must stay aligned with the call in create.
   */
  public OfflineSheetListViewModel_Factory(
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
      Provider<ZSProgressIndicatorState> zsProgressIndicatorStateProvider,
      Provider<DeferredFetchOfflineTask> deferredFetchOfflineTaskProvider) {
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
   * Each call returns a new view model from newInstance, so a caller that needs a single instance
   * has to keep the result. Every provider is read once per call. If any get() throws, the partly
   * injected instance is dropped and never returned.
   */
  @Override
  public OfflineSheetListViewModel get() {
    OfflineSheetListViewModel instance = newInstance();
    // The base field comes first, so it is set before any sheet list field and before the parent
    // hooks run.
    ZSBaseViewModel_MembersInjector.injectInitAndroidViewModel(instance, androidViewModelProvider.get());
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
    ZSSheetListViewModel_MembersInjector.injectZuid(instance, zuidProvider.get());
    ZSSheetListViewModel_MembersInjector.injectNetworkConnectionState(instance, networkConnectionStateProvider.get());
    ZSSheetListViewModel_MembersInjector.injectHardKeyboardMode(instance, hardKeyboardModeProvider.get());
    ZSSheetListViewModel_MembersInjector.injectRangeSelectorMode(instance, rangeSelectorModeProvider.get());
    ZSSheetListViewModel_MembersInjector.injectContextMenuState(instance, contextMenuStateProvider.get());
    ZSSheetListViewModel_MembersInjector.injectZsProgressIndicatorState(instance, zsProgressIndicatorStateProvider.get());
    // The parent hooks run after all twenty-one ZSSheetListViewModel fields are assigned, with
    // injectInit before injectInitObservers. deferredFetchOfflineTask is still unset at this
    // point, so code reached from these two hooks sees it unassigned.
    ZSSheetListViewModel_MembersInjector.injectInit(instance);
    ZSSheetListViewModel_MembersInjector.injectInitObservers(instance);
    // The subclass field and hook come last, so inject() runs with every field from all three
    // levels in place.
    OfflineSheetListViewModel_MembersInjector.injectDeferredFetchOfflineTask(instance, deferredFetchOfflineTaskProvider.get());
    OfflineSheetListViewModel_MembersInjector.injectInject(instance);
    return instance;
  }

  /**
   * Takes the same twenty-three providers, in the same order as the constructor. It returns a new
   * factory on each call and wraps or checks no provider.
   */
  public static OfflineSheetListViewModel_Factory create(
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
      Provider<ZSProgressIndicatorState> zsProgressIndicatorStateProvider,
      Provider<DeferredFetchOfflineTask> deferredFetchOfflineTaskProvider) {
    // Arguments are forwarded by position. The two ContextMenuState providers sit fourteenth and
    // twenty-first, and because they share a type they must not trade places.
    return new OfflineSheetListViewModel_Factory(androidViewModelProvider, sheetListViewStateProvider, sheetTabsEnabledProvider, workbookProvider, appContextProvider, sheetTabPosUseCaseProvider, moveSheetUseCaseProvider, deleteSheetUseCaseProvider, insertSheetUseCaseProvider, switchSheetTaskProvider, sheetMenuStateProvider, editModeViewStateProvider, searchViewStateProvider, cellContextMenuStateProvider, gridViewStateProvider, findModeProvider, zuidProvider, networkConnectionStateProvider, hardKeyboardModeProvider, rangeSelectorModeProvider, contextMenuStateProvider, zsProgressIndicatorStateProvider, deferredFetchOfflineTaskProvider);
  }

  /**
   * Creates the view model with its no-argument constructor and nothing else. An object built here
   * has no field set and no hook run until the injector helpers in get() are applied to it.
   */
  public static OfflineSheetListViewModel newInstance() {
    return new OfflineSheetListViewModel();
  }
}
