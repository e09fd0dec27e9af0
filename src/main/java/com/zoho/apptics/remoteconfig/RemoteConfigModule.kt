/*
 * Contract pairing a preference store and a nullable in-memory cache of params and conditions with
 * two suspending fetches that return JSON or null.
 */
package com.zoho.apptics.remoteconfig

import android.content.Context
import android.content.SharedPreferences
import java.util.HashMap
import org.json.JSONObject

interface RemoteConfigModule {
    val context: Context
    var sessionCache: Pair<HashMap<String, RemoteConfigParam>, HashMap<String, RemoteConfigCondition>>?
    val RCPref: SharedPreferences
    suspend fun coldFetchConfigs(): JSONObject?
    suspend fun hotFetchConfigs(): JSONObject?
}
