/*
 * Fetches a document's properties with an asynchronous POST and hands them to a subscriber as a
 * flat key-to-value map. A caller passes a resource to create, which supplies the rid and zuid,
 * and then calls subscribe, which stores the subscription and sends the request at once.
 * Completion, error and exception each call onComplete on the stored subscription, with a result
 * code that tells them apart. On success the raw text is turned into the map only when getResponse
 * is called.
 */
package com.zoho.sheet.android.reader.service.web.properties

import android.content.Context
import com.zoho.sheet.android.httpclient.Request
import com.zoho.sheet.android.reader.network.useraction.ActionProperties
import com.zoho.sheet.android.reader.service.AbstractBaseService
import com.zoho.sheet.android.reader.service.BaseService
import com.zoho.sheet.android.utils.ReaderNetworkUtil
import com.zoho.sheet.android.utils.ZSLogger
import javax.inject.Inject
import org.json.JSONObject

class PropertiesService @Inject constructor() : AbstractBaseService<PropertiesService.PropertiesServiceSubscription>(), BaseService<PropertiesService.PropertiesServiceResource> {

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var request: Request<*>

    /**
     * Set only by create, and because it is lateinit, calling subscribe before create throws when
     * the request is built.
     */
    lateinit var resource: PropertiesServiceResource

    /**
     * Assigned in subscribe before the request is sent, so it is already set when any listener
     * fires.
     */
    lateinit var subscription: PropertiesServiceSubscription

    /**
     * Only stores the resource and returns this service so subscribe can be chained; nothing is
     * sent here.
     */
    override fun create(data: PropertiesServiceResource): BaseService<*> {
        this.resource = data
        return this
    }

    /**
     * The subscription must be stored before getProperties runs, because every listener registered
     * there reports to it.
     */
    override fun subscribe(subscription: PropertiesServiceSubscription): AbstractBaseService<*> {
        this.subscription = subscription;
        getProperties()
        return this
    }

    /**
     * Copies a fixed set of top-level fields into the map and skips absent keys, so every key is
     * optional to callers. A null response gives an empty map. If parsing or a cast fails, the
     * exception is logged and the map keeps only the keys copied before it. For example, a
     * non-object statistics value keeps name but drops ownerZuid and everything after it. Values
     * stay in the form JSONObject.get returns.
     */
    internal fun parseResponse(response: String?): HashMap<String, Any> {

        ZSLogger.LOGD("PropertiesService", "Parsing Response");
        val map = HashMap<String, Any>()

        response?.let {
            try {
                val json = JSONObject(response)

                if (json.has("permaLink")) {
                    map["permaLink"] = json.get("permaLink")
                }
                if (json.has("folderPermaLink")) {
                    map["folderPermaLink"] = json.get("folderPermaLink")
                }
                if (json.has("lastModifiedTime")) {
                    map["lastModifiedTime"] = json.get("lastModifiedTime")
                }
                if (json.has("ownerName")) {
                    map["ownerName"] = json.get("ownerName")
                }
                if (json.has("versionTime")) {
                    map["versionTime"] = json.get("versionTime")
                }
                if (
                    json.has("versionNo")) {
                    map["versionNo"] = json.get("versionNo")
                }
                if (json.has("name")) {
                    map["name"] = json.get("name")
                }
                if (json.has("createdTime")) {
                    map["createdTime"] = json.get("createdTime")
                }
                if (json.has("lastModifiedByName")) {
                    map["lastModifiedByName"] = json.get("lastModifiedByName")
                }
                if (json.has("shareCount")) {
                    map["shareCount"] = json.get("shareCount")
                }
                if (json.has("shareRole")) {
                    map["shareRole"] = json.get("shareRole")
                }
                if (json.has("productType")) {
                    map["productType"] = json.get("productType")
                }
                // The nested statistics object is flattened: viewCount and downloadCount become
                // top-level keys, and statistics itself never appears in the map.
                if (json.has("statistics")) {
                    val statistics = json.get("statistics") as JSONObject
                    if (statistics.has("viewCount")) {
                        map["viewCount"] = statistics.get("viewCount")
                    }
                    if (statistics.has("downloadCount")) {
                        map["downloadCount"] = statistics.get("downloadCount")
                    }
                }
                if (json.has("ownerZuid")) {
                    map["ownerZuid"] = json.get("ownerZuid")
                }
                if (json.has("collaboratorsInfo")) {
                    map["collaboratorsInfo"] = json.get("collaboratorsInfo")
                }
                if (json.has("extraProperties")) {
                    map["extraProperties"] = json.get("extraProperties")
                }
                if (json.has("publishType")) {
                    map["publishType"] = json.get("publishType")
                }
                if (json.has("orgName")) {
                    map["orgName"] = json.get("orgName")
                }
            } catch (e: Exception) {
                ZSLogger.LOGD("PropertiesService", "Exception : ${e.stackTraceToString()}")
            }
        }
        ZSLogger.LOGD("PropertiesService", "Values = ${map.values} ${map.keys}")

        return map
    }

