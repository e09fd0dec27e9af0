/*
 * Turns the touch events that TouchHandler reports into grid updates: pinch zoom, cell scrolling,
 * taps, drags and long presses. A pinch runs in order: onScaleStart records the starting zoom and
 * scroll offsets, each onScale2 clamps and rounds the scale and hands it to zoom(), and onScaleEnd
 * puts the layout back and reloads the grid. zoom() applies the new zoom to the draw view and gets
 * new row, column and freeze-pane offsets from MarginLayoutCalculator around the pinch focus
 * point. Those offsets pass through the EdgeSnapper and OffsetClamp wrappers into the shared
 * GridMetrics viewport, and a floating label over the activity window shows the zoom level. Taps
 * and drags are mapped to cell ranges by CellBoundsCalculator and sent to the data listener, or
 * written straight into the selection box when no listener is set. initialize() must run before
 * any gesture, because it supplies the viewport, freeze pane and gesture data handler that the
 * other methods read.
 */
package com.zoho.grid.android.zgridview.grid.gesture

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.PaintDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.grid.freeze.FreezePaneController
import app.grid4.GridDimenResources
import app.grid4.GridHandlers
import app.grid4.GridStringResources
import app.grid5.GridManager
import app.layout2.GridMetrics
import com.zoho.grid.android.zgridview.GridMetaData
import com.zoho.grid.android.zgridview.listener.GridDataListener
import com.zoho.grid.android.zgridview.listener.SelectionTouchListener
import com.zoho.grid.android.zgridview.utils.GridUtils2
import com.zoho.grid.android.zgridview.utils.ZGridConstants
import com.zoho.grid.android.zgridview.view.GridDrawView
import com.zoho.grid.android.zgridview.view.TouchHandler
import grid.scroll2.CellBoundsCalculator
import grid.scroll2.ColumnPlanner
import grid.scroll2.EdgeSnapper
import grid.scroll2.MarginLayoutCalculator
import grid.scroll2.OffsetClamp
import grid.scroll2.ProgressLabelFormatter
import grid.scroll2.ScaleClamper

/**
 * The context must be an Activity, because updateZoomLabel and removeZoomLabel cast it to reach
 * the window's decor view, and any other context throws ClassCastException there.
 */
