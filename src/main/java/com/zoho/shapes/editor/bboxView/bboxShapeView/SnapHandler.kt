package com.zoho.shapes.editor.bboxView.bboxShapeView

import android.graphics.PointF
import com.zoho.shapes.editor.ConnectorPointsMap
import com.zoho.shapes.editor.GridLines
import com.zoho.shapes.editor.ITalkToZoomView
import com.zoho.shapes.editor.bboxView.BBoxView.BBoxTouchMode
import com.zoho.shapes.editor.bboxView.BBoxView.ShapeTouchMode
import com.zoho.shapes.util.MathUtil
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

class SnapHandler(private val iTalkToZoomView: ITalkToZoomView, private val connectorPointsMap: ConnectorPointsMap, private val gridLines: GridLines, private var snapVolume: Float, private val radiusDisp: Float) {
    private var initialWidth: Float = 0f
    private var initialHeight: Float = 0f
    private var bBoxTouchModeSR: BBoxTouchMode? = null
    private var totalWidthDuplicateSR: Float = 0f
    private var totalHeightDuplicateSR: Float = 0f
    private var totalWidthSR: Float = 0f
    private var totalHeightSR: Float = 0f
    private var xOffsetSR: Float = 0f
    private var yOffsetSR: Float = 0f
    private var xOffset: Float = 0f
    private var yOffset: Float = 0f
    private var bBoxPadding: Float = 0f
    /**
     * Rotation is in degrees, and the range checks in this class assume it lies from 0 to 360.
     */
    private var rotation = 0f
    /**
     * Only getOffsetRotationValue sets this, and it is 0 whenever rotation is not near a right
     * angle.
     */
    private var angularAllowance = 0f
    private var vResizeAllowance = 0f
    private var hResizeAllowance = 0f
    private var vResizeAllowanceEmbed = 0f
    private var hResizeAllowanceEmbed = 0f
    private var vResizeAllowanceAsp = 0f
    private var hResizeAllowanceAsp = 0f
    private var hResizeAllowanceConnector = 0f
    private var vResizeAllowanceConnector = 0f
    private var vMoveAllowance = 0f //vertical move allowance
    private var hMoveAllowance = 0f //horizontal move allowance
    private var vCropMoveAllowance = 0f //vertical crop move allowance
    private var hCropMoveAllowance = 0f //horizontal crop move allowance
    private var maintainAspectRatio = false
    private var minEmbededHeight = 0f
    private var minEmbededWidth = 0f
    private var flipHSR = false
    private var flipVSR = false

    /**
     * Each entry is (y, (startX, endX)), and each line is drawn at that y. Both ends are pushed
     * outward by 1.5 times radiusDisp. For example, with radiusDisp 4, the entry (10, (20, 80))
     * gives (14, 10) to (86, 10).
     */
    private fun getHSnappedPoints(snappedGrids: ArrayList<Pair<Float, Pair<Float, Float>>>): ArrayList<Pair<PointF, PointF>> {
        val retVal = ArrayList<Pair<PointF, PointF>>()
        for (snappedTick in snappedGrids) {
            val startPoint = PointF(snappedTick.second.first as Float - radiusDisp * 1.5f, snappedTick.first)
            val endPoint = PointF(snappedTick.second.second as Float + radiusDisp * 1.5f, snappedTick.first)
            retVal.add(Pair(startPoint, endPoint))
        }
        return retVal
    }

