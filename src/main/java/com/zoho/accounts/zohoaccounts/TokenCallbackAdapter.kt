/*
 * Adapts TokenRequestTask results to a CallbackState. Errors are wrapped in an AuthToken that
 * carries the error code, and onFinish is ignored.
 */
package com.zoho.accounts.zohoaccounts

internal class TokenCallbackAdapter(
    private val callbackState: CallbackState
) : TokenRequestTask() {
    override fun onSuccess(iamToken: AuthToken) {
        callbackState.onTokenFetched(iamToken)
    }

    override fun onError(errorCode: IAMErrorCodes) {
        callbackState.onTokenFetchFailed(AuthToken("", errorCode))
    }

    override fun onFinish() {}
}
