/*
 * Precaches tile bitmaps outside the visible area for each grid pane. updateCache loads the data
 * range and GridMetrics into a shared PaneRangeCalculator input, together with the freeze mode and
 * frozen row and column counts, and gets four pane ranges back. Each non-null range goes to
 * ThreadInitializer.cacheBitmapOutsideViewport with its matching pane constant. The input reads
 * view size, zoom and row and column positions live from GridManager, so results follow the state
 * at call time.
 */
package app.grid.redraw

import com.zoho.grid.android.zgridview.data.range.GRange
import com.zoho.grid.android.zgridview.grid.panearea.ThreadInitializer
import com.zoho.grid.android.zgridview.utils.GridUtils2
import com.zoho.grid.android.zgridview.utils.ZGridConstants
import com.zoho.grid.android.zgridview.view.GridDrawView
import app.grid.freeze.FreezePaneController
import app.grid5.GridManager
import grid.layout.PaneRangeCalculator
import app.layout2.GridMetrics

class CacheUpdater(
    val gridViewController: GridManager,
    private val canvasCellView: GridDrawView,
) {

    private val cacheCalculator = PaneRangeCalculator()
    /**
     * This single input object is reused. Its var fields keep the values from the latest
     * updateCache call until the next one overwrites them.
     */
    private val cacheInput = object : PaneRangeCalculator.PaneRangeInput() {
        override val viewHeight: Float get() = gridViewController.viewportState.viewHeight
        override val offsetY: Float get() = gridViewController.freezeColWidth
        override val offsetX: Float get() = gridViewController.freezeRowHeight
        override val viewWidth: Float get() = gridViewController.viewportState.viewWidth
        override fun toDisplayPixels(value: Float): Float = GridUtils2.scaleByZoom(value, gridViewController.getCurrentZoom())
        override val zoom: Float get() = gridViewController.scaleLimit
        // True at a current zoom of 0.75 or more.
        override val isSplit: Boolean get() = isSmallScale()

        // Scene geometry lookups
        override fun getColPosition(col: Int): Float = gridViewController.getColLeft(col)
        override fun getRowPosition(row: Int): Float = gridViewController.getRowTop(row)

        // Set by updateCache before each calculation
        override var selectionRange: GRange<*>? = null
        override var outputSpan: GridMetrics? = null
        override var paneType: Int? = null
        override var activeRow: Int = 0
        override var activeCol: Int = 0
        override val inputSpan get() = gridViewController.sheetController.viewportBoundaries
    }

    private fun isSmallScale(): Boolean =
        gridViewController.getCurrentZoom() >= 0.75f

    /**
     * The selection range and metrics are stored on the input even when there is no freeze
     * controller. Nothing is precached in that case, not even pane0.
     */
    fun updateCache(dataCacheRng: GRange<*>, cacheViewports: GridMetrics, threadInitializer: ThreadInitializer) {

        val freezePane: FreezePaneController? = gridViewController.sheetController.freezePaneController

        // Set selection range and cache viewport on calculator before computing ranges
        cacheInput.selectionRange = dataCacheRng
        cacheInput.outputSpan = cacheViewports

        // Compute ranges for each pane region using the configured split mode
        if (freezePane != null) {
            cacheInput.paneType = freezePane.colState; cacheInput.activeRow = freezePane.freezeRows; cacheInput.activeCol = freezePane.freezeColumns
            val paneRanges = cacheCalculator.computePaneRanges(cacheInput)
            // Ranges map to panes as follows: scrollable to pane0, top frozen to pane1, left
            // frozen to pane2 and corner to pane3. A null range skips its pane.
            val region0Range = paneRanges.scrollableRange
            val region1Range = paneRanges.topFrozenRange
            val region2Range = paneRanges.leftFrozenRange
            val region3Range = paneRanges.cornerRange

            /**
             * Precache function to enable image caching
             */
            region0Range?.let {
                threadInitializer.cacheBitmapOutsideViewport(
                    startRow = it.startRow,
                    endRow = it.endRow,
                    startCol = it.startCol,
                    endCol = it.endCol,
                    paneArea = ZGridConstants.pane0,
                )
            }
            region1Range?.let {
                threadInitializer.cacheBitmapOutsideViewport(
                    startRow = it.startRow,
                    endRow = it.endRow,
                    startCol = it.startCol,
                    endCol = it.endCol,
                    paneArea = ZGridConstants.pane1,
                )
            }
            region2Range?.let {
                threadInitializer.cacheBitmapOutsideViewport(
                    startRow = it.startRow,
                    endRow = it.endRow,
                    startCol = it.startCol,
                    endCol = it.endCol,
                    paneArea = ZGridConstants.pane2,
                )
            }
            region3Range?.let {
                threadInitializer.cacheBitmapOutsideViewport(
                    startRow = it.startRow,
                    endRow = it.endRow,
                    startCol = it.startCol,
                    endCol = it.endCol,
                    paneArea = ZGridConstants.pane3,
                )
            }
        }
    }
}
