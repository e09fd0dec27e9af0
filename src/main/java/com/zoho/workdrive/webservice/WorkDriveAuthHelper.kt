/*
 * Defines the authentication contract the SDK consults for certificate pins, the user id, session
 * checks and OAuth tokens, plus a do-nothing default implementation used until a real one is
 * configured.
 */
package com.zoho.workdrive.webservice

import app.network.AuthCredentials2

interface WorkDriveAuthHelper {

    fun getCertificatePinnerPins(): Map<String, String>
    fun getZUid(): String
    fun validateSession()
    /**
     * Default arguments are evaluated per call, so omitting zUid calls getZUid on the same
     * implementation first.
     */
    suspend fun getOAuthToken(zUid: String = getZUid(), resourceId: String? = null): AuthCredentials2?

    companion object DefaultAuthHelperHolder {
        // Returns empty pins, an empty user id and a null token, and validates nothing.
        private val defaultHelper = object : WorkDriveAuthHelper {
            override fun validateSession() {

            }

            override fun getCertificatePinnerPins(): Map<String, String> {
                return emptyMap()
            }

            override suspend fun getOAuthToken(zUid: String, resourceId: String?): AuthCredentials2? {
                return null
            }

            override fun getZUid(): String {
                return ""
            }

        }

        fun getDefaultHelper(): WorkDriveAuthHelper = defaultHelper
    }
}
