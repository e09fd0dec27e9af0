/*
 * Turns a progress fraction into a label. It gives fullLabel at or above fullThreshold, emptyLabel
 * at or below emptyThreshold, and otherwise a truncated percent, so 0.456 becomes 45%.
 */
package grid.scroll2

class ProgressLabelFormatter {
    fun formatProgress(input: LabelInput): String {
        val offset = "${(100 * input.progress).toInt()}"
        // Full is tested first, so it wins when the thresholds overlap.
        val result = if (input.progress >= input.fullThreshold) {
            input.fullLabel
        } else if (input.progress <= input.emptyThreshold) {
            input.emptyLabel
        } else {
            "$offset%"
        }
        return result
    }

    abstract class LabelInput {
        abstract val fullThreshold: Float
        abstract val emptyThreshold: Float
        abstract val fullLabel: String
        abstract val emptyLabel: String
        abstract val progress: Float
    }
}
