package com.zoho.searchsdk.zia.compose

import com.zoho.zia.search.autosuggest.model.Contact

/**
 * Immutable UI state of the Zia chat screen.
 *
 * [isLoading] is true while a request is in progress.
 *
 * [isListening] is true while speech input is being captured.
 */
data class ZiaChatUiState(
    val messages: List<ZiaMessageState> = emptyList(),
    val inputText: String = "",
    val isLoading: Boolean = false,
    val isListening: Boolean = false,
    val suggestions: Map<String, List<String>> = emptyMap(),
    val selectedService: String = "all",
    val selectedAccount: String? = null,
    val chatHistories: List<ZiaChatHistoryEntry> = emptyList(),
    val currentHistoryId: String? = null,
    val welcomeGreeting: String = "",
    val contactSuggestions: List<Contact> = emptyList(),
    val selectedContact: Contact? = null,
    val error: String? = null
)
