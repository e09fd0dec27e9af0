/*
 * Admin panel areas a position can map to; NONE means none.
 */
package com.zoho.zohoone.v4.admin

enum class AdminPanelSection {
    USERS,
    GROUPS,
    APPLICATIONS,
    ADMINS,
    DASHBOARD,
    DEVICE_MANAGEMENT,
    LAUNCHER,
    APPROVALS,
    NONE
}
