/*
 * Shows a slide inside one child ViewGroup and zooms and pans it by setting that child's scale and
 * translation, with the pivot at the top-left. childTranslationX/Y give the screen position of the
 * child's origin, and scaleFactor gives its zoom. Touches go through setSloppyTouch, two
 * GestureDetectors and a ScaleGestureDetector. These update the shared fields and report slide
 * events to the ZoomViewListener, and scaleTranslateChild then applies the fields. setSlideArea
 * fits the slide into the available area, and setLayoutParamOfChild grows and rebases the child so
 * every shape, box and highlight stays inside it. Zooms started from code use view animations
 * whose completion commits the final values, and touches are dropped while one runs.
 */
package com.zoho.shapes.editor

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.util.TypedValue
import android.view.ActionMode
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.RelativeLayout

import com.zoho.shapes.editor.ViewEventType.Slide.DoubleTapConfirmed
import com.zoho.shapes.editor.ViewEventType.Slide.LongPressAndDrag
import com.zoho.shapes.editor.ViewEventType.Slide.LongPressDown
import com.zoho.shapes.editor.ViewEventType.Slide.LongPressDragUp
import com.zoho.shapes.editor.ViewEventType.Slide.Move
import com.zoho.shapes.editor.ViewEventType.Slide.SingleTapConfirmed
import com.zoho.shapes.editor.ViewEventType.Slide.ZoomBegin
import com.zoho.shapes.editor.ViewEventType.Slide.ZoomEnd
import com.zoho.shapes.editor.bboxView.BBoxView
import com.zoho.shapes.editor.container.scribbleContainer.ScribbleContainer
import com.zoho.shapes.editor.perceiver.ZoomViewListener
import com.zoho.shapes.util.FormatScreenHeightUtil
import com.zoho.shapes.view.BaseShapeView
import com.zoho.shapes.view.DragSelectionView

import app.lock.R

import kotlin.math.abs
import kotlin.math.sign
import kotlin.ranges.coerceAtLeast
import kotlin.ranges.coerceAtMost

/**
 * slideWidth and slideHeight are the slide's unscaled size. The first child must be a ViewGroup,
 * because child() casts getChildAt(0) without a check. setZoomViewListener must be called before
 * any gesture or animation end reaches the listener, since reading the lateinit field earlier
 * throws.
 */
