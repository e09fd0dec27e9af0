/*
 * Fits a square label box into a cell and places it by alignment group: top, centre, or anything
 * else treated as bottom. The side is fontSize × 15 × scale pixels. It shrinks to the cell's width
 * or height minus 10 when padding or margin would not fit, and the final edges are clamped back
 * into the cell. indent returns the resulting side length, and every call reuses the same
 * LabelResult instance.
 */
package app.grid.layout3

import com.zoho.grid.android.zgridview.utils.ZGridConstants

class LabelPositionCalculator {
    private val result = LabelResult()

    fun computeLabelPosition(input: LabelInput): LabelResult {
        var textWidth = (input.fontSize * 15F * input.scale).toInt()
        var bottom = input.cellBottom
        var right = input.cellRight

        // With cellLeft 0, cellRight 100, padding 8 and textWidth 60, 100 > 68, so right becomes
        // 92; a cell 50 wide instead sets textWidth to 40 and keeps right.
        if (right - input.cellLeft > textWidth + input.padding) {
            right -= input.padding
        } else {
            textWidth = (input.cellRight - input.cellLeft).toInt() - 10
        }

        // Height is tested against the value left by the width step, and its fallback replaces
        // that value outright.
        if (bottom - input.cellTop > textWidth + input.margin) {
            bottom -= input.margin
        } else {
            textWidth = (bottom - input.cellTop).toInt() - 10
        }

        // Every group sets left to right − textWidth, so the box always hugs the right edge; only
        // the vertical placement differs by alignment.
        if (input.alignment == ZGridConstants.topRight ||
            input.alignment == ZGridConstants.topCenter ||
            input.alignment == ZGridConstants.topLeft
        ) {
            result.left = right - textWidth
            result.top = input.cellTop
            result.bottom = result.top + textWidth + input.margin * 2
        } else if (input.alignment == ZGridConstants.centerLeft ||
            input.alignment == ZGridConstants.centerRight ||
            input.alignment == ZGridConstants.center
        ) {
            result.left = right - textWidth
            result.top = (input.cellTop + bottom) / 2 - textWidth / 2
            result.bottom = input.margin + (textWidth + result.top)
        } else {
            result.left = right - textWidth
            result.top = bottom - textWidth
            result.bottom = result.top + textWidth + input.margin / 2
        }

        // Bottom is capped at the margin-reduced bottom, and left and top are pushed back into the
        // cell when the side length put them outside.
        if (result.bottom > bottom) {
            result.bottom = bottom
        }
        if (result.left < input.cellLeft) {
            result.left = input.cellLeft
        }
        if (result.top < input.cellTop) {
            result.top = input.cellTop
        }
        result.right = if (right > input.cellRight) input.cellRight else right

        result.indent = textWidth
        return result
    }

    class LabelResult {
        var left: Float = 0F
        var top: Float = 0F
        var right: Float = 0F
        var bottom: Float = 0F
        var indent: Int = 0
    }

    abstract class LabelInput {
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
