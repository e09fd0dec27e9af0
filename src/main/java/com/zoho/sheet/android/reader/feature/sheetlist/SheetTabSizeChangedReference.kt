/*
 * Passes each size value it receives on to viewModel.onSizeChanged, as a callback object.
 */
package com.zoho.sheet.android.reader.feature.sheetlist

import unit.SizeValue

internal class SheetTabSizeChangedReference(
    private val viewModel: ZSSheetListViewModel
) : (SizeValue) -> Unit {
    override fun invoke(size: SizeValue) {
        viewModel.onSizeChanged(size)
    }
}
