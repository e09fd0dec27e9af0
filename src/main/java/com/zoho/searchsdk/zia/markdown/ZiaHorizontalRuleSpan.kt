/*
 * Replaces its text with a horizontal line across the full canvas width. getSize returns zero
 * width but sets font metrics to reserve vertical room, and draw strokes the line at the middle of
 * that room using the caller's Paint, which it restores afterward.
 */
package com.zoho.searchsdk.zia.markdown

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan

/** Draws a full-width horizontal line in place of the spanned text. */
class ZiaHorizontalRuleSpan(
    private val color: Int,
    private val strokeWidth: Float = 2f,
    private val verticalPadding: Int = 12
) : ReplacementSpan() {

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        // The Paint is shared with the surrounding text, so its color, stroke width and style are
        // saved here and restored below.
        val prevColor = paint.color
        val prevStroke = paint.strokeWidth
        val prevStyle = paint.style
        paint.color = color
        paint.strokeWidth = strokeWidth
        paint.style = Paint.Style.FILL_AND_STROKE
        val midY = (top + bottom) / 2f
        canvas.drawLine(0f, midY, canvas.width.toFloat(), midY, paint)
        paint.color = prevColor
        paint.strokeWidth = prevStroke
        paint.style = prevStyle
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        if (fm != null) {
            // Rounds half the stroke to the nearest int. With the defaults 2f and 12 this gives 1,
            // so ascent is -13 and descent is 13.
            val halfStroke = (strokeWidth / 2f + 0.5f).toInt()
            fm.ascent = -(verticalPadding + halfStroke)
            fm.descent = verticalPadding + halfStroke
            fm.top = fm.ascent
            fm.bottom = fm.descent
        }
        return 0
    }
}
