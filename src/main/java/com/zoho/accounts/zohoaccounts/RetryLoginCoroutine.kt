/*
 * Holds every argument needed to process one auth response and passes them to the session holder
 * by name when invoked. isRetry maps to retry and the listener to callback.
 */
package com.zoho.accounts.zohoaccounts

import app.auth2.AuthResponse

internal class RetryLoginCoroutine(
    private val sessionHolder: SdkSessionHolder,
    private val response: AuthResponse,
    private val isRetry: Boolean,
    private val clientId: String,
    private val listener: UserData.UserFetchListener,
    private val zuid: String,
    private val isSilent: Boolean
) {
    suspend operator fun invoke() {
        sessionHolder.processAuthResponse(
            response = response,
            retry = isRetry,
            clientId = clientId,
            callback = listener,
            zuid = zuid,
            isSilent = isSilent
        )
    }
}
