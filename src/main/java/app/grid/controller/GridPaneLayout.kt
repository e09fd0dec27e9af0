/*
 * Drives drawing of a grid pane: it lays out headers, plans which tiles to load, hands them to the
 * ThreadInitializer and queues tile redraws into one shared bitmap cache. Data changes arrive
 * through the listener set in initDataListener. Each changed range is resolved against the visible
 * range and its cells are queued, or the whole grid view is shown again. paneInfo is shared with
 * every renderer and is reset to -1 after each batch of ranges. rowProvider, colProvider and
 * rangeState are reused objects whose fields are set just before each resolve call.
 */
package app.grid.controller

import android.content.Context

import app.diagnostics.Tracer
import app.grid.GridRangeResolver
import app.grid.IndexResolver
import app.grid.redraw.CacheRequestPlanner
import app.grid.redraw.CacheUpdater
import app.grid.redraw.PaneRedrawQueue
import app.grid.redraw.PaneViewportCache
import app.grid2.GridBitmapCache
import app.grid2.GridLayoutRegistry
import app.grid5.GridManager
import app.layout2.GridMetrics

import com.zoho.grid.android.zgridview.controller.GridDataUpdateHandler
import com.zoho.grid.android.zgridview.data.range.GRange
import com.zoho.grid.android.zgridview.grid.BitmapCache
import com.zoho.grid.android.zgridview.grid.headers.ComputeHeaders
import com.zoho.grid.android.zgridview.grid.panearea.ThreadInitializer
import com.zoho.grid.android.zgridview.utils.GridUtils2
import com.zoho.grid.android.zgridview.view.GridDrawView
import com.zoho.grid.android.zgridview.view.TouchHandler

