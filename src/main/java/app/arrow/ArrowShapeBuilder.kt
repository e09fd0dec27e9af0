/*
 * Turns a recognized arrow stroke into an Arrow shape: build() sends line kinds to buildLine and
 * every other kind to buildArc. Both paths call findEndpoints, which reads angleSquared by the
 * same indices as points, to trim stray points near a head end, then fit a body to the trimmed
 * points and add three-point heads at the fitted ends. The fit result and heads go into fields
 * (body, arrowHeads) that createShape reads, so createShape must run after the fit. State persists
 * on the instance, so a second build() appends more heads to arrowHeads.
 */
package app.arrow

import android.graphics.PointF
import com.library.shaperecognition.Shapes.ArcArrowHeadDouble
import com.library.shaperecognition.Shapes.ArcArrowHeadFirst
import com.library.shaperecognition.Shapes.ArcArrowHeadLast
import com.library.shaperecognition.Shapes.LineArrowHeadDouble
import com.library.shaperecognition.Shapes.LineArrowHeadFirst
import com.library.shaperecognition.Shapes.LineArrowHeadLast
import com.library.shaperecognition.models.Shape
import app.shapes.recognition2.ArcShape
import app.shapes.recognition2.Arrow
import app.shapes.recognition2.LineShape
import app.shapes.recognition2.RecognitionResult

