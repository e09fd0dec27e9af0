/*
 * Turns touch input on a whiteboard into panning, pinch zoom and long-press dragging, and also
 * runs programmatic navigation, all applied through the infinite view group. onTouchEvent hands
 * each event to a GestureDetector for taps and long presses, then to a small state machine that
 * moves between translate, zoom and drag modes. Two scale fields split the committed scale
 * (previousRenderedScale) from the scale of a pinch still in progress (previousScale). Board
 * position is reported to the zoom view listener live while moving and again as a saved state on
 * release. That listener is lateinit and must be set through the ITalkToZoomView before touches
 * arrive or any navigation runs.
 */
package com.zoho.shapes.editor.remoteBoard

import android.content.Context
import android.graphics.PointF
import android.graphics.RectF
import android.util.TypedValue
import android.view.ActionMode
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import app.ui.res.IdRes
import com.zoho.shapes.editor.EditableArea
import com.zoho.shapes.editor.ITalkToZoomView
import com.zoho.shapes.editor.ViewEventType.Slide
import com.zoho.shapes.editor.ViewEventType.Slide.LongPressAndDrag
import com.zoho.shapes.editor.ViewEventType.WhiteBoardLayout
import com.zoho.shapes.editor.container.scribbleContainer.ScribbleContainer
import com.zoho.shapes.editor.perceiver.ZoomViewListener
import com.zoho.shapes.util.MathUtil
import com.zoho.shapes.view.DragSelectionView