class GridPaneLayout(
    private val canvasCellView: GridDrawView,
    val gridViewController: GridManager,
    private val applicationContext: Context
) {

    /**
     * Set only by initDataListener; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var gridDataUpdateHandler: GridDataUpdateHandler

    var scrollOffsetX = -1f
        private set
    var scrollOffsetY = -1f
        private set

    /**
     * Kept as Lazy objects so that the delegated properties below build each renderer on its first
     * use.
     */
    private val lazyTextRenderer = lazy { PaneViewportCache(gridViewController) }
    private val lazyBorderRenderer = lazy { CacheRequestPlanner(gridViewController) }
    /**
     * Receives this layout itself; its bitmapCache is assigned in the init block below.
     */
    val threadInitializer = ThreadInitializer(applicationContext, gridViewController, this)
    private val lazyPaneDrawer = lazy { PaneRedrawQueue(gridViewController) }
    val computeHeaders = ComputeHeaders(canvasCellView, gridViewController)

    // Sized to a quarter of the maximum heap, in kilobytes
    val bitmapCache: BitmapCache = GridBitmapCache((Runtime.getRuntime().maxMemory() / 1024 / 4).toInt())
    /**
     * Must stay below the bitmapCache declaration, because Kotlin runs property initializers and
     * init blocks in declaration order.
     */
    init {
        threadInitializer.bitmapCache = bitmapCache
    }
    private val paneInfo = GridMetrics()
    private val headerSizeCalculator = IndexResolver()
    /**
     * Adapter that feeds a single row position to IndexResolver. getIndexAt unscales a pixel
     * offset by the current zoom and asks the grid metadata for the row at that offset. lastIndex
     * falls back to 1 when there is no metadata.
     */
    private val rowProvider = object : IndexResolver.EndIndexSource() {
        private var positionValue = 0

        fun setPosition(value: Int) {
            positionValue = value
        }

        override val position: Int get() = positionValue

        override val lastIndex: Int get() {
            return gridViewController.gridMetaData?.rowCount ?: 1
        }

        override fun getIndexAt(i: Int): Int? {
            return gridViewController.gridMetaData?.getRowHeaderPosition(
                GridUtils2.unscale(
                    i.toFloat(),
                    gridViewController.getCurrentZoom()
                )
            )
        }
    }

    /**
     * Column counterpart of rowProvider: it holds one scroll index and maps unscaled pixel offsets
     * to column header positions, with a count of 1 when metadata is missing.
     */
    private val colProvider = object : IndexResolver.StartIndexSource() {

        private var scrollIndexValue = 0

        fun setScrollIndex(value: Int) {
            scrollIndexValue = value
        }

        override val scrollIndex: Int get() = scrollIndexValue

        override val count: Int get() {
            return gridViewController.gridMetaData?.colCount ?: 1
        }

        override fun getIndexAt(i: Int): Int? {
            return gridViewController.gridMetaData?.getColHeaderPosition(
                GridUtils2.unscale(
                    i.toFloat(),
                    gridViewController.getCurrentZoom()
                )
            )
        }
    }
    private val rangeResolver = GridRangeResolver()
    /**
     * Input for GridRangeResolver. drawCellsInRange sets the four bounds before each resolve.
     * clampRow and clampCol delegate to getRowHeight and getColumnWidth, which return indices
     * resolved by IndexResolver. scrollX and scrollY return the view width and height, and zoom
     * returns scaleLimit.
     */
    private val rangeState = object : GridRangeResolver.RangeInput() {
        private var startRowValue = 0
        private var startColValue = 0
        private var endRowValue = 0
        private var endColValue = 0

        fun setStartRow(value: Int) {
            startRowValue = value
        }

        fun setStartCol(value: Int) {
            startColValue = value
        }

        fun setEndRow(value: Int) {
            endRowValue = value
        }

        fun setEndCol(value: Int) {
            endColValue = value
        }

        override val startRow: Int get() = startRowValue
        override val startCol: Int get() = startColValue
        override val endRow: Int get() = endRowValue

        override val endCol: Int get() = endColValue

        override fun clampRow(i: Int): Int = getRowHeight(i)
        override fun clampCol(i: Int): Int = getColumnWidth(i)
        override val gridRange: GridMetrics get() = paneInfo
        override val scrollX: Float get() {
            return gridViewController.viewportState.viewWidth
        }

        override val scrollY: Float get() {
            return gridViewController.viewportState.viewHeight
        }

        override val zoom: Float get() {
            return gridViewController.scaleLimit
        }
    }
    private val lazyCellPainter = lazy { CacheUpdater(gridViewController, canvasCellView) }

    private val cellPainter: CacheUpdater by lazyCellPainter
    private val textRenderer: PaneViewportCache by lazyTextRenderer
    private val borderRenderer: CacheRequestPlanner by lazyBorderRenderer

    val paneDrawer: PaneRedrawQueue by lazyPaneDrawer

    /**
     * Read from computeHeaders on every access and not cached here.
     */
    val headerInfo: GridLayoutRegistry
        get() = computeHeaders.secondaryCache

    // ranges holds groups of four values: startRow, startCol, endRow, endCol
    private fun processRanges(ranges: IntArray?): Boolean {
        // A null array returns false without resetting dimensions, so onDataUpdated then does a
        // full refresh.
        ranges ?: return false
        var abort = false
        var i = 0
        // Steps four values at a time; for example [0,0,9,4,10,0,19,4] is two ranges. A size that
        // is not a multiple of four throws ArrayIndexOutOfBoundsException.
        while (i < ranges.size) {
            abort = drawCellsInRange(ranges[i], ranges[i + 1], ranges[i + 2], ranges[i + 3])
            // The first range that needs a full refresh stops the loop, so any later ranges are
            // skipped, but dimensions are still reset.
            if (abort) break
            i += 4
        }
        resetDimensions()
        return abort
    }

    /**
     * Sets the shared colProvider before resolving, so the result depends on the index given here.
     */
    private fun getColumnWidth(i: Int): Int {
        colProvider.setScrollIndex(i)
        return headerSizeCalculator.resolveStartIndex(colProvider)
    }

    private fun getRowHeight(i: Int): Int {
        rowProvider.setPosition(i)
        return headerSizeCalculator.resolveEndIndex(rowProvider)
    }

    private fun drawCellsInRange(
        startRow: Int,
        startCol: Int,
        endRow: Int,
        endCol: Int
    ): Boolean {
        rangeState.setStartRow(startRow)
        rangeState.setStartCol(startCol)
        rangeState.setEndRow(endRow)
        rangeState.setEndCol(endCol)

        val range = rangeResolver.resolve(rangeState)

        // True when any requested bound lies outside the resolved range. For example, requested
        // rows 0..50 resolved to 0..30 gives 50 > 30, so the method returns before drawing any
        // cell.
        val needsFullRefresh = startRow < range.startRow || endRow > range.endRow ||
                startCol < range.startCol || endCol > range.endCol

        if (needsFullRefresh) return true

        // Cells are only queued here, with isDataAvail false; no flush happens until
        // updatePaneInfoArea finds pending work.
        for (row in range.startRow..range.endRow) {
            for (col in range.startCol..range.endCol) {
                drawCell(row, col, false)
            }
        }
        return false
    }

    /**
     * Snapshots header bounds, then marks every paneInfo field with the -1 sentinel.
     */
    private fun resetDimensions() {
        computeHeaders.snapshotBounds()
        with(paneInfo) {
            this.offset = -1
            this.rows = -1
            this.height = -1
            this.depth = -1
            this.radius = -1
            this.spanCount = -1
            this.start = -1
            this.end = -1
        }
    }

    fun setScrollEnabled(enabled: Boolean) {
        threadInitializer.drawEnabled = enabled
    }


    /**
     * Unlike clearAllCaches, this clears bitmaps without releasing or recycling them and resets
     * jobs instead of cancelling them.
     */
    fun clearGrid() {
        bitmapCache.clear()
        paneDrawer.clearPending()
        threadInitializer.busy = false
        threadInitializer.resetJobs()
        computeHeaders.attachHeaders()
    }


    fun paintRange(range: GRange<*>) {
        cellPainter.updateCache(range, paneInfo, threadInitializer)
    }

    /**
     * The same sequence as the non-abort branch of onDataUpdated.
     */
    fun refresh() {
        threadInitializer.ready = false
        threadInitializer.isInitialLoad = true
        computeHeaders.snapshotBoundsAndClear()
        updatePaneInfoArea()
    }

    /**
     * Both bounds are inclusive. If a start exceeds its end, no cells are queued, but the queue is
     * still flushed once.
     */
    fun drawCells(startRow: Int, startCol: Int, endRow: Int, endCol: Int) {
        for (row in startRow..endRow) {
            for (col in startCol..endCol) {
                drawCell(row, col, true)
            }
        }
        paneDrawer.flushPending(threadInitializer, bitmapCache)
    }

    /**
     * The draw-start callback fires only while touch is enabled, and touch is then disabled.
     * Nothing else runs when there is no freezePaneController.
     */
    fun updatePaneInfoArea() {
        if (!gridViewController.isTouchDisabled) {
            gridViewController.drawTestListener?.onDrawStart()
        }
        gridViewController.sheetController.freezePaneController?.let { freeze ->
            Tracer.log("GridViewLayout:DrawCall", "updatePaneInfoArea - called ")
            val metrics = gridViewController.sheetController.viewportBoundaries
            gridViewController.isTouchDisabled = true

            computeHeaders.drawHeaders(metrics, freeze)

            // Order matters: loadViewport runs before computeCacheRequests, which receives
            // textRenderer. Bounds and keys are read only after both have run.
            val inlineTiles = textRenderer.loadViewport(threadInitializer, paneInfo) +
                    borderRenderer.computeCacheRequests(threadInitializer, paneInfo, textRenderer)

            val viewportBounds = textRenderer.viewportBounds + borderRenderer.cachedRanges

            val cacheKeys = textRenderer.cacheKeys + borderRenderer.cachedPanes

            threadInitializer.loadTiles(inlineTiles, viewportBounds, cacheKeys)

            if (paneDrawer.hasPending()) {
                paneDrawer.flushPending(threadInitializer, bitmapCache)
            }
        }
    }

    /**
     * The bitmap cache is released, cleared and only then recycled; jobs are cancelled rather than
     * reset.
     */
    fun clearAllCaches() {
        TouchHandler.isScrollActive = false
        bitmapCache.release()
        bitmapCache.clear()
        paneDrawer.clearPending()
        bitmapCache.recycle()
        computeHeaders.clearCaches()
        threadInitializer.cancelJobs()
        computeHeaders.releaseHeaders()
    }

    fun drawCell(startRow: Int, startCol: Int, isDataAvail: Boolean) {
        paneDrawer.queueTiles(startRow, startCol, isDataAvail, bitmapCache)
    }

    /**
     * Clears the grid first, then resets RTL flip and header scroll before forcing a grid refresh.
     */
    fun destroy() {
        TouchHandler.isScrollActive = false
        clearGrid()
        gridViewController.updateRtlFlip()
        gridViewController.resetHeaderScroll()
        canvasCellView.refreshGrid(true)
    }

    /**
     * When processRanges aborts, the controller shows the grid view. Otherwise the layout is
     * rebuilt through updatePaneInfoArea.
     */
    fun onDataUpdated(ranges: IntArray?) {
        if (processRanges(ranges)) {
            gridViewController.showGridView()
        }else{
            threadInitializer.ready = false
            threadInitializer.isInitialLoad = true
            computeHeaders.snapshotBoundsAndClear()
            updatePaneInfoArea()
        }
    }

    /**
     * Unlike refresh, this sets ready to true and flags changed cache bounds, and it drops pending
     * tiles without flushing them.
     */
    fun pauseRendering() {
        bitmapCache.release()
        threadInitializer.ready = true
        threadInitializer.isInitialLoad = true
        computeHeaders.snapshotBoundsAndClear()
        threadInitializer.cacheBoundsChanged = true
        paneDrawer.clearPending()
        resetDimensions()
    }

    fun initDataListener() {
        gridDataUpdateHandler = gridViewController.gridDataHandlerContainer.dataUpdateHandler
        gridDataUpdateHandler.setListener(object : GridDataUpdateHandler.GridDataUpdateListener {
            override fun onDataUpdate(rangeArray: IntArray) {
                onDataUpdated(rangeArray)
            }
        })
    }
}
