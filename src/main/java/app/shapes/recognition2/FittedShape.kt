/*
 * Declares a shape model that holds a recognized name, plus private scale, point count, fit
 * points, center and rotation.
 */
package app.shapes.recognition2

import android.graphics.PointF
import com.library.shaperecognition.Shapes
import com.library.shaperecognition.models.Shape

class FittedShape(
    override val name: Shapes,
    private val scale: Float,
    private val pointCount: Int,
    private val fitPoints: ArrayList<PointF>,
    private val center: PointF,
    private val rotation: Double
) : Shape
