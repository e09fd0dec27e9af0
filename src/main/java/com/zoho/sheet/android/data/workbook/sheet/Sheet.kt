/*
 * Declares the contract for a worksheet model; it has no behaviour of its own. Most features are
 * reached through typed RangeManager or Range objects: protection, picklists, merges, forms,
 * conditional formats, pivots, array formulas, checkboxes, data validation and sparklines. Other
 * groups cover row and column geometry and visibility, viewport and data-availability queries over
 * rectangular bounds, charts and images, filters, and sheet attributes such as name, zoom and
 * gridlines. Several init methods take raw org.json arrays and declare JSONException, so callers
 * parse JSON through this interface.
 */
package com.zoho.sheet.android.data.workbook.sheet

import com.zoho.sheet.android.data.workbook.range.Range
import com.zoho.sheet.android.data.workbook.range.RangeManager
import com.zoho.sheet.android.data.workbook.range.WRange
import com.zoho.sheet.android.data.workbook.range.selection.ActiveInfo
import com.zoho.sheet.android.data.workbook.range.selection.SelectionProps
import com.zoho.sheet.android.data.workbook.range.type.ArrayFormula
import com.zoho.sheet.android.data.workbook.range.type.CheckBox
import com.zoho.sheet.android.data.workbook.range.type.DataValidation
import com.zoho.sheet.android.data.workbook.range.type.Picklist
import com.zoho.sheet.android.data.workbook.range.type.Protect
import com.zoho.sheet.android.data.workbook.range.type.SparklineData
import com.zoho.sheet.android.data.workbook.range.type.conditionalFormat.AppliedCondStyleName
import com.zoho.sheet.android.data.workbook.range.type.conditionalFormat.ConditionalStyleHolder
import com.zoho.sheet.android.data.workbook.range.type.dataBar.DataBarStyle
import com.zoho.sheet.android.data.workbook.range.type.dataBar.DataBarStyleInfo
import com.zoho.sheet.android.data.workbook.range.type.filter.DataFilter
import com.zoho.sheet.android.data.workbook.range.type.iconset.IconSetStyle
import com.zoho.sheet.android.data.workbook.range.type.iconset.IconSetStyleInfo
import com.zoho.sheet.android.data.workbook.range.type.ole.ChartData
import com.zoho.sheet.android.data.workbook.range.type.ole.Image
import com.zoho.sheet.android.data.workbook.range.type.pivot.Pivot
import com.zoho.sheet.android.data.workbook.sheet.data.CellContent
import com.zoho.sheet.android.data.workbook.sheet.data.Data
import com.zoho.sheet.android.data.workbook.sheet.data.ViewportBoundaries
import com.zoho.sheet.android.data.workbook.style.CellStyle

import kotlin.Pair

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

interface Sheet {

    fun getProtectedRanges(): RangeManager<Protect>

    /**
     * Picklists can be reached three ways: all ranges for a list id, the single range covering a
     * cell, or the whole manager. All three return nullable results, so callers must handle null.
     */
    fun getPickListRanges(id: Int): List<Range<Picklist>>?

    fun getPickListRange(row: Int, col: Int): Range<Picklist>?

    fun getPickListManager(): RangeManager<Picklist>?

    fun getMergedRangeManager(): RangeManager<Any>

    /**
     * Merges and merge-across regions each have their own untyped manager. mergeCell below takes
     * an isMergeAcross flag, while removeMergeCell takes only the four bounds.
     */
    fun getMergeAcrossRangeManager(): RangeManager<Any>

    /**
     * The result is nullable, so callers must handle a cell for which no merged range is returned.
     */
    fun getMergeCell(row: Int, col: Int): Range<Any>?

    fun getFormRangesManager(): RangeManager<Any>

    fun isProtectedCell(row: Int, col: Int): Boolean

    /**
     * This takes Range<*>, so a range with any payload type can be checked. Most other range
     * methods here take Range<Any>.
     */
    fun isProtectedRange(selectedRange: Range<*>): Boolean

    fun setViewportBoundaries(vb: ViewportBoundaries)

    fun getSheetView(): String

    fun updateSheetView(sheetView: String, isLazyParse: Boolean)

    fun getIconSetCellStyle(row: Int, col: Int): IconSetStyle?

