/*
 * Builds CollaboratorPresenceViewModel objects for Dagger. The constructor, or the static create,
 * stores eighteen providers. Each get call creates the view model with its no-argument
 * constructor, fills its members from those providers, and then runs its setup methods. No
 * provider is read until get runs, and every call to get reads each provider again. Order matters
 * inside get: the base-class member comes first, then the view model's own fields, then the setup
 * steps that take only the instance. Because the setup steps come last, each one finds every field
 * already set.
 */
package com.zoho.sheet.android.reader.feature.userpresence;

import android.content.Context;

import androidx.lifecycle.AndroidViewModel;

import com.zoho.sheet.android.base.ZSBaseViewModel_MembersInjector;
import com.zoho.sheet.android.data.workbook.Workbook;
import com.zoho.sheet.android.network.UserPresenceParser;
import com.zoho.sheet.android.reader.feature.compose.ZSSideBarContainerState;
import com.zoho.sheet.android.reader.feature.grid.GridLayoutCallbackViewModel;
import com.zoho.sheet.android.reader.feature.grid.GridViewState;
import com.zoho.sheet.android.reader.feature.grid.GridViewViewModel;
import com.zoho.sheet.android.reader.feature.properties.ZSPropertiesViewState;
import com.zoho.sheet.android.reader.feature.selection.SelectionViewModel;
import com.zoho.sheet.android.reader.feature.stateidentifier.DragAndDropMode;
import com.zoho.sheet.android.reader.feature.stateidentifier.RangeSelectorMode;
import com.zoho.sheet.android.reader.feature.toolbar.ZSToolbarViewModel;
import com.zoho.sheet.android.reader.task.FetchPhotoUsingZUIDTask;
import com.zoho.sheet.android.reader.task.userpresence.GetWMSUsersTask;
import com.zoho.sheet.android.reader.task.userpresence.SendPresenceTask;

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
public final class CollaboratorPresenceViewModel_Factory implements Factory<CollaboratorPresenceViewModel> {
  // Feeds the base-class injector in get. Like every provider field here, it is set once in the
  // constructor and read only inside get.
  private final Provider<AndroidViewModel> androidViewModelProvider;

  private final Provider<Workbook> workbookProvider;

  private final Provider<Context> applicationContextProvider;

  private final Provider<UserPresenceParser> userPresenceParserProvider;

  // The zuid value is typed as a StringBuffer rather than a String, so injectZuid receives a
  // mutable buffer.
  private final Provider<StringBuffer> zuidProvider;

  private final Provider<FetchPhotoUsingZUIDTask> fetchPhotoUsingZUIDTaskProvider;

  private final Provider<GetWMSUsersTask> getWMSUsersTaskProvider;

  private final Provider<SendPresenceTask> sendPresenceTaskProvider;

  private final Provider<DragAndDropMode> dragAndDropModeProvider;

  private final Provider<GridLayoutCallbackViewModel> gridLayoutCallBackViewModelProvider;

  private final Provider<CollaboratorPresenceState> collaboratorPresenceStateProvider;

  private final Provider<ZSToolbarViewModel> toolbarViewModelProvider;

  private final Provider<GridViewState> gridViewStateProvider;

  private final Provider<GridViewViewModel> gridViewViewModelProvider;

  private final Provider<ZSPropertiesViewState> zsPropertiesViewStateProvider;

  private final Provider<RangeSelectorMode> rangeSelectorModeProvider;

  private final Provider<ZSSideBarContainerState> sidebarStateProvider;

  // Read in get only as the argument to injectAttachListeners, after the argument-free setup steps
  // have run.
  private final Provider<SelectionViewModel> selectionViewModelProvider;

