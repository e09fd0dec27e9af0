/*
 * Reshapes an elbow or curved connector so that its path leaves each attached shape by the angle
 * of its connection point and goes around the shapes instead of through them. getReRoutedConnector
 * is the entry point: it runs calculateRoutedConnector, and if an Exception is thrown it prints
 * the stack trace and returns its input. calculateRoutedConnector reads the rotated bounds of the
 * attached shapes from ConnectorPointsMap and asks getPositionWithRespectToShape where one end
 * lies against the other end's shape. It then branches on the connection-point angles 0, 90, 180
 * and 270, picks a two- to five-segment preset through the *WayConnector helpers, and sets each
 * modifier as a distance divided by the box width or height. When the start lies inside the end
 * shape, the ends are swapped, the routing recurses, and getInverseConnectorEditingData undoes the
 * swap.
 */
package com.zoho.shapes.editor.bboxView.bboxConnectorView

import android.graphics.PointF
import com.zoho.shapes.editor.ConnectorPointsMap
import com.zoho.shapes.util.MathUtil


/**
 * Its only fields are two constants, and every function works only on its arguments, so callers
 * need no setup and no call order. Only getReRoutedConnector is public; the other functions are
 * reached through it.
 */
object ConnectorReRouting {


    /**
     * Position of a point of the connector with respect to a shape.
     */
    private enum class PositionWithRespectToShape {
        /**
         * The order of these values carries no meaning. getPositionWithRespectToShape picks one by
         * which edge lines a point lies beyond, and the routing branches match them in groups that
         * differ from one angle pair to the next.
         */
        LEFT,
        TOP,
        RIGHT,
        BOTTOM,
        /**
         * A corner value means the point lies beyond two adjacent edges at once, for example both
         * the top edge and the left edge. The classifier tests the four corners before the four
         * single edges, so a corner always wins over a side.
         */
        TOP_LEFT,
        TOP_RIGHT,
        BOTTOM_RIGHT,
        BOTTOM_LEFT,
        /**
         * Returned only when the point is on the centre's side of all four edge lines, even with
         * no margin. The routing returns early for this value, so the INSIDE_OF_SHAPE branches of
         * the when-blocks below exist only to keep each when exhaustive.
         */
        INSIDE_OF_SHAPE
    }

    // Gap kept between a re-routed connector and the shapes it goes around
    private const val LIMITING_DISTANCE_FROM_SHAPE = 40f;

