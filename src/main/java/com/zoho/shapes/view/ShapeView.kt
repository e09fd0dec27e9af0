/*
 * Renders one shape model onto a Canvas, choosing the drawing routine from the shape's node type.
 * One shared Paint is used throughout, and each step sets the style, width and colour it needs
 * before drawing. Properties come from propertiesOf, and every fill and stroke colour goes through
 * fillColor and toColor, which return null for fills they cannot paint. Text bodies are laid out
 * with StaticLayout after fill and stroke, so text sits on top. Stroke widths, row heights, column
 * widths and font sizes from the model are in points and are multiplied by scale; the view's own
 * size gives the drawing bounds.
 */
package com.zoho.shapes.view

import Show.Fields
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.text.style.AlignmentSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.graphics.Typeface
import android.view.View
import com.zoho.common.HorizontalAlignTypeProtos.HorizontalAlignType
import com.zoho.common.VerticalAlignTypeProtos.VerticalAlignType
import com.zoho.shapes.ColorProtos
import com.zoho.shapes.FillProtos.Fill
import com.zoho.shapes.PropertiesProtos.Properties
import com.zoho.shapes.ShapeNodeTypeProtos.ShapeNodeType
import com.zoho.shapes.ShapeObjectProtos.ShapeObject
import com.zoho.shapes.StrokeProtos.Stroke
import com.zoho.shapes.TextBodyProtos.TextBody
import com.zoho.shapes.util.ColorUtil

/**
 * Draws one shape model at `scale` pixels per point: its preset geometry filled and stroked, a
 * connector's line, a picture's image, a table's cells, and the text body on top.
 */
