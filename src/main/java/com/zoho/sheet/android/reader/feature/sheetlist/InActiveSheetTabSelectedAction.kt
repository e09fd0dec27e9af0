/*
 * Wraps one tab item so that selecting it calls viewModel with that item's sheet id.
 */
package com.zoho.sheet.android.reader.feature.sheetlist

internal class InActiveSheetTabSelectedAction(
    private val viewModel: ZSSheetListViewModel,
    private val item: ZSSheetTabItem
) : () -> Unit {
    override fun invoke() {
        viewModel.onInActiveSheetTabSelected(item.id)
    }
}
