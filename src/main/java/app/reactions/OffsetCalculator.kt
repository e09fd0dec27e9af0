/*
 * Moves start down and end up by 0.7, then widens both by padding. For example, start 10, end 20
 * and padding 2 give 9.3, 20.7, 7.3 and 22.7, and one Offsets object is reused across calls.
 */
package app.reactions

class OffsetCalculator {
    private var offsets = Offsets()

    fun computeOffsets(input: Input): Offsets {
        offsets.start = input.start - 0.7f
        offsets.end = input.end + 0.7f
        offsets.startWithPadding = offsets.start - input.padding
        offsets.endWithPadding = offsets.end + input.padding

        return offsets
    }

    abstract class Input {
        abstract val start: Float
        abstract val end: Float
        abstract val padding: Float
    }

    class Offsets {
        var start = 0f
        var end = 0f
        var startWithPadding = 0f
        var endWithPadding = 0f
    }
}