class ShapeView(
    context: Context,
    val shape: ShapeObject,
    private val scale: Float,
    private val picture: Bitmap? = null
) : View(context) {

    /**
     * Shared by all the draw steps, so a step must set every attribute it depends on rather than
     * rely on a value an earlier step left behind.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The bounds cover the whole view in pixels from its own origin, so the view's size, not
        // the model's, decides where the geometry lands.
        val bounds = RectF(0f, 0f, width.toFloat(), height.toFloat())
        val props = propertiesOf(shape)
        // Types other than the three listed, group shapes included, take the geometry branch.
        when (shape.type) {
            ShapeNodeType.CONNECTOR -> drawConnector(canvas, bounds, props)
            ShapeNodeType.PICTURE -> {
                // Without a bitmap the picture still gets its stroke, drawn as a rectangle around
                // the bounds.
                picture?.let { canvas.drawBitmap(it, null, bounds, paint) }
                drawStroke(canvas, Path().apply { addRect(bounds, Path.Direction.CW) }, props.stroke)
            }
            ShapeNodeType.GRAPHICFRAME -> drawTable(canvas, bounds)
            else -> {
                // Fill is drawn before stroke so the outline stays visible, and text is drawn last
                // so it sits above both.
                val path = geometryPath(props, bounds)
                drawFill(canvas, path, props.fill)
                drawStroke(canvas, path, props.stroke)
                if (shape.shape.hasTextBody()) drawText(canvas, shape.shape.textBody, bounds)
            }
        }
    }

    private fun geometryPath(props: Properties, r: RectF): Path {
        val path = Path()
        // A shape with no preset draws as a rectangle. So does any preset that has no case below.
        val geometry = if (props.geom.hasPreset()) props.geom.preset.type else Fields.GeometryField.PresetShapeGeometry.RECT
        when (geometry) {
            Fields.GeometryField.PresetShapeGeometry.OVAL -> path.addOval(r, Path.Direction.CW)
            Fields.GeometryField.PresetShapeGeometry.ROUND_RECT -> {
                // The corner radius is one sixth of the shorter side: a 120 by 60 box gets about
                // 60 × 0.1667 ≈ 10 px corners.
                val radius = Math.min(r.width(), r.height()) * 0.1667f
                path.addRoundRect(r, radius, radius, Path.Direction.CW)
            }
            // Apex at the top centre, base along the bottom edge.
            Fields.GeometryField.PresetShapeGeometry.ISOSCELES_TRIANGLE -> polygon(path, r.centerX(), r.top, r.right, r.bottom, r.left, r.bottom)
            // Right angle at the bottom-left corner, hypotenuse from top-left to bottom-right.
            Fields.GeometryField.PresetShapeGeometry.RIGHT_TRIANGLE -> polygon(path, r.left, r.top, r.right, r.bottom, r.left, r.bottom)
            // The vertices are the midpoints of the four edges, clockwise from the top.
            Fields.GeometryField.PresetShapeGeometry.DIAMOND -> polygon(path, r.centerX(), r.top, r.right, r.centerY(), r.centerX(), r.bottom, r.left, r.centerY())
            // An open two-point path has no area, so drawFill paints nothing here and only the
            // stroke shows.
            Fields.GeometryField.PresetShapeGeometry.LINE -> {
                path.moveTo(r.left, r.top)
                path.lineTo(r.right, r.bottom)
            }
            else -> path.addRect(r, Path.Direction.CW)
        }
        return path
    }

    /**
     * Reads the arguments as x,y pairs and expects an even count of at least two. The first pair
     * starts the path, each later pair adds an edge, and close() adds the edge back to the start.
     */
    private fun polygon(path: Path, vararg points: Float) {
        path.moveTo(points[0], points[1])
        var i = 2
        while (i < points.size) {
            path.lineTo(points[i], points[i + 1])
            i += 2
        }
        path.close()
    }

    private fun drawConnector(canvas: Canvas, r: RectF, props: Properties) {
        val flipH = props.transform.fliph
        val flipV = props.transform.flipv
        val path = Path()
        // The connector is one diagonal of the bounds, and the flips choose its end corners: fliph
        // alone runs it from top-right to bottom-left, and both flips run it from bottom-right to
        // top-left.
        path.moveTo(if (flipH) r.right else r.left, if (flipV) r.bottom else r.top)
        path.lineTo(if (flipH) r.left else r.right, if (flipV) r.top else r.bottom)
        drawStroke(canvas, path, props.stroke)
    }

    private fun drawFill(canvas: Canvas, path: Path, fill: Fill) {
        // A fill with no paintable colour (no fill, a picture fill or a pattern fill) draws
        // nothing.
        val color = fillColor(fill) ?: return
        paint.style = Paint.Style.FILL
        paint.color = color
        canvas.drawPath(path, paint)
    }

    private fun drawStroke(canvas: Canvas, path: Path, stroke: Stroke) {
        val color = fillColor(stroke.fill) ?: return
        paint.style = Paint.Style.STROKE
        // An unset width counts as 1 pt. The width is scaled to pixels and never drops below 1 px:
        // 0.5 pt at scale 1.5 gives max(1, 0.75) = 1 px.
        paint.strokeWidth = Math.max(1f, (if (stroke.hasWidth()) stroke.width else 1f) * scale)
        paint.color = color
        canvas.drawPath(path, paint)
    }

    /**
     * Rows stack downward and cells run rightward. Each cell is filled, outlined and given its
     * text, using sizes from the model where they exist and an even split of the bounds where they
     * do not.
     */
    private fun drawTable(canvas: Canvas, bounds: RectF) {
        val table = shape.graphicframe.obj.table
        // An empty table draws nothing, which also avoids dividing by zero on the next line.
        if (table.rowCount == 0) return
        var top = bounds.top
        // The even split: 300 px of bounds over 3 rows gives 100 px to each row that has no height
        // of its own.
        val rowHeight = bounds.height() / table.rowCount
        for (row in table.rowList) {
            val height = if (row.hasHeight()) row.height * scale else rowHeight
            var left = bounds.left
            // Each row splits its width by its own cell count. max(1, …) keeps a row with no cells
            // from dividing by zero.
            val cellWidth = bounds.width() / Math.max(1, row.cellCount)
            row.cellList.forEachIndexed { index, cell ->
                val width = table.gridList.getOrNull(index)?.let { it * scale } ?: cellWidth
                // A grid entry at the cell's index gives its width in points, scaled. Cells past
                // the end of the grid use the row's even split.
                val cellBounds = RectF(left, top, left + width, top + height)
                val cellPath = Path().apply { addRect(cellBounds, Path.Direction.CW) }
                // The cell's fill comes from its style. A fixed 1 px grey border is then drawn
                // over it, and this overwrites the shared paint's settings.
                drawFill(canvas, cellPath, cell.props.style.fill)
                paint.style = Paint.Style.STROKE
                paint.strokeWidth = 1f
                paint.color = Color.GRAY
                canvas.drawRect(cellBounds, paint)
                if (cell.hasTextBody()) drawText(canvas, cell.textBody, cellBounds)
                left += width
            }
            // The next row starts below the height this row actually used, so scaled heights and
            // even-split heights can be mixed.
            top += height
        }
    }

    /**
     * Builds one spannable string in which paragraphs are separated by newlines and each portion
     * gets size, colour and optional bold spans. The string is then laid out at the bounds' width
     * and placed by the body's vertical alignment.
     */
    private fun drawText(canvas: Canvas, textBody: TextBody, bounds: RectF) {
        val text = SpannableStringBuilder()
        // The layout's base alignment stays normal; centre and right alignment come only from
        // per-paragraph spans.
        var alignment = Layout.Alignment.ALIGN_NORMAL
        textBody.parasList.forEachIndexed { index, para ->
            if (index > 0) text.append('\n')
            // Taken after the separating newline, so the alignment span covers just this
            // paragraph's own text.
            val paraStart = text.length
            // Only CENTER and RIGHT get a span; every other alignment falls back to normal.
            // ALIGN_OPPOSITE is the right edge for left-to-right text.
            val paraAlignment = when (para.style.halign) {
                HorizontalAlignType.CENTER -> Layout.Alignment.ALIGN_CENTER
                HorizontalAlignType.RIGHT -> Layout.Alignment.ALIGN_OPPOSITE
                else -> null
            }
            for (portion in para.portionsList) {
                val start = text.length
                text.append(portion.t)
                val props = portion.props
                // Size falls back from the portion to the paragraph's default run properties, then
                // to 18 pt, and is then scaled and rounded: 18 pt at scale 1.5 gives a 27 px span.
                val size = if (props.hasSize()) props.size else if (para.style.defPrProps.hasSize()) para.style.defPrProps.size else 18f
                text.setSpan(AbsoluteSizeSpan(Math.round(size * scale)), start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // Colour uses the same portion-then-paragraph fallback, and a fill that cannot be
                // painted becomes black.
                val color = fillColor(if (props.hasFill()) props.fill else para.style.defPrProps.fill) ?: Color.BLACK
                text.setSpan(ForegroundColorSpan(color), start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // Either the boolean flag or the bold weight makes the portion bold.
                if (props.bold || props.fontweight == Fields.PortionField.FontWeight.BOLD) {
                    text.setSpan(StyleSpan(Typeface.BOLD), start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            // An empty paragraph gets no alignment span, since its range would cover no text.
            if (paraAlignment != null && text.length > paraStart) {
                text.setSpan(AlignmentSpan.Standard(paraAlignment), paraStart, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        // With no text at all, the layout and drawing are skipped.
        if (text.isEmpty()) return
        // Lines wrap at the bounds' width, floored at 1 px so a zero-width box still builds a
        // layout.
        val layout = StaticLayout.Builder.obtain(text, 0, text.length, TextPaint(Paint.ANTI_ALIAS_FLAG), Math.max(1, bounds.width().toInt()))
            .setAlignment(alignment)
            .build()
        // Middle centres the layout's height in the bounds: a 100 px box with 40 px of text starts
        // at its top + 30. Bottom puts the last line on the bottom edge, and any other value
        // starts at the top.
        val top = when (textBody.props.valign) {
            VerticalAlignType.MIDDLE -> bounds.top + (bounds.height() - layout.height) / 2
            VerticalAlignType.BOTTOM -> bounds.bottom - layout.height
            else -> bounds.top
        }
        // The translate is wrapped in save/restore so the layout draws from its own origin and
        // later drawing keeps the original matrix.
        canvas.save()
        canvas.translate(bounds.left, top)
        layout.draw(canvas)
        canvas.restore()
    }

    companion object {
        /** The shape's properties, whatever kind of shape it is. */
        @JvmStatic
        fun propertiesOf(shape: ShapeObject): Properties = when (shape.type) {
            ShapeNodeType.PICTURE -> shape.picture.props
            ShapeNodeType.CONNECTOR -> shape.connector.props
            ShapeNodeType.GRAPHICFRAME -> shape.graphicframe.props
            ShapeNodeType.GROUPSHAPE -> shape.groupshape.props
            else -> shape.shape.props
        }

        /**
         * Reads the id from the non-visual properties of whichever sub-message the type selects.
         * As in propertiesOf, any other type uses the plain shape's.
         */
        @JvmStatic
        fun idOf(shape: ShapeObject): String = when (shape.type) {
            ShapeNodeType.PICTURE -> shape.picture.nvOProps.nvDProps.id
            ShapeNodeType.CONNECTOR -> shape.connector.nvOProps.nvDProps.id
            ShapeNodeType.GRAPHICFRAME -> shape.graphicframe.nvOProps.nvDProps.id
            ShapeNodeType.GROUPSHAPE -> shape.groupshape.nvOProps.nvDProps.id
            else -> shape.shape.nvOProps.nvDProps.id
        }

        /**
         * The colour a fill paints with: a solid fill's colour, a gradient's first stop; null for
         * no fill (or a picture or pattern fill, which this view does not paint).
         */
        @JvmStatic
        fun fillColor(fill: Fill): Int? = when (fill.type) {
            Fields.FillField.FillType.SOLID -> toColor(fill.solid.color)
            // A gradient paints flat with its first stop's colour. A gradient with no stops gives
            // null, so nothing is drawn.
            Fields.FillField.FillType.GRADIENT -> fill.gradient.stopsList.firstOrNull()?.let { toColor(it.color) }
            else -> null
        }

        /** A resolved colour: its RGB with the tweaks applied, and the alpha tweak (0 to 1). */
        @JvmStatic
        fun toColor(color: ColorProtos.Color): Int {
            // Fewer than three RGB components cannot form a colour, so black is used.
            if (color.rgbCount < 3) return Color.BLACK
            // The tweaks are passed on only when set; otherwise applyTweaks gets null.
            val rgb = ColorUtil.applyTweaks(color.rgbList, if (color.hasTweaks()) color.tweaks else null)
            // The alpha tweak's 0 to 1 range maps to 0 to 255: 0.5 gives round(127.5) = 128.
            // Without tweaks, the default instance has no alpha, so the colour is opaque.
            val alpha = if (color.tweaks.hasAlpha()) Math.round(color.tweaks.alpha * 255) else 255
            return Color.argb(alpha, rgb[0], rgb[1], rgb[2])
        }
    }
}