    fun getConditionalFormatRangeManager(): RangeManager<Any>

    fun setName(name: String)

    /**
     * The name and position properties are read-only vals. They are paired with setName and
     * setPosition, which are declared as plain functions.
     */
    fun getQuotedName(): String?

    val name: String?

    val position: Int

    fun setPosition(position: Int)

    fun isVisited(): Boolean

    fun setIsVisited(isVisited: Boolean)

    fun isHidden(): Boolean

    fun setIsHidden(isHidden: Boolean)

    fun isLocked(): Boolean

    fun setIsLocked(isLocked: Boolean)

    fun getGridLineColor(): String?

    fun setGridLineColor(color: String)

    fun getAssociatedName(): String?

    @Throws(CloneNotSupportedException::class)
    fun getClonedRowObject(): Row

    /**
     * setPersistPosition, just below, takes four scroll values: two plain and two for the frozen
     * area. This getter returns a nullable List<Int>, and the interface fixes neither its size nor
     * its order.
     */
    fun getPersistedPosition(): List<Int>?

    fun setPersistPosition(verticalScroll: Int, horizontalScroll: Int, freezedVerticalScroll: Int, freezedHorizontalScroll: Int)

    @Throws(CloneNotSupportedException::class)
    fun getClonedColObject(): Column

    fun getZoom(): Float

    fun setZoom(zoom: Float)

    fun setStyleName(styleName: String)

    fun setTabcolor(tabcolor: String)

    /**
     * The data object is nullable, unlike the row and column objects, which are always returned
     * non-null.
     */
    fun getDataObject(): Data?

    fun getRowObject(): Row

    fun setRow(row: Row)

    fun getColObject(): Column

    fun setCol(column: Column)

    fun getChartList(): List<ChartData>

    fun getViewportBoundaries(): ViewportBoundaries

    fun setCellFaulty(row: Int, col: Int, isFaulty: Boolean)

    fun isMergeCell(row: Int, col: Int): Boolean

    fun isGridlineVisible(): Boolean

    fun setGridlineVisible(gridlineVisible: Boolean)

    fun mergeCell(startRow: Int, startCol: Int, endRow: Int, endCol: Int, isMergeAcross: Boolean)

    fun removeMergeCell(startRow: Int, startCol: Int, endRow: Int, endCol: Int)

    fun isCellContentHidden(row: Int, col: Int): Boolean

    fun getMissedAry(sr: Int, sc: Int, er: Int, ec: Int): JSONArray

    /**
     * Cell data and conditional-format data each get their own missed-array getter, marker setter
     * and availability check. All of them use the same four-bound signature.
     */
    fun getCFMissedAry(sr: Int, sc: Int, er: Int, ec: Int): JSONArray

    fun setMissedRange(strow: Int, stcol: Int, endrow: Int, endcol: Int)

    fun isCFMissedInitialised(): Boolean

    fun setCFAvailable(strow: Int, stcol: Int, endrow: Int, endcol: Int)

    fun isCellDataAvailable(strow: Int, stcol: Int, endrow: Int, endcol: Int): Boolean

    fun isCFDataAvailable(strow: Int, stcol: Int, endrow: Int, endcol: Int): Boolean

    fun isDataAvailable(sr: Int, sc: Int, er: Int, ec: Int): Boolean

    /**
     * The Boolean checks above answer for a whole rectangle. This one reports per range, and each
     * Pair holds a Range<Any> with its own availability flag.
     */
    fun isDataPresent(startRow: Int, startCol: Int, endRow: Int, endCol: Int): List<Pair<Range<Any>, Boolean>>

    fun isFaulty(): Boolean

    /**
     * This method is deprecated. Its message points callers to isDataPresent, which answers for a
     * rectangle rather than a single cell.
     */
    @Deprecated(message = "Use isDataPresent(sr,ec,er,ec):List<<row,col,isDataAvailable>>")
    fun isFaulty(row: Int, col: Int): Boolean

    fun setIsFaulty(isFaulty: Boolean)

    fun reset()

    /**
     * The counts passed here are read back through getFreezeRows and getFreezeColumns further
     * down.
     */
    fun freeze(rows: Int, columns: Int)

    fun setActiveCell(range: Range<SelectionProps>)

