/*
 * Turns scroll distances into new grid offsets, splitting each gesture between the main scrollable
 * area and the frozen rows or columns according to the freeze mode and where the touch lands.
 * After bind supplies the metrics, metadata and freeze controller, handleScroll unscales the
 * distances and, for each axis, either passes them to the freeze controller or runs the apply
 * path. That path clamps the offset through reused bound holders, writes it to the metrics object,
 * notifies the listener and recomputes the first and last visible headers. Changed and scrolling
 * flags are reset at the start of each call and combined at the end into the returned result.
 */
package com.zoho.grid.android.zgridview.grid.gesture

import androidx.lifecycle.MutableLiveData
import app.layout2.GridMetrics
import app.grid4.GridLayoutMetrics
import app.grid.freeze.FreezePaneController
import grid.scroll2.EdgeSnapper
import grid.scroll2.OffsetClamp
import com.zoho.grid.android.zgridview.GridMetaData
import com.zoho.grid.android.zgridview.utils.GridUtils2
import com.zoho.grid.android.zgridview.utils.ZGridConstants

/**
 * Keeps state between calls: the bound objects, the scroll bounds that callers set before
 * scrolling, and the changed and scrolling flags that each handleScroll call recomputes.
 */
class GridGestureDataHandler {

    private var lifecycleData = MutableLiveData<Any>()
    var scale: GridLayoutMetrics? = null
    private var freezePane: FreezePaneController? = null
    private val fillCalculator = EdgeSnapper()
    /**
     * Refilled on every row scroll and passed to the snapper, so its fields only hold the values
     * of the latest call.
     */
    private val fillValues = RowValues()
    private val rangeCalculator = OffsetClamp()
    /**
     * Refilled on every column scroll and passed to the clamp, so its fields only hold the values
     * of the latest call.
     */
    private val rangeValues = ColumnValues()
    private var gridView: GridMetrics? = null
    private var gridMetaData: GridMetaData? = null
    var rowScrolling: Boolean = false
    /**
     * Set when a press starts and cleared by the first scroll after it, which decides whether
     * the headers show.
     */
    var isPointerDown: Boolean = false
    var colScrolling: Boolean = false
    /**
     * rowStartPos is the upper bound and rowLastPos the lower bound for the vertical offset; row
     * positions sent to the listener are measured from rowLastPos.
     */
    var rowStartPos = 0f
    var colLastPos = 0f
    /**
     * Read by the column clamp as its content size, the right bound; colStartPos supplies the
     * clamp's limit and is the origin for column positions sent to the listener.
     */
    var colDelta = 0f
    var rowDelta = 0f
    var rowLastPos = 0f
    var colStartPos = 0f
    var colChanged = false
    var rowChanged = false
    /**
     * Result of the last handleScroll that had bound objects; it is returned unchanged when a call
     * skips the work.
     */
    private var handled = false
    var gestureFlag = false
    var listener: GridGestureDataListener? = null
    /**
     * onRowScrolled and onColumnScrolled receive the clamped offset, measured from its origin,
     * rescaled by scaleByZoom and truncated to Int; onScrolled gets the unscaled distances after
     * every processed call.
     */
    interface GridGestureDataListener {
        fun onRowScrolled(position: Int)
        fun onColumnScrolled(position: Int)
        fun onScrolled(eveX: Float, eveY: Float, x: Float, y: Float, scrollBarsTouched: Boolean)
    }

    /**
     * Clamps the requested vertical offset through the snapper and stores it as gridView.scaleY;
     * nothing happens until scale is set, and the metrics are left alone while gridView is null.
     */
    private fun updateRowScroll(delta: Float) {
        if(scale != null) {
            fillValues.currentPos = delta
            fillValues.lastPos = rowLastPos
            fillValues.startPos = rowStartPos
            // The window size is the scrollable height converted with the default cell height, so
            // it is in the same unscaled units as scaleY.
            fillValues.scaledDelta = GridUtils2.unscale(scale!!.scrollableHeight, scale!!.defaultCellHeight)

            val next = fillCalculator.snapToEdge(fillValues)
            if (gridView != null) {
                val preDeltaY = gridView!!.scaleY
                gridView!!.scaleY = next
                if (listener != null) {
                    listener!!.onRowScrolled(GridUtils2.scaleByZoom(next - rowLastPos, scale?.defaultCellHeight!!).toInt())
                }
                // If the clamp returns the old scaleY, for example at an edge, rowChanged stays
                // false.
                rowChanged = !(preDeltaY == gridView!!.scaleY)
            }
        }
    }

