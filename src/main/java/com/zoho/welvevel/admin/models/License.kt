/*
 * Identifies one addon by its id string, kept under a snake_case property name.
 */
package com.zoho.welvevel.admin.models

data class License(
    val addon_id: String,
)
