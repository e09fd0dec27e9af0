/*
 * Requests sheet cell data from the server and passes each reply to a response handler and then to
 * the subscriber. Callers call create with a resource and then subscribe. Subscribe stores the
 * subscriber and starts the work at once, so create must come first. A plain fetch gathers
 * viewport scroll ranges whose data is not yet available and posts them in one request. A
 * sparkline fetch posts one request per range belonging to another sheet, plus one for the rest.
 * Completion reports result code 200 with the raw reply, and a network exception reports -2 with
 * no reply.
 */
package com.zoho.sheet.android.reader.service.web.fetchdata

import android.content.Context
import com.zoho.sheet.android.data.workbook.Workbook
import com.zoho.sheet.android.data.workbook.sheet.DataMissed
import com.zoho.sheet.android.data.workbook.sheet.Sheet
import com.zoho.sheet.android.data.workbook.sheet.data.ViewportBoundaries
import com.zoho.sheet.android.httpclient.Request
import com.zoho.sheet.android.network.response.ResponseHandler
import com.zoho.sheet.android.reader.GridUtils
import com.zoho.sheet.android.reader.network.RequestParameters
import com.zoho.sheet.android.reader.service.AbstractBaseService
import com.zoho.sheet.android.reader.service.BaseService
import com.zoho.sheet.android.utils.ZSLogger
import javax.inject.Inject
import javax.inject.Named
import org.json.JSONArray
import org.json.JSONException

