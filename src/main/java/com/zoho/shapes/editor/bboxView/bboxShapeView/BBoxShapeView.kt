/*
 * Implements the interactive bounding box of a shape. It draws the outline, resize handles,
 * rotation anchor, modifier diamonds and connector points, turns touches into resize, rotate,
 * modifier and connector gestures, and snaps them through a SnapHandler. onTouchEvent picks a
 * BBoxTouchMode on ACTION_DOWN with obtainTouchMode, turns each ACTION_MOVE into normalized
 * deltas, angles or modifier values for the BBoxEventListener, and reports final results on
 * ACTION_UP. onBBoxResize hands resize deltas to handleResize, which changes totalWidth,
 * totalHeight, xOffset and yOffset so the opposite handle stays still and flips the box when it is
 * dragged through itself. updateLayoutParams then applies those fields to the view, and the
 * parent, which must be a BboxContainer, shows guide lines and connector points.
 */
package com.zoho.shapes.editor.bboxView.bboxShapeView

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.util.TypedValue
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import com.zoho.common.DimensionProtos
import com.zoho.common.PositionProtos
import com.zoho.shapes.TransformProtos
import com.zoho.shapes.build.PresetShapeProtos.PresetShape
import com.zoho.shapes.build.PresetShapeProtos.PresetShape.HandleValue.Modifier
import com.zoho.shapes.build.PresetShapeProtos.PresetShape.HandleValue.Modifier.ModifierType
import com.zoho.shapes.editor.ConnectorPointsMap
import com.zoho.shapes.editor.GridLines
import com.zoho.shapes.editor.ITalkToZoomView
import com.zoho.shapes.editor.bboxView.BBoxView
import com.zoho.shapes.editor.bboxView.BBoxView.BBoxDesign
import com.zoho.shapes.editor.bboxView.BBoxView.BBoxTouchMode
import com.zoho.shapes.editor.bboxView.bboxConnectorView.ConnectedConnectorInfo
import com.zoho.shapes.editor.container.BboxContainer
import com.zoho.shapes.editor.perceiver.BBoxEventListener
import com.zoho.shapes.util.MathUtil
import com.zoho.shapes.util.PresetShapeCreator
import kotlin.math.abs
import kotlin.math.atan
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt


/**
 * Bbox view of a shape which contains following
 * 1. Shape controls ( Scale, rotate, translate, modifiers )
 * 2. Updating new dimen when the user drags Shape control ( Scale, rotate, translate )
 * 3. Snap Handling
 */
open class BBoxShapeView(context: Context, shapeID: String, flipH: Boolean, flipV: Boolean, connectorPointsMap: ConnectorPointsMap, gridLines: GridLines, snapVolume: Float, isSnapEnable: Boolean, private val bBoxDesign: BBoxDesign, iTalkToZoomView: ITalkToZoomView, private val isInnerShapeSelected: Boolean = false) : BBoxView(context, shapeID, isSnapEnable, iTalkToZoomView, false) {

    /**
     * Content size (without padding) at the start of a gesture. setInitialDimen never leaves it at
     * 0. It normalizes touch deltas in onTouchEvent, scales them back in onBBoxResize, and
     * supplies the aspect ratio in handleResize.
     */
    private var initialWidth: Float = 0.toFloat()
    private var initialHeight: Float = 0.toFloat()
    /**
     * Turning this on or off starts a fresh resize baseline. The unconstrained duplicates, the
     * rotation copy and all SnapHandler inputs are reset to the current box before setInitialDimen
     * records the initial size and flips.
     */
    internal var maintainAspectRatio: Boolean = false
        set(b) {
            field = b
            totalWidthDuplicate = totalWidth
            totalHeightDuplicate = totalHeight
            rotationValueDup = rotationValue
            snapHandler.setTotalWidthAndTotalHeight(totalWidth, totalHeight)
            // The snap offset excludes the modifier padding, the same correction the transform
            // getter applies.
            snapHandler.setOffset(xOffset - modifierPaddingRectF.left, yOffset - modifierPaddingRectF.top)
            snapHandler.setMaintainAspectRatio(b)
            snapHandler.setbBoxPadding(bBoxPadding)
            snapHandler.updateRotation(rotation)
            setInitialDimen()
        }
    /**
     * Reused by drawAnchor for both the arrowhead and the arc, and reset before each.
     */
    private val anchorPointPath = Path()
    private val snapHandler: SnapHandler
    /**
     * A value of −1 means no exact float size has been stored yet. In that case setLayoutParams
     * falls back to the integer layout size.
     */
    private var totalHeightFloat: Float = -1f
    private var totalWidthFloat: Float = -1f
    /**
     * Extra space around the box. Its left and top are subtracted from offsets in the transform
     * getter and in the snap offset.
     */
    protected val modifierPaddingRectF = RectF()
    /**
     * Reused text bounds, so drawRectForResizeValue does not allocate on every frame.
     */
    private val rotateBg = Rect()

    /**
     * Connection record that is filled by snapResizeConnector and passed to the listener while a
     * connector point is dragged.
     */
    private val endConnectedConnectorInfo: ConnectedConnectorInfo
    /**
     * Includes bBoxPadding on both sides, so the shape's own size is totalWidth − 2·bBoxPadding.
     */
    protected var totalWidth: Float = 0.toFloat() //frame of bbox which holds the whole content
    protected var totalHeight: Float = 0.toFloat() //frame of bbox which holds the whole content
    /**
     * Unconstrained size that follows the finger exactly during corner resizes. With the aspect
     * ratio locked, totalWidth and totalHeight hold the constrained size and can differ from these
     * values. ACTION_UP and the maintainAspectRatio setter bring the two back into line.
     */
    private var totalWidthDuplicate: Float = 0.toFloat()
    private var totalHeightDuplicate: Float = 0.toFloat()
    /**
     * Divisor applied to position and size in the transform getter.
     */
    private var scale = 1f
    /**
     * When set, onTouchEvent ignores all input and returns false, onBBoxResize returns at once,
     * and handles are drawn gray.
     */
    internal var shapeLock = false
    internal val innerShapeIdSet = mutableSetOf<String>()
    internal var isAnchorVisible = false
    /**
     * Set by onBBoxResize. While true, the outline is solid, the anchor, modifiers and connector
     * points are hidden, and size labels are drawn.
     */
    internal var isResizing: Boolean = false
    internal var isConnectorPointsVisible: Boolean = false

    /**
     * Copy of the rotation, stored by setRotation and written back to the view by
     * updateLayoutParams.
     */
    private var rotationValue = 0f
    /**
     * During anchor rotation, holds the absolute angle from the previous move, so each move can
     * send only the change.
     */
    private var rotationValueDup = 0f
    /**
     * Modifier handle positions as given. renderingHandles holds the same points mirrored for the
     * current flips, and those mirrored copies are what gets drawn and hit-tested.
     */
    internal var handles = ArrayList<PointF>()
    protected val renderingHandles = ArrayList<PointF>()
    /**
     * Handle being dragged. handleResize can switch it to the mirrored handle when the box flips.
     */
    protected var bBoxTouchMode: BBoxTouchMode? = null
    /**
     * Kept equal to translationX and translationY by the setTranslationX and setTranslationY
     * overrides. handleResize moves them, and updateLayoutParams applies them.
     */
    protected var xOffset: Float = 0.toFloat()
    protected var yOffset: Float = 0.toFloat()
    /**
     * Raw touch point from the previous event, rotated by minus the view rotation. Each
     * ACTION_MOVE delta is measured from it, so deltas are per event, not per gesture.
     */
    private var initRX = 0f
    private var initRY = 0f
    /**
     * View-local position of ACTION_DOWN. getAnchorRotation uses it as the reference point of the
     * rotation.
     */
    private var initX = 0f
    private var initY = 0f
    /**
     * Rotation in degrees when rotation tracking began. It comes from setInitialDimen, or from the
     * two-finger angle on ACTION_POINTER_DOWN.
     */
    private var initRotation: Int = 0
    protected var flipH: Boolean = false
    protected var flipV: Boolean = false
    /**
     * Key into PresetShapeCreator's map. configureModifiersFor and getModifiers cast the entry to
     * PresetShape, which throws if the key is missing.
     */
    internal var shapeGeometryType: String = ""
    /**
     * Current modifier values. When this is empty, the preset defaults are used.
     */
    internal val modifiersList = ArrayList<Float>()
    protected val paint = Paint()
    /**
     * Dashes 16 units long with 8-unit gaps, used for the outline when the box is not being
     * resized.
     */
    private val pathEffect = DashPathEffect(floatArrayOf(16f, 8f), 0f)
    private val bBoxRectColor: Int
    private val bBoxEndPointColor: Int
    private val bBoxAnchorPointColor: Int

    /**
     * Assigned on ACTION_DOWN over a modifier handle, and read by the matching MOVE and UP events.
     * Those events must follow a modifier ACTION_DOWN.
     */
    private lateinit var modifierInfo: ModifierInfo
    /**
     * Size of the connector box set up on ACTION_DOWN over a connector point. Connector drag
     * deltas are expressed in units of this size.
     */
    private var initialConnectorWidth: Float = 0.toFloat()
    private var initialConnectorHeight: Float = 0.toFloat()

    init {
        this.flipH = flipH //set flipH for shapes
        this.flipV = flipV //set flipV for shapes
        totalHeightFloat = -1f
        totalWidthFloat = -1f
        scale = 1f
        isAnchorVisible = true
        // Inner shape selections get a plain gray outline.
        bBoxRectColor = if (isInnerShapeSelected) Color.GRAY else Color.parseColor("#6F6F6F")
        bBoxEndPointColor = Color.parseColor("#0A88FB")
        bBoxAnchorPointColor = Color.parseColor("#7D7D7D")
        // radiusDisp is passed so snapping can use the handle size.
        snapHandler = SnapHandler(iTalkToZoomView, connectorPointsMap, gridLines, snapVolume, radiusDisp)
        endConnectedConnectorInfo = ConnectedConnectorInfo()
        gDetector = GestureDetector(context, this)
        // Clears the will-not-draw flag so that onDraw is called for this view.
        setWillNotDraw(false)

        paint.isDither = true
        paint.strokeCap = Paint.Cap.ROUND
        paint.isAntiAlias = true
    }

    /**
     * Builds the reference geometry for dragging modifier handle hdlNumber. For each value driven
     * by that handle, it picks a line segment (p1 to p2) from which drag distance is measured,
     * plus a second axis segment used by angle and radius values. It also records the touch's
     * distance to the first segment and the value's current setting. getModifiers later measures
     * the finger against these same segments.
     */
    private fun configureModifiersFor(hdlNumber: Int, initialPoint: PointF): ModifierInfo {
        val values = (PresetShapeCreator.getPresetShapesMap()[shapeGeometryType] as PresetShape).handlesList[hdlNumber].valuesList

        val dim = transform.dim
        // A shape with no stored modifiers starts from the preset's default list.
        val currentValues = if (modifiersList.isEmpty()) {
            ArrayList((PresetShapeCreator.getPresetShapesMap()[shapeGeometryType] as PresetShape).modifiersList)
        } else {
            modifiersList
        }
        val flipH = transform.fliph
        val flipV = transform.flipv
        val allp1 = ArrayList<PointF>()
        val allp2 = ArrayList<PointF>()
        val axisLimitsMin = ArrayList<PointF>()
        val axisLimitsMax = ArrayList<PointF>()
        val d = ArrayList<Float>()
        val cv = ArrayList<Float>()
        var axisMin = PointF()
        var axisMax = PointF()

        values.forEach {
            // Handle position in shape content coordinates, where x runs 0 to dim.width.
            val startPoint = PointF(handles[hdlNumber].x, handles[hdlNumber].y)
            val endPoint = PointF(dim.width, dim.height)

            val mod = it.modifier

            // Angle and radius values measure from a side edge: the left edge normally, the right
            // edge with flipH. The axis segment is the top edge normally, or the bottom edge with
            // flipV.
            if (mod.type != ModifierType.X && mod.type != ModifierType.Y) {
                if (flipH) {
                    startPoint.set(dim.width, dim.height)
                    endPoint.set(dim.width, 0f)
                } else {
                    startPoint.set(0f, 0f)
                    endPoint.set(0f, dim.height)
                }

                if (flipV) {
                    axisMin = PointF(0f, dim.height)
                    axisMax = PointF(dim.width, dim.height)
                } else {
                    axisMin = PointF(dim.width, 0f)
                    axisMax = PointF(0f, 0f)
                }
            } else {
                val corner = mod.origin
                // X values measure horizontal distance from a vertical line through the handle's
                // x, which is mirrored under flipH. An END origin (without flipH), or no origin
                // with flipH, makes the line run bottom to top instead of top to bottom.
                if (mod.type == ModifierType.X) {
                    if (flipH) {
                        startPoint.x = dim.width - startPoint.x
                    }
                    endPoint.x = startPoint.x

                    if (mod.hasOrigin() && corner == Modifier.Origin.END && !flipH || !mod.hasOrigin() && flipH) {
                        startPoint.y = dim.height
                        endPoint.y = 0f
                    } else {
                        startPoint.y = 0f
                    }
                } else {
                    // Y values measure vertical distance from a horizontal line through the
                    // handle's y, mirrored under flipV. The rule that picks which side the line
                    // starts from mirrors the X case.
                    if (flipV) {
                        startPoint.y = dim.height - startPoint.y
                    }

                    if (!mod.hasOrigin() && !flipV || mod.hasOrigin() && corner == Modifier.Origin.END && flipV) {
                        startPoint.x = dim.width
                        endPoint.x = 0f
                    } else {
                        startPoint.x = 0f
                    }
                    endPoint.y = startPoint.y
                }
            }
            // Converts the touch point to shape-relative coordinates using the transform's page
            // position.
            val initialShapePoint = PointF(initialPoint.x - transform.pos.left, initialPoint.y - transform.pos.top)
            val adjShortestDistance = MathUtil.shortestDistanceToLineSegment(initialShapePoint, startPoint, endPoint)
            d.add(adjShortestDistance)
            cv.add(currentValues[it.num])
            allp1.add(startPoint)
            allp2.add(endPoint)
            axisLimitsMin.add(axisMin)
            axisLimitsMax.add(axisMax)
        }
        return ModifierInfo(allp1, allp2, axisLimitsMin, axisLimitsMax, hdlNumber, currentValues, d, cv)
    }

