/*
 * Downloads the chart script and, when a security script path is given, the security script too,
 * then reports a build version to the subscriber. Each response is saved as a private file in the
 * app's internal storage. subscribe starts the chart download. Its completion listener works out
 * the build version and stores the script, and only then starts the security download on the same
 * injected request object. The isSecurityJsDownloaded flag links the two steps so the subscriber
 * is notified either right after the chart step, when no security download is needed, or from the
 * security request's listener.
 */
package com.zoho.sheet.android.reader.service.web

import android.content.Context

import com.zoho.sheet.android.httpclient.Request
import com.zoho.sheet.android.reader.service.AbstractBaseService
import com.zoho.sheet.android.reader.service.BaseService
import com.zoho.sheet.android.utils.ZSLogger

import java.io.FileOutputStream
import java.io.IOException

import javax.inject.Inject

class ChartJSDownloadService @Inject constructor() :
    BaseService<ChartJSDownloadService.ChartJSDownloadServiceResource>,
    AbstractBaseService<ChartJSDownloadService.ChartJSDownloadServiceSubscription>() {
    lateinit var serviceResource: ChartJSDownloadServiceResource
    lateinit var subscription: ChartJSDownloadServiceSubscription
    lateinit var serviceResult: ChartJSDownloadServiceResult
    /**
     * Becomes true once the security step has finished or been skipped; it gates the completion
     * call after the chart step and any repeated security handling.
     */
    private var isSecurityJsDownloaded = false

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var request: Request<*>

    override fun create(data: ChartJSDownloadServiceResource): ChartJSDownloadService {
        this.serviceResource = data
        return this
    }

    override fun subscribe(subscription: ChartJSDownloadServiceSubscription): ChartJSDownloadService {
        this.subscription = subscription
        downloadChartJs()
        return this
    }

    abstract class ChartJSDownloadServiceResult : ServiceResult() {
        lateinit var buildVersion: String
    }

    abstract class ChartJSDownloadServiceResource : ServiceResource() {
        abstract fun buildVersion(): String?
        abstract fun compressedJsPath(): String

        abstract fun securityJsPath(): String?

    }

    abstract class ChartJSDownloadServiceSubscription :
        Subscription<ChartJSDownloadServiceResult>() {
        abstract override fun onComplete(serviceResult: ChartJSDownloadServiceResult)
    }

    private fun downloadChartJs() {
        ZSLogger.LOGD("filePath", "CHARTJS ${serviceResource.compressedJsPath()}")
        request.apply {
            // The file name is appended directly, so the path is expected to end with a slash.
            setUrl(serviceResource.compressedJsPath() + "chart_compressed.js")
            setMethod(Request.MethodType.GET)
            setAsync(true)
            setParameters(null)
            setListener(2, object : Request.OnCompleteListener {
                override fun onComplete(response: String?) {
                    var buildVersion: String? = serviceResource.buildVersion()
                    // When no version is supplied, it is cut out of the chart path: for
                    // host/cdn_static/abc12/appsheet/js/ the text after cdn_static/ is split on
                    // /appsheet and abc12 is kept. If /appsheet is missing, the whole remainder is
                    // kept, since split always yields at least one element. If cdn_static/ is
                    // missing, the version stays null.
                    if (buildVersion == null) {
                        val valArray = serviceResource.compressedJsPath().split("cdn_static/")
                        if (valArray.size > 1) {
                            val valArray1 = valArray.get(1).split("/appsheet")
                            if (valArray1.isNotEmpty()) {
                                buildVersion = valArray1.get(0)
                            }
                        }
                    }
                    // A null response skips writing the file, but the flow still goes on to the
                    // security step and completion.
                    if (response != null) {
                        writeJsInCache("chart_compressed.js", response)
                        ZSLogger.LOGD("filePath response", "CHARTJS $response")
                    }
                    // A null version is passed on as an empty string.
                    downloadSecurityJs(buildVersion ?: "")

                    // True here when the security step was skipped synchronously; when a security
                    // request was sent, completion normally comes from that request's listener
                    // instead.
                    if (isSecurityJsDownloaded) {
                        triggerOnComplete(buildVersion ?: "")
                    }
                }

            })
            sendUnAuthenticatedRequest()
        }
    }

    private fun downloadSecurityJs(buildVersion: String) {
        ZSLogger.LOGD("filePath", "CHART.SECURITY.JS ${serviceResource.securityJsPath()}")
        // Skipped when there is no security path or it was already fetched; the else branch then
        // marks it done so the chart listener can complete right away.
        if (serviceResource.securityJsPath() != null && !isSecurityJsDownloaded) {
            request.apply {
                setUrl(serviceResource.securityJsPath() + "security.min.js");
                setMethod(Request.MethodType.GET);
                setAsync(true);
                setParameters(null);
                setListener(2, object : Request.OnCompleteListener {
                    override fun onComplete(response: String?) {
                        // Once the flag is set, a later callback neither writes the file nor
                        // notifies again.
                        if (!isSecurityJsDownloaded) {
                            if (response != null) {
                                ZSLogger.LOGD(
                                    "filePath response",
                                    "CHART.SECURITY.JS $response "
                                );
                                writeJsInCache("security.min.js", response)
                            }
                            // Marked done even for a null response, so the subscriber is still
                            // notified.
                            isSecurityJsDownloaded = true
                            triggerOnComplete(buildVersion)
                        }
                    }
                })
                sendUnAuthenticatedRequest()
            }
        } else {
            isSecurityJsDownloaded = true
        }

    }

    /**
     * Builds a fresh result with code 200 that carries the version, keeps it in serviceResult,
     * then notifies the subscription stored by subscribe.
     */
    private fun triggerOnComplete(buildVersion: String) {
        serviceResult = object : ChartJSDownloadServiceResult() {
            override val resultCode: Int get() {
                return 200
            }
        }
        serviceResult.buildVersion = buildVersion
        subscription.onComplete(serviceResult)
    }

    private fun writeJsInCache(fileName: String, content: String) {
        var fos: FileOutputStream? = null
        try {
            // MODE_PRIVATE replaces any existing file of the same name, and toByteArray encodes as
            // UTF-8. Any failure is printed and swallowed, so the download flow carries on either
            // way.
            fos = context.openFileOutput(
                fileName, Context.MODE_PRIVATE
            )
            fos.write(content.toByteArray())
            ZSLogger.LOGD("filePath", "saved file ${context.fileList().size}")
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // The stream is closed whether or not writing failed; a close error is only printed.
            try {
                fos?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }
}
