/*
 * Reports token fetch progress: the fetch starting, then success with a token and its expiry, or
 * failure.
 */
package com.zoho.sheet.android.iam

interface TokenCallBackListener {
    fun onTokenFetchComplete(iamToken : String?, expiresIn: Long)
    fun onTokenFetchFailed(iamErrorCodeDescription: String?,iamErrorCodeTraceMsg: String?)
    fun onTokenFetchInitiated()
}
