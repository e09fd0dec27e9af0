package com.zoho.grid.android.zgridview.listener

/**
 * Told when the grid view starts and ends a draw pass, so tests can wait until drawing is idle.
 */
interface DrawTestListener {
    fun onDrawStart()
    fun onDrawEnd()
}