    /**
     * Moves each point from editor units to screen units (container location plus point times
     * zoom). It then turns the point by minus the rotation about the box centre and returns the
     * smallest distance to currentPoint, that point and its index. An empty list gives
     * Float.MAX_VALUE, the point (0,0) and index -1.
     */
    private fun getNearestConnectorPointPair(pointList: List<PointF>, currentPoint: PointF): Pair<Float, Pair<PointF, Int>> {
        var minDistance = Float.MAX_VALUE
        val nearestPoint = PointF()
        var nearestIndex = -1
        val rotateBboxPoints = ArrayList<PointF>()
        val editorContainerLocation = iTalkToZoomView.getEditorContainerLocation()
        // Centre of the bounding box in screen coordinates
        val offsetX = editorContainerLocation[0] + (xOffsetSR + bBoxPadding + (totalWidthSR - bBoxPadding * 2) / 2) * iTalkToZoomView.getZoomScale()
        // Like offsetX, this includes the padding on both sides, so it is the centre of the padded
        // box.
        val offsetY = editorContainerLocation[1] + (yOffsetSR + bBoxPadding + (totalHeightSR - bBoxPadding * 2) / 2) * iTalkToZoomView.getZoomScale()

        val tempPointF = PointF()
        for (pointF in pointList) {
            tempPointF.x = (editorContainerLocation[0] + (pointF.x * iTalkToZoomView.getZoomScale()).toFloat())
            tempPointF.y = (editorContainerLocation[1] + (pointF.y * iTalkToZoomView.getZoomScale()).toFloat())
            // The rotation is truncated to whole degrees here, so 45.7 becomes 45. getRotatedPosSR
            // rounds instead, so 45.7 becomes 46 there.
            val rotatePoint = MathUtil.getRotatedValue(-rotation.toInt(), tempPointF.x, tempPointF.y, offsetX.toFloat(), offsetY.toFloat())
            rotateBboxPoints.add(rotatePoint)
        }
        for (i in 0 until rotateBboxPoints.size) {
            val distance = MathUtil.distanceBetweenPoints(rotateBboxPoints[i], currentPoint)
            // The strict comparison keeps the first of equally near points.
            if (distance < minDistance ) {
                // The point is copied into nearestPoint, so the returned point is a separate
                // object from the one stored in the list.
                nearestPoint.set(rotateBboxPoints[i])
                nearestIndex = i
                minDistance = distance
            }
        }
        return Pair(minDistance, Pair(nearestPoint, nearestIndex))
    }

