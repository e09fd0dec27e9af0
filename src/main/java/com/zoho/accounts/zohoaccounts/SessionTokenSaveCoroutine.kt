/*
 * Saves the token as the session of the auth-state user. The auth state's pending token request is
 * passed along as well.
 */
package com.zoho.accounts.zohoaccounts

internal suspend fun sessionTokenSaveCoroutine(
    manager: AccountManager2,
    authToken: AuthToken
) {
    AccountManager2.authState.let { authState ->
        manager.saveSession(
            authState.userData,
            authToken,
            authState.tokenRequest
        )
    }
}
