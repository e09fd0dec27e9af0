/*
 * Tests whether a point lies in a rectangle, with edges included. Zone 2 also accepts a point
 * within the horizontal span whose y is at most thresholdY. Zone 1 also accepts a point within the
 * vertical span whose x is at most thresholdX.
 */
package app.scroll

class HitTester {
    abstract class HitTestInput {
        abstract val pointX: Float
        abstract val pointY: Float
        abstract val left: Float
        abstract val top: Float
        abstract val width: Float
        abstract val height: Float
        abstract val thresholdX: Float
        abstract val thresholdY: Float
        abstract val zone: Int
    }

    fun isHit(input: HitTestInput): Boolean {
        return (input.pointX >= input.left &&
                input.pointX <= input.left + input.width &&
                input.pointY >= input.top &&
                input.pointY <= input.top + input.height) ||
                (input.pointX >= input.left &&
                        input.pointX <= input.left + input.width &&
                        input.pointY <= input.thresholdY &&
                        input.zone == 2) ||
                (input.pointY >= input.top &&
                        input.pointY <= input.top + input.height &&
                        input.pointX <= input.thresholdX &&
                        input.zone == 1)
    }
}
