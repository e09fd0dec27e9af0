package com.zoho.searchsdk.zia.compose

/**
 * One past conversation in the history drawer: its id and the title shown for it.
 */
data class ZiaChatHistoryEntry(val id: String, val title: String)
