/*
 * Decides whether a computed status-bar function result should be shown for the current selection.
 */
package com.zoho.sheet.android.reader.feature.statusbar.usecase

import com.zoho.sheet.android.data.workbook.range.Range
import com.zoho.sheet.android.data.workbook.range.selection.SelectionProps
import com.zoho.sheet.android.di.ViewModelScope
import com.zoho.sheet.android.reader.feature.statusbar.Function
import javax.inject.Inject

@ViewModelScope
class FunctionBarVisibilityUseCase @Inject constructor() {

    /**
     * Returns true only when a result exists, it is not for an empty cell, it was computed for a
     * range equal to the current active range, and that range covers more than one cell. A result
     * left from an earlier selection, or a one-cell selection where start equals end, gives false.
     */
    fun validateToShowResult(useCaseInput: FunctionBarVisibilityUseCaseInput): Boolean {
        val functionResult = useCaseInput.functionResult
        if (functionResult != null) {
            val tempActiveRange=  useCaseInput.activeRange
            if (!functionResult.isEmptyCell && functionResult.activeRange != null && tempActiveRange != null&&
                tempActiveRange.isEquals(functionResult.activeRange as Range<SelectionProps>) && !(tempActiveRange.startCol == tempActiveRange.endCol && tempActiveRange.startRow == tempActiveRange.endRow)) {
                return true
            }
        }
        return false
    }


    abstract class FunctionBarVisibilityUseCaseInput{
        abstract var activeRange : Range<SelectionProps>?
        abstract var  functionResult : Function?
    }
}
