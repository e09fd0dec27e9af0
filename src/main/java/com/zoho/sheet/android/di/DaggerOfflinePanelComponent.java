/*
 * Builds the per-panel dependency graph on top of an OfflineAppComponent and a task id. builder()
 * returns a Builder that must be given both before build(), which creates the component with a
 * fresh OfflinePanelModule. initialize() creates providers in dependency order, with rid, zuid and
 * workbook first because most later factories take them. Most providers are DoubleCheck-wrapped
 * and yield one instance per component, while the RequestParameters and
 * DocumentSyncStatusWebService providers build a new object on each get. The inject methods fill a
 * ReaderPanel or OfflinePanel with the shared rid, zuid and workbook, plus newly built web
 * services and a join task.
 */
package com.zoho.sheet.android.di;

import android.content.Context;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.zoho.sheet.android.data.workbook.Workbook;
import com.zoho.sheet.android.httpclient.Request;
import com.zoho.sheet.android.network.UserPresenceParser;
import com.zoho.sheet.android.network.UserPresenceParser_Factory;
import com.zoho.sheet.android.network.response.ResponseManager;
import com.zoho.sheet.android.network.response.ResponseManager_Factory;
import com.zoho.sheet.android.network.response.ResponseQueueManager;
import com.zoho.sheet.android.network.response.ResponseQueueManager_Factory;
import com.zoho.sheet.android.offline.OfflinePanel;
import com.zoho.sheet.android.reader.ReaderPanel;
import com.zoho.sheet.android.reader.ReaderPanel_MembersInjector;
import com.zoho.sheet.android.reader.network.ReaderNetworkController;
import com.zoho.sheet.android.reader.network.ReaderNetworkController_Factory;
import com.zoho.sheet.android.reader.network.RequestParameters;
import com.zoho.sheet.android.reader.network.RequestParameters_Factory;
import com.zoho.sheet.android.reader.network.RequestParameters_MembersInjector;
import com.zoho.sheet.android.reader.network.model.SheetTransientActionHolder;
import com.zoho.sheet.android.reader.network.model.SheetTransientActionHolder_Factory;
import com.zoho.sheet.android.reader.network.model.ZSClientFirstActionHandler;
import com.zoho.sheet.android.reader.network.model.ZSClientFirstActionHandler_Factory;
import com.zoho.sheet.android.reader.service.offline.SyncCheckTimerImplService;
import com.zoho.sheet.android.reader.service.offline.SyncCheckTimerImplService_Factory;
import com.zoho.sheet.android.reader.service.web.CloseWorkbookWebService;
import com.zoho.sheet.android.reader.service.web.CloseWorkbookWebService_Factory;
import com.zoho.sheet.android.reader.service.web.CloseWorkbookWebService_MembersInjector;
import com.zoho.sheet.android.reader.service.web.docload.DocumentSyncStatusWebService;
import com.zoho.sheet.android.reader.service.web.docload.DocumentSyncStatusWebService_Factory;
import com.zoho.sheet.android.reader.service.web.wms.HJoinCollabWebService;
import com.zoho.sheet.android.reader.service.web.wms.HJoinCollabWebService_Factory;
import com.zoho.sheet.android.reader.service.web.wms.HJoinCollabWebService_MembersInjector;
import com.zoho.sheet.android.reader.service.web.wms.QuitCollabWebService;
import com.zoho.sheet.android.reader.service.web.wms.QuitCollabWebService_Factory;
import com.zoho.sheet.android.reader.service.web.wms.QuitCollabWebService_MembersInjector;
import com.zoho.sheet.android.reader.task.SyncCheckTimerTask;
import com.zoho.sheet.android.reader.task.SyncCheckTimerTask_Factory;
import com.zoho.sheet.android.reader.task.wms.HJoinCollabTask;
import com.zoho.sheet.android.reader.task.wms.HJoinCollabTask_Factory;
import com.zoho.sheet.android.reader.task.wms.HJoinCollabTask_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

@DaggerGenerated
public final class DaggerOfflinePanelComponent {
  private DaggerOfflinePanelComponent() {
  }

