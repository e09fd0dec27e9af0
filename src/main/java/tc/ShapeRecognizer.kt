/*
 * Turns a stroke of touch points into a fitted shape. The stroke is resampled evenly, converted to
 * normalized weighted points with angles, and classified. The classified type then picks a line,
 * arc, polygon, curved-shape or arrow fitter, which works on the resampled points. Strokes of
 * three or fewer points, a FreeForm class, an unmatched class and any exception all give a
 * FreeFormShape over the raw input points.
 */
package tc

import android.content.Context
import android.graphics.PointF
import com.library.shaperecognition.Shapes
import com.library.shaperecognition.models.Shape
import java.io.IOException
import app.arrow.ArcFitter
import app.arrow.ArrowShapeBuilder
import app.arrow.CurvedShapeFitter
import app.arrow.PointGeometry
import app.arrow.ShapeFitter
import geometry.shape.PolygonFitter
import app.shape.PointWithAngle
import app.shape.ShapeRecognizer as ShapeClassifier
import app.shapes.recognition2.FreeFormShape
import app.shapes.recognition2.RecognitionResult

class ShapeRecognizer @Throws(IOException::class) constructor(context: Context) {
    /**
     * Built from the context at construction, so creating this class may throw IOException as
     * declared.
     */
    private var shapeClassifier: ShapeClassifier = ShapeClassifier(context)
    private fun buildFittedShape(
        recognitionResult: RecognitionResult,
        points: List<PointF>,
        pointsWithAngle: ArrayList<PointWithAngle>
    ): Shape {
        // The arrow builder gets copies of the points and only the angleSquare value of each
        // weighted point, in the same order as the points.
        return ArrowShapeBuilder(recognitionResult, ArrayList(points), ArrayList(
            pointsWithAngle.map { it.angleSquare }
        )
        ).build()
    }

    private fun fitArc(recognitionResult: RecognitionResult, points: List<PointF>): Shape {
        var endPoints = ArrayList<PointF>()
        endPoints.add(points.get(0))
        endPoints.add(points.get(points.size - 1))
        // The fitter gets a copy of the whole stroke and a two-point list of its first and last
        // points.
        val shape: Shape = ShapeFitter(recognitionResult, ArrayList(points)).fit(endPoints)
        return shape
    }

    private fun dispatchByType(
        points: ArrayList<PointF>,
        pointsWithAngle: ArrayList<PointWithAngle>,
        recognitionResult: RecognitionResult
    ): Shape {
        val shape = recognitionResult.shape
        // Each check returns at once, so the first group that contains the class decides which
        // fitter runs.
        if (shape === Shapes.Line) {
            return fitLine(recognitionResult, points)
        }
        if (listOf<Shapes>(Shapes.Arc, Shapes.Circle, Shapes.Ellipse).contains(shape)) {
            return fitArc(recognitionResult, points)
        }
        if (listOf<Shapes>(
                Shapes.Triangle,
                Shapes.Square,
                Shapes.Rectangle,
                Shapes.Pentagon,
                Shapes.Hexagon,
                Shapes.Parallelogram
            ).contains(shape)
        ) {
            return fitPolygon(recognitionResult, points)
        }
        if (listOf<Shapes>(
                Shapes.StarOutlined,
                Shapes.StarCrissCross,
                Shapes.Heart,
                Shapes.Cloud,
                Shapes.Semicircle
            ).contains(shape)
        ) {
            return fitCurvedShape(recognitionResult, points)
        }
        // Matches the enum constants at positions 7 through 12 (the subList end is exclusive), so
        // this depends on the declaration order of Shapes.
        if (Shapes.values().toList().subList(7, 13).contains(shape)) {
            return buildFittedShape(recognitionResult, points, pointsWithAngle)
        }
        // Any class not matched above falls back to a free-form shape with accuracy -1 and time 0.
        return FreeFormShape(-1.0f, 0, points)
    }

    private fun fitLine(recognitionResult: RecognitionResult, points: MutableList<PointF>): Shape {
        val list = mutableListOf<PointF>(points.get(0), points.get(points.size - 1))
        // The fitter gets the full stroke, and its end list holds only the first and last points.
        return ArcFitter(recognitionResult, points).fit(list)
    }

    private fun fitCurvedShape(
        recognitionResult: RecognitionResult,
        points: ArrayList<PointF>
    ): Shape {
        val shape = recognitionResult.shape
        // Both star kinds share the same star fitter, while heart, cloud and semicircle each have
        // their own.
        if (shape in arrayOf<Shapes?>(
                Shapes.StarOutlined,
                Shapes.StarCrissCross
            )
        ) {
            return CurvedShapeFitter.Builder.fitStar(points, recognitionResult)
        }
        if (shape === Shapes.Heart) {
            return CurvedShapeFitter.Builder.fitHeart(points, recognitionResult)
        }
        if (shape === Shapes.Cloud) {
            return CurvedShapeFitter.Builder.fitCloud(points, recognitionResult)
        }
        if (shape === Shapes.Semicircle) {
            return CurvedShapeFitter.Builder.fitSemicircle(points, recognitionResult)
        }
        return FreeFormShape(-1.0f, 0, points)
    }

    private fun fitPolygon(
        recognitionResult: RecognitionResult,
        points: ArrayList<PointF>
    ): Shape {
        // The fitter is built over its own mutable copy of the points, and fit is then given the
        // original list.
        val polygonFitter = PolygonFitter(recognitionResult, points.toMutableList())
        return polygonFitter.fit(points)
    }

    private fun classify(pointsWithAngle: ArrayList<PointWithAngle>): RecognitionResult {
        return shapeClassifier.recognize(pointsWithAngle)
    }

    fun recognize(points: ArrayList<PointF>, timeStamps: ArrayList<Long?>): Shape {
        try {
            // Strokes this short are not classified, and they get the same accuracy -1 and time 0
            // used when any later step throws.
            if (points.size <= 3) {
                return FreeFormShape(-1.0f, 0, points)
            }
            val resampledPoints: ArrayList<PointF>  = PointGeometry.resampleEvenly(points)
            val pointsWithAngles: ArrayList<PointWithAngle>  = PointGeometry.normalizedWeightedPoints(resampledPoints)
            val recognitionResult: RecognitionResult = classify(pointsWithAngles)
            // Identity comparison works here because Shapes values are enum constants.
            if (recognitionResult.shape !== Shapes.FreeForm) {
                return dispatchByType(resampledPoints, pointsWithAngles, recognitionResult)
            }
            // A FreeForm result keeps the classifier's accuracy and time but returns the original,
            // unresampled points.
            return FreeFormShape(
                recognitionResult.accuracy,
                recognitionResult.timeTaken,
                points
            )
        } catch (e: Exception) {
            return FreeFormShape(-1.0f, 0, points)
        }
    }
}
