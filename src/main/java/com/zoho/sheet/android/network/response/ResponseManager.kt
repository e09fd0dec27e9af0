/*
 * Takes server responses for an open workbook, parses them into the shared ModelState through
 * Container.parseWorkbookData, and hands each resulting ResponseManagerState to every registered
 * ResponseManagerCallBack. Responses that carry an action id are applied strictly in id order. The
 * ResponseQueue for the current remote zuid, or resourceId when there is none, is kept in
 * UserDataContainer. In it, lastExecutedActionId advances one id at a time, gaps are filled with
 * null placeholders, and later responses wait until the gap closes. A TimerImpl watches open gaps
 * and either refreshes tiles or resumes draining. enqueueResponse is the usual entry point: it
 * passes work through ResponseQueueManager to executeResponse, and when the queue overflows it
 * clears the queue and tells the listeners.
 */
package com.zoho.sheet.android.network.response

import android.app.ActivityManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.zoho.sheet.android.common.ZSheetConstants
import com.zoho.sheet.android.data.Container
import com.zoho.sheet.android.data.parser.WorkbookData
import com.zoho.sheet.android.data.workbook.Workbook
import com.zoho.sheet.android.data.workbook.range.Range
import com.zoho.sheet.android.data.workbook.range.WRangeImpl
import com.zoho.sheet.android.di.PanelScope
import com.zoho.sheet.android.reader.data.SpreadsheetHolder
import com.zoho.sheet.android.reader.data.UserDataContainer
import com.zoho.sheet.android.reader.model.ModelState
import com.zoho.sheet.android.reader.network.model.ResponseQueue
import com.zoho.sheet.android.reader.network.model.ZSClientFirstActionHandler
import com.zoho.sheet.android.reader.service.web.fetchdata.FetchDataResponse
import com.zoho.sheet.android.utils.ZSLogger
import com.zoho.sheet.android.zscomponents.base.UiChannel
import java.security.SecureRandom
import javax.inject.Inject
import javax.inject.Named
import org.json.JSONObject

/**
 * One instance exists per panel scope. resourceId is also the fallback key for UserDataContainer
 * lookups whenever workbook.getRemoteZuid() returns null.
 */
@PanelScope
class ResponseManager @Inject constructor(@Named var resourceId: StringBuffer, var workbook: Workbook) {

    /**
     * Waits for out-of-order responses to close their gap. It is set to null by clearTimers and
     * clearResponseManager, and recreated by resumeTimers. While it is null, the timer setup and
     * reset calls do nothing.
     */
    private var unorderedWaiting: TimerImpl? = TimerImpl()

    /**
     * Each posted state reaches these listeners synchronously, in insertion order, on the caller's
     * thread.
     */
    val responseManagerListeners = mutableListOf<ResponseManagerCallBack>()

    init {
        ZSheetConstants.RESPONSE_UNORDERED_WAITING_TIME
        ZSheetConstants.RESPONSE_SYNC_RETARD_TIME
    }

    /**
     * These are the values carried in ResponseManagerState.status to tell listeners which fields
     * are filled.
     */
    companion object {
        const val UPDATE_GRID = 0
        const val REFRESH_TILE = 1
        const val UPDATE_SYNC_RESPONSE = 2
        const val ON_PARSE_COMPLETE = 3
    }

    /**
     * An instance is posted through UiChannel once per app task when an interrupting
     * data-validation error is found. xaid keeps -1 unless it is set from the response.
     */
    class DVErrorEvent {
        var range: WRangeImpl<Any>? = null
        var refreshUndoRedo = true
        var xaid: Long = -1
    }


    /**
     * This is used only to obtain ActivityManager, so DV error events can be addressed to each app
     * task.
     */
    @Inject
    lateinit var context : Context

    /**
     * This is the user id used for workbooks that are not remote, not published and not externally
     * shared. Otherwise workbook.getRemoteZuid() is used.
     */
    @Inject
    @Named
    lateinit var zuid : StringBuffer


    /**
     * An action is removed here after its grid update, but only when the parsed model reports no
     * server error info.
     */
    @Inject
    lateinit var clientFirstActionHandler: ZSClientFirstActionHandler

    /**
     * Holds responses passed to enqueueResponse. A false result from enqueue is treated as
     * overflow.
     */
    @Inject
    lateinit var responseQueueManager : ResponseQueueManager