  // Stores the providers without calling any of them, so building the factory creates no
  // dependencies. The parameter order matches create and must stay in step with it.
  public CollaboratorPresenceViewModel_Factory(
      Provider<AndroidViewModel> androidViewModelProvider,
      Provider<Workbook> workbookProvider, Provider<Context> applicationContextProvider,
      Provider<UserPresenceParser> userPresenceParserProvider,
      Provider<StringBuffer> zuidProvider,
      Provider<FetchPhotoUsingZUIDTask> fetchPhotoUsingZUIDTaskProvider,
      Provider<GetWMSUsersTask> getWMSUsersTaskProvider,
      Provider<SendPresenceTask> sendPresenceTaskProvider,
      Provider<DragAndDropMode> dragAndDropModeProvider,
      Provider<GridLayoutCallbackViewModel> gridLayoutCallBackViewModelProvider,
      Provider<CollaboratorPresenceState> collaboratorPresenceStateProvider,
      Provider<ZSToolbarViewModel> toolbarViewModelProvider,
      Provider<GridViewState> gridViewStateProvider,
      Provider<GridViewViewModel> gridViewViewModelProvider,
      Provider<ZSPropertiesViewState> zsPropertiesViewStateProvider,
      Provider<RangeSelectorMode> rangeSelectorModeProvider,
      Provider<ZSSideBarContainerState> sidebarStateProvider,
      Provider<SelectionViewModel> selectionViewModelProvider) {
    this.androidViewModelProvider = androidViewModelProvider;
    this.workbookProvider = workbookProvider;
    this.applicationContextProvider = applicationContextProvider;
    this.userPresenceParserProvider = userPresenceParserProvider;
    this.zuidProvider = zuidProvider;
    this.fetchPhotoUsingZUIDTaskProvider = fetchPhotoUsingZUIDTaskProvider;
    this.getWMSUsersTaskProvider = getWMSUsersTaskProvider;
    this.sendPresenceTaskProvider = sendPresenceTaskProvider;
    this.dragAndDropModeProvider = dragAndDropModeProvider;
    this.gridLayoutCallBackViewModelProvider = gridLayoutCallBackViewModelProvider;
    this.collaboratorPresenceStateProvider = collaboratorPresenceStateProvider;
    this.toolbarViewModelProvider = toolbarViewModelProvider;
    this.gridViewStateProvider = gridViewStateProvider;
    this.gridViewViewModelProvider = gridViewViewModelProvider;
    this.zsPropertiesViewStateProvider = zsPropertiesViewStateProvider;
    this.rangeSelectorModeProvider = rangeSelectorModeProvider;
    this.sidebarStateProvider = sidebarStateProvider;
    this.selectionViewModelProvider = selectionViewModelProvider;
  }

  // Every call returns a new view model. Each provider's get is called once per call, so whether a
  // dependency is new or shared depends on how that provider is bound.
  @Override
  public CollaboratorPresenceViewModel get() {
    // The plain constructor runs before any injection. If a provider or a setup step throws, the
    // exception leaves get and the partly built object is never returned.
    CollaboratorPresenceViewModel instance = newInstance();
    // The base-class member is set ahead of the view model's own members, so the setup steps below
    // can rely on it.
    ZSBaseViewModel_MembersInjector.injectInitAndroidViewModel(instance, androidViewModelProvider.get());
    // From here through injectSidebarState, each call sets one member from one provider. All of
    // them must finish before injectInitTaskObserver.
    CollaboratorPresenceViewModel_MembersInjector.injectWorkbook(instance, workbookProvider.get());
    CollaboratorPresenceViewModel_MembersInjector.injectApplicationContext(instance, applicationContextProvider.get());
    CollaboratorPresenceViewModel_MembersInjector.injectUserPresenceParser(instance, userPresenceParserProvider.get());
    CollaboratorPresenceViewModel_MembersInjector.injectZuid(instance, zuidProvider.get());
    CollaboratorPresenceViewModel_MembersInjector.injectFetchPhotoUsingZUIDTask(instance, fetchPhotoUsingZUIDTaskProvider.get());
    CollaboratorPresenceViewModel_MembersInjector.injectGetWMSUsersTask(instance, getWMSUsersTaskProvider.get());
    CollaboratorPresenceViewModel_MembersInjector.injectSendPresenceTask(instance, sendPresenceTaskProvider.get());
    CollaboratorPresenceViewModel_MembersInjector.injectDragAndDropMode(instance, dragAndDropModeProvider.get());
    CollaboratorPresenceViewModel_MembersInjector.injectGridLayoutCallBackViewModel(instance, gridLayoutCallBackViewModelProvider.get());
    CollaboratorPresenceViewModel_MembersInjector.injectCollaboratorPresenceState(instance, collaboratorPresenceStateProvider.get());
    CollaboratorPresenceViewModel_MembersInjector.injectToolbarViewModel(instance, toolbarViewModelProvider.get());
    CollaboratorPresenceViewModel_MembersInjector.injectGridViewState(instance, gridViewStateProvider.get());
    CollaboratorPresenceViewModel_MembersInjector.injectGridViewViewModel(instance, gridViewViewModelProvider.get());
    CollaboratorPresenceViewModel_MembersInjector.injectZsPropertiesViewState(instance, zsPropertiesViewStateProvider.get());
    CollaboratorPresenceViewModel_MembersInjector.injectRangeSelectorMode(instance, rangeSelectorModeProvider.get());
    CollaboratorPresenceViewModel_MembersInjector.injectSidebarState(instance, sidebarStateProvider.get());
    // These setup steps take only the instance, so they work from the members set above. They run
    // in a fixed order: task observer, event listener, states, listeners, and finally the user
    // presence view.
    CollaboratorPresenceViewModel_MembersInjector.injectInitTaskObserver(instance);
    CollaboratorPresenceViewModel_MembersInjector.injectInitEventListener(instance);
    CollaboratorPresenceViewModel_MembersInjector.injectInjectStates(instance);
    // The selection view model is requested here, late in get, after every field is in place and
    // the earlier setup steps have run.
    CollaboratorPresenceViewModel_MembersInjector.injectAttachListeners(instance, selectionViewModelProvider.get());
    // This is the last step, after the listeners are attached; the instance is returned once it
    // completes.
    CollaboratorPresenceViewModel_MembersInjector.injectInitUserPresenceView(instance);
    return instance;
  }

