/*
 * Contract the host app implements to supply credentials, rewrite URLs and check the session.
 * getOAuthToken suspends and defaults zUid to the helper's own. EMPTY returns no credentials,
 * passes URLs through unchanged and does nothing on validation.
 */
package com.zoho.work.drive.kit.common

interface OauthHelper {
    val zUid: String
    val failure
        get() = "Invalid OAuth Token"

    fun transformUrl(baseUrl: String): String

    suspend fun getOAuthToken(
        zUid: String = this.zUid,
        resourceId: String?
    ): AuthCredentials?

    val certificatePinnerPins: Map<String, String>
        get() = mapOf()

    fun validateSession()


    companion object {
        val EMPTY = object : OauthHelper {
            override val zUid: String
                get() = ""

            override suspend fun getOAuthToken(zUid: String, resourceId: String?): AuthCredentials? = null

            override fun transformUrl(baseUrl: String): String {
                return baseUrl
            }

            override fun validateSession() {}
        }
    }
}
