/*
 * Maps a lazy-list index to the content type for that position in items, so the index must lie
 * within items.
 */
package com.zoho.sheet.android.reader.feature.sheetlist

public class SheetTabsContentType(
    private val items: List<ZSSheetTabItem>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return items[index]?.let { null }
    }
}
