/*
 * Builds fully wired OfflineLoadViewModel objects on demand by holding thirty dependency providers
 * and pulling one value from each whenever an instance is requested. Construction happens in two
 * stages: newInstance creates a bare object through the no-argument constructor, and get then
 * fills in its members through three injector helpers. Those helpers run from the base view model
 * down to the offline subclass. Two initialisation hooks run last, after every member has been
 * set. The providers are stored once and shared by all calls, so whether an injected dependency is
 * shared between instances or fresh for each one is decided by the providers passed in, not here.
 */
package com.zoho.sheet.android.offline.feature.docLoad;

import android.content.Context;

import androidx.lifecycle.AndroidViewModel;

import com.zoho.sheet.android.base.ZSBaseViewModel_MembersInjector;
import com.zoho.sheet.android.data.workbook.Workbook;
import com.zoho.sheet.android.network.response.ResponseManager;
import com.zoho.sheet.android.offline.task.ImportRemoteDocTask;
import com.zoho.sheet.android.offline.task.LoadRemoteWorkbookOfflineTask;
import com.zoho.sheet.android.reader.feature.collaboration.CollaborationHandler;
import com.zoho.sheet.android.reader.feature.docload.ReaderLoadViewModel_MembersInjector;
import com.zoho.sheet.android.reader.feature.docload.ZSReaderLoadViewState;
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
 * Implements the Factory contract for OfflineLoadViewModel, so any code that expects a Provider of
 * that view model can call get on it. Each get call constructs a new view model object, because
 * newInstance always uses new.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OfflineLoadViewModel_Factory implements Factory<OfflineLoadViewModel> {
  // This value goes to the base view model injector, which is the first member set on a new
  // instance.
  private final Provider<AndroidViewModel> androidViewModelProvider;

  // Both ridProvider and zuidProvider are typed Provider<StringBuffer>, so the compiler cannot
  // tell them apart. Only their position in the constructor and in create keeps each value flowing
  // to the correct member. Swapping the two arguments would still compile but would inject rid
  // into zuid and zuid into rid.
  private final Provider<StringBuffer> ridProvider;

  private final Provider<Workbook> workbookProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ZSToolbarViewModel> zsToolbarViewModelProvider;

  private final Provider<DebuggerViewModel> debuggerViewModelProvider;

  // This is the second StringBuffer provider, matched to injectZuid by field name only. See the
  // note on ridProvider about argument order.
  private final Provider<StringBuffer> zuidProvider;

  // Task, web-service, view-model and state providers from here through
  // collaborationHandlerProvider feed members declared on the reader-load level of the class
  // hierarchy, not on the offline subclass.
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

  // These last three providers carry the only dependencies specific to the offline load path. They
  // are handed to OfflineLoadViewModel_MembersInjector rather than the reader-load injector.
  private final Provider<LoadRemoteWorkbookOfflineTask> remoteWorkbookOfflineTaskProvider;

  private final Provider<ImportRemoteDocTask> importRemoteDocTaskProvider;

  private final Provider<ZSOfflineLoadViewState> offlineLoadViewStateProvider;

  // Only stores the providers and calls get on none of them, so no dependency is created or
  // resolved until the first get call. The parameter order must match create and the field
  // assignments exactly, because several parameters share a type.
  public OfflineLoadViewModel_Factory(Provider<AndroidViewModel> androidViewModelProvider,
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
      Provider<CollaborationHandler> collaborationHandlerProvider,
      Provider<LoadRemoteWorkbookOfflineTask> remoteWorkbookOfflineTaskProvider,
      Provider<ImportRemoteDocTask> importRemoteDocTaskProvider,
      Provider<ZSOfflineLoadViewState> offlineLoadViewStateProvider) {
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
    this.remoteWorkbookOfflineTaskProvider = remoteWorkbookOfflineTaskProvider;
    this.importRemoteDocTaskProvider = importRemoteDocTaskProvider;
    this.offlineLoadViewStateProvider = offlineLoadViewStateProvider;
  }

  @Override
  public OfflineLoadViewModel get() {
    // The view model is created empty. Every dependency arrives afterwards through the injector
    // calls below, so a constructor that read any of these members would see them unset.
    OfflineLoadViewModel instance = newInstance();
    // Members are set from the top of the hierarchy downward: the base view model first, then the
    // reader-load level, then the offline subclass. Each provider's get is called exactly once per
    // factory get, so one view model receives one value from each provider.
    ZSBaseViewModel_MembersInjector.injectInitAndroidViewModel(instance, androidViewModelProvider.get());
    // The reader-load members are set in the order listed. None of these calls reads another
    // member, so only the final init hooks depend on all of them being done.
    ReaderLoadViewModel_MembersInjector.injectRid(instance, ridProvider.get());
    ReaderLoadViewModel_MembersInjector.injectWorkbook(instance, workbookProvider.get());
    ReaderLoadViewModel_MembersInjector.injectContext(instance, contextProvider.get());
    ReaderLoadViewModel_MembersInjector.injectZsToolbarViewModel(instance, zsToolbarViewModelProvider.get());
    ReaderLoadViewModel_MembersInjector.injectDebuggerViewModel(instance, debuggerViewModelProvider.get());
    ReaderLoadViewModel_MembersInjector.injectZuid(instance, zuidProvider.get());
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
    ReaderLoadViewModel_MembersInjector.injectDocLoadMode(instance, docLoadModeProvider.get());
    ReaderLoadViewModel_MembersInjector.injectForceUpdateTask(instance, forceUpdateTaskProvider.get());
    ReaderLoadViewModel_MembersInjector.injectZsProgressIndicatorState(instance, zsProgressIndicatorStateProvider.get());
    ReaderLoadViewModel_MembersInjector.injectDocumentEditingEnabled(instance, documentEditingEnabledProvider.get());
    ReaderLoadViewModel_MembersInjector.injectDocumentState(instance, documentStateProvider.get());
    ReaderLoadViewModel_MembersInjector.injectReaderLoadViewState(instance, readerLoadViewStateProvider.get());
    ReaderLoadViewModel_MembersInjector.injectResponseManager(instance, responseManagerProvider.get());
    // The collaboration handler is the last reader-load member. After this line every inherited
    // dependency of the instance is populated.
    ReaderLoadViewModel_MembersInjector.injectCollaborationHandler(instance, collaborationHandlerProvider.get());
    // Offline-specific members are set only after all inherited ones. This matches the
    // subclass-after-superclass order used above.
    OfflineLoadViewModel_MembersInjector.injectRemoteWorkbookOfflineTask(instance, remoteWorkbookOfflineTaskProvider.get());
    OfflineLoadViewModel_MembersInjector.injectImportRemoteDocTask(instance, importRemoteDocTaskProvider.get());
    // This line completes field injection. No provider is called after it, so the instance now
    // holds every dependency this factory supplies.
    OfflineLoadViewModel_MembersInjector.injectOfflineLoadViewState(instance, offlineLoadViewStateProvider.get());
    // This hook takes no provider value and runs only after every member above has been assigned.
    // Anything it reads from those members is therefore already in place. Moving it above the
    // field injections would run it against unset fields.
    OfflineLoadViewModel_MembersInjector.injectInitLiveData(instance);
    // Runs after injectInitLiveData, keeping that order on every instance, so whatever the first
    // hook prepares already exists when this second hook runs.
    OfflineLoadViewModel_MembersInjector.injectInitObservers(instance);
    // The caller receives a fully injected and initialised instance. A second get call repeats the
    // whole sequence and yields a separate object.
    return instance;
  }

  // Static entry point that takes the same thirty providers in the same order as the constructor.
  // The two StringBuffer providers must again be passed rid first and zuid second.
  public static OfflineLoadViewModel_Factory create(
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
      Provider<CollaborationHandler> collaborationHandlerProvider,
      Provider<LoadRemoteWorkbookOfflineTask> remoteWorkbookOfflineTaskProvider,
      Provider<ImportRemoteDocTask> importRemoteDocTaskProvider,
      Provider<ZSOfflineLoadViewState> offlineLoadViewStateProvider) {
    // Passes every provider straight through to the constructor without calling any of them, so
    // building the factory has no side effects on the dependencies.
    return new OfflineLoadViewModel_Factory(androidViewModelProvider, ridProvider, workbookProvider, contextProvider, zsToolbarViewModelProvider, debuggerViewModelProvider, zuidProvider, loadWorkbookTaskProvider, remoteWorkbookTaskProvider, reloadWorkbookTaskProvider, deferredFetchTaskProvider, fetchWMSDomainTaskProvider, pexConnectorTaskProvider, quitCollabWebServiceProvider, closeWorkbookWebServiceProvider, fontPickerViewModelProvider, zsToolbarViewStateProvider, gridViewViewModelProvider, sheetLoadViewModelProvider, docLoadModeProvider, forceUpdateTaskProvider, zsProgressIndicatorStateProvider, documentEditingEnabledProvider, documentStateProvider, readerLoadViewStateProvider, responseManagerProvider, collaborationHandlerProvider, remoteWorkbookOfflineTaskProvider, importRemoteDocTaskProvider, offlineLoadViewStateProvider);
  }

  // Returns an object with no members injected and neither init hook run. Code that calls this
  // directly instead of get must supply all dependencies itself before using the instance.
  public static OfflineLoadViewModel newInstance() {
    return new OfflineLoadViewModel();
  }
}
