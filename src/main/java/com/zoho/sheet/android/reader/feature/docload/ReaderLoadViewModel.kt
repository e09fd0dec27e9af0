/*
 * Drives the loading, reloading and closing of one spreadsheet document, and maps load failures to
 * dialog state. Each background step is a task wrapped in a TaskObserver. A method prepares the
 * task with an anonymous data object and dispatches it, and an observer registered in
 * initObservers routes the result. A fresh load runs in a fixed order: loadWorkbook(documentType)
 * reads the intent extras, then the forced-update check runs, and its result handler calls the
 * two-argument loadWorkbook, whose result reaches onLoadWorkbookTaskObserverChange. Dialog
 * visibility lives in ZSReaderLoadViewState LiveData, which initLiveData aliases onto this class's
 * fields, and one-off UI events go out through loadViewEventFlow.
 */
package com.zoho.sheet.android.reader.feature.docload

import postoffice.PostOfficeApi

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.Observer
import androidx.lifecycle.MutableLiveData

import com.zoho.sheet.android.analytics.ZSAppLog
import com.zoho.sheet.android.base.ZSBaseViewModel
import com.zoho.sheet.android.common.ZSheetConstants
import com.zoho.sheet.android.common.ZSheetIntentActions
import com.zoho.sheet.android.data.workbook.Workbook
import com.zoho.sheet.android.data.workbook.WorkbookUtil
import com.zoho.sheet.android.data.workbook.range.RangeImpl
import com.zoho.sheet.android.data.workbook.range.selection.IDGenerator
import com.zoho.sheet.android.data.workbook.range.selection.SelectionProps
import com.zoho.sheet.android.di.ViewModelScope
import com.zoho.sheet.android.httpclient.NetworkClient
import com.zoho.sheet.android.iam.IAMOAuthController
import com.zoho.sheet.android.integration.SheetReaderMenu
import com.zoho.sheet.android.network.response.ResponseHandler
import com.zoho.sheet.android.network.response.ResponseManager
import com.zoho.sheet.android.reader.data.SpreadsheetHolder
import com.zoho.sheet.android.reader.data.UserDataContainer
import com.zoho.sheet.android.reader.data.ZSheetContainer
import com.zoho.sheet.android.reader.feature.collaboration.CollaborationHandler
import com.zoho.sheet.android.reader.feature.fontpicker.FontPickerViewModel
import com.zoho.sheet.android.reader.feature.grid.GridViewViewModel
import com.zoho.sheet.android.reader.feature.loadsheet.SheetLoadViewModel
import com.zoho.sheet.android.reader.feature.loadsheet.ZSProgressIndicatorState
import com.zoho.sheet.android.reader.feature.stateidentifier.DocLoadMode
import com.zoho.sheet.android.reader.feature.stateidentifier.DocumentEditingEnabled
import com.zoho.sheet.android.reader.feature.stateidentifier.DocumentState
import com.zoho.sheet.android.reader.feature.toolbar.ZSToolbarViewModel
import com.zoho.sheet.android.reader.feature.toolbar.ZSToolbarViewState
import com.zoho.sheet.android.reader.model.user.CollaboratorHolder
import com.zoho.sheet.android.reader.service.AbstractBaseService
import com.zoho.sheet.android.reader.service.web.CloseWorkbookWebService
import com.zoho.sheet.android.reader.service.web.docload.LoadRemoteWorkbookTask
import com.zoho.sheet.android.reader.service.web.docload.LoadWorkbookTask
import com.zoho.sheet.android.reader.service.web.wms.QuitCollabWebService
import com.zoho.sheet.android.reader.task.base.AbstractBaseTask
import com.zoho.sheet.android.reader.task.base.TaskObserver
import com.zoho.sheet.android.reader.task.docload.DeferredFetchTask
import com.zoho.sheet.android.reader.task.docload.ReloadWorkbookTask
import com.zoho.sheet.android.reader.task.newurl.ForcedUpdateCheckTask
import com.zoho.sheet.android.reader.task.wms.FetchWMSDomainTask
import com.zoho.sheet.android.reader.task.wms.PexConnectorTask
import com.zoho.sheet.android.utils.ChartUtil
import com.zoho.sheet.android.utils.JanalyticsEventUtil
import com.zoho.sheet.android.utils.PreferencesUtil
import com.zoho.sheet.android.utils.ReaderNetworkUtil
import com.zoho.sheet.android.utils.ZSLogger
import com.zoho.sheet.android.utils.debugBanner.DebuggerViewModel
import com.zoho.sheet.android.utils.idlingresource.SimpleIdlingResource
import com.zoho.sheet.android.utils.postValueT
import com.zoho.sheet.android.viewer.R

import java.io.Serializable
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.sql.Timestamp

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

import org.json.JSONObject

@ViewModelScope
open class ReaderLoadViewModel @Inject constructor()  : ZSBaseViewModel() {

    /**
     * Compared in closeWorkbook with the task id stored for an external-share link. That link's
     * task and workbook entries are removed only when the two match. It starts at -1, and nothing
     * in this class assigns it.
     */
    @Named
    var taskId : Int = -1

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var closeWorkbookWebService : CloseWorkbookWebService

    @Inject
    lateinit var docLoadMode: DocLoadMode

    /**
     * The same task object is wrapped by loadWorkbookTaskObserver in initObservers. Its taskStatus
     * and taskResult are read directly by the retry and error-dialog handlers.
     */
    @Inject
    lateinit var loadWorkbookTask: LoadWorkbookTask

    @Inject
    lateinit var remoteWorkbookTask: LoadRemoteWorkbookTask

    @Inject
    lateinit var forceUpdateTask: ForcedUpdateCheckTask

    @Inject
    lateinit var fetchWMSDomainTask: FetchWMSDomainTask

    @Inject
    lateinit var pexConnectorTask: PexConnectorTask

    @Inject
    lateinit var deferredFetchTask: DeferredFetchTask

    @Inject
    lateinit var  reloadWorkbookTask: ReloadWorkbookTask

    /**
     * Holds the dialog LiveData objects. initLiveData makes this class's dialog fields point at
     * these same objects, so the setValue calls made here are what observers of those fields
     * receive.
     */
    @Inject
    lateinit var readerLoadViewState: ZSReaderLoadViewState

    @Inject
    lateinit var zsToolbarViewState: ZSToolbarViewState

    @Inject
    lateinit var workbook: Workbook

    @Inject
    lateinit var sheetLoadViewModel: SheetLoadViewModel

    @Inject
    lateinit var responseManager: ResponseManager

    @Inject
    lateinit var fontPickerViewModel: FontPickerViewModel

    @Inject
    lateinit var gridViewViewModel: GridViewViewModel

    @Inject
    lateinit var zsToolbarViewModel: ZSToolbarViewModel

    @Inject
    lateinit var debuggerViewModel: DebuggerViewModel

    @Inject
    lateinit var collaborationHandler: CollaborationHandler

    @Inject
    lateinit var quitCollabWebService: QuitCollabWebService

    @Inject
    lateinit var zsProgressIndicatorState: ZSProgressIndicatorState

    @Inject
    lateinit var documentEditingEnabled: DocumentEditingEnabled

    @Inject
    lateinit var documentState: DocumentState

    /**
     * Shared across every analytics call in this class. Nothing here clears it, so each later
     * event also carries the entries written by earlier handlers, keyed by strings such as
     * "handleError ".
     */
    var analyticsMap: HashMap<String, String> = HashMap()

