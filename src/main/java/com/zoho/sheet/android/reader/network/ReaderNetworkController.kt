/*
 * Manages the reader panel's recurring network timers. Resume and clear calls go to both the
 * response manager and the sync-check task's timer service. setWaitingTimer dispatches the
 * sync-check task with an offline check that reads the response manager's workbook.
 * initTaskObserver is an injected method, so the dependency injection framework calls it after
 * field injection and wraps the injected task before setWaitingTimer can use the observer.
 */
package com.zoho.sheet.android.reader.network

import com.zoho.sheet.android.di.PanelScope
import com.zoho.sheet.android.network.UserPresenceParser
import com.zoho.sheet.android.network.response.ResponseManager
import com.zoho.sheet.android.reader.task.SyncCheckTimerTask
import com.zoho.sheet.android.reader.task.base.TaskObserver
import com.zoho.sheet.android.utils.ZSLogger
import javax.inject.Inject

@PanelScope
open class ReaderNetworkController @Inject constructor(){
    @Inject
    lateinit var responseManager: ResponseManager

    @Inject
    lateinit var userPresenceParser: UserPresenceParser

    @Inject
    lateinit var syncCheckTimerTask : SyncCheckTimerTask
    lateinit var syncCheckTimerTaskObserver : TaskObserver<SyncCheckTimerTask>


    @Inject
    open fun initTaskObserver(){
        syncCheckTimerTaskObserver = TaskObserver(syncCheckTimerTask)
    }

    fun resumeTimer() {
        ZSLogger.LOGD(TAG, "resumeTimer ");
        responseManager.resumeTimers();

        // Both timer sets are resumed here, matching the two sets that clearTimers stops.
        syncCheckTimerTask.syncCheckTimerImplService.resumeTimers()
    }


    fun reset() {
        responseManager.resetResponseManager()
    }

     /* Clear the timers for recurring network calls. */
    fun clearTimers() {
        ZSLogger.LOGD(TAG, "clearTimers");

        responseManager.clearTimers()
        syncCheckTimerTask.syncCheckTimerImplService.clearTimers();
    }

    fun setWaitingTimer() {
        (syncCheckTimerTaskObserver.value as SyncCheckTimerTask).prepare(object : SyncCheckTimerTask.SyncCheckTimerTaskData(){
            // The answer comes from the response manager's workbook each time the task calls this,
            // not once when the task is prepared.
            override fun processOffline(): Boolean {
                return responseManager.workbook.isOffline()
            }
        }).dispatch()
    }

    companion object{
        private const val TAG = "ReaderNetworkController"
    }
}
