/*
 * Requests a print of a workbook through PrintFileWebService and records the outcome in a
 * PrintFileTaskResult. Callers first prepare the task with a PrintFileTaskData, then dispatch it.
 * The web resource built in dispatch reads its context, cookie, URL and zuid from that data each
 * time they are accessed. taskStatus is 0 after prepare and becomes 1 once either cancel or the
 * service completion stores a result. Whichever of those two comes first decides the result.
 */
package com.zoho.sheet.android.reader.task.print

import android.content.Context

import com.zoho.sheet.android.reader.service.web.print.PrintFileWebService
import com.zoho.sheet.android.reader.task.base.AbstractBaseTask
import com.zoho.sheet.android.reader.task.base.BaseTask

class PrintFileTask :AbstractBaseTask<PrintFileTask.PrintFileTaskResult>(), BaseTask<PrintFileTask.PrintFileTaskData> {

    /**
     * Stores a cancelled result and sets status 1, so a later onComplete discards whatever the
     * service returns.
     */
    override fun cancel() {
        taskResult = PrintFileTaskResult().apply {
            isTaskCancelled = true
        }
        taskStatus = 1
    }

    override fun dispatch() {
            // No request is made when the data supports offline use or has no workbook name. In
            // that case taskResult stays unset unless cancel runs, and reading the lateinit field
            // throws.
            if(!taskData.supportOffline()){
                val workbookName = taskData.getWorkbookName()
                if(workbookName != null){
                    webService.create(object : PrintFileWebService.PrintFileWebServiceResource(){
                        override val context: Context
                            get() = this@PrintFileTask.taskData.getContext()

                        override val cookie: String?
                            get() = this@PrintFileTask.taskData.getCookie()

                        override val url: String
                            get() = this@PrintFileTask.taskData.getUrl()

                        // Returns the local name that was checked for null above, so the resource
                        // always gets a non-null String.
                        override val workbookName: String
                            get() = workbookName

                        override val zuid: String?
                            get() = this@PrintFileTask.taskData.zuid()

                    })
                            .subscribe(object : PrintFileWebService.PrintFileWebServiceSubscription() {
                                override fun onComplete(serviceResult: PrintFileWebService.PrintFileWebServiceResult) {
                                    // Skips the update if cancel already set status 1, so a
                                    // cancelled task keeps its cancelled result.
                                    if(taskStatus != 1){
                                        this@PrintFileTask.taskResult = PrintFileTaskResult().apply {
                                            this.requestCode = serviceResult.resultCode
                                            this.isSuccessFull = serviceResult.isSucess
                                            isTaskCancelled = false
                                        }
                                        taskStatus = 1
                                    }
                                }

                            })
                }
            }

    }


    override fun getResult(): PrintFileTaskResult {
        return taskResult
    }

    override fun prepare(data: PrintFileTaskData): PrintFileTask {
        taskStatus = 0
        taskData = data
        return this
    }

    /**
     * Both are lateinit, so prepare must run before dispatch, and getResult needs cancel or a
     * completed request first.
     */
    lateinit var taskData : PrintFileTaskData
    lateinit var taskResult : PrintFileTaskResult
    var webService : PrintFileWebService = PrintFileWebService()


    class PrintFileTaskResult : AbstractBaseTask.PrincipleResult(){
        var requestCode : Int = 0
        var isSuccessFull : Boolean = false
        var isTaskCancelled : Boolean = false
    }

    abstract class PrintFileTaskData : AbstractBaseTask.PrincipleData(){
        abstract fun getUrl():String
        abstract fun getCookie() : String?
        abstract fun zuid() : String?
        abstract fun getWorkbookName() : String?
        abstract fun supportOffline():Boolean
        abstract fun getContext():Context
    }
}
