/*
 * Places a square icon inside the start–end span according to alignment. The icon is iconScale ×
 * 16 × density pixels, truncated to Int. The computed start, end and size go into one
 * IconLabelResult that every call reuses.
 */
package app.grid.layout3

import com.zoho.grid.android.zgridview.utils.ZGridConstants

class IconLabelPositionCalculator {
    private val result = IconLabelResult()

    fun computeIconPosition(input: IconLabelInput): IconLabelResult {
        val size = (input.iconScale * 16F * input.density).toInt()
        var left = input.start
        var right = input.end

        // Centre alignments: with start 0, end 100 and size 20, left becomes 40 and right becomes
        // 60 plus half the spacing.
        if (input.alignment == ZGridConstants.centerLeft || input.alignment == ZGridConstants.centerRight || input.alignment == ZGridConstants.center) {
            left = (left + right) / 2 - size / 2
            right = left + size + input.spacing / 2
        } else if (input.alignment == ZGridConstants.bottomLeft || input.alignment == ZGridConstants.bottomCenter || input.alignment == ZGridConstants.bottomRight) {
            left = right - size - input.spacing
            right = left + size + input.spacing
        } else {
            right = left + size + input.spacing
        }

        result.start = left
        result.end = right
        result.size = size
        return result
    }

    class IconLabelResult {
        var start: Float = 0F
        var end: Float = 0F
        var size: Int = 0
    }

    abstract class IconLabelInput {
        abstract val start: Float
        abstract val end: Float
        abstract val alignment: String?
        abstract val iconScale: Float
        abstract val density: Float
        abstract val spacing: Float
    }
}