    /**
     * Re-routes the connector around the shapes its ends are attached to, based on where the other end lies with
     * respect to the attached shape and on the direction of the attached connection points (index 2 of the point).
     */
    @Throws(Exception::class)
    private fun calculateRoutedConnector(
        connectorEditingData: ConnectorEditingData,
        connectorPointsMap: ConnectorPointsMap,
        startConnectedConnectorInfo: ConnectedConnectorInfo,
        endConnectedConnectorInfo: ConnectedConnectorInfo
    ): ConnectorEditingData {
        // Three layouts follow: both ends attached, only the start attached, and otherwise only
        // the end attached. The last branch returns the default connector when the end is free as
        // well. An empty shapeId marks a free end; the test looks only at emptiness, so any
        // non-empty id is looked up.
        if (startConnectedConnectorInfo.shapeId.isNotEmpty() && endConnectedConnectorInfo.shapeId.isNotEmpty()) {
            // Both points are read once from the incoming data and none of the copies below change
            // them. Every distance and direction test in this branch refers to these two
            // positions.
            val startPoint = connectorEditingData.startPoint;
            val endPoint = connectorEditingData.endPoint;

            // Any Exception raised here while looking up a shape, or by the index reads below,
            // leaves this function and is caught in getReRoutedConnector, which then returns the
            // connector as it was.
            val startShapeData = connectorPointsMap.getShapeConnectorData(startConnectedConnectorInfo.shapeId)
            val startShapeViewLeft = startShapeData.rotatedShapeLeft;
            val startShapeViewTop = startShapeData.rotatedShapeTop;
            val startShapeViewWidth = startShapeData.rotatedShapeWidth;
            val startShapeViewHeight = startShapeData.rotatedShapeHeight;
            // The rotated bounds are treated as an axis-aligned rectangle. Right and bottom are
            // sums, computed once because nearly every route compares against them. Example: left
            // 120 and width 80 give right 200.
            val startShapeViewRight = startShapeViewLeft + startShapeViewWidth;
            val startShapeViewBottom = startShapeViewTop + startShapeViewHeight;

            // The end shape's bounds are derived the same way. Later formulas mix the edges of
            // both shapes freely, for example taking the larger of the two right edges when a leg
            // must clear both shapes.
            val endShapeData = connectorPointsMap.getShapeConnectorData(endConnectedConnectorInfo.shapeId);
            val endShapeViewLeft = endShapeData.rotatedShapeLeft;
            val endShapeViewTop = endShapeData.rotatedShapeTop;
            val endShapeViewWidth = endShapeData.rotatedShapeWidth;
            val endShapeViewHeight = endShapeData.rotatedShapeHeight;
            val endShapeViewRight = endShapeViewLeft + endShapeViewWidth;
            val endShapeViewBottom = endShapeViewTop + endShapeViewHeight;


            // Element 2 of a visible connection point holds its angle. Only the exact angles 0,
            // 90, 180 and 270 are routed, and they are compared with ==. Any other value, such as
            // 45 or 89.9, matches no branch and ends at the default connector at the bottom of the
            // function.
            val startPointRotation = startShapeData.visibleShapeConnectorPoints[startConnectedConnectorInfo.connectorIndex][2];
            val endPointRotation = endShapeData.visibleShapeConnectorPoints[endConnectedConnectorInfo.connectorIndex][2];

            // Only the start point is classified, and only against the end shape; every when-block
            // in this branch is keyed on that result. The start shape enters the routes only
            // through its bounds in the formulas, not through a second classification.
            val positionWithRespectToShape = getPositionWithRespectToShape(
                startPoint,
                endShapeData.rotatedShapeLeft,
                endShapeData.rotatedShapeTop,
                endShapeData.rotatedShapeWidth,
                endShapeData.rotatedShapeHeight,
                endShapeData.shapeRotation
            )

            //The start point lies inside the end shape. So re-route from the end shape, unless the end point lies inside the start shape as well
            if (positionWithRespectToShape == PositionWithRespectToShape.INSIDE_OF_SHAPE) {
                // This asks the reverse question, the end point against the start shape, to find
                // out whether swapping the ends would give a usable position.
                val positionWithRespectToShapeForStartShape = getPositionWithRespectToShape(
                    endPoint,
                    startShapeData.rotatedShapeLeft,
                    startShapeData.rotatedShapeTop,
                    startShapeData.rotatedShapeWidth,
                    startShapeData.rotatedShapeHeight,
                    startShapeData.shapeRotation
                )
                // Each point lies inside the other end's shape, so neither end gives a side to
                // route from, and the default three-segment connector is returned.
                if (positionWithRespectToShapeForStartShape == PositionWithRespectToShape.INSIDE_OF_SHAPE) {
                    return defaultConnector(connectorEditingData)
                }
                // The connector is routed as if it ran from the end shape to the start shape: the
                // two infos are passed in swapped order and both flips are toggled on the copy.
                // getInverseConnectorEditingData then turns the result back so that it begins at
                // the original start. Because the call goes through the public entry, an Exception
                // inside the swapped routing returns the flipped copy, and that copy is inverted
                // as it is.
                return getInverseConnectorEditingData(
                    getReRoutedConnector(
                        connectorEditingData.copy(flipH = !connectorEditingData.flipH, flipV = !connectorEditingData.flipV),
                        connectorPointsMap, endConnectedConnectorInfo, startConnectedConnectorInfo
                    )
                )
            }
            // The outer chain branches on the end connection point's angle and the inner one on
            // the start point's angle; within each pair, the when selects by where the start lies
            // around the end shape. Each inner block returns, so once both angles match, no later
            // test runs.
            if (endPointRotation == 0f) {
                //End connection point at 0 degree
                if (startPointRotation == 0f) {
                    // Both angles are 0. The when returns straight from the function, and its
                    // value is the copy built in the chosen branch.
                    return when (positionWithRespectToShape) {
                        // The start lies right of the end shape, either level with it or at a
                        // right corner. The box is flipped horizontally so that it extends
                        // leftward from the start. Five segments are used when the end shape sits
                        // in the way, three otherwise.
                        PositionWithRespectToShape.BOTTOM_RIGHT, PositionWithRespectToShape.TOP_RIGHT, PositionWithRespectToShape.RIGHT -> {
                            // True when the end is higher on screen than the start, since y grows
                            // downward. It sets flipV and moves the box top up by the box height,
                            // so that the box still spans from start to end.
                            val isTopEndPoint = startPoint.y > endPoint.y
                            // The expression -0f.toInt() parses as -(0f.toInt()), so the angle
                            // passed is 0. The helper receives the start point and the centre of
                            // the current box, and its result is the corner from which the new
                            // box's left and top are measured.
                            val defaultRotationOffStartPoint = MathUtil.getRotatedValue(
                                -0f.toInt(), startPoint.x, startPoint.y,
                                connectorEditingData.left + connectorEditingData.width / 2,
                                connectorEditingData.top + connectorEditingData.height / 2
                            )
                            // The new box keeps the visible size. With rotate 0, visibleWidth
                            // becomes the width and visibleHeight the height, and each fraction
                            // below divides by the matching one.
                            val visibleWidth = connectorEditingData.visibleWidth
                            val visibleHeight = connectorEditingData.visibleHeight
                            // The box is flipped horizontally, so its left edge lies a full width
                            // left of the anchor. Example: anchor x 400 and visibleWidth 250 put
                            // the left edge at 150.
                            val left = defaultRotationOffStartPoint.x - visibleWidth
                            val top = if (isTopEndPoint) defaultRotationOffStartPoint.y - visibleHeight else defaultRotationOffStartPoint.y
                            //End shape lies left of the start shape and the end point is within the vertical reach of the start shape
                            if (endShapeViewRight < startShapeViewLeft && endPoint.y <= startShapeViewBottom + LIMITING_DISTANCE_FROM_SHAPE && endPoint.y >= startShapeViewTop - LIMITING_DISTANCE_FROM_SHAPE) {
                                // Compares the two ways around the start shape: the sum of both
                                // points' distances from its top against the sum of their
                                // distances from its bottom. Example: top 100, bottom 200, start y
                                // 150 and end y 120 give 20 + 50 = 70 for the top and 80 + 50 =
                                // 130 for the bottom, so the middle leg runs over the top.
                                val startPointDistanceMarginWithTopOfStartShape =
                                    Math.abs(endPoint.y - startShapeViewTop) + Math.abs(startPoint.y - startShapeViewTop)
                                val startPointDistanceMarginWithBottomOfStartShape =
                                    Math.abs(startShapeViewBottom - endPoint.y) + Math.abs(startShapeViewBottom - startPoint.y);

                                // First bend: the margin past the start shape's right edge, as a
                                // fraction of the width. It is negative because the flipped box
                                // grows leftward while this leg lies right of the start. Example:
                                // shape right 300, start x 290, width 250 give -(10 + 40) / 250 =
                                // -0.2.
                                val value1 =
                                    -(startShapeViewRight - startPoint.x + LIMITING_DISTANCE_FROM_SHAPE) / visibleWidth;
                                val value2: Float;
                                // The comparison is strictly less than, so a tie between the two
                                // sums takes the bottom route.
                                if (startPointDistanceMarginWithTopOfStartShape < startPointDistanceMarginWithBottomOfStartShape) {
                                    // Distance from the start up to the start shape's top, plus
                                    // the margin. It stays positive when flipV is set and is
                                    // negated otherwise, so the leg ends up above the shape
                                    // whichever way the box is flipped. It is divided by
                                    // visibleHeight only when it is passed on. Example: start y
                                    // 150 and top 100 give 90, or -90 when the end is below.
                                    value2 = if (isTopEndPoint) {
                                        startPoint.y - startShapeViewTop + LIMITING_DISTANCE_FROM_SHAPE;
                                    } else {
                                        -(startPoint.y - startShapeViewTop + LIMITING_DISTANCE_FROM_SHAPE);
                                    }
                                } else {
                                    // Mirror of the top case: the leg passes the margin below the
                                    // start shape's bottom, and the value is positive when the box
                                    // is not flipped vertically. Example: bottom 200 and start y
                                    // 150 give 90, negated when the end lies above.
                                    value2 = if (!isTopEndPoint) {
                                        startShapeViewBottom - startPoint.y + LIMITING_DISTANCE_FROM_SHAPE;
                                    } else {
                                        -(startShapeViewBottom - startPoint.y + LIMITING_DISTANCE_FROM_SHAPE);
                                    }
                                }

                                // Last bend, midway in the horizontal gap between the end shape's
                                // right edge and the start shape's left edge. It is measured from
                                // the end point and counted back from the box's far side. Example:
                                // end right 100, end x 100, start left 160, width 200 give 1 - (0
                                // + 30) / 200 = 0.85.
                                val value3 =
                                    1 - (endShapeViewRight - endPoint.x + (startShapeViewLeft - endShapeViewRight) / 2) / visibleWidth;

                                // Only value2 is still a raw distance here, so it is normalised in
                                // the call. The copy sets rotate to 0 and the flips chosen above,
                                // replacing whatever the preset helper left.
                                fiveWayConnector(connectorEditingData, value1, value2 / visibleHeight, value3).copy(
                                    left = left, top = top, width = visibleWidth, height = visibleHeight,
                                    flipH = true, flipV = isTopEndPoint, rotate = 0f
                                )
                            } else {
                                // One middle leg is enough when the end shape is not wholly left
                                // of the start shape, or when the end point lies outside the start
                                // shape's vertical band widened by the margin. The leg takes the
                                // same negative first-bend fraction as value1 in the five-segment
                                // case.
                                threeWayConnector(
                                    connectorEditingData,
                                    -(startShapeViewRight - startPoint.x + LIMITING_DISTANCE_FROM_SHAPE) / visibleWidth
                                ).copy(
                                    left = left, top = top, width = visibleWidth, height = visibleHeight,
                                    flipH = true, flipV = isTopEndPoint, rotate = 0f
                                )
                            }
                        }
                        // The start lies above the end shape or above its left corner. The box
                        // hangs down from the start and is flipped horizontally only when the end
                        // lies to the left.
                        PositionWithRespectToShape.TOP_LEFT, PositionWithRespectToShape.TOP -> {
                            // True when the end lies left of the start. It sets flipH and moves
                            // the box left by its width, so the box still spans from start to end.
                            val isLeftEndPoint = startPoint.x > endPoint.x
                            val defaultRotationOffStartPoint = MathUtil.getRotatedValue(
                                -0f.toInt(), startPoint.x, startPoint.y,
                                connectorEditingData.left + connectorEditingData.width / 2,
                                connectorEditingData.top + connectorEditingData.height / 2
                            )
                            val visibleWidth = connectorEditingData.visibleWidth
                            val visibleHeight = connectorEditingData.visibleHeight
                            val left = if (isLeftEndPoint) defaultRotationOffStartPoint.x - visibleWidth else defaultRotationOffStartPoint.x
                            val top = defaultRotationOffStartPoint.y
                            // The single vertical leg goes right of whichever shape reaches
                            // further right, plus the margin, so it clears both. It is negative
                            // when the box is flipped left. Example: rights 300 and 340, start x
                            // 290, width 200 give (340 - 290 + 40) / 200 = 0.45, or -0.45 with the
                            // end on the left.
                            val value1 = if (isLeftEndPoint)
                                -(Math.max(startShapeViewRight, endShapeViewRight) - startPoint.x + LIMITING_DISTANCE_FROM_SHAPE) / visibleWidth
                            else
                                (Math.max(startShapeViewRight, endShapeViewRight) - startPoint.x + LIMITING_DISTANCE_FROM_SHAPE) / visibleWidth
                            threeWayConnector(connectorEditingData, value1).copy(
                                left = left, top = top, width = visibleWidth, height = visibleHeight,
                                flipH = isLeftEndPoint, flipV = false, rotate = 0f
                            )
                        }
                        // The start lies below the end shape or below its left corner. This
                        // mirrors the TOP case: the box is raised by its full height so that it
                        // extends upward from the start, and flipV is set.
                        PositionWithRespectToShape.BOTTOM, PositionWithRespectToShape.BOTTOM_LEFT -> {
                            val isLeftEndPoint = startPoint.x > endPoint.x
                            val defaultRotationOffStartPoint = MathUtil.getRotatedValue(
                                -0f.toInt(), startPoint.x, startPoint.y,
                                connectorEditingData.left + connectorEditingData.width / 2,
                                connectorEditingData.top + connectorEditingData.height / 2
                            )
                            val visibleWidth = connectorEditingData.visibleWidth
                            val visibleHeight = connectorEditingData.visibleHeight
                            val left = if (isLeftEndPoint) defaultRotationOffStartPoint.x - visibleWidth else defaultRotationOffStartPoint.x
                            // The box grows upward from the anchor, so its top lies one full
                            // height above it. Example: anchor y 500 and visibleHeight 180 give
                            // top 320.
                            val top = defaultRotationOffStartPoint.y - visibleHeight
                            val value1 = if (isLeftEndPoint)
                                -(Math.max(startShapeViewRight, endShapeViewRight) - startPoint.x + LIMITING_DISTANCE_FROM_SHAPE) / visibleWidth
                            else
                                (Math.max(startShapeViewRight, endShapeViewRight) - startPoint.x + LIMITING_DISTANCE_FROM_SHAPE) / visibleWidth
                            threeWayConnector(connectorEditingData, value1).copy(
                                left = left, top = top, width = visibleWidth, height = visibleHeight,
                                flipH = isLeftEndPoint, flipV = true, rotate = 0f
                            )
                        }
                        // The start lies left of the end shape, and both connection points have
                        // angle 0, so the path must get past the end shape. It goes out from the
                        // start, across the gap, around the end shape's top or bottom, and back in
                        // from beyond the end shape's right edge.
                        PositionWithRespectToShape.LEFT -> {
                            val isTopEndPoint = startPoint.y > endPoint.y
                            val defaultRotationOffStartPoint = MathUtil.getRotatedValue(
                                -0f.toInt(), startPoint.x, startPoint.y,
                                connectorEditingData.left + connectorEditingData.width / 2,
                                connectorEditingData.top + connectorEditingData.height / 2
                            )
                            val visibleWidth = connectorEditingData.visibleWidth
                            val visibleHeight = connectorEditingData.visibleHeight
                            // The box is not flipped horizontally, so the anchor itself is the
                            // left edge, and the box extends right toward the end shape.
                            val left = defaultRotationOffStartPoint.x
                            val top = if (isTopEndPoint) defaultRotationOffStartPoint.y - visibleHeight else defaultRotationOffStartPoint.y

                            // Sum of both points' distances from the end shape's top. It is
                            // compared with the same sum for the bottom to choose which side of
                            // the end shape the route passes.
                            val endPointTopDistance =
                                Math.abs(endPoint.y - endShapeViewTop) + Math.abs(startPoint.y - endShapeViewTop);
                            val endPointBottomDistance =
                                Math.abs(endShapeViewBottom - endPoint.y) + Math.abs(endShapeViewBottom - startPoint.y);
                            // First vertical leg, midway in the gap between the start shape's
                            // right edge and the end shape's left edge. Example: start right 200,
                            // start x 200, end left 300, width 300 give (0 + 50) / 300 ≈ 0.167.
                            val value1 =
                                (startShapeViewRight - startPoint.x + (endShapeViewLeft - startShapeViewRight) / 2) / visibleWidth;
                            //If end point is closer to top of end shape make 5 way connector top else make 5 way connector to bottom
                            val value2 = if (endPointTopDistance < endPointBottomDistance) {
                                // Over the end shape: the leg sits the margin above its top,
                                // measured from the start. Example: start y 300, end top 250,
                                // height 100 give (300 - 250 + 40) / 100 = 0.9, or -0.9 when the
                                // end lies below the start.
                                if (isTopEndPoint) {
                                    (startPoint.y - endShapeViewTop + LIMITING_DISTANCE_FROM_SHAPE) / visibleHeight
                                } else {
                                    -(startPoint.y - endShapeViewTop + LIMITING_DISTANCE_FROM_SHAPE) / visibleHeight;
                                }
                            } else {
                                // Under the end shape: the leg sits the margin below its bottom.
                                // The value is positive when the box is not flipped vertically.
                                if (!isTopEndPoint) {
                                    (endShapeViewBottom - startPoint.y + LIMITING_DISTANCE_FROM_SHAPE) / visibleHeight;
                                } else {
                                    -(endShapeViewBottom - startPoint.y + LIMITING_DISTANCE_FROM_SHAPE) / visibleHeight;
                                }
                            }
                            // Above 1: the last leg lies past the box's far side, the margin
                            // beyond the end shape's right edge, measured from the end point.
                            // Example: end right 400, end x 400, width 300 give 1 + 40 / 300 ≈
                            // 1.133.
                            val value3 =
                                1 + (endShapeViewRight - endPoint.x + LIMITING_DISTANCE_FROM_SHAPE) / visibleWidth;

                            fiveWayConnector(connectorEditingData, value1, value2, value3).copy(
                                left = left, top = top, width = visibleWidth, height = visibleHeight,
                                flipH = false, flipV = isTopEndPoint, rotate = 0f
                            )
                        }
                        // Unreachable here, because a start inside the end shape returned before
                        // this point. The branch only keeps the when exhaustive.
                        PositionWithRespectToShape.INSIDE_OF_SHAPE -> {
                            throw NotImplementedError()
                        }
                    }
                }
                // Start angle 90, end angle 0. Every result in this block is turned by 90 degrees,
                // so each copy swaps width and height, and the anchor is computed with an angle of
                // -90.
                if (startPointRotation == 90f) {
                    return when (positionWithRespectToShape) {
                        // The start lies right of the end shape. Depending on how the end relates
                        // to the start shape, the route uses four segments or two.
                        PositionWithRespectToShape.BOTTOM_RIGHT, PositionWithRespectToShape.TOP_RIGHT, PositionWithRespectToShape.RIGHT -> {
                            val isTopEndPoint = startPoint.y > endPoint.y
                            // -90f.toInt() parses as -(90f.toInt()), an angle of -90. The start
                            // point is passed through that angle about the current box centre,
                            // which matches the rotate = 90 applied to the result.
                            val defaultRotationOffStartPoint = MathUtil.getRotatedValue(
                                -90f.toInt(), startPoint.x, startPoint.y,
                                connectorEditingData.left + connectorEditingData.width / 2,
                                connectorEditingData.top + connectorEditingData.height / 2
                            )
                            val visibleWidth = connectorEditingData.visibleWidth
                            val visibleHeight = connectorEditingData.visibleHeight
                            // After the 90-degree turn, the box's horizontal extent on screen is
                            // visibleHeight. A flipped box therefore shifts left by visibleHeight,
                            // not visibleWidth.
                            val left = if (isTopEndPoint) defaultRotationOffStartPoint.x - visibleHeight else defaultRotationOffStartPoint.x
                            val top = defaultRotationOffStartPoint.y
                            // True when the start shape does not begin strictly right of the end
                            // shape, so their horizontal ranges touch or overlap.
                            val isOverlapping = startShapeViewLeft <= endShapeViewRight
                            // Four segments are used when the end point is at most the margin
                            // below the start shape's bottom and either the end lies above or the
                            // shapes do not overlap horizontally; otherwise two. Example: bottom
                            // 200 and end y 250 give 250 > 240, so two segments.
                            if (!(endPoint.y > startShapeViewBottom + LIMITING_DISTANCE_FROM_SHAPE) && (isTopEndPoint || !isOverlapping)) {
                                // First modifier: the vertical distance from the start to the
                                // start shape's bottom, plus the margin. It is divided by
                                // visibleHeight because the turned box's own width runs vertically
                                // on screen. Example: bottom 200, start y 180, visibleHeight 120
                                // give 60 / 120 = 0.5, negated when the end lies above.
                                val value1 = (if (isTopEndPoint) -(startShapeViewBottom - startPoint.y + LIMITING_DISTANCE_FROM_SHAPE)
                                else startShapeViewBottom - startPoint.y + LIMITING_DISTANCE_FROM_SHAPE) / visibleHeight
                                val value2 = if (!isOverlapping) {
                                    // With the shapes apart, the second leg sits midway in their
                                    // horizontal gap, counted back from the box's far side. When
                                    // they overlap, it steps the margin right of the start shape
                                    // instead, as a negative fraction. Example apart: end right
                                    // 100, end x 90, start left 200, width 220 give 1 - (10 + 50)
                                    // / 220 ≈ 0.727.
                                    1 - (endShapeViewRight - endPoint.x + (startShapeViewLeft - endShapeViewRight) / 2) / visibleWidth
                                } else {
                                    -(startShapeViewRight - startPoint.x + LIMITING_DISTANCE_FROM_SHAPE) / visibleWidth
                                }
                                fourWayConnector(connectorEditingData, value1, value2).copy(
                                    left = left, top = top, width = visibleHeight, height = visibleWidth,
                                    flipH = isTopEndPoint, flipV = false, rotate = 90f
                                )
                            } else {
                                // The two-segment preset carries no modifiers, so only the box,
                                // the flips and the rotation are set here.
                                twoWayConnector(connectorEditingData).copy(
                                    left = left, top = top, width = visibleHeight, height = visibleWidth,
                                    flipH = isTopEndPoint, flipV = false, rotate = 90f
                                )
                            }
                        }
                        // The start lies above the end shape or above its left corner. The turned
                        // box starts at the anchor's x and moves up by visibleWidth only when the
                        // end lies to the right.
                        PositionWithRespectToShape.TOP_LEFT, PositionWithRespectToShape.TOP -> {
                            // True when the end lies right of the start. Because the box is
                            // turned, this sets flipV rather than flipH.
                            val isRightEndPoint = startPoint.x < endPoint.x
                            val defaultRotationOffStartPoint = MathUtil.getRotatedValue(
                                -90f.toInt(), startPoint.x, startPoint.y,
                                connectorEditingData.left + connectorEditingData.width / 2,
                                connectorEditingData.top + connectorEditingData.height / 2
                            )
                            val visibleWidth = connectorEditingData.visibleWidth
                            val visibleHeight = connectorEditingData.visibleHeight
                            val left = defaultRotationOffStartPoint.x
                            val top = if (isRightEndPoint) defaultRotationOffStartPoint.y - visibleWidth else defaultRotationOffStartPoint.y
                            // Four segments. The first leg lies midway in the vertical gap between
                            // the shapes. The second lies just past the end shape's right edge,
                            // measured from the end point, on whichever side of 1 the flip
                            // requires. Example for the first leg: start bottom 200, start y 200,
                            // end top 280, visibleHeight 150 give (0 + 40) / 150 ≈ 0.267.
                            fourWayConnector(
                                connectorEditingData,
                                (startShapeViewBottom - startPoint.y + (endShapeViewTop - startShapeViewBottom) / 2) / visibleHeight,
                                if (isRightEndPoint) {
                                    // 1 plus the clearance when the end lies to the right, 1 minus
                                    // it otherwise, so the last leg follows the flip. Example: end
                                    // right 500, end x 480, width 200 give 1.3, or 0.7.
                                    1 + (endShapeViewRight - endPoint.x + LIMITING_DISTANCE_FROM_SHAPE) / visibleWidth
                                } else {
                                    1 - (endShapeViewRight - endPoint.x + LIMITING_DISTANCE_FROM_SHAPE) / visibleWidth
                                }
                            ).copy(
                                left = left, top = top, width = visibleHeight, height = visibleWidth,
                                flipH = false, flipV = isRightEndPoint, rotate = 90f
                            )
                        }
                        // The start lies below the end shape or below its left corner. The turned
                        // box always moves left by visibleHeight, and the first leg runs the
                        // margin below the start shape as a negative fraction.
                        PositionWithRespectToShape.BOTTOM, PositionWithRespectToShape.BOTTOM_LEFT -> {
                            val isRightEndPoint = startPoint.x < endPoint.x
                            val defaultRotationOffStartPoint = MathUtil.getRotatedValue(
                                -90f.toInt(), startPoint.x, startPoint.y,
                                connectorEditingData.left + connectorEditingData.width / 2,
                                connectorEditingData.top + connectorEditingData.height / 2
                            )
                            val visibleWidth = connectorEditingData.visibleWidth
                            val visibleHeight = connectorEditingData.visibleHeight
                            val left = defaultRotationOffStartPoint.x - visibleHeight
                            val top = if (isRightEndPoint) defaultRotationOffStartPoint.y - visibleWidth else defaultRotationOffStartPoint.y
                            // The second leg clears the further right of the two shapes by the
                            // margin, and its sign follows flipV. Example: rights 300 and 320,
                            // start x 260, width 200 give (320 - 260 + 40) / 200 = 0.5.
                            fourWayConnector(
                                connectorEditingData,
                                -(startShapeViewBottom - startPoint.y + LIMITING_DISTANCE_FROM_SHAPE) / visibleHeight,
                                if (isRightEndPoint) {
                                    (Math.max(endShapeViewRight, startShapeViewRight) - startPoint.x + LIMITING_DISTANCE_FROM_SHAPE) / visibleWidth
                                } else {
                                    -(Math.max(endShapeViewRight, startShapeViewRight) - startPoint.x + LIMITING_DISTANCE_FROM_SHAPE) / visibleWidth
                                }
                            ).copy(
                                left = left, top = top, width = visibleHeight, height = visibleWidth,
                                flipH = true, flipV = isRightEndPoint, rotate = 90f
                            )
                        }
                        // The start lies left of the end shape. The path passes below the lower of
                        // the two shapes' bottoms, then comes back to the end from beyond the
                        // right edge.
                        PositionWithRespectToShape.LEFT -> {
                            val isTopEndPoint = startPoint.y > endPoint.y
                            val defaultRotationOffStartPoint = MathUtil.getRotatedValue(
                                -90f.toInt(), startPoint.x, startPoint.y,
                                connectorEditingData.left + connectorEditingData.width / 2,
                                connectorEditingData.top + connectorEditingData.height / 2
                            )
                            val visibleWidth = connectorEditingData.visibleWidth
                            val visibleHeight = connectorEditingData.visibleHeight
                            val left = if (isTopEndPoint) defaultRotationOffStartPoint.x - visibleHeight else defaultRotationOffStartPoint.x
                            // Here the turned box always extends upward by visibleWidth from the
                            // anchor, whatever the flip.
                            val top = defaultRotationOffStartPoint.y - visibleWidth
                            // First leg: the margin past the lower of the two bottoms, as a
                            // fraction of visibleHeight, negated when the end lies above. Example:
                            // bottoms 200 and 260, start y 150, height 220 give (260 - 150 + 40) /
                            // 220 ≈ 0.682.
                            fourWayConnector(
                                connectorEditingData,
                                if (isTopEndPoint) {
                                    -(Math.max(endShapeViewBottom, startShapeViewBottom) - startPoint.y + LIMITING_DISTANCE_FROM_SHAPE) / visibleHeight
                                } else {
                                    (Math.max(endShapeViewBottom, startShapeViewBottom) - startPoint.y + LIMITING_DISTANCE_FROM_SHAPE) / visibleHeight
                                },
                                if (isTopEndPoint) {
                                    // When the end lies above, the route also passes the start
                                    // shape, so the last leg clears the further right of both
                                    // shapes. When the end lies below, only the end shape's right
                                    // edge is cleared.
                                    1 + (Math.max(endShapeViewRight, startShapeViewRight) - endPoint.x + LIMITING_DISTANCE_FROM_SHAPE) / visibleWidth
                                } else {
                                    1 + (endShapeViewRight - endPoint.x + LIMITING_DISTANCE_FROM_SHAPE) / visibleWidth
                                }
                            ).copy(
                                left = left, top = top, width = visibleHeight, height = visibleWidth,
                                flipH = isTopEndPoint, flipV = true, rotate = 90f
                            )
                        }
                        PositionWithRespectToShape.INSIDE_OF_SHAPE -> {
                            throw NotImplementedError()
                        }
                    }
                }
                // Start angle 180, end angle 0. The results stay unrotated, with rotate 0, and the
                // anchor is computed at angle 0.
                if (startPointRotation == 180f) {
                    return when (positionWithRespectToShape) {
                        // The start lies right of the end shape: three segments, with the single
                        // vertical leg midway in the horizontal gap between the shapes.
                        PositionWithRespectToShape.BOTTOM_RIGHT, PositionWithRespectToShape.TOP_RIGHT, PositionWithRespectToShape.RIGHT -> {
                            val isTopEndPoint = startPoint.y > endPoint.y
                            val defaultRotationOffStartPoint = MathUtil.getRotatedValue(
                                -0f.toInt(), startPoint.x, startPoint.y,
                                connectorEditingData.left + connectorEditingData.width / 2,
                                connectorEditingData.top + connectorEditingData.height / 2
                            )
                            val visibleWidth = connectorEditingData.visibleWidth
                            val visibleHeight = connectorEditingData.visibleHeight
                            val left = defaultRotationOffStartPoint.x - visibleWidth
                            val top = if (isTopEndPoint) defaultRotationOffStartPoint.y - visibleHeight else defaultRotationOffStartPoint.y
                            // The leg's position is the distance from the start to its shape's
                            // left edge, plus half the gap to the end shape's right edge. Example:
                            // start left 300, start x 300, end right 200, width 150 give (0 + 50)
                            // / 150 ≈ 0.333.
                            threeWayConnector(
                                connectorEditingData,
                                (startPoint.x - startShapeViewLeft + (startShapeViewLeft - endShapeViewRight) / 2) / visibleWidth
                            ).copy(
                                left = left, top = top, width = visibleWidth, height = visibleHeight,
                                flipH = true, flipV = isTopEndPoint, rotate = 0f
                            )
                        }
                        // The start lies above the end shape or above its left corner. Five
                        // segments are used, with a choice between passing between the shapes,
                        // going over the start shape, or going under both shapes.
                        PositionWithRespectToShape.TOP_LEFT, PositionWithRespectToShape.TOP -> {
                            val isLeftEndPoint = startPoint.x > endPoint.x
                            val defaultRotationOffStartPoint = MathUtil.getRotatedValue(
                                -0f.toInt(), startPoint.x, startPoint.y,
                                connectorEditingData.left + connectorEditingData.width / 2,
                                connectorEditingData.top + connectorEditingData.height / 2
                            )
                            val visibleWidth = connectorEditingData.visibleWidth
                            val visibleHeight = connectorEditingData.visibleHeight
                            val left = if (isLeftEndPoint) defaultRotationOffStartPoint.x - visibleWidth else defaultRotationOffStartPoint.x
                            val top = defaultRotationOffStartPoint.y
                            val value1: Float
                            val value2: Float
                            val value3: Float
                            // The start shape's bottom is above the end shape's top, so there is a
                            // clear vertical gap, and the middle leg runs through it.
                            if (!(startShapeViewBottom >= endShapeViewTop)) {
                                // The first leg leaves the start leftward, the margin past the
                                // start shape's left edge, and its sign follows flipH. Example:
                                // start x 300 and left 260 give an offset of 80.
                                val offset = startPoint.x - startShapeViewLeft + LIMITING_DISTANCE_FROM_SHAPE
                                value1 = (if (isLeftEndPoint) offset else -offset) / visibleWidth
                                // The middle leg lies midway in the vertical gap. Example: start
                                // bottom 200, start y 180, end top 260, height 200 give (20 + 30)
                                // / 200 = 0.25.
                                value2 = (startShapeViewBottom - startPoint.y + (endShapeViewTop - startShapeViewBottom) / 2) / visibleHeight
                                // The last leg lies past the end shape's right edge, measured from
                                // the end point and placed on the side of 1 that the flip
                                // requires.
                                val endOffset = (endShapeViewRight - endPoint.x + LIMITING_DISTANCE_FROM_SHAPE) / visibleWidth
                                value3 = if (isLeftEndPoint) 1 - endOffset else 1 + endOffset
                            } else {
                                //Compare the path length around the top of the start shape with the one around the bottom of the end shape
                                val pathOverStartShape = Math.max(startShapeViewRight, endShapeViewRight) - endPoint.x + (endPoint.y - startShapeViewTop) +
                                        (Math.max(startShapeViewRight, endShapeViewRight) - startShapeViewLeft) + (startPoint.y - startShapeViewTop)
                                // Length of the route that leaves left of the start and runs
                                // beneath the lower of the two bottoms. The remaining legs are
                                // added in the test below.
                                val pathUnderEndShape = startPoint.x - Math.min(startShapeViewLeft, endShapeViewLeft) +
                                        (Math.max(endShapeViewBottom, startShapeViewBottom) - startPoint.y)
                                // Each side of the test adds the missing legs, so both are full
                                // Manhattan lengths: over the top of the start shape against under
                                // both shapes. The route over the top wins only when it is
                                // strictly shorter, so ties go under.
                                if (pathOverStartShape + (startPoint.x - startShapeViewLeft) < pathUnderEndShape + (endShapeViewRight - Math.min(startShapeViewLeft, endShapeViewLeft) +
                                            (Math.max(endShapeViewBottom, startShapeViewBottom) - endPoint.y) + (endShapeViewRight - endPoint.x))
                                ) {
                                    val offset = startPoint.x - startShapeViewLeft + LIMITING_DISTANCE_FROM_SHAPE
                                    value1 = (if (isLeftEndPoint) offset else -offset) / visibleWidth
                                    // The middle leg sits the margin above the start shape's top,
                                    // negative because the box grows downward from the start.
                                    // Example: start y 180, top 100, height 200 give -(80 + 40) /
                                    // 200 = -0.6.
                                    value2 = -(startPoint.y - startShapeViewTop + LIMITING_DISTANCE_FROM_SHAPE) / visibleHeight
                                    // The last vertical leg clears the further right of both
                                    // shapes by the margin, measured from the start point.
                                    val endOffset = Math.max(startShapeViewRight, endShapeViewRight) - startPoint.x + LIMITING_DISTANCE_FROM_SHAPE
                                    value3 = if (isLeftEndPoint) -endOffset / visibleWidth else endOffset / visibleWidth
                                } else {
                                    // Route under both shapes: the first leg clears the further
                                    // left of both shapes by the margin.
                                    val offset = startPoint.x - Math.min(startShapeViewLeft, endShapeViewLeft) + LIMITING_DISTANCE_FROM_SHAPE
                                    value1 = (if (isLeftEndPoint) offset else -offset) / visibleWidth
                                    // 1 plus: the middle leg lies below the end point, the margin
                                    // past the lower of the two bottoms. Example: bottoms 220 and
                                    // 300, end y 280, height 200 give (300 - 280 + 40) / 200 + 1 =
                                    // 1.3.
                                    value2 = (Math.max(endShapeViewBottom, startShapeViewBottom) - endPoint.y + LIMITING_DISTANCE_FROM_SHAPE) / visibleHeight + 1
                                    val endOffset = (endShapeViewRight - endPoint.x + LIMITING_DISTANCE_FROM_SHAPE) / visibleWidth
                                    value3 = if (isLeftEndPoint) 1 - endOffset else 1 + endOffset
                                }
                            }
                            fiveWayConnector(connectorEditingData, value1, value2, value3).copy(
                                left = left, top = top, width = visibleWidth, height = visibleHeight,
                                flipH = isLeftEndPoint, flipV = false, rotate = 0f
                            )
                        }
                        // The start lies below the end shape or below its left corner. This
                        // mirrors the TOP case: the box rises from the start, with its top moved
                        // up by its height, and flipV is set.
                        PositionWithRespectToShape.BOTTOM, PositionWithRespectToShape.BOTTOM_LEFT -> {
                            val isLeftEndPoint = startPoint.x > endPoint.x
                            val defaultRotationOffStartPoint = MathUtil.getRotatedValue(
                                -0f.toInt(), startPoint.x, startPoint.y,
                                connectorEditingData.left + connectorEditingData.width / 2,
                                connectorEditingData.top + connectorEditingData.height / 2
                            )
                            val visibleWidth = connectorEditingData.visibleWidth
                            val visibleHeight = connectorEditingData.visibleHeight
                            val left = if (isLeftEndPoint) defaultRotationOffStartPoint.x - visibleWidth else defaultRotationOffStartPoint.x
                            val top = defaultRotationOffStartPoint.y - visibleHeight
                            val value1: Float
                            val value2: Float
                            val value3: Float
                            // The end shape's bottom is above the start shape's top, which leaves
                            // a vertical gap for the middle leg.
                            if (!(endShapeViewBottom >= startShapeViewTop)) {
                                val offset = startPoint.x - startShapeViewLeft + LIMITING_DISTANCE_FROM_SHAPE
                                value1 = (if (isLeftEndPoint) offset else -offset) / visibleWidth
                                // The middle leg lies midway in the gap, measured upward from the
                                // start. Example: start top 300, start y 320, end bottom 240,
                                // height 200 give (20 + 30) / 200 = 0.25.
                                value2 = (startPoint.y - startShapeViewTop + (startShapeViewTop - endShapeViewBottom) / 2) / visibleHeight
                                val endOffset = (endShapeViewRight - endPoint.x + LIMITING_DISTANCE_FROM_SHAPE) / visibleWidth
                                value3 = if (!isLeftEndPoint) 1 + endOffset else 1 - endOffset
                            } else {
                                //Compare the path length around the bottom of the start shape with the one around the top of both shapes
                                val pathUnderStartShape = Math.max(endShapeViewRight, startShapeViewRight) - endPoint.x + (startShapeViewBottom - endPoint.y) +
                                        (Math.max(endShapeViewRight, startShapeViewRight) - startShapeViewLeft) + (startShapeViewBottom - startPoint.y)
                                // Compares the route under the start shape with the route over
                                // both shapes, each as a full Manhattan length. The route under
                                // the start shape wins only when it is strictly shorter.
                                if (pathUnderStartShape + startPoint.x - startShapeViewLeft < startPoint.x - Math.min(startShapeViewLeft, endShapeViewLeft) +
                                    (startPoint.y - Math.min(startShapeViewTop, endShapeViewTop)) + (endShapeViewRight - Math.min(startShapeViewLeft, endShapeViewLeft)) +
                                    (endPoint.y - Math.min(startShapeViewTop, endShapeViewTop)) + endShapeViewRight - endPoint.x
                                ) {
                                    val offset = startPoint.x - startShapeViewLeft + LIMITING_DISTANCE_FROM_SHAPE
                                    value1 = (if (isLeftEndPoint) offset else -offset) / visibleWidth
                                    // The middle leg sits the margin below the start shape's
                                    // bottom, as a negative fraction because the box rises from
                                    // the start.
                                    value2 = -(startShapeViewBottom - startPoint.y + LIMITING_DISTANCE_FROM_SHAPE) / visibleHeight
                                    val endOffset = Math.max(startShapeViewRight, endShapeViewRight) - startPoint.x + LIMITING_DISTANCE_FROM_SHAPE
                                    value3 = if (isLeftEndPoint) -endOffset / visibleWidth else endOffset / visibleWidth
                                } else {
                                    val offset = startPoint.x - Math.min(startShapeViewLeft, endShapeViewLeft) + LIMITING_DISTANCE_FROM_SHAPE
                                    value1 = (if (isLeftEndPoint) offset else -offset) / visibleWidth
                                    // Route over both shapes: the middle leg rises past the higher
                                    // of the two tops by the margin. Example: tops 80 and 120,
                                    // start y 300, height 260 give (300 - 80 + 40) / 260 = 1.0.
                                    value2 = (startPoint.y - Math.min(startShapeViewTop, endShapeViewTop) + LIMITING_DISTANCE_FROM_SHAPE) / visibleHeight
                                    val endOffset = (endShapeViewRight - endPoint.x + LIMITING_DISTANCE_FROM_SHAPE) / visibleWidth
                                    value3 = if (!isLeftEndPoint) 1 + endOffset else 1 - endOffset
                                }
                            }
                            fiveWayConnector(connectorEditingData, value1, value2, value3).copy(
                                left = left, top = top, width = visibleWidth, height = visibleHeight,
                                flipH = isLeftEndPoint, flipV = true, rotate = 0f
                            )
                        }
                        // The start lies left of the end shape, with start angle 180 and end angle
                        // 0. The path leaves leftward, goes over or under both shapes, and comes
                        // back from beyond the end shape's right side.
                        PositionWithRespectToShape.LEFT -> {
                            val isTopEndPoint = startPoint.y > endPoint.y
                            val defaultRotationOffStartPoint = MathUtil.getRotatedValue(
                                -0f.toInt(), startPoint.x, startPoint.y,
                                connectorEditingData.left + connectorEditingData.width / 2,
                                connectorEditingData.top + connectorEditingData.height / 2
                            )
                            val visibleWidth = connectorEditingData.visibleWidth
                            val visibleHeight = connectorEditingData.visibleHeight
                            val left = defaultRotationOffStartPoint.x
                            val top = if (isTopEndPoint) defaultRotationOffStartPoint.y - visibleHeight else defaultRotationOffStartPoint.y
                            // Both points' distances up to the higher top, set against their
                            // distances down to the lower bottom.
                            val topDistance = startPoint.y - Math.min(startShapeViewTop, endShapeViewTop) + endPoint.y - Math.min(startShapeViewTop, endShapeViewTop)
                            val bottomDistance = Math.max(startShapeViewBottom, endShapeViewBottom) - startPoint.y + Math.max(startShapeViewBottom, endShapeViewBottom) - endPoint.y
                            val value1 = -(startPoint.x - startShapeViewLeft + LIMITING_DISTANCE_FROM_SHAPE) / visibleWidth
                            // The bottom route is used only when it is strictly shorter, so ties
                            // go over the top.
                            val value2 = if (bottomDistance < topDistance) {
                                // Bottom route: the leg sits the margin below the lower bottom,
                                // and the value is positive when the box is not flipped
                                // vertically. Example: bottoms 220 and 250, start y 200, height
                                // 160 give (50 + 40) / 160 = 0.5625.
                                val offset = Math.max(startShapeViewBottom, endShapeViewBottom) - startPoint.y + LIMITING_DISTANCE_FROM_SHAPE
                                if (!isTopEndPoint) offset / visibleHeight else -offset / visibleHeight
                            } else {
                                val offset = startPoint.y - Math.min(startShapeViewTop, endShapeViewTop) + LIMITING_DISTANCE_FROM_SHAPE
                                (if (!isTopEndPoint) -offset else offset) / visibleHeight
                            }
                            // The last leg lies beyond the further right of the two shapes,
                            // measured from the end point, so the value is above 1.
                            fiveWayConnector(
                                connectorEditingData, value1, value2,
                                1 + (Math.max(endShapeViewRight, startShapeViewRight) - endPoint.x + LIMITING_DISTANCE_FROM_SHAPE) / visibleWidth
                            ).copy(
                                left = left, top = top, width = visibleWidth, height = visibleHeight,
                                flipH = false, flipV = isTopEndPoint, rotate = 0f
                            )
                        }
                        PositionWithRespectToShape.INSIDE_OF_SHAPE -> {
                            throw NotImplementedError()
                        }
                    }
                }
                // Start angle 270, end angle 0. The results are turned by 90 degrees as in the 90
                // case, but the first leg is measured against the start shape's top instead of its
                // bottom.
                if (startPointRotation == 270f) {
                    return when (positionWithRespectToShape) {
                        PositionWithRespectToShape.BOTTOM_RIGHT, PositionWithRespectToShape.TOP_RIGHT, PositionWithRespectToShape.RIGHT -> {
                            val isTopEndPoint = startPoint.y > endPoint.y
                            val defaultRotationOffStartPoint = MathUtil.getRotatedValue(
                                -90f.toInt(), startPoint.x, startPoint.y,
                                connectorEditingData.left + connectorEditingData.width / 2,
                                connectorEditingData.top + connectorEditingData.height / 2
                            )
                            val visibleWidth = connectorEditingData.visibleWidth
                            val visibleHeight = connectorEditingData.visibleHeight
                            val left = if (isTopEndPoint) defaultRotationOffStartPoint.x - visibleHeight else defaultRotationOffStartPoint.x
                            val top = defaultRotationOffStartPoint.y
                            // True when the end shape reaches the start shape's left edge or
                            // beyond, so their horizontal ranges touch or overlap.
                            val isOverlapping = endShapeViewRight >= startShapeViewLeft
                            // Four segments are used unless the start shape's top lies more than
                            // the margin below the end point, or the end lies above while the
                            // shapes overlap; in those cases two segments are used.
                            if (!(startShapeViewTop > endPoint.y + LIMITING_DISTANCE_FROM_SHAPE) && (!isTopEndPoint || !isOverlapping)) {
                                // Distance from the start up to its shape's top, plus the margin.
                                // It is negated when the end lies below and divided by
                                // visibleHeight in the call. Example: start y 250, top 200, height
                                // 180 give 90 / 180 = 0.5.
                                val offset = startPoint.y - startShapeViewTop + LIMITING_DISTANCE_FROM_SHAPE
                                val value2 = if (!isOverlapping) {
                                    1 - (endShapeViewRight - endPoint.x + (startShapeViewLeft - endShapeViewRight) / 2) / visibleWidth
                                } else {
                                    -(startShapeViewRight - startPoint.x + LIMITING_DISTANCE_FROM_SHAPE) / visibleWidth
                                }
                                fourWayConnector(
                                    connectorEditingData,
                                    (if (!isTopEndPoint) -offset else offset) / visibleHeight,
                                    value2
                                ).copy(
                                    left = left, top = top, width = visibleHeight, height = visibleWidth,
                                    flipH = isTopEndPoint, flipV = false, rotate = 90f
                                )
                            } else {
                                twoWayConnector(connectorEditingData).copy(
                                    left = left, top = top, width = visibleHeight, height = visibleWidth,
                                    flipH = isTopEndPoint, flipV = false, rotate = 90f
                                )
                            }
                        }
                        // The start lies above the end shape. The first leg rises the margin above
                        // the start shape, and the second clears the further right of both shapes.
                        PositionWithRespectToShape.TOP_LEFT, PositionWithRespectToShape.TOP -> {
                            val isRightEndPoint = startPoint.x < endPoint.x
                            val defaultRotationOffStartPoint = MathUtil.getRotatedValue(
                                -90f.toInt(), startPoint.x, startPoint.y,
                                connectorEditingData.left + connectorEditingData.width / 2,
                                connectorEditingData.top + connectorEditingData.height / 2
                            )
                            val visibleWidth = connectorEditingData.visibleWidth
                            val visibleHeight = connectorEditingData.visibleHeight
                            val left = defaultRotationOffStartPoint.x
                            val top = if (isRightEndPoint) defaultRotationOffStartPoint.y - visibleWidth else defaultRotationOffStartPoint.y
                            fourWayConnector(
                                connectorEditingData,
                                -(startPoint.y - startShapeViewTop + LIMITING_DISTANCE_FROM_SHAPE) / visibleHeight,
                                if (isRightEndPoint) {
                                    (Math.max(startShapeViewRight, endShapeViewRight) - startPoint.x + LIMITING_DISTANCE_FROM_SHAPE) / visibleWidth
                                } else {
                                    -(Math.max(startShapeViewRight, endShapeViewRight) - startPoint.x + LIMITING_DISTANCE_FROM_SHAPE) / visibleWidth
                                }
                            ).copy(
                                left = left, top = top, width = visibleHeight, height = visibleWidth,
                                flipH = false, flipV = isRightEndPoint, rotate = 90f
                            )
                        }
                        // The start lies below the end shape. The first leg sits midway in the
                        // vertical gap between the end shape's bottom and the start shape's top,
                        // and the last leg clears the end shape's right edge, measured from the
                        // end point.
                        PositionWithRespectToShape.BOTTOM, PositionWithRespectToShape.BOTTOM_LEFT -> {
                            val isRightEndPoint = startPoint.x < endPoint.x
                            val defaultRotationOffStartPoint = MathUtil.getRotatedValue(
                                -90f.toInt(), startPoint.x, startPoint.y,
                                connectorEditingData.left + connectorEditingData.width / 2,
                                connectorEditingData.top + connectorEditingData.height / 2
                            )
                            val visibleWidth = connectorEditingData.visibleWidth
                            val visibleHeight = connectorEditingData.visibleHeight
                            val left = defaultRotationOffStartPoint.x - visibleHeight
                            val top = if (isRightEndPoint) defaultRotationOffStartPoint.y - visibleWidth else defaultRotationOffStartPoint.y
                            // Example for the first leg: start top 400, start y 420, end bottom
                            // 300, height 240 give (20 + 50) / 240 ≈ 0.292.
                            fourWayConnector(
                                connectorEditingData,
                                (startPoint.y - startShapeViewTop + (startShapeViewTop - endShapeViewBottom) / 2) / visibleHeight,
                                if (isRightEndPoint) {
                                    1 + (endShapeViewRight - endPoint.x + LIMITING_DISTANCE_FROM_SHAPE) / visibleWidth
                                } else {
                                    1 - (endShapeViewRight - endPoint.x + LIMITING_DISTANCE_FROM_SHAPE) / visibleWidth
                                }
                            ).copy(
                                left = left, top = top, width = visibleHeight, height = visibleWidth,
                                flipH = true, flipV = isRightEndPoint, rotate = 90f
                            )
                        }
                        // The start lies left of the end shape. The first leg rises past the
                        // higher of the two tops, and the last leg comes back from beyond the
                        // right edges.
                        PositionWithRespectToShape.LEFT -> {
                            val isTopEndPoint = startPoint.y > endPoint.y
                            val defaultRotationOffStartPoint = MathUtil.getRotatedValue(
                                -90f.toInt(), startPoint.x, startPoint.y,
                                connectorEditingData.left + connectorEditingData.width / 2,
                                connectorEditingData.top + connectorEditingData.height / 2
                            )
                            val visibleWidth = connectorEditingData.visibleWidth
                            val visibleHeight = connectorEditingData.visibleHeight
                            val left = if (isTopEndPoint) defaultRotationOffStartPoint.x - visibleHeight else defaultRotationOffStartPoint.x
                            val top = defaultRotationOffStartPoint.y - visibleWidth
                            fourWayConnector(
                                connectorEditingData,
                                (if (isTopEndPoint) {
                                    // Distance from the start up to the higher top, plus the
                                    // margin; positive when the end lies above. Example: tops 100
                                    // and 150, start y 260, height 200 give (160 + 40) / 200 =
                                    // 1.0.
                                    startPoint.y - Math.min(startShapeViewTop, endShapeViewTop) + LIMITING_DISTANCE_FROM_SHAPE
                                } else {
                                    -(startPoint.y - Math.min(startShapeViewTop, endShapeViewTop) + LIMITING_DISTANCE_FROM_SHAPE)
                                }) / visibleHeight,
                                if (isTopEndPoint) {
                                    // When the end lies above, only the end shape's right edge is
                                    // cleared. When it lies below, the route also passes beside
                                    // the start shape, so the further right edge is used.
                                    1 + (endShapeViewRight - endPoint.x + LIMITING_DISTANCE_FROM_SHAPE) / visibleWidth
                                } else {
                                    1 + (Math.max(endShapeViewRight, startShapeViewRight) - endPoint.x + LIMITING_DISTANCE_FROM_SHAPE) / visibleWidth
                                }
                            ).copy(
                                left = left, top = top, width = visibleHeight, height = visibleWidth,
                                flipH = isTopEndPoint, flipV = true, rotate = 90f
                            )
                        }
                        PositionWithRespectToShape.INSIDE_OF_SHAPE -> {
                            throw NotImplementedError()
                        }
                    }
                }
            } else if (endPointRotation == 90f) {
                //End connection point at 90 degree
                if (startPointRotation == 0f) {
                    // End angle 90, start angle 0. The results are unrotated and grouped by where
                    // the start lies around the end shape; here the below side of the end shape
                    // takes all three lower positions.
                    return when (positionWithRespectToShape) {
                        // The start lies below the end shape, including the lower corners. Four
                        // segments are used unless the end is far to the right of the start shape
                        // or the shapes are in the way.
                        PositionWithRespectToShape.BOTTOM_RIGHT, PositionWithRespectToShape.BOTTOM, PositionWithRespectToShape.BOTTOM_LEFT -> {
                            val isLeftEndPoint = startPoint.x > endPoint.x
                            val defaultRotationOffStartPoint = MathUtil.getRotatedValue(
                                -0f.toInt(), startPoint.x, startPoint.y,
                                connectorEditingData.left + connectorEditingData.width / 2,
                                connectorEditingData.top + connectorEditingData.height / 2
                            )
                            val visibleWidth = connectorEditingData.visibleWidth
                            val visibleHeight = connectorEditingData.visibleHeight
                            val left = if (isLeftEndPoint) defaultRotationOffStartPoint.x - visibleWidth else defaultRotationOffStartPoint.x
                            val top = defaultRotationOffStartPoint.y - visibleHeight
                            // True when the end shape's bottom reaches the start shape's top or
                            // goes lower, so the shapes overlap vertically.
                            val isOverlapping = endShapeViewBottom >= startShapeViewTop
                            // Four segments are used when the end point is at most the margin
                            // right of the start shape's right edge, and either the end lies left
                            // of the start or the shapes do not overlap vertically; otherwise two.
                            if (!(endPoint.x > startShapeViewRight + LIMITING_DISTANCE_FROM_SHAPE) && (isLeftEndPoint || !isOverlapping)) {
                                // The first leg steps the margin right of the start shape and is
                                // negated when the box is flipped left. Example: right 300, start
                                // x 300, width 160 give 40 / 160 = 0.25.
                                val offset = startShapeViewRight - startPoint.x + LIMITING_DISTANCE_FROM_SHAPE
                                // Second leg: with the shapes apart, midway in the vertical gap
                                // between the end shape's bottom and the start shape's top,
                                // measured up from the start. When they overlap, it sits the
                                // margin below the start shape's bottom, as a negative value.
                                // Example apart: start top 400, start y 420, end bottom 300,
                                // height 200 give (20 + 50) / 200 = 0.35.
                                fourWayConnector(
                                    connectorEditingData,
                                    (if (isLeftEndPoint) -offset else offset) / visibleWidth,
                                    (if (!isOverlapping) startPoint.y - startShapeViewTop + (startShapeViewTop - endShapeViewBottom) / 2
                                    else -(startShapeViewBottom - startPoint.y + LIMITING_DISTANCE_FROM_SHAPE)) / visibleHeight
                                ).copy(
                                    left = left, top = top, width = visibleWidth, height = visibleHeight,
                                    flipH = isLeftEndPoint, flipV = true, rotate = 0f
                                )
                            } else {
                                twoWayConnector(connectorEditingData).copy(
                                    left = left, top = top, width = visibleWidth, height = visibleHeight,
                                    flipH = isLeftEndPoint, flipV = true, rotate = 0f
                                )
                            }
                        }
                        // The start lies right of the end shape or above its right corner. The
                        // route steps right of the start shape, and its middle leg lies past the
                        // lower of the two bottoms.
                        PositionWithRespectToShape.TOP_RIGHT, PositionWithRespectToShape.RIGHT -> {
                            val isTopEndPoint = startPoint.y > endPoint.y
                            val defaultRotationOffStartPoint = MathUtil.getRotatedValue(
                                -0f.toInt(), startPoint.x, startPoint.y,
                                connectorEditingData.left + connectorEditingData.width / 2,
                                connectorEditingData.top + connectorEditingData.height / 2
                            )
                            val visibleWidth = connectorEditingData.visibleWidth
                            val visibleHeight = connectorEditingData.visibleHeight
                            val left = defaultRotationOffStartPoint.x - visibleWidth
                            val top = if (isTopEndPoint) defaultRotationOffStartPoint.y - visibleHeight else defaultRotationOffStartPoint.y
                            // Example for the second leg: bottoms 200 and 260, start y 180, height
                            // 200 give (260 - 180 + 40) / 200 = 0.6, negated when the end lies
                            // above.
                            fourWayConnector(
                                connectorEditingData,
                                -(startShapeViewRight - startPoint.x + LIMITING_DISTANCE_FROM_SHAPE) / visibleWidth,
                                if (isTopEndPoint)
                                    -(Math.max(startShapeViewBottom, endShapeViewBottom) - startPoint.y + LIMITING_DISTANCE_FROM_SHAPE) / visibleHeight
                                else
                                    (Math.max(startShapeViewBottom, endShapeViewBottom) - startPoint.y + LIMITING_DISTANCE_FROM_SHAPE) / visibleHeight
                            ).copy(
                                left = left, top = top, width = visibleWidth, height = visibleHeight,
                                flipH = true, flipV = isTopEndPoint, rotate = 0f
                            )
                        }
                        // The start lies left of the end shape or above its left corner. The first
                        // leg sits midway in the horizontal gap, and the second passes the end
                        // shape's bottom by the margin, counted from the end point on the side of
                        // 1 that the flip requires.
                        PositionWithRespectToShape.TOP_LEFT, PositionWithRespectToShape.LEFT -> {
                            val isTopEndPoint = startPoint.y > endPoint.y
                            val defaultRotationOffStartPoint = MathUtil.getRotatedValue(
                                -0f.toInt(), startPoint.x, startPoint.y,
                                connectorEditingData.left + connectorEditingData.width / 2,
                                connectorEditingData.top + connectorEditingData.height / 2
                            )
                            val visibleWidth = connectorEditingData.visibleWidth
                            val visibleHeight = connectorEditingData.visibleHeight
                            val left = defaultRotationOffStartPoint.x
                            val top = if (isTopEndPoint) defaultRotationOffStartPoint.y - visibleHeight else defaultRotationOffStartPoint.y
                            // Example: start right 200, start x 200, end left 320, width 240 give
                            // a first leg of (0 + 60) / 240 = 0.25. With end bottom 400, end y 400
                            // and height 200, the second leg is 1 ± 40 / 200, so 0.8 or 1.2.
                            fourWayConnector(
                                connectorEditingData,
                                (startShapeViewRight - startPoint.x + (endShapeViewLeft - startShapeViewRight) / 2) / visibleWidth,
                                if (isTopEndPoint)
                                    1 - (endShapeViewBottom - endPoint.y + LIMITING_DISTANCE_FROM_SHAPE) / visibleHeight
                                else
                                    1 + (endShapeViewBottom - endPoint.y + LIMITING_DISTANCE_FROM_SHAPE) / visibleHeight
                            ).copy(
                                left = left, top = top, width = visibleWidth, height = visibleHeight,
                                flipH = false, flipV = isTopEndPoint, rotate = 0f
                            )
                        }
                        // The start lies directly above the end shape. The first leg clears the
                        // further right of both shapes, and the second lies past a bottom edge,
                        // beyond the box's far side.
                        PositionWithRespectToShape.TOP -> {
                            val isLeftEndPoint = startPoint.x > endPoint.x
                            val defaultRotationOffStartPoint = MathUtil.getRotatedValue(
                                -0f.toInt(), startPoint.x, startPoint.y,
                                connectorEditingData.left + connectorEditingData.width / 2,
                                connectorEditingData.top + connectorEditingData.height / 2
                            )
                            val visibleWidth = connectorEditingData.visibleWidth
                            val visibleHeight = connectorEditingData.visibleHeight
                            val left = if (isLeftEndPoint) defaultRotationOffStartPoint.x - visibleWidth else defaultRotationOffStartPoint.x
                            val top = defaultRotationOffStartPoint.y
                            // When the end lies left, the second leg clears the lower of the two
                            // bottoms, because the route also passes the start shape's side.
                            // Otherwise it clears only the end shape's bottom. Example: end bottom
                            // 400, end y 400, height 300 give 1 + 40 / 300 ≈ 1.133.
                            fourWayConnector(
                                connectorEditingData,
                                if (isLeftEndPoint)
                                    -(Math.max(startShapeViewRight, endShapeViewRight) - startPoint.x + LIMITING_DISTANCE_FROM_SHAPE) / visibleWidth
                                else
                                    (Math.max(startShapeViewRight, endShapeViewRight) - startPoint.x + LIMITING_DISTANCE_FROM_SHAPE) / visibleWidth,
                                if (isLeftEndPoint)
                                    1 + (Math.max(startShapeViewBottom, endShapeViewBottom) - endPoint.y + LIMITING_DISTANCE_FROM_SHAPE) / visibleHeight
                                else
                                    1 + (endShapeViewBottom - endPoint.y + LIMITING_DISTANCE_FROM_SHAPE) / visibleHeight
                            ).copy(
                                left = left, top = top, width = visibleWidth, height = visibleHeight,
                                flipH = isLeftEndPoint, flipV = false, rotate = 0f
                            )
                        }
                        PositionWithRespectToShape.INSIDE_OF_SHAPE -> {
                            throw NotImplementedError()
                        }
                    }
                }
                // Both angles are 90. Every result is turned by 90 degrees, so each copy swaps
                // width and height, and fractions along the box's first axis divide by
                // visibleHeight.
                if (startPointRotation == 90f) {
                    return when (positionWithRespectToShape) {
                        // The start lies below the end shape. Five segments are used when the end
                        // shape lies wholly above the start shape and the end point is within the
                        // start shape's horizontal reach widened by the margin; otherwise three.
                        PositionWithRespectToShape.BOTTOM_RIGHT, PositionWithRespectToShape.BOTTOM, PositionWithRespectToShape.BOTTOM_LEFT -> {
                            // True when the end lies right of the start. Because the box is
                            // turned, it sets flipV.
                            val isRightEndPoint = endPoint.x > startPoint.x
                            val defaultRotationOffStartPoint = MathUtil.getRotatedValue(
                                -90f.toInt(), startPoint.x, startPoint.y,
                                connectorEditingData.left + connectorEditingData.width / 2,
                                connectorEditingData.top + connectorEditingData.height / 2
                            )
                            val visibleWidth = connectorEditingData.visibleWidth
                            val visibleHeight = connectorEditingData.visibleHeight
                            // In this case the turned box always shifts left by visibleHeight, and
                            // it moves up by visibleWidth only when the end lies to the right.
                            val left = defaultRotationOffStartPoint.x - visibleHeight
                            val top = if (isRightEndPoint) defaultRotationOffStartPoint.y - visibleWidth else defaultRotationOffStartPoint.y
                            //End shape lies above the start shape and the end point is within the horizontal reach of the start shape
                            if (endShapeViewBottom < startShapeViewTop && endPoint.x <= startShapeViewRight + LIMITING_DISTANCE_FROM_SHAPE && endPoint.x >= startShapeViewLeft - LIMITING_DISTANCE_FROM_SHAPE) {
                                // Sum of both points' distances from the start shape's left edge,
                                // against the same sum for its right edge, to choose the side the
                                // route passes. Example: left 100, right 300, start x 200, end x
                                // 150 give 50 + 100 = 150 on the left and 150 + 100 = 250 on the
                                // right, so the route passes on the left.
                                val startPointLeftDistance = Math.abs(startShapeViewLeft - endPoint.x) + Math.abs(startShapeViewLeft - startPoint.x)
                                val startPointRightDistance = Math.abs(startShapeViewRight - endPoint.x) + Math.abs(startShapeViewRight - startPoint.x)
                                // The first leg sits the margin below the start shape's bottom, as
                                // a negative fraction of visibleHeight. Example: bottom 300, start
                                // y 300, height 200 give -40 / 200 = -0.2.
                                val value1 = -(startShapeViewBottom - startPoint.y + LIMITING_DISTANCE_FROM_SHAPE) / visibleHeight;
                                // The comparison is strictly less than, so ties go to the right
                                // side. The value is still a raw distance here and is normalised
                                // by visibleWidth in the call.
                                val value2: Float = if (startPointLeftDistance < startPointRightDistance) {
                                    if (isRightEndPoint) {
                                        -(startPoint.x - startShapeViewLeft + LIMITING_DISTANCE_FROM_SHAPE)
                                    } else {
                                        startPoint.x - startShapeViewLeft + LIMITING_DISTANCE_FROM_SHAPE
                                    }
                                } else {
                                    if (!isRightEndPoint) {
                                        -(startShapeViewRight - startPoint.x + LIMITING_DISTANCE_FROM_SHAPE)
                                    } else {
                                        startShapeViewRight - startPoint.x + LIMITING_DISTANCE_FROM_SHAPE
                                    }
                                };
                                // The last leg lies midway in the vertical gap between the end
                                // shape's bottom and the start shape's top, counted back from the
                                // box's far side. Example: end bottom 100, end y 100, start top
                                // 180, height 240 give 1 - (0 + 40) / 240 ≈ 0.833.
                                val value3 =
                                    1 - (endShapeViewBottom - endPoint.y + (startShapeViewTop - endShapeViewBottom) / 2) / visibleHeight
                                fiveWayConnector(connectorEditingData, value1, value2 / visibleWidth, value3).copy(
                                    left = left, top = top, width = visibleHeight, height = visibleWidth,
                                    flipH = true, flipV = isRightEndPoint, rotate = 90f
                                )
                            } else {
                                // Three segments, with the single leg the margin below the start
                                // shape, the same value as value1 in the five-segment case.
                                threeWayConnector(
                                    connectorEditingData,
                                    -(startShapeViewBottom - startPoint.y + LIMITING_DISTANCE_FROM_SHAPE) / visibleHeight
                                ).copy(
                                    left = left, top = top, width = visibleHeight, height = visibleWidth,
                                    flipH = true, flipV = isRightEndPoint, rotate = 90f
                                )
                            }
                        }
                        // The start lies right of the end shape or above its right corner. Three
                        // segments are used; the leg passes the lower of the two bottoms by the
                        // margin and is negative when the end lies above.
                        PositionWithRespectToShape.TOP_RIGHT, PositionWithRespectToShape.RIGHT -> {
                            val isTopEndPoint = startPoint.y > endPoint.y
                            val defaultRotationOffStartPoint = MathUtil.getRotatedValue(
                                -90f.toInt(), startPoint.x, startPoint.y,
                                connectorEditingData.left + connectorEditingData.width / 2,
                                connectorEditingData.top + connectorEditingData.height / 2
                            )
                            val visibleWidth = connectorEditingData.visibleWidth
                            val visibleHeight = connectorEditingData.visibleHeight
                            val left = if (isTopEndPoint) defaultRotationOffStartPoint.x - visibleHeight else defaultRotationOffStartPoint.x
                            val top = defaultRotationOffStartPoint.y
                            threeWayConnector(
                                connectorEditingData,
                                if (isTopEndPoint)
                                    -(Math.max(startShapeViewBottom, endShapeViewBottom) - startPoint.y + LIMITING_DISTANCE_FROM_SHAPE) / visibleHeight
                                else
                                    (Math.max(startShapeViewBottom, endShapeViewBottom) - startPoint.y + LIMITING_DISTANCE_FROM_SHAPE) / visibleHeight
                            ).copy(
                                left = left, top = top, width = visibleHeight, height = visibleWidth,
                                flipH = isTopEndPoint, flipV = false, rotate = 90f
                            )
                        }
                        // The start lies left of the end shape or above its left corner. The leg
                        // is the same as in the right-hand case, but the turned box also moves up
                        // by visibleWidth and flipV is set.
                        PositionWithRespectToShape.TOP_LEFT, PositionWithRespectToShape.LEFT -> {
                            val isTopEndPoint = startPoint.y > endPoint.y
                            val defaultRotationOffStartPoint = MathUtil.getRotatedValue(
                                -90f.toInt(), startPoint.x, startPoint.y,
                                connectorEditingData.left + connectorEditingData.width / 2,
                                connectorEditingData.top + connectorEditingData.height / 2
                            )
                            val visibleWidth = connectorEditingData.visibleWidth
                            val visibleHeight = connectorEditingData.visibleHeight
                            val left = if (isTopEndPoint) defaultRotationOffStartPoint.x - visibleHeight else defaultRotationOffStartPoint.x
                            val top = defaultRotationOffStartPoint.y - visibleWidth
                            threeWayConnector(
                                connectorEditingData,
                                if (isTopEndPoint)
                                    -(Math.max(startShapeViewBottom, endShapeViewBottom) - startPoint.y + LIMITING_DISTANCE_FROM_SHAPE) / visibleHeight
                                else
                                    (Math.max(startShapeViewBottom, endShapeViewBottom) - startPoint.y + LIMITING_DISTANCE_FROM_SHAPE) / visibleHeight
                            ).copy(
                                left = left, top = top, width = visibleHeight, height = visibleWidth,
                                flipH = isTopEndPoint, flipV = true, rotate = 90f
                            )
                        }
                        // The start lies directly above the end shape. The path drops into the gap
                        // between the shapes, passes the end shape on its nearer side, and comes
                        // back from below it.
                        PositionWithRespectToShape.TOP -> {
                            val isRightEndPoint = startPoint.x < endPoint.x
                            val defaultRotationOffStartPoint = MathUtil.getRotatedValue(
                                -90f.toInt(), startPoint.x, startPoint.y,
                                connectorEditingData.left + connectorEditingData.width / 2,
                                connectorEditingData.top + connectorEditingData.height / 2
                            )
                            val visibleWidth = connectorEditingData.visibleWidth
                            val visibleHeight = connectorEditingData.visibleHeight
                            val left = defaultRotationOffStartPoint.x
                            val top = if (isRightEndPoint) defaultRotationOffStartPoint.y - visibleWidth else defaultRotationOffStartPoint.y

                            // Sum of both points' horizontal distances from the end shape's left
                            // edge, against the same sum for its right edge; the smaller sum picks
                            // the side the route passes.
                            val endShapeLeftDistance = Math.abs(endPoint.x - endShapeViewLeft) + Math.abs(startPoint.x - endShapeViewLeft)
                            val endShapeRightDistance = Math.abs(endPoint.x - endShapeViewRight) + Math.abs(startPoint.x - endShapeViewRight)

                            // The first leg lies midway in the vertical gap between the start
                            // shape's bottom and the end shape's top. Example: start bottom 200,
                            // start y 200, end top 300, height 250 give (0 + 50) / 250 = 0.2.
                            val value1 =
                                (startShapeViewBottom - startPoint.y + (endShapeViewTop - startShapeViewBottom) / 2) / visibleHeight
                            val value2: Float
                            // Left side: the leg sits the margin left of the end shape, measured
                            // from the start, and is negative when the end lies to the right.
                            // Example: start x 260, end left 220, width 200 give (40 + 40) / 200 =
                            // 0.4.
                            if (endShapeLeftDistance < endShapeRightDistance) {
                                value2 = (if (isRightEndPoint) {
                                    -(startPoint.x - endShapeViewLeft + LIMITING_DISTANCE_FROM_SHAPE)
                                } else {
                                    startPoint.x - endShapeViewLeft + LIMITING_DISTANCE_FROM_SHAPE
                                }) / visibleWidth
                            } else {
                                value2 = if (isRightEndPoint) {
                                    (endShapeViewRight - startPoint.x + LIMITING_DISTANCE_FROM_SHAPE) / visibleWidth
                                } else {
                                    -(endShapeViewRight - startPoint.x + LIMITING_DISTANCE_FROM_SHAPE) / visibleWidth
                                }
                            }
                            // The last leg lies the margin past the end shape's bottom, measured
                            // from the end point and beyond the box's far side. Example: end
                            // bottom 500, end y 500, height 250 give 1 + 40 / 250 = 1.16.
                            val value3 =
                                1 + (endShapeViewBottom - endPoint.y + LIMITING_DISTANCE_FROM_SHAPE) / visibleHeight

                            fiveWayConnector(connectorEditingData, value1, value2, value3).copy(
                                left = left, top = top, width = visibleHeight, height = visibleWidth,
                                flipH = false, flipV = isRightEndPoint, rotate = 90f
                            )
                        }
                        PositionWithRespectToShape.INSIDE_OF_SHAPE -> {
                            throw NotImplementedError()
                        }
                    }
                }
                // Start angle 180, end angle 90. The results are unrotated, and the first leg
                // leaves leftward from the start.
                if (startPointRotation == 180f) {
                    return when (positionWithRespectToShape) {
                        PositionWithRespectToShape.BOTTOM_RIGHT, PositionWithRespectToShape.BOTTOM, PositionWithRespectToShape.BOTTOM_LEFT -> {
                            val isLeftEndPoint = startPoint.x > endPoint.x
                            val defaultRotationOffStartPoint = MathUtil.getRotatedValue(
                                -0f.toInt(), startPoint.x, startPoint.y,
                                connectorEditingData.left + connectorEditingData.width / 2,
                                connectorEditingData.top + connectorEditingData.height / 2
                            )
                            val visibleWidth = connectorEditingData.visibleWidth
                            val visibleHeight = connectorEditingData.visibleHeight
                            val left = if (isLeftEndPoint) defaultRotationOffStartPoint.x - visibleWidth else defaultRotationOffStartPoint.x
                            val top = defaultRotationOffStartPoint.y - visibleHeight
                            // True when the end shape's bottom reaches the start shape's top or
                            // goes lower, so the shapes overlap vertically.
                            val isOverlapping = endShapeViewBottom >= startShapeViewTop
                            // Four segments are used unless the end point lies more than the
                            // margin left of the start shape, or the end lies left while the
                            // shapes overlap; in those cases two segments are used.
                            if (!(endPoint.x < startShapeViewLeft - LIMITING_DISTANCE_FROM_SHAPE) && (!isLeftEndPoint || !isOverlapping)) {
                                // The first leg sits the margin left of the start shape and is
                                // positive when the box is flipped left. The second lies midway in
                                // the vertical gap, counted back from the far side, or below the
                                // start shape when the shapes overlap. Example: start x 300, left
                                // 280, width 200 give (20 + 40) / 200 = 0.3.
                                fourWayConnector(
                                    connectorEditingData,
                                    (if (isLeftEndPoint) startPoint.x - startShapeViewLeft + LIMITING_DISTANCE_FROM_SHAPE
                                    else -(startPoint.x - startShapeViewLeft + LIMITING_DISTANCE_FROM_SHAPE)) / visibleWidth,
                                    if (!isOverlapping) 1 - (endShapeViewBottom - endPoint.y + (startShapeViewTop - endShapeViewBottom) / 2) / visibleHeight
                                    else -(startShapeViewBottom - startPoint.y + LIMITING_DISTANCE_FROM_SHAPE) / visibleHeight
                                ).copy(
                                    left = left, top = top, width = visibleWidth, height = visibleHeight,
                                    flipH = isLeftEndPoint, flipV = true, rotate = 0f
                                )
                            } else {
                                twoWayConnector(connectorEditingData).copy(
                                    left = left, top = top, width = visibleWidth, height = visibleHeight,
                                    flipH = isLeftEndPoint, flipV = true, rotate = 0f
                                )
                            }
                        }
                        // The start lies right of the end shape or above its right corner. The
                        // first leg sits midway in the horizontal gap, measured leftward from the
                        // start, and the second passes the end shape's bottom by the margin.
                        PositionWithRespectToShape.TOP_RIGHT, PositionWithRespectToShape.RIGHT -> {
                            val isTopEndPoint = startPoint.y > endPoint.y
                            val defaultRotationOffStartPoint = MathUtil.getRotatedValue(
                                -0f.toInt(), startPoint.x, startPoint.y,
                                connectorEditingData.left + connectorEditingData.width / 2,
                                connectorEditingData.top + connectorEditingData.height / 2
                            )
                            val visibleWidth = connectorEditingData.visibleWidth
                            val visibleHeight = connectorEditingData.visibleHeight
                            val left = defaultRotationOffStartPoint.x - visibleWidth
                            val top = if (isTopEndPoint) defaultRotationOffStartPoint.y - visibleHeight else defaultRotationOffStartPoint.y
                            // Example for the first leg: start left 400, start x 400, end right
                            // 300, width 200 give (0 + 50) / 200 = 0.25.
                            fourWayConnector(
                                connectorEditingData,
                                (startPoint.x - startShapeViewLeft + (startShapeViewLeft - endShapeViewRight) / 2) / visibleWidth,
                                if (isTopEndPoint)
                                    1 - (endShapeViewBottom - endPoint.y + LIMITING_DISTANCE_FROM_SHAPE) / visibleHeight
                                else
                                    1 + (endShapeViewBottom - endPoint.y + LIMITING_DISTANCE_FROM_SHAPE) / visibleHeight
                            ).copy(
                                left = left, top = top, width = visibleWidth, height = visibleHeight,
                                flipH = true, flipV = isTopEndPoint, rotate = 0f
                            )
                        }
                        // The start lies left of the end shape or above its left corner. The first
                        // leg steps left of the start shape and the second passes the lower of the
                        // two bottoms. Example: bottoms 200 and 240, start y 190, height 150 give
                        // (240 - 190 + 40) / 150 = 0.6.
                        PositionWithRespectToShape.TOP_LEFT, PositionWithRespectToShape.LEFT -> {
                            val isTopEndPoint = startPoint.y > endPoint.y
                            val defaultRotationOffStartPoint = MathUtil.getRotatedValue(
                                -0f.toInt(), startPoint.x, startPoint.y,
                                connectorEditingData.left + connectorEditingData.width / 2,
                                connectorEditingData.top + connectorEditingData.height / 2
                            )
                            val visibleWidth = connectorEditingData.visibleWidth
                            val visibleHeight = connectorEditingData.visibleHeight
                            val left = defaultRotationOffStartPoint.x
                            val top = if (isTopEndPoint) defaultRotationOffStartPoint.y - visibleHeight else defaultRotationOffStartPoint.y
                            fourWayConnector(
                                connectorEditingData,
                                -(startPoint.x - startShapeViewLeft + LIMITING_DISTANCE_FROM_SHAPE) / visibleWidth,
                                if (isTopEndPoint)
                                    -(Math.max(startShapeViewBottom, endShapeViewBottom) - startPoint.y + LIMITING_DISTANCE_FROM_SHAPE) / visibleHeight
                                else
                                    (Math.max(startShapeViewBottom, endShapeViewBottom) - startPoint.y + LIMITING_DISTANCE_FROM_SHAPE) / visibleHeight
                            ).copy(
                                left = left, top = top, width = visibleWidth, height = visibleHeight,
                                flipH = false, flipV = isTopEndPoint, rotate = 0f
                            )
                        }
                        // The start lies directly above the end shape. The first leg clears the
                        // further left of both shapes, and the second passes a bottom edge: the
                        // lower of the two bottoms when the end lies right, only the end shape's
                        // bottom when it lies left.
                        PositionWithRespectToShape.TOP -> {
                            val isLeftEndPoint = startPoint.x > endPoint.x
                            val defaultRotationOffStartPoint = MathUtil.getRotatedValue(
                                -0f.toInt(), startPoint.x, startPoint.y,
                                connectorEditingData.left + connectorEditingData.width / 2,
                                connectorEditingData.top + connectorEditingData.height / 2
                            )
                            val visibleWidth = connectorEditingData.visibleWidth
                            val visibleHeight = connectorEditingData.visibleHeight
                            val left = if (isLeftEndPoint) defaultRotationOffStartPoint.x - visibleWidth else defaultRotationOffStartPoint.x
                            val top = defaultRotationOffStartPoint.y
                            fourWayConnector(
                                connectorEditingData,
                                (if (isLeftEndPoint) startPoint.x - Math.min(startShapeViewLeft, endShapeViewLeft) + LIMITING_DISTANCE_FROM_SHAPE
                                else -(startPoint.x - Math.min(startShapeViewLeft, endShapeViewLeft) + LIMITING_DISTANCE_FROM_SHAPE)) / visibleWidth,
                                if (isLeftEndPoint)
                                    1 + (endShapeViewBottom - endPoint.y + LIMITING_DISTANCE_FROM_SHAPE) / visibleHeight
                                else
                                    1 + (Math.max(startShapeViewBottom, endShapeViewBottom) - endPoint.y + LIMITING_DISTANCE_FROM_SHAPE) / visibleHeight
                            ).copy(
                                left = left, top = top, width = visibleWidth, height = visibleHeight,
                                flipH = isLeftEndPoint, flipV = false, rotate = 0f
                            )
                        }
                        PositionWithRespectToShape.INSIDE_OF_SHAPE -> {
                            throw NotImplementedError()
                        }
                    }
                }
                // Start angle 270, end angle 90. The results are turned by 90 degrees, and the
                // first leg is measured against the start shape's top.
                if (startPointRotation == 270f) {
                    return when (positionWithRespectToShape) {
                        // The start lies below the end shape. A single leg sits midway in the
                        // vertical gap between the end shape's bottom and the start shape's top.
                        // Example: start top 400, start y 410, end bottom 300, height 220 give (10
                        // + 50) / 220 ≈ 0.273.
                        PositionWithRespectToShape.BOTTOM_RIGHT, PositionWithRespectToShape.BOTTOM, PositionWithRespectToShape.BOTTOM_LEFT -> {
                            val isRightEndPoint = endPoint.x > startPoint.x
                            val defaultRotationOffStartPoint = MathUtil.getRotatedValue(
                                -90f.toInt(), startPoint.x, startPoint.y,
                                connectorEditingData.left + connectorEditingData.width / 2,
                                connectorEditingData.top + connectorEditingData.height / 2
                            )
                            val visibleWidth = connectorEditingData.visibleWidth
                            val visibleHeight = connectorEditingData.visibleHeight
                            val left = defaultRotationOffStartPoint.x - visibleHeight
                            val top = if (isRightEndPoint) defaultRotationOffStartPoint.y - visibleWidth else defaultRotationOffStartPoint.y
                            threeWayConnector(
                                connectorEditingData,
                                (startPoint.y - startShapeViewTop + (startShapeViewTop - endShapeViewBottom) / 2) / visibleHeight
                            ).copy(
                                left = left, top = top, width = visibleHeight, height = visibleWidth,
                                flipH = true, flipV = isRightEndPoint, rotate = 90f
                            )
                        }
                        // The start lies right of the end shape or above its right corner. Five
                        // segments are used, going either through the horizontal gap, around the
                        // start shape's right side, or around the left of both shapes.
                        PositionWithRespectToShape.TOP_RIGHT, PositionWithRespectToShape.RIGHT -> {
                            val isTopEndPoint = startPoint.y > endPoint.y
                            val defaultRotationOffStartPoint = MathUtil.getRotatedValue(
                                -90f.toInt(), startPoint.x, startPoint.y,
                                connectorEditingData.left + connectorEditingData.width / 2,
                                connectorEditingData.top + connectorEditingData.height / 2
                            )
                            val visibleWidth = connectorEditingData.visibleWidth
                            val visibleHeight = connectorEditingData.visibleHeight
                            val left = if (isTopEndPoint) defaultRotationOffStartPoint.x - visibleHeight else defaultRotationOffStartPoint.x
                            val top = defaultRotationOffStartPoint.y
                            val value1: Float
                            val value2: Float
                            val value3: Float
                            // The end shape ends strictly left of the start shape, which leaves a
                            // horizontal gap for the second leg.
                            if (!(endShapeViewRight >= startShapeViewLeft)) {
                                // The first leg rises the margin above the start shape's top, and
                                // its sign follows flipH. Example: start y 250, top 200, height
                                // 180 give 90 / 180 = 0.5.
                                val offset = startPoint.y - startShapeViewTop + LIMITING_DISTANCE_FROM_SHAPE
                                value1 = (if (isTopEndPoint) offset else -offset) / visibleHeight
                                // The second leg lies midway in the horizontal gap, measured
                                // leftward from the start. Example: start left 300, start x 320,
                                // end right 200, width 280 give (20 + 50) / 280 = 0.25.
                                value2 = (startPoint.x - startShapeViewLeft + (startShapeViewLeft - endShapeViewRight) / 2) / visibleWidth
                                val endOffset = (endShapeViewBottom - endPoint.y + LIMITING_DISTANCE_FROM_SHAPE) / visibleHeight
                                value3 = if (isTopEndPoint) 1 - endOffset else 1 + endOffset
                            } else {
                                //Compare the path length around the right of the start shape with the one around the left of both shapes
                                val pathRightOfStartShape = Math.max(startShapeViewBottom, endShapeViewBottom) - endPoint.y + (startShapeViewRight - endPoint.x) +
                                        (Math.max(startShapeViewBottom, endShapeViewBottom) - startShapeViewTop) + (startShapeViewRight - startPoint.x)
                                // The start's rise to the higher of the two tops, the first piece
                                // of the route around the left of both shapes.
                                val topDistance = startPoint.y - Math.min(startShapeViewTop, endShapeViewTop)
                                // Both sides are full Manhattan lengths: around the right of the
                                // start shape against around the left of both shapes. The route
                                // around the right wins only when it is strictly shorter.
                                if (pathRightOfStartShape + (startPoint.y - startShapeViewTop) < topDistance + (startPoint.x - Math.min(startShapeViewLeft, endShapeViewLeft)) +
                                    (endShapeViewBottom - Math.min(endShapeViewTop, startShapeViewTop)) + (endPoint.x - Math.min(startShapeViewLeft, endShapeViewLeft)) +
                                    (endShapeViewBottom - endPoint.y)
                                ) {
                                    val offset = startPoint.y - startShapeViewTop + LIMITING_DISTANCE_FROM_SHAPE
                                    value1 = (if (isTopEndPoint) offset else -offset) / visibleHeight
                                    // The second leg sits the margin right of the start shape, as
                                    // a negative value in the turned box.
                                    value2 = -(startShapeViewRight - startPoint.x + LIMITING_DISTANCE_FROM_SHAPE) / visibleWidth
                                    // The last leg passes the lower of the two bottoms by the
                                    // margin, measured from the start, and its sign follows flipH.
                                    val endOffset = Math.max(startShapeViewBottom, endShapeViewBottom) - startPoint.y + LIMITING_DISTANCE_FROM_SHAPE
                                    value3 = if (isTopEndPoint) -endOffset / visibleHeight else endOffset / visibleHeight
                                } else {
                                    val offset = startPoint.y - Math.min(startShapeViewTop, endShapeViewTop) + LIMITING_DISTANCE_FROM_SHAPE
                                    value1 = (if (isTopEndPoint) offset else -offset) / visibleHeight
                                    // 1 plus: the second leg lies beyond the box's far side, the
                                    // margin left of the further left shape, measured from the end
                                    // point. Example: lefts 100 and 160, end x 180, width 200 give
                                    // (80 + 40) / 200 + 1 = 1.6.
                                    value2 = (endPoint.x - Math.min(startShapeViewLeft, endShapeViewLeft) + LIMITING_DISTANCE_FROM_SHAPE) / visibleWidth + 1
                                    val endOffset = (endShapeViewBottom - endPoint.y + LIMITING_DISTANCE_FROM_SHAPE) / visibleHeight
                                    value3 = if (isTopEndPoint) 1 - endOffset else 1 + endOffset
                                }
                            }
                            fiveWayConnector(connectorEditingData, value1, value2, value3).copy(
                                left = left, top = top, width = visibleHeight, height = visibleWidth,
                                flipH = isTopEndPoint, flipV = false, rotate = 90f
                            )
                        }
                        // The start lies left of the end shape or above its left corner. This
                        // mirrors the right-hand case, choosing between the horizontal gap, a
                        // route around the start shape's left side, or one around the right of
                        // both shapes.
                        PositionWithRespectToShape.TOP_LEFT, PositionWithRespectToShape.LEFT -> {
                            val isTopEndPoint = startPoint.y > endPoint.y
                            val defaultRotationOffStartPoint = MathUtil.getRotatedValue(
                                -90f.toInt(), startPoint.x, startPoint.y,
                                connectorEditingData.left + connectorEditingData.width / 2,
                                connectorEditingData.top + connectorEditingData.height / 2
                            )
                            val visibleWidth = connectorEditingData.visibleWidth
                            val visibleHeight = connectorEditingData.visibleHeight
                            val left = if (isTopEndPoint) defaultRotationOffStartPoint.x - visibleHeight else defaultRotationOffStartPoint.x
                            val top = defaultRotationOffStartPoint.y - visibleWidth
                            val value1: Float
                            val value2: Float
                            val value3: Float
                            // The start shape ends strictly left of the end shape, which leaves a
                            // horizontal gap.
                            if (!(startShapeViewRight >= endShapeViewLeft)) {
                                val offset = startPoint.y - startShapeViewTop + LIMITING_DISTANCE_FROM_SHAPE
                                value1 = (if (isTopEndPoint) offset else -offset) / visibleHeight
                                value2 = (startShapeViewRight - startPoint.x + (endShapeViewLeft - startShapeViewRight) / 2) / visibleWidth
                                val endOffset = (endShapeViewBottom - endPoint.y + LIMITING_DISTANCE_FROM_SHAPE) / visibleHeight
                                value3 = if (!isTopEndPoint) 1 + endOffset else 1 - endOffset
                            } else {
                                //Compare the path length around the left of the start shape with the one around the right of both shapes
                                val pathLeftOfStartShape = Math.max(startShapeViewBottom, endShapeViewBottom) - endPoint.y + (endPoint.x - startShapeViewLeft) +
                                        (Math.max(startShapeViewBottom, endShapeViewBottom) - startShapeViewTop) + (startPoint.x - startShapeViewLeft)
                                // Compares the full Manhattan length around the left of the start
                                // shape with the length around the right of both shapes. The route
                                // on the left wins only when it is strictly shorter.
                                if (pathLeftOfStartShape + (startPoint.y - startShapeViewTop) < startPoint.y - Math.min(startShapeViewTop, endShapeViewTop) +
                                    (Math.max(endShapeViewRight, startShapeViewRight) - startPoint.x) + (endShapeViewBottom - Math.min(startShapeViewTop, endShapeViewTop)) +
                                    (Math.max(endShapeViewRight, startShapeViewRight) - endPoint.x) + (endShapeViewBottom - endPoint.y)
                                ) {
                                    val offset = startPoint.y - startShapeViewTop + LIMITING_DISTANCE_FROM_SHAPE
                                    value1 = (if (isTopEndPoint) offset else -offset) / visibleHeight
                                    value2 = -(startPoint.x - startShapeViewLeft + LIMITING_DISTANCE_FROM_SHAPE) / visibleWidth
                                    val endOffset = Math.max(startShapeViewBottom, endShapeViewBottom) - startPoint.y + LIMITING_DISTANCE_FROM_SHAPE
                                    value3 = if (isTopEndPoint) -endOffset / visibleHeight else endOffset / visibleHeight
                                } else {
                                    val offset = startPoint.y - Math.min(startShapeViewTop, endShapeViewTop) + LIMITING_DISTANCE_FROM_SHAPE
                                    value1 = (if (isTopEndPoint) offset else -offset) / visibleHeight
                                    // The second leg sits the margin right of the further right
                                    // shape, measured from the start. Example: rights 300 and 360,
                                    // start x 280, width 240 give (80 + 40) / 240 = 0.5.
                                    value2 = (Math.max(endShapeViewRight, startShapeViewRight) - startPoint.x + LIMITING_DISTANCE_FROM_SHAPE) / visibleWidth
                                    val endOffset = (endShapeViewBottom - endPoint.y + LIMITING_DISTANCE_FROM_SHAPE) / visibleHeight
                                    value3 = if (!isTopEndPoint) 1 + endOffset else 1 - endOffset
                                }
                            }
                            fiveWayConnector(connectorEditingData, value1, value2, value3).copy(
                                left = left, top = top, width = visibleHeight, height = visibleWidth,
                                flipH = isTopEndPoint, flipV = true, rotate = 90f
                            )
                        }
                        // The start lies directly above the end shape. The route rises above the
                        // start shape, goes round the nearer side of both shapes, and comes back
                        // from below.
                        PositionWithRespectToShape.TOP -> {
                            val isRightEndPoint = endPoint.x > startPoint.x
                            val defaultRotationOffStartPoint = MathUtil.getRotatedValue(
                                -90f.toInt(), startPoint.x, startPoint.y,
                                connectorEditingData.left + connectorEditingData.width / 2,
                                connectorEditingData.top + connectorEditingData.height / 2
                            )
                            val visibleWidth = connectorEditingData.visibleWidth
                            val visibleHeight = connectorEditingData.visibleHeight
                            val left = defaultRotationOffStartPoint.x
                            val top = if (isRightEndPoint) defaultRotationOffStartPoint.y - visibleWidth else defaultRotationOffStartPoint.y
                            // Both points' distances to the further left edge, against their
                            // distances to the further right edge; the smaller sum picks the side.
                            val leftDistance = startPoint.x - Math.min(startShapeViewLeft, endShapeViewLeft) + endPoint.x - Math.min(startShapeViewLeft, endShapeViewLeft)
                            val rightDistance = Math.max(startShapeViewRight, endShapeViewRight) - startPoint.x + Math.max(startShapeViewRight, endShapeViewRight) - endPoint.x
                            val value1 = -(startPoint.y - startShapeViewTop + LIMITING_DISTANCE_FROM_SHAPE) / visibleHeight
                            // The comparison is strictly less than, so ties go to the right side.
                            // Example: lefts 100 and 120, start x 200, end x 180 give 100 + 80 =
                            // 180 on the left; rights 300 and 320 give 120 + 140 = 260 on the
                            // right, so the route goes left.
                            val value2 = if (leftDistance < rightDistance) {
                                val offset = startPoint.x - Math.min(startShapeViewLeft, endShapeViewLeft) + LIMITING_DISTANCE_FROM_SHAPE
                                (if (isRightEndPoint) -offset else offset) / visibleWidth
                            } else {
                                val offset = Math.max(startShapeViewRight, endShapeViewRight) - startPoint.x + LIMITING_DISTANCE_FROM_SHAPE
                                if (isRightEndPoint) offset / visibleWidth else -offset / visibleWidth
                            }
                            // The last leg lies past the lower of the two bottoms, measured from
                            // the end point and beyond the box's far side.
                            fiveWayConnector(
                                connectorEditingData, value1, value2,
                                1 + (Math.max(startShapeViewBottom, endShapeViewBottom) - endPoint.y + LIMITING_DISTANCE_FROM_SHAPE) / visibleHeight
                            ).copy(
                                left = left, top = top, width = visibleHeight, height = visibleWidth,
                                flipH = false, flipV = isRightEndPoint, rotate = 90f
                            )
                        }
                        PositionWithRespectToShape.INSIDE_OF_SHAPE -> {
                            throw NotImplementedError()
                        }
                    }
                }
            } else if (endPointRotation == 180f) {
                //End connection point at 180 degree
                if (startPointRotation == 0f) {
                    // End angle 180, start angle 0. The results are unrotated, and these formulas
                    // measure the end's clearance from the end shape's left edge.
                    return when (positionWithRespectToShape) {
                        // The start lies below the end shape or below its right corner. Five
                        // segments are used, going through the vertical gap, around the start
                        // shape's bottom, or over both shapes.
                        PositionWithRespectToShape.BOTTOM_RIGHT, PositionWithRespectToShape.BOTTOM -> {
                            val isLeftEndPoint = startPoint.x > endPoint.x
                            val defaultRotationOffStartPoint = MathUtil.getRotatedValue(
                                -0f.toInt(), startPoint.x, startPoint.y,
                                connectorEditingData.left + connectorEditingData.width / 2,
                                connectorEditingData.top + connectorEditingData.height / 2
                            )
                            val visibleWidth = connectorEditingData.visibleWidth
                            val visibleHeight = connectorEditingData.visibleHeight
                            val left = if (isLeftEndPoint) defaultRotationOffStartPoint.x - visibleWidth else defaultRotationOffStartPoint.x
                            val top = defaultRotationOffStartPoint.y - visibleHeight
                            val value1: Float
                            val value2: Float
                            val value3: Float
                            // The end shape's bottom is above the start shape's top, which leaves
                            // a vertical gap.
                            if (!(endShapeViewBottom >= startShapeViewTop)) {
                                // The first leg sits the margin right of the start shape and is
                                // negative when the box is flipped left. Example: right 300, start
                                // x 290, width 250 give (10 + 40) / 250 = 0.2.
                                val offset = startShapeViewRight - startPoint.x + LIMITING_DISTANCE_FROM_SHAPE
                                value1 = (if (isLeftEndPoint) -offset else offset) / visibleWidth
                                value2 = (startPoint.y - startShapeViewTop + (startShapeViewTop - endShapeViewBottom) / 2) / visibleHeight
                                // The last leg sits the margin left of the end shape, measured
                                // from the end point and placed on the side of 1 that the flip
                                // requires. Example: end x 120, end left 100, width 250 give 1 -
                                // 60 / 250 = 0.76 when the box is not flipped.
                                val endOffset = (endPoint.x - endShapeViewLeft + LIMITING_DISTANCE_FROM_SHAPE) / visibleWidth
                                value3 = if (!isLeftEndPoint) 1 - endOffset else 1 + endOffset
                            } else {
                                //Compare the path length around the bottom of the start shape with the one around the top of both shapes
                                val pathUnderStartShape = endPoint.x - Math.min(startShapeViewLeft, endShapeViewLeft) + (startShapeViewBottom - endPoint.y) +
                                        (startShapeViewRight - Math.min(startShapeViewLeft, endShapeViewLeft)) + (startShapeViewBottom - startPoint.y) + (startShapeViewRight - startPoint.x)
                                // The start's distance to the further right edge, the first piece
                                // of the route over both shapes.
                                val rightDistance = Math.max(startShapeViewRight, endShapeViewRight) - startPoint.x
                                // Compares full Manhattan lengths: under the start shape against
                                // over both shapes. The route under the start shape wins only when
                                // it is strictly shorter.
                                if (pathUnderStartShape < rightDistance + (startPoint.y - Math.min(startShapeViewTop, endShapeViewTop)) +
                                    (Math.max(startShapeViewRight, endShapeViewRight) - endShapeViewLeft) + (endPoint.y - Math.min(startShapeViewTop, endShapeViewTop)) +
                                    (endPoint.x - endShapeViewLeft)
                                ) {
                                    val offset = startShapeViewRight - startPoint.x + LIMITING_DISTANCE_FROM_SHAPE
                                    value1 = (if (isLeftEndPoint) -offset else offset) / visibleWidth
                                    value2 = -(startShapeViewBottom - startPoint.y + LIMITING_DISTANCE_FROM_SHAPE) / visibleHeight
                                    // The last leg sits the margin left of the further left shape,
                                    // measured from the start, with its sign reversed by the flip.
                                    val endOffset = startPoint.x - Math.min(startShapeViewLeft, endShapeViewLeft) + LIMITING_DISTANCE_FROM_SHAPE
                                    value3 = (if (isLeftEndPoint) endOffset else -endOffset) / visibleWidth
                                } else {
                                    val offset = Math.max(startShapeViewRight, endShapeViewRight) - startPoint.x + LIMITING_DISTANCE_FROM_SHAPE
                                    value1 = (if (isLeftEndPoint) -offset else offset) / visibleWidth
                                    // Route over both shapes: the middle leg rises past the higher
                                    // top by the margin. Example: tops 100 and 200, start y 350,
                                    // height 300 give (250 + 40) / 300 ≈ 0.967.
                                    value2 = (startPoint.y - Math.min(startShapeViewTop, endShapeViewTop) + LIMITING_DISTANCE_FROM_SHAPE) / visibleHeight
                                    val endOffset = (endPoint.x - endShapeViewLeft + LIMITING_DISTANCE_FROM_SHAPE) / visibleWidth
                                    value3 = if (!isLeftEndPoint) 1 - endOffset else 1 + endOffset
                                }
                            }
                            fiveWayConnector(connectorEditingData, value1, value2, value3).copy(
                                left = left, top = top, width = visibleWidth, height = visibleHeight,
                                flipH = isLeftEndPoint, flipV = true, rotate = 0f
                            )
                        }
                        // The start lies above the end shape or above its right corner. This
                        // mirrors the bottom case, choosing the vertical gap, a route over the
                        // start shape, or a route under both shapes.
                        PositionWithRespectToShape.TOP_RIGHT, PositionWithRespectToShape.TOP -> {
                            val isLeftEndPoint = startPoint.x > endPoint.x
                            val defaultRotationOffStartPoint = MathUtil.getRotatedValue(
                                -0f.toInt(), startPoint.x, startPoint.y,
                                connectorEditingData.left + connectorEditingData.width / 2,
                                connectorEditingData.top + connectorEditingData.height / 2
                            )
                            val visibleWidth = connectorEditingData.visibleWidth
                            val visibleHeight = connectorEditingData.visibleHeight
                            val left = if (isLeftEndPoint) defaultRotationOffStartPoint.x - visibleWidth else defaultRotationOffStartPoint.x
                            val top = defaultRotationOffStartPoint.y
                            val value1: Float
                            val value2: Float
                            val value3: Float
                            // The start shape's bottom is above the end shape's top, which leaves
                            // a vertical gap.
                            if (!(startShapeViewBottom >= endShapeViewTop)) {
                                val offset = startShapeViewRight - startPoint.x + LIMITING_DISTANCE_FROM_SHAPE
                                value1 = (if (isLeftEndPoint) -offset else offset) / visibleWidth
                                // The middle leg lies midway in the gap. Example: start bottom
                                // 200, start y 180, end top 300, height 300 give (20 + 50) / 300 ≈
                                // 0.233.
                                value2 = (startShapeViewBottom - startPoint.y + (endShapeViewTop - startShapeViewBottom) / 2) / visibleHeight
                                val endOffset = (endPoint.x - endShapeViewLeft + LIMITING_DISTANCE_FROM_SHAPE) / visibleWidth
                                value3 = if (!isLeftEndPoint) 1 - endOffset else 1 + endOffset
                            } else if (endPoint.x - Math.min(startShapeViewLeft, endShapeViewLeft) + (endPoint.y - startShapeViewTop) +
                                (startShapeViewRight - Math.min(startShapeViewLeft, endShapeViewLeft)) + (startPoint.y - startShapeViewTop) + (startShapeViewRight - startPoint.x) <
                                Math.max(endShapeViewRight, startShapeViewRight) - startPoint.x + (Math.max(startShapeViewBottom, endShapeViewBottom) - startPoint.y) +
                                (Math.max(startShapeViewRight, endShapeViewRight) - endShapeViewLeft) + (Math.max(endShapeViewBottom, startShapeViewBottom) - endPoint.y) +
                                (endPoint.x - endShapeViewLeft)
                            ) {
                                //The path around the top of the start shape is shorter
                                val offset = startShapeViewRight - startPoint.x + LIMITING_DISTANCE_FROM_SHAPE
                                value1 = (if (isLeftEndPoint) -offset else offset) / visibleWidth
                                // The middle leg sits the margin above the start shape's top,
                                // negative because the box grows downward from the start.
                                value2 = -(startPoint.y - startShapeViewTop + LIMITING_DISTANCE_FROM_SHAPE) / visibleHeight
                                val endOffset = startPoint.x - Math.min(startShapeViewLeft, endShapeViewLeft) + LIMITING_DISTANCE_FROM_SHAPE
                                value3 = (if (isLeftEndPoint) endOffset else -endOffset) / visibleWidth
                            } else {
                                val offset = Math.max(startShapeViewRight, endShapeViewRight) - startPoint.x + LIMITING_DISTANCE_FROM_SHAPE
                                value1 = (if (isLeftEndPoint) -offset else offset) / visibleWidth
                                // Route under both shapes: the middle leg passes the lower bottom
                                // by the margin. Example: bottoms 200 and 280, start y 150, height
                                // 200 give (130 + 40) / 200 = 0.85.
                                value2 = (Math.max(startShapeViewBottom, endShapeViewBottom) - startPoint.y + LIMITING_DISTANCE_FROM_SHAPE) / visibleHeight
                                val endOffset = (endPoint.x - endShapeViewLeft + LIMITING_DISTANCE_FROM_SHAPE) / visibleWidth
                                value3 = if (!isLeftEndPoint) 1 - endOffset else 1 + endOffset
                            }
                            fiveWayConnector(connectorEditingData, value1, value2, value3).copy(
                                left = left, top = top, width = visibleWidth, height = visibleHeight,
                                flipH = isLeftEndPoint, flipV = false, rotate = 0f
                            )
                        }
                        // The start lies directly right of the end shape. The path leaves
                        // rightward, goes over or under both shapes, and comes back from left of
                        // them.
                        PositionWithRespectToShape.RIGHT -> {
                            val isTopEndPoint = startPoint.y > endPoint.y
                            val defaultRotationOffStartPoint = MathUtil.getRotatedValue(
                                -0f.toInt(), startPoint.x, startPoint.y,
                                connectorEditingData.left + connectorEditingData.width / 2,
                                connectorEditingData.top + connectorEditingData.height / 2
                            )
                            val visibleWidth = connectorEditingData.visibleWidth
                            val visibleHeight = connectorEditingData.visibleHeight
                            val left = defaultRotationOffStartPoint.x - visibleWidth
                            val top = if (isTopEndPoint) defaultRotationOffStartPoint.y - visibleHeight else defaultRotationOffStartPoint.y
                            // Both points' distances up to the higher top, set against their
                            // distances down to the lower bottom.
                            val topDistance = startPoint.y - Math.min(startShapeViewTop, endShapeViewTop) + endPoint.y - Math.min(startShapeViewTop, endShapeViewTop)
                            val bottomDistance = Math.max(startShapeViewBottom, endShapeViewBottom) - startPoint.y + Math.max(startShapeViewBottom, endShapeViewBottom) - endPoint.y
                            val value1 = -(startShapeViewRight - startPoint.x + LIMITING_DISTANCE_FROM_SHAPE) / visibleWidth
                            // The top route wins only when it is strictly shorter, so ties go
                            // under.
                            val value2 = if (topDistance < bottomDistance) {
                                val offset = startPoint.y - Math.min(endShapeViewTop, startShapeViewTop) + LIMITING_DISTANCE_FROM_SHAPE
                                (if (!isTopEndPoint) -offset else offset) / visibleHeight
                            } else {
                                val offset = Math.max(startShapeViewBottom, endShapeViewBottom) - startPoint.y + LIMITING_DISTANCE_FROM_SHAPE
                                if (!isTopEndPoint) offset / visibleHeight else -offset / visibleHeight
                            }
                            // The last leg sits the margin left of the further left shape,
                            // measured from the end point and beyond the box's far side. Example:
                            // lefts 50 and 100, end x 120, width 400 give 1 + (70 + 40) / 400 =
                            // 1.275.
                            fiveWayConnector(
                                connectorEditingData, value1, value2,
                                1 + (endPoint.x - Math.min(startShapeViewLeft, endShapeViewLeft) + LIMITING_DISTANCE_FROM_SHAPE) / visibleWidth
                            ).copy(
                                left = left, top = top, width = visibleWidth, height = visibleHeight,
                                flipH = true, flipV = isTopEndPoint, rotate = 0f
                            )
                        }
                        // The start lies left of the end shape, including both left corners. Three
                        // segments are used, with the vertical leg midway in the horizontal gap.
                        // Example: start right 200, start x 200, end left 300, width 300 give (0 +
                        // 50) / 300 ≈ 0.167.
                        PositionWithRespectToShape.TOP_LEFT, PositionWithRespectToShape.BOTTOM_LEFT, PositionWithRespectToShape.LEFT -> {
                            val isTopEndPoint = startPoint.y > endPoint.y
                            val defaultRotationOffStartPoint = MathUtil.getRotatedValue(
                                -0f.toInt(), startPoint.x, startPoint.y,
                                connectorEditingData.left + connectorEditingData.width / 2,
                                connectorEditingData.top + connectorEditingData.height / 2
                            )
                            val visibleWidth = connectorEditingData.visibleWidth
                            val visibleHeight = connectorEditingData.visibleHeight
                            val left = defaultRotationOffStartPoint.x
                            val top = if (isTopEndPoint) defaultRotationOffStartPoint.y - visibleHeight else defaultRotationOffStartPoint.y
                            threeWayConnector(
                                connectorEditingData,
                                (startShapeViewRight - startPoint.x + (endShapeViewLeft - startShapeViewRight) / 2) / visibleWidth
                            ).copy(
                                left = left, top = top, width = visibleWidth, height = visibleHeight,
                                flipH = false, flipV = isTopEndPoint, rotate = 0f
                            )
                        }
                        PositionWithRespectToShape.INSIDE_OF_SHAPE -> {
                            throw NotImplementedError()
                        }
                    }
                }
                // Start angle 90, end angle 180. The results are turned by 90 degrees, and the
                // first leg is measured against the start shape's bottom.
                if (startPointRotation == 90f) {
                    return when (positionWithRespectToShape) {
                        // The start lies below the end shape or below its right corner. The first
                        // leg drops the margin below the start shape, and the second clears the
                        // further left of both shapes, measured from the start.
                        PositionWithRespectToShape.BOTTOM_RIGHT, PositionWithRespectToShape.BOTTOM -> {
                            val isRightEndPoint = endPoint.x > startPoint.x
                            val defaultRotationOffStartPoint = MathUtil.getRotatedValue(
                                -90f.toInt(), startPoint.x, startPoint.y,
                                connectorEditingData.left + connectorEditingData.width / 2,
                                connectorEditingData.top + connectorEditingData.height / 2
                            )
                            val visibleWidth = connectorEditingData.visibleWidth
                            val visibleHeight = connectorEditingData.visibleHeight
                            val left = defaultRotationOffStartPoint.x - visibleHeight
                            val top = if (isRightEndPoint) defaultRotationOffStartPoint.y - visibleWidth else defaultRotationOffStartPoint.y
                            fourWayConnector(
                                connectorEditingData,
                                -(startShapeViewBottom - startPoint.y + LIMITING_DISTANCE_FROM_SHAPE) / visibleHeight,
                                (if (isRightEndPoint) -(startPoint.x - Math.min(startShapeViewLeft, endShapeViewLeft) + LIMITING_DISTANCE_FROM_SHAPE)
                                else startPoint.x - Math.min(startShapeViewLeft, endShapeViewLeft) + LIMITING_DISTANCE_FROM_SHAPE) / visibleWidth
                            ).copy(
                                left = left, top = top, width = visibleHeight, height = visibleWidth,
                                flipH = true, flipV = isRightEndPoint, rotate = 90f
                            )
                        }
                        // The start lies above the end shape or above its right corner. The first
                        // leg lies midway in the vertical gap between the shapes, and the second
                        // sits the margin left of the end shape, measured from the end point.
                        PositionWithRespectToShape.TOP_RIGHT, PositionWithRespectToShape.TOP -> {
                            val isRightEndPoint = endPoint.x > startPoint.x
                            val defaultRotationOffStartPoint = MathUtil.getRotatedValue(
                                -90f.toInt(), startPoint.x, startPoint.y,
                                connectorEditingData.left + connectorEditingData.width / 2,
                                connectorEditingData.top + connectorEditingData.height / 2
                            )
                            val visibleWidth = connectorEditingData.visibleWidth
                            val visibleHeight = connectorEditingData.visibleHeight
                            val left = defaultRotationOffStartPoint.x
                            val top = if (isRightEndPoint) defaultRotationOffStartPoint.y - visibleWidth else defaultRotationOffStartPoint.y
                            fourWayConnector(
                                connectorEditingData,
                                (startShapeViewBottom - startPoint.y + (endShapeViewTop - startShapeViewBottom) / 2) / visibleHeight,
                                if (isRightEndPoint)
                                    1 - (endPoint.x - endShapeViewLeft + LIMITING_DISTANCE_FROM_SHAPE) / visibleWidth
                                else
                                    1 + (endPoint.x - endShapeViewLeft + LIMITING_DISTANCE_FROM_SHAPE) / visibleWidth
                            ).copy(
                                left = left, top = top, width = visibleHeight, height = visibleWidth,
                                flipH = false, flipV = isRightEndPoint, rotate = 90f
                            )
                        }
                        // The start lies directly right of the end shape. The first leg passes the
                        // lower of the two bottoms, and the second comes from left of the shapes.
                        PositionWithRespectToShape.RIGHT -> {
                            val isTopEndPoint = startPoint.y > endPoint.y
                            val defaultRotationOffStartPoint = MathUtil.getRotatedValue(
                                -90f.toInt(), startPoint.x, startPoint.y,
                                connectorEditingData.left + connectorEditingData.width / 2,
                                connectorEditingData.top + connectorEditingData.height / 2
                            )
                            val visibleWidth = connectorEditingData.visibleWidth
                            val visibleHeight = connectorEditingData.visibleHeight
                            val left = if (isTopEndPoint) defaultRotationOffStartPoint.x - visibleHeight else defaultRotationOffStartPoint.x
                            val top = defaultRotationOffStartPoint.y
                            val value1 = if (isTopEndPoint)
                                -(Math.max(startShapeViewBottom, endShapeViewBottom) - startPoint.y + LIMITING_DISTANCE_FROM_SHAPE) / visibleHeight
                            else
                                (Math.max(startShapeViewBottom, endShapeViewBottom) - startPoint.y + LIMITING_DISTANCE_FROM_SHAPE) / visibleHeight
                            // When the end lies above, the route passes both shapes, so the
                            // further left edge is used; otherwise only the end shape's left edge.
                            // Example: start left 60, end left 100, end x 140, width 200 give 1 +
                            // (80 + 40) / 200 = 1.6 when the end is above, and 1 + (40 + 40) / 200
                            // = 1.4 otherwise.
                            val leftBound = if (isTopEndPoint) Math.min(startShapeViewLeft, endShapeViewLeft) else endShapeViewLeft
                            fourWayConnector(
                                connectorEditingData, value1,
                                1 + (endPoint.x - leftBound + LIMITING_DISTANCE_FROM_SHAPE) / visibleWidth
                            ).copy(
                                left = left, top = top, width = visibleHeight, height = visibleWidth,
                                flipH = isTopEndPoint, flipV = false, rotate = 90f
                            )
                        }
                        // The start lies left of the end shape, including both left corners. Four
                        // segments are used unless the end point lies more than the margin below
                        // the start shape, or the end lies below while the shapes overlap
                        // horizontally.
                        PositionWithRespectToShape.TOP_LEFT, PositionWithRespectToShape.BOTTOM_LEFT, PositionWithRespectToShape.LEFT -> {
                            val isTopEndPoint = startPoint.y > endPoint.y
                            val defaultRotationOffStartPoint = MathUtil.getRotatedValue(
                                -90f.toInt(), startPoint.x, startPoint.y,
                                connectorEditingData.left + connectorEditingData.width / 2,
                                connectorEditingData.top + connectorEditingData.height / 2
                            )
                            val visibleWidth = connectorEditingData.visibleWidth
                            val visibleHeight = connectorEditingData.visibleHeight
                            val left = if (isTopEndPoint) defaultRotationOffStartPoint.x - visibleHeight else defaultRotationOffStartPoint.x
                            val top = defaultRotationOffStartPoint.y - visibleWidth
                            // True when the start shape's right edge reaches the end shape's left
                            // edge or beyond.
                            val isOverlapping = startShapeViewRight >= endShapeViewLeft
                            if (!(startShapeViewBottom < endPoint.y - LIMITING_DISTANCE_FROM_SHAPE) && (isTopEndPoint || !isOverlapping)) {
                                // The first leg sits the margin below the start shape's bottom,
                                // and its sign follows flipH. The second leg lies midway in the
                                // horizontal gap when the shapes are apart, or left of the start
                                // shape when they overlap.
                                val offset = startShapeViewBottom - startPoint.y + LIMITING_DISTANCE_FROM_SHAPE
                                fourWayConnector(
                                    connectorEditingData,
                                    if (isTopEndPoint) -offset / visibleHeight else offset / visibleHeight,
                                    (if (!isOverlapping) startShapeViewRight - startPoint.x + (endShapeViewLeft - startShapeViewRight) / 2
                                    else -(startPoint.x - startShapeViewLeft + LIMITING_DISTANCE_FROM_SHAPE)) / visibleWidth
                                ).copy(
                                    left = left, top = top, width = visibleHeight, height = visibleWidth,
                                    flipH = isTopEndPoint, flipV = true, rotate = 90f
                                )
                            } else {
                                twoWayConnector(connectorEditingData).copy(
                                    left = left, top = top, width = visibleHeight, height = visibleWidth,
                                    flipH = isTopEndPoint, flipV = true, rotate = 90f
                                )
                            }
                        }
                        PositionWithRespectToShape.INSIDE_OF_SHAPE -> {
                            throw NotImplementedError()
                        }
                    }
                }
                // Both angles are 180. The results are unrotated, and the first leg leaves
                // leftward from the start.
                if (startPointRotation == 180f) {
                    return when (positionWithRespectToShape) {
                        // The start lies below the end shape or below its right corner. Three
                        // segments are used, with a leg that clears the further left of both
                        // shapes. Example: lefts 100 and 140, start x 220, width 200 give (120 +
                        // 40) / 200 = 0.8, positive when the box is flipped left.
                        PositionWithRespectToShape.BOTTOM_RIGHT, PositionWithRespectToShape.BOTTOM -> {
                            val isLeftEndPoint = startPoint.x > endPoint.x
                            val defaultRotationOffStartPoint = MathUtil.getRotatedValue(
                                -0f.toInt(), startPoint.x, startPoint.y,
                                connectorEditingData.left + connectorEditingData.width / 2,
                                connectorEditingData.top + connectorEditingData.height / 2
                            )
                            val visibleWidth = connectorEditingData.visibleWidth
                            val visibleHeight = connectorEditingData.visibleHeight
                            val left = if (isLeftEndPoint) defaultRotationOffStartPoint.x - visibleWidth else defaultRotationOffStartPoint.x
                            val top = defaultRotationOffStartPoint.y - visibleHeight
                            threeWayConnector(
                                connectorEditingData,
                                (if (isLeftEndPoint) startPoint.x - Math.min(startShapeViewLeft, endShapeViewLeft) + LIMITING_DISTANCE_FROM_SHAPE
                                else -(startPoint.x - Math.min(startShapeViewLeft, endShapeViewLeft) + LIMITING_DISTANCE_FROM_SHAPE)) / visibleWidth
                            ).copy(
                                left = left, top = top, width = visibleWidth, height = visibleHeight,
                                flipH = isLeftEndPoint, flipV = true, rotate = 0f
                            )
                        }
                        // The start lies above the end shape or above its right corner. The leg is
                        // the same as in the bottom case; only the box's top and flipV differ.
                        PositionWithRespectToShape.TOP_RIGHT, PositionWithRespectToShape.TOP -> {
                            val isLeftEndPoint = startPoint.x > endPoint.x
                            val defaultRotationOffStartPoint = MathUtil.getRotatedValue(
                                -0f.toInt(), startPoint.x, startPoint.y,
                                connectorEditingData.left + connectorEditingData.width / 2,
                                connectorEditingData.top + connectorEditingData.height / 2
                            )
                            val visibleWidth = connectorEditingData.visibleWidth
                            val visibleHeight = connectorEditingData.visibleHeight
                            val left = if (isLeftEndPoint) defaultRotationOffStartPoint.x - visibleWidth else defaultRotationOffStartPoint.x
                            val top = defaultRotationOffStartPoint.y
                            threeWayConnector(
                                connectorEditingData,
                                (if (isLeftEndPoint) startPoint.x - Math.min(startShapeViewLeft, endShapeViewLeft) + LIMITING_DISTANCE_FROM_SHAPE
                                else -(startPoint.x - Math.min(startShapeViewLeft, endShapeViewLeft) + LIMITING_DISTANCE_FROM_SHAPE)) / visibleWidth
                            ).copy(
                                left = left, top = top, width = visibleWidth, height = visibleHeight,
                                flipH = isLeftEndPoint, flipV = false, rotate = 0f
                            )
                        }
                        // The start lies directly right of the end shape. Five segments go through
                        // the gap, around the nearer of the end shape's top and bottom, and back
                        // from its left.
                        PositionWithRespectToShape.RIGHT -> {
                            val isTopEndPoint = startPoint.y > endPoint.y
                            val defaultRotationOffStartPoint = MathUtil.getRotatedValue(
                                -0f.toInt(), startPoint.x, startPoint.y,
                                connectorEditingData.left + connectorEditingData.width / 2,
                                connectorEditingData.top + connectorEditingData.height / 2
                            )
                            val visibleWidth = connectorEditingData.visibleWidth
                            val visibleHeight = connectorEditingData.visibleHeight
                            val left = defaultRotationOffStartPoint.x - visibleWidth
                            val top = if (isTopEndPoint) defaultRotationOffStartPoint.y - visibleHeight else defaultRotationOffStartPoint.y
                            // Sums of both points' distances from the end shape's top and from its
                            // bottom; the smaller sum picks the side.
                            val endShapeTopDistance = Math.abs(startPoint.y - endShapeViewTop) + Math.abs(endPoint.y - endShapeViewTop)
                            val endShapeBottomDistance = Math.abs(endShapeViewBottom - startPoint.y) + Math.abs(endShapeViewBottom - endPoint.y)
                            // The first leg lies midway in the horizontal gap, measured leftward
                            // from the start. Example: start left 400, start x 400, end right 300,
                            // width 300 give (0 + 50) / 300 ≈ 0.167.
                            val value1 = (startPoint.x - startShapeViewLeft + (startShapeViewLeft - endShapeViewRight) / 2) / visibleWidth
                            val value2 = if (endShapeTopDistance < endShapeBottomDistance) {
                                (if (isTopEndPoint) startPoint.y - endShapeViewTop + LIMITING_DISTANCE_FROM_SHAPE
                                else -(startPoint.y - endShapeViewTop + LIMITING_DISTANCE_FROM_SHAPE)) / visibleHeight
                            } else if (!isTopEndPoint) {
                                (endShapeViewBottom - startPoint.y + LIMITING_DISTANCE_FROM_SHAPE) / visibleHeight
                            } else {
                                -(endShapeViewBottom - startPoint.y + LIMITING_DISTANCE_FROM_SHAPE) / visibleHeight
                            }
                            // The last leg sits the margin left of the end shape, measured from
                            // the end point and beyond the box's far side.
                            fiveWayConnector(
                                connectorEditingData, value1, value2,
                                1 + (endPoint.x - endShapeViewLeft + LIMITING_DISTANCE_FROM_SHAPE) / visibleWidth
                            ).copy(
                                left = left, top = top, width = visibleWidth, height = visibleHeight,
                                flipH = true, flipV = isTopEndPoint, rotate = 0f
                            )
                        }
                        // The start lies left of the end shape, including both left corners. Five
                        // segments are used when the end shape lies wholly to the right and the
                        // end point is within the start shape's vertical band widened by the
                        // margin; otherwise three.
                        PositionWithRespectToShape.TOP_LEFT, PositionWithRespectToShape.BOTTOM_LEFT, PositionWithRespectToShape.LEFT -> {
                            val isTopEndPoint = startPoint.y > endPoint.y
                            val defaultRotationOffStartPoint = MathUtil.getRotatedValue(
                                -0f.toInt(), startPoint.x, startPoint.y,
                                connectorEditingData.left + connectorEditingData.width / 2,
                                connectorEditingData.top + connectorEditingData.height / 2
                            )
                            val visibleWidth = connectorEditingData.visibleWidth
                            val visibleHeight = connectorEditingData.visibleHeight
                            val left = defaultRotationOffStartPoint.x
                            val top = if (isTopEndPoint) defaultRotationOffStartPoint.y - visibleHeight else defaultRotationOffStartPoint.y
                            //End shape lies right of the start shape and the end point is within the vertical reach of the start shape
                            if (startShapeViewRight < endShapeViewLeft && endPoint.y <= startShapeViewBottom + LIMITING_DISTANCE_FROM_SHAPE && endPoint.y >= startShapeViewTop - LIMITING_DISTANCE_FROM_SHAPE) {
                                // The start shape's top or bottom side is chosen the same way: the
                                // smaller sum of both points' distances wins, and ties go to the
                                // bottom.
                                val startShapeTopDistance = Math.abs(endPoint.y - startShapeViewTop) + Math.abs(startPoint.y - startShapeViewTop)
                                val startShapeBottomDistance = Math.abs(startShapeViewBottom - endPoint.y) + Math.abs(startShapeViewBottom - startPoint.y)
                                // The first leg sits the margin left of the start shape, as a
                                // negative value. Example: start x 210, left 200, width 250 give
                                // -(10 + 40) / 250 = -0.2.
                                val value1 = -(startPoint.x - startShapeViewLeft + LIMITING_DISTANCE_FROM_SHAPE) / visibleWidth
                                val value2 = if (startShapeTopDistance < startShapeBottomDistance) {
                                    if (isTopEndPoint) startPoint.y - startShapeViewTop + LIMITING_DISTANCE_FROM_SHAPE
                                    else -(startPoint.y - startShapeViewTop + LIMITING_DISTANCE_FROM_SHAPE)
                                } else if (!isTopEndPoint) {
                                    startShapeViewBottom - startPoint.y + LIMITING_DISTANCE_FROM_SHAPE
                                } else {
                                    -(startShapeViewBottom - startPoint.y + LIMITING_DISTANCE_FROM_SHAPE)
                                }
                                // The last leg lies midway in the gap between the start shape's
                                // right edge and the end shape's left edge, counted back from the
                                // far side. Example: end x 400, end left 400, start right 300,
                                // width 300 give 1 - (0 + 50) / 300 ≈ 0.833.
                                fiveWayConnector(
                                    connectorEditingData, value1, value2 / visibleHeight,
                                    1 - (endPoint.x - endShapeViewLeft + (endShapeViewLeft - startShapeViewRight) / 2) / visibleWidth
                                ).copy(
                                    left = left, top = top, width = visibleWidth, height = visibleHeight,
                                    flipH = false, flipV = isTopEndPoint, rotate = 0f
                                )
                            } else {
                                threeWayConnector(
                                    connectorEditingData,
                                    -(startPoint.x - startShapeViewLeft + LIMITING_DISTANCE_FROM_SHAPE) / visibleWidth
                                ).copy(
                                    left = left, top = top, width = visibleWidth, height = visibleHeight,
                                    flipH = false, flipV = isTopEndPoint, rotate = 0f
                                )
                            }
                        }
                        PositionWithRespectToShape.INSIDE_OF_SHAPE -> {
                            throw NotImplementedError()
                        }
                    }
                }
                // Start angle 270, end angle 180. The results are turned, and the first legs are
                // measured against the start shape's top.
                if (startPointRotation == 270f) {
                    return when (positionWithRespectToShape) {
                        // The start lies below the end shape or below its right corner. The first
                        // leg lies midway in the vertical gap, and the second sits the margin left
                        // of the end shape, measured from the end point on the side of 1 that the
                        // flip requires.
                        PositionWithRespectToShape.BOTTOM_RIGHT, PositionWithRespectToShape.BOTTOM -> {
                            val isRightEndPoint = endPoint.x > startPoint.x
                            val defaultRotationOffStartPoint = MathUtil.getRotatedValue(
                                -90f.toInt(), startPoint.x, startPoint.y,
                                connectorEditingData.left + connectorEditingData.width / 2,
                                connectorEditingData.top + connectorEditingData.height / 2
                            )
                            val visibleWidth = connectorEditingData.visibleWidth
                            val visibleHeight = connectorEditingData.visibleHeight
                            val left = defaultRotationOffStartPoint.x - visibleHeight
                            val top = if (isRightEndPoint) defaultRotationOffStartPoint.y - visibleWidth else defaultRotationOffStartPoint.y
                            fourWayConnector(
                                connectorEditingData,
                                (startPoint.y - startShapeViewTop + (startShapeViewTop - endShapeViewBottom) / 2) / visibleHeight,
                                if (isRightEndPoint)
                                    1 - (endPoint.x - endShapeViewLeft + LIMITING_DISTANCE_FROM_SHAPE) / visibleWidth
                                else
                                    1 + (endPoint.x - endShapeViewLeft + LIMITING_DISTANCE_FROM_SHAPE) / visibleWidth
                            ).copy(
                                left = left, top = top, width = visibleHeight, height = visibleWidth,
                                flipH = true, flipV = isRightEndPoint, rotate = 90f
                            )
                        }
                        // The start lies above the end shape or above its right corner. The first
                        // leg rises above the start shape, and the second clears the further left
                        // of both shapes, measured from the start.
                        PositionWithRespectToShape.TOP_RIGHT, PositionWithRespectToShape.TOP -> {
                            val isRightEndPoint = endPoint.x > startPoint.x
                            val defaultRotationOffStartPoint = MathUtil.getRotatedValue(
                                -90f.toInt(), startPoint.x, startPoint.y,
                                connectorEditingData.left + connectorEditingData.width / 2,
                                connectorEditingData.top + connectorEditingData.height / 2
                            )
                            val visibleWidth = connectorEditingData.visibleWidth
                            val visibleHeight = connectorEditingData.visibleHeight
                            val left = defaultRotationOffStartPoint.x
                            val top = if (isRightEndPoint) defaultRotationOffStartPoint.y - visibleWidth else defaultRotationOffStartPoint.y
                            fourWayConnector(
                                connectorEditingData,
                                -(startPoint.y - startShapeViewTop + LIMITING_DISTANCE_FROM_SHAPE) / visibleHeight,
                                (if (isRightEndPoint) -(startPoint.x - Math.min(startShapeViewLeft, endShapeViewLeft) + LIMITING_DISTANCE_FROM_SHAPE)
                                else startPoint.x - Math.min(startShapeViewLeft, endShapeViewLeft) + LIMITING_DISTANCE_FROM_SHAPE) / visibleWidth
                            ).copy(
                                left = left, top = top, width = visibleHeight, height = visibleWidth,
                                flipH = false, flipV = isRightEndPoint, rotate = 90f
                            )
                        }
                        // The start lies directly right of the end shape. The first leg rises past
                        // the higher top, and the second comes from left of the shapes.
                        PositionWithRespectToShape.RIGHT -> {
                            val isTopEndPoint = startPoint.y > endPoint.y
                            val defaultRotationOffStartPoint = MathUtil.getRotatedValue(
                                -90f.toInt(), startPoint.x, startPoint.y,
                                connectorEditingData.left + connectorEditingData.width / 2,
                                connectorEditingData.top + connectorEditingData.height / 2
                            )
                            val visibleWidth = connectorEditingData.visibleWidth
                            val visibleHeight = connectorEditingData.visibleHeight
                            val left = if (isTopEndPoint) defaultRotationOffStartPoint.x - visibleHeight else defaultRotationOffStartPoint.x
                            val top = defaultRotationOffStartPoint.y
                            val value1 = (if (isTopEndPoint) startPoint.y - Math.min(startShapeViewTop, endShapeViewTop) + LIMITING_DISTANCE_FROM_SHAPE
                            else -(startPoint.y - Math.min(startShapeViewTop, endShapeViewTop) + LIMITING_DISTANCE_FROM_SHAPE)) / visibleHeight
                            // When the end lies above, only the end shape's left edge is used.
                            // When it lies below, the route also passes beside the start shape, so
                            // the further left edge counts.
                            val leftBound = if (isTopEndPoint) endShapeViewLeft else Math.min(endShapeViewLeft, startShapeViewLeft)
                            fourWayConnector(
                                connectorEditingData, value1,
                                1 + (endPoint.x - leftBound + LIMITING_DISTANCE_FROM_SHAPE) / visibleWidth
                            ).copy(
                                left = left, top = top, width = visibleHeight, height = visibleWidth,
                                flipH = isTopEndPoint, flipV = false, rotate = 90f
                            )
                        }
                        // The start lies left of the end shape, including both left corners. Four
                        // segments are used unless the end point lies more than the margin above
                        // the start shape's top, or the end lies above while the shapes overlap
                        // horizontally.
                        PositionWithRespectToShape.TOP_LEFT, PositionWithRespectToShape.BOTTOM_LEFT, PositionWithRespectToShape.LEFT -> {
                            val isTopEndPoint = startPoint.y > endPoint.y
                            val defaultRotationOffStartPoint = MathUtil.getRotatedValue(
                                -90f.toInt(), startPoint.x, startPoint.y,
                                connectorEditingData.left + connectorEditingData.width / 2,
                                connectorEditingData.top + connectorEditingData.height / 2
                            )
                            val visibleWidth = connectorEditingData.visibleWidth
                            val visibleHeight = connectorEditingData.visibleHeight
                            val left = if (isTopEndPoint) defaultRotationOffStartPoint.x - visibleHeight else defaultRotationOffStartPoint.x
                            val top = defaultRotationOffStartPoint.y - visibleWidth
                            // True when the start shape's right edge reaches the end shape's left
                            // edge or beyond.
                            val isOverlapping = startShapeViewRight >= endShapeViewLeft
                            if (!(endPoint.y < startShapeViewTop - LIMITING_DISTANCE_FROM_SHAPE) && (!isOverlapping || !isTopEndPoint)) {
                                // Second leg: midway in the horizontal gap, counted back from the
                                // far side, when the shapes are apart; the margin left of the
                                // start shape when they overlap. Example apart: end x 420, end
                                // left 400, start right 300, width 300 give 1 - (20 + 50) / 300 ≈
                                // 0.767.
                                fourWayConnector(
                                    connectorEditingData,
                                    (if (isTopEndPoint) startPoint.y - startShapeViewTop + LIMITING_DISTANCE_FROM_SHAPE
                                    else -(startPoint.y - startShapeViewTop + LIMITING_DISTANCE_FROM_SHAPE)) / visibleHeight,
                                    if (!isOverlapping) 1 - (endPoint.x - endShapeViewLeft + (endShapeViewLeft - startShapeViewRight) / 2) / visibleWidth
                                    else -(startPoint.x - startShapeViewLeft + LIMITING_DISTANCE_FROM_SHAPE) / visibleWidth
                                ).copy(
                                    left = left, top = top, width = visibleHeight, height = visibleWidth,
                                    flipH = isTopEndPoint, flipV = true, rotate = 90f
                                )
                            } else {
                                twoWayConnector(connectorEditingData).copy(
                                    left = left, top = top, width = visibleHeight, height = visibleWidth,
                                    flipH = isTopEndPoint, flipV = true, rotate = 90f
                                )
                            }
                        }
                        PositionWithRespectToShape.INSIDE_OF_SHAPE -> {
                            throw NotImplementedError()
                        }
                    }
                }
            } else if (endPointRotation == 270f) {
                //End connection point at 270 degree
                if (startPointRotation == 0f) {
                    // End angle 270, start angle 0. The results are unrotated, and the end's
                    // clearance is measured from the end shape's top.
                    return when (positionWithRespectToShape) {
                        // The start lies right of the end shape or below its right corner. The
                        // first leg steps right of the start shape, and the second rises past the
                        // higher top. Example: tops 100 and 140, start y 300, height 250 give (200
                        // + 40) / 250 = 0.96.
                        PositionWithRespectToShape.BOTTOM_RIGHT, PositionWithRespectToShape.RIGHT -> {
                            val isTopEndPoint = startPoint.y > endPoint.y
                            val defaultRotationOffStartPoint = MathUtil.getRotatedValue(
                                -0f.toInt(), startPoint.x, startPoint.y,
                                connectorEditingData.left + connectorEditingData.width / 2,
                                connectorEditingData.top + connectorEditingData.height / 2
                            )
                            val visibleWidth = connectorEditingData.visibleWidth
                            val visibleHeight = connectorEditingData.visibleHeight
                            val left = defaultRotationOffStartPoint.x - visibleWidth
                            val top = if (isTopEndPoint) defaultRotationOffStartPoint.y - visibleHeight else defaultRotationOffStartPoint.y
                            fourWayConnector(
                                connectorEditingData,
                                -(startShapeViewRight - startPoint.x + LIMITING_DISTANCE_FROM_SHAPE) / visibleWidth,
                                (if (isTopEndPoint) startPoint.y - Math.min(startShapeViewTop, endShapeViewTop) + LIMITING_DISTANCE_FROM_SHAPE
                                else -(startPoint.y - Math.min(startShapeViewTop, endShapeViewTop) + LIMITING_DISTANCE_FROM_SHAPE)) / visibleHeight
                            ).copy(
                                left = left, top = top, width = visibleWidth, height = visibleHeight,
                                flipH = true, flipV = isTopEndPoint, rotate = 0f
                            )
                        }
                        // The start lies above the end shape, including both upper corners. Four
                        // segments are used unless the end point lies more than the margin right
                        // of the start shape, or the end lies to the right while the shapes
                        // overlap vertically.
                        PositionWithRespectToShape.TOP_RIGHT, PositionWithRespectToShape.TOP_LEFT, PositionWithRespectToShape.TOP -> {
                            val isLeftEndPoint = startPoint.x > endPoint.x
                            val defaultRotationOffStartPoint = MathUtil.getRotatedValue(
                                -0f.toInt(), startPoint.x, startPoint.y,
                                connectorEditingData.left + connectorEditingData.width / 2,
                                connectorEditingData.top + connectorEditingData.height / 2
                            )
                            val visibleWidth = connectorEditingData.visibleWidth
                            val visibleHeight = connectorEditingData.visibleHeight
                            val left = if (isLeftEndPoint) defaultRotationOffStartPoint.x - visibleWidth else defaultRotationOffStartPoint.x
                            val top = defaultRotationOffStartPoint.y
                            // True when the start shape's bottom reaches the end shape's top or
                            // goes lower.
                            val isOverlapping = startShapeViewBottom >= endShapeViewTop
                            if (!(endPoint.x > startShapeViewRight + LIMITING_DISTANCE_FROM_SHAPE) && (isLeftEndPoint || !isOverlapping)) {
                                // Second leg: midway in the vertical gap, counted back from the
                                // far side, when the shapes are apart; otherwise the margin above
                                // the start shape, as a negative value. Example apart: end y 320,
                                // end top 300, start bottom 200, height 200 give 1 - (20 + 50) /
                                // 200 = 0.65.
                                fourWayConnector(
                                    connectorEditingData,
                                    (if (isLeftEndPoint) -(startShapeViewRight - startPoint.x + LIMITING_DISTANCE_FROM_SHAPE)
                                    else startShapeViewRight - startPoint.x + LIMITING_DISTANCE_FROM_SHAPE) / visibleWidth,
                                    if (!isOverlapping) 1 - (endPoint.y - endShapeViewTop + (endShapeViewTop - startShapeViewBottom) / 2) / visibleHeight
                                    else -(startPoint.y - startShapeViewTop + LIMITING_DISTANCE_FROM_SHAPE) / visibleHeight
                                ).copy(
                                    left = left, top = top, width = visibleWidth, height = visibleHeight,
                                    flipH = isLeftEndPoint, flipV = false, rotate = 0f
                                )
                            } else {
                                twoWayConnector(connectorEditingData).copy(
                                    left = left, top = top, width = visibleWidth, height = visibleHeight,
                                    flipH = isLeftEndPoint, flipV = false, rotate = 0f
                                )
                            }
                        }
                        // The start lies directly below the end shape. The first leg clears the
                        // further right of both shapes, and the second rises above a top edge,
                        // beyond the box's far side.
                        PositionWithRespectToShape.BOTTOM -> {
                            val isLeftEndPoint = startPoint.x > endPoint.x
                            val defaultRotationOffStartPoint = MathUtil.getRotatedValue(
                                -0f.toInt(), startPoint.x, startPoint.y,
                                connectorEditingData.left + connectorEditingData.width / 2,
                                connectorEditingData.top + connectorEditingData.height / 2
                            )
                            val visibleWidth = connectorEditingData.visibleWidth
                            val visibleHeight = connectorEditingData.visibleHeight
                            val left = if (isLeftEndPoint) defaultRotationOffStartPoint.x - visibleWidth else defaultRotationOffStartPoint.x
                            val top = defaultRotationOffStartPoint.y - visibleHeight
                            val value1 = if (isLeftEndPoint)
                                -(Math.max(startShapeViewRight, endShapeViewRight) - startPoint.x + LIMITING_DISTANCE_FROM_SHAPE) / visibleWidth
                            else
                                (Math.max(startShapeViewRight, endShapeViewRight) - startPoint.x + LIMITING_DISTANCE_FROM_SHAPE) / visibleWidth
                            // When the end lies left, the route also passes the start shape, so
                            // the higher top counts; otherwise only the end shape's top. Example:
                            // end y 120, tops 100 and 60, height 300 give 1 + (60 + 40) / 300 ≈
                            // 1.333 when the end lies left.
                            val endDistance = if (isLeftEndPoint) endPoint.y - Math.min(startShapeViewTop, endShapeViewTop) else endPoint.y - endShapeViewTop
                            fourWayConnector(
                                connectorEditingData, value1,
                                1 + (endDistance + LIMITING_DISTANCE_FROM_SHAPE) / visibleHeight
                            ).copy(
                                left = left, top = top, width = visibleWidth, height = visibleHeight,
                                flipH = isLeftEndPoint, flipV = true, rotate = 0f
                            )
                        }
                        // The start lies left of the end shape or below its left corner. The first
                        // leg lies midway in the horizontal gap, and the second rises past the end
                        // shape's top, measured from the end point on the side of 1 that the flip
                        // requires.
                        PositionWithRespectToShape.BOTTOM_LEFT, PositionWithRespectToShape.LEFT -> {
                            val isTopEndPoint = startPoint.y > endPoint.y
                            val defaultRotationOffStartPoint = MathUtil.getRotatedValue(
                                -0f.toInt(), startPoint.x, startPoint.y,
                                connectorEditingData.left + connectorEditingData.width / 2,
                                connectorEditingData.top + connectorEditingData.height / 2
                            )
                            val visibleWidth = connectorEditingData.visibleWidth
                            val visibleHeight = connectorEditingData.visibleHeight
                            val left = defaultRotationOffStartPoint.x
                            val top = if (isTopEndPoint) defaultRotationOffStartPoint.y - visibleHeight else defaultRotationOffStartPoint.y
                            fourWayConnector(
                                connectorEditingData,
                                (startShapeViewRight - startPoint.x + (endShapeViewLeft - startShapeViewRight) / 2) / visibleWidth,
                                if (isTopEndPoint)
                                    1 + (endPoint.y - endShapeViewTop + LIMITING_DISTANCE_FROM_SHAPE) / visibleHeight
                                else
                                    1 - (endPoint.y - endShapeViewTop + LIMITING_DISTANCE_FROM_SHAPE) / visibleHeight
                            ).copy(
                                left = left, top = top, width = visibleWidth, height = visibleHeight,
                                flipH = false, flipV = isTopEndPoint, rotate = 0f
                            )
                        }
                        PositionWithRespectToShape.INSIDE_OF_SHAPE -> {
                            throw NotImplementedError()
                        }
                    }
                }
                // Start angle 90, end angle 270. The results are turned, and the first leg is
                // measured against the start shape's bottom.
                if (startPointRotation == 90f) {
                    return when (positionWithRespectToShape) {
                        // The start lies right of the end shape or below its right corner. Five
                        // segments are used, going through the horizontal gap, around the start
                        // shape's right side, or around the left of both shapes.
                        PositionWithRespectToShape.BOTTOM_RIGHT, PositionWithRespectToShape.RIGHT -> {
                            val isTopEndPoint = startPoint.y > endPoint.y
                            val defaultRotationOffStartPoint = MathUtil.getRotatedValue(
                                -90f.toInt(), startPoint.x, startPoint.y,
                                connectorEditingData.left + connectorEditingData.width / 2,
                                connectorEditingData.top + connectorEditingData.height / 2
                            )
                            val visibleWidth = connectorEditingData.visibleWidth
                            val visibleHeight = connectorEditingData.visibleHeight
                            val left = if (isTopEndPoint) defaultRotationOffStartPoint.x - visibleHeight else defaultRotationOffStartPoint.x
                            val top = defaultRotationOffStartPoint.y
                            val value1: Float
                            val value2: Float
                            val value3: Float
                            // The end shape ends strictly left of the start shape, so there is a
                            // horizontal gap.
                            if (!(endShapeViewRight >= startShapeViewLeft)) {
                                // The first leg sits the margin below the start shape's bottom and
                                // is negated when the end lies above. Example: bottom 300, start y
                                // 280, height 200 give 60 / 200 = 0.3.
                                val offset = startShapeViewBottom - startPoint.y + LIMITING_DISTANCE_FROM_SHAPE
                                value1 = (if (isTopEndPoint) -offset else offset) / visibleHeight
                                value2 = (startPoint.x - startShapeViewLeft + (startShapeViewLeft - endShapeViewRight) / 2) / visibleWidth
                                val endOffset = (endPoint.y - endShapeViewTop + LIMITING_DISTANCE_FROM_SHAPE) / visibleHeight
                                value3 = if (!isTopEndPoint) 1 - endOffset else 1 + endOffset
                            } else if (endPoint.y - Math.min(startShapeViewTop, endShapeViewTop) + (startShapeViewRight - endPoint.x) +
                                (startShapeViewBottom - Math.min(startShapeViewTop, endShapeViewTop)) + (startShapeViewRight - startPoint.x) + (startShapeViewBottom - startPoint.y) <
                                Math.max(startShapeViewBottom, endShapeViewBottom) - startPoint.y + (startPoint.x - Math.min(startShapeViewLeft, endShapeViewLeft)) +
                                (Math.max(startShapeViewBottom, endShapeViewBottom) - endShapeViewTop) + (endPoint.x - Math.min(startShapeViewLeft, endShapeViewLeft)) +
                                (endPoint.y - endShapeViewTop)
                            ) {
                                //The path around the right of the start shape is shorter
                                val offset = startShapeViewBottom - startPoint.y + LIMITING_DISTANCE_FROM_SHAPE
                                value1 = (if (isTopEndPoint) -offset else offset) / visibleHeight
                                // The second leg sits the margin right of the start shape, as a
                                // negative value in the turned box.
                                value2 = -(startShapeViewRight - startPoint.x + LIMITING_DISTANCE_FROM_SHAPE) / visibleWidth
                                val endOffset = startPoint.y - Math.min(startShapeViewTop, endShapeViewTop) + LIMITING_DISTANCE_FROM_SHAPE
                                value3 = (if (isTopEndPoint) endOffset else -endOffset) / visibleHeight
                            } else {
                                val offset = Math.max(startShapeViewBottom, endShapeViewBottom) - startPoint.y + LIMITING_DISTANCE_FROM_SHAPE
                                value1 = (if (isTopEndPoint) -offset else offset) / visibleHeight
                                // Route on the left: the second leg passes the further left shape
                                // by the margin, measured from the start. Example: lefts 100 and
                                // 50, start x 200, width 300 give (150 + 40) / 300 ≈ 0.633.
                                value2 = (startPoint.x - Math.min(startShapeViewLeft, endShapeViewLeft) + LIMITING_DISTANCE_FROM_SHAPE) / visibleWidth
                                val endOffset = (endPoint.y - endShapeViewTop + LIMITING_DISTANCE_FROM_SHAPE) / visibleHeight
                                value3 = if (!isTopEndPoint) 1 - endOffset else 1 + endOffset
                            }
                            fiveWayConnector(connectorEditingData, value1, value2, value3).copy(
                                left = left, top = top, width = visibleHeight, height = visibleWidth,
                                flipH = isTopEndPoint, flipV = false, rotate = 90f
                            )
                        }
                        // The start lies above the end shape, including both upper corners. Three
                        // segments are used, with the leg midway in the vertical gap. Example:
                        // start bottom 200, start y 200, end top 280, height 160 give (0 + 40) /
                        // 160 = 0.25.
                        PositionWithRespectToShape.TOP_RIGHT, PositionWithRespectToShape.TOP_LEFT, PositionWithRespectToShape.TOP -> {
                            val isRightEndPoint = endPoint.x > startPoint.x
                            val defaultRotationOffStartPoint = MathUtil.getRotatedValue(
                                -90f.toInt(), startPoint.x, startPoint.y,
                                connectorEditingData.left + connectorEditingData.width / 2,
                                connectorEditingData.top + connectorEditingData.height / 2
                            )
                            val visibleWidth = connectorEditingData.visibleWidth
                            val visibleHeight = connectorEditingData.visibleHeight
                            val left = defaultRotationOffStartPoint.x
                            val top = if (isRightEndPoint) defaultRotationOffStartPoint.y - visibleWidth else defaultRotationOffStartPoint.y
                            threeWayConnector(
                                connectorEditingData,
                                (startShapeViewBottom - startPoint.y + (endShapeViewTop - startShapeViewBottom) / 2) / visibleHeight
                            ).copy(
                                left = left, top = top, width = visibleHeight, height = visibleWidth,
                                flipH = false, flipV = isRightEndPoint, rotate = 90f
                            )
                        }
                        // The start lies directly below the end shape. The first leg drops below
                        // the start shape, the second goes round the nearer side of both shapes,
                        // and the last rises past the higher top.
                        PositionWithRespectToShape.BOTTOM -> {
                            val isRightEndPoint = endPoint.x > startPoint.x
                            val defaultRotationOffStartPoint = MathUtil.getRotatedValue(
                                -90f.toInt(), startPoint.x, startPoint.y,
                                connectorEditingData.left + connectorEditingData.width / 2,
                                connectorEditingData.top + connectorEditingData.height / 2
                            )
                            val visibleWidth = connectorEditingData.visibleWidth
                            val visibleHeight = connectorEditingData.visibleHeight
                            val left = defaultRotationOffStartPoint.x - visibleHeight
                            val top = if (isRightEndPoint) defaultRotationOffStartPoint.y - visibleWidth else defaultRotationOffStartPoint.y
                            // Both points' distances to the further right edge, against their
                            // distances to the further left edge. The smaller sum picks the side,
                            // and ties go right.
                            val rightDistance = Math.max(startShapeViewRight, endShapeViewRight) - endPoint.x + Math.max(startShapeViewRight, endShapeViewRight) - startPoint.x
                            val leftDistance = endPoint.x - Math.min(startShapeViewLeft, endShapeViewLeft) + startPoint.x - Math.min(startShapeViewLeft, endShapeViewLeft)
                            val value1 = -(startShapeViewBottom - startPoint.y + LIMITING_DISTANCE_FROM_SHAPE) / visibleHeight
                            val value2 = if (leftDistance < rightDistance) {
                                val offset = startPoint.x - Math.min(startShapeViewLeft, endShapeViewLeft) + LIMITING_DISTANCE_FROM_SHAPE
                                (if (isRightEndPoint) -offset else offset) / visibleWidth
                            } else {
                                val offset = Math.max(startShapeViewRight, endShapeViewRight) - startPoint.x + LIMITING_DISTANCE_FROM_SHAPE
                                if (isRightEndPoint) offset / visibleWidth else -offset / visibleWidth
                            }
                            // The last leg sits the margin above the higher top, measured from the
                            // end point and beyond the box's far side. Example: tops 100 and 80,
                            // end y 120, height 300 give 1 + (40 + 40) / 300 ≈ 1.267.
                            fiveWayConnector(
                                connectorEditingData, value1, value2,
                                1 + (endPoint.y - Math.min(endShapeViewTop, startShapeViewTop) + LIMITING_DISTANCE_FROM_SHAPE) / visibleHeight
                            ).copy(
                                left = left, top = top, width = visibleHeight, height = visibleWidth,
                                flipH = true, flipV = isRightEndPoint, rotate = 90f
                            )
                        }
                        // The start lies left of the end shape or below its left corner. This
                        // mirrors the right-hand case, choosing the horizontal gap, a route around
                        // the start shape's left side, or one around the right of both shapes.
                        PositionWithRespectToShape.BOTTOM_LEFT, PositionWithRespectToShape.LEFT -> {
                            val isTopEndPoint = startPoint.y > endPoint.y
                            val defaultRotationOffStartPoint = MathUtil.getRotatedValue(
                                -90f.toInt(), startPoint.x, startPoint.y,
                                connectorEditingData.left + connectorEditingData.width / 2,
                                connectorEditingData.top + connectorEditingData.height / 2
                            )
                            val visibleWidth = connectorEditingData.visibleWidth
                            val visibleHeight = connectorEditingData.visibleHeight
                            val left = if (isTopEndPoint) defaultRotationOffStartPoint.x - visibleHeight else defaultRotationOffStartPoint.x
                            val top = defaultRotationOffStartPoint.y - visibleWidth
                            val value1: Float
                            val value2: Float
                            val value3: Float
                            // The start shape ends strictly left of the end shape, which leaves a
                            // horizontal gap.
                            if (!(startShapeViewRight >= endShapeViewLeft)) {
                                val offset = startShapeViewBottom - startPoint.y + LIMITING_DISTANCE_FROM_SHAPE
                                value1 = (if (isTopEndPoint) -offset else offset) / visibleHeight
                                value2 = (startShapeViewRight - startPoint.x + (endShapeViewLeft - startShapeViewRight) / 2) / visibleWidth
                                val endOffset = (endPoint.y - endShapeViewTop + LIMITING_DISTANCE_FROM_SHAPE) / visibleHeight
                                // The last leg sits the margin above the end shape's top: 1 plus
                                // the offset when the end lies above, 1 minus it otherwise.
                                value3 = if (isTopEndPoint) 1 + endOffset else 1 - endOffset
                            } else if (endPoint.y - Math.min(startShapeViewTop, endShapeViewTop) + (endPoint.x - startShapeViewLeft) +
                                (startShapeViewBottom - Math.min(startShapeViewTop, endShapeViewTop)) + (startPoint.x - startShapeViewLeft) + (startShapeViewBottom - startPoint.y) <
                                Math.max(startShapeViewBottom, endShapeViewBottom) - startPoint.y + (Math.max(endShapeViewRight, startShapeViewRight) - startPoint.x) +
                                (Math.max(startShapeViewBottom, endShapeViewBottom) - endShapeViewTop) + (Math.max(endShapeViewRight, startShapeViewRight) - endPoint.x) +
                                (endPoint.y - endShapeViewTop)
                            ) {
                                //The path around the left of the start shape is shorter
                                val offset = startShapeViewBottom - startPoint.y + LIMITING_DISTANCE_FROM_SHAPE
                                value1 = if (isTopEndPoint) -offset / visibleHeight else offset / visibleHeight
                                value2 = -(startPoint.x - startShapeViewLeft + LIMITING_DISTANCE_FROM_SHAPE) / visibleWidth
                                val endOffset = startPoint.y - Math.min(startShapeViewTop, endShapeViewTop) + LIMITING_DISTANCE_FROM_SHAPE
                                value3 = (if (isTopEndPoint) endOffset else -endOffset) / visibleHeight
                            } else {
                                val offset = Math.max(startShapeViewBottom, endShapeViewBottom) - startPoint.y + LIMITING_DISTANCE_FROM_SHAPE
                                value1 = if (isTopEndPoint) -offset / visibleHeight else offset / visibleHeight
                                // 1 plus: the second leg lies beyond the box's far side, the
                                // margin right of the further right shape, measured from the end
                                // point. Example: rights 400 and 360, end x 380, width 200 give
                                // (20 + 40) / 200 + 1 = 1.3.
                                value2 = (Math.max(startShapeViewRight, endShapeViewRight) - endPoint.x + LIMITING_DISTANCE_FROM_SHAPE) / visibleWidth + 1
                                val endOffset = (endPoint.y - endShapeViewTop + LIMITING_DISTANCE_FROM_SHAPE) / visibleHeight
                                value3 = if (isTopEndPoint) 1 + endOffset else 1 - endOffset
                            }
                            fiveWayConnector(connectorEditingData, value1, value2, value3).copy(
                                left = left, top = top, width = visibleHeight, height = visibleWidth,
                                flipH = isTopEndPoint, flipV = true, rotate = 90f
                            )
                        }
                        PositionWithRespectToShape.INSIDE_OF_SHAPE -> {
                            throw NotImplementedError()
                        }
                    }
                }
                // Start angle 180, end angle 270. The results are unrotated, and the first leg is
                // measured from the start shape's left edge.
                if (startPointRotation == 180f) {
                    return when (positionWithRespectToShape) {
                        // The start lies right of the end shape or below its right corner. Four
                        // segments are used: the first leg lies midway in the horizontal gap, and
                        // the second sits above the end shape's top, measured from the end point.
                        PositionWithRespectToShape.BOTTOM_RIGHT, PositionWithRespectToShape.RIGHT -> {
                            val isTopEndPoint = startPoint.y > endPoint.y
                            val defaultRotationOffStartPoint = MathUtil.getRotatedValue(
                                -0f.toInt(), startPoint.x, startPoint.y,
                                connectorEditingData.left + connectorEditingData.width / 2,
                                connectorEditingData.top + connectorEditingData.height / 2
                            )
                            val visibleWidth = connectorEditingData.visibleWidth
                            val visibleHeight = connectorEditingData.visibleHeight
                            val left = defaultRotationOffStartPoint.x - visibleWidth
                            val top = if (isTopEndPoint) defaultRotationOffStartPoint.y - visibleHeight else defaultRotationOffStartPoint.y
                            fourWayConnector(
                                connectorEditingData,
                                (startPoint.x - startShapeViewLeft + (startShapeViewLeft - endShapeViewRight) / 2) / visibleWidth,
                                if (isTopEndPoint)
                                    1 + (endPoint.y - endShapeViewTop + LIMITING_DISTANCE_FROM_SHAPE) / visibleHeight
                                else
                                    1 - (endPoint.y - endShapeViewTop + LIMITING_DISTANCE_FROM_SHAPE) / visibleHeight
                            ).copy(
                                left = left, top = top, width = visibleWidth, height = visibleHeight,
                                flipH = true, flipV = isTopEndPoint, rotate = 0f
                            )
                        }
                        // The start lies above the end shape, including both upper corners. Four
                        // segments are used unless the end point lies more than the margin left of
                        // the start shape, or the end lies to the left while the shapes overlap
                        // vertically.
                        PositionWithRespectToShape.TOP_RIGHT, PositionWithRespectToShape.TOP_LEFT, PositionWithRespectToShape.TOP -> {
                            val isLeftEndPoint = startPoint.x > endPoint.x
                            val defaultRotationOffStartPoint = MathUtil.getRotatedValue(
                                -0f.toInt(), startPoint.x, startPoint.y,
                                connectorEditingData.left + connectorEditingData.width / 2,
                                connectorEditingData.top + connectorEditingData.height / 2
                            )
                            val visibleWidth = connectorEditingData.visibleWidth
                            val visibleHeight = connectorEditingData.visibleHeight
                            val left = if (isLeftEndPoint) defaultRotationOffStartPoint.x - visibleWidth else defaultRotationOffStartPoint.x
                            val top = defaultRotationOffStartPoint.y
                            // True when the start shape's bottom reaches the end shape's top or
                            // goes lower.
                            val isOverlapping = startShapeViewBottom >= endShapeViewTop
                            if (!(startShapeViewLeft > endPoint.x + LIMITING_DISTANCE_FROM_SHAPE) && (!isLeftEndPoint || !isOverlapping)) {
                                // The first leg sits the margin left of the start shape and is
                                // positive when the box is flipped left. Example: start x 320,
                                // left 300, width 200 give 60 / 200 = 0.3.
                                val offset = startPoint.x - startShapeViewLeft + LIMITING_DISTANCE_FROM_SHAPE
                                fourWayConnector(
                                    connectorEditingData,
                                    (if (!isLeftEndPoint) -offset else offset) / visibleWidth,
                                    if (!isOverlapping) 1 - (endPoint.y - endShapeViewTop + (endShapeViewTop - startShapeViewBottom) / 2) / visibleHeight
                                    else -(startPoint.y - startShapeViewTop + LIMITING_DISTANCE_FROM_SHAPE) / visibleHeight
                                ).copy(
                                    left = left, top = top, width = visibleWidth, height = visibleHeight,
                                    flipH = isLeftEndPoint, flipV = false, rotate = 0f
                                )
                            } else {
                                twoWayConnector(connectorEditingData).copy(
                                    left = left, top = top, width = visibleWidth, height = visibleHeight,
                                    flipH = isLeftEndPoint, flipV = false, rotate = 0f
                                )
                            }
                        }
                        // The start lies directly below the end shape. The first leg clears the
                        // further left of both shapes, and the second rises above a top edge,
                        // beyond the box's far side.
                        PositionWithRespectToShape.BOTTOM -> {
                            val isLeftEndPoint = startPoint.x > endPoint.x
                            val defaultRotationOffStartPoint = MathUtil.getRotatedValue(
                                -0f.toInt(), startPoint.x, startPoint.y,
                                connectorEditingData.left + connectorEditingData.width / 2,
                                connectorEditingData.top + connectorEditingData.height / 2
                            )
                            val visibleWidth = connectorEditingData.visibleWidth
                            val visibleHeight = connectorEditingData.visibleHeight
                            val left = if (isLeftEndPoint) defaultRotationOffStartPoint.x - visibleWidth else defaultRotationOffStartPoint.x
                            val top = defaultRotationOffStartPoint.y - visibleHeight
                            val value1 = (if (isLeftEndPoint) startPoint.x - Math.min(startShapeViewLeft, endShapeViewLeft) + LIMITING_DISTANCE_FROM_SHAPE
                            else -(startPoint.x - Math.min(startShapeViewLeft, endShapeViewLeft) + LIMITING_DISTANCE_FROM_SHAPE)) / visibleWidth
                            // When the end lies left, only the end shape's top is used. When it
                            // lies right, the route also passes the start shape, so the higher top
                            // counts.
                            val endDistance = if (isLeftEndPoint) endPoint.y - endShapeViewTop else endPoint.y - Math.min(endShapeViewTop, startShapeViewTop)
                            fourWayConnector(
                                connectorEditingData, value1,
                                1 + (endDistance + LIMITING_DISTANCE_FROM_SHAPE) / visibleHeight
                            ).copy(
                                left = left, top = top, width = visibleWidth, height = visibleHeight,
                                flipH = isLeftEndPoint, flipV = true, rotate = 0f
                            )
                        }
                        // The start lies left of the end shape or below its left corner. The first
                        // leg steps left of the start shape, and the second rises past the higher
                        // top. Example: tops 100 and 150, start y 300, height 200 give (200 + 40)
                        // / 200 = 1.2, negated when the end lies below.
                        PositionWithRespectToShape.BOTTOM_LEFT, PositionWithRespectToShape.LEFT -> {
                            val isTopEndPoint = startPoint.y > endPoint.y
                            val defaultRotationOffStartPoint = MathUtil.getRotatedValue(
                                -0f.toInt(), startPoint.x, startPoint.y,
                                connectorEditingData.left + connectorEditingData.width / 2,
                                connectorEditingData.top + connectorEditingData.height / 2
                            )
                            val visibleWidth = connectorEditingData.visibleWidth
                            val visibleHeight = connectorEditingData.visibleHeight
                            val left = defaultRotationOffStartPoint.x
                            val top = if (isTopEndPoint) defaultRotationOffStartPoint.y - visibleHeight else defaultRotationOffStartPoint.y
                            fourWayConnector(
                                connectorEditingData,
                                -(startPoint.x - startShapeViewLeft + LIMITING_DISTANCE_FROM_SHAPE) / visibleWidth,
                                (if (isTopEndPoint) startPoint.y - Math.min(startShapeViewTop, endShapeViewTop) + LIMITING_DISTANCE_FROM_SHAPE
                                else -(startPoint.y - Math.min(startShapeViewTop, endShapeViewTop) + LIMITING_DISTANCE_FROM_SHAPE)) / visibleHeight
                            ).copy(
                                left = left, top = top, width = visibleWidth, height = visibleHeight,
                                flipH = false, flipV = isTopEndPoint, rotate = 0f
                            )
                        }
                        PositionWithRespectToShape.INSIDE_OF_SHAPE -> {
                            throw NotImplementedError()
                        }
                    }
                }
                // Both angles are 270. The results are turned, and the first leg is measured
                // against the start shape's top.
                if (startPointRotation == 270f) {
                    return when (positionWithRespectToShape) {
                        // The start lies right of the end shape or below its right corner. Three
                        // segments are used; the leg rises the margin past the higher top and is
                        // positive when the end lies above.
                        PositionWithRespectToShape.BOTTOM_RIGHT, PositionWithRespectToShape.RIGHT -> {
                            val isTopEndPoint = startPoint.y > endPoint.y
                            val defaultRotationOffStartPoint = MathUtil.getRotatedValue(
                                -90f.toInt(), startPoint.x, startPoint.y,
                                connectorEditingData.left + connectorEditingData.width / 2,
                                connectorEditingData.top + connectorEditingData.height / 2
                            )
                            val visibleWidth = connectorEditingData.visibleWidth
                            val visibleHeight = connectorEditingData.visibleHeight
                            val left = if (isTopEndPoint) defaultRotationOffStartPoint.x - visibleHeight else defaultRotationOffStartPoint.x
                            val top = defaultRotationOffStartPoint.y
                            threeWayConnector(
                                connectorEditingData,
                                (if (isTopEndPoint) startPoint.y - Math.min(startShapeViewTop, endShapeViewTop) + LIMITING_DISTANCE_FROM_SHAPE
                                else -(startPoint.y - Math.min(startShapeViewTop, endShapeViewTop) + LIMITING_DISTANCE_FROM_SHAPE)) / visibleHeight
                            ).copy(
                                left = left, top = top, width = visibleHeight, height = visibleWidth,
                                flipH = isTopEndPoint, flipV = false, rotate = 90f
                            )
                        }
                        // The start lies above the end shape, including both upper corners. Five
                        // segments are used when the start shape lies wholly above and the end
                        // point is within its horizontal reach widened by the margin; otherwise
                        // three.
                        PositionWithRespectToShape.TOP_RIGHT, PositionWithRespectToShape.TOP_LEFT, PositionWithRespectToShape.TOP -> {
                            val isRightEndPoint = endPoint.x > startPoint.x
                            val defaultRotationOffStartPoint = MathUtil.getRotatedValue(
                                -90f.toInt(), startPoint.x, startPoint.y,
                                connectorEditingData.left + connectorEditingData.width / 2,
                                connectorEditingData.top + connectorEditingData.height / 2
                            )
                            val visibleWidth = connectorEditingData.visibleWidth
                            val visibleHeight = connectorEditingData.visibleHeight
                            val left = defaultRotationOffStartPoint.x
                            val top = if (isRightEndPoint) defaultRotationOffStartPoint.y - visibleWidth else defaultRotationOffStartPoint.y
                            //Start shape lies above the end shape and the end point is within the horizontal reach of the start shape
                            if (startShapeViewBottom < endShapeViewTop && endPoint.x <= startShapeViewRight + LIMITING_DISTANCE_FROM_SHAPE && endPoint.x >= startShapeViewLeft - LIMITING_DISTANCE_FROM_SHAPE) {
                                // Sums of both points' distances from the start shape's right and
                                // left edges. The smaller sum picks the side, and ties go right.
                                val startShapeRightDistance = Math.abs(startShapeViewRight - startPoint.x) + Math.abs(startShapeViewRight - endPoint.x)
                                val startShapeLeftDistance = Math.abs(startPoint.x - startShapeViewLeft) + Math.abs(endPoint.x - startShapeViewLeft)
                                // The first leg sits the margin above the start shape's top, as a
                                // negative value. Example: start y 220, top 200, height 240 give
                                // -(20 + 40) / 240 = -0.25.
                                val value1 = -(startPoint.y - startShapeViewTop + LIMITING_DISTANCE_FROM_SHAPE) / visibleHeight
                                val value2 = if (startShapeLeftDistance < startShapeRightDistance) {
                                    if (isRightEndPoint) -(startPoint.x - startShapeViewLeft + LIMITING_DISTANCE_FROM_SHAPE)
                                    else startPoint.x - startShapeViewLeft + LIMITING_DISTANCE_FROM_SHAPE
                                } else if (!isRightEndPoint) {
                                    -(startShapeViewRight - startPoint.x + LIMITING_DISTANCE_FROM_SHAPE)
                                } else {
                                    startShapeViewRight - startPoint.x + LIMITING_DISTANCE_FROM_SHAPE
                                }
                                // The last leg lies midway in the vertical gap between the start
                                // shape's bottom and the end shape's top, counted back from the
                                // far side. Example: end y 400, end top 400, start bottom 300,
                                // height 300 give 1 - (0 + 50) / 300 ≈ 0.833.
                                fiveWayConnector(
                                    connectorEditingData, value1, value2 / visibleWidth,
                                    1 - (endPoint.y - endShapeViewTop + (endShapeViewTop - startShapeViewBottom) / 2) / visibleHeight
                                ).copy(
                                    left = left, top = top, width = visibleHeight, height = visibleWidth,
                                    flipH = false, flipV = isRightEndPoint, rotate = 90f
                                )
                            } else {
                                threeWayConnector(
                                    connectorEditingData,
                                    -(startPoint.y - startShapeViewTop + LIMITING_DISTANCE_FROM_SHAPE) / visibleHeight
                                ).copy(
                                    left = left, top = top, width = visibleHeight, height = visibleWidth,
                                    flipH = false, flipV = isRightEndPoint, rotate = 90f
                                )
                            }
                        }
                        // The start lies directly below the end shape. Five segments go through
                        // the middle of the vertical gap, round the nearer side of the end shape,
                        // and past its top, measured from the end point.
                        PositionWithRespectToShape.BOTTOM -> {
                            val isRightEndPoint = endPoint.x > startPoint.x
                            val defaultRotationOffStartPoint = MathUtil.getRotatedValue(
                                -90f.toInt(), startPoint.x, startPoint.y,
                                connectorEditingData.left + connectorEditingData.width / 2,
                                connectorEditingData.top + connectorEditingData.height / 2
                            )
                            val visibleWidth = connectorEditingData.visibleWidth
                            val visibleHeight = connectorEditingData.visibleHeight
                            val left = defaultRotationOffStartPoint.x - visibleHeight
                            val top = if (isRightEndPoint) defaultRotationOffStartPoint.y - visibleWidth else defaultRotationOffStartPoint.y
                            // Sums of both points' distances from the end shape's left and right
                            // edges. The smaller sum picks the side, and ties go right.
                            val endShapeLeftDistance = Math.abs(endPoint.x - endShapeViewLeft) + Math.abs(startPoint.x - endShapeViewLeft)
                            val endShapeRightDistance = Math.abs(endShapeViewRight - endPoint.x) + Math.abs(endShapeViewRight - startPoint.x)
                            // The first leg lies midway in the vertical gap. Example: start top
                            // 400, start y 410, end bottom 300, height 220 give (10 + 50) / 220 ≈
                            // 0.273.
                            val value1 = (startPoint.y - startShapeViewTop + (startShapeViewTop - endShapeViewBottom) / 2) / visibleHeight
                            val value2 = if (endShapeLeftDistance < endShapeRightDistance) {
                                (if (isRightEndPoint) -(startPoint.x - endShapeViewLeft + LIMITING_DISTANCE_FROM_SHAPE)
                                else startPoint.x - endShapeViewLeft + LIMITING_DISTANCE_FROM_SHAPE) / visibleWidth
                            } else if (isRightEndPoint) {
                                (endShapeViewRight - startPoint.x + LIMITING_DISTANCE_FROM_SHAPE) / visibleWidth
                            } else {
                                -(endShapeViewRight - startPoint.x + LIMITING_DISTANCE_FROM_SHAPE) / visibleWidth
                            }
                            fiveWayConnector(
                                connectorEditingData, value1, value2,
                                1 + (endPoint.y - endShapeViewTop + LIMITING_DISTANCE_FROM_SHAPE) / visibleHeight
                            ).copy(
                                left = left, top = top, width = visibleHeight, height = visibleWidth,
                                flipH = true, flipV = isRightEndPoint, rotate = 90f
                            )
                        }
                        // The start lies left of the end shape or below its left corner. Three
                        // segments are used, with a leg that rises past the higher top, mirroring
                        // the right-hand case with flipV set.
                        PositionWithRespectToShape.BOTTOM_LEFT, PositionWithRespectToShape.LEFT -> {
                            val isTopEndPoint = startPoint.y > endPoint.y
                            val defaultRotationOffStartPoint = MathUtil.getRotatedValue(
                                -90f.toInt(), startPoint.x, startPoint.y,
                                connectorEditingData.left + connectorEditingData.width / 2,
                                connectorEditingData.top + connectorEditingData.height / 2
                            )
                            val visibleWidth = connectorEditingData.visibleWidth
                            val visibleHeight = connectorEditingData.visibleHeight
                            val left = if (isTopEndPoint) defaultRotationOffStartPoint.x - visibleHeight else defaultRotationOffStartPoint.x
                            val top = defaultRotationOffStartPoint.y - visibleWidth
                            threeWayConnector(
                                connectorEditingData,
                                (if (isTopEndPoint) startPoint.y - Math.min(startShapeViewTop, endShapeViewTop) + LIMITING_DISTANCE_FROM_SHAPE
                                else -(startPoint.y - Math.min(startShapeViewTop, endShapeViewTop) + LIMITING_DISTANCE_FROM_SHAPE)) / visibleHeight
                            ).copy(
                                left = left, top = top, width = visibleHeight, height = visibleWidth,
                                flipH = isTopEndPoint, flipV = true, rotate = 90f
                            )
                        }
                        PositionWithRespectToShape.INSIDE_OF_SHAPE -> {
                            throw NotImplementedError()
                        }
                    }
                }
            }
        } else if (startConnectedConnectorInfo.shapeId.isNotEmpty()) {
            //Only the start of the connector is attached to a shape
            val startPoint = connectorEditingData.startPoint
            // Only the start shape's bounds and connection point are read in this branch; the free
            // end is routed around the start shape alone.
            val endPoint = connectorEditingData.endPoint
            val startShapeData = connectorPointsMap.getShapeConnectorData(startConnectedConnectorInfo.shapeId)
            val startShapeViewLeft = startShapeData.rotatedShapeLeft
            val startShapeViewTop = startShapeData.rotatedShapeTop
            val startShapeViewWidth = startShapeData.rotatedShapeWidth
            val startShapeViewHeight = startShapeData.rotatedShapeHeight
            val startShapeViewRight = startShapeViewLeft + startShapeViewWidth
            val startShapeViewBottom = startShapeViewTop + startShapeViewHeight
            // Here the end point is classified against the start shape, the reverse of the
            // two-shape case.
            val positionWithRespectToShape = getPositionWithRespectToShape(
                endPoint,
                startShapeData.rotatedShapeLeft,
                startShapeData.rotatedShapeTop,
                startShapeData.rotatedShapeWidth,
                startShapeData.rotatedShapeHeight,
                startShapeData.shapeRotation
            )
            // A free end inside the start shape gets the default connector, as there is no side to
            // route around.
            if (positionWithRespectToShape == PositionWithRespectToShape.INSIDE_OF_SHAPE) {
                return defaultConnector(connectorEditingData)
            }
            // As in the two-shape case, only the exact angles 0, 90, 180 and 270 are routed; any
            // other angle falls through to the default at the end.
            val startPointRotation = startShapeData.visibleShapeConnectorPoints[startConnectedConnectorInfo.connectorIndex][2]
            if (startPointRotation == 0f) {
                return when (positionWithRespectToShape) {
                    // The end lies right of the start shape, including the right corners. The box
                    // is not flipped horizontally, so it extends right from the anchor.
                    PositionWithRespectToShape.BOTTOM_RIGHT, PositionWithRespectToShape.TOP_RIGHT, PositionWithRespectToShape.RIGHT -> {
                        val isTopEndPoint = startPoint.y > endPoint.y
                        val defaultRotationOffStartPoint = MathUtil.getRotatedValue(
                            -0f.toInt(), startPoint.x, startPoint.y,
                            connectorEditingData.left + connectorEditingData.width / 2,
                            connectorEditingData.top + connectorEditingData.height / 2
                        )
                        val visibleWidth = connectorEditingData.visibleWidth
                        val visibleHeight = connectorEditingData.visibleHeight
                        val left = defaultRotationOffStartPoint.x
                        val top = if (isTopEndPoint) defaultRotationOffStartPoint.y - visibleHeight else defaultRotationOffStartPoint.y
                        // A box wider than tall gets three segments with the leg in the middle;
                        // equal or taller boxes get two. Example: 300 by 120 gives a leg at 0.5,
                        // and 120 by 300 gives a two-segment connector.
                        if (visibleWidth > visibleHeight) {
                            threeWayConnector(connectorEditingData, 0.5f).copy(
                                left = left, top = top, width = visibleWidth, height = visibleHeight,
                                flipH = false, flipV = isTopEndPoint, rotate = 0f
                            )
                        } else {
                            twoWayConnector(connectorEditingData).copy(
                                left = left, top = top, width = visibleWidth, height = visibleHeight,
                                flipH = false, flipV = isTopEndPoint, rotate = 0f
                            )
                        }
                    }
                    // The end lies above the start shape or above its left corner. Three segments
                    // are used, with the box rising from the start by its height and flipV set.
                    PositionWithRespectToShape.TOP_LEFT, PositionWithRespectToShape.TOP -> {
                        val isLeftEndPoint = endPoint.x < startPoint.x
                        val defaultRotationOffStartPoint = MathUtil.getRotatedValue(
                            -0f.toInt(), startPoint.x, startPoint.y,
                            connectorEditingData.left + connectorEditingData.width / 2,
                            connectorEditingData.top + connectorEditingData.height / 2
                        )
                        val visibleWidth = connectorEditingData.visibleWidth
                        val visibleHeight = connectorEditingData.visibleHeight
                        val left = if (isLeftEndPoint) defaultRotationOffStartPoint.x - visibleWidth else defaultRotationOffStartPoint.x
                        val top = defaultRotationOffStartPoint.y - visibleHeight
                        // When the end lies left, the leg sits the margin right of the start
                        // shape, negative in the left-flipped box. When the end lies right, the
                        // leg lies past the box's far side, the margin beyond the shape's right
                        // edge measured from the end. Example: right 300, end x 280, width 200
                        // give 1 + (20 + 40) / 200 = 1.3.
                        threeWayConnector(
                            connectorEditingData,
                            if (isLeftEndPoint) -(startShapeViewRight - startPoint.x + LIMITING_DISTANCE_FROM_SHAPE) / visibleWidth
                            else 1 + (startShapeViewRight - endPoint.x + LIMITING_DISTANCE_FROM_SHAPE) / visibleWidth
                        ).copy(
                            left = left, top = top, width = visibleWidth, height = visibleHeight,
                            flipH = isLeftEndPoint, flipV = true, rotate = 0f
                        )
                    }
                    // The end lies below the start shape or below its left corner. The leg is the
                    // same as in the TOP case, with the box hanging down from the start and flipV
                    // off.
                    PositionWithRespectToShape.BOTTOM, PositionWithRespectToShape.BOTTOM_LEFT -> {
                        val isLeftEndPoint = endPoint.x < startPoint.x
                        val defaultRotationOffStartPoint = MathUtil.getRotatedValue(
                            -0f.toInt(), startPoint.x, startPoint.y,
                            connectorEditingData.left + connectorEditingData.width / 2,
                            connectorEditingData.top + connectorEditingData.height / 2
                        )
                        val visibleWidth = connectorEditingData.visibleWidth
                        val visibleHeight = connectorEditingData.visibleHeight
                        val left = if (isLeftEndPoint) defaultRotationOffStartPoint.x - visibleWidth else defaultRotationOffStartPoint.x
                        val top = defaultRotationOffStartPoint.y
                        threeWayConnector(
                            connectorEditingData,
                            if (isLeftEndPoint) -(startShapeViewRight - startPoint.x + LIMITING_DISTANCE_FROM_SHAPE) / visibleWidth
                            else 1 + (startShapeViewRight - endPoint.x + LIMITING_DISTANCE_FROM_SHAPE) / visibleWidth
                        ).copy(
                            left = left, top = top, width = visibleWidth, height = visibleHeight,
                            flipH = isLeftEndPoint, flipV = false, rotate = 0f
                        )
                    }
                    // The end lies left of the start shape. Four segments leave rightward, pass
                    // above or below the start shape, and return to the end.
                    PositionWithRespectToShape.LEFT -> {
                        val isTopEndPoint = endPoint.y < startPoint.y
                        val defaultRotationOffStartPoint = MathUtil.getRotatedValue(
                            -0f.toInt(), startPoint.x, startPoint.y,
                            connectorEditingData.left + connectorEditingData.width / 2,
                            connectorEditingData.top + connectorEditingData.height / 2
                        )
                        val visibleWidth = connectorEditingData.visibleWidth
                        val visibleHeight = connectorEditingData.visibleHeight
                        val left = defaultRotationOffStartPoint.x - visibleWidth
                        val top = if (isTopEndPoint) defaultRotationOffStartPoint.y - visibleHeight else defaultRotationOffStartPoint.y
                        // The first leg sits the margin right of the start shape, negative in the
                        // flipped box. The second lies past the box's far side: past the shape's
                        // top when the end is above, past its bottom otherwise. Example: end y
                        // 150, top 100, height 200 give 1 + (50 + 40) / 200 = 1.45.
                        fourWayConnector(
                            connectorEditingData,
                            -(startShapeViewRight - startPoint.x + LIMITING_DISTANCE_FROM_SHAPE) / visibleWidth,
                            if (isTopEndPoint) 1 + (endPoint.y - startShapeViewTop + LIMITING_DISTANCE_FROM_SHAPE) / visibleHeight
                            else 1 + (startShapeViewBottom - endPoint.y + LIMITING_DISTANCE_FROM_SHAPE) / visibleHeight
                        ).copy(
                            left = left, top = top, width = visibleWidth, height = visibleHeight,
                            flipH = true, flipV = isTopEndPoint, rotate = 0f
                        )
                    }
                    PositionWithRespectToShape.INSIDE_OF_SHAPE -> {
                        throw NotImplementedError()
                    }
                }
            }
            // Start angle 90 with a free end. The results are turned by 90 degrees, so the aspect
            // test below is reversed, because the turned box swaps width and height.
            if (startPointRotation == 90f) {
                return when (positionWithRespectToShape) {
                    PositionWithRespectToShape.BOTTOM_RIGHT, PositionWithRespectToShape.BOTTOM, PositionWithRespectToShape.BOTTOM_LEFT -> {
                        val isRightEndPoint = endPoint.x > startPoint.x
                        val defaultRotationOffStartPoint = MathUtil.getRotatedValue(
                            -90f.toInt(), startPoint.x, startPoint.y,
                            connectorEditingData.left + connectorEditingData.width / 2,
                            connectorEditingData.top + connectorEditingData.height / 2
                        )
                        val visibleWidth = connectorEditingData.visibleWidth
                        val visibleHeight = connectorEditingData.visibleHeight
                        val left = defaultRotationOffStartPoint.x
                        val top = if (isRightEndPoint) defaultRotationOffStartPoint.y - visibleWidth else defaultRotationOffStartPoint.y
                        // A box taller than wide gets three segments with the leg in the middle;
                        // any other box gets two.
                        if (visibleWidth < visibleHeight) {
                            threeWayConnector(connectorEditingData, 0.5f).copy(
                                left = left, top = top, width = visibleHeight, height = visibleWidth,
                                flipH = false, flipV = isRightEndPoint, rotate = 90f
                            )
                        } else {
                            twoWayConnector(connectorEditingData).copy(
                                left = left, top = top, width = visibleHeight, height = visibleWidth,
                                flipH = false, flipV = isRightEndPoint, rotate = 90f
                            )
                        }
                    }
                    // The end lies right of the start shape or above its right corner. Three
                    // segments: the leg sits the margin below the start shape when the end is
                    // above, and otherwise lies past the box's far side below the shape.
                    PositionWithRespectToShape.TOP_RIGHT, PositionWithRespectToShape.RIGHT -> {
                        val isTopEndPoint = endPoint.y < startPoint.y
                        val defaultRotationOffStartPoint = MathUtil.getRotatedValue(
                            -90f.toInt(), startPoint.x, startPoint.y,
                            connectorEditingData.left + connectorEditingData.width / 2,
                            connectorEditingData.top + connectorEditingData.height / 2
                        )
                        val visibleWidth = connectorEditingData.visibleWidth
                        val visibleHeight = connectorEditingData.visibleHeight
                        val left = if (isTopEndPoint) defaultRotationOffStartPoint.x - visibleHeight else defaultRotationOffStartPoint.x
                        val top = defaultRotationOffStartPoint.y - visibleWidth
                        // Example with the end below: bottom 300, end y 260, height 200 give 1 +
                        // (40 + 40) / 200 = 1.4.
                        threeWayConnector(
                            connectorEditingData,
                            if (isTopEndPoint) -(startShapeViewBottom - startPoint.y + LIMITING_DISTANCE_FROM_SHAPE) / visibleHeight
                            else 1 + (startShapeViewBottom - endPoint.y + LIMITING_DISTANCE_FROM_SHAPE) / visibleHeight
                        ).copy(
                            left = left, top = top, width = visibleHeight, height = visibleWidth,
                            flipH = isTopEndPoint, flipV = true, rotate = 90f
                        )
                    }
                    // The end lies left of the start shape or above its left corner. The leg is
                    // the same as in the right-hand case; only the box's top and flipV differ.
                    PositionWithRespectToShape.TOP_LEFT, PositionWithRespectToShape.LEFT -> {
                        val isTopEndPoint = endPoint.y < startPoint.y
                        val defaultRotationOffStartPoint = MathUtil.getRotatedValue(
                            -90f.toInt(), startPoint.x, startPoint.y,
                            connectorEditingData.left + connectorEditingData.width / 2,
                            connectorEditingData.top + connectorEditingData.height / 2
                        )
                        val visibleWidth = connectorEditingData.visibleWidth
                        val visibleHeight = connectorEditingData.visibleHeight
                        val left = if (isTopEndPoint) defaultRotationOffStartPoint.x - visibleHeight else defaultRotationOffStartPoint.x
                        val top = defaultRotationOffStartPoint.y
                        threeWayConnector(
                            connectorEditingData,
                            if (isTopEndPoint) -(startShapeViewBottom - startPoint.y + LIMITING_DISTANCE_FROM_SHAPE) / visibleHeight
                            else 1 + (startShapeViewBottom - endPoint.y + LIMITING_DISTANCE_FROM_SHAPE) / visibleHeight
                        ).copy(
                            left = left, top = top, width = visibleHeight, height = visibleWidth,
                            flipH = isTopEndPoint, flipV = false, rotate = 90f
                        )
                    }
                    // The end lies directly above the start shape. The first leg sits the margin
                    // below the start shape. The second lies beyond the box's far side: the margin
                    // past the shape's right edge when the end lies right, past its left edge
                    // otherwise.
                    PositionWithRespectToShape.TOP -> {
                        val isRightEndPoint = startPoint.x < endPoint.x
                        val defaultRotationOffStartPoint = MathUtil.getRotatedValue(
                            -90f.toInt(), startPoint.x, startPoint.y,
                            connectorEditingData.left + connectorEditingData.width / 2,
                            connectorEditingData.top + connectorEditingData.height / 2
                        )
                        val visibleWidth = connectorEditingData.visibleWidth
                        val visibleHeight = connectorEditingData.visibleHeight
                        val left = defaultRotationOffStartPoint.x - visibleHeight
                        val top = if (isRightEndPoint) defaultRotationOffStartPoint.y - visibleWidth else defaultRotationOffStartPoint.y
                        fourWayConnector(
                            connectorEditingData,
                            -(startShapeViewBottom - startPoint.y + LIMITING_DISTANCE_FROM_SHAPE) / visibleHeight,
                            if (isRightEndPoint) 1 + (startShapeViewRight - endPoint.x + LIMITING_DISTANCE_FROM_SHAPE) / visibleWidth
                            else 1 + (endPoint.x - startShapeViewLeft + LIMITING_DISTANCE_FROM_SHAPE) / visibleWidth
                        ).copy(
                            left = left, top = top, width = visibleHeight, height = visibleWidth,
                            flipH = true, flipV = isRightEndPoint, rotate = 90f
                        )
                    }
                    PositionWithRespectToShape.INSIDE_OF_SHAPE -> {
                        throw NotImplementedError()
                    }
                }
            }
            // Start angle 180 with a free end. The results are unrotated, and the legs are
            // measured from the start shape's left edge.
            if (startPointRotation == 180f) {
                return when (positionWithRespectToShape) {
                    // The end lies below the start shape or below its right corner. Three
                    // segments: when the end lies left, the leg lies past the box's far side
                    // beyond the shape's left edge; otherwise it sits left of the start shape, as
                    // a negative value.
                    PositionWithRespectToShape.BOTTOM_RIGHT, PositionWithRespectToShape.BOTTOM -> {
                        val isLeftEndPoint = startPoint.x > endPoint.x
                        val defaultRotationOffStartPoint = MathUtil.getRotatedValue(
                            -0f.toInt(), startPoint.x, startPoint.y,
                            connectorEditingData.left + connectorEditingData.width / 2,
                            connectorEditingData.top + connectorEditingData.height / 2
                        )
                        val visibleWidth = connectorEditingData.visibleWidth
                        val visibleHeight = connectorEditingData.visibleHeight
                        val left = if (isLeftEndPoint) defaultRotationOffStartPoint.x - visibleWidth else defaultRotationOffStartPoint.x
                        val top = defaultRotationOffStartPoint.y
                        // Example with the end on the left: end x 120, left 100, width 300 give 1
                        // + (20 + 40) / 300 = 1.2.
                        threeWayConnector(
                            connectorEditingData,
                            if (isLeftEndPoint) 1 + (endPoint.x - startShapeViewLeft + LIMITING_DISTANCE_FROM_SHAPE) / visibleWidth
                            else -(startPoint.x - startShapeViewLeft + LIMITING_DISTANCE_FROM_SHAPE) / visibleWidth
                        ).copy(
                            left = left, top = top, width = visibleWidth, height = visibleHeight,
                            flipH = isLeftEndPoint, flipV = false, rotate = 0f
                        )
                    }
                    // The end lies above the start shape or above its right corner. The leg is the
                    // same as in the bottom case, with the box rising from the start and flipV
                    // set.
                    PositionWithRespectToShape.TOP_RIGHT, PositionWithRespectToShape.TOP -> {
                        val isLeftEndPoint = startPoint.x > endPoint.x
                        val defaultRotationOffStartPoint = MathUtil.getRotatedValue(
                            -0f.toInt(), startPoint.x, startPoint.y,
                            connectorEditingData.left + connectorEditingData.width / 2,
                            connectorEditingData.top + connectorEditingData.height / 2
                        )
                        val visibleWidth = connectorEditingData.visibleWidth
                        val visibleHeight = connectorEditingData.visibleHeight
                        val left = if (isLeftEndPoint) defaultRotationOffStartPoint.x - visibleWidth else defaultRotationOffStartPoint.x
                        val top = defaultRotationOffStartPoint.y - visibleHeight
                        threeWayConnector(
                            connectorEditingData,
                            if (isLeftEndPoint) 1 + (endPoint.x - startShapeViewLeft + LIMITING_DISTANCE_FROM_SHAPE) / visibleWidth
                            else -(startPoint.x - startShapeViewLeft + LIMITING_DISTANCE_FROM_SHAPE) / visibleWidth
                        ).copy(
                            left = left, top = top, width = visibleWidth, height = visibleHeight,
                            flipH = isLeftEndPoint, flipV = true, rotate = 0f
                        )
                    }
                    // The end lies directly right of the start shape. Four segments leave
                    // leftward, pass above or below the shape, and come back past the box's far
                    // side.
                    PositionWithRespectToShape.RIGHT -> {
                        val isTopEndPoint = startPoint.y > endPoint.y
                        val defaultRotationOffStartPoint = MathUtil.getRotatedValue(
                            -0f.toInt(), startPoint.x, startPoint.y,
                            connectorEditingData.left + connectorEditingData.width / 2,
                            connectorEditingData.top + connectorEditingData.height / 2
                        )
                        val visibleWidth = connectorEditingData.visibleWidth
                        val visibleHeight = connectorEditingData.visibleHeight
                        val left = defaultRotationOffStartPoint.x
                        val top = if (isTopEndPoint) defaultRotationOffStartPoint.y - visibleHeight else defaultRotationOffStartPoint.y
                        fourWayConnector(
                            connectorEditingData,
                            -(startPoint.x - startShapeViewLeft + LIMITING_DISTANCE_FROM_SHAPE) / visibleWidth,
                            if (isTopEndPoint) 1 + (endPoint.y - startShapeViewTop + LIMITING_DISTANCE_FROM_SHAPE) / visibleHeight
                            else 1 + (startShapeViewBottom - endPoint.y + LIMITING_DISTANCE_FROM_SHAPE) / visibleHeight
                        ).copy(
                            left = left, top = top, width = visibleWidth, height = visibleHeight,
                            flipH = false, flipV = isTopEndPoint, rotate = 0f
                        )
                    }
                    // The end lies left of the start shape, including both left corners. Three
                    // segments with a middle leg are used when the box is wider than tall,
                    // otherwise two; the box always extends leftward.
                    PositionWithRespectToShape.TOP_LEFT, PositionWithRespectToShape.BOTTOM_LEFT, PositionWithRespectToShape.LEFT -> {
                        val isTopEndPoint = startPoint.y > endPoint.y
                        val defaultRotationOffStartPoint = MathUtil.getRotatedValue(
                            -0f.toInt(), startPoint.x, startPoint.y,
                            connectorEditingData.left + connectorEditingData.width / 2,
                            connectorEditingData.top + connectorEditingData.height / 2
                        )
                        val visibleWidth = connectorEditingData.visibleWidth
                        val visibleHeight = connectorEditingData.visibleHeight
                        val left = defaultRotationOffStartPoint.x - visibleWidth
                        val top = if (isTopEndPoint) defaultRotationOffStartPoint.y - visibleHeight else defaultRotationOffStartPoint.y
                        if (visibleWidth > visibleHeight) {
                            threeWayConnector(connectorEditingData, 0.5f).copy(
                                left = left, top = top, width = visibleWidth, height = visibleHeight,
                                flipH = true, flipV = isTopEndPoint, rotate = 0f
                            )
                        } else {
                            twoWayConnector(connectorEditingData).copy(
                                left = left, top = top, width = visibleWidth, height = visibleHeight,
                                flipH = true, flipV = isTopEndPoint, rotate = 0f
                            )
                        }
                    }
                    PositionWithRespectToShape.INSIDE_OF_SHAPE -> {
                        throw NotImplementedError()
                    }
                }
            }
            // Start angle 270 with a free end. The results are turned, and the legs are measured
            // from the start shape's top.
            if (startPointRotation == 270f) {
                return when (positionWithRespectToShape) {
                    // The end lies right of the start shape or below its right corner. Three
                    // segments: when the end is above, the leg lies beyond the box's far side, the
                    // margin above the shape's top measured from the end; otherwise it sits the
                    // margin above the start, as a negative value.
                    PositionWithRespectToShape.BOTTOM_RIGHT, PositionWithRespectToShape.RIGHT -> {
                        val isTopEndPoint = startPoint.y > endPoint.y
                        val defaultRotationOffStartPoint = MathUtil.getRotatedValue(
                            -90f.toInt(), startPoint.x, startPoint.y,
                            connectorEditingData.left + connectorEditingData.width / 2,
                            connectorEditingData.top + connectorEditingData.height / 2
                        )
                        val visibleWidth = connectorEditingData.visibleWidth
                        val visibleHeight = connectorEditingData.visibleHeight
                        val left = if (isTopEndPoint) defaultRotationOffStartPoint.x - visibleHeight else defaultRotationOffStartPoint.x
                        val top = defaultRotationOffStartPoint.y - visibleWidth
                        threeWayConnector(
                            connectorEditingData,
                            if (isTopEndPoint) 1 + (endPoint.y - startShapeViewTop + LIMITING_DISTANCE_FROM_SHAPE) / visibleHeight
                            else -(startPoint.y - startShapeViewTop + LIMITING_DISTANCE_FROM_SHAPE) / visibleHeight
                        ).copy(
                            left = left, top = top, width = visibleHeight, height = visibleWidth,
                            flipH = isTopEndPoint, flipV = true, rotate = 90f
                        )
                    }
                    // The end lies above the start shape, including both upper corners. Three
                    // segments with a middle leg are used when the box is taller than wide,
                    // otherwise two; the box always shifts left by visibleHeight.
                    PositionWithRespectToShape.TOP_RIGHT, PositionWithRespectToShape.TOP_LEFT, PositionWithRespectToShape.TOP -> {
                        val isRightEndPoint = startPoint.x < endPoint.x
                        val defaultRotationOffStartPoint = MathUtil.getRotatedValue(
                            -90f.toInt(), startPoint.x, startPoint.y,
                            connectorEditingData.left + connectorEditingData.width / 2,
                            connectorEditingData.top + connectorEditingData.height / 2
                        )
                        val visibleWidth = connectorEditingData.visibleWidth
                        val visibleHeight = connectorEditingData.visibleHeight
                        val left = defaultRotationOffStartPoint.x - visibleHeight
                        val top = if (isRightEndPoint) defaultRotationOffStartPoint.y - visibleWidth else defaultRotationOffStartPoint.y
                        if (visibleWidth < visibleHeight) {
                            threeWayConnector(connectorEditingData, 0.5f).copy(
                                left = left, top = top, width = visibleHeight, height = visibleWidth,
                                flipH = true, flipV = isRightEndPoint, rotate = 90f
                            )
                        } else {
                            twoWayConnector(connectorEditingData).copy(
                                left = left, top = top, width = visibleHeight, height = visibleWidth,
                                flipH = true, flipV = isRightEndPoint, rotate = 90f
                            )
                        }
                    }
                    // The end lies directly below the start shape. Four segments: the first rises
                    // the margin above the shape, and the second passes its right or left edge,
                    // depending on which side the end lies.
                    PositionWithRespectToShape.BOTTOM -> {
                        val isRightEndPoint = startPoint.x < endPoint.x
                        val defaultRotationOffStartPoint = MathUtil.getRotatedValue(
                            -90f.toInt(), startPoint.x, startPoint.y,
                            connectorEditingData.left + connectorEditingData.width / 2,
                            connectorEditingData.top + connectorEditingData.height / 2
                        )
                        val visibleWidth = connectorEditingData.visibleWidth
                        val visibleHeight = connectorEditingData.visibleHeight
                        val left = defaultRotationOffStartPoint.x
                        val top = if (isRightEndPoint) defaultRotationOffStartPoint.y - visibleWidth else defaultRotationOffStartPoint.y
                        fourWayConnector(
                            connectorEditingData,
                            -(startPoint.y - startShapeViewTop + LIMITING_DISTANCE_FROM_SHAPE) / visibleHeight,
                            if (isRightEndPoint) 1 + (startShapeViewRight - endPoint.x + LIMITING_DISTANCE_FROM_SHAPE) / visibleWidth
                            else 1 + (endPoint.x - startShapeViewLeft + LIMITING_DISTANCE_FROM_SHAPE) / visibleWidth
                        ).copy(
                            left = left, top = top, width = visibleHeight, height = visibleWidth,
                            flipH = false, flipV = isRightEndPoint, rotate = 90f
                        )
                    }
                    // The end lies left of the start shape or below its left corner. The leg is
                    // the same as in the right-hand case; the box top stays at the anchor and
                    // flipV is off.
                    PositionWithRespectToShape.BOTTOM_LEFT, PositionWithRespectToShape.LEFT -> {
                        val isTopEndPoint = startPoint.y > endPoint.y
                        val defaultRotationOffStartPoint = MathUtil.getRotatedValue(
                            -90f.toInt(), startPoint.x, startPoint.y,
                            connectorEditingData.left + connectorEditingData.width / 2,
                            connectorEditingData.top + connectorEditingData.height / 2
                        )
                        val visibleWidth = connectorEditingData.visibleWidth
                        val visibleHeight = connectorEditingData.visibleHeight
                        val left = if (isTopEndPoint) defaultRotationOffStartPoint.x - visibleHeight else defaultRotationOffStartPoint.x
                        val top = defaultRotationOffStartPoint.y
                        threeWayConnector(
                            connectorEditingData,
                            if (isTopEndPoint) 1 + (endPoint.y - startShapeViewTop + LIMITING_DISTANCE_FROM_SHAPE) / visibleHeight
                            else -(startPoint.y - startShapeViewTop + LIMITING_DISTANCE_FROM_SHAPE) / visibleHeight
                        ).copy(
                            left = left, top = top, width = visibleHeight, height = visibleWidth,
                            flipH = isTopEndPoint, flipV = false, rotate = 90f
                        )
                    }
                    PositionWithRespectToShape.INSIDE_OF_SHAPE -> {
                        throw NotImplementedError()
                    }
                }
            }
        } else {
            //Only the end of the connector may be attached to a shape
            if (endConnectedConnectorInfo.shapeId.isEmpty()) {
                return defaultConnector(connectorEditingData)
            }
            // Only the end shape is read in this branch; the start is free.
            val startPoint = connectorEditingData.startPoint
            val endPoint = connectorEditingData.endPoint
            val endShapeData = connectorPointsMap.getShapeConnectorData(endConnectedConnectorInfo.shapeId)
            val endShapeViewLeft = endShapeData.rotatedShapeLeft
            val endShapeViewTop = endShapeData.rotatedShapeTop
            val endShapeViewWidth = endShapeData.rotatedShapeWidth
            val endShapeViewHeight = endShapeData.rotatedShapeHeight
            val endShapeViewRight = endShapeViewLeft + endShapeViewWidth
            val endShapeViewBottom = endShapeViewTop + endShapeViewHeight
            // The free start point is classified against the end shape.
            val positionWithRespectToShape = getPositionWithRespectToShape(
                startPoint,
                endShapeData.rotatedShapeLeft,
                endShapeData.rotatedShapeTop,
                endShapeData.rotatedShapeWidth,
                endShapeData.rotatedShapeHeight,
                endShapeData.shapeRotation
            )
            // A free start inside the end shape gets the default connector.
            if (positionWithRespectToShape == PositionWithRespectToShape.INSIDE_OF_SHAPE) {
                return defaultConnector(connectorEditingData)
            }
            // Only this end's angle matters here. Exact values 0, 90, 180 and 270 are routed, and
            // any other value falls through to the default.
            val endPointRotation = endShapeData.visibleShapeConnectorPoints[endConnectedConnectorInfo.connectorIndex][2]
            if (endPointRotation == 0f) {
                return when (positionWithRespectToShape) {
                    // End angle 0, with the start right of the end shape or at a right corner. Two
                    // segments are used in a turned box, and the anchor uses -90 to match rotate
                    // 90.
                    PositionWithRespectToShape.BOTTOM_RIGHT, PositionWithRespectToShape.TOP_RIGHT, PositionWithRespectToShape.RIGHT -> {
                        val isTopEndPoint = startPoint.y > endPoint.y
                        val defaultRotationOffStartPoint = MathUtil.getRotatedValue(
                            -90f.toInt(), startPoint.x, startPoint.y,
                            connectorEditingData.left + connectorEditingData.width / 2,
                            connectorEditingData.top + connectorEditingData.height / 2
                        )
                        val visibleWidth = connectorEditingData.visibleWidth
                        val visibleHeight = connectorEditingData.visibleHeight
                        val left = if (isTopEndPoint) defaultRotationOffStartPoint.x - visibleHeight else defaultRotationOffStartPoint.x
                        val top = defaultRotationOffStartPoint.y
                        twoWayConnector(connectorEditingData).copy(
                            left = left, top = top, width = visibleHeight, height = visibleWidth,
                            flipH = isTopEndPoint, flipV = false, rotate = 90f
                        )
                    }
                    // The start lies above the end shape or above its left corner. Three segments:
                    // when the start lies right of the end, the leg sits the margin right of the
                    // end shape, measured from the start, as a negative value; otherwise it lies
                    // past the box's far side, measured from the end.
                    PositionWithRespectToShape.TOP_LEFT, PositionWithRespectToShape.TOP -> {
                        val isLeftEndPoint = startPoint.x > endPoint.x
                        val defaultRotationOffStartPoint = MathUtil.getRotatedValue(
                            -0f.toInt(), startPoint.x, startPoint.y,
                            connectorEditingData.left + connectorEditingData.width / 2,
                            connectorEditingData.top + connectorEditingData.height / 2
                        )
                        val visibleWidth = connectorEditingData.visibleWidth
                        val visibleHeight = connectorEditingData.visibleHeight
                        val left = if (isLeftEndPoint) defaultRotationOffStartPoint.x - visibleWidth else defaultRotationOffStartPoint.x
                        val top = defaultRotationOffStartPoint.y
                        // Example with the end on the right: end right 300, end x 300, width 200
                        // give 1 + 40 / 200 = 1.2.
                        threeWayConnector(
                            connectorEditingData,
                            if (isLeftEndPoint) -(endShapeViewRight - startPoint.x + LIMITING_DISTANCE_FROM_SHAPE) / visibleWidth
                            else 1 + (endShapeViewRight - endPoint.x + LIMITING_DISTANCE_FROM_SHAPE) / visibleWidth
                        ).copy(
                            left = left, top = top, width = visibleWidth, height = visibleHeight,
                            flipH = isLeftEndPoint, flipV = false, rotate = 0f
                        )
                    }
                    // The start lies below the end shape or below its left corner. The leg is the
                    // same as in the TOP case, with the box rising and flipV set.
                    PositionWithRespectToShape.BOTTOM, PositionWithRespectToShape.BOTTOM_LEFT -> {
                        val isLeftEndPoint = startPoint.x > endPoint.x
                        val defaultRotationOffStartPoint = MathUtil.getRotatedValue(
                            -0f.toInt(), startPoint.x, startPoint.y,
                            connectorEditingData.left + connectorEditingData.width / 2,
                            connectorEditingData.top + connectorEditingData.height / 2
                        )
                        val visibleWidth = connectorEditingData.visibleWidth
                        val visibleHeight = connectorEditingData.visibleHeight
                        val left = if (isLeftEndPoint) defaultRotationOffStartPoint.x - visibleWidth else defaultRotationOffStartPoint.x
                        val top = defaultRotationOffStartPoint.y - visibleHeight
                        threeWayConnector(
                            connectorEditingData,
                            if (isLeftEndPoint) -(endShapeViewRight - startPoint.x + LIMITING_DISTANCE_FROM_SHAPE) / visibleWidth
                            else 1 + (endShapeViewRight - endPoint.x + LIMITING_DISTANCE_FROM_SHAPE) / visibleWidth
                        ).copy(
                            left = left, top = top, width = visibleWidth, height = visibleHeight,
                            flipH = isLeftEndPoint, flipV = true, rotate = 0f
                        )
                    }
                    // The start lies left of the end shape. Four segments in a turned box: the
                    // first leg is measured to the end shape's bottom when the end is above and to
                    // its top otherwise, and is always negative; the second lies past the far
                    // side, beyond the right edge.
                    PositionWithRespectToShape.LEFT -> {
                        val isTopEndPoint = startPoint.y > endPoint.y
                        val defaultRotationOffStartPoint = MathUtil.getRotatedValue(
                            -90f.toInt(), startPoint.x, startPoint.y,
                            connectorEditingData.left + connectorEditingData.width / 2,
                            connectorEditingData.top + connectorEditingData.height / 2
                        )
                        val visibleWidth = connectorEditingData.visibleWidth
                        val visibleHeight = connectorEditingData.visibleHeight
                        val left = if (isTopEndPoint) defaultRotationOffStartPoint.x - visibleHeight else defaultRotationOffStartPoint.x
                        val top = defaultRotationOffStartPoint.y - visibleWidth
                        fourWayConnector(
                            connectorEditingData,
                            (if (isTopEndPoint) -(endShapeViewBottom - startPoint.y + LIMITING_DISTANCE_FROM_SHAPE)
                            else -(startPoint.y - endShapeViewTop + LIMITING_DISTANCE_FROM_SHAPE)) / visibleHeight,
                            1 + (endShapeViewRight - endPoint.x + LIMITING_DISTANCE_FROM_SHAPE) / visibleWidth
                        ).copy(
                            left = left, top = top, width = visibleHeight, height = visibleWidth,
                            flipH = isTopEndPoint, flipV = true, rotate = 90f
                        )
                    }
                    PositionWithRespectToShape.INSIDE_OF_SHAPE -> {
                        throw NotImplementedError()
                    }
                }
            }
            // End angle 90 with a free start. Clearances are measured against the end shape's
            // bottom edge.
            if (endPointRotation == 90f) {
                return when (positionWithRespectToShape) {
                    // The start lies below the end shape, including both lower corners. Two
                    // segments are used, in an unrotated box that rises from the anchor.
                    PositionWithRespectToShape.BOTTOM_RIGHT, PositionWithRespectToShape.BOTTOM, PositionWithRespectToShape.BOTTOM_LEFT -> {
                        val isLeftEndPoint = startPoint.x > endPoint.x
                        val defaultRotationOffStartPoint = MathUtil.getRotatedValue(
                            -0f.toInt(), startPoint.x, startPoint.y,
                            connectorEditingData.left + connectorEditingData.width / 2,
                            connectorEditingData.top + connectorEditingData.height / 2
                        )
                        val visibleWidth = connectorEditingData.visibleWidth
                        val visibleHeight = connectorEditingData.visibleHeight
                        val left = if (isLeftEndPoint) defaultRotationOffStartPoint.x - visibleWidth else defaultRotationOffStartPoint.x
                        val top = defaultRotationOffStartPoint.y - visibleHeight
                        twoWayConnector(connectorEditingData).copy(
                            left = left, top = top, width = visibleWidth, height = visibleHeight,
                            flipH = isLeftEndPoint, flipV = true, rotate = 0f
                        )
                    }
                    // The start lies right of the end shape or above its right corner. Three
                    // segments in a turned box, with the leg measured against the end shape's
                    // bottom.
                    PositionWithRespectToShape.TOP_RIGHT, PositionWithRespectToShape.RIGHT -> {
                        val isTopEndPoint = startPoint.y > endPoint.y
                        val defaultRotationOffStartPoint = MathUtil.getRotatedValue(
                            -90f.toInt(), startPoint.x, startPoint.y,
                            connectorEditingData.left + connectorEditingData.width / 2,
                            connectorEditingData.top + connectorEditingData.height / 2
                        )
                        val visibleWidth = connectorEditingData.visibleWidth
                        val visibleHeight = connectorEditingData.visibleHeight
                        val left = if (isTopEndPoint) defaultRotationOffStartPoint.x - visibleHeight else defaultRotationOffStartPoint.x
                        val top = defaultRotationOffStartPoint.y
                        // Example with the end below the start: end bottom 300, end y 300, height
                        // 200 give 1 + 40 / 200 = 1.2.
                        threeWayConnector(
                            connectorEditingData,
                            if (isTopEndPoint) -(endShapeViewBottom - startPoint.y + LIMITING_DISTANCE_FROM_SHAPE) / visibleHeight
                            else 1 + (endShapeViewBottom - endPoint.y + LIMITING_DISTANCE_FROM_SHAPE) / visibleHeight
                        ).copy(
                            left = left, top = top, width = visibleHeight, height = visibleWidth,
                            flipH = isTopEndPoint, flipV = false, rotate = 90f
                        )
                    }
                    // The start lies left of the end shape or above its left corner. The leg is
                    // the same as in the right-hand case; the turned box also moves up by
                    // visibleWidth and flipV is set.
                    PositionWithRespectToShape.TOP_LEFT, PositionWithRespectToShape.LEFT -> {
                        val isTopEndPoint = startPoint.y > endPoint.y
                        val defaultRotationOffStartPoint = MathUtil.getRotatedValue(
                            -90f.toInt(), startPoint.x, startPoint.y,
                            connectorEditingData.left + connectorEditingData.width / 2,
                            connectorEditingData.top + connectorEditingData.height / 2
                        )
                        val visibleWidth = connectorEditingData.visibleWidth
                        val visibleHeight = connectorEditingData.visibleHeight
                        val left = if (isTopEndPoint) defaultRotationOffStartPoint.x - visibleHeight else defaultRotationOffStartPoint.x
                        val top = defaultRotationOffStartPoint.y - visibleWidth
                        threeWayConnector(
                            connectorEditingData,
                            if (isTopEndPoint) -(endShapeViewBottom - startPoint.y + LIMITING_DISTANCE_FROM_SHAPE) / visibleHeight
                            else 1 + (endShapeViewBottom - endPoint.y + LIMITING_DISTANCE_FROM_SHAPE) / visibleHeight
                        ).copy(
                            left = left, top = top, width = visibleHeight, height = visibleWidth,
                            flipH = isTopEndPoint, flipV = true, rotate = 90f
                        )
                    }
                    // The start lies directly above the end shape. Four segments: the first clears
                    // the end shape's right edge when the start lies right of the end, or its left
                    // edge otherwise, and is always negative; the second lies past the far side,
                    // below the shape.
                    PositionWithRespectToShape.TOP -> {
                        val isLeftEndPoint = startPoint.x > endPoint.x
                        val defaultRotationOffStartPoint = MathUtil.getRotatedValue(
                            -0f.toInt(), startPoint.x, startPoint.y,
                            connectorEditingData.left + connectorEditingData.width / 2,
                            connectorEditingData.top + connectorEditingData.height / 2
                        )
                        val visibleWidth = connectorEditingData.visibleWidth
                        val visibleHeight = connectorEditingData.visibleHeight
                        val left = if (isLeftEndPoint) defaultRotationOffStartPoint.x - visibleWidth else defaultRotationOffStartPoint.x
                        val top = defaultRotationOffStartPoint.y
                        fourWayConnector(
                            connectorEditingData,
                            (if (isLeftEndPoint) -(endShapeViewRight - startPoint.x + LIMITING_DISTANCE_FROM_SHAPE)
                            else -(startPoint.x - endShapeViewLeft + LIMITING_DISTANCE_FROM_SHAPE)) / visibleWidth,
                            1 + (endShapeViewBottom - endPoint.y + LIMITING_DISTANCE_FROM_SHAPE) / visibleHeight
                        ).copy(
                            left = left, top = top, width = visibleWidth, height = visibleHeight,
                            flipH = isLeftEndPoint, flipV = false, rotate = 0f
                        )
                    }
                    PositionWithRespectToShape.INSIDE_OF_SHAPE -> {
                        throw NotImplementedError()
                    }
                }
            }
            // End angle 180 with a free start. Clearances are measured against the end shape's
            // left edge.
            if (endPointRotation == 180f) {
                return when (positionWithRespectToShape) {
                    // The start lies below the end shape or below its right corner. Three
                    // segments: with the end on the left, the leg lies past the box's far side,
                    // left of the end shape measured from the end point; otherwise it sits left of
                    // the end shape measured from the start, as a negative value.
                    PositionWithRespectToShape.BOTTOM_RIGHT, PositionWithRespectToShape.BOTTOM -> {
                        val isLeftEndPoint = startPoint.x > endPoint.x
                        val defaultRotationOffStartPoint = MathUtil.getRotatedValue(
                            -0f.toInt(), startPoint.x, startPoint.y,
                            connectorEditingData.left + connectorEditingData.width / 2,
                            connectorEditingData.top + connectorEditingData.height / 2
                        )
                        val visibleWidth = connectorEditingData.visibleWidth
                        val visibleHeight = connectorEditingData.visibleHeight
                        val left = if (isLeftEndPoint) defaultRotationOffStartPoint.x - visibleWidth else defaultRotationOffStartPoint.x
                        val top = defaultRotationOffStartPoint.y - visibleHeight
                        threeWayConnector(
                            connectorEditingData,
                            if (isLeftEndPoint) 1 + (endPoint.x - endShapeViewLeft + LIMITING_DISTANCE_FROM_SHAPE) / visibleWidth
                            else -(startPoint.x - endShapeViewLeft + LIMITING_DISTANCE_FROM_SHAPE) / visibleWidth
                        ).copy(
                            left = left, top = top, width = visibleWidth, height = visibleHeight,
                            flipH = isLeftEndPoint, flipV = true, rotate = 0f
                        )
                    }
                    // The start lies above the end shape or above its right corner. The leg is the
                    // same as in the bottom case; the box hangs down from the anchor and flipV is
                    // off.
                    PositionWithRespectToShape.TOP_RIGHT, PositionWithRespectToShape.TOP -> {
                        val isLeftEndPoint = startPoint.x > endPoint.x
                        val defaultRotationOffStartPoint = MathUtil.getRotatedValue(
                            -0f.toInt(), startPoint.x, startPoint.y,
                            connectorEditingData.left + connectorEditingData.width / 2,
                            connectorEditingData.top + connectorEditingData.height / 2
                        )
                        val visibleWidth = connectorEditingData.visibleWidth
                        val visibleHeight = connectorEditingData.visibleHeight
                        val left = if (isLeftEndPoint) defaultRotationOffStartPoint.x - visibleWidth else defaultRotationOffStartPoint.x
                        val top = defaultRotationOffStartPoint.y
                        threeWayConnector(
                            connectorEditingData,
                            if (isLeftEndPoint) 1 + (endPoint.x - endShapeViewLeft + LIMITING_DISTANCE_FROM_SHAPE) / visibleWidth
                            else -(startPoint.x - endShapeViewLeft + LIMITING_DISTANCE_FROM_SHAPE) / visibleWidth
                        ).copy(
                            left = left, top = top, width = visibleWidth, height = visibleHeight,
                            flipH = isLeftEndPoint, flipV = false, rotate = 0f
                        )
                    }
                    // The start lies directly right of the end shape. Four segments in a turned
                    // box: the first goes around the end shape's bottom or top according to the
                    // end's side, and the second lies past the far side, left of the end shape.
                    PositionWithRespectToShape.RIGHT -> {
                        val isTopEndPoint = startPoint.y > endPoint.y
                        val defaultRotationOffStartPoint = MathUtil.getRotatedValue(
                            -90f.toInt(), startPoint.x, startPoint.y,
                            connectorEditingData.left + connectorEditingData.width / 2,
                            connectorEditingData.top + connectorEditingData.height / 2
                        )
                        val visibleWidth = connectorEditingData.visibleWidth
                        val visibleHeight = connectorEditingData.visibleHeight
                        val left = if (isTopEndPoint) defaultRotationOffStartPoint.x - visibleHeight else defaultRotationOffStartPoint.x
                        val top = defaultRotationOffStartPoint.y
                        fourWayConnector(
                            connectorEditingData,
                            (if (isTopEndPoint) -(endShapeViewBottom - startPoint.y + LIMITING_DISTANCE_FROM_SHAPE)
                            else -(startPoint.y - endShapeViewTop + LIMITING_DISTANCE_FROM_SHAPE)) / visibleHeight,
                            1 + (endPoint.x - endShapeViewLeft + LIMITING_DISTANCE_FROM_SHAPE) / visibleWidth
                        ).copy(
                            left = left, top = top, width = visibleHeight, height = visibleWidth,
                            flipH = isTopEndPoint, flipV = false, rotate = 90f
                        )
                    }
                    // The start lies left of the end shape, including both left corners. Two
                    // segments are used, in a turned box.
                    PositionWithRespectToShape.TOP_LEFT, PositionWithRespectToShape.BOTTOM_LEFT, PositionWithRespectToShape.LEFT -> {
                        val isTopEndPoint = startPoint.y > endPoint.y
                        val defaultRotationOffStartPoint = MathUtil.getRotatedValue(
                            -90f.toInt(), startPoint.x, startPoint.y,
                            connectorEditingData.left + connectorEditingData.width / 2,
                            connectorEditingData.top + connectorEditingData.height / 2
                        )
                        val visibleWidth = connectorEditingData.visibleWidth
                        val visibleHeight = connectorEditingData.visibleHeight
                        val left = if (isTopEndPoint) defaultRotationOffStartPoint.x - visibleHeight else defaultRotationOffStartPoint.x
                        val top = defaultRotationOffStartPoint.y - visibleWidth
                        twoWayConnector(connectorEditingData).copy(
                            left = left, top = top, width = visibleHeight, height = visibleWidth,
                            flipH = isTopEndPoint, flipV = true, rotate = 90f
                        )
                    }
                    PositionWithRespectToShape.INSIDE_OF_SHAPE -> {
                        throw NotImplementedError()
                    }
                }
            }
            // End angle 270 with a free start. Clearances are measured against the end shape's
            // top.
            if (endPointRotation == 270f) {
                return when (positionWithRespectToShape) {
                    // The start lies right of the end shape or below its right corner. Three
                    // segments in a turned box: with the end above, the leg lies past the far
                    // side, above the end shape measured from the end point; otherwise it sits
                    // above the shape measured from the start, as a negative value.
                    PositionWithRespectToShape.BOTTOM_RIGHT, PositionWithRespectToShape.RIGHT -> {
                        val isTopEndPoint = startPoint.y > endPoint.y
                        val defaultRotationOffStartPoint = MathUtil.getRotatedValue(
                            -90f.toInt(), startPoint.x, startPoint.y,
                            connectorEditingData.left + connectorEditingData.width / 2,
                            connectorEditingData.top + connectorEditingData.height / 2
                        )
                        val visibleWidth = connectorEditingData.visibleWidth
                        val visibleHeight = connectorEditingData.visibleHeight
                        val left = if (isTopEndPoint) defaultRotationOffStartPoint.x - visibleHeight else defaultRotationOffStartPoint.x
                        val top = defaultRotationOffStartPoint.y
                        threeWayConnector(
                            connectorEditingData,
                            if (isTopEndPoint) 1 + (endPoint.y - endShapeViewTop + LIMITING_DISTANCE_FROM_SHAPE) / visibleHeight
                            else -(startPoint.y - endShapeViewTop + LIMITING_DISTANCE_FROM_SHAPE) / visibleHeight
                        ).copy(
                            left = left, top = top, width = visibleHeight, height = visibleWidth,
                            flipH = isTopEndPoint, flipV = false, rotate = 90f
                        )
                    }
                    // The start lies above the end shape, including both upper corners. Two
                    // segments are used, in an unrotated box.
                    PositionWithRespectToShape.TOP_RIGHT, PositionWithRespectToShape.TOP_LEFT, PositionWithRespectToShape.TOP -> {
                        val isLeftEndPoint = startPoint.x > endPoint.x
                        val defaultRotationOffStartPoint = MathUtil.getRotatedValue(
                            -0f.toInt(), startPoint.x, startPoint.y,
                            connectorEditingData.left + connectorEditingData.width / 2,
                            connectorEditingData.top + connectorEditingData.height / 2
                        )
                        val visibleWidth = connectorEditingData.visibleWidth
                        val visibleHeight = connectorEditingData.visibleHeight
                        val left = if (isLeftEndPoint) defaultRotationOffStartPoint.x - visibleWidth else defaultRotationOffStartPoint.x
                        val top = defaultRotationOffStartPoint.y
                        twoWayConnector(connectorEditingData).copy(
                            left = left, top = top, width = visibleWidth, height = visibleHeight,
                            flipH = isLeftEndPoint, flipV = false, rotate = 0f
                        )
                    }
                    // The start lies directly below the end shape. Four segments: the first clears
                    // the end shape's right or left edge, and the second lies past the far side,
                    // above the shape.
                    PositionWithRespectToShape.BOTTOM -> {
                        val isLeftEndPoint = startPoint.x > endPoint.x
                        val defaultRotationOffStartPoint = MathUtil.getRotatedValue(
                            -0f.toInt(), startPoint.x, startPoint.y,
                            connectorEditingData.left + connectorEditingData.width / 2,
                            connectorEditingData.top + connectorEditingData.height / 2
                        )
                        val visibleWidth = connectorEditingData.visibleWidth
                        val visibleHeight = connectorEditingData.visibleHeight
                        val left = if (isLeftEndPoint) defaultRotationOffStartPoint.x - visibleWidth else defaultRotationOffStartPoint.x
                        val top = defaultRotationOffStartPoint.y - visibleHeight
                        fourWayConnector(
                            connectorEditingData,
                            (if (isLeftEndPoint) -(endShapeViewRight - startPoint.x + LIMITING_DISTANCE_FROM_SHAPE)
                            else -(startPoint.x - endShapeViewLeft + LIMITING_DISTANCE_FROM_SHAPE)) / visibleWidth,
                            1 + (endPoint.y - endShapeViewTop + LIMITING_DISTANCE_FROM_SHAPE) / visibleHeight
                        ).copy(
                            left = left, top = top, width = visibleWidth, height = visibleHeight,
                            flipH = isLeftEndPoint, flipV = true, rotate = 0f
                        )
                    }
                    // The start lies left of the end shape or below its left corner. The leg is
                    // the same as in the right-hand case, with the box moved up by visibleWidth
                    // and flipV set.
                    PositionWithRespectToShape.BOTTOM_LEFT, PositionWithRespectToShape.LEFT -> {
                        val isTopEndPoint = startPoint.y > endPoint.y
                        val defaultRotationOffStartPoint = MathUtil.getRotatedValue(
                            -90f.toInt(), startPoint.x, startPoint.y,
                            connectorEditingData.left + connectorEditingData.width / 2,
                            connectorEditingData.top + connectorEditingData.height / 2
                        )
                        val visibleWidth = connectorEditingData.visibleWidth
                        val visibleHeight = connectorEditingData.visibleHeight
                        val left = if (isTopEndPoint) defaultRotationOffStartPoint.x - visibleHeight else defaultRotationOffStartPoint.x
                        val top = defaultRotationOffStartPoint.y - visibleWidth
                        threeWayConnector(
                            connectorEditingData,
                            if (isTopEndPoint) 1 + (endPoint.y - endShapeViewTop + LIMITING_DISTANCE_FROM_SHAPE) / visibleHeight
                            else -(startPoint.y - endShapeViewTop + LIMITING_DISTANCE_FROM_SHAPE) / visibleHeight
                        ).copy(
                            left = left, top = top, width = visibleHeight, height = visibleWidth,
                            flipH = isTopEndPoint, flipV = true, rotate = 90f
                        )
                    }
                    PositionWithRespectToShape.INSIDE_OF_SHAPE -> {
                        throw NotImplementedError()
                    }
                }
            }
        }
        // Reached when an angle is none of the four handled values, so that no branch returned.
        return defaultConnector(connectorEditingData)
    }


