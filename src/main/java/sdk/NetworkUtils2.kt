package sdk

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import deskconfig.DomainConfig

/** Connectivity checks and query-value formatting for the help-desk network layer. */
object NetworkUtils2 {

    @JvmStatic
    fun isNetworkAvailable(): Boolean {
        val context = DomainConfig.getInstance().context ?: return true
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return true
        val network = manager.activeNetwork ?: return false
        val capabilities = manager.getNetworkCapabilities(network) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    @JvmStatic
    fun getNetworkErrorMessage(): String = "No network connection"

    /** A list goes to the server as one comma-separated query value. */
    @JvmStatic
    fun toQueryValue(values: Collection<*>): String = values.joinToString(",")
}
