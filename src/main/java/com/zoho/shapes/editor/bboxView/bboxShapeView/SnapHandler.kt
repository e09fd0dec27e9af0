/*
 * Keeps a working copy of a selection box's offset, size, flip state and rotation, and turns raw
 * resize, rotate and move drags into drags that land on nearby grid lines or connector points. It
 * returns the corrected amounts together with guide segments to draw. Callers first load the box
 * state through the setters and updateRotation. handleSnapResize then edits the working geometry,
 * the nearestGrid overloads pick the closest GridLines entries within snapVolume divided by the
 * zoom scale, and getHSnappedPoints/getVSnappedPoints turn the chosen entries into segments. Each
 * snap stores its correction in an allowance field, and the next call adds the old allowance back
 * and subtracts the new one, so corrections are replaced rather than summed across the calls of
 * one drag.
 */
package com.zoho.shapes.editor.bboxView.bboxShapeView

import android.graphics.PointF
import com.zoho.shapes.editor.ConnectorPointsMap
import com.zoho.shapes.editor.GridLines
import com.zoho.shapes.editor.ITalkToZoomView
import com.zoho.shapes.editor.bboxView.BBoxView
import com.zoho.shapes.editor.bboxView.BBoxView.BBoxTouchMode
import com.zoho.shapes.editor.bboxView.BBoxView.ShapeTouchMode
import com.zoho.shapes.editor.bboxView.bboxConnectorView.ConnectedConnectorInfo
import com.zoho.shapes.util.MathUtil
import java.util.TreeMap
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin


/**
 * snapVolume is a distance in screen pixels: comparisons against content positions divide it by
 * the zoom scale, so at zoom 2 a snapVolume of 8 snaps within 4 content units, while the connector
 * check compares screen distances with it directly. It is a var only so increaseSnapVolume can
 * enlarge it. radiusDisp only lengthens guide segments, by 1.5 times its value past each end.
 */
class SnapHandler(private val iTalkToZoomView: ITalkToZoomView, private val connectorPointsMap: ConnectorPointsMap, private val gridLines: GridLines, private var snapVolume: Float, private val radiusDisp: Float) {
    /**
     * Unscaled shape size. snapResize multiplies the incoming scale factors by these to get pixel
     * deltas and divides by them to return scale factors, and the translate methods use them as
     * the shape's footprint.
     */
    private var initialWidth: Float = 0.0f
    private var initialHeight: Float = 0.0f
    /**
     * Handle being dragged. handleSnapResize rewrites it when a drag flips the box, so later calls
     * keep moving the handle that is now under the finger.
     */
    private var bBoxTouchModeSR : BBoxView.BBoxTouchMode? = null
    /**
     * Unconstrained box size including padding on both sides. It follows every corner drag delta
     * even while aspect ratio is kept, and snapResize compares it with totalWidthSR/totalHeightSR
     * to measure how far the finger has left the ratio-locked shape.
     */
    private var totalWidthDuplicateSR: Float = 0f
    private var totalHeightDuplicateSR = 0f
    /**
     * Working box size including 2 * bBoxPadding. It equals the duplicate size when aspect ratio
     * is free and is the ratio-locked size otherwise; the inner shape size is always totalWidthSR
     * - 2 * bBoxPadding.
     */
    private var totalWidthSR: Float = 0f
    private var totalHeightSR: Float = 0f
    /**
     * Working top-left of the padded box in content units, shifted by handleSnapResize so the
     * anchored handle stays put; setOffset resets it together with xOffset.
     */
    private var xOffsetSR: Float = 0f
    private var yOffsetSR: Float = 0f
    /**
     * Offset as given to setOffset. The translate methods measure moves from here and never change
     * it.
     */
    private var xOffset: Float = 0f
    private var yOffset: Float = 0f
    /**
     * Padding on one side: the inner box starts at offset + bBoxPadding and its size is the total
     * minus twice this value.
     */
    private var bBoxPadding = 0f
    /**
     * Box rotation in degrees about its centre. Several branches test the exact values 90 and 270
     * or bands of whole degrees, and those bands only cover 0..360.
     */
    private var rotation = 0f
    /**
     * Signed distance in degrees from the last computed rotation to the nearest right angle within
     * 4 degrees. getOffsetRotationValue sets it, and snapRotate takes it back out of its next
     * result.
     */
    private var angularAllowance = 0f
    /**
     * Resize corrections in content units, written by the nearestGrid overloads. snapResize adds
     * the previous values to the raw delta and subtracts the new ones.
     */
    private var vResizeAllowance: Float = 0.0f
    private var hResizeAllowance: Float = 0.0f
    private var vResizeAllowanceEmbed = 0f //Actual allowance in Y for resize - for Embedded object
    private var hResizeAllowanceEmbed = 0f //Actual allowance in X for resize - for Embedded object
    private var vResizeAllowanceAsp = 0f //Actual allowance in Y for resize - to maintain aspect ratio
    private var hResizeAllowanceAsp = 0f //Actual allowance in X for resize - to maintain aspect ratio
    private var hResizeAllowanceConnector = 0f //Actual allowance in X for resize - for connector
    private var vResizeAllowanceConnector = 0f //Actual allowance in Y for resize - for connector
    private var vMoveAllowance = 0f //vertical move allowance


    /**
     * Horizontal move correction written by the 3-entry nearestGrid when isResize is false.
     * snapTranslate adds it to the probe position and removes the new value from its result.
     */
    private var hMoveAllowance: Float = 0f
    /**
     * Written only by nearestMaxLimitGrid and read only by snapTranslateAngular; resetAllowances
     * leaves these two untouched.
     */
    private var vCropMoveAllowance = 0f //vertical crop move allowance
    private var hCropMoveAllowance = 0f //horizontal crop move allowance

    /**
     * When true, resizes change both sides together with ratio initialWidth / initialHeight, and
     * snapResize takes its aspect-ratio branch.
     */
    private var maintainAspectRatio = false
    /**
     * Lower bound on the inner height. In the aspect-ratio branch, snapResize adds an embed
     * correction that pushes the returned scale back up when the working inner height drops below
     * it.
     */
    private var minEmbededHeight = 0f


    //for snapHandler
    private var minEmbededWidth = 0f
    /**
     * Mirror state of the box. Each flip in handleSnapResize toggles it, so two flips in one drag
     * restore the original value.
     */
    private var flipHSR = false
    private var flipVSR = false

    /**
     * Turns each grid entry (y position, (startX, endX)) into a horizontal segment at that y,
     * extended by 1.5 * radiusDisp at both ends. For example, (100, (20, 80)) with radiusDisp 4
     * gives (14, 100) to (86, 100). An empty list gives an empty list.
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
     * Maps each content-space point to screen space (container location plus point times zoom),
     * rotates it by minus the box rotation about the box's inner centre, and returns the smallest
     * distance to currentPoint with that rotated point and its index. Strict < keeps the first of
     * equal distances. An empty list returns Float.MAX_VALUE, a zero point and index -1, the same
     * values snapResizeConnector seeds its search with.
     */
    private fun getNearestConnectorPointPair(pointList: List<PointF>, currentPoint: PointF): Pair<Float, Pair<PointF, Int>> {
        var minDistance = Float.MAX_VALUE
        val nearestPoint = PointF()
        var nearestIndex = -1
        val rotateBboxPoints = ArrayList<PointF>()
        val editorContainerLocation = iTalkToZoomView.getEditorContainerLocation()
        // Centre of the bounding box in screen coordinates
        val offsetX = editorContainerLocation[0] + (xOffsetSR + bBoxPadding + (totalWidthSR - bBoxPadding * 2) / 2) * iTalkToZoomView.getZoomScale()
        val offsetY = editorContainerLocation[1] + (yOffsetSR + bBoxPadding + (totalHeightSR - bBoxPadding * 2) / 2) * iTalkToZoomView.getZoomScale()

        val tempPointF = PointF()
        for (pointF in pointList) {
            tempPointF.x = (editorContainerLocation[0] + (pointF.x * iTalkToZoomView.getZoomScale()).toFloat())
            tempPointF.y = (editorContainerLocation[1] + (pointF.y * iTalkToZoomView.getZoomScale()).toFloat())
            // MathUtil.getRotatedValue takes whole degrees and toInt truncates toward zero, so a
            // rotation of 30.7 rotates by -30.
            val rotatePoint = MathUtil.getRotatedValue(-rotation.toInt(), tempPointF.x, tempPointF.y, offsetX.toFloat(), offsetY.toFloat())
            rotateBboxPoints.add(rotatePoint)
        }
        // The rotated copies are kept so the returned point is in the same frame in which its
        // distance was measured.
        for (i in 0 until rotateBboxPoints.size) {
            val distance = MathUtil.distanceBetweenPoints(rotateBboxPoints[i], currentPoint)
            if (distance < minDistance ) {
                nearestPoint.set(rotateBboxPoints[i])
                nearestIndex = i
                minDistance = distance
            }
        }
        return Pair(minDistance, Pair(nearestPoint, nearestIndex))
    }

    /**
     * Checks whether rotation lies within 4 degrees of 0, 90, 180, 270 or 360 and stores the
     * signed remainder in angularAllowance: 92 gives 2, 357 gives -3 and 45 gives 0. The bands are
     * closed and end at whole degrees, so 4.5 falls outside every band and resets the allowance to
     * 0. The two returned lists are always empty, so the guide segments snapRotate builds from
     * them are empty as well.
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
     * Re-labels a handle for a quarter, half or three-quarter turn: 45..134 maps TOP_LEFT to
     * BOTTOM_LEFT, 135..224 maps each handle to its opposite, and 225..314 maps TOP_LEFT to
     * TOP_RIGHT. Any other angle, including 0..44, 315 and above, and the fractional gaps such as
     * 134.5, returns the input unchanged. Non-handle modes inside a band become NONE. snapResize
     * passes 360 - rotation, so rotation 90 gives 270 and TOP_LEFT is treated as TOP_RIGHT.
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
     * Finds where the named handle of the working box lies after rotating it by the rounded
     * rotation about the box centre, and returns the vector from there to fixedPos. Adding that
     * vector to xOffsetSR/yOffsetSR moves the whole box so the handle sits on fixedPos, which is
     * how handleSnapResize pins its anchor after a size change. Modes other than the eight handles
     * return (0, 0).
     */
    private fun getRotatedPosSR(bBoxTouchMode: BBoxTouchMode, fixedPos: PointF): PointF {
        // Math.round on a Float gives an Int (44.5 becomes 45), matching the angle
        // handleSnapResize rounds from the same field.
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
        return PointF(fixedPos.x - touch.x, fixedPos.y - touch.y)
    }