    /**
     * Margin by which getPositionWithRespectToShape first widens the shape on every side: 40
     * units, the same size as the routing clearance.
     */
    private const val RESISTANCE_FACTOR = 40f

    /**
     * Classifies in two passes: first against the shape widened by RESISTANCE_FACTOR, then, only
     * when that gives INSIDE_OF_SHAPE, against the exact bounds. This widens the pure side zones.
     * With bounds 0..100, the point (150, -20) is RIGHT after the first pass, though the exact box
     * alone would give TOP_RIGHT. Points within the margin fall through to the exact test, so
     * (120, -20) is TOP_RIGHT.
     */
    private fun getPositionWithRespectToShape(currentPoint: PointF, left: Float, top: Float,
                                              width: Float, height: Float, rotation: Float): PositionWithRespectToShape {
        val positionWithRespectToShape = getPositionWithRespectToShape(currentPoint, left, top, width, height, rotation, RESISTANCE_FACTOR)
        if (positionWithRespectToShape != PositionWithRespectToShape.INSIDE_OF_SHAPE) return positionWithRespectToShape
        /* Position with respect to shape with out RESISTANCE_FACTOR */
        return getPositionWithRespectToShape(currentPoint, left, top, width, height, rotation, 0f)

    }

    /**
     * Fallback when routing does not apply: three segments with the leg at the middle of the box.
     * The current box, flips and rotation are kept.
     */
    private fun defaultConnector(connectorEditingData: ConnectorEditingData): ConnectorEditingData {
        return threeWayConnector(connectorEditingData, 0.5f)
    }

