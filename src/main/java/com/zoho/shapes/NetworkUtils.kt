package com.zoho.shapes

import android.content.Context
import android.net.ConnectivityManager

/**
 * This class used to get network status.
 * 1. init
 * 2. isConnected ? true : false. // ANY Network
 * [Note: This will not check internet connection availability]
 * 3. isWifiConnected ? true : false.
 */
object NetworkUtils {

    /**
     * Stays unset until initConnectivityManager runs, which must happen before isWifiConnected is
     * called.
     */
    private lateinit var connectivityManager: ConnectivityManager

    fun initConnectivityManager(context: Context) {
        connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    /**
     * @return: whether the active network is connected or connecting
     */
    fun isConnected(): Boolean {
        // Without this check, calling before init would throw
        // UninitializedPropertyAccessException; here it returns false instead.
        if (::connectivityManager.isInitialized) {
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting
        }
        return false
    }

    /**
     * @return: whether the active network is Wi-Fi
     */
    fun isWifiConnected(): Boolean {
        val networkInfo = connectivityManager.activeNetworkInfo
        return networkInfo != null && networkInfo.type == ConnectivityManager.TYPE_WIFI
    }
}
