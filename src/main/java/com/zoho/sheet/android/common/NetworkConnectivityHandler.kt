/*
 * Reports, as a cold Flow of booleans, whether the device has a network that offers internet
 * access, and exposes that to Compose as State. For each collector, the flow registers a
 * ConnectivityManager callback, tracks which networks are available, and emits the current state
 * right after registering. It unregisters the callback when collection ends, and the Compose
 * helper seeds its State synchronously from the active network.
 */
package com.zoho.sheet.android.common

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

@ExperimentalCoroutinesApi
fun Context.observeConnectivityAsFlow(): Flow<Boolean> = callbackFlow {
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    // Networks reported by onAvailable and not yet lost. For example, with Wi-Fi and mobile both
    // up, losing Wi-Fi leaves mobile in the set and emits true; losing mobile next emits false.
    val networks = mutableSetOf<Network>()

    val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            networks.add(network)
            trySend(true)
        }

        override fun onLost(network: Network) {
            networks.remove(network)
            trySend(networks.isNotEmpty())
        }
    }

    connectivityManager.registerNetworkCallback(
        NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build(),
        callback
    )

    // Sent after registering so a collector gets a value even if no callback fires; it checks only
    // the active network.
    trySend(getCurrentConnectivityState(connectivityManager))

    awaitClose {
        connectivityManager.unregisterNetworkCallback(callback)
    }
}

private fun Context.isNetworkConnected(): Boolean {
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    return getCurrentConnectivityState(connectivityManager)
}

private fun getCurrentConnectivityState(
    connectivityManager: ConnectivityManager
): Boolean {
    val activeNetwork = connectivityManager.activeNetwork
    val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
    return networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
}

@Composable
fun Context.rememberNetworkConnectivityState(): State<Boolean> =
    observeConnectivityAsFlow().collectAsState(initial = isNetworkConnected())
