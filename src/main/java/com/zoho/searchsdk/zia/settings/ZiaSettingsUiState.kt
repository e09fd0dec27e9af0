/*
 * Settings screen state, starting in initial loading with default settings and no errors shown.
 */
package com.zoho.searchsdk.zia.settings

import com.zoho.searchsdk.zia.settings.data.ZiaSettingsState

data class ZiaSettingsUiState(
    val settings: ZiaSettingsState = ZiaSettingsState(),
    val isInitialLoading: Boolean = true,
    val loadFailed: Boolean = false,
    val transientErrorVisible: Boolean = false,
)