    var orientationChanged = false
    /**
     * Keeps the last URL-encoded auth id taken from the intent. loadWorkbook(documentType) writes
     * it to the workbook even when the current extras hold no auth, which reapplies an earlier
     * value or null.
     */
    var authToken:String? = null
    var isAccessRequestShown = false

    /**
     * This field, intentExtras, referrer and documentType are read by the load methods but are
     * never assigned in this class. They must be set before doPexConnect or loadWorkbook runs.
     */
    var intentAction: String? = null
    var intentExtras: Bundle? = null
    var referrer: String? = null
    /**
     * Written by loadWorkbook(documentType) and read back by onForcedUpdateCheckResult, which
     * carries the type across the forced-update step into the actual load.
     */
    var documentType: String? = null


    /**
     * Observes ReloadWorkbookTask. reloadWorkbook adds a one-shot observer to it for each reload
     * and then dispatches the task through its value.
     */
    lateinit var reloadObserver: TaskObserver<ReloadWorkbookTask>

    /**
     * Created with no replay and no buffer. An emit made while nothing collects returns at once
     * and the event is lost, so a collector must be active before a load completes.
     */
    protected val _loadViewEventFlow: MutableSharedFlow<ReaderLoadViewEvent> = MutableSharedFlow()
    val loadViewEventFlow: SharedFlow<ReaderLoadViewEvent> = _loadViewEventFlow

    /**
     * One-off UI signals sent through loadViewEventFlow. Both variants are singleton objects that
     * carry no data.
     */
    sealed class ReaderLoadViewEvent {
        object WorkbookLoadCompleteEvent : ReaderLoadViewEvent()

        object UpdateGridEvent : ReaderLoadViewEvent()

    }

    /**
     * Creates one TaskObserver for each task first, because the listener and observer setup below,
     * and every later dispatch, reads these lateinit fields.
     */
    @Inject
    open fun initObservers() {

        reloadObserver = TaskObserver(reloadWorkbookTask)
        loadWorkbookTaskObserver = TaskObserver(loadWorkbookTask)
        remoteWorkbookTaskObserver = TaskObserver(remoteWorkbookTask)
        forceupdateTaskObserver = TaskObserver(forceUpdateTask)
        fetchWMSDomainTaskObserver = TaskObserver(fetchWMSDomainTask)
        establishPexConnectionTaskObserver = TaskObserver(pexConnectorTask)
        deferredFetchDataTaskObserver = TaskObserver(deferredFetchTask)

        // A collaboration action error becomes onWMSError(true), which has an empty body in this
        // class. A rejoin triggers a full reloadWorkbook.
        collaborationHandler.eventListeners.add(object : CollaborationHandler.CollaborationHandlerEvents(){
            override fun onCollabActionError() {
                this@ReaderLoadViewModel.onWMSError(true)
            }

            override fun onCollabRejoined() {
                this@ReaderLoadViewModel.reloadWorkbook()
            }

        })

        // The load only moves past the forced-update step from here. It needs taskStatus 1,
        // serviceResultCode 200 and a non-null response. Any other outcome leaves the two-argument
        // loadWorkbook uncalled by this observer.
        forceupdateTaskObserver.observeForever {
            val task = it as ForcedUpdateCheckTask
            if(task.taskStatus == 1
                    && task.taskResult.serviceResultCode == 200)
                task.taskResult.response?.let {
                    response -> onForcedUpdateCheckResult(response)
                }
        }

        // Result handling for native documents is delegated to an open method so a subclass can
        // change it.
        loadWorkbookTaskObserver.observeForever {
            val task = it as LoadWorkbookTask
            onLoadWorkbookTaskObserverChange(task)
        }

        // Routes a remote (non-native) load. Online results are handled inline, and offline
        // results go to loadRemoteWBOfflineTaskComplete.
        remoteWorkbookTaskObserver.observeForever {
            val task = it as LoadRemoteWorkbookTask
            ZSLogger.LOGD("LoadRemoteWorkbookTask", "dispatch task :  " + task.taskStatus + "  " + task.getResult().isOffline)
            // Results with any other taskStatus are ignored.
            if(task.taskStatus == 1) {
                if (!task.getResult().isOffline) {

                    // Any result code other than 200 or -1 shows nothing.
                    when(task.getResult().serviceResultCode) {
                        200 -> {
                            // A 200 that carries afterParsingError text is reported as an error
                            // rather than a completed load.
                            if (!TextUtils.isEmpty(task.getResult().afterParsingError))  {
                                handleError(task.getResult().afterParsingError)
                            } else {
                                onWorkbookLoaded()
                            }
                            // Returning here keeps the observer from falling through to the code
                            // after the when block.
                            return@observeForever
                        }
                        -1 -> {
                            // For -1, an error code takes precedence over an error message. If
                            // both are empty, no dialog is shown.
                            val error = task.getResult().onError
                            val errorMessage = task.getResult().onErrorMsgReceived
                            if (!TextUtils.isEmpty(error)) {
                                // The document type is read through !!, so this path requires the
                                // task data and its documentType to be non-null.
                                onWorkbookLoadError(rid.toString(), task.getResult().taskData!!.documentType()!!, error, task);
                                return@observeForever
                            }
                            if (!TextUtils.isEmpty(errorMessage))  {
                                handleError(errorMessage)
                                return@observeForever
                            }
                        }
                    }
                }
                else {
                    // An offline result is handled apart from the network codes.
                    loadRemoteWBOfflineTaskComplete(task)
                }
            }
        }

    }

    /**
     * Handles a remote load that ran offline: 200 completes the load, -1 shows the
     * parsing-exception alert, and other codes or statuses do nothing. It is open so it can be
     * overridden.
     */
    open fun loadRemoteWBOfflineTaskComplete(task: LoadRemoteWorkbookTask) {
        if(task.taskStatus == 1) {
            when (task.getResult().serviceResultCode) {
                200 -> {
                    onWorkbookLoaded()
                    return
                }
                -1 -> {
                    showParsingExceptionAlert()
                }
            }
        }
    }

    /**
     * Makes each public dialog field refer to the view state's own LiveData object, with no
     * copies. It must run before UI code reads those lateinit fields.
     */
    @Inject
    open fun initLiveData() {
        isWorkbookLoadErrorDialogVisible = readerLoadViewState.isWorkbookLoadErrorDialogVisible
        isParsingExceptionAlertDialogVisible = readerLoadViewState.isParsingExceptionAlertDialogVisible
        isPublicAccessRemovalDialogVisible = readerLoadViewState.isPublicAccessRemovalDialogVisible
        isSpreadSheetStoppedWorkingDialogVisible = readerLoadViewState.isSpreadSheetStoppedWorkingDialogVisible
        isAccessDenialDialogVisible = readerLoadViewState.isAccessDenialDialogVisible
        docLoadErrorMessageKey = readerLoadViewState.docLoadErrorMessageKey

    }


    /**
     * Dispatches the PexConnectorTask with the values given. The context and offline flag are read
     * from this view model when the task asks for them.
     */
    fun establishPexConnection(userId : String?, isAuthConnection:Boolean, domain:String, subdomain:String){
        // Adds an empty forever-observer before the dispatch. No result of the connection is
        // handled in this class.
        establishPexConnectionTaskObserver.observeForever { }
        (establishPexConnectionTaskObserver.value as PexConnectorTask?)?.prepare(object : PexConnectorTask.PexConnectorTaskData(){
            override fun context(): Context {
                return context
            }

            override fun isOffline(): Boolean {
                return workbook.isOffline()
            }

            override fun userId(): String? {
                return userId
            }

            override fun isAuthenticated(): Boolean {
                return isAuthConnection
            }

            override fun domain(): String {
                return domain
            }

            override fun subdomain(): String {
                return subdomain
            }

        })?.dispatch()
    }

