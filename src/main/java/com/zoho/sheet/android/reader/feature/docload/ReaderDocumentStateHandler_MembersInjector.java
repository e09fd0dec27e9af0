/*
 * Populates a ReaderDocumentStateHandler with its collaborators through Dagger's MembersInjector
 * contract, drawing one value each from eighteen javax.inject providers. The providers are
 * captured once, through the constructor or the static create factory, and kept for the injector's
 * lifetime. Each injectMembers call pulls a fresh value from every provider in a fixed order and
 * writes it through a matching static helper that assigns the handler's field directly. After all
 * eighteen fields are set, it calls the handler's attachListener method. Each static helper can
 * also be called alone to set a single field.
 */
package com.zoho.sheet.android.reader.feature.docload;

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

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * The qualifier metadata lists no names, so each field is matched by its type alone. The class is
 * final and holds no mutable state, so one injector can serve any number of handler instances.
 */
@QualifierMetadata
@DaggerGenerated
public final class ReaderDocumentStateHandler_MembersInjector implements MembersInjector<ReaderDocumentStateHandler> {
  /**
   * Each field holds a source, not a value. Provider.get is called only inside injectMembers, so
   * the objects a handler receives are fixed at injection time. Whether two handlers share an
   * instance depends on how each binding is scoped, not on this class.
   */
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

