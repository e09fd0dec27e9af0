/*
 * Base activity that tracks connectivity and publishes it in isOnline and
 * ReaderNetworkUtil.isOnline. On Android Q and later it registers a default-network callback with
 * ConnectivityManager. Below Q it registers a NetworkStateReceiver for the connectivity-change
 * broadcast, with this activity as its callback. Either path ends in onNetworkConnected or
 * onNetworkDisconnected, which subclasses override while calling super. onDestroy removes
 * whichever registration onCreate made, and setSystemTheme adjusts the status and navigation bars.
 */
package com.zoho.sheet.android.common

import android.app.Activity
import android.content.IntentFilter
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.Network
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.zoho.sheet.android.utils.ReaderNetworkUtil
import com.zoho.sheet.android.utils.ZSLogger
import com.zoho.sheet.android.zscomponents.base.UiChannel

open class LibBaseActivity : AppCompatActivity(), NetworkStateReceiver.NetworkStateReceiverCallback {


    /**
     * Mirrors the last reported connectivity state and stays false until a callback reports a
     * network.
     */
    var isOnline = false

    var networkStateReceiver: NetworkStateReceiver? = null
    var networkFilter: IntentFilter? = null

    /**
     * Used only on Q and later. These methods can run off the main thread, so the subclass hooks
     * are posted with runOnUiThread.
     */
    private var networkCallback: ConnectivityManager.NetworkCallback =
        object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                ZSLogger.LOGD(LibBaseActivity::class.java.simpleName,"NetworkCallback onAvailable called" )
                isOnline = true
                ReaderNetworkUtil.isOnline = true
                runOnUiThread { onNetworkConnected() }
            }

            override fun onLost(network: Network) {
                ZSLogger.LOGD(LibBaseActivity::class.java.simpleName,"NetworkCallback onLost " )
                isOnline = false
                ReaderNetworkUtil.isOnline = false
                runOnUiThread { onNetworkDisconnected() }
            }

            override fun onUnavailable() {
                ZSLogger.LOGD(LibBaseActivity::class.java.simpleName,"NetworkCallback onUnavailable " )

                isOnline = false
                ReaderNetworkUtil.isOnline = false
                runOnUiThread { onNetworkDisconnected() }
            }

        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UiChannel.register(this, taskId)

        // The receiver and filter are created only below Q, so they stay null on newer versions.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            networkStateReceiver = NetworkStateReceiver(this)
            networkFilter = IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            (getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager).registerDefaultNetworkCallback(
                networkCallback
            )
        } else {
            registerReceiver(networkStateReceiver, networkFilter)
        }


    }

    override fun onDestroy() {
        super.onDestroy()
        UiChannel.unregister(this, taskId)

        // Uses the same version check as onCreate, so each path removes only what it added.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            (getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager).unregisterNetworkCallback(
                networkCallback
            )
        } else {
            unregisterReceiver(networkStateReceiver)
            networkStateReceiver = null
            networkFilter = null
        }
    }

    @CallSuper
    override fun onNetworkConnected() {
        isOnline = true
        ReaderNetworkUtil.isOnline = true
        ZSLogger.LOGD(LibBaseActivity::class.java.simpleName, "onNetworkConnected called" )
    }

    @CallSuper
    override fun onNetworkDisconnected() {
        isOnline = false
        ReaderNetworkUtil.isOnline = false
        ZSLogger.LOGD(LibBaseActivity::class.java.simpleName, "onNetworkDisconnected called " )

    }

    fun setSystemTheme(
        activity: Activity,
        lightNavigation: Boolean,
        lightStatus: Boolean
    ) {
        // Starts at 0, and the final assignment replaces the whole visibility value, so flags set
        // elsewhere are cleared.
        var flag = 0
        if (lightNavigation && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            flag = View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        }

        // Light status icons are requested only when the default night mode is explicitly
        // MODE_NIGHT_NO, not when it follows the system.
        if (lightStatus && AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_NO) {
            flag = flag or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) {
            activity.window.statusBarColor = Color.BLACK
        }
        // Example: with lightNavigation true on API 26, the light navigation flag is set and the
        // bar turns white. Below O, only the white color applies.
        if (lightNavigation) {
            activity.window.navigationBarColor = Color.WHITE
        }
        activity.window.decorView.systemUiVisibility = flag
    }

}
