/*
 * Turns contentType into a lookup by index, handing it the item at that index in items.
 */
package com.zoho.sheet.android.reader.feature.sheetlist

internal class SheetTabsBottomSheetContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<ZSSheetTabItem>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
