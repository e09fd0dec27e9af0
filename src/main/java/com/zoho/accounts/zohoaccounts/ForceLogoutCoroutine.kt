/*
 * Forces a logout by passing the session, user, result and callback to the shared logout. The
 * logout is tagged with the name of the given ForceTokenReason constant.
 */
package com.zoho.accounts.zohoaccounts

import com.zoho.accounts.zohoaccounts.constants.ForceTokenReason
import com.zoho.accounts.zohoaccounts.utils.CheckAndLogoutCallBack

class ForceLogoutCoroutine(
    private val sessionHolder: SdkSessionHolder,
    private val userData: UserData,
    private val authResult: AuthResult,
    private val callback: CheckAndLogoutCallBack,
    private val reason: ForceTokenReason,
) {

    suspend fun run() {
        SdkSessionHolder.logout(sessionHolder, userData, authResult, callback, reason.name)
    }

}
