/*
 * Clamps a scroll position between minOffset and maxOffset minus viewStart, then floors it at 0.
 * For example, min 0, max 500, viewStart 200 and position 350 give 300.
 */
package grid.scroll2

class EdgeSnapper {
    fun snapToEdge(input: Extent): Float {
        val value = if (input.position <= input.minOffset) {
            input.minOffset
        } else if (input.maxOffset > input.viewStart && input.position > input.maxOffset - input.viewStart) {
            input.maxOffset - input.viewStart
        } else if (input.maxOffset <= input.viewStart) {
            input.minOffset
        } else {
            input.position
        }
        return if (value < 0f) 0f else value
    }

    abstract class Extent {
        abstract val position: Float
        abstract val maxOffset: Float
        abstract val minOffset: Float
        abstract val viewStart: Float
    }
}
