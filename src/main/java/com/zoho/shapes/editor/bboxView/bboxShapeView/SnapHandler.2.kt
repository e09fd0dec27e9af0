package com.zoho.shapes.editor.bboxView.bboxShapeView

import android.graphics.PointF
import com.zoho.shapes.editor.bboxView.BBoxView
import com.zoho.shapes.util.MathUtil
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

/**
 * Keeps resize state across drag steps. Offsets and sizes include the padding on both sides, and
 * flipHSR and flipVSR toggle on every crossing of an edge.
 */
class SnapHandler {
    private var initialHeight = 0f
    private var initialWidth = 0f
    private var rotation = 0f
    /**
     * The Duplicate sizes follow the unconstrained corner drag. With the ratio locked they can
     * differ from totalWidthSR and totalHeightSR.
     */
    private var totalHeightDuplicateSR = 0f
    private var totalHeightSR = 0f
    private var totalWidthDuplicateSR = 0f
    private var totalWidthSR = 0f
    private var xOffsetSR = 0f
    private var yOffsetSR = 0f
    private var maintainAspectRatio = false
    private var bBoxTouchModeSR: BBoxView.BBoxTouchMode? = null
    /**
     * Padding on each side; every size includes it twice.
     */
    private var bBoxPadding = 0f
    private var flipHSR = false
    private var flipVSR = false

