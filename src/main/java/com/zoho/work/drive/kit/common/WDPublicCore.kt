package com.zoho.work.drive.kit.common

import android.app.Application

/**
 * init has an empty default body, so an implementation that does not override it ignores
 * initialization. isDebug defaults to false.
 */
interface WDPublicCore {

    val isInitialized: Boolean
    val scopes: String

    /**
     * Initializes the SDK with the application and its configuration.
     *
     * @param application The application instance used to initialize the SDK.
     * @param service The name of the service using the SDK.
     * @param applicationId The unique application identifier used to identify the client integration.
     * @param isDebug Flag to enable/disable debug mode.
     * */
    fun init(
        application: Application,
        service: String,
        applicationId: String,
        isDebug: Boolean = false,
    ) {
    }

    /**
     * Configures the SDK with the dependency for authentication.
     *
     * @param oauthHelper Handles OAuth token retrieval and session management for API requests.
     */
    fun configure(
        oauthHelper: OauthHelper
    )


    /**
     * @param cryptoHandler Handles database encryption.
     */
    fun configure(
        oauthHelper: OauthHelper,
        cryptoHandler: CryptoHandler,
    )
}
