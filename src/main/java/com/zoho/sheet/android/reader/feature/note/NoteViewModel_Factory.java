/*
 * Builds a ready-to-use NoteViewModel on request as a Dagger Factory. The constructor only stores
 * eight providers. Each call to get creates a new view model with the no-argument constructor and
 * takes one value from every provider. It writes the base-class AndroidViewModel first and the
 * note fields after it, and runs injectStates once every field is set. These steps repeat
 * NoteViewModel_MembersInjector.injectMembers in the same order, so the two lists must be changed
 * together.
 */
package com.zoho.sheet.android.reader.feature.note;

import android.content.Context;

import androidx.lifecycle.AndroidViewModel;

import com.zoho.sheet.android.base.ZSBaseViewModel_MembersInjector;
import com.zoho.sheet.android.common.NetworkConnectionState;
import com.zoho.sheet.android.data.workbook.Workbook;
import com.zoho.sheet.android.reader.feature.contextmenu.ContextMenuState;
import com.zoho.sheet.android.reader.feature.grid.GridViewViewModel;
import com.zoho.sheet.android.reader.feature.toolbar.ZSToolbarViewModel;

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
public final class NoteViewModel_Factory implements Factory<NoteViewModel> {
  // The factory holds providers rather than values, so nothing is fetched until get is called, and
  // each get asks every provider again.
  private final Provider<AndroidViewModel> androidViewModelProvider;

  private final Provider<Workbook> workbookProvider;

  private final Provider<ZSNoteViewState> zsNoteViewStateProvider;

  private final Provider<ContextMenuState> contextMenuStateProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ZSToolbarViewModel> zsToolbarViewModelProvider;

  private final Provider<GridViewViewModel> gridViewViewModelProvider;

  private final Provider<NetworkConnectionState> networkConnectionStateProvider;

  // Stores the providers exactly as passed, with no null checks; a null provider fails only later,
  // when get calls it.
  public NoteViewModel_Factory(Provider<AndroidViewModel> androidViewModelProvider,
      Provider<Workbook> workbookProvider, Provider<ZSNoteViewState> zsNoteViewStateProvider,
      Provider<ContextMenuState> contextMenuStateProvider, Provider<Context> contextProvider,
      Provider<ZSToolbarViewModel> zsToolbarViewModelProvider,
      Provider<GridViewViewModel> gridViewViewModelProvider,
      Provider<NetworkConnectionState> networkConnectionStateProvider) {
    this.androidViewModelProvider = androidViewModelProvider;
    this.workbookProvider = workbookProvider;
    this.zsNoteViewStateProvider = zsNoteViewStateProvider;
    this.contextMenuStateProvider = contextMenuStateProvider;
    this.contextProvider = contextProvider;
    this.zsToolbarViewModelProvider = zsToolbarViewModelProvider;
    this.gridViewViewModelProvider = gridViewViewModelProvider;
    this.networkConnectionStateProvider = networkConnectionStateProvider;
  }

  // Every call returns a distinct NoteViewModel; whether its dependencies are shared with earlier
  // instances depends on what each provider returns.
  @Override
  public NoteViewModel get() {
    // The no-argument constructor runs before any field is set, so none of the injected values
    // exist while it runs.
    NoteViewModel instance = newInstance();
    // The base view model's AndroidViewModel is set before the note-specific fields, matching the
    // order used by the members injector.
    ZSBaseViewModel_MembersInjector.injectInitAndroidViewModel(instance, androidViewModelProvider.get());
    NoteViewModel_MembersInjector.injectWorkbook(instance, workbookProvider.get());
    NoteViewModel_MembersInjector.injectZsNoteViewState(instance, zsNoteViewStateProvider.get());
    NoteViewModel_MembersInjector.injectContextMenuState(instance, contextMenuStateProvider.get());
    NoteViewModel_MembersInjector.injectContext(instance, contextProvider.get());
    NoteViewModel_MembersInjector.injectZsToolbarViewModel(instance, zsToolbarViewModelProvider.get());
    NoteViewModel_MembersInjector.injectGridViewViewModel(instance, gridViewViewModelProvider.get());
    NoteViewModel_MembersInjector.injectNetworkConnectionState(instance, networkConnectionStateProvider.get());
    // Runs last so that injectStates is called only after the base field and all seven note fields
    // have been assigned.
    NoteViewModel_MembersInjector.injectInjectStates(instance);
    return instance;
  }

  // Static entry point that only wraps the providers in a new factory; it does not create a view
  // model.
  public static NoteViewModel_Factory create(
      Provider<AndroidViewModel> androidViewModelProvider, Provider<Workbook> workbookProvider,
      Provider<ZSNoteViewState> zsNoteViewStateProvider,
      Provider<ContextMenuState> contextMenuStateProvider, Provider<Context> contextProvider,
      Provider<ZSToolbarViewModel> zsToolbarViewModelProvider,
      Provider<GridViewViewModel> gridViewViewModelProvider,
      Provider<NetworkConnectionState> networkConnectionStateProvider) {
    return new NoteViewModel_Factory(androidViewModelProvider, workbookProvider, zsNoteViewStateProvider, contextMenuStateProvider, contextProvider, zsToolbarViewModelProvider, gridViewViewModelProvider, networkConnectionStateProvider);
  }

  // Plain construction with no injection: the returned object has none of its injected fields set
  // and injectStates has not run.
  public static NoteViewModel newInstance() {
    return new NoteViewModel();
  }
}