    /**
     * Maps a handle to the extreme point of the rotated shape that it drags, but only for
     * rotations strictly between right angles in whole-degree bands (1..89, 91..179, 181..269,
     * 271..359). At 0, 90, 180, 270 and 360, and in gaps such as 89.5, it returns null. snapResize
     * snaps only when the result is null, so at rotation 30 TOP_LEFT gives TOP_MOST and the resize
     * comes back unsnapped.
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
     * Mirror of getHSnappedPoints: entry (x, (startY, endY)) becomes a vertical segment at x,
     * stretched by 1.5 * radiusDisp past each end.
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

    /**
     * Applies a resize drag on the handle [bBoxTouchMode]. The opposite handle stays fixed; offsets,
     * sizes and flip state are updated, and the touch mode changes when the box is flipped.
     */
    private fun handleSnapResize(
        bBoxTouchMode: BBoxView.BBoxTouchMode?,
        diffX: Float,
        diffY: Float,
    ) {
        // Padding on both sides. A total size equal to this means an inner size of zero, which is
        // where the box flips.
        val bboxPadding = bBoxPadding * 2
        var isVAxisFlipped = false
        var isHAxisFlipped = false
        // Rounded to whole degrees so the anchor positions computed here match getRotatedPosSR,
        // which rounds the same field.
        val rotateAngle = Math.round(rotation)
        // Float division, so a zero initialHeight gives Infinity or NaN here rather than an
        // exception.
        val aspectRatio = initialWidth / initialHeight
        when (bBoxTouchMode) {
            BBoxView.BBoxTouchMode.TOP_LEFT -> {
                // The anchor is the bottom-right corner's rotated position before the size
                // changes; the box is later shifted so this point does not move.
                val centerRotated = MathUtil.getRotatedValue(
                    rotateAngle,
                    xOffsetSR + totalWidthSR,
                    yOffsetSR + totalHeightSR,
                    xOffsetSR + totalWidthSR / 2,
                    yOffsetSR + totalHeightSR / 2
                )
                // Inner sizes before and after the drag are taken from the unconstrained duplicate
                // sizes. Dragging the top-left handle right or down (positive diffX/diffY) shrinks
                // them, and abs turns a drag past the opposite edge into a positive length.
                val widthBefore = abs(totalWidthDuplicateSR - bboxPadding)
                val heightBefore = abs(totalHeightDuplicateSR - bboxPadding)
                val widthAfter = abs(totalWidthDuplicateSR - bboxPadding - diffX)
                val heightAfter = abs(totalHeightDuplicateSR - bboxPadding - diffY)
                val dragPointH = widthAfter - widthBefore
                val dragPointV = heightAfter - heightBefore
                // lineFunction(w, h) = w - aspectRatio * h is positive for boxes wider than the
                // ratio and negative for taller ones, and its sign decides which drag axis drives
                // the resize. Example: aspectRatio 2, before 200 x 100 (value 0), after 220 x 105
                // (value 10). The product is 0 and the after value is positive, so width grows by
                // 20 and height by 20 / 2 = 10.
                if (maintainAspectRatio) {
                    val diagonalBefore = lineFunction(widthBefore, heightBefore, aspectRatio)
                    val diagonalAfter = lineFunction(widthAfter, heightAfter, aspectRatio)
                    // The drag crossed the diagonal, so only the part beyond the crossing point
                    // counts. When it ends on the wide side and widthAfter passes aspectRatio *
                    // heightBefore, width changes by widthAfter - aspectRatio * heightBefore.
                    // Otherwise height changes by widthAfter / aspectRatio - heightBefore. In both
                    // cases the other side follows by the ratio.
                    if (diagonalBefore * diagonalAfter < 0) {
                        if (diagonalAfter > 0) {
                            if (getXVal(heightBefore, aspectRatio) < widthAfter) {
                                totalWidthSR += dragPointH - (getXVal(heightBefore, aspectRatio) - widthBefore)
                                totalHeightSR += (dragPointH - (getXVal(heightBefore, aspectRatio) - widthBefore)) / aspectRatio
                            } else {
                                totalHeightSR += getYVal(widthAfter, aspectRatio) - heightAfter + dragPointV
                                totalWidthSR += (dragPointV + (getYVal(widthAfter, aspectRatio) - heightAfter)) * aspectRatio
                            }
                        } else {
                            // The drag ended on the tall side. If the current ratio-locked width
                            // still calls for a height above heightAfter, width changes by
                            // aspectRatio * heightAfter - widthBefore. Otherwise height changes by
                            // heightAfter - widthBefore / aspectRatio.
                            if (getYVal(totalWidthSR - bboxPadding, aspectRatio) > heightAfter) {
                                totalWidthSR += getXVal(heightAfter, aspectRatio) - widthAfter + dragPointH
                                totalHeightSR += (dragPointH + (getXVal(heightAfter, aspectRatio) - widthAfter)) / aspectRatio
                            } else {
                                totalHeightSR += dragPointV - (getYVal(widthBefore, aspectRatio) - heightBefore)
                                totalWidthSR += (dragPointV - (getYVal(widthBefore, aspectRatio) - heightBefore)) * aspectRatio
                            }
                        }
                    } else if (diagonalBefore * diagonalAfter >= 0) {
                        if (diagonalAfter > 0 || diagonalBefore > 0) {
                            totalWidthSR += dragPointH
                            totalHeightSR += dragPointH / aspectRatio
                        } else {
                            totalHeightSR += dragPointV
                            totalWidthSR += dragPointV * aspectRatio
                        }
                    }
                }
                // The duplicate sizes always take the raw drag, negated because the top-left
                // handle grows the box when moved up and left. Only without a kept ratio do they
                // become the working size directly.
                totalWidthDuplicateSR += -diffX
                val totalWidthDupHandler = totalWidthDuplicateSR
                totalHeightDuplicateSR += -diffY
                val totalHeightDupHandler = totalHeightDuplicateSR
                if (!maintainAspectRatio) {
                    totalWidthSR = totalWidthDupHandler
                    totalHeightSR = totalHeightDupHandler
                }
                // The opposite corner is the anchor; changeOffsets moves the box so that corner
                // returns to centerRotated after the size change.
                val fixedMode = BBoxView.BBoxTouchMode.BOTTOM_RIGHT
                val changeOffsets = getRotatedPosSR(fixedMode, centerRotated)
                xOffsetSR += changeOffsets.x
                yOffsetSR += changeOffsets.y
                // Anchor position after re-pinning, kept so the box can be pinned again once a
                // flip has changed the size.
                val rotatedAt = MathUtil.getRotatedValue(
                    rotateAngle,
                    xOffsetSR + totalWidthSR,
                    yOffsetSR + totalHeightSR,
                    xOffsetSR + totalWidthSR / 2,
                    yOffsetSR + totalHeightSR / 2
                )
                // An inner size of exactly zero is nudged to -1, so the flip branch below treats
                // it as a crossing rather than leaving a zero-width box.
                if (totalWidthDuplicateSR == bboxPadding) {
                    totalWidthDuplicateSR -= 1
                    if (totalWidthSR == bboxPadding)
                        totalWidthSR -= 1
                }
                // Dragged past the opposite edge, so the duplicate is mirrored about the padding
                // and flipHSR toggles. Example: padding 20 and duplicate 15 give flipOffset -10
                // and a new duplicate of 25 (inner width 5). With a kept ratio, totalWidthSR is
                // not mirrored here.
                if (totalWidthDuplicateSR < bboxPadding) {
                    flipHSR = !flipHSR
                    val flipOffset = (totalWidthDuplicateSR - bboxPadding) * 2
                    totalWidthDuplicateSR -= flipOffset
                    if (!maintainAspectRatio)
                        totalWidthSR -= flipOffset
                    isHAxisFlipped = true
                }
                if (totalHeightDuplicateSR == bboxPadding) {
                    totalHeightDuplicateSR -= 1
                    if (totalHeightSR == bboxPadding)
                        totalHeightSR -= 1
                }
                if (totalHeightDuplicateSR < bboxPadding) {
                    flipVSR = !flipVSR
                    val flipOffset = 2 * (totalHeightDuplicateSR - bboxPadding)
                    totalHeightDuplicateSR -= flipOffset
                    if (!maintainAspectRatio)
                        totalHeightSR -= flipOffset
                    isVAxisFlipped = true
                }
                // Pins the anchor again with the mirrored size.
                val rotatedAtRotatedPosSR = getRotatedPosSR(fixedMode, rotatedAt)
                xOffsetSR += rotatedAtRotatedPosSR.x
                yOffsetSR += rotatedAtRotatedPosSR.y
                // After a flip the box must lie on the other side of the anchor. The offset moves
                // by the inner width along the box's rotated x axis (cos, sin) and/or by the inner
                // height along its rotated y axis (-sin, cos). The dragged handle is renamed to
                // match: both flips give BOTTOM_RIGHT, a horizontal flip gives TOP_RIGHT and a
                // vertical flip gives BOTTOM_LEFT.
                val rotationValue = Math.toRadians(rotateAngle.toDouble())
                if (isHAxisFlipped && isVAxisFlipped) {
                    yOffsetSR += (totalWidthSR - bboxPadding) * sin(rotationValue).toFloat()
                    xOffsetSR += (totalWidthSR - bboxPadding) * cos(rotationValue).toFloat()
                    yOffsetSR += (totalHeightSR - bboxPadding) * cos(rotationValue).toFloat()
                    xOffsetSR -= (totalHeightSR - bboxPadding) * sin(rotationValue).toFloat()
                    bBoxTouchModeSR = fixedMode
                } else if (isHAxisFlipped) {
                    yOffsetSR += (totalWidthSR - bboxPadding) * sin(rotationValue).toFloat()
                    xOffsetSR += (totalWidthSR - bboxPadding) * cos(rotationValue).toFloat()
                    bBoxTouchModeSR = BBoxView.BBoxTouchMode.TOP_RIGHT
                } else if (isVAxisFlipped) {
                    yOffsetSR += (totalHeightSR - bboxPadding) * cos(rotationValue).toFloat()
                    xOffsetSR -= (totalHeightSR - bboxPadding) * sin(rotationValue).toFloat()
                    bBoxTouchModeSR = BBoxView.BBoxTouchMode.BOTTOM_LEFT
                }
            }

            // Same steps as TOP_LEFT with the bottom-left corner as anchor: positive diffX widens
            // the box and positive diffY shortens it. A horizontal flip moves the offset back by
            // the inner width along the rotated x axis and renames the handle TOP_LEFT. A vertical
            // flip moves it along the rotated y axis by the inner height and renames it
            // BOTTOM_RIGHT.
            BBoxView.BBoxTouchMode.TOP_RIGHT -> {
                val centerRotated = MathUtil.getRotatedValue(
                    rotateAngle,
                    xOffsetSR,
                    yOffsetSR + totalHeightSR,
                    totalWidthSR / 2 + xOffsetSR,
                    yOffsetSR + totalHeightSR / 2
                )
                val widthBefore = abs(totalWidthDuplicateSR - bboxPadding)
                val heightBefore = abs(totalHeightDuplicateSR - bboxPadding)
                val widthAfter = abs(totalWidthDuplicateSR - bboxPadding + diffX)
                val heightAfter = abs(totalHeightDuplicateSR - bboxPadding - diffY)
                val dragPointH = widthAfter - widthBefore
                val dragPointV = heightAfter - heightBefore
                if (maintainAspectRatio) {
                    val diagonalBefore = lineFunction(widthBefore, heightBefore, aspectRatio)
                    val diagonalAfter = lineFunction(widthAfter, heightAfter, aspectRatio)
                    if (diagonalBefore * diagonalAfter < 0) {
                        if (diagonalAfter > 0) {
                            if (getXVal(heightBefore, aspectRatio) < widthAfter) {
                                totalWidthSR += dragPointH - (getXVal(heightBefore, aspectRatio) - widthBefore)
                                totalHeightSR += (dragPointH - (getXVal(heightBefore, aspectRatio) - widthBefore)) / aspectRatio
                            } else {
                                totalHeightSR += getYVal(widthAfter, aspectRatio) - heightAfter + dragPointV
                                totalWidthSR += (dragPointV + (getYVal(widthAfter, aspectRatio) - heightAfter)) * aspectRatio
                            }
                        } else {
                            if (getYVal(totalWidthSR - bboxPadding, aspectRatio) > heightAfter) {
                                totalWidthSR += getXVal(heightAfter, aspectRatio) - widthAfter + dragPointH
                                totalHeightSR += (dragPointH + (getXVal(heightAfter, aspectRatio) - widthAfter)) / aspectRatio
                            } else {
                                totalHeightSR += dragPointV - (getYVal(widthBefore, aspectRatio) - heightBefore)
                                totalWidthSR += (dragPointV - (getYVal(widthBefore, aspectRatio) - heightBefore)) * aspectRatio
                            }
                        }
                    } else if (diagonalBefore * diagonalAfter >= 0) {
                        if (diagonalAfter > 0 || diagonalBefore > 0) {
                            totalWidthSR += dragPointH
                            totalHeightSR += dragPointH / aspectRatio
                        } else {
                            totalHeightSR += dragPointV
                            totalWidthSR += dragPointV * aspectRatio
                        }
                    }
                }
                totalWidthDuplicateSR += diffX
                val totalWidthDupHandler = totalWidthDuplicateSR
                totalHeightDuplicateSR += -diffY
                val totalHeightDupHandler = totalHeightDuplicateSR
                if (!maintainAspectRatio) {
                    totalWidthSR = totalWidthDupHandler
                    totalHeightSR = totalHeightDupHandler
                }
                val fixedMode = BBoxView.BBoxTouchMode.BOTTOM_LEFT
                val changeOffsets = getRotatedPosSR(fixedMode, centerRotated)
                xOffsetSR += changeOffsets.x
                yOffsetSR += changeOffsets.y
                val rotatedAt = MathUtil.getRotatedValue(
                    rotateAngle,
                    xOffsetSR,
                    yOffsetSR + totalHeightSR,
                    totalWidthSR / 2 + xOffsetSR,
                    yOffsetSR + totalHeightSR / 2
                )
                if (totalWidthDuplicateSR == bboxPadding) {
                    totalWidthDuplicateSR -= 1
                    if (totalWidthSR == bboxPadding)
                        totalWidthSR -= 1
                }
                if (totalWidthDuplicateSR < bboxPadding) {
                    flipHSR = !flipHSR
                    val flipOffset = (totalWidthDuplicateSR - bboxPadding) * 2
                    totalWidthDuplicateSR -= flipOffset
                    if (!maintainAspectRatio)
                        totalWidthSR -= flipOffset
                    isHAxisFlipped = true
                }
                if (totalHeightDuplicateSR == bboxPadding) {
                    totalHeightDuplicateSR -= 1
                    if (totalHeightSR == bboxPadding)
                        totalHeightSR -= 1
                }
                if (totalHeightDuplicateSR < bboxPadding) {
                    flipVSR = !flipVSR
                    val flipOffset = 2 * (totalHeightDuplicateSR - bboxPadding)
                    totalHeightDuplicateSR -= flipOffset
                    if (!maintainAspectRatio)
                        totalHeightSR -= flipOffset
                    isVAxisFlipped = true
                }
                val rotatedAtRotatedPosSR = getRotatedPosSR(fixedMode, rotatedAt)
                xOffsetSR += rotatedAtRotatedPosSR.x
                yOffsetSR += rotatedAtRotatedPosSR.y
                val rotationValue = Math.toRadians(rotateAngle.toDouble())
                if (isHAxisFlipped && isVAxisFlipped) {
                    yOffsetSR -= (totalWidthSR - bboxPadding) * sin(rotationValue).toFloat()
                    xOffsetSR -= (totalWidthSR - bboxPadding) * cos(rotationValue).toFloat()
                    yOffsetSR += (totalHeightSR - bboxPadding) * cos(rotationValue).toFloat()
                    xOffsetSR -= (totalHeightSR - bboxPadding) * sin(rotationValue).toFloat()
                    bBoxTouchModeSR = fixedMode
                } else if (isHAxisFlipped) {
                    yOffsetSR -= (totalWidthSR - bboxPadding) * sin(rotationValue).toFloat()
                    xOffsetSR -= (totalWidthSR - bboxPadding) * cos(rotationValue).toFloat()
                    bBoxTouchModeSR = BBoxView.BBoxTouchMode.TOP_LEFT
                } else if (isVAxisFlipped) {
                    yOffsetSR += (totalHeightSR - bboxPadding) * cos(rotationValue).toFloat()
                    xOffsetSR -= (totalHeightSR - bboxPadding) * sin(rotationValue).toFloat()
                    bBoxTouchModeSR = BBoxView.BBoxTouchMode.BOTTOM_RIGHT
                }
            }

            // The anchor is the top-right corner: positive diffX narrows the box and positive
            // diffY makes it taller. Flips move the offset forward along the rotated x axis or
            // back along the rotated y axis. They rename the handle BOTTOM_RIGHT for a horizontal
            // flip, TOP_LEFT for a vertical flip, or TOP_RIGHT for both.
            BBoxView.BBoxTouchMode.BOTTOM_LEFT -> {
                val centerRotated = MathUtil.getRotatedValue(
                    rotateAngle,
                    xOffsetSR + totalWidthSR,
                    yOffsetSR,
                    xOffsetSR + totalWidthSR / 2,
                    totalHeightSR / 2 + yOffsetSR
                )
                val widthBefore = abs(totalWidthDuplicateSR - bboxPadding)
                val heightBefore = abs(totalHeightDuplicateSR - bboxPadding)
                val widthAfter = abs(totalWidthDuplicateSR - bboxPadding - diffX)
                val heightAfter = abs(totalHeightDuplicateSR - bboxPadding + diffY)
                val dragPointH = widthAfter - widthBefore
                val dragPointV = heightAfter - heightBefore
                if (maintainAspectRatio) {
                    val diagonalBefore = lineFunction(widthBefore, heightBefore, aspectRatio)
                    val diagonalAfter = lineFunction(widthAfter, heightAfter, aspectRatio)
                    if (diagonalBefore * diagonalAfter < 0) {
                        if (diagonalAfter > 0) {
                            if (getXVal(heightBefore, aspectRatio) < widthAfter) {
                                totalWidthSR += dragPointH - (getXVal(heightBefore, aspectRatio) - widthBefore)
                                totalHeightSR += (dragPointH - (getXVal(heightBefore, aspectRatio) - widthBefore)) / aspectRatio
                            } else {
                                totalHeightSR += getYVal(widthAfter, aspectRatio) - heightAfter + dragPointV
                                totalWidthSR += (dragPointV + (getYVal(widthAfter, aspectRatio) - heightAfter)) * aspectRatio
                            }
                        } else {
                            if (getYVal(totalWidthSR - bboxPadding, aspectRatio) > heightAfter) {
                                totalWidthSR += getXVal(heightAfter, aspectRatio) - widthAfter + dragPointH
                                totalHeightSR += (dragPointH + (getXVal(heightAfter, aspectRatio) - widthAfter)) / aspectRatio
                            } else {
                                totalHeightSR += dragPointV - (getYVal(widthBefore, aspectRatio) - heightBefore)
                                totalWidthSR += (dragPointV - (getYVal(widthBefore, aspectRatio) - heightBefore)) * aspectRatio
                            }
                        }
                    } else if (diagonalBefore * diagonalAfter >= 0) {
                        if (diagonalAfter > 0 || diagonalBefore > 0) {
                            totalWidthSR += dragPointH
                            totalHeightSR += dragPointH / aspectRatio
                        } else {
                            totalHeightSR += dragPointV
                            totalWidthSR += dragPointV * aspectRatio
                        }
                    }
                }
                totalWidthDuplicateSR += -diffX
                val totalWidthDupHandler = totalWidthDuplicateSR
                totalHeightDuplicateSR += diffY
                val totalHeightDupHandler = totalHeightDuplicateSR
                if (!maintainAspectRatio) {
                    totalWidthSR = totalWidthDupHandler
                    totalHeightSR = totalHeightDupHandler
                }
                val fixedMode = BBoxView.BBoxTouchMode.TOP_RIGHT
                val changeOffsets = getRotatedPosSR(fixedMode, centerRotated)
                xOffsetSR += changeOffsets.x
                yOffsetSR += changeOffsets.y
                val rotatedAt = MathUtil.getRotatedValue(
                    rotateAngle,
                    xOffsetSR + totalWidthSR,
                    yOffsetSR,
                    xOffsetSR + totalWidthSR / 2,
                    totalHeightSR / 2 + yOffsetSR
                )
                if (totalWidthDuplicateSR == bboxPadding) {
                    totalWidthDuplicateSR -= 1
                    if (totalWidthSR == bboxPadding)
                        totalWidthSR -= 1
                }
                if (totalWidthDuplicateSR < bboxPadding) {
                    flipHSR = !flipHSR
                    val flipOffset = (totalWidthDuplicateSR - bboxPadding) * 2
                    totalWidthDuplicateSR -= flipOffset
                    if (!maintainAspectRatio)
                        totalWidthSR -= flipOffset
                    isHAxisFlipped = true
                }
                if (totalHeightDuplicateSR == bboxPadding) {
                    totalHeightDuplicateSR -= 1
                    if (totalHeightSR == bboxPadding)
                        totalHeightSR -= 1
                }
                if (totalHeightDuplicateSR < bboxPadding) {
                    flipVSR = !flipVSR
                    val flipOffset = 2 * (totalHeightDuplicateSR - bboxPadding)
                    totalHeightDuplicateSR -= flipOffset
                    if (!maintainAspectRatio)
                        totalHeightSR -= flipOffset
                    isVAxisFlipped = true
                }
                val rotatedAtRotatedPosSR = getRotatedPosSR(fixedMode, rotatedAt)
                xOffsetSR += rotatedAtRotatedPosSR.x
                yOffsetSR += rotatedAtRotatedPosSR.y
                val rotationValue = Math.toRadians(rotateAngle.toDouble())
                if (isHAxisFlipped && isVAxisFlipped) {
                    yOffsetSR += (totalWidthSR - bboxPadding) * sin(rotationValue).toFloat()
                    xOffsetSR += (totalWidthSR - bboxPadding) * cos(rotationValue).toFloat()
                    yOffsetSR -= (totalHeightSR - bboxPadding) * cos(rotationValue).toFloat()
                    xOffsetSR += (totalHeightSR - bboxPadding) * sin(rotationValue).toFloat()
                    bBoxTouchModeSR = fixedMode
                } else if (isHAxisFlipped) {
                    yOffsetSR += (totalWidthSR - bboxPadding) * sin(rotationValue).toFloat()
                    xOffsetSR += (totalWidthSR - bboxPadding) * cos(rotationValue).toFloat()
                    bBoxTouchModeSR = BBoxView.BBoxTouchMode.BOTTOM_RIGHT
                } else if (isVAxisFlipped) {
                    yOffsetSR -= (totalHeightSR - bboxPadding) * cos(rotationValue).toFloat()
                    xOffsetSR += (totalHeightSR - bboxPadding) * sin(rotationValue).toFloat()
                    bBoxTouchModeSR = BBoxView.BBoxTouchMode.TOP_LEFT
                }
            }

            // The anchor is the top-left corner, and positive diffX and diffY both enlarge the
            // box. Flips move the offset back along the rotated x and/or y axis. They rename the
            // handle BOTTOM_LEFT for a horizontal flip, TOP_RIGHT for a vertical flip, or TOP_LEFT
            // for both.
            BBoxView.BBoxTouchMode.BOTTOM_RIGHT -> {
                val centerRotated = MathUtil.getRotatedValue(
                    rotateAngle,
                    xOffsetSR,
                    yOffsetSR,
                    totalWidthSR / 2 + xOffsetSR,
                    totalHeightSR / 2 + yOffsetSR
                )
                val widthBefore = abs(totalWidthDuplicateSR - bboxPadding)
                val heightBefore = abs(totalHeightDuplicateSR - bboxPadding)
                val widthAfter = abs(totalWidthDuplicateSR - bboxPadding + diffX)
                val heightAfter = abs(totalHeightDuplicateSR - bboxPadding + diffY)
                val dragPointH = widthAfter - widthBefore
                val dragPointV = heightAfter - heightBefore
                if (maintainAspectRatio) {
                    val diagonalBefore = lineFunction(widthBefore, heightBefore, aspectRatio)
                    val diagonalAfter = lineFunction(widthAfter, heightAfter, aspectRatio)
                    if (diagonalBefore * diagonalAfter < 0) {
                        if (diagonalAfter > 0) {
                            if (getXVal(heightBefore, aspectRatio) < widthAfter) {
                                totalWidthSR += dragPointH - (getXVal(heightBefore, aspectRatio) - widthBefore)
                                totalHeightSR += (dragPointH - (getXVal(heightBefore, aspectRatio) - widthBefore)) / aspectRatio
                            } else {
                                totalHeightSR += dragPointV + (getYVal(widthAfter, aspectRatio) - heightAfter)
                                totalWidthSR += (dragPointV + (getYVal(widthAfter, aspectRatio) - heightAfter)) * aspectRatio
                            }
                        } else {
                            if (getYVal(totalWidthSR - bboxPadding, aspectRatio) > heightAfter) {
                                totalWidthSR += getXVal(heightAfter, aspectRatio) - widthAfter + dragPointH
                                totalHeightSR += (dragPointH + (getXVal(heightAfter, aspectRatio) - widthAfter)) / aspectRatio
                            } else {
                                totalHeightSR += dragPointV - (getYVal(widthBefore, aspectRatio) - heightBefore)
                                totalWidthSR += (dragPointV - (getYVal(widthBefore, aspectRatio) - heightBefore)) * aspectRatio
                            }
                        }
                    } else if (diagonalBefore * diagonalAfter >= 0) {
                        if (diagonalAfter > 0 || diagonalBefore > 0) {
                            totalWidthSR += dragPointH
                            totalHeightSR += dragPointH / aspectRatio
                        } else {
                            totalHeightSR += dragPointV
                            totalWidthSR += dragPointV * aspectRatio
                        }
                    }
                }
                totalWidthDuplicateSR += diffX
                val totalWidthDupHandler = totalWidthDuplicateSR
                totalHeightDuplicateSR += diffY
                val totalHeightDupHandler = totalHeightDuplicateSR
                if (!maintainAspectRatio) {
                    totalWidthSR = totalWidthDupHandler
                    totalHeightSR = totalHeightDupHandler
                }
                val fixedMode = BBoxView.BBoxTouchMode.TOP_LEFT
                val changeOffsets = getRotatedPosSR(fixedMode, centerRotated)
                xOffsetSR += changeOffsets.x
                yOffsetSR += changeOffsets.y
                val rotatedAt = MathUtil.getRotatedValue(
                    rotateAngle,
                    xOffsetSR,
                    yOffsetSR,
                    totalWidthSR / 2 + xOffsetSR,
                    totalHeightSR / 2 + yOffsetSR
                )
                if (totalWidthDuplicateSR == bboxPadding) {
                    totalWidthDuplicateSR -= 1
                    if (totalWidthSR == bboxPadding)
                        totalWidthSR -= 1
                }
                if (totalWidthDuplicateSR < bboxPadding) {
                    flipHSR = !flipHSR
                    val flipOffset = (totalWidthDuplicateSR - bboxPadding) * 2
                    totalWidthDuplicateSR -= flipOffset
                    if (!maintainAspectRatio)
                        totalWidthSR -= flipOffset
                    isHAxisFlipped = true
                }
                if (totalHeightDuplicateSR == bboxPadding) {
                    totalHeightDuplicateSR -= 1
                    if (totalHeightSR == bboxPadding)
                        totalHeightSR -= 1
                }
                if (totalHeightDuplicateSR < bboxPadding) {
                    flipVSR = !flipVSR
                    val flipOffset = 2 * (totalHeightDuplicateSR - bboxPadding)
                    totalHeightDuplicateSR -= flipOffset
                    if (!maintainAspectRatio)
                        totalHeightSR -= flipOffset
                    isVAxisFlipped = true
                }
                val rotatedAtRotatedPosSR = getRotatedPosSR(fixedMode, rotatedAt)
                xOffsetSR += rotatedAtRotatedPosSR.x
                yOffsetSR += rotatedAtRotatedPosSR.y
                val rotationValue = Math.toRadians(rotateAngle.toDouble())
                if (isHAxisFlipped && isVAxisFlipped) {
                    yOffsetSR -= (totalWidthSR - bboxPadding) * sin(rotationValue).toFloat()
                    xOffsetSR -= (totalWidthSR - bboxPadding) * cos(rotationValue).toFloat()
                    yOffsetSR -= (totalHeightSR - bboxPadding) * cos(rotationValue).toFloat()
                    xOffsetSR += (totalHeightSR - bboxPadding) * sin(rotationValue).toFloat()
                    bBoxTouchModeSR = fixedMode
                } else if (isHAxisFlipped) {
                    yOffsetSR -= (totalWidthSR - bboxPadding) * sin(rotationValue).toFloat()
                    xOffsetSR -= (totalWidthSR - bboxPadding) * cos(rotationValue).toFloat()
                    bBoxTouchModeSR = BBoxView.BBoxTouchMode.BOTTOM_LEFT
                } else if (isVAxisFlipped) {
                    yOffsetSR -= (totalHeightSR - bboxPadding) * cos(rotationValue).toFloat()
                    xOffsetSR += (totalHeightSR - bboxPadding) * sin(rotationValue).toFloat()
                    bBoxTouchModeSR = BBoxView.BBoxTouchMode.TOP_RIGHT
                }
            }

            // Edge handles work on the working size directly and never touch the duplicate sizes.
            // Dragging the top edge changes only the height (by -diffY), plus the width by diffY *
            // aspectRatio when the ratio is kept. The bottom-middle point is the anchor, so with a
            // kept ratio the width spreads evenly to both sides.
            BBoxView.BBoxTouchMode.TOP_MIDDLE -> {
                val newMiddleOfElement: PointF = MathUtil.getRotatedValue(
                    rotateAngle,
                    totalWidthSR / 2 + xOffsetSR,
                    yOffsetSR + totalHeightSR,
                    xOffsetSR + totalWidthSR / 2,
                    yOffsetSR + totalHeightSR / 2
                )
                totalHeightSR -= diffY
                if (maintainAspectRatio)
                    totalWidthSR -= diffY * aspectRatio
                val fixedMode = BBoxView.BBoxTouchMode.BOTTOM_MIDDLE
                val adjustments = getRotatedPosSR(fixedMode, newMiddleOfElement)
                xOffsetSR += adjustments.x
                yOffsetSR += adjustments.y
                val rotatedBottomMiddleY = MathUtil.getRotatedValue(
                    rotateAngle,
                    totalWidthSR / 2 + xOffsetSR,
                    yOffsetSR + totalHeightSR,
                    xOffsetSR + totalWidthSR / 2,
                    yOffsetSR + totalHeightSR / 2
                )
                // A zero inner height is nudged to -1 (and the width by aspectRatio when the ratio
                // is kept) so it is handled as a flip.
                if (totalHeightSR == bboxPadding) {
                    totalHeightSR -= 1
                    if (maintainAspectRatio)
                        totalWidthSR -= 1 * aspectRatio
                }
                // Flip: the height is mirrored about the padding (padding 20 and height 12 give
                // flipOffset -16 and height 28). The bottom-middle anchor is pinned again, and the
                // box is shifted along its rotated y axis by the inner height so it hangs below
                // the anchor. The drag is then treated as the bottom-middle handle.
                if (totalHeightSR < bboxPadding) {
                    flipVSR = !flipVSR
                    val flipOffset = 2 * (totalHeightSR - bboxPadding)
                    totalHeightSR -= flipOffset
                    if (maintainAspectRatio)
                        totalWidthSR -= flipOffset * aspectRatio
                    val positionAdjustSR = getRotatedPosSR(fixedMode, rotatedBottomMiddleY)
                    xOffsetSR += positionAdjustSR.x
                    yOffsetSR += positionAdjustSR.y
                    val rotationValueBM = Math.toRadians(rotateAngle.toDouble())
                    yOffsetSR += (totalHeightSR - bboxPadding) * cos(rotationValueBM).toFloat()
                    xOffsetSR -= (totalHeightSR - bboxPadding) * sin(rotationValueBM).toFloat()
                    bBoxTouchModeSR = fixedMode
                }
            }

            // Only the width changes (+diffX), with the height following diffX / aspectRatio when
            // the ratio is kept, and the middle-left point is the anchor. A flip mirrors the
            // width, re-pins the anchor, moves the box back along its rotated x axis by the inner
            // width and switches the handle to MIDDLE_LEFT.
            BBoxView.BBoxTouchMode.MIDDLE_RIGHT -> {
                val newMiddleOfElement = MathUtil.getRotatedValue(
                    rotateAngle,
                    xOffsetSR,
                    totalHeightSR / 2 + yOffsetSR,
                    totalWidthSR / 2 + xOffsetSR,
                    yOffsetSR + totalHeightSR / 2
                )
                totalWidthSR += diffX
                if (maintainAspectRatio)
                    totalHeightSR += diffX / aspectRatio
                val fixedMode = BBoxView.BBoxTouchMode.MIDDLE_LEFT
                val adjustments = getRotatedPosSR(fixedMode, newMiddleOfElement)
                xOffsetSR += adjustments.x
                yOffsetSR += adjustments.y
                val rotatedMiddleLeftX = MathUtil.getRotatedValue(
                    rotateAngle,
                    xOffsetSR,
                    totalHeightSR / 2 + yOffsetSR,
                    totalWidthSR / 2 + xOffsetSR,
                    yOffsetSR + totalHeightSR / 2
                )
                if (totalWidthSR == bboxPadding) {
                    totalWidthSR -= 1
                    if (maintainAspectRatio)
                        totalHeightSR -= (1 / aspectRatio)
                }
                if (totalWidthSR < bboxPadding) {
                    flipHSR = !flipHSR
                    val flipOffset = 2 * (totalWidthSR - bboxPadding)
                    totalWidthSR -= flipOffset
                    if (maintainAspectRatio)
                        totalHeightSR -= (flipOffset / aspectRatio)
                    val positionAdjustSR = getRotatedPosSR(fixedMode, rotatedMiddleLeftX)
                    xOffsetSR += positionAdjustSR.x
                    yOffsetSR += positionAdjustSR.y
                    val rotationValueML = Math.toRadians(rotateAngle.toDouble())
                    yOffsetSR -= (totalWidthSR - bboxPadding) * sin(rotationValueML).toFloat()
                    xOffsetSR -= (totalWidthSR - bboxPadding) * cos(rotationValueML).toFloat()
                    bBoxTouchModeSR = fixedMode
                }
            }

            // Height grows with +diffY about the top-middle anchor. A flip moves the box back
            // along its rotated y axis by the inner height and switches the handle to TOP_MIDDLE.
            BBoxView.BBoxTouchMode.BOTTOM_MIDDLE -> {
                val newMiddleOfElement: PointF = MathUtil.getRotatedValue(
                    rotateAngle,
                    totalWidthSR / 2 + xOffsetSR,
                    yOffsetSR,
                    xOffsetSR + totalWidthSR / 2,
                    totalHeightSR / 2 + yOffsetSR
                )
                totalHeightSR += diffY
                if (maintainAspectRatio)
                    totalWidthSR += diffY * aspectRatio
                val fixedMode = BBoxView.BBoxTouchMode.TOP_MIDDLE
                val adjustments = getRotatedPosSR(fixedMode, newMiddleOfElement)
                xOffsetSR += adjustments.x
                yOffsetSR += adjustments.y
                val rotatedTopMiddleY = MathUtil.getRotatedValue(
                    rotateAngle,
                    totalWidthSR / 2 + xOffsetSR,
                    yOffsetSR,
                    xOffsetSR + totalWidthSR / 2,
                    totalHeightSR / 2 + yOffsetSR
                )
                if (totalHeightSR == bboxPadding){
                    totalHeightSR -= 1
                    if (maintainAspectRatio)
                        totalWidthSR -= 1 * aspectRatio
                }
                if (totalHeightSR < bboxPadding) {
                    flipVSR = !flipVSR
                    val flipOffset = 2 * (totalHeightSR - bboxPadding)
                    totalHeightSR -= flipOffset
                    if (maintainAspectRatio)
                        totalWidthSR -= flipOffset * aspectRatio
                    val positionAdjustSR = getRotatedPosSR(fixedMode, rotatedTopMiddleY)
                    xOffsetSR += positionAdjustSR.x
                    yOffsetSR += positionAdjustSR.y
                    val rotationValueTM = Math.toRadians(rotateAngle.toDouble())
                    yOffsetSR -= (totalHeightSR - bboxPadding) * cos(rotationValueTM).toFloat()
                    xOffsetSR += (totalHeightSR - bboxPadding) * sin(rotationValueTM).toFloat()
                    bBoxTouchModeSR = fixedMode
                }
            }

            // Width shrinks with +diffX about the middle-right anchor. A flip moves the box
            // forward along its rotated x axis by the inner width and switches the handle to
            // MIDDLE_RIGHT.
            BBoxView.BBoxTouchMode.MIDDLE_LEFT -> {
                val newMiddleOfElement: PointF = MathUtil.getRotatedValue(
                    rotateAngle,
                    xOffsetSR + totalWidthSR,
                    totalHeightSR / 2 + yOffsetSR,
                    xOffsetSR + totalWidthSR / 2,
                    yOffsetSR + totalHeightSR / 2
                )
                totalWidthSR -= diffX
                if (maintainAspectRatio)
                    totalHeightSR -= diffX / aspectRatio
                val fixedMode = BBoxView.BBoxTouchMode.MIDDLE_RIGHT
                val adjustments = getRotatedPosSR(fixedMode, newMiddleOfElement)
                xOffsetSR += adjustments.x
                yOffsetSR += adjustments.y
                val rotatedMiddleRightX = MathUtil.getRotatedValue(
                    rotateAngle,
                    xOffsetSR + totalWidthSR,
                    totalHeightSR / 2 + yOffsetSR,
                    xOffsetSR + totalWidthSR / 2,
                    yOffsetSR + totalHeightSR / 2
                )
                if (totalWidthSR == bboxPadding) {
                    totalWidthSR -= 1
                    if (maintainAspectRatio)
                        totalHeightSR -= (1 / aspectRatio)
                }
                if (totalWidthSR < bboxPadding) {
                    flipHSR = !flipHSR
                    val flipOffset = 2 * (totalWidthSR - bboxPadding)
                    totalWidthSR -= flipOffset
                    if (maintainAspectRatio)
                        totalHeightSR -= (flipOffset / aspectRatio)
                    val positionAdjustSR = getRotatedPosSR(fixedMode, rotatedMiddleRightX)
                    xOffsetSR += positionAdjustSR.x
                    yOffsetSR += positionAdjustSR.y
                    val rotationValueMR = Math.toRadians(rotateAngle.toDouble())
                    yOffsetSR += (totalWidthSR - bboxPadding) * sin(rotationValueMR).toFloat()
                    xOffsetSR += (totalWidthSR - bboxPadding) * cos(rotationValueMR).toFloat()
                    bBoxTouchModeSR = fixedMode
                }
            }

            else -> {}
        }
    }

