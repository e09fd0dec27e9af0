package com.zoho.grid.android.zgridview.listener

import android.view.MotionEvent

/**
 * This interface is used to communicate with the grid view.
 * If something should be notified to user of the library or the library needs to get notified about user's actions then
 * those events are handled by this listener
 */
interface GridDataListener {
    fun onLongPress(e: MotionEvent): Boolean
    /**
     * e1 is nullable, as in Android's GestureDetector, where the initial down event may be
     * unavailable.
     */
    fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean
    fun onTouchEvent(event: MotionEvent)
    fun onDown(e: MotionEvent): Boolean
    /**
     * Unlike the other callbacks, tap-up hands back an IntArray, and the non-null type means
     * implementations return an array even when nothing is hit.
     */
    fun onTapUp(x: Float, y: Float) : IntArray?
    fun onDoubleTap()
    fun onScrollStopped()
    fun onGridSizeChanged()

    /**
     * This function gives the current zoom scale value
     * @param zoom current zoom value
     */
    fun setZoom(zoom:Float)
    fun scrollGrid(eveX: Float, eveY: Float)
    fun verticalScrolled(eventY1: Float, eventY2: Float)
    fun onHorizontalScrollBarTouched(action: Int)
    fun onScale()
    fun onScaleEnd(zoom: Float)
    fun onScaleStart()
    fun onDragStart()
    fun onLongPressDrop(selectedRange: IntArray)
    fun onResize(resizeType: Int, eventAction: Int, actSize: Float)
    fun showDragDropError()
    fun onHoveredOverSelectionBottomRight(hoverMode: Int)

    /**
     * This is the callback when the user ends their action of selecting a range of cells
     * @param range the selected cell range
     */
    fun onRangeSelected(range: IntArray)
}
