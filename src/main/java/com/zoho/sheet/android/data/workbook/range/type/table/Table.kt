/*
 * Holds a table's id, name, column header names, range and style name, plus a JSON array of
 * display flags; setTableProperty stores that array and each flag accessor reads one fixed index
 * of it.
 */
package com.zoho.sheet.android.data.workbook.range.type.table

import com.zoho.sheet.android.data.workbook.range.WRange
import org.json.JSONArray

class Table(val id : Int) {
    var tableName : String? = null
    var columnHeaderNames : JSONArray = JSONArray()
    var wRange: WRange<Table>? = null
    var styleName : String? = null
    /**
     * Until setTableProperty runs this is null and every flag reads false; a flag is true only
     * when its element equals the Int 1, and an index past the array's end makes JSONArray.get
     * throw.
     */
    private var propertyObj : JSONArray? = null
    val isHeaderRowShow : Boolean
        get() = propertyObj?.get(0)==1

    val isTotalRowShown : Boolean
        get() = propertyObj?.get(1)==1

    fun setTableProperty(propertyObj: JSONArray) { this.propertyObj = propertyObj }

    fun showFirstColumnStyle() : Boolean {
        return propertyObj?.get(2)==1
    }

    fun showLastColumnStyle() : Boolean {
        return propertyObj?.get(3)==1
    }

    fun showBandedRowStyles() : Boolean {
        return propertyObj?.get(4)==1
    }

    fun showBandedColumnStyles() : Boolean {
        return propertyObj?.get(5)==1
    }

    override fun toString(): String {
        return ("Table(id:$id ; name:$tableName ; columnHeaderNames:$columnHeaderNames ; wRange:$wRange ; styleName:$styleName ; property :$propertyObj)")
    }
}
