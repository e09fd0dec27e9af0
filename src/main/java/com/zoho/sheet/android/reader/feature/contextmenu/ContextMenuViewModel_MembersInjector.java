/*
 * Fills a ContextMenuViewModel with its dependencies and then runs its setup methods. The injector
 * keeps one javax.inject Provider per dependency. injectMembers first injects the base-class part
 * through ZSBaseViewModel_MembersInjector, then asks each field's provider for a value and assigns
 * it. Finally it passes the remaining provided values into the view model's init methods. Every
 * field assignment happens before the first init call, so the view model's setup code runs against
 * an instance whose injected fields are all set. The static inject methods each do one assignment
 * or one call, and they are public and static so they can be invoked without holding an injector.
 */
package com.zoho.sheet.android.reader.feature.contextmenu;

import android.content.Context;

import androidx.lifecycle.AndroidViewModel;

import com.zoho.sheet.android.base.ZSBaseViewModel_MembersInjector;
import com.zoho.sheet.android.data.parser.SheetMessageParser;
import com.zoho.sheet.android.data.workbook.Workbook;
import com.zoho.sheet.android.reader.feature.compose.ZSSnackBarViewState;
import com.zoho.sheet.android.reader.feature.contextmenu.usecase.ContextMenuUseCase;
import com.zoho.sheet.android.reader.feature.grid.EditModeViewState;
import com.zoho.sheet.android.reader.feature.grid.GridLayoutCallbackViewModel;
import com.zoho.sheet.android.reader.feature.grid.GridViewState;
import com.zoho.sheet.android.reader.feature.grid.GridViewViewModel;
import com.zoho.sheet.android.reader.feature.note.NoteViewModel;
import com.zoho.sheet.android.reader.feature.selection.SelectionViewModel;
import com.zoho.sheet.android.reader.feature.stateidentifier.DocumentState;
import com.zoho.sheet.android.reader.feature.stateidentifier.EditMode;
import com.zoho.sheet.android.reader.feature.stateidentifier.FormulaEditMode;
import com.zoho.sheet.android.reader.feature.stateidentifier.MultiSelectionMode;
import com.zoho.sheet.android.reader.feature.stateidentifier.OcrMode;
import com.zoho.sheet.android.reader.feature.stateidentifier.RangeSelectorMode;
import com.zoho.sheet.android.reader.feature.toolbar.ZSToolbarViewModel;
import com.zoho.sheet.android.reader.task.contextmenu.CopyTask;
import com.zoho.sheet.android.uievent.ZSPanelUIEventHandler;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Named;
import javax.inject.Provider;

/**
 * Holds providers only, and nothing is fetched when the injector is built. Each injectMembers run
 * calls get() once per provider. Whether the view model shares an instance with other objects
 * therefore depends on how each binding is scoped, not on this class.
 */
@QualifierMetadata
@DaggerGenerated
public final class ContextMenuViewModel_MembersInjector implements MembersInjector<ContextMenuViewModel> {
  /**
   * Feeds the base view model's AndroidViewModel hook rather than a field declared on
   * ContextMenuViewModel itself.
   */
  private final Provider<AndroidViewModel> androidViewModelProvider;

  private final Provider<Workbook> workbookProvider;

  private final Provider<StringBuffer> zuidProvider;

  private final Provider<CopyTask> copyTaskProvider;

  private final Provider<SheetMessageParser.SheetMessageParserListener> sheetMessageParserListenerProvider;

  private final Provider<ContextMenuUseCase> useCaseProvider;

  private final Provider<ContextMenuState> contextMenuStateProvider;

  /**
   * Used only for the selectionViewModel field. The separate selectionViewModelProvider2 feeds
   * initTapListeners instead.
   */
  private final Provider<SelectionViewModel> selectionViewModelProvider;

  private final Provider<GridViewState> gridViewStateProvider;

  private final Provider<FormulaEditMode> formulaEditModeProvider;

  private final Provider<OcrMode> ocrModeProvider;

  private final Provider<RangeSelectorMode> rangeSelectorModeProvider;

