/*
 * Keeps one shared SDK object that holds the host app's authentication callback, context, error
 * callback, base URL and user agent. Auth calls are passed on to the callback given to init, so
 * init must run first. Before init, the token getter prints a warning and returns an empty string,
 * and the header getter returns an empty map. The base URL and error callback getters only print a
 * warning when unset, and still return the value.
 */
package com.zoho.desk.core

import android.content.Context
import android.os.Build

class ZDeskSdk private constructor() : ZDAuthenticationInterface {

    companion object {
        const val INIT_MSG = "DeskSdk Need to be initialised"
        const val ERROR_MSG = "ZDErrorOnLoginInterface Need to be initialised"
        const val BASE_URL_MSG = "baseUrl Need to be initialised For example: https://desk.zoho.com"

        var INSTANCE: ZDeskSdk? = null
        /**
         * Created on the first call, and the same object is returned after that.
         */
        fun getInstance(): ZDeskSdk {
            if (INSTANCE == null) {
                INSTANCE = ZDeskSdk()
            }
            return INSTANCE as ZDeskSdk
        }
    }

    private var mCallback: ZDAuthenticationInterface? = null
    private var mErrorCallback: ZDErrorOnLoginInterface? = null
    private var userAgent: String = "/ZohoDeskMobileSDK/1.0; " + android.os.Build.BRAND + "; " + Build.MODEL + "; " + Build.DISPLAY + "; " + Build.MANUFACTURER + "; "
    var baseUrl: String = ""
        get() {
            if (field.isEmpty()) {
                println(BASE_URL_MSG)
            }
            return field
        }
    var zdEnableLogs: Boolean = false

    val errorCallback: ZDErrorOnLoginInterface?
        get() {
            if (mErrorCallback == null) {
                println(ERROR_MSG)
            }
            return mErrorCallback
        }
    var context: Context? = null
        private set


    override fun getAuthToken(): String {
        if (mCallback == null) {
            println(INIT_MSG)
        }
        return mCallback?.getAuthToken() ?: ""
    }



    /**
     * Before init there is no callback, so the passed callback is never invoked.
     */
    override fun getAuthToken(callback: ZDSdkInterface) {
        if (mCallback == null) {
            println(INIT_MSG)
        }
        mCallback?.getAuthToken(callback)
    }

    override fun getDeviceIDMDMHeader(): HashMap<*, *> = mCallback?.getDeviceIDMDMHeader() ?: HashMap<String, String>()

    fun init(callback: ZDAuthenticationInterface, context: Context) {
        mCallback = callback
        this.context = context
    }

    fun setErrorCallBack(errorCallback: ZDErrorOnLoginInterface) {
        this.mErrorCallback = errorCallback
    }

    // Prepends the given agent to the SDK's default user agent
    fun setUserAgent(userAgent: String) {
        // Each call prepends again, so App/2 then App/3 gives "App/3 App/2 /ZohoDeskMobileSDK/1.0;
        // ...".
        this.userAgent = "$userAgent ${this.userAgent}"
    }


    fun getUserAgent() = userAgent
}
