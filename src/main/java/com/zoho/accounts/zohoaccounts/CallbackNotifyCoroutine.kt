/*
 * Hands the token to the waiting request's onSuccess; a null request makes this a no-op.
 */
package com.zoho.accounts.zohoaccounts

internal suspend fun callbackNotifyCoroutine(
    tokenRequest: TokenRequestTask?,
    authToken: AuthToken
){
    tokenRequest?.onSuccess(authToken)
}
