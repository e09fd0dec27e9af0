/*
 * Computes the status-bar quick functions for a range, either through a local service or a web
 * service, and exposes the outcome as a task result. A caller builds a
 * QuickFunctionComputationTaskData, passes it to prepare, then calls dispatch. dispatch forwards
 * the data accessors to the chosen service's resource object and subscribes for completion. The
 * completion callback builds the result and sets taskStatus to 1 only when the service reports
 * code 200, so callers should read getResult only after seeing that status.
 */
package com.zoho.sheet.android.reader.task.statusbar

import android.content.Context

import com.zoho.sheet.android.data.workbook.range.Range
import com.zoho.sheet.android.data.workbook.range.selection.ActiveInfo
import com.zoho.sheet.android.reader.feature.statusbar.Function
import com.zoho.sheet.android.reader.service.offline.statusbar.QuickFunctionComputationOfflineService
import com.zoho.sheet.android.reader.service.web.statusbar.QuickFunctionComputationWebService
import com.zoho.sheet.android.reader.task.base.AbstractBaseTask
import com.zoho.sheet.android.reader.task.base.BaseTask

import javax.inject.Inject

class QuickFunctionComputationTask @Inject constructor() : AbstractBaseTask<QuickFunctionComputationTask.QuickFunctionComputationTaskResult>(),BaseTask<QuickFunctionComputationTask.QuickFunctionComputationTaskData> {

    @Inject
    lateinit var quickfunctionComputationOfflineService: QuickFunctionComputationOfflineService

    @Inject
    lateinit var quickfunctionComputationWebService: QuickFunctionComputationWebService

    /**
     * Set by prepare and read by dispatch, so calling dispatch before prepare throws
     * UninitializedPropertyAccessException.
     */
    lateinit var taskData: QuickFunctionComputationTaskData

    /**
     * Assigned only inside a completion callback that saw code 200; until then, reading it through
     * getResult throws, as with any unset lateinit property.
     */
    lateinit var taskResult: QuickFunctionComputationTaskResult

    /**
     * Resets taskStatus to 0 so a reused task stops reporting the earlier completion, and returns
     * itself so dispatch can be chained.
     */
    override fun prepare(data: QuickFunctionComputationTaskData): BaseTask<*> {
        taskData=data
        taskStatus = 0
        return this
    }


    override fun dispatch() {
        // Offline documents or already loaded data are computed locally, otherwise the server computes the functions
        if(taskData.isOffline() || taskData.isDataAvailable()) {
            // The local resource passes through the same accessors as the web one, except zuid and
            // activeInfoMap, which this path does not forward.
            quickfunctionComputationOfflineService.create(object : QuickFunctionComputationOfflineService.QuickFunctionComputationOfflineServiceResource(){
                override fun rid(): String {
                    return taskData.rid()
                }

                override fun range(): Range<Any>? {
                    return taskData.range()
                }

                override fun sheetId(): String? {
                    return taskData.sheetId()
                }

                override fun isOffline(): Boolean {
                    return taskData.isOffline()
                }

                override fun isDataAvailable(): Boolean {
                    return taskData.isDataAvailable()
                }

                override fun context(): Context? {
                    return taskData.context()
                }
            })
                .subscribe(object :
                    QuickFunctionComputationOfflineService.QuickFunctionComputationOfflineServiceSubscription() {
                        override fun onComplete(serviceResult: QuickFunctionComputationOfflineService.QuickFunctionComputationOfflineServiceResult) {
                            // Any other code leaves taskResult and taskStatus untouched, so the
                            // task stays at status 0.
                            if (serviceResult.resultCode == 200) {
                                taskResult = object : QuickFunctionComputationTaskResult() {
                                    override fun getResultCode() = serviceResult.resultCode
                                    override fun getResult() = serviceResult.getResult()

                                }
                                taskStatus = 1
                            }
                        }
                    })
        }else{
            // Unlike the local resource, this one also forwards zuid and activeInfoMap to the
            // service.
            quickfunctionComputationWebService.create(object : QuickFunctionComputationWebService.QuickFunctionComputationWebServiceResource(){
                override fun rid(): String {
                    return taskData.rid()
                }

                override fun range(): Range<Any>? {
                    return taskData.range()
                }

                override fun sheetId(): String? {
                    return taskData.sheetId()
                }

                override fun zuid(): String? {
                    return taskData.zuid()
                }

                override fun isOffline(): Boolean {
                    return taskData.isOffline()
                }
                override fun isDataAvailable(): Boolean {
                    return taskData.isDataAvailable()
                }
                override fun context(): Context? {
                    return taskData.context()
                }

                override fun activeInfoMap(): Map<String, ActiveInfo> {
                    return taskData.activeInfoMap()
                }
            })
                .subscribe(object :
                    QuickFunctionComputationWebService.QuickFunctionComputationWebServiceSubscription() {
                    override fun onComplete(serviceResult: QuickFunctionComputationWebService.QuickFunctionComputationWebServiceResult) {
                        // Same rule as the local branch: a web call that does not return 200
                        // leaves the task at status 0 with no result.
                        if (serviceResult.resultCode == 200) {
                            taskResult = object : QuickFunctionComputationTaskResult() {
                                override fun getResultCode() = serviceResult.resultCode
                                override fun getResult() = serviceResult.result

                            }
                            taskStatus = 1
                        }
                    }
                })
        }
    }

    override fun getResult(): QuickFunctionComputationTaskResult {
        return taskResult
    }

    /**
     * Implemented by the caller; isOffline and isDataAvailable choose the branch in dispatch. For
     * example, online with data not yet loaded (false, false) goes to the web service, while
     * either flag being true keeps the computation local.
     */
    abstract class QuickFunctionComputationTaskData : AbstractBaseTask.PrincipleData() {


        abstract fun rid(): String

        abstract fun range(): Range<Any>?

        abstract fun sheetId(): String?

        abstract fun zuid(): String?

        abstract fun isOffline(): Boolean

        abstract fun isDataAvailable(): Boolean

        abstract fun context(): Context?

        abstract fun activeInfoMap(): Map<String, ActiveInfo>
    }

    /**
     * Carries the service's code, which is 200 for every instance this task builds, and the
     * computed Function.
     */
    abstract class QuickFunctionComputationTaskResult : AbstractBaseTask.PrincipleResult() {


        abstract fun getResultCode(): Int

        abstract fun getResult(): Function
    }
}