    /**
     * Sets angularAllowance to the signed distance from the nearest right angle when rotation is
     * within 4 degrees of it. For example, 92 gives 2, 358 gives -2, 3 gives 3 and 45 gives 0.
     * Rotation is read as 0 to 360 degrees; values outside that, or in gaps such as 4.5, also give
     * 0.
     */
    private fun getOffsetRotationValue(rotation: Float): Pair<ArrayList<Pair<Float, Pair<Float, Float>>>, ArrayList<Pair<Float, Pair<Float, Float>>>> {
        var offsetValue = 0.0f
        val retVal = ArrayList<Pair<Float, Pair<Float, Float>>>()
        val retVal2 = ArrayList<Pair<Float, Pair<Float, Float>>>()
        var isCongruent = false
        // Rotations within a few degrees of a right angle keep the remainder as the angular allowance
        if (0.0f <= rotation && rotation <= 4.0f) {
            offsetValue = 0f
            isCongruent = true
            angularAllowance = rotation - offsetValue
        } else if (86.0f <= rotation && rotation <= 94.0f) {
            offsetValue = 90f
            isCongruent = true
            angularAllowance = rotation - offsetValue
        } else if (176.0f <= rotation && rotation <= 184.0f) {
            offsetValue = 180f
            isCongruent = true
            angularAllowance = rotation - offsetValue
        } else if (266.0f <= rotation && rotation <= 274.0f) {
            offsetValue = 270f
            isCongruent = true
            angularAllowance = rotation - offsetValue
        } else if (356.0f <= rotation && rotation <= 360.0f) {
            offsetValue = 360f
            isCongruent = true
            angularAllowance = rotation - offsetValue
        } else {
            angularAllowance = 0.0f
        }
        if (isCongruent) {
            val radians = Math.toRadians(offsetValue.toDouble())
            val offsetRot = abs(cos(radians)).toFloat()
            val offsetRot2 = abs(sin(radians)).toFloat()

            val offsetRotReverse = abs(cos(radians)).toFloat()
            val offsetRotReverse2 = abs(sin(radians)).toFloat()
        }
        return Pair(retVal, retVal2)
    }
    /**
     * Remaps a handle to the handle it becomes after a quarter, half or three-quarter turn, chosen
     * by diffAngle in degrees. Below 45, from 315 up, or in the fractional gaps such as 134.5, the
     * input is returned unchanged. A null or unlisted mode inside a range gives NONE.
     */
    private fun getRotatedBboxTouchMode(diffAngle: Float, bboxTouchMode: BBoxTouchMode?): BBoxTouchMode? {
        if (45.0f <= diffAngle && diffAngle <= 134.0f) {
            return when (bboxTouchMode) {
                BBoxTouchMode.TOP_LEFT -> BBoxTouchMode.BOTTOM_LEFT
                BBoxTouchMode.TOP_RIGHT -> BBoxTouchMode.TOP_LEFT
                BBoxTouchMode.BOTTOM_LEFT -> BBoxTouchMode.BOTTOM_RIGHT
                BBoxTouchMode.BOTTOM_RIGHT -> BBoxTouchMode.TOP_RIGHT
                BBoxTouchMode.TOP_MIDDLE -> BBoxTouchMode.MIDDLE_LEFT
                BBoxTouchMode.MIDDLE_RIGHT -> BBoxTouchMode.TOP_MIDDLE
                BBoxTouchMode.BOTTOM_MIDDLE -> BBoxTouchMode.MIDDLE_RIGHT
                BBoxTouchMode.MIDDLE_LEFT -> BBoxTouchMode.BOTTOM_MIDDLE
                else -> BBoxTouchMode.NONE
            }
        } else if (135.0f <= diffAngle && diffAngle <= 224.0f) {
            return when (bboxTouchMode) {
                BBoxTouchMode.TOP_LEFT -> BBoxTouchMode.BOTTOM_RIGHT
                BBoxTouchMode.TOP_RIGHT -> BBoxTouchMode.BOTTOM_LEFT
                BBoxTouchMode.BOTTOM_LEFT -> BBoxTouchMode.TOP_RIGHT
                BBoxTouchMode.BOTTOM_RIGHT -> BBoxTouchMode.TOP_LEFT
                BBoxTouchMode.TOP_MIDDLE -> BBoxTouchMode.BOTTOM_MIDDLE
                BBoxTouchMode.MIDDLE_RIGHT -> BBoxTouchMode.MIDDLE_LEFT
                BBoxTouchMode.BOTTOM_MIDDLE -> BBoxTouchMode.TOP_MIDDLE
                BBoxTouchMode.MIDDLE_LEFT -> BBoxTouchMode.MIDDLE_RIGHT
                else -> BBoxTouchMode.NONE
            }
        } else if (225.0f <= diffAngle && diffAngle <= 314.0f) {
            return when (bboxTouchMode) {
                BBoxTouchMode.TOP_LEFT -> BBoxTouchMode.TOP_RIGHT
                BBoxTouchMode.TOP_RIGHT -> BBoxTouchMode.BOTTOM_RIGHT
                BBoxTouchMode.BOTTOM_LEFT -> BBoxTouchMode.TOP_LEFT
                BBoxTouchMode.BOTTOM_RIGHT -> BBoxTouchMode.BOTTOM_LEFT
                BBoxTouchMode.TOP_MIDDLE -> BBoxTouchMode.MIDDLE_RIGHT
                BBoxTouchMode.MIDDLE_RIGHT -> BBoxTouchMode.BOTTOM_MIDDLE
                BBoxTouchMode.BOTTOM_MIDDLE -> BBoxTouchMode.MIDDLE_LEFT
                BBoxTouchMode.MIDDLE_LEFT -> BBoxTouchMode.TOP_MIDDLE
                else -> BBoxTouchMode.NONE
            }
        }
        return bboxTouchMode
    }

