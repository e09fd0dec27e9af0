/*
 * Reads and writes boolean flags in one private shared-preferences file for networking settings,
 * so a value saved by the setter is what the getter reads back. A NullPointerException in either
 * method, such as one from a null context, is swallowed.
 */
package app.networking;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class NetworkPreferences {

    public static boolean getBooleanPreference(Context context, String preference_name, Boolean default_value) {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences("zohoone.networking.properties", Context.MODE_PRIVATE);
            // default_value is unboxed for getBoolean, so a null Boolean also throws
            // NullPointerException and ends in the catch, which returns false.
            return sharedPreferences.getBoolean(preference_name, default_value);
        } catch (NullPointerException n) {
            return false;
        }
    }

    public static void setBooleanPreference(Context context, String preference_name, boolean value) {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences("zohoone.networking.properties", Context.MODE_PRIVATE);
            // apply saves in the background, so the method returns before the write reaches disk.
            sharedPreferences.edit().putBoolean(preference_name, value).apply();
        } catch (NullPointerException n) {
        }
    }

}