    /**
     * Tests currentPoint, a screen position, against a shape's outline grown by snapVolume / zoom
     * on every side. The four grown corners are rotated by the shape's rotation about its centre,
     * converted to screen pixels, then rotated by minus the box rotation about the box's inner
     * centre; the shape centre goes through the same steps. The point counts as inside when, for
     * each edge, the product of MathUtil.getLineFunction for the centre and for the point is not
     * negative.
     */
    private fun isPointInsideShape(shapeConnectorData: ConnectorPointsMap.ShapeConnectorData, currentPoint: PointF): Boolean {

        val rotatedShapeLeftTop = MathUtil.getRotatedValue(shapeConnectorData.shapeRotation.toInt(),
            shapeConnectorData.shapeLeft - this.snapVolume/iTalkToZoomView.getZoomScale(),
            shapeConnectorData.shapeTop - this.snapVolume/iTalkToZoomView.getZoomScale(),
            shapeConnectorData.shapeLeft + shapeConnectorData.shapeWidth /2, shapeConnectorData.shapeTop + shapeConnectorData.shapeHeight /2)
        val rotatedShapeRightTop = MathUtil.getRotatedValue(shapeConnectorData.shapeRotation.toInt(),
            shapeConnectorData.shapeLeft + shapeConnectorData.shapeWidth + this.snapVolume/iTalkToZoomView.getZoomScale(),
            shapeConnectorData.shapeTop - this.snapVolume/iTalkToZoomView.getZoomScale() ,
            shapeConnectorData.shapeLeft + shapeConnectorData.shapeWidth /2, shapeConnectorData.shapeTop + shapeConnectorData.shapeHeight /2)
        val rotatedShapeRightBottom = MathUtil.getRotatedValue(shapeConnectorData.shapeRotation.toInt(),
            shapeConnectorData.shapeLeft + shapeConnectorData.shapeWidth + this.snapVolume/iTalkToZoomView.getZoomScale(),
            shapeConnectorData.shapeTop + shapeConnectorData.shapeHeight + this.snapVolume/iTalkToZoomView.getZoomScale() ,
            shapeConnectorData.shapeLeft + shapeConnectorData.shapeWidth /2, shapeConnectorData.shapeTop + shapeConnectorData.shapeHeight /2)
        val rotatedShapeLeftBottom = MathUtil.getRotatedValue(shapeConnectorData.shapeRotation.toInt(),
            shapeConnectorData.shapeLeft - this.snapVolume/iTalkToZoomView.getZoomScale(),
            shapeConnectorData.shapeTop + shapeConnectorData.shapeHeight + this.snapVolume/iTalkToZoomView.getZoomScale() ,
            shapeConnectorData.shapeLeft + shapeConnectorData.shapeWidth/2, shapeConnectorData.shapeTop + shapeConnectorData.shapeHeight/2)
        // The centre is not grown, so it stays inside the grown outline and fixes which side of
        // each edge is inward.
        val shapeCentre = PointF(shapeConnectorData.shapeLeft + shapeConnectorData.shapeWidth/2, shapeConnectorData.shapeTop + shapeConnectorData.shapeHeight/2)

        val loc = iTalkToZoomView.getEditorContainerLocation()
        val rotatedShapeLeftTopWROTw = PointF(loc[0] + rotatedShapeLeftTop.x * iTalkToZoomView.getZoomScale(), loc[1] + rotatedShapeLeftTop.y * iTalkToZoomView.getZoomScale())
        val rotatedShapeRightTopWROTw = PointF(loc[0] + rotatedShapeRightTop.x * iTalkToZoomView.getZoomScale(), loc[1] + rotatedShapeRightTop.y * iTalkToZoomView.getZoomScale())
        val rotatedShapeRightBottomWROTw = PointF(loc[0] + rotatedShapeRightBottom.x * iTalkToZoomView.getZoomScale(), loc[1] + rotatedShapeRightBottom.y * iTalkToZoomView.getZoomScale())
        val rotatedShapeLeftBottomWROTw = PointF(loc[0] + rotatedShapeLeftBottom.x * iTalkToZoomView.getZoomScale(), loc[1] + rotatedShapeLeftBottom.y * iTalkToZoomView.getZoomScale())
        val shapeCentreWROTw = PointF(loc[0] + shapeCentre.x * iTalkToZoomView.getZoomScale(), loc[1] + shapeCentre.y * iTalkToZoomView.getZoomScale())

        // Inner centre of the working box in screen pixels. The second rotation is taken about
        // this point, the same centre getNearestConnectorPointPair uses.
        val xPoint = loc[0] + (xOffsetSR + bBoxPadding + ((totalWidthSR - 2*bBoxPadding) / 2))* iTalkToZoomView.getZoomScale()
        val yPoint = loc[1] +(yOffsetSR + bBoxPadding + ((totalHeightSR - 2*bBoxPadding) / 2))* iTalkToZoomView.getZoomScale()

        val rotatedShapeLeftTopWROBbox = MathUtil.getRotatedValue(-rotation.toInt(), rotatedShapeLeftTopWROTw.x, rotatedShapeLeftTopWROTw.y,xPoint, yPoint)
        val rotatedShapeRightTopWROBbox = MathUtil.getRotatedValue(-rotation.toInt(), rotatedShapeRightTopWROTw.x, rotatedShapeRightTopWROTw.y,xPoint, yPoint)
        val rotatedShapeRightBottomWROBbox = MathUtil.getRotatedValue(-rotation.toInt(), rotatedShapeRightBottomWROTw.x, rotatedShapeRightBottomWROTw.y,xPoint, yPoint)
        val rotatedShapeLeftBottomWROBbox = MathUtil.getRotatedValue(-rotation.toInt(), rotatedShapeLeftBottomWROTw.x, rotatedShapeLeftBottomWROTw.y,xPoint, yPoint)
        val shapeCentreWROBbox = MathUtil.getRotatedValue(-rotation.toInt(), shapeCentreWROTw.x, shapeCentreWROTw.y,xPoint, yPoint)

        // A product is negative only when the point and the centre lie on opposite sides of that
        // edge, so a point exactly on an edge (product zero) still counts as inside.
        return (MathUtil.getLineFunction(shapeCentreWROBbox, rotatedShapeLeftTopWROBbox, rotatedShapeRightTopWROBbox) * MathUtil.getLineFunction(currentPoint, rotatedShapeLeftTopWROBbox, rotatedShapeRightTopWROBbox)
                >= 0) &&
                (MathUtil.getLineFunction(shapeCentreWROBbox, rotatedShapeRightTopWROBbox, rotatedShapeRightBottomWROBbox) * MathUtil.getLineFunction(currentPoint, rotatedShapeRightTopWROBbox, rotatedShapeRightBottomWROBbox)
                >= 0) &&
                (MathUtil.getLineFunction(shapeCentreWROBbox, rotatedShapeRightBottomWROBbox, rotatedShapeLeftBottomWROBbox) * MathUtil.getLineFunction(currentPoint, rotatedShapeRightBottomWROBbox, rotatedShapeLeftBottomWROBbox)
                >= 0) &&
                (MathUtil.getLineFunction(shapeCentreWROBbox, rotatedShapeLeftBottomWROBbox, rotatedShapeLeftTopWROBbox) * MathUtil.getLineFunction(currentPoint, rotatedShapeLeftBottomWROBbox, rotatedShapeLeftTopWROBbox)
                >= 0)

    }

