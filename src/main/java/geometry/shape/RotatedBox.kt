package geometry.shape

import android.graphics.PointF

/**
 * Width and height of a shape's corners once turned by `angle` degrees around `centre`, and
 * whether the angle at the first corner is 90 degrees or more.
 */
class RotatedBox(val width: Double, val height: Double, val centre: PointF, val angle: Double, val obtuse: Boolean)
