package app.arrow

import android.graphics.PointF
import app.shapes.recognition2.ArcShape
import app.shapes.recognition2.CircleShape
import app.shapes.recognition2.EllipseShape
import app.shapes.recognition2.FreeFormShape
import app.shapes.recognition2.RecognitionResult
import com.library.shaperecognition.Shapes
import com.library.shaperecognition.models.Shape
import org.apache.commons.math3.linear.SingularMatrixException
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin
import kotlin.math.sqrt
import org.apache.commons.math3.linear.EigenDecomposition
import org.apache.commons.math3.linear.MatrixUtils
import org.apache.commons.math3.linear.RealMatrix

class ShapeFitter(
        private val recognitionResult: RecognitionResult,
        private var points: List<PointF>,
) {
    private var conicCoefficients = DoubleArray(0)
    private var center = PointF(0f, 0f)
    private var radii = DoubleArray(6)
    private var rotation = 0.0
    private var startAngle = 0f
    private var sweepAngle = 360f

    init {
        // A result of all zeros means the fit failed and points were already smoothed. The single
        // retry fits the smoothed points. If it also fails, the zeros stay, and fit() returns a
        // FreeFormShape.
        conicCoefficients = computeConicCoefficients() // Get the conic coefficients

        // When the fit failed, all coefficients are 0 and the points were smoothed; fit once more
        var coefficientsAllZero = true
        for (value in conicCoefficients) {
            if (value != 0.0) {
                coefficientsAllZero = false
                break
            }
        }

        if (coefficientsAllZero) {
            conicCoefficients = computeConicCoefficients() // Recalculate the conic coefficients
        }

        // Now fitting the shape
        center = computeCenter(conicCoefficients) // Get the center
        // A circle keeps rotation 0, since its orientation changes nothing.
        if (recognitionResult.shape != Shapes.Circle) rotation =
                computeRotation(conicCoefficients) * 180 / PI // Get the rotation
        // computeRadii can add 90 to rotation when it swaps the radii, so it must run after
        // rotation is set. Reversing these steps would overwrite that adjustment.
        radii = computeRadii(conicCoefficients) // Get the radii
    }

    /**
     * Gets the rotation of the ellipse/circle from the conic coefficients.
     *
     * @param cs Coefficients of the general equation of conic sections.
     *
     * @return Rotation of ellipse/circle in radians.
     */
    private fun computeRotation(cs: DoubleArray): Double {
        // b == 0 means there is no xy term, so the axes are aligned. Otherwise atan(...)/2 lies in
        // (−π/4, π/4), and adding π/2 gives (π/4, 3π/4). When a == c and b ≠ 0, the division gives
        // ±Infinity and atan returns ±π/2.
        return if (cs[1] / 2 == 0.0) {
            if (cs[0] > cs[2]) 0.0 else PI / 2
        } else (atan(2 * (cs[1] / 2) / (cs[0] - cs[2])) / 2 + PI / 2).toDouble()
    }

    /**
     * Gets the radii of the ellipse/circle from the conic coefficients.
     *
     * @param cs Coefficients of the general equation of conic sections.
     *
     * @return Radii of ellipse/circle as a 2D vector.
     */
    @Suppress("MoveVariableDeclarationIntoWhen")
    private fun computeRadii(cs: DoubleArray): DoubleArray {
        val a = cs[0]
        val b = cs[1] / 2
        val c = cs[2]
        val d = cs[3] / 2
        val f = cs[4] / 2
        val g = cs[5]

        val num = 2 * (a * f * f + c * d * d + g * b * b - 2 * b * d * f - a * c * g)
        val denom1 = (b * b - a * c) * ((c - a) * sqrt((1 + 4 * b * (b / ((a - c) * (a - c))))) - (a + c))
        val denom2 = (b * b - a * c) * ((a - c) * sqrt((1 + 4 * b * (b / ((a - c) * (a - c))))) - (a + c))

        // If num and a denominator differ in sign, sqrt returns NaN for that radius.
        var res1: Double = sqrt(num / denom1)
        var res2: Double = sqrt(num / denom2)

        // A circle uses the mean of both radii
        if (recognitionResult.shape == Shapes.Circle) {
            res1 = (res1 + res2) / 2
            res2 = res1
        }

        return if (recognitionResult.shape == Shapes.Ellipse && res1 > res2) {
            // For an ellipse this keeps radii[0] ≤ radii[1]. Swapping the radii and turning by 90
            // degrees draws the same ellipse. Rotation from computeRotation lies within 0..135
            // degrees, so the sum stays below 360.
            rotation = (rotation + 90) % 360
            doubleArrayOf(res2, res1)
        } else doubleArrayOf(res1, res2)
    }

    /**
     * Gets the coordinates of the center point of the ellipse/circle from the conic coefficients.
     *
     * @param cs Coefficients of the general equation of conic sections.
     *
     * @return PointF (x, y) coordinates of the center of the ellipse/circle.
     */
    private fun computeCenter(cs: DoubleArray): PointF {
        val center = PointF(0f, 0f)

        val a = cs[0]
        val b = cs[1] / 2
        val c = cs[2]
        val d = cs[3] / 2
        val f = cs[4] / 2

        // num is zero when all coefficients are zero. That gives a NaN center, which fit() treats
        // as a failed fit.
        val num = b * b - a * c
        center.x = ((c * d - b * f) / num).toFloat()
        center.y = ((a * f - b * d) / num).toFloat()

        return center
    }

    /**
     * Estimates coefficients of the general equation of conic sections (e.g., circle, ellipse, parabola, hyperbola, etc.)
     * using the least squares method.
     *
     * General equation: ax^2 + 2bxy + cy^2 + 2dx + 2fy + g = 0
     *
     * @return Coefficients [a, b, c, d, f, g] of the general equation.
     */
    private fun computeConicCoefficients(): DoubleArray {
        // A = [x^2, xy, y^2, x, y, 1]
        val xs = points.map { it.x.toDouble() }.toDoubleArray()
        val ys = points.map { it.y.toDouble() }.toDoubleArray()

        // Each row holds one feature over all points, so the matrix is 6 × n. Column i is [x², xy,
        // y², x, y, 1] for point i.
        val matrixA = Array(6) { DoubleArray(0) }

        val x = MatrixUtils.createRealVector(xs) // Column vector of x coordinates
        val y = MatrixUtils.createRealVector(ys) // Column vector of y coordinates

        val f1 = x.ebeMultiply(x).toArray() // x^2
        val f2 = x.ebeMultiply(y).toArray() // xy
        val f3 = y.ebeMultiply(y).toArray() // y^2
        val f4 = xs // x
        val f5 = ys // y
        val f6 = PointGeometry.onesVector(points.size).toArray() // 1 [ones vector]

        matrixA[0] = f1
        matrixA[1] = f2
        matrixA[2] = f3
        matrixA[3] = f4
        matrixA[4] = f5
        matrixA[5] = f6

        // M = A^T * A
        val m: RealMatrix = MatrixUtils.createRealMatrix(matrixA).transpose() // Transpose
        val mm: RealMatrix = m.transpose().multiply(m) // Dot product/ matrix multiplication

        // Constraint matrix (6x6)
        val c: RealMatrix = MatrixUtils.createRealMatrix(PointGeometry.zeroMatrix(6, 6))
        c.setEntry(0, 2, 2.0)
        c.setEntry(2, 0, 2.0)
        c.setEntry(1, 1, -1.0)

        // With a coefficient vector v, the constraint gives vᵀCv = 4·v[0]·v[2] − v[1]². Since v[1]
        // is the full xy coefficient 2b, this is 4(ac − b²), which is positive only for an
        // ellipse.
        try {
            val mi: RealMatrix = MatrixUtils.inverse(mm).multiply(c) // M_inverse * constraint matrix

            val es = EigenDecomposition(mi) // Eigen decomposition

            val eigenvalues: DoubleArray = es.realEigenvalues // Real parts of eigenvalues
            val eigenvaluesAsFloat: MutableList<Float> = eigenvalues.mapTo(ArrayList()) { e -> e.toFloat() }

            val index = PointGeometry.eigenvectorIndex(eigenvaluesAsFloat) // Eigenvalue whose eigenvector is used
            val result: DoubleArray = es.getEigenvector(index).toArray() // Coefficients from that eigenvector

            return result
        } catch (e: SingularMatrixException) {
            // A failure replaces points with a smoothed copy and returns all zeros, the signal
            // that makes init retry once.
            points = PointGeometry.smoothPoints(points.toTypedArray())
            return DoubleArray(6)
        }
    }

    /**
     * Fits an ArcShape object using the passed in points. Describes an arc on an ellipse.
     *
     * @param cutPoints Points passed in for the shape.
     *
     * @return Shape of ellipse, arc, or circle.
     */
    private fun fitArc(cutPoints: List<PointF>): Shape {
        val arcCoordinates = ArrayList<PointF>()
        var arcStart = 0
        var arcMiddle = 180
        var arcEnd = 359

        // If every sample is 2000 or more from a target, that index keeps its default of 0, 180 or
        // 359.
        var minDistStart = 2000.0 // Just set to an unrealistically high number for the algorithm
        var minDistMiddle = 2000.0
        var minDistEnd = 2000.0
        val distances = doubleArrayOf(0.0, 0.0, 0.0)

        // 0..360 inclusive gives 361 samples, so an index equals its angle in degrees and index
        // 360 repeats angle 0. The strict < comparisons keep the lowest angle on ties.
        for (i in 0..360) {
            val angle = i
            val arcPoint = PointGeometry.pointOnEllipse(radii[0], radii[1], rotation, center, angle)
            arcCoordinates.add(arcPoint)

            distances[0] = PointGeometry.distance(arcPoint, cutPoints.first())
            // The middle reference comes from points, not cutPoints. It decides which way round
            // the ellipse the arc runs.
            distances[1] = PointGeometry.distance(arcPoint, points[points.size / 2])
            distances[2] = PointGeometry.distance(arcPoint, cutPoints.last())

            if (distances[0] < minDistStart) {
                arcStart = i
                minDistStart = distances[0]
            }

            if (distances[1] < minDistMiddle) {
                arcMiddle = i
                minDistMiddle = distances[1]
            }

            if (distances[2] < minDistEnd) {
                arcEnd = i
                minDistEnd = distances[2]
            }
        }

        /*
          If the arcStart < arcEnd, then make sure the dist of centerPtOfShape is within arcStart and arcEnd;
          if it is, set the sweep angle to arcEnd - arcStart.
          Otherwise, arc starts at arcEnd.
        */
        if (arcStart < arcEnd) {
            // Example: start 30, end 120, middle 200. The middle is not between them, so sweep =
            // 120 − 390 = −270, running back from 30 through 0 to 120 and passing 200.
            sweepAngle = if (arcStart + 1 <= arcMiddle && arcMiddle < arcEnd) {
                (arcEnd - arcStart).toFloat()
            } else {
                (arcEnd - (arcStart + 360)).toFloat()
            }
            startAngle = arcStart.toFloat()
        } else {
            // Example: start 300, end 40, middle 100 gives sweep 260 from 40. With middle 350,
            // sweep = 300 − 400 = −100, running from 40 back to 300.
            sweepAngle = if (arcEnd + 1 <= arcMiddle && arcMiddle < arcStart) {
                (arcStart - arcEnd).toFloat()
            } else {
                (arcStart - (arcEnd + 360)).toFloat()
            }
            startAngle = arcEnd.toFloat()
        }

        val filteredArcPoints = extractArcPoints(arcCoordinates, arcStart, arcMiddle, arcEnd)
        return buildShape(filteredArcPoints)
    }

    /**
     * Fits an Ellipse or Circle object using the passed in points.
     *
     * @return Shape of ellipse or circle.
     */
    private fun fitEllipse(): Shape {
        val ellipseCoordinates: MutableList<PointF> // Points for the ellipse/circle
        val radius = radii

        if (recognitionResult.shape != Shapes.Circle) rotation = PointGeometry.filterAngle(rotation)
        ellipseCoordinates = samplePoints(center, Pair(0.0, 360.0), radius).toCollection(ArrayList())

        return buildShape(ArrayList(ellipseCoordinates))
    }

    /**
     * Samples points along an ellipse and/or circle while uniformly formatting the points.
     *
     * @param center Center point of ellipse and/or circle.
     * @param angleRange Angle range used to find sample points along the ellipse and/or circle.
     * @param radius Radii used to find sample points along the ellipse and/or circle.
     *
     * @return Range-based array of sampled points uniformly formatted.
     */
    private fun samplePoints(
            center: PointF,
            angleRange: Pair<Double, Double>,
            radius: DoubleArray,
    ): Array<PointF> {
        val rx = radius[0]
        val ry = radius[1]
        // The range ends are truncated to Int. (0.0, 360.0) gives 361 points, one per degree.
        val min = min(angleRange.first, angleRange.second).toInt()
        val max = max(angleRange.first, angleRange.second).toInt()
        val phi = rotation * (PI / 180)

        val cos = cos(phi)
        val sin = sin(phi)

        val nSteps = max - min + 1
        val sampledPoints = Array(nSteps) { PointF(0f, 0f) }
        for (angle in min..max) {
            val point = PointF(0f, 0f)
            // The cos term is scaled by ry, so angle 0 lies radius[1] from the center along the
            // rotated x direction.
            point.x = (center.x + (cos(angle * (PI / 180)) * ry * cos -
                    sin(angle * (PI / 180)) * rx * sin)).toFloat()
            point.y = (center.y + (cos(angle * (PI / 180)) * ry * sin +
                    sin(angle * (PI / 180)) * rx * cos)).toFloat()
            sampledPoints[angle - min] = point
        }
        // The last sample is overwritten with the first, so the outline closes exactly.
        sampledPoints[sampledPoints.lastIndex] = sampledPoints[0]
        return sampledPoints
    }

    /**
     * Builds shape of Ellipse, Circle, or Arc.
     *
     * @param shapePoints Points used to construct the shape of Ellipse, Circle, or Arc.
     *
     * @return [Shape]
     */
    private fun buildShape(shapePoints: ArrayList<PointF>): Shape {
        return when (recognitionResult.shape) {
            // Doubled radii are full axis lengths. The circle uses radii[0] because both radii
            // were averaged to the same value.
            Shapes.Ellipse -> EllipseShape(recognitionResult.accuracy, recognitionResult.timeTaken, shapePoints, radii[1] * 2, radii[0] * 2, center, rotation)
            Shapes.Circle -> CircleShape(recognitionResult.accuracy, recognitionResult.timeTaken, shapePoints, radii[0], center)
            else -> ArcShape(recognitionResult.accuracy, recognitionResult.timeTaken, shapePoints, radii[1] * 2, radii[0] * 2, center, startAngle, sweepAngle, rotation)
        }
    }

    /**
     * Finds coordinates for an Arc that is within the ranges of arcStart to arcMiddle and arcMiddle to arcEnd.
     *
     * @param arcPoints Points that describe the Arc.
     * @param arcStart Beginning/start of Arc.
     * @param arcMiddle Midpoint of Arc.
     * @param arcEnd End of Arc.
     *
     * @return ArrayList of the coordinate points that describe the Arc.
     */
    private fun extractArcPoints(
            arcPoints: List<PointF>,
            arcStart: Int,
            arcMiddle: Int,
            arcEnd: Int,
    ): ArrayList<PointF> {
        // Kotlin % keeps the sign of the dividend, so a negative remainder is lifted into 0..359.
        // a and b are the forward offsets of start and end from the middle.
        var a = (arcStart - arcMiddle) % 360
        if (a < 0) {
            a += 360
        }
        var b = (arcEnd - arcMiddle) % 360
        if (b < 0) {
            b += 360
        }

        val rearrange = ArrayList<PointF>()
        // Rotates the list so the middle sample sits at index 0.
        rearrange.addAll(arcPoints.subList(arcMiddle, arcPoints.lastIndex + 1))
        rearrange.addAll(arcPoints.subList(0, arcMiddle))

        val extractedArc = ArrayList<PointF>()
        // The result runs from the endpoint with the larger offset, wraps through index 0 (the
        // middle) and stops at the smaller one. Example: middle 100, start 60, end 150 gives a =
        // 320, b = 50, so indices 320..end, then 0..50.
        if (a < b) {
            extractedArc.addAll(rearrange.subList(b, rearrange.lastIndex + 1))
            extractedArc.addAll(rearrange.subList(0, a + 1))
        } else {
            extractedArc.addAll(rearrange.subList(a, rearrange.lastIndex + 1))
            extractedArc.addAll(rearrange.subList(0, b + 1))
        }
        return extractedArc
    }

    /**
     * Fits an ellipse, circle, or arc to the passed in points.
     *
     * @param cutPoints Points used to fit the shape.
     *
     * @return Shape of ellipse, circle, or arc.
     */
    fun fit(cutPoints: List<PointF>): Shape {
        val conic = conicCoefficients

        /* If all of the conic coefficients are 0, return a by-the-book FreeformShape
         * (pretty much just a drawn line with no proper shape).
        */
        var allZero = true
        for (value in conic) {
            if (value != 0.0) {
                allZero = false
                break
            }
        }

        // A NaN center means the center could not be computed. The fallback carries accuracy −1
        // and the points, possibly smoothed.
        if (allZero || center.x.isNaN() || center.y.isNaN()) return FreeFormShape(
                -1f,
                0,
                ArrayList(points)
        )

        /* Fit an arc if it is an ArcShape; otherwise, fit an ellipse/circle. */
        return when (recognitionResult.shape) {
            in listOf(
                    Shapes.Arc,
                    Shapes.ArcArrowHeadFirst,
                    Shapes.ArcArrowHeadDouble,
                    Shapes.ArcArrowHeadLast
            ) -> fitArc(cutPoints)
            else -> fitEllipse()
        }
    }
}
