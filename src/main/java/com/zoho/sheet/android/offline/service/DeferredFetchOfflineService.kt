/*
 * Builds a fetch-data request from a caller-supplied resource and runs it against the offline
 * container of the resource's workbook. The response goes to ResponseHandler and is then wrapped
 * in a result for the subscriber. create must be called before subscribe, because subscribe starts
 * execute at once and execute reads the resource. The request is built and run on the IO
 * dispatcher inside a coroutine launched on the Main scope.
 */
package com.zoho.sheet.android.offline.service

import android.content.Context

import com.zoho.sheet.action.FetchDataAction
import com.zoho.sheet.android.data.workbook.Workbook
import com.zoho.sheet.android.network.response.ResponseHandler
import com.zoho.sheet.android.offline.data.ZSheetOfflineContainer
import com.zoho.sheet.android.reader.network.RequestParameters
import com.zoho.sheet.android.reader.service.AbstractBaseService
import com.zoho.sheet.android.reader.service.BaseService
import com.zoho.sheet.android.utils.ZSLogger

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONException
import org.json.JSONObject

class DeferredFetchOfflineService @Inject constructor(
) : AbstractBaseService<DeferredFetchOfflineService.DeferredFetchOfflineSubscription>(),
    BaseService<DeferredFetchOfflineService.DeferredFetchOfflineResource> {

    @Inject
    lateinit var requestParameters: RequestParameters
    /**
     * Created lazily on first execute. Launched jobs are never cancelled here.
     */
    private val coroutineScope: CoroutineScope by lazy {
        CoroutineScope(Dispatchers.Main)
    }
    lateinit var resource: DeferredFetchOfflineResource
    @Inject
    lateinit var responseManager: ResponseHandler

    /**
     * Only stores the resource and returns this, so calls can be chained into subscribe.
     */
    override fun create(data: DeferredFetchOfflineResource): DeferredFetchOfflineService {
        this.resource = data
        return this
    }

    /**
     * The subscriber is set before execute runs, so the callback has a target when the background
     * work finishes.
     */
    override fun subscribe(subscription: DeferredFetchOfflineSubscription): DeferredFetchOfflineService {
        this.subscriber = subscription
        execute()
        return this
    }


    /**
     * The subscriber's onComplete is called from inside withContext(Dispatchers.IO), so it runs on
     * an IO thread rather than on Main.
     */
    fun execute() {
        coroutineScope.launch {
            withContext(Dispatchers.IO) {

                // Fetch-data flags; a sheet switch or reload and a discussion fetch each request a different set
                var flag = "{\"23\":24448,\"77\":268427760,\"78\":0}";
                // Later assignments override earlier ones. A plain fetch uses the default flag,
                // and a sheet switch or reload replaces it.
                if (resource.isSheetSwitch() || resource.isReloadDocument()) {
                    flag = "{\"23\":22400,\"77\":536870908,\"78\":0}"
                }

                // A discussion fetch picks one of two flags of its own, depending on whether it is
                // also a sheet switch or reload. It takes priority over the earlier choice.
                if (resource.isGetDiscussionAction()) {
                    flag = "{\"23\":32640,\"77\":268427760,\"78\":0}"
                    if (resource.isSheetSwitch() || resource.isReloadDocument()) {
                        flag = "{\"23\":30592,\"77\":536870908,\"78\":0}"
                    }
                }

                // A null sheetId becomes the literal text "null" through string interpolation. The
                // other positions are fixed placeholders.
                var params = arrayOf<String>(
                    "${resource.sheetId()}",
                    "null",
                    flag,
                    resource.workbook()!!.getResourceId(),
                    "false",
                    "null",
                    "null",
                    "null"
                ).toList()
                requestParameters.action = 902
                requestParameters.valueAry = params
                requestParameters.toMap()
                ZSLogger.LOGD(
                    "DeferredFetchOfflineService", "OfflineSheetLoadView values " +
                            "${requestParameters.valueAry}"
                )
                // Any exception is caught here, including one from a null workbook or response. It
                // turns into a result of -1 rather than reaching the coroutine.
                val outcome = try {
                    var response = FetchDataAction.execute(
                        ZSheetOfflineContainer.getOfflineWorkbookContainer(resource.workbook()!!.getResourceId()),
                        requestParameters.toJsonString()
                    )
                    ZSLogger.LOGD(
                        "DeferredFetchOfflineService",
                        "OfflineSheetLoadView onComplete $response"
                    )
                    // The response is handled before the result is built, so subscribers see data
                    // that has already been applied.
                    responseManager.handleFetchDataResponse(response, false, false, false, null)
                    // A success result carries code 200, the raw response and the OLE flag for
                    // this workbook.
                    val result = DeferredFetchOfflineResult().apply {
                        this.result = 200
                        this.responseString = response
                        this.containsOle =
                            checkForOle(response!!, resource.workbook()!!.getResourceId())
                    }
                    result
                } catch (e: Exception) {
                    ZSLogger.LOGD(
                        "DeferredFetchOfflineService",
                        "OfflineSheetLoadView onComplete error>> $e"
                    )
                    var result = DeferredFetchOfflineResult().apply {
                        this.result = -1
                    }

                    result
                }
                // Called exactly once per execute, with either the success result or the failure
                // result.
                subscriber!!.onComplete(outcome)
            }
        }

    }

    /**
     * Reads the object at key "23", then the entry for rid, then its key "115". For example,
     * {"23":{"r1":{"115":1}}} with rid "r1" gives true. A value of 0 at "115" gives false.
     */
    fun checkForOle(response: String, rid: String): Boolean {
        try {
            val jsonObject = JSONObject(response)
            if (jsonObject.has("23")) {
                // getJSONObject throws JSONException when rid is absent. That exception is caught
                // below, so the check returns false.
                val ridMap = jsonObject.getJSONObject("23").getJSONObject(rid)
                if (ridMap.has("115")) {
                    ZSLogger.LOGD("OFFLINE", " ------- DOCUMENT HAS OLE------ ")
                    if (ridMap.getInt("115") == 1) {
                        return true
                    }
                }
            }
        } catch (e: JSONException) {

        }
        // Reached on malformed JSON, on missing keys, or when "115" is not 1.
        return false
    }

    abstract class DeferredFetchOfflineSubscription :
        AbstractBaseService.Subscription<DeferredFetchOfflineService.DeferredFetchOfflineResult>() {
        abstract override fun onComplete(serviceResult: DeferredFetchOfflineService.DeferredFetchOfflineResult)
    }

    /**
     * Supplies the inputs read by execute. workbook() must be non-null, or execute reports a
     * failure.
     */
    abstract class DeferredFetchOfflineResource : AbstractBaseService.ServiceResource() {
        abstract fun context(): Context?
        abstract fun workbook(): Workbook?
        // TODO ( BETTER TO KEEP A MODEL THAN ANOTHER PRIMITIVE DATATYPE)
        abstract fun sheetId(): String?
        abstract fun isReloadDocument(): Boolean
        abstract fun isSheetSwitch(): Boolean
        abstract fun isGetDiscussionAction(): Boolean
    }

    class DeferredFetchOfflineResult : AbstractBaseService.ServiceResult() {

        /**
         * Mirrors result, which is 0 until execute sets it to 200 or -1.
         */
        override val resultCode: Int get() {
            return result
        }

        /**
         * Null on failure. Set only on success.
         */
        var responseString: String? = null
        var containsOle: Boolean = false

        @AbstractBaseService.ServiceResult.AllowedServiceResult
        var result = 0
    }
}