class ArrowShapeBuilder(
    private val recognitionResult: RecognitionResult,
    private var points: MutableList<PointF>, private var angleSquared: List<Float>
) {
    private var sweepAngle: Double = 0.0
    private var center: PointF = PointF(0F,0F)
    private lateinit var body: Shape
    /**
     * Each entry is one three-point head from createArrowHead; createShape flattens them in
     * insertion order, so a double arrow gives six points with the start head first.
     */
    private val arrowHeads = ArrayList<MutableList<PointF>>()

    /**
     * Double-headed kinds are in both lists, so both flags are true for them and both ends are
     * searched.
     */
    private val hasStartArrow = recognitionResult.shape in listOf(LineArrowHeadFirst, ArcArrowHeadFirst, LineArrowHeadDouble, ArcArrowHeadDouble)
    private val hasEndArrow = recognitionResult.shape in listOf(LineArrowHeadLast, ArcArrowHeadLast, LineArrowHeadDouble, ArcArrowHeadDouble)


    /**
     * Returns a V of three points with the tip at p2: two points from pointOnEllipse with 30 by 30
     * radii around p2, at 45 and 315, turned by the angle at p2 between a horizontal ray and p1,
     * so p1 should be the body point next to the tip.
     */
    private fun createArrowHead(p1: PointF, p2: PointF): MutableList<PointF> {
        val slope = PointGeometry.angleAt(PointF(p2.x+10, p2.y), p2, p1)
        return arrayListOf(
            PointGeometry.pointOnEllipse(30.0,30.0, slope,  p2,45), p2,
            PointGeometry.pointOnEllipse(30.0,30.0, slope, p2, 315)
        )
    }

    /**
     * Returns two index pairs: first the trimmed range of points to fit, second the fit endpoints;
     * an end without a head keeps 0 or lastIndex in both.
     */
    private fun findEndpoints(): Pair<Array<Int>, Array<Int>> {
        val endpoints = arrayOf(0, points.lastIndex)
        var refined = arrayOf(0, points.lastIndex)
        // The index as to where to make the split
        val splitIndex = if (recognitionResult.shape in arrayOf(ArcArrowHeadDouble, LineArrowHeadDouble)) {
            // arrows at both ends: split in the middle
            points.size/2 - 1
        } else if (hasStartArrow){
            // The arrow is only at the start
            (points.size/1.11).toInt() - 1
        } else {
            // The arrow is only at the end
            points.size/10 - 1
        }

        /* Find the first endpoint */
        if (hasStartArrow) {
            // With 100 points the split is 49 for double, 89 for start-only and 9 for end-only.
            // Only the first three indices from sortedIndices with false over the front slice are
            // used; the slice needs at least three values or subList(0, 3) throws.
            val maxIndices = PointGeometry.sortedIndices(angleSquared.subList(0, splitIndex), false).subList(0,3)
            val edgeIndex1 = maxIndices.minOrNull()!!
            val edgeIndex2 = maxIndices.maxOrNull()!!
            // The kept range starts at the latest of the three candidates, dropping the points
            // before it.
            endpoints[0] = edgeIndex2
            // The fit endpoint is whichever candidate lies farther from the split point; on a tie
            // the earlier index wins.
            val start = if (PointGeometry.distance(points[edgeIndex2], points[splitIndex]) > PointGeometry.distance(points[edgeIndex1], points[splitIndex])) {
                edgeIndex2
            }
            else {
                edgeIndex1
            }
            refined[0] = start
        }
        /* Find the second endpoint */
        if (hasEndArrow) {
            // Slice indices start at zero, so splitIndex + 1 is added back; e.g. split 49 and
            // candidates 3, 10, 7 give 53 and 60.
            val maxIndices = PointGeometry.sortedIndices(angleSquared.subList(splitIndex + 1, points.size), false).subList(0, 3)
            val edgeIndex1 = maxIndices.maxOrNull()!! + splitIndex + 1
            val edgeIndex2 = maxIndices.minOrNull()!! + splitIndex + 1
            // The kept range ends at the earliest candidate, 53 in that example, cutting off the
            // points after it.
            endpoints[1] = edgeIndex2
            // A tie goes to the later candidate, edgeIndex1.
            val end = if (PointGeometry.distance(points[edgeIndex2], points[splitIndex]) > PointGeometry.distance(points[edgeIndex1], points[splitIndex])) {
                edgeIndex2
            }
            else {
                edgeIndex1
            }
            refined[1] = end
        }

        return Pair(endpoints, refined)
    }


    /**
     * Halves the stroke at points.size / 2, so with an odd count the last point is never a
     * candidate: 11 points give halves 0..4 and 5..9. indexOf on the maximum returns the first
     * index when distances tie, and an end without a head keeps 0 or lastIndex.
     */
    private fun refineEndpoints(endpoints: Array<Int>): Array<Int> {
        /**
         * In each half of the stroke, picks the point farthest from
         * the endpoint on the opposite side.
         */
        val refined = arrayOf(0, points.lastIndex)
        val size = points.size/2
        val distancesToPrevious = arrayListOf<Double>()
        val distancesToNext = arrayListOf<Double>()
        if (hasStartArrow) {
            // endpoint is farthest from the second endpoint
            for (i in (0 until (size))) {
                distancesToNext.add(PointGeometry.distance(points[endpoints[1]], points[i]))
            }
            refined[0] = distancesToNext.indexOf(distancesToNext.maxOrNull())
        }
        if (hasEndArrow) {
            // endpoint is farthest from the first endpoint
            for (j in (0 until (size))) {
                distancesToPrevious.add(PointGeometry.distance(points[endpoints[0]], points[size + j]))
            }
            // The position within the second-half list is offset by size to become an index into
            // points.
            refined[1] = size + distancesToPrevious.indexOf(distancesToPrevious.maxOrNull())
        }
        return refined
    }

    private fun buildArc(): Shape{
        // Unlike buildLine, the arc takes its fit endpoints from the candidates findEndpoints
        // chose, not from refineEndpoints.
        val endpoints = findEndpoints() // gets extreme endpoints
        val fittingPoints = endpoints.second // gets actual endpoints of the arc

        // subList is a view into points that includes both ends of the trimmed range.
        val arcPoints = points.subList(endpoints.first[0], endpoints.first[1] + 1) // exclude extra points far from the arc
        val arcEndpoints = arrayListOf(points[fittingPoints[0]], points[fittingPoints[1]])

        // The cast throws ClassCastException if the fitter returns anything other than an
        // ArcShape.
        val arc = ShapeFitter(recognitionResult, arcPoints).fit(arcEndpoints)
        val arcShape = arc as ArcShape

        center = arcShape.center
        sweepAngle = arcShape.startAngle
        body = arcShape

        val finalPoints = ArrayList<PointF>()

        when (recognitionResult.shape) {
            ArcArrowHeadDouble -> {
                // Each head is turned by the fitted point next to its end, so fitPoints needs at
                // least two points; the start head goes before the body and the end head after it,
                // so finalPoints runs as one path.
                val slope1 = arcShape.fitPoints[1]
                val arrowHead1 = createArrowHead(slope1, arcShape.fitPoints[0])
                val slope2 = arcShape.fitPoints[arcShape.fitPoints.size - 2]
                val arrowHead2 = createArrowHead(slope2, arcShape.fitPoints.last())
                arrowHeads.add(arrowHead1)
                arrowHeads.add(arrowHead2)
                finalPoints.addAll(arrowHead1)
                finalPoints.addAll(arcShape.fitPoints)
                finalPoints.addAll(arrowHead2)
            }

            else -> {
                // The head end of the trimmed stroke is compared with both fitted ends, so the
                // head lands on the nearer one whichever way the fitted points run; equal
                // distances put it on the last fitted point.
                val referenceEnd = if (recognitionResult.shape == ArcArrowHeadFirst) {
                    arcPoints.first()
                } else {
                    arcPoints.last()
                }

                val endpoint1: Double = PointGeometry.distance(referenceEnd, arcShape.fitPoints.first())
                val endpoint2: Double = PointGeometry.distance(referenceEnd, arcShape.fitPoints.last())

                if (endpoint1 < endpoint2) {
                    val slope = arcShape.fitPoints[1]
                    val arrowHead = createArrowHead(slope, arcShape.fitPoints[0])
                    arrowHeads.add(arrowHead)
                    finalPoints.addAll(arrowHead)
                    finalPoints.addAll(arcShape.fitPoints)
                } else {
                    val slope = arcShape.fitPoints[arcShape.fitPoints.size - 2]
                    val arrowHead = createArrowHead(slope,arcShape.fitPoints.last())
                    arrowHeads.add(arrowHead)
                    finalPoints.addAll(arcShape.fitPoints)
                    finalPoints.addAll(arrowHead)
                }
            }
        }
        return createShape(finalPoints)
    }

    private fun buildLine(): Shape{
        val finalPoints = ArrayList<PointF>()

        val endpoints = findEndpoints() // gets extreme endpoints
        // The fit endpoints come from searching halves of the whole stroke, while the range to fit
        // still comes from findEndpoints.
        val fittingPoints = refineEndpoints(endpoints.first) // gets actual endpoints of the line

        val arcPoints = points.subList(endpoints.first[0], endpoints.first[1] + 1) // exclude extra points far from the line
        val arcEndpoints = arrayListOf(points[fittingPoints[0]], points[fittingPoints[1]])

        // ArcFitter is called with false, and its result is cast to LineShape, which throws if
        // another type comes back.
        val line = ArcFitter(recognitionResult, arcPoints).fit(arcEndpoints, false)
        val lineShape = line as LineShape

        center = lineShape.start
        sweepAngle = lineShape.getLength()
        body = lineShape

        // Heads are placed as in buildArc, using the fitted line's points.
        when (recognitionResult.shape) {
            LineArrowHeadDouble -> {
                val slope1 = lineShape.fitPoints[1]
                val arrowHead1 = createArrowHead(slope1, lineShape.fitPoints[0])
                val slope2 = lineShape.fitPoints[lineShape.fitPoints.size - 2]
                val arrowHead2 = createArrowHead(slope2, lineShape.fitPoints.last())
                arrowHeads.add(arrowHead1)
                arrowHeads.add(arrowHead2)
                finalPoints.addAll(arrowHead1)
                finalPoints.addAll(lineShape.fitPoints)
                finalPoints.addAll(arrowHead2)
            }

            else -> {
                val referenceEnd = if (recognitionResult.shape == LineArrowHeadFirst) {
                    arcPoints.first()
                } else {
                    arcPoints.last()
                }

                val endpoint1: Double = PointGeometry.distance(referenceEnd, lineShape.fitPoints.first())
                val endpoint2: Double = PointGeometry.distance(referenceEnd, lineShape.fitPoints.last())

                if (endpoint1 < endpoint2) {
                    val slope = lineShape.fitPoints[1]
                    val arrowHead = createArrowHead(slope, lineShape.fitPoints[0])
                    arrowHeads.add(arrowHead)
                    finalPoints.addAll(arrowHead)
                    finalPoints.addAll(lineShape.fitPoints)
                } else {
                    val slope1 = lineShape.fitPoints[lineShape.fitPoints.size - 2]
                    val slope2 = lineShape.fitPoints.last()
                    val arrowHead = createArrowHead(slope1,slope2)
                    arrowHeads.add(arrowHead)
                    finalPoints.addAll(lineShape.fitPoints)
                    finalPoints.addAll(arrowHead)
                }
            }
        }
        return createShape(finalPoints)
    }
    /**
     * body is lateinit, so this must run after buildLine or buildArc sets it; the heads are copied
     * into a new flat list.
     */
    private fun createShape(finalPoints: ArrayList<PointF>): Shape {
        return Arrow(recognitionResult.accuracy, recognitionResult.timeTaken, finalPoints, ArrayList(arrowHeads.flatten()), body, recognitionResult.shape)
    }

    fun build(): Shape {

        // Only the three line kinds go to buildLine; every other kind, including the arc kinds,
        // goes to buildArc.
        val shape =  if (recognitionResult.shape in arrayOf(LineArrowHeadFirst,
                LineArrowHeadLast, LineArrowHeadDouble)) {
            buildLine()
        } else {
            buildArc()
        }
        return shape
    }
}
