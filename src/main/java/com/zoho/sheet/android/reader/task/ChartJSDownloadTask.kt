/*
 * Runs ChartJSDownloadService as a task: prepare stores the task data, and dispatch hands the
 * paths and build version to the service and subscribes to its result. On a 200 result, the
 * completion callback records the build version and code and sets taskStatus to 1. That status is
 * shared with the base task, so when executeOnce is true, later dispatches after a success do
 * nothing. getResult returns taskResult, which is assigned only inside the completion callback, so
 * reading it before completion throws.
 */
package com.zoho.sheet.android.reader.task

import androidx.compose.runtime.internal.StabilityInferred

import com.zoho.sheet.android.reader.service.web.ChartJSDownloadService
import com.zoho.sheet.android.reader.task.base.AbstractBaseTask
import com.zoho.sheet.android.reader.task.base.BaseTask

import javax.inject.Inject

@StabilityInferred(parameters = 1)
class ChartJSDownloadTask @Inject constructor() : AbstractBaseTask<ChartJSDownloadTask.ChartJSDownloadTaskResult>(), BaseTask<ChartJSDownloadTask.ChartJSDownloadTaskData> {
    @Inject
    lateinit var chartJSDownloadService: ChartJSDownloadService

    lateinit var taskData: ChartJSDownloadTaskData
    lateinit var taskResult: ChartJSDownloadTaskResult

    abstract class ChartJSDownloadTaskData : PrincipleData() {
        abstract fun compressedJsPath(): String
        abstract fun securityJsPath(): String?
        abstract fun buildVersion(): String?
        abstract fun executeOnce(): Boolean
    }

    class ChartJSDownloadTaskResult : PrincipleResult() {
        var buildVersion: String? = null
        var serviceResultCode: Int = 0
    }

    override fun prepare(data: ChartJSDownloadTaskData): ChartJSDownloadTask {
        taskData = data
        return this
    }

    override fun dispatch() {
        // Already succeeded and only meant to run once: skip the download
        if (taskStatus == 1 && taskData.executeOnce()) {
            taskStatus = 1
            return
        }
        // Each override reads taskData when the service calls it rather than copying values at
        // dispatch time, so prepare must come first.
        chartJSDownloadService.create(object : ChartJSDownloadService.ChartJSDownloadServiceResource() {
            override fun compressedJsPath(): String {
                return taskData.compressedJsPath()
            }

            override fun securityJsPath(): String? {
                return taskData.securityJsPath()
            }

            override fun buildVersion(): String? {
                return taskData.buildVersion()
            }
        }).subscribe(object : ChartJSDownloadService.ChartJSDownloadServiceSubscription() {
            override fun onComplete(serviceResult: ChartJSDownloadService.ChartJSDownloadServiceResult) {
                // A fresh result is made on every completion. For any code other than 200 it keeps
                // its defaults and taskStatus is unchanged; for example, a 404 leaves buildVersion
                // null and serviceResultCode 0.
                taskResult = ChartJSDownloadTaskResult()
                if (serviceResult.resultCode == 200) {
                    taskResult.buildVersion = serviceResult.buildVersion
                    taskResult.serviceResultCode = serviceResult.resultCode
                    taskStatus = 1
                }
            }
        })
    }

    override fun getResult(): ChartJSDownloadTaskResult {
        return taskResult
    }
}
