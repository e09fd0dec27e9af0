/*
 * Supplies a base URL and delivers an OAuth token asynchronously through a callback.
 */
package com.zoho.graphikos.slideshow.api

interface AuthenticationSupport {
    fun getBaseUrl(): String
    fun getOauthToken(asyncOAuthToken: AsyncOAuthToken)
}
