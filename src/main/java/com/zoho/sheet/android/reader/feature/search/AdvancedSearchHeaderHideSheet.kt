/*
 * Zero-argument callback that, when invoked, tells the search view model to hide its bottom sheet.
 */
package com.zoho.sheet.android.reader.feature.search

import kotlin.jvm.internal.Lambda

internal class AdvancedSearchHeaderHideSheet(private val viewModel: SearchViewModel) : Lambda<Unit>(0), Function0<Unit> {
    override operator fun invoke() {
      hideBottomSheet()
    }

    private fun hideBottomSheet() {
        viewModel.hideBottomSheet()
    }
}