class GridZoomGestureListener(
    val context: Context,
    val controller: GridManager
) : TouchHandler.TouchListener {
    /**
     * Null until initialize(). Its scaleX field holds the column scroll offset and its scaleY
     * field holds the row scroll offset, both in unscaled grid units.
     */
    var viewport: GridMetrics? = null
        private set
    private var gridView: GridDrawView? = null
    /**
     * Read from the controller at construction and read again in initialize().
     */
    var metaData: GridMetaData? = null
        private set
    /**
     * A null value, or a colState of 0, means no freeze pane; zoom() then scrolls only the main
     * cell area.
     */
    internal var selection: FreezePaneController? = null
        private set
    /**
     * When this is null, taps and drags write the touched cells straight into the controller's
     * selection box.
     */
    private var dataListener: GridDataListener? = null
    private var gestureHandler: GridGestureDataHandler? = null
    /**
     * Snapshot taken in startScale(): startScrollX comes from viewport.scaleY (rows) and
     * startScrollY from viewport.scaleX (columns); zoom() passes them as scrollEnd and
     * scrollStart.
     */
    private var startScrollX = 0f
    /**
     * The offset fields hold the freeze pane's row (density) and column (opacity) offsets, and are
     * captured only when a freeze pane is active or the selection is null.
     */
    private var startOffsetX = 0f
    private var startScrollY = 0f
    private var startOffsetY = 0f
    /**
     * Relative zoom change since the pinch began, stored as baseZoom plus the fraction.
     * startScale() resets it to 0, and a counter zoom sets it to 1.
     */
    var zoomScale: Float = 0f
        private set
    private val zoomLabel: TextView
    private var selectionListener: SelectionTouchListener? = null
    /**
     * The zoom at pinch start, used as the reference for zoomScale and by MarginLayoutCalculator;
     * it is set back to baseZoom when a pinch ends.
     */
    private var startZoom = 0f

    /**
     * Styles the label once: a black rounded background at alpha 185 of 255 with white bold 40px
     * text. The label is attached to the window only when updateZoomLabel first runs.
     */
    init {
        metaData = controller.gridMetaData
        
        val background = PaintDrawable(Color.BLACK)
        background.setAlpha(185)
        background.setCornerRadius(60f)
        
        zoomLabel = TextView(context)
        zoomLabel.setTextColor(Color.WHITE)
        zoomLabel.setTypeface(null, Typeface.BOLD)
        zoomLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, 40f)
        zoomLabel.setPadding(
            context.resources.getDimension(GridDimenResources.zoom_horizontal_padding).toInt(),
            context.resources.getDimension(GridDimenResources.zoom_vertical_padding).toInt(),
            context.resources.getDimension(GridDimenResources.zoom_horizontal_padding).toInt(),
            context.resources.getDimension(GridDimenResources.zoom_vertical_padding).toInt()
        )
        zoomLabel.setBackground(background)
    }

    val gestureDataHandler: GridGestureDataHandler?
        get() = gestureHandler

    /**
     * The label thresholds are the same upper and lower bounds that zoom() clamps to, so a fully
     * clamped zoom reaches them exactly; progress is rewritten before each format call.
     */
    private val zoomLabelFormatter = ProgressLabelFormatter()
    private val zoomLabelInput = object : ProgressLabelFormatter.LabelInput() {
        override var progress = 0f
        override val fullLabel: String
            get() = context.resources.getString(GridStringResources.maximum)
        override val fullThreshold: Float
            get() = GridUtils2.getStrokeWidth(context)
        override val emptyLabel: String
            get() = context.resources.getString(GridStringResources.minimum)
        override val emptyThreshold: Float
            get() = GridUtils2.getTextScale(context)
    }

    private val scaleCalculator = ScaleClamper()
    /**
     * rawScale is set from the detector on each event; step, bounds and base are read again on
     * every access, so they follow the current zoom.
     */
    private val scaleInput = object : ScaleClamper.ScaleInput() {
        override var rawScale = 0f
        override val step: Float
            get() = GridUtils2.getScaleFactor(context)
        override val maxScale: Float
            get() = GridUtils2.getStrokeWidth(context)
        override val minScale: Float
            get() = GridUtils2.getTextScale(context)
        override val baseScale: Float
            get() = controller.getCurrentZoom()
    }

    private val zoomCalculator = MarginLayoutCalculator()
    /**
     * Mixes live getters (header sizes, freeze offsets, view size, current zoom) with vars that
     * zoom() fills from the focus point and the start snapshot before each computeMargins call.
     */
    private val zoomInput = object : MarginLayoutCalculator.MarginInput() {
        override val paddingStart: Float
            get() = gestureHandler?.scale?.columnHeaderHeight ?: 0f
        override var paddingEnd = 0f
        override var cellStart = 0f
        override val cellEnd: Float
            get() = controller.rowFreezeOffset
        override val cellSize: Float
            get() = controller.colFreezeOffset
        override val mode: Int?
            get() = selection?.colState
        override var gapStart = 0f
        override var gapEnd = 0f
        override var scrollStart = 0f
        override var scrollEnd = 0f
        override var contentWidth = 0f
        override val viewWidth: Float
            get() = controller.viewportState.viewWidth
        override val viewHeight: Float
            get() = controller.viewportState.viewHeight
        override fun toScaled(value: Float): Float =
            GridUtils2.scaleByZoom(value, controller.getCurrentZoom())
        override val weightA: Float
            get() = controller.viewportWidth
        override val weightB: Float
            get() = controller.viewportHeight
        override val offsetX: Float
            get() = gestureHandler?.scale?.rowHeaderWidth ?: 0f
        override val offsetY: Float
            get() = controller.getCurrentZoom()
    }

    /**
     * The calculators and their data holders are reused on every scroll update, so each call
     * overwrites the inputs of the last one.
     */
    private val horizontalCalculator = EdgeSnapper()
    private val horizontalData = HorizontalScrollData()

    private val verticalCalculator = OffsetClamp()
    private val verticalData = VerticalScrollData()

    private val cellPositionFinder = CellBoundsCalculator()
    /**
     * Converts a touch point to cell indices through the metadata header positions. With no
     * viewport yet, both extents fall back to 0.
     */
    private val cellPositionInput = object : CellBoundsCalculator.CellInput() {
        override fun toCellX(value: Float): Float =
            viewport?.let { GridUtils2.calcHorizontalExtent(value, controller.getCurrentZoom(), it, selection) } ?: 0f
        override fun toCellY(value: Float): Float =
            viewport?.let { GridUtils2.calcVerticalExtent(value, controller.getCurrentZoom(), it, selection) } ?: 0f
        override val startX: Float?
            get() = metaData?.colHeaderHeight
        override fun toColumnIndex(value: Float): Int? =
            metaData?.getColHeaderPosition(value)
        override fun toRowIndex(value: Float): Int? =
            metaData?.getRowHeaderPosition(value)
        override val startY: Float?
            get() = metaData?.rowHeaderWidth
        override var touchX = 0f
        override var touchY = 0f
    }

    private val gridBoundsCalculator = ColumnPlanner()
    /**
     * Filled in applyZoomGesture before each planColumns call. The index fields default to -1, and
     * rowHeaderWidth and defaultCellSize are extra fields that only this object carries.
     */
    private val gridBoundsInput = object : ColumnPlanner.PlanInput() {
        override var fixedLeft: Float? = null
        override var fixedTop: Float? = null
        var rowHeaderWidth = 0f
        override var spacing = 0f
        var defaultCellSize = 0f
        override var scrollOffset = 0f
        override var totalCount = 0
        override var count = 0
        override var stickIndex = -1
        override var pinIndex = -1
        override var focusIndex = -1
        override var lastIndex = -1
        override fun toSize(value: Float): Float =
            GridUtils2.unscale(value, controller.getCurrentZoom())
        // Ignores index: it returns the left edge of the first non-frozen column, or 0 without a
        // freeze pane.
        override fun sizeAt(index: Int): Float =
            selection?.let { it.freezeColumns }?.let { metaData?.getColLeft(it) } ?: 0f
        override fun startAt(index: Int): Float =
            controller.getColLeft(index)
        override fun endAt(index: Int): Float =
            controller.getColWidth(index)
        override val firstIndex: Int
            get() = selection?.freezeColumns ?: 0
        override val mode: Int
            get() = selection?.colState ?: 0
        override val anchorIndex: Int
            get() = selection?.freezeRows ?: 0
        override fun gapAt(index: Int): Float =
            controller.getRowHeight(index)
        override fun widthAt(index: Int): Float =
            controller.getRowTop(index)
    }

    /**
     * Null is allowed; see dataListener for how taps and drags behave then.
     */
    fun setDataListener(listener: GridDataListener?) {
        dataListener = listener
    }

    fun setSelectionListener(listener: SelectionTouchListener?) {
        selectionListener = listener
    }

    /**
     * Feeds the requested column offset to OffsetClamp, together with the column start, the column
     * delta and the visible width in unscaled units. The clamped result becomes viewport.scaleX,
     * and the header overlay gets that result minus colStartPos, scaled to screen pixels. For
     * example, a result of 120 with colStartPos 20 scales a distance of 100.
     */
    private fun updateVerticalScroll(coordinate: Float) {
        verticalData.setPosition(coordinate)
        verticalData.setSize(gestureHandler?.colStartPos ?: 0f)
        verticalData.setLength(gestureHandler?.colDelta ?: 0f)
        // The scrollable width is unscaled so that it shares units with the position being
        // clamped.
        verticalData.setOffset(GridUtils2.unscale(gestureHandler?.scale?.scrollableWidth ?: 0f, controller.getCurrentZoom()))

        val result = verticalCalculator.clampOffset(verticalData)
        viewport?.let { view ->
            val oldVal = view.scaleX
            view.scaleX = result
            controller.setHeaderOverlayScroll(GridUtils2.scaleByZoom(result - (gestureHandler?.colStartPos ?: 0f), controller.getCurrentZoom()).toInt())
            // The flag is true only when the clamp changed the stored offset, so a scroll already
            // at its limit does not report a change.
            gestureHandler?.colChanged = !(oldVal == view.scaleX)
        }
    }

    /**
     * The row counterpart of updateVerticalScroll, using EdgeSnapper. Here the overlay coordinate
     * is measured from rowLastPos, not from rowStartPos.
     */
    private fun updateHorizontalScroll(coordinate: Float) {
        horizontalData.setOrigin(gestureHandler?.rowStartPos ?: 0f)
        horizontalData.setExtent(gestureHandler?.rowLastPos ?: 0f)
        horizontalData.setCoordinate(coordinate)
        horizontalData.setSpan(GridUtils2.unscale(gestureHandler?.scale?.scrollableHeight ?: 0f, controller.getCurrentZoom()))

        val result = horizontalCalculator.snapToEdge(horizontalData)
        viewport?.let { view ->
            val oldVal = view.scaleY
            view.scaleY = result
            controller.setHeaderOverlayCoordinate(GridUtils2.scaleByZoom(result - (gestureHandler?.rowLastPos ?: 0f), controller.getCurrentZoom()).toInt())
            gestureHandler?.rowChanged = !(oldVal == view.scaleY)
        }
    }

    private fun updateZoomLabel(scale: Float) {
        zoomLabelInput.progress = scale
        val text = zoomLabelFormatter.formatProgress(zoomLabelInput)

        // The label is attached lazily on the first update and detached by removeZoomLabel, so
        // each pinch adds it again. A z of 1001 lifts it above the window's other content.
        if (zoomLabel.parent == null) {
            zoomLabel.z = 1001f
            (context as Activity).window.decorView.let { decorView ->
                (decorView as ViewGroup).addView(zoomLabel)
            }
            // layoutParams is set only once addView has run, so these lines must come after it;
            // the FrameLayout cast relies on the decor view creating FrameLayout params.
            zoomLabel.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            zoomLabel.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            (zoomLabel.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.CENTER
        }

        // The formatter's minimum and maximum texts get the smaller horizontal padding, and every
        // other text gets the normal padding set in init.
        if (text == context.resources.getString(GridStringResources.minimum) ||
            text == context.resources.getString(GridStringResources.maximum)) {
            zoomLabel.setPadding(
                context.resources.getDimension(GridDimenResources.zoom_small_horizontal_padding).toInt(),
                context.resources.getDimension(GridDimenResources.zoom_vertical_padding).toInt(),
                context.resources.getDimension(GridDimenResources.zoom_small_horizontal_padding).toInt(),
                context.resources.getDimension(GridDimenResources.zoom_vertical_padding).toInt()
            )
        } else {
            zoomLabel.setPadding(
                context.resources.getDimension(GridDimenResources.zoom_horizontal_padding).toInt(),
                context.resources.getDimension(GridDimenResources.zoom_vertical_padding).toInt(),
                context.resources.getDimension(GridDimenResources.zoom_horizontal_padding).toInt(),
                context.resources.getDimension(GridDimenResources.zoom_vertical_padding).toInt()
            )
        }

        zoomLabel.text = text
    }

    // Returns the touched cell range as start row, start column, end row, end column
    private fun findCell(x: Float, y: Float): IntArray {
        // The input object is shared, so the touch point must be written before every compute
        // call.
        cellPositionInput.touchX = x
        cellPositionInput.touchY = y
        return cellPositionFinder.computeCellBounds(cellPositionInput)
    }

    /**
     * Runs even when the label is not attached, in which case ViewGroup.removeView does nothing.
     */
    private fun removeZoomLabel() {
        (context as Activity).window.decorView.let { decorView ->
            (decorView as ViewGroup).removeView(zoomLabel)
        }
    }

    /**
     * Rebuilds the scroll bounds after a zoom. It copies the header sizes, row and column counts
     * and published range into the plan, runs planColumns, and writes the six plan values back
     * into the gesture handler. It then gives the touch handler new scroll limits from colDelta
     * and rowStartPos, scaled by the current zoom.
     */
    fun applyZoomGesture() {
        gridBoundsInput.apply {
            // rowDelta and colLastPos were set from plan.top and plan.left by the last call, so
            // each plan builds on the one before it.
            fixedLeft = gestureHandler?.rowDelta
            fixedTop = gestureHandler?.colLastPos
            rowHeaderWidth = gestureHandler?.scale?.rowHeaderWidth ?: 0f
            spacing = gestureHandler?.scale?.scrollableWidth ?: 0f
            count = controller.colCount
            defaultCellSize = gestureHandler?.scale?.columnHeaderHeight ?: 0f
            scrollOffset = gestureHandler?.scale?.scrollableHeight ?: 0f
            totalCount = controller.rowCount
            stickIndex = controller.publishedRngStartRow
            pinIndex = controller.publishedRngStartColumn
            focusIndex = controller.publishedRngEndRow
            lastIndex = controller.publishedRngEndColumn
        }

        val plan = gridBoundsCalculator.planColumns(gridBoundsInput)

        // The controller's freeze state is reset before the handler fields change.
        if (plan.fixed) {
            controller.resetFreezeState()
        }

        // The mapping crosses axes as written: width goes to colStartPos, height to rowLastPos,
        // bottom to rowStartPos, right to colDelta, left to colLastPos and top to rowDelta.
        gestureHandler?.apply {
            colStartPos = plan.width
            rowLastPos = plan.height
            rowStartPos = plan.bottom
            colDelta = plan.right
            colLastPos = plan.left
            rowDelta = plan.top
        }

        controller.touchHandler?.setScrollBounds(
            GridUtils2.scaleByZoom(gestureHandler?.colDelta ?: 0f, controller.getCurrentZoom()).toInt(),
            GridUtils2.scaleByZoom(gestureHandler?.rowStartPos ?: 0f, controller.getCurrentZoom()).toInt()
        )
    }

    /**
     * Runs the current row offset (scaleY) and column offset (scaleX) back through the clamps,
     * then replays the freeze pane's stored row offset (density) and column offset (opacity) for
     * the freeze states that include them.
     */
    fun updateSelectionOnZoom() {
        viewport?.let {
            updateHorizontalPosition(it.scaleY)
            updateVerticalPosition(it.scaleX)

            if (selection?.colState == ZGridConstants.rowAndColumnFreeze || selection?.colState == ZGridConstants.rowFreeze) {
                selection?.onRowScroll(it.density)
            }

            if (selection?.colState == ZGridConstants.rowAndColumnFreeze || selection?.colState == ZGridConstants.columnFreeze) {
                selection?.onColumnScroll(it.opacity)
            }
        }
    }

    /**
     * Follows the same end-of-pinch steps as onScaleEnd, but leaves the draw view's zoom flag
     * alone and does not report a final zoom.
     */
    fun restartZoom() {
        // A non-null selection with a non-zero colState gets its freeze layout rebuilt; a null
        // selection makes the safe call do nothing.
        if (selection == null || selection?.colState != 0) {
            selection?.updateFreezeLayout()
        }
        startZoom = ZGridConstants.baseZoom
        dataListener?.onScaleStart()
        removeZoomLabel()
        
        controller.touchHandler?.setScrollBounds(
            GridUtils2.scaleByZoom(gestureHandler?.colDelta ?: 0f, controller.getCurrentZoom()).toInt(),
            GridUtils2.scaleByZoom(gestureHandler?.rowStartPos ?: 0f, controller.getCurrentZoom()).toInt()
        )
        controller.reloadGrid()
    }

    fun startScale() {
        startScrollX = viewport?.scaleY ?: 0f
        startScrollY = viewport?.scaleX ?: 0f
        // The freeze-pane offsets are captured only here, so zoom() sees stale start values for
        // them when colState is 0.
        if (selection == null || selection?.colState != 0) {
            startOffsetX = viewport?.density ?: 0f
            startOffsetY = viewport?.opacity ?: 0f
        }
        zoomScale = 0f
        startZoom = controller.getCurrentZoom()
        // Shows the label with the starting zoom before the first scale event arrives.
        updateZoomLabel(startZoom)
        dataListener?.onScaleStart()
    }

    /**
     * Stops a fling the touch handler is still running.
     */
    fun closeFling() {
        controller.touchHandler?.stopFling()
    }

    /**
     * Scrolls back to the first row and column; the offsets are clamped as for any scroll.
     */
    fun resetScroll() {
        updateHorizontalPosition(0f)
        updateVerticalPosition(0f)
    }

    /**
     * After clamping, records the visible column span in the viewport: columns is the header
     * position at scaleX, and width is the header position at scaleX plus the unscaled visible
     * width. For example, scaleX 300 and a visible width of 500 look up positions 300 and 800.
     */
    fun updateVerticalPosition(scrollX: Float) {
        updateVerticalScroll(scrollX)
        viewport?.let {
            val headerPos = controller.getColHeaderPosition(it.scaleX + GridUtils2.unscale(gestureHandler?.scale?.scrollableWidth ?: 0f, controller.getCurrentZoom()))
            it.columns = controller.getColHeaderPosition(it.scaleX)
            it.width = headerPos
        }
    }

    fun updateHorizontalPosition(scrollY: Float) {
        updateHorizontalScroll(scrollY)
        // The row span is recomputed only when the visible height is positive; otherwise the
        // offset is still clamped, but index and count keep their old values.
        if (gestureHandler?.scale?.scrollableHeight ?: 0f > 0f) {
            viewport?.let {
                val endPos = controller.getRowHeaderPosition(it.scaleY + GridUtils2.unscale(gestureHandler?.scale?.scrollableHeight ?: 0f, controller.getCurrentZoom()))
                it.index = controller.getRowHeaderPosition(it.scaleY)
                it.count = endPos
            }
        }
    }

    fun zoom(scaleFactor: Float, focusX: Float, focusY: Float, counter: Boolean = false) {
        var currentZoom = scaleFactor
        if (!counter) currentZoom /= GridUtils2.getScaleFactor(context)
        
        if (!counter) {
            currentZoom *= GridUtils2.getScaleFactor(context)
            // Clamps to the range between getTextScale and getStrokeWidth: values at or past
            // either bound snap to that bound.
            currentZoom = if (currentZoom >= GridUtils2.getStrokeWidth(context)) {
                GridUtils2.getStrokeWidth(context)
            } else if (currentZoom <= GridUtils2.getTextScale(context)) {
                GridUtils2.getTextScale(context)
            } else {
                currentZoom
            }
            
            // zoomScale is the relative change added to baseZoom. With startZoom 1.25 and
            // currentZoom 1.5 the change is 20%, giving baseZoom + 0.2. When startZoom is exactly
            // 1, zoomScale keeps its previous value.
            if (startZoom != 1f) {
                zoomScale = ((currentZoom - startZoom) / startZoom) * 100f
                zoomScale = ZGridConstants.baseZoom + (zoomScale / 100f)
            }
        } else {
            zoomScale = 1f
        }

        gridView?.setZoom(currentZoom)
        // The listener gets the zoom the view reports, or the scale factor when there is no view.
        dataListener?.setZoom(gridView?.getZoom() ?: GridUtils2.getScaleFactor(context))

        // Hands MarginLayoutCalculator the focus point and the start-of-pinch snapshot, so the new
        // offsets keep the content under the fingers relative to where the pinch began.
        zoomInput.apply {
            paddingEnd = focusX
            cellStart = focusY
            contentWidth = startZoom
            scrollStart = startScrollY
            scrollEnd = startScrollX
            gapStart = startOffsetY
            gapEnd = startOffsetX
        }

        // margin.top becomes the row offset, left the column offset, right the frozen-row scroll
        // and bottom the frozen-column scroll, each unscaled by the current zoom.
        val margin = zoomCalculator.computeMargins(zoomInput)

        if (selection == null || selection?.colState == 0) {
            updateHorizontalPosition(GridUtils2.unscale(margin.top, controller.getCurrentZoom()))
            updateVerticalPosition(GridUtils2.unscale(margin.left, controller.getCurrentZoom()))
        } else {
            // The freeze layout is rebuilt before any offsets are applied; each freeze state then
            // applies its frozen-pane scroll right after the main scroll on the same axis.
            selection?.updateFreezeLayout()
            if (selection?.colState == ZGridConstants.rowFreeze) {
                updateHorizontalPosition(GridUtils2.unscale(margin.top, controller.getCurrentZoom()))
                selection?.onRowScroll(GridUtils2.unscale(margin.right, controller.getCurrentZoom()))
                updateVerticalPosition(GridUtils2.unscale(margin.left, controller.getCurrentZoom()))
            } else if (selection?.colState == ZGridConstants.columnFreeze) {
                updateHorizontalPosition(GridUtils2.unscale(margin.top, controller.getCurrentZoom()))
                updateVerticalPosition(GridUtils2.unscale(margin.left, controller.getCurrentZoom()))
                selection?.onColumnScroll(GridUtils2.unscale(margin.bottom, controller.getCurrentZoom()))
            } else {
                updateHorizontalPosition(GridUtils2.unscale(margin.top, controller.getCurrentZoom()))
                selection?.onRowScroll(GridUtils2.unscale(margin.right, controller.getCurrentZoom()))
                updateVerticalPosition(GridUtils2.unscale(margin.left, controller.getCurrentZoom()))
                selection?.onColumnScroll(GridUtils2.unscale(margin.bottom, controller.getCurrentZoom()))
            }
        }

        dataListener?.onScale()
        controller.recomputeViewport()
        gridView?.setIsZoom(true)
        
        // A counter zoom skips the selection refresh but still updates the view and the label.
        if (!counter) {
            controller.refreshSelection()
        }
        
        updateZoomLabel(currentZoom)
    }

    override fun onScaleStart(detector: ScaleGestureDetector) {
        startScale()
    }

    override fun onScale2(detector: ScaleGestureDetector, first: Int, second: Int) {
        scaleInput.rawScale = detector.scaleFactor
        val scale = scaleCalculator.clampScale(scaleInput)
        // Rounds to two decimals with half-even rounding, e.g. 1.2345 becomes rint(123.45) = 123,
        // which is 1.23.
        val rounded = (Math.rint(scale * 100.0) / 100.0).toFloat()
        zoom(rounded, detector.focusX, detector.focusY)
    }

    override fun onTouchRelease() {
        controller.hideHeaderBar()
        dataListener?.onScrollStopped()
    }

    /**
     * Forwards a scroll only when the touch lies past the row header width and below the column
     * header height, or when the event is final. Coordinates are made relative to the cell area:
     * with headers of 40 and 30, a touch at (100, 50) becomes (60, 20).
     */
    override fun onScrollUpdate(x: Float, y: Float, dx: Float, dy: Float, isFinal: Boolean) {
        if ((x > (gestureHandler?.scale?.rowHeaderWidth ?: 0f) && y > (gestureHandler?.scale?.columnHeaderHeight ?: 0f)) || isFinal) {
            val deltaX = x - (gestureHandler?.scale?.rowHeaderWidth ?: 0f)
            val deltaY = y - (gestureHandler?.scale?.columnHeaderHeight ?: 0f)
            gestureHandler?.handleScroll(deltaX, deltaY, dx, dy, false)
        }
    }

    override fun onDragEnded() {
        // Reports the selection box's current range bounds as the drop target.
        dataListener?.onLongPressDrop(controller.selectionBox.selectionBoxProp.rangeBounds)
    }

    /**
     * Uses the selection listener's range when it returns a non-empty one, and otherwise the cell
     * under the touch. The chosen range goes to the data listener, and the selection box is
     * updated directly only in the cases below.
     */
    override fun onSelectionStart(x: Float, y: Float, motionEvent: MotionEvent, event: MotionEvent?, tapFlag: Boolean) {
        val cells = findCell(x, y)
        val cellRange = selectionListener?.onSingleTap(x, y, motionEvent, event, tapFlag)
        
        if (cellRange == null || cellRange.isEmpty()) {
            dataListener?.onRangeSelected(cells)
        } else {
            GridUtils2.toGRange(cellRange)?.let { range ->
                controller.selectionBox.updateRange(range.startRow, range.endRow, range.startCol, range.endCol)
            }
            dataListener?.onRangeSelected(cellRange)
        }
        
        if (dataListener == null) {
            // findCell returns start row, start column, end row, end column, so indices 0, 2, 1, 3
            // reorder them into updateRange's row, row, column, column order. This runs after any
            // listener-range update and replaces it.
            controller.selectionBox.updateRange(cells[0], cells[2], cells[1], cells[3])
        }
        controller.resetAll()
    }

    override fun onDragMove(x: Float, y: Float) {
        // Each coordinate is raised to a lower bound (getViewportScrollY for x,
        // viewportContentWidth for y): with x 10 and a bound of 40, the drag is treated as being
        // at 40.
        val vx = if (x > controller.getViewportScrollY()) x else controller.getViewportScrollY()
        val vy = if (y > controller.viewportContentWidth) y else controller.viewportContentWidth
        val cells = findCell(vx, vy)
        
        if (dataListener == null) {
            controller.selectionBox.updateRange(cells[0], cells[2], cells[1], cells[3])
        }
        dataListener?.onTapUp(vx, vy)
        controller.resetAll()
    }

    override fun onScrollOverride(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        // Without a data listener the scroll is reported as not consumed.
        return dataListener?.onScroll(e1, e2, distanceX, distanceY) ?: false
    }

    override fun onPressStart() {
        // The flag is read and cleared by the first onScrolled callback after the press, so the
        // header bar is chosen once per press.
        gestureHandler?.isPointerDown = true
    }

    override fun onDoubleTap() {
        dataListener?.onDoubleTap()
    }

    override fun onDown(event: MotionEvent): Boolean {
        return dataListener?.onDown(event) ?: false
    }

    override fun onDragStart() {
        dataListener?.onDragStart()
    }

    override fun onHoveredOverSelectionBottomRight(index: Int) {
        dataListener?.onHoveredOverSelectionBottomRight(index)
    }

    override fun onLongPress(event: MotionEvent): Boolean {
        return dataListener?.onLongPress(event) ?: false
    }

    /**
     * Clears the zoom flag first, then rebuilds the freeze layout, detaches the label and resets
     * the scroll limits. The final zoom is reported only after reloadGrid.
     */
    override fun onScaleEnd(detector: ScaleGestureDetector) {
        controller.gridView.setIsZoom(false)
        if (selection == null || selection?.colState != 0) {
            selection?.updateFreezeLayout()
        }
        startZoom = ZGridConstants.baseZoom
        dataListener?.onScaleStart()
        removeZoomLabel()
        
        controller.touchHandler?.setScrollBounds(
            GridUtils2.scaleByZoom(gestureHandler?.colDelta ?: 0f, controller.getCurrentZoom()).toInt(),
            GridUtils2.scaleByZoom(gestureHandler?.rowStartPos ?: 0f, controller.getCurrentZoom()).toInt()
        )
        controller.reloadGrid()
        dataListener?.onScaleEnd(controller.getCurrentZoom())
    }

    override fun onTouchEvent(event: MotionEvent) {
        dataListener?.onTouchEvent(event)
    }

    override fun verticalScrolled(x: Float, y: Float) {
        dataListener?.verticalScrolled(x, y)
    }

    /**
     * Must run before any gesture arrives. It stores the viewport, freeze pane and gesture data
     * handler, binds the handler to them, and installs the callbacks that turn handler scrolls
     * into header overlay and view updates.
     */
    internal fun initialize(
        viewportBoundaries: GridMetrics,
        freezePane: FreezePaneController?,
        gridDataHandlerContainer: GridHandlers
    ) {
        metaData = controller.gridMetaData
        gridView = controller.gridView
        viewport = viewportBoundaries
        selection = freezePane

        gestureHandler = gridDataHandlerContainer.gestureDataHandler

        gestureHandler?.bind(viewportBoundaries, metaData, freezePane, controller.viewportState)

        gestureHandler?.listener =
            object : GridGestureDataHandler.GridGestureDataListener {
                override fun onRowScrolled(index: Int) {
                    controller.setHeaderOverlayCoordinate(index)
                }

                override fun onColumnScrolled(offset: Int) {
                    controller.setHeaderOverlayScroll(offset)
                }

                override fun onScrolled(x: Float, y: Float, itemWidth: Float, itemHeight: Float, isFirst: Boolean) {
                    dataListener?.scrollGrid(x, y)
                    
                    // On the first scroll after a press, a mostly horizontal movement (larger
                    // absolute itemWidth) calls showHeaderBar(false) and any other movement calls
                    // showHeaderBar(true).
                    if (gestureHandler?.isPointerDown == true) {
                        if (Math.abs(itemWidth) > Math.abs(itemHeight)) {
                            controller.showHeaderBar(false)
                        } else {
                            controller.showHeaderBar(true)
                        }
                        gestureHandler?.isPointerDown = false
                    }
                    
                    // Resources are released only on the scroll the handler marks as first, but
                    // the view is updated on every scroll.
                    if (isFirst) {
                        controller.releaseResources()
                    }
                    controller.updateView(false)
                }
            }
    }

    /**
     * Adapts the setters to OffsetClamp.Bounds: setPosition supplies offset, setOffset supplies
     * itemSize, setLength supplies contentSize and setSize supplies limit, matching the order in
     * updateVerticalScroll.
     */
    class VerticalScrollData : OffsetClamp.Bounds() {
        private var position = 0f
        private var size = 0f
        private var offsetValue = 0f
        private var length = 0f

        override val offset: Float get() = position
        override val itemSize: Float get() = offsetValue
        override val contentSize: Float get() = length
        override val limit: Float get() = size

        fun setPosition(value: Float) { position = value }
        fun setSize(value: Float) { size = value }
        fun setOffset(value: Float) { offsetValue = value }
        fun setLength(value: Float) { length = value }
    }

    /**
     * Adapts the setters to EdgeSnapper.Extent: setCoordinate supplies position, setSpan supplies
     * viewStart, setExtent supplies minOffset (rowLastPos) and setOrigin supplies maxOffset
     * (rowStartPos).
     */
    class HorizontalScrollData : EdgeSnapper.Extent() {
        private var coordinate = 0f
        private var extent = 0f
        private var span = 0f
        private var origin = 0f

        override val position: Float get() = coordinate
        override val viewStart: Float get() = span
        override val minOffset: Float get() = extent
        override val maxOffset: Float get() = origin

        fun setOrigin(value: Float) { origin = value }
        fun setExtent(value: Float) { extent = value }
        fun setSpan(value: Float) { span = value }
        fun setCoordinate(value: Float) { coordinate = value }
    }
}