class WhiteBoardZoomView(
    context: Context,
    private val iTalkToInfiniteViewGroup: InfiniteViewGroup.ITalkToInfiniteViewGroup,
    private val slideId: String) : FrameLayout(context) {

    private val gestureOnTouchDetector: GestureDetector

    private lateinit var zoomViewListener: ZoomViewListener

    /**
     * Scale reached so far by the current pinch; it becomes previousRenderedScale only when the
     * pinch drops to one finger or endZoom runs.
     */
    private var previousScale = 1F

    /**
     * @previousRenderedScale: Current in effect scale to the view
     */
    private var previousRenderedScale = iTalkToInfiniteViewGroup.scaleX

    /**
     * Absolute target scale used when a shape is double tapped.
     */
    private val defaultScaleFactor = 2f

    /**
     * -1f marks that no baseline pinch distance is known yet; the first zoom move then takes its
     * own finger distance as the baseline.
     */
    private var initialZoomDistance: Float = -1f

    init {
        // Lets children draw outside this frame's bounds while the board is translated or scaled.
        clipChildren = false
        gestureOnTouchDetector = GestureDetector(context, GestureOnTouchListener())
    }

    private var previousEventX = 0F
    private var previousEventY = 0F

    private val textZoomDuration = 300L
    private val navigationZoomDuration = 300L

    private enum class EditMode {
        TRANSLATE, ZOOM, DRAG
    }

    private lateinit var editMode: EditMode
    /**
     * Works as a state machine on editMode: DOWN starts translating, a second pointer switches to
     * zoom, a long press (set by the gesture listener) switches to drag, and UP reports the result
     * for whichever mode was active.
     */
    private fun handleTranslateAndZoom(event: MotionEvent) {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                previousEventX = event.x
                previousEventY = event.y
                editMode = EditMode.TRANSLATE
            }
            MotionEvent.ACTION_POINTER_UP -> {
                when (editMode) {
                    EditMode.ZOOM -> {
                        if (event.pointerCount == 2) {
                            editMode = EditMode.TRANSLATE
                            // actionIndex is the finger being lifted, so with two pointers the
                            // other index is the one that stays; re-anchoring on it stops the next
                            // move from jumping by the gap between the fingers.
                            val remainingPointerIndex = if (event.actionIndex == 0) 1 else 0
                            previousEventX = event.getX(remainingPointerIndex)
                            previousEventY = event.getY(remainingPointerIndex)
                            // Commits the pinch scale so the next pinch and the reported positions
                            // start from it.
                            previousRenderedScale = previousScale
                        }
                    }
                    EditMode.TRANSLATE -> {}
                    EditMode.DRAG -> {}
                }
            }

            MotionEvent.ACTION_UP -> {
                when (editMode) {
                    EditMode.TRANSLATE, EditMode.ZOOM -> {
                        // The comments layout is redrawn at the committed scale before the final
                        // position is saved.
                        zoomViewListener.onEventTriggered(WhiteBoardLayout.ReRenderCommentsLayout(previousRenderedScale))
                        triggerNewBoardPositionInState()
                    }

                    EditMode.DRAG -> {
                        zoomViewListener.onEventTriggered(Slide.LongPressDragUp(event.x, event.y, slideId))
                    }
                }
                // The bounding box is redrawn after every release, whatever the mode.
                zoomViewListener.reDrawBBox()
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                editMode = EditMode.ZOOM
                when (editMode) {
                    EditMode.ZOOM -> {
                        if (event.pointerCount == 2) {
                            // The baseline is taken only when exactly two fingers are down; a
                            // third finger leaves the existing baseline in place.
                            initialZoomDistance = MathUtil.distanceBetweenPoints(event.getX(0), event.getY(0), event.getX(1), event.getY(1))
                            // Resetting to the committed scale makes the scale != previousScale
                            // check in the move handler compare against the starting scale.
                            previousScale = previousRenderedScale
                        }
                    }
                    EditMode.TRANSLATE -> {}
                    EditMode.DRAG -> {}
                }
            }
            MotionEvent.ACTION_MOVE -> {
                when (editMode) {
                    EditMode.TRANSLATE -> {
                        // Deltas are measured from the previous event, not from DOWN, so each move
                        // adds only the new displacement.
                        val deltaX = event.x - previousEventX
                        val deltaY = event.y - previousEventY
                        iTalkToInfiniteViewGroup.performTranslation(deltaX, deltaY)
                        triggerLiveBoardPosition(previousRenderedScale)
                        previousEventX = event.x
                        previousEventY = event.y
                    }

                    EditMode.ZOOM -> {
                        val pointA = PointF(event.getX(0), event.getY(0))
                        val pointB = PointF(event.getX(1), event.getY(1))
                        val midPoint = MathUtil.getMidPoint(pointA, pointB)
                        val currentDistance = MathUtil.distanceBetweenPoints(pointA.x, pointA.y, pointB.x, pointB.y)
                        if (initialZoomDistance == -1f) {
                            initialZoomDistance = currentDistance
                        }
                        // Evaluated left to right as (current / initial) * committed: with a
                        // baseline of 200 px, a current distance of 300 px and a committed scale
                        // of 1.5, the requested scale is 1.5 * 1.5 = 2.25.
                        val scale: Float = currentDistance / initialZoomDistance*previousRenderedScale
                        if (scale != previousScale) {
                            // The group returns the scale it actually applied, and that value, not
                            // the requested one, is stored and reported.
                            val appliedScale = iTalkToInfiniteViewGroup.performActionZoom(
                                scale,
                                scale,
                                midPoint.x,
                                midPoint.y
                            )
                            triggerLiveBoardPosition(appliedScale)
                            previousScale = appliedScale
                        }
                    }
                    EditMode.DRAG -> {
                        // Every move during a drag is forwarded with raw view coordinates.
                        zoomViewListener.onEventTriggered(LongPressAndDrag(event.x, event.y, slideId))
                    }
                }
            }
        }
    }

    /**
     * translateX and translateY are absolute target scales; dividing by previousRenderedScale
     * gives the relative factor r. If r is 1 on both axes, the board is only translated so that
     * actionUrMenuLocation lands on finalLocation. Otherwise it scales about a pivot p chosen so
     * that p + r(A − p) = F, i.e. p = (rA − F)/(r − 1). For example, r = 2, A = 100 and F = 300
     * give p = −100, and −100 + 2·200 = 300.
     */
    private fun performNavigation(
        actionUrMenuLocation: PointF,
        finalLocation: PointF,
        translateX: Float,
        translateY: Float,
        duration: Long,
        savePosition: Boolean,
    ) {
        if (translateX / previousRenderedScale == 1f && translateY / previousRenderedScale == 1f) {
            val dX: Float = finalLocation.x - actionUrMenuLocation.x
            val dY: Float = finalLocation.y - actionUrMenuLocation.y
            if (duration != 0L) {
                // The animation only moves the drawing; the real translation is applied to the
                // group when it ends.
                val animation: Animation = TranslateAnimation(0F, dX, 0F, dY)
                animation.duration = duration
                animation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {}
                    override fun onAnimationRepeat(animation: Animation?) {}
                    override fun onAnimationEnd(animation: Animation) {
                        iTalkToInfiniteViewGroup.performTranslation(dX, dY)
                        // Right after the real change, a 1 ms identity animation replaces the
                        // finished one on this view.
                        removeFlicker()
                        // When savePosition is false, only the view moves and no board position is
                        // reported.
                        if (savePosition) {
                            triggerNewBoardPositionInState()
                        }
                    }
                })
                startAnimation(animation)
            } else {
                iTalkToInfiniteViewGroup.performTranslation(dX, dY)
                if (savePosition) {
                    triggerNewBoardPositionInState()
                }
            }
        } else {
            val pivotX =
                (translateX / previousRenderedScale * actionUrMenuLocation.x - finalLocation.x) / (translateX / previousRenderedScale - 1)
            val pivotY =
                (translateY / previousRenderedScale * actionUrMenuLocation.y - finalLocation.y) / (translateY / previousRenderedScale - 1)

            if (duration != 0L) {
                val scaleAnimation: Animation = ScaleAnimation(
                    1f, translateX / previousRenderedScale, 1f, translateY / previousRenderedScale, pivotX, pivotY
                )
                scaleAnimation.duration = duration
                scaleAnimation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) { }
                    override fun onAnimationRepeat(animation: Animation?) { }
                    override fun onAnimationEnd(animation: Animation) {
                        // The committed scale takes the group's returned value so later ratios use
                        // the scale that was actually applied.
                        previousRenderedScale = iTalkToInfiniteViewGroup.performActionZoom(translateX, translateY, pivotX, pivotY)
                        removeFlicker()
                        zoomViewListener.reDrawBBox()
                        if (savePosition) {
                            triggerNewBoardPositionInState()
                        }
                    }
                })
                startAnimation(scaleAnimation)
            } else {
                previousRenderedScale = iTalkToInfiniteViewGroup.performActionZoom(translateX, translateY, pivotX, pivotY)
                zoomViewListener.reDrawBBox()
                if (savePosition) {
                    triggerNewBoardPositionInState()
                }
            }
        }
    }

    /**
     * Starts a 1 ms animation that moves nothing, replacing any animation that has just finished
     * on this view.
     */
    private fun removeFlicker() {
        val animation = TranslateAnimation(0F, 0F, 0F, 0F)
        animation.duration = 1
        startAnimation(animation)
    }

    /**
     * Reports the group's current board rectangle with the given scale; it does not call
     * performActionUp, so it can run on every move.
     */
    private fun triggerLiveBoardPosition(currentScale: Float) {
        val currentBoardPosition = iTalkToInfiniteViewGroup.obtainCurrentBoardPosition()
        zoomViewListener.onEventTriggered(
            WhiteBoardLayout.TriggerLiveBoardPosition(
                currentBoardPosition.left,
                currentBoardPosition.top,
                currentBoardPosition.right,
                currentBoardPosition.bottom,
                currentScale
            )
        )
    }

    /**
     * Sends the live position first, then reports the rectangle returned by performActionUp as the
     * saved board position, both at the committed scale.
     */
    private fun triggerNewBoardPositionInState() {
        triggerLiveBoardPosition(previousRenderedScale)
        val newBoardPosition = iTalkToInfiniteViewGroup.performActionUp()
        zoomViewListener.onEventTriggered(
            WhiteBoardLayout.UpdateBoardPosition(
                newBoardPosition.left,
                newBoardPosition.top,
                newBoardPosition.right,
                newBoardPosition.bottom,
                previousRenderedScale
            )
        )
    }

    /**
     * Gives the editor access to this view: child lookup, scale, window location, zoom hooks and
     * keyboard scrolling.
     */
    private val iTalkToZoomView: ITalkToZoomView  = object : ITalkToZoomView{

        override val scribbleContainer: ScribbleContainer
            get() = findViewById(IdRes.scribble_container)

        override val dragSelectionView: DragSelectionView
            get() = findViewById(IdRes.drag_select_view)

        // The !! throws if startActionMode returns null.
        override fun startZoomViewActionMode(callback: ActionMode.Callback) = startActionMode(callback, 1)!!

        // zoomScale and deviceScale both return the committed scale.
        override val zoomScale: Float
            get() = previousRenderedScale

        override val deviceScale: Float
            get() = previousRenderedScale

        // Searches the children of the first child for EditableArea instances; each match
        // overwrites outLocation, so the last one wins, and [0, 0] is returned if none is found.
        override fun getEditorContainerLocation(): IntArray {
            val outLocation = IntArray(2){0}
            val rootView = getChildAt(0) as ViewGroup
            for (childNumber in 0 until rootView.childCount) {
                val childAt = (getChildAt(0) as ViewGroup).getChildAt(childNumber)
                if(childAt is EditableArea) {
                    childAt.editorContainer.getLocationInWindow(outLocation)
                }
            }
            return outLocation
        }

        override val location: IntArray
            get() {
                val outLocation = IntArray(2){0}
                this@WhiteBoardZoomView.getLocationInWindow(outLocation)
                return outLocation
            }

        override val slideLeftTop: PointF
            get() = TODO("Not yet implemented")

        override fun onDeleteViewUpdateLayout() {
        }

        override fun onShapeDoubleTap(x: Float, y: Float) {
            // Converts window coordinates into coordinates local to this view before navigating.
            val targetPosition = location
            val fromX = x - targetPosition[0]
            val fromY = y - targetPosition[1]
            val toY = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, context.resources.displayMetrics)
            // Moves the tapped point to the horizontal centre, 60 dp (3 × 20 dp) from the top,
            // while zooming to scale 2 over 300 ms, and does not save the position.
            performNavigation(PointF(fromX, fromY),
                PointF(this@WhiteBoardZoomView.width / 2f, (3 * toY)), defaultScaleFactor, defaultScaleFactor, textZoomDuration, false)
        }

        override fun onShapeRemoveTextFocus() {
            // Targets an absolute scale of 1.01 and maps the local origin toward one quarter of
            // the width and height, without saving the position.
            performNavigation(PointF(0f,0f),
                PointF(this@WhiteBoardZoomView.width / 4f, this@WhiteBoardZoomView.height / 4f), 1.01f, 1.01f, textZoomDuration, false)
        }

        override fun setZoomViewListener(zoomViewListener: ZoomViewListener) {
            this@WhiteBoardZoomView.zoomViewListener = zoomViewListener
        }

        override fun updateMenuState(executionFromMainView: Boolean) {
            TODO("Not yet implemented")
        }

        override fun startZoom() {
            // Clearing the baseline makes the first zoom move set its own starting distance.
            initialZoomDistance = -1f
            editMode = EditMode.ZOOM
        }

        override fun endZoom() {
            editMode = EditMode.TRANSLATE
            // The pinched scale is committed before the state update below is sent.
            previousRenderedScale = previousScale
            triggerNewBoardPositionInState()
        }

        override fun translate(deltaX: Float, deltaY: Float) { iTalkToInfiniteViewGroup.performTranslation(deltaX, deltaY) }

        override fun updateViewOnKeyStroke(screenCoordinate: Array<Float>) {
            val targetPosition = location
            val translatedX = screenCoordinate[0] - targetPosition[0]
            val translatedY = screenCoordinate[1] - targetPosition[1]
            val toY = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, context.resources.displayMetrics)
            // Keeps the point inside a horizontal band 40 dp from each edge. For example, with toY
            // = 40 px and width = 1000, the band is 80..920, so translatedX = 950 gives deltaX =
            // −30.
            val deltaX = if (translatedX > this@WhiteBoardZoomView.width - (2 * toY)) {
                this@WhiteBoardZoomView.width - (2 * toY) - translatedX
            } else if (translatedX < (2 * toY)) {
                (2 * toY) - translatedX
            } else {
                0f
            }

            // The vertical band runs from 40 dp to 160 dp below the top of this view; a point
            // above or below it is shifted just far enough to reach the nearer limit.
            val deltaY = if (translatedY > (8 * toY)) {
                (8 * toY) - translatedY
            } else if (translatedY < 2 * toY) {
                (2 * toY) - translatedY
            } else {
                0f
            }

            iTalkToInfiniteViewGroup.performTranslation(deltaX, deltaY)
        }

        override fun scrollToMakeVisible(slideX: Float, slideY: Float) {
            // Slide coordinates are passed straight through as if they were screen coordinates.
            updateViewOnKeyStroke(arrayOf(slideX, slideY))
        }

        override fun resetSlide() {
            TODO("Not yet implemented")
        }

    }

    fun getITalkToZoomView() = iTalkToZoomView

    /**
     * Turns the slide point into an on-screen offset from the board's left and top edges at the
     * committed scale, then moves it to the view origin at zoomScale and saves the resulting
     * position.
     */
    fun navigateToLocationWithAnimation(slideX: Float, slideY: Float, zoomScale: Float) {
        val finalLocation = iTalkToInfiniteViewGroup.performActionUp()
        performNavigation(PointF((slideX - finalLocation.left) * previousRenderedScale,
            (slideY - finalLocation.top) * previousRenderedScale), PointF(0f, 0f), zoomScale, zoomScale, navigationZoomDuration, true)
    }

    private inner class GestureOnTouchListener : GestureDetector.SimpleOnGestureListener() {

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            // The tap is sent as fractions of the layout size; for example, x = 250 in a 1000 px
            // wide layout gives 0.25.
            val wonPercentage = e.x / zoomViewListener.getLayoutWidth()
            val hopePercentage = e.y / zoomViewListener.getLayoutHeight()
            zoomViewListener.onEventTriggered(Slide.SingleTapConfirmed(wonPercentage, hopePercentage, slideId))
            return true
        }

        override fun onLongPress(e: MotionEvent) {
            zoomViewListener.onEventTriggered(Slide.LongPressDown(e.x, e.y, slideId))
            // Drag mode stays in effect for the following moves and the release until the next
            // DOWN resets it to translate.
            editMode = EditMode.DRAG
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = super.onInterceptTouchEvent(ev)
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Both the detector and the state machine receive every event, and returning true keeps
        // the rest of the gesture coming to this view.
        gestureOnTouchDetector.onTouchEvent(event)
        handleTranslateAndZoom(event)
        return true
    }

    /**
     * Finish the current translate or zoom operation
     */
    fun performActionZoomUp(){
        // Saves the current board position at the committed scale without changing the geometry.
        triggerNewBoardPositionInState()
    }

    /**
     * Change board zoom explicitly
     * @param zoomFactor: the factor by which to zoom
     * @param pX: pixel location x of zoom center
     * @param pY: pixel location y of zoom center
     */
    fun performZoomByFactor(zoomFactor: Float, pX: Float, pY: Float) {
        // The scale returned by the group becomes the committed scale before it is reported.
        previousRenderedScale = iTalkToInfiniteViewGroup.changeZoomByFactor(zoomFactor, pX, pY)
        triggerLiveBoardPosition(previousRenderedScale)
    }

    fun translateToLocation(finalX: Float, finalY: Float) {
        val currentBoardPosition = iTalkToInfiniteViewGroup.performActionUp()
        // Moves the board so that finalX and finalY become its left and top edges. For example,
        // with left = 100, finalX = 40 and scale 2, dx = 2 · 60 = 120 px.
        val dx = previousRenderedScale*(currentBoardPosition.left -finalX)
        val dy = previousRenderedScale*(currentBoardPosition.top -finalY)
        iTalkToInfiniteViewGroup.performTranslation(dx, dy)
        // Only the live position is reported; no saved state is sent.
        triggerLiveBoardPosition(previousRenderedScale)
    }
}
