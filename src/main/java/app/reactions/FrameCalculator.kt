/*
 * Computes a Frame2 record from an Input by copying its left and center values and shifting top,
 * offset and right down by delta. When point data is present, it also derives an integer frame
 * from the points, the size and the scale. A single Frame2 instance is reset, refilled and
 * returned on each call, so results from earlier calls are overwritten.
 */
package app.reactions

class FrameCalculator {
    private val frame = Frame2()

    /**
     * Clearing matters because the integer fields are only assigned inside the point branch, so
     * without it they would keep stale values.
     */
    private fun resetFrame() {
        frame.left = 0.0f
        frame.top = 0.0f
        frame.centerX = 0.0f
        frame.right = 0.0f
        frame.centerY = 0.0f
        frame.offset = 0.0f
        frame.startX = 0
        frame.startY = 0
        frame.endX = 0
        frame.endY = 0
        frame.height = 0
        frame.paddedHeight = 0
    }

    fun computeFrame(input: Input): Frame2 {
        resetFrame()
        val size = (5 * input.size).toInt()
        val step = 5f
        frame.left = input.left
        frame.centerX = input.centerX
        frame.centerY = input.centerY
        frame.top = input.top - input.delta
        frame.offset = input.offset - input.delta
        frame.right = input.right - input.delta

        if (input.hasPoints || input.hasBase) {
            // Delta shifts only the y coordinates here, unlike the x shift used for the bounds.
            var basePoints = floatArrayOf(input.x1, input.y1 - input.delta, input.x2, input.y2 - input.delta)
            frame.startX = basePoints[0].toInt()
            // With x1=10, y1=20, x2=40, y2=60, delta 0, size 2 (so 10) and scale 1: startX=10,
            // startY=20, endY=55, endX=45, height=25 and paddedHeight=35.
            frame.startY = frame.startX + (input.scale * size).toInt()
            frame.endY = (basePoints[3] - step).toInt()
            frame.endX = (frame.endY - input.scale * size).toInt()
            frame.height = (basePoints[1] + step).toInt()
            frame.paddedHeight = frame.height + (size * input.scale).toInt()
        }
        return frame
    }

    abstract class Input {
        abstract val left: Float
        abstract val top: Float
        abstract val centerX: Float
        abstract val centerY: Float
        abstract val offset: Float
        abstract val delta: Float
        abstract val right: Float
        abstract val hasPoints: Boolean
        abstract val hasBase: Boolean
        abstract val x1: Float
        abstract val y1: Float
        abstract val x2: Float
        abstract val y2: Float
        abstract val scale: Float
        abstract val size: Float
    }

    class Frame2 {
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
        var height = 0
        var paddedHeight = 0
    }
}