    /**
     * Skips the connection for non-native documents and for documents opened from the device,
     * since the function returns before any domain fetch.
     */
    open fun doPexConnect() {
        // The first check is true only when the DOCUMENT_TYPE extra equals "NON_NATIVE". The !=
        // null test does not change the outcome.
        if((intentExtras?.getString("DOCUMENT_TYPE") != null && intentExtras?.getString("DOCUMENT_TYPE") == "NON_NATIVE")
                || ZSheetIntentActions.ACTION_OPEN_DEVICE_DOCUMENT.string == intentAction){
            return
        }
        val externalLink = intentExtras?.getBundle("WORKDRIVE_EXTERNAL_LINK_BUNDLE")
        val rmName = externalLink?.getString("WORKDRIVE_EXTERNAL_LINK_USER_ID")
        // The user id is chosen in order: the external-link user id, then the workbook's remote
        // zuid, then the signed-in zuid. Example: with no link bundle and a remote zuid of "R",
        // this gives userId "R" and an authenticated connection.
        val userId : String = rmName?: workbook.getRemoteZuid()?:zuid.toString()
        getWMSDomain(userId, rmName == null, null)
    }

    /**
     * Fetches the messaging domain for userId. It registers a result handler on each call before
     * dispatching, and passes a null userId on as an empty string.
     */
    fun getWMSDomain(userId : String?, isAuthConnection:Boolean, domain:String?){
        ZSLogger.LOGD("ReaderLoadViewModel ", "fetchWMSDomainTask userId ------  "+userId + " "+domain)
        // A fetched domain sets up the messaging connection unless the user is connected already.
        fetchWMSDomainTaskObserver.observeForever(LifecycleObserverAdapter(WmsDomainFetchHandler(userId ?: "", isAuthConnection, domain, this)))
        ZSLogger.LOGD("ReaderLoadViewModel ", "fetchWMSDomainTask --------  ")
        // The task is taken from the observer's current value. If there is none, the prepare and
        // dispatch below are skipped without an error.
        val task = (fetchWMSDomainTaskObserver.value as FetchWMSDomainTask?)?.prepare(object :
            FetchWMSDomainTask.FetchWMSDomainTaskData() {
            override fun context(): Context {
                return context
            }

            override fun rmName(): String? {
                return userId
            }

            override fun domain(): String? {
                return domain
            }

            // An empty zuid buffer is sent as null rather than as an empty string.
            override fun zuid(): String? {
                if (zuid.length == 0) {
                    return null
                } else {
                    return zuid.toString()
                }
            }

            // The domain fetch never runs in offline mode, whatever the workbook's own offline
            // flag is.
            override fun processOffline(): Boolean {
                return false
            }
        })

        task?.dispatch()
    }

    /**
     * Tears down all per-document state for rid, which defaults to the injected rid read at call
     * time. Errors in the main cleanup are only logged, and the finally block still removes the
     * container entries and any foreign user.
     */
    open fun closeWorkbook(rid: String = this.rid.toString()) {
        ZSLogger.LOGD("ReaderPanel", "closeSpreadsheet <" + rid + "> has been closed");
        try{
            // Per-document network state is keyed by rid, so these calls must use the same rid the
            // load used.
            NetworkClient.clearCookies(rid)
            NetworkClient.removeOkhttpClient(rid)
            workbook.setUnreadCommentsCount(0)
            // Remote documents only clear their action count. The server close, the collaboration
            // quit and the container removal below apply only to online native documents.
            if(workbook.isRemote()) {
                ZSheetContainer.clearActionCount(workbook.getResourceId())
            } else if (!workbook.isOffline()) {
                // Leaves the collaboration session first, then posts the close. Both requests are
                // asynchronous, and their results are only logged.
                quitCollabJoin()
                // Sends the active sheet's selection, scroll and freeze state. Each value falls
                // back to 0 or 0f when there is no active sheet, active info or viewport.
                val call = closeWorkbookWebService.create(object :
                    CloseWorkbookWebService.CloseWorkbookServiceResource() {
                    override fun context(): Context {
                        return context
                    }

                    override fun rid(): String {
                        return rid.toString()
                    }

                    override fun zuid(): String {
                        return zuid.toString()
                    }

                    override fun sheetId(): String? {
                        return workbook.getActiveSheet()?.getAssociatedName()
                    }

                    override fun activeRowIndex(): Int {
                        return workbook.getActiveSheet()?.getActiveInfo()?.getActiveRow() ?: 0
                    }

                    override fun activeColIndex(): Int {
                        return workbook.getActiveSheet()?.getActiveInfo()?.getActiveCol() ?: 0
                    }

                    override fun positionTop(): Float {
                        return workbook.getActiveSheet()?.getViewportBoundaries()?.verticalScroll ?: 0f
                    }

                    override fun positionLeft(): Float {
                        return workbook.getActiveSheet()?.getViewportBoundaries()?.horizontalScroll ?: 0f
                    }

                    override fun freezeRows(): Int {
                        return workbook.getActiveSheet()?.getFreezeRows() ?: 0
                    }

                    override fun freezeCols(): Int {
                        return workbook.getActiveSheet()?.getFreezeColumns() ?: 0
                    }

                    override fun freezedPositionTop(): Float {
                        return workbook.getActiveSheet()?.getViewportBoundaries()?.verticalFreezeScroll ?: 0f
                    }

                    override fun freezedPositionLeft(): Float {
                        return workbook.getActiveSheet()?.getViewportBoundaries()?.horizontalFreezeScroll ?: 0f
                    }

                })
                // The subscription is not held anywhere, and a failed close only writes a log
                // line, so closing goes ahead either way.
                call.subscribe(object : CloseWorkbookWebService.CloseWorkbookSubscription() {
                    override fun onComplete(serviceResult: CloseWorkbookWebService.CloseWorkbookServiceResult) {
                        if (serviceResult.resultCode == AbstractBaseService.ServiceResult.SUCCESS) onSuccess(null) else onError(null)
                    }

                    fun onSuccess(response: JSONObject?) {
                        ZSLogger.LOGD("ReaderPanel", "closeWorkbook POST request successfully finished.");
                    }

                    fun onError(throwable: Throwable?) {
                        ZSLogger.LOGD("ReaderPanel", "closeWorkbook POST request failed.");
                    }

                })
                // The container key depends on how the document was opened: published documents
                // use the remote zuid, external shares use the link id, and all others use rid.
                if (workbook.isPublished() && workbook.getRemoteZuid() != null) {
                    ZSheetContainer.remove(workbook.getRemoteZuid())
                } else if (workbook.isExternalShare() && UserDataContainer.getInstance().getExternalShareInfo(workbook.getRemoteZuid()) != null) {
                    ZSheetContainer.remove(UserDataContainer.getInstance().getExternalShareInfo(workbook.getRemoteZuid()).linkid)
                } else {
                    ZSheetContainer.remove(rid.toString());
                }
            }
            // The holders are reset even for offline and remote documents, because these lines
            // follow the if chain inside the try block.
            CollaboratorHolder.instance.reset()
            SpreadsheetHolder.getInstance().reset()
            UserDataContainer.setClipObject(workbook.getRemoteZuid(), null);
        }catch(e: Exception){
            ZSLogger.LOGD("ReaderPanel", "closeWorkbook "+e);
        } finally{
            // Runs even after an exception. It picks the same key scheme as above, and for offline
            // documents it removes only the task entry, keeping the workbook entry.
            if (workbook.isExternalShare() && UserDataContainer.getInstance().getExternalShareInfo(workbook?.getRemoteZuid()) != null) {
                val linkid = UserDataContainer.getInstance().getExternalShareInfo(workbook.getRemoteZuid()).linkid
                // The link's entries are removed only when this view model owns the task. For a
                // match, taskId must equal the stored task id.
                if (taskId == ZSheetContainer.getTaskId(linkid)) {
                    ZSheetContainer.removeTask(linkid)
                    ZSheetContainer.removeWorkbook(linkid)
                }
                UserDataContainer.getInstance().removeExternalShareInfo(workbook.getRemoteZuid())
            } else if (workbook.isPublished()) {
                ZSheetContainer.removeWorkbook(workbook.getRemoteZuid())
            } else if (!workbook.isOffline()) {
                ZSheetContainer.removeWorkbook(rid.toString())
                ZSheetContainer.removeTask(rid.toString())
            } else {
                ZSheetContainer.removeTask(rid.toString())
            }

            // When the document belongs to another user (a remote zuid that differs from the
            // signed-in one), that user's post-office registration and client id are dropped.
            if (workbook?.getRemoteZuid() != zuid.toString()) {
                if (PostOfficeApi.hasUser(workbook?.getRemoteZuid())) {
                    PostOfficeApi.removeUser(workbook?.getRemoteZuid())
                }
                UserDataContainer.getInstance().removeClientId(workbook?.getRemoteZuid())
            }
        }
    }

