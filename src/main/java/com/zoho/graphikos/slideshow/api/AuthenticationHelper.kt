/*
 * Gives synchronous access to a base URL and an OAuth token that has already been fetched.
 */
package com.zoho.graphikos.slideshow.api

interface AuthenticationHelper {
    fun getBaseUrl(): String
    fun getOauthToken(): String
}
