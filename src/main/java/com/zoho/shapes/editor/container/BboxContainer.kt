/*
 * Draws editing overlays above the bounding-box views it holds: dashed snap guide lines, red
 * connector-point squares and a rotation angle label. Callers push geometry in through setHGrid,
 * setVGrid, setShapeConnectorPoints and setRotationTouchPoints, and onDraw paints it from the
 * stored lists. All of these passes share one Paint, so the dash effect set by the grid setters
 * stays on it until drawRotationValue resets it. Children added here are tagged by shape ID and
 * given the shared event listener, so getBboxByID can find them later.
 */
package com.zoho.shapes.editor.container

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout

import com.zoho.shapes.editor.ITalkToZoomView
import com.zoho.shapes.editor.bboxView.BBoxTableCellView
import com.zoho.shapes.editor.bboxView.BBoxView
import com.zoho.shapes.editor.bboxView.TableAdjustmentView
import com.zoho.shapes.editor.bboxView.bboxConnectorView.BBoxConnectorView
import com.zoho.shapes.editor.bboxView.bboxShapeView.BBoxShapeView
import com.zoho.shapes.editor.perceiver.BBoxEventListener

class BboxContainer(
    context: Context,
    private val iTalkToZoomView: ITalkToZoomView,
    private val bBoxEventListener: BBoxEventListener
) : FrameLayout(context) {

    private val path = Path()
    private val paint = Paint()
    /**
     * Each pair holds the two end points of one guide segment; setHGrid replaces the whole list
     * and hideHGrid empties it, and vLines works the same way.
     */
    private val hLines = ArrayList<Pair<PointF, PointF>>()
    private val vLines = ArrayList<Pair<PointF, PointF>>()
    private val connectorPointList = ArrayList<PointF>()
    /**
     * These dp sizes are converted to pixels once here, and every use divides them by zoomScale,
     * e.g. 6 dp at density 2 gives 12 px, which becomes 6 at zoomScale 2.
     */
    private val strokeWidth: Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.4f, context.resources.displayMetrics)
    private val dashWidth: Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, context.resources.displayMetrics)
    private var isGridVisible: Boolean = true
    /**
     * Baseline anchor for the rotation label, already lifted above the touch point by
     * setRotationTouchPoints.
     */
    private var point1 = PointF()
    private var isRotating = false
    private var rotationValue = 0
    private val rotateBg = Rect()

    init {
        // A ViewGroup skips onDraw unless this is cleared; with clipChildren off, child boxes can
        // draw past their own bounds.
        setWillNotDraw(false)
        clipChildren = false
    }

    private fun drawRoationValueBg(canvas: Canvas) {
        // Size the background from a wide sample label
        paint.getTextBounds("360D", 0, 4, rotateBg)

        // The box spans twice the sample width, centred on the text, and runs from two text
        // heights above the baseline to one below, because the centred text sits on point1.y.
        val x1 = point1.x - rotateBg.width()
        val y1 = point1.y - 2 * rotateBg.height()
        val x2 = point1.x + rotateBg.width()
        val y2 = point1.y + rotateBg.height()

        canvas.drawRoundRect(
            x1, y1, x2, y2, (dashWidth / iTalkToZoomView.zoomScale.toFloat()) / 2f, (dashWidth / iTalkToZoomView.zoomScale.toFloat()) / 2f, paint
        )
    }

    private fun drawRotationValue(canvas: Canvas) {
        // reset also drops the dash effect installed by setHGrid or setVGrid, so later guide lines
        // draw solid until one of those setters runs again.
        paint.reset()
        paint.color = Color.BLACK
        // Text size is twice the dash length over zoom, e.g. a 12 px dash at zoomScale 1 gives 24
        // px text; getTextBounds in the background step measures at this size, so it has to be set
        // first.
        paint.textSize = 2 * dashWidth / iTalkToZoomView.zoomScale.toFloat()
        paint.style = Paint.Style.FILL
        paint.textAlign = Paint.Align.CENTER
        drawRoationValueBg(canvas)
        paint.color = Color.WHITE
        canvas.drawText("$rotationValue\u00B0", point1.x, point1.y, paint)
    }

    private fun drawSquare(canvas: Canvas, cX: Float, cY: Float, sideLength: Float, paint: Paint) {
        val halfSideLength = sideLength / 2
        canvas.drawRect(
            cX - halfSideLength, cY - halfSideLength, cX + halfSideLength, cY + halfSideLength, paint
        )
    }

    /**
     * Also runs for addView(View), which forwards here. The three box types get a "BBox_" tag from
     * their shape ID, but TableAdjustmentView only gets the listener, so getBboxByID never returns
     * it.
     */
    override fun addView(child: View, index: Int) {
        when (child) {
            is BBoxShapeView -> {
                child.tag = "BBox_" + child.getShapeID()
                child.setbBoxEventListener(bBoxEventListener)
            }
            is BBoxConnectorView -> {
                child.tag = "BBox_" + child.getShapeID()
                child.settingBBoxEventListener(bBoxEventListener)
            }
            is BBoxTableCellView -> {
                child.tag = "BBox_" + child.getShapeID()
                child.setbBoxEventListener(bBoxEventListener)
            }
            is TableAdjustmentView -> {
                child.setbBoxEventListener(bBoxEventListener)
            }
        }
        super.addView(child, index)
    }

    /**
     * Linear scan that returns the first child whose tag matches, or null if none does.
     */
    internal fun getBboxByID(shapeID: String): BBoxView? {
        for (i in 0 until super.getChildCount()) {
            if (super.getChildAt(i).tag == "BBox_$shapeID") {
                return super.getChildAt(i) as BBoxView
            }
        }
        return null
    }

    fun hideHGrid() {
        hLines.clear()
        invalidate()
    }

    fun hideShapeConnectorPoints() {
        connectorPointList.clear()
        invalidate()
    }

    fun hideVGrid() {
        vLines.clear()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // With the grid hidden, neither guides nor connector points are drawn, but the lists keep
        // their contents; setIsGridVisible does not invalidate, so the change shows on the next
        // redraw.
        if (isGridVisible) {
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = strokeWidth / iTalkToZoomView.zoomScale.toFloat()
            paint.color = Color.parseColor("#001489")
            paint.alpha = 200
            paint.isAntiAlias = true
            paint.isDither = false

            for (hLine in hLines) {
                path.reset()
                path.moveTo(hLine.first.x, hLine.first.y)
                path.lineTo(hLine.second.x, hLine.second.y)
                canvas.drawPath(path, paint)
            }

            for (vLine in vLines) {
                path.reset()
                path.moveTo(vLine.first.x, vLine.first.y)
                path.lineTo(vLine.second.x, vLine.second.y)
                canvas.drawPath(path, paint)
            }

            // Connector squares switch the shared paint to filled red, and each side is dashWidth
            // over zoom, the same length as one dash.
            if (connectorPointList.isNotEmpty()) {
                paint.style = Paint.Style.FILL_AND_STROKE
                paint.color = Color.RED
                for (connectorPoint in connectorPointList) {
                    drawSquare(canvas, connectorPoint.x, connectorPoint.y, dashWidth / iTalkToZoomView.zoomScale.toFloat(), paint)
                }
            }
        }

        if (isRotating) {
            drawRotationValue(canvas)
        }
        // Children are drawn after onDraw during dispatch, so these overlays end up beneath the
        // box views.
        super.onDraw(canvas)
    }

    fun setHGrid(snappedHGrids: List<Pair<PointF, PointF>>) {
        hLines.clear()
        hLines.addAll(snappedHGrids)
        // Dash and gap are both dashWidth over zoom and are fixed at call time, so a later zoom
        // change keeps the old pattern until this setter runs again.
        paint.pathEffect = DashPathEffect(floatArrayOf(dashWidth / iTalkToZoomView.zoomScale.toFloat(), dashWidth / iTalkToZoomView.zoomScale.toFloat()), 0f)
        invalidate()
    }

    /**
     * Only stores the anchor; the label is drawn only while setRotating(true) is in effect. With
     * dashWidth 12 px at zoomScale 1, the anchor rises 144 units.
     */
    fun setRotationTouchPoints(point: PointF, rotation: Int) {
        point1.set(point)
        // Lift the label above the touch point
        point1.y -= 12 * dashWidth / iTalkToZoomView.zoomScale.toFloat()
        rotationValue = rotation
        invalidate()
    }

    fun setShapeConnectorPoints(pointList: List<PointF>) {
        connectorPointList.clear()
        connectorPointList.addAll(pointList)
        invalidate()
    }

    fun setVGrid(snappedVGrids: List<Pair<PointF, PointF>>) {
        vLines.clear()
        vLines.addAll(snappedVGrids)
        paint.pathEffect = DashPathEffect(floatArrayOf(dashWidth / iTalkToZoomView.zoomScale.toFloat(), dashWidth / iTalkToZoomView.zoomScale.toFloat()), 0f)
        invalidate()
    }

    fun setIsGridVisible(isGridVisible: Boolean) {
        this.isGridVisible = isGridVisible
    }

    fun isRotating(): Boolean {
        return isRotating
    }

    /**
     * Does not invalidate, so the label appears or vanishes on the next draw triggered elsewhere.
     */
    fun setRotating(isRotating: Boolean) {
        this.isRotating = isRotating
    }
}
