/*
 * Reorders sheet tabs by rewriting their position fields in place, so callers get back the same
 * list and objects holding new order values.
 */
package com.zoho.sheet.android.reader.feature.sheetlist.usecase

import com.zoho.sheet.android.di.ViewModelScope
import com.zoho.sheet.android.reader.feature.sheetlist.ZSSheetTabItem
import javax.inject.Inject

@ViewModelScope
class MoveSheetTabUseCase @Inject constructor() {

    /**
     * Moves the sheet at [fromPos] to [toPos] by swapping the position values of each pair of
     * adjacent sheets in between. The order of the list itself is left unchanged.
     */
    fun moveSheetPropertiesPosition(
        sheetList: List<ZSSheetTabItem>,
        fromPos: Int,
        toPos: Int
    ): List<ZSSheetTabItem> {
        // An index equal to or past the size, or -1, returns the list unchanged without touching
        // any positions.
        if (fromPos >= sheetList.size || toPos >= sheetList.size || fromPos == -1 || toPos == -1)
            return sheetList
        var from = fromPos
        val to = toPos
        if (from < to) {
            // Moving index 0 to 2 with positions 0,1,2 gives 1,0,2 and then 1,2,0, so the moved
            // tab takes position 2.
            while (from < to) {
                val sheetProperties1 = sheetList[from]
                val sheetProperties2 = sheetList[++from]

                val position: Int = sheetProperties2.position
                sheetProperties2.position = sheetProperties1.position
                sheetProperties1.position = position
            }
        } else if (to < from) {
            val end = to + 1
            // Walks down to index to; moving index 2 to 0 with positions 0,1,2 gives 0,2,1 and
            // then 2,0,1.
            if (end <= from) {
                do {
                    val sheetProperties3 = sheetList[from]
                    val sheetProperties4 = sheetList[--from]

                    val position: Int = sheetProperties4.position
                    sheetProperties4.position = sheetProperties3.position
                    sheetProperties3.position = position
                } while (from >= end)
            }
        }

        return sheetList
    }
}
