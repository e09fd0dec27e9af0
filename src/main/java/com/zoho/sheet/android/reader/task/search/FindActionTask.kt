/*
 * Runs a find-in-sheet request through FindWebService and exposes what it returns as a
 * FindActionTaskResult. Callers call prepare with a FindActionTaskData, then dispatch, then read
 * getResult once taskStatus becomes 1. dispatch wraps the task data in the service's resource by
 * delegation and subscribes. The completion callback copies the service result field by field and
 * marks the task finished. A request is issued only when supportOffline() is false.
 */
package com.zoho.sheet.android.reader.task.search

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import com.zoho.sheet.android.data.workbook.range.selection.ActiveInfo
import com.zoho.sheet.android.reader.service.web.search.FindWebService
import com.zoho.sheet.android.reader.task.base.AbstractBaseTask
import com.zoho.sheet.android.reader.task.base.BaseTask
import javax.inject.Inject

@StabilityInferred(parameters = 8)
open class FindActionTask @Inject constructor() :
        AbstractBaseTask<FindActionTask.FindActionTaskResult>(),
        BaseTask<FindActionTask.FindActionTaskData> {
    /**
     * Set by prepare. The resource getters in dispatch read it each time the service asks, so they
     * supply whatever data prepare last stored, not a snapshot taken at dispatch.
     */
    lateinit var taskData: FindActionTaskData

    @Inject
    lateinit var webService: FindWebService

    /**
     * Assigned only in onComplete. Reading it through getResult before the first completion
     * throws, because the property is lateinit.
     */
    lateinit var taskResult: FindActionTaskResult

    override fun dispatch() {
        if (!taskData.supportOffline()) {
            webService.create(object : FindWebService.FindWebServiceResource() {
                override val activeInfo: ActiveInfo
                    get() = taskData.activeInfo

                override val activeInfoMap: Map<String, ActiveInfo>
                    get() = taskData.activeInfoMap

                override val activeSheetId: String?
                    get() = taskData.activeSheetId

                override val context: Context
                    get() = taskData.context

                // The data's Boolean noOfMatch is passed as the service's getNoOfMatch flag. The
                // result's noOfMatch is a separate Int, copied back from the service on
                // completion.
                override val getNoOfMatch: Boolean
                    get() = taskData.noOfMatch

                override val includeFormulas: Boolean
                    get() = taskData.includeFormulas()

                override val resourceId: String
                    get() = taskData.resourceId

                override val startCol: Int
                    get() = taskData.startCol

                override val startRow: Int
                    get() = taskData.startRow

                override val textToFind: String
                    get() = taskData.textToFind

                override val traverseMode: Int
                    get() = taskData.traverseMode

                override val isCaseSensitive: Boolean
                    get() = taskData.isCaseSensitive

                override val isExactMatch: Boolean
                    get() = taskData.isExactMatch

                override val isNext: Boolean
                    get() = taskData.isNext

                override fun zuid(): String? {
                    return taskData.zuid()
                }
            }).subscribe(object:FindWebService.FindWebServiceSubscription(){
                override fun onComplete(serviceResult: FindWebService.FindWebServiceResult) {
                    // Each completion builds a fresh result, so a later completion replaces the
                    // earlier one rather than merging with it. taskStatus is set to 1 only after
                    // every field is copied, so anything polling the status sees a filled result.
                    taskResult=FindActionTaskResult()
                    // requestCode carries the service's resultCode under a different name.
                    taskResult.requestCode=serviceResult.resultCode
                    taskResult.response=serviceResult.response
                    taskResult.sheetName=serviceResult.sheetName
                    taskResult.isNext=serviceResult.isNext
                    taskResult.newCol=serviceResult.newCol
                    taskResult.newRow=serviceResult.newRow
                    taskResult.noOfMatch=serviceResult.noOfMatch
                    taskResult.searchIndex=serviceResult.searchIndex
                    taskStatus=1
                }
            })
        }
    }

    override fun getResult(): FindActionTaskResult {
        return taskResult
    }

    override fun prepare(data: FindActionTaskData): FindActionTask {
        // Resets the status to 0 so a reused instance counts as pending until its next completion.
        // It returns this so calls chain as prepare(data).dispatch().
        taskStatus = 0
        this.taskData = data
        return this
    }

    @StabilityInferred(parameters = 0)
    abstract class FindActionTaskData : AbstractBaseTask.PrincipleData() {
        abstract fun supportOffline(): Boolean
        abstract val activeSheetId: String?
        abstract val context: Context
        abstract val isNext: Boolean
        abstract fun zuid(): String?
        abstract val textToFind: String
        abstract val startRow: Int
        abstract val startCol: Int
        abstract val isCaseSensitive: Boolean
        abstract val isExactMatch: Boolean
        abstract val traverseMode: Int
        abstract fun includeFormulas(): Boolean
        abstract val noOfMatch: Boolean
        abstract val activeInfoMap: Map<String, ActiveInfo>
        abstract val activeInfo: ActiveInfo
        abstract val resourceId: String
    }

    @StabilityInferred(parameters = 8)
    class FindActionTaskResult : AbstractBaseTask.PrincipleResult() {
        var requestCode = 0
        var response: String? = null
        var isNext = false
        var sheetName: String? = null
        /**
         * Both default to -1; onComplete always overwrites them with the service's newRow and
         * newCol.
         */
        var newRow = -1
        var newCol = -1
        var searchIndex = 0
        var noOfMatch = 0
    }
}
