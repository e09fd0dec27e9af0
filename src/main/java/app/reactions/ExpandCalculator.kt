/*
 * Adds 0.7 to start and end, then adds seven times factor to each for the expanded values. For
 * example, start 1, end 2 and factor 0.5 give 1.7, 2.7, 5.2 and 6.2, and the one Expansion
 * instance is overwritten on every call.
 */
package app.reactions

class ExpandCalculator {
    private var expansion = Expansion()

    fun computeExpand(input: Input): Expansion {
        expansion.start = input.start + 0.7f
        expansion.end = input.end + 0.7f

        var expand = 7f * input.factor
        if (expand > 7f * input.factor) {
            expand = 7f * input.factor
        }
        expansion.startExpanded = expansion.start + expand
        expansion.endExpanded = expansion.end + expand
        return expansion
    }

    abstract class Input {
        abstract val start: Float
        abstract val end: Float
        abstract val factor: Float
    }

    class Expansion {
        var start = 0f
        var end = 0f
        var startExpanded = 0f
        var endExpanded = 0f
    }
}
