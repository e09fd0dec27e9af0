package com.zoho.workdrive.webservice

interface WorkDriveAuthHelper {

    fun getCertificatePinnerPins(): Map<*, *>
    fun getZUid(): String
    fun validateSession()
    /**
     * The default zUid is evaluated on each call, using the implementation's current getZUid().
     */
    suspend fun getOAuthToken(zUid: String = getZUid(), resourceId: String? = null): String?

    companion object DefaultAuthHelperHolder {
        // Fallback until configure(): no session check, no pins, empty zUid, null token.
        private val defaultHelper = object : WorkDriveAuthHelper {
            override fun validateSession() {

            }

            override fun getCertificatePinnerPins(): Map<*, *> {
                return emptyMap<String, Any>()
            }

            override suspend fun getOAuthToken(zUid: String, resourceId: String?): String? {
                return null
            }

            override fun getZUid(): String {
                return ""
            }

        }

        fun getDefaultHelper(): WorkDriveAuthHelper = defaultHelper
    }
}