  private final Provider<EditMode> editModeProvider;

  private final Provider<MultiSelectionMode> multiSelectorModeProvider;

  private final Provider<DocumentState> documentStateProvider;

  private final Provider<GridViewViewModel> gridViewViewModelProvider;

  private final Provider<ZSToolbarViewModel> toolBarViewModelProvider;

  private final Provider<Context> contextProvider;

  private final Provider<NoteViewModel> noteViewModelProvider;

  private final Provider<ZSSnackBarViewState> snackBarStateProvider;

  private final Provider<EditModeViewState> editModeViewStateProvider;

  /**
   * Passed to initTapListeners rather than stored in a field. Because it is a distinct provider
   * with its own get() call, the two SelectionViewModel values are the same object only if the
   * binding's scope makes them so.
   */
  private final Provider<SelectionViewModel> selectionViewModelProvider2;

  /**
   * This provider and gridLayoutCallBackViewModelProvider each feed a different overload of
   * initEventListener. Both are fetched only at the very end of injectMembers.
   */
  private final Provider<ZSPanelUIEventHandler> zsPanelUIEventHandlerProvider;

  private final Provider<GridLayoutCallbackViewModel> gridLayoutCallBackViewModelProvider;

  /**
   * Stores the providers without calling any of them. Two parameters share the SelectionViewModel
   * type, so passing them in swapped order still compiles. The field and initTapListeners would
   * then silently receive each other's value.
   */
  public ContextMenuViewModel_MembersInjector(
      Provider<AndroidViewModel> androidViewModelProvider,
      Provider<Workbook> workbookProvider, Provider<StringBuffer> zuidProvider,
      Provider<CopyTask> copyTaskProvider,
      Provider<SheetMessageParser.SheetMessageParserListener> sheetMessageParserListenerProvider,
      Provider<ContextMenuUseCase> useCaseProvider,
      Provider<ContextMenuState> contextMenuStateProvider,
      Provider<SelectionViewModel> selectionViewModelProvider,
      Provider<GridViewState> gridViewStateProvider,
      Provider<FormulaEditMode> formulaEditModeProvider, Provider<OcrMode> ocrModeProvider,
      Provider<RangeSelectorMode> rangeSelectorModeProvider, Provider<EditMode> editModeProvider,
      Provider<MultiSelectionMode> multiSelectorModeProvider,
      Provider<DocumentState> documentStateProvider,
      Provider<GridViewViewModel> gridViewViewModelProvider,
      Provider<ZSToolbarViewModel> toolBarViewModelProvider, Provider<Context> contextProvider,
      Provider<NoteViewModel> noteViewModelProvider,
      Provider<ZSSnackBarViewState> snackBarStateProvider,
      Provider<EditModeViewState> editModeViewStateProvider,
      Provider<SelectionViewModel> selectionViewModelProvider2,
      Provider<ZSPanelUIEventHandler> zsPanelUIEventHandlerProvider,
      Provider<GridLayoutCallbackViewModel> gridLayoutCallBackViewModelProvider) {
    this.androidViewModelProvider = androidViewModelProvider;
    this.workbookProvider = workbookProvider;
    this.zuidProvider = zuidProvider;
    this.copyTaskProvider = copyTaskProvider;
    this.sheetMessageParserListenerProvider = sheetMessageParserListenerProvider;
    this.useCaseProvider = useCaseProvider;
    this.contextMenuStateProvider = contextMenuStateProvider;
    this.selectionViewModelProvider = selectionViewModelProvider;
    this.gridViewStateProvider = gridViewStateProvider;
    this.formulaEditModeProvider = formulaEditModeProvider;
    this.ocrModeProvider = ocrModeProvider;
    this.rangeSelectorModeProvider = rangeSelectorModeProvider;
    this.editModeProvider = editModeProvider;
    this.multiSelectorModeProvider = multiSelectorModeProvider;
    this.documentStateProvider = documentStateProvider;
    this.gridViewViewModelProvider = gridViewViewModelProvider;
    this.toolBarViewModelProvider = toolBarViewModelProvider;
    this.contextProvider = contextProvider;
    this.noteViewModelProvider = noteViewModelProvider;
    this.snackBarStateProvider = snackBarStateProvider;
    this.editModeViewStateProvider = editModeViewStateProvider;
    this.selectionViewModelProvider2 = selectionViewModelProvider2;
    this.zsPanelUIEventHandlerProvider = zsPanelUIEventHandlerProvider;
    this.gridLayoutCallBackViewModelProvider = gridLayoutCallBackViewModelProvider;
  }

