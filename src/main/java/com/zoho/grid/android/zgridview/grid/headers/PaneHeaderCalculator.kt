/*
 * Builds header entries for one grid pane and records them in one of two GridLayoutRegistry
 * objects: pane0 writes to paneHeaderInfo, and pane1 writes to freezePaneHeaderInfo. Each
 * constructor copies a visible row or column range and its offsets, and turns on exactly one of
 * three mode flags. refreshHeaders runs the computation that matches the mode on
 * Dispatchers.Default, inside a scope on the main dispatcher. Every header passes through
 * addColumnHeader or addRowHeader, which check hidden and filtered neighbours and set the shared
 * hasFilteredRows flag. Once the work finishes, the main thread asks the InvalidateListener to
 * redraw if that flag is set.
 */
package com.zoho.grid.android.zgridview.grid.headers

import android.content.Context
import app.diagnostics.Tracer
import app.grid2.GridLayoutRegistry
import com.zoho.grid.android.zgridview.GridMetaData
import com.zoho.grid.android.zgridview.SheetGridMeta
import com.zoho.grid.android.zgridview.utils.GridUtils2
import com.zoho.grid.android.zgridview.utils.ZGridConstants
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * An instance keeps its range, offsets and registries for its whole life, so every call to
 * refreshHeaders recomputes the same range into the same registries.
 */
class PaneHeaderCalculator {

    /**
     * This is the log tag used by all three exception handlers, so it must be assigned before the
     * scope can run any work.
     */
    private lateinit var tag: String

    /**
     * The job is a SupervisorJob and is the parent of every refresh. If one refresh fails, it is
     * logged and does not cancel the scope, so later refreshes can still run.
     */
    private lateinit var job: CompletableJob
    private lateinit var scope: CoroutineScope
    private lateinit var exceptionHandler: CoroutineExceptionHandler

    private var gridMeta: GridMetaData? = null
    private var sheetGridMeta: SheetGridMeta? = null
    private var context: Context
    private var invalidateListener: ComputeHeaders.InvalidateListener? = null

    /**
     * Both registries are always stored, but only one receives headers on a given run. paneArea
     * decides which one.
     */
    private lateinit var paneHeaderInfo: GridLayoutRegistry
    private lateinit var freezePaneHeaderInfo: GridLayoutRegistry
    /**
     * Exactly one of these three flags is true, set by the constructor that was used.
     * refreshHeaders reads them in this order to pick computeFrozenHeaders, computeRows or
     * computeColumns.
     */
    private var isColumnMode = false
    private var isRowMode = false
    private var isFreezeMode = false

    private var startRow: Int = 0
    private var endRow: Int = 0
    private var rowHeightOffset: Float = 0F
    private var startColumn: Int = 0
    private var endColumn: Int = 0
    private var leftOffset: Float = 0F
    /**
     * Only the non-RTL column pass in computeFrozenHeaders reads this value, and it subtracts it
     * from the column's scaled left edge.
     */
    private var frozenOffset: Float = 0F

    /**
     * This value is compared by reference (===) against ZGridConstants.pane0 and pane1. A string
     * with equal text but a different instance matches neither, and then no header is produced.
     */
    private lateinit var paneArea: String
    /**
     * Any header that finds a hidden column or filtered rows next to it sets this flag. Nothing
     * resets it after construction, so once it is true, every later refresh calls onInvalidate.
     */
    private var hasFilteredRows = false
    private var viewportWidth: Int = 0
    private var scrollOffsetX: Float = 0F

    /**
     * When this is true, computeFrozenHeaders returns before adding any header.
     */
    private var isHeaderOnly = false
    /**
     * Only the first constructor sets this value; the other two leave it at 0F when they call
     * scaleByZoom.
     */
    private var zoomScale: Float = 0F


