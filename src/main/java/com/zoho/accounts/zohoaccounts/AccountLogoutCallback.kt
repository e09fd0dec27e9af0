/*
 * Routes the result of a check-and-logout flow to the token request pending in the shared auth
 * state; nothing happens if none is pending.
 */
package com.zoho.accounts.zohoaccounts

import com.zoho.accounts.zohoaccounts.utils.CheckAndLogoutCallBack

internal class AccountLogoutCallback : CheckAndLogoutCallBack {
    override fun onCheckComplete(error: AuthToken) {
        AccountManager2.authState
            .tokenRequest
            ?.onError(error.status)
    }

    /**
     * Logout is reported as a success whose token carries the close_account code, not as an error.
     */
    override fun logoutUser() {
        AccountManager2.authState
            .tokenRequest
            ?.onSuccess(AuthToken(IAMErrorCodes.close_account))
    }
}
