/*
 * Fetches a user's photo through FetchPhotoUsingZUIDService and stores the outcome as a task
 * result. The caller runs prepare with the request data and then dispatch. dispatch builds a
 * service resource that passes the owner ZUID, ZUID and image size from that data, and subscribes
 * for completion. Only a 200 service result fills the result and marks the task done.
 */
package com.zoho.sheet.android.reader.task

import com.zoho.sheet.android.reader.service.web.FetchPhotoUsingZUIDService
import com.zoho.sheet.android.reader.task.base.AbstractBaseTask
import com.zoho.sheet.android.reader.task.base.BaseTask

import javax.inject.Inject

class FetchPhotoUsingZUIDTask @Inject constructor()
                    : AbstractBaseTask<FetchPhotoUsingZUIDTask.FetchPhotoUsingZUIDTaskResult>(),
                        BaseTask<FetchPhotoUsingZUIDTask.FetchPhotoUsingZUIDTaskData> {

    @Inject
    lateinit var fetchPhotoUsingZUIDService: FetchPhotoUsingZUIDService

    /**
     * Set by prepare. The resource built in dispatch reads it each time the service asks for a
     * value, so prepare must run before dispatch.
     */
    lateinit var taskData: FetchPhotoUsingZUIDTaskData
    /**
     * Assigned only inside onComplete, so getResult can be read only after the service has
     * completed.
     */
    lateinit var taskResult: FetchPhotoUsingZUIDTaskResult

    abstract class FetchPhotoUsingZUIDTaskData : PrincipleData() {
        abstract fun ownerZuid(): String
        abstract fun zuid(): String
        abstract fun imageSize(): Int
    }

    class FetchPhotoUsingZUIDTaskResult : PrincipleResult() {
        var data: FetchPhotoUsingZUIDTaskData? = null
        var zuid: String? = null
        var serviceResultCode = 0
    }

    override fun getResult(): FetchPhotoUsingZUIDTaskResult {
        return taskResult
    }

    override fun dispatch() {
        fetchPhotoUsingZUIDService.create(object : FetchPhotoUsingZUIDService.FetchPhotoUsingZUIDServiceResource(){
            override fun ownerZuid(): String {
                return taskData.ownerZuid()
            }

            override fun zuid(): String {
                return taskData.zuid()
            }

            override fun imageSize(): Int {
                return taskData.imageSize()
            }
        })
        .subscribe(object : FetchPhotoUsingZUIDService.FetchPhotoUsingZUIDServiceSubscription(){
            override fun onComplete(serviceResult: FetchPhotoUsingZUIDService.FetchPhotoUsingZUIDServiceResult) {
                // A new result is made on each completion. For any code other than 200 it stays
                // empty, with serviceResultCode 0, and taskStatus keeps the 0 that prepare set.
                taskResult = FetchPhotoUsingZUIDTaskResult()
                if(serviceResult.resultCode == 200) {
                    taskResult.data = taskData
                    taskResult.zuid = serviceResult.zuid
                    taskResult.serviceResultCode = serviceResult.resultCode
                    taskStatus = 1
                }
            }
        })
    }

    override fun prepare(data: FetchPhotoUsingZUIDTaskData): FetchPhotoUsingZUIDTask {
        taskStatus = 0
        this.taskData = data
        return this
    }
}
