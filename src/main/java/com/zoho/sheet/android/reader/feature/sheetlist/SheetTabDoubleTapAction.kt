/*
 * Sends a sheet tab double tap to viewModel as a callback that receives the tab item.
 */
package com.zoho.sheet.android.reader.feature.sheetlist

internal class SheetTabDoubleTapAction(
    private val viewModel: ZSSheetListViewModel
) : (ZSSheetTabItem) -> Unit {
    override fun invoke(zsSheetTabItem: ZSSheetTabItem) {
        viewModel.onSheetTabDoubleTapped()
    }
}