    /**
     * Sets the two-segment preset of the connector's family and clears its modifiers, as that
     * preset takes none.
     */
    private fun twoWayConnector(connectorEditingData: ConnectorEditingData): ConnectorEditingData {
        // The family is chosen by prefix: presets starting with ELBOW or CURVED map to the
        // matching variant. Anything else is returned unchanged, keeping its preset and modifiers,
        // though the callers still apply their box and flips to it.
        val type = if (connectorEditingData.presetType.startsWith("ELBOW")) {
            "ELBOW_CONNECTOR2"
        } else if (connectorEditingData.presetType.startsWith("CURVED")) {
            "CURVED_CONNECTOR2"
        } else {
            return connectorEditingData
        }
        return connectorEditingData.copy(presetType = type, modifiersList = ArrayList())

    }

    /**
     * Three-segment preset with one modifier, the leg position as a fraction of the box. For a
     * preset that starts with neither ELBOW nor CURVED, the input comes back unchanged and
     * modifier1 is dropped.
     */
    private fun threeWayConnector(connectorEditingData: ConnectorEditingData, modifier1: Float): ConnectorEditingData {
        val list = ArrayList<Float>()
        list.add(modifier1)
        val type = if (connectorEditingData.presetType.startsWith("ELBOW")) {
            "ELBOW_CONNECTOR3"
        } else if (connectorEditingData.presetType.startsWith("CURVED")) {
            "CURVED_CONNECTOR3"
        } else {
            return connectorEditingData
        }
        return connectorEditingData.copy(presetType = type, modifiersList = list)

    }

