package com.zoho.shapes.editor.bboxView.bboxShapeView

import android.graphics.PointF
import com.zoho.shapes.editor.ConnectorPointsMap
import com.zoho.shapes.editor.GridLines
import com.zoho.shapes.editor.ITalkToZoomView
import com.zoho.shapes.editor.bboxView.BBoxView
import com.zoho.shapes.editor.bboxView.bboxConnectorView.ConnectedConnectorInfo
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

class SnapHandler(
    private val iTalkToZoomView: ITalkToZoomView,
    private val connectorPointsMap: ConnectorPointsMap,
    private val gridLines: GridLines
) {

    /**
     * Allowances persist between calls of one gesture, and each snap method adds its own back
     * before computing the next.
     */
    private var hMoveAllowance: Float = 0f
    private var vMoveAllowance: Float = 0f
    private var hResizeAllowanceConnector: Float = 0f
    private var vResizeAllowanceConnector: Float = 0f
    private var hCropMoveAllowance: Float = 0f
    private var vCropMoveAllowance: Float = 0f
    private var angularAllowance: Float = 0f
    private var xOffset: Float = 0f
    private var yOffset: Float = 0f

    private var bBoxPadding: Float = 0f
    private var rotation: Float = 0f
    private var bBoxTouchModeSR: BBoxView.BBoxTouchMode? = null
    private var totalWidthSR: Float = 0f
    private var totalHeightSR: Float = 0f
    private var xOffsetSR: Float = 0f
    private var yOffsetSR: Float = 0f
    private var initialWidth: Float = 0f
    private var initialHeight: Float = 0f

    private var snapVolume: Float = 0f

    fun snapResizeAngular(
        diffX: Float,
        diffY: Float
    ): Pair<Pair<Float, Float>, Pair<ArrayList<Pair<PointF, PointF>>, ArrayList<Pair<PointF, PointF>>>> {
        // Uses the stored rotation, so updateRotation must be called before resizing a rotated
        // shape.
        return snapResize(diffX, diffY, rotation)
    }

    @Throws(Exception::class)
    fun snapResizeConnector(
        diffX: Float,
        diffY: Float,
        connectedConnectorInfo: ConnectedConnectorInfo
    ): Pair<Pair<Float, Float>, List<PointF>> {
        // Runs before the corner position is read. Fractional diffs become sizes here: diffX 0.1
        // on initialWidth 200 at zoom 2 gives 10.
        handleSnapResize(
            bBoxTouchModeSR,
            initialWidth * diffX / iTalkToZoomView.zoomScale.toFloat(),
            initialHeight * diffY / iTalkToZoomView.zoomScale.toFloat()
        )
        val containerLocation = iTalkToZoomView.getEditorContainerLocation()

        // Screen position of the connector end that is being dragged
        val currentPoint = PointF()
        // Corner position on screen: the box is inset by bBoxPadding on both sides, so a right or
        // bottom corner sits at offset + size - padding, scaled by zoom. Example: container x 0,
        // xOffsetSR 10, padding 5, totalWidthSR 100, zoom 2 gives RT x = (10 + 5 + 100 - 10) * 2 =
        // 210.
        when (bBoxTouchModeSR) {
            BBoxView.BBoxTouchMode.LT_CORNER -> {
                currentPoint.x = containerLocation[0] + (xOffsetSR + bBoxPadding) * iTalkToZoomView.zoomScale.toFloat()
                currentPoint.y = containerLocation[1] + (yOffsetSR + bBoxPadding) * iTalkToZoomView.zoomScale.toFloat()
            }

            BBoxView.BBoxTouchMode.RT_CORNER -> {
                currentPoint.x = containerLocation[0] +
                        (xOffsetSR + bBoxPadding + totalWidthSR - 2 * bBoxPadding) * iTalkToZoomView.zoomScale.toFloat()
                currentPoint.y = containerLocation[1] + (yOffsetSR + bBoxPadding) * iTalkToZoomView.zoomScale.toFloat()
            }

            BBoxView.BBoxTouchMode.LB_CORNER -> {
                currentPoint.x = containerLocation[0] + (xOffsetSR + bBoxPadding) * iTalkToZoomView.zoomScale.toFloat()
                currentPoint.y = containerLocation[1] +
                        (yOffsetSR + bBoxPadding + totalHeightSR - 2 * bBoxPadding) * iTalkToZoomView.zoomScale.toFloat()
            }

            BBoxView.BBoxTouchMode.RB_CORNER -> {
                currentPoint.x = containerLocation[0] +
                        (xOffsetSR + bBoxPadding + totalWidthSR - bBoxPadding * 2) * iTalkToZoomView.zoomScale.toFloat()
                currentPoint.y = containerLocation[1] +
                        (yOffsetSR + bBoxPadding + totalHeightSR - 2 * bBoxPadding) * iTalkToZoomView.zoomScale.toFloat()
            }

            else -> throw Exception("connector bboxTouchMode is $bBoxTouchModeSR which is incorrect")
        }

        // Visible connector points of every shape the point lies in
        val shapeConnectorPoints = HashMap<String, ArrayList<PointF>>()
        for ((key, shapeConnectorData) in connectorPointsMap) {
            if (isPointInsideShape(shapeConnectorData, currentPoint)) {
                val points = ArrayList<PointF>()
                for (point in shapeConnectorData.visibleShapeConnectorPoints) {
                    points.add(PointF(point[0], point[1]))
                }
                shapeConnectorPoints[key] = points
            }
        }

        val nearestShapePoints = ArrayList<PointF>()
        // Float.MAX_VALUE with index -1 is the "no candidate" state. If the point is inside no
        // shape, the loop never runs and the snap branch below is skipped.
        var nearestPointPair = Pair(Float.MAX_VALUE, Pair(PointF(), -1))
        var nearestShapeKey = ""
        for ((key, points) in shapeConnectorPoints) {
            val pointPair = getNearestConnectorPointPair(points, currentPoint)
            if (pointPair.first < nearestPointPair.first) {
                nearestShapePoints.clear()
                nearestShapePoints.addAll(points)
                nearestShapeKey = key
                nearestPointPair = pointPair
            }
        }

        // The previous call's allowance is added back here and the new one is subtracted on
        // return, so the returned diff carries only the current snap offset, never an accumulated
        // one.
        val resizeX = diffX + hResizeAllowanceConnector / initialWidth
        val resizeY = diffY + vResizeAllowanceConnector / initialHeight
        if (nearestPointPair.first < snapVolume) {
            val snapPoint = nearestPointPair.second.first
            hResizeAllowanceConnector = currentPoint.x - snapPoint.x
            vResizeAllowanceConnector = currentPoint.y - snapPoint.y
            // This branch is reached only after some shape beat the Float.MAX_VALUE sentinel, so
            // nearestShapeKey names an entry of connectorPointsMap.
            connectedConnectorInfo.shapeId = connectorPointsMap[nearestShapeKey]!!.shapeId
            connectedConnectorInfo.connectorIndex = nearestPointPair.second.second
        } else {
            // Outside snapVolume the connection is cleared: an empty shapeId and index -1 mean the
            // end is not attached.
            hResizeAllowanceConnector = 0f
            vResizeAllowanceConnector = 0f
            connectedConnectorInfo.shapeId = ""
            connectedConnectorInfo.connectorIndex = -1
        }
        return Pair(
            Pair(
                resizeX - hResizeAllowanceConnector / initialWidth,
                resizeY - vResizeAllowanceConnector / initialHeight
            ),
            nearestShapePoints
        )
    }

    fun snapRotate(angle: Float): Pair<Float, Pair<ArrayList<Pair<PointF, PointF>>, ArrayList<Pair<PointF, PointF>>>> {
        val newRotation: Float
        var newRotationWithAllowance: Float
        when {
            // The wrap keeps newRotation within 0..360 for the guide-line lookup. Exactly 360 and
            // 0 are left as they are. Example: rotation 350 plus angle 20 gives 10.
            rotation + angle + angularAllowance > 360 -> {
                newRotation = rotation + angle + angularAllowance - 360
                newRotationWithAllowance = angle + angularAllowance
            }
            rotation + angle + angularAllowance < 0 -> {
                newRotation = 360 + rotation + angle + angularAllowance
                newRotationWithAllowance = angle + angularAllowance
            }
            else -> {
                newRotation = rotation + angle + angularAllowance
                newRotationWithAllowance = angle + angularAllowance
            }
        }
        val offsetRotationValue = getOffsetRotationValue(newRotation)
        // The returned value is a delta from the current rotation; the 360 wrap applies only to
        // newRotation.
        newRotationWithAllowance -= angularAllowance
        return Pair(
            newRotationWithAllowance,
            Pair(
                getHSnappedPoints(offsetRotationValue.first),
                getVSnappedPoints(offsetRotationValue.second)
            )
        )
    }

    fun snapTranslate(
        left: Float,
        top: Float
    ): Pair<Pair<Float, Float>, Pair<ArrayList<Pair<PointF, PointF>>, ArrayList<Pair<PointF, PointF>>>> {
        val radianVal = Math.toRadians(rotation.toDouble())

        // Size of the bounding box of the rotated shape
        val width = (initialWidth * abs(cos(radianVal)) + initialHeight * abs(sin(radianVal))).toFloat()
        val height = (initialHeight * abs(cos(radianVal)) + initialWidth * abs(sin(radianVal))).toFloat()

        // The rotated box shares the shape's center, so its left edge shifts by (initialWidth -
        // width) / 2. In the 100-wide, 90° case that is +25.
        val newLeft = (
                xOffset +
                        bBoxPadding + (
                        initialWidth - width
                        ) / 2 +
                        (left / iTalkToZoomView.zoomScale.toFloat())
                ) + hMoveAllowance
        val newTop = (
                yOffset +
                        bBoxPadding + (
                        initialHeight - height
                        ) / 2 +
                        (top / iTalkToZoomView.zoomScale.toFloat())
                ) + vMoveAllowance

        // Edges are tested against corner lines and centers against center lines.
        val startVGrid = nearestGrid(newLeft, gridLines.cornerVLines)
        val newRight = newLeft + width
        val endVGrid = nearestGrid(newRight, gridLines.cornerVLines)
        val centerX = width / 2 + newLeft
        val centerVGrid = nearestGrid(centerX, gridLines.centerVLines)
        val startHGrid = nearestGrid(newTop, gridLines.cornerHLines)
        val newBottom = newTop + height
        val endHGrid = nearestGrid(newBottom, gridLines.cornerHLines)
        val centerY = newTop + height / 2
        val centerHGrid = nearestGrid(centerY, gridLines.centerHLines)

        // The allowance only shifts the edges tested against grids. It cancels out of the returned
        // offset, which is scaled back to screen pixels by zoomScale.
        val moveX = left / iTalkToZoomView.zoomScale.toFloat() + hMoveAllowance
        val moveY = top / iTalkToZoomView.zoomScale.toFloat() + vMoveAllowance

        val snappedVGrids = nearestGrid(
            centerVGrid, endVGrid, startVGrid,
            centerX, newRight, newLeft,
            Pair(newTop, newBottom), true, false
        )
        val snappedHGrids = nearestGrid(
            centerHGrid, endHGrid, startHGrid,
            centerY, newBottom, newTop,
            Pair(newLeft, newRight), false, false
        )

        return Pair(
            Pair(
                (moveX - hMoveAllowance) * iTalkToZoomView.zoomScale.toFloat(),
                (moveY - vMoveAllowance) * iTalkToZoomView.zoomScale.toFloat()
            ),
            Pair(
                getHSnappedPoints(snappedHGrids),
                getVSnappedPoints(snappedVGrids)
            )
        )
    }

    fun snapTranslateAngular(
        left: Float,
        top: Float
    ): Pair<Pair<Float, Float>, Pair<ArrayList<Pair<PointF, PointF>>, ArrayList<Pair<PointF, PointF>>>> {
        val radianVal = Math.toRadians(rotation.toDouble())

        // Movement expressed in the shape's rotated axes
        val rotatedLeft = (left / iTalkToZoomView.zoomScale.toFloat() * cos(radianVal) +
                top / iTalkToZoomView.zoomScale.toFloat() * sin(radianVal)).toFloat()
        val rotatedTop = (top / iTalkToZoomView.zoomScale.toFloat() * cos(radianVal) -
                left / iTalkToZoomView.zoomScale.toFloat() * sin(radianVal)).toFloat()

        val newLeft = xOffset + bBoxPadding + rotatedLeft + hMoveAllowance + hCropMoveAllowance
        val newTop = yOffset + bBoxPadding + rotatedTop + vMoveAllowance + vCropMoveAllowance

        val startVGrid = nearestGrid(newLeft, gridLines.cornerVLines)
        val endVGrid = nearestGrid(initialWidth + newLeft, gridLines.cornerVLines)
        val centerVGrid = nearestGrid(initialWidth / 2 + newLeft, gridLines.centerVLines)
        val startHGrid = nearestGrid(newTop, gridLines.cornerHLines)
        val endHGrid = nearestGrid(newTop + initialHeight, gridLines.cornerHLines)
        val centerHGrid = nearestGrid(newTop + initialHeight / 2, gridLines.centerHLines)

        val moveX = hMoveAllowance + rotatedLeft + hCropMoveAllowance
        val moveY = rotatedTop + vMoveAllowance + vCropMoveAllowance

        val snappedVGrids = nearestGrid(
            centerVGrid, endVGrid, startVGrid,
            newLeft + initialWidth / 2, newLeft + initialWidth, newLeft,
            Pair(newTop, newTop + initialHeight), true, false,
            ::modifiedRange
        )
        val snappedHGrids = nearestGrid(
            centerHGrid, endHGrid, startHGrid,
            newTop + initialHeight / 2, newTop + initialHeight, newTop,
            Pair(newLeft, initialWidth + newLeft), false, false,
            ::modifiedRange
        )

        // Max-limit lines are appended after the regular snapped lines, so both kinds are drawn.
        nearestMaxLimitGrid(newLeft, initialWidth + newLeft, Pair(newTop, newTop + initialHeight), true)?.let {
            snappedVGrids.add(it)
        }
        nearestMaxLimitGrid(newTop, newTop + initialHeight, Pair(newLeft, initialWidth + newLeft), false)?.let {
            snappedHGrids.add(it)
        }

        // Rotate the movement back to screen axes
        val inverseRadian = -radianVal
        // Inverse rotation back to screen axes. Example: zoom 1, rotation 90, left 10, top 0 gives
        // rotatedTop -10, and this yields translateX 10, translateY 0.
        val translateX = ((moveX - hMoveAllowance - hCropMoveAllowance).toDouble() * cos(inverseRadian) +
                (moveY - vMoveAllowance - vCropMoveAllowance) * sin(inverseRadian)).toFloat()
        val translateY = ((moveY - vMoveAllowance - vCropMoveAllowance) * cos(inverseRadian) -
                (moveX - hMoveAllowance - hCropMoveAllowance) * sin(inverseRadian)).toFloat()

        return Pair(
            Pair(
                translateX * iTalkToZoomView.zoomScale.toFloat(),
                translateY * iTalkToZoomView.zoomScale.toFloat()
            ),
            Pair(
                getHSnappedPoints(snappedHGrids),
                getVSnappedPoints(snappedVGrids)
            )
        )
    }

    /**
     * Every later translate, rotate and angular resize call reads this value.
     */
    fun updateRotation(rotation: Float) {
        this.rotation = rotation
    }

}