    /**
     * Tells the server this user is leaving the collaboration session for rid. The outcome is only
     * logged.
     */
    fun quitCollabJoin() {
        val call = quitCollabWebService.create(object : QuitCollabWebService.QuitCollabServiceResource(){
            override fun context(): Context {
                return context
            }

            override fun rid(): String {
                return rid.toString()
            }

            override fun zuid(): String {
                return zuid.toString()
            }

        })
        call.subscribe(object : QuitCollabWebService.QuitCollabSubscription() {
            override fun onComplete(serviceResult: QuitCollabWebService.QuitCollabServiceResult) {
                if (serviceResult.resultCode == AbstractBaseService.ServiceResult.SUCCESS) onSuccess(null) else onError(null)
            }

            fun onSuccess(response: JSONObject?) {
                ZSLogger.LOGD("ReaderPanel", "QuitCollabJoin request successfully finished.");
            }

            fun onError(throwable: Throwable?) {
                ZSLogger.LOGD("ReaderPanel", "QuitCollabJoin request failed.");
            }

        })
    }

    /**
     * Reports whether the referrer points at a published-sheet URL. It matches either the exact
     * publish URL built from the sheets base URL, or any referrer containing the publish path.
     */
    private fun isPublishedUrl(context: Context, referrer: String, rid: String, zuid: String): Boolean {
        var referrer = referrer
        // A referrer without the scheme gets one added. Example: "host/x" becomes scheme +
        // "://host/x" before the comparison.
        if (!referrer.contains(ReaderNetworkUtil.urlScheme)) {
            referrer = ReaderNetworkUtil.urlScheme + "://" + referrer
        }
        return referrer == ReaderNetworkUtil.getSheetsUrl(context, zuid).toString() + ZSheetConstants.CONTEXT_PATH + ZSheetConstants.PUBLISH_URL || referrer.contains(ZSheetConstants.PUBLISH_URL_PATH)
    }

    /**
     * Refreshes the toolbar for the editing state and then the app bar menu. Disabling also hides
     * the image resize handle.
     */
    fun setDocumentEditingEnabled(enabled: Boolean, commentEnabled: Boolean) {
        ZSLogger.LOGD("DocumentStateHandler", "setDocumentEditingEnabled $enabled")
        // The enabled branch passes enabled, which is always true there.
        if (!enabled) {
            zsToolbarViewModel.refreshToolbar(null, null, false, commentEnabled, true, true)
            gridViewViewModel.hideResizeImage()
        } else {
            zsToolbarViewModel.refreshToolbar(null, null, enabled, commentEnabled, true, true)
        }
        zsToolbarViewModel.refreshAppbarMenuStatus()
    }

    /**
     * Dispatches a deferred fetch flagged as a reload that also gets discussions, for the active
     * sheet. reloadWorkbook calls it after a successful reload.
     */
    fun doReloadDeferredFetch() {
        val data: DeferredFetchTask.DeferredFetchTaskData = object : DeferredFetchTask.DeferredFetchTaskData() {
            override fun context(): Context = this@ReaderLoadViewModel.context

            override fun isReloadDocument() = true

            // Falls back to an empty sheet id when there is no active sheet or name.
            override fun sheetId(): String = workbook.getActiveSheet()?.getAssociatedName()?: ""

            override fun isSheetSwitch(): Boolean = false

            override fun isGetDiscussionAction(): Boolean = true

            override fun processOffline(): Boolean = workbook.isOffline()

            override fun workbook(): Workbook = workbook
        }
        // deferredFetchDataTaskObserver must already hold a task, or the !! throws a
        // NullPointerException.
        deferredFetchDataTaskObserver.value!!.prepare(data).dispatch()
    }

    /**
     * The first network step of a native load. Its result observer in initObservers continues the
     * load through onForcedUpdateCheckResult.
     */
    fun checkForForcedUpdate(){
        (forceupdateTaskObserver.value as ForcedUpdateCheckTask?)?.prepare(CheckForcedUpdateData())?.dispatch()
    }

    /**
     * These are assigned in initObservers, and reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var loadWorkbookTaskObserver: TaskObserver<LoadWorkbookTask>
    lateinit var remoteWorkbookTaskObserver: TaskObserver<LoadRemoteWorkbookTask>

    lateinit var forceupdateTaskObserver : TaskObserver<ForcedUpdateCheckTask>

    lateinit var fetchWMSDomainTaskObserver: TaskObserver<FetchWMSDomainTask>

    lateinit var establishPexConnectionTaskObserver: TaskObserver<PexConnectorTask>

    lateinit var deferredFetchDataTaskObserver: TaskObserver<DeferredFetchTask>

    /**
     * A shared mutable buffer holding the document's resource id. Methods read it with toString()
     * at call time, so they see its current contents.
     */
    @Inject
    @field:Named
    lateinit var rid: StringBuffer

    /**
     * Records the failure in analytics, ends the timed document-load event, and shows the message
     * resolved by parseErrorResponse.
     */
    fun handleError(response : String?){
        analyticsMap["handleError "] = "rid = $rid  ErrorMessage: $response"
        JanalyticsEventUtil.stopTimedEvent("DOCUMENT_LOAD_STATUS", "zsandroid_doclisting", analyticsMap)
        JanalyticsEventUtil.addEvent("DOCUMENT_LOAD_ERROR", "zsandroid_doclisting", analyticsMap)
        displayErrorMessageDialog(parseErrorResponse(response))
    }

