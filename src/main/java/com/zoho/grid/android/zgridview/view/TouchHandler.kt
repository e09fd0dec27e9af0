/*
 * Turns touch, mouse and drag events on a View into grid actions: scrolling, flinging, pinch zoom,
 * dragging selection handles, and long-press drag-and-drop of the selected cells. Every event
 * enters through onTouchEvent, which feeds a GestureDetector and a ScaleGestureDetector. Their
 * inner listeners update shared state (mode, isDragging, showPressed, selectionBox, auto-scroll
 * speeds) and forward results to the TouchListener taken from the GridController. Small
 * calculators receive reusable input objects that are refilled before each call. Their results
 * drive scrollTo, a Scroller fling and a 20 ms auto-scroll Runnable. Hover handling swaps the
 * mouse pointer icon near the fill handle and in format-painter mode.
 */
package com.zoho.grid.android.zgridview.view

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipDescription
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Point
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.view.DragEvent
import android.view.GestureDetector
import android.view.InputDevice
import android.view.MotionEvent
import android.view.PointerIcon
import android.view.ScaleGestureDetector
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.EdgeEffect
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Scroller
import androidx.core.content.ContextCompat
import com.zoho.grid.android.zgridview.GridMetaData
import com.zoho.grid.android.zgridview.grid.selection.CustomSelectionBox
import com.zoho.grid.android.zgridview.listener.GridDataListener
import app.grid5.GridManager
import app.grid.controller.GridController
import app.grid4.GridDimenResources
import app.grid4.GridDrawableResources
import app.scroll.AutoScroller
import app.scroll.DeltaCalculator
import app.scroll.DragStateCalculator
import app.scroll.HitTester
import app.scroll.OffsetCalculator
import kotlin.math.abs

/**
 * Values of mode; ACTION_UP, ACTION_CANCEL and ACTION_POINTER_UP all put mode back to MODE_NONE.
 */
private const val MODE_NONE = 0

/**
 * Exposed as scaleMode; onScaleBegin declines to start a pinch while mode equals it.
 */
private const val MODE_SCALE = 1

/**
 * Set when a second pointer goes down or a pinch begins; while mode holds it, onScroll neither
 * moves the view nor drags a selection.
 */
private const val MODE_MULTI_TOUCH = 2

/**
 * Overscroll allowance in pixels, passed to overScrollBy in computeScroll as both the horizontal
 * and the vertical limit.
 */
private const val MAX_OVERSCROLL = 5

// Hover modes of the mouse pointer
private const val HOVER_MODE_NONE = 0

/**
 * Pointer is over the main selection's bottom handle; while set, findSelectionBox, onSelectionDrag
 * and onTouchUp receive true as their last flag, and long-press drag-and-drop is refused.
 */
private const val HOVER_MODE_FILL_HANDLE = 1

/**
 * Set only through setFormatModeHoverIconMode(true); the hover listener then shows
 * formatPointerIcon, and onScroll passes true as the last onSelectionStart argument.
 */
private const val HOVER_MODE_FORMAT_PAINTER = 2

/**
 * A View whose own scroll follows touch scrolls and flings, within bounds given by
 * setScrollBounds. gridViewController supplies selection boxes, geometry and layout, while
 * gridManager is used only in init to obtain the gesture listener.
 */
