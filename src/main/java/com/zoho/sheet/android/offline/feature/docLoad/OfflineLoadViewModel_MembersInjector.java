/*
 * Fills in an OfflineLoadViewModel after it has been constructed, through Dagger's MembersInjector
 * interface. Thirty providers are held, one for each injectable member. injectMembers takes one
 * value from each provider and hands the base-view-model and reader-load members to the injectors
 * of those parent classes. It then sets the three offline-only fields itself and only after that
 * runs the view model's two init methods. The fixed order matters: initLiveData and initObservers
 * run after every field has been assigned, so either may read any of them. The inject methods are
 * public and static, so a single member can be set without building the whole injector.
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

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Holds no state besides the final providers, which are set once. One injector can therefore fill
 * any number of OfflineLoadViewModel instances, and it calls get() on each provider anew for every
 * instance.
 */
@QualifierMetadata
@DaggerGenerated
public final class OfflineLoadViewModel_MembersInjector implements MembersInjector<OfflineLoadViewModel> {
  /**
   * Supplies the value for the base class's initAndroidViewModel member, which is the first member
   * set.
   */
  private final Provider<AndroidViewModel> androidViewModelProvider;

  /**
   * rid and zuid are both Provider<StringBuffer>, so only their positions in the constructor and
   * create argument lists keep them apart. Swapping the two arguments still type-checks, yet puts
   * each value into the other field.
   */
  private final Provider<StringBuffer> ridProvider;

  private final Provider<Workbook> workbookProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ZSToolbarViewModel> zsToolbarViewModelProvider;

  private final Provider<DebuggerViewModel> debuggerViewModelProvider;

  private final Provider<StringBuffer> zuidProvider;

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
   * This provider and the next two feed fields declared on OfflineLoadViewModel itself rather than
   * on a parent class. The static setters at the bottom of this class assign them.
   */
  private final Provider<LoadRemoteWorkbookOfflineTask> remoteWorkbookOfflineTaskProvider;

  private final Provider<ImportRemoteDocTask> importRemoteDocTaskProvider;

  private final Provider<ZSOfflineLoadViewState> offlineLoadViewStateProvider;

