/*
 * Fetches a user's token on the IO dispatcher, then delivers it to the callback on the main
 * dispatcher.
 */
package com.zoho.accounts.zohoaccounts

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

internal suspend fun IAMOAuth2SDKImpl.getToken(
    accountsHandler: AccountsHandler,
    user: UserData,
    callback: IAMTokenCallback,
) {
    // coroutineScope suspends until the async fetch finishes, and any failure in it propagates
    // from here.
    val iamToken = coroutineScope {
        val fetchToken = async(Dispatchers.IO) {
            fetchIamToken(accountsHandler, user)
        }
        fetchToken.await()
    }
    withContext(Dispatchers.Main) {
        sendTokenAfterFetch(user, iamToken, callback)
    }
}
