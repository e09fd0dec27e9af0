package com.zoho.sheet.android.reader.feature.grid

import app.grid.selection2.SelectionBoxProperty
import com.zoho.sheet.android.base.ZSBaseViewModel
import com.zoho.sheet.android.di.ViewModelScope

@ViewModelScope
open class GridViewViewModel
: ZSBaseViewModel()  {

    // Grid view events: one-off events are data objects, those with arguments are data classes.
    sealed class GridEvent {
        /**
         * A data object has a single instance whose toString is its name.
         */
        data object InitViewEvent : GridEvent()
        /**
         * Equality is by field values, so two events built with the same hideHeaders and refresh
         * values compare equal and share a hash code.
         */
        data class HeadersVisibleUpdateEvent(
            val hideHeaders: Boolean,
            val refresh: Boolean
        ) : GridEvent()

        data object GetCellData : GridEvent()
        data class GotoEvent(val gotoRange: GotoRange) : GridEvent()
        data class ScrollToCell(val row: Int, val col: Int, val callOnTap: Boolean) : GridEvent()
        data class RemoveCopyPasteSelection(val remove: Boolean) : GridEvent()

        data object ScrollPageUp : GridEvent()
        data object ScrollPageDown : GridEvent()

        data object RemoveActiveRangeSelection : GridEvent()
        data object ResetScrollBarEvent : GridEvent()
        data object RefreshAllSelectionBox : GridEvent()

        /**
         * The two update flags are independent Booleans, so both may be true at once; nothing here
         * enforces that only one is set.
         */
        data class ScrollToSelectionBoxEvent(
            val selectionBoxProp: SelectionBoxProperty,
            val callUpdateGrid: Boolean,
            val callUpdateGridWithDelay: Boolean
        ) : GridEvent()

        data class ScrollToSelectionBoxEndEvent(
            val selectionBoxProp: SelectionBoxProperty,
            val callUpdateGrid: Boolean
        ) : GridEvent()

        data class SelectionBoxAdditionEvent(
            val selectionBoxProp: SelectionBoxProperty
        ) : GridEvent()

        data object RefreshGridOnBoundaryChange : GridEvent()
        data object HideResizeImage : GridEvent()
    }

}
