/*
 * Reports the error to authState's callback, except for GSignIn and GSignUp actions, which reset
 * the callback instead.
 */
package com.zoho.accounts.zohoaccounts

class ReportErrorLambda(
    private val action: String,
    private val errorCode: IAMErrorCodes
) {

    suspend operator fun invoke() {
        if (action.equals("GSignIn") || action.equals("GSignUp")) {
            authState.resetCallback()
        } else {
            authState.callback?.onError(errorCode)
        }
    }
}
