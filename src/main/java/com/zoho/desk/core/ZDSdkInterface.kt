/*
 * Callback receiving either an OAuth token or a failure message with code.
 */
package com.zoho.desk.core

interface ZDSdkInterface {
    fun setOAuthToken(oAuthToken: String)

    fun onOAuthTokenFetchFailed(errorMessage: String, errorCode: Int)
}
