/*
 * Fetches properties for a resource id and user through PropertiesService and wraps the response
 * in a PropertiesTaskResult. prepare stores the data and sets taskStatus to 0. dispatch then
 * registers a resource whose rid and zuid are read from that data, and subscribes for the outcome.
 * A handled completion sets taskStatus to 1.
 */
package com.zoho.sheet.android.reader.task.properties

import com.zoho.sheet.android.reader.service.web.properties.PropertiesService
import com.zoho.sheet.android.reader.task.base.AbstractBaseTask
import com.zoho.sheet.android.reader.task.base.BaseTask

import java.util.HashMap

import javax.inject.Inject

class PropertiesTask @Inject constructor()
    : AbstractBaseTask<PropertiesTask.PropertiesTaskResult>() ,
        BaseTask<PropertiesTask.PropertiesTaskData>{

    override fun dispatch() {
        propertiesService.create(object : PropertiesService.PropertiesServiceResource(){
            override fun rid(): String {
                return data.resId()
            }

            override fun zuid(): String {
               return data.zuid()
            }
        })

        propertiesService.subscribe(object : PropertiesService.PropertiesServiceSubscription(){
            override fun onComplete(serviceResult: PropertiesService.PropertiesServiceResult) {
                // Only codes 200 and -2 produce a result. Any other code leaves taskResult unset
                // and taskStatus at 0, so getResult would throw on the lateinit field.
                when(serviceResult.resultCode){
                    200 ->{
                        taskResult = PropertiesTaskResult().apply {
                            this.serviceResultCode = 200
                            this.result = serviceResult.getResponse()
                        }
                        taskStatus = 1
                    }
                    -2 ->{
                        taskResult = PropertiesTaskResult().apply {
                            this.serviceResultCode = -2
                            // A -2 result is recorded with a null map, so callers must check
                            // serviceResultCode before reading result.
                            this.result = null
                        }
                        taskStatus = 1
                    }
                }
            }

        })
    }

    override fun getResult(): PropertiesTaskResult {
        return taskResult
    }

    override fun prepare(data: PropertiesTaskData): BaseTask<*> {
        this.data = data
        taskStatus = 0
        return this
    }

    lateinit var taskResult : PropertiesTaskResult
    /**
     * The resource callbacks read this field when they are called, so prepare must set it before
     * dispatch.
     */
    lateinit var data : PropertiesTaskData

    @Inject
    lateinit var propertiesService: PropertiesService

    class PropertiesTaskResult: PrincipleResult(){
        var serviceResultCode : Int = 0
        var result: HashMap<String, Any>? = null
    }

    abstract class PropertiesTaskData: PrincipleData(){
        abstract fun zuid():String
        abstract fun resId():String
    }
}