    /**
     * Four-segment preset with two modifiers in leg order, with the same prefix rule and the same
     * pass-through as the other helpers.
     */
    private fun fourWayConnector(connectorEditingData: ConnectorEditingData, modifier1: Float, modifier2: Float): ConnectorEditingData {
        val list = ArrayList<Float>()
        list.add(modifier1)
        list.add(modifier2)
        val type = if (connectorEditingData.presetType.startsWith("ELBOW")) {
            "ELBOW_CONNECTOR4"
        } else if (connectorEditingData.presetType.startsWith("CURVED")) {
            "CURVED_CONNECTOR4"
        } else {
            return connectorEditingData
        }
        return connectorEditingData.copy(presetType = type, modifiersList = list)

    }

    /**
     * Five-segment preset with three modifiers in leg order. Each call builds a new list, so this
     * code never changes the input's list.
     */
    private fun fiveWayConnector(connectorEditingData: ConnectorEditingData, modifier1: Float, modifier2: Float, modifier3: Float): ConnectorEditingData {
        val list = ArrayList<Float>()
        list.add(modifier1)
        list.add(modifier2)
        list.add(modifier3)
        val type = if (connectorEditingData.presetType.startsWith("ELBOW")) {
            "ELBOW_CONNECTOR5"
        } else if (connectorEditingData.presetType.startsWith("CURVED")) {
            "CURVED_CONNECTOR5"
        } else {
            return connectorEditingData
        }
        return connectorEditingData.copy(presetType = type, modifiersList = list)

    }

