/*
 * Fills an existing ActionTileViewModel with its dependencies for Dagger. injectMembers fetches
 * each of twenty providers in a fixed order and passes the value to a static helper. Most helpers
 * assign the one field named in their InjectedFieldSignature; a few call a setup method on the
 * view model instead, and two take no value at all. ActionTileViewModel_Factory.get calls the same
 * static helpers in the same order, so edits to one sequence must be mirrored in the other. Every
 * field is set before any setup method runs, and initState runs last in both sequences.
 */
package com.zoho.sheet.android.reader.feature.actionTile;

import android.content.Context;

import androidx.lifecycle.AndroidViewModel;

import com.zoho.sheet.android.base.ZSBaseViewModel_MembersInjector;
import com.zoho.sheet.android.common.NetworkConnectionState;
import com.zoho.sheet.android.data.workbook.Workbook;
import com.zoho.sheet.android.reader.feature.actionTile.usecase.ActionTileUseCase;
import com.zoho.sheet.android.reader.feature.compose.ZSSnackBarViewState;
import com.zoho.sheet.android.reader.feature.contextmenu.ContextMenuViewModel;
import com.zoho.sheet.android.reader.feature.grid.GridLayoutCallbackViewModel;
import com.zoho.sheet.android.reader.feature.grid.GridViewState;
import com.zoho.sheet.android.reader.feature.grid.GridViewViewModel;
import com.zoho.sheet.android.reader.feature.search.SearchViewState;
import com.zoho.sheet.android.reader.feature.selection.SelectionViewModel;
import com.zoho.sheet.android.reader.feature.stateidentifier.DocumentState;
import com.zoho.sheet.android.reader.feature.stateidentifier.EditMode;
import com.zoho.sheet.android.reader.feature.stateidentifier.MultiSelectionMode;
import com.zoho.sheet.android.reader.feature.stateidentifier.OcrMode;
import com.zoho.sheet.android.reader.feature.stateidentifier.RangeSelectorMode;
import com.zoho.sheet.android.reader.feature.toolbar.ZSToolbarViewModel;
import com.zoho.sheet.android.uievent.ZSPanelUIEventHandler;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Implements MembersInjector so a view model created elsewhere can have its dependencies filled in
 * after construction.
 */
