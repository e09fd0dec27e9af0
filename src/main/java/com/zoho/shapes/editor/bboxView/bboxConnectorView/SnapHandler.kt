/*
 * Snaps a dragged connector end to connector points of nearby shapes. snapPosition checks the
 * touch against every shape in connectorPointsMap through getDistanceFromShape, which maps each
 * shape's bounds to screen space using the zoom scale and container location. It picks the closest
 * shape within snapVolume and collects that shape's visible connector points.
 * getNearestConnectorPointPair then swaps the touch for the nearest of those points if it too lies
 * within snapVolume. The resize allowances and the initial size are kept between calls and change
 * only through resetAllowances and setInitialWidthAndHeight.
 */
package com.zoho.shapes.editor.bboxView.bboxConnectorView

import android.graphics.PointF

import com.zoho.shapes.editor.ConnectorPointsMap
import com.zoho.shapes.editor.ITalkToZoomView
import com.zoho.shapes.util.MathUtil
import kotlin.math.abs

class SnapHandler(private val iTalkToZoomView: ITalkToZoomView, private val connectorPointsMap: ConnectorPointsMap,
                  private val snapVolume: Float) {
    /**
     * Both allowances start at zero, and within this class they are only set back to zero, by
     * resetAllowances.
     */
    private var hResizeAllowance : Float = 0f
    private var vResizeAllowance : Float = 0f
    /**
     * Assigned only by setInitialWidthAndHeight in this class.
     */
    private var initialWidth: Float = 0f
    private var initialHeight: Float = 0f

    /**
     * Returns Float.MAX_VALUE when the point lies outside the shape's bounds grown by snapVolume
     * on every side. Otherwise it returns the distance to the nearest edge of the ungrown bounds,
     * which can be large for a point deep inside a big shape. Example at zoom 1, container at
     * (0,0), snapVolume 20, with a 200×200 shape at (100,100): the point (90,200) gives 10, but
     * the shape's center (200,200) gives 100, so only the first snaps.
     */
    private fun getDistanceFromShape(shapeConnectorData: ConnectorPointsMap.ShapeConnectorData,
                                     currentPoint: PointF) :Float {
        //calculate the distance between current point and the relevant side of the target shape
        //get the shortest distance out of all the sides and return

        val containerLocation = iTalkToZoomView.getEditorContainerLocation()
        //get the edges of the bounds of shape, expanded by the snap volume
        val topLeft = PointF(containerLocation[0] + shapeConnectorData.shapeLeft * iTalkToZoomView.getZoomScale().toFloat() - snapVolume, containerLocation[1] + shapeConnectorData.shapeTop * iTalkToZoomView.getZoomScale().toFloat() - snapVolume)
        val topRight = PointF(containerLocation[0] + (shapeConnectorData.shapeLeft + shapeConnectorData.shapeWidth) * iTalkToZoomView.getZoomScale().toFloat() + snapVolume, containerLocation[1] + shapeConnectorData.shapeTop * iTalkToZoomView.getZoomScale().toFloat() - snapVolume)
        val bottomRight = PointF(containerLocation[0] + (shapeConnectorData.shapeLeft + shapeConnectorData.shapeWidth) * iTalkToZoomView.getZoomScale().toFloat() + snapVolume, containerLocation[1] + (shapeConnectorData.shapeTop + shapeConnectorData.shapeHeight) * iTalkToZoomView.getZoomScale().toFloat() + snapVolume)
        val bottomLeft = PointF(containerLocation[0] + shapeConnectorData.shapeLeft * iTalkToZoomView.getZoomScale().toFloat() - snapVolume, containerLocation[1] + (shapeConnectorData.shapeTop + shapeConnectorData.shapeHeight) * iTalkToZoomView.getZoomScale().toFloat() + snapVolume)
        // The center is the reference for the side test below: it lies inside the grown bounds, so
        // a point on the other side of any grown edge from it is outside.
        val center = PointF(containerLocation[0] + (shapeConnectorData.shapeLeft + shapeConnectorData.shapeWidth / 2) * iTalkToZoomView.getZoomScale().toFloat(), containerLocation[1] + (shapeConnectorData.shapeTop + shapeConnectorData.shapeHeight / 2) * iTalkToZoomView.getZoomScale().toFloat())

        //dont snap if outside snap area
        if (MathUtil.getLineFunction(center, topLeft, topRight) * MathUtil.getLineFunction(currentPoint, topLeft, topRight) < 0
            || MathUtil.getLineFunction(center, topRight, bottomRight) * MathUtil.getLineFunction(currentPoint, topRight, bottomRight) < 0
            || MathUtil.getLineFunction(center, bottomRight, bottomLeft) * MathUtil.getLineFunction(currentPoint, bottomRight, bottomLeft) < 0
            || MathUtil.getLineFunction(center, bottomLeft, topLeft) * MathUtil.getLineFunction(currentPoint, bottomLeft, topLeft) < 0) {
            // A negative product means the point and the center give opposite signs for that
            // edge's line function. A zero product, with the point on the edge line, is not
            // rejected.
            return Float.MAX_VALUE
        }

        //shrink each corner of bounds back by snap volume to get the shape's own bounds
        topLeft.x = topLeft.x + snapVolume
        // The corners are changed in place, so this must come after the side test, which needs the
        // grown corners.
        topLeft.y = topLeft.y + snapVolume
        topRight.x = topRight.x - snapVolume
        topRight.y = topRight.y + snapVolume
        bottomRight.x = bottomRight.x - snapVolume
        bottomRight.y = bottomRight.y - snapVolume
        bottomLeft.x = bottomLeft.x + snapVolume
        bottomLeft.y = bottomLeft.y - snapVolume

        //get the shortest distance to a side/edge of the bounds
        val distance1 = abs(MathUtil.shortestDistanceToLineSegment(currentPoint, topLeft, topRight))
        val distance2 = abs(MathUtil.shortestDistanceToLineSegment(currentPoint, topRight, bottomRight))
        val distance3 = abs(MathUtil.shortestDistanceToLineSegment(currentPoint, bottomRight, bottomLeft))
        val distance4 = abs(MathUtil.shortestDistanceToLineSegment(currentPoint, bottomLeft, topLeft))

        // The list always holds four entries, so minOrNull never yields null here.
        return arrayListOf(distance1, distance2, distance3, distance4).minOrNull()!!
    }

    /**
     * Linear scan for the entry of pointList closest to currentPoint; the strict comparison keeps
     * the first of equal distances. An empty list returns Float.MAX_VALUE with the point (0,0),
     * which fails any snapVolume check.
     */
    private fun getNearestConnectorPointPair(pointList: List<PointF>,
                                             currentPoint: PointF) :Pair<Float,PointF> {
        val point = PointF()
        val size : Int = pointList.size
        var min = Float.MAX_VALUE
        for (i in 0 until size) {
            val distance = MathUtil.distanceBetweenPoints(pointList[i], currentPoint)
            if (distance < min) {
                // Copies the coordinates, so the returned point does not share the list element.
                point.set(pointList[i])
                min = distance
            }
        }
        return Pair(min, point)
    }

    internal fun resetAllowances(){
        hResizeAllowance = 0.0f
        vResizeAllowance = 0.0f
    }

    fun setInitialWidthAndHeight(initialWidth: Float, initialHeight: Float) {
        this.initialWidth = initialWidth
        this.initialHeight = initialHeight
    }

    /**
     * Returns the connector points to draw and the position to use. The list is empty unless the
     * nearest shape is within snapVolume. The position is the nearest of those points, in screen
     * coordinates, when it too is within snapVolume; otherwise it is the unchanged (x, y).
     */
    internal fun snapPosition(
        x: Float,
        y: Float,
    ): Pair<List<PointF>, Pair<Float,Float>> {
        val currentPoint = PointF(x, y)
        /**
         * find the shape nearest to the touch point
         */
        var finalDistance = Float.MAX_VALUE
        var targetKey = ""
        // Strict comparison: among equal distances, the first entry in the map's iteration order
        // wins.
        for ((key, value) in connectorPointsMap.entries) {
            val distance = getDistanceFromShape(value, currentPoint)
            if (distance < finalDistance) {
                finalDistance = distance
                targetKey = key
            }
        }

        val drawConnectorPointsList = ArrayList<PointF>()
        // Passing this test means some shape returned a distance below snapVolume, so targetKey
        // was assigned in the loop above.
        if (finalDistance < snapVolume) {
            /**
             * if reached here shape is inside snap area
             */
            connectorPointsMap[targetKey]!!.visibleShapeConnectorPoints.forEach {
                drawConnectorPointsList.add(PointF(it[0], it[1]))
            }
        }

        /**
         * get the nearest connector point if inside snap area
         */
        if (drawConnectorPointsList.isNotEmpty()) {
            val containerLocation = iTalkToZoomView.getEditorContainerLocation()
            // The touch is moved into container-relative coordinates before comparing, so the
            // connector points are treated as container-relative. The chosen point is shifted back
            // by the same offset below.
            val nearestPointPair = getNearestConnectorPointPair(drawConnectorPointsList,
                PointF(x - containerLocation[0], y - containerLocation[1]))
            if (nearestPointPair.first < snapVolume) {
                val newXPoint: Float
                val newYPoint: Float
                newXPoint = nearestPointPair.second.x + containerLocation[0]
                newYPoint = nearestPointPair.second.y + containerLocation[1]

                return Pair(drawConnectorPointsList,Pair(newXPoint,newYPoint))
            }
        } else {
            return Pair(drawConnectorPointsList,Pair(x,y))
        }
        // Reached when points are shown but none is within snapVolume. The list is still returned
        // so the points can be drawn, while the position stays unchanged.
        return Pair(drawConnectorPointsList,Pair(x,y))
    }

}
