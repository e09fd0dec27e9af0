/*
 * Loads a spreadsheet's workbook data over HTTP and reports the outcome to one subscriber through
 * a shared result object. A caller first passes a resource to create, then subscribe stores the
 * subscription and starts execute. Execute picks a published sheet, range or workbook request, or
 * an external-share request with a cookie, and otherwise falls back to the standard authenticated
 * cookbook request. Each request registers the same family of listeners, which on failure fill the
 * result with -1 or -2 and notify the subscriber. On success every request funnels into
 * onResponseReceived, which configures the workbook, registers it in the shared container, hands
 * the payload to the response manager and notifies the subscriber with 200.
 */
package com.zoho.sheet.android.reader.service.web.docload

import android.content.Context
import com.zoho.sheet.android.common.ZSheetConstants
import com.zoho.sheet.android.data.workbook.Workbook
import com.zoho.sheet.android.httpclient.OkHttpRequest
import com.zoho.sheet.android.httpclient.Request
import com.zoho.sheet.android.network.response.ResponseHandler
import com.zoho.sheet.android.network.response.ResponseManager
import com.zoho.sheet.android.reader.data.UserDataContainer
import com.zoho.sheet.android.reader.data.ZSheetContainer
import com.zoho.sheet.android.reader.service.AbstractBaseService
import com.zoho.sheet.android.reader.service.BaseService
import com.zoho.sheet.android.utils.JanalyticsEventUtil
import com.zoho.sheet.android.utils.ReaderNetworkUtil
import com.zoho.sheet.android.utils.ZSLogger
import com.zoho.sheet.android.viewer.R
import java.net.URL
import javax.inject.Inject
import javax.inject.Named
import kotlin.jvm.JvmField
import org.json.JSONException
import org.json.JSONObject

/**
 * Acts both as the service, through create and subscribe, and as the holder of per-load state:
 * resource, request and serviceResult are instance fields that each load reads and overwrites.
 */
class LoadWorkbookWebService @Inject constructor() : AbstractBaseService<LoadWorkbookWebService.LoadWorkbookSubscription>(), BaseService<LoadWorkbookWebService.LoadWorkbookServiceResource> {

    /**
     * Parses a successful payload into the workbook and notifies its own callbacks; it is called
     * only from onResponseReceived.
     */
    @Inject
    lateinit var responseManager: ResponseManager

    /**
     * One result object is shared by every callback of a load; error callbacks set only their own
     * field plus resCode, so values from an earlier callback stay unless the success path clears
     * them.
     */
    var serviceResult = LoadWorkbookServiceResult()

    /**
     * The published sheet and range loaders overwrite this buffer's contents in place with the id
     * parsed from the response, so the injected instance keeps its identity.
     */
    @Inject
    @Named
    lateinit var resourceId: StringBuffer

    /**
     * Used by the standard cookbook path; the external-share path reassigns this field to its own
     * new request, while the published paths use local requests instead.
     */
    @Inject
    lateinit var request: Request<*>

    /**
     * Set by create and read by every method, so create must run before subscribe or
     * createScratchWorkbook.
     */
    lateinit var resource : LoadWorkbookServiceResource

