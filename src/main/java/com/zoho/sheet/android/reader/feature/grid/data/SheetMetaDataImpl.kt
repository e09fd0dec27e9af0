package com.zoho.sheet.android.reader.feature.grid.data

import com.zoho.grid.android.zgridview.GridMetaData
import com.zoho.grid.android.zgridview.SheetGridMeta
import com.zoho.sheet.android.data.workbook.Workbook
import com.zoho.sheet.android.data.workbook.constants.SheetViewConstants
import com.zoho.sheet.android.data.workbook.range.Range
import com.zoho.sheet.android.data.workbook.range.RangeImpl
import com.zoho.sheet.android.data.workbook.range.selection.SelectionProps
import com.zoho.sheet.android.data.workbook.range.type.pivot.Pivot
import com.zoho.sheet.android.data.workbook.range.type.Protect
import com.zoho.sheet.android.data.workbook.range.type.pivot.PivotFilter
import com.zoho.sheet.android.di.ActivityScope
import com.zoho.sheet.android.reader.GridUtils
import com.zoho.sheet.android.utils.ZSLogger
import org.json.JSONException
import javax.inject.Inject

/**
 * One instance is shared per activity scope, so every grid query in that activity reads the same
 * workbook.
 */
@ActivityScope
class SheetMetaDataImpl @Inject constructor() : SheetGridMeta {

    /**
     * The workbook is field-injected after construction, so reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var workbook: Workbook

    /**
     * Validates whether an index falls within the valid workbook range.
     * Used to prevent out-of-bounds access into row/column metadata.
     */
    private fun checkIndex(index: Int, max: Int, min: Int = 0) = index in min until max

    /**
     * Validates a range of indices, ensuring the start and end are within bounds
     * and that startIndex does not exceed endIndex.
     */
    private fun checkRange(startIndex: Int, endIndex: Int, max: Int, min: Int = 0) =
        startIndex <= endIndex && checkIndex(startIndex, max, min) && checkIndex(endIndex, max, min)

    /**
     * Helper to check if a cell at (row, col) is part of a Pivot Table that has an
     * error state.
     */
    private fun isPivotError(row: Int, col: Int): Boolean {
        // The bounds check runs before the single-cell range is built, so out-of-range coordinates
        // never reach the pivot lookup.
        if (!checkIndex(row, workbook.getMaxPermittedRows()) || !checkIndex(col, workbook.getMaxPermittedCols())) return false
        val pivotRange = workbook.getActiveSheet()?.getPivotRange(
            RangeImpl<Any>(row, col, row, col)
        )
        return pivotRange?.property?.isError == true
    }

    // Boolean and Metadata Flags

    /**
     * Checks if a specific cell is marked as protected in the current sheet.
     */
    override fun cellContainsLock(row: Int, col: Int): Boolean {
        if (!checkIndex(row, workbook.getMaxPermittedRows()) || !checkIndex(col, workbook.getMaxPermittedCols()))
            return false

        // Protected cells are reported only while the sheet is not locked; on a locked sheet this
        // always returns false. The elvis guard also covers the active sheet becoming null between
        // the two reads.
        if (workbook.getActiveSheet()?.getAssociatedName() != null) {
            if (!workbook.isLocked(workbook.getActiveSheet()?.getAssociatedName() ?: return false)) {
                return workbook.getActiveSheet()?.isProtectedCell(row, col) == true
            }
        }
        return false
    }

