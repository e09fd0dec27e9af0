/*
 * A TokenRequestTask whose handlers all do nothing, for calls that need a callback but ignore the
 * result.
 */
package com.zoho.accounts.zohoaccounts

internal class EmptyAuthCallback : TokenRequestTask() {
    override fun onSuccess(iamToken: AuthToken?) {}
    override fun onError(errorCode: IAMErrorCodes?) {}
    override fun onFinish() {}
}