    /**
     * Chooses the load path and, for the standard path, configures and sends the injected request;
     * zuid is forwarded to send on every path.
     */
    private fun execute(zuid: String?) {
        val rid = resource.rid
        val documentType = resource.documentType()
        val referrer = resource.referrer()
        val context = resource.context()

        ZSLogger.LOGD("LoadWorkbookWebService", "execute called " + rid)

        // Published workbooks with a referrer are routed by referrer substring: the sheet marker
        // is tested before the range marker, and any other referrer loads the whole published
        // workbook. Each branch returns, so the standard load below never runs for them.
        if (null != referrer && resource.workbook().isPublished()) {
            ZSLogger.LOGD("LoadWorkbookWebService", "execute loading published url")
            if (referrer.contains(ZSheetConstants.PUBLISHSHEET_URL)) {
                loadPublishedSheet(rid, documentType, zuid)
            } else if (referrer.contains(ZSheetConstants.PUBLISHRANGE_URL)) {
                loadPublishedRange(rid, documentType, zuid)
            } else {
                loadPublishedWorkbook(rid, documentType, zuid)
            }
            return
        } else if (resource.workbook().isExternalShare()) {
            val cookie = resource.workbook().getCookie()
            if (cookie != null && cookie.length > 0) {
                loadWDExternalWorkbook(rid, documentType, zuid, cookie)
                return
            }
        }

        ZSLogger.LOGD("LoadWorkbookWebService", "execute loading usual workbook")

        val params = HashMap<String, String?>()
        // A missing document type is reported as a load-error analytics event, and the load still
        // continues.
        if (documentType == null) {
            params["rid"] = rid
            val metaData = HashMap<String, String>()
            metaData["documentType"] = "value is $documentType so assuming type is native doc[rid]=rid"
            JanalyticsEventUtil.addEvent("DOCUMENT_LOAD_ERROR", "zsandroid_document_load_error",metaData)
        } else {
            if ("NATIVE" == documentType) {
                params["rid"] = rid
            } else {
                params["docId"] = rid
            }
        }

        // The first configured locale is converted for the server; when the converted string is
        // empty the userLocale parameter is left off and the URL ends at proxyURL=cookbook.
        val locale = context.resources.configuration.locales[0]
        val userLocale = ReaderNetworkUtil.getLocaleAsString(locale)
        var cookbookUrl =
            ReaderNetworkUtil.getCookbookUrl(context, rid, null, null, resource.zuid()) + "?mode=android&proxyURL=cookbook"
        if (userLocale.length > 0)
            cookbookUrl += "&userLocale=$userLocale"

        // The injected request is reused, so method, URL, async flag, referrer header and OAuth id
        // are set again on each call before the listeners are attached.
        request.setMethod(Request.MethodType.GET)
        request.setUrl(cookbookUrl)
        request.setAsync(true)
        request.addReferrerHeader(referrer)
        request.setOAuthId(resource.workbook().getOAuthId())
        // On completion the raw body goes to onResponseReceived with the original rid; the body is
        // asserted non-null.
        request.setListener(2,
            object : Request.OnCompleteListener {
                override fun onComplete(response: String?) {

                    ZSLogger.LOGD("responseObj ", "cookbookresp $response")
                    onResponseReceived(rid,response!!, false, documentType)
                }
            })

        // Failure callbacks share one pattern: store the detail, set resCode to -1 (or -2 for
        // exceptions) and notify the subscriber. The caller tells outcomes apart by resCode and by
        // which field is non-null.
        request.setListener(6, object : Request.OnErrorListener {
            override fun onError(error: String?) {
                ZSLogger.LOGD("LoadWorkbookWebService", "onError $error")
                serviceResult.onError = error
                serviceResult.resCode = -1
                subscriber!!.onComplete(serviceResult)
            }
        })

        request.setListener(9, object : Request.ExceptionCallback {
            override fun onException(execption: java.lang.Exception?) {
                ZSLogger.LOGD("LoadWorkbookWebService", "onException called ")
                serviceResult.exception = execption
                serviceResult.resCode = -2
                subscriber!!.onComplete(serviceResult)
            }
        })

        request.setListener(10, object : Request.ErrorMessageListener {
            override fun onErrorMessageReceived(errorMessage: String?) {
                ZSLogger.LOGD("LoadWorkbookWebService", "onErrorMessageReceived ")
                serviceResult.onErrorMsgReceived = errorMessage
                serviceResult.resCode = -1
                subscriber!!.onComplete(serviceResult)
            }
        })

        // Besides reporting the failure, this listener returns to the request the result of
        // isAccessDeniedError. The published paths return a plain 401 check instead, and the
        // external-share path returns false.
        request.setListener(11,object : Request.ErrorResponseListener {
            override fun onErrorResponseReceived(errorCode: String?, errorResponse: String?): Boolean {

                serviceResult.onError = errorCode
                serviceResult.onErrorResponseReceived = errorResponse
                serviceResult.resCode = -1
                subscriber!!.onComplete(serviceResult)
                return isAccessDeniedError(errorCode, errorResponse)

            }
        })

        // A timeout is recorded in analytics with the rid, and onError is cleared so the
        // subscriber sees resCode -1 with no error string.
        request.setListener(8,object : Request.OnTimeoutListener {
            override fun onTimeout() {
                val metaData = HashMap<String, String>()
                metaData["RID"] = if (resource.rid == null) "empty resourceId" else resource.rid!!
                JanalyticsEventUtil.addEvent("LOAD_WORKBOOK_TIME_OUT", "zsandroid_doclisting", metaData)
                serviceResult.resCode = -1
                serviceResult.onError = null
                subscriber!!.onComplete(serviceResult)
            }
        })


        request.send(zuid)
    }