    /**
     * Determines if long-press selection is allowed.
     * Returns false if:
     *   - The active range intersects with a Pivot Table
     *   - The active range intersects with a Protected Range
     *   - Workbook is not editable
     *   - Sheet itself is locked
     *   - GridUtils.isSheet reports the active range as a sheet selection
     */
    override fun enableLongPress(): Boolean {
        val range: Range<SelectionProps>? = workbook.getActiveSheet()?.getActiveInfo()?.getActiveRange()

        val disablePivotAreaSelection = range?.let {
            workbook.getActiveSheet()?.getPivotRanges()?.isIntersects(it as Range<Pivot>) == true
        } ?: false

        val disableProtectedRangeSelection = range?.let {
            workbook.getActiveSheet()?.getProtectedRanges()?.isIntersects(it as Range<Protect>) == true
        } ?: false

        // 0 means no restriction; any other code blocks the long press
        var errorType = if (workbook.isEditable() == 0) 1 else 0
        val associatedName = workbook.getActiveSheet()?.getAssociatedName()
        // A locked sheet overwrites the not-editable code with 2. Either way the value is
        // non-zero, so the long press stays blocked.
        if (associatedName != null && workbook.isLocked(associatedName)) {
            errorType = 2
        }

        // A protected-range intersection (4) takes precedence over a pivot intersection (3), which
        // takes precedence over the lock or edit code. Only a zero result matters to the caller,
        // so this order changes the code but never the answer.
        val blockedType = if (disableProtectedRangeSelection) {
            4
        } else if (disablePivotAreaSelection) {
            3
        } else {
            errorType
        }
        // The long-press result is true only when the final code is 0. A sheet-wide selection (5)
        // overrides every other code, so a sheet-wide selection always blocks the long press.
        return (if (GridUtils.isSheet(
                workbook.getActiveSheet(),
                range, workbook.getMaxPermittedRows(), workbook.getMaxPermittedCols()
            )
        ) 5 else blockedType) == 0
    }

    /**
     * Returns whether initial data is available, i.e. the workbook has an active sheet.
     */
    override fun isInitialDataAvailable(): Boolean {
        return workbook.getActiveSheet() != null
    }

    /**
     * Returns true if the current sheet exists and is locked.
     */
    override val isLocked: Boolean get() {
        // The elvis return covers the active sheet or its name becoming null between the null
        // check and the lookup.
        return workbook.getActiveSheet()?.getAssociatedName() != null && workbook.isLocked(workbook.getActiveSheet()?.getAssociatedName() ?: return false)
    }

    // Data Retrieval and Dimensions


    /** Gets the zoom level of the current sheet. */
    override val zoom: Float? get() {
        return workbook.getActiveSheet()?.getZoom()
    }

    /** Gets the grid line color of the current sheet, falling back to the workbook default. */
    override val defaultGridLineColor: String? get() {
        // A null or zero-length sheet colour falls back to the workbook default, because a null
        // length becomes -1 through the elvis and fails the > 0 test.
        return if (workbook.getActiveSheet()?.getGridLineColor() != null && workbook.getActiveSheet()?.getGridLineColor()?.length?:-1 > 0)
            workbook.getActiveSheet()?.getGridLineColor() else workbook.getDefaultGridLineColor()
    }

    /**
     * Returns the merge boundaries (startRow, startCol, endRow, endCol) for a cell.
     * Returns null if the cell is not merged or if coordinates are out of bounds.
     */
    override fun getMergeCell(row: Int, col: Int): IntArray? {
        if (!checkIndex(row, workbook.getMaxPermittedRows()) || !checkIndex(col, workbook.getMaxPermittedCols()))
            return null

        val range = workbook.getActiveSheet()?.getMergeCell(row, col)
        return if (range != null) {
            // The values are in the order start row, start col, end row, end col, the same order
            // used by getCachedViewportBoundaries.
            intArrayOf(
                range.startRow,
                range.startCol,
                range.endRow,
                range.endCol
            )
        } else null
    }

    /** Retrieves text horizontal and vertical padding values based on the sheet's assigned SheetView (CLASSIC, COZY, COMFORT). */
    override val horizontalTextPadding: Int get() {
        try {
            // A null or unrecognised sheetView falls through the when to the default below. A
            // JSONException from a missing key is logged and also ends at the default.
            when (workbook.getActiveSheet()?.getSheetView()){
                "COMFORT" -> return SheetViewConstants.getDimensionValuesForComfort()
                    .getInt("horizontal_padding")
                "CLASSIC" -> return SheetViewConstants.getDimensionValuesForClassic()
                    .getInt("horizontal_padding")
                "COZY" -> return SheetViewConstants.getDimensionValuesForCozy()
                    .getInt("horizontal_padding")
            }
        } catch (e: JSONException) {
            ZSLogger.LOGD(GridMetaData::class.java.simpleName, "exception : $e")
        }

        // The default horizontal padding is 2 when no sheet view value applies.
        return 2
    }