  /**
   * Parameters are positional, but every one has a distinct Provider type argument. Passing two of
   * them in swapped order fails to compile rather than wiring the wrong collaborator.
   */
  public ReaderDocumentStateHandler_MembersInjector(
      Provider<ReaderLoadViewModel> readerLoadViewModelProvider,
      Provider<SelectionView> selectionViewProvider,
      Provider<GridViewPresenter> gridViewPresenterProvider,
      Provider<GridLayoutCallbackView> gridLayoutCallbackViewProvider,
      Provider<ZSOlePresenterViewModel> olePresenterViewModelProvider,
      Provider<EditMode> editModeProvider,
      Provider<SheetTabsEnabled> sheetTabsEnabledProvider,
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
    // Nothing here checks for null. A null provider is only noticed later, when injectMembers
    // calls get on it and a NullPointerException is thrown.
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

  /**
   * This is the entry point the dependency graph uses to build the injector. It takes the same
   * eighteen providers in the same order as the constructor.
   */
  public static MembersInjector<ReaderDocumentStateHandler> create(
      Provider<ReaderLoadViewModel> readerLoadViewModelProvider,
      Provider<SelectionView> selectionViewProvider,
      Provider<GridViewPresenter> gridViewPresenterProvider,
      Provider<GridLayoutCallbackView> gridLayoutCallbackViewProvider,
      Provider<ZSOlePresenterViewModel> olePresenterViewModelProvider,
      Provider<EditMode> editModeProvider,
      Provider<SheetTabsEnabled> sheetTabsEnabledProvider,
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
    // Forwards every argument unchanged, so a new dependency must be added to the constructor, to
    // this factory and to this call at the same position.
    return new ReaderDocumentStateHandler_MembersInjector(readerLoadViewModelProvider, selectionViewProvider, gridViewPresenterProvider, gridLayoutCallbackViewProvider, olePresenterViewModelProvider, editModeProvider, sheetTabsEnabledProvider, headersEnabledProvider, fullscreenModeProvider, networkControllerProvider, gridViewManagerProvider, workbookProvider, documentEditingEnabledProvider, documentStateProvider, collaborationHandlerProvider, commentsViewModelProvider, contextMenuViewModelProvider, sheetListReaderViewModelProvider);
  }

  /**
   * Calling this twice on the same handler fetches all eighteen values again, overwrites every
   * field and runs attachListener a second time.
   */
  @Override
  public void injectMembers(ReaderDocumentStateHandler instance) {
    // Assignments happen one at a time in this order. If a provider's get throws partway through,
    // the fields before it stay set, the later ones keep their old values and attachListener is
    // not reached.
    injectReaderLoadViewModel(instance, readerLoadViewModelProvider.get());
    injectSelectionView(instance, selectionViewProvider.get());
    injectGridViewPresenter(instance, gridViewPresenterProvider.get());
    injectGridLayoutCallbackView(instance, gridLayoutCallbackViewProvider.get());
    injectOlePresenterViewModel(instance, olePresenterViewModelProvider.get());
    injectEditMode(instance, editModeProvider.get());
    injectSheetTabsEnabled(instance, sheetTabsEnabledProvider.get());
    injectHeadersEnabled(instance, headersEnabledProvider.get());
    injectFullscreenMode(instance, fullscreenModeProvider.get());
    injectNetworkController(instance, networkControllerProvider.get());
    injectGridViewManager(instance, gridViewManagerProvider.get());
    // The workbook is assigned after the grid, network and selection collaborators. It is still
    // set before attachListener runs, like every other field.
    injectWorkbook(instance, workbookProvider.get());
    injectDocumentEditingEnabled(instance, documentEditingEnabledProvider.get());
    injectDocumentState(instance, documentStateProvider.get());
    injectCollaborationHandler(instance, collaborationHandlerProvider.get());
    injectCommentsViewModel(instance, commentsViewModelProvider.get());
    injectContextMenuViewModel(instance, contextMenuViewModelProvider.get());
    injectSheetListReaderViewModel(instance, sheetListReaderViewModelProvider.get());
    // This call comes last, so attachListener runs only after all eighteen fields above have been
    // written.
    injectAttachListener(instance);
  }

  /**
   * Each helper is public and static so a caller can set one field without a provider. The
   * annotation records which handler field the helper writes.
   */
  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.docload.ReaderDocumentStateHandler.readerLoadViewModel")
  public static void injectReaderLoadViewModel(ReaderDocumentStateHandler instance,
      ReaderLoadViewModel readerLoadViewModel) {
    // A plain field write needs the field to be visible from this package, which
    // ReaderDocumentStateHandler shares. Making the field private would break compilation here.
    instance.readerLoadViewModel = readerLoadViewModel;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.docload.ReaderDocumentStateHandler.selectionView")
  public static void injectSelectionView(ReaderDocumentStateHandler instance,
      SelectionView selectionView) {
    // Stores the value as given. A null from the provider is written through unchanged.
    instance.selectionView = selectionView;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.docload.ReaderDocumentStateHandler.gridViewPresenter")
  public static void injectGridViewPresenter(ReaderDocumentStateHandler instance,
      GridViewPresenter gridViewPresenter) {
    instance.gridViewPresenter = gridViewPresenter;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.docload.ReaderDocumentStateHandler.gridLayoutCallbackView")
  public static void injectGridLayoutCallbackView(ReaderDocumentStateHandler instance,
      GridLayoutCallbackView gridLayoutCallbackView) {
    // The grid layout callback view is kept separate from the grid presenter and manager, and each
    // has its own provider and helper.
    instance.gridLayoutCallbackView = gridLayoutCallbackView;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.docload.ReaderDocumentStateHandler.olePresenterViewModel")
  public static void injectOlePresenterViewModel(ReaderDocumentStateHandler instance,
      ZSOlePresenterViewModel olePresenterViewModel) {
    instance.olePresenterViewModel = olePresenterViewModel;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.docload.ReaderDocumentStateHandler.editMode")
  public static void injectEditMode(ReaderDocumentStateHandler instance, EditMode editMode) {
    // EditMode is stored like any other dependency. The handler decides how it is read.
    instance.editMode = editMode;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.docload.ReaderDocumentStateHandler.sheetTabsEnabled")
  public static void injectSheetTabsEnabled(ReaderDocumentStateHandler instance,
      SheetTabsEnabled sheetTabsEnabled) {
    // The sheet tabs, headers and fullscreen values use the same one-line pattern, with nothing
    // checked or converted.
    instance.sheetTabsEnabled = sheetTabsEnabled;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.docload.ReaderDocumentStateHandler.headersEnabled")
  public static void injectHeadersEnabled(ReaderDocumentStateHandler instance,
      HeadersEnabled headersEnabled) {
    instance.headersEnabled = headersEnabled;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.docload.ReaderDocumentStateHandler.fullscreenMode")
  public static void injectFullscreenMode(ReaderDocumentStateHandler instance,
      FullscreenMode fullscreenMode) {
    instance.fullscreenMode = fullscreenMode;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.docload.ReaderDocumentStateHandler.networkController")
  public static void injectNetworkController(ReaderDocumentStateHandler instance,
      ReaderNetworkController networkController) {
    // The network controller is set before the workbook and the collaboration handler, though
    // attachListener runs only after all of them are in place.
    instance.networkController = networkController;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.docload.ReaderDocumentStateHandler.gridViewManager")
  public static void injectGridViewManager(ReaderDocumentStateHandler instance,
      GridViewManager gridViewManager) {
    instance.gridViewManager = gridViewManager;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.docload.ReaderDocumentStateHandler.workbook")
  public static void injectWorkbook(ReaderDocumentStateHandler instance, Workbook workbook) {
    instance.workbook = workbook;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.docload.ReaderDocumentStateHandler.documentEditingEnabled")
  public static void injectDocumentEditingEnabled(ReaderDocumentStateHandler instance,
      DocumentEditingEnabled documentEditingEnabled) {
    // DocumentEditingEnabled and DocumentState are held separately, so each comes from its own
    // provider in one pass.
    instance.documentEditingEnabled = documentEditingEnabled;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.docload.ReaderDocumentStateHandler.documentState")
  public static void injectDocumentState(ReaderDocumentStateHandler instance,
      DocumentState documentState) {
    instance.documentState = documentState;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.docload.ReaderDocumentStateHandler.collaborationHandler")
  public static void injectCollaborationHandler(ReaderDocumentStateHandler instance,
      CollaborationHandler collaborationHandler) {
    // Like the others, this overwrites any collaboration handler the instance already holds.
    instance.collaborationHandler = collaborationHandler;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.docload.ReaderDocumentStateHandler.commentsViewModel")
  public static void injectCommentsViewModel(ReaderDocumentStateHandler instance,
      CommentsViewModel commentsViewModel) {
    instance.commentsViewModel = commentsViewModel;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.docload.ReaderDocumentStateHandler.contextMenuViewModel")
  public static void injectContextMenuViewModel(ReaderDocumentStateHandler instance,
      ContextMenuViewModel contextMenuViewModel) {
    // The context menu view model is written just before the sheet list view model, the last
    // field-setting step in injectMembers.
    instance.contextMenuViewModel = contextMenuViewModel;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.docload.ReaderDocumentStateHandler.sheetListReaderViewModel")
  public static void injectSheetListReaderViewModel(ReaderDocumentStateHandler instance,
      ZSSheetListViewModel sheetListReaderViewModel) {
    // This is the last of the eighteen field helpers that injectMembers calls, in the order they
    // are declared.
    instance.sheetListReaderViewModel = sheetListReaderViewModel;
  }

  /**
   * Unlike the helpers above, this takes no value and invokes a method on the handler. Calling it
   * alone before the fields are set would run attachListener while the handler's collaborators may
   * still be null.
   */
  public static void injectAttachListener(ReaderDocumentStateHandler instance) {
    // injectMembers invokes this exactly once per call, after every field assignment.
    instance.attachListener();
  }
}
