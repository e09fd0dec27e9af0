/*
 * Callbacks for touches on a selection box: start, drag and stop each take a position, an optional
 * SelectionBoxProperty and a fill-series flag, and single taps take both motion events; each may
 * return an IntArray or null.
 */
package com.zoho.grid.android.zgridview.listener

import android.view.MotionEvent
import app.grid.selection2.SelectionBoxProperty

interface SelectionTouchListener {
    fun onStart(x: Float, y: Float, selectionBoxProp: SelectionBoxProperty?, point: Int, fillSeriesMode: Boolean): IntArray?
    fun onDrag(x: Float, y: Float, selectionBoxProp: SelectionBoxProperty?, onDrag: Boolean, fillSeriesMode: Boolean): IntArray?
    fun onStop(x: Float, y: Float, selectionBoxProp: SelectionBoxProperty?, point: Int, motionEvent: MotionEvent?, fillSeriesMode: Boolean): IntArray?
    fun onSingleTap(x: Float, y: Float, motionEvent: MotionEvent?, onDownEvent: MotionEvent?, isUserGeneratedSingleTap: Boolean): IntArray?
}
