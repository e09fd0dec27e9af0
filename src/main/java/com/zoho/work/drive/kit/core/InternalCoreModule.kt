/*
 * Holds the SDK's process-wide state: the application, service name, flavor, debug flag and the
 * auth, URL and crypto handlers. Most of these can be read anywhere but set only through init or
 * configure. init stores its arguments, then starts logging, the web service SDK, shared
 * preferences, the database, device, toast and network helpers in that order, and only then marks
 * the module initialized. configure replaces the three handlers and configures the web service SDK
 * with its own helper objects. Reading application or applicationContext before init throws.
 */
package com.zoho.work.drive.kit.core

import android.annotation.SuppressLint
import android.app.Application

import androidx.annotation.StyleRes

import com.zoho.work.drive.kit.common.CryptoHandler
import com.zoho.work.drive.kit.common.Flavor
import com.zoho.work.drive.kit.common.OauthHelper
import com.zoho.work.drive.kit.common.WorkDriveURLProvider
import com.zoho.work.drive.kit.core.data.SharedPref
import com.zoho.work.drive.kit.core.data.db.WorkDriveDataBase
import com.zoho.work.drive.kit.core.helper.ApiSdkHelper
import com.zoho.work.drive.kit.core.helper.CryptoHandlerImpl
import com.zoho.work.drive.kit.core.helper.WDWebServiceURLProviderImpl
import com.zoho.work.drive.kit.core.user.UserManager
import com.zoho.work.drive.kit.core.user.UserManagerImpl
import com.zoho.work.drive.kit.core.utils.DeviceUtils
import com.zoho.work.drive.kit.core.utils.Logger
import com.zoho.work.drive.kit.core.utils.MdmSettings
import com.zoho.work.drive.kit.core.utils.NetworkUtil
import com.zoho.work.drive.kit.core.utils.Toasty
import com.zoho.workdrive.webservice.WorkDriveSdk

@SuppressLint("StaticFieldLeak")
internal object InternalCoreModule {

    /**
     * Lazy, so the context is taken from application once and then cached. A read before init
     * throws, and later changes to appInstance do not change the cached value.
     */
    val applicationContext by lazy { application?.applicationContext ?: throw NullPointerException("Please init WorkDrive") }
    var applicationId = ""
        private set

    var service: String = "WorkDrive Kit"
        private set

    var flavor: Flavor = Flavor.EMPTY
        private set

    var authHelper: OauthHelper = OauthHelper.EMPTY
        private set

    var urlProvider: WorkDriveURLProvider = WorkDriveURLProvider.EMPTY
        private set

    var cryptoHandler: CryptoHandler = CryptoHandler.EMPTY
        private set

    /**
     * Set true only as the last step of init, so it stays false if any earlier step in init
     * throws.
     */
    private var _isInitialized = false
    val isInitialized: Boolean
        get() = _isInitialized

    var isDebug: Boolean = false
        private set

    @StyleRes
    var themeRes : Int = 0

    private var appInstance : Application? = null

    /**
     * Created on first access and then shared; WorkDriveUser forwards every one of its calls to
     * this instance.
     */
    val userManager: UserManager by lazy { UserManagerImpl() }

    fun configure(oauthHelper: OauthHelper, urlProvider: WorkDriveURLProvider, cryptoHandler: CryptoHandler) {
        this.authHelper = oauthHelper
        this.urlProvider = urlProvider
        this.cryptoHandler = cryptoHandler
        WorkDriveSdk.configure(ApiSdkHelper, WDWebServiceURLProviderImpl, CryptoHandlerImpl, application != null)
    }

    // Throws until init() has been called
    val application: Application?
        get() {
            // Throws rather than returning null, so callers never see null despite the nullable
            // type.
            return appInstance ?: throw NullPointerException("Please init WorkDrive")
        }

    fun init(application: Application, service: String, applicationId: String, flavor: Flavor,isDebug: Boolean) {
        this.flavor = flavor
        this.appInstance = application
        this.applicationId = applicationId
        this.service = service
        this.isDebug = isDebug
        Logger.enableLogging(this.isDebug)
        WorkDriveSdk.init(this.service, { applicationContext }, this.isDebug)
        SharedPref.init(applicationContext)
        // The encryption flag and callbacks come from whatever cryptoHandler holds when init runs,
        // which is CryptoHandler.EMPTY unless configure has set a handler before.
        WorkDriveDataBase.init(applicationContext, cryptoHandler.isDatabaseEncrypted(), { cryptoHandler.encryptDatabase(it) }, cryptoHandler::decryptDatabase)
        DeviceUtils.setServiceName(service)
        Toasty.invoke(application)
        NetworkUtil.invoke(application)
        _isInitialized = true
    }

    fun updateRestrictionSettings(screenshotCaptureEnabled: Boolean, cutCopyPasteEnabled: Boolean,sharingEnabled: Boolean, downloadingEnabled: Boolean,developerOptionsDeducted: () -> Unit) {
        MdmSettings.updateRestrictionSettings(screenshotCaptureEnabled, cutCopyPasteEnabled, sharingEnabled,downloadingEnabled, developerOptionsDeducted)
    }

    /**
     * Returns one comma-separated scope string with no trailing comma, joined from the literals
     * below.
     */
    fun getScopes(): String {
        return "ZohoFiles.files.ALL,"+"WorkDrive.license.ALL,WorkDrive.organization.all,WorkDrive.team.ALL,"+
                "WorkDrive.teamfolders.ALL,WorkDrive.workspace.All,"+
                "WorkDrive.files.ALL,WorkDrive.labels.ALL,"+
                "WorkDrive.members.ALL,WorkDrive.groups.ALL,"+
                "WorkDrive.teamfolders.sharing.ALL,WorkDrive.links.ALL,"+
                "WorkDrive.collection.ALL,"+
                "ZohoWriter.documentEditor.ALL,"+
                "ZohoSheet.clientAPI.read,ZohoSheet.clientAPI.UPDATE,"+
                "zohoshow.showdocslist.READ,"+
                "zohocontacts.contactapi.READ"
    }
}
