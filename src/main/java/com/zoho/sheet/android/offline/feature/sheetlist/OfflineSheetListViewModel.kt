/*
 * Switches sheets in an offline workbook. A request makes the target sheet active and finishes at
 * once for a sheet already visited; otherwise it dispatches a DeferredFetchOfflineTask, and the
 * observer registered in inject() completes the switch when that fetch succeeds. Completion
 * notifies both listener sets and hides the loading bar. inject() must run before any switch,
 * because performDeferredFetchData reads the lateinit observer.
 */
package com.zoho.sheet.android.offline.feature.sheetlist

import android.content.Context

import com.zoho.sheet.android.data.workbook.Workbook
import com.zoho.sheet.android.data.workbook.sheet.data.ViewportBoundaries
import com.zoho.sheet.android.di.ViewModelScope
import com.zoho.sheet.android.offline.task.DeferredFetchOfflineTask
import com.zoho.sheet.android.reader.feature.sheetlist.ZSSheetListViewModel
import com.zoho.sheet.android.reader.task.base.TaskObserver
import com.zoho.sheet.android.reader.task.docload.DeferredFetchTask
import com.zoho.sheet.android.reader.task.sheetlist.SwitchSheetTask
import com.zoho.sheet.android.utils.ZSLogger

import javax.inject.Inject

@ViewModelScope
class OfflineSheetListViewModel @Inject constructor():ZSSheetListViewModel() {

    @Inject
    lateinit var deferredFetchOfflineTask : DeferredFetchOfflineTask

    @Inject
    @JvmName("inject")
    fun inject(){
        deferredFetchOfflineTaskObserver = TaskObserver(deferredFetchOfflineTask)
        deferredFetchOfflineTaskObserver.observeForever {
            // Only status 1 with service code 200 completes the switch; on any other result no
            // listener is told.
            if(it.taskStatus == 1 && it.getResult().serviceResultCode == 200){
                ZSLogger.LOGD("OfflineSheetListView", "onChanged deferred fetch observer called")
                onSheetSwitchComplete(it.data.sheetId())
            }
        }
    }

    lateinit var deferredFetchOfflineTaskObserver: TaskObserver<DeferredFetchOfflineTask>

    /**
     * isUnVisitedSheet and action go unused; the visited state is read from the workbook instead.
     */
    override fun sendSheetSwitchRequest(
        sheetIdToSwitch: String?,
        isUnVisitedSheet: Boolean,
        action: SwitchSheetTask.SwitchSheetTaskAction
    ) {
        loadSheet(sheetIdToSwitch)
    }

    /**
     * Returns true when the switch can finish without a fetch. It sets the new active sheet first,
     * which the fetch relies on, since the fetch reads its sheet id from the active sheet.
     */
    private fun validateSheetSwitchForData(sheetId: String?):Boolean{
        if (!sheetId.isNullOrEmpty() && workbook.getActiveSheetId() != sheetId) {
            workbook.setActiveSheet(sheetId)
            if(workbook.getIsVisited(sheetId)){
                workbook.getActiveSheet()?.setLastUpdatedViewport(ViewportBoundaries())
                ZSLogger.LOGD("OfflineSheetLoadView", "dispatch switching already visited sheet - is not faulty")
                return true
            }else{
                ZSLogger.LOGD("OfflineSheetLoadView", "dispatch Switching first time any sheet")
                return false
            }
        }else {
            // A null or empty id, or the sheet already active, counts as done with no change. A
            // null id then notifies nobody, but an empty id still reaches the listeners.
            ZSLogger.LOGD("OfflineSheetLoadView", "dispatch sheetId == null || sheetId.isEmpty() || workbook.activeSheetId == sheetId")
            return true
        }

    }

    fun loadSheet(sheetId: String?) {
        if(!validateSheetSwitchForData(sheetId)){
            performDeferredFetchData(appContext, true);
        }else{
            ZSLogger.LOGD("OfflineSheetLoadView", "onChanged loadFirstSheet observer called")
            onSheetSwitchComplete(sheetId)
        }
    }

    /**
     * Does nothing for a null id; otherwise it runs onSheetSwitched before either listener set.
     */
    fun onSheetSwitchComplete(sheetId:String?){
        ZSLogger.LOGD("TESTOFF:","onSheetSwitchComplete $sheetId ")
        sheetId?.let { id->
            onSheetSwitched(id)
            eventListeners.forEach {
                it.onSwitchRequestComplete(id,true)
            }
            sheetSwitchListeners.forEach {
                it.onSheetSwitched(true, id)
            }
            updateLoadingProgressBarVisibility(false)
        }

    }

    fun performDeferredFetchData(context: Context, isSheetSwitch: Boolean) {
        // Skips the fetch when the current task's status is not 0, unless this is a sheet switch,
        // which always dispatches.
        if(deferredFetchOfflineTaskObserver.value!!.taskStatus == 0 || isSheetSwitch) {
            ZSLogger.LOGD("OfflineSheetLoadView", "onPreperformDeferredFetchData>>> } ")
            deferredFetchOfflineTaskObserver.value!!.prepare(object : DeferredFetchTask.DeferredFetchTaskData() {
                // Discussion data is requested only for fetches that are not sheet switches.
                override fun isGetDiscussionAction(): Boolean = !isSheetSwitch
                override fun context(): Context = context
                override fun workbook(): Workbook = workbook;
                override fun isSheetSwitch(): Boolean = isSheetSwitch
                override fun processOffline(): Boolean = workbook.isOffline()
                // Read when the task asks for it, so it names the sheet made active by
                // validateSheetSwitchForData; with no active sheet, the !! throws.
                override fun sheetId(): String = workbook.getActiveSheet()?.getAssociatedName()!!
                override fun isReloadDocument(): Boolean = false
            }).dispatch()
        }
    }

}