    fun addSelection(range: Range<SelectionProps>)

    fun getActiveInfo(): ActiveInfo

    /**
     * Three separate ViewportBoundaries slots exist: current, cached and last updated. Each has
     * its own getter and setter.
     */
    fun getCachedViewportBoundaries(): ViewportBoundaries

    fun setCachedViewportBoundaries(viewportBoundaries: ViewportBoundaries)

    fun resetFilter()

    /**
     * Format extents and content extents are tracked separately. setMaxUsedCell and
     * setMaxUsedCellFormat further down take the matching row and column pair.
     */
    fun getMaxUsedFormatCol(): Int

    fun getMaxUsedCol(): Int

    fun getMaxUsedFormatRow(): Int

    fun getMaxUsedRow(): Int

    fun initPickList()

    fun getPivotRanges(): RangeManager<Pivot>

    fun hasPivot(): Boolean

    /**
     * Both the input and the result are nullable.
     */
    fun getPivotRange(range: Range<Any>?): Range<Pivot>?

    fun addPivotRange(range: Range<Pivot>)

    fun removePivotRange(range: Range<Any>)

    /**
     * Pivot ids can be looked up by a single cell or by a range; both overloads may return null.
     */
    fun getPivotId(row:Int, column:Int): String?

    fun getPivotId(range: Range<Any>): String?

    fun getNextVisibleColumn(columnLeft: Int): Int

    /**
     * These navigation helpers return an Int index. No sentinel value for "none found" is declared
     * in the signatures.
     */
    fun getPrevVisibleColumn(col: Int): Int

    fun getNextHiddenCol(col: Int): Int

    fun getNextVisibleRow(top: Int): Int

    fun getPrevVisibleRow(row: Int): Int

    fun getNextHiddenRow(row: Int): Int

    fun getColumnLeft(col: Int): Float

    fun getRowTop(row: Int): Float

    /**
     * Actual sizes are declared alongside getRowHeight and getColumnWidth, which appear further
     * down; all four return Float.
     */
    fun getActualColWidth(col: Int): Float
    fun getActualRowHeight(row: Int): Float

    fun removeProtectedRange(range: Range<Protect>)

    fun addProtectedRange(range: Range<Protect>)

    /**
     * Java callers must handle JSONException when adding a picklist range.
     */
    @Throws(JSONException::class)
    fun addPickListRange(range: Range<Picklist>, listID: Int)

    /**
     * The Boolean result is the only feedback the signature gives on whether removal took effect.
     */
    fun removePickList(listID: Int):Boolean

    fun deletePickListRange(range: Range<Picklist>)

    fun addDataValidationRange(range: Range<DataValidation>)

    fun setActiveInfo(activeInfo: ActiveInfo)

    fun getClonedActiveInfo(): ActiveInfo

    fun updateFormRange(range: Range<Any>)

    fun hasForm(): Boolean

    fun removeForm()

    fun getForm()

    fun addForm()

    /**
     * The result is an Int rather than a Boolean, unlike the isDataAvailable family.
     */
    fun getDataAvailability(startRow: Int, startCol: Int, endRow: Int, endCol: Int): Int

    fun getRowHeight(row: Int): Float

    fun getColumnWidth(col: Int): Float

    /**
     * This accepts an array whose elements may be null and always returns a non-null
     * List<ChartData>.
     */
    fun setChartMeta(chartData: Array<ChartData?>): List<ChartData>

    /**
     * All three JSON arguments may be null, and the method declares the broad Exception type.
     */
    @Throws(Exception::class)
    fun setCellContents(rowCellContents: JSONArray?, rowIndexObject: JSONObject?, conditionalStyles: JSONArray?)

    fun modifyChart(mChartId: String, mChartData: ChartData)

    /**
     * Both modifyImage and replaceImage return a nullable Image, whereas insertImage returns
     * nothing.
     */
    fun modifyImage(mImage: Image): Image?

    fun insertChart(mChartData: ChartData)

    fun replaceImage(mImage: Image): Image?

    fun insertImage(mImage: Image)

    fun deleteImage(imgId: String)

    fun deleteButton(buttonId: String)

    fun insertRow(indexRow: Int, noOfRowsToInsert: Int, heightOfInsertedRow: Float)

