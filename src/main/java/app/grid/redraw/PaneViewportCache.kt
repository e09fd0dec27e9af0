/*
 * Works out which tiles are visible and requests the ones that need loading. loadViewport first
 * resets its public results. It then gets the visible cell range from the viewport boundaries and
 * seeds the GridMetrics record when any field is -1. Next it computes freeze-adjusted bounds from
 * the cell coordinates. On an initial non-touch load, it collects pane0 requests for the whole
 * cell range and returns them. Otherwise it widens the GridMetrics range and requests tiles only
 * for the region of the bounds outside that range. All public properties describe only the most
 * recent call.
 */
package app.grid.redraw

import android.graphics.Rect
import android.graphics.Region
import android.graphics.RegionIterator
import com.zoho.grid.android.zgridview.grid.panearea.ThreadInitializer
import com.zoho.grid.android.zgridview.utils.GridUtils2
import com.zoho.grid.android.zgridview.utils.ZGridConstants
import app.grid5.GridManager
import kotlinx.coroutines.Deferred
import app.grid2.TileInfo
import grid.layout.CellBoundsCalculator
import grid.layout.FreezeOffsetCalculator
import app.layout2.GridMetrics

class PaneViewportCache(gridViewController: GridManager) {

    val controller = gridViewController
    private val tileCalculator = CellBoundsCalculator()
    private val viewportCalculator = FreezeOffsetCalculator()

    /**
     * Reused input for CellBoundsCalculator: loadViewport writes the two offsets before each
     * computation, and the rest is read live from the controller.
     */
    private val tileBoundsInput = object : CellBoundsCalculator.CellBoundsInput() {
        var startOffsetValue = 0f
        var endOffsetValue = 0f
        override val widthOffset: Float get() = this@PaneViewportCache.controller.viewportState.viewWidth
        override val startOffset: Float get() = startOffsetValue
        override val heightOffset: Float get() = this@PaneViewportCache.controller.viewportState.viewHeight
        override val zoom: Float get() = this@PaneViewportCache.controller.scaleLimit
        override val endOffset: Float get() = endOffsetValue
        override val scroll: Float get() = this@PaneViewportCache.controller.getCurrentZoom()
    }

    /**
     * Reused input for FreezeOffsetCalculator: isSplit is true when the current zoom is at least
     * 0.75, and the four scroll and offset values are written by loadViewport from the cell
     * bounds.
     */
    private val paneCache = object : FreezeOffsetCalculator.FreezeOffsetInput() {
        var scrollXValue = 0f
        var scrollYValue = 0f
        var offsetYValue = 0f
        var offsetXValue = 0f
        override val isSplit: Boolean get() = isZoomAboveThreshold()
        override val offsetY: Float get() = offsetYValue
        override val viewWidth: Float get() = this@PaneViewportCache.controller.viewportState.viewWidth
        override val scrollY: Float get() = scrollYValue
        override val offsetX: Float get() = offsetXValue
        override val viewHeight: Float get() = this@PaneViewportCache.controller.viewportState.viewHeight
        override val zoom: Float get() = this@PaneViewportCache.controller.scaleLimit
        override val scrollX: Float get() = scrollXValue
    }

    /**
     * Set only by the initial-load branch, to pane0 alone; empty after any other call.
     */
    var cacheKeys: Array<String> = emptyArray()
        private set

    /**
     * Left, top, right and bottom from the last initial load; empty after any other call.
     */
    var viewportBounds: IntArray = intArrayOf()
        private set

    /**
     * True only when the last non-initial call found a non-empty region outside the cached range.
     */
    var isCachingViewports = false
        private set

    /**
     * This flag and isRedrawTiles are set together, either on an initial load or whenever
     * isCachingViewports is set.
     */
    var isThreadSplit = false
        private set

    var isRedrawTiles = false
        private set

    /**
     * Read on each access, so isSplit follows the zoom at the moment the calculator runs.
     */
    private fun isZoomAboveThreshold(): Boolean {
        return controller.getCurrentZoom() >= 0.75f
    }

