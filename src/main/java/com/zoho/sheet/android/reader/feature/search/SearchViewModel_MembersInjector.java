/*
 * Fills in every injectable field of a SearchViewModel from a fixed set of 21 providers and then
 * runs its initTaskObserver method. The constructor or the static create method stores the
 * providers. Each call to injectMembers asks every provider for a value once and hands it to a
 * static per-field setter. The base-class hook runs first, the fields follow, and initTaskObserver
 * is called last. Other injectors can also call the public static setters on their own to set a
 * single field without a full injection pass.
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

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Named;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SearchViewModel_MembersInjector implements MembersInjector<SearchViewModel> {
  // Every provider field is final and kept for the injector's whole life, and get() is called
  // again on each injectMembers pass; whether two passes receive the same object depends only on
  // how each provider is bound. This one feeds the base-class hook rather than a SearchViewModel
  // field.
  private final Provider<AndroidViewModel> androidViewModelProvider;

  private final Provider<Workbook> workbookProvider;

  private final Provider<Context> applicationContextProvider;

  private final Provider<SearchViewState> searchViewStateProvider;

  private final Provider<ZSToolbarViewState> zsToolbarViewStateProvider;

  private final Provider<GridViewState> gridViewStateProvider;

  private final Provider<ZSToolbarViewModel> zsToolbarViewModelProvider;

  private final Provider<EditModeViewState> editModeViewStateProvider;

  // The zuid value is a mutable StringBuffer, and its setter carries @Named, so the value comes
  // from a qualified binding rather than the plain StringBuffer type.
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

  // Stores the 21 providers as given, in the same order as the fields. Nothing is checked here, so
  // a null provider is accepted and only fails with a NullPointerException once injectMembers
  // calls get() on it.
  public SearchViewModel_MembersInjector(Provider<AndroidViewModel> androidViewModelProvider,
      Provider<Workbook> workbookProvider, Provider<Context> applicationContextProvider,
      Provider<SearchViewState> searchViewStateProvider,
      Provider<ZSToolbarViewState> zsToolbarViewStateProvider,
      Provider<GridViewState> gridViewStateProvider,
      Provider<ZSToolbarViewModel> zsToolbarViewModelProvider,
      Provider<EditModeViewState> editModeViewStateProvider,
      Provider<StringBuffer> zuidProvider,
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
    // Each assignment pairs a parameter with the field of the same name; the order carries no
    // meaning beyond readability.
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

  // Static entry point with the same positional parameters as the constructor. All 21 parameter
  // types are distinct Provider types, so passing two arguments in swapped positions fails at
  // compile time instead of wiring the wrong dependency.
  public static MembersInjector<SearchViewModel> create(
      Provider<AndroidViewModel> androidViewModelProvider, Provider<Workbook> workbookProvider,
      Provider<Context> applicationContextProvider,
      Provider<SearchViewState> searchViewStateProvider,
      Provider<ZSToolbarViewState> zsToolbarViewStateProvider,
      Provider<GridViewState> gridViewStateProvider,
      Provider<ZSToolbarViewModel> zsToolbarViewModelProvider,
      Provider<EditModeViewState> editModeViewStateProvider,
      Provider<StringBuffer> zuidProvider,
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
    // Builds a new injector on every call and caches nothing, unlike the shared singleton handed
    // out by SearchViewState_Factory.create.
    return new SearchViewModel_MembersInjector(androidViewModelProvider, workbookProvider, applicationContextProvider, searchViewStateProvider, zsToolbarViewStateProvider, gridViewStateProvider, zsToolbarViewModelProvider, editModeViewStateProvider, zuidProvider, multiRangeSelectorModeProvider, findActionTaskProvider, findModeProvider, networkConnectivityStateProvider, selectionViewModelProvider, hardKeyboardModeProvider, zsNoteViewStateProvider, findInputUseCaseProvider, endOfSearchUseCaseProvider, refreshFindViewUseCaseProvider, selecteTraversalModeUseCaseProvider, gridViewViewModelProvider);
  }

  // The setters write straight into SearchViewModel fields, which works only because those fields
  // are visible from this package. The annotation records the exact field each setter targets.
  // None of them checks its argument, so null is stored as given.
  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.search.SearchViewModel.applicationContext")
  public static void injectApplicationContext(SearchViewModel instance,
      Context applicationContext) {
    instance.applicationContext = applicationContext;
  }

  // Like every setter here, a second call silently overwrites the earlier value.
  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.search.SearchViewModel.editModeViewState")
  public static void injectEditModeViewState(SearchViewModel instance,
      EditModeViewState editModeViewState) {
    instance.editModeViewState = editModeViewState;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.search.SearchViewModel.endOfSearchUseCase")
  public static void injectEndOfSearchUseCase(SearchViewModel instance,
      EndOfSearchUseCase endOfSearchUseCase) {
    instance.endOfSearchUseCase = endOfSearchUseCase;
  }

  // Assigns the task instance the view model uses for find actions, exactly as supplied by
  // findActionTaskProvider.
  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.search.SearchViewModel.findActionTask")
  public static void injectFindActionTask(SearchViewModel instance, FindActionTask findActionTask) {
    instance.findActionTask = findActionTask;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.search.SearchViewModel.findInputUseCase")
  public static void injectFindInputUseCase(SearchViewModel instance,
      FindInputUseCase findInputUseCase) {
    instance.findInputUseCase = findInputUseCase;
  }

  // FindMode here and the HardKeyboardMode and MultiSelectionMode values injected below all come
  // from the stateidentifier package and are assigned as-is.
  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.search.SearchViewModel.findMode")
  public static void injectFindMode(SearchViewModel instance, FindMode findMode) {
    instance.findMode = findMode;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.search.SearchViewModel.gridViewState")
  public static void injectGridViewState(SearchViewModel instance, GridViewState gridViewState) {
    instance.gridViewState = gridViewState;
  }

  // GridViewViewModel is injected as a plain field, so this view model holds whatever instance the
  // provider returns rather than creating its own.
  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.search.SearchViewModel.gridViewViewModel")
  public static void injectGridViewViewModel(SearchViewModel instance,
      GridViewViewModel gridViewViewModel) {
    instance.gridViewViewModel = gridViewViewModel;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.search.SearchViewModel.hardKeyboardMode")
  public static void injectHardKeyboardMode(SearchViewModel instance,
      HardKeyboardMode hardKeyboardMode) {
    instance.hardKeyboardMode = hardKeyboardMode;
  }

  // Method injection with no argument, which is why it has no field-signature annotation: it only
  // invokes initTaskObserver on the instance.
  public static void injectInitTaskObserver(SearchViewModel instance) {
    // Calling this more than once runs initTaskObserver more than once; injectMembers calls it
    // exactly once per pass.
    instance.initTaskObserver();
  }

  // The field name multiRangeSelectorMode differs from its type MultiSelectionMode; the annotation
  // string gives the field name that counts.
  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.search.SearchViewModel.multiRangeSelectorMode")
  public static void injectMultiRangeSelectorMode(SearchViewModel instance,
      MultiSelectionMode multiRangeSelectorMode) {
    instance.multiRangeSelectorMode = multiRangeSelectorMode;
  }

  // Stores the NetworkConnectionState supplied through networkConnectivityStateProvider.
  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.search.SearchViewModel.networkConnectivityState")
  public static void injectNetworkConnectivityState(SearchViewModel instance,
      NetworkConnectionState networkConnectivityState) {
    instance.networkConnectivityState = networkConnectivityState;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.search.SearchViewModel.refreshFindViewUseCase")
  public static void injectRefreshFindViewUseCase(SearchViewModel instance,
      RefreshFindViewUseCase refreshFindViewUseCase) {
    instance.refreshFindViewUseCase = refreshFindViewUseCase;
  }

  // Sets searchViewState, the state object that SearchViewState_Factory can produce.
  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.search.SearchViewModel.searchViewState")
  public static void injectSearchViewState(SearchViewModel instance,
      SearchViewState searchViewState) {
    instance.searchViewState = searchViewState;
  }

  // The setter name repeats the field name exactly, including its spelling.
  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.search.SearchViewModel.selecteTraversalModeUseCase")
  public static void injectSelecteTraversalModeUseCase(SearchViewModel instance,
      SelecteTraversalModeUseCase selecteTraversalModeUseCase) {
    instance.selecteTraversalModeUseCase = selecteTraversalModeUseCase;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.search.SearchViewModel.selectionViewModel")
  public static void injectSelectionViewModel(SearchViewModel instance,
      SelectionViewModel selectionViewModel) {
    instance.selectionViewModel = selectionViewModel;
  }

  // Sets the workbook field, the second value assigned during injectMembers.
  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.search.SearchViewModel.workbook")
  public static void injectWorkbook(SearchViewModel instance, Workbook workbook) {
    instance.workbook = workbook;
  }

  // Sets the note view state from zsNoteViewStateProvider.
  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.search.SearchViewModel.zsNoteViewState")
  public static void injectZsNoteViewState(SearchViewModel instance,
      ZSNoteViewState zsNoteViewState) {
    instance.zsNoteViewState = zsNoteViewState;
  }

  // Both the toolbar view model and the toolbar view state are injected; this setter handles the
  // view model.
  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.search.SearchViewModel.zsToolbarViewModel")
  public static void injectZsToolbarViewModel(SearchViewModel instance,
      ZSToolbarViewModel zsToolbarViewModel) {
    instance.zsToolbarViewModel = zsToolbarViewModel;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.search.SearchViewModel.zsToolbarViewState")
  public static void injectZsToolbarViewState(SearchViewModel instance,
      ZSToolbarViewState zsToolbarViewState) {
    instance.zsToolbarViewState = zsToolbarViewState;
  }

  // The only setter marked @Named, matching the qualified zuid binding.
  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.search.SearchViewModel.zuid")
  @Named
  public static void injectZuid(SearchViewModel instance, StringBuffer zuid) {
    instance.zuid = zuid;
  }

  // Performs one full injection pass on an existing instance; it neither constructs nor returns
  // the view model.
  @Override
  public void injectMembers(SearchViewModel instance) {
    // Base-class members go first, so the AndroidViewModel-level setup is in place before any
    // SearchViewModel field is set.
    ZSBaseViewModel_MembersInjector.injectInitAndroidViewModel(instance, androidViewModelProvider.get());
    // The fields are set one after another, each from a fresh get(). If a provider throws, the
    // fields after it stay unset and initTaskObserver never runs.
    injectWorkbook(instance, workbookProvider.get());
    injectApplicationContext(instance, applicationContextProvider.get());
    injectSearchViewState(instance, searchViewStateProvider.get());
    injectZsToolbarViewState(instance, zsToolbarViewStateProvider.get());
    injectGridViewState(instance, gridViewStateProvider.get());
    injectZsToolbarViewModel(instance, zsToolbarViewModelProvider.get());
    injectEditModeViewState(instance, editModeViewStateProvider.get());
    // The zuid value comes from the qualified StringBuffer provider.
    injectZuid(instance, zuidProvider.get());
    injectMultiRangeSelectorMode(instance, multiRangeSelectorModeProvider.get());
    injectFindActionTask(instance, findActionTaskProvider.get());
    injectFindMode(instance, findModeProvider.get());
    injectNetworkConnectivityState(instance, networkConnectivityStateProvider.get());
    injectSelectionViewModel(instance, selectionViewModelProvider.get());
    injectHardKeyboardMode(instance, hardKeyboardModeProvider.get());
    injectZsNoteViewState(instance, zsNoteViewStateProvider.get());
    injectFindInputUseCase(instance, findInputUseCaseProvider.get());
    injectEndOfSearchUseCase(instance, endOfSearchUseCaseProvider.get());
    injectRefreshFindViewUseCase(instance, refreshFindViewUseCaseProvider.get());
    injectSelecteTraversalModeUseCase(instance, selecteTraversalModeUseCaseProvider.get());
    injectGridViewViewModel(instance, gridViewViewModelProvider.get());
    // Runs only after all 20 fields have been assigned, so anything initTaskObserver reads from
    // those fields is already set.
    injectInitTaskObserver(instance);
  }
}
