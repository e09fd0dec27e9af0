package com.zoho.sheet.android.integration

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import com.zoho.sheet.android.common.ZSheetIntentActions
import com.zoho.sheet.android.httpclient.OkHttpRequest
import com.zoho.sheet.android.iam.IAMOAuthController
import com.zoho.sheet.android.reader.ReaderActivity
import com.zoho.sheet.android.reader.data.SpreadsheetHolder
import com.zoho.sheet.android.utils.AppRestrictionUtil
import com.zoho.sheet.android.zscomponents.panel.PanelManager

/** The SheetReader class is an interface between the ZohoSheet Android app and the other Android apps. This class
 * is used by the other Android apps to open resources in the ZohoSheet app or in the built-in reader. */
 object SheetReader: SheetReaderHandler  {

    /** Checks if the ZohoSheet app is installed in device or not*/
    private fun isZohoSheetInstalled(applicationContext: android.content.Context): Boolean {
        // Returns null both when the package is absent and when it has no launcher entry. On
        // Android 11+ it is also null when the package isn't visible to the host app, so the app
        // then counts as not installed.
        val packageManager = applicationContext.packageManager

        // Check ZohoSheet app is installed
        val launchIntent =
            packageManager.getLaunchIntentForPackage(SheetHandlerConstants.getZOHO_SHEET_PACKAGE_NAME())

        return launchIntent != null
    }

    /** Opens the ZohoSheet app's listing in the Play Store, with the host app's package as referrer.
     * @param applicationContext Host app's application context */
    // Loading Google Play Store listing
    override fun gotoPlayStoreListing(applicationContext: android.content.Context) {
        val intent = Intent(Intent.ACTION_VIEW)
        // Pinned to the Play Store app. If that app is missing, startActivity throws
        // ActivityNotFoundException.
        intent.setPackage("com.android.vending")
        // Required because the context may be the Application rather than an Activity. Starting an
        // activity from a non-Activity context without NEW_TASK throws.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The host's package name goes in as the referrer. It is appended as-is, not URL-encoded.
        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.zoho.sheet.android&referrer=" + applicationContext.packageName))
        applicationContext.startActivity(intent)
    }

    /** Initiates the ZohoSheet with passed parameters*/
    override fun init(application: Application, helper: SheetReaderHelper) {
        // The created instance is not kept.
        PanelManager(application)
        // Application contexts are stored rather than an Activity, so they outlive any single
        // screen.
        SpreadsheetHolder.getInstance().setApplicationContext(application.applicationContext)
        OkHttpRequest.setContext(application.applicationContext)
        IAMOAuthController.getInstance().setIAMSDKListener(helper.regOAuthHelper())
        ReaderContainer.setFlavor(helper.regProductSetup())
        ReaderContainer.applicationId = helper.applicationId()
        // A null baseHost leaves ReaderContainer.BASE_DOMAIN at whatever value it already holds.
        helper.baseHost()?.let { ReaderContainer.BASE_DOMAIN = it }
    }

    /**  Opens a ZohoSheet document, either in the ZohoSheet app or in the built-in reader.
     * @param activity
     *      The Activity instance through which the ZohoSheet activity can be created and called
     * @param resID
     *      The document resource ID
     * @param documentType
     *     The type of the document
     * @param folderID
     *     The requested folder resource ID
     * @param zuID
     *     The user ID of the accessing client
     * @param authID
     *     Authentication data passed on to the opened document, if any
     * @param launchSheetApp
     *     This parameter is set to true if the document should be opened in the ZohoSheet application when it is installed
     * @param supportedOptions
     *     Passes the list of menu has to be added to document menu. An empty list hides the menu
     * @see ZSheetIntentActions.ACTION_OPEN_DOCUMENT*/
    override fun openDocument(
        activity: Activity, resID: String, documentType: String, folderID: String?, zuID: String,
        authID: HashMap<String, String>?, launchSheetApp: Boolean, supportedOptions: List<SheetReaderMenu>) {
        // In the NIC setup the built-in ReaderActivity is always used, even when launchSheetApp is
        // true. Otherwise the installed ZohoSheet app is used only if launchSheetApp is true and
        // the app is detected.
        val intent = if (!ReaderContainer.isNICSetup()) {
            if(launchSheetApp && isZohoSheetInstalled(activity.applicationContext)){
                // Implicit intent matched by action. The setPackage call below narrows it to the
                // ZohoSheet package.
                Intent(ZSheetIntentActions.ACTION_OPEN_DOCUMENT.string)
            } else Intent(activity, ReaderActivity::class.java).apply {
                action = ZSheetIntentActions.ACTION_OPEN_DOCUMENT.string
            }
        } else {
            Intent(activity, ReaderActivity::class.java).apply {
                action = ZSheetIntentActions.ACTION_OPEN_DOCUMENT.string
            }
        }
        // NEW_DOCUMENT together with MULTIPLE_TASK gives each call its own task, even for a
        // document that is already open.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
        intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
        supportedOptions.let {
            // An empty list writes only SHOW_MENU_OPTIONS=false. The per-option SHOW_* extras are
            // then absent, not false.
            if (it.isEmpty()) intent.putExtra("SHOW_MENU_OPTIONS", false)
            else {
                intent.putExtra("SHOW_MENU_OPTIONS", true)
                // Only membership is checked, so the order of the list and any duplicates in it
                // have no effect.
                intent.putExtra("SHOW_SHARE_OPTION", it.contains(SheetReaderMenu.SHARE))
                intent.putExtra("SHOW_COPY_OPTION", it.contains(SheetReaderMenu.COPY))
                intent.putExtra("SHOW_NOTE_OPTION", it.contains(SheetReaderMenu.SHOW_NOTE))
            }
        }

        intent.putExtra("RESOURCE_ID", resID)
        intent.putExtra("DOCUMENT_TYPE", documentType)
        // A null folderID is stored as a null extra rather than being omitted.
        intent.putExtra("FOLDER_ID", folderID)
        intent.putExtra("Z_USERID", zuID)
        // Same key and value as earlier, so the stored extra is unchanged.
        intent.putExtra("DOCUMENT_TYPE", documentType)
        intent.putExtra("RESOURCE_ID", resID)
        intent.putExtra("SERVICE_TYPE", "ZOHO_ANDROID")
        intent.putExtra("KEY_CALLING_PACAKGE", activity.packageName)
        intent.setPackage(SheetHandlerConstants.getZOHO_SHEET_PACKAGE_NAME())
        // The auth map is added only when non-null. It travels as a Serializable HashMap extra.
        authID?.let {
            intent.putExtra("authID", authID)
        }
        activity.startActivity(intent)
    }

    /**  Open external Share link using ZohoSheet app
     * @param activity The Activity instance through which the Zoho Sheet activity can be created and called
     * @param resID Values the external share link resource ID
     * @param cookie The cookie data for opening a workdrive external link
     * @param accessLevel The access level provided for the document
     * @param downloadUrl URL for fetching document data
     * @param userName The name to be shown in user interface
     * @param host Host url of zoho workdrive web api request
     * @param userId Zoho workdrive external user's id
     * @param linkId External link's resource id
     */
    // External Link for a document
    override fun openExternalShareLink(
        activity: Activity,
        resID: String,
        cookie: String,
        accessLevel: Int,
        downloadUrl: String?,
        userName: String,
        host: String,
        userId: String,
        linkId: String
    ) {
        var intent:Intent

        //Calling Sheet App
        if(!ReaderContainer.isNICSetup()){
            val applicationContext  = activity.applicationContext
            if(isZohoSheetInstalled(applicationContext)) {
                intent = Intent(ZSheetIntentActions.ACTION_OPEN_DOCUMENT.string)
            } else {
                intent = Intent(activity, ReaderActivity::class.java)
                intent.action = ZSheetIntentActions.ACTION_OPEN_DOCUMENT.string
            }
        } else {
            intent = Intent(activity, ReaderActivity::class.java)
            intent.action = ZSheetIntentActions.ACTION_OPEN_DOCUMENT.string
        }
        intent.putExtra("RESOURCE_ID", resID)
        intent.putExtra("SERVICE_TYPE",  "WORKDRIVE_EXTERNAL")
        intent.putExtra("KEY_CALLING_PACAKGE", activity.packageName)
        intent.setPackage(SheetHandlerConstants.getZOHO_SHEET_PACKAGE_NAME())
        // External links always send the fixed type "NATIVE" instead of taking a caller-supplied
        // type.
        intent.putExtra("DOCUMENT_TYPE",  "NATIVE")
        intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)

        // Extra data load
        val bundle = Bundle()
        // Link credentials and user data travel nested in one Bundle extra. The receiver must read
        // WORKDRIVE_EXTERNAL_LINK_BUNDLE and unpack these keys from it.
        bundle.putString("WORKDRIVE_EXTERNAL_LINK_COOKIE", cookie)
        bundle.putString("WORKDRIVE_EXTERNAL_LINK_HOST", host)
        bundle.putInt("WORKDRIVE_EXTERNAL_LINK_ACCESS", accessLevel)
        // downloadUrl may be null and is stored as null.
        bundle.putString("WORKDRIVE_EXTERNAL_LINK_DOWNLOAD_URL", downloadUrl)
        bundle.putString("WORKDRIVE_EXTERNAL_LINK_USERNAME", userName)
        bundle.putString("WORKDRIVE_EXTERNAL_LINK_USER_ID", userId)
        intent.putExtra("WORKDRIVE_EXTERNAL_LINK_BUNDLE", bundle)
        // linkId sits at the top level of the intent, outside the bundle.
        intent.putExtra("WORKDRIVE_EXTERNAL_LINK_LINKID", linkId)

        activity.startActivity(intent)
    }

    /** Opens a published document
     * @param activity
     *        The Activity instance through which the Zoho Sheet activity can be created and called
     * @param resID
     *        The document resource ID
     * @param publishUrl
     *        The public url of the  document to be opened
     * @param zuID
     *        The Zoho accounts user ID
     * @param launchSheetApp
     *        Set to true if the document should be opened in the ZohoSheet application when it is installed
     */
    // Open a published document
    override fun openPublishedDocument(
        activity: Activity,
        resID: String,
        publishUrl: String,
        zuID: String,
        launchSheetApp: Boolean
    ) {
        // Same app-or-reader choice as openDocument. NIC always uses ReaderActivity.
        val intent = if (!ReaderContainer.isNICSetup()) {
            if (launchSheetApp && isZohoSheetInstalled(activity.applicationContext)) {
                Intent(ZSheetIntentActions.ACTION_OPEN_DOCUMENT.string)
            } else Intent(activity, ReaderActivity::class.java).apply {
                action = ZSheetIntentActions.ACTION_OPEN_DOCUMENT.string
            }
        } else {
            Intent(activity, ReaderActivity::class.java).apply {
                action = ZSheetIntentActions.ACTION_OPEN_DOCUMENT.string
            }
        }

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
        intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
        // Published documents send ORIGIN_URL and no DOCUMENT_TYPE or FOLDER_ID.
        intent.putExtra("ORIGIN_URL", publishUrl)
        intent.putExtra("RESOURCE_ID", resID)
        intent.putExtra("Z_USERID", zuID)
        intent.putExtra("SERVICE_TYPE", "ZOHO_ANDROID")
        intent.putExtra("KEY_CALLING_PACAKGE", activity.packageName)
        intent.setPackage(SheetHandlerConstants.getZOHO_SHEET_PACKAGE_NAME())
        activity.startActivity(intent)
    }

    /**Restrict and unrestrict the copy functionality in the Zoho Sheet document*/
    // Set the copy restriction
    override fun setCopyRestriction(restrict: Boolean) {
        AppRestrictionUtil.setCopyRestriction(restrict)
    }

    /**Restrict and unrestrict the download functionality in the Zoho Sheet document*/
    // Set the download restriction
    override fun setDownloadRestriction(restrict: Boolean) {
        AppRestrictionUtil.setDownloadRestriction(restrict)
    }

    /**Restrict and unrestrict the print functionality in the Zoho Sheet document*/
    // Set the print restriction
    override fun setPrintRestriction(restrict: Boolean) {
        AppRestrictionUtil.setPrintRestriction(restrict)
    }

    /**Restrict and unrestrict the screenshot functionality in the Zoho Sheet document*/
    override fun setScreenShotRestriction(restrict: Boolean) {
        AppRestrictionUtil.setScreenShotRestriction(restrict)
    }

    /** Supported Zoho Sheet file extension*/
    // Returns supported zoho sheet file format
    override fun supportedFileExtension(): Array<String> {
        // The NIC setup reports the offline extension list, and every other flavor reports the
        // online list.
        return if (ReaderContainer.isNICSetup()) SheetHandlerConstants.OFFLINE_SUPPORTED_FILE_EXTENSION
        else SheetHandlerConstants.ONLINE_SUPPORTED_FILE_EXTENSION
    }

    /** Supported Zoho Sheet file mime type*/
    // Supported mime types
    override fun supportedFileMimeTypes(): Array<String> {
        // Chosen by the same NIC check as supportedFileExtension, so the two lists stay in step.
        return if (ReaderContainer.isNICSetup()) SheetHandlerConstants.OFFLINE_SUPPORTED_FILE_MIMI_TYPE
        else SheetHandlerConstants.ONLINE_SUPPORTED_FILE_MIMI_TYPE
    }
}
