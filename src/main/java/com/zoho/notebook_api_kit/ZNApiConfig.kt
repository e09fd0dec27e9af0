package com.zoho.notebook_api_kit

import api.client.ApiHeaders

abstract class ZNApiConfig : ZNApiConfigCallback {

    open val userAgent: String
        get() = "Notebook-SyncKit"

    /**
     * Defaults to offline; override this to report real connectivity.
     */
    open val isOnline: Boolean
        get() = false

    open suspend fun getMdmToken(): String? {
        return null
    }

    abstract suspend fun getOauthToken(): String?

    abstract fun urlConstruction(): UrlConstructionModel

    open val apiHeaders: ApiHeaders
        get() = ApiHeaders(null, null, null)

    open val isUserHasEarlyAccess: Boolean
        get() = false

    open val syncRegistrationId: String?
        get() = null

    open val isEDC: Boolean
        get() = false

    open fun attachSyncModule() : Boolean {
        return false
    }

    /**
     * Does nothing by default, so createEdcHelper's log messages are dropped unless overridden.
     */
    open fun log(tag: String, message: String) {
        //platform specific log
    }

    /**
     * When set, requests go to this server (e.g. "http://127.0.0.1:port/") instead of the host
     * built from urlConstruction(); the API version path is appended to it.
     */
    open val baseUrl: String?
        get() = null

    open val orgId: Long
        get() = 0


}
