package com.zoho.apptics.core.user

import com.zoho.apptics.core.di.AppticsCoreGraph

/**
 * Stand-in (analytics SDK core, outside code): the user that events and feedback are tied to,
 * kept in the core preferences.
 */
class AppticsUserManager {

    fun init() {
    }

    fun setUser(userId: String, orgId: String?) {
        AppticsCoreGraph.corePreference.edit().putString("user_id", userId).putString("org_id", orgId).apply()
    }

    fun removeUser(userId: String) {
        if (userId == AppticsCoreGraph.corePreference.getString("user_id", null)) {
            AppticsCoreGraph.corePreference.edit().remove("user_id").remove("org_id").apply()
        }
    }

    /** The user id and org id ("" when none was given). */
    val currentUser: Pair<String, String>?
        get() {
            val userId = AppticsCoreGraph.corePreference.getString("user_id", null) ?: return null
            return Pair(userId, AppticsCoreGraph.corePreference.getString("org_id", null) ?: "")
        }
}
