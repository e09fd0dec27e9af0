/*
 * Runs a find action against the offline search service when taskData.supportOffline() is true.
 * Otherwise it falls back to FindActionTask's own dispatch. The resource given to the service
 * forwards every search parameter to taskData at the moment it is read. On completion, a fresh
 * FindActionTaskResult receives the result code, response, sheet name, new cell position, match
 * count and search index. taskStatus is then set to 1.
 */
package com.zoho.sheet.android.offline.task

import android.content.Context

import androidx.compose.runtime.internal.StabilityInferred

import com.zoho.sheet.android.data.workbook.range.selection.ActiveInfo
import com.zoho.sheet.android.editor.service.web.search.FindOfflineService
import com.zoho.sheet.android.reader.task.search.FindActionTask

import javax.inject.Inject

@StabilityInferred(parameters = 0)
open class FindOfflineTask @Inject constructor(): FindActionTask() {

    /**
     * Injected, and used only when the task data supports offline search.
     */
    @Inject
    lateinit var offlineService: FindOfflineService

    override fun dispatch() {
        if(taskData.supportOffline()) {
            // The anonymous resource holds no copies of its own. Each property getter reads
            // taskData again on every access.
            offlineService.create(object : FindOfflineService.FindOfflineServiceResource() {
                override val context: Context
                    get() = taskData.context

                override val activeInfo: ActiveInfo
                    get() = taskData.activeInfo

                override val activeSheetId: String?
                    get() = taskData.activeSheetId

                // The value passed in here is replaced in the task result by the isNext the
                // service returns.
                override val isNext: Boolean
                    get() = taskData.isNext

                override val startRow: Int
                    get() = taskData.startRow

                override val startCol: Int
                    get() = taskData.startCol

                override val resourceId: String
                    get() = taskData.resourceId

                override val traverseMode: Int
                    get() = taskData.traverseMode

                // The names differ on each side: getNoOfMatch reads taskData.noOfMatch,
                // and includeFormulas reads includeFormulas().
                override val getNoOfMatch: Boolean
                    get() = taskData.noOfMatch

                override val textToFind: String
                    get() = taskData.textToFind

                override val isExactMatch: Boolean
                    get() = taskData.isExactMatch

                override val isCaseSensitive: Boolean
                    get() = taskData.isCaseSensitive

                override val includeFormulas: Boolean
                    get() = taskData.includeFormulas()

                override val activeInfoMap: Map<String, ActiveInfo>
                    get() = taskData.activeInfoMap
            }).subscribe(object : FindOfflineService.FindOfflineServiceSubscription() {
                override fun onComplete(serviceResult: FindOfflineService.FindOfflineServiceResult) {
                    // A new result object replaces any earlier one, so nothing from a previous
                    // search carries over. Fields not set below keep FindActionTaskResult's
                    // defaults.
                    taskResult = FindActionTaskResult()
                    taskResult.requestCode = serviceResult.resultCode
                    taskResult.response = serviceResult.response
                    taskResult.sheetName = serviceResult.sheetName
                    taskResult.isNext = serviceResult.isNext
                    taskResult.newCol = serviceResult.newCol
                    taskResult.newRow = serviceResult.newRow
                    taskResult.noOfMatch = serviceResult.noOfMatch
                    taskResult.searchIndex = serviceResult.searchIndex
                    // Marked complete only after every field is copied.
                    taskStatus = 1
                }

            })
        }
        else
            super.dispatch()
    }
}
