/*
 * Forwards data-update ranges to a single listener, and notifyDataUpdate does nothing until
 * setListener has been called.
 */
package com.zoho.grid.android.zgridview.controller

class GridDataUpdateHandler {
    private var listener: GridDataUpdateListener? = null
    fun notifyDataUpdate(rangeArray: IntArray) {
        listener?.onDataUpdate(rangeArray)
    }
    /**
     * Replaces any earlier listener, since only one is held.
     */
    fun setListener(listener: GridDataUpdateListener) {
        this.listener = listener
    }

    interface GridDataUpdateListener{
        fun onDataUpdate(rangeArray: IntArray)
    }
}
