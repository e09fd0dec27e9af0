/*
 * Builds ReaderLoadViewModel objects for Dagger through a factory that holds twenty-seven
 * javax.inject Providers. Each get() call first makes a bare view model through the no-argument
 * constructor. It then asks every provider for one value and passes it to the matching static
 * injector method. The base-class injector runs first, then the class's own fields, and two init
 * hooks that take only the instance run last. create() only forwards to the constructor, and no
 * provider is called until get() runs, so sharing across calls depends entirely on how each
 * provider is bound.
 */
package com.zoho.sheet.android.reader.feature.docload;

import android.content.Context;

import androidx.lifecycle.AndroidViewModel;

import com.zoho.sheet.android.base.ZSBaseViewModel_MembersInjector;
import com.zoho.sheet.android.data.workbook.Workbook;
import com.zoho.sheet.android.network.response.ResponseManager;
import com.zoho.sheet.android.reader.feature.collaboration.CollaborationHandler;
import com.zoho.sheet.android.reader.feature.fontpicker.FontPickerViewModel;
import com.zoho.sheet.android.reader.feature.grid.GridViewViewModel;
import com.zoho.sheet.android.reader.feature.loadsheet.SheetLoadViewModel;
import com.zoho.sheet.android.reader.feature.loadsheet.ZSProgressIndicatorState;
import com.zoho.sheet.android.reader.feature.stateidentifier.DocLoadMode;
import com.zoho.sheet.android.reader.feature.stateidentifier.DocumentEditingEnabled;
import com.zoho.sheet.android.reader.feature.stateidentifier.DocumentState;
import com.zoho.sheet.android.reader.feature.toolbar.ZSToolbarViewModel;
import com.zoho.sheet.android.reader.feature.toolbar.ZSToolbarViewState;
import com.zoho.sheet.android.reader.service.web.CloseWorkbookWebService;
import com.zoho.sheet.android.reader.service.web.docload.LoadRemoteWorkbookTask;
import com.zoho.sheet.android.reader.service.web.docload.LoadWorkbookTask;
import com.zoho.sheet.android.reader.service.web.wms.QuitCollabWebService;
import com.zoho.sheet.android.reader.task.docload.DeferredFetchTask;
import com.zoho.sheet.android.reader.task.docload.ReloadWorkbookTask;
import com.zoho.sheet.android.reader.task.newurl.ForcedUpdateCheckTask;
import com.zoho.sheet.android.reader.task.wms.FetchWMSDomainTask;
import com.zoho.sheet.android.reader.task.wms.PexConnectorTask;
import com.zoho.sheet.android.utils.debugBanner.DebuggerViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The scope and qualifier metadata carry no values, so this binding has no scope annotation and no
 * qualifier; it does not cache its result, and each get() call builds a new view model.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReaderLoadViewModel_Factory implements Factory<ReaderLoadViewModel> {
  /**
   * Its value is handed to the base-class injector in get(), not to
   * ReaderLoadViewModel_MembersInjector like every other provider here.
   */
  private final Provider<AndroidViewModel> androidViewModelProvider;

  /**
   * ridProvider and zuidProvider share the type Provider<StringBuffer>, so only their position in
   * the constructor and in create() tells them apart; swapping the two arguments would still
   * compile but fill each field with the other's value.
   */
  private final Provider<StringBuffer> ridProvider;

  private final Provider<Workbook> workbookProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ZSToolbarViewModel> zsToolbarViewModelProvider;

  private final Provider<DebuggerViewModel> debuggerViewModelProvider;

  /**
   * Read in get() after the debugger view model and handed to injectZuid, never to injectRid; see
   * the note on ridProvider.
   */
  private final Provider<StringBuffer> zuidProvider;

  /**
   * The load, remote load, reload and deferred fetch task providers are each read once per get()
   * call and injected as separate fields.
   */
  private final Provider<LoadWorkbookTask> loadWorkbookTaskProvider;

  private final Provider<LoadRemoteWorkbookTask> remoteWorkbookTaskProvider;

  private final Provider<ReloadWorkbookTask> reloadWorkbookTaskProvider;

  private final Provider<DeferredFetchTask> deferredFetchTaskProvider;

  /**
   * The WMS domain, pex connector and quit-collab providers are read one after another in get(),
   * so a provider that throws stops the build at that point.
   */
  private final Provider<FetchWMSDomainTask> fetchWMSDomainTaskProvider;

  private final Provider<PexConnectorTask> pexConnectorTaskProvider;

  private final Provider<QuitCollabWebService> quitCollabWebServiceProvider;

  private final Provider<CloseWorkbookWebService> closeWorkbookWebServiceProvider;

  private final Provider<FontPickerViewModel> fontPickerViewModelProvider;

  private final Provider<ZSToolbarViewState> zsToolbarViewStateProvider;

  private final Provider<GridViewViewModel> gridViewViewModelProvider;

  private final Provider<SheetLoadViewModel> sheetLoadViewModelProvider;

  private final Provider<DocLoadMode> docLoadModeProvider;

  /**
   * The field name differs from its type ForcedUpdateCheckTask, but it is the value passed to
   * injectForceUpdateTask.
   */
  private final Provider<ForcedUpdateCheckTask> forceUpdateTaskProvider;

  private final Provider<ZSProgressIndicatorState> zsProgressIndicatorStateProvider;

  private final Provider<DocumentEditingEnabled> documentEditingEnabledProvider;

  private final Provider<DocumentState> documentStateProvider;

  /**
   * Supplies the ZSReaderLoadViewState passed to injectReaderLoadViewState near the end of get(),
   * after the document state.
   */
  private final Provider<ZSReaderLoadViewState> readerLoadViewStateProvider;

  private final Provider<ResponseManager> responseManagerProvider;

  private final Provider<CollaborationHandler> collaborationHandlerProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory has no side effects
   * and a provider can still be incomplete until get() is first called.
   */
  public ReaderLoadViewModel_Factory(Provider<AndroidViewModel> androidViewModelProvider,
      Provider<StringBuffer> ridProvider, Provider<Workbook> workbookProvider,
      Provider<Context> contextProvider, Provider<ZSToolbarViewModel> zsToolbarViewModelProvider,
      Provider<DebuggerViewModel> debuggerViewModelProvider, Provider<StringBuffer> zuidProvider,
      Provider<LoadWorkbookTask> loadWorkbookTaskProvider,
      Provider<LoadRemoteWorkbookTask> remoteWorkbookTaskProvider,
      Provider<ReloadWorkbookTask> reloadWorkbookTaskProvider,
      Provider<DeferredFetchTask> deferredFetchTaskProvider,
      Provider<FetchWMSDomainTask> fetchWMSDomainTaskProvider,
      Provider<PexConnectorTask> pexConnectorTaskProvider,
      Provider<QuitCollabWebService> quitCollabWebServiceProvider,
      Provider<CloseWorkbookWebService> closeWorkbookWebServiceProvider,
      Provider<FontPickerViewModel> fontPickerViewModelProvider,
      Provider<ZSToolbarViewState> zsToolbarViewStateProvider,
      Provider<GridViewViewModel> gridViewViewModelProvider,
      Provider<SheetLoadViewModel> sheetLoadViewModelProvider,
      Provider<DocLoadMode> docLoadModeProvider,
      Provider<ForcedUpdateCheckTask> forceUpdateTaskProvider,
      Provider<ZSProgressIndicatorState> zsProgressIndicatorStateProvider,
      Provider<DocumentEditingEnabled> documentEditingEnabledProvider,
      Provider<DocumentState> documentStateProvider,
      Provider<ZSReaderLoadViewState> readerLoadViewStateProvider,
      Provider<ResponseManager> responseManagerProvider,
      Provider<CollaborationHandler> collaborationHandlerProvider) {
    // Each argument is stored in the field of the same name. Because several parameters share a
    // type, a mismatch here would not be caught by the type checker.
    this.androidViewModelProvider = androidViewModelProvider;
    this.ridProvider = ridProvider;
    this.workbookProvider = workbookProvider;
    this.contextProvider = contextProvider;
    this.zsToolbarViewModelProvider = zsToolbarViewModelProvider;
    this.debuggerViewModelProvider = debuggerViewModelProvider;
    this.zuidProvider = zuidProvider;
    this.loadWorkbookTaskProvider = loadWorkbookTaskProvider;
    this.remoteWorkbookTaskProvider = remoteWorkbookTaskProvider;
    this.reloadWorkbookTaskProvider = reloadWorkbookTaskProvider;
    this.deferredFetchTaskProvider = deferredFetchTaskProvider;
    this.fetchWMSDomainTaskProvider = fetchWMSDomainTaskProvider;
    this.pexConnectorTaskProvider = pexConnectorTaskProvider;
    this.quitCollabWebServiceProvider = quitCollabWebServiceProvider;
    this.closeWorkbookWebServiceProvider = closeWorkbookWebServiceProvider;
    this.fontPickerViewModelProvider = fontPickerViewModelProvider;
    this.zsToolbarViewStateProvider = zsToolbarViewStateProvider;
    this.gridViewViewModelProvider = gridViewViewModelProvider;
    this.sheetLoadViewModelProvider = sheetLoadViewModelProvider;
    this.docLoadModeProvider = docLoadModeProvider;
    this.forceUpdateTaskProvider = forceUpdateTaskProvider;
    this.zsProgressIndicatorStateProvider = zsProgressIndicatorStateProvider;
    this.documentEditingEnabledProvider = documentEditingEnabledProvider;
    this.documentStateProvider = documentStateProvider;
    this.readerLoadViewStateProvider = readerLoadViewStateProvider;
    this.responseManagerProvider = responseManagerProvider;
    this.collaborationHandlerProvider = collaborationHandlerProvider;
  }

  @Override
  public ReaderLoadViewModel get() {
    // The instance exists before any dependency is set, so ReaderLoadViewModel must not read
    // injected fields in its constructor; they are all null at that point.
    ReaderLoadViewModel instance = newInstance();
    // The base-class member is filled first, so every injector below, and the init hooks at the
    // end, run on an object whose base part is already set.
    ZSBaseViewModel_MembersInjector.injectInitAndroidViewModel(instance, androidViewModelProvider.get());
    // From here the class's own fields are filled one by one, in the same order as the providers
    // were declared. Each provider's get() runs right before its value is injected.
    ReaderLoadViewModel_MembersInjector.injectRid(instance, ridProvider.get());
    ReaderLoadViewModel_MembersInjector.injectWorkbook(instance, workbookProvider.get());
    ReaderLoadViewModel_MembersInjector.injectContext(instance, contextProvider.get());
    ReaderLoadViewModel_MembersInjector.injectZsToolbarViewModel(instance, zsToolbarViewModelProvider.get());
    ReaderLoadViewModel_MembersInjector.injectDebuggerViewModel(instance, debuggerViewModelProvider.get());
    ReaderLoadViewModel_MembersInjector.injectZuid(instance, zuidProvider.get());
    // The four document-load tasks are injected back to back. If one provider throws, the tasks
    // after it are never requested and the half-built instance is dropped, because get() only
    // returns at the end.
    ReaderLoadViewModel_MembersInjector.injectLoadWorkbookTask(instance, loadWorkbookTaskProvider.get());
    ReaderLoadViewModel_MembersInjector.injectRemoteWorkbookTask(instance, remoteWorkbookTaskProvider.get());
    ReaderLoadViewModel_MembersInjector.injectReloadWorkbookTask(instance, reloadWorkbookTaskProvider.get());
    ReaderLoadViewModel_MembersInjector.injectDeferredFetchTask(instance, deferredFetchTaskProvider.get());
    ReaderLoadViewModel_MembersInjector.injectFetchWMSDomainTask(instance, fetchWMSDomainTaskProvider.get());
    ReaderLoadViewModel_MembersInjector.injectPexConnectorTask(instance, pexConnectorTaskProvider.get());
    ReaderLoadViewModel_MembersInjector.injectQuitCollabWebService(instance, quitCollabWebServiceProvider.get());
    ReaderLoadViewModel_MembersInjector.injectCloseWorkbookWebService(instance, closeWorkbookWebServiceProvider.get());
    ReaderLoadViewModel_MembersInjector.injectFontPickerViewModel(instance, fontPickerViewModelProvider.get());
    ReaderLoadViewModel_MembersInjector.injectZsToolbarViewState(instance, zsToolbarViewStateProvider.get());
    ReaderLoadViewModel_MembersInjector.injectGridViewViewModel(instance, gridViewViewModelProvider.get());
    ReaderLoadViewModel_MembersInjector.injectSheetLoadViewModel(instance, sheetLoadViewModelProvider.get());
    // The load mode, forced update task, progress state, editing flag and document state are
    // injected next, all before the hooks below run.
    ReaderLoadViewModel_MembersInjector.injectDocLoadMode(instance, docLoadModeProvider.get());
    ReaderLoadViewModel_MembersInjector.injectForceUpdateTask(instance, forceUpdateTaskProvider.get());
    ReaderLoadViewModel_MembersInjector.injectZsProgressIndicatorState(instance, zsProgressIndicatorStateProvider.get());
    ReaderLoadViewModel_MembersInjector.injectDocumentEditingEnabled(instance, documentEditingEnabledProvider.get());
    ReaderLoadViewModel_MembersInjector.injectDocumentState(instance, documentStateProvider.get());
    ReaderLoadViewModel_MembersInjector.injectReaderLoadViewState(instance, readerLoadViewStateProvider.get());
    // The response manager and collaboration handler are the last two dependencies set before the
    // hooks.
    ReaderLoadViewModel_MembersInjector.injectResponseManager(instance, responseManagerProvider.get());
    ReaderLoadViewModel_MembersInjector.injectCollaborationHandler(instance, collaborationHandlerProvider.get());
    // The two hooks take no provider value and are called only after all twenty-seven values are
    // injected, so anything they read from the instance is already set. Moving them above an
    // injector call would let them see that field still null. Live data is set up before observers
    // are.
    ReaderLoadViewModel_MembersInjector.injectInitLiveData(instance);
    ReaderLoadViewModel_MembersInjector.injectInitObservers(instance);
    // A fresh instance is returned on every call; the factory keeps no reference to it.
    return instance;
  }

  /**
   * Static entry point that only forwards to the constructor. It takes the same twenty-seven
   * providers in the same order, so callers must keep the two StringBuffer providers in
   * rid-then-zuid order.
   */
  public static ReaderLoadViewModel_Factory create(
      Provider<AndroidViewModel> androidViewModelProvider, Provider<StringBuffer> ridProvider,
      Provider<Workbook> workbookProvider, Provider<Context> contextProvider,
      Provider<ZSToolbarViewModel> zsToolbarViewModelProvider,
      Provider<DebuggerViewModel> debuggerViewModelProvider, Provider<StringBuffer> zuidProvider,
      Provider<LoadWorkbookTask> loadWorkbookTaskProvider,
      Provider<LoadRemoteWorkbookTask> remoteWorkbookTaskProvider,
      Provider<ReloadWorkbookTask> reloadWorkbookTaskProvider,
      Provider<DeferredFetchTask> deferredFetchTaskProvider,
      Provider<FetchWMSDomainTask> fetchWMSDomainTaskProvider,
      Provider<PexConnectorTask> pexConnectorTaskProvider,
      Provider<QuitCollabWebService> quitCollabWebServiceProvider,
      Provider<CloseWorkbookWebService> closeWorkbookWebServiceProvider,
      Provider<FontPickerViewModel> fontPickerViewModelProvider,
      Provider<ZSToolbarViewState> zsToolbarViewStateProvider,
      Provider<GridViewViewModel> gridViewViewModelProvider,
      Provider<SheetLoadViewModel> sheetLoadViewModelProvider,
      Provider<DocLoadMode> docLoadModeProvider,
      Provider<ForcedUpdateCheckTask> forceUpdateTaskProvider,
      Provider<ZSProgressIndicatorState> zsProgressIndicatorStateProvider,
      Provider<DocumentEditingEnabled> documentEditingEnabledProvider,
      Provider<DocumentState> documentStateProvider,
      Provider<ZSReaderLoadViewState> readerLoadViewStateProvider,
      Provider<ResponseManager> responseManagerProvider,
      Provider<CollaborationHandler> collaborationHandlerProvider) {
    // Arguments are passed straight through by position, with no null check or wrapping, so a null
    // provider only fails later, when get() calls it.
    return new ReaderLoadViewModel_Factory(androidViewModelProvider, ridProvider, workbookProvider, contextProvider, zsToolbarViewModelProvider, debuggerViewModelProvider, zuidProvider, loadWorkbookTaskProvider, remoteWorkbookTaskProvider, reloadWorkbookTaskProvider, deferredFetchTaskProvider, fetchWMSDomainTaskProvider, pexConnectorTaskProvider, quitCollabWebServiceProvider, closeWorkbookWebServiceProvider, fontPickerViewModelProvider, zsToolbarViewStateProvider, gridViewViewModelProvider, sheetLoadViewModelProvider, docLoadModeProvider, forceUpdateTaskProvider, zsProgressIndicatorStateProvider, documentEditingEnabledProvider, documentStateProvider, readerLoadViewStateProvider, responseManagerProvider, collaborationHandlerProvider);
  }

  /**
   * The only place the view model is constructed. It uses the no-argument constructor, so every
   * dependency has to come from the injector calls in get().
   */
  public static ReaderLoadViewModel newInstance() {
    return new ReaderLoadViewModel();
  }
}
