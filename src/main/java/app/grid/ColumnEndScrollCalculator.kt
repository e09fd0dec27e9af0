/*
 * Works out how far a grid must scroll to bring a range's start column into view. The result is a
 * start offset when that column is at or past the frozen column, and an end offset otherwise. All
 * geometry and the distance conversion come from a caller-supplied ColumnEndInput. Every call
 * returns the same ColumnEndOffset, overwritten in place, so read it before the next call.
 */
package app.grid

import com.zoho.grid.android.zgridview.data.range.GRange

class ColumnEndScrollCalculator {

    abstract class ColumnEndInput {
        abstract val scrollMode: Int
        abstract val scrollOffset: Float
        abstract val contentWidth: Float
        abstract val frozenWidth: Float
        abstract val range: GRange<*>?
        abstract val isFrozen: Boolean
        abstract val frozenColumn: Int?
        abstract val viewportSize: Float
        abstract val scrollPosition: Float
        abstract fun getColumnOffset(column: Int): Float
        abstract fun toScroll(distance: Float): Float
    }

    class ColumnEndOffset {
        var startOffset: Float = 0f
        var endOffset: Float = 0f
    }

    private val result = ColumnEndOffset()

    fun computeOffset(endInput: ColumnEndInput): ColumnEndOffset {
        var startOffset = 0f
        var endOffset = 0f
        endInput.range?.let { range ->
            if (!endInput.isFrozen || (endInput.scrollMode != 1 && endInput.scrollMode != 4)) {
                val columnOffset = endInput.getColumnOffset(range.startCol)
                if (endInput.frozenColumn != null && range.startCol >= endInput.frozenColumn!!) {
                    // Example: contentWidth 500 and scrollOffset 100 give 400; at scrollPosition
                    // 300 the start offset is toScroll(100).
                    val endCol = endInput.contentWidth - endInput.scrollOffset
                    val scrollPosition = endInput.scrollPosition
                    if (scrollPosition < endCol) {
                        startOffset = endInput.toScroll(endCol - scrollPosition)
                    } else if (endCol < columnOffset) {
                        startOffset = endInput.toScroll(endCol - columnOffset)
                    }
                } else {
                    // Example: contentWidth 500 minus frozenWidth 50 is 450; with a column offset
                    // of 100 and a viewport of 400 the sum 550 exceeds it, so the end offset is
                    // toScroll(150).
                    val endCol = endInput.contentWidth - endInput.frozenWidth
                    val viewportSize = endInput.viewportSize
                    if (viewportSize < endCol + columnOffset) {
                        endOffset = endInput.toScroll(endCol + columnOffset - viewportSize)
                    } else if (endCol + columnOffset < 0) {
                        endOffset = endInput.toScroll(endCol)
                    }
                }
            }
        }
        result.startOffset = startOffset
        result.endOffset = endOffset
        return result
    }
}