    /**
     * Returns true only when the code is exactly 401 and the JSON body maps, through the response
     * handler, to the access-denial message resource. A 401 with a null body, a zero mapping or
     * any other message gives false.
     */
    private fun isAccessDeniedError(errorCode: String?, errorResponse: String?): Boolean {
        if ("401" == errorCode) {
            if (errorResponse != null) {
                val responseObj = JSONObject(errorResponse)
                val errorCodeReceived = ResponseHandler.getErrorInfo(resource.context(),responseObj)
                if (errorCodeReceived != 0) {
                    if (errorCodeReceived == R.string.ErrorMsg_Access_Denial) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Marks the workbook published, derives the sheet host from the referrer and requests the
     * published range URL. On success it switches to the rid found in the response.
     */
    private fun loadPublishedRange(rid: String, documentType: String?, zuid: String?) {
        resource.workbook().setIsPublished(true)

        val referrer = resource.referrer()
        // True when a referrer exists and lacks the public-domain marker; it is sent to analytics
        // under publish_type_is_org and stored on the workbook together with the host.
        val isPublushedInExternal = referrer != null && !referrer.contains(".zohopublic.")
        val referrerUrl = resource.referrer()
        // The referrer is parsed as a URL, prefixed with the scheme and :// when it lacks the
        // scheme string; for example, docs.example.com/open/x yields host docs.example.com.
        var baseHost =
            URL(if (referrerUrl != null && referrerUrl.contains(ReaderNetworkUtil.urlScheme))
                referrerUrl
            else
                ReaderNetworkUtil.urlScheme + "://" + resource.referrer()).getHost()
        // Only the first matching branch rewrites the host: docs.example.com and
        // workdrive.example.com both become sheet.example.com, and any other host is used
        // unchanged.
        if (baseHost.contains("docs.")) {
            baseHost = baseHost.replace("docs.", "sheet.")
        } else if (baseHost.contains("workdrive.")) {
            baseHost = baseHost.replace("workdrive.", "sheet.")
        }
        val metadata = HashMap<String, String>()
        metadata["publish_type_is_org"] = isPublushedInExternal.toString()
        JanalyticsEventUtil.addEvent("DOCUMENT_LOAD_STATUS", "zsandroid_doclisting", metadata)
        // isHandheldDevice=true is appended after the helper builds the range URL from the rid and
        // the rewritten host.
        val publishLoadUrl =
            ReaderNetworkUtil.getPublishedRangeUrl(rid, baseHost) + "?isHandheldDevice=true"
        ZSLogger.LOGD(
            "LoadWorkbookWebService",
            "loadPublishedSheet << " + resource.referrer() + " ; host:" + baseHost + " ;url: " + publishLoadUrl
        )

        // A fresh local request with no parameters is used here instead of the injected field, so
        // none of the standard path's settings, such as the OAuth id, are applied to it.
        val request = OkHttpRequest<Any>(Request.MethodType.GET, publishLoadUrl, true, null)
        request.addReferrerHeader(resource.referrer())
        request.setListener(2,
            object : Request.OnCompleteListener {
                @Throws(JSONException::class)
                override fun onComplete(response: String?) {
                    ZSLogger.LOGD("responseObj ", "publishresp $response")
                    // The rid parsed from the response replaces both the shared buffer and the rid
                    // passed on, so the workbook is processed under the id the server returned
                    // rather than the one passed in.
                    val rid = parseRid(response)
                    resourceId.delete(0, resourceId.length)
                    resourceId.append(rid)
                    // Publish data is stored before onResponseReceived runs. Afterwards the
                    // workbook is registered under its remote zuid when one exists, because
                    // onResponseReceived skips registration whenever a referrer is present.
                    this@LoadWorkbookWebService.resource.workbook().setPublishData(isPublushedInExternal, baseHost)
                    onResponseReceived(rid,response!!, false, documentType)
                    if (this@LoadWorkbookWebService.resource.workbook().getRemoteZuid() != null) {
                        ZSheetContainer.addWorkbook(this@LoadWorkbookWebService.resource.workbook().getRemoteZuid(), this@LoadWorkbookWebService.resource.workbook())
                    }
                }
            })

        request.setListener(6, object : Request.OnErrorListener {
            override fun onError(error: String?) {
                ZSLogger.LOGD("LoadWorkbookWebService", "onError $error")
                serviceResult.resCode = -1
                serviceResult.onError = error
                subscriber!!.onComplete(serviceResult)
            }
        })

        request.setListener(9, object : Request.ExceptionCallback {
            override fun onException(execption: java.lang.Exception?) {
                ZSLogger.LOGD("LoadWorkbookWebService", "onException $execption")
                serviceResult.resCode = -2
                serviceResult.exception = execption
                subscriber!!.onComplete(serviceResult)
            }
        })

        request.setListener(10, object : Request.ErrorMessageListener {
            override fun onErrorMessageReceived(errorMessage: String?) {
                ZSLogger.LOGD("LoadWorkbookWebService", "onErrorMessageReceived $errorMessage")
                serviceResult.resCode = -1
                serviceResult.onErrorMsgReceived = errorMessage
                subscriber!!.onComplete(serviceResult)
            }
        })


        request.setListener(8, object : Request.OnTimeoutListener {
            override fun onTimeout() {
                val metaData = HashMap<String, String>()
                metaData["RID"] = resource.rid
                JanalyticsEventUtil.addEvent("LOAD_WORKBOOK_TIME_OUT", "zsandroid_doclisting", metaData)
                serviceResult.resCode = -1
                serviceResult.onError = null
                subscriber!!.onComplete(serviceResult)
            }
        })

        // Only the code decides here: any 401 returns true without inspecting the body.
        request.setListener(11, object : Request.ErrorResponseListener {
            override fun onErrorResponseReceived(errorCode: String?, errorResponse: String?): Boolean {
                serviceResult.onError = errorCode
                serviceResult.onErrorResponseReceived = errorResponse
                serviceResult.resCode = -1
                subscriber!!.onComplete(serviceResult)
                return "401" == errorCode
            }
        })

        request.send(zuid)
    }

    /**
     * Follows the same flow as loadPublishedRange but builds the published-sheet URL. Marking the
     * workbook published, host rewriting, rid replacement and registration behave the same way.
     */
    private fun loadPublishedSheet(rid: String, documentType: String?, zuid: String?) {
        resource.workbook().setIsPublished(true)

        val referrer = resource.referrer()
        val isPublushedInExternal = referrer != null && !referrer.contains(".zohopublic.")
        val referrerUrl = resource.referrer()
        var baseHost =
            URL(if (referrerUrl != null && referrerUrl.contains((ReaderNetworkUtil.urlScheme)))
                referrerUrl
            else
                (ReaderNetworkUtil.urlScheme) + "://" + resource.referrer()).getHost()
        if (baseHost.contains("docs.")) {
            baseHost = baseHost.replace("docs.", "sheet.")
        } else if (baseHost.contains("workdrive.")) {
            baseHost = baseHost.replace("workdrive.", "sheet.")
        }
        val params = HashMap<String, String>()
        params["publish_type_is_org"] = isPublushedInExternal.toString()
        JanalyticsEventUtil.addEvent("DOCUMENT_LOAD_STATUS", "zsandroid_doclisting", params)
        val publishLoadUrl =
            ReaderNetworkUtil.getPublishedSheetUrl(rid, baseHost) + "?isHandheldDevice=true"
        ZSLogger.LOGD(
            "LoadWorkbookWebService",
            "loadPublishedSheet << " + resource.referrer() + " ; host:" + baseHost + " ;url: " + publishLoadUrl
        )
        val request = OkHttpRequest<Any>(Request.MethodType.GET, publishLoadUrl, true, null)
        request.addReferrerHeader(resource.referrer())
        request.setListener(2,
            object : Request.OnCompleteListener {
                @Throws(JSONException::class)
                override fun onComplete(response: String?) {

                    ZSLogger.LOGD("responseObj ", "publishresp $response")
                    val rid = parseRid(response)
                    resourceId.delete(0, resourceId.length)
                    resourceId.append(rid)
                    this@LoadWorkbookWebService.resource.workbook().setPublishData(isPublushedInExternal, baseHost)
                    onResponseReceived(rid,response!!, false, documentType)
                    if (this@LoadWorkbookWebService.resource.workbook().getRemoteZuid() != null) {
                        ZSheetContainer.addWorkbook(this@LoadWorkbookWebService.resource.workbook().getRemoteZuid(), this@LoadWorkbookWebService.resource.workbook())
                    }
                }
            })

        request.setListener(6, object : Request.OnErrorListener {
            override fun onError(error: String?) {
                ZSLogger.LOGD("LoadWorkbookWebService", "onError $error")
                serviceResult.resCode = -1
                serviceResult.onError = error
                subscriber!!.onComplete(serviceResult)
            }
        })

        request.setListener(9, object : Request.ExceptionCallback {
            override fun onException(execption: java.lang.Exception?) {
                ZSLogger.LOGD("LoadWorkbookWebService", "onException $execption")
                serviceResult.resCode = -2
                serviceResult.exception = execption
                subscriber!!.onComplete(serviceResult)
            }
        })

        request.setListener(10, object : Request.ErrorMessageListener {
            override fun onErrorMessageReceived(errorMessage: String?) {
                ZSLogger.LOGD("LoadWorkbookWebService", "onErrorMessageReceived $errorMessage")
                serviceResult.resCode = -1
                serviceResult.onErrorMsgReceived = errorMessage
                subscriber!!.onComplete(serviceResult)
            }
        })

        request.setListener(8, object : Request.OnTimeoutListener {
            override fun onTimeout() {
                val metaData = HashMap<String, String>()
                metaData["RID"] = resource.rid
                JanalyticsEventUtil.addEvent("LOAD_WORKBOOK_TIME_OUT", "zsandroid_doclisting", metaData)
                serviceResult.resCode = -1
                serviceResult.onError = null
                subscriber!!.onComplete(serviceResult)
            }
        })

        request.setListener(11, object : Request.ErrorResponseListener {
            override fun onErrorResponseReceived(errorCode: String?, errorResponse: String?): Boolean {
                serviceResult.onError = errorCode
                serviceResult.onErrorResponseReceived = errorResponse
                serviceResult.resCode = -1
                subscriber!!.onComplete(serviceResult)
                return "401" == errorCode
            }
        })

        request.send(zuid)

    }

    /**
     * Unlike the sheet and range loaders, this loader neither marks the workbook published nor
     * parses a rid from the response, so onResponseReceived gets the rid it was called with.
     */
    private fun loadPublishedWorkbook(rid: String, documentType: String?, zuid: String?) {


        val referrer = resource.referrer()
        val isPublushedInExternal = referrer != null && !referrer.contains(".zohopublic.")
        val referrerUrl = resource.referrer()
        var baseHost =
            URL(if (referrerUrl != null && referrerUrl.contains(ReaderNetworkUtil.urlScheme))
                referrerUrl
            else
                (ReaderNetworkUtil.urlScheme) + "://" + resource.referrer()).getHost()
        if (baseHost.contains("docs.")) {
            baseHost = baseHost.replace("docs.", "sheet.")
        } else if (baseHost.contains("workdrive.")) {
            baseHost = baseHost.replace("workdrive.", "sheet.")
        }
        val params = HashMap<String, String>()
        params["publish_type_is_org"] = isPublushedInExternal.toString()
        JanalyticsEventUtil.addEvent("DOCUMENT_LOAD_STATUS", "zsandroid_doclisting", params)
        // The document URL is built from the unparsed rid and the rewritten host.
        val publishLoadUrl =
            ReaderNetworkUtil.getPublishedDocUrl(rid, baseHost) + "?isHandheldDevice=true"
        ZSLogger.LOGD(
            "LoadWorkbookWebService",
            "loadPublishedWorkbook << " + resource.referrer() + " ; host:" + baseHost + " ;url: " + publishLoadUrl
        )
        val request = OkHttpRequest<Any>(Request.MethodType.GET, publishLoadUrl, true, null)
        request.addReferrerHeader(resource.referrer())
        request.setListener(2,
            object : Request.OnCompleteListener {
                override fun onComplete(response: String?) {
                    ZSLogger.LOGD("responseObj ", "publishresp $response")
                    this@LoadWorkbookWebService.resource.workbook().setPublishData(isPublushedInExternal, baseHost)
                    onResponseReceived(rid,response!!, false, documentType)
                    // Registration under the remote zuid happens after processing, as in the other
                    // published loaders.
                    if (this@LoadWorkbookWebService.resource.workbook().getRemoteZuid() != null) {
                        ZSheetContainer.addWorkbook(this@LoadWorkbookWebService.resource.workbook().getRemoteZuid(), this@LoadWorkbookWebService.resource.workbook())
                    }
                }
            })

        request.setListener(6, object : Request.OnErrorListener {
            override fun onError(error: String?) {
                ZSLogger.LOGD("LoadWorkbookWebService", "onError $error")
                serviceResult.resCode = -1
                serviceResult.onError = error
                subscriber!!.onComplete(serviceResult)
            }
        })

        request.setListener(9, object : Request.ExceptionCallback {
            override fun onException(execption: java.lang.Exception?) {
                ZSLogger.LOGD("LoadWorkbookWebService", "onException $execption")
                serviceResult.resCode = -2
                serviceResult.exception = execption
                subscriber!!.onComplete(serviceResult)
            }
        })

        request.setListener(10, object : Request.ErrorMessageListener {
            override fun onErrorMessageReceived(errorMessage: String?) {
                ZSLogger.LOGD("LoadWorkbookWebService", "onErrorMessageReceived $errorMessage")
                serviceResult.resCode = -1
                serviceResult.onErrorMsgReceived = errorMessage
                subscriber!!.onComplete(serviceResult)
            }
        })

        request.setListener(8, object : Request.OnTimeoutListener {
            override fun onTimeout() {
                val metaData = HashMap<String, String>()
                metaData["RID"] = resource.rid
                JanalyticsEventUtil.addEvent("LOAD_WORKBOOK_TIME_OUT", "zsandroid_doclisting", metaData)
                serviceResult.resCode = -1
                serviceResult.onError = null
                subscriber!!.onComplete(serviceResult)
            }
        })

        request.setListener(11, object : Request.ErrorResponseListener {
            override fun onErrorResponseReceived(errorCode: String?, errorResponse: String?): Boolean {
                serviceResult.onError = errorCode
                serviceResult.onErrorResponseReceived = errorResponse
                serviceResult.resCode = -1
                subscriber!!.onComplete(serviceResult)
                return "401" == errorCode
            }
        })

        request.send(zuid)
    }

    /* EXTERNAL SHARE DOCUMENT LOADING */

    private fun loadWDExternalWorkbook(rid: String, documentType: String?, zuid: String?, cookie: String) {
        // Share info is looked up by the workbook's remote zuid. When it is null, the host given
        // to the URL helper is null, analytics records an empty host, and the copy and export
        // flags are left untouched.
        val wdShareUtil =
            UserDataContainer.getInstance().getExternalShareInfo(resource.workbook().getRemoteZuid())
        ZSLogger.LOGD("ExternalShare", "loadWDExternalWorkbook $wdShareUtil ")
        // rid, proxyURL and mode are sent as request parameters here, whereas the standard path
        // appends mode and proxyURL to the URL string itself.
        val params = HashMap<String, String>()
        params["rid"] = rid
        params["proxyURL"] = "cookbook"
        params["mode"] = "android"
        val map = HashMap<String,String>()
        map["externalShare_host"] = wdShareUtil?.getHost() ?: ""
        JanalyticsEventUtil.addEvent("DOCUMENT_LOAD_STATUS", "zsandroid_doclisting",map)
        val wdExternalLoadUrl = ReaderNetworkUtil.getExternalShareUrl(rid, wdShareUtil?.getHost())
        // Replaces the injected request field with a new request carrying the share cookie; the
        // listeners below are registered on this new request.
        request = OkHttpRequest<Any>(Request.MethodType.GET, wdExternalLoadUrl, true, params)
        request.setCookie(cookie)
        request.setListener(2,
            object : Request.OnCompleteListener {
                override fun onComplete(response: String?) {

                    // With share info present, copying is always disabled and exporting is allowed
                    // only when the share has a non-empty download URL; an empty string disables
                    // export.
                    if (wdShareUtil != null) {
                        this@LoadWorkbookWebService.resource.workbook().setAllowCopy(false)

                        this@LoadWorkbookWebService.resource.workbook().setAllowExport(
                            wdShareUtil.downloadUrl != null && wdShareUtil.downloadUrl!!.length > 0
                        )
                    }
                    onResponseReceived(rid,response!!, false, documentType)
                }
            })

        request.setListener(6, object : Request.OnErrorListener {
            override fun onError(error: String?) {
                ZSLogger.LOGD("LoadWorkbookWebService", "onError $error")
                serviceResult.onError = error
                serviceResult.resCode = -1
                subscriber!!.onComplete(serviceResult)
            }
        })

        request.setListener(9, object : Request.ExceptionCallback {
            override fun onException(execption: java.lang.Exception?) {
                ZSLogger.LOGD("LoadWorkbookWebService", "onException called ")
                serviceResult.exception= execption
                serviceResult.resCode=-2
                subscriber!!.onComplete(serviceResult)
            }
        })

        request.setListener(10, object : Request.ErrorMessageListener {
            override fun onErrorMessageReceived(errorMessage: String?) {
                ZSLogger.LOGD("LoadWorkbookWebService", "onErrorMessageReceived ")
                serviceResult.onErrorMsgReceived = errorMessage
                serviceResult.resCode=-1
                subscriber!!.onComplete(serviceResult)
            }
        })

        // Returns false for every error code, so this path never signals true back to the request.
        request.setListener(11, object : Request.ErrorResponseListener {
            override fun onErrorResponseReceived(errorCode: String?, errorResponse: String?): Boolean {
                serviceResult.onError = errorCode
                serviceResult.onErrorResponseReceived = errorResponse
                serviceResult.resCode = -1
                subscriber!!.onComplete(serviceResult)
                return false
            }
        })

        request.setListener(8, object : Request.OnTimeoutListener {
            override fun onTimeout() {
                val metaData = HashMap<String, String>()
                metaData["RID"] = resource.rid
                JanalyticsEventUtil.addEvent("LOAD_WORKBOOK_TIME_OUT", "zsandroid_doclisting", metaData)
                serviceResult.resCode = -1
                serviceResult.onError = null
                subscriber!!.onComplete(serviceResult)
            }
        })


        request.send(zuid)
    }

    /**
     * Common success handler: prepares the workbook, registers it, clears the error fields, lets
     * the response manager process the payload, then notifies the subscriber. An error payload
     * triggers a second notification.
     */
    fun onResponseReceived(rid: String?, result: String, isRemoteDocument: Boolean, documentType: String?) {
        try {
            val workbook = resource.workbook()

            // Default zoom depends on the smallest-width-600dp boolean resource, choosing the
            // 600dp constant when it is true.
            workbook.setZoom(if (resource.context().resources.getBoolean(R.bool.smallest_width_600dp)) ZSheetConstants.DEFAULTZOOM_600DP else ZSheetConstants.DEFAULTZOOM)
            workbook.enableClientFirstOperation(true)
            workbook.setAccessType(ZSheetConstants.AUTH)
            workbook.setIsOpen(true)
            // An external share with stored info is keyed by its link id. Otherwise a workbook is
            // keyed by rid only when there is no referrer, leaving published loads to register
            // themselves under the remote zuid.
            if (workbook.isExternalShare() && UserDataContainer.getInstance().getExternalShareInfo(workbook.getRemoteZuid()) != null) {
                val wdShareUtil = UserDataContainer.getInstance().getExternalShareInfo(workbook.getRemoteZuid())
                ZSheetContainer.addWorkbook(wdShareUtil.linkid, workbook)
            } else if (resource.referrer() == null) {
                ZSheetContainer.addWorkbook(rid, workbook)
            }
            // The three error strings are cleared before notifying, but exception and
            // afterParsingError are not reset here.
            serviceResult.resCode=200
            serviceResult.onError=null
            serviceResult.onErrorResponseReceived=null
            serviceResult.onErrorMsgReceived=null
            // The response manager is called before the subscriber is told, so its processing has
            // been invoked by the time onComplete sees resCode 200.
            responseManager.executeResponseAndNotifyCallbacks(workbook, result, false)

            subscriber!!.onComplete(serviceResult)

            // The payload is parsed again to detect a server error. In that case the subscriber,
            // already notified once, is notified a second time with resCode still 200 and
            // afterParsingError holding the raw body.
            var responseObj = JSONObject(result)
            if (ResponseHandler.isErrorResponse(responseObj)) {
                serviceResult.resCode=200
                serviceResult.afterParsingError=result
                subscriber!!.onComplete(serviceResult)
                return
            }
        } catch (e: Exception) {
            ZSLogger.LOGD("LoadWorkbookWebService","onResponseReceived $e")
            e.printStackTrace()

            serviceResult.resCode=-2
            serviceResult.exception=e
            subscriber!!.onComplete(serviceResult)
        }

    }

    // The resource id is the first key of the object stored under "23".
    @Throws(JSONException::class)
    private fun parseRid(result: String?): String? {
        // A null body returns null without parsing, and a body lacking the key also returns null;
        // a non-JSON body throws JSONException to the caller.
        if (result != null) {
            val responseObj = JSONObject(result)
            if (responseObj.has("23")) {
                // Integer.toString(23) produces the same key tested above; only the first key from
                // the keys iterator is taken.
                return responseObj.getJSONObject(Integer.toString(23)).keys().next() as String?
            }

        }

        return null
    }

    /**
     * Requests a new scratch workbook from the sheets portal without authentication and, on
     * success, processes it like a loaded one under the rid found in the response. It relies on
     * create having set resource but does not go through execute.
     */
    fun createScratchWorkbook() {
        val portal = ReaderNetworkUtil.getSheetsUrl(this.resource.context(), resource.zuid()).toString()
        val createsheeturl =  "${portal}${ZSheetConstants.CONTEXT_PATH}/mscratch?device=android"
        val params = HashMap<String, String>()
        val request = OkHttpRequest<Any>(Request.MethodType.GET, createsheeturl, true, params)
        request.setListener(2,
            object : Request.OnCompleteListener {
                override fun onComplete(response: String?) {
                    ZSLogger.LOGD("responseObj ", "cookbookresp $response")
                    try {
                        val rid = parseRid(response)
                        // documentType is passed as an empty string. A JSONException from parsing
                        // is only logged, so the subscriber gets no callback in that case.
                        onResponseReceived(rid, response!!, true, "")
                    } catch (e: JSONException) {
                        ZSLogger.LOGD(
                            "DocLoadView",
                            "onComplete $e"
                        )
                    }
                }

            })


        // Only completion, error and exception listeners are registered for this request; no
        // timeout, error-message or error-response listener is set.
        request.setListener(6, object : Request.OnErrorListener {
            override fun onError(error: String?) {
                ZSLogger.LOGD("LoadWorkbookWebService", "onError $error")
                serviceResult.resCode =-1
                serviceResult.onError = error
                subscriber!!.onComplete(serviceResult)
            }
        })

        request.setListener(9, object : Request.ExceptionCallback {
            override fun onException(execption: Exception?) {
                ZSLogger.LOGD("LoadWorkbookWebService", "onException ")
                serviceResult.resCode=-2
                serviceResult.exception =execption
                subscriber!!.onComplete(serviceResult)
            }
        })


        request.sendUnAuthenticatedRequest()
    }

    /**
     * Stores the resource and returns this for chaining into subscribe; nothing is sent yet.
     */
    override fun create(data: LoadWorkbookServiceResource): LoadWorkbookWebService {
        resource = data
        return this
    }

    /**
     * Stores the subscriber and immediately starts the load with the resource's zuid. If create
     * was not called first, reading the lateinit resource throws.
     */
    override fun subscribe(subscription: LoadWorkbookSubscription): LoadWorkbookWebService {
        subscriber = subscription
        execute(resource.zuid())
        return this
    }

    /**
     * Inputs a load needs: a context for resources and URLs, the rid, an optional referrer that
     * selects the published paths, the workbook to fill, the document type and the user zuid.
     */
    abstract class LoadWorkbookServiceResource: AbstractBaseService.ServiceResource() {
        abstract fun context(): Context
        abstract val rid : String
        abstract fun referrer(): String?
        abstract fun workbook(): Workbook
        abstract fun documentType(): String?
        abstract fun zuid(): String?
    }

    /**
     * onComplete receives the shared result object and can be called more than once per load.
     */
    abstract class LoadWorkbookSubscription: AbstractBaseService.Subscription<LoadWorkbookServiceResult>() {
        abstract override fun onComplete(serviceResult: LoadWorkbookServiceResult)
    }

    /**
     * resCode is 0 until a callback runs; it becomes 200 on success (including error payloads), -1
     * for errors and timeouts, and -2 for exceptions. resultCode exposes it to the base class.
     */
    class LoadWorkbookServiceResult : AbstractBaseService.ServiceResult() {
        var resCode = 0
        @JvmField
        var  onError: String? = null
        @JvmField
        var  onErrorResponseReceived: String? = null
        @JvmField
        var  onErrorMsgReceived: String? = null
        @JvmField
        var  exception: Exception? = null
        @JvmField
        var afterParsingError: String? = null

        override val resultCode: Int get() {
            return resCode
        }
    }


}
