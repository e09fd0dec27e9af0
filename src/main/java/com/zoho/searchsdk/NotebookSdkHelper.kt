/*
 * Turns the auth adapter's callback-based token fetch into a suspend call. The call returns the
 * token with an authorization-scheme prefix, or throws if the fetch fails.
 */
package com.zoho.searchsdk

import android.content.Context
import com.zoho.searchsdk.auth.TokenFetchCallback
import com.zoho.searchsdk.auth.ZOSAuthAdapter
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

object NotebookSdkHelper {

    suspend fun fetchOauthToken(
        zosAuthAdapter: ZOSAuthAdapter,
        context: Context
    ): String = suspendCoroutine { continuation ->
        zosAuthAdapter.getTokenWithCallback(context, object : TokenFetchCallback {
            override fun onTokenFetched(token: String, expiryTime: Long) {
                // The expiry time is dropped; only the prefixed token is returned.
                continuation.resume("Zoho-oauthtoken " + token)
            }

            override fun onTokenFetchError() {
                // Raised by the suspend call itself, so callers must catch it.
                continuation.resumeWithException(RuntimeException("Token fetch failed"))
            }
        })
    }
}
