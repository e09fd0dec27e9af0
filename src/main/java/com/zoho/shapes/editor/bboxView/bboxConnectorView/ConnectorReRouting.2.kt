package com.zoho.shapes.editor.bboxView.bboxConnectorView

import android.graphics.PointF
import com.zoho.shapes.editor.ConnectorPointsMap
import com.zoho.shapes.util.MathUtil

class ConnectorReRouting {

    companion object {
        /**
         * The margin, in the same units as the shape bounds, that a point must clear before the
         * grown box decides its side.
         */
        private const val RESISTANCE_FACTOR = 40f
    }

    private enum class PositionWithRespectToShape {
        LEFT, TOP, RIGHT, BOTTOM, TOP_LEFT, TOP_RIGHT, BOTTOM_RIGHT, BOTTOM_LEFT, INSIDE_OF_SHAPE
    }

    private fun getPositionWithRespectToShape(currentPoint: PointF, left: Float, top: Float,
                                              width: Float, height: Float, rotation: Float): PositionWithRespectToShape {
        // The point is first classified against the box grown by RESISTANCE_FACTOR on every side.
        // For a box starting at (0, 0), the point (-50, -30) is beyond only the grown left edge,
        // so it gives LEFT rather than TOP_LEFT. Only a point inside the grown box falls back to
        // the exact box.
        val positionWithRespectToShape = getPositionWithRespectToShape(currentPoint, left, top, width, height, rotation, RESISTANCE_FACTOR)
        if (positionWithRespectToShape != PositionWithRespectToShape.INSIDE_OF_SHAPE) return positionWithRespectToShape
        /* Position with respect to shape with out RESISTANCE_FACTOR */
        return getPositionWithRespectToShape(currentPoint, left, top, width, height, rotation, 0f)

    }

    private fun defaultConnector(connectorEditingData: ConnectorEditingData): ConnectorEditingData {
        // The default is a single bend, with its modifier at 0.5.
        return threeWayConnector(connectorEditingData, 0.5f)
    }

    private fun twoWayConnector(connectorEditingData: ConnectorEditingData): ConnectorEditingData {
        // Only ELBOW and CURVED presets are renamed. Any other preset is returned untouched, with
        // its modifiers kept.
        val type = if (connectorEditingData.presetType.startsWith("ELBOW")) {
            "ELBOW_CONNECTOR2"
        } else if (connectorEditingData.presetType.startsWith("CURVED")) {
            "CURVED_CONNECTOR2"
        } else {
            return connectorEditingData
        }
        // A two-way connector has no adjustable bend, so its modifier list is empty.
        return connectorEditingData.copy(presetType = type, modifiersList = ArrayList())

    }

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

