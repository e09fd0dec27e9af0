/*
 * Hit-tests a pointer against four corner points and returns the index of the first corner whose
 * square tolerance zone contains it, or -1 when none does. The tolerance is slopDp plus 15 times
 * the zoom read from the shared GridViewHolder instance.
 */
package app.grid3

import com.zoho.grid.android.zgridview.utils.GridViewHolder

/**
 * Resize handle detection using a slop tolerance scaled by the zoom.
 */
class ResizeHandleDetector {

    abstract class ResizeHandleInput {
        abstract val topLeftX: Float
        abstract val topLeftY: Float
        abstract val topRightX: Float
        abstract val topRightY: Float
        abstract val bottomLeftX: Float
        abstract val bottomLeftY: Float
        abstract val bottomRightX: Float
        abstract val bottomRightY: Float
        abstract val pointerX: Float
        abstract val pointerY: Float
        abstract val slopDp: Int
    }

    /**
     * Detects which resize handle lies within the tolerance of the pointer.
     *
     * @return Handle index (0-3) or -1 if no handle is contacted
     */
    fun detectHandle(input: ResizeHandleInput): Int {
        // The product is truncated to an Int before the addition; slopDp 10 at zoom 1.5 gives 10 +
        // 22 = 32.
        val slopPx = input.slopDp + (15 * GridViewHolder.instance.zoom).toInt()
        val tolerance = slopPx.toFloat()

        // Bounds are strict, so a pointer exactly tolerance away misses; where zones overlap, the
        // earlier corner wins, in the order top-left, top-right, bottom-left, bottom-right.
        if (input.pointerX > input.topLeftX - tolerance && input.pointerX < input.topLeftX + tolerance &&
            input.pointerY > input.topLeftY - tolerance && input.pointerY < input.topLeftY + tolerance
        ) {
            return 0
        } else if (input.pointerX > input.topRightX - tolerance && input.pointerX < input.topRightX + tolerance &&
            input.pointerY > input.topRightY - tolerance && input.pointerY < input.topRightY + tolerance
        ) {
            return 1
        } else if (input.pointerX > input.bottomLeftX - tolerance && input.pointerX < input.bottomLeftX + tolerance &&
            input.pointerY > input.bottomLeftY - tolerance && input.pointerY < input.bottomLeftY + tolerance
        ) {
            return 2
        } else if (input.pointerX > (input.bottomRightX - tolerance) && input.pointerX < (input.bottomRightX + tolerance) &&
            input.pointerY > (input.bottomRightY - tolerance) && input.pointerY < (input.bottomRightY + tolerance)
        ) {
            return 3
        }
        // Reached only when the pointer lies outside all four zones.
        return -1
    }

    companion object
}
