package grid.layout.geometry

/**
 * Insets a box: [BoxInput.max] and [BoxInput.end] move towards each other by
 * [BoxInput.padding] when they are more than twice that amount apart, and
 * [BoxInput.start] and [BoxInput.min] move by [BoxInput.size] in the same way.
 * The result instance is reused between calls.
 */
class BoxAdjuster {

    abstract class BoxInput {
        abstract val max: Float
        abstract val min: Float
        abstract val start: Float
        abstract val end: Float
        abstract val padding: Float
        abstract val size: Float
    }

    class BoxRect {
        var left: Float = 0f
        var top: Float = 0f
        var right: Float = 0f
        var bottom: Float = 0f
    }

    private val box = BoxRect()

    /**
     * The four edges are seeded with the raw inputs and stay unchanged when a gap is too small to
     * inset.
     */
    fun adjust(input: BoxInput): BoxRect {
        box.right = input.max
        box.bottom = input.end
        box.left = input.min
        box.top = input.start

        // The gap must exceed twice the padding so right and bottom cannot cross. For example, max
        // 100, end 20, padding 10 gives 90 and 30.
        if (input.max - input.end > input.padding * 2) {
            box.right = input.max - input.padding
            box.bottom = input.end + input.padding
        }
        if (input.start - input.min > input.size * 2) {
            box.left = input.min + input.size
            box.top = input.start - input.size
        }
        return box
    }
}