    /**
     * Draws the rotation anchor above the top edge. It has a white disc 1.5·radius in size behind
     * it, and a 300° arc of radius `radius` centred at (cX, cY − radius). A small arrowhead sits
     * at angle 0 of that circle, in the 60° gap the arc leaves.
     */
    private fun drawAnchor(canvas: Canvas, cX: Float, cY: Float, radius: Float) {
        paint.color = Color.WHITE
        paint.style = Paint.Style.FILL
        canvas.drawCircle(cX, cY - radius, 3 * radius / 2, paint)
        paint.color = bBoxAnchorPointColor
        anchorPointPath.reset()
        anchorPointPath.moveTo(cX + radius, cY - radius)
        anchorPointPath.lineTo((radius / 2) + cX, cY - radius)
        anchorPointPath.lineTo(cX + radius, cY - radius / 3)
        anchorPointPath.lineTo(cX + 3 * radius / 2, cY - radius)
        anchorPointPath.lineTo(cX + radius, cY - radius)
        canvas.drawPath(anchorPointPath, paint)
        anchorPointPath.reset()
        val anchorCirclePath = RectF(cX - radius, cY - 2f * radius, cX + radius, cY)
        // The sweep is negative, so the arc runs anticlockwise from angle 0 and stops 60° short of
        // closing.
        anchorPointPath.arcTo(anchorCirclePath, 0f, -300f)
        paint.style = Paint.Style.STROKE
        canvas.drawPath(anchorPointPath, paint)
    }

    /**
     * Draws the content width and height, rounded, on dark rounded labels centred in the padding
     * band. The canvas is rotated per quadrant of the view rotation so the numbers stay close to
     * upright on screen. Rotations outside the three listed ranges use the else branch, which puts
     * width on top and height on the right.
     */
    private fun drawBboxDimensions(canvas: Canvas) {
        paint.color = Color.BLACK
        paint.textSize = radiusDisp * 1.25f
        paint.style = Paint.Style.FILL
        paint.textAlign = Paint.Align.CENTER
        when (rotation) {
            in 45f..134f -> {
                drawRectForResizeValue(canvas, totalWidth / 2f, bBoxPadding / 2f)
                paint.color = Color.WHITE
                // Shows the shape's own size, without padding. For example, totalWidth 240 with
                // padding 20 shows 200.
                canvas.drawText((totalWidth - 2.0f * bBoxPadding).roundToInt().toString(), (totalWidth) / 2f, (bBoxPadding) / 2f, paint)
                canvas.save()
                // Rotating by 270° puts the height label along the left edge. The x coordinate is
                // negative because the canvas axes are now rotated.
                canvas.rotate(270f)
                paint.color = Color.BLACK
                drawRectForResizeValue(canvas, -totalHeight / 2f, bBoxPadding / 2f)
                paint.color = Color.WHITE
                canvas.drawText((totalHeight - 2.0f * bBoxPadding).roundToInt().toString(), (-totalHeight) / 2f, (bBoxPadding) / 2f, paint)
                canvas.restore()
            }
            in 135f..224f -> {
                canvas.save()
                canvas.rotate(180f)
                drawRectForResizeValue(canvas, -(totalWidth) / 2f, -(totalHeight - bBoxPadding / 2f))
                paint.color = Color.WHITE
                canvas.drawText((totalWidth - 2.0f * bBoxPadding).roundToInt().toString(), (-totalWidth) / 2f, (-totalHeight + bBoxPadding / 2f), paint)
                canvas.restore()
                canvas.save()
                canvas.rotate(270f)
                paint.color = Color.BLACK
                drawRectForResizeValue(canvas, -(totalHeight) / 2f, bBoxPadding / 2f)
                paint.color = Color.WHITE
                canvas.drawText((totalHeight - 2.0f * bBoxPadding).roundToInt().toString(), (-totalHeight) / 2f, (bBoxPadding) / 2f, paint)
                canvas.restore()
            }
            in 225f..314f -> {
                canvas.save()
                canvas.rotate(180f)
                drawRectForResizeValue(canvas, -totalWidth / 2f, -(totalHeight - bBoxPadding / 2f))
                paint.color = Color.WHITE
                canvas.drawText((totalWidth - 2.0f * bBoxPadding).roundToInt().toString(), -totalWidth / 2f, -(totalHeight - bBoxPadding / 2f), paint)
                canvas.restore()
                canvas.save()
                canvas.rotate(90f)
                paint.color = Color.BLACK
                drawRectForResizeValue(canvas, totalHeight / 2f, -(totalWidth - bBoxPadding / 2f))
                paint.color = Color.WHITE
                canvas.drawText((totalHeight - 2.0f * bBoxPadding).roundToInt().toString(), totalHeight / 2f, -(totalWidth - bBoxPadding / 2f), paint)
                canvas.restore()
            }
            else -> {
                drawRectForResizeValue(canvas, totalWidth / 2f, bBoxPadding / 2f)
                paint.color = Color.WHITE
                canvas.drawText((totalWidth - 2.0f * bBoxPadding).roundToInt().toString(), totalWidth / 2f, (bBoxPadding / 2f), paint)
                canvas.save()
                canvas.rotate(90f)
                paint.color = Color.BLACK
                drawRectForResizeValue(canvas, totalHeight / 2f, -(totalWidth - bBoxPadding / 2f))
                paint.color = Color.WHITE
                canvas.drawText((totalHeight - 2.0f * bBoxPadding).roundToInt().toString(), totalHeight / 2f, -(totalWidth - bBoxPadding / 2f), paint)
                canvas.restore()
            }
        }
    }

    /**
     * Draws circles at the four corners and squares at edge midpoints. The same paint is used, and
     * onDraw calls this twice: once filled, once stroked in white.
     */
    private fun drawBboxPoints(canvas: Canvas, radius: Float) {
        // draw circular points
        canvas.drawCircle(bBoxPadding, bBoxPadding, radius, paint)
        canvas.drawCircle(totalWidth - bBoxPadding, bBoxPadding, radius, paint)
        canvas.drawCircle(totalWidth - bBoxPadding, totalHeight - bBoxPadding, radius, paint)
        canvas.drawCircle(bBoxPadding, totalHeight - bBoxPadding, radius, paint)

        // Square side √π·r gives the same area as a circle of radius r: (√π·r)² = π·r².
        val connectorPointsRadius = (sqrt(Math.PI) * radius).toFloat()

        // draw Square points
        if (totalWidth - (2 * bBoxPadding) >= (6 * radius)) {
            drawSquare(canvas, totalWidth / 2, bBoxPadding, connectorPointsRadius, paint)
            drawSquare(canvas, totalWidth / 2, totalHeight - bBoxPadding, connectorPointsRadius, paint)
        }

        if (totalHeight - (2 * bBoxPadding) >= (6 * radius)) {
            drawSquare(canvas, bBoxPadding, totalHeight / 2, connectorPointsRadius, paint)
            drawSquare(canvas, totalWidth - bBoxPadding, totalHeight / 2, connectorPointsRadius, paint)
        }

        // draw rotation point
        if (isAnchorVisible && !isResizing) {
            when (bBoxDesign) {
                BBoxDesign.ANCHOR_ON_CORNER -> {
                    canvas.drawCircle(totalWidth - bBoxPadding + 3 * sqrt(2.0).toFloat() * radius, bBoxPadding - 3 * sqrt(2.0).toFloat() * radius, radius, paint)
                }
                BBoxDesign.ANCHOR_ON_TOP -> {
                    /*Nothing*/
                }
            }
        }
    }

    /**
     * With ANCHOR_ON_CORNER, places a square with a lightning mark 3√2·r beyond each edge
     * midpoint. These are the points obtainTouchMode tests for the connector touch modes.
     */
    private fun drawConnectorPoints(canvas: Canvas, radius: Float) {
        when (bBoxDesign) {
            BBoxDesign.ANCHOR_ON_TOP -> {
                // no connector points for the anchor on top design
            }
            BBoxDesign.ANCHOR_ON_CORNER -> {
                val connectorPointsRadius = (sqrt(Math.PI) * radius).toFloat()
                // draw connector top point
                drawSquare(canvas, totalWidth / 2, bBoxPadding - 3 * sqrt(2.0).toFloat() * radius, connectorPointsRadius, paint)
                drawThunder(canvas, totalWidth / 2, bBoxPadding - 3 * sqrt(2.0).toFloat() * radius, connectorPointsRadius, paint)

                // draw connector bottom point
                drawSquare(canvas, totalWidth / 2, totalHeight - bBoxPadding + 3 * sqrt(2.0).toFloat() * radius, connectorPointsRadius, paint)
                drawThunder(canvas, totalWidth / 2, totalHeight - bBoxPadding + 3 * sqrt(2.0).toFloat() * radius, connectorPointsRadius, paint)

                // draw connector left point
                drawSquare(canvas, bBoxPadding - 3 * sqrt(2.0).toFloat() * radius, totalHeight / 2, connectorPointsRadius, paint)
                drawThunder(canvas, bBoxPadding - 3 * sqrt(2.0).toFloat() * radius, totalHeight / 2, connectorPointsRadius, paint)

                // draw connector right point
                drawSquare(canvas, totalWidth - bBoxPadding + 3f * sqrt(2.0).toFloat() * radius, totalHeight / 2, connectorPointsRadius, paint)
                drawThunder(canvas, totalWidth - bBoxPadding + 3 * sqrt(2.0).toFloat() * radius, totalHeight / 2, connectorPointsRadius, paint)
            }
        }
    }

