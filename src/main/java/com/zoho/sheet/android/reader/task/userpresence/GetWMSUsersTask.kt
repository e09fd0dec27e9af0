/*
 * Requests WMS users for a resource through a web service and keeps the raw response string
 * together with the result code. prepare stores the data and resets taskStatus to 0. dispatch
 * calls the service only when the data reports no offline support, and the completion callback
 * fills the result and sets taskStatus to 1.
 */
package com.zoho.sheet.android.reader.task.userpresence

import android.content.Context

import com.zoho.sheet.android.reader.service.web.userpresence.GetWMSUsersWebService
import com.zoho.sheet.android.reader.task.base.AbstractBaseTask
import com.zoho.sheet.android.reader.task.base.BaseTask

import javax.inject.Inject

class GetWMSUsersTask @Inject constructor() : AbstractBaseTask<GetWMSUsersTask.GetWMSUsersTaskResult>(), BaseTask<GetWMSUsersTask.GetWMSUsersTaskData> {

    @Inject
    lateinit var service: GetWMSUsersWebService

    lateinit var taskData: GetWMSUsersTaskData

    lateinit var taskResult: GetWMSUsersTaskResult

    override fun prepare(data: GetWMSUsersTaskData): GetWMSUsersTask {
        this.taskStatus = 0
        taskData = data
        return this
    }

    override fun dispatch() {
        // Only the web service is available; nothing is done when offline is supported
        if(!(taskData.supportOffline())){
            service.create(object : GetWMSUsersWebService.GetWMSUsersWebServiceResource(){
                override fun getResourceId(): String {
                    return taskData.getResourceId()
                }

                override fun zuid(): String? {
                    return taskData.zuid()
                }

                override fun getContext(): Context {
                    return taskData.getContext()
                }

            }).subscribe(object : GetWMSUsersWebService.GetWMSUsersWebServiceSubscription(){
                // The result is stored whatever the code, unlike the quick-function task, so
                // callers must check requestCode instead of relying on taskStatus alone.
                override fun onComplete(serviceResult: GetWMSUsersWebService.GetWMSUsersWebServiceResult) {
                    taskResult = GetWMSUsersTaskResult()
                    taskResult.requestCode = serviceResult.resultCode
                    taskResult.response = serviceResult.getResponse()
                    taskStatus = 1

                }
            })
        }
    }

    override fun getResult(): GetWMSUsersTaskResult {
        return taskResult
    }

    /**
     * requestCode holds the service's resultCode; response stays null unless the service supplied
     * one.
     */
    class GetWMSUsersTaskResult : AbstractBaseTask.PrincipleResult(){
        var response: String? = null
        var requestCode:Int = 0
    }

    abstract class GetWMSUsersTaskData : AbstractBaseTask.PrincipleData(){

        abstract fun getResourceId():String

        abstract fun zuid(): String?

        abstract fun getContext():Context

        abstract fun supportOffline() : Boolean

    }


}
