package com.zoho.sheet.android.utils

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

object PreferenceEncryptionUtil {

    private const val ENCRYPTED_FLAG_KEY = "encrypted_preferences_flag"
    private const val ZS_PREFERENCE_ENCRYPTED_NAME = "sheet_encrypted_preferences"

    /**
     * Copies Int, Boolean, Long, Float and String entries, committing each one, then removes it
     * from the source. Other value types, such as string sets, are left in the source.
     */
    private fun copyTo(sharedPreference: SharedPreferences, editor: SharedPreferences.Editor?) {
        val entries: MutableMap<String, *> = sharedPreference.all
        if (entries.isNotEmpty()) {
            for ((key, value) in entries) {
                // This map is not migrated and stays in the non-secured preference
                if (key == "NC_url_filename_map") continue
                when (value) {
                    is Int -> {
                        editor?.putInt(key, value)?.commit()
                    }
                    is Boolean -> {
                        editor?.putBoolean(key, value)?.commit()
                    }
                    is Long -> {
                        editor?.putLong(key, value)?.commit()
                    }
                    is Float -> {
                        editor?.putFloat(key, value)?.commit()
                    }
                    is String -> {
                        editor?.putString(key, value)?.commit()
                    }
                    else -> continue
                }
                // Removal runs only after that entry's put and commit. Skipped keys never reach
                // this line and stay in the source.
                sharedPreference.edit().remove(key).apply()
            }
        }
    }

    /**
     * To get an instance of [SharedPreferences] which stores user specific data in encrypted way.
     * [SharedPreferences] obtained from this method is scoped only to ZS.
     *
     * @param applicationContext application context
     * @return [SharedPreferences] instance which stores user specific data in encrypted way
     */
    fun initEncryptedSharedPreferences(applicationContext: Context): SharedPreferences {
        // The key uses AES256_GCM and is built the same way on every call, so the same encrypted
        // file can be read again.
        val mainKey = MasterKey.Builder(applicationContext).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build()
        // Key names use deterministic AES256_SIV so lookups by name still work. Values use
        // AES256_GCM. Renaming the file leaves the old data unreachable.
        return EncryptedSharedPreferences.create(
            applicationContext,
            ZS_PREFERENCE_ENCRYPTED_NAME,
            mainKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM)
    }

    /**
     * To migrate all the user specific data stored in non-secured preference to encrypted preference
     *
     * @param applicationContext application context
     * @param encryptedSharedPreferences [EncryptedSharedPreferences] to store user specific data in encrypted way
     */
    fun migrateToEncryptedSharedPreferences(
        applicationContext: Context,
        encryptedSharedPreferences: SharedPreferences
    ) {
        // The flag makes this run only once. Later calls return before touching the plain
        // preferences.
        if (encryptedSharedPreferences.contains(ENCRYPTED_FLAG_KEY)) return
        val nonSecuredPreferences = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        // The flag is written before any entry is copied.
        encryptedSharedPreferences.edit().putBoolean(ENCRYPTED_FLAG_KEY, true).apply()
        copyTo(nonSecuredPreferences, encryptedSharedPreferences.edit())
    }
}
