/*
 * Builds a fully wired CollaborationHandler for Dagger. It keeps one provider per dependency,
 * creates a bare instance, writes each dependency into it through the static setters of
 * CollaborationHandler_MembersInjector, and then runs the handler's two setup methods. The
 * providers are fixed when the factory is constructed, and each call to get() asks every one of
 * them once, so each handler gets its own round of lookups. The order in get() matches the order
 * in the injector's injectMembers: the base-class value first and the setup calls last.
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
public final class CollaborationHandler_Factory implements Factory<CollaborationHandler> {
  // Each provider field is read only in get(), once for each handler built.
  private final Provider<AndroidViewModel> androidViewModelProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Workbook> workbookProvider;

  private final Provider<ZSSnackBarViewState> snackBarStateProvider;

  private final Provider<ZSPanelUIEventHandler> zsPanelUIEventHandlerProvider;

  private final Provider<ZSSnackBarViewModel> snackBarViewModelProvider;

  private final Provider<ResponseHandler> responseHandlerProvider;

  private final Provider<DocumentState> documentStateProvider;

  // The injector's setter carries @Named("zuid"), so this provider must supply that named
  // StringBuffer and not just any StringBuffer.
  private final Provider<StringBuffer> zuidProvider;

  private final Provider<HJoinCollabTask> hJoinCollabTaskProvider;

  public CollaborationHandler_Factory(Provider<AndroidViewModel> androidViewModelProvider,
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

  @Override
  public CollaborationHandler get() {
    // newInstance passes no dependencies, so the handler has none of them until the setters below
    // run.
    CollaborationHandler instance = newInstance();
    // The base-class dependency goes in first, before the handler's own fields.
    ZSBaseViewModel_MembersInjector.injectInitAndroidViewModel(instance, androidViewModelProvider.get());
    CollaborationHandler_MembersInjector.injectContext(instance, contextProvider.get());
    CollaborationHandler_MembersInjector.injectWorkbook(instance, workbookProvider.get());
    CollaborationHandler_MembersInjector.injectSnackBarState(instance, snackBarStateProvider.get());
    CollaborationHandler_MembersInjector.injectZsPanelUIEventHandler(instance, zsPanelUIEventHandlerProvider.get());
    CollaborationHandler_MembersInjector.injectSnackBarViewModel(instance, snackBarViewModelProvider.get());
    CollaborationHandler_MembersInjector.injectResponseHandler(instance, responseHandlerProvider.get());
    CollaborationHandler_MembersInjector.injectDocumentState(instance, documentStateProvider.get());
    CollaborationHandler_MembersInjector.injectZuid(instance, zuidProvider.get());
    CollaborationHandler_MembersInjector.injectHJoinCollabTask(instance, hJoinCollabTaskProvider.get());
    // The setup calls come only after all ten values are set, so they can rely on any field;
    // moving them earlier would run them before those fields are assigned.
    CollaborationHandler_MembersInjector.injectInitTaskObserver(instance);
    CollaborationHandler_MembersInjector.injectInitCollectors(instance);
    return instance;
  }

  public static CollaborationHandler_Factory create(
      Provider<AndroidViewModel> androidViewModelProvider,
      Provider<Context> contextProvider, Provider<Workbook> workbookProvider,
      Provider<ZSSnackBarViewState> snackBarStateProvider,
      Provider<ZSPanelUIEventHandler> zsPanelUIEventHandlerProvider,
      Provider<ZSSnackBarViewModel> snackBarViewModelProvider,
      Provider<ResponseHandler> responseHandlerProvider,
      Provider<DocumentState> documentStateProvider, Provider<StringBuffer> zuidProvider,
      Provider<HJoinCollabTask> hJoinCollabTaskProvider) {
    // Static entry point that wraps the ten providers without reading any of them; lookups happen
    // only in get().
    return new CollaborationHandler_Factory(androidViewModelProvider, contextProvider, workbookProvider, snackBarStateProvider, zsPanelUIEventHandlerProvider, snackBarViewModelProvider, responseHandlerProvider, documentStateProvider, zuidProvider, hJoinCollabTaskProvider);
  }

  // Returns the handler with no injection at all, so code that calls this directly must set the
  // fields and call the setup methods itself.
  public static CollaborationHandler newInstance() {
    return new CollaborationHandler();
  }
}
