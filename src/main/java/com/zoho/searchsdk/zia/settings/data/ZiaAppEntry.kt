/*
 * Pairs a service name with its enabled flag, and neither value has a default.
 */
package com.zoho.searchsdk.zia.settings.data

data class ZiaAppEntry(
    val serviceName: String,
    val isEnabled: Boolean
)
