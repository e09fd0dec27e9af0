/*
 * Draws a conditional-formatting data bar inside a grid cell. The bar's start and length come from
 * DataBarProperty's left and right points, converted with percentOf against the cell's padded
 * width. The bar is filled solid or with a gradient, gets an optional dashed axis line at its
 * start and an optional solid border inset inside it. Paddings and stroke width are read once from
 * dimension resources at construction. The three lazily created paints are reconfigured on each
 * call, and all drawing goes through GridIconRenderer.
 */
package app.grid.border

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import app.diagnostics.fillPaintWithColor
import app.diagnostics.strokePaint
import app.grid4.GridDimenResources
import com.zoho.grid.android.zgridview.property.DataBarProperty
import com.zoho.grid.android.zgridview.utils.GridUtils2
import grid.draw.GridIconRenderer

class DataBarRenderer(private val context: Context) {

    private var canvas: Canvas? = null
    private val fillPaint: Paint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }
    private val axisPaint: Paint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }
    private val borderPaint: Paint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }
    /**
     * Dimension resources are resolved once per renderer, so they reflect the configuration at
     * construction time.
     */
    private val verticalPadding =
        context.resources.getDimension(GridDimenResources.data_bar_vertical_padding)
    private val horizontalPadding =
        context.resources.getDimension(GridDimenResources.data_bar_hori_padding)
    private val borderStrokeWidth =
        context.getResources().getDimension(GridDimenResources.data_bar_border_stroke_width)


    fun drawDataBar(
        drawGridComponent: GridIconRenderer,
        canvas: Canvas,
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
        property: DataBarProperty?,
        column: Boolean,
        secondColor: String?
    ) {
        var zCanvas = canvas
        this.canvas = zCanvas
        // Horizontal padding shrinks the usable span on both sides, e.g. left 0, right 100 and
        // padding 8 give start 8, end 92 and width 84.
        val start = left + horizontalPadding
        val end = right - horizontalPadding
        // With a null property, nothing is drawn.
        if (property != null) {
            val width = end - start

            fillPaint.apply {
                val baseColor = property.getFillColor()
                baseColor.length
                this.fillPaintWithColor(baseColor, false)
            }

            axisPaint.apply {
                val baseColor = property.axisColor()
                baseColor.length
                color = GridUtils2.parseColor(baseColor)
                pathEffect = GridUtils2.shortDashEffect
                strokeWidth = borderStrokeWidth
            }
            // The border paint is configured only when a border colour exists, and the border is
            // drawn only under that same condition.
            if (property.getBorderColor().length > 0) {
                borderPaint.strokePaint(borderStrokeWidth,
                    GridUtils2.parseColor(property.getBorderColor()),
                    false)
            }
            val left1 = property.getLeftPoint()
            val right1 = property.getRightPoint()
            val leftPercent = app.diagnostics.percentOf(left1, width)
            val rightPercent = app.diagnostics.percentOf(right1, width)
            // The percentOf results are used directly as pixel offsets, e.g. start 8, leftPercent
            // 30 and rightPercent 50 give a bar from 38 to 88.
            val leftCoordinate = start + leftPercent
            val rightCoordinate = leftCoordinate + rightPercent
            // This equals bottom; the vertical padding is subtracted where the rectangle is built.
            val bottomPadded = top + (bottom - top)

            var fillColor = RectF(
                leftCoordinate,
                top + verticalPadding,
                rightCoordinate,
                (bottomPadded) - verticalPadding
            )
            // The gradient runs diagonally from the bar's top-left to its bottom-right corner,
            // from the fill colour to secondColor, or to white when that is null. CLAMP repeats
            // the end colours beyond the bar.
            if (property.getFillType() == "GRADIENT") {
                val color = if (secondColor != null) {
                    GridUtils2.parseColor(secondColor)
                } else Color.WHITE
                fillPaint.shader = LinearGradient(
                    fillColor.left, fillColor.top, fillColor.right, fillColor.bottom,
                    GridUtils2.parseColor(property.getFillColor()), color, Shader.TileMode.CLAMP
                )

                drawGridComponent.drawRectF(
                    zCanvas,
                    fillColor,
                    fillPaint
                )

            } else {
                // fillPaint is shared across calls, so the shader must be cleared; otherwise a
                // gradient from an earlier gradient bar would tint this solid one.
                fillPaint.shader = null
                drawGridComponent.drawRectF(
                    zCanvas,
                    fillColor,
                    fillPaint
                )

            }
            val axisColor = property.axisColor()
            // The axis is a vertical line at the bar's start, drawn only when an axis colour
            // exists and the left offset is non-zero, so a bar starting exactly at the padded edge
            // gets no axis.
            if (axisColor.length > 0 && leftPercent != 0.0f) {
                drawGridComponent.drawLine(
                    zCanvas,
                    leftCoordinate,
                    top + verticalPadding,
                    leftCoordinate,
                    (bottomPadded) - verticalPadding,
                    axisPaint
                )

            }
            // The border rectangle is inset by the stroke width on every side, e.g. a bar from 38
            // to 88 with stroke 2 gets a border from 40 to 86, keeping the stroke inside the fill.
            if (property.getBorderType() == "SOLID" && property.getBorderColor().length > 0) {

                drawGridComponent.drawRectF(
                    zCanvas,
                    RectF(
                        fillColor.left + borderStrokeWidth,
                        fillColor.top + borderStrokeWidth,
                        fillColor.right - borderStrokeWidth,
                        fillColor.bottom - borderStrokeWidth
                    ),
                    borderPaint
                )

            }
        }
    }
}