    /**
     * @param range Current Shape range which is modified the range is the inclusion(union) of current Shape range and the modified range
     * @param modifiableRange Modified Shape range
     * @return updated range
     */

    private fun modifiedRange(range: Pair<Float,Float>, modifiableRange: Pair<Float, Float>): Pair<Float, Float>{
        // Smallest span covering both ranges: (10, 50) and (30, 80) give (10, 80). Guide segments
        // use it so a line reaches over both the grid entry's own extent and the box.
        return Pair(min(range.first, modifiableRange.first), max(range.second, modifiableRange.second))
    }

    /**
     * @param range Current Shape range which is modified the  to stick to the boundaries
     * @param modifiableRange Modified Shape range
     * @return updated range
     */
    internal fun modifiedRangeForCropPicture(range: Pair<Float,Float>, modifiableRange: Pair<Float, Float>): Pair<Float, Float>{
        // When the ranges do not overlap, a span of modifiableRange's length is first slid to
        // touch range and then joined. Range (100, 200) with (20, 50) uses (70, 100) and returns
        // (70, 200). Range (0, 40) with (60, 90) uses (40, 70) and returns (0, 70). Overlapping or
        // touching ranges are joined as they are.
        when {
            range.first > modifiableRange.second -> {
                val rangeLength = modifiableRange.second - modifiableRange.first
                return modifiedRange(range, Pair(range.first - rangeLength, range.first))
            }
            range.second < modifiableRange.first -> {
                val rangeLength = modifiableRange.second - modifiableRange.first
                return modifiedRange(range, Pair(range.second, range.second + rangeLength))
            }
            else -> {
                return modifiedRange(range, modifiableRange)
            }
        }
    }

