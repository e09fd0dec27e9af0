/*
 * Fetches status-bar aggregates for the current selection from the server and returns them to a
 * subscriber as a Function. create stores the resource, and subscribe then records the subscriber
 * and at once builds a four-entry positional value list: sheet list, range list, active cell and
 * rid. It sets action 155 on the injected RequestParameters and sends an asynchronous POST. The
 * completion listener reads the "statusFunc" object into a Function. It delivers that Function
 * with result code 200 whether parsing succeeded or not.
 */
package com.zoho.sheet.android.reader.service.web.statusbar

import android.content.Context
import com.zoho.sheet.android.data.workbook.range.Range
import com.zoho.sheet.android.data.workbook.range.selection.ActiveInfo
import com.zoho.sheet.android.httpclient.Request
import com.zoho.sheet.android.reader.feature.statusbar.Function
import com.zoho.sheet.android.reader.network.RequestParamConstructor
import com.zoho.sheet.android.reader.network.RequestParameters
import com.zoho.sheet.android.reader.service.AbstractBaseService
import com.zoho.sheet.android.reader.service.BaseService
import org.json.JSONArray
import org.json.JSONObject
import javax.inject.Inject

class QuickFunctionComputationWebService @Inject constructor() : AbstractBaseService<QuickFunctionComputationWebService.QuickFunctionComputationWebServiceSubscription>() ,
    BaseService<QuickFunctionComputationWebService.QuickFunctionComputationWebServiceResource> {

    @Inject
    lateinit var request : Request<*>

    @Inject
    lateinit var requestParameters: RequestParameters

    /**
     * Set by create. subscribe reads it immediately, so create must be called first.
     */
    lateinit var resource : QuickFunctionComputationWebServiceResource

    /**
     * The value list is positional: sheet list, ranges from activeInfoMap, active cell of the
     * active sheet, then rid.
     */
    private fun computeForQuickFunctions(){
        val value = ArrayList<String>()
        val sheetList = JSONArray()
        sheetList.put(resource.sheetId())
        // A fresh Function is created per request and always delivered. If the reply is empty or
        // unparseable, it reaches the subscriber without the values set below.
        var function = Function()
        var requestParamConstructor = RequestParamConstructor(sheetList)
        value.add(requestParamConstructor.getSheetList().toString())
        value.add(
            requestParamConstructor.rangeList(resource.activeInfoMap())
                .toString()
        )
        // The !! throws NullPointerException before sending if activeInfoMap has no entry for
        // sheetId().
        value.add(
            requestParamConstructor.activeCellInActiveSheet(resource.activeInfoMap()[resource.sheetId()]!!)
                .toString()
        )
        value.add(resource.rid())

        // Both fields are assigned before getURL and toMap are called on the same shared object.
        requestParameters.action = 155
        requestParameters.valueAry = value
        val url = requestParameters.getURL(resource.context())

        request.setUrl(url!!)
        request.setAsync(true)

        request.setMethod(Request.MethodType.POST)
        request.setParameters(requestParameters.toMap())
        request.setCookie( requestParameters.getCookie());
        request.setOAuthId(requestParameters.getOAuthId())
        // listener type 2: completion
        request.setListener(2, object : Request.OnCompleteListener{
            override fun onComplete(responseObj: String?) {

                try {
                    // A null or empty reply, or one without "statusFunc", skips parsing but still
                    // falls through to onComplete.
                    if (responseObj != null && responseObj.length > 0){
                        if(JSONObject(responseObj).has("statusFunc")){
                            val statusObj  = JSONObject(responseObj).getJSONObject("statusFunc")
                            if (statusObj != null) {
                            // Absent keys default to "0". Present values are stringified whatever
                            // their JSON type, so "sum": 12.5 becomes "12.5".
                            val sum = if (statusObj.has("sum")) statusObj["sum"].toString() else "0"
                            val min = if (statusObj.has("min")) statusObj["min"].toString() else "0"
                            val max = if (statusObj.has("max")) statusObj["max"].toString() else "0"
                            val avg = if (statusObj.has("avg")) statusObj["avg"].toString() else "0"
                            val count = if (statusObj.has("count")) statusObj["count"].toString() else "0"
                            val cn : String = if (statusObj.has("cn")) statusObj["cn"].toString() else "0"
                            function.activeRange = resource.range()
                            // When cn is "0", arithmetic slots are disabled and only slot 4
                            // (count) is set. Otherwise slots 0 to 5 receive sum, min, max, avg,
                            // count and cn. A non-integer cn such as "3.0" makes toInt throw after
                            // activeRange has already been set.
                            if (cn.toInt() == 0) {
                                function.disableArithmeticOps()
                                function.setFunctionValue(4, count)
                            } else {
                                function.enableArithmeticOps()
                                if (sum != null) {
                                    function.setFunctionValue(0, sum)
                                }
                                if (min != null) {
                                    function.setFunctionValue(1, min)
                                }
                                if (max != null) {
                                    function.setFunctionValue(2, max)
                                }
                                if (avg != null) {
                                    function.setFunctionValue(3, avg)
                                }
                                function.setFunctionValue(4, count)
                                function.setFunctionValue(5, cn)
                            }
                            }
                        }}}catch (e : Exception){
                    e.printStackTrace()
                }

                // The code is always 200 here, even when the catch above ran.
                subscriber!!.onComplete(object : QuickFunctionComputationWebServiceResult(){

                    override val resultCode: Int get() {
                        return 200
                    }

                    override val result: Function
                        get() = function
                })

            }

        })
        request.send(resource.zuid())
    }

    override fun create(data: QuickFunctionComputationWebServiceResource): QuickFunctionComputationWebService {
        resource = data
        return this
    }

    /**
     * Sends a new request on every call and replaces the previous subscriber.
     */
    override fun subscribe(subscription: QuickFunctionComputationWebServiceSubscription): QuickFunctionComputationWebService {
        subscriber = subscription
        computeForQuickFunctions()
        return this
    }


    abstract class QuickFunctionComputationWebServiceSubscription : Subscription<QuickFunctionComputationWebServiceResult>(){
        abstract override fun onComplete(serviceResult: QuickFunctionComputationWebServiceResult)

    }
    abstract class QuickFunctionComputationWebServiceResult : ServiceResult(){
        abstract val result: Function
    }

    abstract class QuickFunctionComputationWebServiceResource : ServiceResource(){
        abstract fun zuid(): String?
        abstract fun context() : Context?
        abstract fun rid() : String
        abstract fun isDataAvailable() : Boolean
        abstract fun isOffline() : Boolean
        abstract fun sheetId() : String?
        abstract fun activeInfoMap() : Map<String, ActiveInfo>
        /**
         * Attached to the Function as activeRange, but only when a "statusFunc" object is present
         * in the reply.
         */
        abstract fun range() : Range<Any>?
    }
}
