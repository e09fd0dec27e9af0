package com.zoho.sheet.android.reader.feature.search

import androidx.compose.runtime.Composable

/**
 * Switches between [FindViewExpanded] and [FindViewCompact] based on [isExpandedView]
 */
internal class FindViewContent(private val isExpandedView: Boolean,
                              private val viewModel: SearchViewModel,
) {
    /**
     * Switches between [FindViewExpanded] and [FindViewCompact] based on [isExpandedView]
     */
    @Composable
    operator fun invoke() {
        if(isExpandedView) {
            FindViewExpanded(viewModel) {
                viewModel.findUtil(1)
            }
        }
        else {
            FindViewCompact(viewModel) {
                // The compact view stores the callback's direction in isNext before calling
                // findUtil; the expanded branch leaves isNext unchanged.
                viewModel.searchViewState.isNext.value = it
                viewModel.findUtil(1)
            }
        }
    }
}
