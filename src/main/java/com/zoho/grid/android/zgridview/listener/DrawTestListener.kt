package com.zoho.grid.android.zgridview.listener

/**
 * Told when the grid view starts and ends drawing a frame (the reader's idling resource counts
 * these pairs).
 */
interface DrawTestListener {
    fun onDrawStart()
    fun onDrawEnd()
}
