/*
 * Maps filter action strings to actions, falling back to OPEN for anything unknown.
 */
package com.zoho.zohoone

enum class OpenFilterAction(val value: String) {

    ADD_USER("add_user"), ADD_GROUP("add_group"), OPEN_ADMIN_PANEL("admin_panel"), OPEN_SECURITY_POLICY(
        "open_sp"
    ),
    OPEN_USERS("open_users"), OPEN_GROUPS("open_groups"), OPEN_DASHBOARD("open_dashboard"), OPEN_APP(
        "open_apps"
    ),
    OPEN_ADMINS(
        "open_admins"
    ),
    OPEN_DEVICE_MANAGEMENT("open_device_management"), OPEN("open");

    companion object {
        /**
         * Matching ignores case, so "OPEN_SP" gives OPEN_SECURITY_POLICY; null or unmatched
         * strings give OPEN.
         */
        fun fromValue(value: String?) =
            values().find { it.value.equals(value, true) } ?: OPEN

    }

}
