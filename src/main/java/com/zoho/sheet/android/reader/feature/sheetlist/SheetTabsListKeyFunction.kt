/*
 * Builds the lazy-list key for a sheet tab from the tab's id and ignores the index.
 */
package com.zoho.sheet.android.reader.feature.sheetlist

internal object SheetTabsListKeyFunction : (Int, ZSSheetTabItem) -> Any {
    override fun invoke(
        index: Int,
        item: ZSSheetTabItem
    ): Any {
        return item.id ?: ""
    }
}
