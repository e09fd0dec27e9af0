package com.zoho.sheet.android.reader.feature.grid

import app.grid.selection2.SelectionBoxProperty
import com.zoho.sheet.android.base.ZSBaseViewModel
import com.zoho.sheet.android.data.workbook.range.Range
import com.zoho.sheet.android.data.workbook.range.type.serverclip.RangeServerClip
import com.zoho.sheet.android.di.ViewModelScope
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

@ViewModelScope
open class GridViewViewModel @Inject constructor() : ZSBaseViewModel() {
    /**
     * Channel() has no buffer, so each send suspends until a collector takes the event, and each
     * event reaches only one receiver.
     */
    val gridChannel = Channel<GridEvent>()

    enum class GridResizeView{
        ADD_COMMENTS,
        CS_PRESENTER,
        GOTO,
        FIND_AND_REPLACE,
        RENAME,
        SHEET_TABS,
        BOTTOM_FORMULA,
        NAVIGATION_BAR,
        IME,
        FB_SYNTAX,
    }


    fun updateSelectionBox(selectionBoxProp: SelectionBoxProperty){
        // Sending in a coroutine keeps callers from suspending; if viewModelScope is null, the
        // event is dropped.
        viewModelScope?.launch {
            gridChannel.send(GridEvent.SelectionBoxUpdateEvent(selectionBoxProp))
        }
    }

    fun updateSelectionBoxArray(){
        viewModelScope?.launch {
            gridChannel.send(GridEvent.SelectionBoxArrayUpdateEvent)
        }
    }


    fun updateSelectionBoxProperty(selectionBoxProp: SelectionBoxProperty){
        viewModelScope?.launch {
            gridChannel.send(GridEvent.UpdateSelectionBoxProperty(selectionBoxProp))
        }
    }

    fun updateSelectionView(selectionBoxProp: SelectionBoxProperty){
        viewModelScope?.launch {
            gridChannel.send(GridEvent.UpdateSelectionViewEvent(selectionBoxProp))
        }
    }




    fun updateUserPresence(width: Float, text: String, selectionBoxProp: SelectionBoxProperty){
        viewModelScope?.launch {
            gridChannel.send(GridEvent.UpSelectionBoxUpdateEvent(selectionBoxProp, width, text))
        }

    }

    /**
     * navigationHt defaults to 0, so any call without it resets the stored NAVIGATION_BAR height.
     */
    open fun updateViewHeight(view: GridResizeView, height: Int, navigationHt: Int = 0){
        gridViewSizeList[view] = height
        gridViewSizeList[GridResizeView.NAVIGATION_BAR] = navigationHt
        // A nonzero IME height is only stored. At height 0 the margin is recomputed for
        // SHEET_TABS, and only while the sheet list is visible.
        if(view == GridResizeView.IME){
            if(height == 0){
                //ime visibility is 0
                if(getSheetListViewState().isVisible().value == true){
                    updateBottomMargin(GridResizeView.SHEET_TABS)
                }
            }
        }else{
            updateBottomMargin(view)
        }
    }

    fun updateViewOnReload() {
        viewModelScope?.launch {
            gridChannel.send(GridEvent.UpdateViewOnReload)
        }
    }

    /**
     * Holds one height per view; a later call for the same view replaces it.
     */
    private val gridViewSizeList = HashMap<GridResizeView, Int>()

    sealed class GridEvent {

        data object ChangeGridDirection : GridEvent()
        data class AddCopyPasteSelectionBox(val rangeServerClip: RangeServerClip?) : GridEvent()
        data class AddCopyPasteSelectionBoxForRange(val range: Range<*>?): GridEvent()
        data object ClearPainting: GridEvent()

    }

}
