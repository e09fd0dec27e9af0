/*
 * Pairs a row and a column with a PivotStyleValues object.
 */
package com.zoho.sheet.android.data.workbook.range.type.pivot

/**
 * Pivot style holder
 */
class PivotStyleHolder() {
    /**
     * -1 means the position is unset; only the secondary constructor assigns real values.
     */
    var row: Int = -1
    var col: Int = -1
    var style: PivotStyleValues? = PivotStyleValues()
    constructor(row: Int, col: Int, style: PivotStyleValues) : this() {
        this.row = row
        this.col = col
        this.style = style
    }
}
