/*
 * Fills every dependency of an existing ZSSheetListViewModel from a set of providers and then runs
 * its two setup methods. The constructor, or create, stores one Provider per dependency.
 * injectMembers later calls get() on each provider, hands the base class value to
 * ZSBaseViewModel_MembersInjector, and writes the rest through the static injectX setters, one
 * field each. Only after every field is set does it call init() and then initObservers(), so both
 * methods see a fully wired instance. The setters are public and static, so other code can write a
 * single field without building this injector.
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

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Named;
import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector, so it sets members on an instance that already exists
 * instead of constructing one; the view model's own constructor has finished before injectMembers
 * receives it.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ZSSheetListViewModel_MembersInjector implements MembersInjector<ZSSheetListViewModel> {
  // This value is not written to a field by this class but passed to
  // ZSBaseViewModel_MembersInjector.injectInitAndroidViewModel, the base class's own setter.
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

  // This provider and contextMenuStateProvider have the same type but are separate providers
  // feeding separate fields, cellContextMenuState and contextMenuState; whether they yield the
  // same object depends on the bindings behind them.
  private final Provider<ContextMenuState> cellContextMenuStateProvider;

  private final Provider<GridViewState> gridViewStateProvider;

  private final Provider<FindMode> findModeProvider;

  // Supplies a mutable StringBuffer; the injectZuid setter carries @Named, which marks this as a
  // qualified StringBuffer binding rather than any StringBuffer in the graph.
  private final Provider<StringBuffer> zuidProvider;

  private final Provider<NetworkConnectionState> networkConnectionStateProvider;

  private final Provider<HardKeyboardMode> hardKeyboardModeProvider;

  private final Provider<RangeSelectorMode> rangeSelectorModeProvider;

  private final Provider<ContextMenuState> contextMenuStateProvider;

  private final Provider<ZSProgressIndicatorState> zsProgressIndicatorStateProvider;

  // Only stores the providers and fetches nothing, so a null provider is not detected here; it
  // surfaces as a NullPointerException when injectMembers calls get() on it.
  public ZSSheetListViewModel_MembersInjector(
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

  // Static entry point that only forwards its arguments to the constructor, returning the injector
  // typed as the MembersInjector interface.
  public static MembersInjector<ZSSheetListViewModel> create(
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
    // Arguments are passed in the order the constructor declares them; two of them are both
    // Provider<ContextMenuState>, so swapping those two would still compile yet wire each field to
    // the other's source.
    return new ZSSheetListViewModel_MembersInjector(androidViewModelProvider, sheetListViewStateProvider, sheetTabsEnabledProvider, workbookProvider, appContextProvider, sheetTabPosUseCaseProvider, moveSheetUseCaseProvider, deleteSheetUseCaseProvider, insertSheetUseCaseProvider, switchSheetTaskProvider, sheetMenuStateProvider, editModeViewStateProvider, searchViewStateProvider, cellContextMenuStateProvider, gridViewStateProvider, findModeProvider, zuidProvider, networkConnectionStateProvider, hardKeyboardModeProvider, rangeSelectorModeProvider, contextMenuStateProvider, zsProgressIndicatorStateProvider);
  }

  // Keeps a fixed order: the base class member first, then each field of ZSSheetListViewModel,
  // then init(), then initObservers(). Each provider's get() is called exactly once per
  // injectMembers call, so each field receives one value per injection.
  @Override
  public void injectMembers(ZSSheetListViewModel instance) {
    // The base class value goes in first, so it is in place before any of this class's fields or
    // setup methods are touched.
    ZSBaseViewModel_MembersInjector.injectInitAndroidViewModel(instance, androidViewModelProvider.get());
    injectSheetListViewState(instance, sheetListViewStateProvider.get());
    injectSheetTabsEnabled(instance, sheetTabsEnabledProvider.get());
    injectWorkbook(instance, workbookProvider.get());
    injectAppContext(instance, appContextProvider.get());
    injectSheetTabPosUseCase(instance, sheetTabPosUseCaseProvider.get());
    injectMoveSheetUseCase(instance, moveSheetUseCaseProvider.get());
    injectDeleteSheetUseCase(instance, deleteSheetUseCaseProvider.get());
    injectInsertSheetUseCase(instance, insertSheetUseCaseProvider.get());
    injectSwitchSheetTask(instance, switchSheetTaskProvider.get());
    injectSheetMenuState(instance, sheetMenuStateProvider.get());
    injectEditModeViewState(instance, editModeViewStateProvider.get());
    injectSearchViewState(instance, searchViewStateProvider.get());
    injectCellContextMenuState(instance, cellContextMenuStateProvider.get());
    injectGridViewState(instance, gridViewStateProvider.get());
    injectFindMode(instance, findModeProvider.get());
    injectZuid(instance, zuidProvider.get());
    injectNetworkConnectionState(instance, networkConnectionStateProvider.get());
    injectHardKeyboardMode(instance, hardKeyboardModeProvider.get());
    injectRangeSelectorMode(instance, rangeSelectorModeProvider.get());
    injectContextMenuState(instance, contextMenuStateProvider.get());
    injectZsProgressIndicatorState(instance, zsProgressIndicatorStateProvider.get());
    // init() runs only after all twenty-two provided values are in place; calling it earlier would
    // let it read fields that injection has not yet set.
    injectInit(instance);
    // initObservers() is called after init(), so it sees both the injected fields and whatever
    // state init() left on the instance.
    injectInitObservers(instance);
  }

  // Each static setter assigns one field directly, so that field must be reachable from this
  // package. @InjectedFieldSignature records the fully qualified field the setter targets. The
  // same pattern repeats for every setter below.
  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.sheetlist.ZSSheetListViewModel.sheetListViewState")
  public static void injectSheetListViewState(ZSSheetListViewModel instance,
      ZSSheetListViewState sheetListViewState) {
    instance.sheetListViewState = sheetListViewState;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.sheetlist.ZSSheetListViewModel.sheetTabsEnabled")
  public static void injectSheetTabsEnabled(ZSSheetListViewModel instance,
      SheetTabsEnabled sheetTabsEnabled) {
    instance.sheetTabsEnabled = sheetTabsEnabled;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.sheetlist.ZSSheetListViewModel.workbook")
  public static void injectWorkbook(ZSSheetListViewModel instance, Workbook workbook) {
    instance.workbook = workbook;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.sheetlist.ZSSheetListViewModel.appContext")
  public static void injectAppContext(ZSSheetListViewModel instance, Context appContext) {
    instance.appContext = appContext;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.sheetlist.ZSSheetListViewModel.sheetTabPosUseCase")
  public static void injectSheetTabPosUseCase(ZSSheetListViewModel instance,
      FetchSheetTabPositionUseCase sheetTabPosUseCase) {
    instance.sheetTabPosUseCase = sheetTabPosUseCase;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.sheetlist.ZSSheetListViewModel.moveSheetUseCase")
  public static void injectMoveSheetUseCase(ZSSheetListViewModel instance,
      MoveSheetTabUseCase moveSheetUseCase) {
    instance.moveSheetUseCase = moveSheetUseCase;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.sheetlist.ZSSheetListViewModel.deleteSheetUseCase")
  public static void injectDeleteSheetUseCase(ZSSheetListViewModel instance,
      DeleteSheetTabUseCase deleteSheetUseCase) {
    instance.deleteSheetUseCase = deleteSheetUseCase;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.sheetlist.ZSSheetListViewModel.insertSheetUseCase")
  public static void injectInsertSheetUseCase(ZSSheetListViewModel instance,
      InsertSheetTabUseCase insertSheetUseCase) {
    instance.insertSheetUseCase = insertSheetUseCase;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.sheetlist.ZSSheetListViewModel.switchSheetTask")
  public static void injectSwitchSheetTask(ZSSheetListViewModel instance,
      SwitchSheetTask switchSheetTask) {
    instance.switchSheetTask = switchSheetTask;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.sheetlist.ZSSheetListViewModel.sheetMenuState")
  public static void injectSheetMenuState(ZSSheetListViewModel instance,
      ZSSheetMenuState sheetMenuState) {
    instance.sheetMenuState = sheetMenuState;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.sheetlist.ZSSheetListViewModel.editModeViewState")
  public static void injectEditModeViewState(ZSSheetListViewModel instance,
      EditModeViewState editModeViewState) {
    instance.editModeViewState = editModeViewState;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.sheetlist.ZSSheetListViewModel.searchViewState")
  public static void injectSearchViewState(ZSSheetListViewModel instance,
      SearchViewState searchViewState) {
    instance.searchViewState = searchViewState;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.sheetlist.ZSSheetListViewModel.cellContextMenuState")
  public static void injectCellContextMenuState(ZSSheetListViewModel instance,
      ContextMenuState cellContextMenuState) {
    instance.cellContextMenuState = cellContextMenuState;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.sheetlist.ZSSheetListViewModel.gridViewState")
  public static void injectGridViewState(ZSSheetListViewModel instance,
      GridViewState gridViewState) {
    instance.gridViewState = gridViewState;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.sheetlist.ZSSheetListViewModel.findMode")
  public static void injectFindMode(ZSSheetListViewModel instance, FindMode findMode) {
    instance.findMode = findMode;
  }

  // The @Named qualifier here pairs with the zuid binding. The field holds the very StringBuffer
  // object the provider returned, so any later change to that buffer is visible through the field.
  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.sheetlist.ZSSheetListViewModel.zuid")
  @Named
  public static void injectZuid(ZSSheetListViewModel instance, StringBuffer zuid) {
    instance.zuid = zuid;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.sheetlist.ZSSheetListViewModel.networkConnectionState")
  public static void injectNetworkConnectionState(ZSSheetListViewModel instance,
      NetworkConnectionState networkConnectionState) {
    instance.networkConnectionState = networkConnectionState;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.sheetlist.ZSSheetListViewModel.hardKeyboardMode")
  public static void injectHardKeyboardMode(ZSSheetListViewModel instance,
      HardKeyboardMode hardKeyboardMode) {
    instance.hardKeyboardMode = hardKeyboardMode;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.sheetlist.ZSSheetListViewModel.rangeSelectorMode")
  public static void injectRangeSelectorMode(ZSSheetListViewModel instance,
      RangeSelectorMode rangeSelectorMode) {
    instance.rangeSelectorMode = rangeSelectorMode;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.sheetlist.ZSSheetListViewModel.contextMenuState")
  public static void injectContextMenuState(ZSSheetListViewModel instance,
      ContextMenuState contextMenuState) {
    instance.contextMenuState = contextMenuState;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.sheetlist.ZSSheetListViewModel.zsProgressIndicatorState")
  public static void injectZsProgressIndicatorState(ZSSheetListViewModel instance,
      ZSProgressIndicatorState zsProgressIndicatorState) {
    instance.zsProgressIndicatorState = zsProgressIndicatorState;
  }

  // Takes no value and only calls init() on the instance; within this class its caller is
  // injectMembers, after all fields are set.
  public static void injectInit(ZSSheetListViewModel instance) {
    instance.init();
  }

  // Same shape as injectInit, for initObservers(); injectMembers calls it last, after injectInit.
  public static void injectInitObservers(ZSSheetListViewModel instance) {
    instance.initObservers();
  }
}