    /**
     * Turns the chosen handle of the unrotated SR box about its centre by the rounded rotation. It
     * returns the offset from that turned handle to fixedPos. For modes without a case, touch
     * stays equal to fixedPos, so the result is (0,0).
     */
    private fun getRotatedPosSR(bBoxTouchMode: BBoxTouchMode, fixedPos: PointF): PointF {
        val rotatedRotationInt = Math.round(rotation)
        var touch = PointF(fixedPos.x, fixedPos.y)
        when(bBoxTouchMode) {
            BBoxTouchMode.TOP_LEFT -> {
                touch = MathUtil.getRotatedValue(rotatedRotationInt, xOffsetSR, yOffsetSR, (xOffsetSR + totalWidthSR / 2), (yOffsetSR + totalHeightSR / 2))
            }
            BBoxTouchMode.TOP_RIGHT -> {
                touch = MathUtil.getRotatedValue(rotatedRotationInt, (xOffsetSR + totalWidthSR), yOffsetSR, (xOffsetSR + totalWidthSR / 2), (yOffsetSR + totalHeightSR / 2))
            }
            BBoxTouchMode.BOTTOM_LEFT -> {
                touch = MathUtil.getRotatedValue(rotatedRotationInt, xOffsetSR, (yOffsetSR + totalHeightSR), (xOffsetSR + totalWidthSR / 2), (yOffsetSR + totalHeightSR / 2))
            }
            BBoxTouchMode.BOTTOM_RIGHT -> {
                touch = MathUtil.getRotatedValue(rotatedRotationInt, (xOffsetSR + totalWidthSR), (yOffsetSR + totalHeightSR), (xOffsetSR + totalWidthSR / 2), (yOffsetSR + totalHeightSR / 2))
            }
            BBoxTouchMode.MIDDLE_LEFT -> {
                touch = MathUtil.getRotatedValue(rotatedRotationInt, xOffsetSR, (yOffsetSR + totalHeightSR / 2), (xOffsetSR + totalWidthSR / 2), (yOffsetSR + totalHeightSR / 2))
            }
            BBoxTouchMode.MIDDLE_RIGHT -> {
                touch = MathUtil.getRotatedValue(rotatedRotationInt, (xOffsetSR + totalWidthSR), (yOffsetSR + totalHeightSR / 2), (xOffsetSR + totalWidthSR / 2), (yOffsetSR + totalHeightSR / 2))
            }
            BBoxTouchMode.TOP_MIDDLE -> {
                touch = MathUtil.getRotatedValue(rotatedRotationInt, (xOffsetSR + totalWidthSR / 2), yOffsetSR, (xOffsetSR + totalWidthSR / 2), (yOffsetSR + totalHeightSR / 2))
            }
            BBoxTouchMode.BOTTOM_MIDDLE -> {
                touch = MathUtil.getRotatedValue(rotatedRotationInt, (xOffsetSR + totalWidthSR / 2), (yOffsetSR + totalHeightSR), (xOffsetSR + totalWidthSR / 2), (yOffsetSR + totalHeightSR / 2))
            }
            else -> { }
        }
        // The offset is fixedPos minus the handle, not the reverse.
        return PointF(fixedPos.x - touch.x, fixedPos.y - touch.y)
    }

