/*
 * Draws a saturation/value panel above a horizontal hue bar and keeps the selected color as hue,
 * saturation and value fields. onSizeChanged calls layoutRects to place both areas, and onDraw,
 * clipToDrawingRect and the touch code read those rectangles, so a size change must happen before
 * any drawing or touch. Touches are mapped from screen coordinates to color values, and the thumb
 * and ring are mapped back from values to coordinates. Both gradients are rendered into cached
 * bitmaps. The panel bitmap is redrawn only when the hue changes, and the hue bitmap is built
 * once. setInitColor and getColor convert between RGB ints and the HSV fields.
 */
package com.zoho.desksdkui.colorpicker

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ComposeShader
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.display.DensityUtils

class ZDCustomColorPickerView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private lateinit var mPaint: Paint
    private lateinit var mSatValPanel: RectF
    private lateinit var mSatValBufferRect: RectF
    private lateinit var mHueRect: RectF
    /**
     * Holds where the gesture went down; that point decides which area the whole gesture edits,
     * and null means no gesture is active.
     */
    private var mTouchPoint: Point? = null
    private lateinit var mDrawingRect: Rect
    private var mSatValBuffer: PickerDrawState? = null
    private var mHueBuffer: PickerDrawState? = null
    /**
     * Hue is in degrees from 0 to 360; saturation and value run from 0 to 1.
     */
    private var mHue: Float = 360f
    private var mSaturation = 0f
    private var mValue = 0f
    private var mDrawingBottom = 0f
    private var mCornerRadius = 0f
    private var mRadius = 0

    private val inset = 1
    private lateinit var path: Path


    init {
        initPaints(context)
    }

    private fun initPaints(context: Context) {
        mPaint = Paint()
        mPaint.style = Paint.Style.STROKE
        mPaint.strokeWidth = DensityUtils.dpToPx(context, 2f).toFloat()
        mPaint.color = Color.TRANSPARENT
        // The corner radius rounds the clip, the bitmaps and the hue bar. mRadius is both the
        // thumb ring radius and the distance from the panel edges at which satValToPoint moves the
        // thumb.
        mCornerRadius = DensityUtils.dpToPx(context, 20F).toFloat()
        mRadius = DensityUtils.dpToPx(context, 10F)
        path = Path()
    }

    private fun handleTouch(event: MotionEvent): Boolean {
        // The area is chosen from the down point but the value comes from the current event, so a
        // drag that starts on the hue bar keeps changing hue even after it leaves the bar.
        if (mTouchPoint == null) return false

        val x = mTouchPoint!!.x.toFloat()
        val y = mTouchPoint!!.y.toFloat()
        when {
            mHueRect.contains(x, y) -> {
                mHue = xToHue(event.x)
                return true
            }
            mSatValPanel.contains(x, y) -> {
                val satVal = xyToSatVal(event.x, event.y)
                mSaturation = satVal[0]
                mValue = satVal[1]
                return true
            }
        }
        return false
    }


    override fun onDraw(canvas: Canvas) {
        clipToDrawingRect(canvas)
        drawSatValPanel(canvas)
        drawHueBar(canvas)
    }

    private fun clipToDrawingRect(canvas: Canvas) {
        // The clip runs from the top of the drawing rect down to mDrawingBottom, the bottom of the
        // hue bar, with rounded corners.
        path.addRoundRect(
                RectF(mDrawingRect.left.toFloat(), mDrawingRect.top.toFloat(), mDrawingRect.right.toFloat(), mDrawingBottom),
                mCornerRadius,
                mCornerRadius,
                Path.Direction.CW
        )
        canvas.clipPath(path)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        layoutRects(w, h)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // ACTION_UP clears mTouchPoint before handleTouch runs, so an up event always returns
        // false and is passed to the superclass.
        val result = when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                mTouchPoint = Point(event.x.toInt(), event.y.toInt())
                handleTouch(event)
            }
            MotionEvent.ACTION_MOVE -> handleTouch(event)
            MotionEvent.ACTION_UP -> {
                mTouchPoint = null
                handleTouch(event)
            }
            else -> false
        }
        if (result) {
            invalidate()
            return true
        }
        return super.onTouchEvent(event)
    }

    /**
     * Positions outside the bar clamp to 0 or 360. Example: left 10, width 200, touch at 110 gives
     * x 100, so the hue is 360*100/200 = 180.
     */
    private fun xToHue(touchX: Float): Float {
        val width = mHueRect.width()
        val left = mHueRect.left
        var x = touchX
        when {
            x < left -> x = 0f
            x > mHueRect.right -> x = width
            else -> x -= left
        }
        return 360f * x / width
    }

    private fun xyToSatVal(touchX: Float, touchY: Float): FloatArray {
        // The panel bounds are truncated to ints before the mapping.
        val rect = Rect(mSatValPanel.left.toInt(), mSatValPanel.top.toInt(), mSatValPanel.right.toInt(), mSatValPanel.bottom.toInt())
        val width = rect.width().toFloat()
        val height = rect.height().toFloat()

        var x = touchX
        var y = touchY

        when {
            x < rect.left -> x = 0f
            x > rect.right -> x = width
            else -> x -= rect.left
        }
        when {
            y < rect.top -> y = 0f
            y > rect.bottom -> y = height
            else -> y -= rect.top
        }

        // Saturation grows to the right and value grows upward. Example: a 100 by 200 panel at the
        // origin with a touch at (25, 50) gives saturation 0.25 and value 1 - 50/200 = 0.75.
        val sat = 1.0f / width * x
        val `val` = 1.0f - 1.0f / height * y

        return floatArrayOf(sat, `val`)
    }

    private fun drawSatValPanel(canvas: Canvas) {
        // Vertical gradient from opaque white at the top to opaque black at the bottom.
        val ss = LinearGradient(
                mSatValPanel.left,
                mSatValPanel.top,
                mSatValPanel.left,
                mSatValPanel.bottom,
                -0x1,
                -0x1000000,
                Shader.TileMode.CLAMP
        )
        // The bitmap is allocated once, at the panel size of the first draw. Its gradient is
        // redrawn only when the hue differs from the hue it was last drawn with, which is kept in
        // scale.
        val ds = if (mSatValBuffer == null || mSatValBuffer!!.scale != mHue) {
            if (mSatValBuffer == null) {
                mSatValBuffer = PickerDrawState().apply {
                    bitmap = Bitmap.createBitmap(mSatValPanel.width().toInt(), mSatValPanel.height().toInt(), Bitmap.Config.ARGB_8888)
                    this.canvas = Canvas(bitmap!!)
                }
            }
            val paint = Paint()
            val left = LinearGradient(
                    mSatValPanel.left,
                    mSatValPanel.top,
                    mSatValPanel.right,
                    mSatValPanel.top,
                    -0x1,
                    Color.HSVToColor(floatArrayOf(mHue, 1f, 1f)),
                    Shader.TileMode.CLAMP
            )
            // Multiplying the vertical white-to-black gradient by the horizontal white-to-hue
            // gradient makes the top row run from white to the pure hue, with everything fading to
            // black toward the bottom.
            paint.shader = ComposeShader(ss, left, PorterDuff.Mode.MULTIPLY)
            mSatValBufferRect = RectF(
                    0f,
                    0f,
                    mSatValBuffer!!.bitmap!!.width.toFloat(),
                    mSatValBuffer!!.bitmap!!.height.toFloat()
            )
            mSatValBuffer!!.canvas!!.drawRoundRect(mSatValBufferRect, mCornerRadius, mCornerRadius, paint)
            mSatValBuffer!!.scale = mHue
            mSatValBuffer
        } else {
            mSatValBuffer
        }
        // The cached bitmap is scaled into the panel rectangle.
        canvas.drawBitmap(ds!!.bitmap!!, null, mSatValPanel, null)
        mHue = mHue
    }


    private fun drawHueBar(canvas: Canvas) {
        val r = mHueRect
        // Built once: each of the w columns gets the next hue step of 360/w degrees. For example,
        // w = 360 gives one column per degree.
        if (mHueBuffer == null) {
            mHueBuffer = PickerDrawState().apply {
                bitmap = Bitmap.createBitmap(r.width().toInt(), r.height().toInt(), Bitmap.Config.ARGB_8888)
                this.canvas = Canvas(bitmap!!)
            }
            val w = (r.width() + 0.5f).toInt() // round
            val waveHues = IntArray(w)
            var hue = 0f
            for (i in 0 until w) {
                waveHues[i] = Color.HSVToColor(floatArrayOf(hue, 1.0f, 1.0f))
                hue += 360f / w
            }
            val p = Paint()
            p.strokeWidth = 0f
            for (x in 0 until w) {
                p.color = waveHues[x]
                mHueBuffer!!.canvas!!.drawLine(x.toFloat(),
                        0f,
                        x.toFloat(),
                        r.bottom + inset,
                        p)
            }

        }
        // This path holds the hue bar outline; drawSatValThumb adds the panel outline and clips to
        // both, so the thumb and the hue bitmap drawn after it stay inside those rounded shapes.
        val path = Path()
        path.addRoundRect(r, mCornerRadius, mCornerRadius, Path.Direction.CW)
        drawSatValThumb(canvas, path)
        canvas.drawBitmap(mHueBuffer!!.bitmap!!, null, r, null)
        val p = Paint()
        p.color = Color.WHITE
        p.style = Paint.Style.STROKE
        val strokeWidth = DensityUtils.dpToPx(context, 3f).toFloat()
        p.strokeWidth = strokeWidth
        val pt = hueToPoint(mHue)
        // The ring radius is half the bar height less the stroke width, which keeps the ring
        // inside the bar vertically.
        val radius = r.height() / 2 - strokeWidth
        canvas.drawCircle(pt.x.toFloat(), pt.y.toFloat(), radius, p)
    }

    private fun hueToPoint(hue: Float): Point {
        val r = mHueRect
        val width = r.width()
        val point = Point()
        // Inverse of xToHue: hue 180 on a bar with left 10 and width 200 gives x 110, centred
        // vertically in the bar.
        point.x = (r.left + hue * width / 360).toInt()
        point.y = r.top.toInt() + r.height().toInt() / 2
        return point
    }

    private fun layoutRects(w: Int, h: Int) {
        mDrawingRect = Rect()
        mDrawingRect.left = paddingLeft
        mDrawingRect.right = w - paddingRight
        mDrawingRect.top = paddingTop
        mDrawingRect.bottom = h - paddingBottom

        val hueHeight = DensityUtils.dpToPx(context, SAT_VAL_HUE_GAP).toFloat()
        DensityUtils.dpToPx(context, HUE_HEIGHT)
        // The panel height is three quarters of the view height. With h = 400, no padding and
        // inset 1, the panel spans y 1 to 301 and the hue bar starts one gap below it.
        val satValH = (h * HUE_PORTION / 2).toInt()
        val hueTop = mDrawingRect.top + inset + satValH
        mSatValPanel = RectF(mDrawingRect.left.toFloat() + inset, mDrawingRect.top.toFloat() + inset, mDrawingRect.right
                .toFloat() - inset, hueTop.toFloat())
        val hueHueTop = hueTop + hueHeight
        val hueHueBottom = mDrawingRect.bottom.toFloat()
        mHueRect = RectF(mDrawingRect.left.toFloat() + inset, hueHueTop, mDrawingRect.right
                .toFloat() - inset, hueHueBottom)
        // Used by clipToDrawingRect as the bottom of the clip.
        mDrawingBottom = hueHueBottom
    }

    private fun drawSatValThumb(canvas: Canvas, path: Path) {
        path.addRoundRect(mSatValPanel, mCornerRadius, mCornerRadius, Path.Direction.CW)
        // This clip stays in effect for the rest of onDraw, which covers the hue bitmap and ring
        // drawn afterwards.
        canvas.clipPath(path)
        val p = satValToPoint(mSaturation, mValue)
        val paint = Paint()

        paint.style = Paint.Style.STROKE
        paint.strokeWidth = DensityUtils.dpToPx(context, 3f).toFloat()
        paint.color = Color.WHITE
        canvas.drawCircle(p.x.toFloat(), p.y.toFloat(), mRadius.toFloat(), paint)
        paint.style = Paint.Style.FILL
        canvas.drawCircle(p.x.toFloat(), p.y.toFloat(), DensityUtils.dpToPx(context, 2f).toFloat(), paint)
    }


    private fun satValToPoint(mSat: Float, mVal: Float): Point {
        val height = mSatValPanel.height()
        val width = mSatValPanel.width()
        val point = Point()

        point.x = (mSatValPanel.left + mSat * width).toInt()
        point.y = (mSatValPanel.top + (1 - mVal) * height).toInt()

        // Pull the thumb inward when it lies near a corner
        if (point.x - mSatValPanel.left < mRadius) {
            if (point.y - mSatValPanel.top < mRadius) {
                point.x = point.x + mRadius / 2
                point.y = point.y + mRadius / 2
                return point
            }

            if (mSatValPanel.bottom - point.y < mRadius) {
                point.x = point.x + mRadius / 2
                point.y = point.y - mRadius / 2
                return point
            }
        } else if (mSatValPanel.right - point.x < mRadius) {
            if (point.y - mSatValPanel.top < mRadius) {
                point.x = point.x - mRadius / 2
                point.y = point.y + mRadius / 2
                return point
            }

            if (mSatValPanel.bottom - point.y < mRadius) {
                point.x = point.x - mRadius / 2
                point.y = point.y - mRadius / 2
            }
        }
        return point
    }

    fun setInitColor(initialColor: Int) {
        val red = Color.red(initialColor)
        val green = Color.green(initialColor)
        val blue = Color.blue(initialColor)
        val array = floatArrayOf(0F, 0F, 0F)
        // Alpha is dropped. RGBToHSV fills the array with hue in degrees followed by saturation
        // and value in 0 to 1, and they are stored in that order.
        Color.RGBToHSV(red, green, blue, array)
        mHue = array[0]
        mSaturation = array[1]
        mValue = array[2]
        invalidate()
    }

    fun getColor(): Int {
        // The color is rebuilt from the three fields and is always fully opaque.
        return Color.HSVToColor(floatArrayOf(mHue, mSaturation, mValue))
    }

    companion object {
        /**
         * All three are in dp except HUE_PORTION, a factor: the panel gets h * HUE_PORTION / 2
         * pixels of height.
         */
        private const val SAT_VAL_HUE_GAP = 20f
        private const val HUE_HEIGHT = 35f
        private const val HUE_PORTION = 1.5f
    }
}
