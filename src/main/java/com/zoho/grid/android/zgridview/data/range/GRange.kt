/*
 * Declares a cell range with mutable start and end corners, read-only spans and a subset check.
 */
package com.zoho.grid.android.zgridview.data.range

interface GRange<T> {
    var startRow: Int
    var startCol: Int
    var endRow: Int
    var endCol: Int

    val rowSpan: Int

    val colSpan: Int

    /**
     * Takes a range of any type argument, or null.
     */
    fun isSubset(rng: GRange<*>?): Boolean
}
