/*
 * Models a triangle whose name is always Triangle and which exposes only its fit points.
 */
package app.shapes.recognition2

import android.graphics.PointF
import com.library.shaperecognition.Shapes
import com.library.shaperecognition.models.Shape

class TriangleShape(
    private val scale: Float,
    private val pointCount: Int,
    private val fitPoints: ArrayList<PointF>,
    private val center: PointF
) : Shape {

    override val name: Shapes = Shapes.Triangle

    /**
     * Hands back the stored list itself, not a copy.
     */
    fun getFitPoints(): ArrayList<PointF> {
        return fitPoints
    }
}
