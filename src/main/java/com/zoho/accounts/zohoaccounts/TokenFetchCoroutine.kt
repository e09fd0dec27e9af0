/*
 * Refreshes the current user's token on the IO dispatcher, then updates the session with that
 * token on the main dispatcher, in that order.
 */
package com.zoho.accounts.zohoaccounts

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun tokenFetchCoroutine(manager: AccountManager2) {
    val fetchedToken = withContext(Dispatchers.IO) {
        refreshCurrentUser(manager)
    }
    withContext(Dispatchers.Main) {
        updateSession(manager, fetchedToken)
    }
}
