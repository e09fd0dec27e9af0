package app.grid

import com.zoho.grid.android.zgridview.utils.ZGridConstants

/**
 * Resolves a row/col index from a position clamped to the available count,
 * looked up through [StartIndexSource.getIndexAt] / [EndIndexSource.getIndexAt].
 */
class IndexResolver {
    /**
     * Inputs needed to resolve a row/col start.
     */
    abstract class StartIndexSource {
        abstract val scrollIndex: Int
        abstract val count: Int
        abstract fun getIndexAt(index: Int): Int?
    }

    /**
     * Inputs needed to resolve a row/col end.
     */
    abstract class EndIndexSource {
        abstract val position: Int
        abstract val lastIndex: Int
        abstract fun getIndexAt(index: Int): Int?
    }

    /** Resolve the start index. */
    fun resolveStartIndex(input: StartIndexSource): Int {
        var index = input.scrollIndex
        val count = input.count
        var isEndIndex = false
        // Negative indices clamp to 0. An index equal to count is left as is, because only values
        // above count are clamped.
        if (index < 0) {
            index = 0
        } else if (index > count) {
            index = count - 1
            isEndIndex = true
        }

        val cols = ZGridConstants.maxColumns
        // With cols 3, index 4 maps to 12. A clamped end maps to the slot's far edge, e.g. count 5
        // gives 4*3+3 = 15.
        val mapIndex = if (isEndIndex) {
            index * cols + cols
        } else {
            (index * cols) + 0
        }

        // A failed lookup resolves to 0.
        return input.getIndexAt(mapIndex) ?: 0
    }

    /** Resolve the end index. */
    fun resolveEndIndex(input: EndIndexSource): Int {
        var position = input.position
        val lastIndex = input.lastIndex
        var isEndIndex = false
        if (position < 0) {
            position = 0
        } else if (position > lastIndex) {
            // Positions above lastIndex become lastIndex - 1 and are mapped to the far edge of
            // that slot.
            position = lastIndex - 1
            isEndIndex = true
        }

        val cols = ZGridConstants.maxColumns
        val mapIndex = if (isEndIndex) {
            position * cols + cols
        } else {
            (position * cols) + 0
        }

        return input.getIndexAt(mapIndex) ?: 0
    }
}