class ZoomView(
    context: Context,
    private val slideWidth: Float,
    private val slideHeight: Float,
    val slideID: String,
    var isMenuInflated: Boolean,
    var isPageOrientPortrait: Boolean,
) : FrameLayout(context), ITalkToZoomView {

    /**
     * The comparison is exact. Snapping in ScaleListener.onScale, onResetLocation and the zoom-out
     * in onShapeRemoveTextFocus all assign deviceScale itself, so this can read false again after
     * a zoom.
     */
    val isZoomedIn: Boolean
        get() = getZoomScale() != deviceScale

    /**
     * Raw screen coordinates of the last ACTION_DOWN. setSloppyTouch measures how far the finger
     * has travelled from here.
     */
    private var startX: Float = 0.0f
    private var startY: Float = 0.0f
    /**
     * Becomes true once a long press is followed by movement past the touch slop. While it is
     * true, each move is reported as LongPressAndDrag until ACTION_UP clears it.
     */
    private var longPressAndDragEvent: Boolean = false
    /**
     * Set by onLongPress, and cleared on the next down or when the drag begins.
     */
    private var mLongClicked: Boolean = false
    /**
     * True from the start to the end of any animation made here. dispatchTouchEvent drops every
     * touch in that time.
     */
    private var isAnimationOnGoing: Boolean = false
    /**
     * Recomputed by each onMove call. It is true when that move shifted the child sideways, and it
     * decides whether the parent may take over the gesture.
     */
    private var interceptTouch: Boolean = false
    /**
     * Marks a zoom started by onShapeDoubleTap, so onShapeRemoveTextFocus only zooms back out
     * after that kind of zoom.
     */
    private var isShapeDoubleTap: Boolean = false
    /**
     * Offset of the slide origin inside the child group's unscaled coordinates. It grows when
     * setLayoutParamOfChild extends the group upward or leftward. Item bounds are found by adding
     * it to each item's translation.
     */
    private var slideLeftTopPosition: PointF = PointF()
    /**
     * Screen offset of the child's top-left corner. Because the pivot is at 0,0, a group point p
     * is drawn at childTranslation + p * scaleFactor.
     */
    private var childTranslationX: Float = 0.0f
    private var childTranslationY: Float = 0.0f
    /**
     * Current zoom. deviceScale is the scale at which the slide just fits the slide area.
     */
    private var scaleFactor: Float = 1.0f
    override var deviceScale: Float = 1.0f
        private set
    /**
     * Unscaled gap between the view edge and the centred slide, computed by setSlideArea.
     */
    private val slideCentreDiff: PointF = PointF()
    /**
     * The slide area in the child's unscaled coordinates. finalChildFrame is this frame widened to
     * enclose every shape, box and highlight.
     */
    private var initChildFrame: RectF = RectF()
    private var finalChildFrame: RectF = RectF()
    /**
     * left/top are upper bounds for childTranslationX/Y. right/bottom are the sizes of the
     * matching lower bounds, which limitChildTranslation negates.
     */
    private var panMinMaxLimit: RectF = RectF()
    /**
     * Fed from onInterceptTouchEvent, so panning still works while a child consumes the touch.
     * mGestureOnTouchDetector is fed from onTouchEvent.
     */
    private var mGestureDispatchTouchDetector: GestureDetector
    private var mGestureOnTouchDetector: GestureDetector
    private var mScaleDetector: ScaleGestureDetector
    /**
     * True from ACTION_UP until the next scroll callback. In onMove it therefore marks the first
     * scroll step of a gesture.
     */
    private var mScrollingEnded: Boolean = true
    private var mTouchSlop = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * Stays true until the finger moves past the touch slop from the down position. Scrolls and
     * long-press drags are ignored while it is true.
     */
    private var isSloppyTouch = true

    /**
     * Absolute zoom used for a shape double tap. It is not a multiple of deviceScale.
     */
    private val defaultScaleFactor: Float = 2.0f
    private val textZoomDuration: Long = 300L

    override fun startZoomViewActionMode(callback: ActionMode.Callback): ActionMode? = startActionMode(callback, ActionMode.TYPE_FLOATING)

    /**
     * Rebuilds the child frame after a removal, then animates the translation back inside the pan
     * limits computed from that frame.
     */
    override fun onDeleteViewUpdateLayout() {
        setLayoutParamOfChild()
        limitChildTranslation()
        scaleTranslateChild()
    }

    private lateinit var zoomViewListener: ZoomViewListener

    override fun setZoomViewListener(zoomViewListener: ZoomViewListener) {
        this.zoomViewListener = zoomViewListener
    }

    init {
        layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )
        // Content is drawn even where scaling and translation push it outside the bounds of this
        // view or its child.
        clipChildren = false
        clipToPadding = false
        mGestureDispatchTouchDetector = GestureDetector(context, GestureDispatchTouchListener())
        mGestureOnTouchDetector =
            GestureDetector(context, GestureOnTouchListener())
        mScaleDetector = ScaleGestureDetector(
            context,
            ScaleListener()
        )
        // Turned off so a double tap followed by a drag is not read as a pinch. Double taps reach
        // onDoubleTapEvent instead.
        mScaleDetector.isQuickScaleEnabled = false
    }

    /**
     * Every transform in this class targets the view returned here.
     */
    private fun child(): ViewGroup = getChildAt(0) as ViewGroup

    /**
     * Uses raw coordinates, so the test ignores the current zoom. Example: with a 24 px slop, a 30
     * px horizontal move clears the flag, and it stays cleared until the next ACTION_DOWN.
     */
    private fun setSloppyTouch(event: MotionEvent) {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = event.rawX
                startY = event.rawY
                isSloppyTouch = true
            }
        }
        val distX = Math.abs(event.rawX - startX)
        val distY = Math.abs(event.rawY - startY)
        if (distX > mTouchSlop || distY > mTouchSlop) {
            isSloppyTouch = false
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        setSloppyTouch(ev!!)
        // The parent is asked not to intercept on every event. onMove may later release it for a
        // horizontal swipe.
        parent.requestDisallowInterceptTouchEvent(true)
        // Returning false without dispatching means neither children nor detectors see the event,
        // so a gesture started during an animation is lost.
        if (isAnimationOnGoing) {
            return false
        }
        val result = super.dispatchTouchEvent(ev)
        // After the finger lifts, the child frame is rebuilt on a later loop pass, once children
        // have handled the up. This encloses shapes moved during the gesture.
        if (ev.action == MotionEvent.ACTION_UP) {
            mScrollingEnded = true
            post { setLayoutParamOfChild() }
        }
        return result
    }

    /**
     * Watches each event on its way to the children but never claims the gesture, so pan and pinch
     * work on top of shape interaction. The new transform is applied immediately.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        mGestureDispatchTouchDetector.onTouchEvent(ev)
        mScaleDetector.onTouchEvent(ev)
        scaleTranslateChild()
        return false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        mGestureOnTouchDetector.onTouchEvent(event)
        // Here, only two-pointer events reach the scale detector.
        if (event.pointerCount == 2) mScaleDetector.onTouchEvent(event)
        scaleTranslateChild()
        when (event.action) {
            MotionEvent.ACTION_UP -> {
                // Ends a long-press drag. The listener gets the lift position once, and the flag
                // is cleared for the next gesture.
                if (longPressAndDragEvent) {
                    val longPressDragUp = LongPressDragUp(event.x, event.y, slideID)
                    zoomViewListener.onEventTriggered(longPressDragUp)
                    longPressAndDragEvent = false
                }
            }
            MotionEvent.ACTION_MOVE -> {
                // During a drag, every move is forwarded and reported as not consumed.
                if (longPressAndDragEvent) {
                    val longPressAndDrag = LongPressAndDrag(event.x, event.y, slideID)
                    zoomViewListener.onEventTriggered(longPressAndDrag)
                    return false
                }
                // A long press turns into a drag once the finger leaves the touch slop, and the
                // next move starts sending LongPressAndDrag.
                if (mLongClicked) when {
                    !isSloppyTouch -> {
                        mLongClicked = false
                        longPressAndDragEvent = true
                    }
                }
            }
        }
        // Always consumes the event, so this view keeps receiving the rest of the gesture.
        return true
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // isLaidOut is still false during the first layout pass, so the slide area is computed
        // here only once. Later size changes go through onSizeChanged.
        if (!isLaidOut) {
            // With the menu shown, portrait loses portraitDimension() pixels from the height, and
            // landscape loses a percentage width from the side.
            if (isMenuInflated) {
                if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    val height = height - portraitDimension()
                    setSlideArea(width, height)
                } else {
                    val slideAreaWidth = FormatScreenHeightUtil.getPercentageWidth(context.resources)
                    setSlideArea(width - slideAreaWidth, height)
                }
            } else {
                setSlideArea(width, height)
            }
        }
    }

    /**
     * Resets zoom to the fit scale and centres the slide; 2.toInt() is plain division by two.
     * Example: a 1000x800 area and a 960x540 slide give deviceScale 1000/960 ≈ 1.042,
     * childTranslationX 0 and childTranslationY (800 - 562.5)/2 = 118.75. That makes
     * slideCentreDiff (0, 114) and initChildFrame (0, -114, 960, 654).
     */
    private fun setSlideArea(width: Int, height: Int) {
        deviceScale = getCurrentDeviceScale(width, height)
        this.scaleFactor = deviceScale
        childTranslationX = (width.toFloat() - slideWidth * deviceScale) / 2.toInt()
        childTranslationY = (height.toFloat() - slideHeight * deviceScale) / 2.toInt()
        slideCentreDiff.x = abs(childTranslationX / deviceScale)
        slideCentreDiff.y = abs(childTranslationY / deviceScale)
        initChildFrame.left = -slideCentreDiff.x
        initChildFrame.top = -slideCentreDiff.y
        initChildFrame.right = -slideCentreDiff.x + width.toFloat() / deviceScale
        initChildFrame.bottom = -slideCentreDiff.y + height.toFloat() / deviceScale

        // Drops grandchild offsets left by earlier rebases, so setLayoutParamOfChild starts again
        // from the group origin.
        for (i in 0 until child().childCount) {
            child().getChildAt(i).translationX = 0f
            child().getChildAt(i).translationY = 0f
        }
        setLayoutParamOfChild()
    }

    override val location: IntArray
        get() {
            // A new array is filled on each read, in window coordinates.
            val location = intArrayOf(0, 0)
            getLocationInWindow(location)
            return location
        }

    /**
     * Fit-inside scale. If the slide stretched to the full height would be wider than the area,
     * width limits the scale. Otherwise the second branch reduces to height / slideHeight.
     * Example: a 960x540 slide at height 800 would be 1422 wide, more than 1000, so the scale is
     * 1000/960.
     */
    private fun getCurrentDeviceScale(width: Int, height: Int): Float {
        return if (((slideWidth / slideHeight) * (height.toFloat() - 0f)) > (width.toFloat() - 0f)) {
            (width.toFloat() - 0f) / slideWidth
        } else {
            (((slideWidth / slideHeight) * (height.toFloat() - 0f)) / slideWidth)
        }
    }

    /**
     * View animations only change how the view is drawn. Callers commit the real translation in
     * completion, which runs after the busy flag is cleared.
     */
    private fun getTranslationAnimation(delX: Float, delY: Float, duration: Long, completion: () -> Unit): TranslateAnimation {
        val translate = TranslateAnimation(0f, delX, 0f, delY)
        translate.duration = duration
        translate.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                isAnimationOnGoing = false
                completion()
            }

            override fun onAnimationStart(animation: Animation?) {
                isAnimationOnGoing = true
            }
        })
        return translate
    }

    private fun getScaleAnimation(fromScale: Float, toScale: Float, pivotX: Float, pivotY: Float, duration: Long, completion: () -> Unit): ScaleAnimation {
        // The view is already drawn at fromScale, so the animation scales by the ratio
        // toScale/fromScale. The pivots are fractions of this view's size.
        val scale = ScaleAnimation(1f, toScale / fromScale, 1f, toScale / fromScale, ScaleAnimation.RELATIVE_TO_SELF, pivotX, ScaleAnimation.RELATIVE_TO_SELF, pivotY)
        scale.duration = duration
        scale.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                isAnimationOnGoing = false
                completion()
                // Bounding boxes are redrawn only after the real scale has been committed in
                // completion.
                zoomViewListener.reDrawBBox()
            }

            override fun onAnimationStart(animation: Animation?) {
                isAnimationOnGoing = true
            }
        })
        return scale
    }

    /**
     * Converts the window point to local coordinates and scrolls so the point lies in the top half
     * and inside the view horizontally. It then animates to defaultScaleFactor about that point.
     * Example: height 800 and y = 600 give scrollY 400, so the content moves up 200 and the pivot
     * fraction is 400/800 = 0.5.
     */
    override fun onShapeDoubleTap(rawX: Float, rawY: Float) {
        isShapeDoubleTap = true
        val location = IntArray(2)
        getLocationInWindow(location)
        val x = rawX - location[0]
        val y = rawY - location[1]
        val scrollY = height / 2
        val scrollX = width
        var yTr = 0f
        var xTr = 0f
        context.resources.displayMetrics
        // A point above the view moves the content down by -y, which brings the point to the top
        // edge.
        if (y < 0) {
            val scrollBy = y - 0
            yTr = scrollBy
            childTranslationY -= scrollBy
        } else if (y > scrollY) {
            val scrollBy = y - scrollY
            yTr = scrollBy
            childTranslationY -= scrollBy
        }
        if (x < 0) {
            val scrollBy = x - 0
            xTr = scrollBy
            childTranslationX -= scrollBy
        } else if (x > scrollX) {
            val scrollByX = x - scrollX
            childTranslationX -= scrollByX
            xTr = scrollByX
        }
        // The scroll is applied before the animation so the scale pivot matches the point's new
        // position. Completion then sets the real scale about the same point.
        scaleTranslateChild()
        setAnimation(getScaleAnimation(scaleFactor, defaultScaleFactor, ((x - xTr) / width), ((y - yTr) / height), textZoomDuration) {
            setScaleTo(defaultScaleFactor, x - xTr, y - yTr)
            removeFlicker()
        })
        requestLayout()
    }

    /**
     * Replaces the finished animation with a 1 ms animation that moves nothing, so the properties
     * committed in completion stay in effect.
     */
    private fun removeFlicker() {
        val flick = TranslateAnimation(0f, 0f, 0f, 0f)
        flick.duration = 1
        setAnimation(flick)
    }

    override fun onShapeRemoveTextFocus() {
        // Exact comparison. It only acts while the zoom is still the one set by the double tap,
        // and a pinch in between leaves the zoom where it is.
        if (scaleFactor == defaultScaleFactor) {
            if (isShapeDoubleTap) {
                setAnimation(getScaleAnimation(scaleFactor, deviceScale, 0.5f, 0.5f, textZoomDuration) {
                    isShapeDoubleTap = false
                    setScaleTo(deviceScale, width / 2f, height / 2f)
                    // Once back at deviceScale, the translation is pulled inside the pan limits
                    // with its own animation.
                    limitChildTranslation()
                    scaleTranslateChild()
                })
                requestLayout()
            }
        }
    }

    /**
     * Zooms about a fixed screen point: new translation = focus + (old - focus) * ratio. Example:
     * translation 100, focus 500 and scale 1 to 2 give 100 + (100 - 500) * 1 = -300. Group point
     * 400 then still appears at -300 + 800 = 500.
     */
    private fun setScaleTo(scaleFactor: Float, focusX: Float, focusY: Float) {
        val pScaleFactor = scaleFactor / this.scaleFactor
        this.scaleFactor = scaleFactor
        childTranslationX += (childTranslationX - focusX) * (pScaleFactor - 1)
        childTranslationY += (childTranslationY - focusY) * (pScaleFactor - 1)
        scaleTranslateChild()
    }

    /**
     * This is the only place the zoom fields reach the child, so each change to them needs this
     * call afterward.
     */
    private fun scaleTranslateChild() {
        child().scaleX = scaleFactor
        child().scaleY = scaleFactor
        child().pivotX = 0f
        child().pivotY = 0f
        child().translationX = childTranslationX
        child().translationY = childTranslationY
    }

    /*
       For new shapes top and left will always be positive. For the existing shapes in a slide, left
       and top may be negative.
   */

    private fun setLayoutParamOfChild() {
        // Measures every shape, bounding box and highlight in group coordinates and grows the
        // group to enclose them and the slide area. It then moves the origin so the frame's
        // top-left becomes 0,0 while the on-screen image stays still.
        val group = child()
        finalChildFrame = RectF(initChildFrame)
        val oldOrigin = PointF()
        oldOrigin.set(initChildFrame.left, initChildFrame.top)
        for (i in 0 until group.childCount) {
            if (group.getChildAt(i) is EditableArea) {
                val parent: ViewGroup = group.getChildAt(i) as ViewGroup
                val shapeContainer: ViewGroup = parent.getChildAt(0) as ViewGroup
                // Relies on fixed positions inside an EditableArea: 0 for shapes, 4 for boxes and
                // 5 for links.
                val bboxContainer: ViewGroup = parent.getChildAt(4) as ViewGroup
                val linkContainer: ViewGroup = parent.getChildAt(5) as ViewGroup

                for (j in 0 until shapeContainer.childCount) {
                    // shape
                    if (shapeContainer.getChildAt(j) is BaseShapeView) {
                        val shape = shapeContainer.getChildAt(j)
                        // An item's position in group coordinates is its translation plus the
                        // slide origin offset.
                        val shapeLeft = shape.translationX + slideLeftTopPosition.x
                        val shapeTop = shape.translationY + slideLeftTopPosition.y
                        if (shapeLeft < finalChildFrame.left) {
                            finalChildFrame.left = shapeLeft - 0
                        }
                        if (shapeTop < finalChildFrame.top) {
                            finalChildFrame.top = shapeTop - 0
                        }
                        val shapeRight = shapeLeft + shape.width
                        val shapeBottom = shapeTop + shape.height
                        if (shapeRight > finalChildFrame.right) {
                            finalChildFrame.right = (shapeRight + 0)
                        }
                        if (shapeBottom > finalChildFrame.bottom) {
                            finalChildFrame.bottom = (shapeBottom + 0)
                        }
                    }
                }
                for (j in 0 until bboxContainer.childCount) {
                    // Bounding Box
                    if (bboxContainer.getChildAt(j) is BBoxView) {
                        val bbox = bboxContainer.getChildAt(j)
                        val shapeLeft = bbox.translationX + slideLeftTopPosition.x
                        val shapeTop = bbox.translationY + slideLeftTopPosition.y
                        if (shapeLeft < finalChildFrame.left) {
                            finalChildFrame.left = shapeLeft - 0
                        }
                        if (shapeTop < finalChildFrame.top) {
                            finalChildFrame.top = shapeTop - 0
                        }
                        val shapeRight = shapeLeft + bbox.width
                        val shapeBottom = shapeTop + bbox.height
                        if (shapeRight > finalChildFrame.right) {
                            finalChildFrame.right = (shapeRight + 0)
                        }
                        if (shapeBottom > finalChildFrame.bottom) {
                            finalChildFrame.bottom = (shapeBottom + 0)
                        }
                    }
                }

                for (j in 0 until linkContainer.childCount) {
                    // Links
                    if (linkContainer.getChildAt(j) is HighlightView) {
                        val bbox = linkContainer.getChildAt(j)
                        val shapeLeft = bbox.translationX + slideLeftTopPosition.x
                        val shapeTop = bbox.translationY + slideLeftTopPosition.y
                        if (shapeLeft < finalChildFrame.left) {
                            finalChildFrame.left = shapeLeft - 0
                        }
                        if (shapeTop < finalChildFrame.top) {
                            finalChildFrame.top = shapeTop - 0
                        }
                        val shapeRight = shapeLeft + bbox.width
                        val shapeBottom = shapeTop + bbox.height
                        if (shapeRight > finalChildFrame.right) {
                            finalChildFrame.right = (shapeRight + 0)
                        }
                        if (shapeBottom > finalChildFrame.bottom) {
                            finalChildFrame.bottom = (shapeBottom + 0)
                        }
                    }
                }

                // Keeps the frame from ever being smaller than the slide area.
                finalChildFrame.union(initChildFrame)
                // This local hides the field, so the lines below reach the field through this.
                val finalChildFrame = finalChildFrame
                // The group size is in unscaled units; scaleTranslateChild applies the zoom.
                var layoutParams: FrameLayout.LayoutParams = FrameLayout.LayoutParams(finalChildFrame.width().toInt(), finalChildFrame.height().toInt())

                group.layoutParams = layoutParams

                // If the frame reaches d units left of the group origin, every grandchild moves
                // right by d and the group moves left by d * scaleFactor on screen, so nothing
                // moves visually. A positive left is removed by shifting the other way. Example: a
                // shape at -50 at scale 2 changes childTranslationX by -100 and moves
                // grandchildren by +50.
                if (this.finalChildFrame.left < 0) {
                    // Handling x position
                    childTranslationX -= abs(this.finalChildFrame.left * scaleFactor)
                    initChildFrame.offset(abs(this.finalChildFrame.left), 0f)
                    // This loop also shifts the EditableArea itself. The -diffX step below takes
                    // that back, so only its containers carry the shift.
                    for (j in 0 until group.childCount) {
                        val child = group.getChildAt(j)
                        child.translationX = child.translationX + abs(this.finalChildFrame.left)
                    }
                } else {
                    childTranslationX += abs(this.finalChildFrame.left * scaleFactor)
                    initChildFrame.offset(-abs(this.finalChildFrame.left), 0f)
                    for (j in 0 until group.childCount) {
                        val child = group.getChildAt(j)
                        child.translationX = child.translationX - abs(this.finalChildFrame.left)
                    }
                }
                // Same rebase for the vertical axis. In the 1000x800 example, top -114 brings
                // childTranslationY from 118.75 to 0 and moves the grandchildren down 114.
                if (this.finalChildFrame.top < 0) {
                    // Handling y position
                    childTranslationY -= abs(this.finalChildFrame.top * scaleFactor)
                    initChildFrame.offset(0f, abs(this.finalChildFrame.top))
                    for (j in 0 until group.childCount) {
                        val child = group.getChildAt(j)
                        child.translationY = child.translationY + abs(this.finalChildFrame.top)
                    }
                } else {
                    childTranslationY += abs(this.finalChildFrame.top * scaleFactor)
                    initChildFrame.offset(0f, -abs(this.finalChildFrame.top))
                    for (j in 0 until group.childCount) {
                        val child = group.getChildAt(j)
                        child.translationY = child.translationY - abs(this.finalChildFrame.top)
                    }
                }
                scaleTranslateChild()
                // Slide origin inside the group is the centring gap plus how far the rebase has
                // moved the slide frame. After the first pass of the example it is (0, 114).
                slideLeftTopPosition.x = slideCentreDiff.x + initChildFrame.left
                slideLeftTopPosition.y = slideCentreDiff.y + initChildFrame.top
                val diffX: Float = initChildFrame.left - oldOrigin.x
                val diffY: Float = initChildFrame.top - oldOrigin.y
                // Here parent is the local EditableArea, not this view's parent. Subtracting the
                // origin change undoes the shift it got in the loops above.
                parent.translationX = parent.translationX + -diffX
                parent.translationY = parent.translationY + -diffY
                // All three containers share one offset, so shapes, boxes and highlights stay
                // aligned in slide coordinates.
                shapeContainer.translationX = slideLeftTopPosition.x
                shapeContainer.translationY = slideLeftTopPosition.y
                bboxContainer.translationX = slideLeftTopPosition.x
                bboxContainer.translationY = slideLeftTopPosition.y
                linkContainer.translationX = slideLeftTopPosition.x
                linkContainer.translationY = slideLeftTopPosition.y
                if (parent is EditableArea) {
                    parent.setDelegate()
                }
            }
        }
    }

    /**
     * Distances are screen pixels, positive when the content should move right or down. A pan only
     * brings hidden parts of the child into view: an edge that is off screen can be pulled back at
     * most to the view edge.
     */
    private fun onMove(distanceX: Float, distanceY: Float) {
        var distanceX = distanceX
        var distanceY = distanceY
        val rectF = Rect()
        child().getHitRect(rectF)
        val oldTranslationX = childTranslationX
        val oldTranslationY = childTranslationY
        interceptTouch = false

        // Example: rect.left = -300 with a drag of 400 moves the child by 300, so its left edge
        // stops at 0.
        if (rectF.left < 0 && distanceX > 0) {
            if (distanceX < abs(rectF.left)) {
                childTranslationX += distanceX
            } else {
                childTranslationX += abs(rectF.left).toFloat()
            }
            interceptTouch = true
        }
        if (rectF.top < 0 && distanceY > 0) {
            if (distanceY < abs(rectF.top)) {
                childTranslationY += distanceY
            } else {
                childTranslationY += abs(rectF.top).toFloat()
            }
        }
        if (rectF.right > width && distanceX < 0) {
            if (abs(distanceX) < abs(rectF.right) - width) {
                childTranslationX += distanceX
            } else {
                childTranslationX -= (abs(rectF.right) - width)
            }
            interceptTouch = true
        }
        if (rectF.bottom > height && distanceY < 0) {
            if (abs(distanceY) < abs(rectF.bottom) - height) {
                childTranslationY += distanceY
            } else {
                childTranslationY -= (abs(rectF.bottom) - height)
            }
        }
        // When zoomed out below the fit scale, the content is also pulled toward a centred
        // position. The distances are first reduced by whatever the overflow step already used.
        if (scaleFactor < deviceScale) {
            // The centred margin on each side. Example: width 1000, initChildFrame width 960 and
            // scale 0.5 give (1000 - 480)/2 = 260.
            val leftLimit = (width - initChildFrame.width() * scaleFactor) / 2.toInt()
            val topLimit = (height - initChildFrame.height() * scaleFactor) / 2.toInt()
            if (childTranslationX != oldTranslationX) {
                distanceX = sign(distanceX) * (abs(distanceX) - abs(childTranslationX - oldTranslationX))
            }
            if (childTranslationY != oldTranslationY) {
                distanceY = sign(distanceY) * (abs(distanceY) - abs(childTranslationY - oldTranslationY))
            }
            // left/top are the screen margins before the slide area. right/bottom are the margins
            // after it.
            val visibleFrame = RectF(
                childTranslationX + initChildFrame.left * scaleFactor,
                childTranslationY + initChildFrame.top * scaleFactor,
                width - (rectF.left + initChildFrame.right * scaleFactor),
                height - (rectF.top + initChildFrame.bottom * scaleFactor)
            )
            if (visibleFrame.left < leftLimit && distanceX > 0) {
                childTranslationX += if (distanceX < leftLimit - visibleFrame.left) {
                    distanceX
                } else {
                    leftLimit - visibleFrame.left
                }
                interceptTouch = true
            }
            if (visibleFrame.top < topLimit && distanceY > 0) {
                childTranslationY += if (distanceY < topLimit - visibleFrame.top) {
                    distanceY
                } else {
                    topLimit - visibleFrame.top
                }
            }
            if (visibleFrame.right < leftLimit && distanceX < 0) {
                childTranslationX += if (abs(distanceX) < leftLimit - visibleFrame.right) {
                    distanceX
                } else {
                    visibleFrame.right - leftLimit
                }
                interceptTouch = true
            }
            if (visibleFrame.bottom < topLimit && distanceY < 0) {
                childTranslationY += if (abs(distanceY) < topLimit - visibleFrame.bottom) {
                    distanceY
                } else {
                    visibleFrame.bottom - topLimit
                }
            }
        }
        // The parent may take the gesture only when the child fits horizontally and nothing moved
        // sideways. Otherwise, on the first scroll step of a gesture with no horizontal change,
        // interceptTouch decides.
        if (rectF.left >= 0 && rectF.right <= width && !interceptTouch) {
            parent.requestDisallowInterceptTouchEvent(false)
        } else if (oldTranslationX == childTranslationX && mScrollingEnded) {
            parent.requestDisallowInterceptTouchEvent(interceptTouch)
        }
    }

    /**
     * Puts the slide area's top-left at the view origin at the fit scale. scaleFactor was just set
     * to deviceScale, so the listener is always told the view is not zoomed in. Nothing is redrawn
     * until scaleTranslateChild runs.
     */
    private fun onResetLocation() {
        scaleFactor = deviceScale
        childTranslationX = -initChildFrame.left * deviceScale
        childTranslationY = -initChildFrame.top * deviceScale
        panMinMaxLimit.left = 0f
        panMinMaxLimit.top = 0f
        zoomViewListener.onZoomStateChange(!(getZoomScale() == deviceScale))
    }

    /**
     * Portrait page gives 250 - 56 - 142 = 52 dp, and landscape page gives 300 - 56 - 80 = 164 dp.
     * Each term is converted to pixels and truncated separately.
     */
    private fun portraitDimension(): Int {
        val dpHeight = if (isPageOrientPortrait) 250f else 300f
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dpHeight, context.resources.displayMetrics
        ).toInt() -
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                56f, context.resources.displayMetrics
            ).toInt() -
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                if (isPageOrientPortrait) 142f else 80f, context.resources.displayMetrics
            ).toInt()
    }

    /**
     * right/bottom are how far the scaled content exceeds the fitted slide area, so the
     * translation is clamped to [-right, left]. Example: content 960 wide at scale 2 against 960 *
     * 1.042 gives 920, so the range is [-920, 0]. For smaller content -right exceeds left, and
     * coerceAtMost leaves left.
     */
    private fun limitChildTranslation() {
        panMinMaxLimit.right = (finalChildFrame.width() * scaleFactor - (initChildFrame.width() * deviceScale))
        panMinMaxLimit.bottom = (finalChildFrame.height() * scaleFactor - (initChildFrame.height() * deviceScale))
        // The animation runs from the current position to the clamped one, and completion commits
        // the clamped values.
        setAnimation(getTranslationAnimation(
            childTranslationX.coerceAtLeast(-panMinMaxLimit.right).coerceAtMost(panMinMaxLimit.left) - childTranslationX,
            childTranslationY.coerceAtLeast(-panMinMaxLimit.bottom).coerceAtMost(panMinMaxLimit.top) - childTranslationY, 500L
        ) {
            childTranslationX = childTranslationX.coerceAtLeast(-panMinMaxLimit.right).coerceAtMost(panMinMaxLimit.left)
            childTranslationY = childTranslationY.coerceAtLeast(-panMinMaxLimit.bottom).coerceAtMost(panMinMaxLimit.top)
            scaleTranslateChild()
            removeFlicker()
        })
        requestLayout()
    }

    override fun resetSlide() {
        onResetLocation()
        scaleTranslateChild()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The first layout is skipped because onLayout handles it. Later size changes, such as
        // rotation, recompute the slide area, and setSlideArea resets the zoom to deviceScale.
        if (isLaidOut) {
            if (isMenuInflated) {
                if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    val height = height - portraitDimension()
                    setSlideArea(width, height)
                } else {
                    val slideAreaWidth = FormatScreenHeightUtil.getPercentageWidth(context.resources)
                    setSlideArea(width - slideAreaWidth, height)
                }
            } else {
                setSlideArea(w, h)
            }
        }
    }

    /**
     * Both views are looked up by id on each read.
     */
    override val dragSelectionView: DragSelectionView
        get() = findViewById(R.id.drag_select_view)
    override val scribbleContainer: ScribbleContainer
        get() = findViewById(R.id.scribble_container)

    /**
     * These members do nothing; zoom and pan come from the gesture handlers.
     */
    override fun startZoom() {}

    override fun endZoom() {}

    override fun translate(dx: Float, dy: Float) {}

    override fun getZoomScale(): Float {
        return scaleFactor
    }

    /**
     * Hiding the menu also moves the slide origin back to the view origin through resetSlide.
     */
    override fun updateMenuState(menuVisible: Boolean) {
        isMenuInflated = menuVisible
        if (menuVisible) {
            if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                val height = height - portraitDimension()
                setSlideArea(width, height)
            } else {
                val slideAreaWidth = FormatScreenHeightUtil.getPercentageWidth(context.resources)
                setSlideArea(width - slideAreaWidth, height)
            }
        } else {
            setSlideArea(width, height)
            resetSlide()
        }
    }

    /**
     * Shifts the content by how far the point lies outside this view's hit rect. Example: a point
     * 40 px below the bottom moves the content up 40. A point above or to the left keeps its whole
     * local coordinate as the shift, and a point inside changes nothing.
     */
    override fun scrollToMakeVisible(rawX: Float, rawY: Float) {
        val location = IntArray(2)
        getLocationInWindow(location)
        var x = rawX - location[0]
        var y = rawY - location[1]
        val rect = Rect()
        getHitRect(rect)
        if (!rect.contains(x.toInt(), y.toInt())) {
            if (y >= rect.top) {
                y = if (y > rect.bottom) {
                    y - rect.bottom
                } else {
                    0f
                }
            }

            if (x >= rect.left) {
                x = if (x > rect.right) {
                    x - rect.right
                } else {
                    0f
                }
            }
            childTranslationY = childTranslationY - y
            childTranslationX = childTranslationX - x
            scaleTranslateChild()
        }
    }

    /**
     * Returns the live PointF, so callers see later changes.
     */
    override val slideLeftTop: PointF
        get() = slideLeftTopPosition

    /**
     * cursorPosition holds window x at index 0 and y at index 1. The content shifts just enough to
     * bring the cursor to the nearest edge; for example, x = width + 30 moves it left 30.
     */
    override fun updateViewOnKeyStroke(cursorPosition: Array<Float>) {
        val location = IntArray(2)
        getLocationInWindow(location)
        val x = cursorPosition[0] - location[0]
        val y = cursorPosition[1] - location[1]
        context.resources.displayMetrics
        if (x > width) {
            childTranslationX -= ((x - width) + 0f)
        } else if (x < 0) {
            childTranslationX += (-x + 0f)
        }
        if (y > height) {
            childTranslationY -= (y - height + 0f)
        } else if (y < 0) {
            childTranslationY += (-y + 0f)
        }
        scaleTranslateChild()
    }

    /**
     * With several EditableAreas the last one wins, and with none the result is (0, 0).
     */
    override fun getEditorContainerLocation(): IntArray {
        val location = intArrayOf(0, 0)
        for (i in 0 until child().childCount) {
            val child = child().getChildAt(i)
            if (child is EditableArea) {
                child.editorContainer.getLocationInWindow(location)
            }
        }
        return location
    }

    inner class GestureOnTouchListener : GestureDetector.SimpleOnGestureListener() {
        /**
         * Returning true makes GestureDetector follow the rest of the gesture for scrolls, long
         * presses and taps.
         */
        override fun onDown(e: MotionEvent): Boolean {
            mLongClicked = false
            return true
        }

        override fun onLongPress(event: MotionEvent) {
            mLongClicked = true
            // Keeps the parent from taking over, so the drag that follows can be reported.
            parent.requestDisallowInterceptTouchEvent(true)
            val longPressDown = LongPressDown(event.x, event.y, slideID)
            zoomViewListener.onEventTriggered(longPressDown)
        }

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            // Stays true when no view carries the tag. Otherwise it is true only for a tap
            // strictly inside the tagged view's visible rect, with the tap moved to screen
            // coordinates by this view's global offset.
            var isBGShape = true // by default BG shape
            val bgShape = findViewWithTag<View?>("BG_SHAPE")
            if (null != bgShape) {
                val bgShapeG = Rect()
                val thisG = Rect()
                bgShape.getGlobalVisibleRect(bgShapeG)
                this@ZoomView.getGlobalVisibleRect(thisG)
                isBGShape = e.x + thisG.left > bgShapeG.left &&
                    e.x + thisG.left < bgShapeG.right &&
                    e.y + thisG.top > bgShapeG.top &&
                    e.y + thisG.top < bgShapeG.bottom
            }

            // Reported as fractions of the listener's layout size.
            val x = e.x / zoomViewListener.getLayoutWidth()
            val y = e.y / zoomViewListener.getLayoutHeight()

            val singleTapConfirmed = SingleTapConfirmed(x, y, slideID, isBGShape)
            zoomViewListener.onEventTriggered(singleTapConfirmed)
            return true
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            // The content follows the finger, so the detector's distances (previous minus current)
            // are negated. The step is ignored during a pinch or before the finger leaves the
            // touch slop.
            if (!mScaleDetector.isInProgress && !isSloppyTouch) {
                onMove(-distanceX, -distanceY)
                zoomViewListener.onEventTriggered(Move(slideID))
            }
            // Cleared even for ignored scrolls, which ends the first-step case in onMove.
            mScrollingEnded = false
            return true
        }

        override fun onDoubleTapEvent(e: MotionEvent): Boolean {
            // Acts on the lift of the second tap, resetting zoom and pan before the event is
            // reported.
            if (e.action == MotionEvent.ACTION_UP) {
                onResetLocation()
                zoomViewListener.onEventTriggered(DoubleTapConfirmed(slideID))
            }
            return true
        }
    }

    /**
     * Handles scrolls the same way as GestureOnTouchListener.onScroll, for events seen on their
     * way to the children.
     */
    inner class GestureDispatchTouchListener : GestureDetector.SimpleOnGestureListener() {
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            if (!mScaleDetector.isInProgress && !isSloppyTouch) {
                onMove(-distanceX, -distanceY)
                zoomViewListener.onEventTriggered(Move(slideID))
            }
            mScrollingEnded = false
            return true
        }
    }

    inner class ScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        /**
         * Span at the gesture start or at the last snap. Scaling resumes only after the span has
         * changed by more than thresholdSpan.
         */
        private var initSpan = 0f
        /**
         * Half-width of the snap band around deviceScale.
         */
        private val pad = 0.1f
        /**
         * Factor from the previous step, reset to 0 when the sign changes.
         */
        private var lastScaleFactor = 0f
        private val thresholdSpan = mTouchSlop * 2

        /**
         * Unqualified scaleFactor is the ZoomView field; the detector's per-step ratio is
         * scaleDetector.scaleFactor.
         */
        override fun onScale(scaleDetector: ScaleGestureDetector): Boolean {
            var scale = scaleDetector.scaleFactor
            // Snaps to deviceScale when a step crosses into the band from either side. Example:
            // deviceScale 1, zoom 0.85 and step 1.1 give 0.935, past 0.9, so the zoom becomes
            // exactly 1 and initSpan resets.
            if ((scaleFactor < deviceScale - pad && scaleFactor * scale > deviceScale - pad) ||
                (scaleFactor > deviceScale + pad && scaleFactor * scale < deviceScale + pad)
            ) {
                setScaleTo(deviceScale, scaleDetector.focusX, scaleDetector.focusY)
                initSpan = scaleDetector.currentSpan
                panMinMaxLimit.left = 0f
                panMinMaxLimit.top = 0f
                return true
            } else if (abs(initSpan - scaleDetector.currentSpan) > thresholdSpan) {
                // Leaving deviceScale jumps straight to the band edge. At deviceScale 1, a step of
                // 1.05 becomes 1.1 and a step of 0.95 becomes 0.9.
                if (scaleFactor == deviceScale) {
                    //  trying to get out of deviceScale
                    if (scaleFactor * scale > deviceScale && (scaleFactor * scale - deviceScale < pad)) {
                        scale = (deviceScale + pad) / scaleFactor
                    } else if (scaleFactor * scale < deviceScale && (deviceScale - scaleFactor * scale < pad)) {
                        scale = (deviceScale - pad) / scaleFactor
                    }
                }
                setScaleAndTranslation(scale, scaleDetector.focusX, scaleDetector.focusY)
            }
            return true
        }

        /**
         * The product is clamped to between half and five times deviceScale. pScaleFactor is the
         * ratio actually applied after clamping; for example, deviceScale 1, zoom 4.8 and step 1.1
         * clamp to 5, a ratio of about 1.042.
         */
        private fun setScaleAndTranslation(scale: Float, focusX: Float, focusY: Float) {
            // The step runs when there is no previous factor or the previous one has the same
            // sign. Otherwise it only clears lastScaleFactor and skips the step.
            if (lastScaleFactor == 0f || (Math.signum(scale) == Math.signum(lastScaleFactor))) {
                val oldScaleFactor = scaleFactor
                scaleFactor *= scale

                val minScale = deviceScale / 2 // handling less scale
                val maxScale = deviceScale * 5 // handling large scale
                scaleFactor = scaleFactor.coerceAtMost(maxScale).coerceAtLeast(minScale)
                lastScaleFactor = scale
                val pScaleFactor = scaleFactor / oldScaleFactor
                // Below the fit scale, zooms about the view centre in whole pixels instead of the
                // fingers and records pan limits. At or above it, zooms about the focus as
                // setScaleTo does.
                if (scaleFactor < deviceScale) {
                    val leftDiff = (childTranslationX - width / 2.toInt())
                    val topDiff = (childTranslationY - height / 2.toInt()) * (pScaleFactor - 1)
                    childTranslationX += leftDiff * (pScaleFactor - 1)
                    childTranslationY += topDiff
                    setPanMinMaxLimit()
                } else {
                    panMinMaxLimit.left = 0f
                    panMinMaxLimit.top = 0f
                    childTranslationX += (childTranslationX - focusX) * (pScaleFactor - 1)
                    childTranslationY += (childTranslationY - focusY) * (pScaleFactor - 1)
                }
            } else {
                lastScaleFactor = 0f
            }
        }

        /**
         * left/top end up as the current translation when that is positive and the child does not
         * overflow on the far side, and as 0 otherwise. limitChildTranslation uses them as upper
         * bounds.
         */
        private fun setPanMinMaxLimit() {
            panMinMaxLimit.left = childTranslationX
            panMinMaxLimit.top = childTranslationY
            if (childTranslationX < 0 && panMinMaxLimit.left < 0) {
                panMinMaxLimit.left -= childTranslationX
            }
            if (childTranslationY < 0 && panMinMaxLimit.top < 0) {
                panMinMaxLimit.top -= childTranslationY
            }
            val rect = Rect()
            child().getHitRect(rect)
            if (rect.right > width && childTranslationX > 0 && panMinMaxLimit.left > 0) {
                panMinMaxLimit.left -= childTranslationX
            }
            if (rect.bottom > height && childTranslationY > 0 && panMinMaxLimit.top > 0) {
                panMinMaxLimit.top -= childTranslationY
            }
        }

        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            // Blocks parent interception for the pinch and resets initSpan, so the threshold
            // counts from the gesture start.
            parent.requestDisallowInterceptTouchEvent(true)
            initSpan = detector.currentSpan
            zoomViewListener.onEventTriggered(ZoomBegin(slideID))
            return super.onScaleBegin(detector)
        }

        override fun onScaleEnd(detector: ScaleGestureDetector) {
            super.onScaleEnd(detector)
            // Reports the resulting zoom state before the end event.
            zoomViewListener.onZoomStateChange(isZoomedIn)
            zoomViewListener.onEventTriggered(ZoomEnd(slideID))
        }
    }
}
