/*
 * Picks a cell style from how much of the viewport remains past the scroll offset, returning one
 * reused CellFormat that each call overwrites.
 */
package app.grid.layout2

import com.zoho.grid.android.zgridview.utils.ZGridConstants

class CellFormatter {
    private var style = CellFormat()

    fun format(input: CellFormatInput): CellFormat {
        style.alignment = ZGridConstants.center
        style.shrinkToFit = false
        // Width is checked first and wins. viewportRight 300 with scrollLeft 250 leaves 50, so a
        // minWidth of 80 gives shrink with centerLeft even if height is also short.
        if (input.viewportRight - input.scrollLeft < input.minWidth) {
            style.shrinkToFit = true
            style.alignment = ZGridConstants.centerLeft
        } else if (input.viewportBottom - input.scrollTop < input.minHeight) {
            style.shrinkToFit = true
            style.alignment = ZGridConstants.topCenter
        }
        return style
    }

    abstract class CellFormatInput {
        abstract val minWidth: Float
        abstract val minHeight: Float
        abstract val scrollLeft: Float
        abstract val scrollTop: Float
        abstract val viewportRight: Float
        abstract val viewportBottom: Float
    }

    class CellFormat {
        var alignment: String = ZGridConstants.center
        var shrinkToFit: Boolean = false
    }
}
