/*
 * Draws one row of the sheet list bottom sheet for a lazy-list index and marks the row active when
 * its id equals activeSheetId.
 */
package com.zoho.sheet.android.reader.feature.sheetlist

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class SheetTabsBottomSheetItemContent(
    private val items: List<ZSSheetTabItem>,
    private val activeSheetId: String,
    private val onItemSelected: (String) -> Unit
){
    @Composable
    fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        val item = items[index]
        val itemId = item.id
        val itemName = item.name
        // A row whose item has no id or no name draws nothing, so that index shows an empty slot.
        if(itemId != null && itemName != null) {
            SheetListBottomSheetItem(
                itemName = itemName,
                isActive = activeSheetId == itemId,
                onItemSelected = onItemSelected
            )
        }
    }
}
