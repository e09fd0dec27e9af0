/*
 * Finds the scroll that reveals a range starting at a row, allowing for ranges that span several
 * rows. It produces a start offset when the start row is at or past the frozen row, and an end
 * offset otherwise. Inputs come from a RowSpanInput, and one shared RowSpanOffset is rewritten on
 * every call.
 */
package app.grid

import com.zoho.grid.android.zgridview.data.range.GRange

class RowSpanScrollCalculator {

    abstract class RowSpanInput {
        abstract val scrollMode: Int
        abstract val contentHeight: Float
        abstract val frozenHeight: Float
        abstract val range: GRange<*>?
        abstract val isFrozen: Boolean
        abstract val frozenRow: Int?
        abstract val scrollAmount: Float
        abstract val rowCount: Int
        abstract val viewportSize: Float
        abstract val scrollPosition: Float
        abstract fun getRowOffset(row: Int): Float
        abstract fun getRowEndOffset(row: Int): Float
        abstract fun toScroll(distance: Float): Float
    }

    class RowSpanOffset {
        var startOffset: Float = 0f
        var endOffset: Float = 0f
    }

    private val result = RowSpanOffset()

    fun computeOffset(input: RowSpanInput): RowSpanOffset {
        var startRow = 0f
        var endRow = 0f
        input.range?.let { range ->
            if (!input.isFrozen || (input.scrollMode != 2 && input.scrollMode != 4)) {
                val rowCount = input.rowCount
                // rowCount is added directly to the start row's offset.
                val rowOffset = input.getRowOffset(input.range!!.startRow) + rowCount
                // This is zero for a single-row range, which makes the tests below fall back to
                // rowOffset alone.
                val spanEndPosition = if (input.range!!.endRow - input.range!!.startRow > 0) {
                    input.getRowEndOffset(input.range!!.endRow) - input.getRowEndOffset(input.range!!.startRow) + input.getRowOffset(input.range!!.endRow)
                } else {
                    0f
                }
                if (input.frozenRow != null && range.startRow >= input.frozenRow!!) {
                    val endRowLocal = input.contentHeight - input.scrollPosition
                    val scrollAmount = input.scrollAmount
                    if (scrollAmount < endRowLocal + rowOffset || (spanEndPosition > 0f && scrollAmount < endRowLocal + spanEndPosition)) {
                        startRow = if (spanEndPosition > 0f) {
                            // The span's contribution is capped at scrollAmount. Example:
                            // contentHeight 800 and scrollPosition 600 give 200; with scrollAmount
                            // 150, a span of 300 and rowCount 2, the start offset is toScroll(200
                            // + 152 - 150), which is toScroll(202).
                            val endScroll = if (spanEndPosition > input.scrollAmount) {
                                input.scrollAmount + rowCount
                            } else {
                                spanEndPosition + rowCount
                            }
                            input.toScroll(endRowLocal + endScroll - input.scrollAmount)
                        } else {
                            input.toScroll(endRowLocal + rowOffset - input.scrollAmount)
                        }
                    } else if (endRowLocal < 0f) {
                        // When nothing above applies but the remaining height is negative, that
                        // negative distance itself becomes the start offset.
                        startRow = input.toScroll(endRowLocal)
                    }
                } else {
                    // Outside the frozen rows the span is ignored, and only rowOffset is compared
                    // with the viewport.
                    val endRowLocal = input.contentHeight - input.frozenHeight
                    if (input.viewportSize < endRowLocal + rowOffset) {
                        endRow = input.toScroll(endRowLocal + rowOffset - input.viewportSize)
                    } else if (endRowLocal < 0f) {
                        endRow = input.toScroll(endRowLocal)
                    }
                }
            }
        }
        result.startOffset = startRow
        result.endOffset = endRow
        return result
    }
}
