/*
 * Loads a spreadsheet from a content URI or a local file into an offline workbook and reports
 * progress to a subscriber. A caller passes the document details to create, then subscribe stores
 * the subscriber and starts parseWorkbook on the IO dispatcher. parseWorkbook opens the input
 * stream, picks a loader or parser by extension (ODS, XLSX, CSV/TSV) and hands it the
 * LoadingListener, whose callbacks fill serviceResult and forward it to the subscriber. Codes seen
 * by the subscriber are 1 through onNext once the first response parses, 200 on loader completion,
 * -1 for failures or unsupported input, and -2 when response parsing reports an exception. create
 * must come before subscribe because serviceResource is lateinit.
 */
package com.zoho.sheet.android.offline.service

import android.content.Context
import android.net.Uri
import app.command2.SheetJsonUtil
import session.OfflineContextHolder
import com.adventnet.zoho.websheet.callback.LoadingListener
import com.adventnet.zoho.websheet.model.Workbook
import com.adventnet.zoho.websheet.model.WorkbookContainer
import com.adventnet.zoho.websheet.model.parser.CsvWorkbookParser
import com.adventnet.zoho.websheet.model.util.ZSStore
import com.zoho.sheet.android.model.OfflineWorkbookImpl
import com.zoho.sheet.android.network.response.ResponseManager
import com.zoho.sheet.android.offline.data.ZSheetOfflineContainer
import com.zoho.sheet.android.reader.data.ZSheetContainer
import com.zoho.sheet.android.reader.service.AbstractBaseService
import com.zoho.sheet.android.reader.service.BaseService
import com.zoho.sheet.android.utils.JanalyticsEventUtil
import com.zoho.sheet.android.utils.ReaderNetworkUtil
import com.zoho.sheet.android.utils.ZSLogger
import java.io.File
import java.io.InputStream
import java.util.HashMap
import java.util.Locale
import javax.inject.Inject
import javax.inject.Named
import kotlin.jvm.JvmField
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import loader.OdsWorkbookLoader
import loader.XlsxWorkbookLoader

class LoadRemoteWorkbookOfflineService @Inject constructor() : AbstractBaseService<LoadRemoteWorkbookOfflineService.LoadRemoteWorkbookOfflineSubscription>() , BaseService<LoadRemoteWorkbookOfflineService.RemoteWorkbookOfflineServiceResource> {

    /**
     * Built lazily on the first openRemoteBook call; the coroutine starts on Main but the loading
     * work itself switches to the IO dispatcher.
     */
    private val coroutineScope by lazy { CoroutineScope(Dispatchers.Main) }
    @Inject
    @Named
    lateinit var resourceId: StringBuffer

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var responseHandler: ResponseManager

    /**
     * Replaced with a new HashMap before each analytics event, so entries from an earlier event
     * never carry over into the next one.
     */
    private var analytics: HashMap<String, String>? = null

    /**
     * One instance is shared by parseWorkbook and every listener callback; each step changes its
     * fields and passes the same object, so a subscriber holding a reference sees later updates.
     */
    var serviceResult: RemoteWorkbookOfflineServiceResult = RemoteWorkbookOfflineServiceResult()
    lateinit var serviceResource: RemoteWorkbookOfflineServiceResource

    /**
     * resultCode reads serviceResultCode, which stays 0 until a callback or an error path sets it.
     */
    class RemoteWorkbookOfflineServiceResult : AbstractBaseService.ServiceResult() {
        override val resultCode: Int
            get() = serviceResultCode

        @JvmField
        var exception: Exception? = null

        var serviceResultCode: Int = 0

        /**
         * Set only when the parsed response contains the "23" block; otherwise it stays false.
         */
        var containsOLE: Boolean = false

        @JvmField
        var onError: String? = null
    }

    abstract class LoadRemoteWorkbookOfflineSubscription : AbstractBaseService.Subscription<RemoteWorkbookOfflineServiceResult>()

    abstract class RemoteWorkbookOfflineServiceResource : AbstractBaseService.ServiceResource() {
        abstract fun workbook(): com.zoho.sheet.android.data.workbook.Workbook

        abstract fun context(): Context?

        abstract fun extn(): String?

        abstract fun docId(): String

        abstract fun fileName(): String?

        abstract fun filePath(): String?

        abstract fun uri(): String?