    /**
     * Background for a size label, sized from the text bounds of a fixed four-character sample so
     * every label gets the same width. The corner radius of 6dp is divided by the zoom scale and
     * halved, which keeps its on-screen size constant across zoom levels.
     */
    private fun drawRectForResizeValue(canvas: Canvas, x: Float, y: Float) {
        paint.getTextBounds("360D", 0, 4, rotateBg)
        canvas.drawRoundRect(x - rotateBg.width(), y - rotateBg.height() * 2, x + rotateBg.width(), y + rotateBg.height(), TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, context.resources.displayMetrics) / iTalkToZoomView.getZoomScale().toFloat() / 2, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, context.resources.displayMetrics) / iTalkToZoomView.getZoomScale().toFloat() / 2, paint)
    }

    /**
     * Turns the current touch into an absolute rotation. Both the initial and the current touch
     * points are rotated into page orientation about the box centre. The angle each makes with the
     * centre is measured, and their difference is added to initRotation.
     */
    private fun getAnchorRotation(eventX: Float, eventY: Float): Int {
        val newPoint = MathUtil.getRotatedValue(rotationValue.toInt(), eventX, eventY, totalWidth / 2f, totalHeight / 2f)
        val oldPoint = MathUtil.getRotatedValue(
                initRotation,
                initX,
                initY,
                totalWidth / 2f,
                totalHeight / 2f
        )

        val oldAngle = rotationFromVertices(oldPoint.x, oldPoint.y, totalWidth / 2f, totalHeight / 2f)
        val newAngle = rotationFromVertices(newPoint.x, newPoint.y, totalWidth / 2f, totalHeight / 2f)

        // Example: initRotation 30, old angle 90, new angle 120 gives 30 + 30 = 60.
        val calculatedAngle: Int = initRotation + (newAngle - oldAngle).roundToInt()

        return calculatedAngle
    }

    /**
     * Computes the modifier values for the given page point while a modifier handle is dragged.
     */
    private fun getModifiers(modifierInfo: ModifierInfo, pageX: Float, pageY: Float): ArrayList<Float> {
        // Recomputes modifier values for a page point, working on a copy of the values captured in
        // modifierInfo. Each value driven by the dragged handle is replaced, and values of other
        // handles are kept. A point on p1–p2 gives that value's stored base from
        // modifierInfo.point, and moving away adds distance as a fraction of the shape size.
        val currentModifiers = ArrayList(modifierInfo.modifiers)
        val dim = transform.dim
        val pos = transform.pos
        // With no modifiers, the copy is returned unchanged and the preset is never read.
        if (currentModifiers.isNotEmpty()) {
            val values = (PresetShapeCreator.getPresetShapesMap()[shapeGeometryType] as PresetShape).handlesList[modifierInfo.num].valuesList

            for ((iterate, it) in values.withIndex()) {
                val startPoint = modifierInfo.p1[iterate]
                val endPoint = modifierInfo.p2[iterate]
                val mod = it.modifier
                val newPoint = PointF(pageX - pos.left, pageY - pos.top)
                val shortestDistance = MathUtil.shortestDistanceToLineSegment(newPoint, startPoint, endPoint)
                // Shorter side of the shape, used to normalize lengths that do not follow a single
                // axis.
                val min = Math.min(dim.width, dim.height)

                var rad = if (mod.type != ModifierType.ANGLE && mod.type != ModifierType.RADIUS) {
                    // Fraction of the shape size. X and Y values that are not ssDependent divide
                    // by width or height. Every other value divides by the shorter side. Example:
                    // a 30-unit distance on a 200×100 shape, for an X value that is not
                    // ssDependent, gives 0.15.
                    var distanceAsPercent = shortestDistance / (if (mod.type == ModifierType.X && !it.ssDependent) {
                        dim.width
                    } else if (mod.type == ModifierType.Y && !it.ssDependent) {
                        dim.height
                    } else {
                        min
                    })
                    // A multiplier of 0 counts as unset, because applying it would pin every value
                    // to its base.
                    if (mod.hasMultiplier() && mod.multiplier != 0f) {
                        distanceAsPercent *= mod.multiplier
                    }
                    distanceAsPercent + modifierInfo.point[iterate]
                } else {
                    // Angle and radius values use an ellipse inscribed in the shape. The touch's
                    // distances to the edge segment and the axis segment give an angle on that
                    // ellipse.
                    val angleRadius = modifierInfo.p3[iterate]
                    val angleAxis = modifierInfo.p4[iterate]
                    val ellipseWidth = dim.width * 0.5f
                    val ellipseHeight = 0.5f * dim.height
                    val angleValue = MathUtil.getAngleForPointOnEllipse(shortestDistance, MathUtil.shortestDistanceToLineSegment(newPoint, angleRadius, angleAxis), ellipseWidth, ellipseHeight)
                    // Radius runs inward from the ellipse boundary. The touch's distance from the
                    // centre is clamped to the boundary distance along that angle, subtracted from
                    // it, and divided by the shorter side, so a touch on the boundary gives 0.
                    if (mod.type == ModifierType.RADIUS) {
                        val newDistance = MathUtil.distanceBetweenPoints(ellipseWidth, ellipseHeight, newPoint.x, newPoint.y)
                        val points = MathUtil.getEllipseCoOrdinates(angleValue, PointF(ellipseWidth, ellipseHeight))
                        val ellipsePointDistance = MathUtil.distanceBetweenPoints(ellipseWidth, ellipseHeight, points[0], points[1])
                        (ellipsePointDistance - MathUtil.limit(newDistance, 0f, ellipsePointDistance)) / min
                    } else {
                        angleValue
                    }
                }
                // With compute set, an ssDependent X or Y maximum is rescaled by side over shorter
                // side. Example: max 0.5 on a 200×100 shape for X becomes 0.5·200/100 = 1.0. The
                // minimum below follows the same rule.
                if (it.hasMax()) {
                    val max = it.max
                    var limit = max.`val`
                    if (max.compute) {
                        if (mod.type == ModifierType.X && it.ssDependent) {
                            limit *= dim.width / min
                        } else if (mod.type == ModifierType.Y && it.ssDependent) {
                            limit *= dim.height / min
                        }
                    }
                    rad = kotlin.math.min(rad, limit)
                }
                if (it.hasMin()) {
                    val minLimit = it.min
                    var limit = minLimit.`val`
                    if (minLimit.compute) {
                        if (mod.type == ModifierType.X && it.ssDependent) {
                            limit *= dim.width / min
                        } else if (mod.type == ModifierType.Y && it.ssDependent) {
                            limit *= dim.height / min
                        }
                    }
                    rad = kotlin.math.max(rad, limit)
                }
                currentModifiers[it.num] = rad
            }
        }
        return currentModifiers
    }

    /**
     * Converts the pointer at [index] to screen coordinates, taking the view's rotation into account.
     */
    private fun getRawPoint(ev: MotionEvent, index: Int): PointF {
        val arrCoordinates = IntArray(2)
        getLocationOnScreen(arrCoordinates)

        val x = ev.getX(index)
        val y = ev.getY(index)

        // Converts the local pointer to polar form and adds the view rotation to its angle, then
        // offsets by the view's screen position. Example: local (10, 0) at rotation 90 becomes (0,
        // 10) plus the screen location.
        val angle = Math.toDegrees(atan2(y.toDouble(), x.toDouble())) + rotation
        val r = PointF.length(x, y).toDouble()

        val rawX = (r * cos(Math.toRadians(angle))).toFloat() + arrCoordinates[0]
        val rawY = (r * sin(Math.toRadians(angle))).toFloat() + arrCoordinates[1]
        return PointF(rawX, rawY)
    }

    /**
     * Matching the UI requirements respective to current view's rotation.
     * **/
    private fun getRotatedBboxTouchMode(diffAngle: Float, bboxTouchMode: BBoxTouchMode?): BBoxTouchMode? {
        // Maps the touched handle to the handle in the equivalent position once the box is turned
        // by diffAngle, in 90° steps. For example, at a 90° difference TOP_LEFT becomes
        // BOTTOM_LEFT. Differences below 45 or from 315 up keep the mode, and any other mode that
        // matches no case becomes NONE.
        return when (diffAngle) {
            in 45f..134f -> when (bboxTouchMode) {
                BBoxTouchMode.TOP_LEFT -> BBoxTouchMode.BOTTOM_LEFT
                BBoxTouchMode.TOP_MIDDLE -> BBoxTouchMode.MIDDLE_LEFT
                BBoxTouchMode.TOP_RIGHT -> BBoxTouchMode.TOP_LEFT
                BBoxTouchMode.MIDDLE_RIGHT -> BBoxTouchMode.TOP_MIDDLE
                BBoxTouchMode.BOTTOM_RIGHT -> BBoxTouchMode.TOP_RIGHT
                BBoxTouchMode.BOTTOM_MIDDLE -> BBoxTouchMode.MIDDLE_RIGHT
                BBoxTouchMode.BOTTOM_LEFT -> BBoxTouchMode.BOTTOM_RIGHT
                BBoxTouchMode.MIDDLE_LEFT -> BBoxTouchMode.BOTTOM_MIDDLE
                else -> BBoxTouchMode.NONE
            }
            in 135f..224f -> when (bboxTouchMode) {
                BBoxTouchMode.TOP_LEFT -> BBoxTouchMode.BOTTOM_RIGHT
                BBoxTouchMode.TOP_MIDDLE -> BBoxTouchMode.BOTTOM_MIDDLE
                BBoxTouchMode.TOP_RIGHT -> BBoxTouchMode.BOTTOM_LEFT
                BBoxTouchMode.MIDDLE_RIGHT -> BBoxTouchMode.MIDDLE_LEFT
                BBoxTouchMode.BOTTOM_RIGHT -> BBoxTouchMode.TOP_LEFT
                BBoxTouchMode.BOTTOM_MIDDLE -> BBoxTouchMode.TOP_MIDDLE
                BBoxTouchMode.BOTTOM_LEFT -> BBoxTouchMode.TOP_RIGHT
                BBoxTouchMode.MIDDLE_LEFT -> BBoxTouchMode.MIDDLE_RIGHT
                else -> BBoxTouchMode.NONE
            }
            in 225f..314f -> when (bboxTouchMode) {
                BBoxTouchMode.TOP_LEFT -> BBoxTouchMode.TOP_RIGHT
                BBoxTouchMode.TOP_MIDDLE -> BBoxTouchMode.MIDDLE_RIGHT
                BBoxTouchMode.TOP_RIGHT -> BBoxTouchMode.BOTTOM_RIGHT
                BBoxTouchMode.MIDDLE_RIGHT -> BBoxTouchMode.BOTTOM_MIDDLE
                BBoxTouchMode.BOTTOM_RIGHT -> BBoxTouchMode.BOTTOM_LEFT
                BBoxTouchMode.BOTTOM_MIDDLE -> BBoxTouchMode.MIDDLE_LEFT
                BBoxTouchMode.BOTTOM_LEFT -> BBoxTouchMode.TOP_LEFT
                BBoxTouchMode.MIDDLE_LEFT -> BBoxTouchMode.TOP_MIDDLE
                else -> BBoxTouchMode.NONE
            }
            else -> bboxTouchMode
        }
    }

    /**
     * Returns the correction that keeps one handle still. It takes the previous screen position of
     * that handle (fixedPos), rotates the handle's current position about the current centre, and
     * returns the gap between them. Adding the result to xOffset and yOffset pins the handle.
     * Example at rotation 0: if the width grows by 10 and the box is pinned at its bottom right,
     * the correction is −10 in x.
     */
    private fun getRotatedPos(bBoxTouchMode: BBoxTouchMode, fixedPos: PointF): PointF {
        val angle = Math.round(rotation)
        var rotatedFixedPos = PointF(fixedPos.x, fixedPos.y)
        when (bBoxTouchMode) {
            BBoxTouchMode.TOP_LEFT -> {
                rotatedFixedPos = MathUtil.getRotatedValue(angle, xOffset, yOffset, xOffset + (totalWidth / 2f), yOffset + (totalHeight / 2f))
            }

            BBoxTouchMode.TOP_MIDDLE -> {
                rotatedFixedPos = MathUtil.getRotatedValue(angle, xOffset + (totalWidth / 2f), yOffset, xOffset + (totalWidth / 2f), yOffset + (totalHeight / 2f))
            }

            BBoxTouchMode.TOP_RIGHT -> {
                rotatedFixedPos = MathUtil.getRotatedValue(angle, xOffset + totalWidth, yOffset, xOffset + (totalWidth / 2f), yOffset + (totalHeight / 2f))
            }

            BBoxTouchMode.MIDDLE_RIGHT -> {
                rotatedFixedPos = MathUtil.getRotatedValue(angle, xOffset + totalWidth, yOffset + (totalHeight / 2f), xOffset + (totalWidth / 2f), yOffset + (totalHeight / 2f))
            }

            BBoxTouchMode.BOTTOM_RIGHT -> {
                rotatedFixedPos = MathUtil.getRotatedValue(angle, xOffset + totalWidth, yOffset + totalHeight, xOffset + (totalWidth / 2f), yOffset + (totalHeight / 2f))
            }

            BBoxTouchMode.BOTTOM_MIDDLE -> {
                rotatedFixedPos = MathUtil.getRotatedValue(angle, xOffset + (totalWidth / 2f), yOffset + totalHeight, xOffset + (totalWidth / 2f), yOffset + (totalHeight / 2f))
            }

            BBoxTouchMode.BOTTOM_LEFT -> {
                rotatedFixedPos = MathUtil.getRotatedValue(angle, xOffset, yOffset + totalHeight, xOffset + (totalWidth / 2f), yOffset + (totalHeight / 2f))
            }

            BBoxTouchMode.MIDDLE_LEFT -> {
                rotatedFixedPos = MathUtil.getRotatedValue(angle, xOffset, yOffset + (totalHeight / 2f), xOffset + (totalWidth / 2f), yOffset + (totalHeight / 2f))
            }
            else -> {
            }
        }
        return PointF(fixedPos.x - rotatedFixedPos.x, fixedPos.y - rotatedFixedPos.y)
    }

    /**
     * Angle in degrees, rounded, of the line between the first two pointers in screen space. It
     * lies in −180..180. Example: pointers at (0,0) and (100,100) give atan2(−100, −100) = −135.
     */
    private fun getRotation(event: MotionEvent): Int {
        val firstPoint = getRawPoint(event, 0)
        val secondPoint = getRawPoint(event, 1)

        val m = firstPoint.y - secondPoint.y
        val n = firstPoint.x - secondPoint.x

        return Math.round(Math.toDegrees(atan2(m.toDouble(), n.toDouble()))).toInt()
    }

    /**
     * Applies one resize step for the dragged handle. It first records where the opposite handle
     * sits on screen, changes the size, then uses getRotatedPos to move the offsets so that handle
     * stays put. If the content size reaches or passes zero, the box is mirrored through the fixed
     * handle, the flip flag toggles, and the touch mode moves to the mirrored handle. The rest of
     * the drag then keeps resizing from there. Deltas are in content units and follow the box's
     * own axes.
     */
    private fun handleResize(bBoxTouchMode: BBoxTouchMode?, diffX: Float, diffY: Float) {
        val PADDING_2X = 2.0f * bBoxPadding
        val angle = Math.round(rotation)
        // initialWidth and initialHeight are never 0 after setInitialDimen, so this division is
        // defined.
        val aspectRatio = initialWidth / initialHeight
        when (bBoxTouchMode) {
            BBoxTouchMode.TOP_LEFT -> {
                // Bottom-right corner before the change. It stays fixed while the top-left corner
                // is dragged.
                val fixedPos = MathUtil.getRotatedValue(angle, xOffset + totalWidth, yOffset + totalHeight, xOffset + (totalWidth / 2f), yOffset + (totalHeight / 2f))

                if (maintainAspectRatio) {
                    // a and b are the previous unconstrained content size. c and d are the size
                    // after this step. A rightward drag (positive diffX) shrinks the width for
                    // this handle.
                    val a = abs(totalWidthDuplicate - PADDING_2X)
                    val b = abs(totalHeightDuplicate - PADDING_2X)

                    val c = abs(totalWidthDuplicate - PADDING_2X - diffX)
                    val d = abs(totalHeightDuplicate - PADDING_2X - diffY)

                    val changingFinalA = c - a
                    val changingFinalB = d - b

                    // lineFunction is positive when a size is wider than the aspect ratio and
                    // negative when it is taller. A product below 0 means this step crossed the
                    // ratio line.
                    val oldLineValue = lineFunction(a, b, aspectRatio)
                    val newLineValue = lineFunction(c, d, aspectRatio)
                    val product = oldLineValue * newLineValue
                    // On a crossing, only the part of the step past the line is applied, measured
                    // along the axis that now dominates. Example with ratio 2: a=100, b=60, c=140,
                    // d=60 crosses at width 120, so width grows by 40 − 20 = 20 and height by 10.
                    if (product < 0) {
                        if (newLineValue > 0) {
                            if (getXVal(b, aspectRatio) < c) {
                                totalWidth += changingFinalA - (getXVal(b, aspectRatio) - a)
                                totalHeight += (changingFinalA - (getXVal(b, aspectRatio) - a)) / aspectRatio
                            } else {
                                totalHeight += (changingFinalB + (getYVal(c, aspectRatio) - d))
                                totalWidth += (changingFinalB + (getYVal(c, aspectRatio) - d)) * aspectRatio
                            }
                        } else {
                            if (getYVal(totalWidth - PADDING_2X, aspectRatio) > d) {
                                totalWidth += getXVal(d, aspectRatio) - c + changingFinalA
                                totalHeight += (changingFinalA + (getXVal(d, aspectRatio) - c)) / aspectRatio
                            } else {
                                totalHeight += (changingFinalB - (getYVal(a, aspectRatio) - b))
                                totalWidth += (changingFinalB - (getYVal(a, aspectRatio) - b)) * aspectRatio
                            }
                        }
                    } else if (product >= 0) {
                        // Without a crossing, the dominant axis drives the change and the other
                        // axis follows the ratio. Example with ratio 2: a=100, b=40 → c=110 adds
                        // 10 to width and 5 to height.
                        if (newLineValue > 0 || oldLineValue > 0) {
                            totalWidth += changingFinalA
                            totalHeight += changingFinalA / aspectRatio
                        } else {
                            totalHeight += changingFinalB
                            totalWidth += changingFinalB * aspectRatio
                        }
                    }
                }
                // The duplicates always take the raw step, so later ratio decisions compare
                // against the finger's true position.
                totalWidthDuplicate -= diffX
                totalHeightDuplicate -= diffY

                if (!maintainAspectRatio) {
                    totalWidth = totalWidthDuplicate
                    totalHeight = totalHeightDuplicate
                }

                val rotatedResizeMode = BBoxTouchMode.BOTTOM_RIGHT
                // Keeps the bottom-right corner still after the size change.
                val finalPos = getRotatedPos(rotatedResizeMode, fixedPos)
                xOffset += finalPos.x
                yOffset += finalPos.y

                // Position of the fixed corner after the move. It serves as the anchor for the
                // flip correction below.
                val finalFixedPos = MathUtil.getRotatedValue(angle, xOffset + totalWidth, yOffset + totalHeight, xOffset + (totalWidth / 2f), yOffset + (totalHeight / 2f))

                // A content size of exactly 0 is pushed 1 below, so the flip branch runs and
                // leaves 1 unit instead of a zero-size shape.
                if (totalWidthDuplicate == PADDING_2X) {
                    totalWidthDuplicate -= 1
                    if (totalWidth == PADDING_2X) {
                        totalWidth -= 1
                    }
                }
                var isFlippedH = false
                // Mirrors a negative content width to a positive one. Example with padding 10
                // (PADDING_2X 20): a duplicate of 15 gives flipDiff −10, so the new value is 25,
                // which is 5 of content. With the ratio locked, the constrained width is left as
                // the ratio branch set it.
                if (totalWidthDuplicate < PADDING_2X) {
                    flipH = !flipH
                    val flipDiff = 2 * (totalWidthDuplicate - PADDING_2X)
                    totalWidthDuplicate -= flipDiff
                    if (!maintainAspectRatio) {
                        totalWidth -= flipDiff
                    }
                    isFlippedH = true
                }

                var isFlippedV = false
                if (totalHeightDuplicate == PADDING_2X) {
                    totalHeightDuplicate -= 1
                    if (totalHeight == PADDING_2X) {
                        totalHeight -= 1
                    }
                }
                if (totalHeightDuplicate < PADDING_2X) {
                    flipV = !flipV
                    val flipDiff = 2 * (totalHeightDuplicate - PADDING_2X)
                    totalHeightDuplicate -= flipDiff
                    if (!maintainAspectRatio) {
                        totalHeight -= flipDiff
                    }
                    isFlippedV = true
                }
                // After a flip the box sits on the other side of the fixed corner. Each flipped
                // axis shifts the offsets by the content length along the rotated x axis (cos,
                // sin) or y axis (−sin, cos), and the touch mode becomes the handle now under the
                // finger.
                val flippedPos = getRotatedPos(rotatedResizeMode, finalFixedPos)
                xOffset += flippedPos.x
                yOffset += flippedPos.y
                val radian = Math.toRadians(angle.toDouble())
                when {
                    isFlippedH && isFlippedV -> {
                        yOffset += (totalWidth - PADDING_2X) * (sin(radian)).toFloat()
                        xOffset += (totalWidth - PADDING_2X) * (cos(radian)).toFloat()

                        yOffset += (totalHeight - PADDING_2X) * (cos(radian)).toFloat()
                        xOffset -= (totalHeight - PADDING_2X) * (sin(radian)).toFloat()
                        this.bBoxTouchMode = rotatedResizeMode
                    }
                    isFlippedH -> {
                        yOffset += (totalWidth - PADDING_2X) * (sin(radian)).toFloat()
                        xOffset += (totalWidth - PADDING_2X) * (cos(radian)).toFloat()
                        this.bBoxTouchMode = BBoxTouchMode.TOP_RIGHT
                    }
                    isFlippedV -> {
                        yOffset += (totalHeight - PADDING_2X) * (cos(radian)).toFloat()
                        xOffset -= (totalHeight - PADDING_2X) * (sin(radian)).toFloat()
                        this.bBoxTouchMode = BBoxTouchMode.BOTTOM_LEFT
                    }
                }
            }

            // Edge handles resize a single axis. With the ratio locked, the other axis follows at
            // once and no unconstrained duplicates are kept. The bottom-middle point stays fixed.
            BBoxTouchMode.TOP_MIDDLE -> {
                val fixedPos = MathUtil.getRotatedValue(angle, xOffset + (totalWidth / 2f), yOffset + totalHeight, xOffset + (totalWidth / 2f), yOffset + (totalHeight / 2f))
                totalHeight -= diffY
                if (maintainAspectRatio) {
                    totalWidth -= (diffY * aspectRatio)
                }
                val rotatedResizeMode = BBoxTouchMode.BOTTOM_MIDDLE
                val finalPos = getRotatedPos(rotatedResizeMode, fixedPos)
                xOffset += finalPos.x
                yOffset += finalPos.y

                val finalFixedPos = MathUtil.getRotatedValue(angle, xOffset + (totalWidth / 2f), yOffset + totalHeight, xOffset + (totalWidth / 2f), yOffset + (totalHeight / 2f))

                // Same zero-size rule as the corners. The 1-unit push is also applied to width
                // through the ratio when it is locked.
                if (totalHeight == PADDING_2X) {
                    totalHeight -= 1
                    if (maintainAspectRatio) {
                        totalWidth -= (1 * aspectRatio)
                    }
                }
                // A flip on an edge handle mirrors through the fixed edge and hands the drag to
                // the opposite edge handle.
                if (totalHeight < PADDING_2X) {
                    flipV = !flipV
                    val flipDiff = 2 * (totalHeight - PADDING_2X)
                    totalHeight -= flipDiff
                    if (maintainAspectRatio) {
                        totalWidth -= (flipDiff * aspectRatio)
                    }
                    val flippedPos = getRotatedPos(rotatedResizeMode, finalFixedPos)
                    xOffset += flippedPos.x
                    yOffset += flippedPos.y
                    val radian = Math.toRadians(angle.toDouble())
                    yOffset += (totalHeight - PADDING_2X) * (cos(radian)).toFloat()
                    xOffset -= (totalHeight - PADDING_2X) * (sin(radian)).toFloat()
                    this.bBoxTouchMode = rotatedResizeMode
                }
            }

            // Mirror of TOP_LEFT with the bottom-left corner fixed. A rightward drag grows the
            // width, which is why c adds diffX here.
            BBoxTouchMode.TOP_RIGHT -> {
                val fixedPos = MathUtil.getRotatedValue(angle, xOffset, yOffset + totalHeight, xOffset + (totalWidth / 2f), yOffset + (totalHeight / 2f))
                if (maintainAspectRatio) {
                    val a = abs(totalWidthDuplicate - PADDING_2X)
                    val b = abs(totalHeightDuplicate - PADDING_2X)

                    val c = abs(totalWidthDuplicate - PADDING_2X + diffX)
                    val d = abs(totalHeightDuplicate - PADDING_2X - diffY)

                    val changingFinalA = c - a
                    val changingFinalB = d - b

                    val oldLineValue = lineFunction(a, b, aspectRatio)
                    val newLineValue = lineFunction(c, d, aspectRatio)
                    val product = oldLineValue * newLineValue

                    if (product < 0) {
                        if (newLineValue > 0) {
                            if (getXVal(b, aspectRatio) < c) {
                                totalWidth += changingFinalA - (getXVal(b, aspectRatio) - a)
                                totalHeight += (changingFinalA - (getXVal(b, aspectRatio) - a)) / aspectRatio
                            } else {
                                totalHeight += (changingFinalB + (getYVal(c, aspectRatio) - d))
                                totalWidth += (changingFinalB + (getYVal(c, aspectRatio) - d)) * aspectRatio
                            }
                        } else {
                            if (getYVal(totalWidth - PADDING_2X, aspectRatio) > d) {
                                totalWidth += getXVal(d, aspectRatio) - c + changingFinalA
                                totalHeight += (changingFinalA + (getXVal(d, aspectRatio) - c)) / aspectRatio
                            } else {
                                totalHeight += (changingFinalB - (getYVal(a, aspectRatio) - b))
                                totalWidth += (changingFinalB - (getYVal(a, aspectRatio) - b)) * aspectRatio
                            }
                        }
                    } else if (product >= 0) {
                        if (newLineValue > 0 || oldLineValue > 0) {
                            totalWidth += changingFinalA
                            totalHeight += changingFinalA / aspectRatio
                        } else {
                            totalHeight += changingFinalB
                            totalWidth += changingFinalB * aspectRatio
                        }
                    }
                }
                totalWidthDuplicate += diffX
                totalHeightDuplicate -= diffY

                if (!maintainAspectRatio) {
                    totalWidth = totalWidthDuplicate
                    totalHeight = totalHeightDuplicate
                }

                val rotatedResizeMode = BBoxTouchMode.BOTTOM_LEFT
                val finalPos = getRotatedPos(rotatedResizeMode, fixedPos)
                xOffset += finalPos.x
                yOffset += finalPos.y

                val finalFixedPos = MathUtil.getRotatedValue(angle, xOffset, yOffset + totalHeight, xOffset + (totalWidth / 2f), yOffset + (totalHeight / 2f))

                if (totalWidthDuplicate == PADDING_2X) {
                    totalWidthDuplicate -= 1
                    if (totalWidth == PADDING_2X) {
                        totalWidth -= 1
                    }
                }
                var isFlippedH = false
                if (totalWidthDuplicate < PADDING_2X) {
                    flipH = !flipH
                    val flipDiff = 2 * (totalWidthDuplicate - PADDING_2X)
                    totalWidthDuplicate -= flipDiff
                    if (!maintainAspectRatio) {
                        totalWidth -= flipDiff
                    }
                    isFlippedH = true
                }

                var isFlippedV = false
                if (totalHeightDuplicate == PADDING_2X) {
                    totalHeightDuplicate -= 1
                    if (totalHeight == PADDING_2X) {
                        totalHeight -= 1
                    }
                }
                if (totalHeightDuplicate < PADDING_2X) {
                    flipV = !flipV
                    val flipDiff = 2 * (totalHeightDuplicate - PADDING_2X)
                    totalHeightDuplicate -= flipDiff
                    if (!maintainAspectRatio) {
                        totalHeight -= flipDiff
                    }
                    isFlippedV = true
                }
                val flippedPos = getRotatedPos(rotatedResizeMode, finalFixedPos)
                xOffset += flippedPos.x
                yOffset += flippedPos.y
                val radian = Math.toRadians(angle.toDouble())
                when {
                    isFlippedH && isFlippedV -> {
                        // The fixed corner is now on the left, so a horizontal flip moves the box
                        // back along the rotated x axis instead of forward.
                        yOffset -= (totalWidth - PADDING_2X) * (sin(radian)).toFloat()
                        xOffset -= (totalWidth - PADDING_2X) * (cos(radian)).toFloat()

                        yOffset += (totalHeight - PADDING_2X) * (cos(radian)).toFloat()
                        xOffset -= (totalHeight - PADDING_2X) * (sin(radian)).toFloat()
                        this.bBoxTouchMode = rotatedResizeMode
                    }
                    isFlippedH -> {
                        yOffset -= (totalWidth - PADDING_2X) * (sin(radian)).toFloat()
                        xOffset -= (totalWidth - PADDING_2X) * (cos(radian)).toFloat()
                        this.bBoxTouchMode = BBoxTouchMode.TOP_LEFT
                    }
                    isFlippedV -> {
                        yOffset += (totalHeight - PADDING_2X) * (cos(radian)).toFloat()
                        xOffset -= (totalHeight - PADDING_2X) * (sin(radian)).toFloat()
                        this.bBoxTouchMode = BBoxTouchMode.BOTTOM_RIGHT
                    }
                }
            }

            // Grows width to the right while the middle of the left edge stays fixed. Height
            // follows width/ratio only when the ratio is locked.
            BBoxTouchMode.MIDDLE_RIGHT -> {
                val fixedPos = MathUtil.getRotatedValue(angle, xOffset, yOffset + (totalHeight / 2f), xOffset + (totalWidth / 2f), yOffset + (totalHeight / 2f))

                totalWidth += diffX
                if (maintainAspectRatio) {
                    totalHeight += (diffX / aspectRatio)
                }
                val rotatedResizeMode = BBoxTouchMode.MIDDLE_LEFT
                val finalPos = getRotatedPos(rotatedResizeMode, fixedPos)
                xOffset += finalPos.x
                yOffset += finalPos.y

                val finalFixedPos = MathUtil.getRotatedValue(angle, xOffset, yOffset + (totalHeight / 2f), xOffset + (totalWidth / 2f), yOffset + (totalHeight / 2f))

                if (totalWidth == PADDING_2X) {
                    totalWidth -= 1
                    if (maintainAspectRatio) {
                        totalHeight -= (1 / aspectRatio)
                    }
                }
                if (totalWidth < PADDING_2X) {
                    flipH = !flipH
                    val flipDiff = 2 * (totalWidth - PADDING_2X)
                    totalWidth -= flipDiff
                    if (maintainAspectRatio) {
                        totalHeight -= (flipDiff / aspectRatio)
                    }
                    val flippedPos = getRotatedPos(rotatedResizeMode, finalFixedPos)
                    xOffset += flippedPos.x
                    yOffset += flippedPos.y
                    val radian = Math.toRadians(angle.toDouble())
                    yOffset -= (totalWidth - PADDING_2X) * (sin(radian)).toFloat()
                    xOffset -= (totalWidth - PADDING_2X) * (cos(radian)).toFloat()
                    this.bBoxTouchMode = rotatedResizeMode
                }
            }

            // Both positive deltas grow the box, with the top-left corner fixed.
            BBoxTouchMode.BOTTOM_RIGHT -> {
                val fixedPos = MathUtil.getRotatedValue(angle, xOffset, yOffset, xOffset + (totalWidth / 2f), yOffset + (totalHeight / 2f))

                if (maintainAspectRatio) {
                    val a = abs(totalWidthDuplicate - PADDING_2X)
                    val b = abs(totalHeightDuplicate - PADDING_2X)

                    val c = abs(totalWidthDuplicate - PADDING_2X + diffX)
                    val d = abs(totalHeightDuplicate - PADDING_2X + diffY)

                    val changingFinalA = c - a
                    val changingFinalB = d - b

                    val oldLineValue = lineFunction(a, b, aspectRatio)
                    val newLineValue = lineFunction(c, d, aspectRatio)
                    val product = oldLineValue * newLineValue
                    if (product < 0) {
                        if (newLineValue > 0) {
                            if (getXVal(b, aspectRatio) < c) {
                                totalWidth += changingFinalA - (getXVal(b, aspectRatio) - a)
                                totalHeight += (changingFinalA - (getXVal(b, aspectRatio) - a)) / aspectRatio
                            } else {
                                totalHeight += (changingFinalB + (getYVal(c, aspectRatio) - d))
                                totalWidth += (changingFinalB + (getYVal(c, aspectRatio) - d)) * aspectRatio
                            }
                        } else {
                            if (getYVal(totalWidth - PADDING_2X, aspectRatio) > d) {
                                totalWidth += getXVal(d, aspectRatio) - c + changingFinalA
                                totalHeight += (changingFinalA + (getXVal(d, aspectRatio) - c)) / aspectRatio
                            } else {
                                totalHeight += (changingFinalB - (getYVal(a, aspectRatio) - b))
                                totalWidth += (changingFinalB - (getYVal(a, aspectRatio) - b)) * aspectRatio
                            }
                        }
                    } else if (product >= 0) {
                        if (newLineValue > 0 || oldLineValue > 0) {
                            totalWidth += changingFinalA
                            totalHeight += changingFinalA / aspectRatio
                        } else {
                            totalHeight += changingFinalB
                            totalWidth += changingFinalB * aspectRatio
                        }
                    }
                }
                totalWidthDuplicate += diffX
                totalHeightDuplicate += diffY

                if (!maintainAspectRatio) {
                    totalWidth = totalWidthDuplicate
                    totalHeight = totalHeightDuplicate
                }

                val rotatedResizeMode = BBoxTouchMode.TOP_LEFT
                val finalPos = getRotatedPos(rotatedResizeMode, fixedPos)
                xOffset += finalPos.x
                yOffset += finalPos.y

                val finalFixedPos = MathUtil.getRotatedValue(angle, xOffset, yOffset, xOffset + (totalWidth / 2f), yOffset + (totalHeight / 2f))

                if (totalWidthDuplicate == PADDING_2X) {
                    totalWidthDuplicate -= 1
                    if (totalWidth == PADDING_2X) {
                        totalWidth -= 1
                    }
                }
                var isFlippedH = false
                if (totalWidthDuplicate < PADDING_2X) {
                    flipH = !flipH
                    val flipDiff = 2 * (totalWidthDuplicate - PADDING_2X)
                    totalWidthDuplicate -= flipDiff
                    if (!maintainAspectRatio) {
                        totalWidth -= flipDiff
                    }
                    isFlippedH = true
                }

                var isFlippedV = false
                if (totalHeightDuplicate == PADDING_2X) {
                    totalHeightDuplicate -= 1
                    if (totalHeight == PADDING_2X) {
                        totalHeight -= 1
                    }
                }
                if (totalHeightDuplicate < PADDING_2X) {
                    flipV = !flipV
                    val flipDiff = 2 * (totalHeightDuplicate - PADDING_2X)
                    totalHeightDuplicate -= flipDiff
                    if (!maintainAspectRatio) {
                        totalHeight -= flipDiff
                    }
                    isFlippedV = true
                }
                val flippedPos = getRotatedPos(rotatedResizeMode, finalFixedPos)
                xOffset += flippedPos.x
                yOffset += flippedPos.y
                val radian = Math.toRadians(angle.toDouble())
                when {
                    isFlippedH && isFlippedV -> {
                        yOffset -= (totalWidth - PADDING_2X) * (sin(radian)).toFloat()
                        xOffset -= (totalWidth - PADDING_2X) * (cos(radian)).toFloat()

                        yOffset -= (totalHeight - PADDING_2X) * (cos(radian)).toFloat()
                        xOffset += (totalHeight - PADDING_2X) * (sin(radian)).toFloat()
                        this.bBoxTouchMode = rotatedResizeMode
                    }
                    isFlippedH -> {
                        yOffset -= (totalWidth - PADDING_2X) * sin(radian).toFloat()
                        xOffset -= (totalWidth - PADDING_2X) * (cos(radian)).toFloat()
                        this.bBoxTouchMode = BBoxTouchMode.BOTTOM_LEFT
                    }
                    isFlippedV -> {
                        yOffset -= (totalHeight - PADDING_2X) * cos(radian).toFloat()
                        xOffset += (totalHeight - PADDING_2X) * sin(radian).toFloat()
                        this.bBoxTouchMode = BBoxTouchMode.TOP_RIGHT
                    }
                }
            }

            // Grows height downward while the middle of the top edge stays fixed.
            BBoxTouchMode.BOTTOM_MIDDLE -> {
                val fixedPos = MathUtil.getRotatedValue(angle, xOffset + (totalWidth / 2f), yOffset, xOffset + (totalWidth / 2f), yOffset + (totalHeight / 2f))
                totalHeight += diffY
                if (maintainAspectRatio) {
                    totalWidth += (diffY * aspectRatio)
                }
                val rotatedResizeMode = BBoxTouchMode.TOP_MIDDLE
                val finalPos = getRotatedPos(rotatedResizeMode, fixedPos)
                xOffset += finalPos.x
                yOffset += finalPos.y

                val finalFixedPos = MathUtil.getRotatedValue(angle, xOffset + (totalWidth / 2f), yOffset, xOffset + (totalWidth / 2f), yOffset + (totalHeight / 2f))

                if (totalHeight == PADDING_2X) {
                    totalHeight -= 1
                    if (maintainAspectRatio) {
                        totalWidth -= (1 * aspectRatio)
                    }
                }
                if (totalHeight < PADDING_2X) {
                    flipV = !flipV
                    val flipDiff = 2 * (totalHeight - PADDING_2X)
                    totalHeight -= flipDiff
                    if (maintainAspectRatio) {
                        totalWidth -= (flipDiff * aspectRatio)
                    }
                    val flippedPos = getRotatedPos(rotatedResizeMode, finalFixedPos)
                    xOffset += flippedPos.x
                    yOffset += flippedPos.y
                    val radian = Math.toRadians(angle.toDouble())
                    yOffset -= (totalHeight - PADDING_2X) * (cos(radian)).toFloat()
                    xOffset += (totalHeight - PADDING_2X) * (sin(radian)).toFloat()
                    this.bBoxTouchMode = rotatedResizeMode
                }
            }

            // Mirror of TOP_RIGHT with the top-right corner fixed. A leftward drag grows the width
            // and a downward drag grows the height.
            BBoxTouchMode.BOTTOM_LEFT -> {
                val fixedPos = MathUtil.getRotatedValue(angle, xOffset + totalWidth, yOffset, xOffset + (totalWidth / 2f), yOffset + (totalHeight / 2f))
                if (maintainAspectRatio) {
                    val a = abs(totalWidthDuplicate - PADDING_2X)
                    val b = abs(totalHeightDuplicate - PADDING_2X)

                    val c = abs(totalWidthDuplicate - PADDING_2X - diffX)
                    val d = abs(totalHeightDuplicate - PADDING_2X + diffY)

                    val changingFinalA = c - a
                    val changingFinalB = d - b

                    val oldLineValue = lineFunction(a, b, aspectRatio)
                    val newLineValue = lineFunction(c, d, aspectRatio)
                    val product = oldLineValue * newLineValue
                    if (product < 0) {
                        if (newLineValue > 0) {
                            if (getXVal(b, aspectRatio) < c) {
                                totalWidth += changingFinalA - (getXVal(b, aspectRatio) - a)
                                totalHeight += (changingFinalA - (getXVal(b, aspectRatio) - a)) / aspectRatio
                            } else {
                                totalHeight += (changingFinalB + (getYVal(c, aspectRatio) - d))
                                totalWidth += (changingFinalB + (getYVal(c, aspectRatio) - d)) * aspectRatio
                            }
                        } else {
                            if (getYVal(totalWidth - PADDING_2X, aspectRatio) > d) {
                                totalWidth += getXVal(d, aspectRatio) - c + changingFinalA
                                totalHeight += (changingFinalA + (getXVal(d, aspectRatio) - c)) / aspectRatio
                            } else {
                                totalHeight += (changingFinalB - (getYVal(a, aspectRatio) - b))
                                totalWidth += (changingFinalB - (getYVal(a, aspectRatio) - b)) * aspectRatio
                            }
                        }
                    } else if (product >= 0) {
                        if (newLineValue > 0 || oldLineValue > 0) {
                            totalWidth += changingFinalA
                            totalHeight += changingFinalA / aspectRatio
                        } else {
                            totalHeight += changingFinalB
                            totalWidth += changingFinalB * aspectRatio
                        }
                    }
                }
                totalWidthDuplicate -= diffX
                totalHeightDuplicate += diffY

                if (!maintainAspectRatio) {
                    totalWidth = totalWidthDuplicate
                    totalHeight = totalHeightDuplicate
                }

                val rotatedResizeMode = BBoxTouchMode.TOP_RIGHT
                val finalPos = getRotatedPos(rotatedResizeMode, fixedPos)
                xOffset += finalPos.x
                yOffset += finalPos.y

                val finalFixedPos = MathUtil.getRotatedValue(angle, xOffset + totalWidth, yOffset, xOffset + (totalWidth / 2f), yOffset + (totalHeight / 2f))

                if (totalWidthDuplicate == PADDING_2X) {
                    totalWidthDuplicate -= 1
                    if (totalWidth == PADDING_2X) {
                        totalWidth -= 1
                    }
                }
                var isFlippedH = false
                if (totalWidthDuplicate < PADDING_2X) {
                    flipH = !flipH
                    val flipDiff = 2 * (totalWidthDuplicate - PADDING_2X)
                    totalWidthDuplicate -= flipDiff
                    if (!maintainAspectRatio) {
                        totalWidth -= flipDiff
                    }
                    isFlippedH = true
                }

                var isFlippedV = false
                if (totalHeightDuplicate == PADDING_2X) {
                    totalHeightDuplicate -= 1
                    if (totalHeight == PADDING_2X) {
                        totalHeight -= 1
                    }
                }
                if (totalHeightDuplicate < PADDING_2X) {
                    flipV = !flipV
                    val flipDiff = 2 * (totalHeightDuplicate - PADDING_2X)
                    totalHeightDuplicate -= flipDiff
                    if (!maintainAspectRatio) {
                        totalHeight -= flipDiff
                    }
                    isFlippedV = true
                }
                val flippedPos = getRotatedPos(rotatedResizeMode, finalFixedPos)
                xOffset += flippedPos.x
                yOffset += flippedPos.y
                val radian = Math.toRadians(angle.toDouble())
                when {
                    isFlippedH && isFlippedV -> {
                        yOffset += (totalWidth - PADDING_2X) * (sin(radian)).toFloat()
                        xOffset += (totalWidth - PADDING_2X) * (cos(radian)).toFloat()

                        yOffset -= (totalHeight - PADDING_2X) * (cos(radian)).toFloat()
                        xOffset += (totalHeight - PADDING_2X) * (sin(radian)).toFloat()
                        this.bBoxTouchMode = rotatedResizeMode
                    }
                    isFlippedH -> {
                        yOffset += (totalWidth - PADDING_2X) * (sin(radian)).toFloat()
                        xOffset += (totalWidth - PADDING_2X) * (cos(radian)).toFloat()
                        this.bBoxTouchMode = BBoxTouchMode.BOTTOM_RIGHT
                    }
                    isFlippedV -> {
                        yOffset -= (totalHeight - PADDING_2X) * (cos(radian)).toFloat()
                        xOffset += (totalHeight - PADDING_2X) * (sin(radian)).toFloat()
                        this.bBoxTouchMode = BBoxTouchMode.TOP_LEFT
                    }
                }
            }

            // Grows width to the left while the middle of the right edge stays fixed.
            BBoxTouchMode.MIDDLE_LEFT -> {
                val fixedPos = MathUtil.getRotatedValue(angle, xOffset + totalWidth, yOffset + (totalHeight / 2f), xOffset + (totalWidth / 2f), yOffset + (totalHeight / 2f))

                totalWidth -= diffX
                if (maintainAspectRatio) {
                    totalHeight -= (diffX / aspectRatio)
                }
                val rotatedResizeMode = BBoxTouchMode.MIDDLE_RIGHT
                val finalPos = getRotatedPos(rotatedResizeMode, fixedPos)
                xOffset += finalPos.x
                yOffset += finalPos.y

                val finalFixedPos = MathUtil.getRotatedValue(angle, xOffset + totalWidth, yOffset + (totalHeight / 2f), xOffset + (totalWidth / 2f), yOffset + (totalHeight / 2f))

                if (totalWidth == PADDING_2X) {
                    totalWidth -= 1
                    if (maintainAspectRatio) {
                        totalHeight -= (1 / aspectRatio)
                    }
                }
                if (totalWidth < PADDING_2X) {
                    flipH = !flipH
                    val flipDiff = 2 * (totalWidth - PADDING_2X)
                    totalWidth -= flipDiff
                    if (maintainAspectRatio) {
                        totalHeight -= (flipDiff / aspectRatio)
                    }
                    val flippedPos = getRotatedPos(rotatedResizeMode, finalFixedPos)
                    xOffset += flippedPos.x
                    yOffset += flippedPos.y
                    val radian = Math.toRadians(angle.toDouble())
                    yOffset += (totalWidth - PADDING_2X) * (sin(radian)).toFloat()
                    xOffset += (totalWidth - PADDING_2X) * (cos(radian)).toFloat()
                    this.bBoxTouchMode = rotatedResizeMode
                }
            }
            else -> {
            }
        }
        // Redraws with the new size. The layout itself changes only when updateLayoutParams runs.
        invalidate()
    }

    /**
     * Width on the ratio line for a given height.
     */
    private fun getXVal(y: Float, aspectRatio: Float): Float {
        return y * aspectRatio
    }

    /**
     * Height on the ratio line for a given width.
     */
    private fun getYVal(x: Float, aspectRatio: Float): Float {
        return x / aspectRatio
    }

    /**
     * Zero on the ratio line, positive for sizes wider than the ratio, negative for taller ones.
     */
    private fun lineFunction(x: Float, y: Float, aspectRatio: Float): Float {
        return x - y * aspectRatio
    }

    private fun rotationFromVertices(x: Float, y: Float, cX: Float, cY: Float): Double {
        // Maps atan's −90..90 result onto 0..360 by half-plane. Points right of the centre keep
        // the angle, with negatives moved up by 360. Points left of or on the centre line get 180
        // added. Examples: offset (1, −1) gives 315, and (−1, −1) gives 225.
        val angle = Math.toDegrees(atan((y - cY).toDouble() / (x - cX)))
        return if (x - cX > 0) {
            if (angle < 0) angle + 360 else angle
        } else {
            angle + 180
        }
    }

    /**
     * Hook for subclasses that need to rotate guide lines first. The base class ignores angular
     * guide lines.
     */
    protected open fun drawGridLines(hAndVGrids: Pair<ArrayList<Pair<PointF, PointF>>, ArrayList<Pair<PointF, PointF>>>, isTranslation: Boolean) {
        // No grid lines are drawn here
    }

    /**
     * Shows or hides each direction of guide lines on the parent. An empty list hides that
     * direction.
     */
    protected fun drawGridLines(hAndVGrids: Pair<ArrayList<Pair<PointF, PointF>>, ArrayList<Pair<PointF, PointF>>>) {
        val hGrids = hAndVGrids.first
        val vGrids = hAndVGrids.second
        if (vGrids.size > 0) {
            (parent as BboxContainer).setVGrid(vGrids)
        } else {
            (parent as BboxContainer).hideVGrid()
        }
        if (hGrids.size > 0) {
            (parent as BboxContainer).setHGrid(hGrids)
        } else {
            (parent as BboxContainer).hideHGrid()
        }
    }

    protected fun drawModifiers(canvas: Canvas, radius: Float) {
        // A half diagonal of √π/2·r gives a diamond of area 2·(√π/2·r)² = π·r²/2, half the area of
        // a corner circle.
        val diamondRadius = (sqrt(Math.PI) / 2.0 * radius).toFloat()
        renderingHandles.forEach { point ->
            drawDiamond(canvas, point.x + bBoxPadding, point.y + bBoxPadding, diamondRadius, paint)
        }
    }

    /**
     * Passes snapped connector points to the parent for display. Subclasses may replace this.
     */
    protected open fun drawShapeConnectors(pointList: List<PointF>) {
        (parent as BboxContainer).setShapeConnectorPoints(pointList)
    }

    /**
     * API to return point associated with MotionEvent
     *
     * @param rawX get rawX of Motion event
     * @param rawY get rawY of Motion event
     * @return converted point associated with the rawX and rawY
     */
    @Deprecated("some issues with full screen application settings in Samsung devices")
    protected fun getCurrentPoint(rawX: Float, rawY: Float): PointF {
        // Turns screen coordinates into editor space. It subtracts the editor container's screen
        // position, divides by zoom, and then rotates by minus the view rotation about the box
        // centre, relative to the offsets.
        val arrCoordinates = iTalkToZoomView.getEditorContainerLocation()

        val rawXValue: Float = (rawX - arrCoordinates[0]) / iTalkToZoomView.getZoomScale().toFloat()
        val rawYValue: Float = (rawY - arrCoordinates[1]) / iTalkToZoomView.getZoomScale().toFloat()

        val rotationValue = -rotation.toInt()
        val newPoint = MathUtil.getRotatedValue(rotationValue, rawXValue - xOffset, rawYValue - yOffset, totalWidth / 2f, totalHeight / 2f)
        return newPoint
    }

    /**
     * Transform of the shape built from the current bbox offsets, size, rotation and flips.
     */
    val transform: TransformProtos.Transform
        get() {
            // Built fresh on every read. Example: xOffset 50, padding 20, modifier padding 0 and
            // scale 2 give left (50+20)/2 = 35. totalWidth 240 gives width (240−40)/2 = 100.
            val transformBuilder = TransformProtos.Transform.newBuilder()
            val posBuilder = PositionProtos.Position.newBuilder()
            val dimBuilder = DimensionProtos.Dimension.newBuilder()
            posBuilder.setLeft((xOffset + bBoxPadding - modifierPaddingRectF.left) / scale)
            posBuilder.setTop((yOffset + bBoxPadding - modifierPaddingRectF.top) / scale)
            dimBuilder.setWidth((totalWidth - bBoxPadding * 2) / scale)
            dimBuilder.setHeight((totalHeight - bBoxPadding * 2) / scale)
            transformBuilder.setDim(dimBuilder)
            transformBuilder.setPos(posBuilder)
            // Carries both the whole-degree rotation and the exact float angle.
            transformBuilder.setRotate(rotation.toInt())
            transformBuilder.setRotAngle(rotation)
            transformBuilder.setFliph(flipH)
            transformBuilder.setFlipv(flipV)
            return transformBuilder.build()
        }

    fun onBBoxDown(bboxTouchMode: BBoxTouchMode, angle: Float) {
        // Rotation difference between this box and the one the drag started on, moved into 0..360,
        // so the handle is remapped to its matching position on this box.
        val diffAngle = this.rotation - angle
        this.bBoxTouchMode = getRotatedBboxTouchMode(if (diffAngle < 0) diffAngle + 360 else diffAngle, bboxTouchMode)
    }

    internal fun onBBoxResize(downDiffX: Float, downDiffY: Float, angle: Float) {
        // Locked shapes ignore resize requests completely and are not marked as resizing.
        if (shapeLock) {
            return
        }

        var diffX = downDiffX
        var diffY = downDiffY

        // Rotates the normalized delta into this box's axes in 90° quadrants. Example at 90°:
        // (0.1, 0) becomes (0, −0.1). Differences below 45 or from 315 up pass through unchanged.
        var diffAngle = this.rotation - angle
        if (diffAngle < 0) {
            diffAngle += 360f
        }
        when (diffAngle) {
            in 45f..134f -> {
                val temp = diffX
                diffX = diffY
                diffY = -temp
            }
            in 135f..224f -> {
                diffX = -diffX
                diffY = -diffY
            }
            in 225f..314f -> {
                val temp = diffX
                diffX = -diffY
                diffY = temp
            }
        }
        // Deltas arrive as fractions of the initial size. Multiplying by this box's initial size
        // and dividing by zoom turns them into content units.
        diffX *= initialWidth
        diffY *= initialHeight

        handleResize(bBoxTouchMode, diffX / iTalkToZoomView.getZoomScale().toFloat(), diffY / iTalkToZoomView.getZoomScale().toFloat())

        isResizing = true
    }

    /**
     * Drawing order matters because the paint is shared. The outline comes first, then the anchor
     * stem. Handles are drawn filled and then outlined in white, modifiers filled yellow and then
     * outlined in black, followed by the connector points, the anchor icon, and the size labels
     * during a resize.
     */
    override fun onDraw(canvas: Canvas) {
        val radius = radiusDisp

        paint.color = bBoxRectColor
        paint.style = Paint.Style.STROKE
        // A solid outline marks an active resize. Otherwise the outline is dashed.
        if (isResizing) {
            paint.pathEffect = null
        } else {
            paint.pathEffect = pathEffect
        }
        paint.strokeWidth = getStrokeWidth()
        // The outline is inset by the padding, so handles centred on it fit inside the view.
        canvas.drawRect(bBoxPadding, bBoxPadding, totalWidth - bBoxPadding, totalHeight - bBoxPadding, paint)

        if (isAnchorVisible && !isResizing) {
            when (bBoxDesign) {
                BBoxDesign.ANCHOR_ON_CORNER -> {
                    canvas.drawLine(totalWidth - bBoxPadding + 3 * sqrt(2.0).toFloat() * radius,
                            bBoxPadding - 3 * sqrt(2.0).toFloat() * radius,
                            totalWidth - bBoxPadding,
                            bBoxPadding,
                            paint
                    )
                }
                BBoxDesign.ANCHOR_ON_TOP -> {
                    // Stem from the top edge up to the anchor drawn 6·radius above it.
                    canvas.drawLine(
                            totalWidth / 2,
                            bBoxPadding - 6 * radius,
                            totalWidth / 2,
                            bBoxPadding,
                            paint
                    )
                }
            }
        }

        // Gray handles show a locked or inner-shape selection.
        if (!shapeLock && !isInnerShapeSelected) {
            paint.color = bBoxEndPointColor
        } else {
            paint.color = Color.GRAY
        }
        paint.style = Paint.Style.FILL

        paint.pathEffect = null

        drawBboxPoints(canvas, radius)

        paint.color = Color.YELLOW
        if (isAnchorVisible && !isResizing) {
            drawModifiers(canvas, radius)
        }

        // Second pass over the same shapes in stroke mode adds a white border around each filled
        // handle.
        paint.style = Paint.Style.STROKE
        paint.color = Color.WHITE
        paint.strokeWidth = getStrokeWidth()
        drawBboxPoints(canvas, radius)

        paint.color = Color.BLACK
        if (isAnchorVisible && !isResizing) {
            drawModifiers(canvas, radius)
        }

        // Draw connector Points
        if (isConnectorPointsVisible && !isResizing) {
            drawConnectorPoints(canvas, radius)
        }

        // Draw anchor
        if (isAnchorVisible && !isResizing && bBoxDesign == BBoxDesign.ANCHOR_ON_TOP) {
            drawAnchor(canvas, totalWidth / 2, bBoxPadding - 6 * radius, radius)
        }

        // Draw bbox resize rect
        if (isResizing) {
            drawBboxDimensions(canvas)
        }
    }

    /**
     * API to set Layout params for the BBox.
     *
     * @param params set the parameter to the BBox.
     */
    override fun setLayoutParams(params: ViewGroup.LayoutParams) {
        // The layout size is in whole pixels. If an exact float size was stored, it replaces the
        // rounded one so repeated layouts do not add up rounding drift.
        totalWidth = params.width.toFloat()
        totalHeight = params.height.toFloat()
        if (totalHeightFloat != -1f && totalWidthFloat != -1f) {
            totalWidth = totalWidthFloat
            totalHeight = totalHeightFloat
        }
        super.setLayoutParams(params)
    }

    /**
     * API to handle onTouches on the BBox.
     *
     * @param event Touches of the BBox.
     * @return boolean
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        var isConsumed = false
        // Rotating the raw screen point by minus the view rotation makes deltas between events
        // line up with the box's own axes.
        val point = MathUtil.getRotatedValue(-Math.round(rotation), event.rawX, event.rawY, 0f, 0f)
        if (!shapeLock && isAttachedToWindow) {
            when (event.actionMasked) {
                // A second finger switches to rotation and records the two-finger angle. A result
                // of 0 or below is moved up by 360, so −135 becomes 225.
                MotionEvent.ACTION_POINTER_DOWN -> {
                    bBoxTouchMode = BBoxTouchMode.ROTATE
                    initRotation = if (getRotation(event) > 0) {
                        getRotation(event)
                    } else {
                        getRotation(event) + 360
                    }
                }
                MotionEvent.ACTION_MOVE -> {
                    // Per-event deltas as fractions of the initial content size. The resize side
                    // scales them back by the receiving box's own size.
                    val diffPointX = point.x - initRX
                    val diffX = diffPointX / initialWidth
                    val diffPointY = point.y - initRY
                    val diffY = diffPointY / initialHeight
                    when (bBoxTouchMode) {
                        // Anchor drag: only the change since the last move, snapped when enabled,
                        // is applied and reported, so rounding does not pile up.
                        BBoxTouchMode.ANCHOR -> {
                            val newPoint = MathUtil.getRotatedValue(rotationValue.toInt(), event.x, event.y, totalWidth / 2f, totalHeight / 2f)
                            val newAngle = getAnchorRotation(event.x, event.y)

                            val snapAngle: Float

                            if (isSnapEnable) {
                                snapAngle = snapRotate(newAngle - rotationValueDup)
                            } else {
                                snapAngle = newAngle - rotationValueDup
                            }
                            rotationValueDup = newAngle.toFloat()

                            // Keeps rotationValue within 0..360. Example: 350 + 20 would be 370,
                            // so −340 is added instead, giving 10.
                            rotationValue += snapAngle.run {
                                return@run if ((rotationValue + this).toFloat() > 360f) {
                                    this - 360
                                } else if ((rotationValue + this).toFloat() < 0f) {
                                    360 + this
                                } else {
                                    this
                                }
                            }
                            (bBoxEventListener ?: null)?.onBboxRotate(shapeID, snapAngle, PointF(newPoint.x + xOffset, newPoint.y + yOffset))
                        }
                        BBoxTouchMode.MODIFIER_FIRST, BBoxTouchMode.MODIFIER_SECOND, BBoxTouchMode.MODIFIER_THIRD, BBoxTouchMode.MODIFIER_FOURTH -> {
                            // Touch converted from view-local to page coordinates, without
                            // padding, for getModifiers.
                            val pageRawPoint = PointF(event.x - bBoxPadding + transform.pos.left, event.y - bBoxPadding + transform.pos.top)
                            val currentModifiers = getModifiers(modifierInfo, pageRawPoint.x, pageRawPoint.y)
                            (bBoxEventListener ?: null)?.onBBoxModifiersBeingResized(shapeID, currentModifiers)
                        }
                        BBoxTouchMode.TOP_MIDDLE_CONNECTOR_POINT, BBoxTouchMode.BOTTOM_MIDDLE_CONNECTOR_POINT, BBoxTouchMode.MIDDLE_RIGHT_CONNECTOR_POINT, BBoxTouchMode.MIDDLE_LEFT_CONNECTOR_POINT -> {
                            // Turns the delta from bbox units into connector box units, rotates it
                            // into page axes, and snaps it. The result is then scaled back and
                            // divided by zoom for the listener.
                            val diffConnectorX = diffX * initialWidth / initialConnectorWidth
                            val diffConnectorY = diffY * initialHeight / initialConnectorHeight
                            val angle = Math.toRadians((rotation).toDouble())
                            val newDiffConnectorX = (diffConnectorX * cos(angle) - diffConnectorY * sin(angle)).toFloat()
                            val newDiffConnectorY = (diffConnectorY * cos(angle) + diffConnectorX * sin(angle)).toFloat()

                            val normalizedConnectorDiffPointF = snapResizeConnector(newDiffConnectorX, newDiffConnectorY, endConnectedConnectorInfo)
                            val transDiffX = (normalizedConnectorDiffPointF.first * initialConnectorWidth) / iTalkToZoomView.getZoomScale().toFloat()
                            val transDiffY = (normalizedConnectorDiffPointF.second * initialConnectorHeight) / iTalkToZoomView.getZoomScale().toFloat()
                            (bBoxEventListener ?: null)?.onResizeFlowChartConnector(transDiffX, transDiffY, endConnectedConnectorInfo)
                        }
                        BBoxTouchMode.NONE -> {
                            //Nothing
                        }
                        else -> {
                            // Corner and edge drags send the normalized, optionally snapped delta
                            // together with the current rotation. The listener then decides which
                            // boxes resize.
                            val snapDiffPointF = if (isSnapEnable) {
                                snapResize(diffX, diffY)
                            } else {
                                Pair(diffX, diffY)
                            }
                            (bBoxEventListener ?: null)?.onBBoxResize(shapeID, bBoxTouchMode, rotation, snapDiffPointF.first, snapDiffPointF.second)
                        }
                    }
                }
                // Nothing is reported or reset on ACTION_UP when no listener is set.
                MotionEvent.ACTION_UP -> {
                    if (bBoxEventListener != null) {
                        when (bBoxTouchMode) {
                            BBoxTouchMode.MODIFIER_FIRST, BBoxTouchMode.MODIFIER_SECOND, BBoxTouchMode.MODIFIER_THIRD, BBoxTouchMode.MODIFIER_FOURTH -> {
                                val pageRawPoint = PointF(event.x - bBoxPadding + transform.pos.left, event.y - bBoxPadding + transform.pos.top)
                                val currentModifiers = getModifiers(modifierInfo, pageRawPoint.x, pageRawPoint.y)
                                bBoxEventListener!!.onBBoxModifiersResizeEventEnded(shapeID, currentModifiers)
                            }
                            BBoxTouchMode.TOP_MIDDLE_CONNECTOR_POINT, BBoxTouchMode.BOTTOM_MIDDLE_CONNECTOR_POINT, BBoxTouchMode.MIDDLE_RIGHT_CONNECTOR_POINT, BBoxTouchMode.MIDDLE_LEFT_CONNECTOR_POINT -> {
                                val rawEventPointF = PointF(event.x - bBoxPadding, event.y - bBoxPadding)
                                val transform = this.transform
                                val shapeRawRotatePoint = MathUtil.getRotatedValue(transform.rotate, rawEventPointF.x, rawEventPointF.y, transform.dim.width / 2f, transform.dim.height / 2f)
                                val rawConnectorPointF = PointF(shapeRawRotatePoint.x + transform.pos.left, shapeRawRotatePoint.y + transform.pos.top)

                                bBoxEventListener!!.onFlowChartConnectorEventEnded(event.rawX, event.rawY, rawConnectorPointF.x, rawConnectorPointF.y)
                            }
                            else -> {
                                // The final transform is reported, then the snap baseline and the
                                // unconstrained duplicates are set to the resulting box so the
                                // next gesture starts from it.
                                bBoxEventListener!!.onBboxEventEnded(shapeID, transform)
                                // Reset snap state to the current bbox
                                snapHandler.resetAllowances()
                                snapHandler.setTotalWidthAndTotalHeight(totalWidth, totalHeight)
                                snapHandler.setOffset(xOffset, yOffset)
                                totalWidthDuplicate = totalWidth
                                totalHeightDuplicate = totalHeight
                            }
                        }
                        reDrawBBoxView()
                        isDoubleTapConfirmed = false
                    }
                }
                MotionEvent.ACTION_DOWN -> {
                    initX = event.x
                    initY = event.y
                    // Chooses the handle under the finger. SnapHandler gets the same mode so it
                    // snaps the correct edges.
                    val touchMode = obtainTouchMode(event)
                    bBoxTouchMode = touchMode
                    snapHandler.setBBoxTouchMode(touchMode)

                    when (bBoxTouchMode) {
                        // Returns false when no handle was hit. The touch then passes on, and the
                        // initRX, initRY, layout and gesture updates below are skipped.
                        BBoxTouchMode.NONE -> return false
                        BBoxTouchMode.MODIFIER_FIRST, BBoxTouchMode.MODIFIER_SECOND, BBoxTouchMode.MODIFIER_THIRD, BBoxTouchMode.MODIFIER_FOURTH -> {
                            val num = when (bBoxTouchMode) {
                                BBoxTouchMode.MODIFIER_FIRST -> 0
                                BBoxTouchMode.MODIFIER_SECOND -> 1
                                BBoxTouchMode.MODIFIER_THIRD -> 2
                                BBoxTouchMode.MODIFIER_FOURTH -> 3
                                else -> {
                                    throw Exception("NOT POSSIBLE AS SHAPE HAS ONLY THREE MODIFIERS")
                                }
                            }

                            // Snapshots the reference geometry for the touched modifier handle.
                            // Moves and the up event use it.
                            modifierInfo = configureModifiersFor(num, PointF(event.x, event.y))
                        }
                        BBoxTouchMode.TOP_MIDDLE_CONNECTOR_POINT, BBoxTouchMode.BOTTOM_MIDDLE_CONNECTOR_POINT, BBoxTouchMode.MIDDLE_RIGHT_CONNECTOR_POINT, BBoxTouchMode.MIDDLE_LEFT_CONNECTOR_POINT -> {
                            val rawPointF = PointF(event.x - bBoxPadding, event.y - bBoxPadding)
                            val transform = this.transform

                            // Maps the touch into unflipped shape coordinates before the nearest
                            // connector point is looked up.
                            if (flipH) {
                                rawPointF.x = transform.dim.width - rawPointF.x
                            }
                            if (flipV) {
                                rawPointF.y = transform.dim.height - rawPointF.y
                            }

                            val pair = snapHandler.getNearestConnectorPointPair(rawPointF, shapeID)
                            val connectorPointRawPointF = pair.first
                            // Restores the actual touch point, rotates it about the shape centre
                            // and adds the page position. It becomes the free end of the new
                            // connector.
                            rawPointF.set(event.x - bBoxPadding, event.y - bBoxPadding)
                            val shapeRawRotatePoint = MathUtil.getRotatedValue(transform.rotate, rawPointF.x, rawPointF.y, transform.dim.width / 2f, transform.dim.height / 2f)
                            val rawConnectorPointF = PointF(shapeRawRotatePoint.x + transform.pos.left, shapeRawRotatePoint.y + transform.pos.top)
                            if (flipH) {
                                connectorPointRawPointF.x = transform.dim.width - connectorPointRawPointF.x
                            }
                            if (flipV) {
                                connectorPointRawPointF.y = transform.dim.height - connectorPointRawPointF.y
                            }
                            // The chosen connector point is flipped back and moved into page
                            // coordinates in the same way, giving the connected end.
                            val connectorTransRotatePoint = MathUtil.getRotatedValue(transform.rotate, connectorPointRawPointF.x, connectorPointRawPointF.y, transform.dim.width / 2f, transform.dim.height / 2f)
                            val connectorTransPoint = PointF(connectorTransRotatePoint.x + transform.pos.left, connectorTransRotatePoint.y + transform.pos.top)


                            val offSetConnectedInfo = ConnectedConnectorInfo(shapeID, pair.second)

                            (bBoxEventListener ?: null)?.onInsertFlowChartConnector(connectorTransPoint.x, connectorTransPoint.y, rawConnectorPointF.x, rawConnectorPointF.y, offSetConnectedInfo)

                            val left = min(connectorTransPoint.x, rawConnectorPointF.x)
                            val top = min(connectorTransPoint.y, rawConnectorPointF.y)
                            val connectorWidth = abs(connectorTransPoint.x - rawConnectorPointF.x)
                            val connectorHeight = abs(connectorTransPoint.y - rawConnectorPointF.y)

                            // Records which way the connector runs. cPYLess is true when the
                            // connected end lies right of the touch, and cPXLess is true when it
                            // lies below it.
                            val cPYLess = connectorTransPoint.x > rawConnectorPointF.x
                            val cPXLess = connectorTransPoint.y > rawConnectorPointF.y

                            this.initialConnectorWidth = connectorWidth
                            this.initialConnectorHeight = connectorHeight

                            snapHandler.setInitialWidthAndHeight(connectorWidth, connectorHeight)
                            snapHandler.setFlip(cPYLess, cPXLess)
                            // SnapHandler is switched over to the connector's unrotated box: it
                            // gets that size plus padding, rotation 0, an offset of the box's
                            // top-left minus padding, and a corner mode chosen from the direction
                            // flags. Example: both flags false gives BOTTOM_RIGHT.
                            snapHandler.setTotalWidthAndTotalHeight(connectorWidth + (2 * bBoxPadding), connectorHeight + (2 * bBoxPadding))
                            snapHandler.updateRotation(0f)
                            snapHandler.setBBoxTouchMode(
                                    when {
                                        (!cPXLess && !cPYLess) -> {
                                            BBoxTouchMode.BOTTOM_RIGHT
                                        }
                                        (!cPXLess && cPYLess) -> {
                                            BBoxTouchMode.BOTTOM_LEFT
                                        }
                                        (cPXLess && !cPYLess) -> {
                                            BBoxTouchMode.TOP_RIGHT
                                        }
                                        else -> {
                                            BBoxTouchMode.TOP_LEFT
                                        }
                                    })
                            snapHandler.setOffset(-bBoxPadding + left, -bBoxPadding + top)
                            snapHandler.setMaintainAspectRatio(false)
                            snapHandler.increaseSnapVolume()
                        }
                        else -> {
                            //nothing
                        }
                    }
                    // Keeps the parent from taking over the gesture once a handle has been
                    // grabbed.
                    parent.requestDisallowInterceptTouchEvent(true)
                    bBoxEventListener?.onBBoxDown(shapeID, bBoxTouchMode, rotation)
                    isConsumed = true
                }
                // Lifting one of two fingers ends rotation. Later moves do nothing until the next
                // ACTION_DOWN.
                MotionEvent.ACTION_POINTER_UP -> {
                    bBoxTouchMode = BBoxTouchMode.NONE
                    updateLayoutParams()
                }
            }
            // Stores this event's point as the baseline for the next delta, and applies size,
            // offsets and rotation to the view after every handled event.
            initRX = point.x
            initRY = point.y
            updateLayoutParams()
            gDetector.onTouchEvent(event)
        }
        // A confirmed double tap is not consumed unless this event grabbed a handle. Locked shapes
        // never consume.
        return (!isDoubleTapConfirmed || isConsumed) && !shapeLock
    }

    /**
     * Updates initial height and initial width of shape
     */
    fun setInitialDimen() {
        // Content size at gesture start. A zero is replaced by 1 so delta normalization and the
        // aspect ratio never divide by zero.
        initialWidth = totalWidth - 2.0f * bBoxPadding
        initialHeight = totalHeight - 2.0f * bBoxPadding
        initialWidth = if (initialWidth == 0f) 1f else initialWidth
        initialHeight = if (initialHeight == 0f) 1f else initialHeight
        initRotation = rotationValue.toInt()
        // SnapHandler takes the same baseline size and the current flips.
        snapHandler.setInitialWidthAndHeight(initialWidth, initialHeight)
        snapHandler.setFlip(flipH, flipV)
    }

    /**
     * API to set the min Embed Dimensions For the Bbox.
     *
     * @param width the minimum width of the embedded shape.
     * @param height the minimum height of the embedded shape.
     */
    internal fun setMinEmbedDimensions(width: Float, height: Float) {
        snapHandler.setMinEmbedDimensions(width, height)
    }

    open fun setModifiers(modifiers: List<Float>) {
        // Appends to the existing list. A second call adds after the previous values instead of
        // replacing them.
        modifiersList.addAll(modifiers)
    }

    override fun setRotation(rotation: Float) {
        // Keeps rotationValue in step, because updateLayoutParams writes rotationValue back as the
        // rotation.
        rotationValue = rotation
        super.setRotation(rotation)
    }

    fun setRotationTouchPoint(point: PointF) {
        (parent as BboxContainer).setRotationTouchPoints(point, rotation.toInt())
        isRotating(true)
    }

    fun isRotating(isRotating: Boolean) {
        (parent as BboxContainer).setRotating(isRotating)
    }

    fun setScale(scale: Float) {
        this.scale = scale
    }

    /**
     * API to set the translationX of the view.
     *
     * @param translationX the position of x-axis for the shape.
     */
    override fun setTranslationX(translationX: Float) {
        // Every write to translationX also writes xOffset, including the write from
        // updateLayoutParams.
        xOffset = translationX
        super.setTranslationX(translationX)
    }

    /**
     * API to set the translationY of the view.
     *
     * @param translationY the position of y-axis for the shape.
     */
    override fun setTranslationY(translationY: Float) {
        yOffset = translationY
        super.setTranslationY(translationY)
    }

    fun setWidthAndHeight(totalWidth: Float, totalHeight: Float) {
        // The stored size takes effect on the next setLayoutParams call, where it overrides the
        // integer layout size.
        totalWidthFloat = totalWidth
        totalHeightFloat = totalHeight
    }

    /**
     * To set an instance of [BBoxEventListener] to the bbox.
     *
     * @param bBoxEventListener an instance of [BBoxEventListener].
     */
    fun setbBoxEventListener(bBoxEventListener: BBoxEventListener) {
        this.bBoxEventListener = bBoxEventListener
    }

    protected open fun snapResize(left: Float, top: Float): Pair<Float, Float> {
        // Snaps a resize delta, shows any guide lines found, and returns the adjusted delta. The
        // other snap helpers follow the same pattern.
        val (pointPair, pointsList) = snapHandler.snapResize(left, top)
        drawGridLines(pointsList)
        return pointPair
    }

    protected fun snapResizeAngular(left: Float, top: Float): Pair<Float, Float> {
        // Guide lines from angular snapping go through the overridable hook with isTranslation
        // false. The translation variant below passes true.
        val (pointPair, pointsList) = snapHandler.snapResizeAngular(left, top)
        drawGridLines(pointsList, false)
        return pointPair
    }

    @Throws(Exception::class)
    protected fun snapResizeConnector(left: Float, top: Float, connectedConnectorInfo: ConnectedConnectorInfo): Pair<Float, Float> {
        val (pointPair, pointsList) = snapHandler.snapResizeConnector(left, top, connectedConnectorInfo)
        drawShapeConnectors(pointsList)
        return pointPair
    }

    fun snapRotate(angle: Float): Float {
        val (pointPair, pointsList) = snapHandler.snapRotate(angle)
        drawGridLines(pointsList)
        return pointPair
    }

    open fun snapTranslate(diffX: Float, diffY: Float): Pair<Float, Float> {
        val (pointPair, pointsList) = snapHandler.snapTranslate(diffX, diffY)
        drawGridLines(pointsList)
        return pointPair
    }

    protected fun snapTranslateAngular(left: Float, top: Float): Pair<Float, Float> {
        val (pointPair, pointsList) = snapHandler.snapTranslateAngular(left, top)
        drawGridLines(pointsList, true)
        return pointPair
    }

    fun translate(diffX: Float, diffY: Float) {
        // Hides the anchor while the box is moved. The delta is divided by zoom, and SnapHandler's
        // offset follows the new translation.
        isAnchorVisible = false
        reDrawBBoxView()
        translationX += diffX / iTalkToZoomView.getZoomScale().toFloat()
        translationY += diffY / iTalkToZoomView.getZoomScale().toFloat()
        snapHandler.setOffset(translationX, translationY)
    }

    /**
     * Updating Grid Lines in [SnapHandler]
     */
    protected fun updateGridLines(left: Float, top: Float, width: Float, height: Float) {
        snapHandler.gridLines.apply {
            // Replaces every grid line with lines for the single rectangle given.
            this.clearAllLines()
            this.add(left, top, width, height)
        }
    }

    /**
     * Updating Grid Lines in [SnapHandler]
     * @param gridLines [GridLines] to be set to [SnapHandler]
     */
    internal fun updateGridLines(gridLines: GridLines) {
        snapHandler.gridLines.apply {
            this.clearAllLines()
            this.addAll(gridLines)
        }
    }

    fun updateLayoutParams(modifierPaddingRectF: RectF = RectF()) {
        // Adds the modifier padding to the rounded layout size and stores the exact floats for
        // setLayoutParams. Example: totalWidth 100.6 gives a layout width of 101, while 100.6 is
        // kept.
        val layoutParams = FrameLayout.LayoutParams((totalWidth + modifierPaddingRectF.width()).roundToInt(), (totalHeight + modifierPaddingRectF.height()).roundToInt())
        totalWidthFloat = totalWidth
        totalHeightFloat = totalHeight
        setLayoutParams(layoutParams)
        // Through the setTranslationX and setTranslationY overrides this also writes xOffset and
        // yOffset, so a nonzero padding left or top moves the offsets by that amount.
        translationX = xOffset + modifierPaddingRectF.left
        translationY = yOffset + modifierPaddingRectF.top
        rotation = rotationValue
    }

    internal open fun setHandles(handlesList: List<PointF>) {
        // Appends every handle. Each rendering copy is mirrored within the content size when the
        // box is flipped. Example: content width 100 with flipH turns x 30 into 70.
        handlesList.forEach { point ->
            handles.add(point)
            val handle = PointF()
            handle.x = if (flipH) totalWidth - 2 * bBoxPadding - point.x else point.x
            handle.y = if (flipV) totalHeight - 2 * bBoxPadding - point.y else point.y
            renderingHandles.add(handle)
        }
    }

    protected open fun obtainTouchMode(event: MotionEvent): BBoxTouchMode {
        var bBoxTouchMode = BBoxTouchMode.NONE
        // A handle counts only when the touch is within 2·radiusTouch of its centre. Of all such
        // handles the nearest wins. A later candidate must be strictly closer, so ties go to the
        // handle tested first.
        val minDistance = 2 * radiusTouch
        var resultantDistance = Float.MAX_VALUE
        for (i in 0 until renderingHandles.size) {
            val currentDistance =
                    sqrt(
                            (event.x - (renderingHandles[i].x + bBoxPadding)).pow(2).toDouble()
                                    + (event.y - (renderingHandles[i].y + bBoxPadding)).pow(2).toDouble()
                    ).toFloat()
            // Modifier handles are tested before corners and edges. The first four map to
            // MODIFIER_FIRST to MODIFIER_FOURTH, and any further ones map to NONE.
            if (minDistance > currentDistance) {
                if (currentDistance < resultantDistance) {
                    bBoxTouchMode = when (i) {
                        0 -> BBoxTouchMode.MODIFIER_FIRST
                        1 -> BBoxTouchMode.MODIFIER_SECOND
                        2 -> BBoxTouchMode.MODIFIER_THIRD
                        3 -> BBoxTouchMode.MODIFIER_FOURTH
                        else -> BBoxTouchMode.NONE
                    }
                    resultantDistance = currentDistance
                }
            }
        }

        // Corner and edge tests use the same padded positions as drawBboxPoints. Edge midpoints
        // are tested whatever the box size, even when their squares are hidden.
        var distance: Float = sqrt((event.x - bBoxPadding).pow(2).toDouble() + (event.y - bBoxPadding).pow(2).toDouble()).toFloat()
        if (minDistance > distance && distance < resultantDistance) {
            bBoxTouchMode = BBoxTouchMode.TOP_LEFT
            resultantDistance = distance
        }

        distance = sqrt((event.x - (totalWidth - bBoxPadding)).pow(2).toDouble() + (event.y - bBoxPadding).pow(2).toDouble()).toFloat()
        if (minDistance > distance && distance < resultantDistance) {
            bBoxTouchMode = BBoxTouchMode.TOP_RIGHT
            resultantDistance = distance
        }

        distance = sqrt((event.x - (totalWidth - bBoxPadding)).pow(2).toDouble() + (event.y - (totalHeight - bBoxPadding)).pow(2).toDouble()).toFloat()
        if (minDistance > distance && distance < resultantDistance) {
            bBoxTouchMode = BBoxTouchMode.BOTTOM_RIGHT
            resultantDistance = distance
        }

        distance = sqrt((event.x - bBoxPadding).pow(2).toDouble() + (event.y - (totalHeight - bBoxPadding)).pow(2).toDouble()).toFloat()
        if (minDistance > distance && distance < resultantDistance) {
            bBoxTouchMode = BBoxTouchMode.BOTTOM_LEFT
            resultantDistance = distance
        }

        distance = sqrt((event.x - (totalWidth / 2f)).pow(2).toDouble() + (event.y - (bBoxPadding)).pow(2).toDouble()).toFloat()
        if (minDistance > distance && distance < resultantDistance) {
            bBoxTouchMode = BBoxTouchMode.TOP_MIDDLE
            resultantDistance = distance
        }

        distance = sqrt((event.x - (totalWidth / 2f)).pow(2).toDouble() + (event.y - (totalHeight - bBoxPadding)).pow(2).toDouble()).toFloat()
        if (minDistance > distance && distance < resultantDistance) {
            bBoxTouchMode = BBoxTouchMode.BOTTOM_MIDDLE
            resultantDistance = distance
        }

        distance = sqrt((event.x - (bBoxPadding)).pow(2).toDouble() + (event.y - (totalHeight / 2f)).pow(2).toDouble()).toFloat()
        if (minDistance > distance && distance < resultantDistance) {
            bBoxTouchMode = BBoxTouchMode.MIDDLE_LEFT
            resultantDistance = distance
        }

        distance = sqrt((event.x - (totalWidth - bBoxPadding)).pow(2).toDouble() + (event.y - (totalHeight / 2f)).pow(2).toDouble()).toFloat()
        if (minDistance > distance && distance < resultantDistance) {
            bBoxTouchMode = BBoxTouchMode.MIDDLE_RIGHT
            resultantDistance = distance
        }
        // The design decides the extra targets. ANCHOR_ON_CORNER adds the anchor near the
        // top-right corner and, when visible, the four connector points. ANCHOR_ON_TOP adds only
        // the anchor 6·radiusDisp above the top edge.
        return when (bBoxDesign) {
            BBoxDesign.ANCHOR_ON_CORNER -> {
                distance = sqrt((event.x - (totalWidth - bBoxPadding + 3 * sqrt(2.0).toFloat() * radiusDisp)).pow(2).toDouble() + (event.y - (bBoxPadding - 3 * sqrt(2.0).toFloat() * radiusDisp)).pow(2).toDouble()).toFloat()
                if (minDistance > distance && distance < resultantDistance && isAnchorVisible) {
                    bBoxTouchMode = BBoxTouchMode.ANCHOR
                    resultantDistance = distance
                }

                // get connector points.
                if (isConnectorPointsVisible) {
                    distance = sqrt((event.x - (totalWidth / 2f)).pow(2).toDouble() + (event.y - (bBoxPadding - 3 * sqrt(2.0).toFloat() * radiusDisp)).pow(2).toDouble()).toFloat()
                    if (minDistance > distance && distance < resultantDistance) {
                        bBoxTouchMode = BBoxTouchMode.TOP_MIDDLE_CONNECTOR_POINT
                        resultantDistance = distance
                    }

                    distance = sqrt((event.x - (totalWidth / 2f)).pow(2).toDouble() + (event.y - (totalHeight - bBoxPadding + 3 * sqrt(2.0).toFloat() * radiusDisp)).pow(2).toDouble()).toFloat()
                    if (minDistance > distance && distance < resultantDistance) {
                        bBoxTouchMode = BBoxTouchMode.BOTTOM_MIDDLE_CONNECTOR_POINT
                        resultantDistance = distance
                    }

                    distance = sqrt((event.x - (bBoxPadding - 3 * sqrt(2.0).toFloat() * radiusDisp)).pow(2).toDouble() + (event.y - (totalHeight / 2f)).pow(2).toDouble()).toFloat()
                    if (minDistance > distance && distance < resultantDistance) {
                        bBoxTouchMode = BBoxTouchMode.MIDDLE_LEFT_CONNECTOR_POINT
                        resultantDistance = distance
                    }

                    distance = sqrt((event.x - (totalWidth - bBoxPadding + 3 * sqrt(2.0).toFloat() * radiusDisp)).pow(2).toDouble() + (event.y - (totalHeight / 2f)).pow(2).toDouble()).toFloat()
                    if (minDistance > distance && distance < resultantDistance) {
                        bBoxTouchMode = BBoxTouchMode.MIDDLE_RIGHT_CONNECTOR_POINT
                    }
                }

                bBoxTouchMode
            }
            BBoxDesign.ANCHOR_ON_TOP -> {
                // The anchor counts only when isAnchorVisible is true, so it cannot be grabbed
                // while hidden.
                distance = sqrt((event.x - (totalWidth / 2f)).pow(2).toDouble() + (event.y - (bBoxPadding - 6 * radiusDisp)).pow(2).toDouble()).toFloat()
                if (minDistance > distance && distance < resultantDistance && isAnchorVisible) BBoxTouchMode.ANCHOR else bBoxTouchMode
            }
        }
    }
}

