/*
 * Builds a fully wired CommentsViewModel. The constructor stores eighteen javax.inject Providers,
 * and each get() call first creates a bare view model with the no-argument constructor. It then
 * pulls one value from every provider and pushes it into the instance through static helpers on
 * CommentsViewModel_MembersInjector and ZSBaseViewModel_MembersInjector. The base-class value goes
 * in first, then sixteen comment-feature fields, then four no-argument setup methods, and last a
 * callback that takes a second sidebar state. No dependency is resolved until get() runs, so a
 * failing provider shows up there, not when the factory is created.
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

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Holds no state besides the providers, so one factory can serve many get() calls. Each call
 * yields a separate CommentsViewModel, and whether the dependencies inside are shared depends only
 * on what each provider returns.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CommentsViewModel_Factory implements Factory<CommentsViewModel> {
  private final Provider<AndroidViewModel> androidViewModelProvider;

  private final Provider<Workbook> workbookProvider;

  private final Provider<Context> contextProvider;

  // Supplies the user identifier as a StringBuffer. The matching injector method carries the
  // @Named("ZUID") qualifier, so the binding used is the one registered under that name, not any
  // plain StringBuffer.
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

  // Second provider of the same ZSSideBarContainerState type. It is read separately, after all
  // setup methods, and its value goes to updateViewOnStackStateChange instead of being stored as a
  // field.
  private final Provider<ZSSideBarContainerState> sidebarStateProvider2;

  // Only stores references: no provider is called here and none is checked for null, so a missing
  // provider shows up as a NullPointerException on the first get().
  public CommentsViewModel_Factory(Provider<AndroidViewModel> androidViewModelProvider,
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

  // Repeats the step order of CommentsViewModel_MembersInjector.injectMembers. If a field or setup
  // step is added or reordered there, this sequence has to change in step, or the two paths would
  // wire instances differently.
  @Override
  public CommentsViewModel get() {
    CommentsViewModel instance = newInstance();
    // The base-class dependency is set before any comments field, so it is already present when
    // the later steps run.
    ZSBaseViewModel_MembersInjector.injectInitAndroidViewModel(instance, androidViewModelProvider.get());
    CommentsViewModel_MembersInjector.injectWorkbook(instance, workbookProvider.get());
    CommentsViewModel_MembersInjector.injectContext(instance, contextProvider.get());
    CommentsViewModel_MembersInjector.injectZuid(instance, zuidProvider.get());
    CommentsViewModel_MembersInjector.injectSheetListViewState(instance, sheetListViewStateProvider.get());
    CommentsViewModel_MembersInjector.injectSheetListViewModel(instance, sheetListViewModelProvider.get());
    CommentsViewModel_MembersInjector.injectGridViewState(instance, gridViewStateProvider.get());
    CommentsViewModel_MembersInjector.injectZsToolbarViewState(instance, zsToolbarViewStateProvider.get());
    CommentsViewModel_MembersInjector.injectCommentsViewState(instance, commentsViewStateProvider.get());
    CommentsViewModel_MembersInjector.injectLikeViewvalidationUseCase(instance, likeViewvalidationUseCaseProvider.get());
    CommentsViewModel_MembersInjector.injectCommentViewTypeUseCase(instance, commentViewTypeUseCaseProvider.get());
    CommentsViewModel_MembersInjector.injectFetchPhotoUsingZUIDTask(instance, fetchPhotoUsingZUIDTaskProvider.get());
    CommentsViewModel_MembersInjector.injectZsAppbarMenuOptionsViewState(instance, zsAppbarMenuOptionsViewStateProvider.get());
    CommentsViewModel_MembersInjector.injectOlePresenterViewModel(instance, olePresenterViewModelProvider.get());
    CommentsViewModel_MembersInjector.injectGridViewViewModel(instance, gridViewViewModelProvider.get());
    CommentsViewModel_MembersInjector.injectZsToolbarViewModel(instance, zsToolbarViewModelProvider.get());
    // sidebarState is the last field assigned; from here on, every injected field of the instance
    // holds its provider's value.
    CommentsViewModel_MembersInjector.injectSidebarState(instance, sidebarStateProvider.get());
    // The four setup calls run only after all fields are assigned, so they see the full set of
    // dependencies. Moving one above a field assignment would let it run while that field is still
    // unset.
    CommentsViewModel_MembersInjector.injectInitTaskObserver(instance);
    CommentsViewModel_MembersInjector.injectInitStateObservers(instance);
    CommentsViewModel_MembersInjector.injectInjectListeners(instance);
    CommentsViewModel_MembersInjector.injectInjectStates(instance);
    // The second sidebar provider is queried only now, after setup. Depending on how that binding
    // is scoped, this may or may not be the same object stored in sidebarState above.
    CommentsViewModel_MembersInjector.injectUpdateViewOnStackStateChange(instance, sidebarStateProvider2.get());
    return instance;
  }

  // Static entry point that forwards the eighteen providers unchanged to the constructor. Argument
  // order matters: the two trailing parameters share the ZSSideBarContainerState type, so swapping
  // them would still compile.
  public static CommentsViewModel_Factory create(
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
    return new CommentsViewModel_Factory(androidViewModelProvider, workbookProvider, contextProvider, zuidProvider, sheetListViewStateProvider, sheetListViewModelProvider, gridViewStateProvider, zsToolbarViewStateProvider, commentsViewStateProvider, likeViewvalidationUseCaseProvider, commentViewTypeUseCaseProvider, fetchPhotoUsingZUIDTaskProvider, zsAppbarMenuOptionsViewStateProvider, olePresenterViewModelProvider, gridViewViewModelProvider, zsToolbarViewModelProvider, sidebarStateProvider, sidebarStateProvider2);
  }

  // Creates the instance with no arguments. All dependencies arrive afterwards through field
  // writes and method calls in get(), so the object returned here is not ready for use on its own.
  public static CommentsViewModel newInstance() {
    return new CommentsViewModel();
  }
}
