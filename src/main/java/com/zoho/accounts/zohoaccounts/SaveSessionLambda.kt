/*
 * Saves the token's session using authState's listener; throws if no listener is set.
 */
package com.zoho.accounts.zohoaccounts

class SaveSessionLambda(
    private val accountManager: AccountManager2,
    private val token: AuthToken
) {

    suspend operator fun invoke() {
        val listener = authState.listener
        saveSession(accountManager, token, listener!!)
    }
}
