/*
 * Saves authState's user as current, non-IAM/portal sign-in and returns the repository's token;
 * throws if no user is held.
 */
package com.zoho.accounts.zohoaccounts

class RefreshCurrentUserLambda(
    private val accountManager: AccountManager2
) {

    suspend operator fun invoke(): AuthToken {
        val userData = authState.userData
        return AccountRepository.getInstance(
            accountManager.getContext()
        ).saveUser(userData!!, true, false)
    }
}