    /**
     * The offset is updated first so the header lookups below read the new scaleY.
     */
    private fun applyRowScroll(delta: Float) {
        updateRowScroll(delta)
        // A zero or negative scrollable height skips the header update, leaving index and count as
        // they were.
        if(scale != null && scale!!.scrollableHeight > 0 && gridView != null) {
            // The last visible row is the header at the offset plus the visible height; without
            // metadata both values fall back to 0.
            val rowEnd = if(gridMetaData != null) gridMetaData!!.getRowHeaderPosition( gridView!!.scaleY + GridUtils2.unscale(scale!!.scrollableHeight, scale!!.defaultCellHeight)) else 0
            gridView!!.index = if(gridMetaData != null) gridMetaData!!.getRowHeaderPosition( gridView!!.scaleY) else 0
            gridView!!.count = rowEnd
        }
    }

    /**
     * Column counterpart of updateRowScroll, using the clamp instead of the snapper.
     */
    private fun updateColScroll(delta: Float) {
        if(scale != null) {
            rangeValues.currentPos = delta
            rangeValues.startPos = colStartPos
            rangeValues.lastPos = colDelta
            rangeValues.scaledDelta = GridUtils2.unscale(scale!!.scrollableWidth, scale!!.defaultCellHeight)

            val next = rangeCalculator.clampOffset(rangeValues)
            if (gridView != null) {
                val preDeltaX = gridView!!.scaleX
                gridView!!.scaleX = next
                if (listener != null) {
                    listener!!.onColumnScrolled(GridUtils2.scaleByZoom(next - colStartPos, scale?.defaultCellHeight!!).toInt())
                }
                // True only when the clamp actually moved scaleX.
                colChanged =
                    !(preDeltaX == gridView!!.scaleX)
            }
        }
    }

    /**
     * Unlike the row path, there is no check that the scrollable width is positive, so headers are
     * recomputed whenever scale and gridView are set.
     */
    fun applyColScroll(delta: Float) {
        updateColScroll(delta)
        if (scale != null && gridView != null) {
            val columnEnd =
                if (gridMetaData != null) gridMetaData!!.getColHeaderPosition(
                    gridView!!.scaleX + GridUtils2.unscale(
                        scale!!.scrollableWidth,
                        scale!!.defaultCellHeight
                    )
                ) else 0
            // columns gets the first visible column header and width the last, both read from the
            // offset just stored.
            gridView!!.columns = if(gridMetaData != null) gridMetaData!!.getColHeaderPosition(gridView!!.scaleX) else 0
            gridView!!.width = columnEnd
        }
    }

