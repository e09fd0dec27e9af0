/*
 * Persists the nav bar order as a Gson JSON list of NamedItem in a private SharedPreferences file.
 * getNavItems returns an empty list when nothing is stored.
 */
package com.zoho.zohoone.compose.model

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object NavBarPreference {
    private const val PREF_NAME = "zoho_nav_prefs"
    private const val KEY_NAV_ITEMS = "nav_items"

    private fun getPrefs(context: Context): SharedPreferences {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
    }

    fun getNavItems(context: Context): List<NamedItem> {
        val json = getPrefs(context).getString(KEY_NAV_ITEMS, null)
            ?: return emptyList()

        // The TypeToken keeps the generic List<NamedItem> type, so Gson builds NamedItem objects
        // rather than maps.
        val type = object : TypeToken<List<NamedItem>>() {}.type
        return Gson().fromJson(json, type)
    }

    fun saveNavItems(context: Context, items: List<NamedItem>) {
        val json = Gson().toJson(items)
        // The edit extension applies by default, so the write is finished in the background.
        getPrefs(context).edit { putString(KEY_NAV_ITEMS, json) }
    }
}
