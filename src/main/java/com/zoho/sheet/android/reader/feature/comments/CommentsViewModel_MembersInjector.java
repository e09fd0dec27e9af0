/*
 * Injects dependencies into an already constructed CommentsViewModel. The constructor keeps
 * eighteen javax.inject Providers, and injectMembers resolves each one and hands the value to a
 * static helper that writes it straight into a field of the instance. After the base-class value
 * and sixteen field writes, it calls four no-argument setup methods and then
 * updateViewOnStackStateChange with a value from a second sidebar provider.
 * CommentsViewModel_Factory calls these same public static helpers in the same order when it
 * builds a new instance, so both paths produce the same wiring.
 */
package com.zoho.sheet.android.reader.feature.comments;

import android.content.Context;

import androidx.lifecycle.AndroidViewModel;

import com.zoho.sheet.android.base.ZSBaseViewModel_MembersInjector;
import com.zoho.sheet.android.data.workbook.Workbook;
import com.zoho.sheet.android.reader.feature.comments.usecase.CommentViewCountTextUpdateUseCase;
import com.zoho.sheet.android.reader.feature.comments.usecase.CommentViewTypeValidationUseCase;
import com.zoho.sheet.android.reader.feature.compose.ZSSideBarContainerState;
import com.zoho.sheet.android.reader.feature.grid.GridViewState;
import com.zoho.sheet.android.reader.feature.grid.GridViewViewModel;
import com.zoho.sheet.android.reader.feature.ole.ZSOlePresenterViewModel;
import com.zoho.sheet.android.reader.feature.sheetlist.ZSSheetListViewModel;
import com.zoho.sheet.android.reader.feature.sheetlist.ZSSheetListViewState;
import com.zoho.sheet.android.reader.feature.toolbar.ZSAppbarMenuOptionsViewState;
import com.zoho.sheet.android.reader.feature.toolbar.ZSToolbarViewModel;
import com.zoho.sheet.android.reader.feature.toolbar.ZSToolbarViewState;
import com.zoho.sheet.android.reader.task.FetchPhotoUsingZUIDTask;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Named;
import javax.inject.Provider;

