/*
 * Contract for tracking visibility by index: show, hide, insert or delete count indices from a
 * start index, count visible ones, and find neighbouring visible or hidden indices.
 */
package com.zoho.sheet.android.data.workbook.sheet

interface Visible {
    fun getClone(): Visible
    fun getVisibleCount(startRow: Int, endRow: Int): Int
    fun show(index: Int, count: Int)
    fun hide(index: Int, count: Int)
    fun insert(index: Int, count: Int)
    fun delete(index: Int, count: Int)
    fun isVisible(row: Int): Boolean

    fun prevNonVisible(row: Int): Int

    fun nextVisible(row: Int): Int

    fun prevVisible(row: Int): Int

    fun nextNonVisible(row: Int): Int
}
