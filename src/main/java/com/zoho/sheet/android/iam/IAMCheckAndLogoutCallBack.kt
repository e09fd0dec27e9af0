/*
 * Receives the checkAndLogout outcome: keep the user with a token, or log them out.
 */
package com.zoho.sheet.android.iam

interface IAMCheckAndLogoutCallBack {
    fun retainUser(iamToken: String?, expiresIn : Long)
    fun logoutUser()
}
