/*
 * Handles a sign-in token request's outcome: success and error both pass a token and the optional
 * callback to deliverResult, success also recording a timestamp.
 */
package com.zoho.accounts.zohoaccounts

import com.zoho.accounts.zohoaccounts.utils.CheckAndLogoutCallBack

class SignInResultCallback(
    private val token: AuthToken,
    private val accountManager: AccountManager2,
    private val userData: UserData,
    private val cacheKey: String,

    private val callback: CheckAndLogoutCallBack?
) : TokenRequestTask() {
    override fun onSuccess(result: AuthToken) {
        // The timestamp depends on the delivered result's status.
        if (result.status == IAMErrorCodes.OK) {
            LocalStore.getInstance(accountManager.getContext())
                .saveTimestamp(userData.zuid, cacheKey, System.currentTimeMillis())
        }
        deliverResult(accountManager, result, callback)
    }

    override fun onError(codes: IAMErrorCodes?) {
        // Every error except invalid_mobile_code is logged; a null code still logs, with null name
        // and trace in the message.
        if (codes != IAMErrorCodes.invalid_mobile_code) ErrorReporter.logError(Throwable("zuid:" + codes?.name + ':' + codes?.trace))
        deliverResult(accountManager, AuthToken(codes), callback)
    }
    override fun onFinish() {}
}