  /**
   * Only stores the thirty providers and calls no get(), so no dependency is resolved until
   * injectMembers runs. Argument order must match the fields exactly, because the two StringBuffer
   * providers share a type and a mix-up would still type-check.
   */
  public OfflineLoadViewModel_MembersInjector(
      Provider<AndroidViewModel> androidViewModelProvider,
      Provider<StringBuffer> ridProvider,
      Provider<Workbook> workbookProvider,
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

  /**
   * Static entry point that passes its thirty providers unchanged and in the same order to the
   * constructor. It returns the MembersInjector interface type, not this class.
   */
  public static MembersInjector<OfflineLoadViewModel> create(
      Provider<AndroidViewModel> androidViewModelProvider,
      Provider<StringBuffer> ridProvider,
      Provider<Workbook> workbookProvider,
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
      Provider<CollaborationHandler> collaborationHandlerProvider,
      Provider<LoadRemoteWorkbookOfflineTask> remoteWorkbookOfflineTaskProvider,
      Provider<ImportRemoteDocTask> importRemoteDocTaskProvider,
      Provider<ZSOfflineLoadViewState> offlineLoadViewStateProvider) {
    return new OfflineLoadViewModel_MembersInjector(androidViewModelProvider, ridProvider, workbookProvider, contextProvider, zsToolbarViewModelProvider, debuggerViewModelProvider, zuidProvider, loadWorkbookTaskProvider, remoteWorkbookTaskProvider, reloadWorkbookTaskProvider, deferredFetchTaskProvider, fetchWMSDomainTaskProvider, pexConnectorTaskProvider, quitCollabWebServiceProvider, closeWorkbookWebServiceProvider, fontPickerViewModelProvider, zsToolbarViewStateProvider, gridViewViewModelProvider, sheetLoadViewModelProvider, docLoadModeProvider, forceUpdateTaskProvider, zsProgressIndicatorStateProvider, documentEditingEnabledProvider, documentStateProvider, readerLoadViewStateProvider, responseManagerProvider, collaborationHandlerProvider, remoteWorkbookOfflineTaskProvider, importRemoteDocTaskProvider, offlineLoadViewStateProvider);
  }

  /**
   * Sets members from the top of the class hierarchy down: first the single base view model
   * member, then the twenty-six members owned by the reader load view model, then the three
   * offline fields, and finally the two init calls. Each provider's get() is called exactly once
   * per call. Whether two injected view models share an object depends on how each provider is
   * bound, not on this code.
   */
  @Override
  public void injectMembers(OfflineLoadViewModel instance) {
    // The base-class member is set first, ahead of every reader-load member.
    ZSBaseViewModel_MembersInjector.injectInitAndroidViewModel(instance, androidViewModelProvider.get());
    // From here through the collaboration handler, each member belongs to the parent reader load
    // view model. The parent's injector does the assignment, and this class only supplies the
    // value from its own provider.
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
    ReaderLoadViewModel_MembersInjector.injectCollaborationHandler(instance, collaborationHandlerProvider.get());
    // The offline-specific fields are set last among the fields, after every inherited member
    // already holds its value.
    injectRemoteWorkbookOfflineTask(instance, remoteWorkbookOfflineTaskProvider.get());
    injectImportRemoteDocTask(instance, importRemoteDocTaskProvider.get());
    injectOfflineLoadViewState(instance, offlineLoadViewStateProvider.get());
    // Method injection. initLiveData runs only once all thirty members are assigned, so it may use
    // any of them. Moving this call above the field injections would run it before those fields
    // receive their values.
    injectInitLiveData(instance);
    // Runs as the very last step, after initLiveData. Both init methods therefore see a fully
    // injected instance, and the observer setup always follows the live-data step.
    injectInitObservers(instance);
  }

  /**
   * Writes straight to the package-visible field. The annotation records that field's fully
   * qualified name. Each of these three setters overwrites whatever the field held, so calling one
   * twice keeps the later value.
   */
  @InjectedFieldSignature("com.zoho.sheet.android.offline.feature.docLoad.OfflineLoadViewModel.remoteWorkbookOfflineTask")
  public static void injectRemoteWorkbookOfflineTask(OfflineLoadViewModel instance,
      LoadRemoteWorkbookOfflineTask remoteWorkbookOfflineTask) {
    instance.remoteWorkbookOfflineTask = remoteWorkbookOfflineTask;
  }

  /**
   * Same direct field write as above, here for the import task field.
   */
  @InjectedFieldSignature("com.zoho.sheet.android.offline.feature.docLoad.OfflineLoadViewModel.importRemoteDocTask")
  public static void injectImportRemoteDocTask(OfflineLoadViewModel instance,
      ImportRemoteDocTask importRemoteDocTask) {
    instance.importRemoteDocTask = importRemoteDocTask;
  }

  /**
   * Same direct field write, for the offline load view state.
   */
  @InjectedFieldSignature("com.zoho.sheet.android.offline.feature.docLoad.OfflineLoadViewModel.offlineLoadViewState")
  public static void injectOfflineLoadViewState(OfflineLoadViewModel instance,
      ZSOfflineLoadViewState offlineLoadViewState) {
    instance.offlineLoadViewState = offlineLoadViewState;
  }

  /**
   * Wraps the call to initLiveData so it can run as one more inject step. It takes no provider and
   * passes no value.
   */
  public static void injectInitLiveData(OfflineLoadViewModel instance) {
    instance.initLiveData();
  }

  /**
   * Likewise wraps initObservers, with no value passed in.
   */
  public static void injectInitObservers(OfflineLoadViewModel instance) {
    instance.initObservers();
  }
}
