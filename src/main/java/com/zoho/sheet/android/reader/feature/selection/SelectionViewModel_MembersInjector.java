/*
 * Wires dependencies into a SelectionViewModel that already exists. Ten providers are held.
 * injectMembers asks each one for a value, passes the AndroidViewModel to the base-class injector,
 * and assigns the nine SelectionViewModel fields through this class's static inject methods. It
 * then runs initEventListeners followed by initLiveData. The static methods need no injector
 * object, which lets SelectionViewModel_Factory call them directly on a view model it has just
 * constructed.
 */
package com.zoho.sheet.android.reader.feature.selection;

import androidx.lifecycle.AndroidViewModel;

import com.zoho.sheet.android.base.ZSBaseViewModel_MembersInjector;
import com.zoho.sheet.android.data.workbook.Workbook;
import com.zoho.sheet.android.reader.feature.contextmenu.ContextMenuState;
import com.zoho.sheet.android.reader.feature.gotorange.ZSGotoViewState;
import com.zoho.sheet.android.reader.feature.grid.EditModeViewState;
import com.zoho.sheet.android.reader.feature.grid.GridViewViewModel;
import com.zoho.sheet.android.reader.feature.note.NoteViewModel;
import com.zoho.sheet.android.reader.feature.sheetlist.ZSSheetListViewModel;
import com.zoho.sheet.android.reader.feature.toolbar.ZSToolbarViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SelectionViewModel_MembersInjector implements MembersInjector<SelectionViewModel> {
  /**
   * Providers are read only inside injectMembers, so values are requested at injection time rather
   * than captured when the injector is built.
   */
  private final Provider<AndroidViewModel> androidViewModelProvider;

  private final Provider<Workbook> workbookProvider;

  private final Provider<ZSSheetListViewModel> sheetListViewModelProvider;

  private final Provider<NoteViewModel> noteViewModelProvider;

  private final Provider<EditModeViewState> editModeViewStateProvider;

  private final Provider<ZSToolbarViewModel> zsToolbarViewModelProvider;

  private final Provider<ZSGotoViewState> zsGotoViewStateProvider;

  private final Provider<GridViewViewModel> gridViewViewModelProvider;

  private final Provider<ContextMenuState> contextMenuStateProvider;

  private final Provider<SelectionViewState> selectionViewStateProvider;

  /**
   * Stores the providers without checking them; a null provider surfaces as a NullPointerException
   * on the first injectMembers call.
   */
  public SelectionViewModel_MembersInjector(Provider<AndroidViewModel> androidViewModelProvider,
      Provider<Workbook> workbookProvider,
      Provider<ZSSheetListViewModel> sheetListViewModelProvider,
      Provider<NoteViewModel> noteViewModelProvider,
      Provider<EditModeViewState> editModeViewStateProvider,
      Provider<ZSToolbarViewModel> zsToolbarViewModelProvider,
      Provider<ZSGotoViewState> zsGotoViewStateProvider,
      Provider<GridViewViewModel> gridViewViewModelProvider,
      Provider<ContextMenuState> contextMenuStateProvider,
      Provider<SelectionViewState> selectionViewStateProvider) {
    this.androidViewModelProvider = androidViewModelProvider;
    this.workbookProvider = workbookProvider;
    this.sheetListViewModelProvider = sheetListViewModelProvider;
    this.noteViewModelProvider = noteViewModelProvider;
    this.editModeViewStateProvider = editModeViewStateProvider;
    this.zsToolbarViewModelProvider = zsToolbarViewModelProvider;
    this.zsGotoViewStateProvider = zsGotoViewStateProvider;
    this.gridViewViewModelProvider = gridViewViewModelProvider;
    this.contextMenuStateProvider = contextMenuStateProvider;
    this.selectionViewStateProvider = selectionViewStateProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface, so callers depend only on
   * injectMembers.
   */
  public static MembersInjector<SelectionViewModel> create(
      Provider<AndroidViewModel> androidViewModelProvider, Provider<Workbook> workbookProvider,
      Provider<ZSSheetListViewModel> sheetListViewModelProvider,
      Provider<NoteViewModel> noteViewModelProvider,
      Provider<EditModeViewState> editModeViewStateProvider,
      Provider<ZSToolbarViewModel> zsToolbarViewModelProvider,
      Provider<ZSGotoViewState> zsGotoViewStateProvider,
      Provider<GridViewViewModel> gridViewViewModelProvider,
      Provider<ContextMenuState> contextMenuStateProvider,
      Provider<SelectionViewState> selectionViewStateProvider) {
    return new SelectionViewModel_MembersInjector(androidViewModelProvider, workbookProvider, sheetListViewModelProvider, noteViewModelProvider, editModeViewStateProvider, zsToolbarViewModelProvider, zsGotoViewStateProvider, gridViewViewModelProvider, contextMenuStateProvider, selectionViewStateProvider);
  }

  /**
   * Works on an instance built elsewhere; calling it twice on the same view model reassigns every
   * field and runs both init methods again.
   */
  @Override
  public void injectMembers(SelectionViewModel instance) {
    // The base-class value is set before any SelectionViewModel field, the same order the factory
    // uses.
    ZSBaseViewModel_MembersInjector.injectInitAndroidViewModel(instance, androidViewModelProvider.get());
    injectWorkbook(instance, workbookProvider.get());
    injectSheetListViewModel(instance, sheetListViewModelProvider.get());
    injectNoteViewModel(instance, noteViewModelProvider.get());
    injectEditModeViewState(instance, editModeViewStateProvider.get());
    injectZsToolbarViewModel(instance, zsToolbarViewModelProvider.get());
    injectZsGotoViewState(instance, zsGotoViewStateProvider.get());
    injectGridViewViewModel(instance, gridViewViewModelProvider.get());
    injectContextMenuState(instance, contextMenuStateProvider.get());
    injectSelectionViewState(instance, selectionViewStateProvider.get());
    // Runs only after every assignment above, so the init methods find all nine fields set;
    // initLiveData follows initEventListeners.
    injectInitEventListeners(instance);
    injectInitLiveData(instance);
  }

  /**
   * The annotation string names the exact field written below; this assignment from another class
   * compiles only because that field is not private.
   */
  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.selection.SelectionViewModel.workbook")
  public static void injectWorkbook(SelectionViewModel instance, Workbook workbook) {
    instance.workbook = workbook;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.selection.SelectionViewModel.sheetListViewModel")
  public static void injectSheetListViewModel(SelectionViewModel instance,
      ZSSheetListViewModel sheetListViewModel) {
    instance.sheetListViewModel = sheetListViewModel;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.selection.SelectionViewModel.noteViewModel")
  public static void injectNoteViewModel(SelectionViewModel instance, NoteViewModel noteViewModel) {
    instance.noteViewModel = noteViewModel;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.selection.SelectionViewModel.editModeViewState")
  public static void injectEditModeViewState(SelectionViewModel instance,
      EditModeViewState editModeViewState) {
    instance.editModeViewState = editModeViewState;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.selection.SelectionViewModel.zsToolbarViewModel")
  public static void injectZsToolbarViewModel(SelectionViewModel instance,
      ZSToolbarViewModel zsToolbarViewModel) {
    instance.zsToolbarViewModel = zsToolbarViewModel;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.selection.SelectionViewModel.zsGotoViewState")
  public static void injectZsGotoViewState(SelectionViewModel instance,
      ZSGotoViewState zsGotoViewState) {
    instance.zsGotoViewState = zsGotoViewState;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.selection.SelectionViewModel.gridViewViewModel")
  public static void injectGridViewViewModel(SelectionViewModel instance,
      GridViewViewModel gridViewViewModel) {
    instance.gridViewViewModel = gridViewViewModel;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.selection.SelectionViewModel.contextMenuState")
  public static void injectContextMenuState(SelectionViewModel instance,
      ContextMenuState contextMenuState) {
    instance.contextMenuState = contextMenuState;
  }

  /**
   * Plain field assignment with no null check: a null returned by the provider is stored as it is.
   */
  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.selection.SelectionViewModel.selectionViewState")
  public static void injectSelectionViewState(SelectionViewModel instance,
      SelectionViewState selectionViewState) {
    instance.selectionViewState = selectionViewState;
  }

  /**
   * Takes no provider because it only calls the instance's own setup method; it is static so the
   * factory can call it the same way as the field setters.
   */
  public static void injectInitEventListeners(SelectionViewModel instance) {
    instance.initEventListeners();
  }

  /**
   * Called last by both injectMembers and SelectionViewModel_Factory.get(), after the listener
   * setup.
   */
  public static void injectInitLiveData(SelectionViewModel instance) {
    instance.initLiveData();
  }
}
