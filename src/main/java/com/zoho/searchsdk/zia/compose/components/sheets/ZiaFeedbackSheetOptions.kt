/*
 * Draws one chip per feedback option in a flow row and keeps the chosen key in a passed-in mutable
 * state, which sets each chip's selected look.
 */
package com.zoho.searchsdk.zia.compose.components.sheets

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource

internal class ZiaFeedbackSheetOptions(
    private val feedbackOptions: List<FeedbackTypeOption>,
    private val selectedType: MutableState<String>
) {
    @Composable
    fun FlowRowScope.Content() {
        feedbackOptions.forEach { option ->
            FeedbackChip(
                label = stringResource(option.labelResId),
                isSelected = selectedType.value == option.key,
                onClick = { selectedType.onTypeClick(option) }
            )
        }
    }

    /**
     * Sets the key even when it is already selected, so clicking the selected chip keeps it
     * selected instead of clearing it.
     */
    private fun MutableState<String>.onTypeClick(option: FeedbackTypeOption) {
        value = option.key
    }
}