/**
 * Carries no state other than its providers, so one injector can be applied to any number of
 * CommentsViewModel instances. Each call fetches fresh values from the providers.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CommentsViewModel_MembersInjector implements MembersInjector<CommentsViewModel> {
  private final Provider<AndroidViewModel> androidViewModelProvider;

  private final Provider<Workbook> workbookProvider;

  private final Provider<Context> contextProvider;

  // Supplies the StringBuffer bound under the "ZUID" name, as the @Named qualifier on injectZuid
  // requires.
  private final Provider<StringBuffer> zuidProvider;

  private final Provider<ZSSheetListViewState> sheetListViewStateProvider;

  private final Provider<ZSSheetListViewModel> sheetListViewModelProvider;

  private final Provider<GridViewState> gridViewStateProvider;

  private final Provider<ZSToolbarViewState> zsToolbarViewStateProvider;

  private final Provider<CommentsViewState> commentsViewStateProvider;

  private final Provider<CommentViewCountTextUpdateUseCase> likeViewvalidationUseCaseProvider;

  private final Provider<CommentViewTypeValidationUseCase> commentViewTypeUseCaseProvider;

  private final Provider<FetchPhotoUsingZUIDTask> fetchPhotoUsingZUIDTaskProvider;

  private final Provider<ZSAppbarMenuOptionsViewState> zsAppbarMenuOptionsViewStateProvider;

  private final Provider<ZSOlePresenterViewModel> olePresenterViewModelProvider;

  private final Provider<GridViewViewModel> gridViewViewModelProvider;

  private final Provider<ZSToolbarViewModel> zsToolbarViewModelProvider;

  private final Provider<ZSSideBarContainerState> sidebarStateProvider;

  // Separate provider for the ZSSideBarContainerState passed to updateViewOnStackStateChange. It
  // is not the provider whose value fills the sidebarState field.
  private final Provider<ZSSideBarContainerState> sidebarStateProvider2;

  // Stores the providers without calling them. Resolution waits until injectMembers, so building
  // the injector never touches a dependency.
  public CommentsViewModel_MembersInjector(Provider<AndroidViewModel> androidViewModelProvider,
      Provider<Workbook> workbookProvider, Provider<Context> contextProvider,
      Provider<StringBuffer> zuidProvider, Provider<ZSSheetListViewState> sheetListViewStateProvider,
      Provider<ZSSheetListViewModel> sheetListViewModelProvider,
      Provider<GridViewState> gridViewStateProvider,
      Provider<ZSToolbarViewState> zsToolbarViewStateProvider,
      Provider<CommentsViewState> commentsViewStateProvider,
      Provider<CommentViewCountTextUpdateUseCase> likeViewvalidationUseCaseProvider,
      Provider<CommentViewTypeValidationUseCase> commentViewTypeUseCaseProvider,
      Provider<FetchPhotoUsingZUIDTask> fetchPhotoUsingZUIDTaskProvider,
      Provider<ZSAppbarMenuOptionsViewState> zsAppbarMenuOptionsViewStateProvider,
      Provider<ZSOlePresenterViewModel> olePresenterViewModelProvider,
      Provider<GridViewViewModel> gridViewViewModelProvider,
      Provider<ZSToolbarViewModel> zsToolbarViewModelProvider,
      Provider<ZSSideBarContainerState> sidebarStateProvider,
      Provider<ZSSideBarContainerState> sidebarStateProvider2) {
    this.androidViewModelProvider = androidViewModelProvider;
    this.workbookProvider = workbookProvider;
    this.contextProvider = contextProvider;
    this.zuidProvider = zuidProvider;
    this.sheetListViewStateProvider = sheetListViewStateProvider;
    this.sheetListViewModelProvider = sheetListViewModelProvider;
    this.gridViewStateProvider = gridViewStateProvider;
    this.zsToolbarViewStateProvider = zsToolbarViewStateProvider;
    this.commentsViewStateProvider = commentsViewStateProvider;
    this.likeViewvalidationUseCaseProvider = likeViewvalidationUseCaseProvider;
    this.commentViewTypeUseCaseProvider = commentViewTypeUseCaseProvider;
    this.fetchPhotoUsingZUIDTaskProvider = fetchPhotoUsingZUIDTaskProvider;
    this.zsAppbarMenuOptionsViewStateProvider = zsAppbarMenuOptionsViewStateProvider;
    this.olePresenterViewModelProvider = olePresenterViewModelProvider;
    this.gridViewViewModelProvider = gridViewViewModelProvider;
    this.zsToolbarViewModelProvider = zsToolbarViewModelProvider;
    this.sidebarStateProvider = sidebarStateProvider;
    this.sidebarStateProvider2 = sidebarStateProvider2;
  }

  // Forwards to the constructor with the argument order unchanged. The two trailing
  // ZSSideBarContainerState providers have the same type, so a swap would compile and would only
  // change which value becomes the field and which goes to the callback.
  public static MembersInjector<CommentsViewModel> create(
      Provider<AndroidViewModel> androidViewModelProvider,
      Provider<Workbook> workbookProvider, Provider<Context> contextProvider,
      Provider<StringBuffer> zuidProvider, Provider<ZSSheetListViewState> sheetListViewStateProvider,
      Provider<ZSSheetListViewModel> sheetListViewModelProvider,
      Provider<GridViewState> gridViewStateProvider,
      Provider<ZSToolbarViewState> zsToolbarViewStateProvider,
      Provider<CommentsViewState> commentsViewStateProvider,
      Provider<CommentViewCountTextUpdateUseCase> likeViewvalidationUseCaseProvider,
      Provider<CommentViewTypeValidationUseCase> commentViewTypeUseCaseProvider,
      Provider<FetchPhotoUsingZUIDTask> fetchPhotoUsingZUIDTaskProvider,
      Provider<ZSAppbarMenuOptionsViewState> zsAppbarMenuOptionsViewStateProvider,
      Provider<ZSOlePresenterViewModel> olePresenterViewModelProvider,
      Provider<GridViewViewModel> gridViewViewModelProvider,
      Provider<ZSToolbarViewModel> zsToolbarViewModelProvider,
      Provider<ZSSideBarContainerState> sidebarStateProvider,
      Provider<ZSSideBarContainerState> sidebarStateProvider2) {
    return new CommentsViewModel_MembersInjector(androidViewModelProvider, workbookProvider, contextProvider, zuidProvider, sheetListViewStateProvider, sheetListViewModelProvider, gridViewStateProvider, zsToolbarViewStateProvider, commentsViewStateProvider, likeViewvalidationUseCaseProvider, commentViewTypeUseCaseProvider, fetchPhotoUsingZUIDTaskProvider, zsAppbarMenuOptionsViewStateProvider, olePresenterViewModelProvider, gridViewViewModelProvider, zsToolbarViewModelProvider, sidebarStateProvider, sidebarStateProvider2);
  }

  // Runs the steps in a fixed order: base-class value, sixteen field writes, four setup methods,
  // then the stack-state callback. If a provider throws, injection stops midway, leaving the
  // earlier fields set and the later ones unset.
  @Override
  public void injectMembers(CommentsViewModel instance) {
    // The base view model's dependency goes first, through the base class's own injector, before
    // any comments-specific field is written.
    ZSBaseViewModel_MembersInjector.injectInitAndroidViewModel(instance, androidViewModelProvider.get());
    injectWorkbook(instance, workbookProvider.get());
    injectContext(instance, contextProvider.get());
    // The StringBuffer is stored by reference, not copied, so later edits to that buffer object
    // are visible through instance.zuid.
    injectZuid(instance, zuidProvider.get());
    injectSheetListViewState(instance, sheetListViewStateProvider.get());
    injectSheetListViewModel(instance, sheetListViewModelProvider.get());
    injectGridViewState(instance, gridViewStateProvider.get());
    injectZsToolbarViewState(instance, zsToolbarViewStateProvider.get());
    injectCommentsViewState(instance, commentsViewStateProvider.get());
    injectLikeViewvalidationUseCase(instance, likeViewvalidationUseCaseProvider.get());
    injectCommentViewTypeUseCase(instance, commentViewTypeUseCaseProvider.get());
    injectFetchPhotoUsingZUIDTask(instance, fetchPhotoUsingZUIDTaskProvider.get());
    injectZsAppbarMenuOptionsViewState(instance, zsAppbarMenuOptionsViewStateProvider.get());
    injectOlePresenterViewModel(instance, olePresenterViewModelProvider.get());
    injectGridViewViewModel(instance, gridViewViewModelProvider.get());
    injectZsToolbarViewModel(instance, zsToolbarViewModelProvider.get());
    // Last field write. The setup calls below are placed after this point so that every field
    // already holds its injected value when they run.
    injectSidebarState(instance, sidebarStateProvider.get());
    // Nothing here records that injection has happened. Applying injectMembers twice to the same
    // instance reassigns every field and runs these setup methods again.
    injectInitTaskObserver(instance);
    injectInitStateObservers(instance);
    injectInjectListeners(instance);
    injectInjectStates(instance);
    // The callback gets a value fetched from the second provider just now, after all four setup
    // methods have run.
    injectUpdateViewOnStackStateChange(instance, sidebarStateProvider2.get());
  }

  // The annotation names the field this helper writes. The helper is a plain assignment with no
  // null check, so a null Workbook is stored as is.
  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.comments.CommentsViewModel.workbook")
  public static void injectWorkbook(CommentsViewModel instance, Workbook workbook) {
    instance.workbook = workbook;
  }

  // Because the helper assigns the field directly, CommentsViewModel.context has to be non-private
  // and reachable from this package.
  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.comments.CommentsViewModel.context")
  public static void injectContext(CommentsViewModel instance, Context context) {
    instance.context = context;
  }

  // @Named("ZUID") ties this parameter to the qualified binding, so an unqualified StringBuffer
  // binding elsewhere in the graph is not used here.
  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.comments.CommentsViewModel.zuid")
  @Named("ZUID")
  public static void injectZuid(CommentsViewModel instance, StringBuffer zuid) {
    instance.zuid = zuid;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.comments.CommentsViewModel.sheetListViewState")
  public static void injectSheetListViewState(CommentsViewModel instance,
      ZSSheetListViewState sheetListViewState) {
    instance.sheetListViewState = sheetListViewState;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.comments.CommentsViewModel.sheetListViewModel")
  public static void injectSheetListViewModel(CommentsViewModel instance,
      ZSSheetListViewModel sheetListViewModel) {
    instance.sheetListViewModel = sheetListViewModel;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.comments.CommentsViewModel.gridViewState")
  public static void injectGridViewState(CommentsViewModel instance, GridViewState gridViewState) {
    instance.gridViewState = gridViewState;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.comments.CommentsViewModel.zsToolbarViewState")
  public static void injectZsToolbarViewState(CommentsViewModel instance,
      ZSToolbarViewState zsToolbarViewState) {
    instance.zsToolbarViewState = zsToolbarViewState;
  }

  // commentsViewState comes from its own provider. When that provider resolves straight through
  // CommentsViewState_Factory, each resolution yields a new CommentsViewState.
  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.comments.CommentsViewModel.commentsViewState")
  public static void injectCommentsViewState(CommentsViewModel instance,
      CommentsViewState commentsViewState) {
    instance.commentsViewState = commentsViewState;
  }

  // The field is named likeViewvalidationUseCase but holds a CommentViewCountTextUpdateUseCase.
  // With no qualifier, the parameter type, not the name, selects the binding.
  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.comments.CommentsViewModel.likeViewvalidationUseCase")
  public static void injectLikeViewvalidationUseCase(CommentsViewModel instance,
      CommentViewCountTextUpdateUseCase likeViewvalidationUseCase) {
    instance.likeViewvalidationUseCase = likeViewvalidationUseCase;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.comments.CommentsViewModel.commentViewTypeUseCase")
  public static void injectCommentViewTypeUseCase(CommentsViewModel instance,
      CommentViewTypeValidationUseCase commentViewTypeUseCase) {
    instance.commentViewTypeUseCase = commentViewTypeUseCase;
  }

  // Stores the task object only; nothing in this helper starts or observes it.
  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.comments.CommentsViewModel.fetchPhotoUsingZUIDTask")
  public static void injectFetchPhotoUsingZUIDTask(CommentsViewModel instance,
      FetchPhotoUsingZUIDTask fetchPhotoUsingZUIDTask) {
    instance.fetchPhotoUsingZUIDTask = fetchPhotoUsingZUIDTask;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.comments.CommentsViewModel.zsAppbarMenuOptionsViewState")
  public static void injectZsAppbarMenuOptionsViewState(CommentsViewModel instance,
      ZSAppbarMenuOptionsViewState zsAppbarMenuOptionsViewState) {
    instance.zsAppbarMenuOptionsViewState = zsAppbarMenuOptionsViewState;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.comments.CommentsViewModel.olePresenterViewModel")
  public static void injectOlePresenterViewModel(CommentsViewModel instance,
      ZSOlePresenterViewModel olePresenterViewModel) {
    instance.olePresenterViewModel = olePresenterViewModel;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.comments.CommentsViewModel.gridViewViewModel")
  public static void injectGridViewViewModel(CommentsViewModel instance,
      GridViewViewModel gridViewViewModel) {
    instance.gridViewViewModel = gridViewViewModel;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.comments.CommentsViewModel.zsToolbarViewModel")
  public static void injectZsToolbarViewModel(CommentsViewModel instance,
      ZSToolbarViewModel zsToolbarViewModel) {
    instance.zsToolbarViewModel = zsToolbarViewModel;
  }

  // Fills the sidebarState field from the first sidebar provider. The second provider's value is
  // passed only to updateViewOnStackStateChange and is never stored here.
  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.comments.CommentsViewModel.sidebarState")
  public static void injectSidebarState(CommentsViewModel instance,
      ZSSideBarContainerState sidebarState) {
    instance.sidebarState = sidebarState;
  }

  // This helper and the three below take no dependency argument; each only invokes a method on the
  // instance. Their order in injectMembers (task observer, state observers, listeners, states) is
  // the order in which the view model sees them run.
  public static void injectInitTaskObserver(CommentsViewModel instance) {
    instance.initTaskObserver();
  }

  public static void injectInitStateObservers(CommentsViewModel instance) {
    instance.initStateObservers();
  }

  public static void injectInjectListeners(CommentsViewModel instance) {
    instance.injectListeners();
  }

  public static void injectInjectStates(CommentsViewModel instance) {
    instance.injectStates();
  }

  // Unlike the setter helpers, this one passes its argument to a method instead of assigning a
  // field, so what happens to the value is decided by
  // CommentsViewModel.updateViewOnStackStateChange.
  public static void injectUpdateViewOnStackStateChange(CommentsViewModel instance,
      ZSSideBarContainerState sidebarState) {
    instance.updateViewOnStackStateChange(sidebarState);
  }
}
