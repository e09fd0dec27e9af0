/*
 * Asks the shared AccountsHandler to enhance a token's scopes and returns the token it gives back.
 */
package com.zoho.accounts.zohoaccounts

internal fun IAMOAuth2SDKImpl.fetchEnhancedToken(
    userData: UserData?,
    token: IAMToken,
    newScopes: String,
    fcmToken: String,
    shouldSeamlessEnhance: Boolean,
): IAMToken {
    return AccountsHandler.getInstance(mContext).internalEnhanceScope(
        mContext!!, userData!!, token.token, newScopes, fcmToken, shouldSeamlessEnhance
    )
}
