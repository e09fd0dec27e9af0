/*
 * Copies one rectangular range of one sheet by running the copy action against the offline
 * workbook engine, and passes the engine's reply to the subscription. The caller calls create to
 * store the resource, then subscribe, which runs copy synchronously on the calling thread. As a
 * result, onComplete fires before subscribe returns. copy packs the sheet, range, active cell and
 * flags into the injected requestParameters, serialises them to JSON and runs them through
 * UserAction.execute. The result holds the raw answer, text pulled out of it and a format label.
 */
package com.zoho.sheet.android.reader.service.offline.contextmenu

import com.zoho.sheet.android.data.workbook.range.RangeImpl
import com.zoho.sheet.android.data.workbook.range.selection.ActiveInfo
import com.zoho.sheet.android.reader.network.RequestParamConstructor
import com.zoho.sheet.android.reader.network.RequestParameters
import com.zoho.sheet.android.reader.service.AbstractBaseService
import com.zoho.sheet.android.reader.service.BaseService
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONObject
import com.zoho.sheet.action.UserAction
import com.zoho.sheet.android.offline.data.ZSheetOfflineContainer

open class CopyOfflineService @Inject constructor() : AbstractBaseService<CopyOfflineService.CopyOfflineServiceSubscription>(), BaseService<CopyOfflineService.CopyOfflineServiceResource> {
    /**
     * Shared across calls, and its action and valueAry are overwritten on every copy.
     */
    @Inject
    lateinit var requestParameters: RequestParameters
    lateinit var resource: CopyOfflineServiceResource
    lateinit var subscription: CopyOfflineServiceSubscription

    private fun copy() {
        val sheetIds = JSONArray()
        sheetIds.put(resource.sheetId())

        val customRanges = JSONArray()
        // Only one range is sent, built from the resource's start and end row and column.
        customRanges.put(RangeImpl<Any>(resource.startRow(), resource.startCol(), resource.endRow(), resource.endCol()))

        val constructor = RequestParamConstructor(sheetIds)

        val sheetList: String = java.lang.String.valueOf(constructor.getSheetList())
        val customRangeList: String = constructor.getCustomRangeList(customRanges, -1).toString()
        val activeCell: String = constructor.activeCellInActiveSheet(resource.activeInfo()).toString()

        val urlEncode = "false"
        // The flag is passed as the string "true" or "false" because every entry in copyParams is
        // a String.
        val needTabSeparatedValues = if (resource.requestTabSeparatedValues()) "true" else "false"
        val optionalArgs = ""
        val editResponse = resource.resourceId()
        val activeSheetName = resource.currentSheetName()

        // The values are placed in valueAry in this fixed order, with urlEncode always "false" and
        // optionalArgs empty.
        val copyParams = listOf<String>(sheetList, customRangeList, activeCell, urlEncode, needTabSeparatedValues, optionalArgs, editResponse, activeSheetName)

        with(requestParameters) {
            action = resource.actionId()
            valueAry = copyParams
        }
        // The engine runs the copy on the offline workbook, as the server does for the web service.
        val request = JSONObject(requestParameters.toMap() as Map<*, *>)
        // The container is chosen by the "rid" entry of the serialised parameters, and getString
        // throws JSONException if that entry is absent.
        val answer = UserAction.execute(ZSheetOfflineContainer.getOfflineWorkbookContainer(request.getString("rid")), request.toString())
        subscription.onComplete(object : CopyOfflineServiceResult() {
            // A null or empty answer gives -2, and any other answer gives 200.
            override val resultCode = if (answer.isNullOrEmpty()) -2 else 200
        }.apply {
            response = answer
            // This is null when answer is null or the outer key is missing, and it is an empty
            // string when only the inner key is missing. A non-JSON answer makes the JSONObject
            // constructor throw.
            copiedText = answer?.let { JSONObject(it).optJSONObject("68")?.optString("81") }
            // The format stays "Text" when tab-separated values were requested, and otherwise
            // becomes "HTML Text".
            if (!resource.requestTabSeparatedValues()) copiedTextFormat = "HTML Text"
        })

    }

    override fun create(data: CopyOfflineServiceResource): CopyOfflineService {
        this.resource = data
        return this
    }

    override fun subscribe(subscription: CopyOfflineServiceSubscription): CopyOfflineService {
        this.subscription = subscription
        // copy runs on this thread, so the subscription is notified before subscribe returns.
        copy()
        return this
    }

    abstract class CopyOfflineServiceSubscription : AbstractBaseService.Subscription<CopyOfflineServiceResult>(){
        abstract override fun onComplete(serviceResult: CopyOfflineService.CopyOfflineServiceResult)
    }

    abstract class CopyOfflineServiceResult : AbstractBaseService.ServiceResult(){
        var copiedText: String? = null
        var response: String? = null
        /**
         * This default applies unless copy switches it to "HTML Text".
         */
        var copiedTextFormat = "Text"
        abstract override val resultCode: Int
    }

    abstract class CopyOfflineServiceResource: ServiceResource(){
        abstract fun actionId(): Int
        abstract fun activeInfo(): ActiveInfo
        abstract fun sheetId(): String?
        abstract fun startRow(): Int
        abstract fun endRow(): Int
        abstract fun startCol(): Int
        abstract fun endCol(): Int
        abstract fun requestTabSeparatedValues(): Boolean
        abstract fun resourceId(): String
        abstract fun currentSheetName(): String
    }

}
