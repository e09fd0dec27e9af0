package app.grid.resize

import android.app.Activity
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import app.grid4.GridDimenResources
import app.grid4.GridDrawableResources
import app.grid4.GridStringResources
import app.grid5.GridManager
import com.zoho.grid.android.zgridview.utils.GridUtils2
import ui.placement.TooltipPlacer

/**
 * Drag handle shown at the edge of the selection box for resizing a column width or a row height.
 *
 * While dragging, the distance is unscaled by the current zoom and added to the reported size,
 * which is passed to the grid data listener and shown in a live size tooltip.
 */
class ResizeHandle(private val context: Context, gridViewController: GridManager) {

    private val handleView: ImageView = ImageView(context)
    /**
     * The constructor requires an Activity, because the tooltip attaches to that activity's decor
     * view. Any other Context throws ClassCastException here.
     */
    private val tooltip: ResizeTooltip = ResizeTooltip(context as Activity)
    val gridViewController: GridManager = gridViewController
    private var resizing = false
    private var touchStart = 0f           // last raw touch X or Y of the drag (screen pixels)
    private var minResizeTouch = 0f       // raw touch position where the size was last clamped to the minimum
    private var resizeSize = 0f           // column width or row height currently being reported
    private var anchorX = 0f
    private var anchorY = 0f
    private val horizontalTouchListener = View.OnTouchListener { view, event ->
        this@ResizeHandle.onColumnTouch(view, event)
    }
    private val verticalTouchListener = View.OnTouchListener { view, event ->
        this@ResizeHandle.onRowTouch(view, event)
    }

    private val handlePositioner = TooltipPlacer()

    /**
     * One mutable placement input is reused by every placeHandle call. isReversed and
     * containerSize are read live from the grid controller.
     */
    private val positionState = object : TooltipPlacer.PlacementInput() {
        private var atEndValue = false
        private var arrowSizeValue = 0
        private var anchorStartValue = 0.0f
        private var targetSizeValue = 0.0f

        override fun isReversed(): Boolean = gridViewController.isRtl

        override fun isAtEnd(): Boolean = atEndValue

        fun setAtEnd(atEnd: Boolean) { this.atEndValue = atEnd }
        override fun getArrowSize(): Int = arrowSizeValue
        fun setArrowSize(size: Int) { arrowSizeValue = size }
        override fun getAnchorStart(): Float = anchorStartValue
        fun setAnchorStart(start: Float) { anchorStartValue = start }
        override fun getTargetSize(): Float = targetSizeValue
        fun setTargetSize(size: Float) { targetSizeValue = size }
        override fun getContainerSize(): Int = gridViewController.getGridViewWidth()
    }

    /**
     * Posted rather than called directly, so the handle is removed after the current message on
     * the UI thread has finished.
     */
    private val repositionTask = Runnable { this.detachHandle() }

    init {
        handleView.setImageResource(GridDrawableResources.zs_ic_resize_header)
        val iconSize = context.resources.getDimension(GridDimenResources.header_resize_img_size).toInt()
        handleView.layoutParams = RelativeLayout.LayoutParams(iconSize, iconSize)
    }

