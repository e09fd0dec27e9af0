/*
 * Answers whether the device has a connected active network, and reads or writes a logging flag
 * stored through NetworkPreferences under the key "is_logging". Any exception during the
 * connectivity check is recorded as an Apptics non-fatal and reported as offline.
 */
package app.networking;

import android.content.Context;
import android.net.ConnectivityManager;

import com.zoho.apptics.crash.AppticsNonFatals;

public abstract class NetworkStatus {

    public static boolean isNetworkConnected(Context context) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // getSystemService can return null, which is treated as no network.
            if (connectivityManager != null) {
                android.net.NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                // Returns true only when an active network exists and is in the connected
                // state.
                return networkInfo != null && networkInfo.isConnected();
            }
            return false;
        } catch (Exception e) {
            AppticsNonFatals.INSTANCE.recordException(e);
            return false;
        }
    }

    public static boolean isLoggingEnabled(Context context) {
        // Gives false when the flag was never written, and also when the preference lookup fails
        // with a NullPointerException.
        return NetworkPreferences.getBooleanPreference(context, "is_logging", false);
    }

    public static void setLoggingEnabled(Context context, boolean status) {
        NetworkPreferences.setBooleanPreference(context, "is_logging", status);
    }
}
