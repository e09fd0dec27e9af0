/*
 * Builds the reader's OnParsingCompleteListener for Dagger by taking one instance from each of
 * fourteen providers and passing them, in a fixed order, to
 * ReaderViewModule.provideParsingCompleteListener on the stored module. The constructor and create
 * only keep the providers, so nothing is resolved until get() runs. Every get() call asks all
 * fourteen providers again, and this factory caches nothing itself. Whether the listener or its
 * view models are shared therefore depends only on how each provider is bound. The static provide
 * method adds a null check, so a null listener never comes out of get().
 */
package com.zoho.sheet.android.di.reader;

import com.zoho.sheet.android.data.workbook.Workbook;
import com.zoho.sheet.android.network.response.ResponseManager;
import com.zoho.sheet.android.reader.feature.comments.CommentsViewModel;
import com.zoho.sheet.android.reader.feature.contextmenu.ContextMenuViewModel;
import com.zoho.sheet.android.reader.feature.docload.ReaderLoadViewModel;
import com.zoho.sheet.android.reader.feature.fontpicker.FontPickerViewModel;
import com.zoho.sheet.android.reader.feature.grid.GridViewViewModel;
import com.zoho.sheet.android.reader.feature.note.NoteViewModel;
import com.zoho.sheet.android.reader.feature.ole.ZSOlePresenterViewModel;
import com.zoho.sheet.android.reader.feature.selection.SelectionViewModel;
import com.zoho.sheet.android.reader.feature.sheetlist.ZSSheetListViewModel;
import com.zoho.sheet.android.reader.feature.sparkline.SparklineViewModel;
import com.zoho.sheet.android.reader.feature.statusbar.FunctionBarViewModel;
import com.zoho.sheet.android.reader.feature.toolbar.ZSToolbarViewModel;
import com.zoho.sheet.android.reader.model.OnParsingCompleteListener;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReaderViewModule_ProvideParsingCompleteListenerFactory implements Factory<OnParsingCompleteListener> {
  /**
   * The module whose provideParsingCompleteListener builds the listener; it is the receiver of
   * that call, so a null module makes get() fail with a NullPointerException.
   */
  private final ReaderViewModule module;

  /**
   * Providers are held instead of instances so that building this factory does not create any view
   * model; each provider is queried once per get().
   */
  private final Provider<Workbook> workbookProvider;

  /**
   * Field order matches the constructor and create parameters; all fourteen types differ, so
   * swapping two arguments is a compile error rather than a silent mix-up.
   */
  private final Provider<ContextMenuViewModel> contextMenuPresenterProvider;

  private final Provider<FunctionBarViewModel> functionBarViewModelProvider;

  private final Provider<SelectionViewModel> selectionViewModelProvider;

  private final Provider<SparklineViewModel> sparklineViewModelProvider;

  private final Provider<CommentsViewModel> commentsViewModelProvider;

  private final Provider<ResponseManager> responseManagerProvider;

  private final Provider<ZSSheetListViewModel> sheetListViewModelProvider;

  private final Provider<NoteViewModel> noteViewModelProvider;

  private final Provider<FontPickerViewModel> fontPickerViewModelProvider;

  private final Provider<ZSToolbarViewModel> toolBarViewModelProvider;

  private final Provider<ReaderLoadViewModel> readerLoadViewModelProvider;

  private final Provider<ZSOlePresenterViewModel> olePresenterViewModelProvider;

  private final Provider<GridViewViewModel> gridViewViewModelProvider;

  /**
   * Only assigns fields and calls no provider, so it is cheap and has no side effects on the
   * reader's view models.
   */
  public ReaderViewModule_ProvideParsingCompleteListenerFactory(ReaderViewModule module,
      Provider<Workbook> workbookProvider, Provider<ContextMenuViewModel> contextMenuPresenterProvider,
      Provider<FunctionBarViewModel> functionBarViewModelProvider,
      Provider<SelectionViewModel> selectionViewModelProvider,
      Provider<SparklineViewModel> sparklineViewModelProvider,
      Provider<CommentsViewModel> commentsViewModelProvider,
      Provider<ResponseManager> responseManagerProvider,
      Provider<ZSSheetListViewModel> sheetListViewModelProvider,
      Provider<NoteViewModel> noteViewModelProvider,
      Provider<FontPickerViewModel> fontPickerViewModelProvider,
      Provider<ZSToolbarViewModel> toolBarViewModelProvider,
      Provider<ReaderLoadViewModel> readerLoadViewModelProvider,
      Provider<ZSOlePresenterViewModel> olePresenterViewModelProvider,
      Provider<GridViewViewModel> gridViewViewModelProvider) {
    this.module = module;
    this.workbookProvider = workbookProvider;
    this.contextMenuPresenterProvider = contextMenuPresenterProvider;
    this.functionBarViewModelProvider = functionBarViewModelProvider;
    this.selectionViewModelProvider = selectionViewModelProvider;
    this.sparklineViewModelProvider = sparklineViewModelProvider;
    this.commentsViewModelProvider = commentsViewModelProvider;
    this.responseManagerProvider = responseManagerProvider;
    this.sheetListViewModelProvider = sheetListViewModelProvider;
    this.noteViewModelProvider = noteViewModelProvider;
    this.fontPickerViewModelProvider = fontPickerViewModelProvider;
    this.toolBarViewModelProvider = toolBarViewModelProvider;
    this.readerLoadViewModelProvider = readerLoadViewModelProvider;
    this.olePresenterViewModelProvider = olePresenterViewModelProvider;
    this.gridViewViewModelProvider = gridViewViewModelProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the workbook is resolved first and the grid
   * view model last; if any provider throws, the later ones are not called and no listener is
   * built.
   */
  @Override
  public OnParsingCompleteListener get() {
    return provideParsingCompleteListener(module, workbookProvider.get(), contextMenuPresenterProvider.get(), functionBarViewModelProvider.get(), selectionViewModelProvider.get(), sparklineViewModelProvider.get(), commentsViewModelProvider.get(), responseManagerProvider.get(), sheetListViewModelProvider.get(), noteViewModelProvider.get(), fontPickerViewModelProvider.get(), toolBarViewModelProvider.get(), readerLoadViewModelProvider.get(), olePresenterViewModelProvider.get(), gridViewViewModelProvider.get());
  }

  /**
   * Static entry point with the same parameters as the constructor, used when wiring the factory
   * into a component.
   */
  public static ReaderViewModule_ProvideParsingCompleteListenerFactory create(
      ReaderViewModule module, Provider<Workbook> workbookProvider,
      Provider<ContextMenuViewModel> contextMenuPresenterProvider,
      Provider<FunctionBarViewModel> functionBarViewModelProvider,
      Provider<SelectionViewModel> selectionViewModelProvider,
      Provider<SparklineViewModel> sparklineViewModelProvider,
      Provider<CommentsViewModel> commentsViewModelProvider,
      Provider<ResponseManager> responseManagerProvider,
      Provider<ZSSheetListViewModel> sheetListViewModelProvider,
      Provider<NoteViewModel> noteViewModelProvider,
      Provider<FontPickerViewModel> fontPickerViewModelProvider,
      Provider<ZSToolbarViewModel> toolBarViewModelProvider,
      Provider<ReaderLoadViewModel> readerLoadViewModelProvider,
      Provider<ZSOlePresenterViewModel> olePresenterViewModelProvider,
      Provider<GridViewViewModel> gridViewViewModelProvider) {
    return new ReaderViewModule_ProvideParsingCompleteListenerFactory(module, workbookProvider, contextMenuPresenterProvider, functionBarViewModelProvider, selectionViewModelProvider, sparklineViewModelProvider, commentsViewModelProvider, responseManagerProvider, sheetListViewModelProvider, noteViewModelProvider, fontPickerViewModelProvider, toolBarViewModelProvider, readerLoadViewModelProvider, olePresenterViewModelProvider, gridViewViewModelProvider);
  }

  /**
   * Usable without a factory instance when the caller already holds the workbook and view models;
   * it forwards them unchanged to the module.
   */
  public static OnParsingCompleteListener provideParsingCompleteListener(
      ReaderViewModule instance, Workbook workbook, ContextMenuViewModel contextMenuViewModel,
      FunctionBarViewModel functionBarViewModel, SelectionViewModel selectionViewModel,
      SparklineViewModel sparklineViewModel, CommentsViewModel commentsViewModel,
      ResponseManager responseManager, ZSSheetListViewModel sheetListViewModel,
      NoteViewModel noteViewModel, FontPickerViewModel fontPickerViewModel,
      ZSToolbarViewModel toolBarViewModel, ReaderLoadViewModel readerLoadViewModel,
      ZSOlePresenterViewModel olePresenterViewModel, GridViewViewModel gridViewViewModel) {
    // checkNotNullFromProvides throws a NullPointerException if the module's method returns null;
    // otherwise it returns the same listener.
    return (OnParsingCompleteListener) Preconditions.checkNotNullFromProvides(instance.provideParsingCompleteListener(workbook, contextMenuViewModel, functionBarViewModel, selectionViewModel, sparklineViewModel, commentsViewModel, responseManager, sheetListViewModel, noteViewModel, fontPickerViewModel, toolBarViewModel, readerLoadViewModel, olePresenterViewModel, gridViewViewModel));
  }
}