    fun insertColumn(colIndex: Int, noOfColsToInsert: Int, widthOfInsertedCol: Float)

    fun deleteColumn(colIndex: Int, noOfColsToDelete: Int)

    fun deleteRow(rowIndex: Int, noOfRowsToDelete: Int)

    fun resizeColumn(colIndex: Int, noOfCol: Int, widthOfTheCol: Float)

    fun resizeRow(rowIndex: Int, noOfRows: Int, heightOfTheRow: Float)

    fun getImages(): List<Image>?

    fun getRowHeaderPosition(top: Float): Int

    /**
     * Maps a Float offset to an Int header index; getRowHeaderPosition above does the same for
     * rows.
     */
    fun getColHeaderPosition(left: Float): Int

    fun getLastUpdatedViewport(): ViewportBoundaries

    fun setLastUpdatedViewport(lastUpdatedViewport: ViewportBoundaries)

    fun getFilteredRowCount(startRow: Int, endRow: Int): Int

    fun getVisibleRowsCount(startRow: Int, endRow: Int): Int

    fun getDataFilter(): DataFilter?

    fun setDataFilter(dataFilter: DataFilter)

    fun getFreezeRows(): Int

    fun getFreezeColumns(): Int

    /**
     * Rows hidden by a filter are queried separately from isRowHidden further down.
     */
    fun isRowHiddenByFilter(row: Int): Boolean

    fun setRangeFaulty(approximateRange: Range<Any>, isFaulty: Boolean)

    fun isRangeContainsConditionalFormat(applyRangeObject: Range<Any>):Boolean

    fun isRangeContainsCheckBox(checkboxRange: Range<Any>):Boolean

    fun containsMerge(modifiedRange: Range<Any>):Boolean

    fun shiftCellsUp(range: Range<Any>)

    fun shiftCellsDown(range: Range<Any>)

    fun shiftCellsLeft(range: Range<Any>)

    fun shiftCellsRight(range: Range<Any>)

    fun isColumnHidden(col: Int):Boolean

    fun setMaxUsedCell(usedRow:Int,usedCol:Int)

    fun setMaxUsedCellFormat(usedRow:Int,usedCol:Int)

    fun getAppliedColorScaleStyle(
        startrow: Int,
        startcol: Int
    ): List<ConditionalStyleHolder>?

    fun getAppliedConditionalCellStyles(
        startrow: Int,
        startcol: Int
    ): MutableList<ConditionalStyleHolder>?

    fun getAppliedIconSetStyle(row: Int, col: Int): List<ConditionalStyleHolder>?

    @Throws(JSONException::class)
    fun initConditionalformatRanges(
       ranges: JSONArray?
    )

    /**
     * The JSON input may be null, but the icon style list must be a non-null ArrayList.
     */
    @Throws(JSONException::class)
    fun initAppliedConditionalStyles(
        appliedCFStyles: JSONArray?,
        iconStyles: ArrayList<IconSetStyle>
    )

    @Throws(JSONException::class)
    fun initCheckboxRanges(rangeObj: JSONArray?)

    /**
     * The range overload returns a nullable list of range-and-content pairs. The single-cell
     * overload returns a nullable CellContent.
     */
    fun getCellContent(startRow:Int, startCol:Int, endRow:Int, endCol:Int):List<Pair<Range<Any>, CellContent>>?

    fun getCellContent(row: Int, col: Int): CellContent?

    fun getExtendedRange(range: Range<Any>): Range<Any>?

    fun getExtendedRange(startRow: Int, startCol: Int, endRow: Int, endCol: Int):Range<Any>?

    fun getDataValidationRange(rowIndex: Int, columnIndex: Int): Range<DataValidation>?

    fun hasPickList(rowIndex: Int, columnIndex: Int): Boolean

    fun hasCheckbox(row: Int, col: Int): Boolean

    /**
     * addColStyle, removeColLevelStyle and syncColLevelStyles all share the same start-index,
     * count and style-name signature.
     */
    fun addColStyle(
        sIndex: Int,
        count: Int,
        mappedColStyle: String
    )

    fun removeColLevelStyle(
        sIndex: Int,
        count: Int,
        mappedColStyle: String
    )

    @Throws(JSONException::class)
    fun initColLevelStyles(optJSONArray: JSONArray?)

