/*
 * Shows its drawable through zoomMatrix with ScaleType.MATRIX and keeps the zoom relative to the
 * fitted size in currentZoom. A pinch goes through scaleDetector into scaleImage, which scales
 * about the fingers' focus and then lets fixTranslation centre or clamp the content. When the
 * pinch ends outside minZoom..maxZoom, a ZoomAnimator is posted to settle the zoom back at the
 * view's centre. Every touch reaches the ZoomTouchListener set up in init, and a size change or a
 * new drawable resets the matrix to fit the view.
 */
package com.zoho.desk.image

import android.content.Context
import android.graphics.Matrix
import android.graphics.PointF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.ScaleGestureDetector
import android.view.View

/**
 * Image view that pinches, double-taps and flings to zoom and pan. The image is drawn through
 * zoomMatrix; ZoomTouchListener, ZoomGestureListener, ZoomAnimator and FlingAnimator drive it.
 */
open class ZDZoomableImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ZDRadialImageView(context, attrs, defStyle) {

    var zoomMatrix: Matrix? = Matrix()
    /**
     * Scratch buffer shared by every reader of the matrix; each method refills it with getValues
     * before it reads it.
     */
    val matrixValues = FloatArray(9)
    var minZoom = 1f
    var maxZoom = 3f
    /**
     * The zoom is relative to the fit, not the matrix scale. For example, a drawable 2000 wide in
     * a view 1000 wide fits at 0.5 with currentZoom 1, and a pinch of 2 gives currentZoom 2 with a
     * matrix scale of 1.0.
     */
    var currentZoom = 1f
        private set
    var touchMode: TouchMode = TouchMode.NONE
        @JvmName("assignTouchMode") set
    var flingAnimator: FlingAnimator? = null
    var horizontalScrollThreshold = 0f
    var verticalScrollThreshold = 0f
    private var userTouchListener: View.OnTouchListener? = null