// Diamond centred on (cX, cY) with the given half diagonal
internal fun drawDiamond(canvas: Canvas, cX: Float, cY: Float, radius: Float, paint: Paint) {
    // Traced clockwise from the top point. A new Path is allocated on every call.
    val diamondPath = Path()
    diamondPath.moveTo(cX, cY - radius)
    diamondPath.lineTo(cX + radius, cY)
    diamondPath.lineTo(cX, cY + radius)
    diamondPath.lineTo(cX - radius, cY)
    diamondPath.close()
    canvas.drawPath(diamondPath, paint)
}

// Square centred on (cX, cY) with the given side length
internal fun drawSquare(canvas: Canvas, cX: Float, cY: Float, radius: Float, paint: Paint) {
    // radius is used as the full side length: the square reaches radius/2 from the centre on each
    // side.
    canvas.drawRect(cX - radius / 2, cY - radius / 2, cX + radius / 2, cY + radius / 2, paint)
}

// Lightning mark centred on (cX, cY)
internal fun drawThunder(canvas: Canvas, cX: Float, cY: Float, radius: Float, paint: Paint) {
    // An open zigzag of three segments. It spans radius/2 in width and radius in height, and is
    // drawn with whatever style the paint has.
    val thunderPath = Path()
    thunderPath.moveTo(cX + radius / 4, cY - radius / 2)
    thunderPath.lineTo(cX - radius / 4, cY)
    thunderPath.lineTo(cX + radius / 4, cY)
    thunderPath.lineTo(cX - radius / 4, cY + radius / 2)
    canvas.drawPath(thunderPath, paint)
}


/**
 * Same diamond as drawDiamond, traced anticlockwise from the top point.
 */
private fun Canvas.drawDiamond(cX: Float, cY: Float, semiDiagonalLength: Float, paint: Paint) {
    val path = Path()
    path.moveTo(cX, cY - semiDiagonalLength)
    path.lineTo(cX - semiDiagonalLength, cY)
    path.lineTo(cX, cY + semiDiagonalLength)
    path.lineTo(cX + semiDiagonalLength, cY)
    path.close()
    drawPath(path,paint)
}

private fun Canvas.drawSquare(cX: Float,cY: Float,side: Float,paint: Paint){
   // Half of side, so the square spans side in each direction.
   val sl =  side / 2
    drawRect(cX - sl, cY - sl, cX + sl, cY + sl, paint)
}

private fun Canvas.drawThunder(cx: Float,cy: Float,side: Float,paint: Paint){
    // Draws a zigzag as three separate lines. Its horizontal reach is side/5 and its vertical
    // reach is side/3.5 from the centre.
    val two = side / 5
    val three = side / 3.5f

    drawLine(cx-two,cy,cx,cy-three,paint)
    drawLine(cx+two,cy,cx-two,cy,paint)
    drawLine(cx+two,cy,cx,cy+three,paint)
}
