package com.zoho.apptics.common

import com.zoho.apptics.core.di.AppticsCoreGraph

/**
 * Stand-in (analytics SDK, outside code): the user (and org) that feedback and events are tied
 * to, kept by the core.
 */
object AppticsUser {

    fun setUserWithOrgId(userId: String, orgId: String?) {
        AppticsCoreGraph.appticsUserManager.setUser(userId, orgId)
    }

    fun setUser(userId: String) {
        setUserWithOrgId(userId, null)
    }

    fun removeUser(userId: String, orgId: String?) {
        AppticsCoreGraph.appticsUserManager.removeUser(userId)
    }

    /** The current user id and org id, or null when none is set. */
    val currentUserWithOrgId: Pair<String, String>?
        get() = if (AppticsCoreGraph.isInitialized()) AppticsCoreGraph.appticsUserManager.currentUser else null
}