  public static OfflinePanelComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements OfflinePanelComponent.Builder {
    private OfflineAppComponent offlineAppComponent;

    /**
     * Kept boxed so that null means the task id was never set, which build() checks.
     */
    private Integer taskId;

    @Override
    public Builder appComponent(OfflineAppComponent offlineAppComponent) {
      this.offlineAppComponent = Preconditions.checkNotNull(offlineAppComponent);
      return this;
    }

    @Override
    public Builder taskId(int taskId) {
      // The int is boxed here, so after this call the stored value is non-null and satisfies the
      // check in build().
      this.taskId = Preconditions.checkNotNull(taskId);
      return this;
    }

    @Override
    public OfflinePanelComponent build() {
      // Throws if taskId or appComponent was never called, so a component can't exist without
      // both.
      Preconditions.checkBuilderRequirement(taskId, Integer.class);
      Preconditions.checkBuilderRequirement(offlineAppComponent, OfflineAppComponent.class);
      // Each build gets its own module, so module-provided values are per component, not per
      // builder.
      return new OfflinePanelComponentImpl(new OfflinePanelModule(),offlineAppComponent, taskId);
    }
  }

  private static final class OfflinePanelComponentImpl implements OfflinePanelComponent {
    private final OfflinePanelComponentImpl offlinePanelComponentImpl = this;

    private final OfflineAppComponent offlineAppComponent;

    private final Integer taskId;

    private Provider<Context> contextProvider;

    /**
     * Scoped below, so every consumer in this component shares one mutable StringBuffer for rid,
     * and likewise for zuid; a change made through one reference is seen by all.
     */
    private Provider<StringBuffer> provideRidProvider;

    private Provider<StringBuffer> provideZuidProvider;

    private Provider<Workbook> provideWorkbookProvider;

    private Provider<SheetTransientActionHolder> sheetTransientActionHolderProvider;

    private Provider<ZSClientFirstActionHandler> zSClientFirstActionHandlerProvider;

    private Provider<ResponseQueueManager> responseQueueManagerProvider;

    private Provider<ResponseManager> responseManagerProvider;

    private Provider<UserPresenceParser> userPresenceParserProvider;

    private Provider<DocumentSyncStatusWebService> documentSyncStatusWebServiceProvider;

    private Provider<RequestParameters> requestParametersProvider;

    private Provider<Request<?>> requestProvider;

    private Provider<SyncCheckTimerImplService> syncCheckTimerImplServiceProvider;

    private Provider<SyncCheckTimerTask> syncCheckTimerTaskProvider;

    private Provider<ReaderNetworkController> readerNetworkControllerProvider;

    private OfflinePanelComponentImpl(OfflinePanelModule offlinePanelModuleParam,
        OfflineAppComponent offlineAppComponentParam, Integer taskIdParam) {
      this.offlineAppComponent = offlineAppComponentParam;
      this.taskId = taskIdParam;
      // Passes the parameters rather than the fields, though they hold the same values.
      initialize(offlinePanelModuleParam,offlineAppComponentParam, taskIdParam);
    }

    private void initialize(final OfflinePanelModule offlinePanelModuleParam,
        final OfflineAppComponent offlineAppComponentParam, final Integer taskIdParam) {
      this.provideRidProvider = DoubleCheck.provider(
          OfflinePanelModule_ProvideRidFactory.create(offlinePanelModuleParam));
      this.provideZuidProvider = DoubleCheck.provider(
          OfflinePanelModule_ProvideZuidFactory.create(offlinePanelModuleParam));
      // The workbook is built from the rid at its first get, and DoubleCheck keeps that result for
      // the life of the component.
      this.provideWorkbookProvider = DoubleCheck.provider(
          OfflinePanelModule_ProvideWorkbookFactory.create(offlinePanelModuleParam, provideRidProvider));
      this.sheetTransientActionHolderProvider = DoubleCheck.provider(SheetTransientActionHolder_Factory.create());
      this.zSClientFirstActionHandlerProvider = DoubleCheck.provider(ZSClientFirstActionHandler_Factory.create(provideWorkbookProvider));
      // Must be assigned before the ResponseManager and sync providers below, which capture this
      // reference when created.
      this.contextProvider = new ContextProvider(offlineAppComponentParam);
      this.responseQueueManagerProvider = DoubleCheck.provider(ResponseQueueManager_Factory.create());
      this.responseManagerProvider = DoubleCheck.provider(ResponseManager_Factory.create(provideRidProvider, provideWorkbookProvider, provideZuidProvider, zSClientFirstActionHandlerProvider, contextProvider, responseQueueManagerProvider));
      this.userPresenceParserProvider = DoubleCheck.provider(UserPresenceParser_Factory.create(provideRidProvider, provideZuidProvider, provideWorkbookProvider));
      // Assigned before documentSyncStatusWebServiceProvider, which takes it as an argument.
      this.requestProvider = new RequestProvider(offlineAppComponentParam);
      // Not wrapped in DoubleCheck, so each consumer's get creates a new RequestParameters.
      this.requestParametersProvider = RequestParameters_Factory.create(provideRidProvider, provideZuidProvider, provideWorkbookProvider);
      // Unscoped as well, so every get builds a new service with fresh request parameters.
      this.documentSyncStatusWebServiceProvider = DocumentSyncStatusWebService_Factory.create(requestProvider, requestParametersProvider, provideZuidProvider);
      // The timer service and the timer task below both take the same unscoped sync-status
      // provider, so each may hold its own service instance.
      this.syncCheckTimerImplServiceProvider = DoubleCheck.provider(SyncCheckTimerImplService_Factory.create(provideRidProvider, contextProvider, documentSyncStatusWebServiceProvider));
      this.syncCheckTimerTaskProvider = DoubleCheck.provider(SyncCheckTimerTask_Factory.create(syncCheckTimerImplServiceProvider, documentSyncStatusWebServiceProvider, provideRidProvider, contextProvider));
      // Built last because it needs the response manager, presence parser and timer task, all
      // created above.
      this.readerNetworkControllerProvider = DoubleCheck.provider(ReaderNetworkController_Factory.create(responseManagerProvider, userPresenceParserProvider, syncCheckTimerTaskProvider));
    }