    /**
     * Sets isColumnMode and fills in every range and offset, so refreshHeaders will run
     * computeFrozenHeaders. That method handles both the row range and the column range in a
     * single pass.
     */
    constructor(
        gridMeta: GridMetaData?,
        sheetGridMeta: SheetGridMeta?,
        context: Context,
        invalidateListener: ComputeHeaders.InvalidateListener?,
        paneHeaderInfo: GridLayoutRegistry,
        freezePaneHeaderInfo: GridLayoutRegistry,
        viewportWidth: Int,
        isHeaderOnly: Boolean,
        zoomScale: Float,
        startRow: Int,
        endRow: Int,
        startColumn: Int,
        endColumn: Int,
        leftOffset: Float,
        frozenOffset: Float,
        rowHeightOffset: Float,
        scrollOffsetX: Float,
        paneArea: String
    ) {
        tag = PaneHeaderCalculator::class.java.simpleName

        job = SupervisorJob()
        scope = CoroutineScope(Dispatchers.Main + job)
        exceptionHandler = HeaderExceptionHandler(this)

        this.gridMeta = gridMeta
        this.sheetGridMeta = sheetGridMeta
        this.context = context
        this.invalidateListener = invalidateListener
        this.paneHeaderInfo = paneHeaderInfo
        this.freezePaneHeaderInfo = freezePaneHeaderInfo
        this.viewportWidth = viewportWidth
        isColumnMode = true
        isRowMode = false
        isFreezeMode = false
        this.isHeaderOnly = isHeaderOnly
        this.zoomScale = zoomScale
        this.startRow = startRow
        this.endRow = endRow
        this.startColumn = startColumn
        this.endColumn = endColumn
        this.leftOffset = leftOffset
        this.frozenOffset = frozenOffset
        this.rowHeightOffset = rowHeightOffset
        this.scrollOffsetX = scrollOffsetX
        this.paneArea = paneArea
        hasFilteredRows = false
    }

    /**
     * Sets isRowMode and supplies only the row range, so refreshHeaders will run computeRows. The
     * column fields stay at 0.
     */
    constructor(
        gridMeta: GridMetaData?,
        sheetGridMeta: SheetGridMeta?,
        context: Context,
        invalidateListener: ComputeHeaders.InvalidateListener?,
        paneHeaderInfo: GridLayoutRegistry,
        freezePaneHeaderInfo: GridLayoutRegistry,
        startRow: Int,
        endRow: Int,
        rowHeightOffset: Float,
        paneArea: String
    ) {
        tag = PaneHeaderCalculator::class.java.simpleName

        job = SupervisorJob()
        scope = CoroutineScope(Dispatchers.Main + job)
        exceptionHandler = FreezeHeaderExceptionHandler(this)

        this.gridMeta = gridMeta
        this.sheetGridMeta = sheetGridMeta
        this.context = context
        this.invalidateListener = invalidateListener
        this.paneHeaderInfo = paneHeaderInfo
        this.freezePaneHeaderInfo = freezePaneHeaderInfo
        isColumnMode = false
        isRowMode = true
        isFreezeMode = false
        this.startRow = startRow
        this.endRow = endRow
        this.rowHeightOffset = rowHeightOffset
        this.paneArea = paneArea
        hasFilteredRows = false
    }

    /**
     * Sets isFreezeMode and supplies only the column range and scroll offset. Since neither
     * earlier flag is set, refreshHeaders falls through to computeColumns.
     */
    constructor(
        gridMeta: GridMetaData?,
        sheetGridMeta: SheetGridMeta?,
        context: Context,
        invalidateListener: ComputeHeaders.InvalidateListener?,
        paneHeaderInfo: GridLayoutRegistry,
        freezePaneHeaderInfo: GridLayoutRegistry,
        viewportWidth: Int,
        paneArea: String,
        startColumn: Int,
        endColumn: Int,
        scrollOffsetX: Float
    ) {
        tag = PaneHeaderCalculator::class.java.simpleName

        job = SupervisorJob()
        scope = CoroutineScope(Dispatchers.Main + job)
        exceptionHandler = RowHeaderExceptionHandler(this)

        this.gridMeta = gridMeta
        this.sheetGridMeta = sheetGridMeta
        this.context = context
        this.invalidateListener = invalidateListener
        this.paneHeaderInfo = paneHeaderInfo
        this.freezePaneHeaderInfo = freezePaneHeaderInfo
        isColumnMode = false
        isRowMode = false
        isFreezeMode = true
        this.viewportWidth = viewportWidth
        this.startColumn = startColumn
        this.endColumn = endColumn
        this.scrollOffsetX = scrollOffsetX
        this.paneArea = paneArea
        hasFilteredRows = false
    }

