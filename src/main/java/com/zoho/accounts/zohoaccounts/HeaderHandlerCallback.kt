/*
 * Forwards a token request's auth headers or error code to an optional HeaderHandler; a null
 * handler ignores both.
 */
package com.zoho.accounts.zohoaccounts

class HeaderHandlerCallback(private val handler: HeaderHandler?) : TokenRequestTask() {
    override fun onSuccess(iamToken: AuthToken) {
        handler?.onHeaders(iamToken.getAuthHeaders())
    }
    override fun onError(errorCode: IAMErrorCodes) {
        handler?.onError(errorCode)
    }
    override fun onFinish() {}
}
