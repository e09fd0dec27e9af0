/*
 * An image view that paints a selection frame of four filled side bars, each lined on its inner
 * edge by a thin white strip. Sizes come from density and dimension resources in init, and the bar
 * rectangles are rebuilt in onSizeChanged. onDraw then paints only the sides whose flags are set,
 * and the chainable setters change those flags, which show on the next draw.
 */
package com.zoho.sheet.android.reader.feature.ole.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import com.zoho.sheet.android.viewer.R

class SelectionFrame : AppCompatImageView {
    /**
     * Bar thickness in pixels, 2dp rounded. Vertical bars use borderWidth and horizontal bars use
     * borderHeight, which init sets equal.
     */
    private var borderWidth = 0
    private var borderHeight = 0
    private var topBorderVisible = true
    private var rightBorderVisible = true
    private var bottomBorderVisible = true
    private var leftBorderVisible = true
    private var whiteStrokeSize = 0
    /**
     * Each side's inset, all set from the handle-radius dimension.
     */
    private var topPadding = 0
    private var bottomPadding = 0
    private var leftPadding = 0
    private var rightPadding = 0

    private val top = RectF()
    private val bottom = RectF()
    private val right = RectF()
    private val left = RectF()
    private var whiteRectPadding = 0
    private var ht = 0
    private var wt = 0
    /**
     * Public; holds the inner white rect padding minus the top inset, negative when the inner
     * padding is smaller.
     */
    var diff = 0
    private val greenPaint = Paint()
    private val whitePaint = Paint()

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context!!, attrs, defStyleAttr
    ) {
        init(context)
    }

    private fun init(context: Context) {
        // At density 2, 2dp rounds to 4 px and 0.8dp rounds to 2 px; at density 1.5 they give 3
        // and 1.
        borderWidth = Math.round(dptopx(context, 2f))
        borderHeight = borderWidth
        whiteStrokeSize = Math.round(dptopx(context, 0.8f))
        greenPaint.color = Color.parseColor("#19a658")
        greenPaint.isAntiAlias = true
        greenPaint.style = Paint.Style.FILL
        whitePaint.color = Color.WHITE
        whitePaint.isAntiAlias = true
        whitePaint.style = Paint.Style.FILL

        topPadding = Math.round(context.resources.getDimension(R.dimen.ole_view_selection_handle_radius))
        bottomPadding = Math.round(context.resources.getDimension(R.dimen.ole_view_selection_handle_radius))
        rightPadding = Math.round(context.resources.getDimension(R.dimen.ole_view_selection_handle_radius))
        leftPadding = Math.round(context.resources.getDimension(R.dimen.ole_view_selection_handle_radius))
        whiteRectPadding = Math.round(context.resources.getDimension(R.dimen.ole_view_selection_inner_white_rect_padding))

        diff = whiteRectPadding - topPadding
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        wt = w
        ht = h
        // Indexed assignment calls RectF.set(left, top, right, bottom). With insets of 10, a 4 px
        // bar and a 200x100 view, left is (10,10,14,90), top (10,10,190,14), right (186,10,190,90)
        // and bottom (10,86,190,90).
        left[leftPadding.toFloat(), topPadding.toFloat(), borderWidth + leftPadding.toFloat()] =
            h - bottomPadding.toFloat()
        top[leftPadding.toFloat(), topPadding.toFloat(), w - rightPadding.toFloat()] =
            borderHeight + topPadding.toFloat()
        right[w - borderWidth - rightPadding.toFloat(), topPadding.toFloat(), w - rightPadding.toFloat()] =
            h - bottomPadding.toFloat()
        bottom[leftPadding.toFloat(), h - borderHeight - bottomPadding.toFloat(), w - rightPadding.toFloat()] =
            h - bottomPadding.toFloat()
    }

    override fun onDraw(canvas: Canvas) {
        if (leftBorderVisible) {
            canvas.drawRect(left, greenPaint)
            // The white strip sits just inside the bar and stops a bar thickness short of each
            // end, so it does not cross the corners. With the numbers above and a 2 px stroke it
            // is (14,14,16,86).
            canvas.drawRect(
                left.right,
                left.top + borderHeight,
                left.right + whiteStrokeSize,
                left.bottom - borderHeight,
                whitePaint
            )
        }
        if (topBorderVisible) {
            canvas.drawRect(top, greenPaint)
            canvas.drawRect(
                top.left + borderWidth,
                top.bottom,
                top.right - borderWidth,
                top.bottom + whiteStrokeSize,
                whitePaint
            )
        }
        if (rightBorderVisible) {
            canvas.drawRect(right, greenPaint)
            canvas.drawRect(
                right.left - whiteStrokeSize,
                right.top + borderHeight,
                right.left,
                right.bottom - borderHeight,
                whitePaint
            )
        }
        if (bottomBorderVisible) {
            canvas.drawRect(bottom, greenPaint)
            canvas.drawRect(
                bottom.left + borderWidth,
                bottom.top - whiteStrokeSize,
                bottom.right - borderWidth,
                bottom.top,
                whitePaint
            )
        }
        // Called after the frame is drawn, so any drawable set on this view paints over the bars.
        super.onDraw(canvas)
    }

    /**
     * Multiplies by display density, so 2dp at density 3 is 6 px.
     */
    fun dptopx(context: Context, dp: Float): Float {
        val r = context.resources
        return dp * r.displayMetrics.density
    }

    /**
     * Only stores the flags and returns this for chaining; the change appears at the next onDraw.
     */
    fun setBordersVisible(top: Boolean, right: Boolean, bottom: Boolean, left: Boolean): SelectionFrame {
        topBorderVisible = top
        rightBorderVisible = right
        bottomBorderVisible = bottom
        leftBorderVisible = left
        return this
    }

    fun setBottomBorderVisible(bottomBorderVisible: Boolean): SelectionFrame {
        this.bottomBorderVisible = bottomBorderVisible
        return this
    }

    fun setLeftBorderVisible(leftBorderVisible: Boolean): SelectionFrame {
        this.leftBorderVisible = leftBorderVisible
        return this
    }

    fun setRightBorderVisible(rightBorderVisible: Boolean): SelectionFrame {
        this.rightBorderVisible = rightBorderVisible
        return this
    }

    fun setTopBorderVisible(topBorderVisible: Boolean): SelectionFrame {
        this.topBorderVisible = topBorderVisible
        return this
    }
}
