/*
 * Holds one sheet's state on the client and answers queries about it. Row and column geometry
 * lives in a Row and a Column object, cell contents in an indexed data store, and fetched blocks
 * in a DataFaulty tracker; a second tracker for conditional formats is created only when
 * setCFAvailable first runs. Server JSON enters through setCellContents and the init methods,
 * which fill the stores, mark blocks available and raise the used-cell maxima. Row and column
 * inserts and deletes fan out to geometry, data, both trackers and every range manager in one
 * call, while the shiftCells methods move only the range managers.
 */
package com.zoho.sheet.android.data.workbook.sheet

import com.zoho.sheet.android.data.workbook.Workbook
import com.zoho.sheet.android.data.workbook.range.Range
import com.zoho.sheet.android.data.workbook.range.RangeImpl
import com.zoho.sheet.android.data.workbook.range.RangeManager
import com.zoho.sheet.android.data.workbook.range.RangeManagerImpl
import com.zoho.sheet.android.data.workbook.range.WRange
import com.zoho.sheet.android.data.workbook.range.selection.ActiveInfo
import com.zoho.sheet.android.data.workbook.range.selection.ActiveInfoImpl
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
import com.zoho.sheet.android.data.workbook.range.type.filter.DataFilterImpl
import com.zoho.sheet.android.data.workbook.range.type.iconset.IconSetStyle
import com.zoho.sheet.android.data.workbook.range.type.iconset.IconSetStyleInfo
import com.zoho.sheet.android.data.workbook.range.type.ole.ChartData
import com.zoho.sheet.android.data.workbook.range.type.ole.Image
import com.zoho.sheet.android.data.workbook.range.type.pivot.Pivot
import com.zoho.sheet.android.data.workbook.sheet.data.CellContent
import com.zoho.sheet.android.data.workbook.sheet.data.CellContentImpl
import com.zoho.sheet.android.data.workbook.sheet.data.Data
import com.zoho.sheet.android.data.workbook.sheet.data.IndexedDataImpl
import com.zoho.sheet.android.data.workbook.sheet.data.ViewportBoundaries
import com.zoho.sheet.android.data.workbook.style.CellStyle
import org.json.JSONArray
import org.json.JSONObject
import java.util.TreeMap

/**
 * The reader's sheet: its properties, row and column geometry, the cell data fetched so far and
 * which blocks are still missing, selection, and the ranges of merges, protection, pick lists,
 * validations, pivots, sparklines, conditional formats, array formulas and checkboxes.
 */
open class SheetImpl(private val workbook: Workbook, private val properties: SheetProperties) : Sheet {

    /**
     * Both limits are read once at construction. They size the geometry, the data store and the
     * availability tracker, and reset() reuses them to rebuild the store and the tracker.
     */
    private val maxRows = workbook.getMaxPermittedRows()
    private val maxCols = workbook.getMaxPermittedCols()

    /**
     * setRow and setCol replace these objects wholesale. Every geometry query below reads
     * whichever object is current, so a swap takes effect at once.
     */
    private var rowObject: Row = RowImpl(maxRows)
    private var colObject: Column = ColumnImpl(maxCols)
    private var data: Data = IndexedDataImpl(maxRows, maxCols)
    /**
     * Tracks which blocks of cells have been loaded. It is created with FAULTY availability, and
     * setCellContents, setCellFaulty(..., false) and setRangeFaulty(..., false) mark blocks
     * available.
     */
    private var missed: DataFaulty = DataFaulty(maxRows, maxCols, CellAvailability.FAULTY)
    /**
     * Null until the first setCFAvailable call. While it is null, isDataAvailable ignores CF
     * availability, getCFMissedAry returns an empty array and isCFDataAvailable returns false.
     */
    private var cfMissed: CFFaulty? = null

    /**
     * Each manager holds one kind of range. allManagers must name every one of them, so that row
     * and column inserts, deletes and shifts move them all together.
     */
    private val protectedRanges = RangeManagerImpl<Protect>()
    private val pickListRanges = RangeManagerImpl<Picklist>()
    /**
     * mergedRanges stores each block merge as one range. mergeAcrossRanges stores one single-row
     * range per row of a merge-across, as mergeCell builds them.
     */
    private val mergedRanges = RangeManagerImpl<Any>()
    private val mergeAcrossRanges = RangeManagerImpl<Any>()
    private val formRanges = RangeManagerImpl<Any>()
    private val conditionalFormatRanges = RangeManagerImpl<Any>()
    private val pivotRanges = RangeManagerImpl<Pivot>()
    private val dataValidationRanges = RangeManagerImpl<DataValidation>()
    private val arrayFormulaRanges = RangeManagerImpl<ArrayFormula>()
    private val checkBoxRanges = RangeManagerImpl<CheckBox>()
    private val sparklineRanges = RangeManagerImpl<SparklineData>()
    private val appliedCondStyles = RangeManagerImpl<AppliedCondStyleName>()
    private val iconSetRanges = RangeManagerImpl<IconSetStyleInfo>()
    private val dataBarRanges = RangeManagerImpl<DataBarStyleInfo>()

    /**
     * Three separate viewport records, each written and read only through its own accessor pair.
     * Nothing in this class compares or combines them.
     */
    private var viewportBoundaries = ViewportBoundaries()
    private var cachedViewportBoundaries = ViewportBoundaries()
    private var lastUpdatedViewport = ViewportBoundaries()
    private var activeInfo: ActiveInfo = ActiveInfoImpl()

    private val charts = ArrayList<ChartData>()
    private val images = ArrayList<Image>()
    /**
     * Keyed by the encoded range number given to addSparkline. addSparklineRange reads the entry
     * back by the same key, so addSparkline must run first or the later call does nothing.
     */
    private val sparklineDataMap = HashMap<Int, SparklineData>()
    private val sparklineDestRanges = ArrayList<WRange<Any>>()
    /**
     * Sorted by column index, which lets shiftColStyles take the tail from an index and lets
     * deleteColumn clear a contiguous sub-map. Each column holds one style name.
     */
    private val colStyles = TreeMap<Int, String>()

