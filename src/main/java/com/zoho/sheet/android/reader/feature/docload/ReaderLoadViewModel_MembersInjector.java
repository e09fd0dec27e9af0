/*
 * Fills a ReaderLoadViewModel's injected fields from javax.inject Providers, one Provider per
 * dependency, which are kept from construction until injectMembers runs. injectMembers first hands
 * the base view model its AndroidViewModel through ZSBaseViewModel_MembersInjector. It then takes
 * one value from every other Provider and writes it into the matching field through the static
 * inject methods. Last, it calls initLiveData and then initObservers on the instance. The static
 * inject methods are public, so other code can set a single field without this class's stored
 * Providers. The only state is the final Provider fields, so one injector can fill several
 * instances, each getting whatever its Providers return at that moment.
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

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Named;
import javax.inject.Provider;

/**
 * The class holds only final fields, so its own state never changes after construction; any
 * thread-related behaviour comes from the Providers it calls.
 */
@QualifierMetadata
@DaggerGenerated
public final class ReaderLoadViewModel_MembersInjector implements
    MembersInjector<ReaderLoadViewModel> {
  /**
   * Supplies the AndroidViewModel that goes to the base-class injector before any
   * ReaderLoadViewModel field is set. It is the only Provider whose value passes through
   * ZSBaseViewModel_MembersInjector instead of a method of this class.
   */
  private final Provider<AndroidViewModel> androidViewModelProvider;

  /**
   * ridProvider and zuidProvider share the type Provider<StringBuffer>, so the compiler cannot
   * tell them apart. Swapping their positions in the constructor or create call would still
   * compile and would silently write each value into the other field.
   */
  private final Provider<StringBuffer> ridProvider;

  private final Provider<Workbook> workbookProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ZSToolbarViewModel> zsToolbarViewModelProvider;

  private final Provider<DebuggerViewModel> debuggerViewModelProvider;

  /**
   * Second StringBuffer provider; its value goes to the zuid field, and only its position in the
   * argument list separates it from ridProvider.
   */
  private final Provider<StringBuffer> zuidProvider;

  /**
   * This and the next two providers supply the load, remote-load and reload tasks. Each is read
   * once per injectMembers call, so whether the view model shares a task with other objects
   * depends on how that binding is scoped, not on this class.
   */
  private final Provider<LoadWorkbookTask> loadWorkbookTaskProvider;

  private final Provider<LoadRemoteWorkbookTask> remoteWorkbookTaskProvider;

  private final Provider<ReloadWorkbookTask> reloadWorkbookTaskProvider;

  private final Provider<DeferredFetchTask> deferredFetchTaskProvider;

  private final Provider<FetchWMSDomainTask> fetchWMSDomainTaskProvider;

  private final Provider<PexConnectorTask> pexConnectorTaskProvider;

  private final Provider<QuitCollabWebService> quitCollabWebServiceProvider;

  private final Provider<CloseWorkbookWebService> closeWorkbookWebServiceProvider;

  private final Provider<FontPickerViewModel> fontPickerViewModelProvider;

  private final Provider<ZSToolbarViewState> zsToolbarViewStateProvider;

  private final Provider<GridViewViewModel> gridViewViewModelProvider;

  private final Provider<SheetLoadViewModel> sheetLoadViewModelProvider;

  private final Provider<DocLoadMode> docLoadModeProvider;

  private final Provider<ForcedUpdateCheckTask> forceUpdateTaskProvider;

  private final Provider<ZSProgressIndicatorState> zsProgressIndicatorStateProvider;

  private final Provider<DocumentEditingEnabled> documentEditingEnabledProvider;

  private final Provider<DocumentState> documentStateProvider;

  private final Provider<ZSReaderLoadViewState> readerLoadViewStateProvider;

  private final Provider<ResponseManager> responseManagerProvider;

  private final Provider<CollaborationHandler> collaborationHandlerProvider;

  /**
   * Stores each of the 27 Providers without calling it or checking it for null. Nothing is
   * resolved until injectMembers runs, so a null Provider shows up only then, as a
   * NullPointerException on its get() call.
   */
  public ReaderLoadViewModel_MembersInjector(
      Provider<AndroidViewModel> androidViewModelProvider,
      Provider<StringBuffer> ridProvider, Provider<Workbook> workbookProvider,
      Provider<Context> contextProvider,
      Provider<ZSToolbarViewModel> zsToolbarViewModelProvider,
      Provider<DebuggerViewModel> debuggerViewModelProvider,
      Provider<StringBuffer> zuidProvider,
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
    // Each field is final, so these assignments are the only writes this class ever makes to its
    // own state.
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

  /**
   * Static entry point that forwards its 27 Providers unchanged and in the same order to the
   * constructor, and returns the result typed as the MembersInjector interface.
   */
  public static MembersInjector<ReaderLoadViewModel> create(
      Provider<AndroidViewModel> androidViewModelProvider,
      Provider<StringBuffer> ridProvider, Provider<Workbook> workbookProvider,
      Provider<Context> contextProvider,
      Provider<ZSToolbarViewModel> zsToolbarViewModelProvider,
      Provider<DebuggerViewModel> debuggerViewModelProvider,
      Provider<StringBuffer> zuidProvider,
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
    // Argument order here must mirror the constructor's parameter list exactly, because the two
    // StringBuffer providers differ only by position.
    return new ReaderLoadViewModel_MembersInjector(androidViewModelProvider, ridProvider, workbookProvider, contextProvider, zsToolbarViewModelProvider, debuggerViewModelProvider, zuidProvider, loadWorkbookTaskProvider, remoteWorkbookTaskProvider, reloadWorkbookTaskProvider, deferredFetchTaskProvider, fetchWMSDomainTaskProvider, pexConnectorTaskProvider, quitCollabWebServiceProvider, closeWorkbookWebServiceProvider, fontPickerViewModelProvider, zsToolbarViewStateProvider, gridViewViewModelProvider, sheetLoadViewModelProvider, docLoadModeProvider, forceUpdateTaskProvider, zsProgressIndicatorStateProvider, documentEditingEnabledProvider, documentStateProvider, readerLoadViewStateProvider, responseManagerProvider, collaborationHandlerProvider);
  }

  /**
   * Each static inject method below writes one value straight into a field of the instance, with
   * no null check, so those fields must be reachable from this class, which the shared package
   * allows even for package-private fields. The annotation string records the full name of the
   * field being written.
   */
  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.docload.ReaderLoadViewModel.closeWorkbookWebService")
  public static void injectCloseWorkbookWebService(
      ReaderLoadViewModel instance, CloseWorkbookWebService closeWorkbookWebService) {
    instance.closeWorkbookWebService = closeWorkbookWebService;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.docload.ReaderLoadViewModel.collaborationHandler")
  public static void injectCollaborationHandler(ReaderLoadViewModel instance,
      CollaborationHandler collaborationHandler) {
    instance.collaborationHandler = collaborationHandler;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.docload.ReaderLoadViewModel.context")
  public static void injectContext(ReaderLoadViewModel instance, Context context) {
    instance.context = context;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.docload.ReaderLoadViewModel.debuggerViewModel")
  public static void injectDebuggerViewModel(ReaderLoadViewModel instance,
      DebuggerViewModel debuggerViewModel) {
    instance.debuggerViewModel = debuggerViewModel;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.docload.ReaderLoadViewModel.deferredFetchTask")
  public static void injectDeferredFetchTask(ReaderLoadViewModel instance,
      DeferredFetchTask deferredFetchTask) {
    instance.deferredFetchTask = deferredFetchTask;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.docload.ReaderLoadViewModel.docLoadMode")
  public static void injectDocLoadMode(ReaderLoadViewModel instance, DocLoadMode docLoadMode) {
    instance.docLoadMode = docLoadMode;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.docload.ReaderLoadViewModel.documentEditingEnabled")
  public static void injectDocumentEditingEnabled(ReaderLoadViewModel instance,
      DocumentEditingEnabled documentEditingEnabled) {
    instance.documentEditingEnabled = documentEditingEnabled;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.docload.ReaderLoadViewModel.documentState")
  public static void injectDocumentState(ReaderLoadViewModel instance,
      DocumentState documentState) {
    instance.documentState = documentState;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.docload.ReaderLoadViewModel.fetchWMSDomainTask")
  public static void injectFetchWMSDomainTask(ReaderLoadViewModel instance,
      FetchWMSDomainTask fetchWMSDomainTask) {
    instance.fetchWMSDomainTask = fetchWMSDomainTask;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.docload.ReaderLoadViewModel.fontPickerViewModel")
  public static void injectFontPickerViewModel(ReaderLoadViewModel instance,
      FontPickerViewModel fontPickerViewModel) {
    instance.fontPickerViewModel = fontPickerViewModel;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.docload.ReaderLoadViewModel.forceUpdateTask")
  public static void injectForceUpdateTask(ReaderLoadViewModel instance,
      ForcedUpdateCheckTask forceUpdateTask) {
    instance.forceUpdateTask = forceUpdateTask;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.docload.ReaderLoadViewModel.gridViewViewModel")
  public static void injectGridViewViewModel(ReaderLoadViewModel instance,
      GridViewViewModel gridViewViewModel) {
    instance.gridViewViewModel = gridViewViewModel;
  }

  /**
   * Not a field injection: it calls initLiveData on the instance, and injectMembers runs it only
   * after every field has been assigned, so initLiveData can read any injected field.
   */
  public static void injectInitLiveData(ReaderLoadViewModel instance) {
    instance.initLiveData();
  }

  /**
   * Runs initObservers; injectMembers calls it right after injectInitLiveData returns, so
   * initObservers always starts after initLiveData has finished.
   */
  public static void injectInitObservers(ReaderLoadViewModel instance) {
    instance.initObservers();
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.docload.ReaderLoadViewModel.loadWorkbookTask")
  public static void injectLoadWorkbookTask(ReaderLoadViewModel instance,
      LoadWorkbookTask loadWorkbookTask) {
    instance.loadWorkbookTask = loadWorkbookTask;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.docload.ReaderLoadViewModel.pexConnectorTask")
  public static void injectPexConnectorTask(ReaderLoadViewModel instance,
      PexConnectorTask pexConnectorTask) {
    instance.pexConnectorTask = pexConnectorTask;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.docload.ReaderLoadViewModel.quitCollabWebService")
  public static void injectQuitCollabWebService(ReaderLoadViewModel instance,
      QuitCollabWebService quitCollabWebService) {
    instance.quitCollabWebService = quitCollabWebService;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.docload.ReaderLoadViewModel.readerLoadViewState")
  public static void injectReaderLoadViewState(ReaderLoadViewModel instance,
      ZSReaderLoadViewState readerLoadViewState) {
    instance.readerLoadViewState = readerLoadViewState;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.docload.ReaderLoadViewModel.reloadWorkbookTask")
  public static void injectReloadWorkbookTask(ReaderLoadViewModel instance,
      ReloadWorkbookTask reloadWorkbookTask) {
    instance.reloadWorkbookTask = reloadWorkbookTask;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.docload.ReaderLoadViewModel.remoteWorkbookTask")
  public static void injectRemoteWorkbookTask(ReaderLoadViewModel instance,
      LoadRemoteWorkbookTask remoteWorkbookTask) {
    instance.remoteWorkbookTask = remoteWorkbookTask;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.docload.ReaderLoadViewModel.responseManager")
  public static void injectResponseManager(ReaderLoadViewModel instance,
      ResponseManager responseManager) {
    instance.responseManager = responseManager;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.docload.ReaderLoadViewModel.rid")
  @Named
  public static void injectRid(ReaderLoadViewModel instance, StringBuffer rid) {
    // Stores the StringBuffer reference itself, not a copy of its text, so any change made through
    // another holder of the same buffer is visible through instance.rid.
    instance.rid = rid;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.docload.ReaderLoadViewModel.sheetLoadViewModel")
  public static void injectSheetLoadViewModel(ReaderLoadViewModel instance,
      SheetLoadViewModel sheetLoadViewModel) {
    instance.sheetLoadViewModel = sheetLoadViewModel;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.docload.ReaderLoadViewModel.workbook")
  public static void injectWorkbook(ReaderLoadViewModel instance, Workbook workbook) {
    instance.workbook = workbook;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.docload.ReaderLoadViewModel.zsProgressIndicatorState")
  public static void injectZsProgressIndicatorState(ReaderLoadViewModel instance,
      ZSProgressIndicatorState zsProgressIndicatorState) {
    instance.zsProgressIndicatorState = zsProgressIndicatorState;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.docload.ReaderLoadViewModel.zsToolbarViewModel")
  public static void injectZsToolbarViewModel(ReaderLoadViewModel instance,
      ZSToolbarViewModel zsToolbarViewModel) {
    instance.zsToolbarViewModel = zsToolbarViewModel;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.docload.ReaderLoadViewModel.zsToolbarViewState")
  public static void injectZsToolbarViewState(ReaderLoadViewModel instance,
      ZSToolbarViewState zsToolbarViewState) {
    instance.zsToolbarViewState = zsToolbarViewState;
  }

  @InjectedFieldSignature("com.zoho.sheet.android.reader.feature.docload.ReaderLoadViewModel.zuid")
  @Named
  public static void injectZuid(ReaderLoadViewModel instance, StringBuffer zuid) {
    // Same reference semantics as injectRid: the field holds the provided buffer object, so edits
    // made elsewhere to that same buffer show up here.
    instance.zuid = zuid;
  }

  @Override
  public void injectMembers(ReaderLoadViewModel instance) {
    // The base-class value is written first, before any field declared by ReaderLoadViewModel
    // itself.
    ZSBaseViewModel_MembersInjector.injectInitAndroidViewModel(instance, androidViewModelProvider.get());
    // Each get() below runs once per injectMembers call, in this fixed order. If a Provider
    // throws, the fields before it stay set, the rest stay untouched, and neither init method
    // runs.
    injectRid(instance, ridProvider.get());
    // No step in this run of field writes reads a field that was just written, so their relative
    // order matters only for which values already exist if a later get() throws.
    injectWorkbook(instance, workbookProvider.get());
    injectContext(instance, contextProvider.get());
    injectZsToolbarViewModel(instance, zsToolbarViewModelProvider.get());
    injectDebuggerViewModel(instance, debuggerViewModelProvider.get());
    injectZuid(instance, zuidProvider.get());
    injectLoadWorkbookTask(instance, loadWorkbookTaskProvider.get());
    injectRemoteWorkbookTask(instance, remoteWorkbookTaskProvider.get());
    injectReloadWorkbookTask(instance, reloadWorkbookTaskProvider.get());
    injectDeferredFetchTask(instance, deferredFetchTaskProvider.get());
    injectFetchWMSDomainTask(instance, fetchWMSDomainTaskProvider.get());
    injectPexConnectorTask(instance, pexConnectorTaskProvider.get());
    injectQuitCollabWebService(instance, quitCollabWebServiceProvider.get());
    injectCloseWorkbookWebService(instance, closeWorkbookWebServiceProvider.get());
    injectFontPickerViewModel(instance, fontPickerViewModelProvider.get());
    injectZsToolbarViewState(instance, zsToolbarViewStateProvider.get());
    injectGridViewViewModel(instance, gridViewViewModelProvider.get());
    injectSheetLoadViewModel(instance, sheetLoadViewModelProvider.get());
    injectDocLoadMode(instance, docLoadModeProvider.get());
    injectForceUpdateTask(instance, forceUpdateTaskProvider.get());
    injectZsProgressIndicatorState(instance, zsProgressIndicatorStateProvider.get());
    injectDocumentEditingEnabled(instance, documentEditingEnabledProvider.get());
    injectDocumentState(instance, documentStateProvider.get());
    injectReaderLoadViewState(instance, readerLoadViewStateProvider.get());
    injectResponseManager(instance, responseManagerProvider.get());
    injectCollaborationHandler(instance, collaborationHandlerProvider.get());
    // The two init calls come last and in this order; moving either above a field assignment would
    // let it read that field before it is set.
    injectInitLiveData(instance);
    injectInitObservers(instance);
  }
}
