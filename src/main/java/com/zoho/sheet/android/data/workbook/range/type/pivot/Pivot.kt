/*
 * Holds one pivot's parsed state between its source and target ranges: ordered function and
 * data-field names, date column indexes, filters, column contents, content data types and a grid
 * of per-cell style holders. Filters are kept in insertion order and, when they have a range, also
 * in a map keyed by that range's string form. initStyleArray must size the grid before any style
 * is stored or read.
 */
package com.zoho.sheet.android.data.workbook.range.type.pivot

import android.util.SparseArray
import com.zoho.sheet.android.data.workbook.range.Range
import com.zoho.sheet.android.data.workbook.range.WRange
import org.json.JSONArray

class Pivot(var id: String, var source: WRange<Pivot>, var target: WRange<Pivot>) {

    private val TAG = Pivot::class.java.simpleName
    private val colContentMap = SparseArray<String>()        // Map to hold row and coloumn content for selected col index
    val functionList = ArrayList<String>()                    // Function names of the data fields
    val dataFunctionList = ArrayList<String>()                //  DataName present in the Value Field

    val dateFieldArray: ArrayList<Int> = arrayListOf()        // Column indexes of date fields
    val filtersList = ArrayList<PivotFilter>()                // PivotFilter List

    private val pivotFilterMap = HashMap<String, PivotFilter>()        // PivotFilter Map
    val sourceDataMap = HashMap<String, String>()              //  contains content and its data type
    private var styleArray: Array<Array<PivotStyleHolder>> = emptyArray()

    var isRowGrandTotalEnabled: Boolean = false
    var isColGrandTotalEnabled: Boolean = false
    var isError: Boolean = false
    var pivotTemplateId: String? = null
    var pivotTemplateStyle: PivotStyle? = null
    var pageFilter: JSONArray? = null



    fun addDateFieldArray(dfColIdx: Int) {
        dateFieldArray.add(dfColIdx)
    }

    fun addFilterToList(filter: PivotFilter) {
        filtersList.add(filter)
        // Every filter joins the list, but only one with a range is indexed; a later filter whose
        // range prints the same text replaces the map entry while both stay listed.
        filter.filterRange?.let { pivotFilterMap[filter.filterRange.toString()] = filter }
    }

    fun addStyleToArray(row: Int, col: Int, style: PivotStyleHolder) {
        // Indexes the grid built by initStyleArray; until that call the grid is empty, so no row
        // index exists.
        styleArray[row][col] = style
    }

    fun addToColContentMap(column: Int, content: String) {
        colContentMap.put(column, content)
    }

    fun addToDataFunctionList(dataFunction: String) {
        dataFunctionList.add(dataFunction)
    }

    fun addToFunctionList(funName: String) {
        functionList.add(funName)
    }

    fun addToSourceDataMap(content: String, dataType: String) {
        sourceDataMap[content] = dataType
    }

    fun getContentFromCol(column: Int): String {
        return colContentMap.get(column)
    }

    fun getFilterDataType(filterDisplayValue: String): String? {
        return if (sourceDataMap.containsKey(filterDisplayValue)) sourceDataMap[filterDisplayValue] else null
    }

    fun getFunction(index: Int): String? {
        // With two functions stored, index 1 returns the second name and index 2 returns null.
        if (functionList.size > index) {
            return functionList[index]
        }
        return null
    }

    fun getPivotFilterByRange(filterRange: Range<Any>): PivotFilter? {
        // Matching uses the range's toString text, the same key addFilterToList writes.
        return if (pivotFilterMap.containsKey(filterRange.toString())) pivotFilterMap[filterRange.toString()] else null
    }


    /**
     * Returns the live grid itself, so writes through it change this pivot's styles.
     */
    val style: Array<Array<PivotStyleHolder>>
        get() = styleArray

    fun getStyleArray(row: Int, col: Int): PivotStyleValues? {
        return styleArray[row][col].style
    }

    fun getStyleHolder(row: Int, col: Int): PivotStyleHolder {
        return styleArray[row][col]
    }

    fun initStyleArray(rowSpan: Int, colSpan: Int) {
        // Replaces any earlier grid and its styles; rowSpan 2 with colSpan 3 gives two rows of
        // three fresh holders.
        styleArray = Array(rowSpan) { emptyArray() }
        for (i in 0 until rowSpan) {
            styleArray[i] = Array(colSpan) { PivotStyleHolder() }
        }
    }


    fun getColContentSize() = colContentMap.size()

    fun getDataFunctionListSize() = dataFunctionList.size

    fun getFiltersCount() = filtersList.size

    fun removeFromFunctionList(dataName: String) {
        // ArrayList.remove drops only the first equal name and leaves the list unchanged when none
        // matches.
        functionList.remove(dataName)
    }
}