    private fun getInverseConnectorEditingData(connectorEditingData: ConnectorEditingData): ConnectorEditingData {
        val modifiersList = ArrayList<Float>()
        // An even number of modifiers takes the rotate path. An odd number only flips both axes.
        if (connectorEditingData.modifiersList.size % 2 == 0) {
            val reference = connectorEditingData.endPoint
            var top = connectorEditingData.top
            var left = connectorEditingData.left
            val flipV: Boolean
            val flipH: Boolean
            val rotation: Float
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
                    // Only rotations of exactly 0 and 90 are handled. Any other value throws, and
                    // getReRoutedConnector then returns the input unchanged.
                    throw Exception("Inverse not handled for rotation: ${connectorEditingData.rotation}")
                }
            }
            val box = connectorEditingData
            // The end point is turned back by the new rotation around the box center, so the new
            // left and top can be taken from it.
            val reversedReference = MathUtil.getRotatedValue(-rotation.toInt(), reference.x, reference.y, left + box.width / 2, top + box.height / 2)
            if (flipV) {
                // After the swap the new width is the old height, so a flipped box starts that far
                // back from the reference.
                left = reversedReference.x - connectorEditingData.height
            } else {
                left = reversedReference.x
            }
            if (flipH) {
                top = reversedReference.y - connectorEditingData.width
            } else {
                top = reversedReference.y
            }
            for (modifier in connectorEditingData.modifiersList) {
                // Inserting at index 0 reverses the order and mirrors each value, for example
                // [0.2, 0.7] becomes [0.3, 0.8].
                modifiersList.add(0, 1 - modifier)
            }
            // Width and height swap, and the flips move to the other axis, as the connector turns by 90 degrees
            return connectorEditingData.copy(left, top, connectorEditingData.height, connectorEditingData.width, flipV, flipH, rotation, modifiersList = modifiersList)
        } else {
            for (modifier in connectorEditingData.modifiersList) {
                modifiersList.add(0, 1 - modifier)
            }
            return connectorEditingData.copy(flipH = !connectorEditingData.flipH, flipV = !connectorEditingData.flipV, modifiersList = modifiersList)
        }

    }

    fun getReRoutedConnector(connectorEditingData: ConnectorEditingData, connectorPointsMap: ConnectorPointsMap, startConnectedConnectorInfo: ConnectedConnectorInfo, endConnectedConnectorInfo: ConnectedConnectorInfo): ConnectorEditingData {
        // Any exception while routing leaves the connector exactly as it came in.
        return try {
            calculateRoutedConnector(connectorEditingData, connectorPointsMap, startConnectedConnectorInfo, endConnectedConnectorInfo)
        } catch (e: Exception) {
            e.printStackTrace()
            connectorEditingData
        }
    }

    private fun getPositionWithRespectToShape(currentPoint: PointF, left: Float, top: Float,
                                              width: Float, height: Float, rotation: Float, resistance: Float): PositionWithRespectToShape {


        val topLeft = PointF(left, top)
        val topRight = PointF(left + width, top)
        val bottomRight = PointF(left + width, top + height)
        val bottomLeft = PointF(left, top + height)
        val center = PointF(left + width / 2, top + height / 2)

        // Pushing each corner out diagonally widens the box by the resistance on all four sides. A
        // 100 x 50 box at (0, 0) becomes -40..140 by -40..90.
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
            // A zero product also counts as beyond, so a point lying exactly on an edge line is
            // never INSIDE_OF_SHAPE.
            return MathUtil.getLineFunction(center, startPoint, endPoint) * MathUtil.getLineFunction(currentPoint, startPoint, endPoint) <= 0f
        }

        val isLeftCornerLineIntersecting = lineResult(bottomLeft, topLeft)
        val isTopCornerLineIntersecting = lineResult(topLeft, topRight)
        val isRightCornerLineIntersecting = lineResult(topRight, bottomRight)
        val isBottomCornerLineIntersecting = lineResult(bottomRight, bottomLeft)


        // The corner checks must come before the single sides, because a point beyond both the top
        // and left lines would otherwise match TOP first.
        return when {
            isTopCornerLineIntersecting && isLeftCornerLineIntersecting -> PositionWithRespectToShape.TOP_LEFT
            isTopCornerLineIntersecting && isRightCornerLineIntersecting -> PositionWithRespectToShape.TOP_RIGHT
            isBottomCornerLineIntersecting && isRightCornerLineIntersecting -> PositionWithRespectToShape.BOTTOM_RIGHT
            (isBottomCornerLineIntersecting && isLeftCornerLineIntersecting) -> PositionWithRespectToShape.BOTTOM_LEFT

            isTopCornerLineIntersecting -> PositionWithRespectToShape.TOP
            isRightCornerLineIntersecting -> PositionWithRespectToShape.RIGHT
            isBottomCornerLineIntersecting -> PositionWithRespectToShape.BOTTOM
            isLeftCornerLineIntersecting -> PositionWithRespectToShape.LEFT
            else -> PositionWithRespectToShape.INSIDE_OF_SHAPE
        }

    }


}
