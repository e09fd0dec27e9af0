/*
 * Fetches a map of fallback fonts from a web service, run as a task that is prepared with data,
 * dispatched and then queried for its result. prepare stores the task data and must run before
 * dispatch, because dispatch reads executeOnce from it. dispatch returns early when an earlier run
 * already set taskStatus to 1 and the data asks for a single run. Otherwise it subscribes to the
 * service and fills the result in onComplete. getResult returns the stored result and throws if no
 * completion has happened yet, since taskResult is lateinit.
 */
package com.zoho.sheet.android.reader.task.fonts

import androidx.compose.runtime.internal.StabilityInferred

import com.zoho.sheet.android.reader.service.web.fonts.FetchFallbackFontsService
import com.zoho.sheet.android.reader.task.base.AbstractBaseTask
import com.zoho.sheet.android.reader.task.base.BaseTask

import java.util.HashMap

import javax.inject.Inject

@StabilityInferred(parameters = 0)
class FetchFallbackFontsTask @Inject constructor() :
    AbstractBaseTask<FetchFallbackFontsTask.FetchFallbackFontsTaskResult>(),
    BaseTask<FetchFallbackFontsTask.FetchFallbackFontsTaskData> {

    @Inject
    lateinit var fetchFallbackFontsService: FetchFallbackFontsService
    lateinit var taskData: FetchFallbackFontsTaskData
    lateinit var taskResult: FetchFallbackFontsTaskResult

    override fun dispatch() {

        // Already completed and meant to run only once
        if (taskStatus == 1 && taskData.executeOnce()) {
            taskStatus = 1
            return
        }
        fetchFallbackFontsService.create(object : FetchFallbackFontsService.FetchFallbackFontsServiceResource(){

        }).subscribe(object : FetchFallbackFontsService.FetchFallbackFontsServiceSubscription() {
            override fun onComplete(serviceResult: FetchFallbackFontsService.FetchFallbackFontsServiceResult) {
                // A fresh result is made on every completion. A reply other than 200 therefore
                // leaves serviceCode at 0 and the list null, while taskStatus keeps its old value.
                taskResult = FetchFallbackFontsTaskResult()
                if (serviceResult.resultCode == 200) {
                    taskResult.fallbackFontsList = serviceResult.fallbackFontsList
                    taskResult.serviceCode = 200
                    taskStatus = 1
                }
            }
        })
    }

    override fun getResult(): FetchFallbackFontsTaskResult {
        return taskResult
    }

    override fun prepare(data: FetchFallbackFontsTaskData): FetchFallbackFontsTask {
        taskData = data
        return this
    }


    @StabilityInferred(parameters = 0)
    abstract class FetchFallbackFontsTaskData : AbstractBaseTask.PrincipleData() {
        abstract fun executeOnce(): Boolean
    }

    @StabilityInferred(parameters = 8)
    class FetchFallbackFontsTaskResult : AbstractBaseTask.PrincipleResult() {
        var serviceCode = 0
        var fallbackFontsList: HashMap<String, String>? = null
    }

}
