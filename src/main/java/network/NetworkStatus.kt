package network

import android.content.Context
import android.net.ConnectivityManager
import app.core.AppContext

/** Whether the device has a connected network, read through the application context that AppContext holds. */
fun isNetworkAvailable(): Boolean {
    val manager = AppContext.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        ?: return false
    @Suppress("DEPRECATION")
    val info = manager.activeNetworkInfo
    @Suppress("DEPRECATION")
    return info != null && info.isConnected
}
