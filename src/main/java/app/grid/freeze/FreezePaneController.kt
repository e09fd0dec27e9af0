/*
 * Tracks the frozen rows and columns of a grid and turns scroll offsets into the visible header
 * range. loadFreezeSettings copies the freeze counts from gridMetaData and caches the boundary
 * positions. updateFreezeLayout then clamps those positions into freezeRowHeight and
 * freezeColWidth, writes them back into gridMetaData and picks colState. Each scroll call runs a
 * clamp calculator, stores the result in viewportBoundaries, passes that value to a range selector
 * whose range becomes margins or paddings, and tells the gesture handler whether the value
 * changed. Load the settings before scrolling, because the scroll paths read the cached positions
 * and counts.
 */
package app.grid.freeze

import com.zoho.grid.android.zgridview.GridMetaData
import com.zoho.grid.android.zgridview.utils.ZGridConstants
import app.grid4.GridHandlers
import app.grid4.GridLayoutMetrics
import grid.scroll.CellClamp
import grid.scroll.LimitCellClamp
import grid.scroll.OffsetClamp
import grid.scroll.RangeSelector
import grid.scroll.ReverseRangeSelector
import grid.scroll.ScrollClamp
import app.layout2.GridMetrics

class FreezePaneController(
    val gridMetaData: GridMetaData,
    private val viewportBoundaries: GridMetrics,
    private val gridDataHandlerContainer: GridHandlers,
    val gridViewData: GridLayoutMetrics,
) {

    /**
     * Copied from gridMetaData by loadFreezeSettings; 0 means no frozen columns (freezeRows works
     * the same way), and updateFreezeLayout checks this to pick a mode.
     */
    var freezeColumns: Int = 0
        private set
    var freezeRows: Int = 0
        private set

    /**
     * Holds one of the ZGridConstants freeze modes, or 0 once updateFreezeLayout finds nothing
     * frozen.
     */
    var colState: Int = 0
        private set

    /**
     * Positions returned by getRowTop and getColLeft for the freeze counts; they feed both the
     * freeze size clamps and the scroll clamps, and stay stale until loadFreezeSettings runs
     * again.
     */
    private var rowTop = 0F
    private var colLeft = 0F

    private val rowScrollCalculator = LimitCellClamp()
    /**
     * Reusable input whose index, start and end are overwritten before each clamp; spacing is read
     * live from gridViewData.
     */
    private val rowScrollState = object : LimitCellClamp.LimitCellInput() {
        override var index = 0F
        override var start = 0F
        override var end = 0F

        override val spacing: Float
            get() = gridViewData.defaultCellHeight
    }

    private val colScrollCalculator = CellClamp()
    private val colScrollState = object : CellClamp.CellInput() {
        override var index: Float = 0F
        override var start: Float = 0F
        override var end: Float = 0F

        override val spacing: Float
            get() = gridViewData.defaultCellHeight
    }

    private val freezeRowHeightCalculator = OffsetClamp()
    private val freezeRowHeightState = object : OffsetClamp.OffsetInput() {
        override var position = 0F
        override val extent: Float
            get() = gridViewData.heightAfterColHeader

        override val limit: Float
            get() = gridViewData.defaultCellHeight
    }
    private val rowHeaderCalculator = ReverseRangeSelector()
    /**
     * position reads freezeRowHeight live, so the header range follows the latest
     * updateFreezeLayout; indexForOffset asks gridMetaData for the header row at an offset.
     */
    private val rowHeaderState = object : ReverseRangeSelector.ReverseSelectionInput() {

        override var count: Int = 0
        override var offset = 0F
        override val position: Float
            get() = freezeRowHeight
        override val span: Float
            get() = gridViewData.defaultCellHeight

        override fun indexForOffset(offset: Float): Int {
            return gridMetaData.getRowHeaderPosition(offset)
        }
    }
    private val freezeColWidthCalculator = ScrollClamp()
    private val freezeColWidthState = object : ScrollClamp.ClampInput() {
        override val extent: Float
            get() = gridViewData.contentWidth
        override var position = 0F
        override val limit: Float
            get() = gridViewData.defaultCellHeight
    }
    private val colHeaderCalculator = RangeSelector()
    private val colHeaderState = object : RangeSelector.SelectionInput() {

        override var count: Int = 0
        override var offset = 0F
        override val position: Float
            get() = freezeColWidth
        override val span: Float
            get() = gridViewData.defaultCellHeight

        override fun indexForOffset(offset: Float): Int {
            return gridMetaData.getColHeaderPosition(offset)
        }
    }

    private fun resetState() {
        colState = 0
        resetViewport()
    }

    private fun scrollColumns(offset: Float) {
        colScrollState.index = freezeColWidth
        colScrollState.start = offset
        colScrollState.end = colLeft
        val margin = colScrollCalculator.clamp(colScrollState)
        // The clamped value is kept in opacity, which onColumnScroll then reads as the header
        // offset and compares with the old value.
        viewportBoundaries.opacity = margin
    }

    private fun scrollRows(offset: Float) {
        rowScrollState.index = freezeRowHeight
        rowScrollState.end = rowTop
        rowScrollState.start = offset
        val margin = rowScrollCalculator.clamp(rowScrollState)
        viewportBoundaries.density = margin
    }

    val freezeColWidth: Float
        get() = gridMetaData.freezeColWidth

    val freezeRowHeight: Float
        get() = gridMetaData.freezeRowHeight

    fun loadFreezeSettings() {
        freezeRows = gridMetaData.freezeRows
        freezeColumns = gridMetaData.freezeColumns
        rowTop = gridMetaData.getRowTop(freezeRows)
        colLeft = gridMetaData.getColLeft(freezeColumns)
        updateFreezeLayout()
    }

    fun resetViewport() {
        viewportBoundaries.paddingTop = 0
        viewportBoundaries.padding = 0
        viewportBoundaries.marginEnd = 0
        viewportBoundaries.marginStart = 0
        viewportBoundaries.opacity = 0f
        viewportBoundaries.density = 0f
    }

    fun onColumnScroll(offset: Float) {

        // Captured before scrollColumns overwrites opacity, so the check at the end compares the
        // old value with the new one.
        val oldMargin = viewportBoundaries.opacity
        scrollColumns(offset)

        colHeaderState.count = freezeColumns
        colHeaderState.offset = viewportBoundaries.opacity

        val range = colHeaderCalculator.computeRange(colHeaderState)

        viewportBoundaries.apply {
            // Range end goes to marginEnd and range start to marginStart.
            marginEnd = range.end
            marginStart = range.start
        }
        // The flag says only whether the clamped offset moved; for example, it is true when a
        // scroll takes opacity from 0 to 12 and false when it stays at 12.
        gridDataHandlerContainer.gestureDataHandler.clearColScrolling(oldMargin != viewportBoundaries.opacity)
    }

    fun onRowScroll(offset: Float) {

        val oldPadding = viewportBoundaries.density
        scrollRows(offset)

        // Rows follow the same path as columns: density holds the clamped offset, the range end
        // goes to paddingTop and the range start goes to padding.
        rowHeaderState.count = freezeRows
        rowHeaderState.offset = viewportBoundaries.density

        val range = rowHeaderCalculator.computeRange(rowHeaderState)

        viewportBoundaries.apply {
            paddingTop = range.end
            padding = range.start
        }
        gridDataHandlerContainer.gestureDataHandler.clearRowScrolling(oldPadding != viewportBoundaries.density)
    }

    private fun applyFreezeColWidth() {
        freezeColWidthState.position = colLeft
        gridMetaData.freezeColWidth = freezeColWidthCalculator.clamp(freezeColWidthState)
    }

    private fun applyFreezeRowHeight() {
        freezeRowHeightState.position = rowTop
        gridMetaData.freezeRowHeight = freezeRowHeightCalculator.clamp(freezeRowHeightState)
    }

    fun updateFreezeLayout() {
        // Exactly one branch runs. With freezeRows 2 and freezeColumns 0, only the row height is
        // clamped, freezeColWidth becomes 0 and colState is rowFreeze.
        if (freezeColumns != 0 && freezeRows != 0) {
            applyFreezeRowHeight()
            applyFreezeColWidth()
            colState = ZGridConstants.rowAndColumnFreeze
            return
        }
        if (freezeRows != 0) {
            applyFreezeRowHeight()
            gridMetaData.freezeColWidth = 0F
            colState = ZGridConstants.rowFreeze
            return
        }
        if (freezeColumns != 0) {
            applyFreezeColWidth()
            gridMetaData.freezeRowHeight = 0F
            colState = ZGridConstants.columnFreeze
            return
        }
        // Nothing frozen: both sizes are zeroed, and resetState sets colState to 0 and zeroes all
        // six viewport fields.
        gridMetaData.freezeColWidth = 0F
        gridMetaData.freezeRowHeight = 0F
        resetState()
    }
}