@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActionTileViewModel_MembersInjector implements MembersInjector<ActionTileViewModel> {
  private final Provider<AndroidViewModel> androidViewModelProvider;

  private final Provider<Context> appContextProvider;

  private final Provider<Workbook> workbookProvider;

  private final Provider<ZSSnackBarViewState> snackBarStateProvider;

  private final Provider<ContextMenuViewModel> contextMenuViewModelProvider;

  private final Provider<EditMode> editModeProvider;

  private final Provider<ActionTileUseCase> actionTileUseCaseProvider;

  private final Provider<RangeSelectorMode> rangeSelectorModeProvider;

  private final Provider<OcrMode> ocrModeProvider;

  private final Provider<DocumentState> documentStateProvider;

  private final Provider<GridViewState> gridViewStateProvider;

  private final Provider<SearchViewState> replaceViewStateProvider;

  private final Provider<ZSToolbarViewModel> zsToolbarViewModelProvider;

  private final Provider<ActionTileState> actionTileStateProvider;

  private final Provider<GridViewViewModel> gridViewViewModelProvider;

  private final Provider<NetworkConnectionState> networkConnectionStateProvider;

  private final Provider<MultiSelectionMode> multiSelectionModeProvider;

  private final Provider<GridLayoutCallbackViewModel> gridLayoutCallbackViewModelProvider;

  private final Provider<SelectionViewModel> selectionViewModelProvider;

  private final Provider<ZSPanelUIEventHandler> zsPanelUIEventHandlerProvider;

  // Only stores the providers; none of them is called until injectMembers runs.
  public ActionTileViewModel_MembersInjector(Provider<AndroidViewModel> androidViewModelProvider,
      Provider<Context> appContextProvider, Provider<Workbook> workbookProvider,
      Provider<ZSSnackBarViewState> snackBarStateProvider,
      Provider<ContextMenuViewModel> contextMenuViewModelProvider,
      Provider<EditMode> editModeProvider, Provider<ActionTileUseCase> actionTileUseCaseProvider,
      Provider<RangeSelectorMode> rangeSelectorModeProvider, Provider<OcrMode> ocrModeProvider,
      Provider<DocumentState> documentStateProvider,
      Provider<GridViewState> gridViewStateProvider,
      Provider<SearchViewState> replaceViewStateProvider,
      Provider<ZSToolbarViewModel> zsToolbarViewModelProvider,
      Provider<ActionTileState> actionTileStateProvider,
      Provider<GridViewViewModel> gridViewViewModelProvider,
      Provider<NetworkConnectionState> networkConnectionStateProvider,
      Provider<MultiSelectionMode> multiSelectionModeProvider,
      Provider<GridLayoutCallbackViewModel> gridLayoutCallbackViewModelProvider,
      Provider<SelectionViewModel> selectionViewModelProvider,
      Provider<ZSPanelUIEventHandler> zsPanelUIEventHandlerProvider) {
    this.androidViewModelProvider = androidViewModelProvider;
    this.appContextProvider = appContextProvider;
    this.workbookProvider = workbookProvider;
    this.snackBarStateProvider = snackBarStateProvider;
    this.contextMenuViewModelProvider = contextMenuViewModelProvider;
    this.editModeProvider = editModeProvider;
    this.actionTileUseCaseProvider = actionTileUseCaseProvider;
    this.rangeSelectorModeProvider = rangeSelectorModeProvider;
    this.ocrModeProvider = ocrModeProvider;
    this.documentStateProvider = documentStateProvider;
    this.gridViewStateProvider = gridViewStateProvider;
    this.replaceViewStateProvider = replaceViewStateProvider;
    this.zsToolbarViewModelProvider = zsToolbarViewModelProvider;
    this.actionTileStateProvider = actionTileStateProvider;
    this.gridViewViewModelProvider = gridViewViewModelProvider;
    this.networkConnectionStateProvider = networkConnectionStateProvider;
    this.multiSelectionModeProvider = multiSelectionModeProvider;
    this.gridLayoutCallbackViewModelProvider = gridLayoutCallbackViewModelProvider;
    this.selectionViewModelProvider = selectionViewModelProvider;
    this.zsPanelUIEventHandlerProvider = zsPanelUIEventHandlerProvider;
  }

  // Returns the injector typed as the MembersInjector interface and builds a new injector on every
  // call rather than sharing one.
  public static MembersInjector<ActionTileViewModel> create(
      Provider<AndroidViewModel> androidViewModelProvider, Provider<Context> appContextProvider,
      Provider<Workbook> workbookProvider, Provider<ZSSnackBarViewState> snackBarStateProvider,
      Provider<ContextMenuViewModel> contextMenuViewModelProvider,
      Provider<EditMode> editModeProvider, Provider<ActionTileUseCase> actionTileUseCaseProvider,
      Provider<RangeSelectorMode> rangeSelectorModeProvider, Provider<OcrMode> ocrModeProvider,
      Provider<DocumentState> documentStateProvider,
      Provider<GridViewState> gridViewStateProvider,
      Provider<SearchViewState> replaceViewStateProvider,
      Provider<ZSToolbarViewModel> zsToolbarViewModelProvider,
      Provider<ActionTileState> actionTileStateProvider,
      Provider<GridViewViewModel> gridViewViewModelProvider,
      Provider<NetworkConnectionState> networkConnectionStateProvider,
      Provider<MultiSelectionMode> multiSelectionModeProvider,
      Provider<GridLayoutCallbackViewModel> gridLayoutCallbackViewModelProvider,
      Provider<SelectionViewModel> selectionViewModelProvider,
      Provider<ZSPanelUIEventHandler> zsPanelUIEventHandlerProvider) {
    return new ActionTileViewModel_MembersInjector(androidViewModelProvider, appContextProvider, workbookProvider, snackBarStateProvider, contextMenuViewModelProvider, editModeProvider, actionTileUseCaseProvider, rangeSelectorModeProvider, ocrModeProvider, documentStateProvider, gridViewStateProvider, replaceViewStateProvider, zsToolbarViewModelProvider, actionTileStateProvider, gridViewViewModelProvider, networkConnectionStateProvider, multiSelectionModeProvider, gridLayoutCallbackViewModelProvider, selectionViewModelProvider, zsPanelUIEventHandlerProvider);
  }

  // Each call re-reads every provider, so injecting the same view model twice replaces its fields
  // with whatever the providers return then, and runs its setup methods a second time.
  @Override
  public void injectMembers(ActionTileViewModel instance) {
    // The base view model hook comes first, ahead of the fields declared by this view model.
    ZSBaseViewModel_MembersInjector.injectInitAndroidViewModel(instance, androidViewModelProvider.get());
    injectAppContext(instance, appContextProvider.get());
    injectWorkbook(instance, workbookProvider.get());
    injectSnackBarState(instance, snackBarStateProvider.get());
    injectContextMenuViewModel(instance, contextMenuViewModelProvider.get());
    injectEditMode(instance, editModeProvider.get());
    injectActionTileUseCase(instance, actionTileUseCaseProvider.get());
    injectRangeSelectorMode(instance, rangeSelectorModeProvider.get());
    injectOcrMode(instance, ocrModeProvider.get());
    injectDocumentState(instance, documentStateProvider.get());
    injectGridViewState(instance, gridViewStateProvider.get());
    injectReplaceViewState(instance, replaceViewStateProvider.get());
    injectZsToolbarViewModel(instance, zsToolbarViewModelProvider.get());
    injectActionTileState(instance, actionTileStateProvider.get());
    injectGridViewViewModel(instance, gridViewViewModelProvider.get());
    injectNetworkConnectionState(instance, networkConnectionStateProvider.get());
    injectMultiSelectionMode(instance, multiSelectionModeProvider.get());
    // From here on the steps call view model methods; all sixteen fields above are already
    // assigned when they run.
    injectInitOnEditListener(instance, gridLayoutCallbackViewModelProvider.get());
    injectAttachAfterTapListener(instance, selectionViewModelProvider.get());
    // No injected value is passed here; this call falls between the after-tap listener and the
    // event listener setup in both sequences.
    injectInitTaskObserver(instance);
    injectInitEventListener(instance, zsPanelUIEventHandlerProvider.get());
    // initState is the last step, so it runs after every field write and every listener call made
    // above.
    injectInitState(instance);
  }

  // Writes the field directly, so the field must be non-private and non-final for this
  // same-package access to compile; the annotation records which field is written.
  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.actionTile.ActionTileViewModel.actionTileState")
  public static void injectActionTileState(ActionTileViewModel instance,
      ActionTileState actionTileState) {
    instance.actionTileState = actionTileState;
  }

  // Stores the use case as given; the factory calls this same method, so a change here affects
  // both creation paths.
  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.actionTile.ActionTileViewModel.actionTileUseCase")
  public static void injectActionTileUseCase(ActionTileViewModel instance,
      ActionTileUseCase actionTileUseCase) {
    instance.actionTileUseCase = actionTileUseCase;
  }

  // Sets appContext; in injectMembers this is the first write after the base hook.
  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.actionTile.ActionTileViewModel.appContext")
  public static void injectAppContext(ActionTileViewModel instance, Context appContext) {
    instance.appContext = appContext;
  }

  // Has no InjectedFieldSignature because nothing is stored here: the selection view model goes
  // straight to attachAfterTapListener on the instance.
  public static void injectAttachAfterTapListener(ActionTileViewModel instance,
      SelectionViewModel selectionViewModel) {
    instance.attachAfterTapListener(selectionViewModel);
  }

  // Assigns the context menu view model; the order among field writes has no effect because none
  // of them runs view model code.
  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.actionTile.ActionTileViewModel.contextMenuViewModel")
  public static void injectContextMenuViewModel(ActionTileViewModel instance,
      ContextMenuViewModel contextMenuViewModel) {
    instance.contextMenuViewModel = contextMenuViewModel;
  }

  // Assigns the document state object exactly as the provider returned it.
  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.actionTile.ActionTileViewModel.documentState")
  public static void injectDocumentState(ActionTileViewModel instance, DocumentState documentState) {
    instance.documentState = documentState;
  }

  // Assigns the edit mode object; like the other mode helpers it only writes the field.
  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.actionTile.ActionTileViewModel.editMode")
  public static void injectEditMode(ActionTileViewModel instance, EditMode editMode) {
    instance.editMode = editMode;
  }

  // Receives the grid view state; the grid view model arrives through its own helper below.
  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.actionTile.ActionTileViewModel.gridViewState")
  public static void injectGridViewState(ActionTileViewModel instance,
      GridViewState gridViewState) {
    instance.gridViewState = gridViewState;
  }

  // Assigns the grid view model field; no setup method is triggered by this write.
  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.actionTile.ActionTileViewModel.gridViewViewModel")
  public static void injectGridViewViewModel(ActionTileViewModel instance,
      GridViewViewModel gridViewViewModel) {
    instance.gridViewViewModel = gridViewViewModel;
  }

  // Calls initEventListener with the panel event handler; in both sequences it runs after
  // initTaskObserver and before initState.
  public static void injectInitEventListener(ActionTileViewModel instance,
      ZSPanelUIEventHandler zsPanelUIEventHandler) {
    instance.initEventListener(zsPanelUIEventHandler);
  }

  // Calls initOnEditListener with the grid layout callback view model; this is the first setup
  // call in both sequences.
  public static void injectInitOnEditListener(ActionTileViewModel instance,
      GridLayoutCallbackViewModel gridLayoutCallbackViewModel) {
    instance.initOnEditListener(gridLayoutCallbackViewModel);
  }

  // Takes only the instance and calls initState, the final step of injection.
  public static void injectInitState(ActionTileViewModel instance) {
    instance.initState();
  }

  // Takes only the instance and calls initTaskObserver, so no provider backs this step.
  public static void injectInitTaskObserver(ActionTileViewModel instance) {
    instance.initTaskObserver();
  }

  // Assigns the multi-selection mode, the last plain field write in both sequences.
  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.actionTile.ActionTileViewModel.multiSelectionMode")
  public static void injectMultiSelectionMode(ActionTileViewModel instance,
      MultiSelectionMode multiSelectionMode) {
    instance.multiSelectionMode = multiSelectionMode;
  }

  // Assigns the network connection state object as given.
  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.actionTile.ActionTileViewModel.networkConnectionState")
  public static void injectNetworkConnectionState(ActionTileViewModel instance,
      NetworkConnectionState networkConnectionState) {
    instance.networkConnectionState = networkConnectionState;
  }

  // Assigns the OCR mode object as given.
  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.actionTile.ActionTileViewModel.ocrMode")
  public static void injectOcrMode(ActionTileViewModel instance, OcrMode ocrMode) {
    instance.ocrMode = ocrMode;
  }

  // Assigns the range selector mode object as given.
  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.actionTile.ActionTileViewModel.rangeSelectorMode")
  public static void injectRangeSelectorMode(ActionTileViewModel instance,
      RangeSelectorMode rangeSelectorMode) {
    instance.rangeSelectorMode = rangeSelectorMode;
  }

  // The parameter is a SearchViewState even though the method and field say replace; the value
  // comes from replaceViewStateProvider.
  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.actionTile.ActionTileViewModel.replaceViewState")
  public static void injectReplaceViewState(ActionTileViewModel instance,
      SearchViewState replaceViewState) {
    instance.replaceViewState = replaceViewState;
  }

  // Assigns the snack bar view state object as given.
  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.actionTile.ActionTileViewModel.snackBarState")
  public static void injectSnackBarState(ActionTileViewModel instance,
      ZSSnackBarViewState snackBarState) {
    instance.snackBarState = snackBarState;
  }

  // Assigns the workbook; in both sequences it is written right after appContext.
  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.actionTile.ActionTileViewModel.workbook")
  public static void injectWorkbook(ActionTileViewModel instance, Workbook workbook) {
    instance.workbook = workbook;
  }

  // Assigns the toolbar view model; like every field helper here it stores the value without any
  // check.
  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.actionTile.ActionTileViewModel.zsToolbarViewModel")
  public static void injectZsToolbarViewModel(ActionTileViewModel instance,
      ZSToolbarViewModel zsToolbarViewModel) {
    instance.zsToolbarViewModel = zsToolbarViewModel;
  }
}
