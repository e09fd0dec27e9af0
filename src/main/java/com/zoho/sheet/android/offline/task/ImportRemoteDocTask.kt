/*
 * Imports a remote document through a web service and exposes the outcome as a task result.
 * prepare stores the task data and resets taskStatus to 0. dispatch wraps that data in a service
 * resource and subscribes. The completion callback builds a new result and sets taskStatus to 1.
 * Callers must run prepare before dispatch, and should call getResult only after completion,
 * because both taskData and result are lateinit.
 */
package com.zoho.sheet.android.offline.task

import android.content.Context

import androidx.compose.runtime.internal.StabilityInferred

import com.zoho.sheet.android.offline.service.ImportRemoteDocWebService
import com.zoho.sheet.android.reader.task.base.AbstractBaseTask
import com.zoho.sheet.android.reader.task.base.BaseTask
import com.zoho.sheet.android.utils.ZSLogger

import javax.inject.Inject

@StabilityInferred(parameters = 0)
 class ImportRemoteDocTask
@Inject constructor()
    : AbstractBaseTask<ImportRemoteDocTask.ImportRemoteDocTaskResult>(),
    BaseTask<ImportRemoteDocTask.ImportRemoteDocTaskData> {

     // Returns the data given to prepare. Reading it before prepare throws
     // UninitializedPropertyAccessException.
     fun getResource(): ImportRemoteDocTaskData {
         return taskData
     }

     // Delegates to the one service instance this task created, whether or not dispatch has run.
     fun terminateTask() {
         service?.terminateService()
     }
    @StabilityInferred(parameters = 0)
    abstract class ImportRemoteDocTaskData: AbstractBaseTask.PrincipleData() {
        abstract fun URI(): String
        abstract fun fileName(): String
        abstract fun type(): String
        abstract fun context(): Context
        abstract fun password(): String?
        abstract fun zuid(): String?
        abstract fun path(): String
        abstract fun offlineProcess(): Boolean
    }

    // Filled only by the service callback. Until then resultCode is -1, isWrongPassword is false,
    // and the other fields are null.
    @StabilityInferred(parameters = 8)
    class ImportRemoteDocTaskResult: AbstractBaseTask.PrincipleResult(){

        var isWrongPassword: Boolean = false
        var docId: String? = null
        /**
         * Copied from the service's exception() value, with formatArg taken from errorFormatArgs.
         */
        var errorInt: Int? = null
        var formatArg: Array<Any>? = null
        var resultCode: Int = -1

    }

    // Created together with the task and shared by dispatch and terminateTask. Repeated dispatches
    // reuse this same instance.
    private val service: ImportRemoteDocWebService = ImportRemoteDocWebService()

    private lateinit var taskData: ImportRemoteDocTaskData
    private lateinit var result: ImportRemoteDocTaskResult

    override fun dispatch() {

        // Every getter forwards to taskData when the service reads it, so prepare must already
        // have run.
        val resource = object : ImportRemoteDocWebService.ImportRemoteDocWebServiceData(){
            override fun context(): Context {
                return taskData.context()
            }

            override fun password(): String? {
                return taskData.password()
            }

            override fun zuid(): String? {
                return taskData.zuid()
            }

            override fun type(): String {
                return taskData.type()
            }

            override fun fileName(): String {
                return taskData.fileName()
            }

            override fun URI(): String {
                return taskData.URI()
            }

            override fun path(): String {
                return taskData.path()
            }

        }
        service.create(resource).subscribe(object : ImportRemoteDocWebService.ImportRemoteDocWebServiceSubscription(){
            override fun onComplete(serviceResult: ImportRemoteDocWebService.ImportRemoteDocWebServiceResult) {
                // Each completion builds a fresh result instead of mutating an earlier one.
                result = ImportRemoteDocTaskResult()
                result.docId = serviceResult.docId()
                result.errorInt = serviceResult.exception()
                result.formatArg = serviceResult.errorFormatArgs()
                result.isWrongPassword = serviceResult.isWrongPassword()
                result.resultCode = serviceResult.resultCode
                ZSLogger.LOGD("LoadRemoteWorkbookTask","called for subscriptioin : "+ result.docId +("    "))
                // Set after result is assigned, so getResult returns the new result once the
                // status reads 1.
                taskStatus = 1
            }
        })

    }

    override fun getResult(): ImportRemoteDocTaskResult {
      return result
    }

    // Resets the status to 0 so completion of the new run can be detected, and returns this for
    // chaining.
    override fun prepare(data: ImportRemoteDocTaskData): BaseTask<*> {
        taskData = data
        taskStatus = 0
        return this
    }
}
