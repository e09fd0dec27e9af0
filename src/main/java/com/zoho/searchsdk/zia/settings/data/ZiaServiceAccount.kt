/*
 * Describes one account by id with enabled and primary flags, and only displayName is optional.
 */
package com.zoho.searchsdk.zia.settings.data

data class ZiaServiceAccount(
    val id: String,
    val isEnabled: Boolean,
    val isPrimary: Boolean,
    val displayName: String = ""
)