  // A static twin of the constructor that takes the same eighteen providers in the same order and
  // does nothing else.
  public static CollaboratorPresenceViewModel_Factory create(
      Provider<AndroidViewModel> androidViewModelProvider,
      Provider<Workbook> workbookProvider, Provider<Context> applicationContextProvider,
      Provider<UserPresenceParser> userPresenceParserProvider,
      Provider<StringBuffer> zuidProvider,
      Provider<FetchPhotoUsingZUIDTask> fetchPhotoUsingZUIDTaskProvider,
      Provider<GetWMSUsersTask> getWMSUsersTaskProvider,
      Provider<SendPresenceTask> sendPresenceTaskProvider,
      Provider<DragAndDropMode> dragAndDropModeProvider,
      Provider<GridLayoutCallbackViewModel> gridLayoutCallBackViewModelProvider,
      Provider<CollaboratorPresenceState> collaboratorPresenceStateProvider,
      Provider<ZSToolbarViewModel> toolbarViewModelProvider,
      Provider<GridViewState> gridViewStateProvider,
      Provider<GridViewViewModel> gridViewViewModelProvider,
      Provider<ZSPropertiesViewState> zsPropertiesViewStateProvider,
      Provider<RangeSelectorMode> rangeSelectorModeProvider,
      Provider<ZSSideBarContainerState> sidebarStateProvider,
      Provider<SelectionViewModel> selectionViewModelProvider) {
    return new CollaboratorPresenceViewModel_Factory(androidViewModelProvider, workbookProvider, applicationContextProvider, userPresenceParserProvider, zuidProvider, fetchPhotoUsingZUIDTaskProvider, getWMSUsersTaskProvider, sendPresenceTaskProvider, dragAndDropModeProvider, gridLayoutCallBackViewModelProvider, collaboratorPresenceStateProvider, toolbarViewModelProvider, gridViewStateProvider, gridViewViewModelProvider, zsPropertiesViewStateProvider, rangeSelectorModeProvider, sidebarStateProvider, selectionViewModelProvider);
  }

  // Runs only the no-argument constructor. An object obtained this way has none of the members or
  // setup that get adds; get uses this method as its first step.
  public static CollaboratorPresenceViewModel newInstance() {
    return new CollaboratorPresenceViewModel();
  }
}