    @Override
    public void inject(ReaderPanel panel) {
      injectReaderPanel(panel);
    }

    @Override
    public void inject(OfflinePanel panel) {
      injectOfflinePanel(panel);
    }

    @Override
    public int taskId() {
      // Unboxes the stored Integer; build() guarantees it is non-null.
      return taskId;
    }

    @Override
    public StringBuffer rid() {
      return provideRidProvider.get();
    }

    @Override
    public StringBuffer zuid() {
      return provideZuidProvider.get();
    }

    @Override
    public Workbook workbook() {
      return provideWorkbookProvider.get();
    }

    @Override
    public CoroutineScope appCoroutineScope() {
      // Not cached here; each call asks the parent component and throws NullPointerException if
      // the parent returns null.
      return Preconditions.checkNotNullFromComponent(offlineAppComponent.appCoroutineScope());
    }

    @Override
    public SheetTransientActionHolder sheetTransientActionHolder() {
      return sheetTransientActionHolderProvider.get();
    }

    @Override
    public ZSClientFirstActionHandler clientFirstActionHandler() {
      return zSClientFirstActionHandlerProvider.get();
    }

    @Override
    public ResponseQueueManager responseQueueManager() {
      return responseQueueManagerProvider.get();
    }

    @Override
    public ResponseManager responseManager() {
      return responseManagerProvider.get();
    }

    @Override
    public UserPresenceParser userPresenceParser() {
      return userPresenceParserProvider.get();
    }

    @Override
    public RequestParameters requestParameters() {
      // Builds a new RequestParameters on each call from the current rid and zuid, then sets the
      // workbook field afterward. This path is separate from requestParametersProvider, though
      // both draw rid, zuid and workbook from the same scoped providers.
      return injectRequestParameters(RequestParameters_Factory.newInstance(provideRidProvider.get(), provideZuidProvider.get()));
    }

    @Override
    public SyncCheckTimerImplService syncCheckTimerService() {
      return syncCheckTimerImplServiceProvider.get();
    }

    @Override
    public SyncCheckTimerTask syncCheckTimerTas() {
      return syncCheckTimerTaskProvider.get();
    }

    @Override
    public ReaderNetworkController networkController() {
      return readerNetworkControllerProvider.get();
    }

    @CanIgnoreReturnValue
    private RequestParameters injectRequestParameters(RequestParameters instance) {
      // The workbook is set by field injection after construction, so the instance is incomplete
      // until this returns.
      RequestParameters_MembersInjector.injectWorkbook(instance, provideWorkbookProvider.get());
      return instance;
    }

    /**
     * Unscoped: each call builds a new service, so every injected panel gets its own instance.
     */
    private CloseWorkbookWebService closeWorkbookWebService() {
      return injectCloseWorkbookWebService(CloseWorkbookWebService_Factory.newInstance());
    }

    private HJoinCollabWebService hJoinCollabWebService() {
      return injectHJoinCollabWebService(HJoinCollabWebService_Factory.newInstance());
    }

    /**
     * Also unscoped; a new service on each call.
     */
    private QuitCollabWebService quitCollabWebService() {
      return injectQuitCollabWebService(QuitCollabWebService_Factory.newInstance());
    }

