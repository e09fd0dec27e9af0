/*
 * Plans which tiles of the grid panes pane0 to pane3 to request for the current scroll and zoom.
 * computeCacheRequests turns the zoomed scroll position into partition indices, pads them by a
 * margin, and then branches on the freeze mode. Each branch compares the new index ranges with the
 * bounds stored in the shared GridMetrics and asks the ThreadInitializer for the ranges that fell
 * outside them. It then writes the new bounds back into GridMetrics, so every call depends on the
 * state left by the previous one. On the initial load it instead returns the deferred requests and
 * records the queued ranges in cachedRanges and cachedPanes.
 */
package app.grid.redraw

import android.graphics.Rect
import android.graphics.Region
import android.graphics.RegionIterator
import com.zoho.grid.android.zgridview.data.range.GRange
import com.zoho.grid.android.zgridview.grid.panearea.ThreadInitializer
import com.zoho.grid.android.zgridview.utils.GridUtils2
import com.zoho.grid.android.zgridview.utils.ZGridConstants
import app.grid.freeze.FreezePaneController
import app.grid2.TileInfo
import kotlinx.coroutines.Deferred
import app.grid5.GridManager
import grid.layout.VisibleRangeCalculator
import app.layout2.GridMetrics
import kotlin.math.ceil
import kotlin.math.floor