    private var sheetView = ""
    private var gridLineColor: String? = null
    private var gridlineVisible = true
    private var rtl = false
    private var freezeRows = 0
    private var freezeColumns = 0
    /**
     * Null until setPersistPosition is first called. After that it is a four-element list:
     * vertical, horizontal, frozen vertical and frozen horizontal scroll.
     */
    private var persistedPosition: List<Int>? = null
    private var dataFilter: DataFilter? = null
    /**
     * These maxima only grow. The setters keep the larger value, and neither reset nor row or
     * column deletes lower them.
     */
    private var maxUsedRow = 0
    private var maxUsedCol = 0
    private var maxUsedFormatRow = 0
    private var maxUsedFormatCol = 0
    /**
     * addForm sets this flag and removeForm clears it. updateFormRange fills formRanges without
     * touching the flag, so hasForm can be false while a form range is stored.
     */
    private var form = false

    override val name: String?
        get() = properties.name
    override val position: Int
        get() = properties.position

    override fun getProtectedRanges(): RangeManager<Protect> = protectedRanges
    /**
     * Scans every pick-list range and keeps those whose property carries the given id. An unknown
     * id yields an empty list, never null.
     */
    override fun getPickListRanges(id: Int): List<Range<Picklist>>? =
        pickListRanges.rangeList.filter { it.property?.picklistId == id }
    /**
     * Returns the pick-list range that contains the cell, as reported by the manager's
     * parent-range lookup.
     */
    override fun getPickListRange(row: Int, col: Int): Range<Picklist>? = pickListRanges.getParentRange(row, col)
    override fun getPickListManager(): RangeManager<Picklist>? = pickListRanges
    override fun getMergedRangeManager(): RangeManager<Any> = mergedRanges
    override fun getMergeAcrossRangeManager(): RangeManager<Any> = mergeAcrossRanges
    /**
     * Block merges are checked first, and the merge-across manager is asked only when no block
     * merge covers the cell.
     */
    override fun getMergeCell(row: Int, col: Int): Range<Any>? =
        mergedRanges.getParentRange(row, col) ?: mergeAcrossRanges.getMergeAcrossParentRange(row, col)
    override fun getFormRangesManager(): RangeManager<Any> = formRanges
    override fun isProtectedCell(row: Int, col: Int): Boolean = protectedRanges.isExists(row, col)
    /**
     * The cast only changes the static type. The same range object is handed to the protected
     * manager's intersection test.
     */
    @Suppress("UNCHECKED_CAST")
    override fun isProtectedRange(selectedRange: Range<*>): Boolean = protectedRanges.isIntersects(selectedRange as Range<Protect>)
    override fun setViewportBoundaries(vb: ViewportBoundaries) { viewportBoundaries = vb }
    override fun getSheetView(): String = sheetView
    override fun updateSheetView(sheetView: String, isLazyParse: Boolean) { this.sheetView = sheetView }
    /**
     * Only the last holder among the applied icon-set styles is used. The result carries that
     * holder's icon style and default-size flag, with null and 0 for the other two arguments.
     */
    override fun getIconSetCellStyle(row: Int, col: Int): IconSetStyle? {
        val holder = getAppliedIconSetStyle(row, col)?.lastOrNull() ?: return null
        return IconSetStyle(holder.iconStyle, null, 0, holder.isDefaultIconSize)
    }
    override fun getConditionalFormatRangeManager(): RangeManager<Any> = conditionalFormatRanges
    override fun setName(name: String) { properties.name = name }
    /**
     * Wraps the name in single quotes and doubles each embedded quote, so Q1's data becomes 'Q1''s
     * data'. A null name yields null.
     */
    override fun getQuotedName(): String? = name?.let { "'" + it.replace("'", "''") + "'" }
    override fun setPosition(position: Int) { properties.position = position }
    override fun isVisited(): Boolean = properties.isVisited
    override fun setIsVisited(isVisited: Boolean) { properties.isVisited = isVisited }
    override fun isHidden(): Boolean = properties.isHiddenSheet
    override fun setIsHidden(isHidden: Boolean) { properties.isHiddenSheet = isHidden }
    override fun isLocked(): Boolean = properties.isProtected
    override fun setIsLocked(isLocked: Boolean) { properties.isProtected = isLocked }
    override fun getGridLineColor(): String? = gridLineColor
    override fun setGridLineColor(color: String) { gridLineColor = color }
    override fun getAssociatedName(): String? = properties.id
    override fun getClonedRowObject(): Row = rowObject.getClone()
    override fun getPersistedPosition(): List<Int>? = persistedPosition
    override fun setPersistPosition(verticalScroll: Int, horizontalScroll: Int, freezedVerticalScroll: Int, freezedHorizontalScroll: Int) {
        persistedPosition = listOf(verticalScroll, horizontalScroll, freezedVerticalScroll, freezedHorizontalScroll)
    }
    override fun getClonedColObject(): Column = colObject.getClone()
    override fun getZoom(): Float = properties.zoomFactor
    override fun setZoom(zoom: Float) { properties.zoomFactor = zoom }
    override fun setStyleName(styleName: String) { properties.styleName = styleName }
    override fun setTabcolor(tabcolor: String) { properties.tabcolor = tabcolor }
    override fun getDataObject(): Data? = data
    override fun getRowObject(): Row = rowObject
    override fun setRow(row: Row) { rowObject = row }
    override fun getColObject(): Column = colObject
    override fun setCol(column: Column) { colObject = column }
    override fun getChartList(): List<ChartData> = charts
    override fun getViewportBoundaries(): ViewportBoundaries = viewportBoundaries
    /**
     * Passes the cell as both corners of a one-cell rectangle, so only that cell changes state.
     */
    override fun setCellFaulty(row: Int, col: Int, isFaulty: Boolean) {
        if (isFaulty) missed.setFaulty(row, col, row, col) else missed.setAvailable(row, col, row, col)
    }
    override fun isMergeCell(row: Int, col: Int): Boolean = getMergeCell(row, col) != null
    override fun isGridlineVisible(): Boolean = gridlineVisible
    override fun setGridlineVisible(gridlineVisible: Boolean) { this.gridlineVisible = gridlineVisible }
    /**
     * A merge-across becomes one range per row. For example, rows 2..4 and columns 1..3 give three
     * ranges: row 2, row 3 and row 4, each spanning columns 1..3. A plain merge stores the whole
     * block as one range.
     */
    override fun mergeCell(startRow: Int, startCol: Int, endRow: Int, endCol: Int, isMergeAcross: Boolean) {
        if (isMergeAcross) {
            for (row in startRow..endRow) mergeAcrossRanges.addMergeAcrossRange(RangeImpl(row, startCol, row, endCol))
        } else {
            mergedRanges.addMergeRange(RangeImpl(startRow, startCol, endRow, endCol))
        }
    }
    /**
     * The same rectangle goes to both merge managers, so the caller need not know which kind of
     * merge covers it.
     */
    override fun removeMergeCell(startRow: Int, startCol: Int, endRow: Int, endCol: Int) {
        val range = RangeImpl<Any>(startRow, startCol, endRow, endCol)
        mergedRanges.removeIntersectingRange(range)
        mergeAcrossRanges.removeIntersectingRange(range)
    }
    /**
     * A cell's content is hidden only when the cell lies in a merge but is not its top-left
     * anchor. For a merge (2,1)-(3,4), cell (2,1) gives false, while (2,2) and (3,1) give true; an
     * unmerged cell gives false.
     */
    override fun isCellContentHidden(row: Int, col: Int): Boolean {
        val merge = getMergeCell(row, col) ?: return false
        return merge.startRow != row || merge.startCol != col
    }
    override fun getMissedAry(sr: Int, sc: Int, er: Int, ec: Int): JSONArray = missed.getMissedArray(sr, sc, er, ec)
    override fun getCFMissedAry(sr: Int, sc: Int, er: Int, ec: Int): JSONArray =
        cfMissed?.getMissedArray(sr, sc, er, ec) ?: JSONArray()
    override fun setMissedRange(strow: Int, stcol: Int, endrow: Int, endcol: Int) { missed.setFaulty(strow, stcol, endrow, endcol) }
    override fun isCFMissedInitialised(): Boolean = cfMissed != null
    /**
     * Creates the CF tracker on first use with NO_DATA as its starting state, then marks only the
     * given block available. From this call on, isDataAvailable also requires CF availability.
     */
    override fun setCFAvailable(strow: Int, stcol: Int, endrow: Int, endcol: Int) {
        if (cfMissed == null) cfMissed = CFFaulty(maxRows, maxCols, CellAvailability.NO_DATA)
        cfMissed?.setAvailable(strow, stcol, endrow, endcol)
    }
    override fun isCellDataAvailable(strow: Int, stcol: Int, endrow: Int, endcol: Int): Boolean = missed.isDataAvailable(strow, stcol, endrow, endcol)
    override fun isCFDataAvailable(strow: Int, stcol: Int, endrow: Int, endcol: Int): Boolean =
        cfMissed?.isDataAvailable(strow, stcol, endrow, endcol) ?: false
    /**
     * Cell availability is always required. CF availability is required only once the CF tracker
     * exists; before that, the second test short-circuits to true.
     */
    override fun isDataAvailable(sr: Int, sc: Int, er: Int, ec: Int): Boolean =
        isCellDataAvailable(sr, sc, er, ec) && (cfMissed == null || isCFDataAvailable(sr, sc, er, ec))
    /**
     * Converts each tracker piece to a (range, flag) pair, returning an empty list when the
     * tracker returns null. The cast only changes the range's property type from Any? to Any.
     */
    @Suppress("UNCHECKED_CAST")
    override fun isDataPresent(startRow: Int, startCol: Int, endRow: Int, endCol: Int): List<Pair<Range<Any>, Boolean>> =
        (missed.getDataFaulty(startRow, startCol, endRow, endCol) ?: emptyList<Pair<Range<Any?>, Boolean>>())
            .map { Pair(it.first as Range<Any>, it.second) }
    override fun isFaulty(): Boolean = properties.isFaulty
    @Deprecated(message = "Use isDataPresent(sr,ec,er,ec):List<<row,col,isDataAvailable>>")
    override fun isFaulty(row: Int, col: Int): Boolean = missed.isCellFaulty(row, col) ?: true
    override fun setIsFaulty(isFaulty: Boolean) { properties.isFaulty = isFaulty }
    /**
     * Builds a fresh data store and tracker with the stored limits and drops the applied CF,
     * icon-set and data-bar ranges. Geometry, merges, selection, filters and the other managers
     * are kept. Setting cfMissed back to null also relaxes isDataAvailable until setCFAvailable
     * runs again.
     */
    override fun reset() {
        data = IndexedDataImpl(maxRows, maxCols)
        missed = DataFaulty(maxRows, maxCols, CellAvailability.FAULTY)
        cfMissed = null
        appliedCondStyles.reset(); iconSetRanges.reset(); dataBarRanges.reset()
    }
    /**
     * Stores the counts here and pushes them into the current geometry objects. A later setRow or
     * setCol swap does not re-apply them.
     */
    override fun freeze(rows: Int, columns: Int) {
        freezeRows = rows
        freezeColumns = columns
        rowObject.setFreeze(rows)
        colObject.setFreeze(columns)
    }
    /**
     * The active cell is taken as the range's top-left corner.
     */
    override fun setActiveCell(range: Range<SelectionProps>) {
        activeInfo.setActiveCellRange(range, range.startRow, range.startCol)
    }
    override fun addSelection(range: Range<SelectionProps>) {
        // Passes the current range count as the new selection's index, with the fixed type label
        // "range".
        activeInfo.addSelection(range, activeInfo.getActiveRangeCount(), "range")
    }
    override fun getActiveInfo(): ActiveInfo = activeInfo
    override fun getCachedViewportBoundaries(): ViewportBoundaries = cachedViewportBoundaries
    override fun setCachedViewportBoundaries(viewportBoundaries: ViewportBoundaries) { cachedViewportBoundaries = viewportBoundaries }
    override fun resetFilter() { dataFilter = null }
    override fun getMaxUsedFormatCol(): Int = maxUsedFormatCol
    override fun getMaxUsedCol(): Int = maxUsedCol
    override fun getMaxUsedFormatRow(): Int = maxUsedFormatRow
    override fun getMaxUsedRow(): Int = maxUsedRow
    override fun initPickList() { pickListRanges.reset() }
    override fun getPivotRanges(): RangeManager<Pivot> = pivotRanges
    override fun hasPivot(): Boolean = pivotRanges.rangeList.isNotEmpty()
    @Suppress("UNCHECKED_CAST")
    override fun getPivotRange(range: Range<Any>?): Range<Pivot>? =
        range?.let { pivotRanges.getIntersectedRanges(it as Range<Pivot>)?.firstOrNull() }
    override fun addPivotRange(range: Range<Pivot>) { pivotRanges.addRange(range) }
    @Suppress("UNCHECKED_CAST")
    override fun removePivotRange(range: Range<Any>) { pivotRanges.removeIntersectingRange(range as Range<Pivot>) }
    override fun getPivotId(row: Int, column: Int): String? = pivotRanges.getParentRange(row, column)?.property?.id
    /**
     * Matches by intersection with the whole range, unlike the row/column overload, which asks for
     * the range containing one cell.
     */
    override fun getPivotId(range: Range<Any>): String? = getPivotRange(range)?.property?.id
    override fun getNextVisibleColumn(columnLeft: Int): Int = colObject.nextVisibleHeader(columnLeft)
    override fun getPrevVisibleColumn(col: Int): Int = colObject.prevVisibleHeader(col)
    override fun getNextHiddenCol(col: Int): Int = colObject.nextHiddenHeader(col)
    override fun getNextVisibleRow(top: Int): Int = rowObject.nextVisibleHeader(top)
    override fun getPrevVisibleRow(row: Int): Int = rowObject.prevVisibleHeader(row)
    override fun getNextHiddenRow(row: Int): Int = rowObject.nextHiddenHeader(row)
    override fun getColumnLeft(col: Int): Float = colObject.getLeft(col)
    override fun getRowTop(row: Int): Float = rowObject.getTop(row)
    override fun getActualColWidth(col: Int): Float = colObject.getActualDimension(col)
    override fun getActualRowHeight(row: Int): Float = rowObject.getActualDimension(row)
    override fun removeProtectedRange(range: Range<Protect>) { protectedRanges.removeRange(range) }
    override fun addProtectedRange(range: Range<Protect>) { protectedRanges.addRange(range) }
    /**
     * Replaces any property already on the range with a new Picklist for listID before storing it,
     * so that getPickListRanges(listID) can find it.
     */
    override fun addPickListRange(range: Range<Picklist>, listID: Int) {
        range.property = Picklist(listID)
        pickListRanges.addRange(range)
    }
    /**
     * Removes every range tagged with listID and reports whether there was at least one. An
     * unknown id returns false.
     */
    override fun removePickList(listID: Int): Boolean {
        val ranges = getPickListRanges(listID) ?: return false
        ranges.forEach { pickListRanges.removeRange(it) }
        return ranges.isNotEmpty()
    }
    override fun deletePickListRange(range: Range<Picklist>) { pickListRanges.removeIntersectingRange(range) }
    override fun addDataValidationRange(range: Range<DataValidation>) { dataValidationRanges.addRange(range) }
    override fun setActiveInfo(activeInfo: ActiveInfo) { this.activeInfo = activeInfo }
    override fun getClonedActiveInfo(): ActiveInfo = ActiveInfoImpl(activeInfo)
    /**
     * Keeps at most one form range, because the manager is emptied before the new range is added.
     */
    override fun updateFormRange(range: Range<Any>) { formRanges.reset(); formRanges.addRange(range) }
    override fun hasForm(): Boolean = form
    override fun removeForm() { form = false; formRanges.reset() }
    override fun getForm() {}
    override fun addForm() { form = true }
    override fun getDataAvailability(startRow: Int, startCol: Int, endRow: Int, endCol: Int): Int =
        missed.getDataAvailability(startRow, startCol, endRow, endCol)
    override fun getRowHeight(row: Int): Float = rowObject.getDimension(row)
    override fun getColumnWidth(col: Int): Float = colObject.getDimension(col)
    /**
     * Replaces the whole chart list with the non-null entries and returns the list held by this
     * sheet itself. Later modifyChart or insertChart calls therefore show through the returned
     * reference.
     */
    override fun setChartMeta(chartData: Array<ChartData?>): List<ChartData> {
        charts.clear()
        charts.addAll(chartData.filterNotNull())
        return charts
    }
    /**
     * Both the row list and the index object are required. If either is null, nothing is stored
     * and no block is marked available.
     */
    override fun setCellContents(rowCellContents: JSONArray?, rowIndexObject: JSONObject?, conditionalStyles: JSONArray?) {
        if (rowCellContents == null || rowIndexObject == null) return
        // Each row entry is [startRow, rowCount, key]; the key names the run list in rowIndexObject,
        // whose entries are [startCol, colCount, cell array].
        for (i in 0 until rowCellContents.length()) {
            val rowPos = rowCellContents.getJSONArray(i)
            val startRow = rowPos.getInt(0)
            val rowCount = rowPos.getInt(1)
            // A row entry whose key has no array in the index object is skipped, and nothing is
            // marked available for it.
            val runs = rowIndexObject.optJSONArray(rowPos.getString(2)) ?: continue
            for (j in 0 until runs.length()) {
                val colPos = runs.getJSONArray(j)
                val startCol = colPos.getInt(0)
                val colCount = colPos.getInt(1)
                val cell = colPos.optJSONArray(2)
                // One call fills the whole rowCount by colCount block with the same content. For
                // example, row entry [5,3,k] with run [2,4,c] covers rows 5..7 and columns 2..5.
                data.setData(startRow, rowCount, startCol, colCount, cell?.let { CellContentImpl(it) })
                // The inclusive end is start plus count minus one (5+3-1=7). The block is marked
                // available even when the run has no cell array, so an empty region still counts
                // as loaded.
                missed.setAvailable(startRow, startCol, startRow + rowCount - 1, startCol + colCount - 1)
                // Only runs with content raise the used-cell maxima, and they use the block's
                // bottom-right corner.
                if (cell != null) setMaxUsedCell(startRow + rowCount - 1, startCol + colCount - 1)
            }
        }
    }
    /**
     * Replaces the first chart with a matching id, or appends the chart when none matches, so it
     * also serves as an insert.
     */
    override fun modifyChart(mChartId: String, mChartData: ChartData) {
        val index = charts.indexOfFirst { it.getChartId() == mChartId }
        if (index >= 0) charts[index] = mChartData else charts.add(mChartData)
    }
    /**
     * Returns the image that was replaced. When no image has the id, it returns null and adds
     * nothing; replaceImage relies on this.
     */
    override fun modifyImage(mImage: Image): Image? {
        val index = images.indexOfFirst { it.id == mImage.id }
        if (index < 0) return null
        val old = images[index]
        images[index] = mImage
        return old
    }
    override fun insertChart(mChartData: ChartData) { charts.add(mChartData) }
    override fun replaceImage(mImage: Image): Image? = modifyImage(mImage)
    override fun insertImage(mImage: Image) { images.add(mImage) }
    /**
     * Every entry with the given id is dropped. Buttons share this list and are removed the same
     * way on the next line.
     */
    override fun deleteImage(imgId: String) { images.removeAll { it.id == imgId } }
    override fun deleteButton(buttonId: String) { images.removeAll { it.id == buttonId } }
    /**
     * Builds a new list on each call. Any manager missing from it would keep its old coordinates
     * through row and column inserts, deletes and shifts.
     */
    private fun allManagers(): List<RangeManager<*>> = listOf(protectedRanges, pickListRanges, mergedRanges, mergeAcrossRanges,
        formRanges, conditionalFormatRanges, pivotRanges, dataValidationRanges, arrayFormulaRanges, checkBoxRanges,
        sparklineRanges, appliedCondStyles, iconSetRanges, dataBarRanges)
    /**
     * Geometry, cell data, both trackers and every range manager must all shift by the same row
     * count. Otherwise a lookup at one row would read another row's content, availability or
     * ranges. Column styles are keyed only by column and need no row shift.
     */
    override fun insertRow(indexRow: Int, noOfRowsToInsert: Int, heightOfInsertedRow: Float) {
        rowObject.insert(indexRow, noOfRowsToInsert, heightOfInsertedRow)
        data.insertRow(indexRow, noOfRowsToInsert)
        missed.insertRowFaulty(indexRow, noOfRowsToInsert)
        cfMissed?.insertRowFaulty(indexRow, noOfRowsToInsert)
        allManagers().forEach { it.insertRow(indexRow, noOfRowsToInsert) }
    }
    override fun insertColumn(colIndex: Int, noOfColsToInsert: Int, widthOfInsertedCol: Float) {
        colObject.insert(colIndex, noOfColsToInsert, widthOfInsertedCol)
        data.insertCol(colIndex, noOfColsToInsert)
        missed.insertColumnFaulty(colIndex, noOfColsToInsert)
        cfMissed?.insertColumnFaulty(colIndex, noOfColsToInsert)
        allManagers().forEach { it.insertCol(colIndex, noOfColsToInsert) }
        // Column styles shift last: every style at or after colIndex moves right by the inserted
        // count.
        shiftColStyles(colIndex, noOfColsToInsert)
    }
    /**
     * The tail entries are copied out before the originals are cleared, then written back through
     * the full map under shifted keys. For example, with delta -2, styles at 5 and 6 move to 3 and
     * 4.
     */
    private fun shiftColStyles(from: Int, delta: Int) {
        val moved = colStyles.tailMap(from, true)
        val entries = moved.entries.map { Pair(it.key + delta, it.value) }
        moved.clear()
        entries.forEach { colStyles[it.first] = it.second }
    }
    override fun deleteColumn(colIndex: Int, noOfColsToDelete: Int) {
        colObject.delete(colIndex, noOfColsToDelete)
        data.deleteCol(colIndex, noOfColsToDelete)
        missed.deleteColumnFaulty(colIndex, noOfColsToDelete)
        cfMissed?.deleteColumnFaulty(colIndex, noOfColsToDelete)
        allManagers().forEach { it.deleteCol(colIndex, noOfColsToDelete) }
        // The deleted columns' styles are dropped first; subMap excludes its end, so this clears
        // columns colIndex to colIndex+count-1. Later styles then move left, so deleting 2 columns
        // at 3 removes styles at 3 and 4 and moves 5 to 3.
        colStyles.subMap(colIndex, colIndex + noOfColsToDelete).clear()
        shiftColStyles(colIndex + noOfColsToDelete, -noOfColsToDelete)
    }
    override fun deleteRow(rowIndex: Int, noOfRowsToDelete: Int) {
        rowObject.delete(rowIndex, noOfRowsToDelete)
        data.deleteRow(rowIndex, noOfRowsToDelete)
        missed.deleteRowFaulty(rowIndex, noOfRowsToDelete)
        cfMissed?.deleteRowFaulty(rowIndex, noOfRowsToDelete)
        allManagers().forEach { it.deleteRow(rowIndex, noOfRowsToDelete) }
    }
    override fun resizeColumn(colIndex: Int, noOfCol: Int, widthOfTheCol: Float) { colObject.resize(colIndex, noOfCol, widthOfTheCol) }
    override fun resizeRow(rowIndex: Int, noOfRows: Int, heightOfTheRow: Float) { rowObject.resize(rowIndex, noOfRows, heightOfTheRow) }
    override fun getImages(): List<Image>? = images
    override fun getRowHeaderPosition(top: Float): Int = rowObject.getHeaderPosition(top)
    override fun getColHeaderPosition(left: Float): Int = colObject.getHeaderPosition(left)
    override fun getLastUpdatedViewport(): ViewportBoundaries = lastUpdatedViewport
    override fun setLastUpdatedViewport(lastUpdatedViewport: ViewportBoundaries) { this.lastUpdatedViewport = lastUpdatedViewport }
    /**
     * Counts the rows in the inclusive span that the current filter hides, testing one row at a
     * time. With no filter, the count is 0.
     */
    override fun getFilteredRowCount(startRow: Int, endRow: Int): Int =
        (startRow..endRow).count { isRowHiddenByFilter(it) }
    override fun getVisibleRowsCount(startRow: Int, endRow: Int): Int = rowObject.visibleRowHeader.getVisibleCount(startRow, endRow)
    override fun getDataFilter(): DataFilter? = dataFilter
    override fun setDataFilter(dataFilter: DataFilter) { this.dataFilter = dataFilter }
    override fun getFreezeRows(): Int = freezeRows
    override fun getFreezeColumns(): Int = freezeColumns
    /**
     * The comparison with true turns the null from a missing filter into false.
     */
    override fun isRowHiddenByFilter(row: Int): Boolean = dataFilter?.isRowFiltered(row) == true
    /**
     * Works like setCellFaulty, but for the whole rectangle given by the range's corners.
     */
    override fun setRangeFaulty(approximateRange: Range<Any>, isFaulty: Boolean) {
        val r = approximateRange
        if (isFaulty) missed.setFaulty(r.startRow, r.startCol, r.endRow, r.endCol)
        else missed.setAvailable(r.startRow, r.startCol, r.endRow, r.endCol)
    }
    override fun isRangeContainsConditionalFormat(applyRangeObject: Range<Any>): Boolean = conditionalFormatRanges.isIntersects(applyRangeObject)
    @Suppress("UNCHECKED_CAST")
    override fun isRangeContainsCheckBox(checkboxRange: Range<Any>): Boolean = checkBoxRanges.isIntersects(checkboxRange as Range<CheckBox>)
    /**
     * Checks both merge kinds, because a merge-across is stored only in its own manager.
     */
    override fun containsMerge(modifiedRange: Range<Any>): Boolean =
        mergedRanges.isIntersects(modifiedRange) || mergeAcrossRanges.isIntersects(modifiedRange)
    @Suppress("UNCHECKED_CAST")
    private fun shift(range: Range<Any>, op: (RangeManager<Any>, Range<Any>) -> Unit) =
        allManagers().forEach { op(it as RangeManager<Any>, range) }
    override fun shiftCellsUp(range: Range<Any>) = shift(range) { m, r -> m.shiftCellsUp(r) }
    override fun shiftCellsDown(range: Range<Any>) = shift(range) { m, r -> m.shiftCellsDown(r) }
    override fun shiftCellsLeft(range: Range<Any>) = shift(range) { m, r -> m.shiftCellsLeft(r) }
    override fun shiftCellsRight(range: Range<Any>) = shift(range) { m, r -> m.shiftCellsRight(r) }
    override fun isColumnHidden(col: Int): Boolean = colObject.isHidden(col)
    /**
     * Each axis keeps its own maximum. For example, maxima (10,4) followed by a call with (8,7)
     * leave (10,7).
     */
    override fun setMaxUsedCell(usedRow: Int, usedCol: Int) {
        maxUsedRow = maxOf(maxUsedRow, usedRow)
        maxUsedCol = maxOf(maxUsedCol, usedCol)
    }
    override fun setMaxUsedCellFormat(usedRow: Int, usedCol: Int) {
        maxUsedFormatRow = maxOf(maxUsedFormatRow, usedRow)
        maxUsedFormatCol = maxOf(maxUsedFormatCol, usedCol)
    }
    /**
     * Collects the non-null style holders of every applied-CF range that covers the cell, in the
     * manager's order. A cell with no range gives an empty list.
     */
    private fun appliedHolders(row: Int, col: Int): List<ConditionalStyleHolder> =
        appliedCondStyles.getRange(row, col)?.flatMap { it.property?.stylelist?.filterNotNull() ?: emptyList() } ?: emptyList()
    /**
     * Empty results come back as null rather than an empty list, here and in the next two methods.
     */
    override fun getAppliedColorScaleStyle(startrow: Int, startcol: Int): List<ConditionalStyleHolder>? =
        appliedHolders(startrow, startcol).filter { it.isColorScaleStyle }.ifEmpty { null }
    override fun getAppliedConditionalCellStyles(startrow: Int, startcol: Int): MutableList<ConditionalStyleHolder>? =
        appliedHolders(startrow, startcol).filter { it.isConditionalStyle }.toMutableList().ifEmpty { null }
    override fun getAppliedIconSetStyle(row: Int, col: Int): List<ConditionalStyleHolder>? =
        iconSetRanges.getRange(row, col)?.flatMap { it.property?.iconSetStyleList ?: emptyList() }?.ifEmpty { null }
    /**
     * The manager is emptied first, even when ranges is null, so a null argument clears every
     * conditional-format range. Each entry is [startRow, startCol, endRow, endCol].
     */
    override fun initConditionalformatRanges(ranges: JSONArray?) {
        conditionalFormatRanges.reset()
        if (ranges == null) return
        for (i in 0 until ranges.length()) {
            val pos = ranges.getJSONArray(i)
            addConditionalFormatRange(RangeImpl(pos.getInt(0), pos.getInt(1), pos.getInt(2), pos.getInt(3)))
        }
    }
    /**
     * Adds to whatever applied ranges are already stored; only reset() empties this manager.
     */
    override fun initAppliedConditionalStyles(appliedCFStyles: JSONArray?, iconStyles: ArrayList<IconSetStyle>) {
        if (appliedCFStyles == null) return
        // Each entry is [startRow, startCol, endRow, endCol, [style names]].
        for (i in 0 until appliedCFStyles.length()) {
            // Entries that are not arrays are skipped. An entry without a name list still adds its
            // range, with no names.
            val pos = appliedCFStyles.optJSONArray(i) ?: continue
            val names = AppliedCondStyleName()
            pos.optJSONArray(4)?.let { list -> for (k in 0 until list.length()) names.addConditionalStyle(list.optString(k)) }
            val range = RangeImpl<AppliedCondStyleName>(pos.getInt(0), pos.getInt(1), pos.getInt(2), pos.getInt(3))
            range.property = names
            addAppliedCondStyle(range)
        }
    }
    /**
     * Follows the same pattern as initConditionalformatRanges: the manager is emptied first, then
     * one range is added per [startRow, startCol, endRow, endCol] entry.
     */
    override fun initCheckboxRanges(rangeObj: JSONArray?) {
        checkBoxRanges.reset()
        if (rangeObj == null) return
        for (i in 0 until rangeObj.length()) {
            val pos = rangeObj.getJSONArray(i)
            addCheckBox(RangeImpl(pos.getInt(0), pos.getInt(1), pos.getInt(2), pos.getInt(3)))
        }
    }
    /**
     * Drops pieces whose content is null, so the list holds only stored contents. Returns null
     * when the data store returns null.
     */
    override fun getCellContent(startRow: Int, startCol: Int, endRow: Int, endCol: Int): List<Pair<Range<Any>, CellContent>>? =
        data.getData(startRow, startCol, endRow, endCol)?.mapNotNull { p -> p.second?.let { Pair(p.first, it) } }
    override fun getCellContent(row: Int, col: Int): CellContent? = data.getData(row, col)
    override fun getExtendedRange(range: Range<Any>): Range<Any>? =
        getExtendedRange(range.startRow, range.startCol, range.endRow, range.endCol)
    /**
     * Uses the block-merge manager's extended range when it supplies one; otherwise the input
     * rectangle comes back unchanged. Merge-across ranges are not consulted here.
     */
    override fun getExtendedRange(startRow: Int, startCol: Int, endRow: Int, endCol: Int): Range<Any>? {
        val range: Range<Any> = RangeImpl(startRow, startCol, endRow, endCol)
        return mergedRanges.getExtendedRange(range) ?: range
    }
    override fun getDataValidationRange(rowIndex: Int, columnIndex: Int): Range<DataValidation>? = dataValidationRanges.getParentRange(rowIndex, columnIndex)
    override fun hasPickList(rowIndex: Int, columnIndex: Int): Boolean = pickListRanges.isExists(rowIndex, columnIndex)
    override fun hasCheckbox(row: Int, col: Int): Boolean = checkBoxRanges.isExists(row, col)
    /**
     * Writes the same style name into each column of the span, overwriting any earlier entry. For
     * example, sIndex 2 and count 3 set columns 2, 3 and 4.
     */
    override fun addColStyle(sIndex: Int, count: Int, mappedColStyle: String) {
        for (col in sIndex until sIndex + count) colStyles[col] = mappedColStyle
    }
    /**
     * Removes a column's entry only when it holds exactly this style, so columns in the span with
     * another style keep it.
     */
    override fun removeColLevelStyle(sIndex: Int, count: Int, mappedColStyle: String) {
        for (col in sIndex until sIndex + count) if (colStyles[col] == mappedColStyle) colStyles.remove(col)
    }
    /**
     * Clears all column styles before loading, so a null array leaves the sheet with none.
     */
    override fun initColLevelStyles(optJSONArray: JSONArray?) {
        colStyles.clear()
        if (optJSONArray == null) return
        // Each entry is [startCol, count, style name].
        for (i in 0 until optJSONArray.length()) {
            val entry = optJSONArray.getJSONArray(i)
            addColStyle(entry.getInt(0), entry.getInt(1), entry.getString(2))
        }
    }
    override fun getColStyle(col: Int): String? = colStyles[col]
    override fun hasColumnStyle(col: Int): Boolean = colStyles.containsKey(col)
    override fun getDataValidatedRanges(): RangeManager<DataValidation> = dataValidationRanges
    override fun hasDataValidationRange(): Boolean = dataValidationRanges.rangeList.isNotEmpty()
    override fun removeDataValidationRange(dvRange: Range<DataValidation>) { dataValidationRanges.removeIntersectingRange(dvRange) }
    /**
     * After the remove and the add, every column in the span holds mappedColStyle, whatever it
     * held before.
     */
    override fun syncColLevelStyles(sIndex: Int, count: Int, mappedColStyle: String) {
        removeColLevelStyle(sIndex, count, mappedColStyle)
        addColStyle(sIndex, count, mappedColStyle)
    }
    override fun addSparkline(encodedRangeInSheetName: Int, sparklineData: SparklineData) { sparklineDataMap[encodedRangeInSheetName] = sparklineData }
    /**
     * Turns each non-null destination of a registered sparkline into a range whose property is
     * that sparkline. An unregistered key does nothing.
     */
    override fun addSparklineRange(encodedRangeInSheet: Int) {
        val sparkline = sparklineDataMap[encodedRangeInSheet] ?: return
        sparkline.destinationRange?.filterNotNull()?.forEach { dest ->
            val range = RangeImpl<SparklineData>(dest.startRow, dest.startCol, dest.endRow, dest.endCol)
            range.property = sparkline
            sparklineRanges.addRange(range)
        }
    }
    /**
     * Returns the sparkline of the range that contains the cell, or null outside every sparkline
     * range.
     */
    override fun getSparklineProperty(startRow: Int, startCol: Int): SparklineData? = sparklineRanges.getParentRange(startRow, startCol)?.property
    override fun getSparklineDestiRange(): List<WRange<Any>>? = sparklineDestRanges
    override fun addSparklineDestRange(destRange: WRange<Any>) { sparklineDestRanges.add(destRange) }
    override fun clearSparklineDestiRange() { sparklineDestRanges.clear() }
    override fun clearSparklineMeta() { sparklineDataMap.clear(); sparklineRanges.reset() }
    override fun getSparklineDataMap(): HashMap<Int, SparklineData> = sparklineDataMap
    override fun containsSparkline(row: Int, col: Int): Boolean = sparklineRanges.isExists(row, col)
    @Suppress("UNCHECKED_CAST")
    override fun removeSparklineRange(sparklineRange: Range<Any>) { sparklineRanges.removeIntersectingRange(sparklineRange as Range<SparklineData>) }
    override fun getSparklineRangeManager(): RangeManager<SparklineData> = sparklineRanges
    /**
     * Drops every range whose sparkline id matches, then removes the map entry stored under the
     * same number.
     */
    override fun removeSparklineRangeById(rangeInfoId: Int) {
        sparklineRanges.rangeList.filter { it.property?.id == rangeInfoId }.forEach { sparklineRanges.removeRange(it) }
        sparklineDataMap.remove(rangeInfoId)
    }
    /**
     * Uses row 0 and column 0 unless they are hidden; in that case it asks the geometry for the
     * next visible header after 0.
     */
    override fun getFirstVisibleCellInSheet(): Pair<Int, Int> {
        val row = if (rowObject.isHidden(0)) rowObject.nextVisibleHeader(0) else 0
        val col = if (colObject.isHidden(0)) colObject.nextVisibleHeader(0) else 0
        return Pair(row, col)
    }
    override fun containsDataBar(row: Int, col: Int): Boolean = dataBarRanges.isExists(row, col)
    /**
     * A null range is ignored, as in the other add methods that take a nullable range.
     */
    override fun addDataBarStyle(dataBarRange: Range<DataBarStyleInfo>?) { dataBarRange?.let { dataBarRanges.addRange(it) } }
    override fun getAppliedDataBarStyle(row: Int, col: Int): List<DataBarStyle>? =
        dataBarRanges.getRange(row, col)?.flatMap { it.property?.dataBarStyleList ?: emptyList() }?.ifEmpty { null }
    override fun removeFilter() { dataFilter = null }
    /**
     * A null filtered range removes the filter. Otherwise the existing filter is updated in place,
     * or created on first use.
     */
    override fun updateFilter(rangeModified: Boolean, filteredRange: IntArray?, filteredRow: Array<IntArray>?, filterAppliedColumns: IntArray?) {
        if (filteredRange == null) { dataFilter = null; return }
        val filter = dataFilter ?: DataFilterImpl().also { dataFilter = it }
        filter.setFilterDetails(filteredRange, filteredRow, filterAppliedColumns)
    }
    /**
     * The first array is the filtered range and the remaining arrays are passed on as filtered
     * rows; a null or empty array removes the filter. Unlike updateFilter, this always replaces
     * the old filter with a new object.
     */
    override fun setFilter(filteredRange: Array<IntArray>?, filterAppliedColumns: IntArray?) {
        val range = filteredRange?.firstOrNull() ?: run { dataFilter = null; return }
        val filter = DataFilterImpl()
        filter.setFilterDetails(range, filteredRange.drop(1).toTypedArray(), filterAppliedColumns)
        dataFilter = filter
    }
    override fun getVisibleColsCount(startCol: Int, endCol: Int): Int = colObject.visibleColumnHeader.getVisibleCount(startCol, endCol)
    override fun isHeaderDimensionsAvailable(): Boolean = true
    /**
     * Resolves each conditional holder's mapped style name through the workbook. Holders with no
     * mapped name, or whose lookup returns null, are dropped.
     */
    override fun getAppliedCFStyle(row: Int, col: Int): List<CellStyle>? =
        getAppliedConditionalCellStyles(row, col)?.mapNotNull { h -> h.mappedstylename?.let { workbook.getCellStyle(it) } }
    override fun addAppliedCondStyle(appliedRange: Range<AppliedCondStyleName>?) { appliedRange?.let { appliedCondStyles.addRange(it) } }
    /**
     * Empties the image list and refills it with the given elements.
     */
    override fun initImageRangeManager(imageList: List<Image>) { images.clear(); images.addAll(imageList) }
    override fun isRtl(): Boolean = rtl
    override fun setRtl(isRtl: Boolean) { rtl = isRtl }
    /**
     * True only when every column in the inclusive span is hidden; a single visible column makes
     * it false. The row overload below applies the same rule to rows.
     */
    override fun isColumnHidden(range: Range<Any>): Boolean = (range.startCol..range.endCol).all { colObject.isHidden(it) }
    override fun isRowHidden(range: Range<Any>): Boolean = (range.startRow..range.endRow).all { rowObject.isHidden(it) }
    override fun isRowHidden(index: Int): Boolean = rowObject.isHidden(index)
    override fun showRow(row: Int, count: Int, size: Float) { rowObject.show(row, count, size) }
    override fun hideRow(row: Int, count: Int) { rowObject.hide(row, count) }
    override fun showColumn(col: Int, count: Int, size: Float) { colObject.show(col, count, size) }
    override fun hideColumn(col: Int, count: Int) { colObject.hide(col, count) }
    /**
     * Sets header sizes for the span without shifting anything, unlike insertRow and insertColumn,
     * which also move data and ranges.
     */
    override fun setRowDimension(rowIndex: Int, noOfRowsToInsert: Int, heightOfInsertedRow: Float) { rowObject.setHeader(rowIndex, noOfRowsToInsert, heightOfInsertedRow) }
    override fun setColumnDimension(colIndex: Int, noOfColsToInsert: Int, widthOfInsertedCol: Float) { colObject.setHeader(colIndex, noOfColsToInsert, widthOfInsertedCol) }
    override fun hasAppliedConditionalFormat(row: Int, col: Int): Boolean = appliedCondStyles.isExists(row, col)
    override fun addArrayFormulaCells(range: Range<ArrayFormula>) { arrayFormulaRanges.addRange(range) }
    override fun removeArrayFormulaCells(range: Range<ArrayFormula>) { arrayFormulaRanges.removeIntersectingRange(range) }
    override fun isArrayFormulaCells(row: Int, column: Int): Boolean = arrayFormulaRanges.isExists(row, column)
    /**
     * Returns true when any pivot range contains the cell.
     */
    override fun isFilterUnderPivotRange(row: Int, col: Int): Boolean = pivotRanges.isExists(row, col)
    override fun getArrayFormulaCells(row: Int, column: Int): Range<ArrayFormula>? = arrayFormulaRanges.getParentRange(row, column)
    override fun getArrayFormulas(): RangeManager<ArrayFormula> = arrayFormulaRanges
    @Suppress("UNCHECKED_CAST")
    override fun containsArrayFormula(selectedRange: Range<Any>): Boolean = arrayFormulaRanges.isIntersects(selectedRange as Range<ArrayFormula>)
    override fun addCheckBox(range: Range<CheckBox>) { checkBoxRanges.addRange(range) }
    override fun removeCheckbox(range: Range<CheckBox>) { checkBoxRanges.removeIntersectingRange(range) }
    override fun getCheckBoxRanges(): RangeManager<CheckBox>? = checkBoxRanges
    override fun addConditionalFormatRange(range: Range<Any>?) { range?.let { conditionalFormatRanges.addRange(it) } }
    override fun addIconSetRange(range: Range<IconSetStyleInfo>?) { range?.let { iconSetRanges.addRange(it) } }
}
