/*
 * Runs a find-in-sheet request against the server and hands the position of the match to a
 * subscriber. create stores the search parameters, and subscribe must come after it, because
 * subscribe records the subscriber and at once reads serviceResource to build a Find action. That
 * action's code and values are written into the injected RequestParameters, which then supply the
 * URL and form map for an asynchronous POST. The completion listener parses the JSON reply into a
 * FindWebServiceResult with code 200. The exception listener delivers code -2 with no-match
 * defaults.
 */
package com.zoho.sheet.android.reader.service.web.search

import android.content.Context
import com.zoho.sheet.android.data.workbook.range.selection.ActiveInfo
import com.zoho.sheet.android.httpclient.Request
import com.zoho.sheet.android.reader.network.RequestParameters
import com.zoho.sheet.android.reader.network.useraction.actionObject.ActionObject
import com.zoho.sheet.android.reader.network.useraction.actionObject.Find
import com.zoho.sheet.android.reader.service.AbstractBaseService
import com.zoho.sheet.android.reader.service.BaseService
import com.zoho.sheet.android.utils.ZSLogger
import org.json.JSONObject
import javax.inject.Inject

open class FindWebService @Inject constructor() : AbstractBaseService<FindWebService.FindWebServiceSubscription>() , BaseService<FindWebService.FindWebServiceResource> {


    /**
     * Assigned only by create. If subscribe runs first, reading this lateinit property throws
     * UninitializedPropertyAccessException.
     */
    lateinit var serviceResource : FindWebServiceResource

    @Inject
    lateinit var request : Request<*>

    /**
     * Shared mutable state: action and valueAry are overwritten on every find before the URL and
     * parameter map are read from it.
     */
    @Inject
    lateinit var requestParameters : RequestParameters


    override fun create(data: FindWebServiceResource): FindWebService {
        this.serviceResource = data
        return this
    }

    /**
     * Registering and sending are one step, so each call fires a fresh network request and
     * replaces the previous subscriber.
     */
    override fun subscribe(subscription: FindWebServiceSubscription): FindWebService {
        subscriber = subscription
        executeFindAction()
        return this
    }

   /**
    * Copies every search option from serviceResource positionally into Find, then configures the
    * shared request and sends it.
    */
   private fun executeFindAction(){
       var actionObject : ActionObject = Find(serviceResource.resourceId,serviceResource.activeSheetId,
                                    serviceResource.startRow,serviceResource.startCol,serviceResource.textToFind,
           serviceResource.isNext,serviceResource.isCaseSensitive,serviceResource.isExactMatch,serviceResource.includeFormulas,
           serviceResource.traverseMode,serviceResource.activeInfo,serviceResource.activeInfoMap,serviceResource.getNoOfMatch)

          // These are assigned before getURL and toMap are called on the same object, so the URL
          // and parameters are built after this find's values are in place.
          requestParameters.action = actionObject.action
          requestParameters.valueAry = actionObject.values

          request.setAsync(true)
          val url = requestParameters.getURL(serviceResource.context)
          // If getURL returns null, the !! throws NullPointerException here, before any listener
          // is attached or anything is sent.
          request.setUrl(url!!)
          request.setParameters(requestParameters.toMap())
          request.setMethod(Request.MethodType.POST)
          request.setCookie(requestParameters.getCookie())
          request.setOAuthId(requestParameters.getOAuthId())

          // listener type 2: completion
          request.setListener(2, object : Request.OnCompleteListener {
              override fun onComplete(result: String?) {

                  // org.json throws if result is null or not a JSON object, and each getInt below
                  // throws if its key is absent.
                  val obj : JSONObject = JSONObject(result)

                  val row : Int = obj.getInt("row")
                  val col : Int = obj.getInt("col")
                  val matchNo : Int= obj.getInt("nom")
                  val matchIndex : Int = obj.getInt("ma")
                  var sheet : String?= null

                  // A -1 row or column marks "no match", so "sheet" is read only when both are
                  // valid. For example, row 5 with col -1 leaves sheetName null.
                  if(row != -1 && col != -1){
                      sheet = obj.getString("sheet")
                  }

                  subscriber!!.onComplete(object : FindWebServiceResult(){

                      override val resultCode: Int get() {
                          return 200
                      }

                      // getters report the parsed response; setters only update the backing fields
                      override  var noOfMatch : Int = 0
                          get() = matchNo
                      override  var newRow : Int = -1
                          get() = row
                      override  var newCol : Int = -1
                          get() = col
                      override  var searchIndex : Int = 0
                          get() = matchIndex
                      override  var sheetName : String? = null
                          get() = sheet
                      // Taken from the request's own direction flag, not from the server reply.
                      override  var isNext : Boolean = false
                          get() = serviceResource.isNext
                      override val response: String?
                          get() = result

                  })
              }
          })

          // listener type 9: exception
          request.setListener(9, object : Request.ExceptionCallback{
              override fun onException(e: Exception?) {
                  ZSLogger.LOGD("FindWebService ", "onException $e")
                  // The result code -2 separates failure from success (200). Row and column are -1
                  // and the sheet is null, matching the no-match shape.
                  subscriber!!.onComplete(object : FindWebServiceResult(){
                      override val resultCode: Int get() {
                          return -2
                      }

                      override var noOfMatch: Int = 0
                      override var newRow: Int = -1
                      override var newCol: Int = -1
                      override var searchIndex: Int = 0
                      override var sheetName: String? = null
                      override var isNext: Boolean = false
                      override val response: String? = null

                  })
              }
          })

        // zuid() may be null and is passed through unchanged.
        request.send(serviceResource.zuid())
    }

    /**
     * Input for one find. Every field is read once, when subscribe triggers executeFindAction.
     */
    abstract class FindWebServiceResource : ServiceResource() {
        abstract val context: Context
        abstract fun zuid(): String?
        abstract val resourceId : String
        abstract val activeSheetId : String?
        abstract val startRow : Int
        abstract val startCol : Int
        abstract val textToFind : String
        abstract val isNext : Boolean
        abstract val isCaseSensitive : Boolean
        abstract val isExactMatch : Boolean
        abstract val includeFormulas : Boolean
        abstract val traverseMode : Int
        abstract val activeInfo : ActiveInfo
        abstract val activeInfoMap : Map<String, ActiveInfo>
        abstract val getNoOfMatch : Boolean
    }

    /**
     * newRow and newCol are -1 and sheetName is null when nothing was found.
     */
    abstract class FindWebServiceResult : ServiceResult(){
        abstract val response: String?
        abstract var noOfMatch : Int
        abstract var newRow : Int
        abstract var newCol : Int
        abstract var searchIndex : Int
        abstract var sheetName : String?
        abstract var isNext : Boolean

    }

    /**
     * Both the success path and the exception path report through onComplete, so a subscriber has
     * a single entry point.
     */
    abstract class FindWebServiceSubscription : Subscription<FindWebServiceResult>(){

        abstract override fun onComplete(serviceResult : FindWebServiceResult)

    }
}
