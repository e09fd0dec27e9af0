package com.zoho.shapes.editor.bboxView.bboxShapeView

import android.graphics.PointF
import com.zoho.shapes.editor.GridLines
import com.zoho.shapes.editor.ITalkToZoomView
import com.zoho.shapes.editor.bboxView.BBoxView
import kotlin.math.abs

/**
 * Snaps a bbox resize to grid lines. Per-gesture state (the SR fields and allowances) carries over
 * between calls, so each call yields scale factors and snap point lists for the current frame.
 */
class SnapHandler(
    private val iTalkToZoomView: ITalkToZoomView,
    private val gridLines: GridLines
) {

    private var bBoxPadding = 0F

    private var xOffsetSR = 0F
    private var yOffsetSR = 0F

    private var rotation = 0F
    private var initialWidth = 0F
    private var initialHeight = 0F

    private var minEmbededWidth = 0F
    private var minEmbededHeight = 0F

    private var totalWidthDuplicateSR = 0F
    private var totalHeightDuplicateSR = 0F

    private var totalWidthSR = 0F
    private var totalHeightSR = 0F

    private var bBoxTouchModeSR: BBoxView.BBoxTouchMode? = null


    private var hResizeAllowance = 0F
    private var vResizeAllowance = 0F
    private var hResizeAllowanceAsp = 0F
    private var vResizeAllowanceAsp = 0F
    private var hResizeAllowanceEmbed = 0F
    private var vResizeAllowanceEmbed = 0F

    private var maintainAspectRatio = false

    private var snapVolume = 0F

    // returns the snapped scale factors and the corresponding snap points
    fun snapResize(diffX: Float, diffY: Float, gridRotation: Float?):
            Pair<Pair<Float, Float>, Pair<ArrayList<Pair<PointF, PointF>>, ArrayList<Pair<PointF, PointF>>>> {

        // updateRotation(0f) is called when a grid rotation is given, before rotation is read into
        // r below.
        gridRotation?.let { updateRotation(0f) }

        // The drag is passed as initialWidth * diffX / zoomScale (e.g. 200 * 1.5 / 2 = 150) before
        // any SR field or allowance below is read.
        handleSnapResize(bBoxTouchModeSR, (initialWidth * diffX) / iTalkToZoomView.zoomScale.toFloat(), (initialHeight * diffY) / iTalkToZoomView.zoomScale.toFloat())

        var r = Math.toRadians(rotation.toDouble())

        val actualBWidth = totalWidthSR - 2 * bBoxPadding       // bbox without padding
        val actualBHeight = totalHeightSR - 2 * bBoxPadding

        // Axis-aligned bounds of the rotated box. For example, 100 x 50 at 90° gives 50 x 100, and
        // at 30° the width is 100*0.866 + 50*0.5 ≈ 111.6.
        val newBb  = (actualBWidth * abs(Math.cos(r)) + actualBHeight  * abs(Math.sin(r))).toFloat()    // width of the bounds of the rotated bbox
        val newBh = (actualBWidth  * abs(Math.sin(r)) + actualBHeight  * abs(Math.cos(r))).toFloat()    // height of the bounds of the rotated bbox

        // Shifts by half the size difference so the rotated bounds share the centre of the
        // unrotated box. For example, a width of 100 with newBb 50 moves l right by 25.
        val l = xOffsetSR + bBoxPadding + (actualBWidth  - newBb) / 2                   // bbox left offset
        val t = yOffsetSR + bBoxPadding + (actualBHeight  - newBh) / 2

        val shapeTouchMode = getShapeTouchMode(bBoxTouchModeSR)

        if (shapeTouchMode != null) {
            // shape touch modes keep the scale unsnapped
            return Pair(Pair(diffX, diffY), Pair(getHSnappedPoints(ArrayList()), getVSnappedPoints(ArrayList())))
        }

        if (maintainAspectRatio) {
            val tempWidth: Float
            val tempHeight: Float

            // Exact float match, so only exactly 90 or 270 swap the sides; 89.9 does not.
            when (rotation) {
                90f, 270f -> {
                    tempWidth = initialHeight; tempHeight = initialWidth
                }
                else -> {
                    tempWidth = initialWidth; tempHeight = initialHeight
                }
            }
            // A zero tempHeight makes this Infinity or NaN under float division, and every
            // allowance derived from it follows.
            val aspectRatio = tempWidth/tempHeight
            // The longer side gets the full snapVolume and the shorter side gets a scaled share.
            // With snapVolume 10, ratio 2 gives 10 horizontal and 5 vertical, and ratio 0.5 gives
            // 5 and 10.
            val gridAllowance = if (aspectRatio > 1) { snapVolume } else { snapVolume * aspectRatio }
            val gridVerticalAllowance = if (aspectRatio < 1) { snapVolume } else { snapVolume / aspectRatio }


            val bBoxTouchMode = getRotatedBboxTouchMode(360 - rotation, bBoxTouchModeSR)

            // invert flags: true means the touch mode does not move that side
            val invertLHr = !(bBoxTouchMode == BBoxView.BBoxTouchMode.TOP_LEFT || bBoxTouchMode == BBoxView.BBoxTouchMode.TOP_MIDDLE || bBoxTouchMode == BBoxView.BBoxTouchMode.TOP_RIGHT)
            val invertTVr = !(bBoxTouchMode == BBoxView.BBoxTouchMode.BOTTOM_LEFT || bBoxTouchMode == BBoxView.BBoxTouchMode.BOTTOM_MIDDLE || bBoxTouchMode == BBoxView.BBoxTouchMode.BOTTOM_RIGHT)
            // !invertLWr marks a right-side handle and !invertBHr a left-side handle; !invertLHr
            // is top and !invertTVr is bottom.
            val invertLWr = !(bBoxTouchMode == BBoxView.BBoxTouchMode.TOP_RIGHT || bBoxTouchMode == BBoxView.BBoxTouchMode.MIDDLE_RIGHT || bBoxTouchMode == BBoxView.BBoxTouchMode.BOTTOM_RIGHT)
            val invertBHr = !(bBoxTouchMode == BBoxView.BBoxTouchMode.TOP_LEFT || bBoxTouchMode == BBoxView.BBoxTouchMode.MIDDLE_LEFT || bBoxTouchMode == BBoxView.BBoxTouchMode.BOTTOM_LEFT)

            // invertLCr is false only for TOP_MIDDLE/BOTTOM_MIDDLE, and invertTCr only for
            // MIDDLE_LEFT/MIDDLE_RIGHT. Both are true for corners and for any other or null mode.
            val invertLCr = !(bBoxTouchMode == BBoxView.BBoxTouchMode.TOP_MIDDLE || bBoxTouchMode == BBoxView.BBoxTouchMode.BOTTOM_MIDDLE)
            val invertTCr = !(bBoxTouchMode == BBoxView.BBoxTouchMode.MIDDLE_LEFT || bBoxTouchMode == BBoxView.BBoxTouchMode.MIDDLE_RIGHT)


            val cornerXV = gridLines.getCornerVLines()
            // On the axis a middle handle does not drag, edge lines use half the tolerance. Centre
            // lines always use half.
            val oldLVGrid = if (invertLCr)  { nearestGrid(l, cornerXV, gridAllowance) } else { nearestGrid(l, cornerXV, gridAllowance / 2) }

            val cornerW = l + newBb

            val oldRVGrid = if (invertLCr)  { nearestGrid(cornerW, cornerXV, gridAllowance) } else { nearestGrid(cornerW, cornerXV, gridAllowance / 2) }

            val cornerXMWidth = (newBb/2) + l
            val oldMVGrid = nearestGrid(cornerXMWidth, gridLines.getCenterVLines(), gridAllowance / 2)


            val cornerYH = gridLines.getCornerHLines()
            val oldTHGrid = if (!invertTCr) { nearestGrid(t, cornerYH, gridVerticalAllowance / 2) } else { nearestGrid(t, cornerYH, gridVerticalAllowance) }

            val cornerH = t + newBh

            val oldBHGrid = if (!invertTCr) { nearestGrid(cornerH, cornerYH, gridVerticalAllowance / 2) } else { nearestGrid(cornerH, cornerYH, gridVerticalAllowance) }

            val cornerYMHeight = (newBh/2) + t
            val oldMHGrid = nearestGrid(cornerYMHeight, gridLines.getCenterHLines(), gridVerticalAllowance / 2)


            val xRange = Pair(l, l + newBb)
            val yRange = Pair(t, t + newBh)

            if (invertLCr && invertTCr) {
                // corner touch: the moving vertical and horizontal edges snap together
                val movingVGrid = if (!invertLWr) oldRVGrid else oldLVGrid
                val movingX = if (!invertLWr) l + newBb else l
                val movingHGrid = if (!invertTVr) oldBHGrid else oldTHGrid
                val movingY = if (!invertTVr) t + newBh else t

                // Rotates the (h, v) allowance vector by r. At 0° this gives (h, v), and at 90° it
                // gives (v, -h).
                val lhAllowance = (hResizeAllowance * Math.cos(r) + vResizeAllowance * Math.sin(r)).toFloat()
                val tvAllowance = (vResizeAllowance * Math.cos(r) - hResizeAllowance * Math.sin(r)).toFloat()

                // Screen-unit width: the raw scaled width plus the previous allowances times zoom.
                // WH later subtracts the new allowances and divides by initialWidth. For example,
                // width 200, zoom 2, old allowance 0, new 5 gives (200 - 10) / 200 = 0.95.
                val snappedWidth = initialWidth * diffX + iTalkToZoomView.zoomScale.toFloat() * lhAllowance + iTalkToZoomView.zoomScale.toFloat() * hResizeAllowanceEmbed
                val snappedHeight = initialHeight * diffY + iTalkToZoomView.zoomScale.toFloat() * tvAllowance + vResizeAllowanceEmbed * iTalkToZoomView.zoomScale.toFloat()

                // True for TOP_LEFT (top and left) or BOTTOM_RIGHT (bottom and right) after
                // rotation mapping. It decides the sign of the derived vertical allowance.
                val topLeftOrBottomRight = (!invertLHr && !invertBHr) || (!invertTVr && !invertLWr)

                val grids = nearestGrid(oldMHGrid, oldMVGrid, movingHGrid, movingVGrid, cornerYMHeight, cornerXMWidth, movingY, movingX, xRange, yRange, topLeftOrBottomRight)

                val resetAspAllowance = (hResizeAllowance <= 0f && !invertLWr) || (hResizeAllowance >= 0f && !invertBHr)

                // At 0° or 180°, the width totals act as "height" here; at 90° or 270°, the SR
                // names are used as they stand.
                val sideSwapped = rotation == 90f || rotation == 270f
                val totalHeightDuplicate = if (sideSwapped) totalHeightDuplicateSR else totalWidthDuplicateSR
                val totalHeight = if (sideSwapped) totalHeightSR else totalWidthSR
                val totalWidthDuplicate = if (sideSwapped) totalWidthDuplicateSR else totalHeightDuplicateSR
                val totalWidth = if (sideSwapped) totalWidthSR else totalHeightSR

                val heightDiff = totalHeightDuplicate - totalHeight
                // Differences up to 0.005 count as equal. Otherwise the vertical allowance is
                // derived from the horizontal one through the ratio (h 4, ratio 2 gives v 2),
                // negated unless TL/BR, and h is cleared.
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

                // Previous aspect allowances are kept so that only their change (hAspChange,
                // vAspChange) is applied to this frame's scale.
                val oldHResizeAllowanceAsp = hResizeAllowanceAsp
                val oldVResizeAllowanceAsp = vResizeAllowanceAsp
                if (!resetAspAllowance) {
                    if (abs(heightDiff) > 0.005) {
                        val allowance = abs(vResizeAllowance * aspectRatio)
                        if (abs(heightDiff) < allowance) {
                            // When the size gap is smaller than the aspect allowance, the leftover
                            // goes into the aspect allowance on the other axis.
                            hResizeAllowanceAsp = allowance - (totalHeight - totalHeightDuplicate)
                            vResizeAllowanceAsp = 0F
                        } else {
                            hResizeAllowanceAsp = 0F
                            vResizeAllowanceAsp = 0F
                        }
                    } else {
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
                // Sign follows the handle: a left handle flips the horizontal aspect allowance,
                // and a top handle flips the vertical one.
                if (!invertBHr) {
                    hResizeAllowanceAsp = -hResizeAllowanceAsp
                }
                if (!invertLHr) {
                    vResizeAllowanceAsp = -vResizeAllowanceAsp
                }

                val hList = grids.first
                val vList = grids.second

                // Grid lines under sides the handle does not drag are prepended, with ranges
                // merged with the box span. Centre lines are appended at the end.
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

                // The delta between the old and new aspect allowance, folded into the allowances
                // so WH removes only what changed.
                val hAspChange = oldHResizeAllowanceAsp - hResizeAllowanceAsp
                val vAspChange = oldVResizeAllowanceAsp - vResizeAllowanceAsp
                val hAllowance = hResizeAllowance
                val hAllowanceWithAsp = hAllowance - hAspChange
                val vAllowance = vResizeAllowance
                val vAllowanceWithAsp = vAllowance - vAspChange

                val padding = bBoxPadding
                // If the unpadded width is below the minimum, the shortfall becomes the embed
                // allowance. For example, min 50, total 60, padding 10 gives 40, so 10. The sign
                // is flipped unless it is a left handle. hAllowance is then subtracted and the
                // aspect change added so neither is counted twice.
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

                val snappedHAllowance = (hAllowanceWithAsp * Math.cos(r) + vAllowanceWithAsp * Math.sin(r)).toFloat()
                val snappedVAllowance = (vAllowanceWithAsp * Math.cos(r) - hAllowanceWithAsp * Math.sin(r)).toFloat()

                // Final scale factors: the screen width minus the new allowances in screen units,
                // relative to the initial size.
                val WH = Pair (
                    (snappedWidth - snappedHAllowance * iTalkToZoomView.zoomScale.toFloat() - hResizeAllowanceEmbed * iTalkToZoomView.zoomScale.toFloat()) / initialWidth,
                    (snappedHeight - snappedVAllowance * iTalkToZoomView.zoomScale.toFloat() - vResizeAllowanceEmbed * iTalkToZoomView.zoomScale.toFloat()) / initialHeight
                )

                return Pair(WH, Pair(getHSnappedPoints(hList), getVSnappedPoints(vList)))
            }

            // middle touch: the moving edge snaps against the centre line
            val movingGrid = if (!invertLCr) { if (!invertLHr) oldTHGrid else oldBHGrid } else { if (!invertBHr) oldLVGrid else oldRVGrid }
            val movingPos = if (!invertLCr) { if (!invertLHr) t else t + newBh } else { if (!invertBHr) l else l + newBb }
            val centerGrid = if (!invertLCr) oldMHGrid else oldMVGrid
            // The centre and the start/end lines lie on the axis across from the moving edge.
            val centerPos = if (invertLCr) cornerXMWidth else cornerYMHeight
            val startGrid = if (!invertLCr) oldLVGrid else oldTHGrid
            val startPos = if (!invertLCr) l else t
            val endGrid = if (!invertLCr) oldRVGrid else oldBHGrid
            val endPos = if (!invertLCr) l + newBb else t + newBh

            val lhAllowance = (hResizeAllowance * Math.cos(r) + vResizeAllowance * Math.sin(r)).toFloat()
            val tvAllowance = (vResizeAllowance * Math.cos(r) - hResizeAllowance * Math.sin(r)).toFloat()

            val snappedWidth = initialWidth * diffX + iTalkToZoomView.zoomScale.toFloat() * lhAllowance + hResizeAllowanceEmbed * iTalkToZoomView.zoomScale.toFloat()
            val snappedHeight = initialHeight * diffY + tvAllowance * iTalkToZoomView.zoomScale.toFloat() + vResizeAllowanceEmbed * iTalkToZoomView.zoomScale.toFloat()

            // The last flag picks the moving side: top versus bottom for a vertical drag, left
            // versus right for a horizontal drag.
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

            val padding = bBoxPadding
            if (totalWidthSR - 2 * padding < minEmbededWidth) {
                hResizeAllowanceEmbed = minEmbededWidth - totalWidthSR + 2 * padding
                if (invertBHr) {
                    hResizeAllowanceEmbed = -hResizeAllowanceEmbed
                }
                // Unlike the corner case, no aspect change is added back here.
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

            val snappedHAllowance = (hResizeAllowance * Math.cos(r) + vResizeAllowance * Math.sin(r)).toFloat()
            val snappedVAllowance = (vResizeAllowance * Math.cos(r) - hResizeAllowance * Math.sin(r)).toFloat()

            val WH = Pair (
                (snappedWidth - snappedHAllowance * iTalkToZoomView.zoomScale.toFloat() - hResizeAllowanceEmbed * iTalkToZoomView.zoomScale.toFloat()) / initialWidth,
                (snappedHeight - snappedVAllowance * iTalkToZoomView.zoomScale.toFloat() - vResizeAllowanceEmbed * iTalkToZoomView.zoomScale.toFloat()) / initialHeight
            )

            return Pair(WH, Pair(getHSnappedPoints(hList), getVSnappedPoints(vList)))
        } else {

            // invert flags: true means the touch mode does not move that side
            val bBoxTouchMode = getRotatedBboxTouchMode(360 - rotation, bBoxTouchModeSR)
            val invertB = !(bBoxTouchMode == BBoxView.BBoxTouchMode.BOTTOM_LEFT || bBoxTouchMode == BBoxView.BBoxTouchMode.BOTTOM_MIDDLE || bBoxTouchMode == BBoxView.BBoxTouchMode.BOTTOM_RIGHT)
            val invertT = !(bBoxTouchMode == BBoxView.BBoxTouchMode.TOP_LEFT || bBoxTouchMode == BBoxView.BBoxTouchMode.TOP_MIDDLE || bBoxTouchMode == BBoxView.BBoxTouchMode.TOP_RIGHT)
            val invertL = !(bBoxTouchMode == BBoxView.BBoxTouchMode.TOP_LEFT || bBoxTouchMode == BBoxView.BBoxTouchMode.MIDDLE_LEFT || bBoxTouchMode == BBoxView.BBoxTouchMode.BOTTOM_LEFT)
            val invertR = !(bBoxTouchMode == BBoxView.BBoxTouchMode.TOP_RIGHT || bBoxTouchMode == BBoxView.BBoxTouchMode.MIDDLE_RIGHT || bBoxTouchMode == BBoxView.BBoxTouchMode.BOTTOM_RIGHT)

            // True when the handle moves neither top nor bottom, i.e. a MIDDLE_LEFT/MIDDLE_RIGHT
            // handle. Only then is the horizontal centre line a static marker.
            val invertTB = (invertT && invertB)
            val invertLR = (invertL && invertR)

            val cornerXV = gridLines.getCornerVLines()
            // Edge lines use nearestGrid's own default tolerance. Centre lines pass snapVolume /
            // 2.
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

            // Same screen-unit form as the aspect branch, but with no embed term.
            val snappedWidth = initialWidth * diffX + lhAllowance * iTalkToZoomView.zoomScale.toFloat()
            val snappedHeight = initialHeight * diffY + tvAllowance * iTalkToZoomView.zoomScale.toFloat()

            // Only sides the handle moves are passed to snap; the others are null and are added
            // afterwards as fixed markers.
            val vList = nearestGrid(if (!invertLR) oldMVGrid else null, if (!invertR) oldRVGrid else null, if (!invertL) oldLVGrid else null,
                cornerXMWidth, cornerW, l, Pair(t, cornerH), true, true)
            val hList = nearestGrid(if (!invertTB) oldMHGrid else null, if (!invertB) oldBHGrid else null, if (!invertT) oldTHGrid else null,
                cornerYMHeight, cornerH, t, Pair(l, cornerW), false, true)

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

            val WH = Pair (
                (snappedWidth - snappedHAllowance * iTalkToZoomView.zoomScale.toFloat()) / initialWidth,
                (snappedHeight - snappedVAllowance * iTalkToZoomView.zoomScale.toFloat()) / initialHeight
            )

            // gridRotation is passed back to updateRotation before this branch returns.
            gridRotation?.let { updateRotation(it) }

            return Pair(WH, Pair(getHSnappedPoints(hList), getVSnappedPoints(vList)))
        }
    }
}
