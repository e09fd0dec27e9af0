/*
 * Abstracts the host app's authentication for the SDK. Sign-in state, user domain and location,
 * extra headers and URL rewriting are returned directly, while tokens arrive asynchronously
 * through TokenFetchCallback.
 */
package com.zoho.searchsdk.auth

import android.content.Context

interface ZOSAuthAdapter {

    fun isUserSignedIn(appContext: Context?): Boolean

    fun getUserBaseDomain(appContext: Context?): String?

    fun getUserLocation(appContext: Context?): String?

    fun getCurrentUser(appContext: Context?): CurrentUserData?

    fun getTokenWithCallback(appContext: Context?, tokenFetchCallback: TokenFetchCallback?)

    fun getAdditionalRequestHeaders(): Map<String, String>?

    fun getTransformedURl(appContext: Context?, url: String?): String

    fun checkAndLogOut(context: Context?)
}
