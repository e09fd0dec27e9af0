/*
 * Main screen UI snapshot: selected tab and loader, toolbar, fab visibility.
 */
package com.zoho.zohoone.compose.model

data class MainUIState(
    val currentItemClicked: ZONavScreen? = null,
    val isLoaderVisisble: Boolean = false,
    val showToolBar: Boolean = false,
    val fabVisisble: Boolean = true
)
