/*
 * Copies a cell range by either an offline or a web service, chosen by the prepared data, and
 * turns the answer into a CopyTaskResult. prepare stores the data and resets status to PENDING.
 * dispatch hands the range, sheet and action values to the chosen service through a resource that
 * reads them on demand. Only a 200 answer fills the result and sets COMPLETE, which is the change
 * that TaskObserver reacts to.
 */
package com.zoho.sheet.android.reader.task.contextmenu

import com.zoho.sheet.android.data.workbook.range.selection.ActiveInfo
import com.zoho.sheet.android.reader.service.offline.contextmenu.CopyOfflineService
import com.zoho.sheet.android.reader.service.web.contextmenu.CopyWebService
import com.zoho.sheet.android.reader.task.base.AbstractBaseTask
import com.zoho.sheet.android.reader.task.base.BaseTask

import javax.inject.Inject

open class CopyTask @Inject constructor(): AbstractBaseTask<CopyTask.CopyTaskResult>() , BaseTask<CopyTask.CopyTaskData> {

    /**
     * Each prepare call replaces this, and dispatch and both callbacks read it, so dispatch before
     * prepare throws.
     */
    lateinit var taskData: CopyTaskData

    /**
     * Each onComplete creates this anew, so the result of an earlier dispatch is dropped even when
     * the new answer is not 200.
     */
    lateinit var taskResult: CopyTaskResult

    /**
     * Both services must be injected before dispatch, whichever path the data picks.
     */
    @Inject    lateinit var copyOfflineService:CopyOfflineService

    @Inject    lateinit var copyWebService:CopyWebService

    override fun dispatch() {


        // Only the web resource supplies zuid, and the offline resource does not.
        if(taskData.processOffline())
        {
            copyOfflineService.create(object:CopyOfflineService.CopyOfflineServiceResource(){
                override fun actionId(): Int {
                   return taskData.actionId()


                }

                override fun activeInfo(): ActiveInfo {
                  return taskData.activeSheetInfo()
                }

                override fun currentSheetName(): String {
                return taskData.currentSheetName()
                }

                override fun endCol(): Int {
                    return taskData.endCol()
                }

                override fun endRow(): Int {
                    return taskData.endRow()
                }

                override fun requestTabSeparatedValues(): Boolean {
                    return taskData.requestTabSeparatedValues()
                }

                override fun resourceId(): String {
                    return taskData.resourceId()

                }

                override fun sheetId(): String? {
                    return taskData.sheetId()
                }

                override fun startCol(): Int {
                    return taskData.startCol()
                }

                override fun startRow(): Int {
                return taskData.startRow()
                }


            }).subscribe(object : CopyOfflineService.CopyOfflineServiceSubscription(){
                override fun onComplete(serviceResult: CopyOfflineService.CopyOfflineServiceResult) {
                    // With any code other than 200, the fresh result keeps its defaults and
                    // taskStatus is left unchanged, so COMPLETE marks only a 200 answer.
                    taskResult = CopyTaskResult()
                    if (serviceResult.resultCode == 200) {

                        // The request's range and sheet details go to the consumer along with the
                        // copied text.
                        taskResult.data = taskData
                        taskResult.response = serviceResult.response
                        taskResult.copiedTextFormat = serviceResult.copiedTextFormat
                        taskResult.copiedText = serviceResult.copiedText
                        taskResult.serviceResultCode = serviceResult.resultCode
                        taskStatus = COMPLETE
                    }

                }

            })

        }
        else{
            // This path mirrors the offline one and adds zuid to the resource.
            copyWebService.create(object : CopyWebService.CopyWebServiceResource() {
                override fun actionId(): Int {
                    return taskData.actionId()
                }

                override fun activeInfo(): ActiveInfo {
                    return taskData.activeSheetInfo()
                }

                override fun currentSheetName(): String {
                    return taskData.currentSheetName()
                }

                override fun endCol(): Int {
                    return taskData.endCol()
                }

                override fun endRow(): Int {
                    return taskData.endRow()
                }

                override fun requestTabSeparatedValues(): Boolean {
                    return taskData.requestTabSeparatedValues()
                }

                override fun resourceId(): String {
                    return taskData.resourceId()
                }

                override fun sheetId(): String? {
                    return taskData.sheetId()
                }

                override fun startCol(): Int {
                    return taskData.startCol()
                }

                override fun startRow(): Int {
                    return taskData.startRow()
                }

                override fun zuid(): String? {
                    return taskData.zuid()
                }

            }).subscribe(object : CopyWebService.CopyWebServiceSubscription() {
                override fun onComplete(serviceResult: CopyWebService.CopyWebServiceResult) {
                    taskResult = CopyTaskResult()
                    // The rule is the same as on the offline path: only 200 fills the result and
                    // sets COMPLETE.
                    if (serviceResult.resultCode == 200) {
                        taskResult.data = taskData
                        taskResult.response = serviceResult.response
                        taskResult.copiedTextFormat = serviceResult.copiedTextFormat
                        taskResult.copiedText = serviceResult.copiedText
                        taskResult.serviceResultCode = serviceResult.resultCode
                        taskStatus = COMPLETE
                    }
                }
            })

        }
    }


    /**
     * Returning this allows prepare(data).dispatch(), and the PENDING reset tells observers that a
     * new run has begun.
     */
    override fun prepare(data: CopyTaskData): CopyTask {
        taskStatus = PENDING
        taskData = data
        return  this
    }

    /**
     * This throws if no 200 or non-200 answer has arrived since construction, because taskResult
     * is lateinit.
     */
    override fun getResult(): CopyTaskResult {
      return taskResult
    }
    /**
     * A non-200 answer leaves these defaults in place: null text, data and response, and code 0.
     */
    class CopyTaskResult : PrincipleResult() {
        var copiedText: String? = null
        var data: CopyTaskData? = null
        var response: String? = null
        var serviceResultCode:Int = 0

        var copiedTextFormat:String = ""
    }

    abstract class CopyTaskData: PrincipleData(){
        abstract  fun processOffline(): Boolean
        abstract fun resourceId():String
        abstract fun sheetId():String?
        abstract fun actionId():Int
        abstract fun startRow():Int
        abstract fun startCol():Int
        abstract fun endRow():Int
        abstract fun endCol():Int
        abstract fun requestTabSeparatedValues():Boolean
        abstract fun activeSheetInfo(): ActiveInfo
        abstract fun currentSheetName(): String

        abstract fun zuid():String?

    }


}
