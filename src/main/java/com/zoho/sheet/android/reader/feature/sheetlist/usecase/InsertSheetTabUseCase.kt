package com.zoho.sheet.android.reader.feature.sheetlist.usecase

import com.zoho.sheet.android.di.ViewModelScope
import com.zoho.sheet.android.reader.feature.sheetlist.ZSSheetTabItem
import javax.inject.Inject

@ViewModelScope
class InsertSheetTabUseCase @Inject constructor() {

    /**
     * Input data required by [InsertSheetTabUseCase] to compute the insertion index
     * and to look up existing sheet positions.
     */
    abstract class InsertSheetTabUseCaseInputs {
        abstract var sheetId: String?
        abstract var adapterSheetList: ArrayList<ZSSheetTabItem>

        abstract val updatedSheetList: ArrayList<ZSSheetTabItem>?

        abstract fun getAdapterPositionForSheetId(
            sheetId: String?,
            sheetList: ArrayList<ZSSheetTabItem>
        ): Int
    }

    /**
     * Determines where a newly inserted tab should be placed in the current list.
     */
    fun insertSheetProperties(input: InsertSheetTabUseCaseInputs): Int {
        var pos = -1

        val updatedSheetList = input.updatedSheetList ?: return pos
        pos = input.getAdapterPositionForSheetId(input.sheetId, updatedSheetList)
        if (pos == -1) return pos

        val newSheetItem = updatedSheetList[pos]
        // An index past the current list cannot be used directly, so the slot is found by position
        // value: positions [0,2,5], new tab position 3 gives index 2.
        if (pos >= input.adapterSheetList.size) {
            // Place before the first existing tab with a higher position, otherwise at the end
            var dispPos = pos
            val size = input.adapterSheetList.size
            var index = 0
            while (index < size) {
                val existingSheetTabs = input.adapterSheetList[index]
                if (newSheetItem.position < existingSheetTabs.position) {
                    dispPos = index
                    break
                }
                // Holds the size until a higher position breaks the loop, so otherwise the tab
                // lands last.
                dispPos = input.adapterSheetList.size
                index++
            }
            pos = dispPos
        }
        // An empty current list yields -1 even when the sheet was found.
        if (input.adapterSheetList.isEmpty()) return -1
        return pos
    }
}
