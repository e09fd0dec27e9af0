/*
 * Keeps, per shape id, what is needed to place a shape's connector anchors: preset type, raw
 * anchor points in the shape's own box, position, size, flips, rotation and modifiers.
 * ShapeConnectorData is immutable, so every editor operation (resize, rotate, translate, flips,
 * per-field updates) stores a modified copy under the same key. Calls for ids that have no entry
 * do nothing. Size or modifier changes regenerate the raw points through PathGenerator.getPathInfo
 * at origin 0,0; moves, rotations and flips only change fields. getVisibleShapeConnectorPoints
 * later applies flip, rotation and offset to produce page positions with snapped directions.
 */
package com.zoho.shapes.editor

import Show.Fields
import android.graphics.PointF
import com.zoho.shapes.TransformProtos
import com.zoho.shapes.util.MathUtil
import com.zoho.shapes.util.PathGenerator
import kotlin.math.cos
import kotlin.math.sin

internal class ConnectorPointsMap : HashMap<String, ConnectorPointsMap.ShapeConnectorData>() {
    /**
     * Stores the connectors as given, replacing any entry already held for the same id; each array
     * is read later as local x, local y and a direction angle in degrees.
     */
    fun addConnectorPoint(
        shapeId: String,
        presetType: String,
        connectors: List<Array<Float>>,
        shapeLeft: Float,
        shapeTop: Float,
        shapeWidth: Float,
        shapeHeight: Float,
        flipH: Boolean,
        flipV: Boolean,
        shapeRotation: Float,
        isAspectRatioMaintained: Boolean,
        modifiersList: List<Float>,
    ) {
        this[shapeId] = ShapeConnectorData(
            shapeId, presetType, connectors, shapeLeft, shapeTop,
            shapeWidth, shapeHeight, flipH, flipV, shapeRotation, isAspectRatioMaintained, modifiersList
        )
    }

    /**
     * Only the flag and rotation change; the points are not regenerated because flipping is
     * applied when visible points are read.
     */
    fun flipShapeHorizontally(shapeId: String, flipH: Boolean, rotation: Float) {
        this[shapeId]?.let {
            this[shapeId] = it.copy(
                flipH = flipH, shapeRotation = rotation
            )
        }
    }

    fun flipShapeVertically(shapeId: String, flipV: Boolean, rotation: Float) {
        this[shapeId]?.let {
            this[shapeId] = it.copy(
                flipV = flipV, shapeRotation = rotation
            )
        }
    }

    /**
     * Throws when no entry exists for the id instead of returning null.
     */
    @Deprecated(message = "Access Directly from the map")
    @Throws(Exception::class)
    internal fun getShapeConnectorData(shapeId: String): ShapeConnectorData {
        return this[shapeId]
            ?: throw Exception("shapeId is incorrect or it's inside groupShape (which is not yet handled)")
    }

    /**
     * Ids in transformMap without an entry are skipped. Rotation is not taken from the transform.
     * presetType must be a PresetShapeGeometry constant name, or valueOf throws
     * IllegalArgumentException.
     */
    internal fun resize(transformMap: Map<String, TransformProtos.Transform>) {
        for ((shapeId, shapeTransform) in transformMap) {
            if (this[shapeId] != null) {
                val shapeConnectorData = this[shapeId]!!
                // Points are rebuilt at origin 0,0 for the new width and height with the stored
                // modifiers, so they stay relative to the shape's left and top.
                val connectorPoints = PathGenerator.getPathInfo(
                    Fields.GeometryField.PresetShapeGeometry.valueOf(shapeConnectorData.presetType),
                    0F,
                    0F,
                    shapeTransform.dim.width,
                    shapeTransform.dim.height,
                    ArrayList(shapeConnectorData.modifiersList), 0
                ).connectors
                val newShapeConnectorData = shapeConnectorData.copy(
                    shapeConnectorPoints = connectorPoints,
                    shapeLeft = shapeTransform.pos.left,
                    shapeTop = shapeTransform.pos.top,
                    shapeWidth = shapeTransform.dim.width,
                    shapeHeight = shapeTransform.dim.height,
                    flipH = shapeTransform.fliph,
                    flipV = shapeTransform.flipv
                )
                this[shapeId] = newShapeConnectorData
            }
        }
    }

    /**
     * Only the rotation is replaced; points and size stay as stored.
     */
    internal fun rotate(rotateMap: Map<String, Float>) {
        for ((shapeId, shapeRotation) in rotateMap) {
            if (this[shapeId] != null) {
                val shapeConnectorData = this[shapeId]!!
                val newShapeConnectorData =
                    shapeConnectorData.copy(shapeRotation = shapeRotation)
                this[shapeId] = newShapeConnectorData
            }
        }
    }

    /**
     * The same delta is added to every listed shape that has an entry; ids without one are
     * ignored.
     */
    internal fun translate(diffX: Float, diffY: Float, shapeIdList: Set<String>) {
        shapeIdList.forEach { shapeId ->
            if (this[shapeId] != null) {
                val shapeConnectorData = this[shapeId]!!
                val newShapeConnectorData =
                    shapeConnectorData.copy(shapeLeft = shapeConnectorData.shapeLeft + diffX, shapeTop = shapeConnectorData.shapeTop + diffY)
                this[shapeId] = newShapeConnectorData
            }
        }
    }

