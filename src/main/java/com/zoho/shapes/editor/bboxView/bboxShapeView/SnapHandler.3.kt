package com.zoho.shapes.editor.bboxView.bboxShapeView

import android.graphics.PointF
import com.zoho.shapes.editor.ConnectorPointsMap
import com.zoho.shapes.editor.GridLines
import com.zoho.shapes.editor.ITalkToZoomView
import com.zoho.shapes.editor.bboxView.BBoxView
import com.zoho.shapes.util.MathUtil
import java.util.TreeMap
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * SnapHandler is an auxiliary class for BBoxShapeView class
 * Used for computing pairs for resizing, cropping and moving operation
 * This file contains functions and variables used for snapping the points to the nearest position to the access point.
 */
class SnapHandler (private val iTalkToZoomView: ITalkToZoomView,
                   private val connectorPointsMap: ConnectorPointsMap,
                   private val gridLines: GridLines) {

    //for snapHandler
    private var minEmbededWidth = 0f
    private var minEmbededHeight = 0f
    private var maintainAspectRatio = false
    private var initialWidth = 0f
    private var initialHeight = 0f
    private var hResizeAllowance = 0f
    private var vResizeAllowance = 0f
    private var hResizeAllowanceAsp = 0f //Actual allowance in X for resize - to maintain aspect ratio
    private var vResizeAllowanceAsp = 0f //Actual allowance in Y for resize - to maintain aspect ratio
    private var hResizeAllowanceEmbed = 0f //Actual allowance in X for resize - for Embedded object
    private var vResizeAllowanceEmbed = 0f //Actual allowance in Y for resize - for Embedded object
    private var hMoveAllowance = 0f
    private var vMoveAllowance = 0f
    private var hCropMoveAllowance = 0f
    private var vCropMoveAllowance = 0f
    private var rotation = 0f
    /**
     * This is measured in screen pixels and is divided by the zoom scale before being compared
     * with document distances.
     */
    private var snapVolume = 0f
    private var hResizeAllowanceConnector = 0f //Actual allowance in X for resize - for connector
    private var vResizeAllowanceConnector = 0f //Actual allowance in Y for resize - for connector
    private var xOffset = 0f
    private var yOffset = 0f

    private var totalWidthSR = 0f
    private var totalHeightSR = 0f
    private var totalWidthDuplicateSR = 0f
    private var totalHeightDuplicateSR = 0f
    private var xOffsetSR = 0f
    private var yOffsetSR = 0f
    private var flipHSR = false
    private var flipVSR = false
    private var bBoxPadding = 0f
    private var bBoxTouchModeSR : BBoxView.BBoxTouchMode? = null

    private fun isPointInsideShape(shapeConnectorData: ConnectorPointsMap.ShapeConnectorData, currentPoint: PointF): Boolean {

        // Each corner is pushed outward by snapVolume divided by zoom, so a point within
        // snapVolume screen pixels of an edge still counts as inside. The corner is then rotated
        // about the shape centre, with the rotation truncated to whole degrees, so 30.9 becomes
        // 30.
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
        val shapeCentre = PointF(shapeConnectorData.shapeLeft + shapeConnectorData.shapeWidth/2, shapeConnectorData.shapeTop + shapeConnectorData.shapeHeight/2)

        val loc = iTalkToZoomView.getEditorContainerLocation()
        // Document coordinates become screen coordinates by scaling with zoom and adding the
        // container location, with x at index 0 and y at index 1.
        val rotatedShapeLeftTopWROTw = PointF(loc[0] + rotatedShapeLeftTop.x * iTalkToZoomView.getZoomScale(), loc[1] + rotatedShapeLeftTop.y * iTalkToZoomView.getZoomScale())
        val rotatedShapeRightTopWROTw = PointF(loc[0] + rotatedShapeRightTop.x * iTalkToZoomView.getZoomScale(), loc[1] + rotatedShapeRightTop.y * iTalkToZoomView.getZoomScale())
        val rotatedShapeRightBottomWROTw = PointF(loc[0] + rotatedShapeRightBottom.x * iTalkToZoomView.getZoomScale(), loc[1] + rotatedShapeRightBottom.y * iTalkToZoomView.getZoomScale())
        val rotatedShapeLeftBottomWROTw = PointF(loc[0] + rotatedShapeLeftBottom.x * iTalkToZoomView.getZoomScale(), loc[1] + rotatedShapeLeftBottom.y * iTalkToZoomView.getZoomScale())
        val shapeCentreWROTw = PointF(loc[0] + shapeCentre.x * iTalkToZoomView.getZoomScale(), loc[1] + shapeCentre.y * iTalkToZoomView.getZoomScale())

        // The padding cancels out, so this is the bounding box centre. Offset 100, padding 10 and
        // width 220 give 100 + 10 + 100 = 210, the same as 100 + 220 / 2, before zoom and location
        // are applied.
        val xPoint = loc[0] + (xOffsetSR + bBoxPadding + ((totalWidthSR - 2*bBoxPadding) / 2))* iTalkToZoomView.getZoomScale()
        val yPoint = loc[1] +(yOffsetSR + bBoxPadding + ((totalHeightSR - 2*bBoxPadding) / 2))* iTalkToZoomView.getZoomScale()

        // Undoing the bounding box rotation about its centre puts the shape corners into the same
        // unrotated screen frame in which currentPoint is expected.
        val rotatedShapeLeftTopWROBbox = MathUtil.getRotatedValue(-rotation.toInt(), rotatedShapeLeftTopWROTw.x, rotatedShapeLeftTopWROTw.y,xPoint, yPoint)
        val rotatedShapeRightTopWROBbox = MathUtil.getRotatedValue(-rotation.toInt(), rotatedShapeRightTopWROTw.x, rotatedShapeRightTopWROTw.y,xPoint, yPoint)
        val rotatedShapeRightBottomWROBbox = MathUtil.getRotatedValue(-rotation.toInt(), rotatedShapeRightBottomWROTw.x, rotatedShapeRightBottomWROTw.y,xPoint, yPoint)
        val rotatedShapeLeftBottomWROBbox = MathUtil.getRotatedValue(-rotation.toInt(), rotatedShapeLeftBottomWROTw.x, rotatedShapeLeftBottomWROTw.y,xPoint, yPoint)
        val shapeCentreWROBbox = MathUtil.getRotatedValue(-rotation.toInt(), shapeCentreWROTw.x, shapeCentreWROTw.y,xPoint, yPoint)

        // A point counts as inside when, for each of the four edges, it lies on the same side as
        // the centre or exactly on the edge. The product of the two line values is then zero or
        // positive. This test works because a rotated rectangle is convex.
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
        // This is the union of both ranges, so 0..10 and 5..20 give 0..20.
        return Pair(min(range.first, modifiableRange.first), max(range.second, modifiableRange.second))
    }

    /**
     * @param range Current Shape range which is modified the  to stick to the boundaries
     * @param modifiableRange Modified Shape range
     * @return updated range
     */
    internal fun modifiedRangeForCropPicture(range: Pair<Float,Float>, modifiableRange: Pair<Float, Float>): Pair<Float, Float>{
        when {
            // The modified range lies wholly before range, so it is slid to end at range.first
            // keeping its length, then joined. Range 50..80 with 10..30 gives 30..50 and then
            // 30..80.
            range.first > modifiableRange.second -> {
                val rangeLength = modifiableRange.second - modifiableRange.first
                return modifiedRange(range, Pair(range.first - rangeLength, range.first))
            }
            // In the mirror case a range wholly after is slid to start at range.second, so 50..80
            // with 100..120 gives 80..100 and then 50..100.
            range.second < modifiableRange.first -> {
                val rangeLength = modifiableRange.second - modifiableRange.first
                return modifiedRange(range, Pair(range.second, range.second + rangeLength))
            }
            else -> {
                // Overlapping ranges are simply joined.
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
    private fun nearestGrid(offset: Float, treeMap: TreeMap<Float, Pair<Float, Float>>, snapVolume: Float = this.snapVolume): Map.Entry<Float, Pair<Float, Float>>? {
        // The map must hold at least one entry, since with both lookups null there is no key to
        // compare.
        var toReturn = treeMap.ceilingEntry(offset)
        val floor = treeMap.floorEntry(offset)
        if(toReturn != null && floor != null) {
            // On an exact tie the floor entry wins because the comparison is strict.
            toReturn =
                if ((toReturn.key - offset) < (offset - floor.key)) toReturn else floor
        } else {
            toReturn = toReturn ?: floor
        }

        // The pixel snapVolume is turned into offset units, so snapVolume 10 at zoom 2 allows a
        // distance of 5. A distance equal to the limit still snaps.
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



        // firstEntry holds the smallest key and lastEntry the largest, so ceiling is the lowest
        // corner line and floor the highest. Both corner line maps must be non-empty.
        val ceiling = if(isHorizontal) gridLines.getCornerVLines().firstEntry() else gridLines.getCornerHLines().firstEntry()
        val floor = if(isHorizontal) gridLines.getCornerVLines().lastEntry() else gridLines.getCornerHLines().lastEntry()



        // The drag start must pass the highest line by at least the snap distance. The overshoot
        // is kept as the allowance on the axis chosen by isHorizontal.
        if(maxStartLimit >= (floor.key + snapVolume/iTalkToZoomView.getZoomScale()) ) {
            if(isHorizontal) hCropMoveAllowance = maxStartLimit - floor.key else vCropMoveAllowance = maxStartLimit - floor.key
            return Pair(floor.key, modifiedRangeForCropPicture(floor.value, currentOutRange))
        } else if(maxEndLimit <= (ceiling.key - snapVolume/iTalkToZoomView.getZoomScale())){
            if(isHorizontal) hCropMoveAllowance = maxEndLimit - ceiling.key else vCropMoveAllowance = maxEndLimit - ceiling.key
            return Pair(ceiling.key, modifiedRangeForCropPicture(ceiling.value, currentOutRange))
        } else {
            // When neither limit is reached, the allowance on that axis is cleared and nothing
            // snaps.
            if(isHorizontal) hCropMoveAllowance = 0f else vCropMoveAllowance = 0f
            return null
        }
    }


    internal fun getGridLines(): GridLines {
        return gridLines
    }

    internal fun getNearestConnectorPointPair(from: PointF, shapeId: String): Pair<PointF, Int> {
        // A new point is created on each call, so the returned point is not shared between calls.
        val connectorPoint = PointF()
        // The shape id must be present in the map, otherwise the !! throws.
        val shapeConnectorPoints = connectorPointsMap[shapeId]!!
        var minDeltaDistance = Float.MAX_VALUE
        // With no connector points the result is point (0, 0) with index Int.MAX_VALUE, which
        // marks that nothing was found.
        var nearestConnectorPointIndex = Int.MAX_VALUE
        shapeConnectorPoints.shapeConnectorPoints.forEachIndexed { pointIndex, point ->
            val deltaDistance = MathUtil.distanceBetweenPoints(point[0], point[1], from.x, from.y)
            // The strict comparison keeps the first of equally near points.
            if(deltaDistance < minDeltaDistance){
                minDeltaDistance = deltaDistance
                nearestConnectorPointIndex = pointIndex
                connectorPoint.set(point[0], point[1])
            }
        }
        return Pair(connectorPoint, nearestConnectorPointIndex)

    }

    fun increaseSnapVolume() {
        // Each call compounds, so 10 becomes 50 and then 250. Nothing here restores the previous
        // value.
        this.snapVolume = this.snapVolume * 5
    }

    /**
     * The crop move allowances are not cleared here. nearestMaxLimitGrid sets the one for its axis
     * on each call.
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

    fun setBBoxTouchMode(bBoxTouchMode: BBoxView.BBoxTouchMode?) {
       bBoxTouchModeSR = bBoxTouchMode
    }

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
     * The plain offsets and the SR copies start from the same values.
     */
    fun setOffset(xOffset: Float, yOffset: Float) {
        this.xOffset = xOffset
        this.yOffset = yOffset
        this.xOffsetSR = xOffset
        this.yOffsetSR = yOffset
    }

    /**
     * The SR and Duplicate sizes start equal.
     */
    fun setTotalWidthAndTotalHeight(totalWidth: Float, totalHeight: Float) {
        this.totalWidthSR = totalWidth
        this.totalHeightSR = totalHeight
        this.totalWidthDuplicateSR = totalWidth
        this.totalHeightDuplicateSR = totalHeight
    }

    fun setbBoxPadding(bBoxPadding: Float) {
        this.bBoxPadding = bBoxPadding
    }


}
