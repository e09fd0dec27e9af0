/*
 * Fills the injectable fields of an existing NoteViewModel from eight providers. injectMembers
 * runs the whole sequence. It sets the base-class AndroidViewModel through
 * ZSBaseViewModel_MembersInjector, assigns the seven note fields through the static setters below,
 * and then calls injectStates on the instance. NoteViewModel_Factory.get also calls these static
 * setters one by one in the same order, so they are the shared write path for both. Each setter
 * writes the field directly, which requires the fields to be visible from this package.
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

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NoteViewModel_MembersInjector implements MembersInjector<NoteViewModel> {
  // As in the factory, providers are kept unresolved, and each injectMembers call asks every one
  // of them for a value.
  private final Provider<AndroidViewModel> androidViewModelProvider;

  private final Provider<Workbook> workbookProvider;

  private final Provider<ZSNoteViewState> zsNoteViewStateProvider;

  private final Provider<ContextMenuState> contextMenuStateProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ZSToolbarViewModel> zsToolbarViewModelProvider;

  private final Provider<GridViewViewModel> gridViewViewModelProvider;

  private final Provider<NetworkConnectionState> networkConnectionStateProvider;

  // Keeps the providers as given; nothing is checked or fetched here.
  public NoteViewModel_MembersInjector(Provider<AndroidViewModel> androidViewModelProvider,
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

  // Returns the concrete injector typed as the MembersInjector interface, so callers see only
  // injectMembers.
  public static MembersInjector<NoteViewModel> create(
      Provider<AndroidViewModel> androidViewModelProvider, Provider<Workbook> workbookProvider,
      Provider<ZSNoteViewState> zsNoteViewStateProvider,
      Provider<ContextMenuState> contextMenuStateProvider, Provider<Context> contextProvider,
      Provider<ZSToolbarViewModel> zsToolbarViewModelProvider,
      Provider<GridViewViewModel> gridViewViewModelProvider,
      Provider<NetworkConnectionState> networkConnectionStateProvider) {
    return new NoteViewModel_MembersInjector(androidViewModelProvider, workbookProvider, zsNoteViewStateProvider, contextMenuStateProvider, contextProvider, zsToolbarViewModelProvider, gridViewViewModelProvider, networkConnectionStateProvider);
  }

  // Works on an object that was already constructed elsewhere; any value held in these fields
  // before the call is overwritten.
  @Override
  @SuppressWarnings("unchecked")
  public void injectMembers(NoteViewModel instance) {
    // The base-class field is set first, so the AndroidViewModel is in place before any note field
    // is assigned.
    ZSBaseViewModel_MembersInjector.injectInitAndroidViewModel(instance, androidViewModelProvider.get());
    injectWorkbook(instance, workbookProvider.get());
    injectZsNoteViewState(instance, zsNoteViewStateProvider.get());
    injectContextMenuState(instance, contextMenuStateProvider.get());
    injectContext(instance, contextProvider.get());
    injectZsToolbarViewModel(instance, zsToolbarViewModelProvider.get());
    injectGridViewViewModel(instance, gridViewViewModelProvider.get());
    injectNetworkConnectionState(instance, networkConnectionStateProvider.get());
    // Kept after the field assignments so that injectStates runs only once all of them hold their
    // provided values.
    injectInjectStates(instance);
  }

  // The annotation records the fully qualified field this setter writes; the value is stored as
  // given, null included, with no checks.
  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.note.NoteViewModel.workbook")
  public static void injectWorkbook(NoteViewModel instance, Workbook workbook) {
    instance.workbook = workbook;
  }

  // Same pattern: a direct assignment to zsNoteViewState, used by both injectMembers and
  // NoteViewModel_Factory.get.
  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.note.NoteViewModel.zsNoteViewState")
  public static void injectZsNoteViewState(NoteViewModel instance,
      ZSNoteViewState zsNoteViewState) {
    instance.zsNoteViewState = zsNoteViewState;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.note.NoteViewModel.contextMenuState")
  public static void injectContextMenuState(NoteViewModel instance,
      ContextMenuState contextMenuState) {
    instance.contextMenuState = contextMenuState;
  }

  // Stores whatever Context the provider supplies, as it is.
  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.note.NoteViewModel.context")
  public static void injectContext(NoteViewModel instance, Context context) {
    instance.context = context;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.note.NoteViewModel.zsToolbarViewModel")
  public static void injectZsToolbarViewModel(NoteViewModel instance,
      ZSToolbarViewModel zsToolbarViewModel) {
    instance.zsToolbarViewModel = zsToolbarViewModel;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.note.NoteViewModel.gridViewViewModel")
  public static void injectGridViewViewModel(NoteViewModel instance,
      GridViewViewModel gridViewViewModel) {
    instance.gridViewViewModel = gridViewViewModel;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.note.NoteViewModel.networkConnectionState")
  public static void injectNetworkConnectionState(NoteViewModel instance,
      NetworkConnectionState networkConnectionState) {
    instance.networkConnectionState = networkConnectionState;
  }

  // Takes no provided value and has no field annotation, because it calls a method instead of
  // writing a field; injectMembers and NoteViewModel_Factory.get both run it after every setter.
  public static void injectInjectStates(NoteViewModel instance) {
    instance.injectStates();
  }
}
