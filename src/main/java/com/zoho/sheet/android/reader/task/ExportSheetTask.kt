/*
 * Runs ExportSheetWebService as a task. prepare keeps the ExportSheetTaskData, and dispatch passes
 * each of its values through an anonymous service resource and subscribes. On completion it builds
 * a result holding the original data, the service's result code and message, and sets taskStatus
 * to 1. The status is set whatever the code, so callers must inspect serviceResultCode to tell
 * success from failure. getResult is valid only after that completion has run, because taskResult
 * is lateinit.
 */
package com.zoho.sheet.android.reader.task

import android.content.Context

import androidx.compose.runtime.internal.StabilityInferred

import com.zoho.sheet.android.reader.service.web.ExportSheetWebService
import com.zoho.sheet.android.reader.task.base.AbstractBaseTask
import com.zoho.sheet.android.reader.task.base.BaseTask

import javax.inject.Inject

@StabilityInferred(parameters = 1)
class ExportSheetTask @Inject constructor() : AbstractBaseTask<ExportSheetTask.ExportSheetTaskResult>(), BaseTask<ExportSheetTask.ExportSheetTaskData> {

    @Inject
    lateinit var exportSheetWebService: ExportSheetWebService

    /**
     * Set by prepare; the resource getters below read it at call time, so it must be set before
     * dispatch.
     */
    lateinit var taskData: ExportSheetTaskData
    lateinit var taskResult: ExportSheetTaskResult

    abstract class ExportSheetTaskData : PrincipleData() {
        abstract fun context(): Context
        abstract fun rid(): String
        abstract fun activeSheetName(): String
        abstract fun rname(): String
        abstract fun zuid(): String?
        abstract fun remoteZuid(): String?
        abstract fun responseKey(): String
        abstract fun extension(): String
        abstract fun isPublishDoc(): Boolean
        abstract fun isOrgPublishDoc(): Boolean
        abstract fun tempContainerId(): String?
        abstract fun accessType(): String
        abstract fun accessIdentity(): String
        abstract fun externalShareDomain(): String?
        abstract fun docId(): String
        abstract fun cookie(): String?
    }

    class ExportSheetTaskResult : PrincipleResult() {
        /**
         * Holds the same data object that was passed to prepare, so a caller receiving the result
         * can see which export it belongs to.
         */
        lateinit var data: ExportSheetTaskData
        var msg: String = ""
        var serviceResultCode: Int = 0
    }

    override fun prepare(data: ExportSheetTaskData): ExportSheetTask {
        this.taskData = data
        return this
    }

    override fun dispatch() {
        exportSheetWebService.create(object : ExportSheetWebService.ExportSheetServiceResource() {
            override fun context(): Context = taskData.context()
            override fun rid(): String = taskData.rid()
            override fun activeSheetName(): String = taskData.activeSheetName()
            override fun rname(): String = taskData.rname()
            override fun zuid(): String? = taskData.zuid()
            override fun remoteZuid(): String? = taskData.remoteZuid()
            override fun responseKey(): String = taskData.responseKey()
            override fun extension(): String = taskData.extension()
            // The service resource declares these two flags as properties while the task data
            // exposes them as functions, so these getters bridge the two and re-read taskData on
            // each access.
            override val isPublishDoc: Boolean get() = taskData.isPublishDoc()
            override val isOrgPublishDoc: Boolean get() = taskData.isOrgPublishDoc()
            override fun tempContainerId(): String? = taskData.tempContainerId()
            override fun accessType(): String = taskData.accessType()
            override fun accessIdentity(): String = taskData.accessIdentity()
            override fun externalShareDomain(): String? = taskData.externalShareDomain()
            override fun cookie(): String? = taskData.cookie()
            override fun docId(): String = taskData.docId()
        }).subscribe(object : ExportSheetWebService.ExportSheetSubscription() {
            override fun onComplete(serviceResult: ExportSheetWebService.ExportSheetServiceResult) {
                // A new result object replaces any earlier one on every completion.
                taskResult = ExportSheetTaskResult()
                taskResult.data = taskData
                taskResult.serviceResultCode = serviceResult.resultCode
                taskResult.msg = serviceResult.msg
                // Completion is marked for every result code, including failures.
                taskStatus = 1
            }
        })
    }

    override fun getResult(): ExportSheetTaskResult {
        return taskResult
    }
}