    /**
     * All three handler classes log the full stack trace under the pane's tag. The coroutine
     * context argument is ignored.
     */
    private class HeaderExceptionHandler(private val pane: PaneHeaderCalculator) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Tracer.log(pane.tag, exception.stackTraceToString())
        }
    }

    private class FreezeHeaderExceptionHandler(private val pane: PaneHeaderCalculator) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Tracer.log(pane.tag, exception.stackTraceToString())
        }
    }

    private class RowHeaderExceptionHandler(private val pane: PaneHeaderCalculator) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Tracer.log(pane.tag, exception.stackTraceToString())
        }
    }

    /**
     * Nothing happens unless paneArea is pane0 or pane1 and both ends of the range are
     * non-negative. RTL layout, from either gridMeta or the device locale, is handed to
     * computeRtlColumns.
     */
    private fun computeColumns() {
        if (paneArea === ZGridConstants.pane0 || paneArea === ZGridConstants.pane1) {
            if (startColumn >= 0 && endColumn >= 0) {
                if (gridMeta?.renderRtl() != true && !GridUtils2.isRtl(context)) {
                    // The running x position starts at the scroll offset plus the scaled left edge
                    // of the first column. Example: scrollOffsetX 10 plus a scaled left of 100
                    // gives 110, and a scaled width of 50 then gives colEnd 160.
                    var currentOffset =
                        scrollOffsetX + GridUtils2.scaleByZoom(gridMeta?.getColLeft(startColumn) ?: 0F, zoomScale)
                    var colEnd: Float
                    for (col in startColumn..endColumn) {
                        colEnd = currentOffset + GridUtils2.scaleByZoom(gridMeta?.getColWidth(col) ?: 0F, zoomScale)
                        // A header is added only when the scaled width is non-negative. A missing
                        // gridMeta counts as width 0, which still passes.
                        if ((colEnd - currentOffset) >= 0) {
                            if (paneArea === ZGridConstants.pane0) {
                                addColumnHeader(col, paneHeaderInfo)
                            } else if (paneArea === ZGridConstants.pane1) {
                                addColumnHeader(col, freezePaneHeaderInfo)
                            }
                        }
                        currentOffset = colEnd
                        // Column 0 never stops the loop early. After that, the loop ends at the
                        // first column that has no visible column after it.
                        if (col > 0) {
                            if (sheetGridMeta?.getNextVisibleColumn(col) == -1) {
                                break
                            }
                        }
                    }
                } else {
                    computeRtlColumns(startColumn, endColumn, scrollOffsetX, paneArea)
                }
            }
        }
    }

    /**
     * Unlike the column passes, this loop checks for the last visible row even at row 0, so a
     * sheet with no visible row after row 0 yields a single header.
     */
    private fun computeRows() {
        if (paneArea === ZGridConstants.pane0 || paneArea === ZGridConstants.pane1) {
            if (startRow >= 0 && endRow >= 0) {

                GridUtils2.scaleByZoom(gridMeta?.getRowTop(startRow) ?: 0F, zoomScale)
                for (row in startRow..endRow) {
                    GridUtils2.scaleByZoom(gridMeta?.getRowHeight(row) ?: 0F, zoomScale)
                    if (paneArea === ZGridConstants.pane0) {
                        addRowHeader(row, paneHeaderInfo)
                    } else if (paneArea === ZGridConstants.pane1) {
                        addRowHeader(row, freezePaneHeaderInfo)
                    }
                    if (sheetGridMeta?.getNextVisibleRow(row) == -1) {
                        break
                    }
                }
            }
        }
    }

    // Lays out columns right to left, starting from the right edge of the viewport
    private fun computeRtlColumns(
        startColumn: Int,
        endColumn: Int,
        leftOffset: Float,
        paneArea: String
    ) {
        var currentOffset = viewportWidth - leftOffset -
                GridUtils2.scaleByZoom(gridMeta?.getColLeft(startColumn) ?: 0F, zoomScale)
        var colEnd: Float
        for (col in startColumn..endColumn) {
            colEnd = currentOffset - GridUtils2.scaleByZoom(gridMeta?.getColWidth(col) ?: 0F, zoomScale)
            if ((currentOffset - colEnd) >= 0) {
                if (paneArea === ZGridConstants.pane0) {
                    addColumnHeader(col, paneHeaderInfo)
                } else if (paneArea === ZGridConstants.pane1) {
                    addColumnHeader(col, freezePaneHeaderInfo)
                }
            }
            currentOffset = colEnd
            if (col > 0) {
                if (sheetGridMeta?.getNextVisibleColumn(col) == -1) {
                    break
                }
            }
        }
    }

    /**
     * Compares the row just above with the previous visible row. Example: for row 10 with previous
     * visible row 6, the gap is rows 7 to 9, which is three rows. A filtered count of 1 is less
     * than 3, so the result is true. Without sheetGridMeta there is no gap, and the result is
     * false.
     */
    private fun hasFilteredRowsAbove(row: Int): Boolean {
        val prevRow = row - 1
        val actualPrevRow = sheetGridMeta?.getPrevVisibleRow(row) ?: prevRow
        if (prevRow > actualPrevRow) {
            val filteredRowCount =
                sheetGridMeta?.getFilteredRowCount(actualPrevRow + 1, prevRow) ?: 0
            return if (filteredRowCount < (prevRow - actualPrevRow)) {
                hasFilteredRows = true
                true
            } else {
                false
            }
        }
        return false
    }

    /**
     * When there is no next visible row, or no sheetGridMeta, the end falls back to rowCount for a
     * row inside the grid and to -1 otherwise. Example: for row 4 with next visible row 8, the gap
     * is rows 5 to 7, so a filtered count of 2 is less than 3 and the result is true.
     */
    private fun hasFilteredRowsBelow(row: Int): Boolean {
        val nextRow = row + 1
        val actualNextRow =
            sheetGridMeta?.getNextVisibleRow(row).takeUnless { it == -1 } ?: if (row > -1 && row < (gridMeta?.rowCount
                    ?: 0)
            ) gridMeta?.rowCount ?: 0 else -1
        if (nextRow < actualNextRow) {
            val filteredRowCount =
                sheetGridMeta?.getFilteredRowCount(nextRow, actualNextRow - 1) ?: 0
            return if (filteredRowCount < (actualNextRow - nextRow)) {
                hasFilteredRows = true
                true
            } else {
                false
            }
        }
        return false
    }

    /**
     * Without gridMeta, the header text falls back to the column index.
     */
    private fun addColumnHeader(
        column: Int,
        paneHeaderInfo: GridLayoutRegistry
    ) {
        val headerText = gridMeta?.getColHeaderText(column) ?: column.toString()
        var isFiltered = false
        val leftColumn = column - 1
        // A hidden neighbour on either side marks that edge and also sets the shared invalidation
        // flag. Column 0 has no left neighbour, and the last column has no right neighbour.
        if (leftColumn >= 0) {
            if (sheetGridMeta?.isColumnHidden(leftColumn) == true) {
                hasFilteredRows = true
            }
            isFiltered = sheetGridMeta?.isColumnHidden(leftColumn) == true
        }
        var isFilteredRight = false
        val rightColumn = column + 1
        if (rightColumn <= ((gridMeta?.colCount ?: 0) - 1)) {
            if (sheetGridMeta?.isColumnHidden(rightColumn) == true) {
                hasFilteredRows = true
            }
            isFilteredRight = sheetGridMeta?.isColumnHidden(rightColumn) == true
        }
        // The gap is the distance to the next visible column. Example: column 3 with next visible
        // column 6 gives a gap of 3. A negative result, meaning there is no next visible column,
        // gives 1. Without sheetGridMeta the next column is column + 1, so the gap is also 1.
        val actualNextColumn = sheetGridMeta?.getNextVisibleColumn(column) ?: rightColumn
        val columnGap = if (actualNextColumn >= 0) {
            actualNextColumn - column
        } else {
            1
        }
        paneHeaderInfo.updateColumnState(headerText, isFiltered, isFilteredRight, columnGap)
    }

    /**
     * Row 0 skips the above check, and the last row by rowCount skips the below check. That keeps
     * both helpers from looking outside the grid.
     */
    private fun addRowHeader(row: Int, paneHeaderInfo: GridLayoutRegistry) {
        val headerText = gridMeta?.getRowHeaderText(row) ?: row.toString()
        val isFilteredAbove =
            if (row - 1 < 0) {
                false
            } else {
                hasFilteredRowsAbove(row)
            }
        val isFilteredBelow =
            if (row + 1 > (gridMeta?.rowCount ?: 0) - 1) {
                false
            } else {
                hasFilteredRowsBelow(row)
            }
        // The row gap works the same way as columnGap: the distance to the next visible row, or 1
        // when that lookup returns a negative value.
        val actualNextRow = sheetGridMeta?.getNextVisibleRow(row) ?: (row + 1)
        val rowGap = if (actualNextRow >= 0) {
            actualNextRow - row
        } else {
            1
        }
        paneHeaderInfo.updateRowState(
            headerText,
            isFilteredAbove,
            isFilteredBelow,
            rowGap
        )
    }

    /**
     * This pass adds every row in the range first and then every column, into the same registry.
     * As a result, one refresh in this mode fills both header axes.
     */
    private fun computeFrozenHeaders() {
        if (isHeaderOnly) {
            return
        }
        if (paneArea === ZGridConstants.pane0 || paneArea === ZGridConstants.pane1) {
            if (startRow >= 0 && endRow >= 0) {
                for (row in startRow..endRow) {
                    if (paneArea === ZGridConstants.pane0) {
                        addRowHeader(row, paneHeaderInfo)
                    } else if (paneArea === ZGridConstants.pane1) {
                        addRowHeader(row, freezePaneHeaderInfo)
                    }
                    // Row 0 never stops the loop early, but the column loop below has no such
                    // guard and can stop at column 0.
                    if (row > 0) {
                        if (sheetGridMeta?.getNextVisibleRow(row) == -1) {
                            break
                        }
                    }
                }
            }
            if (startColumn >= 0 && endColumn >= 0) {
                if (gridMeta?.renderRtl() != true && !GridUtils2.isRtl(context)) {
                    // The start position is the scaled left of the first column, minus the frozen
                    // offset, plus the scroll offset.
                    var currentOffset = GridUtils2.scaleByZoom(gridMeta?.getColLeft(startColumn) ?: 0F, zoomScale) -
                            frozenOffset + scrollOffsetX
                    var colEnd: Float
                    for (col in startColumn..endColumn) {
                        colEnd = currentOffset + GridUtils2.scaleByZoom(gridMeta?.getColWidth(col) ?: 0F, zoomScale)
                        if ((colEnd - currentOffset) >= 0) {
                            if (paneArea === ZGridConstants.pane0) {
                                addColumnHeader(col, paneHeaderInfo)
                            } else if (paneArea === ZGridConstants.pane1) {
                                addColumnHeader(col, freezePaneHeaderInfo)
                            }
                        }
                        currentOffset = colEnd
                        if (sheetGridMeta?.getNextVisibleColumn(col) == -1) {
                            break
                        }
                    }
                } else {
                    computeRtlFrozenColumns(startColumn, endColumn, paneArea, scrollOffsetX)
                }
            }
        }
    }

    // Lays out frozen columns right to left, starting from the right edge of the viewport
    private fun computeRtlFrozenColumns(
        startColumn: Int,
        endColumn: Int,
        paneArea: String,
        leftOffset: Float
    ) {
        var currentOffset = viewportWidth - leftOffset -
                GridUtils2.scaleByZoom(gridMeta?.getColLeft(startColumn) ?: 0F, zoomScale)
        var colEnd: Float
        for (col in startColumn..endColumn) {
            colEnd = currentOffset - GridUtils2.scaleByZoom(gridMeta?.getColWidth(col) ?: 0F, zoomScale)
            if ((currentOffset - colEnd) >= 0) {
                if (paneArea === ZGridConstants.pane0) {
                    addColumnHeader(col, paneHeaderInfo)
                } else if (paneArea === ZGridConstants.pane1) {
                    addColumnHeader(col, freezePaneHeaderInfo)
                }
            }
            currentOffset = colEnd
            if (col > 0) {
                if (sheetGridMeta?.getNextVisibleColumn(col) == -1) {
                    break
                }
            }
        }
    }

    /**
     * After this call, scope.isActive is false, so refreshHeaders does nothing until restart is
     * called. Work that is already running is cancelled.
     */
    fun cancel() {
        job.cancel()
    }

    /**
     * A new job and a new scope replace the cancelled ones. The exception handler and all stored
     * ranges are kept.
     */
    fun restart() {
        job.cancel()
        job = SupervisorJob()
        scope = CoroutineScope(Dispatchers.Main + job)
    }

    /**
     * The header computation runs on Default, and the await resumes on Main, so the flag check and
     * the listener call happen on the main thread. Because the launch carries the handler and its
     * parent is a SupervisorJob, any failure in the computation ends up in that handler.
     */
    fun refreshHeaders() {
        if (scope.isActive) {
            scope.launch(
                exceptionHandler
            ) {
                async(Dispatchers.Default) {
                    when {
                        isColumnMode -> {
                            computeFrozenHeaders()
                        }
                        isRowMode -> {
                            computeRows()
                        }
                        else -> {
                            computeColumns()
                        }
                    }
                }.await()
                // The listener is called only when at least one header found a hidden or filtered
                // neighbour. The false argument is passed through without change.
                if (hasFilteredRows) {
                    invalidateListener?.onInvalidate(false)
                }
            }
        }
    }
}
