/*
 * Loads an image as a Bitmap through a URL-based service, wrapped as a task with prepare, dispatch
 * and getResult steps. prepare must be called first, because dispatch reads the once flag,
 * skip-cache flag, context, URL, validation flag and size from the stored task data. Each value is
 * passed on through an anonymous service resource that reads taskData whenever the service asks.
 * Later changes to that same data object are therefore seen. Only a completion with result code
 * 200 builds a result and sets taskStatus to 1.
 */
package com.zoho.sheet.android.reader.task.imagepicker

import android.content.Context
import android.graphics.Bitmap

import androidx.compose.runtime.internal.StabilityInferred

import com.zoho.sheet.android.reader.service.web.imagepicker.GraphiteUrlService
import com.zoho.sheet.android.reader.task.base.AbstractBaseTask
import com.zoho.sheet.android.reader.task.base.BaseTask
import com.zoho.sheet.android.utils.ZSLogger

@StabilityInferred(parameters = 8)
class GraphiteUrlTask :
    AbstractBaseTask<GraphiteUrlTask.GraphiteTaskResult>(),
    BaseTask<GraphiteUrlTask.GraphiteTaskData> {

    lateinit var taskData: GraphiteTaskData
    lateinit var taskResult: GraphiteTaskResult
    /**
     * Created along with the task, so every task instance has its own service object.
     */
    private val graphiteService = GraphiteUrlService()

    override fun dispatch() {

        ZSLogger.LOGD(
            "LibImagePreviewView", "dispatch called : $taskStatus once : ${taskData.doExecuteOnce()}"
        )

        // Already completed and meant to run only once
        if (taskStatus == 1 && taskData.doExecuteOnce()) {
            taskStatus = 1
            return
        }

        graphiteService.create(object: GraphiteUrlService.GraphiteUrlServiceResource(){
            override fun doSkipCache(): Boolean {
                return taskData.doSkipCache()
            }

            override fun context(): Context {
                return taskData.context()
            }

            override fun resourceUrl(): String {
                return taskData.resourceUrl()
            }

            override fun isValidationRequired(): Boolean {
                return taskData.isValidationRequired()
            }

            override fun width(): Int {
                return taskData.width()
            }

            override fun height(): Int {
                return taskData.height()
            }
        })
            .subscribe(object : GraphiteUrlService.GraphiteUrlServiceSubscription() {
                // The result is built only on success. After a failed first run, getResult throws
                // because taskResult was never set. After an earlier success, it still returns
                // that older bitmap.
                override fun onComplete(urlServiceResult: GraphiteUrlService.GraphiteUrlServiceResult) {
                    if (urlServiceResult.resultCode == 200) {
                        ZSLogger.LOGD("LibImagePreviewView", "onComplete called")
                        taskResult = GraphiteTaskResult()
                        taskResult.bitmap = urlServiceResult.bitmap
                        taskResult.serviceResultCode = urlServiceResult.resultCode
                        ZSLogger.LOGD("LibImagePreviewView", "task status changed")
                        taskStatus = 1
                    }
                }

            })
    }

    override fun getResult(): GraphiteTaskResult {
        return taskResult
    }

    /**
     * Returns the task itself, so prepare and dispatch can be chained.
     */
    override fun prepare(data: GraphiteTaskData): GraphiteUrlTask {
        this.taskData = data
        return this
    }


    @StabilityInferred(parameters = 0)
    abstract class GraphiteTaskData : AbstractBaseTask.PrincipleData() {
        abstract fun doSkipCache(): Boolean

        abstract fun context(): Context

        abstract fun resourceUrl(): String

        abstract fun isValidationRequired(): Boolean

        abstract val col: Int
        abstract val row: Int

        abstract fun width(): Int

        abstract fun height(): Int

        abstract fun doExecuteOnce(): Boolean
    }

    @StabilityInferred(parameters = 8)
    class GraphiteTaskResult : AbstractBaseTask.PrincipleResult() {
        /**
         * This is lateinit, so reading it before onComplete assigns it throws.
         */
        lateinit var bitmap: Bitmap
        var serviceResultCode = 0
    }
}
