/*
 * Restores a sheet's saved viewport state into a GridMetrics object and shares that one object
 * with a freeze pane controller, a zoom gesture listener and a selection listener. It then turns
 * cell jumps and selection changes into scroll updates. On a selection update, the box's mode,
 * range and edge position go into private staging fields. Anonymous input objects read those
 * fields lazily, together with zoom-scaled sizes. Four calculators turn those inputs into start
 * and end offsets: start offsets move the main scroll through the gesture listener, and end
 * offsets move the frozen-pane scroll through updateRowScroll or updateColumnScroll. Those two
 * methods clamp the value and recompute the first and last frozen header indices.
 */
package app.grid.controller

import android.content.Context
import app.grid.ColumnEndScrollCalculator
import app.grid.ColumnStartScrollCalculator
import app.grid.RowScrollCalculator
import app.grid.RowSpanScrollCalculator
import app.grid.freeze.FreezePaneController
import app.grid5.GridManager
import app.grid.selection.GridSelectionListener
import app.layout2.GridMetrics
import app.grid4.GridDimenResources
import com.zoho.grid.android.zgridview.GridMetaData
import com.zoho.grid.android.zgridview.SheetGridMeta
import com.zoho.grid.android.zgridview.data.range.GRange
import com.zoho.grid.android.zgridview.grid.gesture.GridZoomGestureListener
import com.zoho.grid.android.zgridview.grid.selection.CustomSelectionBox
import com.zoho.grid.android.zgridview.listener.GridDataListener
import com.zoho.grid.android.zgridview.listener.SelectionTouchListener
import com.zoho.grid.android.zgridview.utils.GridUtils2
import com.zoho.grid.android.zgridview.utils.ZGridConstants
import com.zoho.grid.android.zgridview.view.GridDrawView

/**
 * Keeps the viewport boundaries, freeze panes, selection listener and gesture listener in step for one sheet.
 * load() must run before any scroll or selection call, because gridMetaData is lateinit and
 * reading it earlier throws.
 */
