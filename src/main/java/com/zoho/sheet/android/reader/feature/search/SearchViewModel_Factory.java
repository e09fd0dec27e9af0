/*
 * Creates SearchViewModel instances from twenty-one Provider objects. The constructor or create()
 * stores them. Each get() call builds a fresh view model with the no-argument constructor, fetches
 * one value from every provider and sets it through the static setters of
 * SearchViewModel_MembersInjector and ZSBaseViewModel_MembersInjector. The dependencies include
 * the workbook, several view states, the toolbar, selection and grid view models, three mode
 * objects, a find task and four use cases. After every member is set, a single setup step,
 * injectInitTaskObserver, runs.
 */
package com.zoho.sheet.android.reader.feature.search;

import android.content.Context;

import androidx.lifecycle.AndroidViewModel;

import com.zoho.sheet.android.base.ZSBaseViewModel_MembersInjector;
import com.zoho.sheet.android.common.NetworkConnectionState;
import com.zoho.sheet.android.data.workbook.Workbook;
import com.zoho.sheet.android.reader.feature.grid.EditModeViewState;
import com.zoho.sheet.android.reader.feature.grid.GridViewState;
import com.zoho.sheet.android.reader.feature.grid.GridViewViewModel;
import com.zoho.sheet.android.reader.feature.note.ZSNoteViewState;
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

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  // There is one provider per injected member. None is called until get(), so making this factory
  // does not resolve the workbook, the view models or the tasks.
  private final Provider<AndroidViewModel> androidViewModelProvider;

  private final Provider<Workbook> workbookProvider;

  private final Provider<Context> applicationContextProvider;

  private final Provider<SearchViewState> searchViewStateProvider;

  private final Provider<ZSToolbarViewState> zsToolbarViewStateProvider;

  private final Provider<GridViewState> gridViewStateProvider;

  private final Provider<ZSToolbarViewModel> zsToolbarViewModelProvider;

  private final Provider<EditModeViewState> editModeViewStateProvider;

  // The ZUID arrives as a mutable StringBuffer instead of a String. If this provider hands out the
  // same buffer each time, later edits to that buffer show through in every view model that holds
  // it.
  private final Provider<StringBuffer> zuidProvider;

  private final Provider<MultiSelectionMode> multiRangeSelectorModeProvider;

  private final Provider<FindActionTask> findActionTaskProvider;

  private final Provider<FindMode> findModeProvider;

  private final Provider<NetworkConnectionState> networkConnectivityStateProvider;

  // Other view models are injected as ordinary dependencies, so the SearchViewModel keeps
  // references to whichever selection, toolbar and grid view model objects these providers yield.
  private final Provider<SelectionViewModel> selectionViewModelProvider;

  private final Provider<HardKeyboardMode> hardKeyboardModeProvider;

  private final Provider<ZSNoteViewState> zsNoteViewStateProvider;

  private final Provider<FindInputUseCase> findInputUseCaseProvider;

  private final Provider<EndOfSearchUseCase> endOfSearchUseCaseProvider;

  private final Provider<RefreshFindViewUseCase> refreshFindViewUseCaseProvider;

  private final Provider<SelecteTraversalModeUseCase> selecteTraversalModeUseCaseProvider;

  private final Provider<GridViewViewModel> gridViewViewModelProvider;

  public SearchViewModel_Factory(Provider<AndroidViewModel> androidViewModelProvider,
      Provider<Workbook> workbookProvider, Provider<Context> applicationContextProvider,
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
      Provider<GridViewViewModel> gridViewViewModelProvider) {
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
  }

  // Builds the view model in three stages: construction, twenty-one member assignments, then the
  // single setup call. Because the setup comes last, it runs with every member listed below
  // already holding its provider's value.
  @Override
  public SearchViewModel get() {
    SearchViewModel instance = newInstance();
    // The AndroidViewModel member goes through ZSBaseViewModel_MembersInjector first, before any
    // SearchViewModel field; the properties view model factory takes the same first step.
    ZSBaseViewModel_MembersInjector.injectInitAndroidViewModel(instance, androidViewModelProvider.get());
    // Each line from here fetches a value from its provider at that moment, so whether the view
    // model gets a shared object or a new one depends on how that provider is bound.
    SearchViewModel_MembersInjector.injectWorkbook(instance, workbookProvider.get());
    SearchViewModel_MembersInjector.injectApplicationContext(instance, applicationContextProvider.get());
    SearchViewModel_MembersInjector.injectSearchViewState(instance, searchViewStateProvider.get());
    SearchViewModel_MembersInjector.injectZsToolbarViewState(instance, zsToolbarViewStateProvider.get());
    SearchViewModel_MembersInjector.injectGridViewState(instance, gridViewStateProvider.get());
    SearchViewModel_MembersInjector.injectZsToolbarViewModel(instance, zsToolbarViewModelProvider.get());
    SearchViewModel_MembersInjector.injectEditModeViewState(instance, editModeViewStateProvider.get());
    SearchViewModel_MembersInjector.injectZuid(instance, zuidProvider.get());
    SearchViewModel_MembersInjector.injectMultiRangeSelectorMode(instance, multiRangeSelectorModeProvider.get());
    SearchViewModel_MembersInjector.injectFindActionTask(instance, findActionTaskProvider.get());
    SearchViewModel_MembersInjector.injectFindMode(instance, findModeProvider.get());
    SearchViewModel_MembersInjector.injectNetworkConnectivityState(instance, networkConnectivityStateProvider.get());
    // Fields are set one at a time, so if a provider throws, get() fails partway through and the
    // partly filled instance is never returned.
    SearchViewModel_MembersInjector.injectSelectionViewModel(instance, selectionViewModelProvider.get());
    SearchViewModel_MembersInjector.injectHardKeyboardMode(instance, hardKeyboardModeProvider.get());
    SearchViewModel_MembersInjector.injectZsNoteViewState(instance, zsNoteViewStateProvider.get());
    SearchViewModel_MembersInjector.injectFindInputUseCase(instance, findInputUseCaseProvider.get());
    SearchViewModel_MembersInjector.injectEndOfSearchUseCase(instance, endOfSearchUseCaseProvider.get());
    SearchViewModel_MembersInjector.injectRefreshFindViewUseCase(instance, refreshFindViewUseCaseProvider.get());
    SearchViewModel_MembersInjector.injectSelecteTraversalModeUseCase(instance, selecteTraversalModeUseCaseProvider.get());
    SearchViewModel_MembersInjector.injectGridViewViewModel(instance, gridViewViewModelProvider.get());
    // This is the only setup hook run for this view model, compared with four for
    // ZSPropertiesViewModel, and it is kept after the last member assignment so it sees every
    // injected value.
    SearchViewModel_MembersInjector.injectInitTaskObserver(instance);
    return instance;
  }

  // Static entry point that wraps the twenty-one providers in a new factory without calling any of
  // them.
  public static SearchViewModel_Factory create(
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
      Provider<GridViewViewModel> gridViewViewModelProvider) {
    return new SearchViewModel_Factory(androidViewModelProvider, workbookProvider, applicationContextProvider, searchViewStateProvider, zsToolbarViewStateProvider, gridViewStateProvider, zsToolbarViewModelProvider, editModeViewStateProvider, zuidProvider, multiRangeSelectorModeProvider, findActionTaskProvider, findModeProvider, networkConnectivityStateProvider, selectionViewModelProvider, hardKeyboardModeProvider, zsNoteViewStateProvider, findInputUseCaseProvider, endOfSearchUseCaseProvider, refreshFindViewUseCaseProvider, selecteTraversalModeUseCaseProvider, gridViewViewModelProvider);
  }

  // Bare construction: the result has no injected members and no task observer set up, so code
  // that uses it directly must repeat the steps of get().
  public static SearchViewModel newInstance() {
    return new SearchViewModel();
  }
}