    fun getColStyle(col: Int): String?

    fun hasColumnStyle(col: Int): Boolean

    fun getDataValidatedRanges(): RangeManager<DataValidation>

    fun hasDataValidationRange(): Boolean

    fun removeDataValidationRange(dvRange: Range<DataValidation>)

    fun syncColLevelStyles(
        sIndex: Int,
        count: Int,
        mappedColStyle: String
    )

    fun addSparkline(encodedRangeInSheetName: Int, sparklineData: SparklineData)

    fun addSparklineRange(encodedRangeInSheet: Int)

    fun getSparklineProperty(startRow: Int, startCol: Int): SparklineData?

    fun getSparklineDestiRange(): List<WRange<Any>>?

    fun addSparklineDestRange(destRange: WRange<Any>)

    fun clearSparklineDestiRange()

    fun clearSparklineMeta()

    /**
     * The return type is a concrete HashMap keyed by Int, so callers receive a mutable map type.
     */
    fun getSparklineDataMap(): HashMap<Int, SparklineData>

    fun containsSparkline(row: Int, col: Int): Boolean

    fun removeSparklineRange(sparklineRange: Range<Any>)

    fun getSparklineRangeManager(): RangeManager<SparklineData>

    fun removeSparklineRangeById(rangeInfoId: Int)

    fun getFirstVisibleCellInSheet(): Pair<Int, Int>

    fun containsDataBar(row: Int, col: Int): Boolean

    fun addDataBarStyle(dataBarRange: Range<DataBarStyleInfo>?)

    fun getAppliedDataBarStyle(row: Int, col: Int): List<DataBarStyle>?

    fun removeFilter()

    /**
     * Every filter argument is nullable; filteredRow is an array of IntArray.
     */
    fun updateFilter(rangeModified: Boolean, filteredRange:IntArray?, filteredRow:Array<IntArray>?, filterAppliedColumns:IntArray?)

    fun setFilter(filteredRange:Array<IntArray>?, filterAppliedColumns:IntArray?)

    fun getVisibleColsCount(startCol: Int, endCol: Int):Int

    fun isHeaderDimensionsAvailable(): Boolean

    fun getAppliedCFStyle(row: Int, col: Int): List<CellStyle>?

    fun addAppliedCondStyle(appliedRange: Range<AppliedCondStyleName>?)

    fun initImageRangeManager(imageList: List<Image>)

    fun isRtl(): Boolean

    fun setRtl(isRtl: Boolean)

    fun isColumnHidden(range:Range<Any>): Boolean

    fun isRowHidden(range:Range<Any>): Boolean

    fun isRowHidden(index:Int): Boolean

    /**
     * Showing a run needs a size for the restored rows or columns, while hiding a run does not.
     */
    fun showRow(row:Int, count:Int, size:Float)

    fun hideRow(row:Int, count:Int)

    fun showColumn(col:Int, count:Int, size:Float)

    fun hideColumn(col:Int, count:Int)

    fun setRowDimension(rowIndex:Int, noOfRowsToInsert:Int, heightOfInsertedRow:Float)

    fun setColumnDimension(colIndex:Int, noOfColsToInsert:Int, widthOfInsertedCol:Float)

    fun hasAppliedConditionalFormat(row: Int, col: Int): Boolean

    fun addArrayFormulaCells(range: Range<ArrayFormula>)

    fun removeArrayFormulaCells(range: Range<ArrayFormula>)

    fun isArrayFormulaCells(row: Int, column: Int): Boolean

    fun isFilterUnderPivotRange(row: Int, col: Int): Boolean

    fun getArrayFormulaCells(row: Int, column: Int): Range<ArrayFormula>?

    fun getArrayFormulas(): RangeManager<ArrayFormula>

    fun containsArrayFormula(selectedRange: Range<Any>): Boolean

    fun addCheckBox(range: Range<CheckBox>)

    fun removeCheckbox(range: Range<CheckBox>)

    /**
     * The checkbox manager is nullable, unlike getArrayFormulas above, which returns a non-null
     * manager.
     */
    fun getCheckBoxRanges():RangeManager<CheckBox>?

    fun addConditionalFormatRange(range: Range<Any>?)

    fun addIconSetRange(range: Range<IconSetStyleInfo>?)
}
