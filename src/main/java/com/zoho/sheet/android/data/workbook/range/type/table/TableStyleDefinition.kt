/*
 * Holds an optional style for each part of a table, such as the header, total row, stripes, edge
 * columns and the whole table. A definition counts as usable once its whole-table style is set.
 */
package com.zoho.sheet.android.data.workbook.range.type.table

data class TableStyleDefinition(var isCustom : Boolean= false) {

    var firstColumn: TableStyle? = null
    var firstColumnStripe: TableStyle? = null
    var firstRowStripe: TableStyle? = null
    var headerRow: TableStyle? = null
    var lastColumn: TableStyle? = null
    var secondColumnStripe: TableStyle? = null
    var secondRowStripe: TableStyle? = null
    var totalRow: TableStyle? = null
    var wholeTable: TableStyle? = null

    /**
     * Only wholeTable decides validity. Every other part may stay null and the definition still
     * passes.
     */
    fun isValid() : Boolean {
        if(wholeTable != null) return true
        return false
    }

    override fun toString(): String {
        return "TableStyleDefinition(firstColumn:${firstColumn} ;firstColumnStripe:${firstColumnStripe} ; firstRowStripe:${firstRowStripe} ; "+
                "headerRow:${headerRow} ; lastColumn:${lastColumn} ; totalRow:${totalRow} ; wholeTable:${wholeTable})"
    }

}