    /**
     * Which fields are set depends on status. ON_PARSE_COMPLETE carries modelState, UPDATE_GRID
     * carries pairValue and faultyRange, and REFRESH_TILE carries nothing. The default status of 0
     * equals UPDATE_GRID.
     */
    class ResponseManagerState() {
        var status: Int = 0
        var response: JSONObject? = null
        var modelState: ModelState? = null
        var faultyRange: List<Range<Any>>? = null
        var pairValue: Pair<Boolean, IntArray>? = null
    }

    /**
     * Resets the per-user grid action store and drops the timer, so later timer calls are skipped
     * until resumeTimers runs.
     */
    private fun clearResponseManager() {
        val remoteZuid = workbook.getRemoteZuid() ?: resourceId.toString()
        UserDataContainer.getGridActions(remoteZuid).reset()
        unorderedWaiting = null
    }

    /**
     * Applies one in-order action response. The action id is recorded as last executed before
     * parsing. This ordering matters because updateSaveServerResponse, called later in this
     * method, compares the saved id against it. The queue entry is removed only after everything
     * else has succeeded.
     */
    private fun executeGridActionResponse(responseObj: JSONObject, executedActionId: Long) {
        val remoteZuid = workbook.getRemoteZuid() ?: resourceId.toString()
        UserDataContainer.getGridActions(remoteZuid).setLastResponseReceivedTime(System.currentTimeMillis())
        val responseQueue = getResponseQueue()
        responseQueue.lastExecutedActionId = executedActionId

        var responseManagerState = ResponseManagerState()
        // The singleton is prepared here so that preProcessResponseForDVError writes its alert
        // into the same instance later passed on.
        val modelState = ModelState.getInstance()
        modelState.setSkipUIUpdate(false)
        modelState.updateFaultyList = true

        var copyResumeResponseList = ArrayList<Any>()

        // When an interrupting DV error is found, full parsing is skipped. The state then carries
        // only the model holding the alert.
        if (!preProcessResponseForDVError(responseObj, modelState)) {
            responseManagerState =
                parseResponse(
                        workbook,
                        responseObj.toString(),
                        skipUIUpdate = false,
                        updateFaulty = true
                )

        } else {
            responseManagerState.modelState = modelState
        }
        // This is set explicitly because the DV branch starts with a fresh state whose default
        // status would read as UPDATE_GRID.
        responseManagerState.status = ON_PARSE_COMPLETE
        ZSLogger.LOGD("ResponseManager", "executeGridActionResponse calling postToMainThreadQueue")
        postToMainThreadQueue(responseManagerState)

        // getJSONObject throws if key "23" or the resource id is absent. In resumeResponse that
        // exception drops the response. Via updateResponse, the exception reaches the catch in
        // executeResponse.
        val response = responseObj.getJSONObject(23.toString())
        val sheetValues = response.getJSONObject(workbook.getResourceId())
        if(sheetValues.has(77.toString()) && sheetValues.getJSONObject(77.toString()).length() == 0){
            // empty range info: nothing to update in the grid
        }else {
            // The pair holds the model's recalculate flag and its cumulative affected cells, and
            // is passed with the faulty ranges. updateGrid may still decline to post.
            updateGrid(executedActionId, Pair(responseManagerState.modelState!!.isRecalculateGrid, responseManagerState.modelState!!.getCumulativeAffectedCells()), responseManagerState.modelState!!.getFaultyRange())

            // Client-first actions whose server response reports an error stay in the handler.
            if(responseManagerState.modelState?.getServerErrorInfo() == null){
                clientFirstActionHandler.removeActionWithId(executedActionId)
            }
        }

        // Advancing lastExecutedActionId may make a held save response due, so it is checked here.
        updateSaveServerResponse(workbook)
        responseQueue.removeResponse(executedActionId)
    }


