/*
 * Fetches publish-related properties of a workbook with an asynchronous POST and reports them to a
 * subscriber as a map keyed by integers. create stores the resource, and subscribe stores the
 * subscription and sends at once, so create must come first. The id sent depends on the workbook's
 * published type. The injected request parameters object carries the action and that id list.
 * Completion, error and exception end in onComplete with 200, -1 or -2, and only completion yields
 * a map.
 */
package com.zoho.sheet.android.reader.service.web.properties

import android.content.Context
import com.zoho.sheet.android.common.ZSheetConstants
import com.zoho.sheet.android.data.workbook.Workbook
import com.zoho.sheet.android.httpclient.Request
import com.zoho.sheet.android.reader.network.RequestParameters
import com.zoho.sheet.android.reader.service.AbstractBaseService
import com.zoho.sheet.android.reader.service.BaseService
import com.zoho.sheet.android.utils.ZSLogger
import com.zoho.sheet.android.utils.has
import java.util.Arrays
import javax.inject.Inject
import org.json.JSONObject

class PublishPropertiesService @Inject constructor() : AbstractBaseService<PublishPropertiesService.PublishPropertiesServiceSubscription>(), BaseService<PublishPropertiesService.PublishPropertiesServiceResource> {

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var request: Request<*>

    @Inject
    lateinit var requestParameters: RequestParameters

    lateinit var resource: PublishPropertiesServiceResource

    lateinit var subscription: PublishPropertiesServiceSubscription

    override fun create(data: PublishPropertiesServiceResource): BaseService<*> {
        this.resource = data
        return this
    }

    override fun subscribe(subscription: PublishPropertiesServiceSubscription): AbstractBaseService<*> {
        this.subscription = subscription;
        getProperties()
        return this
    }

    /**
     * Reads only two fields: presence is checked through the imported has helper with the integer
     * key, and the value is read with its string form, so {"277": x} yields a map from 277 to x. A
     * null response gives an empty map. A parse failure is logged and leaves whatever was copied
     * before it.
     */
    internal fun parseResponse(response: String?): HashMap<Int, Any> {

        ZSLogger.LOGD("PublishPropertiesService", "Parsing Response");
        val map = HashMap<Int, Any>()

        response?.let {
            try {
                val json = JSONObject(response)

                if (json.has(277)) {
                    map[277] = json.get("277")
                }
                if (json.has(183)) {
                    map[183] = json.get("183")
                }
            } catch (e: Exception) {
                ZSLogger.LOGD("PublishPropertiesService", "Exception : ${e.stackTraceToString()}")
            }
        }
        ZSLogger.LOGD("PublishPropertiesService", "Values = ${map.values} ${map.keys}")

        return map
    }

    private fun getProperties() {

        // The rid is sent only for the published-document type and the range id only for the
        // published-sheet type. With no published property, or any other type, both stay null.
        val publishedProperty = resource.workbook().getPublishedProperty()
        val publishedType = publishedProperty?.publishedType
        var docID: String? = null
        if(publishedType!=null && publishedType == ZSheetConstants.PUBLISHED_DOC){
            docID =resource.rid()
        }
        var sheetID: String? = null;
        if(publishedType!=null && publishedType == ZSheetConstants.PUBLISHED_SHEET){
            sheetID =resource.rangeId()
        }
        // The order is fixed, document id then sheet id, and entries may be null. For example,
        // [null, "s1"] is sent for a published sheet whose range id is "s1".
        val valAry = Arrays.asList(docID, sheetID)
        // Both fields are assigned on the shared parameters object before getURL and toMap are
        // called on it.
        requestParameters.action = 900
        requestParameters.valueAry = valAry
        request.setUrl(requestParameters.getURL(context)!!)
        request.setParameters(requestParameters.toMap())
        request.setAsync(true)
        request.setMethod(Request.MethodType.POST)
        request.setListener(2, object : Request.OnCompleteListener {
            override fun onComplete(response: String?) {
                ZSLogger.LOGD("PublishPropertiesService", "properties $response");
                // Code 200 is reported whatever the body holds, and parseResponse runs again on
                // every getResponse call.
                subscription.onComplete(object : PublishPropertiesServiceResult() {
                    override fun getResponse(): HashMap<Int, Any>? {
                        return parseResponse(response);
                    }

                    override val resultCode: Int get() {
                        return 200;
                    }
                })
            }
        })
        // Error and exception both give a null map and differ only in code: -1 for an error and -2
        // for an exception.
        request.setListener(6, object : Request.OnErrorListener {
            override fun onError(error: String?) {
                ZSLogger.LOGD("PublishPropertiesService", "properties error $error");
                subscription.onComplete(object : PublishPropertiesServiceResult() {
                    override fun getResponse(): HashMap<Int, Any>? {
                        return null;
                    }

                    override val resultCode: Int get() {
                        return -1;
                    }
                })
            }
        })
        request.setListener(9, object : Request.ExceptionCallback {
            override fun onException(e: Exception?) {
                ZSLogger.LOGD("PublishPropertiesService", "properties exception $e");
                subscription.onComplete(object : PublishPropertiesServiceResult() {
                    override fun getResponse(): HashMap<Int, Any>? {
                        return null;
                    }

                    override val resultCode: Int get() {
                        return -2;
                    }
                })
            }
        })
        request.send(resource.zuid())
    }

    /**
     * rangeId may be null and is read only for published sheets; workbook is read only for its
     * published property.
     */
    abstract class PublishPropertiesServiceResource : AbstractBaseService.ServiceResource() {
        abstract fun rid(): String

        abstract fun zuid(): String

        abstract fun rangeId(): String?

        abstract fun workbook(): Workbook
    }

    abstract class PublishPropertiesServiceResult : AbstractBaseService.ServiceResult() {
        abstract override val resultCode: Int

        abstract fun getResponse(): HashMap<Int, Any>?
    }

    abstract class PublishPropertiesServiceSubscription : AbstractBaseService.Subscription<PublishPropertiesServiceResult>() {
        abstract override fun onComplete(serviceResult: PublishPropertiesServiceResult)
    }

}