    /**
     * Sets up the injected request and registers the completion, error and exception listeners
     * before send, so all three are in place when the request goes out.
     */
    private fun getProperties() {
        var requestMap = HashMap<String, Any>()
        requestMap["rid"] = resource.rid()
        requestMap["proxyURL"] = "mobileSheetProperties"
        requestMap["action"] = "10076"
        request.setUrl(ReaderNetworkUtil.getPropertiesUrl(context, resource.rid(), resource.zuid()))
        request.setParameters(toMap())
        request.setAsync(true)
        request.setMethod(Request.MethodType.POST)
        request.setListener(2, object : Request.OnCompleteListener {
            override fun onComplete(response: String?) {
                ZSLogger.LOGD("PropertiesService", "properties $response");
                // Success reports 200 whatever the body holds. The text is parsed only when
                // getResponse is called, and each call parses it again into a fresh map.
                subscription.onComplete(object : PropertiesServiceResult() {
                    override fun getResponse(): HashMap<String, Any>? {
                        return parseResponse(response);
                    }

                    override val resultCode: Int get() {
                        return 200;
                    }
                })
            }
        })
        // An error reports -1 with a null map, so callers can tell it from success, whose map is
        // never null.
        request.setListener(6, object : Request.OnErrorListener {
            override fun onError(error: String?) {
                ZSLogger.LOGD("PropertiesService", "properties error $error");
                subscription.onComplete(object : PropertiesServiceResult() {
                    override fun getResponse(): HashMap<String, Any>? {
                        return null;
                    }

                    override val resultCode: Int get() {
                        return -1;
                    }
                })
            }
        })
        // An exception reports -2, also with a null map.
        request.setListener(9, object : Request.ExceptionCallback {
            override fun onException(e: Exception?) {
                ZSLogger.LOGD("PropertiesService", "properties exception $e");
                subscription.onComplete(object : PropertiesServiceResult() {
                    override fun getResponse(): HashMap<String, Any>? {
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
     * Builds the three body parameters. For a rid of "r1" the map is rid to "r1", proxyURL to the
     * url of ActionProperties(10076), and action to the string "10076".
     */
    private fun toMap(): HashMap<String, String> {
        val propertyMap = HashMap<String, String>()
        val properties = ActionProperties(10076)
        propertyMap["rid"] = resource.rid()
        propertyMap["proxyURL"] = properties.url
        propertyMap["action"] = 10076.toString()
        return propertyMap
    }

    /**
     * The rid goes into both the URL and the body; the zuid goes into the URL and into send.
     */
    abstract class PropertiesServiceResource : AbstractBaseService.ServiceResource() {
        abstract fun rid(): String

        abstract fun zuid(): String

    }

    abstract class PropertiesServiceResult : AbstractBaseService.ServiceResult() {
        abstract override val resultCode: Int

        abstract fun getResponse(): HashMap<String, Any>?
    }

    abstract class PropertiesServiceSubscription : AbstractBaseService.Subscription<PropertiesServiceResult>() {
        abstract override fun onComplete(serviceResult: PropertiesServiceResult)
    }
}
