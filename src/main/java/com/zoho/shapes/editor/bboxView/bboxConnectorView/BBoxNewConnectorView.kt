/*
 * Draws and hit-tests the bounding-box handles of a connector: one marker at each end plus the
 * adjustment-modifier handles. For elbow and curved connectors, setModifiers measures how far
 * modifier values reach outside the box and stores that padding. It puts the zero-or-negative
 * left/top part in mLeft and mTop and widens the layout, and the drawing code subtracts mLeft and
 * mTop from end points and handles. obtainTouchMode must undo that shift before it hit-tests, then
 * picks the closest handle or end point within the touch radius. snapResize and snapTranslate then
 * apply the touched end's connection state.
 */
package com.zoho.shapes.editor.bboxView.bboxConnectorView

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.view.MotionEvent

import com.zoho.shapes.editor.ConnectorPointsMap
import com.zoho.shapes.editor.GridLines
import com.zoho.shapes.editor.ITalkToZoomView
import com.zoho.shapes.editor.bboxView.BBoxView
import com.zoho.shapes.editor.bboxView.BBoxView.BBoxTouchMode
import com.zoho.shapes.editor.bboxView.bboxShapeView.BBoxShapeView
import com.zoho.shapes.util.MathUtil

import kotlin.math.pow
import kotlin.math.sqrt

/**
 * The base view gets five times the given snap volume, so 4f becomes a snap distance of 20f.
 */
