package com.zoho.searchsdk.zia.settings

import com.zoho.searchsdk.zia.settings.data.ZiaServiceAccount

/** Service accounts screen state. */
data class ZiaServiceAccountsUiState(
    val serviceName: String? = null,
    val accounts: List<ZiaServiceAccount> = emptyList(),
    val isLoading: Boolean = false,
    val loadFailed: Boolean = false,
)
