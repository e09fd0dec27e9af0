/*
 * Exposes the public WDPublicCore entry points as a singleton that hands every call to
 * InternalCoreModule. init always fixes the flavor to FlavorImpl. Both configure overloads end in
 * one call that also builds the URL provider from the same OauthHelper, so token handling and URL
 * building share one helper.
 */
package com.zoho.work.drive.kit

import android.app.Application

import com.zoho.work.drive.kit.common.CryptoHandler
import com.zoho.work.drive.kit.common.OauthHelper
import com.zoho.work.drive.kit.common.WDPublicCore
import com.zoho.work.drive.kit.core.InternalCoreModule
import com.zoho.work.drive.kit.zoho.FlavorImpl
import com.zoho.work.drive.kit.zoho.WorkDriveURLProviderImpl

object WorkDrive : WDPublicCore {
    override fun configure(oauthHelper: OauthHelper) {
        // Falls back to the no-op CryptoHandler.EMPTY, which reports the database as not
        // encrypted.
        configure(oauthHelper, CryptoHandler.EMPTY)
    }

    override val scopes: String
        get() {
            return InternalCoreModule.getScopes()
        }

    override fun init(
        application: Application,
        service: String,
        applicationId: String,
        isDebug: Boolean
    ) {
        InternalCoreModule.init(application, service, applicationId, FlavorImpl, isDebug)
    }

    override val isInitialized: Boolean
        get() {
            return InternalCoreModule.isInitialized
        }

    override fun configure(
        oauthHelper: OauthHelper,
        cryptoHandler: CryptoHandler,
    ) {
        InternalCoreModule.configure(
            oauthHelper = oauthHelper,
            urlProvider = WorkDriveURLProviderImpl(oauthHelper),
            cryptoHandler = cryptoHandler
        )
    }

}
