/*
 * Draws a sparkline of type "winloss", "line" or "column" into a rectangle, using a
 * GridIconRenderer for the actual drawing. draw reads the type and the min/max values from the
 * property's data triple, insets the rectangle by the padding dimension, and hands off to
 * drawWinLoss, drawColumns, or buildLinePath followed by a path stroke and marker circles. Each
 * mode fills its own reusable params object, passes it to its layout calculator, then walks the
 * points in order. pickPointPaint chooses a highlight paint for each point. The paints, pathCache
 * and pointList are shared across calls; buildLinePath fills the path and marker list, and draw
 * must consume and then reset them before the next line sparkline.
 */
package app.grid.border

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import androidx.core.content.ContextCompat
import app.diagnostics.fillPaintWithColor
import app.diagnostics.strokePaint
import app.grid.layout.LineCalculator
import app.grid.layout.OffsetCalculator
import app.grid.layout.SpacingCalculator
import app.grid4.GridColorResources
import app.grid4.GridDimenResources
import com.zoho.grid.android.zgridview.property.SparklineProperty
import com.zoho.grid.android.zgridview.utils.GridUtils2
import grid.draw.GridIconRenderer

class SparklineRenderer(private val context: Context) {

    private var currentCanvas: Canvas? = null
    /**
     * One Paint per highlight role; marker paints are stored in pointList and drawn only after the
     * path, so a role's paint must not be reconfigured for another role in between.
     */
    private val axisPaint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }
    private val basePaint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }
    private val lowPointPaint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }
    private val highPointPaint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }
    private val firstPointPaint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }
    private val lastPointPaint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }
    private val negativePointPaint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }
    private val markerPaint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }
    /**
     * Reused for every line sparkline; draw resets it after stroking, so it holds only the current
     * sparkline's segments.
     */
    private val pathCache by lazy { Path() }
    /**
     * Inset applied on all four sides in draw; half of it is also used to widen the clip bounds
     * passed to the renderer.
     */
    private val padding = context.resources.getDimension(GridDimenResources.sparkline_minimum_padding)
    private val circleRadius = context.resources.getDimension(GridDimenResources.sparkline_circle_radius)
    /**
     * Flat list of triples (x Float, y Float, Paint), one triple per highlighted line vertex, read
     * in steps of three by draw.
     */
    private val pointList by lazy { arrayListOf<Any>() }

    /**
     * Each layout calculator is paired with one params object that is overwritten on every draw,
     * so every setter is called before each computeLine.
     */
    private val lineLayout = SpacingCalculator()
    private val lineParams = SparklineLineParams()

    private val columnLayout = LineCalculator()
    private val columnParams = SparklineColumnParams()

    private val winLossLayout = OffsetCalculator()
    private val winLossParams = SparklineWinLossParams()



    /**
     * Bars start at the calculator's baseline x and advance by step plus padding per entry. Each
     * bar's height is derived from the value times the slope, measured up from the intercept line.
     * Zero and non-Float entries draw nothing but still take a slot, so bar positions stay tied to
     * their index.
     */
    private fun drawColumns(canvas: Canvas, drawGridComponent: GridIconRenderer, spData: SparklineProperty, leFl: Float, ttFl: Float, riFl: Float, boFl: Float) {

        val pointsList = spData.getData()!!.first as ArrayList<Any>
        val minPoints = (spData.getData()!!.second as Number).toFloat()
        val maxPoints = (spData.getData()!!.third as Number).toFloat()
        // Shadows the class padding; the clip bounds below use this.padding, the sparkline inset.
        val padding = context.resources.getDimension(GridDimenResources.winloss_mini_padding)

        columnParams.apply {
            setBottom(boFl)
            setLeft(leFl)
            setRight(riFl)
            setTop(ttFl)
            setPadding(padding)
            setCount(pointsList.size)
            setMinValue(minPoints)
            setMaxValue(maxPoints)
        }

        // The five result fields are used as: baseline = first bar x, step = bar width, slope =
        // pixels per unit, origin = height offset, intercept = y of the bar foot.
        val input = columnLayout.computeLine(columnParams)
        val baseInit = input.baseline
        val widthAr = input.step
        val baseLeft = input.slope
        val baseTop = input.origin
        val normalize = input.intercept
        var tempWidth = baseInit

        pointsList.forEachIndexed { i: Int, item: Any ->
            if (i != 0) {
                // Example: baseline 10, step 4, padding 2 gives bar lefts 10, 16, 22 for indices
                // 0, 1, 2.
                tempWidth += widthAr + padding
            }

            if (item is Float) {
                if (item != 0F) {

                    spData.getSparklineColor()?.let {
                        basePaint.fillPaintWithColor(it, false)
                    }

                    val point = pickPointPaint(spData, item, minPoints, maxPoints, i, pointsList.size)

                    // Without a matching highlight the bar uses basePaint, which has just been
                    // filled with the sparkline color when one is set.
                    val auxPoint = point ?: basePaint
                    val auxItem = item * baseLeft

                    // Example: item 3, slope 10, origin 3 gives height 30 - 2 = 28; with intercept
                    // 50 the bar spans y 22 to 50. A negative height swaps the two edges, and the
                    // bar then lies below the intercept line.
                    val actHeight = auxItem - (baseTop / 1.5f)
                    val newTop = normalize - actHeight

                    // The last four arguments are clip bounds: the inset rectangle grown by half
                    // the padding on each side.
                    drawGridComponent.drawRectangle(canvas,
                        tempWidth, newTop, tempWidth + widthAr, newTop + actHeight, auxPoint,
                        leFl - (this.padding / 2), ttFl - (this.padding / 2),
                        riFl + (this.padding / 2), boFl + (this.padding / 2))

                }
            }
        }


        // Drawn after the bars, so the axis at the intercept y lies on top of them.
        if (spData.showHorizontalAxis()) {

            axisPaint.strokePaint(1f, ContextCompat.getColor(context, GridColorResources.long_header_divider), false)

            drawGridComponent.drawLine(canvas, leFl, normalize, riFl, normalize, axisPaint)

        }

    }

    /**
     * Every bar has the same height. Positive values fill the top band, and negative values fill
     * the band directly beneath it.
     */
    private fun drawWinLoss(canvas: Canvas, drawGridComponent: GridIconRenderer, spData: SparklineProperty, leFl: Float, ttFl: Float, riFl: Float, boFl: Float) {

        val pointsList = spData.getData()!!.first as ArrayList<Any>
        val minPoints = (spData.getData()!!.second as Number).toFloat()
        val maxPoints = (spData.getData()!!.third as Number).toFloat()
        val padding = context.resources.getDimension(GridDimenResources.winloss_mini_padding)

        winLossParams.apply {
            setLeft(leFl)
            setRight(riFl)
            setBottom(boFl)
            setTop(ttFl)
            setCount(pointsList.size)
            setPadding(padding)
        }

        val input = winLossLayout.computeLine(winLossParams)
        // Destructuring takes width and height from the result's first two components.
        val (width, height) = input

        // Unlike columns, the first bar starts at the inset left edge itself.
        var tempWidth = leFl
        pointsList.forEachIndexed { i: Int, item: Any ->
            if (i != 0) {
                tempWidth += width + padding
            }

            if (item is Float) {
                if (item != 0F) {

                    spData.getSparklineColor()?.let {
                        basePaint.fillPaintWithColor(it, false)
                    }

                    val actLeft = tempWidth
                    val actRight = actLeft + width

                    val point = pickPointPaint(spData, item, minPoints, maxPoints, i, pointsList.size)

                    val auxPoint = point?:basePaint
                    val auxItem = item > 0F

                    // Example: top 10, height 8 puts a positive bar at 10 to 18 and a negative bar
                    // at 18 to 26.
                    val actTop = if (auxItem) ttFl else ttFl + height
                    val actBottom = actTop + height

                    drawGridComponent.drawRectangle(canvas,
                        actLeft, actTop, actRight, actBottom, auxPoint,
                        leFl - (this.padding / 2), ttFl - (this.padding / 2),
                        riFl + (this.padding / 2), boFl + (this.padding / 2))

                }
            }
        }
    }

    /**
     * First match wins, in this order: high color when the value equals minPoints, low color when
     * it equals maxPoints, first index, last index, negative value, and finally the marker color
     * for any point. Example: with first and marker colors set, index 0 gets firstPointPaint and
     * every other point gets markerPaint. Returns null only when no listed color applies to the
     * point.
     */
    private fun pickPointPaint(spData: SparklineProperty, item: Float, minPoints: Float, maxPoints: Float, i: Int, total: Int): Paint? {
        if (spData.getHighPointColor() != null) {
            if (item == minPoints) return highPointPaint.fillPaintWithColor(spData.getHighPointColor()!!, false)
        }

        if (spData.getLowpointColor() != null) {
            if (item == maxPoints) return lowPointPaint.fillPaintWithColor(spData.getLowpointColor()!!, false)
        }

        if (spData.getFirstPointColor() != null) {
            if (i == 0) return firstPointPaint.fillPaintWithColor(spData.getFirstPointColor()!!, false)
        }

        if (spData.getLastPointColor() != null) {
            if (i == total - 1) return lastPointPaint.fillPaintWithColor(spData.getLastPointColor()!!, false)
        }

        if (spData.getNegativePointColor() != null) {
            if (item < 0) return negativePointPaint.fillPaintWithColor(spData.getNegativePointColor()!!, false)
        }

        if (spData.getMarkerColor() != null) {
            return markerPaint.fillPaintWithColor(spData.getMarkerColor()!!, false)
        }
        return null
    }

    /**
     * Fills pathCache with one vertex per entry, spaced by the calculator's step, and queues
     * highlighted vertices in pointList. Non-Float entries follow the empty-cell mode.
     */
    private fun buildLinePath(data: SparklineProperty, leFl: Float, ttFl: Float, riFl: Float, boFl: Float, pathCache: Path) {
        val dataPoints = data.getData()!!.first as ArrayList<Any>
        val minPoints = (data.getData()!!.second as Number).toFloat()
        val maxPoints = (data.getData()!!.third as Number).toFloat()
        // Carries the y of the last real value so that entries not handled by "gap" or "connect"
        // repeat it; before any value it is the bottom edge.
        var lastValidVertical = boFl

        lineParams.apply {
            setHeight(boFl - ttFl)
            setMaxValue(maxPoints)
            setMinValue(minPoints)
            setCount(dataPoints.size)
            setWidth(riFl - leFl)
        }

        val input = lineLayout.computeLine(lineParams)
        // diviser is the horizontal step; heightAr is pixels per value unit.
        val (diviser, heightAr) = input
        var shouldAddNewPath = false
        var tempWidth = leFl
        dataPoints.forEachIndexed { i: Int, item: Any ->
            if (i != 0) {
                tempWidth += diviser
            }
            val itemIsFloat = item is Float
            if (itemIsFloat) {
                val actualItem = item as Float
                val actHeight = actualItem * heightAr
                val finalPoint = boFl - actHeight
                // y = bottom - item*heightAr + maxPoints*heightAr. Example: bottom 100, heightAr
                // 10, maxPoints 2, item 5 gives 100 - 50 + 20 = 70.
                lastValidVertical = finalPoint + maxPoints * heightAr
            } else if (data.getEmptyCell() == "gap") {
                // Skips the vertex and flags the next drawn vertex to start a new subpath, which
                // leaves a break in the line.
                shouldAddNewPath = true
//                move pointer
                return@forEachIndexed
            } else if (data.getEmptyCell() == "connect") {
                // Skips the vertex without flagging, so the next lineTo joins the neighbouring
                // values directly.
                return@forEachIndexed
//                  don't draw point
            }

            // The lineTo that follows a moveTo to the same point adds a zero-length segment, which
            // keeps the vertex in the path.
            if (i == 0) pathCache.moveTo(tempWidth, lastValidVertical)
            if (shouldAddNewPath) {
                pathCache.moveTo(tempWidth, lastValidVertical)
                shouldAddNewPath = false
            }
            pathCache.lineTo(tempWidth, lastValidVertical)
            if (itemIsFloat) {
                val td = item as Float
                val point = pickPointPaint(data, td, minPoints, maxPoints, i, dataPoints.size)
                if (point != null) {
                    // Markers are queued instead of drawn here so that draw can paint them over
                    // the stroked path.
                    pointList.add(tempWidth)
                    pointList.add(lastValidVertical)
                    pointList.add(point)
                }
            }
        }
    }

    fun draw(drawGridComponent: GridIconRenderer,
             canvas: Canvas,
             leFl: Float,
             ttFl: Float,
             riFl: Float,
             boFl: Float,
             data: SparklineProperty?) {

        // Recorded before the null check, so it is set even when nothing is drawn.
        currentCanvas = canvas

        if (data == null) return

        val type = data.getSparklineType()
        val minPoints = (data.getData()!!.second as Number).toFloat()
        val maxPoints = (data.getData()!!.third as Number).toFloat()


        // Nothing is drawn unless the third value does not exceed the second
        if (!(maxPoints <= minPoints) || type == null) return

        // Only these three type strings draw anything; any other value returns without drawing.
        if (type == "winloss") {

            if (data.showHorizontalAxis()) {
                // The winloss axis runs across the vertical middle of the full rectangle, inset
                // horizontally by the padding.
                val point = ttFl + (boFl - ttFl) / 2
                axisPaint.strokePaint(1f, ContextCompat.getColor(context, GridColorResources.long_header_divider), false)
                val actualLeft = leFl + padding
                val actualRight = riFl - padding
                drawGridComponent.drawLine(canvas, actualLeft, point, actualRight, point, axisPaint)
            }

            data.getSparklineColor()?.let { basePaint.fillPaintWithColor(it, false) }

            // The bars get the rectangle inset by padding on every side.
            drawWinLoss(canvas, drawGridComponent, data, leFl + padding, ttFl + padding, riFl - padding, boFl - padding)

        } else if (type == "line") {

            if (data.showHorizontalAxis()) {

                axisPaint.strokePaint(1f, ContextCompat.getColor(context, GridColorResources.long_header_divider), false)

                // The line axis sits on the bottom edge of the inset rectangle, where values equal
                // to maxPoints are placed.
                drawGridComponent.drawLine(canvas, leFl + padding, boFl - padding, riFl - padding, boFl - padding, axisPaint)
            }

            buildLinePath(data, leFl + padding, ttFl + padding, riFl - padding, boFl - padding, pathCache)

            // Set base color for path
            basePaint.strokePaint(context.resources.getDimension(GridDimenResources.line_chart_stroke_width), GridUtils2.parseColor(data.getSparklineColor()), false)
            // The clip bounds here are given as left, right, top, bottom, each inset by half the
            // padding.
            drawGridComponent.drawSparkline(canvas, pathCache, basePaint, leFl + (this.padding / 2), riFl - (this.padding / 2), ttFl + (this.padding / 2), boFl - (this.padding / 2))
            // Must happen after the stroke and before the next call, or the next sparkline's path
            // would include these segments.
            pathCache.reset()

            // Circles are clipped to the full, uninset rectangle, so markers at the edges are cut
            // only by the cell bounds.
            var index = 0
            while (index < pointList.size) {
                val point = pointList[index] as Float
                val vertical = pointList[index + 1] as Float
                drawGridComponent.drawClippedCircle(canvas, point, vertical, circleRadius, pointList[index + 2] as Paint, leFl, ttFl, riFl, boFl)
                index += 3
            }
            // Cleared so markers do not pile up across draws.
            pointList.clear()

        } else if (type == "column") {

            data.getSparklineColor()?.let { basePaint.fillPaintWithColor(it, false) }

            // Receives the same padded rectangle as winloss. Its own padding only sets the gap
            // between bars.
            drawColumns(canvas, drawGridComponent, data, leFl + padding, ttFl + padding, riFl - padding, boFl - padding)

        }
    }

    /**
     * Feeds OffsetCalculator: bounds map to themselves and padding becomes the spacing. Every
     * field stays 0 until its setter runs.
     */
    class SparklineWinLossParams : OffsetCalculator.OffsetInput() {

        private var rightValue: Float = 0F
        private var leftValue: Float = 0F
        private var topValue: Float = 0F
        private var bottomValue: Float = 0F
        private var padding: Float = 0F
        private var countValue: Int = 0

        override val bottom: Float get() {
            return bottomValue
        }

        override val count: Int get() {
            return countValue
        }

        override val left: Float get() {
            return leftValue
        }

        /**
         * The calculator sees the bar gap under the name spacing.
         */
        override val spacing: Float get() {
            return padding
        }

        override val right: Float get() {
            return rightValue
        }

        override val top: Float get() {
            return topValue
        }

        fun setBottom(bottom: Float) {
            this.bottomValue = bottom
        }

        fun setCount(count: Int) {
            this.countValue = count
        }

        fun setLeft(left: Float) {
            this.leftValue = left
        }

        fun setPadding(padding: Float) {
            this.padding = padding
        }

        fun setRight(right: Float) {
            this.rightValue = right
        }

        fun setTop(top: Float) {
            this.topValue = top
        }
    }

    /**
     * Feeds SpacingCalculator: size is the height, extent is the width, start is maxValue and end
     * is minValue.
     */
    class SparklineLineParams : SpacingCalculator.SpacingInput() {

        private var height: Float = 0F
        private var maxValue: Float = 0F
        private var minValue: Float = 0F
        private var countValue: Int = 0
        private var width: Float = 0F

        override val count: Int get() {
            return countValue
        }

        override val size: Float get() {
            return height
        }

        /**
         * end is backed by minValue and start by maxValue, so a setter's name differs from the
         * property the calculator reads.
         */
        override val end: Float get() {
            return minValue
        }

        override val start: Float get() {
            return maxValue
        }

        override val extent: Float get() {
            return width
        }

        fun setCount(count: Int) {
            this.countValue = count
        }

        fun setHeight(height: Float) {
            this.height = height
        }

        fun setMinValue(minValue: Float) {
            this.minValue = minValue
        }

        fun setMaxValue(maxValue: Float) {
            this.maxValue = maxValue
        }

        fun setWidth(width: Float) {
            this.width = width
        }
    }

    /**
     * Feeds LineCalculator with a remapped set: span reads bottom, min reads left, max reads
     * minValue, start reads maxValue, scaleFactor reads padding, end reads right, padding reads
     * top. A change to a setter must follow these pairings.
     */
    class SparklineColumnParams : LineCalculator.LineInput() {

        private var right: Float = 0F
        private var left: Float = 0F
        private var bottom: Float = 0F
        private var top: Float = 0F
        private var paddingValue: Float = 0F
        private var countValue: Int = 0
        private var minValue: Float = 0F
        private var maxValue: Float = 0F

        /**
         * Each override returns the field shown, not the one its name suggests, so drawColumns'
         * inputs arrive under these names.
         */
        override val span: Float get() {
            return bottom
        }

        override val count: Int get() {
            return countValue
        }

        override val min: Float get() {
            return left
        }

        override val max: Float get() {
            return minValue
        }

        override val start: Float get() {
            return maxValue
        }

        override val scaleFactor: Float get() {
            return paddingValue
        }

        override val end: Float get() {
            return right
        }

        override val padding: Float get() {
            return top
        }

        fun setBottom(bottom: Float) {
            this.bottom = bottom
        }

        fun setCount(count: Int) {
            this.countValue = count
        }

        fun setLeft(left: Float) {
            this.left = left
        }

        fun setMinValue(minValue: Float) {
            this.minValue = minValue
        }

        fun setMaxValue(maxValue: Float) {
            this.maxValue = maxValue
        }

        fun setPadding(padding: Float) {
            this.paddingValue = padding
        }

        fun setRight(right: Float) {
            this.right = right
        }

        fun setTop(top: Float) {
            this.top = top
        }
    }

}
