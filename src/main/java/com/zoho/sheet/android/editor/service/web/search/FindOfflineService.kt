/*
 * Runs a spreadsheet Find against a workbook held offline and hands the outcome to one subscriber.
 * A caller first passes a FindOfflineServiceResource to create, then calls subscribe, which stores
 * the subscription and runs the search at once on the calling thread. The search parameters go
 * into a Find action, are copied into the injected RequestParameters, and are serialized to JSON.
 * That JSON is run through UserAction against the offline workbook container. The JSON reply, or
 * its absence, becomes a FindOfflineServiceResult passed to onComplete.
 */
package com.zoho.sheet.android.editor.service.web.search

import android.content.Context
import com.zoho.sheet.action.UserAction
import com.zoho.sheet.android.data.workbook.range.selection.ActiveInfo
import com.zoho.sheet.android.offline.data.ZSheetOfflineContainer
import com.zoho.sheet.android.reader.network.RequestParameters
import com.zoho.sheet.android.reader.network.useraction.actionObject.ActionObject
import com.zoho.sheet.android.reader.network.useraction.actionObject.Find
import com.zoho.sheet.android.reader.service.AbstractBaseService
import com.zoho.sheet.android.reader.service.BaseService
import com.zoho.sheet.android.utils.ZSLogger
import org.json.JSONObject
import javax.inject.Inject

