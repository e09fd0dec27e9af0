/*
 * Moves the Int, Boolean, Long, Float and String entries of a plain SharedPreferences file into
 * the store behind a given editor, then deletes the old file. migrateToEncryptedSharedPreferences
 * opens the old file by name. If the file has entries, it launches an IO coroutine that runs
 * copyTo and then deletes the file if it reads as empty. copyTo commits each value through the
 * editor and removes it from the old file with apply.
 */
package com.zoho.work.drive.kit.core.data

import android.content.Context
import android.content.SharedPreferences
import com.zoho.work.drive.kit.core.utils.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object ZSharedPreferenceMigrationUtil {

    /**
     * Suspends on Dispatchers.IO until every entry has been handled, so the caller's emptiness
     * check runs only after all copies. With a null editor nothing is written, but matched keys
     * are still removed.
     */
    internal suspend fun copyTo(
        nonSecuredPreference: SharedPreferences,
        editor: SharedPreferences.Editor?
    ) {
        withContext(Dispatchers.IO) {
            val map = nonSecuredPreference.all

            if (map.isEmpty()) {
                return@withContext
            }

            // Entries whose value is none of the five types below match no branch and stay in the
            // old file.
            map.forEach {
                Logger.print("map values", "${it.key}: ${it.value}")
                // Copy the value to the new shared preference
                when (it.value) {
                    is Int -> {
                        editor?.putInt(it.key, it.value as Int)?.commit()
                        nonSecuredPreference.edit().remove(it.key).apply()
                    }

                    is Boolean -> {
                        editor?.putBoolean(it.key, it.value as Boolean)?.commit()
                        nonSecuredPreference.edit().remove(it.key).apply()
                    }

                    is Long -> {
                        editor?.putLong(it.key, it.value as Long)?.commit()
                        nonSecuredPreference.edit().remove(it.key).apply()
                    }

                    is Float -> {
                        editor?.putFloat(it.key, it.value as Float)?.commit()
                        nonSecuredPreference.edit().remove(it.key).apply()
                    }

                    is String -> {
                        editor?.putString(it.key, it.value as String)?.commit()
                        nonSecuredPreference.edit().remove(it.key).apply()
                    }
                }
            }
        }
    }


    /**
     * Returns at once when the old file has entries. The copy then runs in a new coroutine scope,
     * detached from the caller.
     */
    fun migrateToEncryptedSharedPreferences(context: Context, oldPrefName: String, editor: SharedPreferences.Editor?) {
        // Initialize normal SharedPreferences
        val normalSharedPreference = context.getSharedPreferences(oldPrefName, Context.MODE_PRIVATE)

        // Check if the normal shared preference is empty
        if (normalSharedPreference.all.isNotEmpty()) {
            // Migrate to encrypted shared preference
            CoroutineScope(Dispatchers.IO).launch {
                // The old file is deleted only after copyTo returns and no old keys remain.
                if (editor != null) {
                    copyTo(normalSharedPreference, editor)
                }
                // After migration, delete the normal shared preference
                if (normalSharedPreference.all.isEmpty()) {
                    // Deletion is skipped while any old key remains, for example an unmatched
                    // value type.
                    context.deleteSharedPreferences(oldPrefName)
                }
            }
        } else {
            // An already empty old file is deleted right away, even when editor is null.
            context.deleteSharedPreferences(oldPrefName)
        }
    }

}