    /**
     * @param offset Offset of the point from the origin
     * @param treeMap TreeMap of gridlines
     * @param snapVolume Pixel size upto which the point will be snapped
     * @return the nearest gridline entry within the snapVolume, or null
     */

    /* Finds the nearest grid point. Given the offset and the gridlines, find the
     * nearest gridline (start or end) within the given snapVolume (pixel size).
     */
    private fun nearestGrid(offset: Float, treeMap: TreeMap<Float, Pair<Float, Float>>, snapVolume: Float = this.snapVolume): MutableMap.MutableEntry<Float, Pair<Float, Float>>? {
        // Takes the closer of the entries at or above and at or below offset, and on a tie the
        // lower one wins because the comparison is strict. The map must hold at least one entry:
        // with none, both lookups are null and reading the key throws. Example: entries 100 and
        // 110, snapVolume 8, zoom 2. Offset 103 returns 100 (3 away, within 8 / 2 = 4), while
        // offset 105 picks 100 but is 5 away and returns null.
        var toReturn = treeMap.ceilingEntry(offset)
        val floor = treeMap.floorEntry(offset)
        if(toReturn != null && floor != null) {
            toReturn =
                if ((toReturn.key - offset) < (offset - floor.key)) toReturn else floor
        } else {
            toReturn = toReturn ?: floor
        }

        // The limit is inclusive and is converted from screen pixels to content units by the zoom
        // scale.
        if (abs(offset - toReturn.key ) <= snapVolume/iTalkToZoomView.getZoomScale()) {
            return toReturn
        }
        return null
    }

    /**
     * Function to find nearest maximum limit of the cropping rectangle
     * Returns a pair where its key = nearest maximum limit of the grid
     * and its value = modified range
     * @param maxStartLimit maximum allowable range of the start of drag
     * @param maxEndLimit maximum allowable range of the end of drag
     * @param currentOutRange the currect out range of picture
     * @param isHorizontal true to use the vertical corner lines and the horizontal allowance, false for the horizontal corner lines and the vertical allowance
     */
    private fun nearestMaxLimitGrid(maxStartLimit: Float,
                                    maxEndLimit: Float,
                                    currentOutRange: Pair<Float, Float>, isHorizontal: Boolean): Pair<Float, Pair<Float, Float>>? {



        // ceiling holds the first (smallest) corner line and floor the last (largest). The corner
        // map must be non-empty, since firstEntry/lastEntry give null on an empty TreeMap and the
        // key is read without a check.
        val ceiling = if(isHorizontal) gridLines.getCornerVLines().firstEntry() else gridLines.getCornerHLines().firstEntry()
        val floor = if(isHorizontal) gridLines.getCornerVLines().lastEntry() else gridLines.getCornerHLines().lastEntry()



        if(maxStartLimit >= (floor.key + snapVolume/iTalkToZoomView.getZoomScale()) ) {
            if(isHorizontal) hCropMoveAllowance = maxStartLimit - floor.key else vCropMoveAllowance = maxStartLimit - floor.key
            return Pair(floor.key, modifiedRangeForCropPicture(floor.value, currentOutRange))
        } else if(maxEndLimit <= (ceiling.key - snapVolume/iTalkToZoomView.getZoomScale())){
            if(isHorizontal) hCropMoveAllowance = maxEndLimit - ceiling.key else vCropMoveAllowance = maxEndLimit - ceiling.key
            return Pair(ceiling.key, modifiedRangeForCropPicture(ceiling.value, currentOutRange))
        } else {
            if(isHorizontal) hCropMoveAllowance = 0f else vCropMoveAllowance = 0f
            return null
        }
    }


    internal fun getGridLines(): GridLines {
        return gridLines
    }

    /**
     * Searches in content coordinates over all of the shape's connector points, not only the
     * visible ones, and throws when shapeId is missing from connectorPointsMap because of the !!.
     * Ties keep the first index. With no points the result is (0, 0) with index Int.MAX_VALUE,
     * unlike the -1 the private overload returns.
     */
    internal fun getNearestConnectorPointPair(from: PointF, shapeId: String): Pair<PointF, Int> {
        val connectorPoint = PointF()
        val shapeConnectorPoints = connectorPointsMap[shapeId]!!
        var minDeltaDistance = Float.MAX_VALUE
        var nearestConnectorPointIndex = Int.MAX_VALUE
        shapeConnectorPoints.shapeConnectorPoints.forEachIndexed { pointIndex, point ->
            val deltaDistance = MathUtil.distanceBetweenPoints(point[0], point[1], from.x, from.y)
            if(deltaDistance < minDeltaDistance){
                minDeltaDistance = deltaDistance
                nearestConnectorPointIndex = pointIndex
                connectorPoint.set(point[0], point[1])
            }
        }
        return Pair(connectorPoint, nearestConnectorPointIndex)

    }

    /**
     * Each call multiplies the current value, so calls compound: 8 becomes 40, then 200. Every
     * later threshold uses the larger value, including the grid lookups and the connector check,
     * and nothing in this class restores it.
     */
    fun increaseSnapVolume() {
        this.snapVolume = this.snapVolume * 5
    }

    /**
     * Clears the resize, move and connector corrections so the next snap starts without
     * carry-over. angularAllowance and the crop move allowances are left as they are.
     */
    fun resetAllowances() {
        hResizeAllowance = 0f
        vResizeAllowance = 0f
        hResizeAllowanceAsp = 0f
        vResizeAllowanceAsp = 0f
        hResizeAllowanceEmbed = 0f
        vResizeAllowanceEmbed = 0f
        hMoveAllowance = 0f
        vMoveAllowance = 0f
        hResizeAllowanceConnector = 0f
        vResizeAllowanceConnector = 0f
    }

    /**
     * Sets the handle read by handleSnapResize and snapResize; a flip in handleSnapResize may
     * later replace it.
     */
    fun setBBoxTouchMode(bBoxTouchMode: BBoxView.BBoxTouchMode?) {
       bBoxTouchModeSR = bBoxTouchMode
    }

    /**
     * Seeds the mirror state that handleSnapResize toggles on each flip.
     */
    fun setFlip(flipH: Boolean, flipV: Boolean) {
       flipHSR = flipH
       flipVSR = flipV
    }

    fun setInitialWidthAndHeight(initialWidth: Float, initialHeight: Float) {
        this.initialWidth = initialWidth
        this.initialHeight = initialHeight
    }

    fun setMaintainAspectRatio(maintainAspectRatio: Boolean) {
        this.maintainAspectRatio = maintainAspectRatio
    }

    fun setMinEmbedDimensions(width: Float, height: Float) {
        this.minEmbededWidth = width
        this.minEmbededHeight = height
    }

    /**
     * Sets both the fixed offset used by the translate methods and the working offset that resizes
     * move, so both start from the same point.
     */
    fun setOffset(xOffset: Float, yOffset: Float) {
        this.xOffset = xOffset
        this.yOffset = yOffset
        this.xOffsetSR = xOffset
        this.yOffsetSR = yOffset
    }

    /**
     * Sets the working size and the unconstrained size to the same value, so the gap that
     * kept-ratio corner resizes measure between them starts at zero.
     */
    fun setTotalWidthAndTotalHeight(totalWidth: Float, totalHeight: Float) {
        this.totalWidthSR = totalWidth
        this.totalHeightSR = totalHeight
        this.totalWidthDuplicateSR = totalWidth
        this.totalHeightDuplicateSR = totalHeight
    }

    /**
     * Padding per side, added to offsets and removed twice from totals throughout.
     */
    fun setbBoxPadding(bBoxPadding: Float) {
        this.bBoxPadding = bBoxPadding
    }