    /**
     * Turns a JSON error body into a string-resource id and optional extra info. ResponseHandler
     * picks the message, falling back to the generic loading error. A code of 0 makes
     * displayErrorMessageDialog show nothing.
     */
    fun parseErrorResponse(response: String?) : Pair<Int, JSONObject?> {
        var errorCode = 0
        var errorInfo: JSONObject? = null
        try {
            if (response.isNullOrEmpty() && workbook.isPublished()) {
                errorCode = R.string.ErrorMsg_Spreadsheet_PreviewNotAvailable
                Pair<Int, JSONObject?>(errorCode, null)
            }
            // JSONObject throws on text that is not a JSON object, so such input goes to the catch
            // block below.
            val errorResponse = JSONObject(response)
            val pair = ResponseHandler.handleError(context, errorResponse, R.string.ErrorMsg_Spreadsheet_Loading)
            errorCode = pair.second
            // The server's errorInfo object is kept as the extra info unless IS_OWNER is present,
            // since that branch replaces it.
            if (errorResponse.has("errorInfo")) {
                errorInfo = errorResponse.getJSONObject("errorInfo")
            }
            // With IS_OWNER present, the extra info becomes a new object holding only that flag.
            // Example: {"IS_OWNER":false} with a trashed-resource code switches to the
            // shared-trashed message and returns {"IS_OWNER":false}.
            if (errorResponse.has("IS_OWNER")) {
                errorInfo = JSONObject()
                if (errorCode == R.string.ErrorMsg_Resource_Trashed && !errorResponse.getBoolean("IS_OWNER")) {
                    errorCode = R.string.ErrorMsg_Shared_Resource_Trashed //Shared file trashed error message
                }
                errorInfo.put("IS_OWNER", errorResponse.getBoolean("IS_OWNER"))
            }

        } catch (ex: Exception) {
            val eventMap = HashMap<String, String>()
            eventMap["handleError onException "] = "rid = $rid  ErrorMessage: $response"
            JanalyticsEventUtil.addEvent("DOCUMENT_LOAD_ERROR", "zsandroid_doclisting", eventMap)
            // A code already set before the failure is kept. Only a still-zero code becomes the
            // generic processing error.
            if (errorCode == 0) {
                errorCode = R.string.ErrorMsg_Spreadsheet_ErrorWhileProcessingRequest
            }
        }

        // The info is null unless the response contained errorInfo or IS_OWNER.
        return Pair<Int, JSONObject?>(errorCode, errorInfo)
    }

    /**
     * A shared mutable buffer holding the signed-in user's id. Several places treat an empty
     * buffer as no user.
     */
    @Inject
    @Named
    lateinit var zuid: StringBuffer

    /**
     * Dispatches the remote load task with the file details. Its result arrives in
     * remoteWorkbookTaskObserver.
     */
    open fun loadRemoteWorkbook(documentType: String?, docId: String, fileName: String?, filePath: String?, extn: String?, uri: String?) {
        remoteWorkbookTaskObserver.value!!.prepare(object: LoadRemoteWorkbookTask.RemoteWorkbookTaskData() {
            override fun context(): Context = this@ReaderLoadViewModel.context

            override fun workbook(): Workbook = workbook

            override fun documentType(): String? = documentType

            override fun fileName(): String? = fileName

            override fun filePath(): String? = filePath

            override fun uri(): String? = uri

            override fun docId(): String = docId

            override fun extension(): String? = extn

            override fun zuid(): String = this@ReaderLoadViewModel.zuid.toString()

            // Marks the task to run once, and offline processing follows the workbook's own
            // offline flag.
            override fun executeOnce(): Boolean = true

            override fun processOffline(): Boolean = workbook.isOffline()
        }).dispatch()
    }

    /**
     * Dispatches the native load task. It runs after the forced-update check, and its result
     * arrives in onLoadWorkbookTaskObserverChange.
     */
    fun loadWorkbook(documentType : String?, referrer: String?) {
        loadWorkbookTaskObserver.value!!.prepare(object: LoadWorkbookTask.LoadWorkbookTaskData(){
            override fun context(): Context {
                return context
            }

            override fun workbook(): Workbook = workbook
            override fun documentType(): String? = documentType

            override fun executeOnce(): Boolean = true

            // The task uses the workbook's resource id rather than the injected rid buffer.
            override fun getRid(): String = workbook.getResourceId()

            override fun zuid(): String? {
                ZSLogger.LOGD("ZUID<>>>>> ", "loadWorkbook $zuid")
                // An empty zuid buffer is sent as null. The safe calls here never see a null,
                // because the field is non-null once injected.
                return if(zuid?.toString()?.length == 0) null else zuid.toString()
            }

            override fun processOffline(): Boolean = false

            override fun referrer(): String? = referrer

        }).dispatch()
    }


    /**
     * Stores whichever release flags the response carries in preferences, and puts the sheet-name
     * flag in WorkbookUtil too. A parse failure is only logged, and the workbook load starts in
     * every case.
     */
    open fun onForcedUpdateCheckResult(response : String){
        try {
            val result = JSONObject(response)
            ZSLogger.LOGD("ReaderLoadView", "onComplete $response")
            // Each flag is optional, and a missing key leaves the stored preference unchanged.
            if (result.has("isMarkAsFinalReleased")) {
                val isMarkAsFinalReleased = result.getBoolean("isMarkAsFinalReleased")
                PreferencesUtil.setMarkAsFinalReleaseStatus(context, isMarkAsFinalReleased)
            }
            if (result.has("isSheetNameWithSpecialCharactersReleased")) {
                val isSheetNameWithSpecialCharactersReleased = result.getBoolean("isSheetNameWithSpecialCharactersReleased")
                PreferencesUtil.setSheetNameWithSpecialCharactersReleased(context, isSheetNameWithSpecialCharactersReleased)
                WorkbookUtil.isSheetNameWithSpecialCharactersReleased = isSheetNameWithSpecialCharactersReleased
            }
        } catch (e: Exception) {
            ZSLogger.LOGD("ReaderLoadView", "onForcedUpdateCheckResult "+e)
        }
        // Uses the documentType and referrer fields saved earlier by loadWorkbook(documentType).
        loadWorkbook(documentType, referrer)
    }

    /**
     * Emits only when getViewModelScope() returns a scope. Without a collector, the event is
     * dropped.
     */
    open fun updateGridView(){
        getViewModelScope()?.launch {
            _loadViewEventFlow.emit(ReaderLoadViewEvent.UpdateGridEvent)
        }
    }

    /**
     * A 200 with a non-empty afterParsingError is treated as an error, not a load. In the -1
     * branch, a non-empty error response shows the parsed server response. Otherwise the error
     * code goes to onWorkbookLoadError, which picks the dialog. A -2 always shows the generic
     * load-error dialog. Every branch writes to the app log.
     */
    open fun onLoadWorkbookTaskObserverChange(task: LoadWorkbookTask) {
        // Results with any other taskStatus are ignored.
        if (task.taskStatus == 1) {
            when (task.getResult().serviceResultCode) {
                200 -> {
                    ZSLogger.LOGD("DocLoadView", "onChanged AbstractBaseService.ServiceResult.SUCCESS loading workbook   ${task.getResult().afterParsingError}")
                    if (!TextUtils.isEmpty(task.getResult().afterParsingError))  {
                        handleError(task.getResult().afterParsingError)
                    } else {
                        onWorkbookLoaded()
                    }
                    // The log write runs after both the success and the parsing-error paths.
                    ZSAppLog.writeIntoFile("Document Load Success \nParsing Error : ${task.getResult().afterParsingError}", rid.toString(), null, PostOfficeApi.hasUser(zuid.toString()), null)
                }
                -1 -> {
                    val error = task.getResult().onError
                    val errorMessage = task.getResult().onErrorMsgReceived
                    val errorResponse = task.getResult().onErrorResponseReceived

                    // A raw error response takes precedence and is parsed for its message.
                    // Otherwise the error code is mapped by onWorkbookLoadError, with an empty
                    // document type when the task data is missing.
                    if (!TextUtils.isEmpty(errorResponse)) {
                        handleError(errorResponse)
                    } else {
                        onWorkbookLoadError(rid.toString(), task.getResult()?.taskData?.documentType()?:"", error, task);
                    }

                    ZSAppLog.writeIntoFile("Document Load Error \nError : $error \nError Response : $errorResponse \nError Message : ${errorMessage}}", rid.toString(), null, PostOfficeApi.hasUser(zuid.toString()), null)
                }
                -2 -> {
                    val exception = task.getResult().exception
                    analyticsMap["onException "] = "rid = $rid  exception: $exception"
                    JanalyticsEventUtil.stopTimedEvent("DOCUMENT_LOAD_STATUS", "zsandroid_doclisting", analyticsMap)
                    JanalyticsEventUtil.addEvent("DOCUMENT_LOAD_ERROR", "zsandroid_doclisting", analyticsMap)
                    // The exception itself is used only in analytics and the log, and the user
                    // sees the generic load-error dialog.
                    displayWorkbookLoadErrorDialog(true)
                    ZSAppLog.writeIntoFile("Document Load Exception \nException : $exception", rid.toString(), null, PostOfficeApi.hasUser(zuid.toString()), null)
                }
            }
        }
    }

