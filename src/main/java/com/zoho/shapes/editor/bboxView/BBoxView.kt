package com.zoho.shapes.editor.bboxView

import android.content.Context
import android.util.TypedValue
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.zoho.shapes.editor.ITalkToZoomView
import com.zoho.shapes.editor.perceiver.BBoxEventListener

/**
 * This Class is an abstract parent class for all b-box views.
 */
private const val ANCHOR_RADIUS_TOUCH_IN_DP = 10f
private const val ANCHOR_RADIUS_DRAW_IN_DP = 6f
internal abstract class BBoxView(context: Context, val shapeID: String, internal var isSnapEnable: Boolean, protected val iTalkToZoomView: ITalkToZoomView,private val isTableView: Boolean) : View(context), GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener {

    /**
     * Dividing by the zoom scale keeps the touch radius a fixed on-screen size once the canvas is
     * zoomed. The zoom is read only at construction, so later zoom changes do not update this
     * value.
     */
    protected val radiusTouch = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ANCHOR_RADIUS_TOUCH_IN_DP, context.resources.displayMetrics) / iTalkToZoomView.getZoomScale()
    protected val radiusDisp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ANCHOR_RADIUS_DRAW_IN_DP, context.resources.displayMetrics) / iTalkToZoomView.getZoomScale()

    /**
     * In table view the padding stays in plain pixels and is not divided by the zoom scale.
     */
    val bBoxPadding = if (!isTableView) {
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50.0f, context.resources.displayMetrics) / iTalkToZoomView.getZoomScale()
    } else {
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50.0f, context.resources.displayMetrics)
    }

    /**
     * COMPLEX_UNIT_PX leaves the 3 unchanged by screen density, so only the zoom division applies.
     */
    protected val strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 3.0f, context.resources.displayMetrics) / iTalkToZoomView.getZoomScale()
    protected lateinit var gDetector: GestureDetector
    protected var isDoubleTapConfirmed=false
    protected var bBoxEventListener: BBoxEventListener? = null


    /**
     * Various touch types possible on a bounding box.
     */
    internal enum class BBoxTouchMode {
        HEADEND_POINT, TAILEND_POINT, MODIFIER_FIRST, MODIFIER_SECOND, MODIFIER_THIRD, MODIFIER_FOURTH, TOP_LEFT, TOP_MIDDLE, TOP_RIGHT, MIDDLE_LEFT, MIDDLE_RIGHT, BOTTOM_LEFT, BOTTOM_MIDDLE, BOTTOM_RIGHT, ANCHOR, MIDDLE_LEFT_CONNECTOR_POINT, MIDDLE_RIGHT_CONNECTOR_POINT, TOP_MIDDLE_CONNECTOR_POINT, BOTTOM_MIDDLE_CONNECTOR_POINT, ROTATE, DRAG, NONE
    }

    /**
     * Various touch types possible on a shape.
     */
    enum class ShapeTouchMode {
        TOP_MOST, BOTTOM_MOST, RIGHT_MOST, LEFT_MOST, TOP_RIGHT_MOST, TOP_LEFT_MOST, BOTTOM_RIGHT_MOST, BOTTOM_LEFT_MOST
    }

    /**
     * Enum denoting if the b-box of this shape has anchor point on the corner instead of on top
     */
    internal enum class BBoxDesign {
        ANCHOR_ON_TOP, ANCHOR_ON_CORNER
    }

    internal enum class MultiShapeBBoxDesign {
        MultipleBBox, SingleBBox
    }

    internal enum class ProductName(internal val bBoxDesign: BBoxDesign,internal val multipleShapeBBoxDesign: MultiShapeBBoxDesign) {
        SHOW(BBoxDesign.ANCHOR_ON_TOP,MultiShapeBBoxDesign.MultipleBBox), REMOTE_BOARD(BBoxDesign.ANCHOR_ON_CORNER,MultiShapeBBoxDesign.MultipleBBox)
    }


    // These gestures are not handled, so these overrides do nothing
    override fun onDown(motionEvent: MotionEvent): Boolean {
        // Returning true from onDown is what makes GestureDetector go on to report taps, scrolls
        // and long presses for this gesture.
        return true
    }

    override fun onSingleTapUp(motionEvent: MotionEvent): Boolean {
        return true
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float): Boolean {
        return true
    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float): Boolean {
        return true
    }

    override fun onShowPress(motionEvent: MotionEvent) {
    }

    override fun onSingleTapConfirmed(motionEvent: MotionEvent): Boolean {
        // This fires only after the double-tap timeout passes with no second tap.
        bBoxEventListener?.onBBoxSingleTapConfirmed(shapeID);
        return true
    }

    override fun onDoubleTapEvent(motionEvent: MotionEvent): Boolean {
        // GestureDetector calls this for the down, move and up events inside a double tap, so the
        // listener is notified on the second tap's down event alone.
        if (motionEvent.actionMasked == MotionEvent.ACTION_DOWN) bBoxEventListener?.onBBoxDoubleTap(motionEvent.rawX,motionEvent.rawY,shapeID);
        // Once set, this suppresses long-press callbacks; nothing in this class clears it.
        isDoubleTapConfirmed=true
        return true
    }

    override fun onLongPress(motionEvent: MotionEvent) {
        if(!isDoubleTapConfirmed)
            bBoxEventListener?.onBBoxLongPress(shapeID)
    }


    override fun onDoubleTap(motionEvent: MotionEvent): Boolean {
        return true
    }

    /**
     * Redraws the bounding box view.
     */
    public open fun reDrawBBoxView() {
        // invalidate() must run on the UI thread, and it only schedules onDraw.
        invalidate()
    }

}
