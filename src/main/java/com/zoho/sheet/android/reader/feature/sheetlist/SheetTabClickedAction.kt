/*
 * Sends a click on the active sheet tab to viewModel as a callback that takes no arguments.
 */
package com.zoho.sheet.android.reader.feature.sheetlist

internal class SheetTabClickedAction(
    private val viewModel: ZSSheetListViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onActiveSheetTabClicked()
    }
}
