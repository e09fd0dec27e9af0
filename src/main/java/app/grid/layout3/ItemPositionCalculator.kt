/*
 * Positions an item of minWidth by minHeight inside padded bounds according to one of nine
 * alignment constants. It returns the item's top-left corner together with the padded right and
 * bottom edges. Padding first comes off each side, and when the remaining space is too small it is
 * given back on the right or bottom only. A null or unknown alignment yields 0, which the clamps
 * then lift to the padded corner. The PositionResult is shared and overwritten by each call.
 */
package app.grid.layout3

import com.zoho.grid.android.zgridview.utils.ZGridConstants

class ItemPositionCalculator {
    private val result = PositionResult()

    fun computePosition(input: PositionInput): PositionResult {
        val startX = input.leftBound
        val startY = input.topBound
        val padding = input.horizontalPadding
        var x = startX + padding
        var y = startY + input.verticalPadding
        var right = input.rightBound - padding
        var bottom = input.bottomBound - input.verticalPadding

        // With topBound 0, bottomBound 30, verticalPadding 5 and minHeight 25, y is 5 and bottom
        // is 25; 20 < 30, so bottom returns to 30.
        if (bottom - y < input.minHeight + input.verticalPadding) {
            bottom += input.verticalPadding
        }
        if (right - x < input.minWidth + padding) {
            right += padding
        }

        // Centred cases subtract half the item size from the midpoint of the padded span; far-edge
        // cases subtract the whole size from right or bottom.
        when (input.alignment) {
            ZGridConstants.topLeft -> {
                result.left = x
                result.top = y
            }
            ZGridConstants.topCenter -> {
                result.left = (x + right) / 2 - input.minWidth / 2
                result.top = y
            }
            ZGridConstants.topRight -> {
                result.left = right - input.minWidth
                result.top = y
            }
            ZGridConstants.centerLeft -> {
                result.left = x
                result.top = (y + bottom) / 2 - input.minHeight / 2
            }
            ZGridConstants.center -> {
                result.left = (x + right) / 2 - input.minWidth / 2
                result.top = (y + bottom) / 2 - input.minHeight / 2
            }
            ZGridConstants.centerRight -> {
                result.left = right - input.minWidth
                result.top = (y + bottom) / 2 - input.minHeight / 2
            }
            ZGridConstants.bottomLeft -> {
                result.left = x
                result.top = bottom - input.minHeight
            }
            ZGridConstants.bottomCenter -> {
                result.left = (x + right) / 2 - input.minWidth / 2
                result.top = bottom - input.minHeight
            }
            ZGridConstants.bottomRight -> {
                result.left = right - input.minWidth
                result.top = bottom - input.minHeight
            }
            else -> {
                result.left = 0F
                result.top = 0F
            }
        }

        // Without clamping the item always starts at the padded left edge
        if (result.left < x || !input.isClamped) {
            result.left = x
        }
        // Top is held at or below the padded top edge whatever isClamped says, so a bottom-aligned
        // item taller than the space overflows downward instead of above y.
        if (result.top < y) {
            result.top = y
        }

        // These report the padded area's edges, not left + minWidth or top + minHeight.
        result.bottom = bottom
        result.right = right
        return result
    }

    class PositionResult {
        var left: Float = 0F
        var top: Float = 0F
        var bottom: Float = 0F
        var right: Float = 0F
    }

    abstract class PositionInput {
        abstract val leftBound: Float
        abstract val topBound: Float
        abstract val rightBound: Float
        abstract val bottomBound: Float
        abstract val alignment: String?
        abstract val horizontalPadding: Float
        abstract val verticalPadding: Float
        abstract val minWidth: Float
        abstract val minHeight: Float
        abstract val isClamped: Boolean
    }
}
