/*
 * Holds a connector's box (left, top, width, height), its flip flags and a rotation in steps of
 * 90, and edits them when one end of the connector is dragged. resizeStartPoint and resizeEndPoint
 * turn a drag into the box's unrotated frame, choose the corner that holds that end from the flip
 * flags, and pass it to resize. resize changes the size, uses getRotatedPos to keep the opposite
 * corner where it was, and turns a size that crosses zero into a toggled flip. getStartPoint,
 * getEndPoint and the visible-size getters read the result in rotated coordinates, and
 * getAngleOfAttachment gives the directions in which the connector leaves its ends. All these
 * methods read and change the same private fields, so each result reflects every earlier drag.
 */
package com.zoho.shapes.editor.bboxView.bboxConnectorView

import Show.Fields

import android.graphics.PointF

import com.zoho.shapes.editor.bboxView.BBoxView
import com.zoho.shapes.util.MathUtil

import java.util.ArrayList
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin

/**
 * As a data class, equals, hashCode, copy and toString use only these ten constructor values.
 * widthDuplicate and heightDuplicate are declared in the body, so they are left out of equality,
 * and a copy starts them again from the copied width and height.
 */
data class ConnectorEditingData(
    private var left: Float,   //  startPoint of the connector will touch this pt in no rotation state
    private var top: Float,    //  startPoint of the connector will touch this pt in no rotation state
    private var width: Float,
    private var height: Float,
    private var flipH: Boolean,
    private var flipV: Boolean,
    private var rotation: Float,   //  this rotation will be always multiples of 90.
    val maintainAspectRatio: Boolean,
    val presetType: String,
    val modifiersList: ArrayList<Float>
) {

    /**
     * These getters give read-only access to the private geometry. In this class the fields change
     * only through resize, which the two public resize methods call.
     */
    internal fun getLeft(): Float {
        return left
    }

    internal fun getTop(): Float {
        return top
    }

    internal fun getWidth(): Float {
        return width
    }

    internal fun getHeight(): Float {
        return height
    }

    internal fun getFlipH(): Boolean {
        return flipH
    }

    internal fun getFlipV(): Boolean {
        return flipV
    }

    internal fun getRotation(): Float {
        return rotation
    }

    //  directions (in degrees) in which the connector leaves its start and end points,
    //  or (-1, -1) for presets that are not elbow or curved connectors
    fun getAngleOfAttachment(): Pair<Float, Float> {
        // The when below sets each value exactly once. Its else branch returns early, so the flip
        // and rotation steps run only for the eight elbow and curved presets.
        val startAngleOfAttachment: Float
        val endAngleOfAttachment: Float


        // Base directions for the unflipped, unrotated shape. modifiersList must hold index 0 for
        // the 3 variants, indices 0 and 1 for the 4 variants, and indices 0 to 2 for the 5 variants.
        // A negative first modifier turns the start to 180; a second (4 variants) or third
        // (5 variants) modifier above 1 changes the end direction.
        when {
            // Example: ELBOW_CONNECTOR2 with flipH true and rotation 90. The start is 0, flipped
            // to 180, plus 90 gives 270. The end is 270, kept at 270 because flipV is false, plus
            // 90 gives 360, which wraps to 0. The result is (270, 0).
            presetType == Fields.GeometryField.PresetShapeGeometry.ELBOW_CONNECTOR2.toString() || presetType == Fields.GeometryField.PresetShapeGeometry.CURVED_CONNECTOR2.toString() -> {
                startAngleOfAttachment = 0f
                endAngleOfAttachment = 270f
            }
            presetType == Fields.GeometryField.PresetShapeGeometry.ELBOW_CONNECTOR3.toString() || presetType == Fields.GeometryField.PresetShapeGeometry.CURVED_CONNECTOR3.toString() -> {
                // The comparison is strict: a first modifier of exactly 0 keeps the start at 0,
                // and only a negative value gives 180.
                startAngleOfAttachment = (if (modifiersList[0] < 0) 180 else 0).toFloat()
                endAngleOfAttachment = 180f
            }
            presetType == Fields.GeometryField.PresetShapeGeometry.ELBOW_CONNECTOR4.toString() || presetType == Fields.GeometryField.PresetShapeGeometry.CURVED_CONNECTOR4.toString() -> {
                startAngleOfAttachment = (if (modifiersList[0] < 0) 180 else 0).toFloat()
                // A second modifier of exactly 1 still gives 270; only values above 1 give 90.
                endAngleOfAttachment = (if (modifiersList[1] > 1) 90 else 270).toFloat()
            }
            presetType == Fields.GeometryField.PresetShapeGeometry.ELBOW_CONNECTOR5.toString() || presetType == Fields.GeometryField.PresetShapeGeometry.CURVED_CONNECTOR5.toString() -> {
                startAngleOfAttachment = (if (modifiersList[0] < 0) 180 else 0).toFloat()
                // For these variants the third modifier decides the end direction, and
                // modifiersList[1] is not read.
                endAngleOfAttachment = (if (modifiersList[2] > 1) 0 else 180).toFloat()
            }
            else -> {
                return Pair(-1f, -1f)
            }
        }


        // A horizontal flip mirrors left and right, so 0 and 180 swap. The when above only
        // produces 0 or 180 for the start, so the throw is not reached from those branches.
        val startModifiedAngleOfAttachment = if (startAngleOfAttachment == 0f) {
            if (flipH) 180f else 0f
        } else if (startAngleOfAttachment == 180f) {
            if (!flipH) 180f else 0f
        } else throw Exception("startAngleOfAttachment is $startAngleOfAttachment, should be 0 or 180 ")

        // A horizontal flip swaps 0 and 180, and a vertical flip swaps 90 and 270. Of the shown
        // presets, only the 5 variants can give 0 and only the 4 variants can give 90.
        val endModifiedAngleOfAttachment = if (endAngleOfAttachment == 0f) {
            if (flipH) 180f else 0f
        } else if (endAngleOfAttachment == 90f) {
            if (flipV) 270f else 90f
        } else if (endAngleOfAttachment == 180f) {
            if (flipH) 0f else 180f
        } else if (endAngleOfAttachment == 270f) {
            if (!flipV) 270f else 90f
        } else throw Exception("endAngleOfAttachment is $endAngleOfAttachment, should be 0,90,180,270 ")


        // The check uses exact float equality, so a rotation such as 89.9 or 360 throws. The
        // rotation has to hold exactly one of these four values before angles are asked for.
        if (!(rotation == 0f || rotation == 90f || rotation == 180f || rotation == 270f)) {
            throw Exception("something wrong with connector ReRouting contact jane.doe" )
        }

        // Each sum lies between 0 and 540, so the wrap subtracts 360 at most once.
        return Pair(roundAngleToDefaultRange(startModifiedAngleOfAttachment + rotation),
            roundAngleToDefaultRange(endModifiedAngleOfAttachment + rotation))
    }

    /**
     * Brings an angle into [0, 360) by adding or subtracting 360 recursively; for example, 450
     * gives 90 and -90 gives 270. It recurses once for each 360 the angle lies outside that range.
     */
    private fun roundAngleToDefaultRange(angle: Float): Float {
        return when{
            angle >= 0f && angle < 360f -> angle
            angle >= 360f -> roundAngleToDefaultRange(angle - 360f)
            else -> roundAngleToDefaultRange(angle + 360f)
        }
    }

    /**
     * The start is the top-left corner, moved to the right edge by flipH and to the bottom edge by
     * flipV. That corner is passed to MathUtil.getRotatedValue with the box centre and the
     * rotation truncated by toInt. getStartPointBBoxTouchMode names the same corner for dragging.
     */
    internal fun getStartPoint(): PointF {
        val startPoint = PointF()
        startPoint.x = if (flipH) left + width else left
        startPoint.y = if (flipV) top + height else top

        val rotatedValue = MathUtil.getRotatedValue(rotation.toInt(),
            startPoint.x,
            startPoint.y,
            left + width / 2,
            top + height / 2)
        return rotatedValue
    }

    /**
     * This is always the corner diagonally opposite the start point, found the same way;
     * getEndPointBBoxTouchMode names the same corner.
     */
    internal fun getEndPoint(): PointF {
        val endPoint = PointF()
        endPoint.x = if (flipH) left else left + width
        endPoint.y = if (flipV) top else top + height

        val rotatedValue = MathUtil.getRotatedValue(rotation.toInt(),
            endPoint.x,
            endPoint.y,
            left + width / 2,
            top + height / 2)
        return rotatedValue
    }


    /**
     * The value is measured between the two rotated end points, so it can differ from height when
     * the box is rotated; likewise for the visible width below.
     */
    internal fun getVisibleHeight(): Float {
        return abs(getStartPoint().y - getEndPoint().y)
    }

    internal fun getVisibleWidth(): Float {
        return abs(getStartPoint().x - getEndPoint().x)
    }


    /**
     * These track the raw size the drags alone would give, starting from the constructor values.
     * Without maintainAspectRatio, width and height copy them. With it, width and height follow
     * the ratio rules in resize while these keep the raw drag, and the ratio logic compares
     * positions against them.
     */
    private var widthDuplicate = width
    private var heightDuplicate = height


    /**
     * Gives the height that matches width X_val at the ratio; at ratio 2, a width of 100 gives 50.
     */
    private fun getYVal(X_val: Float, aspectRatio: Float): Float {
        return X_val / aspectRatio
    }

    /**
     * Does the inverse of getYVal and gives the width for a height; at ratio 2, a height of 50
     * gives 100.
     */
    private fun getXVal(Y_val: Float, aspectRatio: Float): Float {
        return Y_val * aspectRatio
    }

    //  negative when the pt lies on the smaller-x side of the line x = y * aspectRatio, positive on the other side
    private fun lineFunction(x_val: Float, y_val: Float, aspectRatio: Float): Float {
        return x_val - (y_val * aspectRatio)
    }

    /**
     * Applies a drag (diffX, diffY), already in the box's unrotated frame, to the corner named by
     * bBoxTouchMode. Each corner case takes the same steps. It saves the rotated position of the
     * opposite corner, computes the new size, and shifts left and top so that corner returns. It
     * then replaces a zero size with -1, turns a negative size into a toggled flip, re-anchors,
     * and moves the box across the fixed corner on each flipped axis. Any other touch mode leaves
     * the geometry unchanged.
     */
    private fun resize(diffX: Float, diffY: Float, bBoxTouchMode: BBoxView.BBoxTouchMode) {

        // This rounds to the nearest integer, unlike the toInt truncation in getStartPoint and
        // getEndPoint; the two agree for whole-degree rotations.
        val rotation = rotation.roundToInt()
        var rotatedValue: PointF
        // The ratio comes from the size before this drag and is used for every ratio step below.
        val aspectRatio = width / height


        when (bBoxTouchMode) {
            BBoxView.BBoxTouchMode.TOP_LEFT -> {

                // Dragging the top-left corner keeps the bottom-right corner fixed. Its rotated
                // position is saved before any field changes.
                rotatedValue = MathUtil.getRotatedValue(rotation,
                    left + width,
                    top + height,
                    left + width / 2,
                    top + height / 2)


                // With a locked ratio, the new size is worked out from the raw size before and
                // after this drag. Moving the top-left corner right or down shrinks the box, so
                // both diffs are negated.
                if (maintainAspectRatio) {
                    val absWidth = abs(widthDuplicate)
                    val absHeight = abs(heightDuplicate)
                    val change_width = abs(widthDuplicate + (-diffX)).toFloat()
                    val change_height = abs(heightDuplicate + (-diffY)).toFloat()
                    val widthDiff = change_width - absWidth
                    val heightDiff = change_height - absHeight

                    // The sign of lineFunction shows which side of the ratio line the raw size
                    // lies on. Positive means wider than the ratio, so width drives the change;
                    // negative means height drives it.
                    val posBeforeX = lineFunction(absWidth, absHeight, aspectRatio)
                    val posAfterX = lineFunction(change_width, change_height, aspectRatio)

                    // The raw size crossed the ratio line during this drag, so the change is split
                    // at the crossing. Example at ratio 2: a raw size of 90 by 50 becomes 120 by
                    // 50, giving posBeforeX -10 and posAfterX 20. getXVal(50, 2) = 100 is below
                    // 120, so deltaWidthDiff = 30 - (100 - 90) = 20, which adds 20 to width and 10
                    // to height.
                    if (posBeforeX * posAfterX < 0) {
                        if (posAfterX > 0) {
                            if (getXVal(absHeight, aspectRatio) < change_width) {

                                val deltaWidthDiff =
                                    widthDiff - (getXVal(absHeight, aspectRatio) - absWidth)
                                this.width += deltaWidthDiff
                                this.height += deltaWidthDiff / aspectRatio
                            } else {
                                val deltaHeightDiff =
                                    heightDiff + (getYVal(change_width,
                                        aspectRatio) - change_height)
                                this.height += deltaHeightDiff
                                this.width += deltaHeightDiff * aspectRatio
                            }
                        } else {
                            if (getYVal(width, aspectRatio) > change_height) {
                                val deltaWidthDiff =
                                    widthDiff +
                                            (getXVal(change_height, aspectRatio) - change_width)
                                this.width += deltaWidthDiff
                                this.height += deltaWidthDiff / aspectRatio

                            } else {
                                val deltaHeightDiff =
                                    heightDiff - (getYVal(absWidth,
                                        aspectRatio) - absHeight)
                                this.height += deltaHeightDiff
                                this.width += deltaHeightDiff * aspectRatio
                            }
                        }

                    } else if (posBeforeX * posAfterX >= 0) {
                        // With no crossing, the side the raw size lies on picks the driving axis.
                        // When both values are 0, the height branch is taken.
                        if (posAfterX > 0 || posBeforeX > 0) {
                            this.width += widthDiff
                            this.height += widthDiff / aspectRatio
                        } else {
                            this.height += heightDiff
                            this.width += heightDiff * aspectRatio
                        }
                    }
                }

                // The raw size always follows the drag, whether or not the ratio is locked.
                // Without a lock, the real size copies it, sign included.
                widthDuplicate += -diffX
                heightDuplicate += -diffY
                if (!maintainAspectRatio) {
                    width = widthDuplicate
                    height = heightDuplicate

                }

                // getRotatedPos returns the saved fixed position minus the new position of the
                // bottom-right corner after the size change. Adding it to left and top moves that
                // corner back. Example at rotation 0, if getRotatedValue returns the point
                // unchanged: box 0, 0, 100, 50 dragged by diffX 130 gets width -30, and the corner
                // moves from (100, 50) to (-30, 50), so left becomes 130.
                rotatedValue =
                    getRotatedPos(BBoxView.BBoxTouchMode.BOTTOM_RIGHT, rotatedValue)
                left += rotatedValue.x
                top += rotatedValue.y

                // The fixed corner is read again after re-anchoring, so the second re-anchor
                // measures only the shift caused by the flip handling.
                rotatedValue = MathUtil.getRotatedValue(rotation, left + width,
                    top + height,
                    left + width / 2,
                    top + height / 2)

                // An exact zero is replaced with -1, so it is handled as a crossing and flips, and
                // a real width of exactly 0 becomes -1 as well.
                if (widthDuplicate == 0f) {
                    widthDuplicate--
                    if (width == 0f) {
                        width--
                    }
                }

                val isFlipH: Boolean
                // A negative raw width means the dragged edge passed the fixed one. flipH is
                // toggled and the width is negated (w - 2w = -w), so -30 becomes 30. With a locked
                // ratio, only the raw width is negated here.
                if (widthDuplicate < 0) {
                    flipH = !flipH
                    isFlipH = true
                    val widthShift = 2 * widthDuplicate
                    widthDuplicate -= widthShift
                    if (!maintainAspectRatio) {
                        width -= widthShift
                    }
                } else {
                    isFlipH = false
                }

                // The zero and flip handling repeats on the vertical axis, toggling flipV.
                if (heightDuplicate == 0f) {
                    heightDuplicate--
                    if (height == 0f) {
                        height--
                    }
                }
                val isFlipV: Boolean
                if (heightDuplicate < 0) {
                    flipV = !flipV
                    isFlipV = true
                    val heightShift = 2 * heightDuplicate
                    heightDuplicate -= heightShift
                    if (!maintainAspectRatio) {
                        height -= heightShift
                    }
                } else {
                    isFlipV = false
                }


                // Negating a size moved the box centre and so the rotated fixed corner, which
                // makes this second re-anchor necessary.
                rotatedValue =
                    getRotatedPos(BBoxView.BBoxTouchMode.BOTTOM_RIGHT, rotatedValue)
                left += rotatedValue.x
                top += rotatedValue.y

                // After a flip, the box has to lie on the other side of the fixed corner. It moves
                // by width along its own x axis (cos, sin) and by height along its own y axis
                // (-sin, cos). Continuing the example: the re-anchor moves left from 130 to 70,
                // and adding 30 gives 100. The box then spans 100 to 130, and its start point is
                // at 130, where the drag ended.
                val anObjectAngle = Math.toRadians(rotation.toDouble())
                if (isFlipH && isFlipV) {
                    top += width * sin(anObjectAngle).toFloat()
                    left += width * cos(anObjectAngle).toFloat()
                    top += height * cos(anObjectAngle).toFloat()
                    left -= height * sin(anObjectAngle).toFloat()

                } else if (isFlipH) {
                    top += width * sin(anObjectAngle).toFloat()
                    left += width * cos(anObjectAngle).toFloat()

                } else if (isFlipV) {
                    top += height * cos(anObjectAngle).toFloat()
                    left -= height * sin(anObjectAngle).toFloat()
                }

            }

            // Dragging the top-right corner keeps the bottom-left corner fixed. Width grows with
            // +diffX and height with -diffY.
            BBoxView.BBoxTouchMode.TOP_RIGHT -> {
                rotatedValue = MathUtil.getRotatedValue(rotation,
                    left,
                    top + height,
                    left + width / 2,
                    top + height / 2)


                // The ratio rules match the top-left case; only the signs of the diffs differ for
                // this corner.
                if (maintainAspectRatio) {
                    val absWidth = abs(widthDuplicate)
                    val absHeight = abs(heightDuplicate)
                    val change_width =
                        abs(widthDuplicate + diffX).toFloat()
                    val change_height = abs(heightDuplicate + (-diffY)).toFloat()
                    val widthDiff = change_width - absWidth
                    val heightDiff = change_height - absHeight

                    val posBeforeX = lineFunction(absWidth, absHeight, aspectRatio)
                    val posAfterX = lineFunction(change_width, change_height, aspectRatio)

                    if (posBeforeX * posAfterX < 0) {
                        if (posAfterX > 0) {
                            if (getXVal(absHeight, aspectRatio) < change_width) {

                                val deltaWidthDiff =
                                    widthDiff - (getXVal(absHeight, aspectRatio) - absWidth)
                                this.width += deltaWidthDiff
                                this.height += deltaWidthDiff / aspectRatio
                            } else {
                                val deltaHeightDiff =
                                    heightDiff + (getYVal(change_width,
                                        aspectRatio) - change_height)
                                this.height += deltaHeightDiff
                                this.width += deltaHeightDiff * aspectRatio
                            }
                        } else {
                            if (getYVal(width, aspectRatio) > change_height) {
                                val deltaWidthDiff =
                                    widthDiff +
                                            (getXVal(change_height, aspectRatio) - change_width)
                                this.width += deltaWidthDiff
                                this.height += deltaWidthDiff / aspectRatio

                            } else {
                                val deltaHeightDiff =
                                    heightDiff - (getYVal(absWidth,
                                        aspectRatio) - absHeight)
                                this.height += deltaHeightDiff
                                this.width += deltaHeightDiff * aspectRatio
                            }
                        }

                    } else if (posBeforeX * posAfterX >= 0) {
                        if (posAfterX > 0 || posBeforeX > 0) {
                            this.width += widthDiff
                            this.height += widthDiff / aspectRatio
                        } else {
                            this.height += heightDiff
                            this.width += heightDiff * aspectRatio
                        }
                    }
                }

                // The raw size follows the drag with this corner's signs.
                widthDuplicate += diffX
                heightDuplicate += -diffY
                if (!maintainAspectRatio) {
                    width = widthDuplicate
                    height = heightDuplicate
                }

                // The box is re-anchored on the bottom-left corner.
                rotatedValue =
                    getRotatedPos(BBoxView.BBoxTouchMode.BOTTOM_LEFT, rotatedValue)
                left += rotatedValue.x
                top += rotatedValue.y

                rotatedValue = MathUtil.getRotatedValue(rotation, left,
                    top + height,
                    left + width / 2,
                    top + height / 2)

                // Zero and flip handling works as in the top-left case.
                if (widthDuplicate == 0f) {
                    widthDuplicate--
                    if (width == 0f) {
                        width--
                    }
                }

                val isFlipH: Boolean
                if (widthDuplicate < 0) {
                    flipH = !flipH
                    isFlipH = true
                    val widthShift = 2 * widthDuplicate
                    widthDuplicate -= widthShift
                    if (!maintainAspectRatio) {
                        width -= widthShift
                    }
                } else {
                    isFlipH = false
                }

                if (heightDuplicate == 0f) {
                    heightDuplicate--
                    if (height == 0f) {
                        height--
                    }
                }
                val isFlipV: Boolean
                if (heightDuplicate < 0) {
                    flipV = !flipV
                    isFlipV = true
                    val heightShift = 2 * heightDuplicate
                    heightDuplicate -= heightShift
                    if (!maintainAspectRatio) {
                        height -= heightShift
                    }
                } else {
                    isFlipV = false
                }


                rotatedValue =
                    getRotatedPos(BBoxView.BBoxTouchMode.BOTTOM_LEFT, rotatedValue)
                left += rotatedValue.x
                top += rotatedValue.y

                // Here the fixed corner is on the left, so a horizontal flip moves the box back by
                // width along its x axis, while a vertical flip still moves it forward by height
                // along its y axis.
                val anObjectAngle = Math.toRadians(rotation.toDouble())
                if (isFlipH && isFlipV) {
                    top -= width * sin(anObjectAngle).toFloat()
                    left -= width * cos(anObjectAngle).toFloat()
                    top += height * cos(anObjectAngle).toFloat()
                    left -= height * sin(anObjectAngle).toFloat()

                } else if (isFlipH) {
                    top -= width * sin(anObjectAngle).toFloat()
                    left -= width * cos(anObjectAngle).toFloat()

                } else if (isFlipV) {
                    top += height * cos(anObjectAngle).toFloat()
                    left -= height * sin(anObjectAngle).toFloat()
                }
            }

            // Dragging the bottom-left corner keeps the top-right corner fixed. Width grows with
            // -diffX and height with +diffY.
            BBoxView.BBoxTouchMode.BOTTOM_LEFT -> {
                rotatedValue = MathUtil.getRotatedValue(rotation, left + width,
                    top,
                    left + width / 2,
                    top + height / 2)


                // The ratio rules match the top-left case, with this corner's signs.
                if (maintainAspectRatio) {
                    val absWidth = abs(widthDuplicate)
                    val absHeight = abs(heightDuplicate)
                    val change_width = abs(widthDuplicate + (-diffX)).toFloat()
                    val change_height = abs(heightDuplicate + diffY).toFloat()
                    val widthDiff = change_width - absWidth
                    val heightDiff = change_height - absHeight

                    val posBeforeX = lineFunction(absWidth, absHeight, aspectRatio)
                    val posAfterX = lineFunction(change_width, change_height, aspectRatio)

                    if (posBeforeX * posAfterX < 0) {
                        if (posAfterX > 0) {
                            if (getXVal(absHeight, aspectRatio) < change_width) {

                                val deltaWidthDiff =
                                    widthDiff - (getXVal(absHeight, aspectRatio) - absWidth)
                                this.width += deltaWidthDiff
                                this.height += deltaWidthDiff / aspectRatio
                            } else {
                                val deltaHeightDiff =
                                    heightDiff + (getYVal(change_width,
                                        aspectRatio) - change_height)
                                this.height += deltaHeightDiff
                                this.width += deltaHeightDiff * aspectRatio
                            }
                        } else {
                            if (getYVal(width, aspectRatio) > change_height) {
                                val deltaWidthDiff =
                                    widthDiff +
                                            (getXVal(change_height, aspectRatio) - change_width)
                                this.width += deltaWidthDiff
                                this.height += deltaWidthDiff / aspectRatio

                            } else {
                                val deltaHeightDiff =
                                    heightDiff - (getYVal(absWidth,
                                        aspectRatio) - absHeight)
                                this.height += deltaHeightDiff
                                this.width += deltaHeightDiff * aspectRatio
                            }
                        }

                    } else if (posBeforeX * posAfterX >= 0) {
                        if (posAfterX > 0 || posBeforeX > 0) {
                            this.width += widthDiff
                            this.height += widthDiff / aspectRatio
                        } else {
                            this.height += heightDiff
                            this.width += heightDiff * aspectRatio
                        }
                    }
                }

                widthDuplicate += -diffX
                heightDuplicate += diffY
                if (!maintainAspectRatio) {
                    width = widthDuplicate
                    height = heightDuplicate
                }

                // The box is re-anchored on the top-right corner.
                rotatedValue =
                    getRotatedPos(BBoxView.BBoxTouchMode.TOP_RIGHT, rotatedValue)
                left += rotatedValue.x
                top += rotatedValue.y

                rotatedValue = MathUtil.getRotatedValue(rotation, left + width,
                    top,
                    left + width / 2,
                    top + height / 2)

                // Zero and flip handling works as in the top-left case.
                if (widthDuplicate == 0f) {
                    widthDuplicate--
                    if (width == 0f) {
                        width--
                    }
                }

                val isFlipH: Boolean
                if (widthDuplicate < 0) {
                    flipH = !flipH
                    isFlipH = true
                    val widthShift = 2 * widthDuplicate
                    widthDuplicate -= widthShift
                    if (!maintainAspectRatio) {
                        width -= widthShift
                    }
                } else {
                    isFlipH = false
                }

                if (heightDuplicate == 0f) {
                    heightDuplicate--
                    if (height == 0f) {
                        height--
                    }
                }
                val isFlipV: Boolean
                if (heightDuplicate < 0) {
                    flipV = !flipV
                    isFlipV = true
                    val heightShift = 2 * heightDuplicate
                    heightDuplicate -= heightShift
                    if (!maintainAspectRatio) {
                        height -= heightShift
                    }
                } else {
                    isFlipV = false
                }


                rotatedValue =
                    getRotatedPos(BBoxView.BBoxTouchMode.TOP_RIGHT, rotatedValue)
                left += rotatedValue.x
                top += rotatedValue.y

                // Here the fixed corner is top-right: a horizontal flip moves the box forward by
                // width along x, and a vertical flip moves it back by height along y.
                val anObjectAngle = Math.toRadians(rotation.toDouble())
                if (isFlipH && isFlipV) {
                    top += width * sin(anObjectAngle).toFloat()
                    left += width * cos(anObjectAngle).toFloat()
                    top -= height * cos(anObjectAngle).toFloat()
                    left += height * sin(anObjectAngle).toFloat()

                } else if (isFlipH) {
                    top += width * sin(anObjectAngle).toFloat()
                    left += width * cos(anObjectAngle).toFloat()

                } else if (isFlipV) {
                    top -= height * cos(anObjectAngle).toFloat()
                    left += height * sin(anObjectAngle).toFloat()
                }

            }
            // Dragging the bottom-right corner keeps the top-left corner fixed, and both sizes
            // grow with the diffs as given.
            BBoxView.BBoxTouchMode.BOTTOM_RIGHT -> {
                rotatedValue = MathUtil.getRotatedValue(rotation,
                    left,
                    top,
                    left + width / 2,
                    top + height / 2)


                // The ratio rules match the top-left case, with no diffs negated.
                if (maintainAspectRatio) {
                    val absWidth = abs(widthDuplicate)
                    val absHeight = abs(heightDuplicate)
                    val change_width = abs(widthDuplicate + diffX).toFloat()
                    val change_height = abs(heightDuplicate + diffY).toFloat()
                    val widthDiff = change_width - absWidth
                    val heightDiff = change_height - absHeight

                    val posBeforeX = lineFunction(absWidth, absHeight, aspectRatio)
                    val posAfterX = lineFunction(change_width, change_height, aspectRatio)

                    if (posBeforeX * posAfterX < 0) {
                        if (posAfterX > 0) {
                            if (getXVal(absHeight, aspectRatio) < change_width) {

                                val deltaWidthDiff =
                                    widthDiff - (getXVal(absHeight, aspectRatio) - absWidth)
                                this.width += deltaWidthDiff
                                this.height += deltaWidthDiff / aspectRatio
                            } else {
                                val deltaHeightDiff =
                                    heightDiff + (getYVal(change_width,
                                        aspectRatio) - change_height)
                                this.height += deltaHeightDiff
                                this.width += deltaHeightDiff * aspectRatio
                            }
                        } else {
                            if (getYVal(width, aspectRatio) > change_height) {
                                val deltaWidthDiff =
                                    widthDiff +
                                            (getXVal(change_height, aspectRatio) - change_width)
                                this.width += deltaWidthDiff
                                this.height += deltaWidthDiff / aspectRatio

                            } else {
                                val deltaHeightDiff =
                                    heightDiff - (getYVal(absWidth,
                                        aspectRatio) - absHeight)
                                this.height += deltaHeightDiff
                                this.width += deltaHeightDiff * aspectRatio
                            }
                        }

                    } else if (posBeforeX * posAfterX >= 0) {
                        if (posAfterX > 0 || posBeforeX > 0) {
                            this.width += widthDiff
                            this.height += widthDiff / aspectRatio
                        } else {
                            this.height += heightDiff
                            this.width += heightDiff * aspectRatio
                        }
                    }
                }

                widthDuplicate += diffX
                heightDuplicate += diffY
                if (!maintainAspectRatio) {
                    width = widthDuplicate
                    height = heightDuplicate
                }

                // The box is re-anchored on the top-left corner.
                rotatedValue =
                    getRotatedPos(BBoxView.BBoxTouchMode.TOP_LEFT, rotatedValue)
                left += rotatedValue.x
                top += rotatedValue.y

                rotatedValue = MathUtil.getRotatedValue(rotation,
                    left,
                    top,
                    left + width / 2,
                    top + height / 2)

                // Zero and flip handling works as in the top-left case.
                if (widthDuplicate == 0f) {
                    widthDuplicate--
                    if (width == 0f) {
                        width--
                    }
                }

                val isFlipH: Boolean
                if (widthDuplicate < 0) {
                    flipH = !flipH
                    isFlipH = true
                    val widthShift = 2 * widthDuplicate
                    widthDuplicate -= widthShift
                    if (!maintainAspectRatio) {
                        width -= widthShift
                    }
                } else {
                    isFlipH = false
                }

                if (heightDuplicate == 0f) {
                    heightDuplicate--
                    if (height == 0f) {
                        height--
                    }
                }
                val isFlipV: Boolean
                if (heightDuplicate < 0) {
                    flipV = !flipV
                    isFlipV = true
                    val heightShift = 2 * heightDuplicate
                    heightDuplicate -= heightShift
                    if (!maintainAspectRatio) {
                        height -= heightShift
                    }
                } else {
                    isFlipV = false
                }


                rotatedValue =
                    getRotatedPos(BBoxView.BBoxTouchMode.TOP_LEFT, rotatedValue)
                left += rotatedValue.x
                top += rotatedValue.y

                // Here the fixed corner is top-left, so each flip moves the box back: by width
                // along x and by height along y.
                val anObjectAngle = Math.toRadians(rotation.toDouble())
                if (isFlipH && isFlipV) {
                    top -= width * sin(anObjectAngle).toFloat()
                    left -= width * cos(anObjectAngle).toFloat()
                    top -= height * cos(anObjectAngle).toFloat()
                    left += height * sin(anObjectAngle).toFloat()

                } else if (isFlipH) {
                    top -= width * sin(anObjectAngle).toFloat()
                    left -= width * cos(anObjectAngle).toFloat()

                } else if (isFlipV) {
                    top -= height * cos(anObjectAngle).toFloat()
                    left += height * sin(anObjectAngle).toFloat()
                }
            }

            else ->{}
        }
    }

    /**
     * Rotates the drag by minus the rotation into the box's own frame; at 90 degrees, deltaX is
     * about diffY and deltaY about -diffX. It then resizes the corner that holds the start point
     * under the current flips. After a drag flips the box, later calls therefore resize the corner
     * that holds the start point at that time.
     */
    fun resizeStartPoint(diffX: Float, diffY: Float) {
        val rotationAngleInDegree = rotation
        val anObjectAngle = Math.toRadians(rotationAngleInDegree.toDouble())
        val deltaX = diffX * cos(anObjectAngle) + diffY * sin(anObjectAngle)
        val deltaY = diffY * cos(anObjectAngle) - diffX * sin(anObjectAngle)

        val bBoxTouchMode = getStartPointBBoxTouchMode()
        resize(deltaX.toFloat(), deltaY.toFloat(), bBoxTouchMode)
    }

    /**
     * Matches getStartPoint: flipH moves the start to the right edge and flipV to the bottom edge.
     */
    private fun getStartPointBBoxTouchMode(): BBoxView.BBoxTouchMode {

        return when {
            !flipH && !flipV -> BBoxView.BBoxTouchMode.TOP_LEFT
            !flipH && flipV -> BBoxView.BBoxTouchMode.BOTTOM_LEFT
            flipH && !flipV -> BBoxView.BBoxTouchMode.TOP_RIGHT
            else -> BBoxView.BBoxTouchMode.BOTTOM_RIGHT
        }
    }

    /**
     * Applies the same frame conversion as resizeStartPoint, but to the end point's corner.
     */
    fun resizeEndPoint(diffX: Float, diffY: Float) {
        val rotationAngleInDegree = rotation
        val anObjectAngle = Math.toRadians(rotationAngleInDegree.toDouble())
        val deltaX = diffX * cos(anObjectAngle) + diffY * sin(anObjectAngle)
        val deltaY = diffY * cos(anObjectAngle) - diffX * sin(anObjectAngle)

        val bBoxTouchMode = getEndPointBBoxTouchMode()
        resize(deltaX.toFloat(), deltaY.toFloat(), bBoxTouchMode)
    }

    /**
     * Always the corner diagonally opposite getStartPointBBoxTouchMode, matching getEndPoint.
     */
    private fun getEndPointBBoxTouchMode(): BBoxView.BBoxTouchMode {

        return when {
            !flipH && !flipV -> BBoxView.BBoxTouchMode.BOTTOM_RIGHT
            !flipH && flipV -> BBoxView.BBoxTouchMode.TOP_RIGHT
            flipH && !flipV -> BBoxView.BBoxTouchMode.BOTTOM_LEFT
            else -> BBoxView.BBoxTouchMode.TOP_LEFT
        }
    }

    /**
     * Returns the offset from the named anchor's current rotated position to fixedPos. Callers add
     * it to left and top so that the anchor lands on fixedPos again.
     */
    private fun getRotatedPos(
        bBoxTouchMode: BBoxView.BBoxTouchMode,
        fixedPos: PointF,
    ): PointF {

        // Rounded the same way as in resize, so the anchor matches the fixed position saved there.
        val rotation = rotation.roundToInt()
        // The else branch returns this copy, so any touch mode without an anchor here gives an
        // offset of (0, 0).
        val incomingFixedPos = PointF(fixedPos.x, fixedPos.y)
        val rotatedIncomingFixedPos: PointF = when (bBoxTouchMode) {
            BBoxView.BBoxTouchMode.TOP_LEFT -> {
                MathUtil.getRotatedValue(rotation,
                    left,
                    top,
                    left + width / 2,
                    top + height / 2)
            }
            BBoxView.BBoxTouchMode.TOP_RIGHT -> {
                MathUtil.getRotatedValue(rotation,
                    left + width,
                    top,
                    left + width / 2,
                    top + height / 2)
            }
            BBoxView.BBoxTouchMode.BOTTOM_LEFT -> {
                MathUtil.getRotatedValue(rotation, left,
                    top + height,
                    left + width / 2,
                    top + height / 2)
            }
            BBoxView.BBoxTouchMode.BOTTOM_RIGHT -> {
                MathUtil.getRotatedValue(rotation, left + width,
                    top + height,
                    left + width / 2,
                    top + height / 2)
            }
            BBoxView.BBoxTouchMode.TOP_MIDDLE -> {
                MathUtil.getRotatedValue(rotation, left + width / 2,
                    top,
                    left + width / 2,
                    top + height / 2)
            }
            BBoxView.BBoxTouchMode.MIDDLE_LEFT -> {
                MathUtil.getRotatedValue(rotation,
                    left,
                    top + height / 2,
                    left + width / 2,
                    top + height / 2)
            }
            BBoxView.BBoxTouchMode.MIDDLE_RIGHT -> {
                MathUtil.getRotatedValue(rotation,
                    left + width,
                    top + height / 2,
                    left + width / 2,
                    top + height / 2)
            }
            BBoxView.BBoxTouchMode.BOTTOM_MIDDLE -> {
                MathUtil.getRotatedValue(rotation,
                    left + width / 2,
                    top + height,
                    left + width / 2,
                    top + height / 2)
            }
            else -> incomingFixedPos

        }
        // Example: a fixed position of (100, 50) and an anchor now at (-30, 50) give (130, 0).
        return PointF(incomingFixedPos.x - rotatedIncomingFixedPos.x,
            incomingFixedPos.y - rotatedIncomingFixedPos.y)
    }

}
