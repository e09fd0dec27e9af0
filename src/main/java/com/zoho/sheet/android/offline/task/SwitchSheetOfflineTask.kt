/*
 * Overrides sheet fetching during a sheet switch. When taskData asks for offline processing, sheet
 * data comes from an injected DeferredFetchOfflineTask instead of the parent's fetch.
 * fetchSheetData first registers a forever observer on that task, then prepares it with data
 * marking a sheet switch and dispatches it. When the observed task reaches status 1, the observer
 * detaches itself, makes the fetched sheet active, records whether the service code was 200 and
 * sets this task's status to 1.
 */
package com.zoho.sheet.android.offline.task

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.Observer
import com.zoho.sheet.android.data.workbook.Workbook
import com.zoho.sheet.android.reader.task.base.TaskObserver
import com.zoho.sheet.android.reader.task.docload.DeferredFetchTask
import com.zoho.sheet.android.reader.task.sheetlist.SwitchSheetTask
import com.zoho.sheet.android.utils.ZSLogger
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class SwitchSheetOfflineTask @Inject constructor() : SwitchSheetTask() {

    @Inject
    lateinit var deferredFetchOfflineTask: DeferredFetchOfflineTask

    /**
     * Method injection runs after field injection, so deferredFetchOfflineTask is already set when
     * the observer wrapping it is built.
     */
    @Inject
    fun initOfflineTask() {
        deferredFetchOfflineTaskObserver = TaskObserver(deferredFetchOfflineTask)
    }

    lateinit var deferredFetchOfflineTaskObserver: TaskObserver<DeferredFetchOfflineTask>


    override fun fetchSheetData() {
        ZSLogger.LOGD("SwitchSheetTask", "offline fetch called")
        if (!taskData.processOffline()) {
            super.fetchSheetData()
            return
        }
        // Registered before dispatch so it is in place when the deferred task's status changes.
        // Removing it inside onChanged keeps it from outliving a single switch.
        deferredFetchOfflineTaskObserver.observeForever(object : Observer<DeferredFetchOfflineTask> {
            override fun onChanged(t: DeferredFetchOfflineTask) {
                if (t.taskStatus == 1) {
                    deferredFetchOfflineTaskObserver.removeObserver(this)
                    taskData.workbook().activeSheet = t.result.taskData.sheetId()
                    // Only a 200 code counts as a switch, yet the active sheet is updated before
                    // that check either way.
                    taskResult.isSheetSwitched = t.result.serviceResultCode == 200
                    taskResult.serviceResultCode = t.result.serviceResultCode
                    ZSLogger.LOGD("SwitchSheetTask", "fetchSheetData complete isSheetSwitched = ${taskResult.isSheetSwitched} ${t.result.taskData.sheetId()}")
                    taskStatus = 1
                }
            }
        })

        deferredFetchOfflineTask.prepare(object :
            DeferredFetchTask.DeferredFetchTaskData(){

            override fun isGetDiscussionAction(): Boolean {
                return false
            }

            override fun isReloadDocument(): Boolean {
               return false
            }

            override fun isSheetSwitch(): Boolean {
                return true
            }

            override fun context(): Context {
                return taskData.context()
            }

            override fun processOffline(): Boolean {
                return taskData.processOffline()
            }

            override fun sheetId(): String {
                ZSLogger.LOGD("SwitchSheetTask", "sheetId deferred fetch for ${taskData.sheetIdtoSwitch()}")
                // Throws if no target sheet id was supplied.
                return taskData.sheetIdtoSwitch()!!
            }

            override fun workbook(): Workbook {
                return taskData.workbook()
            }
        }).dispatch()

    }
}
