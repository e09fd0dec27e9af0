/*
 * Downloads an exported copy of a workbook through the system DownloadManager and reports the
 * outcome with toasts. exportFileToDevice builds the export URL and hands it to export. export
 * waits for an IAM token, adds the auth headers, registers a completion receiver and enqueues the
 * download into the public Downloads folder. When a completion broadcast arrives,
 * checkDownloadStatus reads the status, and the local afterDownloadCompletes unregisters the
 * receiver and toasts on success. getExtension separately maps an export menu label to a file
 * extension.
 */
package com.zoho.sheet.android.reader.feature.export

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Environment
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.zoho.sheet.android.httpclient.IAMTokenFetchCallback
import com.zoho.sheet.android.httpclient.OkHttpRequest
import com.zoho.sheet.android.iam.IAMOAuthController
import com.zoho.sheet.android.utils.ReaderNetworkUtil
import com.zoho.sheet.android.utils.ZSLogger
import com.zoho.sheet.android.viewer.R

import kotlin.jvm.JvmStatic

object ExportUtil {
    /**
     * Toasts on success only; unlike the same-named local function inside export, it unregisters
     * no receiver.
     */
    private fun afterDownloadCompletes(context: Context, isDownloadSuccessful: Boolean)
    {
        if(isDownloadSuccessful)
            Toast.makeText(context, R.string.export_complete_message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Returns false only when a DOWNLOAD_COMPLETE broadcast's download is marked failed or its
     * status cannot be read; any other action counts as success.
     */
    internal fun checkDownloadStatus(ctxt: Context, intent: Intent) :Boolean{
        val action = intent.action
        var isDownlaodSuccessful = true
        if (DownloadManager.ACTION_DOWNLOAD_COMPLETE == action) {
            val manager =
                ctxt.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            val downloadId = intent.getLongExtra(
                DownloadManager.EXTRA_DOWNLOAD_ID, -1
            )
            val query = DownloadManager.Query()
            query.setFilterById(downloadId)
            val c = manager!!.query(query)
            if (c != null) {
                // On an empty cursor moveToFirst fails, so getInt throws a cursor index exception,
                // which the catch treats as a failed download.
                c.moveToFirst()
                try {
                    val status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS))
                    c.close()
                    if (status == DownloadManager.STATUS_FAILED) {
                        Toast.makeText(ctxt,R.string.export_download_failed, Toast.LENGTH_SHORT).show()
                        isDownlaodSuccessful= false
                    }
                }catch (e:IndexOutOfBoundsException){
                    c.close()
                    isDownlaodSuccessful = false
                }
            }
        }

        return isDownlaodSuccessful
    }