class FindOfflineService @Inject constructor() :
    AbstractBaseService<FindOfflineService.FindOfflineServiceSubscription>(),
    BaseService<FindOfflineService.FindOfflineServiceResource> {

    /**
     * Set only by create; reading it before create has been called throws
     * UninitializedPropertyAccessException.
     */
    lateinit var serviceResource: FindOfflineServiceResource

    @Inject
    lateinit var requestParameters: RequestParameters

    /**
     * Calls onComplete exactly once per run: with result code 200 when a non-empty reply is
     * parsed, otherwise with -2 and default fields.
     */
    private fun executeFindAction() {
        val findAction: ActionObject = Find(
            serviceResource.resourceId,
            serviceResource.activeSheetId,
            serviceResource.startRow,
            serviceResource.startCol,
            serviceResource.textToFind,
            serviceResource.isNext,
            serviceResource.isCaseSensitive,
            serviceResource.isExactMatch,
            serviceResource.includeFormulas,
            serviceResource.traverseMode,
            serviceResource.activeInfo,
            serviceResource.activeInfoMap,
            serviceResource.getNoOfMatch
        )

        // The shared RequestParameters instance is overwritten on every run, so its action and
        // values always reflect the latest search.
        requestParameters.action = findAction.action
        requestParameters.valueAry = findAction.values as List<String>?
        requestParameters.toMap()
        try {
            // The JSON round trip exposes the request's rid and proxyURL, which select the
            // workbook and decide whether the action is run.
            val jsonObject = JSONObject(requestParameters.toJsonString())

            // The workbook container is looked up by the rid from the serialized request.
            val wCont = ZSheetOfflineContainer.getOfflineWorkbookContainer(jsonObject.getString("rid"))
            var findResultString: String? = null
            if (jsonObject.has("proxyURL")) {
                val proxyUrl = jsonObject.getString("proxyURL")
                // Any other proxyURL, or none at all, leaves findResultString null, and the search
                // reports -2.
                if (proxyUrl == "useraction") {
                    findResultString = UserAction.execute(wCont, jsonObject.toString())
                }
            }
            // An empty reply is treated the same as no reply at all.
            if (findResultString == null || findResultString.length == 0) {
                subscriber!!.onComplete(object : FindOfflineServiceResult() {
                    override var newRow: Int = -1
                    override var newCol: Int = -1
                    override var isNext: Boolean = false
                    override var noOfMatch: Int = 0
                    override val response: String? = null
                    override var sheetName: String? = null
                    override var searchIndex: Int = 0

                    override val resultCode: Int get() {
                        return -2
                    }
                })
            } else {
                // A missing row or col key throws JSONException here, which the catch below turns
                // into a -2 result.
                val findObj = JSONObject(findResultString)
                val newRowPos = findObj.getInt("row")
                val newColPos = findObj.getInt("col")
                // nom and ma are optional in the reply, so both default to 0 when absent.
                val noOfMatch = if (findObj.has("nom")) findObj.getInt("nom") else 0
                val searchIndex = if (findObj.has("ma")) findObj.getInt("ma") else 0
                var sheetName:String? = null
                // sheet is read only when both row and col are not -1. For example, row 4 and col
                // -1 leaves sheetName null and never reads the key.
                if(newRowPos != -1 && newColPos != -1) {
                    sheetName = findObj.getString("sheet")

                }

                // Each getter returns the value parsed above, so the initial values written on the
                // properties are never what callers see.
                subscriber!!.onComplete(object : FindOfflineServiceResult() {
                    override var newRow: Int = -1
                        get():Int {
                            return newRowPos
                        }
                    override var newCol: Int = -1
                        get():Int {
                            return newColPos
                        }
                    // Read from the current service resource each time it is queried
                    override var isNext: Boolean = false
                        get():Boolean {
                            return serviceResource.isNext
                        }
                    override var noOfMatch: Int = 0
                        get():Int {
                            return noOfMatch
                        }
                    override val response: String?
                        get():String? {
                            return findResultString
                        }
                    override var sheetName: String? = null
                        get():String? {
                            return sheetName
                        }
                    override var searchIndex: Int = 0
                        get():Int {
                            return searchIndex
                        }

                    // 200 marks a parsed reply, while both failure paths return -2.
                    override val resultCode: Int get() {
                        return 200
                    }
                })
            }
        } catch (e: Exception) {
            // Every exception, including a JSON parse error or a failure inside UserAction, is
            // logged and reported as the same -2 result as an empty reply.
            ZSLogger.LOGD("FindAction","Exception on executing actions "+e)
            subscriber!!.onComplete(object : FindOfflineServiceResult() {
                override var newRow: Int = -1
                override var newCol: Int = -1
                override var isNext: Boolean = false
                override var noOfMatch: Int = 0
                override val response: String? = null
                override var sheetName: String? = null
                override var searchIndex: Int = 0

                override val resultCode: Int get() {
                    return -2
                }
            })
        }
    }

    /**
     * Returns this so that create(...).subscribe(...) can be chained.
     */
    override fun create(data: FindOfflineServiceResource): FindOfflineService {
        this.serviceResource = data
        return this
    }

    /**
     * The subscriber must be stored before executeFindAction runs, because every outcome path
     * dereferences it with !!.
     */
    override fun subscribe(subscription: FindOfflineServiceSubscription): FindOfflineService {
        this.subscriber = subscription
        executeFindAction()
        return this
    }

    abstract class FindOfflineServiceSubscription :
        AbstractBaseService.Subscription<FindOfflineServiceResult>() {
        abstract override fun onComplete(serviceResult: FindOfflineServiceResult)
    }

    /**
     * In the failure objects newRow and newCol are -1 and sheetName is null.
     */
    abstract class FindOfflineServiceResult : AbstractBaseService.ServiceResult() {

        abstract var newCol: Int

        abstract var newRow: Int

        abstract var isNext: Boolean

        abstract var searchIndex: Int

        abstract var sheetName: String?

        abstract var noOfMatch: Int

        abstract val response: String?
    }

    /**
     * These fields feed the Find constructor in the order they are passed there.
     */
    abstract class FindOfflineServiceResource : AbstractBaseService.ServiceResource() {

        abstract val resourceId: String

        abstract val activeSheetId: String?

        abstract val startRow: Int

        abstract val startCol: Int

        abstract val textToFind: String

        abstract val isNext: Boolean

        abstract val isCaseSensitive: Boolean

        abstract val isExactMatch: Boolean

        abstract val includeFormulas: Boolean

        abstract val traverseMode: Int

        abstract val activeInfo: ActiveInfo

        abstract val activeInfoMap: Map<String, ActiveInfo>

        abstract val getNoOfMatch: Boolean

        abstract val context: Context
    }

}
