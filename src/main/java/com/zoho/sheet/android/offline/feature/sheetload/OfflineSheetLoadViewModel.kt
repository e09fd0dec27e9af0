/*
 * Starts the offline deferred fetch for the active sheet and holds the observer that views watch
 * for its result. After injection, inject() wraps the injected task in a TaskObserver.
 * performDeferredFetchData then prepares that task with data describing a first load, not a reload
 * or a sheet switch. It dispatches the task only while its status is 0.
 */
package com.zoho.sheet.android.offline.feature.sheetload

import android.content.Context
import com.zoho.sheet.android.data.workbook.Workbook
import com.zoho.sheet.android.di.ViewModelScope
import com.zoho.sheet.android.offline.feature.sheetlist.OfflineSheetListViewModel
import com.zoho.sheet.android.offline.task.DeferredFetchOfflineTask
import com.zoho.sheet.android.reader.feature.loadsheet.SheetLoadViewModel
import com.zoho.sheet.android.reader.task.base.TaskObserver
import com.zoho.sheet.android.reader.task.docload.DeferredFetchTask
import com.zoho.sheet.android.utils.ZSLogger
import javax.inject.Inject

@ViewModelScope
open class OfflineSheetLoadViewModel @Inject constructor() : SheetLoadViewModel() {

    @Inject
    lateinit var deferredFetchOfflineTask: DeferredFetchOfflineTask

    lateinit var deferredFetchOfflineTaskObserver: TaskObserver<DeferredFetchOfflineTask>

    @Inject
    lateinit var sheetListViewModel: OfflineSheetListViewModel
    @Inject
    fun inject() {
        // Method injection runs after the fields are set, so deferredFetchOfflineTask is available
        // here; views read this observer once it exists.
        deferredFetchOfflineTaskObserver = TaskObserver(deferredFetchOfflineTask)
    }

    override fun performDeferredFetchData() {
        // Any status other than 0 makes this call do nothing, so repeated calls do not dispatch
        // the task again.
        if(deferredFetchOfflineTaskObserver.value!!.taskStatus == 0) {
            ZSLogger.LOGD("OfflineSheetLoadView", "onPreperformDeferredFetchData>>> } ")
            // Each method reads context and workbook from the view model when called, not once at
            // preparation.
            deferredFetchOfflineTaskObserver.value!!.prepare(object : DeferredFetchTask.DeferredFetchTaskData(){
                override fun context(): Context {
                   return context
                }

                // With isSheetSwitch fixed to false, this always returns true.
                override fun isGetDiscussionAction(): Boolean {
                    return !isSheetSwitch()
                }

                override fun isReloadDocument(): Boolean = false

                override fun isSheetSwitch(): Boolean {
                    return false
                }

                // Offline processing follows the workbook's own flag instead of being forced on.
                override fun processOffline(): Boolean {
                    return workbook.isOffline()
                }

                // Uses the active sheet's associated name, the same value OfflineSheetLoadView
                // checks for emptiness before starting the fetch.
                override fun sheetId(): String {
                return workbook.getActiveSheet()?.getAssociatedName()!!
                }

                override fun workbook(): Workbook {
                   return workbook
                }
            }).dispatch()
        }
    }
}
