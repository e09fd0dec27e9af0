/*
 * Stateless point and angle helpers for 2D shapes built from PointF lists. Everything sits in a
 * companion object, so it is called through the class name and no instance is needed. A point
 * sequence can be resampled to 64 evenly spaced points, then normalized and weighted by how
 * sharply it bends at each point. Other helpers fit a line, measure polygon corners, place points
 * on ellipses and regular polygons, and rotate or sort values. Most functions build new objects,
 * but rotatePoints with angle 0 and smoothPoints hand back the caller's own PointF instances.
 */
package app.arrow

import android.graphics.PointF
import org.apache.commons.math3.linear.MatrixUtils
import org.apache.commons.math3.linear.RealVector
import app.shape.PointWithAngle
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

// use this class to store commonly used point/canvas operations and transformations

abstract class PointGeometry {
    companion object PointMath {

        // Helper: mean distance from a set of points to a line y = mx + b
        private fun meanDistanceToLine(x: Array<Double>, y: Array<Double>, m: Double, b: Double): Double {
            // Perpendicular distance from (x, y) to the line mx - y + b = 0 is |mx - y + b| /
            // sqrt(m² + 1); the per-point distances are averaged, so empty arrays give 0.0 / 0,
            // which is NaN.
            val denom = sqrt(m.pow(2) + 1)
            return x.indices.sumOf { i -> abs(m * x[i] - y[i] + b) / denom } / x.size
        }

        /**
         * Compares only the Float part, so pairs with equal values stay in the order the stable
         * sort found them.
         */
        private class PairFirstComparator : Comparator<Pair<Float, Int>>{
            override fun compare(o1: Pair<Float, Int>, o2: Pair<Float, Int>): Int {
                return compareValues(o1.first, o2.first)
            }
        }

        /**
         * Bounds are exclusive and direction is folded: 175 and 355 both become 0 and 265 becomes
         * 90, while 10 or 100 pass through unchanged; snapAngle keeps 175 as 180 instead.
         */
        fun filterAngle(value: Double): Double {
            if (value > 350 || value < 10 || (value > 170 && value < 190)) return 0.0
            if ((((value > 80) && (value < 100)) || (value > 260) && (value < 280))) return 90.0
            return value
        }
        fun snapAngle(value: Double): Double { // snaps angles near an axis to 0, 90, 180 or 270
            if (value > 350 || value < 10 ) return 0.0
            if (value > 170 && value < 190) return 180.0
            if ((value > 80) && (value < 100)) return 90.0
            if ((value > 260) && (value < 280)) return 270.0
            return value
        }

        /**
         * This returns the first index of the maximum, or -1 for an empty list.
         */
        // the one positive eigenvalue of inv(S)C belongs to the coefficients that meet the ellipse constraint 4ac - b² > 0
        fun eigenvectorIndex(eigenvalues: List<Float>): Int { return eigenvalues.indexOfFirst { it > 0f && it.isFinite() } }

        /**
         * Ties resolve to the earliest position because indexOf scans from the front; for an empty
         * list maxOrNull is null and no element matches.
         */
        fun indexOfMax(array: List<Float>): Int { return array.indexOf(array.maxOrNull()) }

        fun indexOfMin(array: List<Float>): Int { return array.indexOf(array.minOrNull()) }
        /**
         * Z component of the 2D cross product, for example (1,0) × (0,1) = 1; its sign tells which
         * side of a the vector b lies on.
         */
        fun cross(a: PointF, b: PointF): Float { return (a.x * b.y) - (a.y * b.x) }

        /**
         * Euclidean length computed in Float and only then widened to Double.
         */
        fun distance(p1: PointF, p2: PointF): Double { return sqrt(((p2.x - p1.x).pow(2) + (p2.y - p1.y).pow(2))).toDouble() }

        // angle at b from ray b->a to ray b->c, in degrees within [0, 360)
        fun angleAt(a: PointF, b: PointF, c: PointF): Double {
            // The difference of two atan2 results lies in (-360, 360) degrees, so a single +360 on
            // negatives is enough; for a=(1,0), b=(0,0), c=(0,1) it gives 90.
            val angle = (atan2(c.y - b.y, c.x - b.x) - atan2(a.y - b.y, a.x - b.x)) * 180f / Math.PI
            if (angle < 0) {return angle + 360 }
            return angle
        }

        /**
         * Every entry is 1.0; vectorSize sets the length.
         */
        fun onesVector(vectorSize: Int): RealVector {
            var res = MatrixUtils.createRealVector(DoubleArray(vectorSize) { 1.0 })
            return res
        }

        // scales the points into a box of 256 on the longer side, centred on the origin
        private fun normalizePoints(inputArr: List<PointF> ):ArrayList<PointF>{
            val output = ArrayList<PointF>()
            // Input must be non-empty, otherwise the !! calls below throw.
            val resizeRatio = 256.0

            val xArr: List<Float> = inputArr.map { it.x }
            val yArr: List<Float> = inputArr.map { it.y }

            val xMin = xArr.minOrNull()!!
            val xMax = xArr.maxOrNull()!!

            val yMin = yArr.minOrNull()!!
            val yMax = yArr.maxOrNull()!!

            var xWidth: Float =  (xMax - xMin)
            var yWidth : Float = (yMax - yMin)

            var xScale = resizeRatio;
            var yScale = resizeRatio;

            // The longer side gets scale 256 and the shorter one a proportional share, so both
            // axes end up at 256 / longer width per unit and shapes and angles are preserved.
            // Equal widths take the else branch.
            if (xWidth > yWidth) yScale = (yWidth / xWidth) * resizeRatio
            else xScale = (xWidth / yWidth) * resizeRatio
            // Runs after the scales are chosen, so a zero width only avoids a division in the
            // loop: with xWidth 0 and yWidth 50, xScale is 0 and every x becomes 0.
            if (xWidth == 0f) xWidth = 1f
            if (yWidth == 0f) yWidth = 1f

            for (i in inputArr.indices) {
                val coords = PointF(0F,0F)
                // Shifts to 0..scale, then subtracts scale/2 so each axis spans -scale/2..scale/2.
                coords.x = ((((inputArr[i].x - xMin) * xScale) / xWidth) - (xScale/2)).toFloat()
                coords.y = ((((inputArr[i].y - yMin) * yScale) / yWidth) - (yScale/2)).toFloat()
                output.add(coords)
            }
            return output
        }

        /**
         * Needs at least one point; a single point yields two entries, start and end, with the
         * same coordinates.
         */
        private fun buildWeightedPoints(input: List<PointF>): ArrayList<PointWithAngle>{
            val output = ArrayList<PointWithAngle>()
            // start point
            output.add(PointWithAngle(input.first().x, input.first().y, 0.0f))
            // inner points are weighted by how far their angle is from a straight line
            for (i in 1..(input.size-2))
                // Weight is (angle - 180)²: a straight run gives 0 and a right turn (90 or 270)
                // gives 8100; end points have no neighbours on both sides and get 0.
                output.add(
                    PointWithAngle(input[i].x, input[i].y, (angleAt(input[i-1],input[i],input[i+1]).toFloat() - 180.0).pow(2).toFloat())
                )
            // end point
            output.add(PointWithAngle(input.last().x, input.last().y, 0.0f))
            return output
        }

        /**
         * Normalizing first does not change the weights, because the scaling is uniform and angles
         * survive it.
         */
        fun normalizedWeightedPoints(points: List<PointF>): ArrayList<PointWithAngle> {
            return buildWeightedPoints(normalizePoints(points))
        }

        fun resampleEvenly (points: List<PointF>) : ArrayList<PointF> {
            val output = ArrayList<PointF>()
            // 63 intervals give 64 output points: the exact first point, 62 interpolated points
            // and the exact last point. evenDistance is the total path length / 63.
            val resampleLength = 63
            val distances : ArrayList<Double> = arrayListOf()
            // distances[i] holds distance between points[i] and points[i+1]

            // build the distances array
            for (i in 0 until (points.size-1))
                distances.add(distance(PointF(points[i].x,points[i].y), PointF(points[i+1].x,points[i+1].y)).toDouble())

            // avg distance between consecutive resampled points
            var evenDistance = distances.sum() / resampleLength

            var resampledDistance = distances[0] // length left on the current segment from the last emitted point
            var spanDistance : Double // distance still to travel from the last emitted point
            output.add(PointF(points.first().x, points.first().y)) // start exactly at first point

            var j = 0
            // Destructures a List of four Floats; x0/y0 always track the start of the
            // not-yet-consumed part of the current segment, which is either a segment start or the
            // last emitted point.
            var (x0, x1, y0, y1) = listOf(points[0].x, points[1].x, points[0].y, points[1].y)
            // start at first segment because we already pushed the start point
            // end one before last to let last be exactly at last point
            for (i in 1 until resampleLength) {
                var consumed = 0.0
                spanDistance = evenDistance - consumed
                // Whole segments that are too short to hold the remaining span are skipped, and
                // their lengths are added to consumed. consumed restarts at 0 for each output
                // point because x0/y0 already sit at the previous emitted point.
                while(spanDistance > resampledDistance){
                    consumed += resampledDistance
                    // move on to the next segment
                    resampledDistance = distances[j + 1]
                    x0 = points[j + 1].x
                    x1 = points[j + 2].x
                    y0 = points[j + 1].y
                    y1 = points[j + 2].y
                    j++
                    spanDistance = evenDistance - consumed
                }
                // interpolate along the current segment; the new point becomes its start
                val nantuD1 = spanDistance / resampledDistance
                x0 = (x0 * (1 - nantuD1) + x1 * nantuD1).toFloat()
                y0 = ((1 - nantuD1) * y0 + nantuD1 * y1).toFloat()
                output.add(PointF(x0, y0))
                // Shortens the current segment by the part just used, so the next span is measured
                // from the new point.
                resampledDistance -= spanDistance
            }
            output.add(PointF(points.last().x, points.last().y))
            return output
        }

        /**
         * Inserts the midpoint between each pair of neighbours, so n points become 2n - 1. The
         * original PointF objects are reused, not copied. An empty array throws at last().
         */
        fun smoothPoints(points: Array<PointF>) : ArrayList<PointF> {
            val output = ArrayList<PointF>()
            for (i in 0 until points.size - 1) {
                output.add(points[i])
                // midpoint between this point and the next
                val midPt = PointF(0.0f, 0.0f)
                midPt.x = ((points[i].x + points[i + 1].x) / 2.0f).toFloat()
                midPt.y = ((points[i].y + points[i + 1].y) / 2.0f).toFloat()
                output.add(midPt)
            }
            output.add(points.last())
            return output
        }

        fun zeroMatrix(m: Int, n: Int): Array<DoubleArray>{
            val list = ArrayList<DoubleArray>()
            val zeroPush = DoubleArray(n) { 0.0 }
            // Each row gets its own copy, so writing into one row does not show up in the others.
            for (i in 0 until m) { list.add(zeroPush.copyOf()) }
            return list.toTypedArray()
        }

        fun fitLine(points: List<PointF>): LineAttributes {
            val xArr = points.map { it.x.toDouble() }.toTypedArray()
            val yArr = points.map { it.y.toDouble() }.toTypedArray()

            val xMean = xArr.average()
            val yMean = yArr.average()

            val N = points.size
            val negligablePadding = 1e-20
            val numerator = Array(N) { 0.0 }
            val xDenominator = Array(N) { 0.0 }
            val yDenominator = Array(N) { 0.0 }

            for (i in 0 until N) {
                val a = xArr[i] - xMean
                val b = yArr[i] - yMean
                numerator[i] = (a * b)
                xDenominator[i] = a.pow(2)
                yDenominator[i] = b.pow(2)
            }
            // y = mx + b, fitted once with y as the dependent variable and once with x; the closer fit wins
            val m0 = numerator.sum() / max(xDenominator.sum(), negligablePadding)
            val b0 = yMean - (m0 * xMean)

            // The slope of x regressed on y, written as y = m1·x + b1: Syy / Sxy. For a vertical
            // set of points (x constant) Sxy is 0, the padding makes m1 huge, and its mean
            // distance approaches 0.
            val m1 = yDenominator.sum() / numerator.sum().let { if (abs(it) < negligablePadding) negligablePadding else it }
            val b1 = yMean - (m1 * xMean)

            val bias0 = meanDistanceToLine(xArr, yArr, m0, b0)
            val bias1 = meanDistanceToLine(xArr, yArr, m1, b1)

            // Returns slope, intercept and mean perpendicular distance of whichever fit lies
            // closer to the points; a tie keeps the y-on-x fit.
            return if (bias0 > bias1) LineAttributes(m1,b1,bias1) else { LineAttributes(m0,b0,bias0) }
        }

        fun polygonAngles(points: Array<PointF>): ArrayList<Double> {
            val output : ArrayList<Double> = arrayListOf()
                // The first vertex uses the last point as its predecessor. At least two points are
                // required, and each angle is folded into [0, 180].
                var angle =
                    angleAt(points.last(), points.first(), points[1])
                angle = if (angle <= 180) angle else (360 - angle)
                output.add(angle)
            for (i in 1 until points.size) {
                // The modulo wraps the last vertex around to point 0, so the output has one angle
                // per point.
                angle = angleAt(points[i-1], points[i], points[(i + 1) % points.size])
                angle = if (angle <= 180) angle else (360 - angle)
                output.add(angle)
            }
            return output
        }


        fun pointOnEllipse(a: Double, b: Double, angle: Double, center: PointF, degrees: Int): PointF {
            // The parameter angle in degrees; a negative value stays negative, which cos and sin
            // accept.
            val deg = degrees % 360
            val point = PointF(0.0f, 0.0f)
            // Ellipse with semi-axis b along the rotated x direction and a along the rotated y
            // direction, turned by angle degrees about center. With angle 0 and deg 0 the point is
            // (center.x + b, center.y).
            point.x =
                (center.x + b * cos(Math.PI * deg / 180) * cos(Math.PI *
                        angle / 180) - a * sin(Math.PI * deg / 180) * sin(Math.PI *
                        angle / 180)).toFloat()
            point.y =
                (center.y + b * cos(Math.PI * deg / 180) * sin(Math.PI *
                        angle / 180) + a * sin(Math.PI * deg / 180) * cos(Math.PI *
                        angle / 180)).toFloat()
            return point
        }

        fun regularPolygon(
            centroid: PointF,
            outerRadius: Double,
            startAngleDeg: Int,
            sides: Int
            ): Array<PointF> {
            val points = Array(sides) {PointF(0f,0f)}
            // Circumradius derived from outerRadius and the number of sides; sides must be
            // positive, since 360 / 0 below throws.
            val radius = outerRadius / 2 / cos(0.017453292519943295 * (90 - (180.0 / sides)))
            // Integer division truncates: 360 / 7 is 51, so seven steps cover 357 degrees.
            val anglePush = 360 / sides

            var currAngle = startAngleDeg
            for (i in 0 until sides) {
                // With rotation 90, pointOnEllipse gives (cx - r·sin(deg), cy + r·cos(deg)), so
                // startAngleDeg 0 places the first vertex at (cx, cy + r).
                points[i] = pointOnEllipse(radius,radius, 90.0,centroid, currAngle)
                currAngle+=anglePush
            }
            return points
            }

        fun rotatePoints(center: PointF, angle: Double, points: Array<PointF>): Array<PointF> {
            // Returns the very same array and PointF objects; any other angle produces fresh
            // points.
            if (angle == 0.0) return points;
            val rotated = Array(points.size) { PointF(0.0f, 0.0f) }
            // Standard rotation about center. For center (0,0), 90 degrees and point (1,0), the
            // result is (0,1) up to float rounding.
            val a = Math.PI * angle / 180
            val ca = cos(a)
            val sa = sin(a)
            var count = 0
            for (point in points) {
                val delta = PointF(0.0f, 0.0f)
                val shift = PointF(0.0f,0.0f)
                shift.x = point.x - center.x
                shift.y = point.y - center.y
                delta.x = (shift.x * ca - shift.y * sa).toFloat()
                delta.y = (shift.y * ca + shift.x * sa).toFloat()
                delta.x += center.x
                delta.y += center.y
                rotated[count] = delta
                count++
            }
            return rotated

        }

        // indices of the values, ordered by value
        fun sortedIndices(array: List<Float>, ascending: Boolean): List<Int>
        {
            val localClone :MutableList<Pair<Float,Int>> = arrayListOf();
            for (index in array.indices)
                localClone.add(Pair(array[index].toFloat(), index));
            // sortedWith is stable, so equal values keep their ascending index order.
            val groupedWeights =  (localClone.sortedWith(PairFirstComparator())).map { it.second }

            // Reversing the ascending list also reverses the order of equal values, so ties come
            // out with the highest index first.
            return if (ascending) groupedWeights else groupedWeights.reversed();
        }


    }
}
