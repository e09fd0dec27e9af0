/*
 * IAMOAuthController forwards each of its calls to this listener. Token results come back through
 * the IAMTokenFetchCallback argument rather than as return values.
 */
package com.zoho.sheet.android.iam

import com.zoho.sheet.android.httpclient.IAMTokenFetchCallback

interface IAMOAuthSDKListener {

    /**
     * The controller returns null in place of this map when no listener is set.
     */
    fun getDeviceIDMDMHeader(): Map<String, String>

    fun isUserSignedIn(zuid : String?): Boolean

    fun currentUserDisplayName(): String?

    fun getCurrentUserZuid(): String?

    fun getToken(zuid : String?, tokenFetchCallback: IAMTokenFetchCallback)

    fun getWMSToken(zuid: String?,tokenFetchCallback: IAMTokenFetchCallback)

    fun currentUserBaseDomain(): String?

    fun currentUserLocation(): String?

    fun transformURL(zuid : String? ,baseUrl : String) : String?

    fun checkAndLogout(zuid: String, checkAndLogoutCallBack: IAMCheckAndLogoutCallBack)
}
