/*
 * Computes a bounds rectangle for a run of grid items. It reads column and row positions from a
 * BoundsInput, scales each with app.diagnostics.scale and shifts them by the input's offsets.
 * computeBounds resets and fills one Bounds instance owned by the calculator and returns that same
 * instance, so each call overwrites the values the previous caller received. A negative item or
 * span count returns an all-zero rectangle. The isVertical flag decides whether the row extent is
 * measured back from totalHeight or forward from headerOffset.
 */
package app.grid.layout3


class CellBoundsCalculator {
    /**
     * Reused across calls; callers get this reference, not a copy, so they must read its fields
     * before the next computeBounds.
     */
    private val bounds = Bounds()

    private fun resetBounds() {
        bounds.left = 0F
        bounds.top = 0F
        bounds.right = 0F
        bounds.bottom = 0F
    }

    fun computeBounds(input: BoundsInput, gridScale: Float): Bounds {
        // Clears the previous call's values so that the early return below yields zeros rather
        // than stale bounds.
        resetBounds()

        if (input.itemCount < 0 || input.spanCount < 0) {
            return bounds
        }

        bounds.left = app.diagnostics.scale(input.getColumnStart(input.firstItemIndex), gridScale) - input.offset
        bounds.top = app.diagnostics.scale(input.getColumnStart(input.firstItemIndex + input.itemCount), gridScale) + app.diagnostics.scale(input.getColumnEnd(input.firstItemIndex + input.itemCount), gridScale) - input.offset

        // In the vertical case bottom is measured back from totalHeight, and right adds the scaled
        // row distance from rowIndex to rowIndex + spanCount + 1 onto that bottom.
        if (input.isVertical) {
            bounds.bottom = input.totalHeight - (app.diagnostics.scale(input.getRowStart(input.rowIndex + input.spanCount), gridScale) + app.diagnostics.scale(input.getRowEnd(input.rowIndex + input.spanCount), gridScale))
            bounds.right = bounds.bottom + (app.diagnostics.scale(input.getRowStart(input.rowIndex + input.spanCount + 1), gridScale) - app.diagnostics.scale(input.getRowStart(input.rowIndex), gridScale))
        } else {
            bounds.bottom = app.diagnostics.scale(input.getRowStart(input.rowIndex), gridScale) - input.headerOffset
            bounds.right = app.diagnostics.scale(input.getRowStart(input.rowIndex + input.spanCount), gridScale) + app.diagnostics.scale(input.getRowEnd(input.rowIndex + input.spanCount), gridScale) - input.headerOffset
        }

        return bounds
    }

    class Bounds {
        var left: Float = 0F
        var top: Float = 0F
        var right: Float = 0F
        var bottom: Float = 0F
    }

    abstract class BoundsInput {
        abstract val offset: Float
        abstract val headerOffset: Float
        abstract val totalHeight: Float
        abstract val firstItemIndex: Int
        abstract val itemCount: Int
        abstract val rowIndex: Int
        abstract val spanCount: Int
        abstract val isVertical: Boolean

        abstract fun getColumnStart(index: Int): Float
        abstract fun getColumnEnd(index: Int): Float
        abstract fun getRowStart(index: Int): Float
        abstract fun getRowEnd(index: Int): Float
    }
}
