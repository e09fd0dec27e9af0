package com.zoho.grid.android.zgridview.constants

interface Point {
    /**
     * unknown is -1 and none is 0; row and corner stay private to the companion.
     */
    companion object PointType {
        val none = 0
        val unknown = -1
        val cell = 1
        private val row = 2
        val column = 3
        val header = 4
        val footer = 5
        private val corner = 6
        val border = 7
        /** The selection box's start and end drag handles, as TouchEventHandler reports them. */
        val startHandle = 8
        val endHandle = 9
    }
}