class TouchHandler(
    context: Context,
    gridViewController: GridManager,
    gridManager: GridController
) : View(context) {
    /**
     * Receiver of every gesture result, taken from gridManager.gestureHandler; the Boolean
     * callbacks onDown, onLongPress and onScrollOverride let the receiver claim an event so that
     * this class skips its own handling of it.
     */
    interface TouchListener {
        /**
         * dx and dy are scroll deltas; flag is true only when called from the auto-scroll Runnable
         * in startDragRepeat, and false for finger scrolls, flings and mouse-wheel steps.
         */
        fun onScrollUpdate(
            eveX: Float,
            eveY: Float,
            dx: Float,
            dy: Float,
            flag: Boolean
        )

        fun onScaleStart(detector: ScaleGestureDetector)
        /**
         * Receives the view's current width and height along with the detector on every pinch
         * step.
         */
        fun onScale2(detector: ScaleGestureDetector, w: Int, h: Int)
        fun onTouchEvent(event: MotionEvent)
        fun onDragMove(x: Float, y: Float)
        fun onDragEnded()
        /**
         * rightClickEvent is downEvent, non-null only after a secondary-button press; the last
         * argument is the format-painter hover check when called from onScroll and false
         * everywhere else.
         */
        fun onSelectionStart(
            x: Float, y: Float,
            motionEvent: MotionEvent,
            rightClickEvent: MotionEvent?,
            isUserGeneratedSingleTap: Boolean
        )

        fun onPressStart()
        fun onTouchRelease()
        fun onLongPress(e: MotionEvent): Boolean
        fun onDragStart()
        fun onScaleEnd(detector: ScaleGestureDetector)
        fun onDown(e: MotionEvent): Boolean
        /**
         * Receives 0 when the pointer enters the fill handle area and 1 when it leaves it.
         */
        fun onHoveredOverSelectionBottomRight(hoverMode: Int)
        fun onDoubleTap()
        /**
         * Raw y of the gesture start and of the current event; sent only when vertical raw travel
         * exceeds both the horizontal travel and 10 px.
         */
        fun verticalScrolled(rawY1: Float, rawY2: Float)
        /**
         * Returning true makes onScroll skip all of its own scrolling and selection dragging and
         * go straight to the superclass.
         */
        fun onScrollOverride(
            e1: MotionEvent,
            e2: MotionEvent,
            distanceX: Float,
            distanceY: Float
        ): Boolean
    }

    /**
     * Forwards pinch gestures to the listener; a pinch is accepted only when at least two pointers
     * are down.
     */
    private inner class ScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            listener?.onScale2(detector, width, height)
            return true
        }

        // Enter multi-touch mode when at least two pointers are down
        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            // pointerCount was set from this same event in onTouchEvent before the detectors ran,
            // so it counts the pointers of the current gesture.
            if (pointerCount >= 2 && mode != scaleMode) {
                mode = multiTouchMode
                listener?.onScaleStart(detector)
                return true
            }
            // Returning false makes ScaleGestureDetector stop recognizing this gesture, so the
            // listener hears no onScale for it.
            return false
        }

        override fun onScaleEnd(detector: ScaleGestureDetector) {
            // The end is reported 100 ms later on the main looper instead of inside the current
            // touch event.
            Handler(Looper.getMainLooper()).postDelayed(
                { listener?.onScaleEnd(detector) },
                100
            )
        }
    }

    /**
     * Handles single-pointer gestures: down chooses between dragging a handle and starting a
     * scroll, scroll moves the view or drags the selection, long press starts drag-and-drop of the
     * selection, and fling hands velocity to the Scroller.
     */
    private inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
        /**
         * Haptic feedback of VIBRATION_DURATION ms when a long-press drag starts: VibratorManager
         * on Android 12 and later, VibrationEffect on 8 and later, the plain duration call below
         * that.
         */
        private fun vibrateDevice() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val vibratorManager = context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
                val vibrator = vibratorManager.defaultVibrator
                vibrator.vibrate(
                    VibrationEffect.createOneShot(
                        VIBRATION_DURATION,
                        VibrationEffect.DEFAULT_AMPLITUDE
                    )
                )
            } else {
                // Without a vibrator service the method returns silently.
                val v = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator? ?: return
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    v.vibrate(
                        VibrationEffect.createOneShot(
                            VIBRATION_DURATION,
                            VibrationEffect.DEFAULT_AMPLITUDE
                        )
                    )
                } else {
                    v.vibrate(VIBRATION_DURATION)
                }
            }
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            // A running fling is stopped before the listener hears of the double tap.
            listener?.apply {
                stopFling()
                onDoubleTap()
            }
            return super.onDoubleTap(e)
        }

        override fun onDown(e: MotionEvent): Boolean {

            listener?.let {
                // When the listener absorbs the down, none of the state below is touched, so
                // showPressed, isDragging and downX/downY keep their previous values.
                val absorb: Boolean = it.onDown(e)
                if (absorb) {
                    return super.onDown(e)
                }
            }

            // Cleared on every unabsorbed down; onShowPress sets it again only for mouse presses.
            showPressed = false

            // A right-click starts a selection at once and is kept in downEvent, so onSingleTapUp
            // does not start a second selection for the same click and only clears downEvent.
            if (e.buttonState == MotionEvent.BUTTON_SECONDARY) {
                downEvent = e
                listener?.onSelectionStart(e.x, e.y, e, downEvent, false)
                return super.onDown(e)
            }

            // Create new selection box at touch point
            val box: CustomSelectionBox? = gridViewController.findSelectionBox(e.x, e.y, null, hoverMode == HOVER_MODE_FILL_HANDLE)
            // A box under the touch switches this gesture to dragging it instead of scrolling, and
            // a velocity tracker starts recording for the auto-scroll speed used in
            // applySelectionDrag.
            if (box != null) {
                // Start dragging selection handles
                isDragging = true
                selectionBox = box

                // An existing tracker is cleared and reused; ACTION_UP recycles and nulls it at
                // the end of the drag.
                if (velocityTracker == null) {
                    velocityTracker = VelocityTracker.obtain()
                } else {
                    velocityTracker?.clear()
                }
                velocityTracker?.addMovement(e)
            } else if (listener != null && !isDragging) {
                // Stop scrolling
                scroller?.forceFinished(true)

                // Save start of drag event
                downY = e.y
                // downX/downY are the coordinates computeScroll reports with each fling step;
                // onFling overwrites them with the calculator's start point.
                downX = e.x

                // Reached only when no box was hit, the listener exists and no drag is in
                // progress.
                listener?.onPressStart()
            }

            return super.onDown(e)
        }

        override fun onShowPress(e: MotionEvent) {
            // Only mouse presses set showPressed, which makes the next onScroll start a selection
            // from the press point instead of just scrolling.
            if (e.source == InputDevice.SOURCE_MOUSE) {
                showPressed = true
            }
            super.onShowPress(e)
        }

        /**
         * Stops any fling, blocks scrolling for the rest of the gesture through isDragging, and
         * starts a selection at the tap unless a right-click already did.
         */
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            stopFling()

            if (lastTapTime != 0L) {
                System.currentTimeMillis()
            }

            showPressed = false

            // Disable scrolling of the table
            isDragging = true

            if (downEvent == null) {
                listener?.onSelectionStart(e.x, e.y, e, downEvent, false)
            }
            downEvent = null

            lastTapTime = System.currentTimeMillis()
            // The return value is not used by onTouchEvent, which always consumes the event.
            return false
        }

        // Starts dragging the selected cells when the long press hits the selection box
        override fun onLongPress(e: MotionEvent) {
            gridViewController.resetAll()
            // Long press does nothing while a selection drag is already in progress.
            if (!gridViewController.isSelectionDragging) {
                listener?.let {
                    val handled = it.onLongPress(e)
                    if (handled)
                        return
                }

                val box: CustomSelectionBox = gridViewController.selectionBox
                longPressInput.pointX = e.x
                longPressInput.pointY = e.y
                // HitTester decides from the long-press point and the live selection rectangle,
                // zone and header sizes read through RealLongPressInput.
                if (longPressCalculator.isHit(longPressInput)) {
                    // Drag-and-drop needs long press enabled on the grid and the pointer away from
                    // the fill handle; a hit that fails this check reports showDragDropError
                    // instead.
                    if ((gridViewController.isLongPressEnabled) && (hoverMode != HOVER_MODE_FILL_HANDLE)) {

                        val rtl = gridViewController.isRtl
                        // Selection drawing is hidden while the dragged image stands in for the
                        // cells.
                        gridViewController.selectionController.hideAll()

                        dragImage = ImageView(context)
                        dragImage?.let { view ->

                            if (velocityTracker == null) {
                                velocityTracker = VelocityTracker.obtain()
                            } else {
                                velocityTracker!!.clear()
                            }
                            velocityTracker!!.addMovement(e)
                            // The tracker restarts from the long-press event; velocity units are
                            // pixels per 100 ms, the same as in the onScroll drag path.
                            velocityTracker!!.computeCurrentVelocity(100)
                            val params = RelativeLayout.LayoutParams(
                                box.selectionBoxProp.width.toInt(),
                                box.selectionBoxProp.height.toInt()
                            )
                            // In RTL the box's left is measured from the right edge, so it is
                            // mirrored against the grid width; after the margins, left moves back
                            // by the box width. E.g. grid width 1000, box left 100, width 200:
                            // left becomes 900, then 700, so the crop spans 700 to 900.
                            var left: Int =
                                if (rtl) gridViewController.getGridViewWidth() - box.getLeft().toInt() else box.getLeft()
                                    .toInt()
                            params.setMargins(left, box.getTop().toInt(), 0, 0)

                            // dragBounds[2] and [3] hold the box size in whole pixels; [0] and [1]
                            // are filled below with the touch offset inside the box.
                            dragBounds[2] = box.selectionBoxProp.width.toInt().toFloat()
                            dragBounds[3] = box.selectionBoxProp.height.toInt().toFloat()

                            // Switched off for the snapshot below and back on right after it, so
                            // the change lasts only for the bitmap capture.
                            gridViewController.selectionBox.selectionBoxProp.setDrawSelection(false)

                            if (rtl) left -= box.selectionBoxProp.width.toInt()

                            val top = box.getTop().toInt()
                            // The image height is cut to the part inside the grid view: top 500,
                            // box height 400, view height 800 gives 300.
                            val height =
                                if (top + box.selectionBoxProp.height.toInt() > gridViewController.gridView.height) {
                                    gridViewController.gridView.height - top
                                } else {
                                    box.selectionBoxProp.height.toInt()
                                }
                            // Renders the whole grid view to a bitmap (also setting its background
                            // white) and crops the box area out of it.
                            val viewBitmap = createViewBitmap(gridViewController.gridView)
                            // Origin and size are clamped to the bitmap and the size to at least 1
                            // pixel, because Bitmap.createBitmap throws on empty or out-of-range
                            // rectangles. E.g. left -50 and width 200 on a 1000-wide bitmap gives
                            // x 0 and width 150.
                            val cropLeft = left.coerceIn(0, viewBitmap.width - 1)
                            val cropTop = top.coerceIn(0, viewBitmap.height - 1)
                            val dragBitmap = Bitmap.createBitmap(
                                viewBitmap,
                                cropLeft,
                                cropTop,
                                ((left + box.selectionBoxProp.width.toInt()).coerceAtMost(viewBitmap.width) - cropLeft).coerceAtLeast(1),
                                ((top + height).coerceAtMost(viewBitmap.height) - cropTop).coerceAtLeast(1)
                            )

                            gridViewController.selectionBox.selectionBoxProp.setDrawSelection(true)

                            view.setImageBitmap(dragBitmap)

                            val ex: Float = e.x
                            val ey: Float = e.y
                            // x is what getRowHeaderPosition returns for the touch y and y what
                            // getColHeaderPosition returns for the touch x; getRowTop and
                            // getColLeft turn them back into the pixels sx and sy.
                            val x: Float = gridViewController.getRowHeaderPosition(ey).toFloat()
                            val y: Float = gridViewController.getColHeaderPosition(ex).toFloat()

                            val sx: Int = gridViewController.getRowTop(x.toInt()).toInt()
                            val sy: Int = gridViewController.getColLeft(y.toInt()).toInt()

                            // Touch offset from the box's left edge (its mirrored edge in RTL) and
                            // top, so the image keeps the same spot under the finger; e.g. touch x
                            // 250 on a box at left 200 gives 50.
                            dragBounds[0] =
                                if (rtl) ex - (box.getLeft().toInt() + box.selectionBoxProp.width) else ex - box.getLeft().toInt()
                            dragBounds[1] = ey - box.getTop().toInt()

                            // Every later onDragMove call receives the event coordinates minus
                            // this offset.
                            dragOffset[0] = sy - box.getLeft()
                            dragOffset[1] = sx - box.getTop()

                            // set this as drag listener
                            setOnDragListener(onDragListener)

                            view.setTag("")
                            // The clip carries the view's tag as plain text; the drag events are
                            // handled by onDragListener, which never reads the clip.
                            val item = ClipData.Item(view.getTag() as CharSequence)
                            val dragData = ClipData(
                                view.getTag().toString(),
                                arrayOf(ClipDescription.MIMETYPE_TEXT_PLAIN),
                                item
                            )
                            // Instantiate the drag shadow builder.

                            view.measure(
                                View.MeasureSpec.makeMeasureSpec(
                                    0,
                                    View.MeasureSpec.UNSPECIFIED
                                ),
                                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                            )
                            // The image view is measured and laid out first so the default
                            // DragShadowBuilder metrics see a sized view.
                            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
                            myShadow = DragShadow(view)

                            vibrateDevice()

                            // Start the drag.
                            startDragAndDrop(
                                dragData,  // The data to be dragged
                                myShadow,  // The drag shadow builder
                                null,  // No need to use local data
                                0 // Flags (not currently used, set to 0)
                            )

                            invalidate()

                            // Returning here skips showDragDropError, which belongs only to the
                            // refused case.
                            return
                        }
                    } else {
                        val dataListener: GridDataListener? = gridViewController.gridDataListener
                        dataListener?.showDragDropError()
                    }
                }
            }
        }

        override fun onScroll(
            e1: MotionEvent?,
            e2: MotionEvent,
            distanceX: Float,
            distanceY: Float
        ): Boolean {
            var scrollEvent: MotionEvent = e2
            var dx: Float = distanceX
            var dy: Float = distanceY
            // A pending mouse press turns this scroll into a selection start at the press point
            // e1.
            if (showPressed) {

                if (e1 != null && e1.source == InputDevice.SOURCE_MOUSE) {
                    showPressed = false
                    // Create new selection box at touch point
                    listener?.onSelectionStart(e1.x, e1.y, e1, downEvent, hoverMode == HOVER_MODE_FORMAT_PAINTER)
                }

                var selbox: CustomSelectionBox? = null
                if (e1 != null) {
                    // The box is searched at the scroll's start point; finding one switches the
                    // rest of this gesture to dragging it.
                    selbox = gridViewController.findSelectionBox(e1.x, e1.y, e1.source, hoverMode == HOVER_MODE_FILL_HANDLE)
                }
                // A mouse drag that starts on a box in mode 0 also starts a selection, but only
                // when the grid metadata allows tap-and-drag selection.
                if (e1 != null && e1.source == InputDevice.SOURCE_MOUSE && selbox != null && selbox.getMode() == 0) {
                    val metaData: GridMetaData? = gridViewController.gridMetaData
                    if (metaData != null && metaData.allowTapAndDragSelection()) {

                        showPressed = false
                        // Create new selection box at touch point
                        listener?.onSelectionStart(e1.x, e1.y, e1, downEvent, hoverMode == HOVER_MODE_FORMAT_PAINTER)

                    }
                }
                if (selbox != null) {

                    // Start dragging selection handles
                    isDragging = true
                    selectionBox = selbox
                }
            }

            if (e1 != null) {
                // A listener that claims the scroll leaves scroll position, drag state and deltas
                // untouched.
                if (listener?.onScrollOverride(e1, e2, distanceX, distanceY) == true) {
                    return super.onScroll(e1, e2, distanceX, distanceY)
                }
            }

            // Scroll unless in multi-touch mode
            if (mode != multiTouchMode) {

                // scrollX and scrollY accumulate the raw distances and are clamped at 0 below but
                // not above; the view scroll is set to their rounded values.
                scrollX = scrollX + dx
                scrollY = scrollY + dy

                if (scrollX < 0f) {
                    scrollX = 0f
                }
                if (scrollY < 0f) {
                    scrollY = 0f
                }

                this@TouchHandler.scrollTo(Math.round(scrollX), Math.round(scrollY))

                // Forward touch events
                if (!isDragging) {
                    // Marks the table as scrolling by touch for any class reading the shared flag.
                    isScrollActive = true

                    if (e1 != null) {
                        // Travel under 20 px from the start on an axis zeroes that axis, so a
                        // mostly straight drag does not drift sideways: start (100,100), now
                        // (110,300) keeps dy and zeroes dx.
                        if (abs(e2.x - e1.x) < 20) {
                            dx = 0f
                        }
                        if (abs(e2.y - e1.y) < 20) {
                            dy = 0f
                        }
                        if (abs(e1.rawY - e2.rawY) > abs(e1.rawX - e2.rawX) && abs(e1.rawY - e2.rawY) > 10) {
                            listener?.verticalScrolled(e1.rawY, e2.rawY)
                        }
                    }

                    // OffsetCalculator receives dx as startPosition and dy as endPosition and
                    // returns the deltas actually sent to the listener.
                    pointerInput.startPosition = dx.toInt()
                    pointerInput.endPosition = dy.toInt()

                    val offsetResult = pointerCalculator.computeOffset(pointerInput)
                    dx = offsetResult.offsetX
                    dy = offsetResult.offsetY

                    listener?.onScrollUpdate(e2.x, e2.y, dx, dy, false)
                } else if (isDragging && selectionBox != null) {
                    // Dragging a selection box: the tracker velocity feeds the auto-scroll
                    // calculation below.
                    velocityTracker?.addMovement(e2)
                    velocityTracker?.computeCurrentVelocity(100)

                    selectionBox?.onSelectionDrag(
                        e2.x,
                        e2.y,
                        selectionRow.toFloat(),
                        selectionColumn.toFloat(),
                        false,
                        hoverMode == HOVER_MODE_FILL_HANDLE
                    )

                    // Stop the repeating auto-scroll
                    if (isLongPressActive) {
                        dragRunnable?.let { handler?.removeCallbacks(it) }
                        isLongPressActive = false
                    } else {
                        // Without a running auto-scroll the speeds restart at 0 before
                        // applySelectionDrag computes fresh ones.
                        selectionRow = 0
                        selectionColumn = 0
                    }
                    // The superclass receives a copy of e2, which is recycled after the call
                    // because it is a new object.
                    scrollEvent = MotionEvent.obtain(e2)
                    selectionBox?.let { applySelectionDrag(scrollEvent.x, scrollEvent.y, it, false) }
                }
            }
            // The superclass receives the possibly adjusted dx and dy.
            val handled = super.onScroll(e1, scrollEvent, dx, dy)
            if (scrollEvent !== e2) {
                scrollEvent.recycle()
            }
            return handled
        }

        override fun onFling(
            event: MotionEvent?,
            e2: MotionEvent,
            velocityX: Float,
            velocityY: Float
        ): Boolean {
            // A missing first event counts as a start at 0,0; values go through the setters
            // described on FlingState.
            flingInput.startX = event?.x ?: 0F
            flingInput.setEndX(e2.x)
            flingInput.setStartY(event?.y ?: 0F)
            flingInput.setEndY(e2.y)
            flingInput.setWasDragging(isDragging)
            flingInput.velocityX = velocityX
            flingInput.velocityY = velocityY

            // DragStateCalculator decides from positions, velocities and the dragging flag whether
            // and how far to fling.
            val result = flingCalculator.computeDrag(flingInput)

            // A fling ending a selection drag changes nothing here.
            if (!isDragging) {
                // flingPending makes computeScroll clear isScrollActive once the Scroller
                // finishes, and keeps ACTION_UP from clearing it earlier.
                flingPending = result.isVerticalEnabled
                isScrollActive = result.isHorizontalEnabled
                if (result.isActive) {
                    // Save start of fling event
                    downX = result.startX
                    downY = result.startY

                    flingScroll(result.deltaX.toInt(), result.deltaY.toInt())
                }
            }
            // Always reports the fling as consumed, even when nothing was started.
            return true
        }
    }

    /**
     * MODE_NONE or MODE_MULTI_TOUCH in the shown code; read by onScroll and onScaleBegin.
     */
    private var mode = MODE_NONE

    // Set when a fling has to reset the scroll state once it finishes
    private var flingPending = false

    // Attribute to store scrolling positions
    private var scrollX = 0f

    private var scrollY = 0f

    // Number of pointers of the last touch event
    private var pointerCount = 0

    // Scroller to handle fling gesture
    private var scroller: Scroller? = null

    /**
     * Built in initialize and fed from onTouchEvent before the scale detector.
     */
    private var gestureDetector: GestureDetector? = null

    private var scaleDetector: ScaleGestureDetector? = null

    private var viewConfig: ViewConfiguration = ViewConfiguration.get(context)

    private var minFlingVelocity = 0

    // Set on a mouse press so that a following scroll starts a selection
    private var showPressed = false

    // Secondary button press event
    private var downEvent: MotionEvent? = null

    // Selection box being dragged by touch
    private var selectionBox: CustomSelectionBox? = null

    // Handler running the repeating auto-scroll
    private var handler: Handler? = null

    /**
     * Image of the selected cells shown during drag-and-drop: added to gridLayout when the drag
     * starts, moved on each location update and auto-scroll tick, and removed at drop or drag end.
     */
    private var dragImage: ImageView? = null

    // Touch listener to forward touch events to the grid
    private var listener: TouchListener? = null

    // Boolean to determine if the user is dragging i.e. making
    // a selection.
    private var isDragging = false

    // Point to save mouse down event coordinates
    private var downX = 0f

    private var downY = 0f

    // Runnable of the repeating auto-scroll
    private var dragRunnable: Runnable? = null

    // Auto-scroll speeds used while dragging a selection
    private var selectionRow = 0

    private var selectionColumn = 0

    // Maximum scrolling values
    private var maxScrollX = 0

    private var maxScrollY = 0

    // Whether the repeating auto-scroll is running
    private var isLongPressActive = false

    /**
     * Time in ms of the last single tap, set in onSingleTapUp.
     */
    private var lastTapTime: Long = 0

    // Mode used to enable mouse icon change when hovered
    private var hoverMode = 0

    // Radius of the drag handler
    private var handleRadius = 0F

    // Effect when the user overscrolls the table
    private var edgeEffect: EdgeEffect? = null

    // Matrix used to transform the canvas with scale
    internal var matrix: Matrix = Matrix()

    // Array to store matrix transformation data
    private var matrixValues: FloatArray? = null

    // Tracking the velocity of touch events for calculations needed
    // in scrolling events when user has let go of table.
    private var velocityTracker: VelocityTracker? = null

    // Offset of the touch point from the dragged selection origin
    private var dragOffset: FloatArray = FloatArray(2)

    // Touch offset and size of the drag image
    private var dragBounds: FloatArray = FloatArray(4)

    // Listener to handle table drag event
    internal var onDragListener =
        View.OnDragListener { _, event: DragEvent ->
            val currentView: ViewGroup = this@TouchHandler.gridViewController.gridLayout
            //Handle each of the expected events
            when (event.action) {
                // An image still attached from an earlier drag is removed first, since addView
                // throws when the child already has a parent.
                DragEvent.ACTION_DRAG_STARTED -> {
                    if (currentView.indexOfChild(dragImage) != -1) {
                        currentView.removeView(dragImage)
                    }
                    currentView.addView(dragImage) // attaches the dragged image to the viewgroup
                    dragImage?.apply {
                        // Places the image so the touch point keeps the offset stored in
                        // dragBounds; in RTL x is mirrored against the grid width.
                        x = (if (this@TouchHandler.gridViewController.isRtl) this@TouchHandler.gridViewController.getGridViewWidth()
                            .toFloat() - (event.x - dragBounds[0]) else event.x - dragBounds[0])
                        y = (event.y - dragBounds[1])
                        visibility = View.VISIBLE
                    }
                    listener?.onDragStart()
                    // The selection's zone at drag start becomes the mode given to AutoScroller on
                    // every later move.
                    dragStartIndex =
                        this@TouchHandler.gridViewController.selectionBox.selectionBoxProp.selectionType
                }
                DragEvent.ACTION_DRAG_LOCATION -> {
                    val ex: Int = event.x.toInt()
                    val ey: Int = event.y.toInt()
                    val selectionBox: CustomSelectionBox = this@TouchHandler.gridViewController.selectionBox
                    // Tells the listener where the selection should follow, shifted by dragOffset.
                    listener?.onDragMove(ex - dragOffset[0], ey - dragOffset[1])
                    dragImage?.let {
                        it.x =
                            (if (this@TouchHandler.gridViewController.isRtl) this@TouchHandler.gridViewController.getGridViewWidth()
                                .toFloat() - (event.x - dragBounds[0]) else event.x - dragBounds[0])
                    }
                    dragImage?.let {
                        it.y = event.y - dragBounds[1]
                    }
                    // Re-evaluates edge auto-scroll at the new drag point.
                    onDragMoved(event, selectionBox)
                }
                DragEvent.ACTION_DROP -> {
                    // A drop stops the auto-scroll repeat and detaches the image.
                    if (isLongPressActive) {
                        // Disable instant scroll
                        dragRunnable?.let { handler?.removeCallbacks(it) }
                        isLongPressActive = false
                    }
                    currentView.removeView(dragImage)
                }
                // DROP detaches the image; DRAG_ENDED hides and detaches it, and it also arrives
                // for a drag that ends without a drop.
                DragEvent.ACTION_DRAG_ENDED -> {
                    dragImage?.visibility = View.INVISIBLE
                    currentView.removeView(dragImage)
                    if (isLongPressActive) {
                        // Disable instant scroll
                        dragRunnable?.let { handler?.removeCallbacks(it) }
                        isLongPressActive = false
                    }
                    listener?.onDragEnded()
                    // Clearing isDragging lets the next unabsorbed down start a scroll again.
                    isDragging = false
                }
            }
            // Returning true for every action keeps this listener receiving the drag's later
            // events.
            true
        }

    /**
     * Each calculator is paired with one reusable input object that is overwritten before every
     * call, so an input only holds the latest call's values.
     */
    private var scrollCalculator : DeltaCalculator = DeltaCalculator()
    private var scrollInput : InputState = InputState()
    private var dragCalculator : AutoScroller = AutoScroller()
    private var dragInput : DragState = DragState()
    private var pointerCalculator : OffsetCalculator = OffsetCalculator()
    private var pointerInput : PointerState = PointerState()
    private var longPressCalculator : HitTester = HitTester()
    private var longPressInput : RealLongPressInput = RealLongPressInput()
    private var flingCalculator : DragStateCalculator = DragStateCalculator()
    private var flingInput : FlingState = FlingState()

    // Zone of the selection when the drag started
    private var dragStartIndex: Int = 0

    /**
     * Input for AutoScroller: applySelectionDrag writes everything except leftBound and topBound,
     * which read the frozen column width and row height live, or 0 without a freeze pane
     * controller.
     */
    inner class DragState : AutoScroller.AutoScrollInput() {
        override var mode: Int = -1
        override var isLocked: Boolean = false
        override var horizontalInset: Float = 0f
        override var rightBound: Float = 0f
        override val leftBound: Float
            get() = gridViewController.sheetController.freezePaneController?.freezeColWidth ?: 0f
        override var bottomBound: Float = 0f
        override val topBound: Float
            get() = gridViewController.sheetController.freezePaneController?.freezeRowHeight ?: 0f

        override var x: Float = 0f
        override var y: Float = 0f

        override var verticalInset: Float = 0f
        override var isScrolling: Boolean = false
        override var speedX: Int = 0
        override var speedY: Int = 0

        override var horizontalVelocity: Float = 0f
        override var verticalVelocity: Float = 0f
    }

    /**
     * Input for DeltaCalculator, filled in computeScroll: x and y are the clamped view scroll,
     * originX and originY the Scroller position, scale the current zoom.
     */
    class InputState : DeltaCalculator.DeltaInput() {
        override var x: Int = 0
        override var y: Int = 0
        override var originX: Int = 0
        override var originY: Int = 0
        var scale: Float = 0f
    }

    /**
     * The overrides read back from the setters, not from their own fields: startY returns the
     * value given to setEndY, y the value of setStartY, x the value of setEndX, and isLocked the
     * value of setWasDragging, so onFling fills them through the setters.
     */
    class FlingState : DragStateCalculator.DragInput() {
        override var startX: Float = 0f
        override val startY: Float
            get() = endY
        private var startYValue: Float = 0f
        override val y: Float
            get() = startYValue
        private var endY: Float = 0f
        override val x: Float
            get() = endX
        private var wasDragging: Boolean = false
        override val isLocked: Boolean
            get() = wasDragging
        private var endX: Float = 0f

        override var velocityX: Float = 0f
        override var velocityY: Float = 0f

        fun setStartY(value: Float) {
            startYValue = value
        }

        fun setEndY(value: Float) {
            endY = value
        }

        fun setEndX(value: Float) {
            endX = value
        }

        fun setWasDragging(value: Boolean) {
            wasDragging = value
        }
    }

    /**
     * Input for OffsetCalculator; onScroll stores dx and dy in it, startDragRepeat the
     * AutoScroller deltas.
     */
    class PointerState : OffsetCalculator.OffsetInput() {
        override var startPosition: Int = 0
        override var endPosition: Int =0
    }

    /**
     * Input for HitTester: only the point is stored; bounds, zone and header thresholds are read
     * live from the grid's current selection box and viewport on each access.
     */
    inner class RealLongPressInput : HitTester.HitTestInput() {
        override var pointX: Float = 0f
        override var pointY: Float = 0f
        override val left: Float
            get() = gridViewController.selectionBox.getLeft()
        override val top: Float
            get() = gridViewController.selectionBox.getTop()
        override val width: Float
            get() = gridViewController.selectionBox.selectionBoxProp.width
        override val height: Float
            get() = gridViewController.selectionBox.selectionBoxProp.height
        override val zone: Int
            get() = gridViewController.selectionBox.selectionBoxProp.selectionType
        override val thresholdX: Float
            get() = gridViewController.viewportState.rowHeaderWidth
        override val thresholdY: Float
            get() = gridViewController.viewportState.columnHeaderHeight
    }

    /**
     * Fills dragInput from the viewport, the pointer and the current auto-scroll state, asks
     * AutoScroller whether auto-scroll should run, stores the returned speeds, and starts the 20
     * ms repeat when it is active. extend is true for drag-and-drop moves and false for handle
     * drags.
     */
    private fun applySelectionDrag(x: Float, y: Float, dragBox: CustomSelectionBox, extend: Boolean) {
        dragInput.mode = dragStartIndex
        dragInput.isLocked = extend
        dragInput.horizontalInset = gridViewController.viewportState.rowHeaderWidth
        dragInput.rightBound = gridViewController.viewportState.viewWidth
        dragInput.bottomBound = gridViewController.viewportState.viewHeight
        dragInput.x = x
        dragInput.y = y
        dragInput.verticalInset = gridViewController.viewportState.columnHeaderHeight
        dragInput.isScrolling = isLongPressActive
        // selectionRow travels as speedX and selectionColumn as speedY, and the results are
        // written back the same way.
        dragInput.speedX = selectionRow
        dragInput.speedY = selectionColumn
        // Without a tracker, dragInput keeps the velocities from its previous call.
        if (velocityTracker != null) {
            dragInput.horizontalVelocity = velocityTracker!!.xVelocity
            dragInput.verticalVelocity = velocityTracker!!.yVelocity
        }
        val result = dragCalculator.computeScroll(dragInput)
        isLongPressActive = result.isActive
        selectionColumn = result.speedY
        selectionRow = result.speedX
        val sx = result.deltaX
        val sy = result.deltaY
        // deltaX and deltaY become the fixed step the repeat applies on every tick.
        if (isLongPressActive) {
            startDragRepeat(x, y, sx, sy, dragBox, extend)
        }
    }

    /**
     * Stops any running repeat before re-evaluating, so an old Runnable does not keep going beside
     * a new one; extend is true because this comes from drag-and-drop.
     */
    private fun onDragMoved(event: DragEvent, box: CustomSelectionBox) {
        if (isLongPressActive) {
            dragRunnable?.let { handler?.removeCallbacks(it) }
            isLongPressActive = false
        }
        applySelectionDrag(event.x, event.y, box, extend = true)
    }

    /**
     * Starts a Scroller fling from the current view scroll with half the given values, limited to
     * 0 up to the scroll bound minus the view size; computeScroll then advances it each frame.
     * E.g. maxScrollX 5000 and width 1000 allow x up to 4000.
     */
    private fun flingScroll(velX: Int, velY: Int) {
        val cx: Int = getScrollX()
        val cy: Int = getScrollY()
        scroller?.forceFinished(true)
        scroller?.fling(
            cx,
            cy,
            velX / 2,
            velY / 2,
            0,
            maxScrollX - width,
            0,
            maxScrollY - height
        )
        postInvalidateOnAnimation()
    }

    private var dragPointerIcon: PointerIcon? = null
    private var formatPointerIcon: PointerIcon? = null

    /**
     * Draws a drawable resource into a square ARGB bitmap of the given size; returns null when the
     * resource cannot be loaded.
     */
    private fun loadIconBitmap(resId: Int, size: Int): Bitmap? {
        val drawable = ContextCompat.getDrawable(context, resId) ?: return null
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * Both icons use the bitmap centre as hotspot. The fill icon falls back to the system
     * crosshair; the format icon stays null if its drawable fails, and the hover listener then
     * leaves the pointer as it is.
     */
    private fun loadPointerIcons() {
        val sizeF = context.resources.getDimension(GridDimenResources.pointer_icon_size)
        val size = sizeF.toInt()

        // ---------- DRAG POINTER ----------
        dragPointerIcon = loadIconBitmap(
            GridDrawableResources.zs_ic_fill_series,
            size
        )?.let { bitmap ->
            val hotspot = sizeF / 2   // center
            PointerIcon.create(bitmap, hotspot, hotspot)
        } ?: PointerIcon.getSystemIcon(
            context,
            PointerIcon.TYPE_CROSSHAIR
        )

        // ---------- FORMAT PAINTER POINTER ----------
        formatPointerIcon = loadIconBitmap(
            GridDrawableResources.zs_ic_format_pointer,
            size
        )?.let { bitmap ->
            // Hotspot at the center
            val hx = sizeF / 2
            val hy = sizeF / 2
            PointerIcon.create(bitmap, hx, hy)
        }
    }

    /**
     * On each hover event, a pointer inside a square of handleRadius around the main selection's
     * bottom handle point enters fill-handle mode. This needs the box in mode 0, no fill series
     * box and format painter off. Leaving that area restores the arrow icon and the z of
     * gridLayout's parent.
     */
    private fun setupHoverListener() {
        setOnHoverListener { _, event ->
            val handlePos = gridViewController.selectionController.mainSelectionBox.getCircleBottomPoint()
            // Check if hover position is near the selection box handle
            if (event.x > handlePos.x - handleRadius &&
                event.x < handlePos.x + handleRadius &&
                event.y > handlePos.y - handleRadius &&
                event.y < handlePos.y + handleRadius && (hoverMode != HOVER_MODE_FORMAT_PAINTER)) {
                if (gridViewController.selectionController.mainSelectionBox.getMode() == 0) {
                    if (gridViewController.selectionController.fillSeriesBox == null) {
                        val mToolbarParentView = gridViewController.gridLayout.parent as ViewGroup?
                        mToolbarParentView?.z = 10f
                        hoverMode = HOVER_MODE_FILL_HANDLE
                        pointerIcon = dragPointerIcon
                        listener?.onHoveredOverSelectionBottomRight(0)
                        // Returning false leaves hover events unconsumed.
                        return@setOnHoverListener false
                    }
                }
            }
            // Not hovering over the handle anymore
            if (hoverMode == HOVER_MODE_FILL_HANDLE) {
                val mToolbarParentView = gridViewController.gridLayout.parent as ViewGroup?
                mToolbarParentView?.z = 0f
                hoverMode = HOVER_MODE_NONE
                pointerIcon = PointerIcon.getSystemIcon(context, PointerIcon.TYPE_ARROW) // reset icon
                // Only the leaving transition notifies the listener, because hoverMode was still
                // HOVER_MODE_FILL_HANDLE.
                listener?.onHoveredOverSelectionBottomRight(1)
            } else if (hoverMode == HOVER_MODE_FORMAT_PAINTER) {
                // With no custom format icon, format-painter mode keeps the current pointer and z.
                if (formatPointerIcon != null) {  //use the local custom icon if exists
                    val mToolbarParentView =
                        this.gridViewController.gridLayout.parent as ViewGroup?
                    mToolbarParentView?.z = 10f
                    pointerIcon = formatPointerIcon
                }
            }
            false
        }
    }

    // Initialize the gesture listeners
    @SuppressLint("NewApi")
    private fun initialize() {
        isClickable = true
        if (!isInEditMode) {
        }
        edgeEffect = EdgeEffect(context)
        edgeEffect!!.color = Color.RED
        gestureDetector = GestureDetector(context, GestureListener())
        scaleDetector = ScaleGestureDetector(context, ScaleListener())
        scroller = Scroller(context)
        // OVER_SCROLL_ALWAYS lets overScrollBy in computeScroll move past the bounds by up to
        // MAX_OVERSCROLL.
        overScrollMode = View.OVER_SCROLL_ALWAYS
        matrix = Matrix()
        matrixValues = FloatArray(9)
        viewConfig = ViewConfiguration.get(context)
        minFlingVelocity = viewConfig.scaledMinimumFlingVelocity
        // Hover hit area is twice the handle radius truncated to whole pixels: 13.5 px becomes 13,
        // then 26.
        handleRadius =(context.resources.getDimension(GridDimenResources.selection_box_handle_radius).toInt()* 2f)
        loadPointerIcons();

        setupHoverListener()
    }

    // Repeats the auto-scroll step every 20 ms
    private fun startDragRepeat(
        x: Float, y: Float, startPos: Int,
        endPos: Int, dragBox: CustomSelectionBox,
        extend: Boolean
    ) {
        // A new Handler on the calling thread's looper is made on each start; callers remove the
        // previous Runnable first, since only the latest handler and dragRunnable are kept.
        handler = Handler()
        dragRunnable = Runnable {
            try {
                // Each tick scrolls by the same startPos/endPos step through OffsetCalculator and
                // tells the listener with flag true. It then either moves the drop target (extend)
                // or redraws the handle selection at the fixed point.
                pointerInput.startPosition = startPos
                pointerInput.endPosition = endPos
                val result = pointerCalculator.computeOffset(pointerInput)
                val dx: Float = result.offsetX
                val dy: Float = result.offsetY
                listener?.onScrollUpdate(x, y, dx, dy, true)

                if(extend) {
                    listener?.onDragMove(x - dragOffset[0], y - dragOffset[1])
                }else{
                    // drawRs is false when the tracked selectionBox is in mode 1 or 2, and true
                    // otherwise, including when it is null.
                    val shouldDrawRs =
                        (!(selectionBox?.getMode() == 1)) && (!(selectionBox?.getMode() == 2))
                    dragBox.onSelectionDrag(
                        x,
                        y,
                        dx,
                        dy,
                        /* drawRs = */ shouldDrawRs,
                        hoverMode == HOVER_MODE_FILL_HANDLE
                    )
                }
                dragImage?.apply {
                    setX((if (gridViewController.isRtl) gridViewController.getGridViewWidth()
                        .toFloat() - (x - dragBounds[0]) else
                        x - dragBounds[0]))
                    setY(y - dragBounds[1])
                }

            } finally {
                // The finally block reposts even if a step throws, so only removeCallbacks ends
                // the loop.
                dragRunnable?.let { handler?.postDelayed(it, 20) }
            }
        }
        // The first tick runs at once within this call, later ones every 20 ms.
        dragRunnable!!.run()
    }

    // Interrupt if the scroller instance is still running
    fun stopFling() {
        scroller?.let {
            if (!it.isFinished) {
                it.abortAnimation()
                // Only an unfinished fling clears the shared scroll flag.
                isScrollActive = false
            }
        }
    }

    /**
     * Assigned in init from the constructor parameter of the same name, before initialize runs.
     */
    private lateinit var gridViewController: GridManager

    /**
     * The controller and listener are stored before initialize builds the detectors and the hover
     * listener that use them.
     */
    init {
        this.gridViewController = gridViewController
        listener = gridManager.gestureHandler
        initialize()
    }

    /**
     * Draws v at its current size into a new bitmap; v's background is set to white first and
     * stays white. v needs a positive width and height, as Bitmap.createBitmap requires.
     */
    fun createViewBitmap(v: View): Bitmap {
        v.setBackgroundColor(Color.WHITE)
        val bitmap = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        v.draw(canvas)
        return bitmap
    }

    /**
     * Scroll limits in pixels; computeScroll and flingScroll subtract the view's width and height
     * from them.
     */
    fun setScrollBounds(maxX: Int, maxY: Int) {
        maxScrollX = maxX
        maxScrollY = maxY
    }

    // Advances the fling animation of the scroller
    override fun computeScroll() {
        val scroller = scroller ?: return
        // computeScrollOffset advances the fling and returns true while it is still running.
        if (scroller.computeScrollOffset()) {
            var curX = getScrollX()
            var curY = getScrollY()
            val currX = scroller.currX
            val currY = scroller.currY

            // E.g. maxScrollX 5000 and width 1000 cap curX at 4000.
            val wx = maxScrollX - width
            val hy = maxScrollY - height

            if (curX > wx) {
                curX = wx
            }
            if (curY > hy) {
                curY = hy
            }

            // When view scroll and fling position differ, DeltaCalculator turns the difference
            // into a grid delta using the zoom, reported at the down point.
            if (curX != currX || curY != currY) {
                scrollInput.x = curX
                scrollInput.y = curY
                scrollInput.originX = currX
                scrollInput.originY = currY
                scrollInput.scale = gridViewController.getCurrentZoom()
                val deltaResult = scrollCalculator.computeDelta(scrollInput)
                listener?.onScrollUpdate(
                    downX,
                    downY,
                    deltaResult.deltaX,
                    deltaResult.deltaY,
                    false
                )

                // Fling travel since the last frame; overScrollBy adds it to the current scroll
                // within wx and hy plus MAX_OVERSCROLL, then calls onOverScrolled.
                val dx: Int = currX - curX
                val dy: Int = currY - curY
                overScrollBy(dx, dy, curX, curY, wx, hy, MAX_OVERSCROLL, MAX_OVERSCROLL, false)
            }
            postInvalidate()
        } else {
            // The first frame after a pending fling ends clears the shared scroll flag once.
            if (flingPending) {
                flingPending = false
                isScrollActive = false
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    override fun onGenericMotionEvent(event: MotionEvent?): Boolean {
        if (event == null) {
            return super.onGenericMotionEvent(event)
        }
        // A mouse wheel gives a fixed 100 px vertical step per event: negative VSCROLL sends dy
        // +100, and positive or zero sends -100.
        if (event.getSource() == InputDevice.SOURCE_MOUSE && event.action == MotionEvent.ACTION_SCROLL) {
            if (event.getAxisValue(MotionEvent.AXIS_VSCROLL) < 0.0f) {
                listener?.onScrollUpdate(event.x, event.y, 0f, 100f, false)
            } else {
                listener?.onScrollUpdate(event.x, event.y, 0f, -100f, false)
            }
            return true
        }
        return super.onGenericMotionEvent(event)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Each measure pass resets the accumulated scroll to the current width and height, which
        // are 0 before the first layout.
        scrollX = width.toFloat()
        scrollY = height.toFloat()
    }

    // Handle the overscroll. invoked by scrollby() and computescroll()
    override fun onOverScrolled(
        newScrollX: Int, newScrollY: Int,
        clampedX: Boolean, clampedY: Boolean
    ) {
        // Only moves the view scroll and wakes the scrollbars; the clamp flags are ignored.
        super@TouchHandler.scrollTo(newScrollX, newScrollY)
        awakenScrollBars()
    }

    // Passes touch events to the gesture detectors and the listener
    @SuppressLint("NewApi")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Save all active pointer count
        pointerCount = event.pointerCount

        // Pass the touch/motion event to the handling methods
        gestureDetector?.onTouchEvent(event)

        // The gesture detector runs first, so onScroll sees the mode left by earlier events; the
        // scale detector then may switch to multi-touch.
        scaleDetector?.onTouchEvent(event)

        // Adjust condition if pointer count is greater than a single touch
        if (pointerCount > 1) mode = multiTouchMode

        // The listener sees every event after both detectors have handled it.
        listener?.onTouchEvent(event)
        when (event.action) {
            MotionEvent.ACTION_POINTER_UP -> mode = MODE_NONE

            MotionEvent.ACTION_CANCEL -> mode = MODE_NONE

            MotionEvent.ACTION_UP -> {
                // While a fling is pending, the flag stays true until computeScroll sees the fling
                // finish.
                if (!flingPending) {
                    isScrollActive = false
                }
                if (isLongPressActive) {
                    // Disable instant scroll
                    dragRunnable?.let { handler?.removeCallbacks(it) }
                }
                // All auto-scroll and press state is reset on lift.
                showPressed = false
                isLongPressActive = false
                selectionRow = 0
                selectionColumn = 0
                mode = MODE_NONE
                // Notify listener of touch end event
                if (isDragging) {
                    // Reset selection box being dragged
                    if (selectionBox != null) {
                        // The dragged box gets the final point before the reference is dropped.
                        selectionBox!!.onTouchUp(event.x, event.y, event, hoverMode == HOVER_MODE_FILL_HANDLE)
                        selectionBox = null
                    }
                    isDragging = false
                    velocityTracker?.recycle()
                    velocityTracker = null
                } else {
                    // Plain touches without a drag end with onTouchRelease instead.
                    listener?.onTouchRelease()
                }
            }

            MotionEvent.ACTION_POINTER_DOWN -> mode = multiTouchMode
        }
        // Always consumes the event so the rest of the gesture keeps arriving here.
        return true
    }

    /**
     * Enabling only sets the mode; the icon and z change on the next hover event. Disabling resets
     * icon, z and mode at once.
     */
    internal fun setFormatModeHoverIconMode(mode: Boolean) {
        if(mode) {
            hoverMode = HOVER_MODE_FORMAT_PAINTER
        }else{
            val mToolbarParentView = gridViewController.gridLayout.parent as ViewGroup?
            mToolbarParentView?.z = 0f
            pointerIcon = PointerIcon.getSystemIcon(context, PointerIcon.TYPE_ARROW) // reset icon
            hoverMode = HOVER_MODE_NONE
        }
    }

    /**
     * Reports a 1 by 1 pixel shadow with the touch point at 0,0, so the system shadow is barely
     * visible while the moved dragImage shows the cells.
     */
    private inner class DragShadow(view: View) : View.DragShadowBuilder(view) {
        private var touchX = 0
        private var touchY = 0
        override fun onDrawShadow(canvas: Canvas) {
            super.onDrawShadow(canvas)
        }

        override fun onProvideShadowMetrics(
            shadowSize: Point,
            shadowTouchPoint: Point
        ) {
            super.onProvideShadowMetrics(shadowSize, shadowTouchPoint)

            shadowSize.set(1, 1)
            shadowTouchPoint.set(touchX, touchY)
        }
    }

    /**
     * scaleMode and multiTouchMode expose the private mode values; isScrollActive is a single flag
     * shared by every instance, true while a touch scroll or fling moves the table.
     */
    companion object {
        // Modes for scaling
        val scaleMode: Int = MODE_SCALE

        val multiTouchMode: Int = MODE_MULTI_TOUCH

        // Whether the table is being scrolled by touch or fling
        var isScrollActive: Boolean = false

        private const val VIBRATION_DURATION = 100L
    }

    /**
     * Set when a long-press drag starts; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var myShadow: View.DragShadowBuilder

}
