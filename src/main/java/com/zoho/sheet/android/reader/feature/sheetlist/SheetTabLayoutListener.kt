package com.zoho.sheet.android.reader.feature.sheetlist

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.q_2

/**
 * Captures [viewModel] to update active sheet tab X coordinate on layout.
 */
internal class SheetTabLayoutListener(
    private val viewModel: ZSSheetListViewModel
) : (LayoutCoordinates) -> Unit {
    /**
     * Sends the tab's x and width to the view model each time the active tab is laid out.
     */
    override fun invoke(layoutCoordinates: LayoutCoordinates) {
        viewModel.updateActiveSheetTabXCord(
            q_2.h(layoutCoordinates).x,
            layoutCoordinates.a().width
        )
    }
}
