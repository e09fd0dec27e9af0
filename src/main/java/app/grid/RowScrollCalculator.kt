/*
 * Calculates the scroll that brings a range's start row into view. It gives a start offset when
 * that row is at or past the frozen row, and an end offset otherwise. Geometry and the toScroll
 * conversion come from a RowInput, and every call overwrites and returns the one RowOffset object.
 */
package app.grid

import com.zoho.grid.android.zgridview.data.range.GRange

class RowScrollCalculator {

    abstract class RowInput {
        abstract val scrollMode: Int
        abstract val headerHeight: Float
        abstract val contentHeight: Float
        abstract val frozenHeight: Float
        abstract val range: GRange<*>?
        abstract val isFrozen: Boolean
        abstract val frozenRow: Int?
        abstract val viewportSize: Float
        abstract val scrollPosition: Float
        abstract fun getRowOffset(row: Int): Float
        abstract fun toScroll(distance: Float): Float
    }

    class RowOffset {
        var startOffset: Float = 0f
        var endOffset: Float = 0f
    }

    private val result = RowOffset()

    fun computeOffset(input: RowInput): RowOffset {
        var startRow = 0f
        var endRow = 0f
        input.range?.let { range ->
            if (!input.isFrozen || (input.scrollMode != 2 && input.scrollMode != 4)) {
                val rowOffset = input.getRowOffset(range.startRow)
                if (input.frozenRow != null && range.startRow >= input.frozenRow!!) {
                    // Example: contentHeight 600 minus headerHeight 100 gives 500; at
                    // scrollPosition 350 the start offset is toScroll(150).
                    val endRowLocal = input.contentHeight - input.headerHeight
                    if (input.scrollPosition < endRowLocal) {
                        startRow = input.toScroll(endRowLocal - input.scrollPosition)
                    } else if (endRowLocal < rowOffset) {
                        startRow = input.toScroll(endRowLocal - rowOffset)
                    }
                } else {
                    val endRowLocal = input.contentHeight - input.frozenHeight
                    // The row offset is left out of this first test and used only in the second.
                    // Example: contentHeight 600, frozenHeight 100 and a viewport of 400 give an
                    // end offset of toScroll(100).
                    if (input.viewportSize < endRowLocal) {
                        endRow = input.toScroll(endRowLocal - input.viewportSize)
                    } else if (endRowLocal < rowOffset) {
                        endRow = input.toScroll(endRowLocal - rowOffset)
                    }
                }
            }
        }
        result.startOffset = startRow
        result.endOffset = endRow
        return result
    }
}
