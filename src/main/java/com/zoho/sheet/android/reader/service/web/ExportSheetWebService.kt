/*
 * Builds a sheet export URL from the injected resource and hands it to the Android
 * DownloadManager, which saves the file under the public Downloads directory. Callers call create
 * with the resource and then subscribe, which stores the subscriber and starts the export at once;
 * create must come first because resource is lateinit. A BroadcastReceiver listens for
 * ACTION_DOWNLOAD_COMPLETE, matches the enqueued id, reads the status row and reports through the
 * subscriber's onComplete with code 200 on success or -1 on failure. For authenticated remote
 * access the request is enqueued only after an IAM token fetch returns; other access types enqueue
 * synchronously.
 */
package com.zoho.sheet.android.reader.service.web

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Environment
import androidx.core.content.ContextCompat
import com.zoho.sheet.android.common.ZSheetConstants
import com.zoho.sheet.android.httpclient.IAMTokenFetchCallback
import com.zoho.sheet.android.httpclient.OkHttpRequest
import com.zoho.sheet.android.iam.IAMOAuthController
import com.zoho.sheet.android.reader.data.UserDataContainer
import com.zoho.sheet.android.reader.service.AbstractBaseService
import com.zoho.sheet.android.reader.service.BaseService
import com.zoho.sheet.android.utils.JanalyticsEventUtil
import com.zoho.sheet.android.utils.ReaderNetworkUtil
import com.zoho.sheet.android.utils.ZSLogger
import java.io.UnsupportedEncodingException
import java.util.HashMap
import javax.inject.Inject

class ExportSheetWebService @Inject constructor() : AbstractBaseService<ExportSheetWebService.ExportSheetSubscription>(), BaseService<ExportSheetWebService.ExportSheetServiceResource> {

    /**
     * Set by create and read by every step that builds or reports the download, so calling
     * subscribe before create throws UninitializedPropertyAccessException.
     */
    lateinit var resource : ExportSheetServiceResource

    /**
     * Reports success only; a false flag produces no callback here because checkDownloadStatus has
     * already sent the -1 result through onDownloadError before returning false.
     */
    private fun afterDownloadCompletes(context: Context, isDownloadSuccessful : Boolean) {
        ZSLogger.LOGD("exportsheetTaskPOnbserver ", "isDownloadSuccessful $isDownloadSuccessful")
        if (isDownloadSuccessful) {
            val serviceResult = object : ExportSheetServiceResult() {
                override val resultCode: Int get() = 200
            }
            subscriber!!.onComplete(serviceResult)
        }
    }

