/*
 * Suspending extension that passes the token and callback state to launchSyncCoroutine unchanged.
 */
package com.zoho.accounts.zohoaccounts

suspend fun AccountManager2.applyRefreshCoroutine(authToken: AuthToken, callbackState: CallbackState) {
    this@applyRefreshCoroutine.launchSyncCoroutine(authToken,callbackState)

}
