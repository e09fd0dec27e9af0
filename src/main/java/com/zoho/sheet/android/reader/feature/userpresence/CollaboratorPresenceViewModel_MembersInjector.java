/*
 * Sets up a CollaboratorPresenceViewModel by taking one value from each of eighteen javax.inject
 * Providers and then running the view model's own setup methods in a fixed order. injectMembers
 * first passes the AndroidViewModel to the base-class injector. It then assigns sixteen fields
 * through the static inject helpers. Only after all of those does it run initTaskObserver,
 * initEventListener, injectStates, attachListeners and initUserPresenceView. The
 * SelectionViewModel is never stored; it goes straight to attachListeners. The static helpers are
 * public, so callers can perform any single step on its own.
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

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Holds only the providers and keeps no injected values between calls. Each injectMembers call
 * therefore asks every provider again, and one injector can serve any number of view model
 * instances.
 */
@QualifierMetadata
@DaggerGenerated
public final class CollaboratorPresenceViewModel_MembersInjector implements MembersInjector<CollaboratorPresenceViewModel> {
  /**
   * Feeds the base-class step through ZSBaseViewModel_MembersInjector rather than a field declared
   * by this view model.
   */
  private final Provider<AndroidViewModel> androidViewModelProvider;

  private final Provider<Workbook> workbookProvider;

  private final Provider<Context> applicationContextProvider;

  private final Provider<UserPresenceParser> userPresenceParserProvider;

  /**
   * The zuid is supplied as a mutable StringBuffer rather than a String. The provider's object is
   * assigned by reference, with no copy made in this class.
   */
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

  /**
   * Used only as the argument to attachListeners; this class does not keep its value on the view
   * model.
   */
  private final Provider<SelectionViewModel> selectionViewModelProvider;