    /**
     * Maps a bounding box handle to the extreme of the rotated shape that it controls, per quarter
     * of rotation. Exact right angles (0, 90, 180, 270, 360), fractional gaps such as 89.5 and a
     * null mode all give null.
     */
    private fun getShapeTouchMode(bBoxTouchModeSR: BBoxTouchMode?): ShapeTouchMode? {
        if (1.0f <= rotation && rotation <= 89.0f) {
            return when (bBoxTouchModeSR) {
                BBoxTouchMode.TOP_LEFT -> ShapeTouchMode.TOP_MOST
                BBoxTouchMode.TOP_RIGHT -> ShapeTouchMode.RIGHT_MOST
                BBoxTouchMode.BOTTOM_LEFT -> ShapeTouchMode.LEFT_MOST
                BBoxTouchMode.BOTTOM_RIGHT -> ShapeTouchMode.BOTTOM_MOST
                BBoxTouchMode.TOP_MIDDLE -> ShapeTouchMode.TOP_RIGHT_MOST
                BBoxTouchMode.MIDDLE_RIGHT -> ShapeTouchMode.BOTTOM_RIGHT_MOST
                BBoxTouchMode.BOTTOM_MIDDLE -> ShapeTouchMode.BOTTOM_LEFT_MOST
                BBoxTouchMode.MIDDLE_LEFT -> ShapeTouchMode.TOP_LEFT_MOST
                else -> null
            }
        } else if (91.0f <= rotation && rotation <= 179.0f) {
            return when (bBoxTouchModeSR) {
                BBoxTouchMode.TOP_LEFT -> ShapeTouchMode.RIGHT_MOST
                BBoxTouchMode.TOP_RIGHT -> ShapeTouchMode.BOTTOM_MOST
                BBoxTouchMode.BOTTOM_LEFT -> ShapeTouchMode.TOP_MOST
                BBoxTouchMode.BOTTOM_RIGHT -> ShapeTouchMode.LEFT_MOST
                BBoxTouchMode.TOP_MIDDLE -> ShapeTouchMode.BOTTOM_RIGHT_MOST
                BBoxTouchMode.MIDDLE_RIGHT -> ShapeTouchMode.BOTTOM_LEFT_MOST
                BBoxTouchMode.BOTTOM_MIDDLE -> ShapeTouchMode.TOP_LEFT_MOST
                BBoxTouchMode.MIDDLE_LEFT -> ShapeTouchMode.TOP_RIGHT_MOST
                else -> null
            }
        } else if (181.0f <= rotation && rotation <= 269.0f) {
            return when (bBoxTouchModeSR) {
                BBoxTouchMode.TOP_LEFT -> ShapeTouchMode.BOTTOM_MOST
                BBoxTouchMode.TOP_RIGHT -> ShapeTouchMode.LEFT_MOST
                BBoxTouchMode.BOTTOM_LEFT -> ShapeTouchMode.RIGHT_MOST
                BBoxTouchMode.BOTTOM_RIGHT -> ShapeTouchMode.TOP_MOST
                BBoxTouchMode.TOP_MIDDLE -> ShapeTouchMode.BOTTOM_LEFT_MOST
                BBoxTouchMode.MIDDLE_RIGHT -> ShapeTouchMode.TOP_LEFT_MOST
                BBoxTouchMode.BOTTOM_MIDDLE -> ShapeTouchMode.TOP_RIGHT_MOST
                BBoxTouchMode.MIDDLE_LEFT -> ShapeTouchMode.BOTTOM_RIGHT_MOST
                else -> null
            }
        } else if (271.0f <= rotation && rotation <= 359.0f) {
            return when (bBoxTouchModeSR) {
                BBoxTouchMode.TOP_LEFT -> ShapeTouchMode.LEFT_MOST
                BBoxTouchMode.TOP_RIGHT -> ShapeTouchMode.TOP_MOST
                BBoxTouchMode.BOTTOM_LEFT -> ShapeTouchMode.BOTTOM_MOST
                BBoxTouchMode.BOTTOM_RIGHT -> ShapeTouchMode.RIGHT_MOST
                BBoxTouchMode.TOP_MIDDLE -> ShapeTouchMode.TOP_LEFT_MOST
                BBoxTouchMode.MIDDLE_RIGHT -> ShapeTouchMode.TOP_RIGHT_MOST
                BBoxTouchMode.BOTTOM_MIDDLE -> ShapeTouchMode.BOTTOM_RIGHT_MOST
                BBoxTouchMode.MIDDLE_LEFT -> ShapeTouchMode.BOTTOM_LEFT_MOST
                else -> null
            }
        } else return null
    }

    /**
     * Each entry is (x, (startY, endY)), and each line is drawn at that x with both ends pushed
     * outward by 1.5 times radiusDisp. For example, with radiusDisp 4, the entry (10, (20, 80))
     * gives (10, 14) to (10, 86).
     */
    private fun getVSnappedPoints(snappedGrids: ArrayList<Pair<Float, Pair<Float, Float>>>): ArrayList<Pair<PointF,PointF>> {
        val retVal = ArrayList<Pair<PointF, PointF>>()
        for (snappedTick in snappedGrids) {
            val startPoint = PointF(snappedTick.first, snappedTick.second.first as Float - radiusDisp * 1.5f)
            val endPoint = PointF(snappedTick.first, snappedTick.second.second as Float + radiusDisp * 1.5f)
            retVal.add(Pair(startPoint, endPoint))
        }
        return retVal
    }
}
