/*
 * Passes the enhanced token and scopes on to notifyEnhanceTokenToApp unchanged.
 */
package com.zoho.accounts.zohoaccounts

internal fun IAMOAuth2SDKImpl.sendEnhancedToken(scopes: String, newToken: IAMToken, callback: EnhanceTokenCallback){
    notifyEnhanceTokenToApp(scopes, newToken, callback)
}