    /**
     * Turns a route computed from the end's side back into one that starts at the original start.
     * Its behaviour depends on the modifier count: an even count turns the box between 0 and 90
     * degrees, and an odd count keeps the rotation and toggles both flips. In both cases the
     * modifiers are reversed in order and each is replaced by 1 minus itself.
     */
    private fun getInverseConnectorEditingData(connectorEditingData: ConnectorEditingData): ConnectorEditingData {
        val modifiersList = ArrayList<Float>()
        // Zero counts as even, so a two-segment result is turned as well.
        if (connectorEditingData.modifiersList.size % 2 == 0) {
            // The end point serves as the reference corner for the new box.
            val reference = connectorEditingData.endPoint
            var top = connectorEditingData.top
            var left = connectorEditingData.left
            val flipV: Boolean
            val flipH: Boolean
            val rotation: Float
            // Only 0 and 90 are handled. The rotation is swapped between the two, and exactly one
            // flip is toggled.
            when (connectorEditingData.rotation) {
                0f -> {
                    flipV = !connectorEditingData.flipV
                    flipH = connectorEditingData.flipH
                    rotation = 90f
                }
                90f -> {
                    flipV = connectorEditingData.flipV
                    flipH = !connectorEditingData.flipH
                    rotation = 0f

                }
                else -> {
                    // Any other rotation throws. The outer call in getReRoutedConnector catches it
                    // and returns the connector it was first given.
                    throw Exception("Inverse not handled for rotation: ${connectorEditingData.rotation}")
                }
            }
            val box = connectorEditingData
            // The reference point is taken through the negated new rotation about the centre of
            // the current box, the same way the routing branches compute their anchor.
            val reversedReference = MathUtil.getRotatedValue(-rotation.toInt(), reference.x, reference.y, left + box.width / 2, top + box.height / 2)
            // The new box's width is the old height, so when flipV is set, left moves back from
            // the reference by the old height.
            if (flipV) {
                left = reversedReference.x - connectorEditingData.height
            } else {
                left = reversedReference.x
            }
            // Likewise, the new height is the old width, so when flipH is set, top moves up by the
            // old width.
            if (flipH) {
                top = reversedReference.y - connectorEditingData.width
            } else {
                top = reversedReference.y
            }
            // add(0, …) prepends, so the list is reversed while each value is mirrored. Example:
            // [0.2, 0.7] becomes [0.3, 0.8].
            for (modifier in connectorEditingData.modifiersList) {
                modifiersList.add(0, 1 - modifier)
            }
            // Width and height swap, and the flips move to the other axis, as the connector turns by 90 degrees
            return connectorEditingData.copy(left, top, connectorEditingData.height, connectorEditingData.width, flipV, flipH, rotation, modifiersList = modifiersList)
        } else {
            // Odd counts, meaning three or five segments, keep the box and rotation; only the
            // modifiers are reversed and mirrored. Example: [0.25] becomes [0.75].
            for (modifier in connectorEditingData.modifiersList) {
                modifiersList.add(0, 1 - modifier)
            }
            return connectorEditingData.copy(flipH = !connectorEditingData.flipH, flipV = !connectorEditingData.flipV, modifiersList = modifiersList)
        }

    }