    /**
     * Finishes a load. It prepares fonts, chart assets and response timers, sets the title, emits
     * WorkbookLoadCompleteEvent and resets the edit flags. Without an active sheet, it only
     * records error analytics.
     */
    open fun onWorkbookLoaded() {
        analyticsMap["onWorkbookLoaded "] = rid.toString()
        ZSLogger.LOGD("DocLoadView: LoadListenerImpl", "onWorkbookLoaded " + workbook.getActiveSheet())
        JanalyticsEventUtil.stopTimedEvent("DOCUMENT_LOAD_STATUS", "zsandroid_doclisting", analyticsMap);
        // The whole UI setup depends on an active sheet, because a null one is treated as a failed
        // load.
        if(workbook.getActiveSheet() != null) {
            fontPickerViewModel.initCustomFonts()
            readfileFromAsset()
            ZSLogger.LOGD("DocLoadView", "performOncompleteOperation " + rid)
            setTimers()
            // Response tracking is keyed by the remote zuid, or by rid when there is none.
            // setTimers and updateDebbugingBannerValues use the same key.
            val userGridActions = UserDataContainer.getGridActions(workbook.getRemoteZuid()?: rid.toString())
            val responseQueue = userGridActions.getResponseQueue()
            responseQueue.lastExecutedActionId = workbook.getExecutedActionId()
            var title: String? = workbook.getWorkbookName()
            // The title falls back in order: the workbook name, then the KEY_DOCUMENT_TITLE extra,
            // then the default name. Example: an empty name with no extra gives the default name.
            if (title != null && title.length <= 0) {
                title = null;
            }
            if (title == null) {
                title = intentExtras?.getString("KEY_DOCUMENT_TITLE");
                if (title == null) {
                    title = ZSheetConstants.DEFAULT_NEW_SPREADSHEET_NAME;
                }
            }

            // The cursor is placed at the end of the title. For example, a 5-character title gets
            // TextRange(5).
            zsToolbarViewModel.setSpreadsheetTitle(TextFieldValue(title, TextRange(title.length)))
            // This is sent before the edit flags below are reset.
            getViewModelScope()?.launch {
                _loadViewEventFlow.emit(ReaderLoadViewEvent.WorkbookLoadCompleteEvent)
            }
            // These three setters run on every successful load.
            workbook.setIsCommentable(0)
            workbook.setIsEditable(0)
            workbook.setEnableEdit(true);

            // A remote document opened without a signed-in user is marked as joined, and
            // documentState is set to 2.
            if (workbook.isRemote()) {
                if(!IAMOAuthController.getInstance().isUserSignedIn(zuid.toString())){
                    workbook.setCollabJoined(true);
                    documentState.stateValue = 2
                }
            }

            // Hides the progress indicator only if the flag is already true. The first completion
            // just sets the flag and leaves the indicator as it is.
            if (docLoadMode.onDocLoadingFinished) {
                toggleSheetLoadProgressIndicator(false)
            }
            docLoadMode.onDocLoadingFinished = true
        } else {
            // Reached when the task reported success but the workbook has no active sheet.
            analyticsMap["onWorkbookLoadError "] = "RID = $rid  TIMESTAMP= ${Timestamp(System.currentTimeMillis())}"
            JanalyticsEventUtil.addEvent("DOCUMENT_LOAD_ERROR", "zsandroid_doclisting", analyticsMap);
            JanalyticsEventUtil.addEvent("ACTIVE_SHEET_NULL", "zsandroid_error", analyticsMap);
        }

    }

    /**
     * Pushes the workbook's current name into the toolbar title, with the cursor at its end, and
     * refreshes the toolbar.
     */
    open fun refreshDocumentTitle() {
        // A null name becomes the text "null", because toString() is called on it.
        renameDocument(TextFieldValue(workbook.getWorkbookName().toString(), TextRange(workbook.getWorkbookName().toString().length)))
        zsToolbarViewModel.refreshToolbar(null, null, null, null, null, true)
    }

    fun renameDocument(title: TextFieldValue){
        zsToolbarViewState.spreadsheetTitleData.setValue(title)
    }

    fun readfileFromAsset(){
        ChartUtil.readChartFileFromAsset(context)
    }

    /**
     * Shows the context menu only when the intent asks for it. Permitted options are added in a
     * fixed order: note, copy, then share. Example: copy and share flags give [COPY, SHARE].
     */
    open fun setContextMenuOptions(intent: Intent?){
        if(intent != null && intent.getBooleanExtra("SHOW_MENU_OPTIONS", false)){
            zsToolbarViewModel.contextMenuState.showContextMenu.postValueT(true)
            val menuOptions = ArrayList<SheetReaderMenu>()
            if(intent.getBooleanExtra("SHOW_NOTE_OPTION", false)){
                menuOptions.add(SheetReaderMenu.SHOW_NOTE)
            }
            if(intent.getBooleanExtra("SHOW_COPY_OPTION", false)){
                menuOptions.add(SheetReaderMenu.COPY)
            }
            if(intent.getBooleanExtra("SHOW_SHARE_OPTION", false)){
                menuOptions.add(SheetReaderMenu.SHARE)
            }
            zsToolbarViewModel.contextMenuState.permittedMenuOptions.postValueT(menuOptions)
        } else {
            zsToolbarViewModel.contextMenuState.showContextMenu.postValueT(false)
        }
    }

    /**
     * Sets the response-ordering wait times from constants and stamps the last response time as
     * now. It is called on every successful load.
     */
    fun setTimers(){
        val userGridActions = UserDataContainer.getGridActions(workbook.getRemoteZuid()?: rid.toString())
        userGridActions.apply {
            setUnOrderedWaitingTime(ZSheetConstants.RESPONSE_UNORDERED_WAITING_TIME)
            setSyncRetardTime(ZSheetConstants.RESPONSE_SYNC_RETARD_TIME)
            setLastResponseReceivedTime(System.currentTimeMillis())
        }
    }

    // Error Handling

    open fun resetErrorStates() {
        // Hides every load dialog. The message key -1 is not positive, so
        // displayErrorMessageDialog could never set it.
        readerLoadViewState.isAccessDenialDialogVisible.setValue(false)
        readerLoadViewState.isSpreadSheetStoppedWorkingDialogVisible.setValue(false)
        readerLoadViewState.isPublicAccessRemovalDialogVisible.setValue(false)
        readerLoadViewState.isParsingExceptionAlertDialogVisible.setValue(false)
        readerLoadViewState.docLoadErrorMessageKey.setValue(-1)
        displayWorkbookLoadErrorDialog(false)
    }

