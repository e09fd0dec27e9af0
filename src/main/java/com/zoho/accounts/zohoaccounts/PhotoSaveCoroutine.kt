/*
 * Forwards an auth response and an optional callback to savePhoto, on whatever dispatcher the
 * caller uses.
 */
package com.zoho.accounts.zohoaccounts

import app.auth.AuthCallback

import app.auth2.AuthResponse

internal suspend fun photoSaveCoroutine(
    manager: AccountManager2,
    authResponse: AuthResponse,
    callback: AuthCallback?
){
    manager.savePhoto(authResponse, callback)
}
