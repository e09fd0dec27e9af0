/*
 * Builds ReaderDocumentStateHandler objects for Dagger from nineteen providers held by the
 * factory. Each get() call first constructs the handler with the activity alone. The members
 * injector then sets one value from each of the other eighteen providers, in a fixed order. Last,
 * it calls the attach-listener hook, which takes no provider value. The static create and
 * newInstance methods let callers build the factory, or a bare handler, without going through
 * get().
 */
package com.zoho.sheet.android.reader.feature.docload;

import androidx.appcompat.app.AppCompatActivity;

import com.zoho.sheet.android.data.workbook.Workbook;
import com.zoho.sheet.android.reader.feature.collaboration.CollaborationHandler;
import com.zoho.sheet.android.reader.feature.comments.CommentsViewModel;
import com.zoho.sheet.android.reader.feature.contextmenu.ContextMenuViewModel;
import com.zoho.sheet.android.reader.feature.grid.GridLayoutCallbackView;
import com.zoho.sheet.android.reader.feature.grid.GridViewManager;
import com.zoho.sheet.android.reader.feature.grid.GridViewPresenter;
import com.zoho.sheet.android.reader.feature.ole.ZSOlePresenterViewModel;
import com.zoho.sheet.android.reader.feature.selection.SelectionView;
import com.zoho.sheet.android.reader.feature.sheetlist.ZSSheetListViewModel;
import com.zoho.sheet.android.reader.feature.stateidentifier.DocumentEditingEnabled;
import com.zoho.sheet.android.reader.feature.stateidentifier.DocumentState;
import com.zoho.sheet.android.reader.feature.stateidentifier.EditMode;
import com.zoho.sheet.android.reader.feature.stateidentifier.FullscreenMode;
import com.zoho.sheet.android.reader.feature.stateidentifier.HeadersEnabled;
import com.zoho.sheet.android.reader.feature.stateidentifier.SheetTabsEnabled;
import com.zoho.sheet.android.reader.network.ReaderNetworkController;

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
public final class ReaderDocumentStateHandler_Factory implements Factory<ReaderDocumentStateHandler> {
  // Each field stores a provider, not a value, so the dependency is fetched again on every get()
  // call; whether two handlers share a dependency depends on how that provider is scoped, not on
  // this factory.
  private final Provider<AppCompatActivity> activityProvider;

  private final Provider<ReaderLoadViewModel> readerLoadViewModelProvider;

  private final Provider<SelectionView> selectionViewProvider;

  private final Provider<GridViewPresenter> gridViewPresenterProvider;

  private final Provider<GridLayoutCallbackView> gridLayoutCallbackViewProvider;

  private final Provider<ZSOlePresenterViewModel> olePresenterViewModelProvider;

  private final Provider<EditMode> editModeProvider;

  private final Provider<SheetTabsEnabled> sheetTabsEnabledProvider;

  private final Provider<HeadersEnabled> headersEnabledProvider;

  private final Provider<FullscreenMode> fullscreenModeProvider;

  private final Provider<ReaderNetworkController> networkControllerProvider;

  private final Provider<GridViewManager> gridViewManagerProvider;

  private final Provider<Workbook> workbookProvider;

  private final Provider<DocumentEditingEnabled> documentEditingEnabledProvider;

  private final Provider<DocumentState> documentStateProvider;

  private final Provider<CollaborationHandler> collaborationHandlerProvider;

  private final Provider<CommentsViewModel> commentsViewModelProvider;

  private final Provider<ContextMenuViewModel> contextMenuViewModelProvider;

  private final Provider<ZSSheetListViewModel> sheetListReaderViewModelProvider;

