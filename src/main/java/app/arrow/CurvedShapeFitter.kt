package app.arrow

import android.graphics.PointF
import android.graphics.RectF
import app.shapes.recognition2.CloudShape
import app.shapes.recognition2.FittedShape
import app.shapes.recognition2.HeartShape
import app.shapes.recognition2.RecognitionResult
import app.shapes.recognition2.SemicircleShape
import com.library.shaperecognition.models.Shape
import geometry.shape.ShapeFitter

/**
 * Fits the strokes classified as stars, hearts, clouds and semicircles: a star gets a regular
 * five-pointed outline through its hull tips; the others get their size, centre and turn from
 * the stroke's principal axis.
 */
abstract class CurvedShapeFitter {

    companion object Builder {

        fun fitStar(points: ArrayList<PointF>, recognitionResult: RecognitionResult): Shape {
            val info = ShapeFitter.buildShape(recognitionResult.shape, points, 5)
            // The tips' hull is a regular pentagon: its mean side sizes the outer points.
            val side = info.distances.average()
            val (rotation, outline, _) = ShapeFitter.buildShapeOutline(
                recognitionResult.shape, info.centre, info.corners, 180, 5, side, side
            )
            return FittedShape(
                recognitionResult.shape, recognitionResult.accuracy, recognitionResult.timeTaken, outline,
                info.centre, rotation
            )
        }

        fun fitHeart(points: ArrayList<PointF>, recognitionResult: RecognitionResult): Shape {
            val box = alignedBox(points, 0.0)
            return HeartShape(
                recognitionResult.accuracy, recognitionResult.timeTaken, points, box[0], box[1],
                PointF(box[2].toFloat(), box[3].toFloat()), maxOf(box[0], box[1])
            )
        }

        fun fitCloud(points: ArrayList<PointF>, recognitionResult: RecognitionResult): Shape {
            val rotation = ShapeFitter.computeOrientation(points)
            val box = alignedBox(points, rotation)
            return CloudShape(
                recognitionResult.accuracy, recognitionResult.timeTaken, points, box[0], box[1],
                PointF(box[2].toFloat(), box[3].toFloat()), rotation
            )
        }

        fun fitSemicircle(points: ArrayList<PointF>, recognitionResult: RecognitionResult): Shape {
            // The diameter lies along the principal axis; the flat side is the one nearer the
            // stroke's centroid (4r/3π from it, against about 0.58r from the arc's top).
            val orientation = ShapeFitter.computeOrientation(points)
            val centroid = ShapeFitter.centroid(points.toTypedArray())
            val bounds = turnedBounds(centroid, points, orientation)
            val flatAtTop = centroid.y - bounds.top < bounds.bottom - centroid.y
            val rotation = if (flatAtTop) orientation else orientation + 180
            val centreTurned = PointF(bounds.centerX(), if (flatAtTop) bounds.top else bounds.bottom)
            val centre = PointGeometry.rotatePoints(centroid, orientation, arrayOf(centreTurned))[0]
            return SemicircleShape(
                recognitionResult.accuracy, recognitionResult.timeTaken, points, bounds.width() / 2.0, centre, rotation
            )
        }

        // width, height and centre (x, y) of the points measured along axes turned by `rotation` degrees
        private fun alignedBox(points: ArrayList<PointF>, rotation: Double): DoubleArray {
            val centroid = ShapeFitter.centroid(points.toTypedArray())
            val bounds = turnedBounds(centroid, points, rotation)
            val centre = PointGeometry.rotatePoints(centroid, rotation, arrayOf(PointF(bounds.centerX(), bounds.centerY())))[0]
            return doubleArrayOf(bounds.width().toDouble(), bounds.height().toDouble(), centre.x.toDouble(), centre.y.toDouble())
        }

        // the points' bounds along axes turned by `rotation` degrees about their centroid
        private fun turnedBounds(centroid: PointF, points: ArrayList<PointF>, rotation: Double): RectF {
            val turned = PointGeometry.rotatePoints(centroid, -rotation, points.toTypedArray())
            return RectF(turned.minOf { it.x }, turned.minOf { it.y }, turned.maxOf { it.x }, turned.maxOf { it.y })
        }
    }
}
