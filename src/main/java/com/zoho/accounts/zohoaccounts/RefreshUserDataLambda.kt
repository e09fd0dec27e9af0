/*
 * Saves authState's user data through the repository as current, non-IAM/portal sign-in and
 * returns the resulting token.
 */
package com.zoho.accounts.zohoaccounts

class RefreshUserDataLambda(
    private val accountManager: AccountManager2
) {

    suspend operator fun invoke(): AuthToken {
        val userData = authState.userData
        return AccountRepository.getInstance(
            accountManager.getContext()
        ).saveUser(userData, true, false)
    }
}
