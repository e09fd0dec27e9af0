package com.zoho.sheet.android.offline.task

import android.content.Context

import androidx.compose.runtime.internal.StabilityInferred

import com.zoho.sheet.android.data.workbook.range.selection.ActiveInfo
import com.zoho.sheet.android.editor.service.web.search.FindOfflineService
import com.zoho.sheet.android.reader.task.search.FindActionTask

import javax.inject.Inject

@StabilityInferred(parameters = 0)
open class FindOfflineTask @Inject constructor(): FindActionTask() {

    @Inject
    lateinit var offlineService: FindOfflineService

    override fun dispatch() {
        // Decides between the local search service and the parent's path. When offline search is
        // not supported, nothing below runs.
        if(taskData.supportOffline()) {
            // These getters pass through to taskData at call time, so the service sees current
            // values, not a snapshot.
            offlineService.create(object : FindOfflineService.FindOfflineServiceResource {
                override fun getContext(): Context {
                    return taskData.context
                }

                override fun getActiveInfo(): ActiveInfo {
                    return taskData.getActiveInfo()
                }

                override fun getActiveSheetId(): String? {
                    return taskData.activeSheetId
                }

                override fun isNext(): Boolean {
                    return taskData.isNext()
                }

                override fun getStartRow(): Int {
                    return taskData.startRow
                }

                override fun getStartCol(): Int {
                    return taskData.startCol
                }

                override fun getResourceId(): String {
                    return taskData.resourceId
                }

                override fun getTraverseMode(): Int {
                    return taskData.getTraverseMode()
                }

                // The names differ on each side: getGetNoOfMatch reads taskData.getNoOfMatch(),
                // and getIncludeFormulas reads includeFormulas().
                override fun getGetNoOfMatch(): Boolean {
                    return taskData.getNoOfMatch()
                }

                override fun getTextToFind(): String {
                    return taskData.getTextToFind()
                }

                override fun isExactMatch(): Boolean {
                    return taskData.isExactMatch()
                }

                override fun isCaseSensitive(): Boolean {
                    return taskData.isCaseSensitive()
                }

                override fun getIncludeFormulas(): Boolean {
                    return taskData.includeFormulas()
                }

                override fun getActiveInfoMap(): Map<String, ActiveInfo> {
                    return taskData.getActiveInfoMap()
                }
            }).subscribe(object : FindOfflineService.FindOfflineServiceSubscription() {
                override fun onComplete(serviceResult: FindOfflineService.FindOfflineServiceResult) {
                    // A new result object is built on every completion, so no field from an
                    // earlier search carries over.
                    taskResult = FindActionTaskResult()
                    taskResult.requestCode = serviceResult.resultCode
                    taskResult.response = serviceResult.response
                    taskResult.sheetName = serviceResult.sheetName
                    taskResult.isNext = serviceResult.isNext
                    taskResult.newCol = serviceResult.newCol
                    taskResult.newRow = serviceResult.newRow
                    taskResult.noOfMatch = serviceResult.noOfMatch
                    taskResult.searchIndex = serviceResult.searchIndex
                    // Set last, so every field above is already copied when the task reads as
                    // finished.
                    taskStatus = 1
                }

            })
        }
        else
            super.dispatch()
    }
}
