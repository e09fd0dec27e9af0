package geometry.shape

import android.graphics.PointF
import app.shapes.recognition2.HexagonShape
import app.shapes.recognition2.ParallelogramShape
import app.shapes.recognition2.PentagonShape
import app.shapes.recognition2.RecognitionResult
import app.shapes.recognition2.RectangleShape
import app.shapes.recognition2.SquareShape
import app.shapes.recognition2.TriangleShape
import com.library.shaperecognition.Shapes
import com.library.shaperecognition.models.Shape
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin

/**
 * Fits a stroke classified as a triangle, square, rectangle, pentagon, hexagon or parallelogram:
 * picks its corners, measures its sides and draws the regular (or four-sided) outline turned to
 * the stroke's angle.
 */
class PolygonFitter(private val recognitionResult: RecognitionResult, private val points: MutableList<PointF>) : ShapeFitter() {

    fun fit(stroke: ArrayList<PointF> = ArrayList(points)): Shape {
        val shape = recognitionResult.shape
        val cornerCount = when (shape) {
            Shapes.Triangle -> 3
            Shapes.Pentagon -> 5
            Shapes.Hexagon -> 6
            else -> 4
        }
        val info = buildShape(shape, stroke, cornerCount)
        val quad = shape == Shapes.Rectangle || shape == Shapes.Parallelogram
        // A four-sided outline takes the mean of each pair of opposite sides; a regular one the mean side.
        val sideA = if (quad) (info.distances[0] + info.distances[2 % info.distances.size]) / 2 else info.distances.average()
        val sideB = if (quad) (info.distances[1 % info.distances.size] + info.distances[3 % info.distances.size]) / 2 else sideA
        val largest = max(sideA, sideB)
        val smallest = min(sideA, sideB)
        val startAngle = when (shape) {
            Shapes.Square -> 45
            Shapes.Hexagon -> 90
            else -> 180
        }
        val (rotation, outline, _) = buildShapeOutline(shape, info.centre, info.corners, startAngle, cornerCount, largest, smallest)
        val accuracy = recognitionResult.accuracy
        val time = recognitionResult.timeTaken
        // circumradius of a regular polygon with this side
        val radius = largest / (2 * sin(Math.PI / cornerCount))
        return when (shape) {
            Shapes.Triangle -> TriangleShape(accuracy, time, outline, info.centre)
            Shapes.Square -> SquareShape(accuracy, time, outline, largest, info.centre, rotation)
            Shapes.Rectangle -> RectangleShape(accuracy, time, outline, largest, smallest, info.centre, rotation)
            Shapes.Pentagon -> PentagonShape(accuracy, time, outline, radius, info.centre, rotation)
            Shapes.Hexagon -> HexagonShape(accuracy, time, outline, radius, info.centre, rotation)
            else -> {
                val box = boundingBox(outline.dropLast(1).toTypedArray())
                ParallelogramShape(accuracy, time, outline, box.width, box.height, info.centre, box.leadingCorner, box.obtuse, rotation)
            }
        }
    }
}
