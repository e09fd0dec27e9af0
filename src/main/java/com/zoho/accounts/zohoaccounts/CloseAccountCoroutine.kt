/*
 * Closes an account: if the result is OK, it saves the current time under "close_account" for the
 * user's zuid in the cache store. It then runs the shared logout with the same tag, whatever the
 * status.
 */
package com.zoho.accounts.zohoaccounts

import com.zoho.accounts.zohoaccounts.utils.CheckAndLogoutCallBack

class CloseAccountCoroutine(
    private val authResult: AuthResult,
    private val sessionHolder: SdkSessionHolder,
    private val userData: UserData,
    private val callback: CheckAndLogoutCallBack,
) {

    suspend fun run() {
        if (authResult.status == IAMErrorCodes.OK) {
            CacheStore.getInstance(sessionHolder.context)
                .saveTimestamp(userData.zuid, "close_account", System.currentTimeMillis())
        }
        SdkSessionHolder.logout(
            sessionHolder,
            userData,
            authResult,
            callback,
            "close_account",
        )
    }

}
