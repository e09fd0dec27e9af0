/*
 * Turns a key function that takes an index and an item into a lookup by index, fetching the item
 * from items.
 */
package com.zoho.sheet.android.reader.feature.sheetlist

public class SheetTabsKeyProvider(
    private val key: (Int, ZSSheetTabItem) -> Any,
    private val items: List<ZSSheetTabItem>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(
            index,
            items[index]
        )
    }
}
