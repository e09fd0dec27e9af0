/*
 * Loads user data for the auth-state user through the repository with forceRevoke set. A null user
 * throws NullPointerException.
 */
package com.zoho.accounts.zohoaccounts

internal suspend fun userDataLoadCoroutine(manager: AccountManager2) =
    AccountRepository.getInstance(manager.context).loadUserData(
        AccountManager2.authState.userData!!,
        forceRevoke = true,
        false
    )
