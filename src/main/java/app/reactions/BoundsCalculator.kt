/*
 * Computes a Bounds record from an Input by copying or shifting its edge and center values by
 * delta and, when point data is present, deriving an integer box from the two points, the size and
 * the scale. The calculator owns a single Bounds instance. computeBounds clears it through
 * resetBounds, refills it and returns it, so each call overwrites the object that earlier callers
 * received.
 */
package app.reactions

class BoundsCalculator {
    private val bounds = Bounds()

    /**
     * Zeroes every field so that the integer box fields read 0 when computeBounds skips the point
     * branch, instead of keeping values from an earlier call.
     */
    private fun resetBounds() {
        bounds.left = 0.0f
        bounds.top = 0.0f
        bounds.centerX = 0.0f
        bounds.right = 0.0f
        bounds.centerY = 0.0f
        bounds.offset = 0.0f
        bounds.startX = 0
        bounds.startY = 0
        bounds.endX = 0
        bounds.endY = 0
        bounds.width = 0
        bounds.height = 0
    }

    fun computeBounds(input: Input): Bounds {
        resetBounds()
        // The product is truncated toward zero, e.g. an input size of 2.3 gives 11.5 and so 11.
        val size = (5 * input.size).toInt()
        val step = 5f
        bounds.top = input.top
        bounds.offset = input.padding
        bounds.right = input.right
        // Expanding adds delta to left, centerX and centerY, and otherwise delta is subtracted;
        // top, offset and right are copied unshifted.
        if (input.isExpanding) {
            bounds.left = input.left + input.delta
            bounds.centerX = input.centerX + input.delta
            bounds.centerY = input.centerY + input.delta
        } else {
            bounds.left = input.left - input.delta
            bounds.centerX = input.centerX - input.delta
            bounds.centerY = input.centerY - input.delta
        }
        if (input.hasPoints || input.hasBase) {
            var basePoints = if (input.isExpanding) {
                floatArrayOf(input.x1 + input.delta, input.y1, input.x2 + input.delta, input.y2)
            } else {
                floatArrayOf(input.x1 - input.delta, input.y1, input.x2 - input.delta, input.y2)
            }
            // Calculate the median.
            val median = (basePoints[1] + basePoints[3]) / 2
            // With x1=10, y1=20, x2=40, y2=60, delta 0, size 2 (so 10) and scale 1: startY=35,
            // startX=25, the median 40 gives endX=35 and endY=45, width=15 and height=25.
            bounds.startY = (basePoints[2] - step).toInt()
            bounds.startX = (bounds.startY - input.scale * size).toInt()
            bounds.endX = (median - input.scale * size / 2).toInt()
            bounds.endY = (median + input.scale * size / 2).toInt()
            bounds.width = (basePoints[0] + step).toInt()
            bounds.height = (bounds.width + size * input.scale).toInt()
        }
        return bounds
    }

    abstract class Input {
        abstract val top: Float
        abstract val padding: Float
        abstract val right: Float
        abstract val isExpanding: Boolean
        abstract val left: Float
        abstract val delta: Float
        abstract val centerX: Float
        abstract val centerY: Float
        abstract val hasPoints: Boolean
        abstract val hasBase: Boolean
        abstract val x1: Float
        abstract val y1: Float
        abstract val x2: Float
        abstract val y2: Float
        abstract val size: Float
        abstract val scale: Float
    }

    class Bounds {
        var left = 0f
        var top = 0f
        var centerX = 0f
        var right = 0f
        var centerY = 0f
        var offset = 0f
        var startX = 0
        var startY = 0
        var endX = 0
        var endY = 0
        var width = 0
        var height = 0
    }
}