    // returns the snapped scale factors and the corresponding snap points
    fun snapResize(diffX: Float, diffY: Float, gridRotation: Float?):
            Pair<Pair<Float, Float>, Pair<ArrayList<Pair<PointF, PointF>>, ArrayList<Pair<PointF, PointF>>>> {

        // When gridRotation is given, rotation is set to 0 for the whole computation so the box is
        // treated as unrotated, and each later return puts gridRotation back. At rotation 0
        // getShapeTouchMode returns null, so the early return below is reached only when
        // gridRotation is null, and then rotation is unchanged.
        gridRotation?.let { updateRotation(0f) }

        // diffX and diffY are scale factors. Multiplied by the initial size they give a
        // screen-pixel change, and dividing by the zoom scale turns that into content units for
        // handleSnapResize. Example: initialWidth 200, diffX 0.1 and zoom 2 give a width change of
        // 10.
        handleSnapResize(bBoxTouchModeSR, (initialWidth * diffX) / iTalkToZoomView.zoomScale.toFloat(), (initialHeight * diffY) / iTalkToZoomView.zoomScale.toFloat())

        var r = Math.toRadians(rotation.toDouble())

        val actualBWidth = totalWidthSR - 2 * bBoxPadding       // bbox without padding
        val actualBHeight = totalHeightSR - 2 * bBoxPadding

        // Axis-aligned bounds of the rotated inner box: a 100 x 50 inner box at 30 degrees gives
        // about 111.6 x 93.3.
        val newBb  = (actualBWidth * abs(Math.cos(r)) + actualBHeight  * abs(Math.sin(r))).toFloat()    // width of the bounds of the rotated bbox
        val newBh = (actualBWidth  * abs(Math.sin(r)) + actualBHeight  * abs(Math.cos(r))).toFloat()    // height of the bounds of the rotated bbox

        // Left and top of those bounds in content units, found by centring the bounds on the inner
        // box; at rotation 0 this is just offset + bBoxPadding.
        val l = xOffsetSR + bBoxPadding + (actualBWidth  - newBb) / 2                   // bbox left offset
        val t = yOffsetSR + bBoxPadding + (actualBHeight  - newBh) / 2

        // A non-null shape touch mode means the box is between right angles, where no grid
        // snapping is applied.
        val shapeTouchMode = getShapeTouchMode(bBoxTouchModeSR)

        if (shapeTouchMode != null) {
            // shape touch modes keep the scale unsnapped
            return Pair(Pair(diffX, diffY), Pair(getHSnappedPoints(ArrayList()), getVSnappedPoints(ArrayList())))
        }

        if (maintainAspectRatio) {
            val tempWidth: Float
            val tempHeight: Float

            // At exactly 90 or 270 the shape's width lies along the screen's y axis, so the sides
            // are swapped before the ratio is taken.
            when (rotation) {
                90f, 270f -> {
                    tempWidth = initialHeight; tempHeight = initialWidth
                }
                else -> {
                    tempWidth = initialWidth; tempHeight = initialHeight
                }
            }
            val aspectRatio = tempWidth/tempHeight
            // Snap distances per axis are scaled so the longer side keeps the full snapVolume.
            // Ratio 2 with snapVolume 10 gives 10 horizontally and 5 vertically; ratio 0.5 gives 5
            // and 10.
            val gridAllowance = if (aspectRatio > 1) { snapVolume } else { snapVolume * aspectRatio }
            val gridVerticalAllowance = if (aspectRatio < 1) { snapVolume } else { snapVolume / aspectRatio }


            // The handle is re-labelled for the box's turn so the flags below describe screen
            // sides. At rotation 0 the angle passed is 360, which is outside every band, so the
            // handle stays as it is.
            val bBoxTouchMode = getRotatedBboxTouchMode(360 - rotation, bBoxTouchModeSR)

            // invert flags: true means the touch mode does not move that side
            val invertLHr = !(bBoxTouchMode == BBoxView.BBoxTouchMode.TOP_LEFT || bBoxTouchMode == BBoxView.BBoxTouchMode.TOP_MIDDLE || bBoxTouchMode == BBoxView.BBoxTouchMode.TOP_RIGHT)
            val invertTVr = !(bBoxTouchMode == BBoxView.BBoxTouchMode.BOTTOM_LEFT || bBoxTouchMode == BBoxView.BBoxTouchMode.BOTTOM_MIDDLE || bBoxTouchMode == BBoxView.BBoxTouchMode.BOTTOM_RIGHT)
            val invertLWr = !(bBoxTouchMode == BBoxView.BBoxTouchMode.TOP_RIGHT || bBoxTouchMode == BBoxView.BBoxTouchMode.MIDDLE_RIGHT || bBoxTouchMode == BBoxView.BBoxTouchMode.BOTTOM_RIGHT)
            val invertBHr = !(bBoxTouchMode == BBoxView.BBoxTouchMode.TOP_LEFT || bBoxTouchMode == BBoxView.BBoxTouchMode.MIDDLE_LEFT || bBoxTouchMode == BBoxView.BBoxTouchMode.BOTTOM_LEFT)

            // invertLCr is false only for top-middle and bottom-middle, and invertTCr only for
            // middle-left and middle-right. Both true means a corner handle (or no handle) and
            // selects the corner branch below.
            val invertLCr = !(bBoxTouchMode == BBoxView.BBoxTouchMode.TOP_MIDDLE || bBoxTouchMode == BBoxView.BBoxTouchMode.BOTTOM_MIDDLE)
            val invertTCr = !(bBoxTouchMode == BBoxView.BBoxTouchMode.MIDDLE_LEFT || bBoxTouchMode == BBoxView.BBoxTouchMode.MIDDLE_RIGHT)


            val cornerXV = gridLines.getCornerVLines()
            // Vertical edge lookups use gridAllowance, halved during top- or bottom-middle drags,
            // when the ratio moves both side edges. Horizontal edge lookups halve
            // gridVerticalAllowance during middle-left or middle-right drags. Centre lines always
            // use half.
            val oldLVGrid = if (invertLCr)  { nearestGrid(l, cornerXV, gridAllowance) } else { nearestGrid(l, cornerXV, gridAllowance / 2) }

            val cornerW = l + newBb

            val oldRVGrid = if (invertLCr)  { nearestGrid(cornerW, cornerXV, gridAllowance) } else { nearestGrid(cornerW, cornerXV, gridAllowance / 2) }

            // Centre of the bounds, matched against the separate centre-line map rather than the
            // corner lines.
            val cornerXMWidth = (newBb/2) + l
            val oldMVGrid = nearestGrid(cornerXMWidth, gridLines.getCenterVLines(), gridAllowance / 2)


            val cornerYH = gridLines.getCornerHLines()
            val oldTHGrid = if (!invertTCr) { nearestGrid(t, cornerYH, gridVerticalAllowance / 2) } else { nearestGrid(t, cornerYH, gridVerticalAllowance) }

            val cornerH = t + newBh

            val oldBHGrid = if (!invertTCr) { nearestGrid(cornerH, cornerYH, gridVerticalAllowance / 2) } else { nearestGrid(cornerH, cornerYH, gridVerticalAllowance) }

            val cornerYMHeight = (newBh/2) + t
            val oldMHGrid = nearestGrid(cornerYMHeight, gridLines.getCenterHLines(), gridVerticalAllowance / 2)


            // Extents of the rotated bounds; guide segments are stretched to cover them.
            val xRange = Pair(l, l + newBb)
            val yRange = Pair(t, t + newBh)

            if (invertLCr && invertTCr) {
                // corner touch: the moving vertical and horizontal edges snap together
                val movingVGrid = if (!invertLWr) oldRVGrid else oldLVGrid
                val movingX = if (!invertLWr) l + newBb else l
                val movingHGrid = if (!invertTVr) oldBHGrid else oldTHGrid
                val movingY = if (!invertTVr) t + newBh else t

                // The allowances stored by the last call, turned through the box angle into width
                // and height terms; at r = 0 they pass straight through.
                val lhAllowance = (hResizeAllowance * Math.cos(r) + vResizeAllowance * Math.sin(r)).toFloat()
                val tvAllowance = (vResizeAllowance * Math.cos(r) - hResizeAllowance * Math.sin(r)).toFloat()

                // Raw pixel change plus the previous corrections in pixels. The new corrections
                // are subtracted at the end, so each call replaces the last correction instead of
                // adding to it.
                val snappedWidth = initialWidth * diffX + iTalkToZoomView.zoomScale.toFloat() * lhAllowance + iTalkToZoomView.zoomScale.toFloat() * hResizeAllowanceEmbed
                val snappedHeight = initialHeight * diffY + iTalkToZoomView.zoomScale.toFloat() * tvAllowance + vResizeAllowanceEmbed * iTalkToZoomView.zoomScale.toFloat()

                // True for TOP_LEFT and BOTTOM_RIGHT, where width and height grow with drags of
                // the same sign.
                val topLeftOrBottomRight = (!invertLHr && !invertBHr) || (!invertTVr && !invertLWr)

                // Sets hResizeAllowance to the chosen correction and returns guides for the moving
                // edges or centres.
                val grids = nearestGrid(oldMHGrid, oldMVGrid, movingHGrid, movingVGrid, cornerYMHeight, cornerXMWidth, movingY, movingX, xRange, yRange, topLeftOrBottomRight)

                // True for a right handle with hResizeAllowance at or below zero, or a left handle
                // with it at or above zero; in that case both aspect allowances are cleared below.
                val resetAspAllowance = (hResizeAllowance <= 0f && !invertLWr) || (hResizeAllowance >= 0f && !invertBHr)

                // At exactly 90 or 270 the roles of the two sides swap, so "height" here means the
                // working height; at other angles it means the working width.
                val sideSwapped = rotation == 90f || rotation == 270f
                val totalHeightDuplicate = if (sideSwapped) totalHeightDuplicateSR else totalWidthDuplicateSR
                val totalHeight = if (sideSwapped) totalHeightSR else totalWidthSR
                val totalWidthDuplicate = if (sideSwapped) totalWidthDuplicateSR else totalHeightDuplicateSR
                val totalWidth = if (sideSwapped) totalWidthSR else totalHeightSR

                // Gap between the unconstrained size and the ratio-locked size along that side;
                // anything above 0.005 counts as a real gap.
                val heightDiff = totalHeightDuplicate - totalHeight
                // With a gap, the horizontal correction moves to the vertical axis divided by the
                // ratio (6 with ratio 2 gives 3), is negated for top-right and bottom-left drags,
                // and the horizontal correction is cleared. Without a gap, the vertical correction
                // is cleared.
                if (abs(heightDiff) > 0.005) {
                    vResizeAllowance = hResizeAllowance / aspectRatio
                    if (!topLeftOrBottomRight) {
                        vResizeAllowance = -vResizeAllowance
                    }
                    hResizeAllowance = 0F
                } else {
                    vResizeAllowance = 0F
                }

                if (abs(heightDiff) >= gridAllowance) {
                    abs(totalWidthDuplicate - totalWidth).compareTo(gridVerticalAllowance)
                }

                // The old aspect allowances are kept so that only their change, not their whole
                // value, is applied below.
                val oldHResizeAllowanceAsp = hResizeAllowanceAsp
                val oldVResizeAllowanceAsp = vResizeAllowanceAsp
                if (!resetAspAllowance) {
                    // When the gap is smaller than the correction measured on that side, the
                    // aspect allowance becomes allowance - (totalHeight - totalHeightDuplicate),
                    // that is allowance + heightDiff: allowance 6 and heightDiff 2 give 8. A gap
                    // at least as large as the allowance clears both.
                    if (abs(heightDiff) > 0.005) {
                        val allowance = abs(vResizeAllowance * aspectRatio)
                        if (abs(heightDiff) < allowance) {
                            hResizeAllowanceAsp = allowance - (totalHeight - totalHeightDuplicate)
                            vResizeAllowanceAsp = 0F
                        } else {
                            hResizeAllowanceAsp = 0F
                            vResizeAllowanceAsp = 0F
                        }
                    } else {
                        // Without a gap, the same test runs on the other side, using the
                        // horizontal correction divided by the ratio.
                        val allowance = abs(hResizeAllowance / aspectRatio)
                        if (abs(totalWidthDuplicate - totalWidth) < allowance) {
                            vResizeAllowanceAsp = allowance - (totalWidth - totalWidthDuplicate)
                            hResizeAllowanceAsp = 0F
                        } else {
                            hResizeAllowanceAsp = 0F
                            vResizeAllowanceAsp = 0F
                        }
                    }
                } else {
                    hResizeAllowanceAsp = 0F
                    vResizeAllowanceAsp = 0F
                }
                // Signs are flipped for left handles (horizontal) and top handles (vertical),
                // where enlarging the box takes a negative drag.
                if (!invertBHr) {
                    hResizeAllowanceAsp = -hResizeAllowanceAsp
                }
                if (!invertLHr) {
                    vResizeAllowanceAsp = -vResizeAllowanceAsp
                }

                val hList = grids.first
                val vList = grids.second

                // Adds guides for edges that stay still: a right handle leaves the left edge
                // fixed, so an existing alignment there is drawn, inserted at the front with its
                // range stretched over the box. Centre guides are appended for middle handles,
                // whose centre line across the drag stays fixed.
                if (!invertLWr && oldLVGrid != null) {
                    vList.add(0, Pair(oldLVGrid.key, modifiedRange(oldLVGrid.value, Pair(t, t + newBh))))
                }
                if (!invertBHr && oldRVGrid != null) {
                    vList.add(0, Pair(oldRVGrid.key, modifiedRange(oldRVGrid.value, Pair(t, t + newBh))))
                }
                if (!invertLCr && oldMVGrid != null) {
                    vList.add(Pair(oldMVGrid.key, modifiedRange(oldMVGrid.value, Pair(t, t + newBh))))
                }
                if (!invertTVr && oldTHGrid != null) {
                    hList.add(0, Pair(oldTHGrid.key, modifiedRange(oldTHGrid.value, Pair(l, l + newBb))))
                }
                if (!invertLHr && oldBHGrid != null) {
                    hList.add(0, Pair(oldBHGrid.key, modifiedRange(oldBHGrid.value, Pair(l, l + newBb))))
                }
                if (!invertTCr && oldMHGrid != null) {
                    hList.add(Pair(oldMHGrid.key, modifiedRange(oldMHGrid.value, Pair(l, l + newBb))))
                }

                // Change in the aspect allowances since the last call, folded into the horizontal
                // and vertical corrections.
                val hAspChange = oldHResizeAllowanceAsp - hResizeAllowanceAsp
                val vAspChange = oldVResizeAllowanceAsp - vResizeAllowanceAsp
                val hAllowance = hResizeAllowance
                val hAllowanceWithAsp = hAllowance - hAspChange
                val vAllowance = vResizeAllowance
                val vAllowanceWithAsp = vAllowance - vAspChange

                val padding = bBoxPadding
                // When the inner width is below minEmbededWidth, the shortfall (negated for
                // non-left handles), minus the current correction plus the aspect change, becomes
                // an extra correction. Because WH subtracts it, a right handle's result grows back
                // up. Example: minimum 40 and inner width 30 give a shortfall of 10 before the
                // sign and correction terms.
                if (totalWidthSR - 2 * padding < minEmbededWidth) {
                    hResizeAllowanceEmbed = minEmbededWidth - totalWidthSR + 2 * padding
                    if (invertBHr) {
                        hResizeAllowanceEmbed = -hResizeAllowanceEmbed
                    }
                    hResizeAllowanceEmbed = hResizeAllowanceEmbed - hAllowance + hAspChange
                } else {
                    hResizeAllowanceEmbed = 0F
                }
                if (totalHeightSR - 2 * padding < minEmbededHeight) {
                    vResizeAllowanceEmbed = minEmbededHeight - totalHeightSR + 2 * padding
                    if (invertLHr) {
                        vResizeAllowanceEmbed = -vResizeAllowanceEmbed
                    }
                    vResizeAllowanceEmbed = vResizeAllowanceEmbed - vAllowance + vAspChange
                } else {
                    vResizeAllowanceEmbed = 0F
                }

                // New corrections turned through the box angle, the same transform used for the
                // old ones.
                val snappedHAllowance = (hAllowanceWithAsp * Math.cos(r) + vAllowanceWithAsp * Math.sin(r)).toFloat()
                val snappedVAllowance = (vAllowanceWithAsp * Math.cos(r) - hAllowanceWithAsp * Math.sin(r)).toFloat()

                // Back to scale factors: pixel change minus the new corrections in pixels, divided
                // by the initial size. Example: zoom 2, raw change 100 px, no old correction and a
                // new correction of 3 give (100 - 6) / initialWidth.
                val WH = Pair (
                    (snappedWidth - snappedHAllowance * iTalkToZoomView.zoomScale.toFloat() - hResizeAllowanceEmbed * iTalkToZoomView.zoomScale.toFloat()) / initialWidth,
                    (snappedHeight - snappedVAllowance * iTalkToZoomView.zoomScale.toFloat() - vResizeAllowanceEmbed * iTalkToZoomView.zoomScale.toFloat()) / initialHeight
                )

                // Puts back the rotation that was zeroed at the start.
                gridRotation?.let { updateRotation(it) }
                return Pair(WH, Pair(getHSnappedPoints(hList), getVSnappedPoints(vList)))
            }

            // middle touch: the moving edge snaps against the centre line
            val movingGrid = if (!invertLCr) { if (!invertLHr) oldTHGrid else oldBHGrid } else { if (!invertBHr) oldLVGrid else oldRVGrid }
            // For a kept-ratio edge drag, this gathers the moving edge, the centre line across it
            // and the two side edges that move with it. For top- or bottom-middle, the moving edge
            // is the top or bottom line and the sides are the left and right lines; for
            // middle-left or middle-right it is the other way round.
            val movingPos = if (!invertLCr) { if (!invertLHr) t else t + newBh } else { if (!invertBHr) l else l + newBb }
            val centerGrid = if (!invertLCr) oldMHGrid else oldMVGrid
            val centerPos = if (invertLCr) cornerXMWidth else cornerYMHeight
            val startGrid = if (!invertLCr) oldLVGrid else oldTHGrid
            val startPos = if (!invertLCr) l else t
            val endGrid = if (!invertLCr) oldRVGrid else oldBHGrid
            val endPos = if (!invertLCr) l + newBb else t + newBh

            val lhAllowance = (hResizeAllowance * Math.cos(r) + vResizeAllowance * Math.sin(r)).toFloat()
            val tvAllowance = (vResizeAllowance * Math.cos(r) - hResizeAllowance * Math.sin(r)).toFloat()

            val snappedWidth = initialWidth * diffX + iTalkToZoomView.zoomScale.toFloat() * lhAllowance + hResizeAllowanceEmbed * iTalkToZoomView.zoomScale.toFloat()
            val snappedHeight = initialHeight * diffY + tvAllowance * iTalkToZoomView.zoomScale.toFloat() + vResizeAllowanceEmbed * iTalkToZoomView.zoomScale.toFloat()

            // The last flag is true for a bottom handle or a right handle and sets the sign of the
            // correction. This call writes vResizeAllowance for top or bottom drags and
            // hResizeAllowance otherwise.
            val grids = nearestGrid(centerGrid, movingGrid, startGrid, endGrid, centerPos, movingPos, startPos, endPos, xRange, yRange, !invertLCr, if (!invertLCr) invertLHr else invertBHr)

            val hList = grids.first
            val vList = grids.second

            if (!invertLWr && oldLVGrid != null) {
                vList.add(0, Pair(oldLVGrid.key, modifiedRange(oldLVGrid.value, Pair(t, t + newBh))))
            }
            if (!invertBHr && oldRVGrid != null) {
                vList.add(0, Pair(oldRVGrid.key, modifiedRange(oldRVGrid.value, Pair(t, t + newBh))))
            }
            if (!invertLCr && oldMVGrid != null) {
                vList.add(Pair(oldMVGrid.key, modifiedRange(oldMVGrid.value, Pair(t, t + newBh))))
            }
            if (!invertTVr && oldTHGrid != null) {
                hList.add(0, Pair(oldTHGrid.key, modifiedRange(oldTHGrid.value, Pair(l, l + newBb))))
            }
            if (!invertLHr && oldBHGrid != null) {
                hList.add(0, Pair(oldBHGrid.key, modifiedRange(oldBHGrid.value, Pair(l, l + newBb))))
            }
            if (!invertTCr && oldMHGrid != null) {
                hList.add(Pair(oldMHGrid.key, modifiedRange(oldMHGrid.value, Pair(l, l + newBb))))
            }

            // Same minimum-size correction as the corner branch, without the aspect change term.
            val padding = bBoxPadding
            if (totalWidthSR - 2 * padding < minEmbededWidth) {
                hResizeAllowanceEmbed = minEmbededWidth - totalWidthSR + 2 * padding
                if (invertBHr) {
                    hResizeAllowanceEmbed = -hResizeAllowanceEmbed
                }
                hResizeAllowanceEmbed -= hResizeAllowance
            } else {
                hResizeAllowanceEmbed = 0F
            }
            if (totalHeightSR - 2 * padding < minEmbededHeight) {
                vResizeAllowanceEmbed = minEmbededHeight - totalHeightSR + 2 * padding
                if (invertLHr) {
                    vResizeAllowanceEmbed = -vResizeAllowanceEmbed
                }
                vResizeAllowanceEmbed -= vResizeAllowance
            } else {
                vResizeAllowanceEmbed = 0F
            }

            // Unlike the corner branch, no aspect allowance enters these terms.
            val snappedHAllowance = (hResizeAllowance * Math.cos(r) + vResizeAllowance * Math.sin(r)).toFloat()
            val snappedVAllowance = (vResizeAllowance * Math.cos(r) - hResizeAllowance * Math.sin(r)).toFloat()

            val WH = Pair (
                (snappedWidth - snappedHAllowance * iTalkToZoomView.zoomScale.toFloat() - hResizeAllowanceEmbed * iTalkToZoomView.zoomScale.toFloat()) / initialWidth,
                (snappedHeight - snappedVAllowance * iTalkToZoomView.zoomScale.toFloat() - vResizeAllowanceEmbed * iTalkToZoomView.zoomScale.toFloat()) / initialHeight
            )

            gridRotation?.let { updateRotation(it) }
            return Pair(WH, Pair(getHSnappedPoints(hList), getVSnappedPoints(vList)))
        } else {

            // invert flags: true means the touch mode does not move that side
            val bBoxTouchMode = getRotatedBboxTouchMode(360 - rotation, bBoxTouchModeSR)
            // In the free-ratio branch, invertB is false only for bottom handles, invertT for top,
            // invertL for left and invertR for right. invertTB marks middle-left/right drags,
            // where the height does not change, and invertLR marks top/bottom-middle drags, where
            // the width does not change.
            val invertB = !(bBoxTouchMode == BBoxView.BBoxTouchMode.BOTTOM_LEFT || bBoxTouchMode == BBoxView.BBoxTouchMode.BOTTOM_MIDDLE || bBoxTouchMode == BBoxView.BBoxTouchMode.BOTTOM_RIGHT)
            val invertT = !(bBoxTouchMode == BBoxView.BBoxTouchMode.TOP_LEFT || bBoxTouchMode == BBoxView.BBoxTouchMode.TOP_MIDDLE || bBoxTouchMode == BBoxView.BBoxTouchMode.TOP_RIGHT)
            val invertL = !(bBoxTouchMode == BBoxView.BBoxTouchMode.TOP_LEFT || bBoxTouchMode == BBoxView.BBoxTouchMode.MIDDLE_LEFT || bBoxTouchMode == BBoxView.BBoxTouchMode.BOTTOM_LEFT)
            val invertR = !(bBoxTouchMode == BBoxView.BBoxTouchMode.TOP_RIGHT || bBoxTouchMode == BBoxView.BBoxTouchMode.MIDDLE_RIGHT || bBoxTouchMode == BBoxView.BBoxTouchMode.BOTTOM_RIGHT)

            val invertTB = (invertT && invertB)
            val invertLR = (invertL && invertR)

            val cornerXV = gridLines.getCornerVLines()
            // Edges use the full snapVolume and centres half, with no per-axis scaling since the
            // sides move independently.
            val oldLVGrid = nearestGrid(l, cornerXV)

            val cornerW = l + newBb
            val oldRVGrid = nearestGrid(cornerW, cornerXV)

            val cornerXMWidth = (l + (newBb/2))
            val oldMVGrid = nearestGrid(cornerXMWidth, gridLines.getCenterVLines(), snapVolume / 2)

            val cornerYH = gridLines.getCornerHLines()
            val oldTHGrid = nearestGrid(t, cornerYH)

            val cornerH = t + newBh
            val oldBHGrid = nearestGrid(cornerH, cornerYH)

            val cornerYMHeight = t + (newBh/2)
            val oldMHGrid = nearestGrid(cornerYMHeight, gridLines.getCenterHLines(), snapVolume / 2)

            val lhAllowance = (hResizeAllowance * Math.cos(r) + vResizeAllowance * Math.sin(r)).toFloat()
            val tvAllowance = (vResizeAllowance * Math.cos(r) - hResizeAllowance * Math.sin(r)).toFloat()

            // Raw pixel change plus the old corrections, as in the aspect branch but without embed
            // terms.
            val snappedWidth = initialWidth * diffX + lhAllowance * iTalkToZoomView.zoomScale.toFloat()
            val snappedHeight = initialHeight * diffY + tvAllowance * iTalkToZoomView.zoomScale.toFloat()

            // Only moving lines are candidates: the centre when that axis is resized, and each
            // edge the handle drags. isResize true doubles the centre distance, since a centre
            // moves half as far as the edge that drags it. This call writes hResizeAllowance for
            // vertical lines and vResizeAllowance for horizontal ones.
            val vList = nearestGrid(if (!invertLR) oldMVGrid else null, if (!invertR) oldRVGrid else null, if (!invertL) oldLVGrid else null,
                cornerXMWidth, cornerW, l, Pair(t, cornerH), true, true)
            val hList = nearestGrid(if (!invertTB) oldMHGrid else null, if (!invertB) oldBHGrid else null, if (!invertT) oldTHGrid else null,
                cornerYMHeight, cornerH, t, Pair(l, cornerW), false, true)

            // Fixed edges, and the fixed centre when that axis is not resized, get guides only if
            // they are already within snap range; they change no allowance.
            if (invertL && oldLVGrid != null) {
                vList.add(0, Pair(oldLVGrid.key, modifiedRange(oldLVGrid.value, Pair(t, cornerH))))
            }
            if (invertR && oldRVGrid != null) {
                vList.add(0, Pair(oldRVGrid.key, modifiedRange(oldRVGrid.value, Pair(t, cornerH))))
            }
            if (invertLR && oldMVGrid != null) {
                vList.add(Pair(oldMVGrid.key, modifiedRange(oldMVGrid.value, Pair(t, cornerH))))
            }
            if (invertT && oldTHGrid != null) {
                hList.add(0, Pair(oldTHGrid.key, modifiedRange(oldTHGrid.value, Pair(l, cornerW))))
            }
            if (invertB && oldBHGrid != null) {
                hList.add(0, Pair(oldBHGrid.key, modifiedRange(oldBHGrid.value, Pair(l, cornerW))))
            }
            if (invertTB && oldMHGrid != null) {
                hList.add(Pair(oldMHGrid.key, modifiedRange(oldMHGrid.value, Pair(l, cornerW))))
            }

            val snappedHAllowance = (hResizeAllowance * Math.cos(r) + vResizeAllowance * Math.sin(r)).toFloat()
            val snappedVAllowance = (vResizeAllowance * Math.cos(r) - hResizeAllowance * Math.sin(r)).toFloat()

            // Scale factors as in the other branches: (raw change + old correction - new
            // correction) / initial size.
            val WH = Pair (
                (snappedWidth - snappedHAllowance * iTalkToZoomView.zoomScale.toFloat()) / initialWidth,
                (snappedHeight - snappedVAllowance * iTalkToZoomView.zoomScale.toFloat()) / initialHeight
            )

            gridRotation?.let { updateRotation(it) }

            return Pair(WH, Pair(getHSnappedPoints(hList), getVSnappedPoints(vList)))
        }
    }

