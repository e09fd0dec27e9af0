/*
 * Clamps an offset to the range from limit to contentSize minus itemSize, then floors it at 0. It
 * returns limit whenever the content minus limit cannot exceed the item. For example, limit 0,
 * content 1000, item 300 and offset 800 give 700.
 */
package grid.scroll2

class OffsetClamp {
    fun clampOffset(input: Bounds): Float {
        val value = if (
            input.offset <= input.limit ||
            input.contentSize - input.limit <= input.itemSize
        ) {
            input.limit
        } else if (input.offset > input.contentSize - input.itemSize) {
            input.contentSize - input.itemSize
        } else {
            input.offset
        }
        return if (value < 0f) 0f else value
    }

    abstract class Bounds {
        abstract val offset: Float
        abstract val limit: Float
        abstract val contentSize: Float
        abstract val itemSize: Float
    }
}
