/*
 * Sets the dependencies of a CollaborationHandler that has already been constructed. injectMembers
 * pulls one value from each of ten providers, assigns each value, and then calls initTaskObserver
 * and initCollectors. Each static inject method writes a single field, and the base-class value
 * goes through ZSBaseViewModel_MembersInjector. CollaborationHandler_Factory calls these same
 * static methods in the same order, so both paths leave a handler in the same state. Because the
 * methods assign fields directly, the target fields must be visible from this package.
 */
package com.zoho.sheet.android.reader.feature.collaboration;

import android.content.Context;

import androidx.lifecycle.AndroidViewModel;

import com.zoho.sheet.android.base.ZSBaseViewModel_MembersInjector;
import com.zoho.sheet.android.data.workbook.Workbook;
import com.zoho.sheet.android.network.response.ResponseHandler;
import com.zoho.sheet.android.reader.feature.compose.ZSSnackBarViewModel;
import com.zoho.sheet.android.reader.feature.compose.ZSSnackBarViewState;
import com.zoho.sheet.android.reader.feature.stateidentifier.DocumentState;
import com.zoho.sheet.android.reader.task.wms.HJoinCollabTask;
import com.zoho.sheet.android.uievent.ZSPanelUIEventHandler;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Named;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CollaborationHandler_MembersInjector implements MembersInjector<CollaborationHandler> {
  // Providers are stored but not read here; nothing is resolved until injectMembers runs.
  private final Provider<AndroidViewModel> androidViewModelProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Workbook> workbookProvider;

  private final Provider<ZSSnackBarViewState> snackBarStateProvider;

  private final Provider<ZSPanelUIEventHandler> zsPanelUIEventHandlerProvider;

  private final Provider<ZSSnackBarViewModel> snackBarViewModelProvider;

  private final Provider<ResponseHandler> responseHandlerProvider;

  private final Provider<DocumentState> documentStateProvider;

  private final Provider<StringBuffer> zuidProvider;

  private final Provider<HJoinCollabTask> hJoinCollabTaskProvider;

  public CollaborationHandler_MembersInjector(Provider<AndroidViewModel> androidViewModelProvider,
      Provider<Context> contextProvider, Provider<Workbook> workbookProvider,
      Provider<ZSSnackBarViewState> snackBarStateProvider,
      Provider<ZSPanelUIEventHandler> zsPanelUIEventHandlerProvider,
      Provider<ZSSnackBarViewModel> snackBarViewModelProvider,
      Provider<ResponseHandler> responseHandlerProvider,
      Provider<DocumentState> documentStateProvider, Provider<StringBuffer> zuidProvider,
      Provider<HJoinCollabTask> hJoinCollabTaskProvider) {
    this.androidViewModelProvider = androidViewModelProvider;
    this.contextProvider = contextProvider;
    this.workbookProvider = workbookProvider;
    this.snackBarStateProvider = snackBarStateProvider;
    this.zsPanelUIEventHandlerProvider = zsPanelUIEventHandlerProvider;
    this.snackBarViewModelProvider = snackBarViewModelProvider;
    this.responseHandlerProvider = responseHandlerProvider;
    this.documentStateProvider = documentStateProvider;
    this.zuidProvider = zuidProvider;
    this.hJoinCollabTaskProvider = hJoinCollabTaskProvider;
  }

  // Wraps the ten providers and returns them behind the MembersInjector interface, for callers
  // that only need to inject a handler built elsewhere.
  public static MembersInjector<CollaborationHandler> create(
      Provider<AndroidViewModel> androidViewModelProvider,
      Provider<Context> contextProvider, Provider<Workbook> workbookProvider,
      Provider<ZSSnackBarViewState> snackBarStateProvider,
      Provider<ZSPanelUIEventHandler> zsPanelUIEventHandlerProvider,
      Provider<ZSSnackBarViewModel> snackBarViewModelProvider,
      Provider<ResponseHandler> responseHandlerProvider,
      Provider<DocumentState> documentStateProvider, Provider<StringBuffer> zuidProvider,
      Provider<HJoinCollabTask> hJoinCollabTaskProvider) {
    return new CollaborationHandler_MembersInjector(androidViewModelProvider, contextProvider, workbookProvider, snackBarStateProvider, zsPanelUIEventHandlerProvider, snackBarViewModelProvider, responseHandlerProvider, documentStateProvider, zuidProvider, hJoinCollabTaskProvider);
  }

  @Override
  public void injectMembers(CollaborationHandler instance) {
    // The base-class value is set before the handler's own fields, in the same position as in the
    // factory.
    ZSBaseViewModel_MembersInjector.injectInitAndroidViewModel(instance, androidViewModelProvider.get());
    injectContext(instance, contextProvider.get());
    injectWorkbook(instance, workbookProvider.get());
    injectSnackBarState(instance, snackBarStateProvider.get());
    injectZsPanelUIEventHandler(instance, zsPanelUIEventHandlerProvider.get());
    injectSnackBarViewModel(instance, snackBarViewModelProvider.get());
    injectResponseHandler(instance, responseHandlerProvider.get());
    injectDocumentState(instance, documentStateProvider.get());
    // Each call to injectMembers asks every provider again, so injecting the same handler twice
    // can replace its fields with whatever the providers return the second time.
    injectZuid(instance, zuidProvider.get());
    injectHJoinCollabTask(instance, hJoinCollabTaskProvider.get());
    // The two setup calls come last, so every field written above is already in place when they
    // run.
    injectInitTaskObserver(instance);
    injectInitCollectors(instance);
  }

  // The annotation string records which field this setter writes; the method is public static so
  // CollaborationHandler_Factory can call it without an injector instance.
  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.collaboration.CollaborationHandler.context")
  public static void injectContext(CollaborationHandler instance, Context context) {
    instance.context = context;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.collaboration.CollaborationHandler.workbook")
  public static void injectWorkbook(CollaborationHandler instance, Workbook workbook) {
    instance.workbook = workbook;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.collaboration.CollaborationHandler.snackBarState")
  public static void injectSnackBarState(CollaborationHandler instance,
      ZSSnackBarViewState snackBarState) {
    instance.snackBarState = snackBarState;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.collaboration.CollaborationHandler.zsPanelUIEventHandler")
  public static void injectZsPanelUIEventHandler(CollaborationHandler instance,
      ZSPanelUIEventHandler zsPanelUIEventHandler) {
    instance.zsPanelUIEventHandler = zsPanelUIEventHandler;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.collaboration.CollaborationHandler.snackBarViewModel")
  public static void injectSnackBarViewModel(CollaborationHandler instance,
      ZSSnackBarViewModel snackBarViewModel) {
    instance.snackBarViewModel = snackBarViewModel;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.collaboration.CollaborationHandler.responseHandler")
  public static void injectResponseHandler(CollaborationHandler instance,
      ResponseHandler responseHandler) {
    instance.responseHandler = responseHandler;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.collaboration.CollaborationHandler.documentState")
  public static void injectDocumentState(CollaborationHandler instance,
      DocumentState documentState) {
    instance.documentState = documentState;
  }

  // @Named("zuid") is the qualifier, so the value injected here is the StringBuffer bound under
  // that name and not just any StringBuffer.
  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.collaboration.CollaborationHandler.zuid")
  @Named("zuid")
  public static void injectZuid(CollaborationHandler instance, StringBuffer zuid) {
    instance.zuid = zuid;
  }

  // The parameter and the field keep the capitalised name HJoinCollabTask, which matches the field
  // string in the annotation.
  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.collaboration.CollaborationHandler.HJoinCollabTask")
  public static void injectHJoinCollabTask(CollaborationHandler instance,
      HJoinCollabTask HJoinCollabTask) {
    instance.HJoinCollabTask = HJoinCollabTask;
  }

  // Calls the handler's initTaskObserver with no arguments; it sets no field and is called only
  // after all injected fields are assigned.
  public static void injectInitTaskObserver(CollaborationHandler instance) {
    instance.initTaskObserver();
  }

  // Calls initCollectors, which runs after initTaskObserver both here and in the factory.
  public static void injectInitCollectors(CollaborationHandler instance) {
    instance.initCollectors();
  }
}