    /**
     * Passes the current rotation as gridRotation, so snapResize works on the box as if it were
     * unrotated and restores the rotation before returning.
     */
    fun snapResizeAngular(
        diffX: Float,
        diffY: Float
    ): Pair<Pair<Float, Float>, Pair<ArrayList<Pair<PointF, PointF>>, ArrayList<Pair<PointF, PointF>>>> {
        return snapResize(diffX, diffY, rotation)
    }

    /**
     * Snaps a dragged connector end to the nearest visible connector point of a shape it hovers
     * over, and writes that shape's id and point index into connectedConnectorInfo, or an empty id
     * and -1 when none is close enough. Throws when the handle is not LT_CORNER, RT_CORNER,
     * LB_CORNER or RB_CORNER.
     */
    @Throws(Exception::class)
    fun snapResizeConnector(
        diffX: Float,
        diffY: Float,
        connectedConnectorInfo: ConnectedConnectorInfo
    ): Pair<Pair<Float, Float>, List<PointF>> {
        handleSnapResize(
            bBoxTouchModeSR,
            initialWidth * diffX / iTalkToZoomView.zoomScale.toFloat(),
            initialHeight * diffY / iTalkToZoomView.zoomScale.toFloat()
        )
        val containerLocation = iTalkToZoomView.getEditorContainerLocation()

        // Screen position of the connector end that is being dragged
        val currentPoint = PointF()
        // The handle picks which inner corner of the unrotated working box, converted to screen
        // pixels, stands for the connector end.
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
        // Only shapes whose outline, grown by the snap distance, contains the end are candidates,
        // and their visible points are copied as PointF for the search.
        for ((key, shapeConnectorData) in connectorPointsMap) {
            if (isPointInsideShape(shapeConnectorData, currentPoint)) {
                val points = ArrayList<PointF>()
                for (point in shapeConnectorData.visibleShapeConnectorPoints) {
                    points.add(PointF(point[0], point[1]))
                }
                shapeConnectorPoints[key] = points
            }
        }

        // Across all candidate shapes, the one holding the single nearest point wins, and its
        // whole point list is returned for display. With no candidates the list stays empty and
        // the key is never read.
        val nearestShapePoints = ArrayList<PointF>()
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

        // The previous correction is added back first, converted from pixels to a scale factor by
        // the initial size.
        val resizeX = diffX + hResizeAllowanceConnector / initialWidth
        val resizeY = diffY + vResizeAllowanceConnector / initialHeight
        // The threshold is in screen pixels and strict, so a point exactly snapVolume away does
        // not snap. The new correction is the gap from the end to that point: end x 210 and point
        // x 204 give 6, which lowers the returned x scale by 6 / initialWidth.
        if (nearestPointPair.first < snapVolume) {
            val snapPoint = nearestPointPair.second.first
            hResizeAllowanceConnector = currentPoint.x - snapPoint.x
            vResizeAllowanceConnector = currentPoint.y - snapPoint.y
            // The key came from iterating the same map, so the !! holds; the id written out is
            // read from the stored data, not the key.
            connectedConnectorInfo.shapeId = connectorPointsMap[nearestShapeKey]!!.shapeId
            connectedConnectorInfo.connectorIndex = nearestPointPair.second.second
        } else {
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

    /**
     * Adds the drag angle and the previous angular allowance to the rotation, wraps the sum into
     * 0..360, and lets getOffsetRotationValue set a new allowance toward the nearest right angle.
     * The result is angle + old allowance - new allowance. From rotation 88 with no allowance, a
     * drag of 3 reaches 91, the allowance becomes 1 and 2 is returned, so the box lands on 90; the
     * next call adds that 1 back. rotation itself is not changed here.
     */
    fun snapRotate(angle: Float): Pair<Float, Pair<ArrayList<Pair<PointF, PointF>>, ArrayList<Pair<PointF, PointF>>>> {
        val newRotation: Float
        var newRotationWithAllowance: Float
        when {
            // Only one full turn is removed or added: 350 + 15 gives 5.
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
        newRotationWithAllowance -= angularAllowance
        return Pair(
            newRotationWithAllowance,
            Pair(
                getHSnappedPoints(offsetRotationValue.first),
                getVSnappedPoints(offsetRotationValue.second)
            )
        )
    }

    /**
     * Moves the shape by a screen-pixel drag (left, top). It snaps the axis-aligned bounds of the
     * rotated shape to corner grid lines at its edges and centre lines at its middle, and returns
     * the move to apply in screen pixels along with the guides.
     */
    fun snapTranslate(
        left: Float,
        top: Float
    ): Pair<Pair<Float, Float>, Pair<ArrayList<Pair<PointF, PointF>>, ArrayList<Pair<PointF, PointF>>>> {
        val radianVal = Math.toRadians(rotation.toDouble())

        // Size of the bounding box of the rotated shape
        val width = (initialWidth * abs(cos(radianVal)) + initialHeight * abs(sin(radianVal))).toFloat()
        val height = (initialHeight * abs(cos(radianVal)) + initialWidth * abs(sin(radianVal))).toFloat()

        // Left of the rotated bounds in content units: original offset plus padding, re-centred
        // for the rotation, plus the drag and the last move correction. Example at rotation 0 and
        // zoom 2: xOffset 10, padding 5, left 40 and no correction give 10 + 5 + 20 = 35.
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

        // Each edge and the centre is looked up on its own; the 3-entry nearestGrid then keeps the
        // closest and writes the move allowances.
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

        // Drag in content units plus the previous correction. Removing the new correction and
        // scaling back gives the returned move: zoom 1, drag 50, old correction 0 and new
        // correction 2 return 48.
        val moveX = left / iTalkToZoomView.zoomScale.toFloat() + hMoveAllowance
        val moveY = top / iTalkToZoomView.zoomScale.toFloat() + vMoveAllowance

        // isResize is false, so the centre distance is not doubled, since moving a shape shifts
        // its centre as far as its edges.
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

    /**
     * Moves a rotated shape along its own axes. The screen drag is turned into the shape's frame,
     * its unrotated edges and centre are snapped there (and to the outermost corner lines through
     * nearestMaxLimitGrid), and the corrected move is turned back to screen axes. Example at
     * rotation 90, zoom 1, no corrections: left 10 and top 0 give rotatedLeft 0 and rotatedTop
     * -10, and the way back returns (10, 0).
     */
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

        // Positions use initialWidth/initialHeight directly since the frame is already the shape's
        // own. Both the move and the crop corrections from the last call are added in.
        val newLeft = xOffset + bBoxPadding + rotatedLeft + hMoveAllowance + hCropMoveAllowance
        val newTop = yOffset + bBoxPadding + rotatedTop + vMoveAllowance + vCropMoveAllowance

        val startVGrid = nearestGrid(newLeft, gridLines.cornerVLines)
        val endVGrid = nearestGrid(initialWidth + newLeft, gridLines.cornerVLines)
        val centerVGrid = nearestGrid(initialWidth / 2 + newLeft, gridLines.centerVLines)
        val startHGrid = nearestGrid(newTop, gridLines.cornerHLines)
        val endHGrid = nearestGrid(newTop + initialHeight, gridLines.cornerHLines)
        val centerHGrid = nearestGrid(newTop + initialHeight / 2, gridLines.centerHLines)

        // Same sum as the drag part of the position; the corrections written below are subtracted
        // from it before turning back.
        val moveX = hMoveAllowance + rotatedLeft + hCropMoveAllowance
        val moveY = rotatedTop + vMoveAllowance + vCropMoveAllowance

        // Passes the union helper explicitly, which gives the same result as the default argument.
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

        // Adds a guide at the outermost corner line the shape has gone past and updates that
        // axis's crop allowance. It runs after the grid snap, so both new corrections are in place
        // for the subtraction below.
        nearestMaxLimitGrid(newLeft, initialWidth + newLeft, Pair(newTop, newTop + initialHeight), true)?.let {
            snappedVGrids.add(it)
        }
        nearestMaxLimitGrid(newTop, newTop + initialHeight, Pair(newLeft, initialWidth + newLeft), false)?.let {
            snappedHGrids.add(it)
        }

        // Rotate the movement back to screen axes
        val inverseRadian = -radianVal
        // Rotating by minus the angle undoes the frame change: moveX minus the new move and crop
        // corrections, turned back to screen axes, then scaled to pixels.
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
     * Sets the angle, in degrees, read by every band and exact-value test; snapResize also calls
     * it to zero and restore the angle around its work.
     */
    fun updateRotation(rotation: Float) {
        this.rotation = rotation
    }

    /**
     * Chooses the correction for a kept-ratio corner drag. The moving horizontal edge h gives the
     * first candidate, oH - key, and the horizontal centre cH competes with twice its distance,
     * since the centre moves half as far. The winner is scaled into the other axis by ratio and
     * signed by pOrNBool, then the moving vertical edge v and the vertical centre cV compete with
     * it. A strictly nearer vertical candidate clears the horizontal guides, and candidates within
     * 0.005 are kept together. The final value goes into hResizeAllowance, or 0 with no candidate.
     */
    private fun nearestGrid(
        cH: MutableMap.MutableEntry<Float, Pair<Float, Float>>?,
        cV: MutableMap.MutableEntry<Float, Pair<Float, Float>>?,
        h: MutableMap.MutableEntry<Float, Pair<Float, Float>>?,
        v: MutableMap.MutableEntry<Float, Pair<Float, Float>>?,
        oCH: Float,
        oCV: Float,
        oH: Float,
        oV: Float,
        cHR: Pair<Float, Float>,
        cVR: Pair<Float, Float>,
        pOrNBool: Boolean
    ): Pair<ArrayList<Pair<Float, Pair<Float, Float>>>, ArrayList<Pair<Float, Pair<Float, Float>>>> {
        val hList: ArrayList<Pair<Float, Pair<Float, Float>>> = ArrayList()
        val vList: ArrayList<Pair<Float, Pair<Float, Float>>> = ArrayList()
        var aBSxD1 = 0.0f
        val needfulHeight: Float
        val needfulWidth: Float
        // The ratio works out to initialHeight / initialWidth at exactly 90 or 270 and to
        // initialWidth / initialHeight at every other angle.
        if (rotation == 90.0f || rotation == 270.0f) {
            needfulHeight = this.initialHeight
            needfulWidth = this.initialWidth
        } else {
            needfulWidth = this.initialHeight
            needfulHeight = this.initialWidth
        }
        val ratio = needfulHeight / needfulWidth
        h?.also {
            hList.add(Pair(it.key, modifiedRange(it.value, cHR)))
            aBSxD1 = oH - it.key
        }
        cH?.also {
            if (hList.size > 0) {
                if (kotlin.math.abs(2 * (oCH - it.key) - aBSxD1) < 0.005f) {
                    hList.add(Pair(it.key, modifiedRange(it.value, cHR)))
                } else if (kotlin.math.abs(2 * (oCH - it.key)) < kotlin.math.abs(
                        aBSxD1
                    )
                ) {
                    hList.clear()
                    hList.add(Pair(it.key, modifiedRange(it.value, cHR)))
                    aBSxD1 = 2 * (oCH - it.key)
                }
            } else {
                hList.add(Pair(it.key, modifiedRange(it.value, cHR)))
                aBSxD1 = 2 * (oCH - it.key)
            }
        }

        // Example: ratio 2, a horizontal winner of 3 and pOrNBool false give -6 for the vertical
        // comparison.
        var aBSxD2 = aBSxD1 * ratio
        aBSxD2 = if (pOrNBool) {
            aBSxD2
        } else {
            -(aBSxD2)
        }

        v?.also {
            // With no horizontal candidate, v is taken without comparison.
            if (hList.size > 0) {
                if (kotlin.math.abs(oV - it.key - aBSxD2) < 0.005f) {
                    vList.add(Pair(it.key, modifiedRange(it.value, cVR)))
                } else if (kotlin.math.abs(oV - it.key) < kotlin.math.abs(
                        aBSxD2
                    )
                ) {
                    hList.clear()
                    vList.add(Pair(it.key, modifiedRange(it.value, cVR)))
                    aBSxD2 = oV - it.key
                }
            } else {
                vList.add(Pair(it.key, modifiedRange(it.value, cVR)))
                aBSxD2 = oV - it.key
            }
        }
        // The vertical centre is taken outright only when both lists are empty. Otherwise it must
        // tie or be strictly nearer, and a nearer one clears both lists.
        cV?.also {
            if (hList.size <= 0 && vList.size <= 0) {
                vList.add(Pair(it.key, modifiedRange(it.value, cVR)))
                aBSxD2 = 2 * (oCV - it.key)
            } else {
                if (kotlin.math.abs(2 * (oCV - it.key) - aBSxD2) < 0.005f) {
                    vList.add(Pair(it.key, modifiedRange(it.value, cVR)))
                } else if (kotlin.math.abs(2 * (oCV - it.key)) < kotlin.math.abs(
                        aBSxD2
                    )
                ) {
                    hList.clear()
                    vList.clear()
                    vList.add(Pair(it.key, modifiedRange(it.value, cVR)))
                    aBSxD2 = 2 * (oCV - it.key)
                }
            }
        }
        hResizeAllowance = aBSxD2

        return Pair(hList, vList)
    }

    /**
     * Chooses the correction for a kept-ratio edge drag. eG1 and eG2 are the two side edges, tG is
     * the moving edge and cG the centre line across it. The nearer side edge wins, with eG1's
     * distance negated since that side grows the other way; the winner is doubled, converted
     * through ratio to the drag axis and signed by pOrNBool. Then the moving edge and the doubled
     * centre distance compete. The result goes to vResizeAllowance for vertical motion and to
     * hResizeAllowance otherwise, and the horizontal guides come back first.
     */
    private fun nearestGrid(
        cG: MutableMap.MutableEntry<Float, Pair<Float, Float>>?,
        tG: MutableMap.MutableEntry<Float, Pair<Float, Float>>?,
        eG1: MutableMap.MutableEntry<Float, Pair<Float, Float>>?,
        eG2: MutableMap.MutableEntry<Float, Pair<Float, Float>>?,
        oCG: Float,
        oTG: Float,
        oEG1: Float,
        oEG2: Float,
        cHR: Pair<Float, Float>,
        cVR: Pair<Float, Float>,
        verticalMotion: Boolean,
        pOrNBool: Boolean
    ): Pair<ArrayList<Pair<Float, Pair<Float, Float>>>, ArrayList<Pair<Float, Pair<Float, Float>>>> {
        val tList: ArrayList<Pair<Float, Pair<Float, Float>>> = ArrayList()
        val eList: ArrayList<Pair<Float, Pair<Float, Float>>> = ArrayList()
        var surroundingAllowance = 0.0f
        val needfulHeight: Float
        val needfulWidth: Float
        if (rotation == 90.0f || rotation == 270.0f) {
            needfulHeight = this.initialHeight
            needfulWidth = this.initialWidth
        } else {
            needfulWidth = this.initialHeight
            needfulHeight = this.initialWidth
        }
        val ratio = needfulHeight / needfulWidth
        val modifyEG = if (verticalMotion) cVR else cHR
        val modifyTG = if (verticalMotion) cHR else cVR

        eG1?.also {
            eList.add(Pair(it.key, modifiedRange(it.value, modifyEG)))
            surroundingAllowance = -(oEG1 - it.key)
        }
        eG2?.also {
            if (eList.size > 0) {
                if (kotlin.math.abs(oEG2 - it.key - surroundingAllowance) < 0.005f) {
                    eList.add(Pair(it.key, modifiedRange(it.value, modifyEG)))
                } else if (kotlin.math.abs(oEG2 - it.key) < kotlin.math.abs(
                        surroundingAllowance
                    )
                ) {
                    eList.clear()
                    eList.add(Pair(it.key, modifiedRange(it.value, modifyEG)))
                    surroundingAllowance = oEG2 - it.key
                }
            } else {
                eList.add(Pair(it.key, modifiedRange(it.value, modifyEG)))
                surroundingAllowance = oEG2 - it.key
            }
        }

        // Example: a side correction of 3 with ratio 2 gives 2 * 3 / 2 = 3 for vertical motion and
        // 2 * 3 * 2 = 12 otherwise.
        surroundingAllowance = if (verticalMotion) {
            2 * surroundingAllowance / ratio
        } else {
            2 * surroundingAllowance * ratio
        }
        surroundingAllowance = if (pOrNBool) {
            surroundingAllowance
        } else {
            -(surroundingAllowance)
        }

        tG?.also {
            if (eList.size > 0) {
                if (kotlin.math.abs(oTG - it.key - surroundingAllowance) < 0.005f) {
                    tList.add(Pair(it.key, modifiedRange(it.value, modifyTG)))
                } else if (kotlin.math.abs(oTG - it.key) < kotlin.math.abs(
                        surroundingAllowance
                    )
                ) {
                    eList.clear()
                    tList.add(Pair(it.key, modifiedRange(it.value, modifyTG)))
                    surroundingAllowance = oTG - it.key
                }
            } else {
                tList.add(Pair(it.key, modifiedRange(it.value, modifyTG)))
                surroundingAllowance = oTG - it.key
            }
        }
        cG?.also {
            if (eList.size <= 0 && tList.size <= 0) {
                tList.add(Pair(it.key, modifiedRange(it.value, modifyTG)))
                surroundingAllowance = 2 * (oCG - it.key)
            } else {
                if (kotlin.math.abs(2 * (oCG - it.key) - surroundingAllowance) < 0.005f) {
                    tList.add(Pair(it.key, modifiedRange(it.value, modifyTG)))
                } else if (kotlin.math.abs(2 * (oCG - it.key)) < kotlin.math.abs(
                        surroundingAllowance
                    )
                ) {
                    eList.clear()
                    tList.clear()
                    tList.add(Pair(it.key, modifiedRange(it.value, modifyTG)))
                    surroundingAllowance = 2 * (oCG - it.key)
                }
            }
        }
        if (verticalMotion)
            vResizeAllowance = surroundingAllowance
        else hResizeAllowance = surroundingAllowance

        return if (verticalMotion)
            Pair(tList, eList)
        else
            Pair(eList, tList)
    }

    /**
     * Chooses one correction among a start edge (entry3), an end edge (entry2) and a centre line
     * (entry1) on one axis, comparing the sizes of the signed distances origin - key. A candidate
     * within 0.0005 of the current best is kept as an extra guide; a strictly nearer one replaces
     * the list. Missing entries are skipped. Example: start 2 past a line and end 1 before one
     * gives -1; a centre 0.4 off counts as 0.8 when resizing and wins.
     */
    private fun nearestGrid(
        entry1: MutableMap.MutableEntry<Float, Pair<Float, Float>>?,
        entry2: MutableMap.MutableEntry<Float, Pair<Float, Float>>?,
        entry3: MutableMap.MutableEntry<Float, Pair<Float, Float>>?,
        origin1: Float,
        origin2: Float,
        origin3: Float,
        currentPosition: Pair<Float, Float>,
        isVertical: Boolean,
        isResize: Boolean,
        modifiedRange: Pair<Float, Float>.(Pair<Float, Float>) -> Pair<Float, Float> = { other -> this@SnapHandler.modifiedRange(this, other) }
    ): ArrayList<Pair<Float, Pair<Float, Float>>> {
        val entry1List: ArrayList<Pair<Float, Pair<Float, Float>>> = ArrayList()
        if (!isVertical) {
            entry1.toString()
            entry2.toString()
            entry3.toString()
        }

        var surroundingAllowance = 0.0f
        entry3?.also {
            entry1List.add(Pair(it.key, modifiedRange(it.value, currentPosition)))
            surroundingAllowance = origin3 - it.key
        }
        entry2?.also {
            if (entry1List.size > 0) {
                if (kotlin.math.abs(origin2 - it.key - surroundingAllowance) < 0.0005f) {
                    entry1List.add(Pair(it.key, modifiedRange(it.value, currentPosition)))
                } else if (kotlin.math.abs(origin2 - it.key) < kotlin.math.abs(
                        surroundingAllowance
                    )
                ) {
                    entry1List.clear()
                    entry1List.add(Pair(it.key, modifiedRange(it.value, currentPosition)))
                    surroundingAllowance = origin2 - it.key
                }
            } else {
                entry1List.add(Pair(it.key, modifiedRange(it.value, currentPosition)))
                surroundingAllowance = origin2 - it.key
            }
        }
        entry1?.also {
            val pBSxD2 = if (isResize) {
                val correspondingDimension1 = origin1 - it.key
                2 * correspondingDimension1
            } else {
                origin1 - it.key
            }

            if (entry1List.size > 0) {
                if (kotlin.math.abs(pBSxD2 - surroundingAllowance) < 0.0005f) {
                    entry1List.add(Pair(it.key, modifiedRange(it.value, currentPosition)))
                } else if (kotlin.math.abs(pBSxD2) < kotlin.math.abs(
                        surroundingAllowance
                    )
                ) {
                    entry1List.clear()
                    entry1List.add(Pair(it.key, modifiedRange(it.value, currentPosition)))
                    surroundingAllowance = pBSxD2
                }
            } else {
                entry1List.add(Pair(it.key, modifiedRange(it.value, currentPosition)))
                surroundingAllowance = pBSxD2
            }
        }
        // Written after all three candidates, so a call with only null entries resets the chosen
        // allowance to 0. isVertical selects the x-axis fields, and isResize selects resize rather
        // than move.
        if (isVertical) {
            if (isResize) {
                hResizeAllowance = surroundingAllowance
            } else
                hMoveAllowance = surroundingAllowance
        } else {
            if (isResize) {
                vResizeAllowance = surroundingAllowance
            } else vMoveAllowance = surroundingAllowance
        }

        return entry1List
    }

    /**
     * w - aspectRatio * h is zero on the ratio line and positive for boxes wider than the ratio.
     * getXVal and getYVal give the width or height on that line: with ratio 2, a height of 100
     * gives a width of 200.
     */
    private fun lineFunction(x: Float, y: Float, aspectRatio: Float): Float = x - aspectRatio * y
    private fun getXVal(y: Float, aspectRatio: Float): Float = aspectRatio * y
    private fun getYVal(x: Float, aspectRatio: Float): Float = x / aspectRatio
}
