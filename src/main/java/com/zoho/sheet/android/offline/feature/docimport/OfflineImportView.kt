/*
 * Works out how an import was requested, then either opens the document in OfflineReaderActivity
 * or shows an error dialog. initView asks for permissions. When the activity forwards a granted
 * result, resolveIntent picks one source: a FILE_PATH extra, a RESOURCE_ID fetched as a URL by
 * ImportUrlTask, or a deep-link or VIEW URI whose file path is looked up. Each route ends in
 * startReaderActivity or in importError, whose dialog button closes the screen. The
 * START_FOR_RESULT extra decides whether closing reports a result or just finishes.
 */
package com.zoho.sheet.android.offline.feature.docimport

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.text.TextUtils
import android.widget.TextView
import android.widget.Toast
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.zoho.sheet.android.base.ZSBaseView
import com.zoho.sheet.android.integration.SheetHandlerConstants
import com.zoho.sheet.android.offline.OfflineReaderActivity
import com.zoho.sheet.android.offline.task.ImportUrlTask
import com.zoho.sheet.android.reader.GridUtils
import com.zoho.sheet.android.utils.ZSLogger
import com.zoho.sheet.android.viewer.R
import com.zoho.sheet.android.zscomponents.base.eventbus.Receiver
import com.zoho.sheet.android.zscomponents.dialog.UnsupportImportDialogEvent
import com.zoho.sheet.android.zscomponents.dialog.ZSAlertDialogLegacy
import java.io.File
import java.io.IOException
import java.net.URI

@StabilityInferred(parameters = 0)
class OfflineImportView(val activity: OfflineImportActivity, lifecycleOwner: LifecycleOwner, val viewModel: OfflineImportViewModel) : ZSBaseView<OfflineImportViewModel>(lifecycleOwner, viewModel) {

    /**
     * Set on the first resolveIntent call, so the intent is handled at most once even if
     * permission results arrive more than once.
     */
    private var resolved = false
    private var savedInstanceState: Bundle? = null
    /**
     * Read once at construction, so a later setIntent on the activity is not seen here.
     */
    private val intent = activity.intent