  // Parameters are positional and each has a distinct provider type, so an argument passed in the
  // wrong slot fails to compile instead of wiring the wrong dependency; create uses the same
  // order.
  public ReaderDocumentStateHandler_Factory(Provider<AppCompatActivity> activityProvider,
      Provider<ReaderLoadViewModel> readerLoadViewModelProvider,
      Provider<SelectionView> selectionViewProvider,
      Provider<GridViewPresenter> gridViewPresenterProvider,
      Provider<GridLayoutCallbackView> gridLayoutCallbackViewProvider,
      Provider<ZSOlePresenterViewModel> olePresenterViewModelProvider,
      Provider<EditMode> editModeProvider, Provider<SheetTabsEnabled> sheetTabsEnabledProvider,
      Provider<HeadersEnabled> headersEnabledProvider,
      Provider<FullscreenMode> fullscreenModeProvider,
      Provider<ReaderNetworkController> networkControllerProvider,
      Provider<GridViewManager> gridViewManagerProvider, Provider<Workbook> workbookProvider,
      Provider<DocumentEditingEnabled> documentEditingEnabledProvider,
      Provider<DocumentState> documentStateProvider,
      Provider<CollaborationHandler> collaborationHandlerProvider,
      Provider<CommentsViewModel> commentsViewModelProvider,
      Provider<ContextMenuViewModel> contextMenuViewModelProvider,
      Provider<ZSSheetListViewModel> sheetListReaderViewModelProvider) {
    // The constructor only stores the providers and calls none of them, so building the factory
    // creates no dependency; all resolution waits until get().
    this.activityProvider = activityProvider;
    this.readerLoadViewModelProvider = readerLoadViewModelProvider;
    this.selectionViewProvider = selectionViewProvider;
    this.gridViewPresenterProvider = gridViewPresenterProvider;
    this.gridLayoutCallbackViewProvider = gridLayoutCallbackViewProvider;
    this.olePresenterViewModelProvider = olePresenterViewModelProvider;
    this.editModeProvider = editModeProvider;
    this.sheetTabsEnabledProvider = sheetTabsEnabledProvider;
    this.headersEnabledProvider = headersEnabledProvider;
    this.fullscreenModeProvider = fullscreenModeProvider;
    this.networkControllerProvider = networkControllerProvider;
    this.gridViewManagerProvider = gridViewManagerProvider;
    this.workbookProvider = workbookProvider;
    this.documentEditingEnabledProvider = documentEditingEnabledProvider;
    this.documentStateProvider = documentStateProvider;
    this.collaborationHandlerProvider = collaborationHandlerProvider;
    this.commentsViewModelProvider = commentsViewModelProvider;
    this.contextMenuViewModelProvider = contextMenuViewModelProvider;
    this.sheetListReaderViewModelProvider = sheetListReaderViewModelProvider;
  }