class FetchDataWebService @Inject constructor()
    : AbstractBaseService<FetchDataWebService.FetchDataWebServiceSubscription>(), BaseService<FetchDataWebService.FetchDataWebServiceResource> {

    /**
     * One request object is configured and sent for every fetch this service makes, including each
     * per-range sparkline request.
     */
    @Inject()
    lateinit var request:Request<*>

    @Inject()
    lateinit var requestParameters: RequestParameters

    @Named()
    @Inject()
    lateinit var zuid:StringBuffer

    @Inject()
    lateinit var responseManager: ResponseHandler

    /**
     * Set only by create; reading it before create throws UninitializedPropertyAccessException.
     */
    lateinit var serviceResource:FetchDataWebServiceResource

    private fun executefetchDataAction(){

        // A plain fetch wins when both flags are true; when neither is true nothing is sent and
        // the subscriber is never called.
        if (serviceResource.isFetch()) {
            val ranges = serviceResource.getSheet()?.let {
                // The lambda marks a block as needing a fetch when the sheet reports it as
                // anything other than AVAILABLE.
                GridUtils.getScrollRanges(it, false, serviceResource.getWorkbook(), serviceResource.getViewportBoundaries()) { startRow, startCol, endRow, endCol ->
                    serviceResource.getSheet()?.let { currentSheet ->
                        return@getScrollRanges currentSheet.getDataAvailability(startRow, startCol, endRow, endCol) != DataMissed.AVAILABLE
                    }
                    // If the sheet has become null, every block is treated as needing a fetch.
                    true
                }
            }

            // Nothing is sent, and the subscriber gets no callback, when the sheet or its
            // associated name is null.
            if (ranges != null) serviceResource.getSheet()?.let { it.getAssociatedName()?.let { name -> fetchDataAction(name, ranges, true) } }
        }
        else if(serviceResource.isSparklineFetch()){
            getDataForSparkline()
        }
    }

    private fun fetchDataAction(sheetId:String, ranges: JSONArray, isSameSheet: Boolean){
            // The two format literals differ only in their "77" entry, chosen by whether the
            // ranges belong to the requesting sheet.
            val format = if (isSameSheet) "{\"23\":0,\"77\":1,\"78\":786431}" else "{\"23\":0,\"77\":6657,\"78\":786431}"
            val sameSheet = if(isSameSheet) "null" else "true"
            if (ranges.length() > 0){

                // The flag becomes true when any range object carries a "missed" or "cfMissed"
                // key; the first match stops the scan, and entries that are not objects are
                // skipped.
                var missed=false
                    for (i in 0 until ranges.length()) {
                        try {

                            if(ranges.getJSONObject(i).has("missed")|| ranges.getJSONObject(i).has("cfMissed")) {
                                missed = true
                                break

                            }
                        } catch (e: JSONException){}

                }
                // The server reads these values by position, so their order must stay fixed; the
                // flags travel as strings.
                var postContent = listOf(sheetId,ranges.toString(), format, serviceResource.getResourceId(),
                        serviceResource.getIspersist(), serviceResource.isTruncateViewPort(), missed.toString(), sameSheet)
                ZSLogger.LOGD("FetchDataAction", "updateGrid  $ranges")
                requestParameters.action = 902
                requestParameters.valueAry = postContent
                request.setMethod(Request.MethodType.POST)
                // The non-null assertion throws before anything is sent if no URL can be built.
                request.setUrl(requestParameters.getURL(serviceResource.getContext())!!)
                request.setAsync(true)
                request.setParameters(requestParameters.toMap())
                request.setCookie(requestParameters.getCookie())
                request.setOAuthId(requestParameters.getOAuthId())

                request.setListener(2, object : Request.OnCompleteListener {
                    override fun onComplete(result: String?) {

                        ZSLogger.LOGD("FetchDataAction", "fetch result = $result")

                        // The response handler runs before the subscriber is notified.
                        this@FetchDataWebService.onComplete(result, ranges.toString(), serviceResource, isSameSheet)

                        // The non-null assertion relies on subscribe assigning the subscriber
                        // before any fetch starts.
                        subscriber!!.onComplete(object : FetchDataWebServiceResult() {

                            override val resultCode get() = 200

                            override fun getResponse() = result

                            override fun getCurrentServiceResource() = serviceResource

                            // Counts the ranges captured for this request, which for the sparkline
                            // path is the array left after the other-sheet entries were removed.
                            override fun getRangesLength() = ranges.length()
                        })
                    }
                })

                request.setListener(9, object : Request.ExceptionCallback {
                    override fun onException(e: Exception?) {
                        // A network failure reports code -2 with a null resource, a null response
                        // and zero ranges.
                        subscriber!!.onComplete(object : FetchDataWebServiceResult() {
                            override fun getCurrentServiceResource(): FetchDataWebServiceResource? {
                                return null
                            }

                            override val resultCode: Int get() {
                                //Network exception
                                return -2
                            }

                            override fun getResponse(): String? {
                                return null
                            }

                            override fun getRangesLength(): Int {
                                return 0
                            }

                        })
                        ZSLogger.LOGD("FetchDataAction", "onException $e")
                    }
                })

                request.send(zuid.toString())

            }
            else if(serviceResource.isFetch()) {
                subscriber!!.onComplete(object : FetchDataWebServiceResult() {
                    override fun getCurrentServiceResource(): FetchDataWebServiceResource? {
                        return null
                    }

                    override val resultCode: Int get() {
                        return -2
                    }

                    override fun getResponse(): String? {
                        return null
                    }

                    override fun getRangesLength(): Int {
                        return 0
                    }

                })
            }

    }

    private fun fetchForRange(sheetId: String,ranges : JSONArray,isSameSheet: Boolean) {
        fetchDataAction(sheetId, ranges, isSameSheet)
    }

    private fun getDataForSparkline(){


        serviceResource.getSheet()?.also {

            // Range objects without a "sheetId" stay in this array and are sent with the
            // same-sheet request.
            val ranges = GridUtils.getSparklineFetchBoundry(it, false, serviceResource.getWorkbook())

            ZSLogger.LOGD("FetchRangeData", "getCellDataForSparkline called in Sheetdetails " + ranges.length())
            if (ranges.length() > 0) {
                var isSameSheet = false
                var i =0
                // Ranges are matched against the workbook's active sheet, but the final request
                // uses the name of the resource's sheet.
                val activeSheet = serviceResource.getWorkbook().getActiveSheet()
                var activeSheetAssociatedname:String?=null
                if(activeSheet!=null)
                    activeSheetAssociatedname = activeSheet.getAssociatedName()


                // Example: for [A other sheet, B active sheet, C no sheetId], A is sent alone and
                // removed, so i goes to -1 and back to 0. B then sets isSameSheet and i becomes 1,
                // and C moves i to 2. [B, C] is left for the same-sheet request.
                while (i >=0 && i <ranges.length()) {

                    var rangeObj = ranges.getJSONObject(i)
                    if(rangeObj.has("sheetId")) {
                        if(activeSheetAssociatedname == rangeObj.getString("sheetId")) {
                            isSameSheet = true
                            i++
                            continue
                        }
                        val array = JSONArray()
                        array.put(rangeObj as Any)
                        fetchForRange(rangeObj.getString("sheetId"), array,false)
                        // Removing shifts later entries left, so the decrement followed by the
                        // increment below re-reads the same index.
                        ranges.remove(i)
                        i--
                    }
                    else {
                        i++
                        continue
                    }
                    i++
                }
                // If no range matched the active sheet, whatever is left, such as entries without
                // "sheetId", is never sent.
                if(isSameSheet)
                    serviceResource.getSheet()!!.getAssociatedName()?.let { name -> fetchForRange(name ,ranges, true) }
            }

        }
    }

    /**
     * A null or empty reply is flagged in the response, and the fetch type is always ACTIVE with
     * no boundary range.
     */
    private fun onComplete(result:String?, ranges:String, serviceResource:FetchDataWebServiceResource, isSameSheet:Boolean){
        val fetchDataResponse = FetchDataResponse(result == null || result.isEmpty(), FetchType.ACTIVE, null)
        responseManager.handleFetchDataResponse(result,false,!isSameSheet,fetchResponseData = fetchDataResponse)
    }

    /**
     * For each object with both "sheetId" and a four-integer "boundary", marks that block as
     * CF-available on the matching sheet. Sheets not found are skipped, and a malformed string
     * throws JSONException.
     */
    private fun parseResponse(ranges:String?,workbook:Workbook){
        if(ranges!=null && ranges.isNotEmpty()){
            val jsonArray = JSONArray(ranges)
            for(i in 0 until jsonArray.length()){
                val jsonObject = jsonArray.getJSONObject(i)
                if(jsonObject.has("sheetId")) {
                    val sheet = workbook.getSheet(jsonObject.getString("sheetId"))
                    if (jsonObject.has("boundary")) {
                        val boundary = jsonObject.getJSONArray("boundary")
                        sheet?.setCFAvailable(boundary.getInt(0),boundary.getInt(1),boundary.getInt(2),boundary.getInt(3))
                    }
                }
            }
        }

    }

    override fun create(data:FetchDataWebServiceResource):FetchDataWebService {
        this.serviceResource = data
        return this
    }

    /**
     * Subscribing starts the fetch immediately, so each subscribe call sends new requests.
     */
    override fun subscribe(subscription:FetchDataWebServiceSubscription):FetchDataWebService{
        super.subscriber = subscription
        executefetchDataAction()
        return this
    }

    abstract class FetchDataWebServiceSubscription:AbstractBaseService.Subscription<FetchDataWebServiceResult>(){
        abstract public override fun onComplete(serviceResult: FetchDataWebServiceResult)
    }


    abstract class FetchDataWebServiceResult:AbstractBaseService.ServiceResult(){
        abstract public fun getCurrentServiceResource():FetchDataWebServiceResource?
        abstract public fun getResponse():String?
        abstract public fun getRangesLength():Int
    }


    /*
        isSparklineFetch: true, if it is a sparkline fetch operation
                     false, if it is a fetch operation
    */
    abstract class FetchDataWebServiceResource : AbstractBaseService.ServiceResource() {
    abstract fun counter(): Int
    abstract fun getResourceId():String
    abstract fun getWorkbook():Workbook
    abstract fun getSheet():Sheet?
    abstract fun getIspersist():String
    abstract fun getContext():Context?
    abstract fun getViewportBoundaries():ViewportBoundaries
    /**
     * Returned as a string and placed in the post content as-is, like getIspersist.
     */
    abstract fun isTruncateViewPort():String
    abstract fun isSparklineFetch():Boolean
    /**
     * Checked before isSparklineFetch when deciding which fetch to run.
     */
    abstract fun isFetch():Boolean
}

}
