/*
 * Adapts a caller's token callback for a profile update: a fetched token goes on into
 * impl.updateProfile with the stored context, photo and callback, and a failure goes to
 * handleInvalidToken before the caller hears of it.
 */
package com.zoho.accounts.zohoaccounts

import android.content.Context

internal class IAMOAuth2SDKImplUpdateProfileCallback(private val callback: IAMTokenCallback?, private val impl: IAMOAuth2SDKImpl, private val context: Context, private val photo: ByteArray?): IAMTokenCallback(){

    override fun onTokenFetchInitiated() {
        callback?.onTokenFetchInitiated()
    }

    override fun onTokenFetchComplete(iamToken: IAMToken) {
        impl.updateProfile(context, iamToken, photo, callback)
    }

    override fun onTokenFetchFailed(errorCode: IAMErrorCodes) {
        val token = IAMToken(errorCode)
        // The !! throws if currentUserData is null, so the caller's callback is not reached in
        // that case.
        impl.handleInvalidToken(IAMOAuth2SDKImpl.currentUserData!!, token, callback)
        callback?.onTokenFetchFailed(errorCode)
    }
}
