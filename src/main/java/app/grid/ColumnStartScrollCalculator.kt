/*
 * Computes the scroll needed to reveal a range's start column. It gives a start offset when the
 * column is at or past the frozen column, and an end offset when it is before it or nothing is
 * frozen. Inputs come from a ColumnStartInput, and the returned ColumnStartOffset is one shared
 * object rewritten on every call.
 */
package app.grid

import com.zoho.grid.android.zgridview.data.range.GRange

class ColumnStartScrollCalculator {

    abstract class ColumnStartInput {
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

    class ColumnStartOffset {
        var startOffset: Float = 0f
        var endOffset: Float = 0f
    }

    private val result = ColumnStartOffset()

    fun computeOffset(input: ColumnStartInput): ColumnStartOffset {
        var startOffset = 0f
        var endOffset = 0f
        input.range?.let { range ->
            if (!input.isFrozen || (input.scrollMode != 1 && input.scrollMode != 4)) {
                val columnOffset = input.getColumnOffset(range.startCol)
                if (input.frozenColumn != null && range.startCol >= input.frozenColumn!!) {
                    val endCol = input.contentWidth - input.scrollOffset
                    val scrollPosition = input.scrollPosition
                    // The column's own offset is added to the limit here. Example: contentWidth
                    // 500, scrollOffset 100 and a column offset of 20 give 420, so at
                    // scrollPosition 300 the start offset is toScroll(120).
                    if (scrollPosition < endCol + columnOffset) {
                        startOffset = input.toScroll(endCol + columnOffset - scrollPosition)
                    } else if (endCol + columnOffset < 0) {
                        startOffset = input.toScroll(endCol)
                    }
                } else {
                    // Example: a width of 500, a frozen width of 50, a column offset of 100 and a
                    // viewport of 400 give 550, so the end offset is toScroll(150).
                    val endCol = input.contentWidth - input.frozenWidth
                    val viewportSize = input.viewportSize
                    if (viewportSize < endCol + columnOffset) {
                        endOffset = input.toScroll(endCol + columnOffset - viewportSize)
                    } else if (endCol + columnOffset < 0) {
                        endOffset = input.toScroll(endCol)
                    }
                }
            }
        }
        result.startOffset = startOffset
        result.endOffset = endOffset
        return result
    }
}
