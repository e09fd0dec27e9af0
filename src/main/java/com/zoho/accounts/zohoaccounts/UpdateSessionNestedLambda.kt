/*
 * Reads user data and callback from authState when invoked and passes them with the token to
 * updateSession.
 */
package com.zoho.accounts.zohoaccounts

class UpdateSessionNestedLambda(
    private val accountManager: AccountManager2,
    private val token: AuthToken
) {

    suspend operator fun invoke() {
        val userData = authState.userData
        val callback = authState.callback
        updateSession(accountManager, userData, token, callback)
    }
}
