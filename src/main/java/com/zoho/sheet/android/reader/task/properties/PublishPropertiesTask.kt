/*
 * Fetches publish properties for a resource, optionally narrowed to a range id, through
 * PublishPropertiesService and wraps the response in a PublishPropertiesTaskResult. The flow
 * matches PropertiesTask: prepare stores the data and sets taskStatus to 0. dispatch then gives
 * the service a resource that reads zuid, resource id, range id and workbook from that data, and
 * subscribes for the outcome. Codes 200 and -2 set taskStatus to 1.
 */
package com.zoho.sheet.android.reader.task.properties

import com.zoho.sheet.android.data.workbook.Workbook
import com.zoho.sheet.android.reader.service.web.properties.PublishPropertiesService
import com.zoho.sheet.android.reader.task.base.AbstractBaseTask
import com.zoho.sheet.android.reader.task.base.BaseTask

import java.util.HashMap

import javax.inject.Inject

class PublishPropertiesTask@Inject constructor()
    : AbstractBaseTask<PublishPropertiesTask.PublishPropertiesTaskResult>() ,
        BaseTask<PublishPropertiesTask.PublishPropertiesTaskData> {

    override fun getResult(): PublishPropertiesTaskResult {
        return taskResult
    }

    override fun prepare(data: PublishPropertiesTaskData): BaseTask<*> {
        this.data = data
        taskStatus = 0
        return this
    }

    override fun dispatch() {
        publishPropertiesService.create(object : PublishPropertiesService.PublishPropertiesServiceResource(){
            // May return null, and the value is passed to the service unchanged.
            override fun rangeId(): String? {
                return data.rangeId()
            }

            override fun rid(): String {
                return data.resId()
            }

            override fun workbook(): Workbook {
                return data.workbook()
            }

            override fun zuid(): String {
                return data.zuid()
            }
        })

        publishPropertiesService.subscribe(object : PublishPropertiesService.PublishPropertiesServiceSubscription(){
            override fun onComplete(serviceResult: PublishPropertiesService.PublishPropertiesServiceResult) {
                // Codes other than 200 and -2 are ignored, which leaves taskResult unset and the
                // status at 0.
                when(serviceResult.resultCode){
                    200 ->{
                        taskResult = PublishPropertiesTaskResult().apply {
                            this.serviceResultCode = 200
                            this.result = serviceResult.getResponse()
                        }
                        taskStatus = 1
                    }
                    -2 ->{
                        // For -2 the map is null; only a 200 result carries the service response.
                        taskResult = PublishPropertiesTaskResult().apply {
                            this.serviceResultCode = -2
                            this.result = null
                        }
                        taskStatus = 1
                    }
                }
            }

        })
    }

    lateinit var taskResult : PublishPropertiesTaskResult
    /**
     * prepare must set this before dispatch, because every resource method reads from it when
     * called.
     */
    lateinit var data : PublishPropertiesTaskData

    @Inject
    lateinit var publishPropertiesService: PublishPropertiesService


    abstract class PublishPropertiesTaskData : PrincipleData(){
        abstract fun zuid():String
        abstract fun rangeId():String?
        abstract fun workbook():Workbook
        abstract fun resId():String
    }

    class PublishPropertiesTaskResult : PrincipleResult(){
        var serviceResultCode : Int = 0
        /**
         * This map is keyed by Int, unlike the String-keyed map in PropertiesTaskResult.
         */
        var result: HashMap<Int, Any>? = null
    }
}
