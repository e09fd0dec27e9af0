/*
 * Reports whether the active network claims internet capability, using the application context
 * stored by invoke.
 */
package com.zoho.work.drive.kit.core.utils

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

object NetworkUtil {

    private var applicationContext: Context? = null

    operator fun invoke(application: Application) {
        applicationContext = application.applicationContext
    }

    /**
     * The lazy value is cached on first use. If isOnline runs before invoke, null is cached for
     * good and isOnline then always returns false.
     */
    private val connectivityManager: ConnectivityManager? by lazy {
        applicationContext?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
    }

    @SuppressLint("MissingPermission")
    fun isOnline(): Boolean {
        return connectivityManager?.activeNetwork
            ?.let { connectivityManager?.getNetworkCapabilities(it) }
            ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
    }
}