    override val verticalTextPadding: Int get() {
        try {
            when (workbook.getActiveSheet()?.getSheetView()){
                "COMFORT" -> return SheetViewConstants.getDimensionValuesForComfort()
                    .getInt("vertical_padding")
                "CLASSIC" -> return SheetViewConstants.getDimensionValuesForClassic()
                    .getInt("vertical_padding")
                "COZY" -> return SheetViewConstants.getDimensionValuesForCozy()
                    .getInt("vertical_padding")
            }
        } catch (e: JSONException) {
            ZSLogger.LOGD(GridMetaData::class.java.simpleName, "exception : $e")
        }

        // The default vertical padding is 0, unlike the horizontal default of 2.
        return 0
    }

    /** Returns the index of the maximum row that has underlying data in the active sheet. */
    override val maxUsedRow: Int get() {
        // This returns 0 when there is no active sheet, the same value as a sheet whose last used
        // row is 0.
        return workbook.getActiveSheet()?.getMaxUsedRow()?:0
    }

    /** Returns the index of the maximum column that has underlying data in the active sheet. */
    override val maxUsedCol: Int get() {
        // This returns 0 when there is no active sheet, the same value as a sheet whose last used
        // column is 0.
        return workbook.getActiveSheet()?.getMaxUsedCol()?:0
    }

    /**
     * Calculates layout Range coordinates representing visible boundary cells i.e.(Viewport).
     * Returns a flat FloatArray containing coordinates for both the dimension and cached objects:
     * - Active bounds (startRow, startCol, endRow, endCol, freezeStartRow, freezeStartCol, etc.)
     * - Scroll positions (horizontalScroll, verticalScroll, etc.)
     * - Cached pane coordinates (startRowPane, startColPane, etc.)
     */
    override val viewportBoundaries: FloatArray get() {
        if (workbook.getActiveSheet() != null) {
            val boundary = workbook.getActiveSheet()?.getViewportBoundaries()?.let { it }
            ZSLogger.LOGD("HeaderCheck","getting view port : ${boundary?.endRow?.toFloat()}")
            val cachedBoundary = workbook.getActiveSheet()?.getCachedViewportBoundaries()?.let { it }
            // The array holds 20 values. Indices 0 to 11 come from the live viewport (bounds,
            // freeze bounds, then the four scroll values), and indices 12 to 19 come from the
            // cached pane bounds. Consumers index by position, so the order must not change.
            return floatArrayOf(
                boundary!!.startRow.toFloat(),
                boundary!!.startCol.toFloat(),
                boundary!!.endRow.toFloat(),
                boundary!!.endCol.toFloat(),
                boundary!!.freezeStartRow.toFloat(),
                boundary!!.freezeStartCol.toFloat(),
                boundary!!.freezeEndRow.toFloat(),
                boundary!!.freezeEndCol.toFloat(),
                boundary!!.horizontalScroll.toFloat(),
                boundary!!.verticalScroll.toFloat(),
                boundary!!.horizontalFreezeScroll.toFloat(),
                boundary!!.verticalFreezeScroll.toFloat(),
                cachedBoundary!!.startRowPane.toFloat(),
                cachedBoundary!!.startColPane.toFloat(),
                cachedBoundary!!.endRowPane.toFloat(),
                cachedBoundary!!.endColPane.toFloat(),
                cachedBoundary!!.freezeStartRowPane.toFloat(),
                cachedBoundary!!.freezeStartColPane.toFloat(),
                cachedBoundary!!.freezeEndRowPane.toFloat(),
                cachedBoundary!!.freezeEndColPane.toFloat()
            )
        }
        // With no active sheet the array is empty, so callers must check its size before indexing.
        return floatArrayOf()
    }

    /**
     * Fetches layout boundaries cached for a specific pane.
     */
    override fun getCachedViewportBoundaries(pane: String): IntArray {
        val range =
            if (workbook.getActiveSheet()?.getCachedViewportBoundaries() != null)
                workbook.getActiveSheet()?.getCachedViewportBoundaries()?.getTotalRangesfromMap(
                    pane
                ) else null
        return if (range != null) {
            intArrayOf(
                range.startRow,
                range.startCol,
                range.endRow,
                range.endCol
            )
        } else intArrayOf()
    }

