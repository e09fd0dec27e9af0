/*
 * Builds fully wired SelectionViewModel objects for Dagger. The constructor or create() stores ten
 * providers. Each get() makes a bare view model with newInstance() and asks every provider once
 * for its value. It writes those values in through the base-class injector and the static methods
 * of SelectionViewModel_MembersInjector, then runs the view model's two init methods. The
 * injection sequence matches SelectionViewModel_MembersInjector.injectMembers step for step, so a
 * change to one belongs in the other too.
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

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SelectionViewModel_Factory implements Factory<SelectionViewModel> {
  /**
   * One provider per injected dependency; holding providers instead of values means the values are
   * fetched only when get() runs, not when the factory is built.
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

  public SelectionViewModel_Factory(Provider<AndroidViewModel> androidViewModelProvider,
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
   * Injection happens after construction, so the object from newInstance() has none of these
   * fields set until the steps below run; each call yields a separate view model.
   */
  @Override
  public SelectionViewModel get() {
    SelectionViewModel instance = newInstance();
    // The AndroidViewModel goes through the base-class injector first, ahead of every
    // SelectionViewModel field.
    ZSBaseViewModel_MembersInjector.injectInitAndroidViewModel(instance, androidViewModelProvider.get());
    SelectionViewModel_MembersInjector.injectWorkbook(instance, workbookProvider.get());
    SelectionViewModel_MembersInjector.injectSheetListViewModel(instance, sheetListViewModelProvider.get());
    SelectionViewModel_MembersInjector.injectNoteViewModel(instance, noteViewModelProvider.get());
    SelectionViewModel_MembersInjector.injectEditModeViewState(instance, editModeViewStateProvider.get());
    SelectionViewModel_MembersInjector.injectZsToolbarViewModel(instance, zsToolbarViewModelProvider.get());
    SelectionViewModel_MembersInjector.injectZsGotoViewState(instance, zsGotoViewStateProvider.get());
    SelectionViewModel_MembersInjector.injectGridViewViewModel(instance, gridViewViewModelProvider.get());
    SelectionViewModel_MembersInjector.injectContextMenuState(instance, contextMenuStateProvider.get());
    SelectionViewModel_MembersInjector.injectSelectionViewState(instance, selectionViewStateProvider.get());
    // The two init calls come after all nine field assignments, so whatever they read from those
    // fields is already in place; listener setup runs before live-data setup.
    SelectionViewModel_MembersInjector.injectInitEventListeners(instance);
    SelectionViewModel_MembersInjector.injectInitLiveData(instance);
    return instance;
  }

  /**
   * Static entry point equal to the constructor; it checks nothing, so a null provider is stored
   * and only fails, with a NullPointerException, when get() calls it.
   */
  public static SelectionViewModel_Factory create(
      Provider<AndroidViewModel> androidViewModelProvider, Provider<Workbook> workbookProvider,
      Provider<ZSSheetListViewModel> sheetListViewModelProvider,
      Provider<NoteViewModel> noteViewModelProvider,
      Provider<EditModeViewState> editModeViewStateProvider,
      Provider<ZSToolbarViewModel> zsToolbarViewModelProvider,
      Provider<ZSGotoViewState> zsGotoViewStateProvider,
      Provider<GridViewViewModel> gridViewViewModelProvider,
      Provider<ContextMenuState> contextMenuStateProvider,
      Provider<SelectionViewState> selectionViewStateProvider) {
    return new SelectionViewModel_Factory(androidViewModelProvider, workbookProvider, sheetListViewModelProvider, noteViewModelProvider, editModeViewStateProvider, zsToolbarViewModelProvider, zsGotoViewStateProvider, gridViewViewModelProvider, contextMenuStateProvider, selectionViewStateProvider);
  }

  /**
   * Returns an unwired view model; a caller using this directly must set the fields and run the
   * init methods itself.
   */
  public static SelectionViewModel newInstance() {
    return new SelectionViewModel();
  }
}
