/*
 * Launches an offline spreadsheet reader in the package returned by SheetHandlerConstants, from a
 * content URI, a local file path or a URL. The two document methods build the same explicit
 * intent, with a new resource id, the caller's package and menu flags taken from the requested
 * options, and differ only in the extra that holds the source. Members of SheetReaderHandler that
 * are not defined here are forwarded to SheetReader through Kotlin delegation.
 */
package com.zoho.sheet.android.integration

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.zoho.sheet.android.offline.OfflineReaderActivity
import com.zoho.sheet.android.offline.feature.docimport.OfflineImportActivity
import com.zoho.sheet.android.reader.GridUtils

object SheetReaderOffline : SheetReaderHandler by SheetReader {
    fun openDeepLinkUri(activity : Activity, uri: Uri, startForResult: Boolean, supportedOptions: List<SheetReaderMenu>){
        val intent = Intent(activity, OfflineReaderActivity::class.java)
        intent.putExtra("DOCUMENT_TYPE", "NON_NATIVE")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
        intent.putExtra("RESOURCE_ID", GridUtils.generateResourceId())
        intent.putExtra("device_docs_uri", uri.toString())
        intent.putExtra("SERVICE_TYPE", "ZOHO_ANDROID")
        intent.putExtra("KEY_CALLING_PACAKGE", activity.packageName)
        intent.setPackage(SheetHandlerConstants.getZOHO_SHEET_PACKAGE_NAME())
        // An empty list hides the whole menu and sends no per-option flags. Otherwise each flag is
        // true only when its option is listed, so [SHARE] gives share true, copy false and note
        // false.
        if(supportedOptions.isEmpty()){
            intent.putExtra("SHOW_MENU_OPTIONS", false)
        } else {
            intent.putExtra("SHOW_MENU_OPTIONS", true)
            intent.putExtra("SHOW_SHARE_OPTION", supportedOptions.contains(SheetReaderMenu.SHARE))
            intent.putExtra("SHOW_COPY_OPTION", supportedOptions.contains(SheetReaderMenu.COPY))
            intent.putExtra("SHOW_NOTE_OPTION", supportedOptions.contains(SheetReaderMenu.SHOW_NOTE))
        }
        // Android does not allow FLAG_ACTIVITY_NEW_TASK when a result is requested, so it is
        // removed here while NEW_DOCUMENT stays. The result comes back under
        // START_FOR_RESULT_REQUEST_CODE.
        if (startForResult){
            intent.putExtra("START_FOR_RESULT", true)
            intent.removeFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivityForResult(intent, OfflineReaderActivity.START_FOR_RESULT_REQUEST_CODE)
        } else {
            activity.startActivity(intent)
        }
    }

    /**
     * This launch matches openDeepLinkUri, except that the source is a plain path under FILE_PATH
     * instead of a URI string, so keep the extras of the two in step.
     */
    fun openFilePath(
        activity : Activity,
        path: String,
        startForResult: Boolean,
        supportedOptions: List<SheetReaderMenu>
    ){
        val intent = Intent(activity, OfflineReaderActivity::class.java)
        intent.putExtra("DOCUMENT_TYPE", "NON_NATIVE")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
        intent.putExtra("RESOURCE_ID", GridUtils.generateResourceId())
        intent.putExtra("FILE_PATH", path)
        intent.putExtra("SERVICE_TYPE", "ZOHO_ANDROID")
        intent.putExtra("KEY_CALLING_PACAKGE", activity.packageName)
        intent.setPackage(SheetHandlerConstants.getZOHO_SHEET_PACKAGE_NAME())
        if(supportedOptions.isEmpty()){
            intent.putExtra("SHOW_MENU_OPTIONS", false)
        } else {
            intent.putExtra("SHOW_MENU_OPTIONS", true)
            intent.putExtra("SHOW_SHARE_OPTION", supportedOptions.contains(
                SheetReaderMenu.SHARE))
            intent.putExtra("SHOW_COPY_OPTION", supportedOptions.contains(
                SheetReaderMenu.COPY))
            intent.putExtra("SHOW_NOTE_OPTION", supportedOptions.contains(
                SheetReaderMenu.SHOW_NOTE))
        }
        if (startForResult){
            intent.putExtra("START_FOR_RESULT", true)
            intent.removeFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivityForResult(intent, OfflineReaderActivity.START_FOR_RESULT_REQUEST_CODE)
        } else {
            activity.startActivity(intent)
        }
    }

    /**
     * Opens the import activity instead, with the URL itself as RESOURCE_ID. It sets no launch
     * flags or menu extras and never requests a result.
     */
    fun openUrl(activity: Activity , url: String) {
        val intent = Intent(activity, OfflineImportActivity::class.java)
        intent.putExtra("RESOURCE_ID", url)
        intent.putExtra("SERVICE_TYPE", "ZOHO_ANDROID")
        intent.putExtra("KEY_CALLING_PACAKGE", activity.packageName)
        intent.setPackage(SheetHandlerConstants.getZOHO_SHEET_PACKAGE_NAME())
        activity.startActivity(intent)
    }
}
