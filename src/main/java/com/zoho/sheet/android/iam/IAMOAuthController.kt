/*
 * Forwards identity queries, token requests and logout checks to one IAMOAuthSDKListener held in a
 * companion field, so every instance shares that listener. setIAMSDKListener must be called first.
 * Until then each query returns null or false, each request does nothing, and token callbacks
 * never fire.
 */
package com.zoho.sheet.android.iam

import com.zoho.sheet.android.httpclient.IAMTokenFetchCallback

class IAMOAuthController {

    companion object {
        private var iamListener: IAMOAuthSDKListener? = null

        /**
         * Created on the first getInstance call and reused for every later call.
         */
        private var instance: IAMOAuthController? = null
        @JvmStatic
        fun getInstance(): IAMOAuthController {
            if (instance == null)
                instance = IAMOAuthController()
            return instance!!
        }
    }

    internal fun setIAMSDKListener(listener: IAMOAuthSDKListener) {
        iamListener = listener
    }

    fun getDeviceIDMDMHeader() = iamListener?.getDeviceIDMDMHeader()

    /**
     * Returns false rather than null while no listener is registered.
     */
    fun isUserSignedIn(zuid: String?) = iamListener?.isUserSignedIn(zuid) ?: false

    fun currentUserDisplayName() = iamListener?.currentUserDisplayName()

    fun getCurrentUserZuid() = iamListener?.getCurrentUserZuid()

    /**
     * When zuid is omitted, null is passed on and the listener decides which user to use.
     */
    fun getToken(zuid : String? = null,tokenFetchCallback: IAMTokenFetchCallback) {
        iamListener?.getToken(zuid,tokenFetchCallback)

    }

    fun getWMSToken(zuid: String?, tokenFetchCallback: IAMTokenFetchCallback) {
        iamListener?.getWMSToken(zuid, tokenFetchCallback)
    }

    fun currentUserBaseDomain() = iamListener?.currentUserBaseDomain()

    fun currentUserLocation() = iamListener?.currentUserLocation()

    fun transformURL(zuid :String? , baseUrl : String): String? = iamListener?.transformURL(zuid,baseUrl)

    fun checkAndLogout(zuid: String?, checkAndLogoutCallBack: IAMCheckAndLogoutCallBack) {
        // A null zuid stops here because the listener takes a non-null id; in that case the
        // callback is never invoked.
        if(zuid!=null) {
            iamListener?.checkAndLogout(zuid, checkAndLogoutCallBack)
        }
    }
}
