/*
 * Looks up a contact name for a phone number through LoadContactNameService and keeps what it
 * returns. Callers call prepare, which resets status to PENDING, and then dispatch. The service's
 * onComplete builds a fresh result and sets COMPLETE, after which getResult can be read.
 */
package com.zoho.sheet.android.reader.task.call

import android.content.Context
import android.net.Uri

import com.zoho.sheet.android.reader.service.offline.call.LoadContactNameService
import com.zoho.sheet.android.reader.task.base.AbstractBaseTask
import com.zoho.sheet.android.reader.task.base.BaseTask

class LoadContactNameTask : AbstractBaseTask<LoadContactNameTask.LoadContactNameTaskResult>() ,BaseTask<LoadContactNameTask.LoadContactNameTaskData> {
    /**
     * This is assigned only in onComplete, so calling getResult before the first completion throws
     * UninitializedPropertyAccessException.
     */
    lateinit var loadContactNameTaskResult: LoadContactNameTaskResult


    lateinit var loadContactNameTaskData: LoadContactNameTaskData

    val service = LoadContactNameService()
    override fun dispatch() {
        // The resource reads the task data only when the service asks for it, so the data set by
        // prepare must still be in place then.
        service.create(object : LoadContactNameService.LoadContactNameServiceResource() {
            override fun context(): Context {
               return loadContactNameTaskData.context()
            }

            override fun getPhoneNumber(): String {
                return loadContactNameTaskData.getPhoneNumber()
            }
        }).subscribe(object : LoadContactNameService.LoadContactNameServiceSubscription(){
            override fun onComplete(serviceResult: LoadContactNameService.LoadContactNameServiceResult) {
                loadContactNameTaskResult = LoadContactNameTaskResult()
                // Any code other than 200 still completes the task, and contactName and
                // contactToEditUri stay null.
                if(serviceResult.resultCode==200){

                    loadContactNameTaskResult.contactName = serviceResult.contactName
                    loadContactNameTaskResult.contactToEditUri = serviceResult.contactToEditUri
                }
               taskStatus = COMPLETE
            }
        })

    }

    override fun getResult(): LoadContactNameTaskResult {
        return loadContactNameTaskResult
    }

    override fun prepare(data: LoadContactNameTaskData): LoadContactNameTask {
        taskStatus = PENDING
        this.loadContactNameTaskData = data

        return this
    }

    class LoadContactNameTaskResult:PrincipleResult(){
         var contactName: String? =null
         var contactToEditUri: Uri? = null
    }

    abstract class LoadContactNameTaskData: PrincipleData(){
      abstract fun getPhoneNumber():String
      abstract fun context(): Context
    }
}
