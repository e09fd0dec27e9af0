/*
 * Computes a label rectangle inside a cell for three alignment groups: top, centre, and anything
 * else treated as bottom. The label is a square of side fontSize × 14 × scale pixels. That side
 * shrinks to the cell's width or height minus 10 when padding or margin would not fit, and the
 * result is then clamped to the cell. Unlike LabelPositionCalculator, it returns only the four
 * edges and no indent, in one SmallLabelResult reused on every call.
 */
package app.grid.layout3

import com.zoho.grid.android.zgridview.utils.ZGridConstants

class SmallLabelPositionCalculator {
    private val result = SmallLabelResult()

    fun computeSmallLabelPosition(input: SmallLabelInput): SmallLabelResult {
        // Truncated to Int, so fontSize 1 at scale 2 gives 28.
        var textSize = (input.fontSize * 14F * input.scale).toInt()
        var adjustedBottom = input.cellBottom
        var adjustedRight = input.cellRight

        if (adjustedRight - input.cellLeft > textSize + input.padding) {
            adjustedRight -= input.padding
        } else {
            textSize = (input.cellRight - input.cellLeft).toInt() - 10
        }

        // If the height test fails, textSize becomes the height minus 10 even when the width step
        // already shrank it; a cell 30 high gives 20.
        if (adjustedBottom - input.cellTop > textSize + input.margin) {
            adjustedBottom -= input.margin
        } else {
            textSize = (adjustedBottom - input.cellTop).toInt() - 10
        }

        if (input.alignment == ZGridConstants.topRight ||
            input.alignment == ZGridConstants.topCenter ||
            input.alignment == ZGridConstants.topLeft
        ) {
            result.left = adjustedRight - textSize
            result.top = input.cellTop
            result.bottom = result.top + textSize + input.margin * 2
        } else if (input.alignment == ZGridConstants.centerLeft ||
            input.alignment == ZGridConstants.centerRight ||
            input.alignment == ZGridConstants.center
        ) {
            result.left = adjustedRight - textSize
            // With cellTop 0, adjustedBottom 90 and textSize 20, top is 45 − 10 = 35 and bottom is
            // 35 + 20 + margin before clamping.
            result.top = (input.cellTop + adjustedBottom) / 2 - textSize / 2
            result.bottom = input.margin + (textSize + result.top)
        } else {
            result.left = adjustedRight - textSize
            result.top = adjustedBottom - textSize
            result.bottom = result.top + textSize + input.margin / 2
        }

        // Bottom is capped at the margin-reduced bottom, and left and top are pushed back inside
        // the cell when the side length put them outside.
        if (result.bottom > adjustedBottom) {
            result.bottom = adjustedBottom
        }
        if (result.left < input.cellLeft) {
            result.left = input.cellLeft
        }
        if (result.top < input.cellTop) {
            result.top = input.cellTop
        }
        result.right = if (adjustedRight > input.cellRight) input.cellRight else adjustedRight

        return result
    }

    class SmallLabelResult {
        var left: Float = 0F
        var top: Float = 0F
        var right: Float = 0F
        var bottom: Float = 0F
    }

    abstract class SmallLabelInput {
        abstract val alignment: String?
        abstract val cellLeft: Float
        abstract val cellTop: Float
        abstract val cellRight: Float
        abstract val cellBottom: Float
        abstract val margin: Float
        abstract val padding: Float
        abstract val scale: Float
        abstract val fontSize: Float
    }
}
