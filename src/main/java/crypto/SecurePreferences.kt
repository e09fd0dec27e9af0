package crypto

import android.content.Context

/**
 * The payload-encryption values kept between runs (key tags, expiry), in the app's private
 * preferences.
 */
class SecurePreferences {
    fun getValue(context: Context, key: String): String? =
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getString(key, null)

    fun putValue(context: Context, key: String, value: String) {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putString(key, value).apply()
    }

    private companion object {
        const val FILE = "payload_encryption"
    }
}
