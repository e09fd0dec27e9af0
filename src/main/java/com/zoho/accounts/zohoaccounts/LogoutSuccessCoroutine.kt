/*
 * Reports a finished logout check by calling the callback with a new OK result.
 */
package com.zoho.accounts.zohoaccounts

import com.zoho.accounts.zohoaccounts.utils.CheckAndLogoutCallBack

class LogoutSuccessCoroutine(
    private val callback: CheckAndLogoutCallBack,
) {

    suspend fun run() {
        callback.onCheckComplete(AuthResult(IAMErrorCodes.OK))
    }

}