  /**
   * Stores each provider as given, without null checks. A null provider only shows up as a
   * NullPointerException when injectMembers calls get() on it.
   */
  public CollaboratorPresenceViewModel_MembersInjector(
      Provider<AndroidViewModel> androidViewModelProvider,
      Provider<Workbook> workbookProvider,
      Provider<Context> applicationContextProvider,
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

  /**
   * Static factory that only calls the constructor, passing the same eighteen providers in the
   * same order. Callers can use either route with the same result.
   */
  public static MembersInjector<CollaboratorPresenceViewModel> create(
      Provider<AndroidViewModel> androidViewModelProvider,
      Provider<Workbook> workbookProvider,
      Provider<Context> applicationContextProvider,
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
    return new CollaboratorPresenceViewModel_MembersInjector(androidViewModelProvider, workbookProvider, applicationContextProvider, userPresenceParserProvider, zuidProvider, fetchPhotoUsingZUIDTaskProvider, getWMSUsersTaskProvider, sendPresenceTaskProvider, dragAndDropModeProvider, gridLayoutCallBackViewModelProvider, collaboratorPresenceStateProvider, toolbarViewModelProvider, gridViewStateProvider, gridViewViewModelProvider, zsPropertiesViewStateProvider, rangeSelectorModeProvider, sidebarStateProvider, selectionViewModelProvider);
  }

  /**
   * Calls each provider's get() once per invocation, so any sharing of one object between
   * instances comes from that provider's binding, not from this class. A null instance fails with
   * a NullPointerException no later than the workbook assignment.
   */
  @Override
  public void injectMembers(CollaboratorPresenceViewModel instance) {
    // The base-class value is set first, ahead of every field declared by
    // CollaboratorPresenceViewModel.
    ZSBaseViewModel_MembersInjector.injectInitAndroidViewModel(instance, androidViewModelProvider.get());
    // These field helpers only assign, without calling any view-model method. Nothing on the
    // instance runs until every field through sidebarState has been set.
    injectWorkbook(instance, workbookProvider.get());
    injectApplicationContext(instance, applicationContextProvider.get());
    injectUserPresenceParser(instance, userPresenceParserProvider.get());
    injectZuid(instance, zuidProvider.get());
    injectFetchPhotoUsingZUIDTask(instance, fetchPhotoUsingZUIDTaskProvider.get());
    injectGetWMSUsersTask(instance, getWMSUsersTaskProvider.get());
    injectSendPresenceTask(instance, sendPresenceTaskProvider.get());
    injectDragAndDropMode(instance, dragAndDropModeProvider.get());
    injectGridLayoutCallBackViewModel(instance, gridLayoutCallBackViewModelProvider.get());
    injectCollaboratorPresenceState(instance, collaboratorPresenceStateProvider.get());
    injectToolbarViewModel(instance, toolbarViewModelProvider.get());
    injectGridViewState(instance, gridViewStateProvider.get());
    injectGridViewViewModel(instance, gridViewViewModelProvider.get());
    injectZsPropertiesViewState(instance, zsPropertiesViewStateProvider.get());
    injectRangeSelectorMode(instance, rangeSelectorModeProvider.get());
    injectSidebarState(instance, sidebarStateProvider.get());
    // Setup calls start here, after every field above is assigned. Moving one of them above an
    // assignment would run it while that field is still unset. The five calls always run in this
    // sequence: task observer, event listener, states, listeners, presence view.
    injectInitTaskObserver(instance);
    injectInitEventListener(instance);
    // injectStates is a method on the view model, called like the other setup steps. It is not one
    // of this class's field helpers.
    injectInjectStates(instance);
    // The SelectionViewModel is fetched only at this point, after three setup calls have already
    // run. It is handed directly to attachListeners.
    injectAttachListeners(instance, selectionViewModelProvider.get());
    // initUserPresenceView runs last, once listeners have been attached and every field is in
    // place.
    injectInitUserPresenceView(instance);
  }

  /**
   * Writes the field directly, so the field must be visible to this class and cannot be private.
   * The annotation records the field's fully qualified name.
   */
  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.userpresence.CollaboratorPresenceViewModel.applicationContext")
  public static void injectApplicationContext(CollaboratorPresenceViewModel instance,
      Context applicationContext) {
    instance.applicationContext = applicationContext;
  }

  /**
   * Unlike the field helpers, this one calls a method and has no InjectedFieldSignature, because
   * nothing is stored. Calling it directly does not repeat the earlier setup steps.
   */
  public static void injectAttachListeners(CollaboratorPresenceViewModel instance,
      SelectionViewModel selectionViewModel) {
    instance.attachListeners(selectionViewModel);
  }

  /**
   * Assigns the presence state object that the provider returned. The same reference is kept, so
   * any other holder of that object shares its state with the view model.
   */
  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.userpresence.CollaboratorPresenceViewModel.collaboratorPresenceState")
  public static void injectCollaboratorPresenceState(CollaboratorPresenceViewModel instance,
      CollaboratorPresenceState collaboratorPresenceState) {
    instance.collaboratorPresenceState = collaboratorPresenceState;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.userpresence.CollaboratorPresenceViewModel.dragAndDropMode")
  public static void injectDragAndDropMode(CollaboratorPresenceViewModel instance,
      DragAndDropMode dragAndDropMode) {
    instance.dragAndDropMode = dragAndDropMode;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.userpresence.CollaboratorPresenceViewModel.fetchPhotoUsingZUIDTask")
  public static void injectFetchPhotoUsingZUIDTask(CollaboratorPresenceViewModel instance,
      FetchPhotoUsingZUIDTask fetchPhotoUsingZUIDTask) {
    instance.fetchPhotoUsingZUIDTask = fetchPhotoUsingZUIDTask;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.userpresence.CollaboratorPresenceViewModel.getWMSUsersTask")
  public static void injectGetWMSUsersTask(CollaboratorPresenceViewModel instance,
      GetWMSUsersTask getWMSUsersTask) {
    instance.getWMSUsersTask = getWMSUsersTask;
  }

  /**
   * Note the capital B in gridLayoutCallBackViewModel. The field name in the annotation and in the
   * assignment must match the view model's field exactly.
   */
  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.userpresence.CollaboratorPresenceViewModel.gridLayoutCallBackViewModel")
  public static void injectGridLayoutCallBackViewModel(CollaboratorPresenceViewModel instance,
      GridLayoutCallbackViewModel gridLayoutCallBackViewModel) {
    instance.gridLayoutCallBackViewModel = gridLayoutCallBackViewModel;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.userpresence.CollaboratorPresenceViewModel.gridViewState")
  public static void injectGridViewState(CollaboratorPresenceViewModel instance,
      GridViewState gridViewState) {
    instance.gridViewState = gridViewState;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.userpresence.CollaboratorPresenceViewModel.gridViewViewModel")
  public static void injectGridViewViewModel(CollaboratorPresenceViewModel instance,
      GridViewViewModel gridViewViewModel) {
    instance.gridViewViewModel = gridViewViewModel;
  }

  /**
   * Method-call helpers such as this take only the instance, because the setup method they call
   * has no injected parameters.
   */
  public static void injectInitEventListener(CollaboratorPresenceViewModel instance) {
    instance.initEventListener();
  }

  /**
   * Runs first among the setup calls in injectMembers. Calling it directly outside that sequence
   * skips the ordering guarantee.
   */
  public static void injectInitTaskObserver(CollaboratorPresenceViewModel instance) {
    instance.initTaskObserver();
  }

  /**
   * Final step of injectMembers. Calling it alone does not run the earlier setup calls.
   */
  public static void injectInitUserPresenceView(CollaboratorPresenceViewModel instance) {
    instance.initUserPresenceView();
  }

  /**
   * Delegates to the view model's own injectStates; this helper adds nothing before or after the
   * call.
   */
  public static void injectInjectStates(CollaboratorPresenceViewModel instance) {
    instance.injectStates();
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.userpresence.CollaboratorPresenceViewModel.rangeSelectorMode")
  public static void injectRangeSelectorMode(CollaboratorPresenceViewModel instance,
      RangeSelectorMode rangeSelectorMode) {
    instance.rangeSelectorMode = rangeSelectorMode;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.userpresence.CollaboratorPresenceViewModel.sendPresenceTask")
  public static void injectSendPresenceTask(CollaboratorPresenceViewModel instance,
      SendPresenceTask sendPresenceTask) {
    instance.sendPresenceTask = sendPresenceTask;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.userpresence.CollaboratorPresenceViewModel.sidebarState")
  public static void injectSidebarState(CollaboratorPresenceViewModel instance,
      ZSSideBarContainerState sidebarState) {
    // Assigns the side-bar container state as provided, by reference.
    instance.sidebarState = sidebarState;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.userpresence.CollaboratorPresenceViewModel.toolbarViewModel")
  public static void injectToolbarViewModel(CollaboratorPresenceViewModel instance,
      ZSToolbarViewModel toolbarViewModel) {
    instance.toolbarViewModel = toolbarViewModel;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.userpresence.CollaboratorPresenceViewModel.userPresenceParser")
  public static void injectUserPresenceParser(CollaboratorPresenceViewModel instance,
      UserPresenceParser userPresenceParser) {
    instance.userPresenceParser = userPresenceParser;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.userpresence.CollaboratorPresenceViewModel.workbook")
  public static void injectWorkbook(CollaboratorPresenceViewModel instance, Workbook workbook) {
    instance.workbook = workbook;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.userpresence.CollaboratorPresenceViewModel.zsPropertiesViewState")
  public static void injectZsPropertiesViewState(CollaboratorPresenceViewModel instance,
      ZSPropertiesViewState zsPropertiesViewState) {
    instance.zsPropertiesViewState = zsPropertiesViewState;
  }

  /**
   * The StringBuffer the provider returned becomes the view model's zuid. Because both sides hold
   * the same object, changes made through either reference are seen by both.
   */
  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.userpresence.CollaboratorPresenceViewModel.zuid")
  public static void injectZuid(CollaboratorPresenceViewModel instance, StringBuffer zuid) {
    instance.zuid = zuid;
  }
}