    /**
     * Returns the active sheet's data availability value for the requested range of cells,
     * or 0 when the range is out of bounds or there is no active sheet.
     */
    override fun getDataAvailability(
        curRowSt: Int,
        curColSt: Int,
        curRowEnd: Int,
        curColEnd: Int
    ): Int{
        // checkRange rejects a reversed range (start after end) as well as any index outside 0
        // until the permitted maximum, and both cases return 0.
        if (!checkRange(curRowSt, curRowEnd, workbook.getMaxPermittedRows()) || !checkRange(
                curColSt,
                curColEnd,
                workbook.getMaxPermittedCols()
            )
        )
            return 0
        return workbook.getActiveSheet()?.getDataAvailability(curRowSt, curColSt, curRowEnd, curColEnd) ?: 0
    }

    /**
     * Checks with the active sheet whether data is available within a range of cells.
     * Returns false when the range is out of bounds or there is no active sheet.
     */
    fun isDataAvailable(
        curRowSt: Int,
        curColSt: Int,
        curRowEnd: Int,
        curColEnd: Int
    ): Boolean{
        // A reversed or out-of-range request returns false without asking the sheet.
        if (!checkRange(curRowSt, curRowEnd, workbook.getMaxPermittedRows()) || !checkRange(
                curColSt,
                curColEnd,
                workbook.getMaxPermittedCols()
            )
        )
            return false
        return workbook.getActiveSheet()?.isDataAvailable(curRowSt, curColSt, curRowEnd, curColEnd) ?: false
    }

    /** Returns flag indicating if a row index is currently collapsed/hidden. */
    override  fun isRowHidden(row: Int): Boolean {
        return workbook.getActiveSheet()?.isRowHidden(row) == true
    }

    /** Returns flag indicating if a column index is currently collapsed/hidden. */
    override  fun isColumnHidden(col: Int): Boolean {
        return workbook.getActiveSheet()?.isColumnHidden(col) == true
    }

    /**
     * Returns whether the cell at (row, col) is part of a merged cell.
     */
    override fun isMergeCell(row: Int, col: Int): Boolean {
        if (!checkIndex(row, workbook.getMaxPermittedRows()) || !checkIndex(col, workbook.getMaxPermittedCols()))
            return false
        return workbook.getActiveSheet()?.isMergeCell(row, col) == true
    }

