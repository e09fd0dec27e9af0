/*
 * Turns selection-box gestures into grid ranges. captureStartOffset first stores an origin from
 * the viewport's header sizes. onStart, onDrag and onStop then subtract that origin from the touch
 * position and pass the result to the touch listener. Each range it returns, converted by
 * GridUtils2.toGRange, is applied to the selection box that matches the given property. The grid
 * manager's resetAll then runs after every start and stop, and after drag steps that are not move
 * events. If captureStartOffset has not run, the origin stays at 0,0 and the raw touch coordinates
 * pass through unchanged.
 */
package app.grid.selection

import android.view.MotionEvent

import app.grid5.GridManager
import app.grid.freeze.FreezePaneController
import app.layout2.GridMetrics
import app.grid.selection2.SelectionBoxProperty

import com.zoho.grid.android.zgridview.grid.selection.CustomSelectionBox
import com.zoho.grid.android.zgridview.listener.SelectionTouchListener
import com.zoho.grid.android.zgridview.utils.GridUtils2

/**
 * Forwards the start, drag and stop gestures of a selection box to the [SelectionTouchListener]
 * and applies the range it returns to the matching selection box.
 */
class GridSelectionListener(
    private val gridViewController: GridManager
) : CustomSelectionBox.SelectionBoxListener {

    /**
     * Called when a selection gesture starts.
     */
    override fun onStart(
        relX: Float,
        relY: Float,
        touchType: Int,
        selectionBoxProperty: SelectionBoxProperty,
        isMoveEvent: Boolean
    ) {
        // Worked example: relX 150 with a stored startX of 50 gives an offset of 100.
        val offsetX = relX - this.startX
        val offsetY = relY - this.startY
        // If no touch listener is set, selectedCell is null and no selection box is updated.
        val selectedCell = (this.touchListener?.onStart(
            offsetX,
            offsetY,
            selectionBoxProperty,
            touchType,
            isMoveEvent
        ))?.let { GridUtils2.toGRange(it) }
        selectedCell?.let {
            // The range is passed as rows first, then columns. If no box matches the property, the
            // range is dropped.
            this.gridViewController.selectionController.getSelectionBox(selectionBoxProperty)?.updateRange(
                it.startRow,
                it.endRow,
                it.startCol,
                it.endCol
            )
        }
        // resetAll is called whether or not a range was applied.
        this.gridViewController.resetAll()
    }

    /**
     * Called while a selection gesture is being dragged, with the updated touch coordinates.
     * */
    override fun onDrag(
        relX: Float,
        relY: Float,
        selectionBoxProperty: SelectionBoxProperty,
        width: Float,
        height: Float,
        isMoveEvent: Boolean,
        headerTouch: Boolean
    ) {
        val offsetX = relX - this.startX
        val offsetY = relY - this.startY
        // Unlike onStart and onStop, the touch listener here receives headerTouch and no touch
        // type. The width and height arguments are not passed on.
        val selectedCell = (this.touchListener?.onDrag(
            offsetX,
            offsetY,
            selectionBoxProperty,
            isMoveEvent,
            headerTouch
        ))?.let { GridUtils2.toGRange(it) }
        selectedCell?.let {
            this.gridViewController.selectionController.getSelectionBox(selectionBoxProperty)?.updateRange(
                it.startRow,
                it.endRow,
                it.startCol,
                it.endCol
            )
        }
        // For move events, the reset is skipped on each drag step. onStop still calls resetAll
        // when the gesture ends.
        if (!isMoveEvent) {
            this.gridViewController.resetAll()
        }
    }

    /**
     * Called when a selection gesture ends, with the final touch coordinates.
     * */
    override fun onStop(
        relX: Float,
        relY: Float,
        touchType: Int,
        selectionBoxProperty: SelectionBoxProperty,
        event: MotionEvent,
        isMoveEvent: Boolean
    ) {
        val offsetX = relX - this.startX
        val offsetY = relY - this.startY
        val selectedCell = (this.touchListener?.onStop(
            offsetX,
            offsetY,
            selectionBoxProperty,
            touchType,
            event,
            isMoveEvent
        ))?.let { GridUtils2.toGRange(it) }
        selectedCell?.let {
            this.gridViewController.selectionController.getSelectionBox(selectionBoxProperty)?.updateRange(
                it.startRow,
                it.endRow,
                it.startCol,
                it.endCol
            )
        }
        this.gridViewController.resetAll()
    }

    override fun captureStartOffset(
        relX: Float,
        relY: Float,
        csb: SelectionBoxProperty
    ) {
        // By default the origin is the header corner: row header width on X and column header
        // height on Y.
        this.startX = this.gridViewController.viewportState.rowHeaderWidth
        this.startY = this.gridViewController.viewportState.columnHeaderHeight
        // Center the start point on the touch along the axis of the selection type.
        if (csb.selectionType == 1) {
            // For type 1, only startX is recentred, and the early return keeps startY at the
            // header height. For example, relX 200 with a header width of 60 gives startX 170.
            this.startX = relX - this.gridViewController.viewportState.rowHeaderWidth / 2
            return
        }
        if (csb.selectionType == 2) {
            // For type 2, only startY is recentred; startX keeps the row header width. Any other
            // type keeps both header defaults.
            this.startY = relY - this.gridViewController.viewportState.columnHeaderHeight / 2
        }
    }


    /**
     * startX and startY form the origin subtracted from every gesture position. Both stay 0 until
     * captureStartOffset runs.
     */
    private var startX: Float = 0f
    private var startY: Float = 0f

    /**
     * Passing null stops all range updates, but resetAll is still called on each gesture.
     */
    fun setTouchListener(listener: SelectionTouchListener?) {
        this.touchListener = listener
    }

    /**
     * Replaces both stored references at once; the freeze pane controller may be null.
     */
    fun setBoundaries(viewportBoundaries: GridMetrics, grid: FreezePaneController?) {
        this.viewportBoundaries = viewportBoundaries
        this.gridBoundaries = grid
    }

    private var touchListener: SelectionTouchListener? = null
    private var gridBoundaries: FreezePaneController? = null

    // Represents the current viewport boundaries.
    private var viewportBoundaries: GridMetrics? = null
}