    /**
     * Returns whether the call moved either axis or left a scrolling flag set; if gridView,
     * metadata or the freeze controller is not bound, it returns the previous result.
     */
    fun handleScroll(
        eveX: Float,
        eveY: Float,
        distanceX: Float,
        distanceY: Float,
        calledFromGestureHandler: Boolean
    ): Boolean {
        if(gridView!= null) {
            // Distances are unscaled with the default cell height, or with the default zoom when
            // scale is not bound yet.
            val scrollsByPixelsX =
                GridUtils2.unscale(distanceX, scale?.defaultCellHeight ?: ZGridConstants.defaultZoom)
            val scrollsByPixelsY =
                GridUtils2.unscale(distanceY, scale?.defaultCellHeight ?: ZGridConstants.defaultZoom)
            var rowDeltaLocal: Float
            var colDeltaLocal: Float
            // The flags are reset here, so a scrolling flag only counts if something sets it
            // during this call, for example a listener calling clearRowScrolling(true).
            colScrolling = false
            rowScrolling = false
            rowChanged = false
            colChanged = false
            if(gridMetaData != null && freezePane != null) {
                // colState selects which axes have a frozen band: 0 has none, modeRange a top
                // band, modeFill a left band, and modeSingle both; any other value scrolls nothing
                // but still notifies the listener.
                when (freezePane!!.colState) {
                    0 -> {
                        rowDeltaLocal = gridView!!.scaleY + scrollsByPixelsY
                        colDeltaLocal = gridView!!.scaleX + scrollsByPixelsX
                        applyRowScroll(rowDeltaLocal)
                        applyColScroll(colDeltaLocal)
                    }
                    ZGridConstants.modeRange -> {
                        colDeltaLocal = gridView!!.scaleX + scrollsByPixelsX
                        applyColScroll(colDeltaLocal)
                        // A touch above the frozen height scrolls the frozen rows, starting from
                        // gridView.density instead of the main offset.
                        if (eveY < gridMetaData!!.getFreezePaneHeight(freezePane!!.colState)) {
                            rowDeltaLocal = gridView!!.density + scrollsByPixelsY
                            freezePane!!.onRowScroll(rowDeltaLocal)
                        } else {
                            rowDeltaLocal = gridView!!.scaleY + scrollsByPixelsY
                            applyRowScroll(rowDeltaLocal)
                        }
                    }
                    ZGridConstants.modeFill -> {
                        rowDeltaLocal = gridView!!.scaleY + scrollsByPixelsY
                        applyRowScroll(rowDeltaLocal)
                        // A touch left of the frozen width scrolls the frozen columns, starting
                        // from gridView.opacity.
                        if (eveX < gridMetaData!!.getFreezePaneWidth(freezePane!!.colState)) {
                            colDeltaLocal = scrollsByPixelsX + gridView!!.opacity
                            freezePane!!.onColumnScroll(colDeltaLocal)
                        } else {
                            colDeltaLocal = scrollsByPixelsX + gridView!!.scaleX
                            applyColScroll(colDeltaLocal)
                        }
                    }
                    ZGridConstants.modeSingle -> {
                        // Picks a quadrant from the touch point. For example, with a frozen width
                        // of 100 and height of 50, a touch at (40, 200) is left of 100 and below
                        // 50, so the third branch runs: rows scroll in the main area and columns
                        // in the frozen pane.
                        if (eveX < gridMetaData!!.getFreezePaneWidth(freezePane!!.colState) && eveY < gridMetaData!!.getFreezePaneHeight(
                                freezePane!!.colState
                            )
                        ) {
                            rowDeltaLocal = scrollsByPixelsY + gridView!!.density
                            colDeltaLocal = scrollsByPixelsX + gridView!!.opacity
                            freezePane!!.onRowScroll(rowDeltaLocal)
                            freezePane!!.onColumnScroll(colDeltaLocal)
                        } else if (eveX > gridMetaData!!.getFreezePaneWidth(freezePane!!.colState) && eveY < gridMetaData!!.getFreezePaneHeight(
                                freezePane!!.colState
                            )
                        ) {
                            rowDeltaLocal = scrollsByPixelsY + gridView!!.density
                            colDeltaLocal = scrollsByPixelsX + gridView!!.scaleX
                            freezePane!!.onRowScroll(rowDeltaLocal)
                            applyColScroll(colDeltaLocal)
                        } else if (eveX < gridMetaData!!.getFreezePaneWidth(freezePane!!.colState) && eveY > gridMetaData!!.getFreezePaneHeight(
                                freezePane!!.colState
                            )
                        ) {
                            rowDeltaLocal = gridView!!.scaleY + scrollsByPixelsY
                            colDeltaLocal = scrollsByPixelsX + gridView!!.opacity
                            applyRowScroll(rowDeltaLocal)
                            freezePane!!.onColumnScroll(colDeltaLocal)
                        } else if (eveX >= gridMetaData!!.getFreezePaneWidth(freezePane!!.colState) && eveY >= gridMetaData!!.getFreezePaneHeight(
                                freezePane!!.colState
                            )
                        ) {
                            rowDeltaLocal = gridView!!.scaleY + scrollsByPixelsY
                            colDeltaLocal = gridView!!.scaleX + scrollsByPixelsX
                            applyRowScroll(rowDeltaLocal)
                            applyColScroll(colDeltaLocal)
                        }
                    }
                }
                if(listener != null)
                    listener!!.onScrolled(eveX, eveY, scrollsByPixelsX, scrollsByPixelsY, calledFromGestureHandler)
                // Calls into the freeze controller do not set the changed flags here, so a gesture
                // that only moves a frozen band returns false unless a scrolling flag was set.
                handled = colChanged || rowChanged || rowScrolling || colScrolling

            }
        }
        return handled
    }

    /**
     * Must run before handleScroll does any work; the scale passed here replaces any value set
     * directly on the public property.
     */
    internal fun bind(gridView: GridMetrics,
             gridMetaData: GridMetaData?,
             freezePane: FreezePaneController?,
             scale: GridLayoutMetrics){
        this.scale = scale
        this.gridView = gridView
        this.gridMetaData = gridMetaData
        this.freezePane = freezePane
    }

    /**
     * Stores the given value, so passing true marks rows as scrolling; handleScroll resets the
     * flag to false at the start of each call.
     */
    fun clearRowScrolling(boolean: Boolean) {
        rowScrolling = boolean
    }

    fun clearColScrolling(boolean: Boolean){
        colScrolling = boolean
    }

    /**
     * The requested scroll (currentPos) is held between the first scrollable row's top (lastPos,
     * rowLastPos) and the sheet's end (startPos, rowStartPos) less the visible height (scaledDelta).
     */
    class RowValues : EdgeSnapper.Extent(){
        var currentPos: Float = 0f
        var startPos: Float = 0f
        var lastPos: Float = 0f
        var scaledDelta: Float = 0f
        override val position: Float get() = currentPos
        override val viewStart: Float get() = scaledDelta
        override val minOffset: Float get() = lastPos
        override val maxOffset: Float get() = startPos

    }

    /**
     * The requested scroll (currentPos) is held between startPos (colStartPos) and the sheet's
     * right edge (lastPos, colDelta) less the visible width (scaledDelta).
     */
    class ColumnValues : OffsetClamp.Bounds(){
        var currentPos: Float = 0f
        var startPos: Float = 0f
        var lastPos: Float = 0f
        var scaledDelta: Float = 0f
        override val offset: Float get() = currentPos
        override val itemSize: Float get() = scaledDelta
        override val contentSize: Float get() = lastPos
        override val limit: Float get() = startPos

    }
}
