/*
 * Connects the open workbook to a live collaboration session and turns each change in that
 * session's status into app state. joinCollaboration checks whether the workbook is offline,
 * already joined or connected, registers one observer on the join task and dispatches it through
 * joinCollab. The observer maps the task's result key to onCollabJoined, onCollabJoinedOrWaiting,
 * onCollabJoinFailed or handleError. initCollectors feeds status messages from the app-wide UI
 * event flow into the same handlers. Each handler sets documentState's number, the workbook's
 * joined flag and a snack bar, then tells every registered CollaborationHandlerEvents listener.
 */
package com.zoho.sheet.android.reader.feature.collaboration

import postoffice.PostOfficeApi

import android.content.Context

import androidx.compose.material3.SnackbarDuration
import androidx.lifecycle.Observer

import com.zoho.sheet.android.base.ZSBaseViewModel
import com.zoho.sheet.android.data.workbook.Workbook
import com.zoho.sheet.android.di.ViewModelScope
import com.zoho.sheet.android.network.response.ResponseHandler
import com.zoho.sheet.android.reader.base.JoinCollabEvents
import com.zoho.sheet.android.reader.feature.compose.ZSSnackBarData
import com.zoho.sheet.android.reader.feature.compose.ZSSnackBarViewModel
import com.zoho.sheet.android.reader.feature.compose.ZSSnackBarViewState
import com.zoho.sheet.android.reader.feature.stateidentifier.DocumentState
import com.zoho.sheet.android.reader.network.useraction.actionObject.ActionObject
import com.zoho.sheet.android.reader.task.base.TaskObserver
import com.zoho.sheet.android.reader.task.wms.HJoinCollabTask
import com.zoho.sheet.android.uievent.ZSAppUIEventHandler
import com.zoho.sheet.android.uievent.ZSPanelUIEventHandler
import com.zoho.sheet.android.utils.JanalyticsEventUtil
import com.zoho.sheet.android.utils.ReaderNetworkUtil
import com.zoho.sheet.android.utils.ZSLogger
import com.zoho.sheet.android.viewer.R

import java.util.HashMap

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import org.json.JSONException
import org.json.JSONObject

@ViewModelScope
class CollaborationHandler @Inject constructor() : ZSBaseViewModel() {

    @Inject
    lateinit var context : Context

    @Inject
    lateinit var workbook : Workbook

    @Inject
    lateinit var responseHandler: ResponseHandler

    @Inject
    lateinit var snackBarViewModel: ZSSnackBarViewModel

    @Inject
    lateinit var snackBarState: ZSSnackBarViewState

    @Inject
    lateinit var zsPanelUIEventHandler: ZSPanelUIEventHandler

    @Inject
    lateinit var documentState: DocumentState
    /**
     * Listeners are called in insertion order. A WMS response reaches them on the thread running
     * coroutineScope's job, and the other events reach them on the thread that delivers the
     * status.
     */
    val eventListeners = ArrayList<CollaborationHandlerEvents>()

    @Inject
    lateinit var HJoinCollabTask: HJoinCollabTask

    /**
     * This scope is not a child of the view-model scope, so cancelling that scope does not stop
     * jobs started here. SupervisorJob keeps one failed WMS handling job from cancelling the
     * others.
     */
    val coroutineScope = CoroutineScope(SupervisorJob())
    lateinit var HJoinCollabTaskObserver: TaskObserver<HJoinCollabTask>
    /**
     * The last observer this handler registered is kept so the next joinCollaboration call can
     * remove it first, which leaves at most one of these observers on the task.
     */
    private var joinCollabObserver: Observer<HJoinCollabTask>? = null

    /**
     * The injected zuid is used as a fallback when workbook.getRemoteZuid() returns null.
     */
    @Inject
    @Named
    lateinit var zuid: StringBuffer
    /**
     * Counts failed join attempts since the last successful join. onCollabJoined resets it to 0,
     * and onCollabJoinFailed branches on the values 1 and 2.
     */
    var joinCollabRequestFailCount = 0

    @Inject
    fun initTaskObserver() {
        // joinCollab reads HJoinCollabTaskObserver.value, so this wrapper must exist before any
        // join is dispatched.
        HJoinCollabTaskObserver = TaskObserver(HJoinCollabTask)
    }

