/*
 * Declares the base shared by embedded sheet objects: a type code, an anchor start cell with float
 * row and column offsets, a size, a z-index, split quadrants, and a range computed against a given
 * sheet.
 */
package com.zoho.sheet.android.data.workbook.range.type.ole

import com.zoho.sheet.android.data.workbook.range.Range
import com.zoho.sheet.android.data.workbook.sheet.Sheet

interface OleObject {

    /**
     * Source retention means OleType only marks that type takes one of the constants below; it
     * adds no runtime cost.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class OleType

    companion object {
        const val IMAGE = 0
        const val CHART = 1
        const val BUTTON = 2
    }

    var rowDiff: Float
    var colDiff: Float
    var height: Float
    var width: Float
    var startCol: Int
    var startRow: Int

    fun getRange(sheet: Sheet): Range<Any>

    @OleType
    val type: Int

    fun getZIndex(): Int

    fun getSplitQuadrants(): IntArray?

    fun isSplit(): Boolean
}
