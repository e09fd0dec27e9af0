/*
 * Builds a ZSGotoViewModel from fourteen held providers. get() constructs a bare object, assigns
 * the base-class view model and eight fields through ZSGotoViewModel_MembersInjector, then runs
 * four setup steps: injectInitTaskId with the task id, injectInjectStates with no argument,
 * injectInjectObservers with the grid layout callback view model, and injectInitListener with the
 * search, collaborator presence and edit-mode states. The last four providers are read only inside
 * those setup calls.
 */
package com.zoho.sheet.android.reader.feature.gotorange;

import android.content.Context;

import androidx.lifecycle.AndroidViewModel;

import com.zoho.sheet.android.base.ZSBaseViewModel_MembersInjector;
import com.zoho.sheet.android.data.workbook.Workbook;
import com.zoho.sheet.android.reader.feature.contextmenu.ContextMenuState;
import com.zoho.sheet.android.reader.feature.grid.EditModeViewState;
import com.zoho.sheet.android.reader.feature.grid.GridLayoutCallbackViewModel;
import com.zoho.sheet.android.reader.feature.grid.GridViewState;
import com.zoho.sheet.android.reader.feature.grid.GridViewViewModel;
import com.zoho.sheet.android.reader.feature.search.SearchViewState;
import com.zoho.sheet.android.reader.feature.stateidentifier.CommandSheetMode;
import com.zoho.sheet.android.reader.feature.toolbar.ZSToolbarViewModel;
import com.zoho.sheet.android.reader.feature.userpresence.CollaboratorPresenceState;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ZSGotoViewModel_Factory implements Factory<ZSGotoViewModel> {
  /**
   * Each provider is resolved once per get() call; whether two ZSGotoViewModel objects share a
   * dependency depends on the provider, not on this class.
   */
  private final Provider<AndroidViewModel> androidViewModelProvider;

  private final Provider<Workbook> workbookProvider;

  private final Provider<ZSGotoViewState> gotoViewStateProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ContextMenuState> contextMenuStateProvider;

  private final Provider<GridViewViewModel> gridViewViewModelProvider;

  private final Provider<GridViewState> gridViewStateProvider;

  private final Provider<CommandSheetMode> commandSheetModeProvider;

  private final Provider<ZSToolbarViewModel> zsToolbarViewModelProvider;

  /**
   * The task id arrives through an Integer provider and is read only by injectInitTaskId in get().
   */
  private final Provider<Integer> taskIdProvider;

  private final Provider<GridLayoutCallbackViewModel> gridLayoutCallBackViewModelProvider;

  private final Provider<SearchViewState> searchViewStateProvider;

  private final Provider<CollaboratorPresenceState> collaboratorPresenceStateProvider;

  private final Provider<EditModeViewState> editModeViewStateProvider;

  /**
   * Stores the providers without calling any of them.
   */
  public ZSGotoViewModel_Factory(Provider<AndroidViewModel> androidViewModelProvider,
      Provider<Workbook> workbookProvider, Provider<ZSGotoViewState> gotoViewStateProvider,
      Provider<Context> contextProvider, Provider<ContextMenuState> contextMenuStateProvider,
      Provider<GridViewViewModel> gridViewViewModelProvider,
      Provider<GridViewState> gridViewStateProvider,
      Provider<CommandSheetMode> commandSheetModeProvider,
      Provider<ZSToolbarViewModel> zsToolbarViewModelProvider, Provider<Integer> taskIdProvider,
      Provider<GridLayoutCallbackViewModel> gridLayoutCallBackViewModelProvider,
      Provider<SearchViewState> searchViewStateProvider,
      Provider<CollaboratorPresenceState> collaboratorPresenceStateProvider,
      Provider<EditModeViewState> editModeViewStateProvider) {
    this.androidViewModelProvider = androidViewModelProvider;
    this.workbookProvider = workbookProvider;
    this.gotoViewStateProvider = gotoViewStateProvider;
    this.contextProvider = contextProvider;
    this.contextMenuStateProvider = contextMenuStateProvider;
    this.gridViewViewModelProvider = gridViewViewModelProvider;
    this.gridViewStateProvider = gridViewStateProvider;
    this.commandSheetModeProvider = commandSheetModeProvider;
    this.zsToolbarViewModelProvider = zsToolbarViewModelProvider;
    this.taskIdProvider = taskIdProvider;
    this.gridLayoutCallBackViewModelProvider = gridLayoutCallBackViewModelProvider;
    this.searchViewStateProvider = searchViewStateProvider;
    this.collaboratorPresenceStateProvider = collaboratorPresenceStateProvider;
    this.editModeViewStateProvider = editModeViewStateProvider;
  }

  /**
   * Each call builds a new view model and pulls a value from every provider.
   */
  @Override
  public ZSGotoViewModel get() {
    // Bare object from the no-argument constructor; nothing is set yet.
    ZSGotoViewModel instance = newInstance();
    // The base-class view model is injected before any ZSGotoViewModel field.
    ZSBaseViewModel_MembersInjector.injectInitAndroidViewModel(instance, androidViewModelProvider.get());
    ZSGotoViewModel_MembersInjector.injectWorkbook(instance, workbookProvider.get());
    ZSGotoViewModel_MembersInjector.injectGotoViewState(instance, gotoViewStateProvider.get());
    ZSGotoViewModel_MembersInjector.injectContext(instance, contextProvider.get());
    ZSGotoViewModel_MembersInjector.injectContextMenuState(instance, contextMenuStateProvider.get());
    ZSGotoViewModel_MembersInjector.injectGridViewViewModel(instance, gridViewViewModelProvider.get());
    ZSGotoViewModel_MembersInjector.injectGridViewState(instance, gridViewStateProvider.get());
    ZSGotoViewModel_MembersInjector.injectCommandSheetMode(instance, commandSheetModeProvider.get());
    ZSGotoViewModel_MembersInjector.injectZsToolbarViewModel(instance, zsToolbarViewModelProvider.get());
    // Setup steps start here, after all eight fields are assigned, so none of them runs while
    // workbook, context, grid or toolbar fields are still unset.
    ZSGotoViewModel_MembersInjector.injectInitTaskId(instance, taskIdProvider.get());
    // Receives only the instance itself, and runs after the task id step and before
    // injectInjectObservers.
    ZSGotoViewModel_MembersInjector.injectInjectStates(instance);
    // The grid layout callback view model is passed straight to this step instead of being
    // assigned by a separate inject call.
    ZSGotoViewModel_MembersInjector.injectInjectObservers(instance, gridLayoutCallBackViewModelProvider.get());
    // These three providers are resolved last, only when this final setup step runs.
    ZSGotoViewModel_MembersInjector.injectInitListener(instance, searchViewStateProvider.get(), collaboratorPresenceStateProvider.get(), editModeViewStateProvider.get());
    return instance;
  }

  /**
   * Argument order matches the constructor; each parameter has its own Provider type, so arguments
   * cannot be silently swapped.
   */
  public static ZSGotoViewModel_Factory create(
      Provider<AndroidViewModel> androidViewModelProvider, Provider<Workbook> workbookProvider,
      Provider<ZSGotoViewState> gotoViewStateProvider, Provider<Context> contextProvider,
      Provider<ContextMenuState> contextMenuStateProvider,
      Provider<GridViewViewModel> gridViewViewModelProvider,
      Provider<GridViewState> gridViewStateProvider,
      Provider<CommandSheetMode> commandSheetModeProvider,
      Provider<ZSToolbarViewModel> zsToolbarViewModelProvider, Provider<Integer> taskIdProvider,
      Provider<GridLayoutCallbackViewModel> gridLayoutCallBackViewModelProvider,
      Provider<SearchViewState> searchViewStateProvider,
      Provider<CollaboratorPresenceState> collaboratorPresenceStateProvider,
      Provider<EditModeViewState> editModeViewStateProvider) {
    return new ZSGotoViewModel_Factory(androidViewModelProvider, workbookProvider, gotoViewStateProvider, contextProvider, contextMenuStateProvider, gridViewViewModelProvider, gridViewStateProvider, commandSheetModeProvider, zsToolbarViewModelProvider, taskIdProvider, gridLayoutCallBackViewModelProvider, searchViewStateProvider, collaboratorPresenceStateProvider, editModeViewStateProvider);
  }

  /**
   * Returns a ZSGotoViewModel with no fields set and none of the setup steps run.
   */
  public static ZSGotoViewModel newInstance() {
    return new ZSGotoViewModel();
  }
}
