/*
 * Extends the shared clip contract with the copied or cut ranges, the copy and cut flags and the
 * insert options. The insert type is worked out from how the ranges cover a sheet of the given row
 * and column counts.
 */
package com.zoho.sheet.android.data.workbook.range.type.serverclip

import com.zoho.sheet.android.data.workbook.range.Range

interface RangeServerClip : ServerClip {

    fun getRange(): List<Range<Any>>?

    fun getCombinedRange(): Range<Any>?

    fun isCopy(): Boolean

    fun isCut(): Boolean

    fun getInsertType(maxRow: Int, maxCol: Int): String?

    fun isInsertOption(): Boolean

    fun hasCopySelection(): Boolean

    fun setCopySelectionEnabled(enabled: Boolean)

    fun setCopy(copy: Boolean)

    fun setCut(cut: Boolean)

    fun setInsertType(maxRow: Int, maxCol: Int)

    fun setInsertOption(insertOption: Boolean)

    fun setRange(range: List<Range<Any>>)

    fun isColumn(maxRow: Int): Boolean

    fun isRow(maxCol: Int): Boolean

}