    /** Adds the handle to the grid layout and rotates it to match axis. */
    private fun attachHandle(attachRow: Boolean) {
        // Removing before adding keeps the handle a single child, because addView throws for a
        // view that already has a parent. Any exception here is ignored.
        try {
            handleView.visibility = View.VISIBLE
            (gridViewController.gridLayout as RelativeLayout).removeView(handleView)
            (gridViewController.gridLayout as RelativeLayout).addView(handleView)
            // Row handles keep the icon's own orientation. Column handles turn 90° in RTL and 270°
            // otherwise.
            if (attachRow) {
                handleView.rotation = 0.0f
                return
            }
            if (gridViewController.isRtl) {
                handleView.rotation = 90f
            } else {
                handleView.rotation = 270f
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Column-width drag. ACTION_DOWN reports the start and records [touchStart].
     * ACTION_MOVE beyond [minResizeTouch] adds the unscaled horizontal distance (mirrored in RTL)
     * to [resizeSize], keeps it at least 1 and moves the handle and tooltip.
     * Any other event, except another pointer going down or up, hides the tooltip, reports
     * ACTION_UP if it is one and ends the drag.
     * Resize type 2 denotes a column.
     */
    private fun onColumnTouch(view: View, event: MotionEvent): Boolean {
        resizing = true
        // Actions 0, 2 and 1 are ACTION_DOWN, ACTION_MOVE and ACTION_UP. DOWN reports the size set
        // by showCol before any movement.
        if (event.actionMasked == 0) {
            gridViewController.gridDataListener?.onResize(2, MotionEvent.ACTION_DOWN, resizeSize)
            touchStart = event.rawX
            // Reset so that a new drag accepts any move on the widening side.
            minResizeTouch = if (gridViewController.isRtl) Float.MAX_VALUE else 0f
        } else if (event.actionMasked == 2 && (if (gridViewController.isRtl) event.rawX < minResizeTouch else event.rawX > minResizeTouch)) {
            // touchStart advances on every move, so each move adds only its increment. For
            // example, touchStart 100 and rawX 130 give delta 30.
            var delta = event.rawX - touchStart
            touchStart = event.rawX
            // In RTL the column grows leftwards, so dragging left must add width.
            if (gridViewController.isRtl) {
                delta = -(delta)
            }
            resizeSize += GridUtils2.unscale(delta, gridViewController.getCurrentZoom())
            // The size never drops below 1. Recording the clamp point makes later moves at or
            // before it fail the move condition above.
            if (resizeSize < 1.0f) {
                resizeSize = 1.0f
                minResizeTouch = event.rawX
            }
            gridViewController.gridDataListener?.onResize(2, MotionEvent.ACTION_MOVE, resizeSize)
            val selection = gridViewController.selectionBox
            if (selection != null) {
                val left = selection.getLeft()
                // The handle sits on the selection's right edge (left + width). Its vertical
                // anchor comes from the last showCol.
                placeHandle((selection.getWidth() + left), anchorY, true)
                // The tooltip's bottom sits at the metadata margin, or 0 without metadata. A size
                // of 120.7 shows as "… : 120 px".
                tooltip.show(left.toInt(), (gridViewController.gridMetaData?.resizeToolTipTopMargin
                    ?: 0f).toInt(), context.resources.getString(GridStringResources.col_width_label) + " : " + resizeSize.toInt() + " px")
            }
            gridViewController.resetAll()
        } else if (event.actionMasked != MotionEvent.ACTION_POINTER_DOWN && event.actionMasked != MotionEvent.ACTION_POINTER_UP) {
            tooltip.hide()
            if (event.action == 1) {
                gridViewController.gridDataListener?.onResize(2, MotionEvent.ACTION_UP, resizeSize)
            }
            // A touchStart of 0 lets hide() detach the handle once the drag is over.
            touchStart = 0f
            resizing = false
            gridViewController.updateView( true)
        }
        return true
    }

    /** Removes the handle from the grid layout. */
    private fun detachHandle() {
        (gridViewController.gridLayout as RelativeLayout).removeView(handleView)
    }

    /**
     * Row-height counterpart to [onColumnTouch], tracking vertical movement.
     * Resize type 1 denotes a row.
     */
    private fun onRowTouch(view: View, event: MotionEvent): Boolean {
        resizing = true
        if (event.actionMasked == 0) {
            gridViewController.gridDataListener?.onResize(1, MotionEvent.ACTION_DOWN, resizeSize)
            touchStart = event.rawY
            minResizeTouch = 0f
        } else if (event.actionMasked == 2 && event.rawY > minResizeTouch) {
            // Unlike columns, the vertical delta is never mirrored for RTL.
            val delta = event.rawY - touchStart
            touchStart = event.rawY
            resizeSize += GridUtils2.unscale(delta, gridViewController.getCurrentZoom())
            if (resizeSize < 1.0f) {
                resizeSize = 1.0f
                minResizeTouch = event.rawY
            }
            gridViewController.gridDataListener?.onResize(1, MotionEvent.ACTION_MOVE, resizeSize)
            val selection = gridViewController.selectionBox
            if (selection != null) {
                val top = selection.getTop()
                // The handle sits on the selection's bottom edge (top + height). Its horizontal
                // anchor comes from the last showRow.
                placeHandle(anchorX, (selection.getHeight() + top), false)
                // The tooltip is placed at the viewport's x offset, with its bottom at the
                // selection top plus the margin.
                tooltip.show(gridViewController.viewportState.rowHeaderWidth.toInt(), (top.toInt() + (gridViewController.gridMetaData?.resizeToolTipTopMargin ?: 0f)).toInt(), context.resources.getString(GridStringResources.row_height_label) + " : " + resizeSize.toInt() + " px")
            }
            gridViewController.resetAll()
        } else if (event.actionMasked != MotionEvent.ACTION_POINTER_DOWN && event.actionMasked != MotionEvent.ACTION_POINTER_UP) {
            tooltip.hide()
            if (event.action == 1) {
                gridViewController.gridDataListener?.onResize(1, MotionEvent.ACTION_UP, resizeSize)
            }
            touchStart = 0f
            resizing = false
            gridViewController.updateView( true)
        }
        return true
    }

    /**
     * Makes the handle visible and moves it to the position computed by [handlePositioner]
     * for the given anchor values.
     */
    private fun placeHandle(arrowX: Float, arrowY: Float, forColumns: Boolean) {
        handleView.visibility = View.VISIBLE
        positionState.setAnchorStart(arrowX)
        positionState.setTargetSize(arrowY)
        // The layout height is the square icon size set in init.
        positionState.setArrowSize(handleView.layoutParams.height)
        positionState.setAtEnd(forColumns)
        val placement = handlePositioner.computePosition(positionState)
        handleView.x = placement.x
        handleView.y = placement.y
    }

    /**
     * Hides the tooltip. During a drag the handle is made invisible; otherwise, when
     * [touchStart] is 0, the handle is removed from the grid layout.
     */
    fun hideAll() {
        tooltip.hide()
        // During a drag the handle stays attached so the gesture keeps its target.
        if (resizing) {
            handleView.visibility = View.INVISIBLE
        } else if (touchStart == 0f) {
            (gridViewController.gridLayout as RelativeLayout).post(repositionTask)
        }
    }

    /** `true` if the user is currently on a drag gesture with this handle. */
    val isResizing: Boolean get() = resizing

    /**
     * Shows the column-width handle at ([arrowX], [arrowY]) unless a drag is in progress,
     * with [horizontalOffset] as the starting size, and primes [horizontalTouchListener].
     */
    fun showCol(arrowY: Float, arrowX: Float, horizontalOffset: Float) {
        // Anchors are stored even during a drag, so the next move places the handle from them.
        // Note the arrowY-first order, which differs from showRow.
        anchorX = arrowX
        anchorY = arrowY
        if (resizing) return
        attachHandle(false)
        placeHandle(anchorX, anchorY, true)
        // The starting size is replaced only when no drag is running, so an ongoing drag keeps
        // accumulating.
        this.resizeSize = horizontalOffset
        handleView.setOnTouchListener(horizontalTouchListener)
    }

    /**
     * Row-height counterpart to [showCol]. Primes [verticalTouchListener];
     * [verticalOffset] is the starting size.
     */
    fun showRow(arrowX: Float, arrowY: Float, verticalOffset: Float) {
        anchorX = arrowX
        anchorY = arrowY
        if (resizing) return
        attachHandle(true)
        placeHandle(anchorX, anchorY, false)
        this.resizeSize = verticalOffset
        handleView.setOnTouchListener(verticalTouchListener)
    }

}
