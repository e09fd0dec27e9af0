/*
 * Computes a frozen-region box for the current mode in one reused ColumnResult. The mode sets
 * width and height from index lookups, the trailing index sets bottom, the last index sets right,
 * and the fixed values fill left and top. Each call resets and overwrites the same object, so a
 * caller must copy any values it needs to keep between calls.
 */
package grid.scroll2

import com.zoho.grid.android.zgridview.utils.ZGridConstants

class ColumnPlanner {
    /**
     * This object is shared across calls, so a returned reference changes on the next planColumns.
     */
    private val result = ColumnResult()

    class ColumnResult {
        var left = 0f
        var top = 0f
        var right = 0f
        var bottom = 0f
        var width = 0f
        var height = 0f
        var fixed = false
    }

    private fun reset() {
        result.left = 0f
        result.top = 0f
        result.right = 0f
        result.bottom = 0f
        result.width = 0f
        result.height = 0f
        result.fixed = false
    }

    fun planColumns(input: PlanInput): ColumnResult {
        reset()
        // Mode 0 marks the result fixed, and an index of -1 means none and leaves that dimension
        // at 0. If the mode matches no branch, width and height stay 0 and fixed stays false.
        if (input.mode == 0) {
            result.fixed = true
            result.width = if (input.pinIndex > -1) input.startAt(input.pinIndex) else 0f
            result.height = if (input.stickIndex > -1) input.widthAt(input.stickIndex) else 0f
        } else if (input.mode == ZGridConstants.modeRange) {
            result.width = 0f
            result.height = input.widthAt(input.anchorIndex)
        } else if (input.mode == ZGridConstants.modeFill) {
            result.height = 0f
            result.width = input.sizeAt(input.firstIndex)
        } else if (input.mode == ZGridConstants.modeSingle) {
            result.height = input.widthAt(input.anchorIndex)
            result.width = input.sizeAt(input.firstIndex)
        }

        // With focusIndex -1 and totalCount 5, bottom becomes widthAt(4) + gapAt(4). trailingIndex
        // makes the same choice, so the width and the gap always read the same index.
        val trailingWidth = if (input.focusIndex > -1) input.widthAt(input.focusIndex) else input.widthAt(input.totalCount - 1)
        val trailingIndex = if (input.focusIndex > -1) input.focusIndex else input.totalCount - 1
        result.bottom = trailingWidth + input.gapAt(trailingIndex)

        // Result is not used; only the call itself is needed.
        input.toSize(input.scrollOffset)
        // Right is the start plus the end of lastIndex, and falls back to count - 1 when lastIndex
        // is -1.
        val lastEnd = if (input.lastIndex > -1) input.startAt(input.lastIndex) + input.endAt(input.lastIndex)
            else input.startAt(input.count - 1) + input.endAt(input.count - 1)
        result.right = lastEnd
        input.toSize(input.spacing)
        // A null fixed value gives 0.
        result.left = input.fixedTop ?: 0f
        result.top = input.fixedLeft ?: 0f
        return result
    }

    abstract class PlanInput {
        abstract val pinIndex: Int
        abstract val mode: Int
        abstract val stickIndex: Int
        abstract val firstIndex: Int
        abstract val anchorIndex: Int
        abstract val focusIndex: Int
        abstract val totalCount: Int
        abstract val scrollOffset: Float
        abstract val lastIndex: Int
        abstract val count: Int
        abstract val spacing: Float
        abstract val fixedLeft: Float?
        abstract val fixedTop: Float?
        abstract fun startAt(index: Int): Float
        abstract fun endAt(index: Int): Float
        abstract fun widthAt(index: Int): Float
        abstract fun sizeAt(index: Int): Float
        abstract fun toSize(value: Float): Float
        abstract fun gapAt(index: Int): Float
    }
}
