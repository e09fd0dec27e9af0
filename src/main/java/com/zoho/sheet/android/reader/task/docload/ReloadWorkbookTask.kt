/*
 * Reloads an open workbook from the server while keeping its session settings and its active
 * sheet. dispatch forwards the rid, context, workbook and meta from the prepared data to the web
 * service. When a streamed result reports code 1, the workbook is reset in place and its old
 * active sheet is kept. When completion reports 200, the model state is stored, that sheet is made
 * active again and taskStatus becomes 1. prepare must run before dispatch, since every access goes
 * through taskData!!.
 */
package com.zoho.sheet.android.reader.task.docload

import android.content.Context

import com.zoho.sheet.android.data.workbook.Workbook
import com.zoho.sheet.android.data.workbook.sheet.Sheet
import com.zoho.sheet.android.reader.model.ModelState
import com.zoho.sheet.android.reader.service.web.docload.ReloadWorkbookWebService
import com.zoho.sheet.android.reader.task.base.AbstractBaseTask
import com.zoho.sheet.android.reader.task.base.BaseTask

import javax.inject.Inject

class ReloadWorkbookTask @Inject constructor() :
    AbstractBaseTask<ReloadWorkbookTask.ReloadWorkbookTaskResult>(),
    BaseTask<ReloadWorkbookTask.ReloadWorkbookTaskData> {

    var taskData: ReloadWorkbookTaskData? = null

    @Inject
    lateinit var webService: ReloadWorkbookWebService

    /**
     * prepare never replaces this object, so repeated runs write into the same result instance.
     */
    var taskResult = ReloadWorkbookTaskResult()

    override fun getResult(): ReloadWorkbookTaskResult = taskResult

    /**
     * Only stores the data; taskStatus and the existing result are left unchanged.
     */
    override fun prepare(data: ReloadWorkbookTaskData): BaseTask<*> {
        this.taskData = data
        return this
    }

    override fun dispatch() {
        if (taskData!!.processOffline()) {
            return
        }
        webService.create(object : ReloadWorkbookWebService.ReloadWorkbookServiceResource() {
            override fun rid(): String {
                return taskData!!.rid()
            }

            override fun context(): Context {
                return taskData!!.context()
            }

            override fun workbook(): Workbook {
                return taskData!!.workbook()
            }

            override fun meta(): String {
                return taskData!!.meta()
            }
        }).subscribe(object : ReloadWorkbookWebService.ReloadWorkbookSubscription() {
            // Kept on the subscription so the sheet captured at the code-1 reset is still
            // available when completion arrives; refreshGrid dereferences it with !!, so a 200
            // completion relies on an earlier code-1 result.
            var tempSheet: Sheet? = null
            override fun onNext(serviceResult: ReloadWorkbookWebService.ReloadWorkbookServiceResult): Boolean {
                if (serviceResult.resultCode == 1) {
                    tempSheet = resetWorkbook()
                }
                // The decision whether to keep receiving results is left to the base subscription.
                return super.onNext(serviceResult)
            }

            override fun onComplete(serviceResult: ReloadWorkbookWebService.ReloadWorkbookServiceResult) {
                // Any other completion code leaves the model state unset and taskStatus unchanged.
                if (serviceResult.resultCode == 200) {
                    taskResult.modelState = serviceResult.modelState
                    refreshGrid(tempSheet)
                }
            }
        })

    }

    /**
     * Snapshots the session attributes, clears the workbook and the old active sheet, then writes
     * the attributes back. Nullable attributes are restored only when they were non-null, so a
     * null one keeps whatever reset left. Returns the old active sheet, which must be non-null
     * because of the final !!.
     */
    private fun resetWorkbook(): Sheet {
        val workbook = taskData!!.workbook()
        val oldActiveSheet = workbook.getActiveSheet()
        val accessType = workbook.getAccessType()
        val tabId = workbook.getTabId()
        val accessIdentity = workbook.getAccessIdentity()
        val collabId = workbook.getCollabId()
        val allowExport = workbook.isAllowExport()
        val clientFirstOperationEnabled = workbook.isClientFirstOperationEnabled()
        val allowCopy = workbook.isAllowCopy()
        val collabJoined = workbook.isCollabJoined()
        val enableEdit = workbook.isEditEnabled()
        val isTeamResource = workbook.isTeamResource()
        // restore the session attributes that reset() clears
        workbook.reset()
        // The captured sheet object is reset on its own, because workbook.reset() is not relied on
        // to clear the sheet instance held here.
        oldActiveSheet?.reset()
        // reset may clear the open flag, so the workbook is marked open again before the session
        // attributes are restored.
        workbook.setIsOpen(true)
        if (accessType != null) workbook.setAccessType(accessType)
        if (tabId != null) workbook.setTabId(tabId)
        workbook.setAllowExport(allowExport)
        workbook.setAllowCopy(allowCopy)
        if (accessIdentity != null) workbook.setAccessIdentity(accessIdentity)
        workbook.enableClientFirstOperation(clientFirstOperationEnabled)
        if (collabId != null) workbook.setCollabId(collabId)
        workbook.setCollabJoined(collabJoined)
        workbook.setEnableEdit(enableEdit)
        workbook.setIsTeamResource(isTeamResource)
        return oldActiveSheet!!
    }

    fun refreshGrid(tempSheet: Sheet?) {
        taskResult.taskData = taskData
        // The old sheet's associated name serves as the id used to reactivate it.
        val sheetId = tempSheet!!.getAssociatedName()
        // A null or empty name skips reactivation and leaves isActiveSheetAvailable false; for
        // example, a name of length 2 passes the check and that sheet becomes active.
        if (sheetId != null && (if (sheetId.length > 0) sheetId else null) != null) {
            taskData!!.workbook().setActiveSheet(sheetId)
            taskResult.isActiveSheetAvailable = true
        }
        // Set even when no sheet was reactivated, so completion does not imply the active sheet
        // was restored.
        taskStatus = 1
    }

    abstract class ReloadWorkbookTaskData : AbstractBaseTask.PrincipleData() {
        abstract fun rid(): String
        abstract fun workbook(): Workbook
        abstract fun context(): Context
        abstract fun meta(): String
        abstract fun processOffline(): Boolean
    }

    class ReloadWorkbookTaskResult : AbstractBaseTask.PrincipleResult() {
        var taskData: ReloadWorkbookTaskData? = null
        var modelState: ModelState? = null
        /**
         * True only when refreshGrid found a non-empty associated name and set that sheet active.
         */
        var isActiveSheetAvailable: Boolean = false
    }
}