    @Inject
    fun initCollectors() {
        // Panel events carry an action code, and only code 0 is handled.
        zsPanelUIEventHandler.collectEvent { event ->
            when (event) {
                is CollabHandlerSnackBarEvent -> {
                    when(event. event){
                        // snack bar action clicked
                        0 -> {
                            // The snack bar message is compared with the localized edit-failed
                            // text, so only that snack bar's button retries the join. Any other
                            // collab snack bar is simply cleared.
                            if(snackBarState.snackBarState.value?.message == context.getString(R.string.collab_edit_failed_message)){
                                joinCollab()
                            }
                            snackBarViewModel.snackBarEvents = null
                            snackBarState.snackBarState.setValue(null)
                        }
                    }
                }
            }
        }

        // If getViewModelScope() returns null, nothing is collected and server-pushed collab
        // statuses are ignored. Otherwise collection runs until that scope is cancelled.
        getViewModelScope()?.launch {
            ZSAppUIEventHandler.eventFlow.collect { uiEvent ->
                when (uiEvent) {
                    is JoinCollabEvents -> {
                        // The event's id may equal either the resource id or the stored collab id.
                        // Events for other documents are dropped without any state change.
                        if(workbook.getResourceId() == uiEvent.collabId || workbook.getCollabId() == uiEvent.collabId){
                            ZSLogger.LOGD("CollaborationHandler","receiveJoinCollabStatus collab id matches ")
                            when (uiEvent.action) {
                                JoinCollabEvents.COLLAB_EVENT_MSG_COLLAB_JOINED -> {
                                    onCollabJoined()
                                }

                                JoinCollabEvents.COLLAB_EVENT_MSG_COLLAB_REMOVED -> {
                                    onCollabRemoved()
                                }

                                // A timeout pushed by the server is handled as "waiting", the same
                                // as a timeout result from the join task.
                                JoinCollabEvents.COLLAB_EVENT_MSG_COLLAB_TIMEOUT -> {
                                    onCollabJoinedOrWaiting()
                                }
                                JoinCollabEvents.COLLAB_EVENT_MSG_JOIN_REQUEST_FAILED -> {
                                    onCollabJoinFailed()
                                }
                                JoinCollabEvents.COLLAB_EVENT_MSG_COLLAB_REJOIN -> {
                                    ZSLogger.LOGD("DocLoadView", "receiveJoinCollabStatus ${uiEvent.action}")
                                    eventListeners.forEach {
                                        it.onCollabRejoined()
                                    }
                                }
                                JoinCollabEvents.COLLAB_EVENT_MSG_WMS_RESPONSE -> {
                                    // handleWMSMessage runs in coroutineScope, which has no
                                    // dispatcher of its own and so uses Dispatchers.Default.
                                    // Listeners here are called off the main thread, and only when
                                    // the message was handled.
                                    coroutineScope.launch {
                                        val handled= responseHandler.handleWMSMessage(uiEvent.collabMessage, workbook.getResourceId())
                                        if(handled){
                                            eventListeners.forEach {
                                                it.onCollabActionError()
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Clears the snack bar only when the current one was raised by this handler, leaving other
     * features' snack bars in place.
     */
    private fun dismissSnackBar() {
        if(snackBarViewModel.snackBarEvents is CollabHandlerSnackBarEvent){
            snackBarViewModel.snackBarEvents = null
            snackBarState.snackBarState.setValue(null)
        }
    }

    fun joinCollaboration(){
        // Analytics attributes. The same map object is captured by the observer and changed for
        // each result, so keys set for an earlier result stay in later events.
        val map = HashMap<String,String>()
        map["isOffline"] = workbook.isOffline().toString()
        map["edit_enabled"] = workbook.isEditEnabled().toString()
        map["join_collab_status"] = workbook.isCollabJoined().toString()
        // Example: online, not joined and connected goes into the join path. Online, not joined,
        // not connected and not edit-enabled also goes in but only logs below. Offline, or already
        // joined, goes to the else branch and calls onCollabJoined, which marks the workbook as
        // joined.
        if (!workbook.isOffline() && (!workbook.isCollabJoined()) && (PostOfficeApi.isConnected(workbook.getRemoteZuid() ?: zuid.toString()) || !workbook.isEditEnabled())) {
            ZSLogger.LOGD("CollaborationHandler", "joinCollaboration called ")
            // Reached when edit is disabled and the connection is down. Nothing is dispatched, and
            // no state or listener is updated.
            if (!PostOfficeApi.isConnected(workbook.getRemoteZuid() ?: zuid.toString())) {
                ZSLogger.LOGD(
                    "CollaborationHandler",
                    "joinCollaboration PEX not connected, join collab could not be sent"
                )
            } else {
                map["isPexConnected"] = "true"
                ZSLogger.LOGD(
                    "CollaborationHandler",
                    "joinCollaboration PEX connected attempting Collab join "
                )
                // Removes the earlier observer so one task result does not run the handling below
                // twice.
                joinCollabObserver?.let { HJoinCollabTaskObserver.removeObserver(it) }
                val observer = object : Observer<HJoinCollabTask> {
                    override fun onChanged(t: HJoinCollabTask) {
                        // Only task status 1 is handled. Any other status leaves the state
                        // unchanged.
                        if(t.taskStatus == 1) {
                            ZSLogger.LOGD(
                                "CollaborationHandler",
                                "onChanged ${t.getResult().msgKey}"
                            )
                            val responseObj = t.getResult().responseObj;
                            val msgKey = t.getResult().msgKey

                            when (msgKey) {
                                JoinCollabEvents.COLLAB_EVENT_MSG_COLLAB_JOINED -> {
                                    ZSLogger.LOGD(
                                        "CollaborationHandler",
                                        "joinCollaboration COLLAB_EVENT_MSG_COLLAB_JOINED collab joined succesfully"
                                    )
                                    t.getResult().collabId?.let { workbook.setCollabId(it) }
                                    map["join_collab_status"] = "true"
                                    JanalyticsEventUtil.addEvent(
                                        "JOIN_COLLAB_SUCCESS",
                                        "zsandroid_pex",
                                        map
                                    )

                                    onCollabJoined()
                                }

                                JoinCollabEvents.COLLAB_EVENT_MAX_COLLABUSER_EXCEEDED -> {
                                    try {
                                        ZSLogger.LOGD(
                                            "CollaborationHandler",
                                            "joinCollaboration COLLAB_EVENT_MAX_COLLABUSER_EXCEEDED"
                                        )
                                        map["join_collab_status"] = "max_user_exceeded"
                                        JanalyticsEventUtil.addEvent(
                                            "JOIN_COLLAB_FAILURE",
                                            "zsandroid_pex",
                                            map
                                        )
                                        // handleError may throw JSONException, which is only
                                        // printed. In this case documentState, the joined flag and
                                        // the listeners stay unchanged.
                                        responseObj?.let { handleError(it) }
                                    } catch (e: JSONException) {
                                        e.printStackTrace()
                                    }
                                }

                                // A reload result does nothing, and the document keeps its current
                                // state.
                                JoinCollabEvents.COLLAB_EVENT_MSG_RELOAD_DOCUMENT -> {
                                }

                                JoinCollabEvents.COLLAB_EVENT_MSG_COLLAB_TIMEOUT -> {
                                    ZSLogger.LOGD(
                                        "CollaborationHandler",
                                        "joinCollaboration COLLAB_EVENT_MSG_COLLAB_TIMEOUT"
                                    )
                                    map["join_collab_status"] = "time_out"
                                    JanalyticsEventUtil.addEvent(
                                        "JOIN_COLLAB_FAILURE",
                                        "zsandroid_pex",
                                        map
                                    )
                                    onCollabJoinedOrWaiting()
                                }

                                JoinCollabEvents.COLLAB_EVENT_MSG_JOIN_REQUEST_FAILED -> {
                                    ZSLogger.LOGD(
                                        "CollaborationHandler",
                                        "joinCollaboration COLLAB_EVENT_MSG_JOIN_REQUEST_FAILED"
                                    )
                                    // The workbook is marked locked only when IS_LOCKED is present
                                    // and true. onCollabJoinFailed then skips its edit-failed
                                    // snack bar for a locked workbook.
                                    if (responseObj != null && responseObj.has("IS_LOCKED") && responseObj.getBoolean(
                                            "IS_LOCKED"
                                        )
                                    ) {
                                        workbook.setWorkbookLocked(true)
                                        if (responseObj.has("LOCKED_BY")) workbook.setWorkbookLockedBy(
                                            responseObj.getString("LOCKED_BY"))
                                        map["workbook_lock_status"] = "true"
                                    }
                                    map["join_collab_status"] = "failed"

                                    JanalyticsEventUtil.addEvent(
                                        "JOIN_COLLAB_FAILURE",
                                        "zsandroid_pex",
                                        map
                                    )
                                    onCollabJoinFailed()
                                }
                            }
                        }
                    }
                }
                joinCollabObserver = observer
                // observeForever is not tied to a lifecycle, so the observer stays until the next
                // joinCollaboration call removes it.
                HJoinCollabTaskObserver.observeForever(observer)
                // The task is dispatched only after the observer is registered, so the result is
                // not missed.
                joinCollab()
            }
        } else {
            ZSLogger.LOGD(
                "CollaborationHandler",
                "joinCollaboration doc is offline or collab already joined"
            )
            onCollabJoined()
        }
    }

    /*
    Collab Actions
    */

    private fun joinCollab(){
            val map = HashMap<String,String>()
            // Logs how many failures came before this attempt: 0 on a first join, and 2 on the
            // automatic retry.
            map["joinCollabRequestFailCount"]= joinCollabRequestFailCount.toString()
            JanalyticsEventUtil.addEvent("ONJOIN","zsandroid_pex",map)

        // The !! throws if the TaskObserver holds no task. The anonymous data object reads
        // workbook values when the task calls it, not when it is built.
        HJoinCollabTaskObserver.value!!.prepare(object :HJoinCollabTask.JoinCollabTaskData(){
            override fun activeSheetId(): String? {
                return workbook.getActiveSheetId()
            }

            override fun context(): Context {
                return context
            }

            override fun processOffline(): Boolean {
                return workbook.isOffline()
            }

            override fun rid(): String {
                return workbook.getResourceId()
            }

            override fun zuid(): String? {
                // Returns the injected zuid even when the connectivity check above used
                // workbook.getRemoteZuid().
                return zuid.toString()
            }

            override fun actionObject(): ActionObject? {
                // No user action goes with a join request.
                return null
            }

        }).dispatch()
    }
    /**
     * Sets state 3. The collab-lost snack bar appears only when the device is online and the
     * workbook is not remote, while the joined flag and listeners are always updated.
     */
    internal fun onCollabRemoved() {
        documentState.stateValue = 3
        if (ReaderNetworkUtil.isOnline && !workbook.isRemote()) {
            snackBarViewModel.snackBarEvents = CollabHandlerSnackBarEvent()
            snackBarState.snackBarState.setValue(
                ZSSnackBarData(
                    context.getString(R.string.collab_lost_message),
                    context.getString(R.string.got_it_label),
                    SnackbarDuration.Indefinite
                )
            )
        }
        workbook.setCollabJoined(false)
        for (eventListener in eventListeners) {
            eventListener.onCollabRemoved()
        }
    }

    /**
     * Sets state 0, or state 7 with the waiting snack bar when online. It does not change the
     * joined flag or call listeners.
     */
    fun onCollabJoinedOrWaiting() {
        documentState.stateValue = 0
        if(ReaderNetworkUtil.isOnline) {
            snackBarViewModel.snackBarEvents = CollabHandlerSnackBarEvent()
            snackBarState.snackBarState.setValue(ZSSnackBarData(context.getString(R.string.collab_waiting_message), context.getString(R.string.got_it_label),SnackbarDuration.Indefinite))
            documentState.stateValue = 7
        }
    }

    /**
     * Example: on the first failure the count becomes 1 and, if online, the state is 7, with the
     * edit-failed snack bar unless the workbook is remote or locked. On the second failure the
     * count is 2 and joinCollab retries at once. From the third failure on, only state 4 is set.
     */
    fun onCollabJoinFailed() {
        documentState.stateValue = 4
        joinCollabRequestFailCount++
        when (joinCollabRequestFailCount) {
            2 -> {
                joinCollab()
            }
            1 -> if (ReaderNetworkUtil.isOnline) {
                documentState.stateValue = 7
                if (!workbook.isRemote() && !workbook.isWorkbookLocked()) {
                    snackBarViewModel.snackBarEvents = CollabHandlerSnackBarEvent()
                    snackBarState.snackBarState.setValue(ZSSnackBarData(context.getString(R.string.collab_edit_failed_message), context.getString(R.string.got_it_label), SnackbarDuration.Indefinite))
                }

            }
        }
        // This runs for every failure, including right after the automatic retry has been
        // dispatched.
        workbook.setCollabJoined(false)
        for (eventListener in eventListeners) {
            eventListener.onCollabJoinFailed()
        }
    }

    fun onCollabJoined() {
        // Resetting the count means the next failure is again treated as the first one.
        joinCollabRequestFailCount = 0
        documentState.stateValue = 2
        workbook.setCollabJoined(true)
        // Removes any waiting, failed or lost snack bar this handler had raised.
        dismissSnackBar()
        for (eventListener in eventListeners) {
            eventListener.onCollabJoined()
        }
    }

    /**
     * ResponseHandler.handleError returns a pair whose second value is a string resource id. This
     * method returns that id, and a value of 0 or less means no message is shown.
     */
    @Throws(JSONException::class)
    fun handleError(responseObj: JSONObject): Int {
        val pair = ResponseHandler.handleError(context, responseObj)
        if (pair.second > 0) {
            snackBarViewModel.snackBarEvents = CollabHandlerSnackBarEvent()
            // postValue is used here, so callers off the main thread can post the update. The
            // snack bar appears once the main thread handles it.
            snackBarState.snackBarState
                .postValue(
                    ZSSnackBarData(
                        context.getString(pair.second),
                        context.getString(R.string.dismiss_label),
                        SnackbarDuration.Indefinite
                        ))
        }
        return pair.second
    }

    /**
     * All callbacks are empty by default, so a listener overrides only the ones it needs.
     */
    abstract class CollaborationHandlerEvents {
        open fun onCollabRemoved() {}
        open fun onCollabJoined() {}
        open fun onCollabJoinFailed() {}
        open fun onCollabActionError() {}
        open fun onCollabRejoined() {}
    }

}
