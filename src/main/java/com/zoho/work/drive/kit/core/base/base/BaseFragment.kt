/*
 * Gives fragments a connectivity hook: while the fragment is started, a broadcast receiver hears
 * connectivity changes and passes a connected flag to onNetWorkStatus, which subclasses override.
 * Registration in onStart and removal in onStop tie the receiver to the started state. Messages
 * are logged under the concrete subclass's name.
 */
package com.zoho.work.drive.kit.core.base.base

import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment

import com.zoho.work.drive.kit.core.utils.Logger

@StabilityInferred(parameters = 0)
abstract class BaseFragment : Fragment() {

    // Reports connectivity changes to onNetWorkStatus
    private val connReceiver = object : android.content.BroadcastReceiver() {
        override fun onReceive(context: android.content.Context, intent: Intent) {
            val cm = context.getSystemService(android.content.Context.CONNECTIVITY_SERVICE) as android.net.ConnectivityManager
            // On API 29 and above only the active network's internet capability counts; older
            // versions report connected if any network is connected or connecting.
            if (android.os.Build.VERSION.SDK_INT >= 29) {
                val nc = cm.getNetworkCapabilities(cm.activeNetwork)
                // No active network gives null capabilities, which is reported as disconnected.
                onNetWorkStatus(nc?.hasCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false)
            } else {
                val isConnected = cm.allNetworks.any { network ->
                    cm.getNetworkInfo(network)?.isConnectedOrConnecting == true
                }
                onNetWorkStatus(isConnected)
            }
        }
    }

    open fun updateArguments(args: Bundle?) {}

    open fun onNetWorkStatus(connected : Boolean) {}

    open fun onRefresh() {}

    override fun onStart() {
        super.onStart()
        try {
            activity?.registerReceiver(
                connReceiver,
                IntentFilter(android.net.ConnectivityManager.CONNECTIVITY_ACTION)
            )
        }catch (e: IllegalArgumentException){
            print("onStart: $e")
        }
    }

    override fun onStop() {
        super.onStop()
        activity?.unregisterReceiver(connReceiver)
    }

    protected fun print(message: String,level:Int = 1) {
        // The tag is the runtime subclass's simple name, not BaseFragment.
        Logger.print(message, this::class.java.simpleName,level)
    }
}
