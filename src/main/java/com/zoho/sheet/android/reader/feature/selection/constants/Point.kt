/*
 * Integer codes for the eight selection-box handles, numbered clockwise from the top-left corner
 * at 0, with NULL as -1.
 */
package com.zoho.sheet.android.reader.feature.selection.constants

interface Point{
    companion object {
        const val NULL = -1
        const val LEFT_TOP = 0
        const val MID_TOP = 1
        const val RIGHT_TOP = 2
        const val RIGHT_MID = 3
        const val RIGHT_BOTTOM = 4
        const val MID_BOTTOM = 5
        const val LEFT_BOTTOM = 6
        const val LEFT_MID = 7
    }
}
