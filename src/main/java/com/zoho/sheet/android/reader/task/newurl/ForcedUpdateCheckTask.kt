/*
 * Calls a web service and keeps the String response it returns as a task result. prepare stores
 * the data object that dispatch checks for executeOnce. dispatch logs the current status and that
 * flag, and returns early if a completed run is not to be repeated. Otherwise it subscribes to the
 * service. onComplete always replaces the result, but it copies the response and sets taskStatus
 * to 1 only when the result code is 200.
 */
package com.zoho.sheet.android.reader.task.newurl

import androidx.compose.runtime.internal.StabilityInferred

import com.zoho.sheet.android.reader.service.web.newurl.ForcedUpdateCheckService
import com.zoho.sheet.android.reader.task.base.AbstractBaseTask
import com.zoho.sheet.android.reader.task.base.BaseTask
import com.zoho.sheet.android.utils.ZSLogger

import javax.inject.Inject

@StabilityInferred(parameters = 8)
class ForcedUpdateCheckTask @Inject constructor() :
    AbstractBaseTask<ForcedUpdateCheckTask.ForcedUpdateCheckTaskResult>(),
    BaseTask<ForcedUpdateCheckTask.ForcedUpdateCheckTaskData> {

    /**
     * The class's simple name, used as the log tag in dispatch.
     */
    val tag: String = ForcedUpdateCheckTask::class.java.simpleName

    @Inject
    lateinit var forcedUpdateCheckService: ForcedUpdateCheckService
    lateinit var taskData: ForcedUpdateCheckTaskData
    lateinit var taskResult: ForcedUpdateCheckTaskResult

    override fun dispatch() {

        ZSLogger.LOGD(
            tag,
            "dispatch called status : $taskStatus " +
                    "isOnce : ${taskData.executeOnce()} "
        )

        // Already completed and meant to run only once
        if (taskStatus == 1 && taskData.executeOnce()) {
            taskStatus = 1
            return
        }
        forcedUpdateCheckService.create(object : ForcedUpdateCheckService.ForcedUpdateCheckServiceResource() {

        })
            .subscribe(object : ForcedUpdateCheckService.ForcedUpdateCheckServiceSubscription() {
                override fun onComplete(serviceResult: ForcedUpdateCheckService.ForcedUpdateCheckServiceResult) {
                    // The result is replaced before the code check. A failed reply thus leaves
                    // response null and serviceResultCode at 0, and any successful result from an
                    // earlier run is discarded.
                    taskResult = ForcedUpdateCheckTaskResult()
                    if (serviceResult.resultCode == 200) {
                        taskResult.response = serviceResult.response
                        taskResult.serviceResultCode = 200
                        taskStatus = 1
                    }
                }
            })
    }

    override fun getResult(): ForcedUpdateCheckTaskResult {
        return taskResult
    }

    override fun prepare(data: ForcedUpdateCheckTaskData): ForcedUpdateCheckTask {
        taskData = data
        return this
    }


    @StabilityInferred(parameters = 0)
    abstract class ForcedUpdateCheckTaskData : AbstractBaseTask.PrincipleData() {
        abstract fun executeOnce(): Boolean
    }

    @StabilityInferred(parameters = 8)
    class ForcedUpdateCheckTaskResult : AbstractBaseTask.PrincipleResult() {
        var serviceResultCode = 0
        var response: String? = null
    }

}
