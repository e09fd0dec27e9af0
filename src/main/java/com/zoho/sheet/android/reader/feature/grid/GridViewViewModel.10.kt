package com.zoho.sheet.android.reader.feature.grid

import com.zoho.sheet.android.base.ZSBaseViewModel
import com.zoho.sheet.android.di.ViewModelScope
import app.grid.selection2.SelectionBoxProperty

/**
 * ViewModel responsible for managing the state and behavior of the Grid View UI.
 **/
@ViewModelScope
open class GridViewViewModel: ZSBaseViewModel(){
    // Grid actions such as selection box changes, zoom, scrolling and freeze updates.
    sealed class GridEvent {
        data class UpdateAllGridBoundaries(val value: Boolean, val fetchCellData: Boolean) : GridEvent()
        /**
         * Payload-free events are data objects, so each is a single shared instance and any two
         * emissions of it compare equal.
         */
        data object UpdateFreeze : GridEvent()
        data class SetZoomValue(val zoomVal: Float) : GridEvent()
        data object StopScrolling : GridEvent()
        data class SetZoomAndUpdateGrid(val zoomVal: Float, val triggerRequest: Boolean) : GridEvent()
        data object SelectionBoxArrayUpdateEvent: GridEvent()
        data class SelectionBoxCreationEvent(val selectionBoxProp: SelectionBoxProperty): GridEvent()
        /**
         * Because this is a data class, events with equal property, width and text compare equal,
         * and a repeated update cannot be told apart from the earlier one by equality.
         */
        data class UpSelectionBoxUpdateEvent(val selectionBoxProp: SelectionBoxProperty, val width: Float, val text: String): GridEvent()
        data class SelectionBoxUpdateEvent(val selectionBoxProp: SelectionBoxProperty): GridEvent()
        data class SelectionBoxCreateAndAddEvent(val selectionBoxProp: SelectionBoxProperty): GridEvent()
        data class SelectionBoxRemoveEvent(val selectionBoxProp: SelectionBoxProperty): GridEvent()
        data class SkipGridSizeChange(val skipGridSizeChange: Boolean) : GridEvent()
        data class UpdateFormatPainterHoverIcon(val show: Boolean) : GridEvent()
    }
}
