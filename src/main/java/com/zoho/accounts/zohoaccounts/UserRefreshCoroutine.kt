/*
 * Refreshes a user in order: a token fetch on IO without callbacks, then a refresh of the stored
 * user on IO. Last, it applies the update and notifies the callback on Main, all with the same
 * fetched result.
 */
package com.zoho.accounts.zohoaccounts

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UserRefreshCoroutine(
    private val userData: UserData?,
    private val accountRepository: AccountRepository,
    private val sessionHolder: SdkSessionHolder,
    private val callback: AuthCallback,
) {

    suspend fun run() {
        val authResult = withContext(Dispatchers.IO) {
            accountRepository.fetchToken(userData, invokeCallBack = false, isAccountDeleted = false)
        }
        // A null user still gets the fetch and the final update; only the refresh step is skipped.
        if (userData != null) {
            withContext(Dispatchers.IO) {
                SdkSessionHolder.refreshUser(sessionHolder, userData, authResult)
            }
        }
        withContext(Dispatchers.Main) {
            SdkSessionHolder.applyUserUpdate(sessionHolder, userData, authResult, callback)
        }
    }

}