class GridController(
    val context: Context,
    val gridViewController: GridManager,
) {
    /**
     * Supplies the row and column geometry (tops, lefts, widths, header positions) that every
     * scroll and clamp step reads.
     */
    lateinit var gridMetaData: GridMetaData
    /**
     * Holds the saved boundary array that load restores; when it is null the fresh GridMetrics
     * keeps its defaults.
     */
    private var sheetMeta: SheetGridMeta? = null
    /**
     * Null until load runs; the scroll helpers treat null as a sheet with no freeze panes and skip
     * the frozen-pane updates.
     */
    var freezePaneController: FreezePaneController? = null
        private set
    private var gridView: GridDrawView? = null
    /**
     * load replaces this instance and hands the new one to the freeze controller and both
     * listeners, so they all read and write the same object; opacity and density hold the unzoomed
     * frozen-pane scroll that the clamp methods write.
     */
    var viewportBoundaries = GridMetrics()
        private set
    var selectionListener = GridSelectionListener(gridViewController)
        private set
    var gestureHandler = GridZoomGestureListener(context, gridViewController)
        private set
    private var gridDataListener: GridDataListener? = null
    /**
     * Pairings: rowScrollCalc with rowScrollInput and rowSelectionCalc with colScrollInput in
     * updateSelection; colScrollCalc with rowScrollInputNone and colSelectionCalc with
     * colScrollInputNone in updateSelectionChanged.
     */
    private val rowScrollCalc = RowSpanScrollCalculator()
    private val rowSelectionCalc = ColumnStartScrollCalculator()
    private val colScrollCalc = RowScrollCalculator()
    private val colSelectionCalc = ColumnEndScrollCalculator()
    /**
     * Every member is a getter, so computeOffset sees the staging fields exactly as
     * updateSelection set them just before the call; sizes are scaled by the current zoom so the
     * calculator works in zoomed units.
     */
    private val rowScrollInput = object : RowSpanScrollCalculator.RowSpanInput() {
        override val contentHeight: Float
            get() = rowScrollContentHeight
        override val scrollMode: Int
            get() = rowScrollSelectionMode
        override val rowCount: Int
            get() = rowScrollRows
        override val range: GRange<*>?
            get() = rowScrollRange
        // Returns the zoomed height of the row, while getRowEndOffset below returns the zoomed top
        // of the row.
        override fun getRowOffset(row: Int): Float {
            return GridUtils2.scaleByZoom(
                gridViewController.getRowHeight(row),
                gridViewController.getCurrentZoom()
            )
        }

        override fun getRowEndOffset(row: Int): Float {
            return GridUtils2.scaleByZoom(
                gridViewController.getRowTop(row),
                gridViewController.getCurrentZoom()
            )
        }

        override val viewportSize: Float
            get() = gridViewController.rowFreezeOffset
        override val frozenRow: Int?
            get() = freezePaneController?.freezeRows
        override val isFrozen: Boolean
            get() = rowScrollFrozen
        // Both values come from viewportBoundaries (density for the frozen pane, scaleY for the
        // main scroll) and are zoomed here to match the other inputs.
        override val frozenHeight: Float
            get() = GridUtils2.scaleByZoom(viewportBoundaries.density, gridViewController.getCurrentZoom())
        override val scrollPosition: Float
            get() = GridUtils2.scaleByZoom(viewportBoundaries.scaleY, gridViewController.getCurrentZoom())
        override val scrollAmount: Float
            get() = gridViewController.viewportWidth

        // Turns a zoomed offset from the calculator back into the unzoomed units that the viewportBoundaries
        // fields use.
        override fun toScroll(value: Float) =
            GridUtils2.unscale(value, gridViewController.getCurrentZoom())
    }
    /**
     * Column input for updateSelection; column widths come from gridMetaData rather than the grid
     * manager, and opacity and scaleX supply the frozen and main scroll.
     */
    private val colScrollInput = object : ColumnStartScrollCalculator.ColumnStartInput() {
        override val contentWidth: Float
            get() = colScrollContentWidth
        override val scrollMode: Int
            get() = colScrollSelectionMode
        override val range: GRange<*>?
            get() = colScrollRange
        override val isFrozen: Boolean
            get() = colScrollFrozen
        override fun getColumnOffset(col: Int): Float {
            return GridUtils2.scaleByZoom(gridMetaData.getColWidth(col), gridViewController.getCurrentZoom())
        }

        override val viewportSize: Float
            get() = gridViewController.colFreezeOffset
        override val frozenColumn: Int?
            get() = freezePaneController?.freezeColumns
        override val frozenWidth: Float
            get() = GridUtils2.scaleByZoom(viewportBoundaries.opacity, gridViewController.getCurrentZoom())
        override val scrollPosition: Float
            get() = gridViewController.viewportHeight
        override val scrollOffset: Float
            get() = GridUtils2.scaleByZoom(viewportBoundaries.scaleX, gridViewController.getCurrentZoom())

        override fun toScroll(value: Float) =
            GridUtils2.unscale(value, gridViewController.getCurrentZoom())
    }
    /**
     * Row input for updateSelectionChanged; unlike rowScrollInput it has no row count or row-top
     * callback and exposes the zoomed scaleY as headerHeight.
     */
    private val rowScrollInputNone = object : RowScrollCalculator.RowInput() {
        override val contentHeight: Float
            get() = ((rowScrollContentHeight))
        override val scrollMode: Int
            get() = ((rowScrollSelectionMode))
        override val range: GRange<*>?
            get() = ((rowScrollRange))
        override val isFrozen: Boolean
            get() = ((rowScrollFrozen))
        override fun getRowOffset(row: Int): Float {
            return GridUtils2.scaleByZoom(
                gridViewController.getRowHeight(row),
                gridViewController.getCurrentZoom()
            )
        }

        override val viewportSize: Float
            get() = gridViewController.rowFreezeOffset
        override val frozenRow: Int?
            get() = freezePaneController?.freezeRows
        override val frozenHeight: Float
            get() = GridUtils2.scaleByZoom(viewportBoundaries.density, gridViewController.getCurrentZoom())
        override val scrollPosition: Float
            get() = gridViewController.viewportWidth
        override val headerHeight: Float
            get() = GridUtils2.scaleByZoom(viewportBoundaries.scaleY, gridViewController.getCurrentZoom())

        override fun toScroll(value: Float) =
            GridUtils2.unscale(value, gridViewController.getCurrentZoom())
    }
    /**
     * Column input for updateSelectionChanged, with the same members as colScrollInput but fed the
     * right edge of the selection box.
     */
    private val colScrollInputNone = object : ColumnEndScrollCalculator.ColumnEndInput() {
        override val contentWidth: Float
            get() = colScrollContentWidth
        override val scrollMode: Int
            get() = colScrollSelectionMode
        override val range: GRange<*>?
            get() = colScrollRange
        override val isFrozen: Boolean
            get() = colScrollFrozen
        override fun getColumnOffset(col: Int): Float {
            return GridUtils2.scaleByZoom(gridMetaData.getColWidth(col), gridViewController.getCurrentZoom())
        }

        override val viewportSize: Float
            get() = gridViewController.colFreezeOffset
        override val frozenColumn: Int?
            get() = freezePaneController?.freezeColumns
        override val frozenWidth: Float
            get() = GridUtils2.scaleByZoom(viewportBoundaries.opacity, gridViewController.getCurrentZoom())
        override val scrollPosition: Float
            get() = gridViewController.viewportHeight
        override val scrollOffset: Float
            get() = GridUtils2.scaleByZoom(viewportBoundaries.scaleX, gridViewController.getCurrentZoom())

        override fun toScroll(value: Float) =
            GridUtils2.unscale(value, gridViewController.getCurrentZoom())
    }
    /**
     * Staging fields written by the selection methods right before each computeOffset call; mode
     * stays -1 and range null until the first selection update.
     */
    private var rowScrollRows = 0
    private var rowScrollRange: GRange<*>? = null
    private var rowScrollFrozen = false
    private var rowScrollSelectionMode = -1
    private var rowScrollContentHeight = 0f
    private var colScrollContentWidth = 0f
    private var colScrollSelectionMode = -1
    private var colScrollRange: GRange<*>? = null
    private var colScrollFrozen = false
    /**
     * Clamps a new horizontal frozen-pane scroll, then recomputes the first visible frozen column
     * (padding) and the last one (paddingTop) from the clamped offset.
     */
    private fun updateColumnScroll(scrollX: Float) {
        val previousOpacity = viewportBoundaries.opacity
        clampHorizontalScroll(scrollX)
        freezePaneController?.let { model ->
            val freezeEndCol = gridMetaData.getColHeaderPosition(viewportBoundaries.opacity + GridUtils2.unscale(model.freezeColWidth, gridViewController.getCurrentZoom()))
            val startCol = gridMetaData.getColHeaderPosition(viewportBoundaries.opacity)
            viewportBoundaries.padding = startCol
            viewportBoundaries.paddingTop = freezeEndCol.coerceAtMost(gridMetaData.freezeColumns - 1)
        }
        // Passes true only when clamping actually changed opacity, so an unchanged scroll reports
        // no movement.
        gestureHandler.gestureDataHandler?.clearRowScrolling(previousOpacity != viewportBoundaries.opacity)
    }

    private fun updateRowScroll(scrollY: Float) {
        val previousDensity = viewportBoundaries.density
        clampVerticalScroll(scrollY)
        // Same pattern for rows: marginStart is the first visible frozen row and marginEnd the
        // last, capped at freezeRows - 1.
        freezePaneController?.let { model ->
            val freezeEndRow = gridMetaData.getRowHeaderPosition(viewportBoundaries.density + GridUtils2.unscale(model.freezeRowHeight, gridViewController.getCurrentZoom()))
            val startRow = gridMetaData.getRowHeaderPosition(viewportBoundaries.density)
            viewportBoundaries.marginStart = startRow
            viewportBoundaries.marginEnd = freezeEndRow.coerceAtMost(gridMetaData.freezeRows - 1)
        }
        gestureHandler.gestureDataHandler?.clearColScrolling(previousDensity != viewportBoundaries.density)
    }

    /**
     * Limits the scroll to between 0 and rowDelta minus the unzoomed freeze column width; e.g.
     * rowDelta 500 with width 200 turns 350 into 300 and -10 into 0; with no gesture data handler
     * and a non-negative width the result is always 0.
     */
    private fun clampHorizontalScroll(scroll: Float) {
        val maxScroll = gestureHandler.gestureDataHandler?.rowDelta ?: 0f
        val scrollX = if (scroll > maxScroll - GridUtils2.unscale(gridViewController.freezeColWidth, gridViewController.getCurrentZoom())) {
            (gestureHandler.gestureDataHandler?.rowDelta ?: 0f) - GridUtils2.unscale(gridViewController.freezeColWidth, gridViewController.getCurrentZoom())
        } else scroll
        val result = if (scrollX < 0) 0f else scrollX
        viewportBoundaries.opacity = result
    }

    /**
     * Vertical counterpart: the upper limit is colLastPos minus the unzoomed freeze row height,
     * the lower limit is 0, and the result goes into density.
     */
    private fun clampVerticalScroll(scroll: Float) {
        val maxScroll = gestureHandler.gestureDataHandler?.colLastPos ?: 0f
        val scrollY = if (scroll > maxScroll - GridUtils2.unscale(gridViewController.freezeRowHeight, gridViewController.getCurrentZoom()))
            (gestureHandler.gestureDataHandler?.colLastPos ?: 0f) - GridUtils2.unscale(gridViewController.freezeRowHeight, gridViewController.getCurrentZoom()) else scroll
        val result = if (scrollY < 0) 0f else scrollY
        viewportBoundaries.density = result
    }

    // Restores the viewportBoundaries state from the 20 values kept in the sheet meta.
    private fun applyViewportBoundaries() {
        sheetMeta?.let { meta ->
            val bounds = meta.viewportBoundaries
            // Any other length leaves the fresh defaults in place; values are read by fixed
            // position, indexes 8 to 11 stay Float and the rest are truncated by toInt.
            if (bounds.size == 20) {
                viewportBoundaries.index = bounds[0].toInt()
                viewportBoundaries.columns = bounds[1].toInt()
                viewportBoundaries.count = bounds[2].toInt()
                viewportBoundaries.width = bounds[3].toInt()
                viewportBoundaries.marginStart = bounds[4].toInt()
                viewportBoundaries.padding = bounds[5].toInt()
                viewportBoundaries.marginEnd = bounds[6].toInt()
                viewportBoundaries.paddingTop = bounds[7].toInt()
                viewportBoundaries.scaleX = bounds[8]
                viewportBoundaries.scaleY = bounds[9]
                viewportBoundaries.opacity = bounds[10]
                viewportBoundaries.density = bounds[11]
                viewportBoundaries.offset = bounds[12].toInt()
                viewportBoundaries.rows = bounds[13].toInt()
                viewportBoundaries.height = bounds[14].toInt()
                viewportBoundaries.depth = bounds[15].toInt()
                viewportBoundaries.radius = bounds[16].toInt()
                viewportBoundaries.start = bounds[17].toInt()
                viewportBoundaries.spanCount = bounds[18].toInt()
                viewportBoundaries.end = bounds[19].toInt()
            }
        }
    }

    /**
     * Reloads the freeze settings into the shared boundaries and reapplies the zoom gesture state;
     * no listener or reference is cleared here.
     */
    fun release() {
        freezePaneController?.loadFreezeSettings()
        gestureHandler.applyZoomGesture()
    }

    fun load(gridMetaData: GridMetaData, meta: SheetGridMeta?) {
        this.gridMetaData = gridMetaData
        sheetMeta = meta
        // A new viewportBoundaries is made before the boundaries are applied. Each object built below
        // receives this new instance, so reordering these steps would hand them an old or
        // unrestored viewportBoundaries.
        viewportBoundaries = GridMetrics()
        applyViewportBoundaries()
        // The draw view is read from the grid manager once per load and is not refreshed later.
        gridView = gridViewController.gridView
        freezePaneController = FreezePaneController(gridMetaData, viewportBoundaries, gridViewController.gridDataHandlerContainer, gridViewController.viewportState)
        // Freeze settings are loaded before the gesture listener and selection listener are initialised with
        // the model.
        freezePaneController?.loadFreezeSettings()
        gestureHandler.initialize(viewportBoundaries, freezePaneController, gridViewController.gridDataHandlerContainer)
        selectionListener.setBoundaries(viewportBoundaries, freezePaneController)
        // Zoom is applied only after both listeners hold the new boundaries and freeze model, and
        // rendering is stopped as the final step.
        gestureHandler.applyZoomGesture()
        gridViewController.stopRendering()
    }

    /**
     * Marks the grid manager to validate on the UI and asks it to refresh the view.
     */
    fun resetInteraction() {
        gridViewController.setValidateOnUi(true)
        gridViewController.updateView(false)
    }

    /**
     * Does nothing while the viewport width is not positive; the freeze layout is rebuilt only
     * when the width changes, while a height-only change just resets header scroll and notifies
     * the data listener.
     */
    fun onLayoutChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        if (gridViewController.viewportWidth > 0f) {
            if (oldw != w) {
                freezePaneController?.updateFreezeLayout()
            }
            gridViewController.resetHeaderScroll()

            gridDataListener?.onGridSizeChanged()
        }
    }

    fun applyZoomGesture() {
        gestureHandler.applyZoomGesture()
    }

    /**
     * Rows and columns inside the frozen area scroll the frozen pane, and others move the main
     * scroll; e.g. with freezeRows 2, row 1 goes to updateRowScroll and row 5 to the gesture
     * handler; the !! throws if the freeze counts are null.
     */
    fun scrollToCell(row: Int, col: Int) {
        freezePaneController?.let { model ->
            if (row < model.freezeRows!!) {
                updateRowScroll(gridMetaData.getRowTop(row))
            } else {
                gestureHandler.updateHorizontalPosition(gridMetaData.getRowTop(row))
            }
        } ?: run {
            gestureHandler.updateHorizontalPosition(gridMetaData.getRowTop(row))
        }
        freezePaneController?.let { model ->
            if (col < model.freezeColumns!!) {
                updateColumnScroll(gridMetaData.getColLeft(col))
            } else {
                gestureHandler.updateVerticalPosition(gridMetaData.getColLeft(col))
            }
        } ?: run {
            gestureHandler.updateVerticalPosition(gridMetaData.getColLeft(col))
        }

        // Both axes are updated before this single redraw.
        gridViewController.updateView(false)
    }

    /**
     * A null box is a no-op; this variant positions by the box's top and left edges, and an empty
     * or null range array becomes a null range.
     */
    fun updateSelection(selectionBox: CustomSelectionBox?, range: IntArray?) {
        selectionBox?.let { box ->
            rowScrollRange = range?.takeIf { it.isNotEmpty() }?.let { GridUtils2.toGRange(it) }
            // The frozen flag is true only when this box is the grid manager's own selection box.
            rowScrollFrozen = box == gridViewController.selectionBox
            rowScrollSelectionMode = box.getMode()
            // The row count input is a dimension resource truncated to Int, and it is only set
            // here.
            rowScrollRows = context.resources.getDimension(GridDimenResources.min_padding_inedit).toInt()
            rowScrollContentHeight = GridUtils2.scaleByZoom(box.getRangeTop(), gridViewController.getCurrentZoom())
            // The start offset is added to scaleY to set the main vertical scroll; the end offset
            // feeds the frozen-pane scroll below.
            val scrollDy = rowScrollCalc.computeOffset(rowScrollInput)
            gestureHandler.updateHorizontalPosition(scrollDy.startOffset + viewportBoundaries.scaleY)
            // Frozen rows are scrolled only when rows (or both) are frozen.
            if (freezePaneController?.colState == ZGridConstants.rowFreeze) {
                updateRowScroll(scrollDy.endOffset + viewportBoundaries.density)
            } else if (freezePaneController?.colState == ZGridConstants.rowAndColumnFreeze) {
                updateRowScroll(scrollDy.endOffset + viewportBoundaries.density)
            }
            // The column pass reuses the range just built for rows.
            colScrollRange = rowScrollRange
            colScrollFrozen = box === gridViewController.selectionBox
            colScrollSelectionMode = box.getMode()
            colScrollContentWidth = GridUtils2.scaleByZoom(box.getRangeLeft(), gridViewController.getCurrentZoom())
            // Horizontal pass: the start offset plus scaleX moves the main scroll, and the end
            // offset plus opacity moves the frozen columns only under column or row-and-column
            // freeze.
            val scrollDx = rowSelectionCalc.computeOffset(colScrollInput)
            gestureHandler.updateVerticalPosition(scrollDx.startOffset + viewportBoundaries.scaleX)
            if (freezePaneController?.colState == ZGridConstants.columnFreeze) {
                updateColumnScroll(scrollDx.endOffset + viewportBoundaries.opacity)
            } else if (freezePaneController?.colState == ZGridConstants.rowAndColumnFreeze) {
                updateColumnScroll(scrollDx.endOffset + viewportBoundaries.opacity)
            }
            // Selection handles are refreshed for the zoom only after both axes have moved, then
            // the view is redrawn once.
            gestureHandler.updateSelectionOnZoom()
            gridViewController.updateView(false)
        }
    }

    /**
     * Same flow as updateSelection but uses the bottom and right edges and the other two
     * calculators; it returns whether any scroll was asked for.
     */
    fun updateSelectionChanged(selectionBox: CustomSelectionBox?, range: IntArray?): Boolean {
        selectionBox?.let { box ->
            rowScrollRange = range?.takeIf { it.isNotEmpty() }?.let { GridUtils2.toGRange(it) }
            rowScrollFrozen = box == gridViewController.selectionBox
            rowScrollSelectionMode = box.getMode()
            rowScrollContentHeight = GridUtils2.scaleByZoom(box.getRangeBottom(), gridViewController.getCurrentZoom())
            val scrollDy = colScrollCalc.computeOffset(rowScrollInputNone)
            gestureHandler.updateHorizontalPosition(scrollDy.startOffset + viewportBoundaries.scaleY)
            if (freezePaneController?.colState == ZGridConstants.rowFreeze) {
                updateRowScroll(scrollDy.endOffset + viewportBoundaries.density)
            } else if (freezePaneController?.colState == ZGridConstants.rowAndColumnFreeze) {
                updateRowScroll(scrollDy.endOffset + viewportBoundaries.density)
            }
            colScrollRange = rowScrollRange
            colScrollFrozen = box === gridViewController.selectionBox
            colScrollSelectionMode = box.getMode()
            colScrollContentWidth = GridUtils2.scaleByZoom(box.getRangeRight(), gridViewController.getCurrentZoom())
            val scrollDx = colSelectionCalc.computeOffset(colScrollInputNone)
            gestureHandler.updateVerticalPosition(scrollDx.startOffset + viewportBoundaries.scaleX)
            if (freezePaneController?.colState == ZGridConstants.columnFreeze) {
                updateColumnScroll(scrollDx.endOffset + viewportBoundaries.opacity)
            } else if (freezePaneController?.colState == ZGridConstants.rowAndColumnFreeze) {
                updateColumnScroll(scrollDx.endOffset + viewportBoundaries.opacity)
            }
            gestureHandler.updateSelectionOnZoom()
            gridViewController.updateView(false)
            // True when any of the four offsets is non-zero, e.g. only scrollDx.endOffset = 12
            // still gives true; a null box skips everything and returns false.
            return scrollDx.startOffset != 0f || scrollDy.startOffset != 0f || scrollDx.endOffset != 0f || scrollDy.endOffset != 0f
        }
        return false
    }

    /**
     * Kept for onLayoutChanged and also forwarded to the gesture listener; passing null clears
     * both.
     */
    fun setGridDataListener(listener: GridDataListener?) {
        gridDataListener = listener
        gestureHandler.setDataListener(listener)
    }

    /**
     * Forwards the touch listener to both the selection listener and the gesture listener so they
     * report to the same target.
     */
    fun setSelectionTouchListener(listener: SelectionTouchListener?) {
        selectionListener.setTouchListener(listener)
        gestureHandler.setSelectionListener(listener)
    }
}
