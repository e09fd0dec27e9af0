/*
 * Declares what a host app can ask of the sheet reader: a setup call taking a helper, three ways
 * to open a document, file-type queries, a Play Store shortcut and four feature restriction
 * switches; SheetReader implements it.
 */
package com.zoho.sheet.android.integration

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.annotation.NonNull

interface SheetReaderHandler {

    fun init(application: Application, helper: SheetReaderHelper)

    /**
     * Defaults to share and copy; SheetReader hides the whole document menu when the list is
     * empty.
     */
    fun openDocument(activity: Activity, resID: String, documentType: String,
                     folderID: String?, zuID: String, authId: HashMap<String, String>?,
                     launchSheetApp: Boolean,
                     supportedOptions: List<SheetReaderMenu> = listOf(SheetReaderMenu.SHARE, SheetReaderMenu.COPY))

    fun openPublishedDocument(activity: Activity, resID: String, publishUrl: String, zuID: String, launchSheetApp: Boolean)

    fun openExternalShareLink(activity: Activity, resID: String, cookie: String,
                              accessLevel:Int, downloadUrl:String?, userName: String,
                              @NonNull host:String, @NonNull userId: String, @NonNull linkId: String)

    /**
     * SheetReader returns the offline set under the NIC setup, otherwise the online set.
     */
    fun supportedFileExtension(): Array<String>

    fun supportedFileMimeTypes(): Array<String>

    fun gotoPlayStoreListing(applicationContext: Context)

    fun setCopyRestriction(restrict: Boolean)

    fun setScreenShotRestriction(restrict: Boolean)

    fun setPrintRestriction(restrict: Boolean)

    fun setDownloadRestriction(restrict: Boolean)
}
