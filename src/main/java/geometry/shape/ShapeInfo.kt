package geometry.shape

import android.graphics.PointF

/**
 * The corners picked on a stroke, their centroid and the length of each side (side i runs from
 * corner i to corner i + 1, the last one closing the outline).
 */
class ShapeInfo(val corners: Array<PointF>, val centre: PointF, val distances: Array<Double>)
