/*
 * Derives margin offsets for a frozen grid region from padding, cell sizes and view sizes, scaled
 * by a factor that shrinks as offsetY approaches contentWidth. The mode decides which edges get
 * values: mode 0 sets top and left, modeRange adds right, modeFill adds bottom, and any other
 * mode, null included, sets all four. Results go into one reused MarginResult, which each call
 * resets first.
 */
package grid.scroll2

import com.zoho.grid.android.zgridview.utils.ZGridConstants

class MarginLayoutCalculator {
    /**
     * This object is shared across calls, so a returned result is overwritten by the next
     * computeMargins.
     */
    private val result = MarginResult()

    class MarginResult {
        var left = 0f
        var top = 0f
        var right = 0f
        var bottom = 0f
    }

    private fun reset() {
        result.left = 0f
        result.top = 0f
        result.right = 0f
        result.bottom = 0f
    }

    fun computeMargins(input: MarginInput): MarginResult {
        reset()
        var itemWidth = input.cellStart - input.paddingStart
        var itemHeight = input.paddingEnd - input.offsetX
        // With offsetY 50 and contentWidth 200 this is 0.75. A contentWidth of 0 gives an infinite
        // or NaN float instead of an exception.
        val totalOffset = 1 - (input.offsetY / input.contentWidth)

        if (input.mode == 0) {
            result.top = input.toScaled(input.scrollEnd) - (itemWidth * totalOffset)
            result.left = input.toScaled(input.scrollStart) - (itemHeight * totalOffset)
            return result
        }

        if (input.mode == ZGridConstants.modeRange) {
            val widthShift: Float
            // When the item is wider than cellEnd, both the shift and the item width are rescaled
            // against viewWidth. Otherwise the shift uses cellEnd and the width stays unscaled.
            // For example, itemWidth 300, cellEnd 200, viewWidth 600 and weightA 0.5 give a shift
            // of 0.25 and a width of 100.
            if (itemWidth > input.cellEnd) {
                widthShift = itemWidth * input.weightA / input.viewWidth
                itemWidth = itemWidth * input.cellEnd / input.viewWidth
            } else {
                widthShift = itemWidth * input.weightA / input.cellEnd
            }

            result.top = input.toScaled(input.scrollEnd) - (widthShift * totalOffset)
            result.right = input.toScaled(input.gapEnd) - (itemWidth * totalOffset)
            result.left = input.toScaled(input.scrollStart) - (itemHeight * totalOffset)
            return result
        }

        if (input.mode == ZGridConstants.modeFill) {
            val heightShift: Float
            // The same rule applies on the height axis, using cellSize, viewHeight and weightB.
            if (itemHeight > input.cellSize) {
                heightShift = itemHeight * input.weightB / input.viewHeight
                itemHeight = itemHeight * input.cellSize / input.viewHeight
            } else {
                heightShift = itemHeight * input.weightB / input.cellSize
            }

            result.top = input.toScaled(input.scrollEnd) - (itemWidth * totalOffset)
            result.left = input.toScaled(input.scrollStart) - (heightShift * totalOffset)
            result.bottom = input.toScaled(input.gapStart) - (itemHeight * totalOffset)
            return result
        }

        // Every mode other than 0, modeRange and modeFill reaches this point, null included, and
        // both axis rules apply.
        val widthShift: Float
        if (itemWidth > input.cellEnd) {
            widthShift = itemWidth * input.weightA / input.viewWidth
            itemWidth = itemWidth * input.cellEnd / input.viewWidth
        } else {
            widthShift = itemWidth * input.weightA / input.cellEnd
        }

        val heightShift: Float
        if (itemHeight > input.cellSize) {
            heightShift = itemHeight * input.weightB / input.viewHeight
            itemHeight = itemHeight * input.cellSize / input.viewHeight
        } else {
            heightShift = itemHeight * input.weightB / input.cellSize
        }

        result.top = input.toScaled(input.scrollEnd) - (widthShift * totalOffset)
        result.right = input.toScaled(input.gapEnd) - (itemWidth * totalOffset)
        result.left = input.toScaled(input.scrollStart) - (heightShift * totalOffset)
        result.bottom = input.toScaled(input.gapStart) - (itemHeight * totalOffset)
        return result
    }

    abstract class MarginInput {
        abstract val paddingStart: Float
        abstract val paddingEnd: Float
        abstract val cellStart: Float
        abstract val cellEnd: Float
        abstract val cellSize: Float
        abstract val mode: Int?
        abstract fun toScaled(value: Float): Float
        abstract val scrollStart: Float
        abstract val scrollEnd: Float
        abstract val gapStart: Float
        abstract val gapEnd: Float
        abstract val weightA: Float
        abstract val weightB: Float
        abstract val viewWidth: Float
        abstract val viewHeight: Float
        abstract val offsetX: Float
        abstract val offsetY: Float
        abstract val contentWidth: Float
    }
}