    fun spreadsheetStoppedWorking(){
        readerLoadViewState.isSpreadSheetStoppedWorkingDialogVisible.setValue(true)
    }

    /**
     * On a positive answer it retries the load task if its taskStatus is 1, otherwise the remote
     * task. The dialog is hidden in every case.
     */
    open fun onSpreadSheetStoppedWorkingDialogAction(isPositive : Boolean){
        when(isPositive){
            true ->{
                if (loadWorkbookTask.taskStatus == 1) {
                    loadWorkbookTaskObserver.value?.retry()
                } else if (remoteWorkbookTask.taskStatus == 1) {
                    remoteWorkbookTaskObserver.value?.retry()
                }
            }
            false -> {}
        }
        readerLoadViewState.isSpreadSheetStoppedWorkingDialogVisible.setValue(false)
    }

    lateinit var isParsingExceptionAlertDialogVisible: MutableLiveData<Boolean>

    fun showParsingExceptionAlert(){
        readerLoadViewState.isParsingExceptionAlertDialogVisible.setValue(true)
    }

    /**
     * A positive answer removes the workbook from the container, and the dialog is closed either
     * way.
     */
    fun onParsingExceptionDialogEvent(isPositive : Boolean){
        if(isPositive){
            removeWorkbookOnClosingDoc()
        }
        readerLoadViewState.isParsingExceptionAlertDialogVisible.setValue(false)
    }

    lateinit var docLoadErrorMessageKey: MutableLiveData<Int>

    lateinit var isAccessDenialDialogVisible: MutableLiveData<Boolean>

    lateinit var isPublicAccessRemovalDialogVisible: MutableLiveData<Boolean>

    fun displayPublicAccessRemovedMessage(){
        readerLoadViewState.isPublicAccessRemovalDialogVisible.setValue(true)
    }

    fun onPublicAccessRemovalDialogAction(){
        readerLoadViewState.isPublicAccessRemovalDialogVisible.setValue(false)
    }

    lateinit var isSpreadSheetStoppedWorkingDialogVisible: MutableLiveData<Boolean>

    /**
     * Removes the workbook entry under the external-share link id when share info exists, and
     * under the resource id otherwise.
     */
    open fun removeWorkbookOnClosingDoc() {
        if (workbook.isExternalShare() && UserDataContainer.getInstance().getExternalShareInfo(workbook.getRemoteZuid()) != null) {
            ZSheetContainer.removeWorkbook(UserDataContainer.getInstance().getExternalShareInfo(workbook.getRemoteZuid()).linkid)
        } else {
            ZSheetContainer.removeWorkbook(workbook.getResourceId())
        }
    }

    /**
     * Records the exception in analytics and shows the generic load-error dialog.
     */
    fun onException(rid: String, documentType: String, e: Exception?) {
        analyticsMap["onException "] = "rid = $rid  exception: $e"
        JanalyticsEventUtil.stopTimedEvent("DOCUMENT_LOAD_STATUS", "zsandroid_doclisting", analyticsMap);
        JanalyticsEventUtil.addEvent("DOCUMENT_LOAD_ERROR", "zsandroid_doclisting", analyticsMap);
        displayWorkbookLoadErrorDialog(true);
    }


    lateinit var isWorkbookLoadErrorDialogVisible: MutableLiveData<Boolean>

    /**
     * This posts through postValueT, while the other dialog fields here use setValue, which must
     * run on the main thread.
     */
    fun displayWorkbookLoadErrorDialog(show: Boolean) {
        readerLoadViewState.isWorkbookLoadErrorDialogVisible.postValueT(show)
    }

    /**
     * Retries a failed load on a positive answer. The dialog itself is not hidden here.
     */
    open fun onWorkbookLoadErrorDialogAction(isPositive: Boolean, deviceDocUri: String?) {
        // The document type comes from the native task's data first, then from the remote task's
        // data.
        val documentType = loadWorkbookTask.taskResult.taskData?.documentType() ?: remoteWorkbookTask.getResult().taskData?.documentType()
        when(isPositive){
            true -> {
                // Resetting taskStatus to 0 makes loadRemoteWorkbook show the progress indicator
                // again. The rid is passed as the document id.
                if("NON_NATIVE" == documentType) {
                    remoteWorkbookTask.taskStatus = 0
                    loadRemoteWorkbook(rid.toString(), null, null, null, deviceDocUri)
                } else{
                    loadWorkbookTask.taskStatus = 0
                    // Restarts the whole native sequence, including the forced-update check, with
                    // the saved referrer.
                    loadWorkbook(documentType)
                }
            }

            false -> {

            }
        }
    }

    /**
     * Maps a load error code to a dialog: "301" shows public-access removal, "999" shows
     * stopped-working, "9991" shows the generic error, "401" shows nothing, and any other code,
     * including null, shows the generic error.
     */
    fun onWorkbookLoadError(rid: String, documentType: String, errorCode:String?, task: AbstractBaseTask<*>) {
        analyticsMap["onWorkbookLoadError "] = "rid = $rid  errorcode= $errorCode"
        JanalyticsEventUtil.stopTimedEvent("DOCUMENT_LOAD_STATUS", "zsandroid_doclisting", analyticsMap);
        JanalyticsEventUtil.addEvent("DOCUMENT_LOAD_ERROR", "zsandroid_doclisting", analyticsMap);
        if("301".equals(errorCode, ignoreCase = true)){
            displayPublicAccessRemovedMessage()
            return;
        } else if("999".equals(errorCode, ignoreCase = true)) {
            spreadsheetStoppedWorking()
            return
        } else if("9991".equals(errorCode, ignoreCase = true)) {
            displayWorkbookLoadErrorDialog(true)
            return
        }

        if ("999" == errorCode || "401" == errorCode) {
            return;
        }

        // Every code not matched above, including null, ends here.
        displayWorkbookLoadErrorDialog(true)
    }

    /**
     * Shows the last executed action id for this document in the debug banner. It uses the same
     * key as setTimers.
     */
    fun updateDebbugingBannerValues() {
        val userGridActions = UserDataContainer.getGridActions(workbook.getRemoteZuid()?: rid.toString())
        val responseQueue = userGridActions.getResponseQueue()
        debuggerViewModel.setReloadXaidToLiveData(responseQueue.lastExecutedActionId)
    }

    /**
     * Only positive resource ids are shown, so 0 and -1 leave the current message unchanged.
     */
    fun displayErrorMessageDialog(message : Int) {
        if(message > 0) {
            readerLoadViewState.docLoadErrorMessageKey.setValue(message)
        }
    }

    /**
     * Uses only the message id from the pair. The JSON info is ignored here.
     */
    open fun displayErrorMessageDialog(message: Pair<Int, JSONObject?>) {
        if(message.first > 0) {
            readerLoadViewState.docLoadErrorMessageKey.setValue(message.first)
        }
    }

    /**
     * Starts a non-native load. The indicator is shown only when the remote task's status is 0,
     * which is the state the error-dialog retry sets.
     */
    open fun loadRemoteWorkbook(docId: String, fileName: String?, filePath: String?, extn: String?, deviceDocUri: String?) {
        if (remoteWorkbookTask.taskStatus == 0) {
            toggleSheetLoadProgressIndicator(true)
        }
        loadRemoteWorkbook("NON_NATIVE", docId, fileName, filePath, extn, deviceDocUri)
    }

