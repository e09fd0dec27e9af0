/*
 * Broadcast receiver that, on each broadcast, checks whether the active network has internet
 * capability and calls either the connected or the disconnected method of the held callback. It
 * also offers helpers that read the active network type and map it to a status text.
 */
package com.zoho.sheet.android.common

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

import com.zoho.sheet.android.utils.ZSLogger

class NetworkStateReceiver(
        var callback: NetworkStateReceiverCallback
    ) : BroadcastReceiver() {
    interface NetworkStateReceiverCallback {
        fun onNetworkConnected()
        fun onNetworkDisconnected()
    }

    /**
     * The choice comes from isConnected rather than from the intent's extras, so it reflects the
     * connectivity state at the moment of delivery.
     */
    override fun onReceive(context: Context, intent: Intent) {
        getConnectivityStatusString(context)
        ZSLogger.LOGD(NetworkStateReceiver::class.java.simpleName,"onReceive ")
        if (isConnected(context)) {
            callback.onNetworkConnected()
        } else {
            callback.onNetworkDisconnected()
        }
    }

    // Returns the active network type, or -1 when not connected
    fun getConnectivityStatus(context: Context): Int {
        val cm = context
                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = cm.activeNetworkInfo
        return if (null != activeNetwork) {
            if (activeNetwork.isConnectedOrConnecting)
                activeNetwork.type
            else -1

        } else
            -1

    }

    /**
     * Only Wi-Fi, mobile and -1 get a text; any other network type, such as Ethernet, leaves the
     * result null.
     */
    fun getConnectivityStatusString(context: Context): String? {
        val conn = getConnectivityStatus(context)
        var status: String? = null
        when (conn) {
            ConnectivityManager.TYPE_WIFI -> status = "Wifi enabled"
            ConnectivityManager.TYPE_MOBILE -> status = "Mobile data enabled"
            -1 -> status = "Not connected to Internet"
        }
        return status
    }

    /**
     * True only when the manager exists, there is an active network and its capabilities include
     * internet; any missing piece yields false.
     */
    fun isConnected(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        if (connectivityManager != null) {
            val activeNetwork = connectivityManager.activeNetwork
            val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
            return networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
        }
        return false
    }

    companion object {

        /**
         * Intent action string a receiver registration can filter on for connectivity changes.
         */
        const val ACTION = "android.net.conn.CONNECTIVITY_CHANGE"
    }
}
