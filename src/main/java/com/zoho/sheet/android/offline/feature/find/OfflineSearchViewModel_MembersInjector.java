/*
 * Fills an already constructed OfflineSearchViewModel with its dependencies through Dagger's
 * MembersInjector contract. It keeps one Provider per dependency. On each injectMembers call it
 * pulls a value from every provider and passes it to static setter helpers: first the base view
 * model helper, then the SearchViewModel helper, then its own helpers. Two no-argument hooks run
 * in between: the SearchViewModel task observer after the inherited fields, and the view model's
 * own inject() last, once every field is set. The view model depends on the order of these calls.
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

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Holds twenty-two providers and no other state. It calls none of them until injectMembers runs,
 * so building this object resolves no dependency.
 */
@DaggerGenerated
@QualifierMetadata
public final class OfflineSearchViewModel_MembersInjector implements MembersInjector<OfflineSearchViewModel> {
  /**
   * Pulled first in injectMembers, ahead of every search-related field.
   */
  private final Provider<AndroidViewModel> androidViewModelProvider;

  private final Provider<Workbook> workbookProvider;

  private final Provider<Context> applicationContextProvider;

  private final Provider<SearchViewState> searchViewStateProvider;

  private final Provider<ZSToolbarViewState> zsToolbarViewStateProvider;

  private final Provider<GridViewState> gridViewStateProvider;

  private final Provider<ZSToolbarViewModel> zsToolbarViewModelProvider;

  private final Provider<EditModeViewState> editModeViewStateProvider;

  /**
   * Typed as StringBuffer rather than String, so injectZuid receives a mutable buffer.
   */
  private final Provider<StringBuffer> zuidProvider;

  /**
   * Yields a MultiSelectionMode, which is handed to injectMultiRangeSelectorMode.
   */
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

  /**
   * The only provider whose value this class assigns itself rather than through a parent view
   * model's injector helper.
   */
  private final Provider<FindOfflineTask> findOfflineTaskProvider;

  /**
   * Only stores each provider in its matching field and calls no get(). A binding that fails
   * therefore fails later, inside injectMembers, and not here.
   */
  public OfflineSearchViewModel_MembersInjector(Provider<AndroidViewModel> androidViewModelProvider,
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

  /**
   * Passes the same twenty-two providers, in the same order, to the constructor. It adds no checks
   * and no caching, so each call yields a new injector.
   */
  public static MembersInjector<OfflineSearchViewModel> create(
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
    // Forwards every argument by position. Each provider here has a distinct generic type, so a
    // swapped pair fails to compile instead of wiring the wrong value.
    return new OfflineSearchViewModel_MembersInjector(androidViewModelProvider, workbookProvider, applicationContextProvider, searchViewStateProvider, zsToolbarViewStateProvider, gridViewStateProvider, zsToolbarViewModelProvider, editModeViewStateProvider, zuidProvider, multiRangeSelectorModeProvider, findActionTaskProvider, findModeProvider, networkConnectivityStateProvider, selectionViewModelProvider, hardKeyboardModeProvider, zsNoteViewStateProvider, findInputUseCaseProvider, endOfSearchUseCaseProvider, refreshFindViewUseCaseProvider, selecteTraversalModeUseCaseProvider, gridViewViewModelProvider, findOfflineTaskProvider);
  }

  /**
   * Assigns the field directly, which needs findOfflineTask to be non-private in
   * OfflineSearchViewModel. The annotation names that field by its fully qualified path. Because
   * it is public and static, it can be called without an injector instance.
   */
  @InjectedFieldSignature("com.zoho.sheet.android.offline.feature.find.OfflineSearchViewModel.findOfflineTask")
  public static void injectFindOfflineTask(OfflineSearchViewModel instance,
      FindOfflineTask findOfflineTask) {
    instance.findOfflineTask = findOfflineTask;
  }

  /**
   * Calls the view model's inject() method. injectMembers calls it last, after every field,
   * including findOfflineTask, has been assigned, so inject() sees a fully populated object.
   * Calling this helper on its own skips all field assignments.
   */
  public static void injectInject(OfflineSearchViewModel instance) {
    instance.inject();
  }

  /**
   * Calls get() on every provider exactly once per call, so injecting the same instance twice
   * pulls each dependency again and overwrites the earlier values. If any get() throws, the
   * remaining steps are skipped and the instance is left partly injected.
   */
  @Override
  public void injectMembers(OfflineSearchViewModel instance) {
    // The base view model field goes first, before the twenty SearchViewModel fields below.
    ZSBaseViewModel_MembersInjector.injectInitAndroidViewModel(instance, androidViewModelProvider.get());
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
    SearchViewModel_MembersInjector.injectSelectionViewModel(instance, selectionViewModelProvider.get());
    SearchViewModel_MembersInjector.injectHardKeyboardMode(instance, hardKeyboardModeProvider.get());
    SearchViewModel_MembersInjector.injectZsNoteViewState(instance, zsNoteViewStateProvider.get());
    SearchViewModel_MembersInjector.injectFindInputUseCase(instance, findInputUseCaseProvider.get());
    SearchViewModel_MembersInjector.injectEndOfSearchUseCase(instance, endOfSearchUseCaseProvider.get());
    SearchViewModel_MembersInjector.injectRefreshFindViewUseCase(instance, refreshFindViewUseCaseProvider.get());
    SearchViewModel_MembersInjector.injectSelecteTraversalModeUseCase(instance, selecteTraversalModeUseCaseProvider.get());
    SearchViewModel_MembersInjector.injectGridViewViewModel(instance, gridViewViewModelProvider.get());
    // Parent hook that takes no value. It runs after all twenty inherited fields are set but
    // before findOfflineTask, so anything reached from it still sees that field unassigned.
    SearchViewModel_MembersInjector.injectInitTaskObserver(instance);
    // The offline-only field is set after the parent hook and before inject().
    injectFindOfflineTask(instance, findOfflineTaskProvider.get());
    injectInject(instance);
  }
}