  /**
   * Static factory that forwards its arguments unchanged and in the same order to the constructor.
   * The ordering rule for the two SelectionViewModel providers applies here as well.
   */
  public static MembersInjector<ContextMenuViewModel> create(
      Provider<AndroidViewModel> androidViewModelProvider,
      Provider<Workbook> workbookProvider, Provider<StringBuffer> zuidProvider,
      Provider<CopyTask> copyTaskProvider,
      Provider<SheetMessageParser.SheetMessageParserListener> sheetMessageParserListenerProvider,
      Provider<ContextMenuUseCase> useCaseProvider,
      Provider<ContextMenuState> contextMenuStateProvider,
      Provider<SelectionViewModel> selectionViewModelProvider,
      Provider<GridViewState> gridViewStateProvider,
      Provider<FormulaEditMode> formulaEditModeProvider, Provider<OcrMode> ocrModeProvider,
      Provider<RangeSelectorMode> rangeSelectorModeProvider, Provider<EditMode> editModeProvider,
      Provider<MultiSelectionMode> multiSelectorModeProvider,
      Provider<DocumentState> documentStateProvider,
      Provider<GridViewViewModel> gridViewViewModelProvider,
      Provider<ZSToolbarViewModel> toolBarViewModelProvider, Provider<Context> contextProvider,
      Provider<NoteViewModel> noteViewModelProvider,
      Provider<ZSSnackBarViewState> snackBarStateProvider,
      Provider<EditModeViewState> editModeViewStateProvider,
      Provider<SelectionViewModel> selectionViewModelProvider2,
      Provider<ZSPanelUIEventHandler> zsPanelUIEventHandlerProvider,
      Provider<GridLayoutCallbackViewModel> gridLayoutCallBackViewModelProvider) {
    return new ContextMenuViewModel_MembersInjector(androidViewModelProvider, workbookProvider, zuidProvider, copyTaskProvider, sheetMessageParserListenerProvider, useCaseProvider, contextMenuStateProvider, selectionViewModelProvider, gridViewStateProvider, formulaEditModeProvider, ocrModeProvider, rangeSelectorModeProvider, editModeProvider, multiSelectorModeProvider, documentStateProvider, gridViewViewModelProvider, toolBarViewModelProvider, contextProvider, noteViewModelProvider, snackBarStateProvider, editModeViewStateProvider, selectionViewModelProvider2, zsPanelUIEventHandlerProvider, gridLayoutCallBackViewModelProvider);
  }

  /**
   * Calls addMenuClickListener with no argument. injectMembers runs it after initObservers and
   * before initStates.
   */
  public static void injectAddMenuClickListener(ContextMenuViewModel instance) {
    instance.addMenuClickListener();
  }

