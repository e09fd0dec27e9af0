/*
 * Estimates network speed from one elapsed time, reads the current connection state and transport
 * type from ConnectivityManager, and writes all three into the app log file. The last speed
 * estimate is kept as text in networkSpeed. The logged speed therefore reflects the most recent
 * computeNetworkSpeed call, or the initial value if none has run.
 */
package com.zoho.sheet.android.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.zoho.sheet.android.analytics.ZSAppLog
import com.zoho.sheet.android.iam.IAMOAuthController
import io.ktor.util.encodeBase64
import kotlin.math.floor

object AppticsUtilReader {
    /**
     * Keeps the last computed speed label; a call with a null context leaves it unchanged.
     */
    var networkSpeed = "0MBPS"

    fun computeNetworkSpeed(context: Context?, startTime: Long) {
        if (context != null) {
            // Converts elapsed milliseconds to seconds; for example, a startTime 500 ms in the
            // past gives 0.5.
            val timeTaken =
                floor((System.currentTimeMillis() - startTime).toDouble()) / 1000
            //speed assuming 1KB was transferred; shown in MBPS once it reaches 1024 KBPS
            //rounding the speed
            val speed = Math.round(1024 / timeTaken).toInt()
            // Worked values: 0.5 s gives 2048, shown as "2MBPS"; 2 s gives 512, shown as
            // "512KBPS"; 1536 becomes "1MBPS" because the integer division truncates.
            val speedKB = if (speed < 1024) {
                speed.toString() + "KBPS"
            } else {
                val speedMB = (speed / 1024).toString() + "MBPS"
                speedMB
            }
            networkSpeed = speedKB
        }
    }

    fun getNetworkType(context: Context): Pair<Boolean, String> {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // When there is no active network, the capabilities are null, so isConnected is false and
        // the type is "Unknown".
        val network = connectivityManager.activeNetwork
        val networkCapabilities = connectivityManager.getNetworkCapabilities(network)

        val isConnected = networkCapabilities?.hasCapability(
            NetworkCapabilities.NET_CAPABILITY_INTERNET
        ) == true

        // Branches are tested in order and the first match wins, so a network flagged as both
        // Wi-Fi and VPN reports "Wi-Fi".
        val type = when {
            networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true -> "Wi-Fi"
            networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true -> "Mobile Data"
            networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true -> "Ethernet"
            networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) == true -> "Bluetooth"
            networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true -> "VPN"
            else -> "Unknown"
        }

        return Pair(isConnected, type)
    }

    fun writeNetworkInfoIntoLogFile(context: Context){
        val networkInfo = getNetworkType(context)
        // The message spans three lines, and the current user's zuid is passed as a Base64-encoded
        // string.
        ZSAppLog.writeIntoFile("Network Connection Status : ${if(networkInfo.first) "Connected" else "Not Connected"} \nType : ${networkInfo.second} \nSpeed : $networkSpeed", zuid = IAMOAuthController.getInstance().getCurrentUserZuid().toString().encodeBase64())
    }


}
