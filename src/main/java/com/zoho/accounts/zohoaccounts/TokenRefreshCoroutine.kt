/*
 * Fetches a token using a grant token, then applies it on the main thread. The fetch runs on the
 * caller's dispatcher because it is not wrapped in withContext. A null app context throws at the
 * `!!` before any fetch happens.
 */
package com.zoho.accounts.zohoaccounts

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

 suspend fun AccountManager2.tokenRefreshCoroutine(
    user: UserData,
    tokenInfo: AuthToken,
    grantToken: String,
    callbackState: CallbackState,
) {
    val tokenRepository = AccountRepository.getInstance(this@tokenRefreshCoroutine.getAppContext())
    val context = this@tokenRefreshCoroutine.getAppContext()!!
    val authToken = tokenRepository.fetchToken(context, user, tokenInfo, grantToken)
    withContext(Dispatchers.Main) {
        this@tokenRefreshCoroutine.applyRefreshCoroutine(authToken, callbackState)
    }
}
