/*
 * Remembers only the token passed to onTokenFetchComplete. Start and failure events are ignored,
 * so getToken returns null until a fetch completes.
 */
package com.zoho.sheet.android.httpclient

import com.zoho.sheet.android.iam.TokenCallBackListener

open class IAMTokenFetchCallback : TokenCallBackListener {

    private var token: String? = null

    override fun onTokenFetchInitiated() {

    }

    override fun onTokenFetchFailed(iamErrorCodeDescription: String?, iamErrorCodesTraceMsg: String?) {

    }

    override fun onTokenFetchComplete(iamToken: String?, expiresIn: Long) {
        token = iamToken
    }

    fun getToken(): String? {
        return token
    }

    companion object {
        private val TAG = IAMTokenFetchCallback::class.java.simpleName
    }
}
