package androidx.work.impl.utils

import android.net.ConnectivityManager

/**
 * Registers [networkCallback] to track the system's default network.
 */
fun ConnectivityManager.a(networkCallback: ConnectivityManager.NetworkCallback) {
    // Needs API level 24 or later.
    registerDefaultNetworkCallback(networkCallback)
}
