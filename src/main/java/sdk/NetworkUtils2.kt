package sdk

import android.content.Context
import android.net.ConnectivityManager
import deskconfig.DomainConfig

/** Connectivity checks and query-value formatting for the help-desk network layer. */
object NetworkUtils2 {

    @JvmStatic
    fun isNetworkAvailable(): Boolean {
        val context = DomainConfig.getInstance().context ?: return true
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return true
        @Suppress("DEPRECATION")
        val info = manager.activeNetworkInfo
        @Suppress("DEPRECATION")
        return info != null && info.isConnected
    }

    @JvmStatic
    fun getNetworkErrorMessage(): String = "No network connection"

    /** A list goes to the server as one comma-separated query value. */
    @JvmStatic
    fun toQueryValue(values: Collection<*>): String = values.joinToString(",")
}