    /**
     * Does nothing unless the workbook is open. It accepts a JSONObject, or anything whose
     * toString is JSON, and requires key "23" with an entry for the resource id. Entries holding
     * key "3" go through updateResponse for ordering. Other entries are parsed and posted at once.
     * Any exception is caught and the response is dropped without notice.
     */
    internal fun executeResponse(
            responseObject: Any?,
            skipUIUpdate: Boolean = false,
            parseSheetMeta: Boolean = false,
            fetchResponseData: FetchDataResponse? = null,
    ) {
        var response: JSONObject?
        try {
            ZSLogger.LOGD("ExecuteResponse>>> ResponseQueue ", "isOpen ${workbook.isOpen()}")

            if (workbook.isOpen()) {
                if (responseObject is JSONObject) {
                    response = responseObject
                } else {
                    response = JSONObject(responseObject.toString())
                }
                if (!response.has(23.toString())) return
                val serverInfo = response.getJSONObject(23.toString())
                var singleResourceInfo: JSONObject? = null
                if (serverInfo.has(workbook.getResourceId())) singleResourceInfo = serverInfo.getJSONObject(workbook.getResourceId())
                if (singleResourceInfo != null) {
                    if (singleResourceInfo.has(3.toString())) {
                        val responseInfo = singleResourceInfo.getJSONObject(3.toString())
                        updateResponse(response, responseInfo)
                    } else {
                        // Uses the caller's string as is when one was passed; otherwise the parsed
                        // object is serialised again.
                        val responseString: String = if(responseObject is String) responseObject else response.toString()
                        postToMainThreadQueue(
                                parseResponse(
                                        workbook,
                                        responseString,
                                        skipUIUpdate,
                                        parseSheetMetaAlone = parseSheetMeta,
                                        fetchResponseData = fetchResponseData,
                                )
                        )
                    }
                }
            } else {
                return
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Every ordering method uses this same key, so all of them read and write one shared queue per
     * user.
     */
    private fun getResponseQueue(): ResponseQueue {
        val remoteZuid = workbook.getRemoteZuid() ?: resourceId.toString()
        return UserDataContainer.getGridActions(remoteZuid).getResponseQueue()
    }

    /**
     * Listeners are called directly on the current thread. Any switch to the main thread is left
     * to the listener.
     */
    private fun postToMainThreadQueue(state: ResponseManagerState) {
        responseManagerListeners.forEach {
            it.postResponseParsing(state)
        }
    }

    /**
     * Returns true only for an interrupting data-validation error that applies to this client. In
     * that case the caller skips parsing. A warning-type error shows an alert but returns false,
     * so the response is still parsed. The path read is key "23", then the resource id, then "104"
     * with "75" equal to 1, with "3" also present.
     */
    private fun preProcessResponseForDVError(responseObj: JSONObject, modelState: ModelState): Boolean {
        if (responseObj.has("23")) {
            val response = responseObj.getJSONObject("23")
            val sheetInfo: JSONObject? = if (response.has(workbook.getResourceId())) response.getJSONObject(workbook.getResourceId()) else null
            if (sheetInfo != null) {
                if (sheetInfo.has("104")) {
                    val mathError = sheetInfo.getJSONObject("104")
                    if (mathError != null) {

                        if (mathError != null && mathError.has("75")) {
                            val errortype: Int = mathError.getInt("75")
                            if (errortype == 1 && sheetInfo.has("3")) {
                                val actionDetails: JSONObject = sheetInfo.getJSONObject("3")
                                if (actionDetails != null) {

                                    // getLong throws if "95" is missing, and the exception
                                    // propagates to the caller.
                                    val xaid: Long = actionDetails.getLong("95")
                                    var reducedUserId: String? = null
                                    var IS_DV_ENABLED: Boolean
                                    if (actionDetails.has("97")) {
                                        reducedUserId = actionDetails.getString("97")


                                    }
                                    var currentUser: String? = null
                                    // The user is chosen the same way as in parseResponse.
                                    currentUser = if (!workbook.isRemote() && !workbook.isPublished() && !workbook.isExternalShare()) zuid.toString() else workbook.getRemoteZuid()
                                    // The alert applies only when the action's "97" value equals
                                    // this client's raw client id. Offline workbooks always apply
                                    // it.
                                    IS_DV_ENABLED = reducedUserId != null && reducedUserId == UserDataContainer.getInstance().getRawClientId(currentUser)
                                    if (workbook.isOffline()) {
                                        IS_DV_ENABLED = true
                                    }
                                    if (sheetInfo.has("77")) {
                                        val sheetObj: JSONObject = sheetInfo.getJSONObject("77")
                                        // Only the first sheet key is examined. When "77" is an
                                        // empty object there is no sheet id and nothing is checked.
                                        val sheetid: String? = if (sheetObj.length() > 0) sheetObj.keys().next() else null
                                        var sheetRanges: JSONObject? = null
                                        if (sheetid != null && sheetObj.has(sheetid)) {
                                            sheetRanges = sheetObj.getJSONObject(sheetid!!)
                                        }
                                        if (sheetRanges != null && sheetRanges.has("78")) {
                                            val errorInfo: JSONObject? = sheetRanges.getJSONObject("78")
                                            if (errorInfo != null && errorInfo.has("76")) {
                                                val rangeInfo: JSONObject = errorInfo.getJSONObject("76")
                                                // Both values are read from nested arrays: "7"[0][0]
                                                // and "8"."0"[0][0]. The same two values are passed
                                                // twice to WRangeImpl below.
                                                val startRow = rangeInfo.getJSONArray("7").getJSONArray(0).getInt(0)
                                                val endRow = rangeInfo.getJSONObject("8").getJSONArray("0").getJSONArray(0).getInt(0)
                                                val sheet = workbook.getSheet(sheetid)
                                                // A null result means no validation range is found.
                                                // Nothing is shown, and the method returns false.
                                                val faultyRange = sheet?.getDataValidationRange(startRow, endRow)
                                                if (faultyRange != null) {
                                                    val mathErrorInfo = faultyRange.property
                                                    if (IS_DV_ENABLED && mathErrorInfo?.messageType.equals(ZSheetConstants.DATAVALIDATION_INTERRUPT)) {
                                                        val range: WRangeImpl<Any> = WRangeImpl(sheetid!!, startRow, endRow, startRow, endRow)
                                                        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                                                        if (activityManager != null) {
                                                            val taskList = activityManager.appTasks
                                                            if (taskList != null && !taskList.isEmpty()) {
                                                                // One event is built for each app task and posted on
                                                                // the main looper with that task's id, so UiChannel
                                                                // delivers it per task.
                                                                for (taskInfo in taskList) {
                                                                    val taskId = taskInfo.taskInfo.id
                                                                    val event = DVErrorEvent()
                                                                    event.range = range
                                                                    event.xaid = xaid
                                                                    val mainHandler =
                                                                            Handler(Looper.getMainLooper())
                                                                    mainHandler.post { UiChannel.postEvent(event, taskId) }
                                                                }
                                                            }
                                                        }

                                                        // The alert goes into the model with the range
                                                        // attached. A warning, by contrast, passes a null
                                                        // range.
                                                        val mData: Pair<String?, String?> = Pair(mathErrorInfo?.messageType, mathErrorInfo?.messageContent)
                                                        modelState.showDVAlert(mData, range)
                                                        return true
                                                    } else if (mathErrorInfo?.messageType.equals(ZSheetConstants.DATAVALIDATION_WARN) && IS_DV_ENABLED) {
                                                        val mData: Pair<String?, String?> = Pair(mathErrorInfo?.messageType, mathErrorInfo?.messageContent)
                                                        modelState.showDVAlert(mData, null)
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


        }
        // Reached whenever a key on the path is missing or the error is not an interrupt; the
        // response is then parsed normally.
        return false
    }


    /**
     * Posts a REFRESH_TILE state with no payload and restarts the unordered timer. It returns true
     * in every case.
     */
    internal fun refreshTile(actionId: Long): Boolean {
        val responseManagerState = ResponseManagerState()
        responseManagerState.status = REFRESH_TILE
        ZSLogger.LOGD("ResponseManager", "refreshTile calling postToMainThreadQueue")
        postToMainThreadQueue(responseManagerState)
        unorderedWaiting?.reset()
        return true
    }

    /**
     * Drains buffered responses in id order. For example, with lastExecutedActionId 5 it applies
     * 6, then 7, and so on. A null placeholder stops the loop until its response arrives. A
     * response that throws is removed. Because its id was already recorded as executed, the next
     * pass moves to the following id.
     */
    internal fun resumeResponse() {
        val responseQueue = getResponseQueue()

        while (!responseQueue.isEmpty()) {
            val currentRequestActionId = responseQueue.lastExecutedActionId + 1
            val responseObj = responseQueue.getResponse(currentRequestActionId)
            if (currentRequestActionId != -1L && responseQueue.isResponseInOrder(currentRequestActionId)) {
                if (responseObj == null) break
                try {
                    executeGridActionResponse(responseObj, currentRequestActionId)
                } catch (e: Exception) {
                    responseQueue.removeResponse(currentRequestActionId)
                    continue
                }

            } else {
                continue
            }
        }
    }

    /**
     * Restarts the timer with the per-user unordered waiting time. On expiry, if the expected
     * action has still not executed, the tiles are refreshed. Otherwise, if the server's id is
     * ahead of the last executed id, draining resumes. It is called through a main-looper post
     * from updateResponse.
     */
    private fun setUnorderedTimer(executedActionId: Long) {
        val responseQueue = getResponseQueue()
        if (unorderedWaiting != null) {
            unorderedWaiting!!.stopTimer()
            unorderedWaiting!!.setTimeOut(UserDataContainer.getGridActions(workbook.getRemoteZuid()
                    ?: resourceId.toString()).getUnOrderedWaitingTime(), object : TimerListener {
                override fun listen() {
                    if (responseQueue.isActionNotExecuted(executedActionId)) {
                        refreshTile(executedActionId)
                        return
                    }
                    if (responseQueue.maxRecievedIDByClient > responseQueue.lastExecutedActionId) resumeResponse()
                }

            })
        }
    }

    /**
     * Ids already executed return at once; otherwise the call is only logged.
     */
    private fun syncRetardTimer(actionId: Long) {
        val responseQueue = getResponseQueue()
        if (actionId <= responseQueue.lastExecutedActionId) {
            return
        }
        ZSLogger.LOGD(ResponseManager::class.java.simpleName, "syncRetardTimer called ")
    }


    /**
     * For a client-first action at or below lastClientActionId whose data is a format operation,
     * the data is removed and no UPDATE_GRID is posted. The lookup is keyed by resourceId, not by
     * remote zuid.
     */
    private fun updateGrid(executedActionId: Long, pairValue: Pair<Boolean, IntArray>, faultyRange: List<Range<Any>>?) {
        val clientFirstAction = UserDataContainer.getClientFirstAction(resourceId.toString())
        if (clientFirstAction != null && executedActionId <= clientFirstAction.lastClientActionId) {
            val actionData = clientFirstAction.getClientFirstActionData(executedActionId)
            if (actionData != null && actionData.isFormatOperation()) {
                clientFirstAction.removeClientFirstActionData(executedActionId)
                ZSLogger.LOGD("ClientFirst", "skip grid update ")
                return
            }
        }
        val responseManagerState = ResponseManagerState()
        responseManagerState.status = UPDATE_GRID
        responseManagerState.pairValue = pairValue
        responseManagerState.faultyRange = faultyRange
        ZSLogger.LOGD("ResponseManager", "updateGrid postToMainThreadQueue")
        postToMainThreadQueue(responseManagerState)
    }

    /**
     * Stores the requested action id in the per-user queue.
     */
    private fun updateRequestedActionId(response: JSONObject, actionId: Long) {
        val responseQueue = getResponseQueue()
        responseQueue.requestedActionId = actionId
        val lastExecutedActionId = responseQueue.lastExecutedActionId
    }

    /**
     * Handles three independent parts. A save acknowledgement needs "94" and "91". Ordering uses
     * "95", or "94" alone. A standalone parse happens when "95" is absent and response flag "223"
     * is true.
     */
    private fun updateResponse(response: JSONObject, actionIds: JSONObject) {
        val responseQueue = getResponseQueue()

        if(actionIds.has(94.toString()) && actionIds.has(91.toString())){
            // The save response is held in serverSaveResponse. updateSaveServerResponse posts it
            // only once execution has reached the saved id.
            workbook.setLastSavedId(actionIds.getLong(94.toString()))
            val remoteZuid = workbook.getRemoteZuid() ?: resourceId.toString()
            UserDataContainer.getGridActions(remoteZuid).serverSaveResponse = response
            updateSaveServerResponse(workbook)
        }

        if (actionIds.has(95.toString()) || actionIds.has(94.toString())) {
            // A value of -1 means only "94" was present. The in-order and buffering branches below
            // then do nothing.
            var maxReceivedIDByServer = if (actionIds.has(95.toString())) actionIds.getLong(95.toString()) else -1L

            if(maxReceivedIDByServer != -1L){
                responseQueue.maxRecievedIDByClient = maxReceivedIDByServer
            }

            // A repeat of the last executed id is ignored.
            if(maxReceivedIDByServer == responseQueue.lastExecutedActionId){
                return
            }

            // An in-order response is applied, and then any buffered successors are drained.
            if (maxReceivedIDByServer != -1L && responseQueue.isResponseInOrder(maxReceivedIDByServer)) {
                executeGridActionResponse(response, maxReceivedIDByServer)
                resumeResponse()
            } else if (maxReceivedIDByServer != -1L && responseQueue.isActionNotExecuted(maxReceivedIDByServer)) {
                // Fills the gap with placeholders. With lastExecutedActionId 5 and id 9 arriving,
                // missing is 4, so ids 6, 7 and 8 get null entries if absent, and 9 stores the
                // response.
                if (maxReceivedIDByServer - responseQueue.lastExecutedActionId > 1) {
                    val missingResponse: Long = maxReceivedIDByServer - responseQueue.lastExecutedActionId
                    var i: Long = 1
                    while (i < missingResponse) {
                        if (!responseQueue.isResponseAdded(responseQueue.lastExecutedActionId + i, null)) responseQueue.addResponse(responseQueue.lastExecutedActionId + i, null)
                        i++
                    }
                }
                responseQueue.addResponse(maxReceivedIDByServer, response)
                // With ten or more queued entries, tiles are refreshed for the next expected id.
                if (responseQueue.getQueueSize() >= 10) refreshTile(responseQueue.lastExecutedActionId + 1)
                // The timer starts only when one exists and is not already running. Its setup is
                // posted to the main looper.
                if (unorderedWaiting?.isUnorderedWaitingTimerEnabled == false) {
                    if (unorderedWaiting != null) {
                        Handler(Looper.getMainLooper()).post { setUnorderedTimer(responseQueue.lastExecutedActionId + 1) }
                    }
                }
            }
        }

        // A response flagged with "223" that has no action id is parsed and posted without
        // ordering.
        if (!actionIds.has(95.toString()) && response.has(223.toString()) && response.getBoolean(223.toString())) {
            val responseManagerState = parseResponse(response = response.toString())
            ZSLogger.LOGD("ResponseManager", "updateResponse calling postToMainThreadQueue")
            postToMainThreadQueue(responseManagerState)
        }
    }

    /**
     * Posts a held save response only when execution has caught up. For example, with a saved id
     * of 12 and lastExecutedActionId 10 it waits, and after 12 executes it parses with
     * skipUIUpdate true, posts, and clears the held response.
     */
    private fun updateSaveServerResponse(workbook: Workbook) {
        val responseQueue = getResponseQueue()
        val remoteZuid = workbook.getRemoteZuid() ?: resourceId.toString()
        val response = UserDataContainer.getGridActions(remoteZuid).serverSaveResponse
        if (response == null || workbook.getLastSavedActionId() > responseQueue.lastExecutedActionId) {
            return
        }

        val responseManagerState = parseResponse(
               response = response.toString(),
               skipUIUpdate = true)
        ZSLogger.LOGD("ResponseManager", "updateSaveServerResponse postToMainThreadQueue")
        postToMainThreadQueue(responseManagerState)
        val rmuid = workbook.getRemoteZuid() ?: resourceId.toString()
        UserDataContainer.getGridActions(rmuid).serverSaveResponse = null
    }

    /**
     * Stops the timer and drops it. resumeTimers must run before the unordered timer can be used
     * again.
     */
    fun clearTimers() {
        if (unorderedWaiting != null) {
            unorderedWaiting!!.setIsStop(true)
            unorderedWaiting!!.stopTimer()
            unorderedWaiting = null
        }
    }

        /**
         * With toQueue false the response runs at once on the caller's thread. Otherwise it is
         * wrapped in a ResponseQueueItem whose onDequeued calls executeResponse. If enqueue fails,
         * the whole queue is cleared and every listener's onResponseQueueOverflow is called.
         */
        fun enqueueResponse(responseObj: Any, skipUIUpdate: Boolean = false, parseSheetMetaAlone: Boolean = false, toQueue: Boolean = true, fetchResponseData: FetchDataResponse? = null) {


            if (!toQueue) {
                executeResponse(responseObj, skipUIUpdate, parseSheetMetaAlone, fetchResponseData)
                return
            }
            val enqueue = responseQueueManager.enqueue(object : ResponseQueueItem(SecureRandom(), responseObj, parseSheetMetaAlone, skipUIUpdate, fetchResponseData) {
                override fun onDequeued() {
                    ZSLogger.LOGD("ResponseQueue onDequeued", "enqueueResponse call done  ${Thread.currentThread().id}")
                    executeResponse(response, this.skipUIUpdate, parseSheetMeta, this.fetchResponseData)
                }
            })
            ZSLogger.LOGD("ResponseQueueManager", "enqueueResponse call done  ${Thread.currentThread().id}")
            if (!enqueue) {
                ZSLogger.LOGD("ResponseQueueManager", "clearQueue and send fetch")
                responseQueueManager.clearQueue()
                responseManagerListeners.forEach {
                    it.onResponseQueueOverflow()
                }

            }
        }

    /**
     * Parses against the given workbook and posts the result, bypassing ordering and the open
     * check. A null string is ignored.
     */
    fun executeResponseAndNotifyCallbacks(workbook: Workbook, responseObj: String?, skipUIUpdate: Boolean, parseSheetMetaAlone: Boolean = false) {

        if (responseObj != null) {


            postToMainThreadQueue(parseResponse(workbook = workbook, response = responseObj, skipUIUpdate = skipUIUpdate, parseSheetMetaAlone = parseSheetMetaAlone))
        }
    }
    /**
     * Reports the ResponseQueueManager size, not the per-user ResponseQueue.
     */
    fun getResponseQueueSize() : Int{
        return responseQueueManager.queueSize()
    }

    /**
     * Configures the shared ModelState singleton and then parses, so each call overwrites the
     * flags left by the previous one. Without fetch data, the grid update flag defaults to true
     * and the fetch ordinal to -1.
     */
    fun parseResponse(workbook: Workbook = this.workbook, response: String, skipUIUpdate: Boolean = false,
                      updateFaulty: Boolean = false, parseSheetMetaAlone: Boolean = false, fetchResponseData: FetchDataResponse? = null): ResponseManagerState {
        val modelState = ModelState.getInstance()
        modelState.setSkipUIUpdate(skipUIUpdate)
        modelState.updateFaultyList = updateFaulty

        val isUpdateGrid = fetchResponseData?.isResultNull ?: true

        modelState.setUpdateGrid(isUpdateGrid, fetchResponseData?.isFetch?.ordinal ?: -1, fetchResponseData?.boundaryRange)

        // The user id chosen here supplies both zuid and the raw client id given to the parser.
        val currentUser: String? = if (!workbook.isRemote() && !workbook.isPublished() && !workbook.isExternalShare()) zuid.toString() else workbook.getRemoteZuid()

        val mWorkbookData = object : WorkbookData {
            override var wb: Workbook = workbook
            override var parseSheetMeta: Boolean = parseSheetMetaAlone
            override var rsid: String? = UserDataContainer.getInstance().getRawClientId(currentUser)
            override var zuid: String? = currentUser
            override var response: String? = response
        }
        val responseManagerState = ResponseManagerState()
        responseManagerState.status = ON_PARSE_COMPLETE
        // The parser's result is cast to ModelState. The returned state always has status
        // ON_PARSE_COMPLETE.
        responseManagerState.modelState = Container.parseWorkbookData(mWorkbookData, modelState, SpreadsheetHolder.getInstance().iconSetStyleHolder.iconSetStyleStyle) as ModelState
        return responseManagerState
    }

    /**
     * Recreates the unordered-waiting timer.
     */
    fun resumeTimers() {
        unorderedWaiting = TimerImpl()
    }

    /**
     * Clears pending queued responses, resets the per-user grid actions, restarts the existing
     * timer, and stamps the receive time. Unlike clearResponseManager, it keeps the timer object.
     */
    fun resetResponseManager() {
        responseQueueManager.clearQueue()
        val rmuid = workbook.getRemoteZuid() ?: resourceId.toString()
        UserDataContainer.getGridActions(rmuid).reset()

        unorderedWaiting?.reset()
        val rmuid1 = workbook.getRemoteZuid() ?: resourceId.toString()
        UserDataContainer.getGridActions(rmuid1).setLastResponseReceivedTime(System.currentTimeMillis())
    }

    /**
     * postResponseParsing receives every state. onResponseQueueOverflow does nothing unless a
     * listener overrides it.
     */
    interface ResponseManagerCallBack{
        fun postResponseParsing(state: ResponseManagerState)
        fun onResponseQueueOverflow(){}
    }
}
