/*
 * Decides from caller-supplied selection and mode flags whether the status bar is shown.
 */
package com.zoho.sheet.android.reader.feature.statusbar.usecase

import com.zoho.sheet.android.data.workbook.range.Range
import com.zoho.sheet.android.data.workbook.range.selection.SelectionProps
import com.zoho.sheet.android.di.ViewModelScope
import javax.inject.Inject

@ViewModelScope
class ShowStatusBarUseCase @Inject constructor() {

    abstract class ShowStatusBarUseCaseInput {
        abstract fun activeRange(): Range<SelectionProps>?
        abstract var isOffline: Boolean
        abstract var isOleSelected: Boolean
        abstract var isFindMode: Boolean
        abstract var isMergedCell: Boolean
        abstract var isMultiSelectionMode: Boolean
        abstract val isEditable: Boolean
    }

    /**
     * True only when a range exists, it spans several cells or multi-selection mode is on, the
     * sheet is editable or offline, and find mode, a merged cell and an OLE selection are all off.
     */
    fun shouldShowStatusBar(input: ShowStatusBarUseCaseInput) = if (input.activeRange() != null) {
        (input.activeRange()?.isSingleCell()?.not() == true || input.isMultiSelectionMode) &&
            (input.isEditable || input.isOffline) && !input.isFindMode && !input.isMergedCell && !input.isOleSelected
    } else {
        // No active range means no status bar.
        false
    }

}
