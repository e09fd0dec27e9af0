package app.arrow

import android.graphics.PointF
import app.shapes.recognition2.LineShape
import app.shapes.recognition2.RecognitionResult
import com.library.shaperecognition.models.Shape
import kotlin.math.pow

class ArcFitter(
        private val recognitionResult: RecognitionResult,
        private val points: List<PointF>,
) {
    private var chordLength = 0.0
    private var rotation = 0.0
    private var offset = 0.0
    private var center = PointF(0f, 0f)

    /**
     * Fits a LineShape object through the first and last of the passed in points.
     *
     * @param cutPoints Points passed in for the shape.
     * @param isSimpleArcWithArrow When false, the points are smoothed until there are at least 64 of them.
     *
     * @return LineShape object.
     */
    fun fit(cutPoints: List<PointF>, isSimpleArcWithArrow: Boolean = true): Shape {
        // cutPoints must be non-empty, since first() and last() throw NoSuchElementException on an
        // empty array.
        var linePoints: Array<PointF> = cutPoints.toTypedArray()
        // The line is fitted through all points, but only cutPoints are projected onto it.
        val finalLine = PointGeometry.fitLine(points)
        val m = finalLine.slope
        val q = finalLine.yIntercept

        for (i in linePoints.indices) {
            val x = linePoints[i].x
            val y = linePoints[i].y
            linePoints[i] = transformPoint(x, y, m, q)
        }

        // center is the midpoint of the projected end points, and chordLength is their distance.
        center = PointF(
                (linePoints.first().x + linePoints.last().x) / 2,
                (linePoints.first().y + linePoints.last().y) / 2
        )

        offset = 0.0
        chordLength = PointGeometry.distance(linePoints.first(), linePoints.last())

        /*
        A point to the right of the center is used as a reference to measure the angle of the first point.
         */
        rotation = PointGeometry.angleAt(
                PointF((center.x + 10).toFloat(), center.y), center,
                linePoints.first()
        )
        val filteredAngle = PointGeometry.filterAngle(rotation)
        // When filterAngle changes the angle, rotation is replaced by the difference, and the
        // points are turned by that amount.
        if (filteredAngle != rotation) {
            rotation = filteredAngle - rotation
            linePoints = PointGeometry.rotatePoints(center, rotation, linePoints)
        }

        if (isSimpleArcWithArrow) {
            return buildShape(ArrayList(linePoints.toCollection(ArrayList())))
        }

        while (linePoints.size < 64) {
            linePoints = PointGeometry.smoothPoints(linePoints).toTypedArray()
        }

        return buildShape(ArrayList(linePoints.toCollection(ArrayList())))
    }

    /**
     * Builds shape of LineShape.
     *
     * @param shapePoints Points used to construct the shape of LineShape.
     *
     * @return [LineShape]
     */
    private fun buildShape(shapePoints: ArrayList<PointF>): LineShape {
        // Only the first and last points are kept, so the LineShape always has exactly two points,
        // whatever smoothing produced.
        return LineShape(
                recognitionResult.accuracy,
                recognitionResult.timeTaken,
                arrayListOf(shapePoints.first(), shapePoints.last()),
                chordLength,
                center,
                rotation
        )
    }

    /**
     * Transforms the points to the basic shape.
     *
     * @param x Initial X coordinate of the point.
     * @param y Initial Y coordinate of the point.
     * @param m Slope of the line.
     * @param q Y intersection of the line.
     *
     * @return Transformed point.
     */
    private fun transformPoint(x: Float, y: Float, m: Double, q: Double): PointF {
        val point = PointF(0f, 0f)
        val mSq = m.pow(2.0)
        // This is the foot of the perpendicular from (x, y) onto y = m·x + q. Example: m = 0, q =
        // 5 maps (3, 8) to (3, 5).
        point.x = ((-(-x - y * m) - m * q) / (mSq + 1)).toFloat()
        point.y = (((x + y * m) * m + q) / (m.pow(2.0) + 1)).toFloat()
        return point
    }
}