    /**
     * Nothing is requested until getToken calls back, so every step after the token fetch runs
     * inside the callback.
     */
    private fun export(context: Context, extension : String, rid : String?, rName : String, url: String, zuid: String?) {

        // Starts as the xlsx type and is replaced inside the callback by the type matched from
        // extension, with or without a leading dot.
        var mimeType = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
        // Slashes are path separators in a file name, so each becomes a hyphen: "Q1/Q2" turns into
        // "Q1-Q2".
        val name = rName.replace('/', '-')

        // Declared outside the callback so the local afterDownloadCompletes can unregister the
        // same receiver that was registered.
        var onComplete: BroadcastReceiver? = null


        fun afterDownloadCompletes(context: Context, isDownloadSuccessful: Boolean)
        {
            context.unregisterReceiver(onComplete)
            if(isDownloadSuccessful)
                Toast.makeText(context, R.string.export_complete_message, Toast.LENGTH_SHORT).show()
        }

        IAMOAuthController.getInstance().getToken(zuid, object : IAMTokenFetchCallback() {
            override fun onTokenFetchComplete(iamToken: String?, expiresIn: Long) {
            super.onTokenFetchComplete(iamToken, expiresIn)
            val accessToken = super.getToken()
                ZSLogger.LOGD("Export", "export Called $extension")
                // For example "csv" and ".csv" both give text/csv, while "xls" or "tsv" fall
                // through to the xlsx type.
                mimeType = when {
                    extension == ".csv" || extension == "csv" -> "text/csv"
                    extension == ".pdf" || extension == "pdf" -> "application/pdf"
                    extension == ".ods" || extension == "ods" -> "application/vnd.oasis.opendocument.spreadsheet"
                    else -> "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
                }

                val request = DownloadManager.Request(Uri.parse(url))
                // Every entry of the auth header map built from zuid and the fetched token is
                // copied onto the download request.
                val headerMap = OkHttpRequest.getAuthTokenHeaderMap(zuid, accessToken)
                for ((key, value) in headerMap) {
                    request.addRequestHeader(key, value)
                }
                ZSLogger.LOGD(
                    "Export",
                    "extension = $extension and name = $name & Request url - $url"
                )
                onComplete = object : BroadcastReceiver() {
                    override fun onReceive(ctxt: Context, intent: Intent) {
                        val isDownloadSuccessful = checkDownloadStatus(ctxt, intent)
                        afterDownloadCompletes(context, isDownloadSuccessful)
                    }
                }

                // Registered before enqueue, so no completion broadcast can arrive before
                // something is listening. The filter matches on action alone.
                ContextCompat.registerReceiver(context, onComplete,
                    IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),ContextCompat.RECEIVER_EXPORTED)

                // With name "Q1-Q2" and extension "csv", both the title and the file name become
                // "Q1-Q2.csv".
                request.setTitle("$name.$extension")
                request.setMimeType(mimeType)
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                val dir = Environment.DIRECTORY_DOWNLOADS

                // Uri.encode escapes characters such as spaces; if it throws, the unescaped name
                // is used instead.
                val encodedName = try{
                    Uri.encode("$name.$extension")
                }catch (e:Exception){
                    "$name.$extension"
                }

                request.setDestinationInExternalPublicDir(dir, encodedName)
                val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                request.allowScanningByMediaScanner()
                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)

                // If enqueue throws, afterDownloadCompletes(false) unregisters the receiver
                // registered above without showing a toast.
                try {
                    manager.enqueue(request)
                }catch (e:Exception){
                    ZSLogger.LOGD("Export","enqueue exception = $e")
                    afterDownloadCompletes(context,false)
                }
            }
        })
    }

    @JvmStatic
    fun exportFileToDevice(
        context: Context,
        extension: String,
        rid: String?,
        rName: String,
        isWorkdrive: Boolean,
        zuid: String?
    ) {
        val exportUrl =
            ReaderNetworkUtil.getExportUrl(context, rid, extension, zuid)
        val url = exportUrl.toString()
        export(context, extension, rid, rName, url, zuid)
    }
    /**
     * Exact menu labels are matched first; any other label goes to substring checks and finally
     * defaults to "xlsx".
     */
    fun getExtension(selectedExportOption: String): String {
        return when(selectedExportOption){
            "MS Excel Workbook (.xlsx)" -> "xlsx"
            "MS Excel 97-2003 Workbook (.xls)" -> "xls"
            "Open Office Spreadsheet (.ods)" -> "ods"
            "PDF Document (.pdf)" -> "pdf"
            "Comma Separated Values (.csv)" -> "csv"
            "Tab Separated Values (.tsv)" -> "tsv"
            else -> when{
                // "(.xls)" with its closing parenthesis does not match "(.xlsx)", so a label like
                // "Book (.xlsx) copy" reaches the xlsx default.
                selectedExportOption.contains("(.xls)") -> "xls"
                selectedExportOption.contains("(.ods)") -> "ods"
                selectedExportOption.contains("(.csv)") -> "csv"
                selectedExportOption.contains("(.tsv)") -> "tsv"
                selectedExportOption.contains("(.pdf)") -> "pdf"
                else->"xlsx"
            }

        }
    }


}