class BBoxNewConnectorView(
    context: Context,
    shapeId: String,
    flipH: Boolean,
    flipV: Boolean,
    connectorPointsMap: ConnectorPointsMap,
    gridLines: GridLines,
    snapVolume: Float,
    isSnapEnable: Boolean,
    iTalkToZoomView: ITalkToZoomView
) : BBoxShapeView(
    context,
    shapeId,
    flipH,
    flipV,
    connectorPointsMap,
    gridLines,
    snapVolume * 5,
    isSnapEnable,
    BBoxView.BBoxDesign.ANCHOR_ON_TOP,
    iTalkToZoomView
) {
    /**
     * Shift of the drawing caused by modifiers reaching left of or above the box. It is always
     * zero or negative, is set by getModifierPaddingRectF and is reset to zero in obtainTouchMode.
     */
    private var mLeft = 0f
    private var mTop = 0f
    /**
     * Connection state of each end; an empty shapeId means that end is not attached to another
     * shape.
     */
    val startConnectedConnectorInfo: ConnectedConnectorInfo = ConnectedConnectorInfo()
    val endConnectedConnectorInfo: ConnectedConnectorInfo = ConnectedConnectorInfo()

    /**
     * The end sits in the corner diagonally opposite the start, chosen by the flip flags; with
     * only flipH it is bottom-left at (bBoxPadding, totalHeight - bBoxPadding).
     */
    private fun getEndPoint(): PointF {
        val pointF: PointF = if (flipH.not() && flipV.not()) {
            PointF(totalWidth - bBoxPadding, totalHeight - bBoxPadding)
        } else if (flipH.not() && flipV) {
            PointF(totalWidth - bBoxPadding, bBoxPadding)
        } else if (flipH && flipV.not()) {
            PointF(bBoxPadding, totalHeight - bBoxPadding)
        } else {
            PointF(bBoxPadding, bBoxPadding)
        }
        // Subtracting the negative shift moves the point into the widened layout; with mLeft = -20
        // the x grows by 20.
        pointF.x -= mLeft
        pointF.y -= mTop

        return pointF
    }

    /**
     * The start is top-left when unflipped, and each flip mirrors it across that axis, so both
     * flips give bottom-right.
     */
    private fun getStartPoint(): PointF {
        val pointF: PointF = if (flipH.not() && flipV.not()) {
            PointF(bBoxPadding, bBoxPadding)
        } else if (flipH.not() && flipV) {
            PointF(bBoxPadding, totalHeight - bBoxPadding)
        } else if (flipH && flipV.not()) {
            PointF(totalWidth - bBoxPadding, bBoxPadding)
        } else {
            PointF(totalWidth - bBoxPadding, totalHeight - bBoxPadding)
        }
        pointF.x -= mLeft
        pointF.y -= mTop

        return pointF
    }


    /**
     * onDraw calls this once with fill style and once with stroke style, so each marker gets a
     * body and an outline.
     */
    private fun drawBboxPoints(canvas: Canvas, radius: Float) {
        val startPoint: PointF = getStartPoint()

        if (startConnectedConnectorInfo.shapeId.isNotEmpty()) {
            // An attached end is drawn as a square sized sqrt(π) times the radius instead of a
            // circle; radius 10 gives about 17.7.
            val diagonal = sqrt(Math.PI).toFloat() * radius
            val oldColor = paint.color
            // Red is used only in the fill pass, and the old color is put back so the later
            // modifier drawing is not red.
            if (paint.style == Paint.Style.FILL) {
                paint.setColor(Color.RED)
            }
            drawSquare(canvas, startPoint.x, startPoint.y, diagonal, paint)
            if (paint.style == Paint.Style.FILL) {
                paint.setColor(oldColor)
            }
        } else {
            canvas.drawCircle(startPoint.x, startPoint.y, radius, paint)
        }

        val endPoint: PointF = getEndPoint()
        if (endConnectedConnectorInfo.shapeId.isNotEmpty()) {
            val diagonal = sqrt(Math.PI).toFloat() * radius
            val oldColor = paint.color

            if (paint.style == Paint.Style.FILL) {
                paint.setColor(Color.RED)
            }
            drawSquare(canvas, endPoint.x, endPoint.y, diagonal, paint)
            if (paint.style == Paint.Style.FILL) {
                paint.setColor(oldColor)
            }
        } else {
            canvas.drawCircle(endPoint.x, endPoint.y, radius, paint)
        }
    }

    /**
     * Returns the padding box that modifier handles need outside the connector's inner box, and
     * records its left/top shift in mLeft/mTop.
     */
    private fun getModifierPaddingRectF(modifierList: List<Float>): RectF {
        var left = 0f
        var top = 0f

        var minX = 0f
        var maxX = 0f

        var minY = 0f
        var maxY = 0f
        if ((modifierList.isNotEmpty())) {
            // Only elbow and curved connector types add padding; for any other type every extent
            // stays 0, so the rect is empty and the shift is reset.
            if (shapeGeometryType.startsWith("ELBOW_CONNECTOR") || shapeGeometryType.startsWith("CURVED_CONNECTOR")) {
                // The count is the type name's last digit minus 2; a name ending in 4 gives two
                // modifiers, index 0 for x and index 1 for y.
                val modifierSize = shapeGeometryType.last().toString().toInt() - 2
                for (index in 0 until modifierSize) {
                    val modifierValue = modifierList[index]

                    // Even indices scale by the inner width, odd ones by the inner height; with an
                    // inner width of 100, -0.2 gives minX -20 and 1.5 gives maxX 50, and values in
                    // 0..1 add nothing.
                    if (index % 2 == 0) {
                        if (modifierValue < 0) {
                            val modifierEdge = modifierValue * (totalWidth - (bBoxPadding * 2))
                            if (minX > modifierEdge) {
                                minX = modifierEdge
                            }
                        } else if (modifierValue > 1) {
                            val modifierEdge = (modifierValue - 1) * (totalWidth - (bBoxPadding * 2))
                            if (maxX < modifierEdge) {
                                maxX = modifierEdge
                            }

                        }
                    } else {
                        if (modifierValue < 0) {
                            val modifierEdge = modifierValue * (totalHeight - (bBoxPadding * 2))
                            if (minY > modifierEdge) {
                                minY = modifierEdge
                            }
                        } else if (modifierValue > 1) {
                            val modifierEdge = (modifierValue - 1) * (totalHeight - (bBoxPadding * 2))
                            if (maxY < modifierEdge) {
                                maxY = modifierEdge
                            }
                        }
                    }
                }
            }
        }

        // A flip mirrors the extents, so minX -20 and maxX 50 become minX -50 and maxX 20 under
        // flipH.
        if (flipH) {
            val temp = minX
            minX = -maxX
            maxX = -temp
        }
        if (flipV) {
            val temp = minY
            minY = -maxY
            maxY = -temp
        }
        mLeft = minX
        mTop = minY

        // The inner box's top-left corner is turned by the shape rotation about the inner centre,
        // then turned back about the centre of the widened box. The padding therefore follows the
        // rotation instead of staying axis-aligned.
        val centerXY = PointF(
            (xOffset + bBoxPadding) + (((totalWidth - (bBoxPadding * 2)) / 2)),
            (yOffset + bBoxPadding) + (((totalHeight - (bBoxPadding * 2)) / 2))
        )
        val boxPaddingPoint = MathUtil.getRotatedValue(
            rotation.toInt(),
            (xOffset + bBoxPadding),
            (yOffset + bBoxPadding),
            centerXY.x,
            centerXY.y
        )
        val modifierPoint = MathUtil.getRotatedValue(
            rotation.toInt(),
            (xOffset + bBoxPadding) + minX + (((totalWidth - (bBoxPadding * 2)) + maxX - minX) / 2),
            (yOffset + bBoxPadding) + minY + (((totalHeight - (bBoxPadding * 2)) + maxY - minY) / 2),
            centerXY.x,
            centerXY.y
        )

        val modifiedBoxPaddingPoint = MathUtil.getRotatedValue(
            -rotation.toInt(),
            boxPaddingPoint.x,
            boxPaddingPoint.y,
            modifierPoint.x,
            modifierPoint.y
        )

        // Width and height are the total reach, so extents of -20 and 50 give a rect 70 wide.
        left = modifiedBoxPaddingPoint.x - xOffset - bBoxPadding + minX
        top = modifiedBoxPaddingPoint.y - yOffset - bBoxPadding + minY

        val right = left + (maxX - minX)
        val bottom = top + (maxY - minY)

        return RectF(
            left,
            top,
            right,
            bottom
        )
    }


    /**
     * Uses the same empty id that drawBboxPoints tests, with -1 as the index.
     */
    private fun removeConnectedConnectors() {
        startConnectedConnectorInfo.shapeId = ""
        startConnectedConnectorInfo.connectorIndex = -1
        endConnectedConnectorInfo.shapeId = ""
        endConnectedConnectorInfo.connectorIndex = -1
    }

    /**
     * Returns which handle or corner a touch hits, first putting handles, offsets and the touch
     * point back into unshifted coordinates.
     */
    override fun obtainTouchMode(event: MotionEvent): BBoxTouchMode {
        // These resets undo setHandles and the offset added through modifierPaddingRectF; they
        // stay in place even when nothing is hit.
        renderingHandles.forEach {
            it.x += mLeft
            it.y += mTop
        }

        xOffset -= modifierPaddingRectF.left
        yOffset -= modifierPaddingRectF.top
        modifierPaddingRectF.set(
            0f,
            0f,
            0f,
            0f,
        )
        // The touch point must be moved by the old shift before mLeft and mTop are cleared.
        val eventX = event.x + mLeft
        val eventY = event.y + mTop

        val pointF = PointF(eventX, eventY)

        mLeft = 0f
        mTop = 0f
        var bBoxTouchMode: BBoxTouchMode = BBoxTouchMode.NONE
        // A hit counts within twice radiusTouch of a handle's centre.
        val circleRadius = radiusTouch * 2

        // Modifier handles
        val modifierHandlesSize = renderingHandles.size
        var diffXY = Float.MAX_VALUE
        // The closest handle within range wins; an index above 3 leaves the mode at NONE.
        for (i in 0 until modifierHandlesSize) {
            val handleXY = sqrt(
                (pointF.x - (renderingHandles[i].x + bBoxPadding)).pow(2f) + (pointF.y - (renderingHandles[i].y + bBoxPadding)).pow(
                    2f
                )
            )
            if (circleRadius > handleXY && handleXY < diffXY) {
                bBoxTouchMode = when (i) {
                    0 -> BBoxTouchMode.MODIFIER_FIRST
                    1 -> BBoxTouchMode.MODIFIER_SECOND
                    2 -> BBoxTouchMode.MODIFIER_THIRD
                    3 -> BBoxTouchMode.MODIFIER_FOURTH
                    else -> BBoxTouchMode.NONE
                }
                diffXY = handleXY
            }
        }

        // TOP_RIGHT or BOTTOM_LEFT when flipped on exactly one axis, else TOP_LEFT or BOTTOM_RIGHT
        if (flipH xor flipV) {
            // Under one flip the two ends sit at top-right and bottom-left, matching getStartPoint
            // and getEndPoint; a corner beats a modifier handle only when it is strictly closer.
            val diffTopRightXY =
                sqrt((pointF.x - (totalWidth - bBoxPadding)).pow(2f) + (pointF.y - bBoxPadding).pow(
                    2f
                ))
            if (circleRadius > diffTopRightXY && diffTopRightXY < diffXY) {
                bBoxTouchMode = BBoxTouchMode.TOP_RIGHT
                diffXY = diffTopRightXY
            }
            val diffBottomLeftXY =
                sqrt(
                    (pointF.x - bBoxPadding).pow(2f) + (pointF.y - (totalHeight - bBoxPadding)).pow(
                        2f
                    )
                )

            if (circleRadius > diffBottomLeftXY && diffBottomLeftXY < diffXY) {
                // This is the last candidate, so diffXY is not updated afterwards.
                bBoxTouchMode = BBoxTouchMode.BOTTOM_LEFT
            }
        } else {
            val diffTopLeftXY =
                sqrt(
                    (pointF.x - bBoxPadding).pow(2f) + (pointF.y - bBoxPadding).pow(
                        2f
                    )
                )
            if (circleRadius > diffTopLeftXY && diffTopLeftXY < diffXY) {
                bBoxTouchMode = BBoxTouchMode.TOP_LEFT
                diffXY = diffTopLeftXY
            }
            val diffBottomRightXY =
                sqrt(
                    (pointF.x - (totalWidth - bBoxPadding)).pow(2f) + (pointF.y - (totalHeight - bBoxPadding)).pow(
                        2f
                    )
                )

            if (circleRadius > diffBottomRightXY && diffBottomRightXY < diffXY) {
                bBoxTouchMode = BBoxTouchMode.BOTTOM_RIGHT
            }
        }
        if (bBoxTouchMode == BBoxTouchMode.NONE) {
            // With no hit, the layout is updated without the modifier padding rect.
            updateLayoutParams()
        }
        return bBoxTouchMode
    }



    override fun onDraw(canvas: Canvas) {
        val radius = radiusDisp
        paint.color = Color.parseColor("#6F6F6F")
        paint.strokeWidth = strokeWidth
        // The fill pass uses blue for an unlocked shape and gray for a locked one.
        if (!shapeLock)
            paint.color = Color.parseColor("#0A88FB")
        else
            paint.color = Color.GRAY
        paint.style = Paint.Style.FILL



        drawBboxPoints(canvas, radius)

        // Modifier handles are hidden while resizing; the fill pass draws them yellow with alpha
        // 200.
        paint.color = Color.YELLOW
        paint.alpha = 200
        if (!isResizing) drawModifiers(canvas, radius)
        // The stroke pass outlines the end markers in white and the modifiers in black.
        paint.style = Paint.Style.STROKE
        paint.color = Color.WHITE
        paint.strokeWidth = strokeWidth
        drawBboxPoints(canvas, radius)

        paint.color = Color.BLACK
        if (!isResizing) drawModifiers(canvas, radius)
    }

    override fun setHandles(handlesList: List<PointF>) {
        // After the base class sets the handles, they are shifted by the same offset as the end
        // points so they line up in the widened layout.
        super.setHandles(handlesList)
        renderingHandles.forEach {
            it.x -= mLeft
            it.y -= mTop
        }
    }

    override fun setModifiers(modifiers: List<Float>) {
        // The padding is computed from modifiersList as the base class stored it, and only while
        // snapping is enabled.
        super.setModifiers(modifiers)
        if (modifiers.isNotEmpty() && isSnapEnable) {
            val rectF = this.getModifierPaddingRectF(modifiersList)
            modifierPaddingRectF.set(
                rectF.left,
                rectF.top,
                rectF.right,
                rectF.bottom,
            )
            updateLayoutParams(rectF)
        }
    }

    override fun snapResize(left: Float, top: Float): Pair<Float, Float> {
        // Maps the dragged corner to the end that sits there. With only flipH, TOP_RIGHT is the
        // start; with no flip, BOTTOM_RIGHT is the end. ROTATE snaps by zero, and any other mode
        // throws.
        val connectedConnectorInfo = when (bBoxTouchMode) {
            BBoxTouchMode.TOP_LEFT -> if (flipH) endConnectedConnectorInfo else startConnectedConnectorInfo
            BBoxTouchMode.TOP_RIGHT -> if (flipH) startConnectedConnectorInfo else endConnectedConnectorInfo
            BBoxTouchMode.BOTTOM_LEFT -> if (flipH) endConnectedConnectorInfo else startConnectedConnectorInfo
            BBoxTouchMode.BOTTOM_RIGHT -> if (flipH) startConnectedConnectorInfo else endConnectedConnectorInfo
            BBoxTouchMode.ROTATE -> return Pair(0f, 0f)
            else -> throw (Exception("connector bboxTouchMode is $bBoxTouchMode, which is in incorrect"))
        }
        return snapResizeConnector(left, top, connectedConnectorInfo)
    }

    override fun snapTranslate(diffX: Float, diffY: Float): Pair<Float, Float> {
        // Moving the whole connector detaches both ends, and the movement passes through
        // unsnapped.
        removeConnectedConnectors()
        return Pair(diffX, diffY)
    }
    /**
     * While empty, getCurrentPresetType falls back to shapeGeometryType.
     */
    private var currentPresetType: String = ""

    @Deprecated("to be removed shortly")
    internal fun getCurrentPresetType(): String {
        return if (currentPresetType.isEmpty()) shapeGeometryType
        else currentPresetType
    }


}
