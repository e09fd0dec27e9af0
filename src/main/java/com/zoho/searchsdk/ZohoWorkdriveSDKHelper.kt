/*
 * Connects a file-sharing kit to the search SDK's auth adapter. The kit is first initialised with
 * the application, its name and its package, and is then given an OauthHelper whose members each
 * delegate to the adapter. The kit calls these members later, so the adapter and the application
 * are captured and used again on every call.
 */
package com.zoho.searchsdk

import android.app.Application
import com.zoho.searchsdk.auth.TokenFetchCallback
import com.zoho.searchsdk.auth.ZOSAuthAdapter
import com.zoho.work.drive.kit.WorkDrive
import com.zoho.work.drive.kit.common.AuthCredentials
import com.zoho.work.drive.kit.common.OauthHelper
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class ZohoWorkdriveSDKHelper {

    /**
     * Starts the file-sharing kit for the app: its user, tokens and data-centre URLs come from the
     * search SDK's auth adapter (the signed-in user is read when the kit asks, not here).
     */
    public fun initWorkdrievSDK(zosAuthadapter: ZOSAuthAdapter) {
        // Takes the application context of the SDK's stored context; the cast throws if that
        // context is not an Application.
        val context = ZohoOneSearchSDK.getApplicationContext().applicationContext as Application
        WorkDrive.init(context, ZohoOneSearchSDK.getApplicationName(), context.packageName, false)
        WorkDrive.configure(object : OauthHelper {
            override val zUid: String
                get() = zosAuthadapter.getCurrentUser(context)?.zuid.orEmpty()

            override fun transformUrl(baseUrl: String): String = zosAuthadapter.getTransformedURl(context, baseUrl)

            override suspend fun getOAuthToken(zUid: String, resourceId: String?): AuthCredentials? =
                suspendCoroutine { continuation ->
                    zosAuthadapter.getTokenWithCallback(context, object : TokenFetchCallback {
                        override fun onTokenFetched(string: String?, expiryInMills: Long?) =
                            continuation.resume(string?.let { AuthCredentials(zUid, "Zoho-oauthtoken $it") })

                        // A failed fetch also gives null credentials rather than an exception,
                        // unlike NotebookSdkHelper.
                        override fun onTokenFetchError() = continuation.resume(null)
                    })
                }

            override fun validateSession() = zosAuthadapter.checkAndLogOut(context)
        })
    }
}
