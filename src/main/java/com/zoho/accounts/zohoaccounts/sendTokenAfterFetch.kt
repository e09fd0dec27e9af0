/*
 * Hands a fetched token for the user on to sendTokenToApp unchanged.
 */
package com.zoho.accounts.zohoaccounts

internal fun IAMOAuth2SDKImpl.sendTokenAfterFetch(
    user: UserData,
    iamToken: IAMToken,
    callback: IAMTokenCallback,
) {
    sendTokenToApp(user, iamToken, callback)
}
