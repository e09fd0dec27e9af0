/*
 * Decides a fill mode, a format flag and a source value for one index of a fill, reading
 * everything through a FillInput. Direction 1 takes the formula at the index and tests row bounds,
 * while any other direction takes text and tests selection bounds. The returned FillResult is one
 * shared instance overwritten on every call.
 */
package app.grid.layout2

class FillSeriesResolver {
    private var result = FillResult()

    fun resolve(input: FillInput): FillResult {
        // fillValue needs no reset since both branches assign it.
        result.fillMode = 0
        result.preserveFormat = false

        if (input.direction == 1) {
            result.fillValue = input.getFormulaAt(input.currentIndex)

            // Mode 1 needs all five conditions. With startIndex 2 and endIndex 5, index 6 fails
            // and falls through to the anchor and edge checks.
            if (input.sourceCount == 1
                && input.fillType != "fill_series"
                && input.currentIndex >= input.startIndex
                && input.currentIndex <= input.endIndex
                && input.offset == 0
            ) {
                result.fillMode = 1
            } else if (input.isAnchorRow(input.currentIndex)) {
                result.fillMode = 3
                result.preserveFormat = true
            } else if (input.isRowEdge(input.currentIndex)) {
                result.fillMode = 3
                result.preserveFormat = true
            }
        } else {
            result.fillValue = input.getTextAt(input.currentIndex)

            if (input.sourceCount == 2
                && input.fillType != "fill_series"
                && input.currentIndex >= input.selectionStart
                && input.currentIndex <= input.selectionEnd
                && input.offset == 0
            ) {
                result.fillMode = 1
            } else if (input.isColumnEdge(input.currentIndex)) {
                result.fillMode = 3
                result.preserveFormat = true
            }
        }

        return result
    }

    abstract class FillInput {
        abstract val direction: Int
        abstract val currentIndex: Int
        abstract fun getFormulaAt(index: Int): String
        abstract fun getTextAt(index: Int): String
        abstract val fillType: String
        abstract val sourceCount: Int
        abstract val startIndex: Int
        abstract val endIndex: Int
        abstract val selectionStart: Int
        abstract val selectionEnd: Int
        abstract val offset: Int
        abstract fun isAnchorRow(index: Int): Boolean
        abstract fun isRowEdge(index: Int): Boolean
        abstract fun isColumnEdge(index: Int): Boolean
    }

    class FillResult {
        var fillMode: Int = 0
        var preserveFormat: Boolean = false
        var fillValue: String = ""
    }

    companion object
}
