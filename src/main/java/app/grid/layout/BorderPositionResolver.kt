/*
 * Shifts a border's start point by half of borderSize so that it meets neighbouring borders of the
 * same width. computePosition starts from input.top and input.left. It shifts vertically when the
 * left border or a border found through the search callbacks matches the current width, and
 * horizontally when the right border or a neighbour found through the callbacks matches.
 * isReversed flips the sign of each shift. The one PositionResult is reused, so each call
 * overwrites the result of the previous one.
 */
package app.grid.layout

import com.zoho.grid.android.zgridview.property.BorderStyle

class BorderPositionResolver {
    /**
     * A null from any find callback is treated as no matching neighbour.
     */
    abstract class BorderPositionInput {
        abstract val top: Float
        abstract val left: Float
        abstract val border: BorderStyle?
        abstract val index: Int
        abstract val columnCount: Int
        abstract val leftBorder: BorderStyle?
        abstract val rightBorder: BorderStyle?
        abstract val dividerWidth: Float
        abstract val borderSize: Float
        abstract val isReversed: Boolean

        abstract fun findPreviousBorder(from: Int, to: Int, style: String?): BorderStyle?
        abstract fun findNextBorder(from: Int, to: Int, style: String?): BorderStyle?
        abstract fun getBorderWidth(dimension: String?): Float
    }

    class PositionResult {
        var x: Float = 0f
        var y: Float = 0f
    }

    private var builder: PositionResult = PositionResult()

    fun computePosition(input: BorderPositionInput): PositionResult {
        var top = input.top
        var left = input.left
        // Widths are compared with exact float equality against this value, so a neighbour counts
        // only if it resolves to the identical width.
        val currentWidth = input.getBorderWidth(input.border?.getDimension())
        // The vertical checks run in order and stop at the first hit: the left border with the
        // same width and style, then a previous border in index..columnCount-1, then a next border
        // from index+1, then a previous border from index+1. Only the first check also compares
        // style. Whichever check hits applies the same shift: with borderSize 2 and top 10 the
        // result is 9, or 11 when reversed.
        if (input.leftBorder != null && currentWidth == input.getBorderWidth(input.leftBorder!!.getDimension())
            && input.leftBorder!!.style == input.border?.style) {
            if (!input.isReversed) {
                top -= input.borderSize / 2
            } else {
                top += input.borderSize / 2
            }
        } else {
            val prevBorder = input.findPreviousBorder(input.index, input.columnCount - 1, input.border?.style)
            if (prevBorder != null && currentWidth == input.getBorderWidth(prevBorder.getDimension())) {
                if (!input.isReversed) {
                    top -= input.borderSize / 2
                } else {
                    top += input.borderSize / 2
                }
            } else {
                val nextBorderInRow = input.findNextBorder(input.index + 1, input.columnCount, input.border?.style)
                if (nextBorderInRow != null && currentWidth == input.getBorderWidth(nextBorderInRow.getDimension())) {
                    if (!input.isReversed) {
                        top -= input.borderSize / 2
                    } else {
                        top += input.borderSize / 2
                    }
                } else {
                    val previousBorderInRow = input.findPreviousBorder(input.index + 1, input.columnCount - 1, input.border?.style)
                    if (previousBorderInRow != null && currentWidth == input.getBorderWidth(previousBorderInRow.getDimension())) {
                        if (!input.isReversed) {
                            top -= input.borderSize / 2
                        } else {
                            top += input.borderSize / 2
                        }
                    }
                }
            }
        }
        // The right border is compared with dividerWidth, not with a width from getBorderWidth.
        // The fallback searches backward from index+1 and searches forward only if that finds
        // nothing.
        if (input.rightBorder != null && currentWidth == input.dividerWidth && input.rightBorder!!.style == input.border?.style) {
            if (!input.isReversed) {
                left += input.borderSize / 2
            } else {
                left -= input.borderSize / 2
            }
        } else {
            var neighbourBorder = input.findPreviousBorder(input.index + 1, input.columnCount, input.border?.style)
            if (neighbourBorder == null) {
                neighbourBorder = input.findNextBorder(input.index + 1, input.columnCount + 1, input.border?.style)
            }
            if (neighbourBorder != null && currentWidth == input.getBorderWidth(neighbourBorder.getDimension())) {
                if (!input.isReversed) {
                    left += input.borderSize / 2
                } else {
                    left -= input.borderSize / 2
                }
            }
        }
        builder.y = top
        builder.x = left
        return builder
    }
}