    val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            touchMode = TouchMode.ZOOM
            return true
        }

        override fun onScale(detector: ScaleGestureDetector): Boolean {
            scaleImage(detector.scaleFactor.toDouble(), detector.focusX, detector.focusY, true)
            return true
        }

        override fun onScaleEnd(detector: ScaleGestureDetector) {
            touchMode = TouchMode.NONE
            // For example, a pinch that ends at 3.6 with maxZoom 3 animates to 3. A zoom already
            // in range posts nothing.
            val target = currentZoom.coerceIn(minZoom, maxZoom)
            if (target != currentZoom) {
                scheduleAnimation(ZoomAnimator(this@ZDZoomableImageView, target, viewWidth / 2f, viewHeight / 2f, false))
            }
        }
    })
    val gestureDetector = GestureDetector(context, ZoomGestureListener(this))

    init {
        scaleType = android.widget.ImageView.ScaleType.MATRIX
        // The superclass setter is called directly because the override below only stores the
        // caller's listener.
        super.setOnTouchListener(ZoomTouchListener(this))
    }

    val viewWidth: Int get() = width
    val viewHeight: Int get() = height
    fun viewWidth(): Int = width
    fun viewHeight(): Int = height

    private val drawableWidth: Float get() = drawable?.intrinsicWidth?.toFloat() ?: 0f
    private val drawableHeight: Float get() = drawable?.intrinsicHeight?.toFloat() ?: 0f
    /**
     * The drawn size in view pixels, which is what fixTranslation and canScrollHorizontally
     * compare with the view size.
     */
    val contentWidth: Float get() = drawableWidth * getScale()
    val contentHeight: Float get() = drawableHeight * getScale()

    fun setTouchMode(mode: TouchMode) {
        touchMode = mode
    }

    /** The matrix's horizontal scale: the drawable's pixels per view pixel. */
    fun getScale(): Float {
        zoomMatrix?.getValues(matrixValues)
        return matrixValues[Matrix.MSCALE_X]
    }

    fun getUserTouchListener(): View.OnTouchListener? = userTouchListener

    /**
     * Does not replace ZoomTouchListener; the listener is kept for getUserTouchListener to return.
     */
    override fun setOnTouchListener(l: View.OnTouchListener?) {
        userTouchListener = l
    }

    fun scheduleAnimation(runnable: Runnable) {
        postOnAnimation(runnable)
    }

    fun postOnAnimationFrame(runnable: Runnable) {
        postOnAnimation(runnable)
    }

    /** Scales by factor around the focus point; without overscroll the zoom stays in its bounds. */
    fun scaleImage(factor: Double, focusX: Float, focusY: Float, allowOverscroll: Boolean) {
        var scale = factor.toFloat()
        val next = currentZoom * scale
        if (!allowOverscroll) {
            // For example, with currentZoom 2.8, factor 1.2 and maxZoom 3, next is 3.36, bounded
            // is 3 and scale becomes about 1.071. A pinch passes true, goes to 3.36 and is pulled
            // back in onScaleEnd.
            val bounded = next.coerceIn(minZoom, maxZoom)
            scale = bounded / currentZoom
        }
        currentZoom *= scale
        zoomMatrix?.postScale(scale, scale, focusX, focusY)
        fixTranslation()
        // The ImageView only draws the new matrix once it is assigned here.
        imageMatrix = zoomMatrix
    }

    /** Keeps the content on screen: centred on an axis where it fits, edge to edge where not. */
    fun fixTranslation() {
        val matrix = zoomMatrix ?: return
        matrix.getValues(matrixValues)
        val dx = fixTrans(matrixValues[Matrix.MTRANS_X], viewWidth.toFloat(), contentWidth)
        val dy = fixTrans(matrixValues[Matrix.MTRANS_Y], viewHeight.toFloat(), contentHeight)
        if (dx != 0f || dy != 0f) matrix.postTranslate(dx, dy)
    }

    private fun fixTrans(trans: Float, viewSize: Float, contentSize: Float): Float {
        // Content that fits is centred. For example, with view 1000, content 600 and trans 50,
        // this returns 150, which moves the edge to 200.
        if (contentSize <= viewSize) return (viewSize - contentSize) / 2 - trans
        // Content larger than the view must cover it, so trans stays within [view − content, 0].
        // For example, with view 1000 and content 1500, trans −600 gives +100 and trans 20 gives
        // −20.
        val min = viewSize - contentSize
        return when {
            trans < min -> min - trans
            trans > 0 -> -trans
            else -> 0f
        }
    }

    fun viewToBitmapPoint(x: Float, y: Float): PointF {
        zoomMatrix?.getValues(matrixValues)
        // A zero scale falls back to 1 so the division cannot be by zero.
        val scale = getScale().takeIf { it != 0f } ?: 1f
        return PointF((x - matrixValues[Matrix.MTRANS_X]) / scale, (y - matrixValues[Matrix.MTRANS_Y]) / scale)
    }

    fun bitmapToViewPoint(x: Float, y: Float): PointF {
        zoomMatrix?.getValues(matrixValues)
        val scale = getScale()
        return PointF(matrixValues[Matrix.MTRANS_X] + x * scale, matrixValues[Matrix.MTRANS_Y] + y * scale)
    }

    override fun canScrollHorizontally(direction: Int): Boolean {
        zoomMatrix?.getValues(matrixValues)
        val x = matrixValues[Matrix.MTRANS_X]
        if (contentWidth <= viewWidth) return false
        // A negative direction asks about the left side, which can scroll while the left edge is
        // off screen (x < 0). Otherwise it asks about the right edge, which is off screen while x
        // > view − content.
        return if (direction < 0) x < 0 else x > viewWidth - contentWidth
    }

    /** A new drawable starts fitted to the view at the minimum zoom. */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        fitToView()
    }

    override fun setImageDrawable(drawable: android.graphics.drawable.Drawable?) {
        super.setImageDrawable(drawable)
        // With no matrix, nothing is fitted here; onSizeChanged fits again once the view is laid
        // out.
        if (zoomMatrix != null) fitToView()
    }

    private fun fitToView() {
        val matrix = zoomMatrix ?: return
        matrix.reset()
        currentZoom = 1f
        // Until both the drawable and the view have a size, the matrix stays the identity.
        if (drawableWidth > 0 && drawableHeight > 0 && width > 0 && height > 0) {
            // The smaller ratio makes the whole image fit. For example, in a 1080×1920 view a
            // 2000×1000 drawable gets min(0.54, 1.92) = 0.54, which gives 1080×540 content that
            // fixTranslation centres 690 px down.
            val fit = minOf(width / drawableWidth, height / drawableHeight)
            matrix.setScale(fit, fit)
            fixTranslation()
        }
        imageMatrix = matrix
    }
}
