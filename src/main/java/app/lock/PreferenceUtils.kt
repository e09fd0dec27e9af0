/*
 * Reads and writes the app-lock settings in one private SharedPreferences file. A single extension
 * function stores any supported value type by choosing the matching typed editor call.
 */
package app.lock

import android.content.Context
import android.content.SharedPreferences

internal object PreferenceUtils {
    fun getPreferences(context: Context): SharedPreferences {
        return context.getSharedPreferences("com.zoho.accounts.applock.prefs", Context.MODE_PRIVATE)
    }

    fun SharedPreferences.putPreference(key: String, value: Any?) {
        // The branches test the runtime type. A null value matches is String? and goes to
        // putString, which Android treats as removing the key. Types such as Double or Set reach
        // the throw.
        when (value) {
            is Int -> {
                val editor = edit()
                editor.putInt(key, value)
                editor.apply()
            }

            is String? -> {
                val editor = edit()
                editor.putString(key, value)
                editor.apply()
            }

            is Boolean -> {
                val editor = edit()
                editor.putBoolean(key, value)
                editor.apply()
            }

            is Float -> {
                val editor = edit()
                editor.putFloat(key, value)
                editor.apply()
            }

            is Long -> {
                val editor = edit()
                editor.putLong(key, value)
                editor.apply()
            }

            else -> {
                throw UnsupportedOperationException("Not yet implemented")
            }
        }
    }
}
