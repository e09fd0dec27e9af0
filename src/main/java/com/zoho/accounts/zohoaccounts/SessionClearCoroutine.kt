/*
 * Resets the shared AccountManager2 auth state by calling its clear method.
 */
package com.zoho.accounts.zohoaccounts

internal suspend fun sessionClearCoroutine(authToken: AuthToken) {
    AccountManager2.authState.clear()
}
