/*
 * Callback through which a token request reports either a token string or a failure.
 */
package com.zoho.graphikos.slideshow.api

interface AsyncOAuthToken {
    fun onSuccess(oAuthToken:String)
    fun onFailure()
}