    /**
     * Applies a resize drag on the handle [bBoxTouchMode]. The opposite handle stays fixed; offsets,
     * sizes and flip state are updated, and the touch mode changes when the box is flipped.
     */
    private fun handleSnapResize(
        bBoxTouchMode: BBoxView.BBoxTouchMode?,
        diffX: Float,
        diffY: Float,
    ) {
        // bBoxPadding lies on each side, so a size minus bboxPadding is the inner size.
        // bBoxPadding 10 with a width of 120 is an inner width of 100.
        val bboxPadding = bBoxPadding * 2
        var isVAxisFlipped = false
        var isHAxisFlipped = false
        // Rounded to whole degrees. Every rotated point and every sin/cos shift below uses this
        // integer angle, not the raw rotation.
        val rotateAngle = Math.round(rotation)
        // Taken from the initial sizes rather than the current ones, so a locked resize keeps the
        // starting proportions. If initialHeight is 0 this is Infinity, or NaN when initialWidth
        // is 0 too, and every locked step carries that value.
        val aspectRatio = initialWidth / initialHeight
        // A null touch mode, or one not listed, falls to the empty else and changes nothing.
        when (bBoxTouchMode) {
            BBoxView.BBoxTouchMode.TOP_LEFT -> {
                // The fixed bottom-right corner, rotated about the box centre, taken before any
                // size changes. The offsets are corrected from it once the sizes change.
                val centerRotated = MathUtil.getRotatedValue(
                    rotateAngle,
                    xOffsetSR + totalWidthSR,
                    yOffsetSR + totalHeightSR,
                    xOffsetSR + totalWidthSR / 2,
                    yOffsetSR + totalHeightSR / 2
                )
                // These sizes exclude the padding. The top-left handle moves the left edge, so a
                // drag to the left (negative diffX) grows the width. A duplicate width of 120 with
                // bboxPadding 20 and diffX -10 gives widthBefore 100, widthAfter 110 and
                // dragPointH 10. abs() keeps the size positive when the drag passes the right
                // edge.
                val widthBefore = abs(totalWidthDuplicateSR - bboxPadding)
                val heightBefore = abs(totalHeightDuplicateSR - bboxPadding)
                val widthAfter = abs(totalWidthDuplicateSR - bboxPadding - diffX)
                val heightAfter = abs(totalHeightDuplicateSR - bboxPadding - diffY)
                val dragPointH = widthAfter - widthBefore
                val dragPointV = heightAfter - heightBefore
                if (maintainAspectRatio) {
                    val diagonalBefore = lineFunction(widthBefore, heightBefore, aspectRatio)
                    val diagonalAfter = lineFunction(widthAfter, heightAfter, aspectRatio)
                    // A negative product means the lineFunction values before and after this drag
                    // step have opposite signs. The branch on diagonalAfter then picks whether the
                    // width or the height change, corrected through getXVal or getYVal, drives the
                    // locked resize.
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
                // The Duplicate sizes always take the raw drag, even with the ratio locked, and
                // the flip checks below read them. A locked resize therefore still flips once the
                // pointer passes the opposite edge, while totalWidthSR and totalHeightSR copy them
                // only when the ratio is free.
                totalWidthDuplicateSR += -diffX
                val totalWidthDupHandler = totalWidthDuplicateSR
                totalHeightDuplicateSR += -diffY
                val totalHeightDupHandler = totalHeightDuplicateSR
                if (!maintainAspectRatio) {
                    totalWidthSR = totalWidthDupHandler
                    totalHeightSR = totalHeightDupHandler
                }
                val fixedMode = BBoxView.BBoxTouchMode.BOTTOM_RIGHT
                // Runs after the sizes change and before the flip checks. The result for the fixed
                // corner and its pre-resize position is added to the offsets.
                val changeOffsets = getRotatedPosSR(fixedMode, centerRotated)
                xOffsetSR += changeOffsets.x
                yOffsetSR += changeOffsets.y
                // The fixed corner after that correction, kept before the flip so the flip can be
                // anchored at it below.
                val rotatedAt = MathUtil.getRotatedValue(
                    rotateAngle,
                    xOffsetSR + totalWidthSR,
                    yOffsetSR + totalHeightSR,
                    xOffsetSR + totalWidthSR / 2,
                    yOffsetSR + totalHeightSR / 2
                )
                // An inner width of exactly zero is nudged by 1 so it falls into the flip branch
                // below, and the box never keeps a zero width. With bboxPadding 20, a duplicate
                // width of 20 becomes 19, then flips to 21, an inner width of 1.
                if (totalWidthDuplicateSR == bboxPadding) {
                    totalWidthDuplicateSR -= 1
                    if (totalWidthSR == bboxPadding)
                        totalWidthSR -= 1
                }
                // Passing the opposite edge mirrors the width about bboxPadding. With bboxPadding
                // 20 and a duplicate width of 5, flipOffset is -30 and the width becomes 35, an
                // inner width of 15. flipHSR toggles, so a second crossing restores it.
                if (totalWidthDuplicateSR < bboxPadding) {
                    flipHSR = !flipHSR
                    val flipOffset = (totalWidthDuplicateSR - bboxPadding) * 2
                    totalWidthDuplicateSR -= flipOffset
                    // With the ratio locked, totalWidthSR is left alone here, since its change
                    // above was built from abs() sizes.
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
                // After a flip, the box has to lie on the other side of the fixed corner. The
                // offsets move by the inner width along the rotated x axis (cos, sin) and by the
                // inner height along the rotated y axis (-sin, cos). At angle 0, an inner width of
                // 15 moves xOffsetSR by 15; at 90 it moves yOffsetSR by 15. The touch mode becomes
                // the mirrored handle: TOP_RIGHT for a horizontal flip, BOTTOM_LEFT for a vertical
                // one, and the fixed corner for both.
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
                // The right edge moves here, so a positive diffX grows the width, while a negative
                // diffY still grows the height.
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
                // For this handle, a flip shifts the box back by the inner width and down by the
                // inner height. The mode becomes TOP_LEFT, BOTTOM_RIGHT, or the fixed BOTTOM_LEFT
                // when both axes flip.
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
                // The left edge and the bottom edge move here, so a negative diffX grows the width
                // and a positive diffY grows the height.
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
                // For this handle, a flip shifts the box forward by the inner width and up by the
                // inner height. The mode becomes BOTTOM_RIGHT, TOP_LEFT, or the fixed TOP_RIGHT
                // when both axes flip.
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
                // Both far edges move here, so positive diffX and diffY grow the box.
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
                // For this handle, a flip shifts the box back by the inner width and up by the
                // inner height. The mode becomes BOTTOM_LEFT, TOP_RIGHT, or the fixed TOP_LEFT
                // when both axes flip.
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

            BBoxView.BBoxTouchMode.TOP_MIDDLE -> {
                val newMiddleOfElement: PointF = MathUtil.getRotatedValue(
                    rotateAngle,
                    totalWidthSR / 2 + xOffsetSR,
                    yOffsetSR + totalHeightSR,
                    xOffsetSR + totalWidthSR / 2,
                    yOffsetSR + totalHeightSR / 2
                )
                // Edge handles work on totalHeightSR and totalWidthSR directly and leave the
                // Duplicate sizes untouched. A drag down (positive diffY) shrinks the height. With
                // the ratio locked, diffY 10 at aspectRatio 2 takes 10 off the height and 20 off
                // the width.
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
                // A zero inner height is nudged by 1 into the flip branch. The width loses
                // aspectRatio as well, so a locked ratio holds.
                if (totalHeightSR == bboxPadding) {
                    totalHeightSR -= 1
                    if (maintainAspectRatio)
                        totalWidthSR -= 1 * aspectRatio
                }
                // Unlike the corners, the offsets are re-anchored at the bottom-middle point only
                // when the box flips. The box then moves past that point by the inner height, and
                // the drag continues as BOTTOM_MIDDLE.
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

            BBoxView.BBoxTouchMode.MIDDLE_RIGHT -> {
                val newMiddleOfElement = MathUtil.getRotatedValue(
                    rotateAngle,
                    xOffsetSR,
                    totalHeightSR / 2 + yOffsetSR,
                    totalWidthSR / 2 + xOffsetSR,
                    yOffsetSR + totalHeightSR / 2
                )
                // A positive diffX grows the width. With the ratio locked the height follows by
                // diffX / aspectRatio, so diffX 10 at aspectRatio 2 adds 5 to the height.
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
                // A zero inner width is nudged by 1 into the flip branch, and the height loses 1 /
                // aspectRatio with it.
                if (totalWidthSR == bboxPadding) {
                    totalWidthSR -= 1
                    if (maintainAspectRatio)
                        totalHeightSR -= (1 / aspectRatio)
                }
                // On a flip the box is re-anchored at the middle-left point, moved back by the
                // inner width along the rotated x axis, and the drag continues as MIDDLE_LEFT.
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

            BBoxView.BBoxTouchMode.BOTTOM_MIDDLE -> {
                val newMiddleOfElement: PointF = MathUtil.getRotatedValue(
                    rotateAngle,
                    totalWidthSR / 2 + xOffsetSR,
                    yOffsetSR,
                    xOffsetSR + totalWidthSR / 2,
                    totalHeightSR / 2 + yOffsetSR
                )
                // A positive diffY grows the height, and with the ratio locked the width follows
                // by diffY * aspectRatio.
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
                // On a flip the box is re-anchored at the top-middle point, moved up by the inner
                // height along the rotated y axis, and the drag continues as TOP_MIDDLE.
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

            BBoxView.BBoxTouchMode.MIDDLE_LEFT -> {
                val newMiddleOfElement: PointF = MathUtil.getRotatedValue(
                    rotateAngle,
                    xOffsetSR + totalWidthSR,
                    totalHeightSR / 2 + yOffsetSR,
                    xOffsetSR + totalWidthSR / 2,
                    yOffsetSR + totalHeightSR / 2
                )
                // The left edge moves here, so a negative diffX grows the width, and with the
                // ratio locked the height follows by diffX / aspectRatio.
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
                // On a flip the box is re-anchored at the middle-right point, moved forward by the
                // inner width along the rotated x axis, and the drag continues as MIDDLE_RIGHT.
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
}
