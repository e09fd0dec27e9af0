package geometry.shape

import android.graphics.PointF

/**
 * Axis-aligned width and height of a shape's corners, the corner that leads its top edge, and
 * whether the angle at the first corner is 90 degrees or more.
 */
class BoundingBox(val width: Double, val height: Double, val leadingCorner: PointF, val obtuse: Boolean)
