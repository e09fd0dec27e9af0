package com.zoho.searchsdk.zia.settings.data

/** The services the assistant may search, each switched on or off; none until the server lists them. */
data class ManageAppsConfig(
    val apps: List<ZiaAppEntry> = emptyList()
)
