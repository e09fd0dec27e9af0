/*
 * Builds a fully wired ActionTileViewModel for Dagger. The constructor only stores twenty
 * providers, and nothing is fetched from them until get runs. get creates the view model with its
 * no-argument constructor, then fetches each provider and hands the value to the static methods of
 * ActionTileViewModel_MembersInjector. Plain fields are filled first, then setup methods on the
 * view model are called, ending with initState. The view model is constructed empty, so its
 * dependencies exist only after get returns. The call order here matches injectMembers in the
 * members injector, so the two must be changed together.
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

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Implements Factory so a graph can ask for the view model through get; one factory object can
 * serve many get calls, and each call gives a new view model.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActionTileViewModel_Factory implements Factory<ActionTileViewModel> {
  // Goes to the shared base view model injector rather than to a field declared by
  // ActionTileViewModel itself.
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

  // Typed SearchViewState but delivered through injectReplaceViewState into the replaceViewState
  // field, so the name and the type differ by design of the wiring.
  private final Provider<SearchViewState> replaceViewStateProvider;

  private final Provider<ZSToolbarViewModel> zsToolbarViewModelProvider;

  private final Provider<ActionTileState> actionTileStateProvider;

  private final Provider<GridViewViewModel> gridViewViewModelProvider;

  private final Provider<NetworkConnectionState> networkConnectionStateProvider;

  private final Provider<MultiSelectionMode> multiSelectionModeProvider;

  // This provider, the selection provider and the panel event handler provider feed setup method
  // calls (initOnEditListener, attachAfterTapListener, initEventListener) rather than field
  // assignments.
  private final Provider<GridLayoutCallbackViewModel> gridLayoutCallbackViewModelProvider;

  private final Provider<SelectionViewModel> selectionViewModelProvider;

  private final Provider<ZSPanelUIEventHandler> zsPanelUIEventHandlerProvider;

  // Stores the providers without calling them, so building the factory does no work and creates no
  // dependency; the parameter order must match create and the static factory call.
  public ActionTileViewModel_Factory(Provider<AndroidViewModel> androidViewModelProvider,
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

  // Each call makes a new view model and asks every provider again; whether two view models share
  // a dependency depends on how each provider is bound, not on this method.
  @Override
  public ActionTileViewModel get() {
    ActionTileViewModel instance = newInstance();
    // The base-class hook runs before any field of ActionTileViewModel is set.
    ZSBaseViewModel_MembersInjector.injectInitAndroidViewModel(instance, androidViewModelProvider.get());
    // The sixteen plain field assignments come next; their order among themselves has no effect
    // because each helper only assigns a field and runs no view model code.
    ActionTileViewModel_MembersInjector.injectAppContext(instance, appContextProvider.get());
    ActionTileViewModel_MembersInjector.injectWorkbook(instance, workbookProvider.get());
    ActionTileViewModel_MembersInjector.injectSnackBarState(instance, snackBarStateProvider.get());
    ActionTileViewModel_MembersInjector.injectContextMenuViewModel(instance, contextMenuViewModelProvider.get());
    ActionTileViewModel_MembersInjector.injectEditMode(instance, editModeProvider.get());
    ActionTileViewModel_MembersInjector.injectActionTileUseCase(instance, actionTileUseCaseProvider.get());
    ActionTileViewModel_MembersInjector.injectRangeSelectorMode(instance, rangeSelectorModeProvider.get());
    ActionTileViewModel_MembersInjector.injectOcrMode(instance, ocrModeProvider.get());
    ActionTileViewModel_MembersInjector.injectDocumentState(instance, documentStateProvider.get());
    ActionTileViewModel_MembersInjector.injectGridViewState(instance, gridViewStateProvider.get());
    ActionTileViewModel_MembersInjector.injectReplaceViewState(instance, replaceViewStateProvider.get());
    ActionTileViewModel_MembersInjector.injectZsToolbarViewModel(instance, zsToolbarViewModelProvider.get());
    ActionTileViewModel_MembersInjector.injectActionTileState(instance, actionTileStateProvider.get());
    ActionTileViewModel_MembersInjector.injectGridViewViewModel(instance, gridViewViewModelProvider.get());
    ActionTileViewModel_MembersInjector.injectNetworkConnectionState(instance, networkConnectionStateProvider.get());
    ActionTileViewModel_MembersInjector.injectMultiSelectionMode(instance, multiSelectionModeProvider.get());
    // Setup methods start only after every field is filled, so any injected field they read is
    // already set; moving them above the field assignments would break that.
    ActionTileViewModel_MembersInjector.injectInitOnEditListener(instance, gridLayoutCallbackViewModelProvider.get());
    ActionTileViewModel_MembersInjector.injectAttachAfterTapListener(instance, selectionViewModelProvider.get());
    // initTaskObserver takes no injected argument, so no provider is read for this step.
    ActionTileViewModel_MembersInjector.injectInitTaskObserver(instance);
    ActionTileViewModel_MembersInjector.injectInitEventListener(instance, zsPanelUIEventHandlerProvider.get());
    // initState is the final step, after every field assignment and every listener call.
    ActionTileViewModel_MembersInjector.injectInitState(instance);
    return instance;
  }

  // Static entry point for building the factory; it forwards the twenty providers unchanged and in
  // the same order to the constructor.
  public static ActionTileViewModel_Factory create(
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
    return new ActionTileViewModel_Factory(androidViewModelProvider, appContextProvider, workbookProvider, snackBarStateProvider, contextMenuViewModelProvider, editModeProvider, actionTileUseCaseProvider, rangeSelectorModeProvider, ocrModeProvider, documentStateProvider, gridViewStateProvider, replaceViewStateProvider, zsToolbarViewModelProvider, actionTileStateProvider, gridViewViewModelProvider, networkConnectionStateProvider, multiSelectionModeProvider, gridLayoutCallbackViewModelProvider, selectionViewModelProvider, zsPanelUIEventHandlerProvider);
  }

  // Builds a bare view model with nothing injected; a caller that uses this directly must fill its
  // members itself, for example through ActionTileViewModel_MembersInjector.
  public static ActionTileViewModel newInstance() {
    return new ActionTileViewModel();
  }
}
