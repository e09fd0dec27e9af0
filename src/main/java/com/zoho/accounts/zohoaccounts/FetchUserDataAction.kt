/*
 * Completes sign-in for fetched user data. If the user is not signed in, it returns a
 * NETWORK_ERROR token. Otherwise it prepares sign-in, saves the user through the repository as
 * neither current nor IAM/portal sign-in, and applies sign-in on the IO dispatcher.
 */
package com.zoho.accounts.zohoaccounts

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FetchUserDataAction(private val userData: UserData, private val accountManager: AccountManager2) {
    suspend operator fun invoke(): AuthToken {
        if (!userData.isSignedIn) {
            // The flow stops here, returning the error code as the token's status
            return AuthToken(IAMErrorCodes.NETWORK_ERROR)
        }
        prepareSignIn(accountManager, userData)
        val isCurrentUser = false
        val isIAMOrPortalSignIn = false
        val authToken = AccountRepository.getInstance(accountManager.getContext()).saveUser(userData, isCurrentUser, isIAMOrPortalSignIn)
        // Runs only after saveUser returns, so applySignIn gets the saved token.
        withContext(Dispatchers.IO) {
            applySignIn(accountManager, userData, authToken)
        }
        return authToken
    }
}