    /**
     * With the aspect ratio kept, width scales with height: width 200, height 100, new height 150
     * gives 200 / 100 * 150 = 300. With a stored height of 0 the Float quotient is not finite.
     */
    fun updateShapeHeight(shapeId: String, shapeHeight: Float) {
        this[shapeId]?.let { shapeConnectorData ->
            val widthDuringResize = if(shapeConnectorData.isAspectRatioMaintained) shapeConnectorData.shapeWidth / shapeConnectorData.shapeHeight * shapeHeight else shapeConnectorData.shapeWidth
            val connectorPoints = PathGenerator.getPathInfo(
                Fields.GeometryField.PresetShapeGeometry.valueOf(shapeConnectorData.presetType),
                0F, 0F,
                widthDuringResize,
                shapeHeight,
                ArrayList(shapeConnectorData.modifiersList),
                0
            ).connectors
            this[shapeId] = shapeConnectorData.copy(
                shapeConnectorPoints = connectorPoints, shapeWidth = widthDuringResize, shapeHeight = shapeHeight
            )
        }
    }

    /**
     * Points are relative to the shape's top-left corner, so moving it needs no regeneration.
     */
    fun updateShapeLeft(shapeId: String, shapeLeft: Float) {
        this[shapeId]?.let {
            this[shapeId] = it.copy(shapeLeft = shapeLeft)
        }
    }

    /**
     * Unlike the resize methods, the stored width and height are reused unchanged.
     */
    internal fun updateShapeModifiers(shapeId: String, modifiersList: List<Float>) {
        // The points are rebuilt at the current stored size and the new modifiers are kept.
        this[shapeId]?.let { shapeConnectorData ->
            val connectorPoints = PathGenerator.getPathInfo(
                Fields.GeometryField.PresetShapeGeometry.valueOf(shapeConnectorData.presetType),
                0F,
                0F,
                shapeConnectorData.shapeWidth,
                shapeConnectorData.shapeHeight,
                ArrayList(modifiersList), 0
            ).connectors
            this[shapeId] = shapeConnectorData.copy(shapeConnectorPoints = connectorPoints, modifiersList = modifiersList)
        }
    }

    fun updateShapeRotation(shapeId: String, shapeRotation: Float) {
        this[shapeId]?.let {
            this[shapeId] = it.copy(shapeRotation = shapeRotation)
        }
    }

    fun updateShapeTop(shapeId: String, shapeTop: Float) {
        this[shapeId]?.let {
            this[shapeId] = it.copy(shapeTop = shapeTop)
        }
    }

    /**
     * With the aspect ratio kept, height follows width: width 200, height 100, new width 50 gives
     * 100 / 200 * 50 = 25.
     */
    fun updateShapeWidth(shapeId: String, shapeWidth: Float) {
        this[shapeId]?.let { shapeConnectorData ->
            val heightDuringResize = if(shapeConnectorData.isAspectRatioMaintained) shapeConnectorData.shapeHeight / shapeConnectorData.shapeWidth * shapeWidth else shapeConnectorData.shapeHeight
            val connectorPoints = PathGenerator.getPathInfo(
                Fields.GeometryField.PresetShapeGeometry.valueOf(shapeConnectorData.presetType),
                0F, 0F,
                shapeWidth,
                heightDuringResize,
                ArrayList(shapeConnectorData.modifiersList),
                0
            ).connectors
            this[shapeId] = shapeConnectorData.copy(
                shapeConnectorPoints = connectorPoints, shapeWidth = shapeWidth, shapeHeight = heightDuringResize
            )
        }
    }