    /**
     * Checks if the exact range (startRow, startCol, endRow, endCol) defines a merge block.
     * Checks both Merge Across and Merge Cell range managers.
     */
    override fun isMergedCell(
        startRow: Int,
        startCol: Int,
        endRow: Int,
        endCol: Int
    ): Boolean {
        if (!checkRange(startRow, endRow, workbook.getMaxPermittedRows()) || !checkRange(
                startCol,
                endCol,
                workbook.getMaxPermittedCols()
            )
        )
            return false
        val givenRange = RangeImpl<Any>(startRow, startCol, endRow, endCol)

        if (workbook.getActiveSheet() != null) {
            workbook.getActiveSheet()?.getMergeAcrossRangeManager()?.rangeList?.let {
                for (range in it) {
                    // Merge-across entries count only when the given range's rowSpan is 0.
                    // Merged-range entries below match on equality alone.
                    if (givenRange.isEquals(range) && givenRange.rowSpan == 0) {
                        return true
                    }
                }
            }
            workbook.getActiveSheet()?.getMergedRangeManager()?.rangeList?.let {
                for (range in it) {
                    if (givenRange.isEquals(range)) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /** Returns flag indicating if the cell's content is hidden. */
    override fun isCellContentHidden(row: Int, col: Int): Boolean {
        if (!checkIndex(row, workbook.getMaxPermittedRows()) || !checkIndex(col, workbook.getMaxPermittedCols()))
            return false
        return workbook.getActiveSheet()?.isCellContentHidden(row, col) == true
    }

    /**
     * Returns an identifier number mapping the cell's filter state to a predefined icon style.
     * Reference [PivotFilter.IconType] for type keys (FILTER_NEW, FILTER_APPLIED, etc.).
     * Returns -1 when there is no pivot filter or the pivot is in an error state.
     */
    override fun getPivotFilterType(row: Int, col: Int): Int {
        if (!checkIndex(row, workbook.getMaxPermittedRows()) || !checkIndex(col, workbook.getMaxPermittedCols()))
            return -1
        val cellRange = RangeImpl<Any>(row, col, row, col)
        val associatedName = workbook.getActiveSheet()?.getAssociatedName()
        var pivotFilter: PivotFilter? = null
        // The filter lookup is keyed by the sheet's associated name. Without a name no filter is
        // found and the result is -1.
        if (associatedName != null) {
            pivotFilter = workbook.getPivotFilterByRange(
                associatedName,
                cellRange
            )
        }
        // A pivot in an error state suppresses the filter icon, even when a filter exists for the
        // cell.
        val isError = workbook.getActiveSheet()?.getPivotRange(cellRange)?.property?.isError == true
        return if (pivotFilter != null) {
            if (isError) {
                return -1
            } else {
                // Any icon type not listed here maps to 0, the same value as FILTER_NEW.
                when (pivotFilter.iconType) {
                    PivotFilter.IconType.FILTER_NEW -> 0
                    PivotFilter.IconType.FILTER_APPLIED -> 1
                    PivotFilter.IconType.PIVOT_ASCENDING -> 2
                    PivotFilter.IconType.PIVOT_DESCENDING -> 3
                    PivotFilter.IconType.PIVOT_FILTER_ASCENDING -> 4
                    PivotFilter.IconType.PIVOT_FILTER_DESCENDING -> 5
                    else -> 0
                }
            }
        } else {
            -1
        }
    }

    /** Returns flag indicating if the cell is faulty; out-of-bounds cells count as faulty. */
    override fun isFaulty(row: Int, col: Int): Boolean {
        // This check is the reverse of the other bounds checks: an out-of-range cell is reported
        // as faulty, not as false.
        if (!checkIndex(row, workbook.getMaxPermittedRows()) || !checkIndex(col, workbook.getMaxPermittedCols()))
            return true
        return workbook.getActiveSheet()?.isFaulty(row, col)==true
    }

    // Checkbox and Pick List

    /** Indicates if the cell has a checkbox. */
    override fun hasCheckbox(row: Int, col: Int): Boolean {
        if (!checkIndex(row, workbook.getMaxPermittedRows()) || !checkIndex(col, workbook.getMaxPermittedCols()))
            return false
        return workbook.getActiveSheet()?.hasCheckbox(row, col) == true
    }

    /** Indicates if the cell has a dropdown Pick List; only reported while the workbook can be edited. */
    override fun hasPickList(index: Int, col: Int): Boolean {
        // Only the row index is bounds-checked here. A pick list is reported only when editing is
        // enabled and isEditable equals 1.
        if (!checkIndex(index, workbook.getMaxPermittedRows()))
            return false
        return if (workbook.isEditEnabled() && workbook.isEditable() == 1)
            workbook.getActiveSheet()?.hasPickList(index, col) == true
        else false
    }

    // Pivot Table Errors

    /**
     * Indicates if this cell is the top-left cell of a Pivot Table that carries an error state.
     * Returns a pair of (isError, "#ERROR"), or (false, "") when out of bounds.
     */
    override fun isPivotTableErrorCell(row: Int, col: Int): Pair<Boolean,String> {
        return if (!checkIndex(row,workbook.getMaxPermittedRows()) || !checkIndex(col,workbook.getMaxPermittedCols()))
            Pair(false,"")
        else {
            // The && runs the second pivot lookup only when the pivot is already in error. The
            // extra check narrows the result to the pivot's top-left cell, so the error is
            // reported once per pivot and not on every cell it covers.
            val pivotError = isPivotError(row, col) && run {
                val pivotRange = workbook.getActiveSheet()?.getPivotRange(
                    com.zoho.sheet.android.data.workbook.range.RangeImpl<Any>(
                        row, col, row, col
                    )
                )
                pivotRange != null && pivotRange.startRow == row && pivotRange.startCol == col
            }
            // The "#ERROR" label is returned for every in-bounds cell, even when the flag is
            // false, so callers must test the first value before using the label.
            Pair(pivotError, "#ERROR")
        }
    }

    // Sequential Iteration for visible rows and columns

    /** Calculates the next active, non-hidden row relative to a starting index within current constraints. */
    override fun getNextVisibleRow(currentRow: Int): Int {
        // -1 is returned only when there is no active sheet. Other results come from the sheet
        // itself.
        return workbook.getActiveSheet()?.getNextVisibleRow(currentRow) ?: -1
    }

    /** Calculates the previous active, non-hidden row relative to a starting index. */
    override fun getPrevVisibleRow(currentRow: Int): Int {
        return workbook.getActiveSheet()?.getPrevVisibleRow(currentRow) ?: -1
    }

    /** Calculates the next active, non-hidden column relative to a starting index. */
    override fun getNextVisibleColumn(currentCol: Int): Int {
        return workbook.getActiveSheet()?.getNextVisibleColumn(currentCol) ?: -1
    }

    /** Calculates the previous active, non-hidden column relative to a starting index. */
    override fun getPrevVisibleColumn(currentCol: Int): Int {
        return workbook.getActiveSheet()?.getPrevVisibleColumn(currentCol) ?: -1
    }

    // Filter criteria Validations

    /**
     * Returns whether the cell is a filter header, excluding cells of a pivot table in an error state.
     */
    override fun isFilterApplied(row: Int, col: Int): Boolean {
        if (!checkIndex(row, workbook.getMaxPermittedRows()) || !checkIndex(col, workbook.getMaxPermittedCols()))
            return false
        // A filter header inside a pivot that is in an error state is not reported, which keeps
        // the filter button hidden on that cell.
        return workbook.getActiveSheet()?.getDataFilter()?.isFilterHeader(row, col) == true && !isPivotError(row, col)
    }

    /** Validates if a header column has filter criteria applied. */
    override fun isFilterCriteriaAppliedHeader(column: Int): Boolean {
        if (!checkIndex(column, workbook.getMaxPermittedCols()))
            return false
        return workbook.getActiveSheet()?.getDataFilter()?.isCrtiteriaAppliedHeader(column) == true
    }

    /** Checks whether a column lies inside the filtered range. */
    override fun isFilterPresentInColumn(column: Int): Boolean {
        if (!checkIndex(column, workbook.getMaxPermittedCols()))
            return false
        // A missing data filter or a missing filtered range both yield false.
        return workbook.getActiveSheet()?.getDataFilter()?.let { dataFilter ->
            dataFilter.filteredRange?.let { filterRange ->
                filterRange.containsColumn(column)
            }
        } ?: false
    }

    /** Checks whether a row lies inside the filtered range. */
    override fun isFilterPresentInRow(row: Int): Boolean {
        if (!checkIndex(row, workbook.getMaxPermittedRows()))
            return false
        return workbook.getActiveSheet()?.getDataFilter()?.let { dataFilter ->
            dataFilter.filteredRange?.let { filterRange ->
                filterRange.containsRow(row)
            }
        } ?: false
    }

    /** Returns whether the row lies in one of the filter's (start, count) row blocks. */
    fun isFilteredRow(row: Int): Boolean {
        if (!checkIndex(row, workbook.getMaxPermittedRows()))
            return false
        return workbook.getActiveSheet()?.getDataFilter()?.filteredRows?.let {
            for (ints in it) {
                val startRow = ints[0]
                // Each filteredRows entry is read as [start, count], so the last row is start +
                // count - 1. For example, [10, 3] covers rows 10 to 12, and a count of 0 gives an
                // empty range that matches nothing.
                val endRow = ints[0] + ints[1] - 1
                if (row in startRow..endRow)
                    return true
            }
            false
        } ?: false
    }

    /** Returns whether the data filter keeps this row visible. */
    override fun isFilteredRowVisible(row: Int): Boolean {
        if (!checkIndex(row, workbook.getMaxPermittedRows()))
            return false
        return workbook.getActiveSheet()?.getDataFilter()?.isRowVisible(row) == true
    }

    /**
     * Identifies the count of filtered rows within the given row range,
     * or -1 when the range is out of bounds.
     */
    override fun getFilteredRowCount(startRow: Int, endRow: Int): Int {
        // An in-range request with no active sheet yields 0, while an out-of-range or reversed
        // request yields -1. This lets callers tell a bad range apart from an empty count.
        if (checkRange(startRow, endRow, workbook.getMaxPermittedRows()))
            return workbook.getActiveSheet()?.getFilteredRowCount(startRow, endRow) ?: 0
        else
            return -1
    }

}