    /**
     * Returns false only after it has itself reported an error, so the caller must not report
     * again. A broadcast with another action, a null cursor or any status other than STATUS_FAILED
     * yields true.
     */
    private fun checkDownloadStatus (context : Context, intent: Intent) : Boolean {
        val action = intent.action
        if (DownloadManager.ACTION_DOWNLOAD_COMPLETE == action) {
                val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                val downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
                val query = DownloadManager.Query()
                query.setFilterById(downloadId)
                val c = downloadManager.query(query)
                if (c != null) {
                    // An empty cursor leaves the position before the first row, so getInt throws
                    // and the catch branch reports the failure.
                    c.moveToFirst()
                    try{
                        val columnIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS)
                        val status = c.getInt(columnIndex)
                        // The cursor is closed before the status is acted on; the catch branch
                        // closes it on the exception path.
                        c.close()
                        if (DownloadManager.STATUS_FAILED == status) {
                            onDownloadError()
                            return false
                        }
                    } catch (e: Exception) {
                        c.close()
                        onDownloadError()
                        return false
                    }

                }
        }
        return true
    }

    /**
     * Shared by status failures, cursor errors and exceptions raised while building the request,
     * so all of them reach the subscriber as code -1 with the same message.
     */
    private fun onDownloadError() {
        val serviceResult = object : ExportSheetServiceResult() {
            override val resultCode: Int get() = -1
        }.apply {
            msg = "DownloadManager.STATUS_FAILED"
        }
        subscriber!!.onComplete(serviceResult)
    }

    private fun saveFileToDevice() {
        // Slashes become dashes and " Copy" is appended; for example a name "Q1/Q2" becomes "Q1-Q2
        // Copy".
        var downloadFileName : String = resource.rname().replace('/', '-') + " Copy"
        val builder = StringBuilder()
        var requestUrl : String? = null
        var registeredReceiver : BroadcastReceiver? = null
        try {
            val docId = resource.docId()
            // The base URL depends on the access type, tested in this order: authenticated remote,
            // unauthenticated remote, a non-null external share domain, otherwise the cookbook URL
            // built with the remote user id.
            if (ZSheetConstants.AUTH_REMOTE.equals(resource.accessType())) {
                builder.append(ReaderNetworkUtil.getSheetsUrl(resource.context(), resource.zuid()))
                builder.append(ZSheetConstants.CONTEXT_PATH)
                builder.append(ZSheetConstants.AUTHENTICATED_REMOTE_URL_PATH)
                builder.append("/")
                builder.append(docId)
            } else if (ZSheetConstants.REMOTE.equals(resource.accessType())) {
                builder.append(ReaderNetworkUtil.getSheetsUrl(resource.context(), resource.zuid()))
                builder.append(ZSheetConstants.CONTEXT_PATH)
                builder.append(ZSheetConstants.UNAUTHENTICATED_REMOTE_URL_PATH)
                builder.append("/")
                builder.append(docId)
            } else if (resource.externalShareDomain() != null) {
                builder.append(ReaderNetworkUtil.getExternalShareUrl(docId, resource.externalShareDomain()))
            } else builder.append(
                ReaderNetworkUtil.getCookbookUrl(resource.context(), docId, null, null, resource.remoteZuid())
            )

            // Use the remote user's id when present, otherwise the current user's
            var remoteZuid : String? = resource.remoteZuid()
            // An empty string counts as absent, the same as null.
            remoteZuid = if (remoteZuid != null && remoteZuid.isNotEmpty()) remoteZuid else resource.zuid()
            builder.append("?")
            // The active sheet name is sent under two parameter names and Uri-encoded so spaces
            // and reserved characters survive in the query.
            builder.append("currentSheet=").append(Uri.encode(resource.activeSheetName()))
            builder.append("&currSheetName=").append(Uri.encode(resource.activeSheetName()))
            builder.append("&ftype=").append(resource.extension())
                .append("&version=")
                .append("&proxyURL=").append("mexport")
                .append("&action=")
                .append(270.toString())
                .append("&RMNAME=").append(remoteZuid)
                .append("&skipL7Check=").append("true")
                .append("&tabType=").append("cached")

            // With a cookie the document is identified by rid, otherwise by doc id. The branches
            // below can add rid again, so one URL may carry two rid parameters.
            if (resource.cookie() != null) {
                builder.append("&rid=").append(resource.rid())
            } else {
                builder.append("&doc=").append(docId)
            }
            if (ZSheetConstants.AUTH_REMOTE.equals(resource.accessType())) {
                builder.append("&rid=").append(resource.responseKey())
            } else if (resource.tempContainerId() != null) {
                builder.append("&rid=").append(resource.rid())
                builder.append("&temp_container_identity=")
                    .append(resource.tempContainerId())
            }
            // The client id is looked up for the same user id sent as RMNAME and added as rsid
            // only when one is stored.
            if (UserDataContainer.getInstance().getRawClientId(remoteZuid) != null) {
                builder.append("&rsid=")
                    .append(UserDataContainer.getInstance().getRawClientId(remoteZuid))
            }

            val uri = Uri.parse(builder.toString())
            requestUrl = uri.toString()
            val request = DownloadManager.Request(uri)

            ZSLogger.LOGD(
                "Export",
                "extension = " + resource.extension() + " and name = " + downloadFileName + " & Request url - " + builder + "  "
            )
            // Set by the enqueue call; until then it stays -1 and the receiver ignores every
            // broadcast whose id differs.
            var enqueuedId = -1L
            val receiver: BroadcastReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    // Completion broadcasts for other downloads are skipped, so each receiver
                    // handles only the download this call enqueued.
                    if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != enqueuedId) return
                    val isDownloadSuccessful = checkDownloadStatus(context, intent)
                    afterDownloadCompletes(resource.context(), isDownloadSuccessful)
                    resource.context().unregisterReceiver(this)
                }
            }

            // The receiver is registered before enqueue so the completion broadcast can't arrive
            // unobserved. It unregisters itself after the ACTION_DOWNLOAD_COMPLETE for its own
            // download.
            ContextCompat.registerReceiver(resource.context(), receiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), ContextCompat.RECEIVER_EXPORTED)
            // Held outside the receiver so the outer catch can unregister it if a later step
            // throws; it stays null when the failure happens before registration.
            registeredReceiver = receiver

            try {
                request.setTitle((downloadFileName + resource.extension()).trim())
            } catch (e: UnsupportedEncodingException) {
                ZSLogger.LOGD("ExportSheetWebService", "saveFileToDevice " + e.message)
            }
            request.setNotificationVisibility(
                DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            // The file name is Uri-encoded for the destination path, so "Budget Copy" becomes
            // "Budget%20Copy" followed by the extension, while the title above keeps the raw
            // spaces.
            try {
                downloadFileName = Uri.encode(downloadFileName + resource.extension())
            } catch (e: Exception) {
                downloadFileName += resource.extension()
            }
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, downloadFileName)

            if (ZSheetConstants.AUTH_REMOTE.equals(resource.accessType())) {
                // The token is fetched for the current user's id, not remoteZuid. Enqueue happens
                // inside the callback, so in this branch saveFileToDevice returns before the
                // download starts.
                IAMOAuthController.getInstance().getToken(resource.zuid(), object : IAMTokenFetchCallback() {
                    override fun onTokenFetchComplete(authToken: String?, expiresIn: Long) {
                        super.onTokenFetchComplete(authToken, expiresIn)
                        // The token is read from the callback's own state after the super call
                        // rather than from the authToken parameter.
                        val token: String? = this.getToken()
                        val headerMap =
                            OkHttpRequest.getAuthTokenHeaderMap(iamOAuthToken = token, cookie = resource.cookie())
                        for ((key, value) in headerMap) {
                            request.addRequestHeader(key, value)
                        }
                        val downloadManager =
                            resource.context().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                        request.allowScanningByMediaScanner()
                        // Allowed network types form a bitmask, so both mobile and Wi-Fi
                        // connections may carry the download.
                        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE or DownloadManager.Request.NETWORK_WIFI)
                        enqueuedId = downloadManager.enqueue(request)
                    }

                    override fun onTokenFetchFailed(iamErrorCodeDescription: String?, iamErrorCodesTraceMsg: String?) {
                        // A failed token fetch only unregisters the receiver; no result reaches
                        // the subscriber on this path.
                        resource.context().unregisterReceiver(receiver)
                    }
                })
            } else {
                // Without authenticated remote access only the cookie-based headers are sent and
                // the request is enqueued right away.
                val headerMap = OkHttpRequest.getAuthTokenHeaderMap(cookie = resource.cookie())
                for ((key, value) in headerMap) {
                    request.addRequestHeader(key, value)
                }
                val downloadManager = resource.context().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                request.allowScanningByMediaScanner()
                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE or DownloadManager.Request.NETWORK_WIFI)
                enqueuedId = downloadManager.enqueue(request)
            }
        } catch (e: Exception) {
            // Unregisters only if registration already happened, then sends the URL built so far
            // (empty if Uri parsing failed first) and the exception message to analytics before
            // reporting -1.
            registeredReceiver?.let { resource.context().unregisterReceiver(it) }
            val paramMap = HashMap<String, String>()
            paramMap["EXPORT_URL"] = requestUrl ?: ""
            val msg = e.message
            paramMap["EXPORT_EXCEPTION"] = msg ?: ""
            JanalyticsEventUtil.addEvent(
                "EXPORT_URL_PARSING_EXCEPTION",
                "zsandroid_error",
                paramMap
            )
            ZSLogger.LOGD("ExportSheetWebService", "saveFileToDevice " + e.message)
            onDownloadError()
        }
    }

    /**
     * Stores the resource and returns this so subscribe can be chained.
     */
    override fun create(data: ExportSheetServiceResource): ExportSheetWebService {
        resource = data
        return this
    }

    /**
     * Starts the export on the calling thread; the subscriber is stored first because every result
     * path dereferences it with !!.
     */
    override fun subscribe(subscriber: ExportSheetSubscription): AbstractBaseService<*> {
        this.subscriber = subscriber
        saveFileToDevice()
        return this
    }

    /**
     * Subclasses in this service override resultCode with 200 or -1, so the private zero code is
     * only a default; msg is set only on failure.
     */
    abstract class ExportSheetServiceResult : AbstractBaseService.ServiceResult() {
        private val code = 0
        override val resultCode: Int get() = code
        var msg : String = ""
    }

    abstract class ExportSheetSubscription : AbstractBaseService.Subscription<ExportSheetServiceResult>() {
        abstract override fun onComplete(serviceResult: ExportSheetServiceResult)
    }

    /**
     * Supplies every input for the URL and headers; nullable members select branches, for example
     * a non-null externalShareDomain picks the external share URL when the access type is neither
     * remote kind.
     */
    abstract class ExportSheetServiceResource : AbstractBaseService.ServiceResource() {
        abstract fun context() : Context
        abstract fun rname() : String
        abstract fun zuid() : String?
        abstract fun remoteZuid() : String?
        abstract fun docId() : String
        abstract fun rid() : String
        abstract fun cookie() : String?
        abstract fun accessType() : String
        abstract fun responseKey() : String
        abstract fun accessIdentity() : String
        abstract fun extension() : String
        abstract val isOrgPublishDoc : Boolean
        abstract fun externalShareDomain() : String?
        abstract val isPublishDoc : Boolean
        abstract fun tempContainerId() : String?
        abstract fun activeSheetName() : String
    }
}