    /**
     * Each new join task is given its own new HJoinCollabWebService.
     */
    private HJoinCollabTask hJoinCollabTask() {
      return injectHJoinCollabTask(HJoinCollabTask_Factory.newInstance());
    }

    @CanIgnoreReturnValue
    private ReaderPanel injectReaderPanel(ReaderPanel instance) {
      // The shared rid, zuid and workbook instances are injected, while the three services come
      // from fresh calls above.
      ReaderPanel_MembersInjector.injectRid(instance, provideRidProvider.get());
      ReaderPanel_MembersInjector.injectZuid(instance, provideZuidProvider.get());
      ReaderPanel_MembersInjector.injectCloseWorkbookWebService(instance, closeWorkbookWebService());
      ReaderPanel_MembersInjector.injectWorkbook(instance, provideWorkbookProvider.get());
      ReaderPanel_MembersInjector.injectQuitCollabWebService(instance, quitCollabWebService());
      ReaderPanel_MembersInjector.injectJoinCollabTask(instance, hJoinCollabTask());
      return instance;
    }

    @CanIgnoreReturnValue
    private OfflinePanel injectOfflinePanel(OfflinePanel instance) {
      // Receives the same fields as a ReaderPanel, in the same order and through the same injector
      // methods.
      ReaderPanel_MembersInjector.injectRid(instance, provideRidProvider.get());
      ReaderPanel_MembersInjector.injectZuid(instance, provideZuidProvider.get());
      ReaderPanel_MembersInjector.injectCloseWorkbookWebService(instance, closeWorkbookWebService());
      ReaderPanel_MembersInjector.injectWorkbook(instance, provideWorkbookProvider.get());
      ReaderPanel_MembersInjector.injectQuitCollabWebService(instance, quitCollabWebService());
      ReaderPanel_MembersInjector.injectJoinCollabTask(instance, hJoinCollabTask());
      return instance;
    }

    @CanIgnoreReturnValue
    private CloseWorkbookWebService injectCloseWorkbookWebService(CloseWorkbookWebService instance) {
      // The Request is read from the parent on each call and must not be null.
      CloseWorkbookWebService_MembersInjector.injectRequest(instance, Preconditions.checkNotNullFromComponent(offlineAppComponent.request()));
      // Each service gets a new RequestParameters via requestParameters().
      CloseWorkbookWebService_MembersInjector.injectRequestParameters(instance, requestParameters());
      return instance;
    }

    @CanIgnoreReturnValue
    private HJoinCollabWebService injectHJoinCollabWebService(HJoinCollabWebService instance) {
      HJoinCollabWebService_MembersInjector.injectRequest(instance, Preconditions.checkNotNullFromComponent(offlineAppComponent.request()));
      HJoinCollabWebService_MembersInjector.injectRequestParameters(instance, requestParameters());
      return instance;
    }

    @CanIgnoreReturnValue
    private QuitCollabWebService injectQuitCollabWebService(QuitCollabWebService instance) {
      // Only request parameters are injected here; no Request is set on this service.
      QuitCollabWebService_MembersInjector.injectRequestParameters(instance, requestParameters());
      return instance;
    }

    @CanIgnoreReturnValue
    private HJoinCollabTask injectHJoinCollabTask(HJoinCollabTask instance) {
      // The join web service itself gets a Request and new request parameters during its own
      // injection.
      HJoinCollabTask_MembersInjector.injectHJoinCollabWebService(instance, hJoinCollabWebService());
      return instance;
    }

    /**
     * Adapts the parent component's context() to a Provider without caching; each get asks the
     * parent again and fails on null.
     */
    private static final class ContextProvider implements Provider<Context> {
      private final OfflineAppComponent offlineAppComponent;

      ContextProvider(OfflineAppComponent offlineAppComponentParam) {
        this.offlineAppComponent = offlineAppComponentParam;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(offlineAppComponent.context());
      }
    }

    /**
     * Same adapter pattern for request(): no caching, so each get returns whatever the parent's
     * request() returns at that moment.
     */
    private static final class RequestProvider implements Provider<Request<?>> {
      private final OfflineAppComponent offlineAppComponent;

      RequestProvider(OfflineAppComponent offlineAppComponentParam) {
        this.offlineAppComponent = offlineAppComponentParam;
      }

      @Override
      public Request<?> get() {
        return Preconditions.checkNotNullFromComponent(offlineAppComponent.request());
      }
    }
  }
}