    /**
     * Prepares a native load from the intent: external-link user and cookie, auth id and published
     * status. It then shows progress, refreshes the toolbar and starts the forced-update check,
     * which continues the load.
     */
    open fun loadWorkbook(documentType: String?){
        if(intentExtras != null){
            // A link bundle marks the workbook as an external share owned by the link's user.
            val linkBundle : Bundle? = intentExtras?.getBundle("WORKDRIVE_EXTERNAL_LINK_BUNDLE")
            if(linkBundle != null) {
                workbook.setRemoteZuid(linkBundle.getString("WORKDRIVE_EXTERNAL_LINK_USER_ID"))
                workbook.setExternalShare(true)
            }
        }
        val bundle = intentExtras?.getBundle("WORKDRIVE_EXTERNAL_LINK_BUNDLE")
        // The cookie inside the link bundle takes precedence over the top-level extra of the same
        // name.
        var cookie =  bundle?.getString("WORKDRIVE_EXTERNAL_LINK_COOKIE")
        if (cookie == null) {
            cookie = intentExtras?.getString("WORKDRIVE_EXTERNAL_LINK_COOKIE")
        }

        if(cookie != null)
            workbook.setCookie(cookie)

        val args = intentExtras
        if (args != null) {
            // The auth id must come as a HashMap under "authID" with a String value. Any other
            // shape leaves authToken unchanged.
            val rawAuth: Serializable? = args.getSerializable("authID")
            if(rawAuth != null && rawAuth is HashMap<*,*>){
                var auth = rawAuth["authID"]
                if (auth != null && auth is String && auth.length > 0) {
                    try {
                        // URL-encodes a non-empty id as UTF-8. For example, "a b" becomes "a+b".
                        // If encoding fails, the raw value is kept.
                        auth = URLEncoder.encode(auth, "UTF-8");
                    } catch (e : UnsupportedEncodingException) {
                    }
                }
                if (auth is String) {
                    authToken = auth
                    workbook.setOAuthId(auth)
                }
            }
        }
        val ref = referrer
        if(ref != null && isPublishedUrl(context, ref, rid.toString(), zuid.toString())){
            workbook.setIsPublished(true)
        }
        // Applies authToken even when no auth was found in this intent.
        workbook.setOAuthId(authToken)
        this.documentType = documentType
        // Paired with the hide in onWorkbookLoaded. Each show increments the idling counter, and
        // each hide decrements it.
        toggleSheetLoadProgressIndicator(true)
        zsToolbarViewModel.refreshToolbar(true,null,null, null,true, true)
        // It must be the last step, because the load task is dispatched from this check's result,
        // which reads documentType.
        checkForForcedUpdate()
    }

    open fun onWMSError(updateGrid : Boolean){}

    /**
     * Tracks busy state for UI tests through the idling resource, then posts the progress bar
     * visibility.
     */
    fun toggleSheetLoadProgressIndicator(show: Boolean) {
        if (show) {
            SimpleIdlingResource().increment("ReaderLoadViewModel : toggleSheetLoadProgressIndicator")
        } else {
            SimpleIdlingResource().decrement("ReaderLoadViewModel : toggleSheetLoadProgressIndicator")
        }

        zsProgressIndicatorState.isSheetLoadProgressBarVisible.postValueT(show)
    }

    /**
     * Reloads the workbook and restores a usable active sheet. If the active sheet survives, a
     * deferred fetch is chained. Otherwise the named active sheet, or else the first sheet, gets a
     * fresh selection and is reloaded.
     */
    fun reloadWorkbook(){
        // The observer is registered before the dispatch below so it sees this run's result.
        reloadObserver.observeForever(object : Observer<ReloadWorkbookTask> {
            override fun onChanged(reloadTask: ReloadWorkbookTask) {
                if (reloadTask.taskStatus == 1) {
                    ZSLogger.LOGD("DocLoadView", "onChanged reloadWorkbook OBSERVER called ")
                    // Removing itself on the first result with taskStatus 1 keeps repeated reloads
                    // from stacking handlers.
                    reloadObserver.removeObserver(this)
                    onWMSError(false)
                    // Whether the active sheet survived comes from the reload result.
                    if(reloadTask.getResult().isActiveSheetAvailable) {
                        // This observer removes itself only after a successful fetch. Other
                        // results leave it registered.
                        deferredFetchDataTaskObserver.observeForever(object : Observer<DeferredFetchTask> {
                            override fun onChanged(task: DeferredFetchTask) {
                                if (task.taskStatus == 1) {
                                    if (task.getResult().serviceResultCode == AbstractBaseService.ServiceResult.SUCCESS) {
                                        ZSLogger.LOGD(
                                            "ReloadBook",
                                            "DeferredFetchObserver"
                                        )
                                        updateDebbugingBannerValues()
                                        deferredFetchDataTaskObserver.removeObserver(this)
                                    }
                                }
                            }
                        })
                        // Dispatched after the observer is attached, so the result is not missed.
                        doReloadDeferredFetch()
                        ZSLogger.LOGD("ReloadBook", "onChanged deferred fetch called")
                    } else{//means sheet does not exist so we try to get another sheet and make it active
                        // The active sheet still has a name, so only its selection is reset.
                        if(!TextUtils.isEmpty(workbook.getActiveSheet()?.getAssociatedName())) {//isActive sheet exist but we have to reset selection
                            // A one-cell range at row 0, column 0, which is also set as the active
                            // cell.
                            val selection = RangeImpl<SelectionProps>(0, 0, 0, 0)
                            workbook.getActiveSheet()?.getActiveInfo()?.addSelection(selection, IDGenerator.get(), "")
                            workbook.getActiveSheet()?.setActiveCell(selection)
                            gridViewViewModel.clearPainting()
                            ZSLogger.LOGD("GridViewPresenter", "updateResponse sheet does not exist but we got active sheet from response ${workbook.getActiveSheet()?.getAssociatedName()}")
                            refreshDocumentTitle()
                            sheetLoadViewModel.reloadSheet(workbook.getActiveSheet()?.getAssociatedName())
                        } else{
                            // If the sheet list is empty or null, nothing is reloaded and the grid
                            // keeps its current state.
                            if(workbook.getSheetList()?.isNotEmpty() == true) {
                                val sheetId = workbook.getSheetList()!![0].id
                                val selection = RangeImpl<SelectionProps>(0,0,0,0)
                                workbook.getSheet(sheetId)?.getActiveInfo()?.addSelection(selection, IDGenerator.get(), "")
                                workbook.getSheet(sheetId)?.setActiveCell(selection)
                                gridViewViewModel.clearPainting()
                                ZSLogger.LOGD("GridViewPresenter", "updateResponse sheet does not exist in response as well switching to sheet #0 ${workbook.getSheetList()!!.size}")
                                JanalyticsEventUtil.addEvent("FATAL_SHEET_DOES_NOT_EXIST_SWITCHING_TO_SHEET_ZERO", "zsandroid_reload_document")
                                refreshDocumentTitle()
                                // The first sheet's id is used both for the selection and for the
                                // reload.
                                sheetLoadViewModel.reloadSheet(workbook.getSheetList()!![0].id)
                            }
                        }
                    }
                }
            }
        })
        (reloadObserver.value)?.prepare(object : ReloadWorkbookTask.ReloadWorkbookTaskData() {
            override fun context(): Context {
                return context
            }

            override fun rid(): String {
                return workbook.getResourceId()
            }

            override fun workbook(): Workbook {
                return workbook
            }

            override fun processOffline(): Boolean = workbook.isOffline()

            override fun meta(): String =  "{\"23\":65535,\"77\":0,\"78\":0}"
        })?.dispatch()

    }
}