        abstract fun documentType(): String?
    }

    /**
     * The getter builds a new anonymous listener on every access, so parseWorkbook reads it once
     * into a local and all callbacks for one load go through that single instance.
     */
    private val loadingListener : LoadingListener
        get() = object : LoadingListener {
            // A loader-reported error ends the load: code -1 and onComplete, after logging an
            // analytics event with the extension.
            override fun error() {
                analytics = HashMap()
                analytics!!["Error on generating response : "] = "This should not happen " + serviceResource.extn()
                JanalyticsEventUtil.addEvent("parsing_failure","zsandroid_offlineerror", analytics!!)
                ZSLogger.LOGD("OFFLINE", "OpenDocumentAction callback onerror ")
                serviceResult.serviceResultCode = -1
                this@LoadRemoteWorkbookOfflineService.subscriber?.onComplete(serviceResult)

            }

            // Reads the "115" flag under result["23"][rid]; hasOle is true only when the key
            // exists and equals 1. If the document has OLE and the user is online, it ends with -1
            // and returns without attaching the workbook. Offline, containsOLE is recorded and
            // loading continues. Any JSON error, or a null context at the online check, is printed
            // and swallowed, so processing still reaches parseResponse.
            override fun initWorkbook(wb: Workbook, rid: String, name: String, path: String, extn: String, result: String): Boolean {
                ZSLogger.LOGD("OFFLINE", "OpenDocumentAction callback initWorkbook " + rid + " " + result)
                analytics = HashMap()
                try {
                    val json = JSONObject(result)
                    if (json.has("23")) {
                        val jsonObject = (json.getJSONObject("23")).getJSONObject(rid)
                        ZSLogger.LOGD("OFFLINE", " ------- DOCUMENT HAS OLE------ : " + jsonObject.has("115"))
                        val hasOle = jsonObject.has("115") && jsonObject.getInt("115") == 1
                        analytics!!["Contains OLE  : "] = if (hasOle) "true" else "false"
                        JanalyticsEventUtil.addEvent("ole_presence","zsandroid_offline", analytics!!)
                        if (hasOle) {
                            if (ReaderNetworkUtil.isUserOnline(serviceResource.context()!!)) {
                                serviceResult.serviceResultCode = -1
                                this@LoadRemoteWorkbookOfflineService.subscriber?.onComplete(serviceResult)
                                return true
                            }
                        }
                        serviceResult.containsOLE = hasOle
                        ZSLogger.LOGD("OFFLINE", " ------- DOCUMENT HAS OLE------ ")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // An OfflineWorkbookImpl receives the engine workbook, path and extension; any
                // other workbook instead gets client-first operation, remote mode off and the open
                // flag set.
                if (serviceResource.workbook() is OfflineWorkbookImpl) {
                    (serviceResource.workbook() as OfflineWorkbookImpl).apply {
                        setOffline(true)
                        setEngineWorkbook(wb)
                        setWorkbookName(name)
                        setDocumentPath(path)
                        setDocumentExtension(extn)
                    }
                } else {
                    serviceResource.workbook().apply {
                        setOffline(true)
                        setWorkbookName(name)
                        enableClientFirstOperation(true)
                        setRemoteMode(false)
                        setIsOpen(true)
                    }
                }

                // Registered under rid before its response is parsed; for CSV/TSV the rid passed
                // in is container.path, not docId.
                ZSheetContainer.addWorkbook(rid, serviceResource.workbook())
                // The true first flag marks this as the initial workbook response, unlike
                // insertSheet. A null modelState counts as success because the safe call yields
                // null.
                val modelState = responseHandler.parseResponse(serviceResource.workbook(), result, true, false, false).modelState

                if (modelState?.parsingException() != null) {
                    serviceResult.serviceResultCode = -2
                    serviceResult.exception = modelState.parsingException()
                    this@LoadRemoteWorkbookOfflineService.subscriber?.onComplete(serviceResult)


                } else {
                    serviceResult.serviceResultCode = 1
                    this@LoadRemoteWorkbookOfflineService.subscriber?.onNext(serviceResult)
                }
                return true
            }

            // Each further sheet response is parsed into the same workbook with the first flag
            // false; no result is sent to the subscriber here.
            override fun insertSheet(result: String) {
                ZSLogger.LOGD("OFFLINE", "OpenDocumentAction callback insert sheet " + result)
                responseHandler.parseResponse(serviceResource.workbook(), result, false, false, false)
            }

            // Final callback of a loader-driven load: code 200 and onComplete, after a success
            // analytics event.
            override fun onComplete(resourceId: String) {
                analytics = HashMap()
                analytics!!["Parsing successful : "] = "extension  = " + serviceResource.extn()
                JanalyticsEventUtil.addEvent("parsing_success","zsandroid_offline", analytics!!)
                serviceResult.serviceResultCode = 200
                this@LoadRemoteWorkbookOfflineService.subscriber?.onComplete(serviceResult)
            }

        }


    /**
     * The path value is computed only for the log lines; parseWorkbook reads the resource again
     * itself.
     */
    private fun openRemoteBook() {
        coroutineScope.launch {
            withContext(Dispatchers.IO) {
                val resourceId = serviceResource.docId()
                val path = if (serviceResource.uri() != null) {
                    serviceResource.uri().toString()
                } else null
                ZSLogger.LOGD("OFFLINE ", "OpenDocumentAction $path $resourceId isNewDoc << ")
                ZSLogger.LOGD("OFFLINE", "RemoteWorkbookLoader openOfflineDocuments    $context $resourceId  $path")
                parseWorkbook()
            }

        }
    }

    /**
     * Runs synchronously on the caller's thread and reports every outcome through the subscriber
     * rather than by return value or thrown exception.
     */
    internal fun parseWorkbook() {
        try {
            analytics = HashMap()
            ZSLogger.LOGD("OFFLINE ", "OpenDocumentAction docId " + serviceResource.docId() + " fileName "
                    + serviceResource.fileName() + " extension " + serviceResource.extn() + " path "
                    + serviceResource.filePath() + " uri " + serviceResource.uri())
            val loadingListener = loadingListener
            // Supplies the session key for the container; a null context throws here and lands in
            // the outer catch, giving -1.
            val contextHolder = OfflineContextHolder()
            contextHolder.setContext(serviceResource.context()!!)
            val container = WorkbookContainer(serviceResource.docId(), serviceResource.fileName(), "0",
                    serviceResource.filePath(), serviceResource.extn(), contextHolder.getSessionKey(), serviceResource.uri())
            // The container is registered under docId before any loading starts.
            ZSheetOfflineContainer.setOfflineWorkbookContainer(serviceResource.docId(), container)
            var stream: InputStream? = null
            try {
                analytics = HashMap()
                // A URI takes priority; otherwise the path is filePath/fileName.extn, e.g.
                // "/data/docs", "report", "xlsx" give "/data/docs/report.xlsx". A null part is
                // concatenated as the text "null".
                stream = if (serviceResource.uri() != null) {
                    val uri = Uri.parse(serviceResource.uri())
                    context.contentResolver.openInputStream(uri)
                } else {
                    val doc = File(serviceResource.filePath() + File.separator + serviceResource.fileName() + "." + serviceResource.extn())
                    context.contentResolver.openInputStream(Uri.fromFile(doc))
                }
                // Extensions are compared ignoring case, so "ODS" and "ods" both select this
                // branch.
                if (ZSStore.FileExtn.ODS.toString().lowercase(Locale.getDefault()).equals(serviceResource.extn(), ignoreCase = true)) {
                    ZSLogger.LOGD("OFFLINE", " execute  ods docuemnt" + serviceResource.docId() + " " + serviceResource.fileName() + " " + serviceResource.extn() + " " + serviceResource.filePath())
                    val odsWorkbookLoader = OdsWorkbookLoader(container)
                    odsWorkbookLoader.setDocumentInfo(serviceResource.fileName(), serviceResource.filePath(), serviceResource.extn())
                    odsWorkbookLoader.setInputStream(stream)
                    odsWorkbookLoader.setLoadingListener(loadingListener)
                    odsWorkbookLoader.load(null, false)

                } else if (ZSStore.FileExtn.XLSX.toString().lowercase(Locale.getDefault()).equals(serviceResource.extn(), ignoreCase = true)) {
                    ZSLogger.LOGD("OFFLINE", " execute  xlsx document" + serviceResource.docId() + " " + serviceResource.fileName() + " " + serviceResource.extn() + " " + serviceResource.filePath())
                    val xlsxWorkbookLoader = XlsxWorkbookLoader(container)
                    xlsxWorkbookLoader.setLoadingListener(loadingListener)
                    xlsxWorkbookLoader.setInputStream(stream)
                    xlsxWorkbookLoader.setDocumentInfo(serviceResource.fileName(), serviceResource.filePath(), serviceResource.extn())
                    xlsxWorkbookLoader.load(null, false)
                } else if (ZSStore.FileExtn.CSV.toString().lowercase(Locale.getDefault()).equals(serviceResource.extn(), ignoreCase = true)
                        || ZSStore.FileExtn.TSV.toString().lowercase(Locale.getDefault()).equals(serviceResource.extn(), ignoreCase = true)) {
                    ZSLogger.LOGD("OFFLINE", " execute csv/tsv document " + serviceResource.docId() + " " + serviceResource.fileName() + "  " + serviceResource.filePath() + "  " + serviceResource.extn())
                    // CSV/TSV is parsed synchronously without a listener-driven loader, and the
                    // sheet JSON is built here and passed straight to initWorkbook. Neither
                    // insertSheet nor onComplete follows, so the subscriber sees onNext(1) or -2
                    // but never 200.
                    val parser = CsvWorkbookParser(container, serviceResource.extn())
                    parser.setInputStream(stream)
                    // filePath, fileName and extn must be non-null even when reading from a URI; a
                    // null throws and is reported below as -1.
                    val wb = parser.load(serviceResource.filePath()!!, serviceResource.fileName()!!, serviceResource.extn()!!, serviceResource.uri())
                    val result = SheetJsonUtil.buildWorkbookJson(container, wb.sheets)
                    loadingListener.initWorkbook(wb, container.path, serviceResource.fileName(), serviceResource.filePath(), serviceResource.extn(), result)
                } else {
                    // An extension outside the four supported ones ends with -1; the finally block
                    // still closes the stream.
                    ZSLogger.LOGD("OFFLINE", "UN_SUPPORTED_OFFLINE_EXTENSION")
                    serviceResult.serviceResultCode = -1
                    subscriber?.onComplete(serviceResult)
                }

            } catch (e: Exception) {
                // Any failure while opening the stream or loading ends with -1 and an analytics
                // event that carries the format, file name and exception text.
                ZSLogger.LOGD("OFFLINE", " parsing exception $e")
                analytics = HashMap()
                analytics!!["Exception on parsing document : "] = "format = " + serviceResource.extn() + "  ,  " + "filename = " + serviceResource.fileName() + " , exception = " + e
                JanalyticsEventUtil.addEvent("parsing_failure","zsandroid_offlineerror",analytics!!)
                serviceResult.serviceResultCode = -1
                subscriber?.onComplete(serviceResult)
            } finally {
                // The stream is closed once the chosen branch returns or fails; an error on close
                // is only logged and does not change the result.
                try {
                    stream?.close()
                } catch (e: Exception) {
                    ZSLogger.LOGD("OFFLINE", " stream close exception $e")
                }
            }

        } catch (e: Exception) {
            // Covers failures before the stream is opened, such as a null context or an error
            // while building the container.
            ZSLogger.LOGD("OFFLINE ", "Error while creating container $e")
            analytics = HashMap()
            analytics!!["Exception on parsing document : "] = "format = " + serviceResource.extn() + "," + "filename = " + serviceResource.fileName() + "  , " +
                    "exception = " + e
            JanalyticsEventUtil.addEvent("parsing_failure","zsandroid_offlineerror",analytics!!)
            serviceResult.serviceResultCode = -1
            subscriber?.onComplete(serviceResult)
        }

    }

    private fun removeWorkbook() {
        serviceResource.workbook().reset()
    }


    /**
     * Only stores the resource and returns this so subscribe can be chained; no loading starts
     * here.
     */
    override fun create(data: RemoteWorkbookOfflineServiceResource): LoadRemoteWorkbookOfflineService {
        serviceResource = data
        return this
    }

    /**
     * The subscriber is stored before loading starts, so every callback finds it. Each call starts
     * a new load that shares the same serviceResult.
     */
    override fun subscribe(subscription: LoadRemoteWorkbookOfflineSubscription): LoadRemoteWorkbookOfflineService {
        this.subscriber = subscription
        openRemoteBook()
        return this
    }


}