  // Produces a fully wired handler in three stages: construction, eighteen member injections, then
  // the listener hook. Each provider is queried exactly once per call.
  @Override
  public ReaderDocumentStateHandler get() {
    // The activity is the only constructor argument, and every other dependency is set afterwards,
    // so the handler's constructor cannot use any of the members injected below.
    ReaderDocumentStateHandler instance = newInstance(activityProvider.get());
    // Members are injected in the same order as the provider fields are declared, from the load
    // view model through the sheet-list view model; adding an injected member to the handler means
    // a new provider field, parameter and line here.
    ReaderDocumentStateHandler_MembersInjector.injectReaderLoadViewModel(instance, readerLoadViewModelProvider.get());
    ReaderDocumentStateHandler_MembersInjector.injectSelectionView(instance, selectionViewProvider.get());
    ReaderDocumentStateHandler_MembersInjector.injectGridViewPresenter(instance, gridViewPresenterProvider.get());
    ReaderDocumentStateHandler_MembersInjector.injectGridLayoutCallbackView(instance, gridLayoutCallbackViewProvider.get());
    ReaderDocumentStateHandler_MembersInjector.injectOlePresenterViewModel(instance, olePresenterViewModelProvider.get());
    ReaderDocumentStateHandler_MembersInjector.injectEditMode(instance, editModeProvider.get());
    ReaderDocumentStateHandler_MembersInjector.injectSheetTabsEnabled(instance, sheetTabsEnabledProvider.get());
    ReaderDocumentStateHandler_MembersInjector.injectHeadersEnabled(instance, headersEnabledProvider.get());
    ReaderDocumentStateHandler_MembersInjector.injectFullscreenMode(instance, fullscreenModeProvider.get());
    ReaderDocumentStateHandler_MembersInjector.injectNetworkController(instance, networkControllerProvider.get());
    ReaderDocumentStateHandler_MembersInjector.injectGridViewManager(instance, gridViewManagerProvider.get());
    ReaderDocumentStateHandler_MembersInjector.injectWorkbook(instance, workbookProvider.get());
    ReaderDocumentStateHandler_MembersInjector.injectDocumentEditingEnabled(instance, documentEditingEnabledProvider.get());
    ReaderDocumentStateHandler_MembersInjector.injectDocumentState(instance, documentStateProvider.get());
    ReaderDocumentStateHandler_MembersInjector.injectCollaborationHandler(instance, collaborationHandlerProvider.get());
    ReaderDocumentStateHandler_MembersInjector.injectCommentsViewModel(instance, commentsViewModelProvider.get());
    ReaderDocumentStateHandler_MembersInjector.injectContextMenuViewModel(instance, contextMenuViewModelProvider.get());
    ReaderDocumentStateHandler_MembersInjector.injectSheetListReaderViewModel(instance, sheetListReaderViewModelProvider.get());
    // Runs last and takes no provider value, so when the hook executes, all eighteen injected
    // members are already set on the instance.
    ReaderDocumentStateHandler_MembersInjector.injectAttachListener(instance);
    // The instance that went through every injection step is returned directly, and the factory
    // keeps no reference to it, so two get() calls yield two separate handlers.
    return instance;
  }

  // Static counterpart of the constructor: it takes the same nineteen providers in the same order
  // and only wraps them in a new factory, without calling any of them.
  public static ReaderDocumentStateHandler_Factory create(
      Provider<AppCompatActivity> activityProvider,
      Provider<ReaderLoadViewModel> readerLoadViewModelProvider,
      Provider<SelectionView> selectionViewProvider,
      Provider<GridViewPresenter> gridViewPresenterProvider,
      Provider<GridLayoutCallbackView> gridLayoutCallbackViewProvider,
      Provider<ZSOlePresenterViewModel> olePresenterViewModelProvider,
      Provider<EditMode> editModeProvider, Provider<SheetTabsEnabled> sheetTabsEnabledProvider,
      Provider<HeadersEnabled> headersEnabledProvider,
      Provider<FullscreenMode> fullscreenModeProvider,
      Provider<ReaderNetworkController> networkControllerProvider,
      Provider<GridViewManager> gridViewManagerProvider, Provider<Workbook> workbookProvider,
      Provider<DocumentEditingEnabled> documentEditingEnabledProvider,
      Provider<DocumentState> documentStateProvider,
      Provider<CollaborationHandler> collaborationHandlerProvider,
      Provider<CommentsViewModel> commentsViewModelProvider,
      Provider<ContextMenuViewModel> contextMenuViewModelProvider,
      Provider<ZSSheetListViewModel> sheetListReaderViewModelProvider) {
    return new ReaderDocumentStateHandler_Factory(activityProvider, readerLoadViewModelProvider, selectionViewProvider, gridViewPresenterProvider, gridLayoutCallbackViewProvider, olePresenterViewModelProvider, editModeProvider, sheetTabsEnabledProvider, headersEnabledProvider, fullscreenModeProvider, networkControllerProvider, gridViewManagerProvider, workbookProvider, documentEditingEnabledProvider, documentStateProvider, collaborationHandlerProvider, commentsViewModelProvider, contextMenuViewModelProvider, sheetListReaderViewModelProvider);
  }

  // Builds a handler from its activity alone; unlike get(), it does no member injection and does
  // not call the listener hook, so the result has none of the injected members set.
  public static ReaderDocumentStateHandler newInstance(AppCompatActivity activity) {
    return new ReaderDocumentStateHandler(activity);
  }
}
