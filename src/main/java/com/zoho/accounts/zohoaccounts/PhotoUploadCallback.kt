/*
 * Acts as a token request that uploads the held photo bytes once a token arrives. A token error
 * goes to the manager's token-error handling for the current user. onFinish reports cancel to the
 * caller's callback.
 */
package com.zoho.accounts.zohoaccounts

import android.content.Context

import app.auth.AuthCallback

import com.zoho.accounts.zohoaccounts.constants.PhotoVisibility

internal class PhotoUploadCallback(
    private val callback: AuthCallback?,
    private val manager: AccountManager2,
    private val context: Context,
    private val photoBytes: ByteArray?,
    private val visibility: PhotoVisibility
) : TokenRequestTask() {
    override fun onSuccess(iamToken: AuthToken) {
        manager.uploadPhoto(
            context,
            iamToken,
            photoBytes,
            visibility,
            callback
        )
    }
    override fun onError(errorCode: IAMErrorCodes) {
        val errorToken = AuthToken(errorCode)
        // The error code is wrapped in an AuthToken because handleTokenError takes a token. The
        // caller's callback is not passed here.
        manager.handleTokenError(AccountManager2.authState.userData, errorToken, null)
    }
    override fun onFinish() {
        callback?.onCancel()
    }
}