    /**
     * Each entry of shapeConnectorPoints is read as [0] x and [1] y in the unflipped, unrotated
     * shape box, and [2] a direction in degrees. flipH and flipV are private, so only this class
     * reads them.
     */
    data class ShapeConnectorData(
        @Deprecated(message = "unNecessary", replaceWith = ReplaceWith(expression = "can be used using key"))
        val shapeId: String,
        internal val presetType: String,
        val shapeConnectorPoints: List<Array<Float>>,
        val shapeLeft: Float,
        val shapeTop: Float,
        val shapeWidth: Float,
        val shapeHeight: Float,
        private val flipH: Boolean,
        private val flipV: Boolean,
        val shapeRotation: Float,
        internal val isAspectRatioMaintained: Boolean,
        internal val modifiersList: List<Float>
    ) {
        /**
         * Builds new arrays for every stored point and leaves shapeConnectorPoints untouched.
         */
        fun getVisibleShapeConnectorPoints(): List<Array<Float>> {
            val addshapeWidthConnectorPoints = mutableListOf<Array<Float>>()
            for (it in shapeConnectorPoints) {
                // A flip mirrors the point inside the box: width 100, x 30 with flipH gives 70.
                var connectorXInRespectToShapeLeft =
                    if (flipH) shapeWidth - it[0] else it[0] //flip port -> connector x in relation to shape left
                var connectorYInRespectToShapeTop =
                    if (flipV) shapeHeight - it[1] else it[1] //flip port -> connector y in relation to shape top

                // Directions snap to one of four: exact 0, 90, 180 and 270 are matched first, then
                // quarter ranges, e.g. 100 counts as 90 and becomes 270 under flipV. A horizontal
                // flip only swaps 0 and 180, a vertical flip only 90 and 270. Angles below 45, at
                // or above 315, or negative fall to the last branch and are treated as 0.
                var connectorAngleWithShapeFlip = if (it[2] == 0f) {
                    if (flipH) 180f else 0f
                } else if (it[2] == 90f) {
                    if (flipV) 270f else 90f
                } else if (it[2] == 180f) {
                    if (flipH) 0f else 180f
                } else if (it[2] == 270f) {
                    if (flipV) 90f else 270f
                } else if (it[2] >= 45f && it[2] < 135f) {
                    if (flipV) 270f else 90f
                } else if (it[2] >= 135f && it[2] < 225f) {
                    if (flipH) 0f else 180f
                } else if (it[2] >= 225f && it[2] < 315f) {
                    if (flipV) 90f else 270f
                } else {
                    if (flipH) 180f else 0f
                }

                // Rotates the flipped point about the box centre (width / 2, height / 2) in local
                // coordinates; the rotation is truncated by toInt, so 30.7 degrees is passed as
                // 30.
                val connectorPointFinalPositionInRespectToShapeRotation: PointF =
                    MathUtil.getRotatedValue(
                        shapeRotation.toInt(),
                        connectorXInRespectToShapeLeft,
                        connectorYInRespectToShapeTop,
                        shapeWidth / 2,
                        shapeHeight / 2
                    )

                // Shape rotation is normalised, then snapped to a quarter turn: -30 becomes 330
                // and snaps to 0, while 100 snaps to 90.
                val connectorFinalRotationAngleWithRespectToShapeRotation: Float =
                    roundAngleToDefaultRange(shapeRotation).let { shapeRotation ->
                        if (shapeRotation >= 45f && shapeRotation < 135f) 90f
                        else if (shapeRotation >= 135f && shapeRotation < 225f) 180f
                        else if (shapeRotation >= 225f && shapeRotation < 315f) 270f
                        else 0f
                    }
                val connectorFinalPoint = arrayOf(0f, 0f, 0f)
                // The flipped direction plus the snapped rotation is normalised again: 270 + 90 =
                // 360 becomes 0.
                connectorAngleWithShapeFlip = roundAngleToDefaultRange(
                    connectorAngleWithShapeFlip + connectorFinalRotationAngleWithRespectToShapeRotation
                )

                // Adding left and top moves the rotated local point into page coordinates.
                connectorFinalPoint[0] =
                    connectorPointFinalPositionInRespectToShapeRotation.x + shapeLeft
                connectorFinalPoint[1] =
                    connectorPointFinalPositionInRespectToShapeRotation.y + shapeTop
                connectorFinalPoint[2] =
                    connectorAngleWithShapeFlip
                addshapeWidthConnectorPoints.add(connectorFinalPoint)
            }
            return addshapeWidthConnectorPoints
        }

        /**
         * Brings an angle into [0, 360) one turn per recursive call: 725 goes to 365 then 5, and
         * -30 goes to 330.
         */
        private fun roundAngleToDefaultRange(rotationValue: Float): Float {
            return when {
                rotationValue >= 0f && rotationValue < 360f -> {
                    rotationValue
                }
                rotationValue >= 360f -> {
                    roundAngleToDefaultRange(rotationValue - 360)
                }
                else -> {
                    roundAngleToDefaultRange(rotationValue + 360)
                }
            }

        }

        @Deprecated("temp")
        internal fun getRotatedShapeWidth(): Float {
            // The rotated width and height give the bounding box of the rectangle turned by
            // shapeRotation degrees.
            val radians = Math.toRadians(shapeRotation.toDouble())

            // A 100 by 50 shape at 90 degrees has cos 0 and sin 1, giving a width of 50.
            return (shapeWidth * Math.abs(cos(radians)) + shapeHeight * Math.abs(sin(radians))).toFloat()
        }

        @Deprecated("temp")
        internal fun getRotatedShapeHeight(): Float {
            val radians = Math.toRadians(shapeRotation.toDouble())

            // The same shape at 90 degrees gives 100 * 1 + 50 * 0 = 100 here.
            return (shapeWidth * Math.abs(sin(radians)) + shapeHeight * Math.abs(cos(radians))).toFloat()
        }

        @Deprecated("temp")
        internal fun getRotatedShapeLeft(): Float {
            // Keeps the centre fixed: left 0, width 100, rotated width 50 gives a left of 25.
            return shapeLeft + (shapeWidth - getRotatedShapeWidth()) / 2
        }

        @Deprecated("temp")
        internal fun getRotatedShapeTop(): Float {
            // Same centring vertically: top 0, height 50, rotated height 100 gives -25.
            return shapeTop + (shapeHeight - getRotatedShapeHeight()) / 2
        }
    }
}