    /**
     * Public entry. If the routing throws an Exception, it prints the stack trace and returns the
     * input unchanged, so an Exception never reaches the caller.
     */
    fun getReRoutedConnector(connectorEditingData: ConnectorEditingData, connectorPointsMap: ConnectorPointsMap, startConnectedConnectorInfo: ConnectedConnectorInfo, endConnectedConnectorInfo: ConnectedConnectorInfo): ConnectorEditingData {
        return try {
            calculateRoutedConnector(connectorEditingData, connectorPointsMap, startConnectedConnectorInfo, endConnectedConnectorInfo)
        } catch (e: Exception) {
            // The failure is only printed; the caller gets the input back and cannot tell it apart
            // from a connector that needed no change.
            e.printStackTrace()
            connectorEditingData
        }
    }

    /**
     * Classifies a point against a rectangle by testing, for each edge line, whether the point
     * lies on the other side from the rectangle's centre. A non-zero resistance pushes each corner
     * out diagonally by that amount, which enlarges the rectangle on all four sides before the
     * tests.
     */
    private fun getPositionWithRespectToShape(currentPoint: PointF, left: Float, top: Float,
                                              width: Float, height: Float, rotation: Float, resistance: Float): PositionWithRespectToShape {


        val topLeft = PointF(left, top)
        val topRight = PointF(left + width, top)
        val bottomRight = PointF(left + width, top + height)
        val bottomLeft = PointF(left, top + height)
        // The centre comes from the bounds before widening; widening keeps it central, because
        // every side moves by the same amount.
        val center = PointF(left + width / 2, top + height / 2)

        // A zero resistance leaves the exact corners; the wrapper uses this for its second pass.
        if (resistance != 0f) {
            topLeft.x -= resistance
            topLeft.y -= resistance

            topRight.x += resistance
            topRight.y -= resistance

            bottomRight.x += resistance
            bottomRight.y += resistance

            bottomLeft.x -= resistance
            bottomLeft.y += resistance
        }

        // The point lies beyond an edge when it and the center are not on the same side of that edge's line
        fun lineResult(startPoint: PointF, endPoint: PointF): Boolean {
            // A product of zero, which includes a point exactly on an edge line, counts as beyond
            // that edge.
            return MathUtil.getLineFunction(center, startPoint, endPoint) * MathUtil.getLineFunction(currentPoint, startPoint, endPoint) <= 0f
        }

        // Each edge is passed as two of its corners; only the line through them matters for the
        // side test.
        val isLeftCornerLineIntersecting = lineResult(bottomLeft, topLeft)
        val isTopCornerLineIntersecting = lineResult(topLeft, topRight)
        val isRightCornerLineIntersecting = lineResult(topRight, bottomRight)
        val isBottomCornerLineIntersecting = lineResult(bottomRight, bottomLeft)


        // Corners are tested first, so a point beyond both the top and left lines is TOP_LEFT even
        // when it is much further past one of them. Example with bounds 0..100 and no resistance:
        // (-5, -300) gives TOP_LEFT, while (50, -300) gives TOP.
        return when {
            isTopCornerLineIntersecting && isLeftCornerLineIntersecting -> PositionWithRespectToShape.TOP_LEFT
            isTopCornerLineIntersecting && isRightCornerLineIntersecting -> PositionWithRespectToShape.TOP_RIGHT
            isBottomCornerLineIntersecting && isRightCornerLineIntersecting -> PositionWithRespectToShape.BOTTOM_RIGHT
            (isBottomCornerLineIntersecting && isLeftCornerLineIntersecting) -> PositionWithRespectToShape.BOTTOM_LEFT

            // Single edges follow in the order top, right, bottom, left. Once the corners are
            // excluded, at most one of these can hold for a rectangle of positive size.
            isTopCornerLineIntersecting -> PositionWithRespectToShape.TOP
            isRightCornerLineIntersecting -> PositionWithRespectToShape.RIGHT
            isBottomCornerLineIntersecting -> PositionWithRespectToShape.BOTTOM
            isLeftCornerLineIntersecting -> PositionWithRespectToShape.LEFT
            else -> PositionWithRespectToShape.INSIDE_OF_SHAPE
        }

    }
}
