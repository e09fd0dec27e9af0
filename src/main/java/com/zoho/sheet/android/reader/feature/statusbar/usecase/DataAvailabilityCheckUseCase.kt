/*
 * Decides whether the current selection has data for the status bar to compute over. It returns
 * true only with a non-null active range, isOnStop true, and a selection that is not a whole
 * column, row or sheet.
 */
package com.zoho.sheet.android.reader.feature.statusbar.usecase

import com.zoho.sheet.android.data.workbook.range.Range
import com.zoho.sheet.android.di.ViewModelScope
import javax.inject.Inject

@ViewModelScope
class DataAvailabilityCheckUseCase @Inject constructor() {

    fun checkDataPresence(input : DataAvailabilityUseCaseInput) : Boolean{
        val activeRange = input.activeRange()
        if (activeRange != null && input.isOnStop &&
            !input.isCol &&
            !input.isRow &&
            !input.isSheet) {
            // If the merged region at the range's top-left cell equals the active range, the
            // selection is one merged cell and counts as present without checking any cells.
            // Otherwise the full rectangle is checked.
            val cellRange = input.getMergeRange(activeRange.startRow, activeRange.startCol)
            return if (cellRange != null && cellRange.isEquals(activeRange as Range<Any>)) {
                true

            } else
                input.isDataPresent(
                    activeRange.startRow, activeRange.startCol,
                    activeRange.endRow, activeRange.endCol
                )
        }
        return false
    }

    abstract class DataAvailabilityUseCaseInput{
        abstract fun activeRange() : Range<*>?
        abstract var isOnStop : Boolean
        abstract val isCol : Boolean
        abstract val isRow : Boolean
        abstract val isSheet : Boolean
        abstract fun getMergeRange(row: Int, column: Int): Range<Any>?
        abstract fun isDataPresent(startRow: Int, startCol: Int, endRow: Int, endCol: Int): Boolean
    }
}