  /**
   * The annotation names the field this method writes. This setter and the other field setters
   * below assign directly, so each target field must be accessible from this package.
   */
  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.contextmenu.ContextMenuViewModel.context")
  public static void injectContext(ContextMenuViewModel instance, Context context) {
    instance.context = context;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.contextmenu.ContextMenuViewModel.contextMenuState")
  public static void injectContextMenuState(ContextMenuViewModel instance,
      ContextMenuState contextMenuState) {
    instance.contextMenuState = contextMenuState;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.contextmenu.ContextMenuViewModel.copyTask")
  public static void injectCopyTask(ContextMenuViewModel instance, CopyTask copyTask) {
    instance.copyTask = copyTask;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.contextmenu.ContextMenuViewModel.documentState")
  public static void injectDocumentState(ContextMenuViewModel instance,
      DocumentState documentState) {
    instance.documentState = documentState;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.contextmenu.ContextMenuViewModel.editMode")
  public static void injectEditMode(ContextMenuViewModel instance, EditMode editMode) {
    instance.editMode = editMode;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.contextmenu.ContextMenuViewModel.editModeViewState")
  public static void injectEditModeViewState(ContextMenuViewModel instance,
      EditModeViewState editModeViewState) {
    instance.editModeViewState = editModeViewState;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.contextmenu.ContextMenuViewModel.formulaEditMode")
  public static void injectFormulaEditMode(ContextMenuViewModel instance,
      FormulaEditMode formulaEditMode) {
    instance.formulaEditMode = formulaEditMode;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.contextmenu.ContextMenuViewModel.gridViewState")
  public static void injectGridViewState(ContextMenuViewModel instance,
      GridViewState gridViewState) {
    instance.gridViewState = gridViewState;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.contextmenu.ContextMenuViewModel.gridViewViewModel")
  public static void injectGridViewViewModel(ContextMenuViewModel instance,
      GridViewViewModel gridViewViewModel) {
    instance.gridViewViewModel = gridViewViewModel;
  }

  /**
   * Selects the initEventListener overload that takes a ZSPanelUIEventHandler.
   * injectInitEventListener2 selects the GridLayoutCallbackViewModel overload; the numeric suffix
   * only keeps the two static method names distinct.
   */
  public static void injectInitEventListener(ContextMenuViewModel instance,
      ZSPanelUIEventHandler zsPanelUIEventHandler) {
    instance.initEventListener(zsPanelUIEventHandler);
  }

  public static void injectInitEventListener2(ContextMenuViewModel instance,
      GridLayoutCallbackViewModel gridLayoutCallBackViewModel) {
    instance.initEventListener(gridLayoutCallBackViewModel);
  }

  /**
   * Like the other init wrappers, this takes no provided value and simply forwards to the view
   * model. Its position in injectMembers is what decides when it runs relative to the other setup
   * steps.
   */
  public static void injectInitObservers(ContextMenuViewModel instance) {
    instance.initObservers();
  }

  public static void injectInitStates(ContextMenuViewModel instance) {
    instance.initStates();
  }

  /**
   * Hands the tap-listener setup a SelectionViewModel taken from selectionViewModelProvider2. This
   * is not the value already stored in the selectionViewModel field.
   */
  public static void injectInitTapListeners(ContextMenuViewModel instance,
      SelectionViewModel selectionViewModel) {
    instance.initTapListeners(selectionViewModel);
  }

  public static void injectInitTaskObserver(ContextMenuViewModel instance) {
    instance.initTaskObserver();
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.contextmenu.ContextMenuViewModel.multiSelectorMode")
  public static void injectMultiSelectorMode(ContextMenuViewModel instance,
      MultiSelectionMode multiSelectorMode) {
    instance.multiSelectorMode = multiSelectorMode;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.contextmenu.ContextMenuViewModel.noteViewModel")
  public static void injectNoteViewModel(ContextMenuViewModel instance,
      NoteViewModel noteViewModel) {
    instance.noteViewModel = noteViewModel;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.contextmenu.ContextMenuViewModel.ocrMode")
  public static void injectOcrMode(ContextMenuViewModel instance, OcrMode ocrMode) {
    instance.ocrMode = ocrMode;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.contextmenu.ContextMenuViewModel.rangeSelectorMode")
  public static void injectRangeSelectorMode(ContextMenuViewModel instance,
      RangeSelectorMode rangeSelectorMode) {
    instance.rangeSelectorMode = rangeSelectorMode;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.contextmenu.ContextMenuViewModel.selectionViewModel")
  public static void injectSelectionViewModel(ContextMenuViewModel instance,
      SelectionViewModel selectionViewModel) {
    instance.selectionViewModel = selectionViewModel;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.contextmenu.ContextMenuViewModel.sheetMessageParserListener")
  public static void injectSheetMessageParserListener(ContextMenuViewModel instance,
      SheetMessageParser.SheetMessageParserListener sheetMessageParserListener) {
    instance.sheetMessageParserListener = sheetMessageParserListener;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.contextmenu.ContextMenuViewModel.snackBarState")
  public static void injectSnackBarState(ContextMenuViewModel instance,
      ZSSnackBarViewState snackBarState) {
    instance.snackBarState = snackBarState;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.contextmenu.ContextMenuViewModel.toolBarViewModel")
  public static void injectToolBarViewModel(ContextMenuViewModel instance,
      ZSToolbarViewModel toolBarViewModel) {
    instance.toolBarViewModel = toolBarViewModel;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.contextmenu.ContextMenuViewModel.useCase")
  public static void injectUseCase(ContextMenuViewModel instance,
      ContextMenuUseCase useCase) {
    instance.useCase = useCase;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.contextmenu.ContextMenuViewModel.workbook")
  public static void injectWorkbook(ContextMenuViewModel instance, Workbook workbook) {
    instance.workbook = workbook;
  }

  /**
   * The qualifier on this setter matches the one the zuid field is requested under. The
   * StringBuffer is assigned by reference, so later edits made to that same buffer elsewhere are
   * visible through the field.
   */
  @Named
  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.contextmenu.ContextMenuViewModel.zuid")
  public static void injectZuid(ContextMenuViewModel instance, StringBuffer zuid) {
    instance.zuid = zuid;
  }

  /**
   * The sequence is fixed: first one base-class hook, then twenty field assignments, then seven
   * setup calls. Altogether the method draws on twenty-four providers, each exactly once per call.
   */
  @Override
  public void injectMembers(ContextMenuViewModel instance) {
    // The base-class part is injected first, so the AndroidViewModel hook is in place before any
    // ContextMenuViewModel field is set.
    ZSBaseViewModel_MembersInjector.injectInitAndroidViewModel(instance, androidViewModelProvider.get());
    // From here through editModeViewState, each line fetches one value and writes one field. If a
    // provider throws, injection stops at that point: later fields stay unset and none of the init
    // methods below runs.
    injectWorkbook(instance, workbookProvider.get());
    injectZuid(instance, zuidProvider.get());
    injectCopyTask(instance, copyTaskProvider.get());
    injectSheetMessageParserListener(instance, sheetMessageParserListenerProvider.get());
    injectUseCase(instance, useCaseProvider.get());
    injectContextMenuState(instance, contextMenuStateProvider.get());
    injectSelectionViewModel(instance, selectionViewModelProvider.get());
    injectGridViewState(instance, gridViewStateProvider.get());
    injectFormulaEditMode(instance, formulaEditModeProvider.get());
    injectOcrMode(instance, ocrModeProvider.get());
    injectRangeSelectorMode(instance, rangeSelectorModeProvider.get());
    injectEditMode(instance, editModeProvider.get());
    injectMultiSelectorMode(instance, multiSelectorModeProvider.get());
    injectDocumentState(instance, documentStateProvider.get());
    injectGridViewViewModel(instance, gridViewViewModelProvider.get());
    injectToolBarViewModel(instance, toolBarViewModelProvider.get());
    injectContext(instance, contextProvider.get());
    injectNoteViewModel(instance, noteViewModelProvider.get());
    injectSnackBarState(instance, snackBarStateProvider.get());
    injectEditModeViewState(instance, editModeViewStateProvider.get());
    // Setup calls start only after every field above has been assigned. Moving one of them earlier
    // would let it observe fields that injection has not yet set.
    injectInitObservers(instance);
    injectAddMenuClickListener(instance);
    injectInitStates(instance);
    // get() is called again on a second provider here instead of reusing the selectionViewModel
    // field.
    injectInitTapListeners(instance, selectionViewModelProvider2.get());
    injectInitTaskObserver(instance);
    // Both event listeners are registered last, after the tap listeners and the task observer. The
    // ZSPanelUIEventHandler overload runs before the GridLayoutCallbackViewModel overload on the
    // next line.
    injectInitEventListener(instance, zsPanelUIEventHandlerProvider.get());
    injectInitEventListener2(instance, gridLayoutCallBackViewModelProvider.get());
  }
}
