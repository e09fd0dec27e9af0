/*
 * Builds an OfflineSearchViewModel and fills it from 22 providers, held as fields and read only
 * inside get. get first creates a bare instance with the no-argument constructor and then injects
 * it layer by layer. It passes the base view-model value, then 20 values to the search view-model
 * helpers followed by that layer's task-observer setup, then the offline find task followed by the
 * offline layer's own setup call. Each layer's setup call runs only after that layer's values are
 * passed in, and each provider is read afresh for every view model built.
 */
package com.zoho.sheet.android.offline.feature.find;

import android.content.Context;

import androidx.lifecycle.AndroidViewModel;

import com.zoho.sheet.android.base.ZSBaseViewModel_MembersInjector;
import com.zoho.sheet.android.common.NetworkConnectionState;
import com.zoho.sheet.android.data.workbook.Workbook;
import com.zoho.sheet.android.offline.task.FindOfflineTask;
import com.zoho.sheet.android.reader.feature.grid.EditModeViewState;
import com.zoho.sheet.android.reader.feature.grid.GridViewState;
import com.zoho.sheet.android.reader.feature.grid.GridViewViewModel;
import com.zoho.sheet.android.reader.feature.note.ZSNoteViewState;
import com.zoho.sheet.android.reader.feature.search.SearchViewModel_MembersInjector;
import com.zoho.sheet.android.reader.feature.search.SearchViewState;
import com.zoho.sheet.android.reader.feature.search.usecase.EndOfSearchUseCase;
import com.zoho.sheet.android.reader.feature.search.usecase.FindInputUseCase;
import com.zoho.sheet.android.reader.feature.search.usecase.RefreshFindViewUseCase;
import com.zoho.sheet.android.reader.feature.search.usecase.SelecteTraversalModeUseCase;
import com.zoho.sheet.android.reader.feature.selection.SelectionViewModel;
import com.zoho.sheet.android.reader.feature.stateidentifier.FindMode;
import com.zoho.sheet.android.reader.feature.stateidentifier.HardKeyboardMode;
import com.zoho.sheet.android.reader.feature.stateidentifier.MultiSelectionMode;
import com.zoho.sheet.android.reader.feature.toolbar.ZSToolbarViewModel;
import com.zoho.sheet.android.reader.feature.toolbar.ZSToolbarViewState;
import com.zoho.sheet.android.reader.task.search.FindActionTask;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class OfflineSearchViewModel_Factory implements Factory<OfflineSearchViewModel> {
  /**
   * The constructor only stores the providers; none of them is called until get runs, so creating
   * the factory does not build any dependency.
   */
  private final Provider<AndroidViewModel> androidViewModelProvider;

  private final Provider<Workbook> workbookProvider;

  private final Provider<Context> applicationContextProvider;

  private final Provider<SearchViewState> searchViewStateProvider;

  private final Provider<ZSToolbarViewState> zsToolbarViewStateProvider;

  private final Provider<GridViewState> gridViewStateProvider;

  private final Provider<ZSToolbarViewModel> zsToolbarViewModelProvider;

  private final Provider<EditModeViewState> editModeViewStateProvider;

  private final Provider<StringBuffer> zuidProvider;

  private final Provider<MultiSelectionMode> multiRangeSelectorModeProvider;

  private final Provider<FindActionTask> findActionTaskProvider;

  private final Provider<FindMode> findModeProvider;

  private final Provider<NetworkConnectionState> networkConnectivityStateProvider;

  private final Provider<SelectionViewModel> selectionViewModelProvider;

  private final Provider<HardKeyboardMode> hardKeyboardModeProvider;

  private final Provider<ZSNoteViewState> zsNoteViewStateProvider;

  private final Provider<FindInputUseCase> findInputUseCaseProvider;

  private final Provider<EndOfSearchUseCase> endOfSearchUseCaseProvider;

  private final Provider<RefreshFindViewUseCase> refreshFindViewUseCaseProvider;

  private final Provider<SelecteTraversalModeUseCase> selecteTraversalModeUseCaseProvider;

  private final Provider<GridViewViewModel> gridViewViewModelProvider;

  private final Provider<FindOfflineTask> findOfflineTaskProvider;

  /**
   * The order of these parameters must match the order used in create and in the component that
   * calls it, because several of them share a generic shape and are matched by position.
   */
  public OfflineSearchViewModel_Factory(
      Provider<AndroidViewModel> androidViewModelProvider, Provider<Workbook> workbookProvider,
      Provider<Context> applicationContextProvider,
      Provider<SearchViewState> searchViewStateProvider,
      Provider<ZSToolbarViewState> zsToolbarViewStateProvider,
      Provider<GridViewState> gridViewStateProvider,
      Provider<ZSToolbarViewModel> zsToolbarViewModelProvider,
      Provider<EditModeViewState> editModeViewStateProvider, Provider<StringBuffer> zuidProvider,
      Provider<MultiSelectionMode> multiRangeSelectorModeProvider,
      Provider<FindActionTask> findActionTaskProvider, Provider<FindMode> findModeProvider,
      Provider<NetworkConnectionState> networkConnectivityStateProvider,
      Provider<SelectionViewModel> selectionViewModelProvider,
      Provider<HardKeyboardMode> hardKeyboardModeProvider,
      Provider<ZSNoteViewState> zsNoteViewStateProvider,
      Provider<FindInputUseCase> findInputUseCaseProvider,
      Provider<EndOfSearchUseCase> endOfSearchUseCaseProvider,
      Provider<RefreshFindViewUseCase> refreshFindViewUseCaseProvider,
      Provider<SelecteTraversalModeUseCase> selecteTraversalModeUseCaseProvider,
      Provider<GridViewViewModel> gridViewViewModelProvider,
      Provider<FindOfflineTask> findOfflineTaskProvider) {
    this.androidViewModelProvider = androidViewModelProvider;
    this.workbookProvider = workbookProvider;
    this.applicationContextProvider = applicationContextProvider;
    this.searchViewStateProvider = searchViewStateProvider;
    this.zsToolbarViewStateProvider = zsToolbarViewStateProvider;
    this.gridViewStateProvider = gridViewStateProvider;
    this.zsToolbarViewModelProvider = zsToolbarViewModelProvider;
    this.editModeViewStateProvider = editModeViewStateProvider;
    this.zuidProvider = zuidProvider;
    this.multiRangeSelectorModeProvider = multiRangeSelectorModeProvider;
    this.findActionTaskProvider = findActionTaskProvider;
    this.findModeProvider = findModeProvider;
    this.networkConnectivityStateProvider = networkConnectivityStateProvider;
    this.selectionViewModelProvider = selectionViewModelProvider;
    this.hardKeyboardModeProvider = hardKeyboardModeProvider;
    this.zsNoteViewStateProvider = zsNoteViewStateProvider;
    this.findInputUseCaseProvider = findInputUseCaseProvider;
    this.endOfSearchUseCaseProvider = endOfSearchUseCaseProvider;
    this.refreshFindViewUseCaseProvider = refreshFindViewUseCaseProvider;
    this.selecteTraversalModeUseCaseProvider = selecteTraversalModeUseCaseProvider;
    this.gridViewViewModelProvider = gridViewViewModelProvider;
    this.findOfflineTaskProvider = findOfflineTaskProvider;
  }

  @Override
  public OfflineSearchViewModel get() {
    // The object starts with no dependencies, so any code in the no-argument constructor runs
    // before every injected value below and cannot see them.
    OfflineSearchViewModel instance = newInstance();
    // The base view-model layer is filled first, before any search-specific value.
    ZSBaseViewModel_MembersInjector.injectInitAndroidViewModel(instance, androidViewModelProvider.get());
    // Each helper call gets a fresh value from its provider and passes it to the search view-model
    // layer. Twenty of these calls run in a fixed order, and a provider that throws stops the
    // build with no view model returned.
    SearchViewModel_MembersInjector.injectWorkbook(instance, workbookProvider.get());
    SearchViewModel_MembersInjector.injectApplicationContext(instance, applicationContextProvider.get());
    SearchViewModel_MembersInjector.injectSearchViewState(instance, searchViewStateProvider.get());
    SearchViewModel_MembersInjector.injectZsToolbarViewState(instance, zsToolbarViewStateProvider.get());
    SearchViewModel_MembersInjector.injectGridViewState(instance, gridViewStateProvider.get());
    SearchViewModel_MembersInjector.injectZsToolbarViewModel(instance, zsToolbarViewModelProvider.get());
    SearchViewModel_MembersInjector.injectEditModeViewState(instance, editModeViewStateProvider.get());
    // The zuid value is passed in as a StringBuffer object from its provider; which StringBuffer
    // binding backs it is decided by the component that creates this factory.
    SearchViewModel_MembersInjector.injectZuid(instance, zuidProvider.get());
    SearchViewModel_MembersInjector.injectMultiRangeSelectorMode(instance, multiRangeSelectorModeProvider.get());
    SearchViewModel_MembersInjector.injectFindActionTask(instance, findActionTaskProvider.get());
    SearchViewModel_MembersInjector.injectFindMode(instance, findModeProvider.get());
    SearchViewModel_MembersInjector.injectNetworkConnectivityState(instance, networkConnectivityStateProvider.get());
    SearchViewModel_MembersInjector.injectSelectionViewModel(instance, selectionViewModelProvider.get());
    SearchViewModel_MembersInjector.injectHardKeyboardMode(instance, hardKeyboardModeProvider.get());
    SearchViewModel_MembersInjector.injectZsNoteViewState(instance, zsNoteViewStateProvider.get());
    SearchViewModel_MembersInjector.injectFindInputUseCase(instance, findInputUseCaseProvider.get());
    SearchViewModel_MembersInjector.injectEndOfSearchUseCase(instance, endOfSearchUseCaseProvider.get());
    SearchViewModel_MembersInjector.injectRefreshFindViewUseCase(instance, refreshFindViewUseCaseProvider.get());
    SearchViewModel_MembersInjector.injectSelecteTraversalModeUseCase(instance, selecteTraversalModeUseCaseProvider.get());
    SearchViewModel_MembersInjector.injectGridViewViewModel(instance, gridViewViewModelProvider.get());
    // The search layer's observer setup runs after all twenty search values are passed in. It also
    // runs before the offline find task is injected, so at that point the offline layer's
    // dependency is not yet supplied.
    SearchViewModel_MembersInjector.injectInitTaskObserver(instance);
    // The offline layer is filled last, with the one dependency only it uses.
    OfflineSearchViewModel_MembersInjector.injectFindOfflineTask(instance, findOfflineTaskProvider.get());
    // The offline layer's setup call comes after its task is injected and after the full search
    // layer is set up, so it sees every dependency in place.
    OfflineSearchViewModel_MembersInjector.injectInject(instance);
    // A finished object leaves here only when all 22 provider reads and the three setup calls have
    // completed; on any failure the partly built instance is discarded.
    return instance;
  }

  /**
   * Same as the constructor, as a static entry point. Each call makes a new factory over the given
   * providers, with no shared instance as there is for the dependency-free factory.
   */
  public static OfflineSearchViewModel_Factory create(
      Provider<AndroidViewModel> androidViewModelProvider, Provider<Workbook> workbookProvider,
      Provider<Context> applicationContextProvider,
      Provider<SearchViewState> searchViewStateProvider,
      Provider<ZSToolbarViewState> zsToolbarViewStateProvider,
      Provider<GridViewState> gridViewStateProvider,
      Provider<ZSToolbarViewModel> zsToolbarViewModelProvider,
      Provider<EditModeViewState> editModeViewStateProvider, Provider<StringBuffer> zuidProvider,
      Provider<MultiSelectionMode> multiRangeSelectorModeProvider,
      Provider<FindActionTask> findActionTaskProvider, Provider<FindMode> findModeProvider,
      Provider<NetworkConnectionState> networkConnectivityStateProvider,
      Provider<SelectionViewModel> selectionViewModelProvider,
      Provider<HardKeyboardMode> hardKeyboardModeProvider,
      Provider<ZSNoteViewState> zsNoteViewStateProvider,
      Provider<FindInputUseCase> findInputUseCaseProvider,
      Provider<EndOfSearchUseCase> endOfSearchUseCaseProvider,
      Provider<RefreshFindViewUseCase> refreshFindViewUseCaseProvider,
      Provider<SelecteTraversalModeUseCase> selecteTraversalModeUseCaseProvider,
      Provider<GridViewViewModel> gridViewViewModelProvider,
      Provider<FindOfflineTask> findOfflineTaskProvider) {
    return new OfflineSearchViewModel_Factory(androidViewModelProvider, workbookProvider, applicationContextProvider, searchViewStateProvider, zsToolbarViewStateProvider, gridViewStateProvider, zsToolbarViewModelProvider, editModeViewStateProvider, zuidProvider, multiRangeSelectorModeProvider, findActionTaskProvider, findModeProvider, networkConnectivityStateProvider, selectionViewModelProvider, hardKeyboardModeProvider, zsNoteViewStateProvider, findInputUseCaseProvider, endOfSearchUseCaseProvider, refreshFindViewUseCaseProvider, selecteTraversalModeUseCaseProvider, gridViewViewModelProvider, findOfflineTaskProvider);
  }

  /**
   * Returns an object with no dependencies set. Callers using it directly must perform every
   * injection step themselves, in the order get uses.
   */
  public static OfflineSearchViewModel newInstance() {
    return new OfflineSearchViewModel();
  }
}