class CacheRequestPlanner(
    val gridViewController: GridManager,
) {

    /** Flat groups of [startRow, endRow, startCol, endCol], one group per entry of [cachedPanes] */
    var cachedRanges: IntArray = IntArray(0)
        private set
    /**
     * Pane names in the same order as the four-int groups of cachedRanges. Both are cleared at the
     * start of every computeCacheRequests call and are filled only on the initial-load path.
     */
    var cachedPanes: Array<String> = arrayOf()
        private set
    /**
     * The "Updated" flags make the end of computeCacheRequests rewrite the stored frozen bounds
     * (radius/spanCount for rows, start/end for columns). The "Refreshed" flags make it rewrite
     * the stored body bounds. colCacheRefreshed drives the body rows (offset/height) and
     * rowCacheRefreshed drives the body columns (rows/depth).
     */
    private var rowCacheUpdated = false
    private var colCacheUpdated = false
    private var colCacheRefreshed = false
    private var rowCacheRefreshed = false

    /**
     * True at a current zoom of 0.75 or more. In that case both the body and frozen pixel ranges
     * are padded by a third of the view dimension before they become partition indices.
     */
    private fun isSmallScale(): Boolean =
        gridViewController.getCurrentZoom() >= 0.75f

    private val rangeResolver = VisibleRangeCalculator()
    /**
     * Adapter that feeds live row and column geometry from GridManager to VisibleRangeCalculator.
     * Its mutable fields hold the query of the latest computeRange call, so each call overwrites
     * the previous one's inputs.
     */
    private val paneInput = object : VisibleRangeCalculator.VisibleRangeInput() {
        override fun getPaneRange(pane: String): IntArray = gridViewController.getViewportBoundaries(pane)
        override fun getColSize(col: Int): Float = gridViewController.getColWidth(col)
        override fun getColPosition(col: Int): Float = gridViewController.getColLeft(col)
        override fun getRowSize(row: Int): Float = gridViewController.getRowHeight(row)
        override fun getRowPosition(row: Int): Float = gridViewController.getRowTop(row)
        override fun toDisplayPixels(value: Float): Float = GridUtils2.scaleByZoom(value, gridViewController.getCurrentZoom())
        // Reports scaleLimit as the zoom, while toDisplayPixels scales by getCurrentZoom.
        override val zoom: Float get() = gridViewController.scaleLimit

        // Set by computeRange before each calculation
        override var firstRow: Int = 0
        override var lastRow: Int = 0
        override var firstCol: Int = 0
        override var lastCol: Int = 0
        override var paneName: String = ""
    }

    /**
     * Loads the partition bounds and pane name into the shared paneInput and asks
     * VisibleRangeCalculator for that pane's visible range. Callers skip their clamping step when
     * the result is null.
     */
    private fun computeRange(
        firstRow: Int, lastRow: Int, firstCol: Int, lastCol: Int,
        pane: String,
    ): GRange<*>? {
        // Set ranges on calculator before computing visible range
        paneInput.firstRow = firstRow; paneInput.lastRow = lastRow
        paneInput.firstCol = firstCol; paneInput.lastCol = lastCol
        paneInput.paneName = pane
        return rangeResolver.computeVisibleRange(paneInput)
    }

    fun computeCacheRequests(
        threadInitializer: ThreadInitializer,
        cacheViewports: GridMetrics,
        computePaneZeroArea: PaneViewportCache,
    ): List<Deferred<Pair<String, TileInfo?>?>> {

        // When this is false, each incremental branch that finds uncached tiles also requests the
        // full padded pane0 range.
        val isZeroPanelLoaded = computePaneZeroArea.isCachingViewports
        // Resets per call: the cached arrays then describe only this call, and the bound
        // write-back at the end depends only on the branches taken now.
        cachedRanges = IntArray(0)
        cachedPanes = arrayOf()
        rowCacheUpdated   = false
        colCacheUpdated   = false
        rowCacheRefreshed = false
        colCacheRefreshed = false

        // Freeze pane state is fetched only once and all calculations use this reference
        val freezePane: FreezePaneController = gridViewController.sheetController.freezePaneController!!

        var requests: List<Deferred<Pair<String, TileInfo?>?>> = emptyList()

        // scaleX and scaleY supply the body's start positions, and opacity and density supply the
        // frozen zone's start positions. Each is scaled by the current zoom before use.
        val zeroPanel = gridViewController.sheetController.viewportBoundaries

        val constants = ZGridConstants
        val currentZoom = gridViewController.getCurrentZoom()

        // Compute visible row/col bounds from viewport scroll, scaled by zoom
        val partitionSpan = constants.maxColumns * gridViewController.scaleLimit

        val startXInGrid = GridUtils2.scaleByZoom(zeroPanel.scaleX, currentZoom)
        val endXInGrid = startXInGrid + gridViewController.viewportState.viewHeight

        val startYInGrid = GridUtils2.scaleByZoom(zeroPanel.scaleY, currentZoom)
        val endYInGrid = startYInGrid + gridViewController.viewportState.viewWidth

        // The unpadded indices are used only by the initial-load requests. Example: with a span of
        // 500, startY 1200 and endY 2100 give rows floor(2.4)=2 to ceil(4.2)=5.
        val startRowIndex = floor((startYInGrid / partitionSpan)).toInt()
        val endRowIndex = ceil(endYInGrid / partitionSpan).toInt()

        val startColIndex = floor((startXInGrid / partitionSpan)).toInt()
        val endColIndex = ceil(endXInGrid / partitionSpan).toInt()


        // The margin is a third of the matching view dimension when isSmallScale holds, and 0
        // otherwise.
        val smallScreenMarginX: Float
        val smallScreenMarginY: Float
        if (isSmallScale()) {
            val partitionInsetY = gridViewController.viewportState.viewWidth / 3
            smallScreenMarginY = partitionInsetY
        } else smallScreenMarginY = 0f
        if (isSmallScale()) {
            val partitionInsetX = gridViewController.viewportState.viewHeight / 3
            smallScreenMarginX = partitionInsetX
        } else smallScreenMarginX = 0f

        // Only the start edges are clamped at zero
        val xStart = (startXInGrid - smallScreenMarginX).let { if (it > 0) it else 0f }
        val xEnd = endXInGrid + smallScreenMarginX
        val yStart = (startYInGrid - smallScreenMarginY).let { if (it > 0) it else 0f }
        val yEnd = endYInGrid + smallScreenMarginY


        // These padded indices are what get stored as the body bounds in cacheViewports. Example:
        // with a span of 500 and a margin of 300, y 1200..2100 becomes 900..2400, giving rows 1 to
        // 5.
        val computedRowIndex = floor(yStart / partitionSpan).toInt()
        val nextRowIndex = ceil(yEnd / partitionSpan).toInt()
        val computedColIndex = floor(xStart / partitionSpan).toInt()
        val nextColIndex = ceil(xEnd / partitionSpan).toInt()

        // With colState 0 the whole frozen block is skipped and the returned list stays empty.
        // Since all flags stay false, the body bounds are then rewritten only through
        // isThreadSplit or isRedrawTiles.
        if (freezePane.colState != 0) {

            // Compute frozen pane pixel coordinates and row/col partition bounds
            val frozenStartXInGrid = GridUtils2.scaleByZoom(zeroPanel.opacity, currentZoom)
            val frozenStartYInGrid = GridUtils2.scaleByZoom(zeroPanel.density, currentZoom)

            val frozenEndYInGrid: Float
            val frozenEndXInGrid: Float

            // Partition indices of the freeze boundary
            val frozenRowStartBoundary = GridUtils2.scaleByZoom(gridViewController.getRowTop(freezePane.freezeRows), currentZoom)
            val frozenRowStartIndex = ceil(frozenRowStartBoundary / partitionSpan).toInt()

            val frozenColStartBoundary = GridUtils2.scaleByZoom(gridViewController.getColLeft(freezePane.freezeColumns), currentZoom)
            val frozenColStartIndex = ceil(frozenColStartBoundary / partitionSpan).toInt()

            // modeRange makes the frozen zone span the view across and freezeRowHeight down.
            // modeFill makes it freezeColWidth across and the full view down. modeSingle uses both
            // freeze sizes. Any other nonzero state leaves the ends at 0, so the end indices
            // become 0.
            when (freezePane.colState) {

                constants.modeRange -> {
                    frozenEndXInGrid = frozenStartXInGrid + gridViewController.viewportState.viewHeight
                    frozenEndYInGrid = frozenStartYInGrid + freezePane.freezeRowHeight
                }

                constants.modeFill -> {

                    frozenEndXInGrid = frozenStartXInGrid + freezePane.freezeColWidth
                    frozenEndYInGrid = frozenStartYInGrid + gridViewController.viewportState.viewWidth
                }

                constants.modeSingle -> {

                    frozenEndXInGrid = frozenStartXInGrid + freezePane.freezeColWidth
                    frozenEndYInGrid = frozenStartYInGrid + freezePane.freezeRowHeight
                }

                else -> {

                    frozenEndYInGrid = 0F
                    frozenEndXInGrid = 0F
                }

            }

            val frozenStartRowIndex = floor((frozenStartYInGrid / partitionSpan)).toInt()
            val frozenEndRowIndex = ceil(frozenEndYInGrid / partitionSpan).toInt()
            val frozenStartColIndex = floor((frozenStartXInGrid / partitionSpan)).toInt()
            val frozenEndColIndex = ceil(frozenEndXInGrid / partitionSpan).toInt()

            // A -1 in any of the four frozen bounds marks them as unset. All four are then seeded
            // with the unpadded frozen partition indices before any comparison.
            if (cacheViewports.radius == -1 || cacheViewports.spanCount == -1 || cacheViewports.start == -1 || cacheViewports.end == -1) {
                cacheViewports.radius = frozenStartRowIndex
                cacheViewports.spanCount = frozenEndRowIndex
                cacheViewports.start = frozenStartColIndex
                cacheViewports.end = frozenEndColIndex
            }

            // Pads the frozen range with the same margins as the body. Only the start edges are
            // clamped at zero below.
            val frozenRefreshX = frozenStartXInGrid - smallScreenMarginX
            val frozenRefreshY = frozenStartYInGrid - smallScreenMarginY
            val frozenRefreshEndX = frozenEndXInGrid + smallScreenMarginX
            val frozenRefreshEndY = frozenEndYInGrid + smallScreenMarginY

            val fXStart = if (frozenRefreshX > 0) frozenRefreshX else 0f
            val fYStart = if (frozenRefreshY > 0) frozenRefreshY else 0f

            // These are declared as var because the mode branches below clamp them to the visible
            // ranges.
            var fComputedRowIndex = floor((fYStart / partitionSpan)).toInt()
            var fNextRowIndex = ceil(frozenRefreshEndY / partitionSpan).toInt()
            var fComputedColIndex = floor((fXStart / partitionSpan)).toInt()
            var fNextColIndex = ceil(frozenRefreshEndX / partitionSpan).toInt()

            // Freeze boundary ranges of pane2 and pane3, used for clamping
            val rangePane1 = computeRange(frozenStartRowIndex, frozenEndRowIndex, frozenStartColIndex, frozenEndColIndex, constants.pane2)
            val rangePane2 = computeRange(frozenStartRowIndex, frozenEndRowIndex, frozenStartColIndex, frozenEndColIndex, ZGridConstants.pane3)

            // Clamp frozen bounds to freeze boundaries before pane-specific processing
            when (freezePane.colState) {

                constants.modeRange -> {

                    // Only the rows are clamped here. Columns in this mode use the padded body
                    // indices.
                    if (rangePane1 != null) {
                        if (fComputedRowIndex < rangePane1.startRow) fComputedRowIndex = rangePane1.startRow
                        if (fNextRowIndex > rangePane1.endRow) fNextRowIndex = rangePane1.endRow
                    }

                    // Initial load: collect the requests and queue the clamped range
                    if (threadInitializer.isInitialLoad && !GridUtils2.isTouchEnabled) {
                        // The request uses the unpadded frozen rows and unpadded body columns. The
                        // queued range below uses the clamped, padded values, so the two can
                        // differ.
                        requests = requests + threadInitializer.collectTileRequests(frozenStartRowIndex, frozenEndRowIndex, startColIndex, endColIndex, constants.pane1)
                        cachedRanges = cachedRanges + intArrayOf(fComputedRowIndex, fNextRowIndex, computedColIndex, nextColIndex)
                        cachedPanes = cachedPanes + arrayOf(constants.pane1)
                        rowCacheUpdated = true; rowCacheRefreshed = true
                    } else {

                        // Refresh content bitmaps if viewport has scrolled beyond the cached body range
                        if (nextRowIndex > cacheViewports.height || computedRowIndex < cacheViewports.offset) {
                            // The returned deferreds are not kept. This re-requests the whole
                            // padded frozen-row range for pane1.
                            threadInitializer.collectTileRequests(fComputedRowIndex, fNextRowIndex, computedColIndex, nextColIndex, constants.pane1)
                        }

                        // Update frozen pane cache tracking bounds
                        if (cacheViewports.spanCount < fComputedRowIndex) cacheViewports.spanCount = fComputedRowIndex
                        if (cacheViewports.radius > fNextRowIndex) cacheViewports.radius = fNextRowIndex

                        // Compute the uncached region (new minus cached) for the frozen row zone
                        val optRegion = Region(fComputedRowIndex, computedColIndex, fNextRowIndex, nextColIndex)
                        optRegion.op(
                            Region(cacheViewports.radius, cacheViewports.rows, cacheViewports.spanCount, cacheViewports.depth),
                            Region.Op.DIFFERENCE,
                        )

                        // Load only the uncached tiles within the frozen row viewport
                        if (GridUtils2.isRegionNonEmpty(optRegion)) {

                            if (!isZeroPanelLoaded) {
                                threadInitializer.collectTileRequests(computedRowIndex, nextRowIndex, computedColIndex, nextColIndex, constants.pane0)
                            }
                            // A complex region holds more than one rectangle, and each one is
                            // requested separately. Given the axis mapping, left/right are rows
                            // and top/bottom are columns.
                            if (optRegion.isComplex) {
                                val it = RegionIterator(optRegion)
                                val r = Rect()
                                while (it.next(r)) {
                                    threadInitializer.collectTileRequests(r.left, r.right, r.top, r.bottom, ZGridConstants.pane1)
                                }
                            } else {
                                threadInitializer.collectTileRequests(optRegion.bounds.left, optRegion.bounds.right, optRegion.bounds.top, optRegion.bounds.bottom, constants.pane1)
                            }

                            // Setting both flags makes the end of the call store the frozen row
                            // bounds and the body column bounds.
                            rowCacheUpdated = true; rowCacheRefreshed = true
                        }
                    }
                }

                constants.modeFill -> {

                    // Only the columns are clamped here. Rows in this mode use the padded body
                    // indices.
                    if (rangePane2 != null) {
                        if (fComputedColIndex < rangePane2.startCol) fComputedColIndex = rangePane2.startCol
                        if (fNextColIndex > rangePane2.endCol) fNextColIndex = rangePane2.endCol
                    }

                    // Initial load: collect the requests and queue the clamped range
                    if (threadInitializer.isInitialLoad && !GridUtils2.isTouchEnabled) {
                        // The request uses unpadded body rows and frozen columns, while the queued
                        // range uses padded rows and clamped frozen columns.
                        requests = requests + threadInitializer.collectTileRequests(startRowIndex, endRowIndex, frozenStartColIndex, frozenEndColIndex, constants.pane1)
                        cachedRanges = cachedRanges + intArrayOf(computedRowIndex, nextRowIndex, fComputedColIndex, fNextColIndex)
                        cachedPanes = cachedPanes + arrayOf(constants.pane1)
                        colCacheRefreshed = true; colCacheUpdated = true
                    } else {
                        // Refresh content bitmaps if viewport has scrolled beyond the cached body range
                        if (nextColIndex > cacheViewports.depth || computedColIndex < cacheViewports.rows) {
                            threadInitializer.collectTileRequests(computedRowIndex, nextRowIndex, fComputedColIndex, fNextColIndex, constants.pane1)
                        }

                        // Update frozen pane cache tracking bounds
                        if (cacheViewports.end < fComputedColIndex) cacheViewports.end = fComputedColIndex
                        if (cacheViewports.start > fNextColIndex) cacheViewports.start = fNextColIndex

                        // Compute the uncached region for the frozen column zone
                        val optRegion = Region(computedRowIndex, fComputedColIndex, nextRowIndex, fNextColIndex)
                        optRegion.op(
                            Region(cacheViewports.offset, cacheViewports.start, cacheViewports.height, cacheViewports.end),
                            Region.Op.DIFFERENCE,
                        )

                        // Load only the uncached tiles within the frozen column viewport
                        if (GridUtils2.isRegionNonEmpty(optRegion)) {
                            if (!isZeroPanelLoaded) {
                                threadInitializer.collectTileRequests(computedRowIndex, nextRowIndex, computedColIndex, nextColIndex, constants.pane0)
                            }
                            if (optRegion.isComplex) {
                                val it = RegionIterator(optRegion)
                                val r = Rect()
                                while (it.next(r)) {
                                    threadInitializer.collectTileRequests(r.left, r.right, r.top, r.bottom, ZGridConstants.pane1)
                                }
                            } else {
                                threadInitializer.collectTileRequests(optRegion.bounds.left, optRegion.bounds.right, optRegion.bounds.top, optRegion.bounds.bottom, constants.pane1)
                            }

                            // Setting both flags makes the end of the call store the frozen column
                            // bounds and the body row bounds.
                            colCacheRefreshed = true; colCacheUpdated = true
                        }
                    }
                }

                constants.modeSingle -> {

                    // Clamping happens only when both ranges are present. If either is null, all
                    // four frozen indices stay padded and unclamped.
                    if (rangePane1 != null && rangePane2 != null) {
                        if (fComputedColIndex < rangePane2.startCol) fComputedColIndex = rangePane2.startCol
                        if (fNextColIndex > rangePane2.endCol) fNextColIndex = rangePane2.endCol
                        if (fComputedRowIndex < rangePane1.startRow) fComputedRowIndex = rangePane1.startRow
                        if (fNextRowIndex > rangePane1.endRow) fNextRowIndex = rangePane1.endRow
                    }

                    // Frozen end row/col capped at the freeze boundary
                    val p1EndRow = if (frozenEndRowIndex > frozenRowStartIndex) frozenRowStartIndex else frozenEndRowIndex
                    val p1EndCol = if (frozenEndColIndex > frozenColStartIndex) frozenColStartIndex else frozenEndColIndex

                    // Initial load: collect the requests of pane1, pane2 and pane3 and queue their ranges
                    if (threadInitializer.isInitialLoad && !GridUtils2.isTouchEnabled) {
                        // Concatenates three requests. pane1 is the corner, pane2 is the frozen
                        // rows across the body columns, and pane3 is the body rows across the
                        // frozen columns. Each frozen extent is capped at the boundary.
                        requests = requests +
                                threadInitializer.collectTileRequests(frozenStartRowIndex, p1EndRow, frozenStartColIndex, p1EndCol, constants.pane1) +
                                threadInitializer.collectTileRequests(frozenStartRowIndex, if (frozenEndRowIndex > frozenRowStartIndex) frozenRowStartIndex else frozenEndRowIndex, startColIndex, endColIndex, constants.pane2) +
                                threadInitializer.collectTileRequests(startRowIndex, endRowIndex, frozenStartColIndex, if (frozenEndColIndex < frozenColStartIndex) frozenEndColIndex else frozenColStartIndex, constants.pane3)

                        // Caps each queued range at the freeze boundary. pane2 starts its columns
                        // no earlier than frozenColStartIndex, and pane3 starts its rows no
                        // earlier than frozenRowStartIndex.
                        val p2EndRowCap = if (fNextRowIndex < frozenRowStartIndex) fNextRowIndex else frozenRowStartIndex
                        val p2StartColCap = if (computedColIndex < frozenColStartIndex) frozenColStartIndex else computedColIndex
                        val p2EndColCap = if (fNextColIndex < frozenColStartIndex) fNextColIndex else frozenColStartIndex
                        val p3StartRowCap = if (computedRowIndex > frozenRowStartIndex) computedRowIndex else frozenRowStartIndex

                        // Three groups of four are appended in the same order as the pane names
                        // below.
                        cachedRanges = cachedRanges + intArrayOf(
                            fComputedRowIndex, p2EndRowCap, fComputedColIndex, p2EndColCap,   // pane1
                            fComputedRowIndex, p2EndRowCap, p2StartColCap, nextColIndex,   // pane2
                            p3StartRowCap, nextRowIndex, fComputedColIndex, p2EndColCap    // pane3
                        )
                        cachedPanes = cachedPanes + arrayOf(constants.pane1, constants.pane2, constants.pane3)
                        colCacheRefreshed = true; colCacheUpdated = true
                        rowCacheUpdated = true; rowCacheRefreshed = true
                    } else {
                        // Update frozen column cache tracking bounds
                        if (cacheViewports.end < fComputedColIndex) cacheViewports.end = fComputedColIndex
                        if (cacheViewports.start > fNextColIndex) cacheViewports.start = fNextColIndex

                        // Compute uncached region for pane3
                        val p3PixelStartCol = if (fComputedColIndex < frozenColStartIndex) fComputedColIndex else frozenColStartIndex
                        val p3PixelEndCol = if (fNextColIndex < frozenColStartIndex) fNextColIndex else frozenColStartIndex
                        val p3Region = Region(computedRowIndex, p3PixelStartCol, nextRowIndex, p3PixelEndCol)
                        p3Region.op(Region(cacheViewports.offset, cacheViewports.start, cacheViewports.height, cacheViewports.end), Region.Op.DIFFERENCE)

                        // When pane0 is not caching, uncached pane3 tiles also trigger full pane0
                        // and pane2 requests.
                        if (GridUtils2.isRegionNonEmpty(p3Region)) {
                            if (!isZeroPanelLoaded) {
                                threadInitializer.collectTileRequests(computedRowIndex, nextRowIndex, computedColIndex, nextColIndex, constants.pane0)
                                threadInitializer.collectTileRequests(fComputedRowIndex, fNextRowIndex, computedColIndex, nextColIndex, constants.pane2)
                            }
                            // Load uncached pane3 region
                            if (p3Region.isComplex) {
                                val it = RegionIterator(p3Region)
                                val r = Rect()
                                while (it.next(r)) {
                                    threadInitializer.collectTileRequests(r.left, r.right, r.top, r.bottom, ZGridConstants.pane3)
                                }
                            } else {
                                threadInitializer.collectTileRequests(p3Region.bounds.left, p3Region.bounds.right, p3Region.bounds.top, p3Region.bounds.bottom, constants.pane3)
                            }
                            colCacheRefreshed = true; colCacheUpdated = true
                        }

                        // pane3: refresh if column viewport scrolled
                        if (nextColIndex > cacheViewports.depth || computedColIndex < cacheViewports.rows) {
                            threadInitializer.collectTileRequests(computedRowIndex, nextRowIndex, fComputedColIndex, fNextColIndex, ZGridConstants.pane3)
                        }

                        // pane2: refresh if row viewport scrolled
                        if (nextRowIndex > cacheViewports.height || computedRowIndex < cacheViewports.offset) {
                            val p2PixelEndRow = if (fNextRowIndex < frozenRowStartIndex) fNextRowIndex else frozenRowStartIndex
                            threadInitializer.collectTileRequests(fComputedRowIndex, p2PixelEndRow, computedColIndex, nextColIndex, ZGridConstants.pane2)
                        }

                        // Update pane2 tracking bounds and compute its uncached region
                        if (cacheViewports.spanCount < fComputedRowIndex) cacheViewports.spanCount = fComputedRowIndex
                        if (cacheViewports.radius > fNextRowIndex) cacheViewports.radius = fNextRowIndex
                        val p2PixelStartRow = if (fComputedRowIndex < frozenRowStartIndex) fComputedRowIndex else frozenRowStartIndex
                        val p2PixelEndRow = if (fNextRowIndex < frozenRowStartIndex) fNextRowIndex else frozenRowStartIndex
                        // The pane2 region covers the frozen rows capped at the boundary across
                        // the padded body columns.
                        val p2Region = Region(p2PixelStartRow, computedColIndex, p2PixelEndRow, nextColIndex)
                        p2Region.op(
                            Region(
                                if (cacheViewports.radius > frozenRowStartIndex) frozenEndRowIndex else cacheViewports.radius,
                                cacheViewports.rows,
                                if (cacheViewports.spanCount > frozenRowStartIndex) frozenRowStartIndex else cacheViewports.spanCount,
                                cacheViewports.depth
                            ),
                            Region.Op.DIFFERENCE
                        )

                        // Load uncached pane2 tiles
                        if (GridUtils2.isRegionNonEmpty(p2Region)) {

                            if (!isZeroPanelLoaded) {
                                threadInitializer.collectTileRequests(computedRowIndex, nextRowIndex, computedColIndex, nextColIndex, constants.pane0)
                                threadInitializer.collectTileRequests(computedRowIndex, nextRowIndex, frozenStartColIndex, frozenEndColIndex, constants.pane3)
                            }
                            if (p2Region.isComplex) {
                                val it = RegionIterator(p2Region)
                                val r = Rect()
                                while (it.next(r)) {
                                    threadInitializer.collectTileRequests(r.left, r.right, r.top, r.bottom, constants.pane2)
                                }
                            } else {
                                threadInitializer.collectTileRequests(p2Region.bounds.left, p2Region.bounds.right, p2Region.bounds.top, p2Region.bounds.bottom, constants.pane2)
                            }
                            rowCacheRefreshed = true; rowCacheUpdated = true
                        }

                        // pane1: refresh if either row or column viewport scrolled
                        if (nextRowIndex > cacheViewports.height || computedRowIndex < cacheViewports.offset ||
                            nextColIndex > cacheViewports.depth || computedColIndex < cacheViewports.rows
                        ) {
                            val p1PixelEndRow = if (fNextRowIndex > frozenRowStartIndex) frozenRowStartIndex else fNextRowIndex
                            val p1PixelEndCol = if (fNextColIndex > frozenColStartIndex) frozenColStartIndex else fNextColIndex
                            threadInitializer.collectTileRequests(fComputedRowIndex, p1PixelEndRow, fComputedColIndex, p1PixelEndCol, ZGridConstants.pane1)
                        }

                        // Compute the uncached pane1 region
                        val p1PixelEndRowFinal = if (fNextRowIndex < frozenRowStartIndex) fNextRowIndex else frozenRowStartIndex
                        val p1PixelEndColFinal = if (fNextColIndex > frozenColStartIndex) frozenColStartIndex else fNextColIndex
                        // The corner region is compared against a cached rectangle whose end row
                        // and end column are both capped at the freeze boundary.
                        val p1Region = Region(fComputedRowIndex, fComputedColIndex, p1PixelEndRowFinal, p1PixelEndColFinal)
                        p1Region.op(
                            Region(
                                cacheViewports.radius,
                                cacheViewports.start,
                                if (cacheViewports.spanCount > frozenRowStartIndex) frozenRowStartIndex else cacheViewports.spanCount,
                                if (cacheViewports.end <= frozenColStartIndex) cacheViewports.end else frozenColStartIndex
                            ),
                            Region.Op.DIFFERENCE
                        )

                        // Load uncached pane1 tiles
                        if (GridUtils2.isRegionNonEmpty(p1Region)) {

                            if (p1Region.isComplex) {
                                val it = RegionIterator(p1Region)
                                val r = Rect()
                                while (it.next(r)) {
                                    threadInitializer.collectTileRequests(r.left, r.right, r.top, r.bottom, ZGridConstants.pane1)
                                }
                            } else {
                                threadInitializer.collectTileRequests(p1Region.bounds.left, p1Region.bounds.right, p1Region.bounds.top, p1Region.bounds.bottom, ZGridConstants.pane1)
                            }

                            // Only the "Updated" flags are set here, so this branch alone rewrites
                            // the frozen bounds but not the body bounds.
                            colCacheUpdated = true; rowCacheUpdated = true
                        }
                    }
                }
            }

            // Update frozen row and column tracking bounds
            if (rowCacheUpdated) {
                cacheViewports.radius = fComputedRowIndex
                cacheViewports.spanCount = fNextRowIndex
            }
            if (colCacheUpdated) {
                cacheViewports.start = fComputedColIndex
                cacheViewports.end = fNextColIndex
            }
        }

        // Update body pane row/column content tracking bounds
        if (computePaneZeroArea.isThreadSplit || colCacheRefreshed) {
            cacheViewports.offset = computedRowIndex
            cacheViewports.height = nextRowIndex
        }
        if (computePaneZeroArea.isRedrawTiles || rowCacheRefreshed) {
            cacheViewports.rows = computedColIndex
            cacheViewports.depth = nextColIndex
        }

        // The list is non-empty only on the initial-load path with modeRange, modeFill or
        // modeSingle.
        return requests
    }
}