    fun loadViewport(
        threadInitializer: ThreadInitializer,
        cacheViewports: GridMetrics
    ): List<Deferred<Pair<String, TileInfo?>?>> {
        // Every result is reset first, so a call that requests nothing keeps no values from an
        // earlier call.
        viewportBounds = intArrayOf()
        cacheKeys = emptyArray()
        isCachingViewports = false
        isThreadSplit = false
        isRedrawTiles = false

        val viewportInfo = controller.sheetController.viewportBoundaries
        var requests: List<Deferred<Pair<String, TileInfo?>?>> = emptyList()
        val zGridConstants = ZGridConstants.ConstantValues

        zGridConstants.maxColumns * controller.scaleLimit
        this.tileBoundsInput.startOffsetValue = viewportInfo.scaleX
        this.tileBoundsInput.endOffsetValue = viewportInfo.scaleY
        val tileBounds = this.tileCalculator.computeCellBounds(this.tileBoundsInput)
        val startX = tileBounds.startX
        val endX = tileBounds.endX
        val startY = tileBounds.startY
        val endY = tileBounds.endY
        val startRow = tileBounds.startRow
        val endRow = tileBounds.endRow
        val startCol = tileBounds.startCol
        val endCol = tileBounds.endCol

        // A -1 in any one field is taken to mean no range is stored yet, so all four fields are
        // overwritten with the visible cell range.
        if (cacheViewports.offset == -1 ||
            cacheViewports.height == -1 ||
            cacheViewports.paddingTop == -1 ||
            cacheViewports.depth == -1
        ) {
            cacheViewports.offset = startRow
            cacheViewports.height = endRow
            cacheViewports.paddingTop = startCol
            cacheViewports.depth = endCol
        }

        this.paneCache.offsetYValue = endY
        this.paneCache.scrollYValue = startX
        this.paneCache.offsetXValue = endX
        this.paneCache.scrollXValue = startY

        // This local name hides the property of the same name; the initial-load branch assigns the
        // property through this.viewportBounds.
        val viewportBounds = this.viewportCalculator.computeFreezeOffsets(this.paneCache)
        val left = viewportBounds.startCol
        val top = viewportBounds.endRow
        val right = viewportBounds.startRow
        val bottom = viewportBounds.endCol

        // On the initial load the whole tile range is requested at once
        if (threadInitializer.isInitialLoad && !GridUtils2.isTouchEnabled) {
            // Covers the full start-to-end row and column range in pane0; only these requests go
            // into the returned list.
            val requests2 = threadInitializer.collectTileRequests(
                startRow,
                endRow,
                startCol,
                endCol,
                zGridConstants.pane0
            )
            requests += requests2
            // Stored in left, top, right, bottom order.
            this.viewportBounds = intArrayOf(
                left,
                top,
                right,
                bottom
            )
            cacheKeys = arrayOf(zGridConstants.pane0)
            isThreadSplit = true
            isRedrawTiles = true
        } else {
            // Each comparison can only move a GridMetrics field outward: height and depth grow to
            // at least left and right, while offset and paddingTop shrink to at most top and
            // bottom. For example, height 10 with left 14 becomes 14. This happens before the
            // difference, so the difference is taken against the widened record.
            if (cacheViewports.height < left) {
                cacheViewports.height = left
            }
            if (cacheViewports.offset > top) {
                cacheViewports.offset = top
            }
            if (cacheViewports.depth < right) {
                cacheViewports.depth = right
            }
            if (cacheViewports.paddingTop > bottom) {
                cacheViewports.paddingTop = bottom
            }

            // Only the visible part outside the cached range gets requested
            val region = Region(
                left,
                right,
                top,
                bottom
            )
            // Android's Region constructor takes left, top, right and bottom, so offset,
            // paddingTop, height and depth fill those slots in that order.
            val region2 = Region(
                cacheViewports.offset,
                cacheViewports.paddingTop,
                cacheViewports.height,
                cacheViewports.depth
            )
            // DIFFERENCE keeps the part of the first region not covered by region2, and the result
            // can consist of several rectangles.
            region.op(region2, Region.Op.DIFFERENCE)

            // When the difference is empty, nothing is requested and all three flags stay false.
            if (GridUtils2.isRegionNonEmpty(region)) {
                // A complex region is walked one rectangle at a time, with one collectTileRequests
                // call each; a simple region uses its bounding box.
                if (region.isComplex()) {
                    // RegionIterator.next refills this same Rect on each pass.
                    var currentRect = Rect()
                    val regionIterator = RegionIterator(region)
                    while (regionIterator.next(currentRect)) {
                        threadInitializer.collectTileRequests(
                            currentRect.left,
                            currentRect.right,
                            currentRect.top,
                            currentRect.bottom,
                            ZGridConstants.pane0
                        )
                    }
                } else {
                    threadInitializer.collectTileRequests(
                        region.getBounds().left,
                        region.getBounds().right,
                        region.getBounds().top,
                        region.getBounds().bottom,
                        zGridConstants.pane0
                    )
                }
                // The three flags are set only when a non-empty region was found.
                isRedrawTiles = true
                isThreadSplit = true
                isCachingViewports = true
            }
        }
        return requests
    }
}