    private fun askPermissions() {
        val permissions: Array<String> =
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.INTERNET)
        // 200 is the request code checked in onRequestPermissionResult
        activity.requestPermissions(permissions, 200)
    }

    private fun contentUriFilename(uri: Uri): String? {
        contentUriFilename(uri, MediaStore.MediaColumns.DISPLAY_NAME)
        contentUriFilename(uri, OpenableColumns.DISPLAY_NAME)
        // The returned name comes from the OpenableColumns display-name column, or is null when
        // that query fails.
        return contentUriFilename(uri, OpenableColumns.DISPLAY_NAME)
    }

    /**
     * Reads one column from the first row. Any failure yields null, including a null cursor (the
     * !! throws), an empty result or a missing column.
     */
    private fun contentUriFilename(uri: Uri, columnName: String): String? {
        try {
            val cursor = activity.contentResolver.query(uri, arrayOf(columnName), null, null, null)!!
            cursor.use {
                cursor.moveToFirst()
                return cursor.getString(cursor.getColumnIndexOrThrow(columnName))
            }
        } catch (e: Exception) {
        }
        return null
    }

    private fun dontStartForResult(): Boolean {
        // A missing extra counts as false, so by default the reader is started and this screen
        // finishes.
        return !intent.getBooleanExtra("START_FOR_RESULT", false)
    }

    private fun importError(errorMap: Map<String, String>, errorMsg: Int, messageFormat: Array<Any>? = null) {
        ZSLogger.LOGD("import", "importError show alert :  ")
        // Posted to the UI thread so callers need not already be on it.
        activity.runOnUiThread {
            val dialog = ZSAlertDialogLegacy()
            dialog.setMessage(errorMsg)
            // Only the unsupported-format message also gets a title.
            if (errorMsg == R.string.unsupported_file_format_message) {
                dialog.setTitle(R.string.unsupported_file_format_title)
            }
            dialog.setPositiveActionLabel(R.string.ok)
            dialog.setOnClickEventInstance(UnsupportImportDialogEvent())
            // The dialog can only be closed with its button, which reaches
            // onClickUnsupportedImportDialog through UnsupportImportDialogEvent.
            dialog.setCancelable(false)
            // If the activity is finishing or destroyed, nothing is shown and isDialogVisible
            // stays false.
            if (!activity.isDestroyed && !activity.isFinishing) {
                viewModel.isDialogVisible = true
                dialog.show(activity, "offline_unsupported_file_format_message")
                dialog.positiveButtonColor = ContextCompat.getColor(activity, R.color.zs_green)
            }
        }
    }

    private fun openDeepLinkURI(uri: Uri?) {
        // The KEY_DEEP_LINK_URI extra takes priority over the uri argument.
        val deepLinkUri = intent.getParcelableExtra<Uri>("KEY_DEEP_LINK_URI") ?: uri
        try {
            // resolveIntent only calls this with a non-null uri, so the !! holds on that path.
            startUriImport(deepLinkUri!!)
        } catch (e: IOException) {
            // An IOException ends the activity with result code -2 and the exception message under
            // the "message" extra.
            setResultThenFinish(-2, e.message ?: "")
        }
    }

    private fun openFilePath(filePath: String) {
        // Splitting on "//" leaves a path such as /sdcard/a/book.xlsx whole, so fileName is then
        // the full path. Only a path that contains "//" is cut to the part after the last one.
        val splitPath = filePath.split("//".toRegex()).toTypedArray()
        val fileName = splitPath[splitPath.size - 1]
        val data: Uri = Uri.fromFile(File(filePath))
        // A non-null result from extensionValidation means the name is accepted.
        if (GridUtils.extensionValidation(fileName) != null) {
            startReaderActivity(filePath, data, null)
        } else {
            val errorMap: MutableMap<String, String> = HashMap()
            errorMap["fileName"] = fileName
            errorMap["filePath"] = filePath
            importError(errorMap, R.string.unsupported_file_format_message)
        }
    }

    private fun openUrl(url: String) {
        ZSLogger.LOGD("import", "openUrl : $url ")
        if (validateURL(url)) {
            // The observer is registered before importUrl dispatches, so the result is not missed.
            // It acts only when taskStatus is 1 and then removes itself, so each openUrl call
            // handles one completion.
            viewModel.importURLTaskObserver.observe(activity, object : Observer<ImportUrlTask> {
                override fun onChanged(importURLTask: ImportUrlTask) {
                    if (importURLTask.taskStatus == 1) {
                        // A returned docId becomes the reader's RESOURCE_ID. Without one, the
                        // task's error is shown as an import-error dialog.
                        if (importURLTask.getResult().docId != null) {
                            activity.runOnUiThread {
                                startReaderActivity(null, null, importURLTask.getResult().docId)
                            }
                        } else {
                            val map = HashMap<String, String>()
                            map["url"] = url
                            map["error"] = "" + importURLTask.getResult().error
                            importError(map, R.string.error_during_import_spreadsheet)
                        }
                        viewModel.importURLTaskObserver.removeObserver(this)
                    }
                }
            })
            viewModel.importUrl(url, activity)
        } else {
            val errorMap: MutableMap<String, String> = HashMap()
            errorMap["URL"] = url
            importError(errorMap, R.string.unsupported_file_format_message)
        }
    }

    private fun resolveIntent(intent: Intent) {
        if (resolved) {
            return
        }
        resolved = true
        ZSLogger.LOGD("import", "resolveIntent ")
        // Sources are checked in a fixed order: FILE_PATH, then RESOURCE_ID, then the
        // KEY_DEEP_LINK_URI extra, and last the intent data.
        if (!TextUtils.isEmpty(intent.getStringExtra("FILE_PATH"))) {
            openFilePath(intent.getStringExtra("FILE_PATH")!!)
        } else if (intent.getStringExtra("RESOURCE_ID") != null && intent.getStringExtra("RESOURCE_ID")!!.isNotEmpty()) {
            openUrl(intent.getStringExtra("RESOURCE_ID")!!)
        } else {
            var uri = intent.getParcelableExtra<Uri>("KEY_DEEP_LINK_URI")
            // The intent data is used only for ACTION_VIEW intents.
            if (uri == null && Intent.ACTION_VIEW == intent.action) {
                uri = intent.data
            }
            if (uri != null) {
                openDeepLinkURI(uri)
            } else {
                val errorMap: MutableMap<String, String> = HashMap()
                // With no usable source, only the app-link failure dialog is shown.
                importError(errorMap, R.string.failure_in_opening_app_link)
            }
        }
    }

    private fun setResultThenFinish(resultCode: Int, jsonResult: String?) {
        val resultIntent = Intent()
        resultIntent.putExtra("message", jsonResult)
        activity.setResult(resultCode, resultIntent)
        activity.finish()
    }

    private fun shouldAskPermissions(): Boolean {
        return true
    }

    /**
     * Builds the reader intent. A null rid gets a freshly generated resource id, START_FOR_RESULT
     * is forwarded unchanged, and setting the package restricts resolution to the package given by
     * SheetHandlerConstants.
     */
    private fun startReaderActivity(filePath: String?, data: Uri?, rid: String?) {
        ZSLogger.LOGD("import", "StartActivity called } ")
        viewModel.isImporting = false
        val intent = Intent(activity, OfflineReaderActivity::class.java).apply {
            putExtra("DOCUMENT_TYPE", "NON_NATIVE")
            // Opens the reader as its own document task rather than inside this task.
            addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
            filePath?.let { putExtra("FILE_PATH", it) }
            data?.let { putExtra("device_docs_uri", it.toString()) }
            putExtra("RESOURCE_ID", rid ?: GridUtils.generateResourceId())
            putExtra("START_FOR_RESULT", !dontStartForResult())
            `package` = SheetHandlerConstants.getZOHO_SHEET_PACKAGE_NAME()
        }
        ZSLogger.LOGD("import", "StartActivity : ${dontStartForResult()} ")
        // In fire-and-finish mode this screen closes right away. Otherwise it stays open until
        // onActivityResult receives the reader's result.
        if (dontStartForResult()) {
            activity.startActivity(intent)
            activity.finish()
        } else {
            activity.startActivityForResult(intent, OfflineReaderActivity.START_FOR_RESULT_REQUEST_CODE)
        }
    }

    /**
     * Resolves a URI to a file path in one of three ways, chosen by the text of the URI: content
     * URIs, file URIs, or anything else parsed as java.net.URI.
     */
    private fun startUriImport(data: Uri) {
        try {
            var fileName: String? = null
            var path: String? = null
            if (data.toString().contains("content://")) {
                fileName = contentUriFilename(data)
                var cursor: Cursor? = null
                var error: Exception? = null
                try {
                    // The first row with a non-null "_data" value gives the path.
                    cursor = activity.contentResolver.query(data, arrayOf("_data"), null, null, null)
                    if (cursor != null && cursor.moveToFirst()) {
                        do {
                            path = cursor.getString(cursor.getColumnIndexOrThrow("_data"))
                            if (path != null) {
                                break
                            }
                        } while (cursor.moveToNext())
                    }
                } catch (e : Exception) {
                    error = e
                }
                // The cursor is closed on its own so that a close failure also counts. An error
                // from either the query or the close ends the activity with result code -2.
                if (cursor != null) {
                    try {
                        cursor.close()
                    } catch (e: Exception) {
                        error = e
                    }
                }
                if (error != null) {
                    setResultThenFinish(-2, error.message ?: "")
                    return
                }
                // With no "_data" path, the file is assumed to sit in the Download folder under
                // its display name. The canonical check rejects names that leave that folder:
                // "../report.xlsx" resolves to /storage/emulated/0/report.xlsx and is refused.
                if (path == null) {
                    val downloadPath = "/storage/emulated/0/Download/$fileName"
                    if (isInsideFolder(File("/storage/emulated/0/Download"), File(downloadPath))) {
                        path = downloadPath
                    }
                }
            } else if (data.toString().contains("file:///")) {
                fileName = data.lastPathSegment
                path = data.path
            } else {
                // A URI that fails to parse, or one with no path (which makes File throw), is
                // handled by the outer catch.
                val uri = URI(data.toString())
                val file = File(uri.path)
                path = file.path
            }
            // When the parsing_issue extra is true, the unsupported-format error is shown even if
            // a path was found.
            if (path != null && !intent.getBooleanExtra("parsing_issue", false)) {

                // The display name is preferred over the path for the extension check.
                if (GridUtils.extensionValidation(fileName ?: path) != null) {
                    startReaderActivity(path, data, null)
                } else {
                    val errorMap = HashMap<String, String>()
                    errorMap["fileName"] = fileName ?: ""
                    errorMap["content-type"] = ""
                    importError(errorMap, R.string.unsupported_file_format_message)
                }
            } else {
                val errorMap = HashMap<String, String>()
                errorMap["fileName"] = fileName ?: ""
                importError(errorMap, R.string.unsupported_file_format_message)
            }
        } catch (e: Exception) {
            val errorMap = HashMap<String, String>()
            errorMap["URI"] = "$data"
            importError(errorMap, R.string.unsupported_file_format_message)
        }
    }

    private fun isInsideFolder(folder: File, file: File): Boolean {
        val folderPath = folder.canonicalPath
        // Appending the separator keeps sibling folders such as Download2, and the folder itself,
        // from matching.
        return file.canonicalPath.startsWith(folderPath + File.separator)
    }

    private fun validateURL(url: String): Boolean {
        ZSLogger.LOGD("import", "validateURL : $url ")
        return if (Regex("((http|https)://)").containsMatchIn(url)) {
            val ext = url.substring(url.lastIndexOf('.'))
            isSupportedFileFormat(ext)
        } else {
            false
        }
    }


    fun initView(savedInstanceState: Bundle?) {
        this.savedInstanceState = savedInstanceState
        if (intent.getStringExtra("document_name") != null) {
            val message = activity.getString(R.string.opening_device_document, intent.getStringExtra("document_name"))
            activity.findViewById<TextView>(com.zoho.sheet.android.offline.R.id.import_text_message).text = message
        }
        ZSLogger.LOGD("import", "initView : ${shouldAskPermissions()}")
        // shouldAskPermissions returns true, so permissions are requested and resolveIntent runs
        // from onRequestPermissionResult.
        if (shouldAskPermissions()) {
            askPermissions()
        } else {
            resolveIntent(intent)
        }
    }

    fun isSupportedFileFormat(ext: String): Boolean {
        ZSLogger.LOGD("import", "isSupportedFileFormat : $ext ")
        // Matching is a case-insensitive substring test, so ".XLSX" matches, and so does any
        // extension that merely contains ".xls".
        return ext.contains(".csv", true) || ext.contains(".xls", true)
                || ext.contains(".ods", true) || ext.contains(".xlsx", true)
                || ext.contains(".xlsm", true) || ext.contains(".tsv", true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        ZSLogger.LOGD("import", "onActivityResult : $requestCode")
        // Only the reader's request code is handled: this screen then finishes with the message
        // "SUCCESS".
        when (requestCode) {
            OfflineReaderActivity.START_FOR_RESULT_REQUEST_CODE -> {
                val jsonResult = "SUCCESS"
                setResultThenFinish(requestCode, jsonResult)
            }
        }
    }

    /**
     * Called through the event bus when the import-error dialog is clicked. Only clickedButton 1
     * is acted on.
     */
    @Receiver
    fun onClickUnsupportedImportDialog(event: UnsupportImportDialogEvent) {
        if (event.clickedButton == 1) {
            viewModel.isDialogVisible = false
            if (dontStartForResult()) {
                // In fire-and-finish mode the whole task is removed. Otherwise the caller gets
                // RESULT_CANCELED with "UNSUPPORTED_FILE_FORMAT".
                activity.finishAndRemoveTask()
            } else {
                setResultThenFinish(Activity.RESULT_CANCELED, "UNSUPPORTED_FILE_FORMAT")
            }
        }
    }

    override fun onRequestPermissionResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == 200) {
            // Only the first result, for READ_EXTERNAL_STORAGE, is checked. A denial shows a toast
            // and finishes without setting a result.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                resolveIntent(intent)
            } else {
                Toast.makeText(activity, R.string.permissions_notgranted_message, Toast.LENGTH_LONG).show()
                activity.finish()
            }
        }
    }
}
