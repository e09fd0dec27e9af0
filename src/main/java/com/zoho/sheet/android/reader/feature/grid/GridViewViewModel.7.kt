package com.zoho.sheet.android.reader.feature.grid

import com.zoho.sheet.android.base.ZSBaseViewModel
import com.zoho.sheet.android.data.workbook.range.Range
import com.zoho.sheet.android.di.ViewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

@ViewModelScope
open class GridViewViewModel: ZSBaseViewModel() {

    /**
     * Default Channel has no buffer, so each send suspends until a collector receives it, and each
     * event goes to only one collector.
     */
    val gridChannel = Channel<GridEvent>()

    fun updateGridOnFetch(isResultNull: Boolean, isFetch: Int, range: Range<Any?>?) {
        // When viewModelScope is null, no coroutine starts and the event is dropped.
        viewModelScope?.launch {
            gridChannel.send(GridEvent.UpdateGridOnFetch(isResultNull, isFetch, range))
        }
    }

    fun updateGridView(recalculateGrid: Boolean, recalculateSelectionBox: Boolean) {

        viewModelScope?.launch {
            gridChannel.send(GridEvent.UpdateGridView(recalculateGrid, recalculateSelectionBox))
        }
    }
    fun updateGridArea(startRow : Int, startCol: Int, endRow: Int, endCol:Int) {
        viewModelScope?.launch {
            gridChannel.send(GridEvent.UpdateGridArea(startRow, startCol, endRow, endCol))
        }
    }

    fun updateGridPaint() {
        viewModelScope?.launch {
            gridChannel.send(GridEvent.UpdateGridPaintEvent)
        }
    }

    fun updateHeaderAndGridPaint(){
        viewModelScope?.launch {
            gridChannel.send(GridEvent.UpdateHeaderAndGridPaintEvent)
        }
    }

    fun updateGridBoundaries() {
        viewModelScope?.launch {
            gridChannel.send(GridEvent.UpdateGridBoundaries)
        }
    }

    fun updateMainSelectionOnEdit() {
        viewModelScope?.launch {
            gridChannel.send(GridEvent.UpdateMainSelectionOnEdit)
        }
    }

    fun updateHeadersVisibility(hide:Boolean, refresh:Boolean = false){
        viewModelScope?.launch {
            gridChannel.send(GridEvent.HeadersVisibleUpdateEvent(hide,refresh))
        }
    }

    fun updateGridViewTopMargin(topMargin: Int) {
        // Copying keeps the other three sides; if no margin is set yet, the value stays null.
        gridViewState.gridLayoutMargin.value?.copy(top = topMargin.toFloat()).also {
            gridViewState.gridLayoutMargin.value = it
        }
    }

    fun updateGridViewBottomMargin(bottomMargin: Int) {
        gridViewState.gridLayoutMargin.value?.copy(bottom = bottomMargin.toFloat()).also {
            gridViewState.gridLayoutMargin.value = it
        }
    }

    fun updateGridViewRightMargin(rightMargin: Int) {
        gridViewState.gridLayoutMargin.value?.copy(right = rightMargin.toFloat()).also {
            gridViewState.gridLayoutMargin.value = it
        }
    }

    fun updateGridViewLeftMargin(leftMargin: Int) {
        gridViewState.gridLayoutMargin.value?.copy(left = leftMargin.toFloat()).also {
            gridViewState.gridLayoutMargin.value = it
        }
    }

    /**
     * Both sides are zeroed first and only one side is ever set, with left taking priority. For
     * example, (8, 12) gives left 8 and right 0, and zero or negative input leaves both at 0.
     */
    fun updateLeftRightPadding(left: Int, right:Int){
        updateGridViewLeftMargin(0)
        updateGridViewRightMargin(0)
        if(left > 0){
            updateGridViewLeftMargin(left)
            return
        }
        if(right > 0){
            updateGridViewRightMargin(right)
        }
    }

}
