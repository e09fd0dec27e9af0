/*
 * Builds ContextMenuViewModel objects for Dagger from twenty-four providers, which cover the
 * workbook, selection, grid, edit modes, toolbar, note, snack bar and event sources. get() creates
 * the model through its no-argument constructor, assigns its injectable fields through
 * ContextMenuViewModel_MembersInjector and the base view model injector, and then runs a fixed
 * series of initialisation methods. The factory holds only providers, so each get() asks every
 * provider again and returns a new model; any sharing between models comes only from how the
 * providers are scoped.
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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ContextMenuViewModel_Factory implements Factory<ContextMenuViewModel> {
  private final Provider<AndroidViewModel> androidViewModelProvider;

  private final Provider<Workbook> workbookProvider;

  // Supplies a StringBuffer, which is mutable, for the zuid field. Whether different models end up
  // sharing one buffer depends on this provider's scope.
  private final Provider<StringBuffer> zuidProvider;

  private final Provider<CopyTask> copyTaskProvider;

  // Provides the listener type nested in SheetMessageParser; the model gets it through the
  // injectSheetMessageParserListener field step.
  private final Provider<SheetMessageParser.SheetMessageParserListener> sheetMessageParserListenerProvider;

  private final Provider<ContextMenuUseCase> useCaseProvider;

  private final Provider<ContextMenuState> contextMenuStateProvider;

  // Fills the selectionViewModel field. A second provider of the same type,
  // selectionViewModelProvider2, is used separately, so the two may return the same object or
  // different ones depending on scope.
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

  // Its value is used only as the argument to injectInitTapListeners; it is never assigned through
  // a field inject method in get().
  private final Provider<SelectionViewModel> selectionViewModelProvider2;

  // Its value is passed straight into injectInitEventListener, not stored through a field inject
  // step here.
  private final Provider<ZSPanelUIEventHandler> zsPanelUIEventHandlerProvider;

  // Its value goes only to injectInitEventListener2, which is the final step in get().
  private final Provider<GridLayoutCallbackViewModel> gridLayoutCallBackViewModelProvider;

  // Only stores the providers. None of them is asked for a value until get(), so building the
  // factory creates no dependency objects.
  public ContextMenuViewModel_Factory(Provider<AndroidViewModel> androidViewModelProvider,
      Provider<Workbook> workbookProvider, Provider<StringBuffer> zuidProvider,
      Provider<CopyTask> copyTaskProvider,
      Provider<SheetMessageParser.SheetMessageParserListener> sheetMessageParserListenerProvider,
      Provider<ContextMenuUseCase> useCaseProvider,
      Provider<ContextMenuState> contextMenuStateProvider,
      Provider<SelectionViewModel> selectionViewModelProvider,
      Provider<GridViewState> gridViewStateProvider,
      Provider<FormulaEditMode> formulaEditModeProvider, Provider<OcrMode> ocrModeProvider,
      Provider<RangeSelectorMode> rangeSelectorModeProvider,
      Provider<EditMode> editModeProvider,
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

  @Override
  public ContextMenuViewModel get() {
    // The model is first built empty and then filled, so anything its constructor does runs before
    // any injected value is present.
    ContextMenuViewModel instance = newInstance();
    // The base-class member is set first, then all twenty ContextMenuViewModel fields, before any
    // initialisation method is called.
    ZSBaseViewModel_MembersInjector.injectInitAndroidViewModel(instance, androidViewModelProvider.get());
    ContextMenuViewModel_MembersInjector.injectWorkbook(instance, workbookProvider.get());
    ContextMenuViewModel_MembersInjector.injectZuid(instance, zuidProvider.get());
    ContextMenuViewModel_MembersInjector.injectCopyTask(instance, copyTaskProvider.get());
    ContextMenuViewModel_MembersInjector.injectSheetMessageParserListener(instance, sheetMessageParserListenerProvider.get());
    ContextMenuViewModel_MembersInjector.injectUseCase(instance, useCaseProvider.get());
    ContextMenuViewModel_MembersInjector.injectContextMenuState(instance, contextMenuStateProvider.get());
    ContextMenuViewModel_MembersInjector.injectSelectionViewModel(instance, selectionViewModelProvider.get());
    ContextMenuViewModel_MembersInjector.injectGridViewState(instance, gridViewStateProvider.get());
    ContextMenuViewModel_MembersInjector.injectFormulaEditMode(instance, formulaEditModeProvider.get());
    ContextMenuViewModel_MembersInjector.injectOcrMode(instance, ocrModeProvider.get());
    ContextMenuViewModel_MembersInjector.injectRangeSelectorMode(instance, rangeSelectorModeProvider.get());
    ContextMenuViewModel_MembersInjector.injectEditMode(instance, editModeProvider.get());
    ContextMenuViewModel_MembersInjector.injectMultiSelectorMode(instance, multiSelectorModeProvider.get());
    ContextMenuViewModel_MembersInjector.injectDocumentState(instance, documentStateProvider.get());
    ContextMenuViewModel_MembersInjector.injectGridViewViewModel(instance, gridViewViewModelProvider.get());
    ContextMenuViewModel_MembersInjector.injectToolBarViewModel(instance, toolBarViewModelProvider.get());
    ContextMenuViewModel_MembersInjector.injectContext(instance, contextProvider.get());
    ContextMenuViewModel_MembersInjector.injectNoteViewModel(instance, noteViewModelProvider.get());
    ContextMenuViewModel_MembersInjector.injectSnackBarState(instance, snackBarStateProvider.get());
    ContextMenuViewModel_MembersInjector.injectEditModeViewState(instance, editModeViewStateProvider.get());
    // The initialisation steps begin only after every field has been assigned, so they see the
    // provided workbook, states, modes and view models. From here the order is: observers, menu
    // click listener, states, tap listeners, task observer, then the two event listeners.
    // Reordering them would change which of these setups run before the others.
    ContextMenuViewModel_MembersInjector.injectInitObservers(instance);
    ContextMenuViewModel_MembersInjector.injectAddMenuClickListener(instance);
    ContextMenuViewModel_MembersInjector.injectInitStates(instance);
    // Receives a SelectionViewModel from the second provider as an argument, separate from the one
    // already placed in the selectionViewModel field.
    ContextMenuViewModel_MembersInjector.injectInitTapListeners(instance, selectionViewModelProvider2.get());
    ContextMenuViewModel_MembersInjector.injectInitTaskObserver(instance);
    // Two separate event listener setups follow: this one receives the panel UI event handler, and
    // the next receives the grid layout callback view model. Both are passed in as arguments
    // rather than set by a field inject method.
    ContextMenuViewModel_MembersInjector.injectInitEventListener(instance, zsPanelUIEventHandlerProvider.get());
    ContextMenuViewModel_MembersInjector.injectInitEventListener2(instance, gridLayoutCallBackViewModelProvider.get());
    return instance;
  }

  // Takes the same parameters in the same order as the constructor. Because several providers
  // share a type, such as the two SelectionViewModel providers, a mix-up in order would still
  // compile but would quietly swap which provider feeds which step.
  public static ContextMenuViewModel_Factory create(
      Provider<AndroidViewModel> androidViewModelProvider, Provider<Workbook> workbookProvider,
      Provider<StringBuffer> zuidProvider, Provider<CopyTask> copyTaskProvider,
      Provider<SheetMessageParser.SheetMessageParserListener> sheetMessageParserListenerProvider,
      Provider<ContextMenuUseCase> useCaseProvider,
      Provider<ContextMenuState> contextMenuStateProvider,
      Provider<SelectionViewModel> selectionViewModelProvider,
      Provider<GridViewState> gridViewStateProvider,
      Provider<FormulaEditMode> formulaEditModeProvider, Provider<OcrMode> ocrModeProvider,
      Provider<RangeSelectorMode> rangeSelectorModeProvider,
      Provider<EditMode> editModeProvider,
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
    return new ContextMenuViewModel_Factory(androidViewModelProvider, workbookProvider, zuidProvider, copyTaskProvider, sheetMessageParserListenerProvider, useCaseProvider, contextMenuStateProvider, selectionViewModelProvider, gridViewStateProvider, formulaEditModeProvider, ocrModeProvider, rangeSelectorModeProvider, editModeProvider, multiSelectorModeProvider, documentStateProvider, gridViewViewModelProvider, toolBarViewModelProvider, contextProvider, noteViewModelProvider, snackBarStateProvider, editModeViewStateProvider, selectionViewModelProvider2, zsPanelUIEventHandlerProvider, gridLayoutCallBackViewModelProvider);
  }

  // Only constructs the model. Calling it alone gives a model with no injected fields and none of
  // the initialisation steps that get() performs.
  public static ContextMenuViewModel newInstance() {
    return new ContextMenuViewModel();
  }
}
