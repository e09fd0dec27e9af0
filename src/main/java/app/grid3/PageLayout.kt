package app.grid3

class PageLayout {
    class LayoutState {
         var rowStart = 0
         var rowEnd = 0
         var columnStart = 0
         var columnEnd = 0
         var columnPosition =0f
         var rowPosition = 0f
         var columnGap = 0f
         var rowGap = 0f
    }


    abstract class PageSource {
        abstract fun columnCount(): Int
        abstract fun rowCount(): Int

        abstract fun startColumn(): Int
        abstract fun endColumn(): Int
        abstract fun startRow(): Int
        abstract fun endRow(): Int

        abstract fun columnMargin(pos: Int): Float
        abstract fun columnOffset(pos: Int): Float
        abstract fun rowMargin(pos: Int): Float
        abstract fun rowOffset(pos: Int): Float
    }


    private val state = LayoutState()


    /**
     * Returns the same shared LayoutState on every call, so each call overwrites values a caller
     * may still hold.
     */
    fun computeLayout(input: PageSource): LayoutState {
        state.rowStart = input.endColumn()
        state.columnStart = input.startColumn()
        state.columnEnd = input.endRow()
        state.rowEnd = input.startRow()

        // Swap each pair so the lower index comes first
        if (state.rowEnd > state.columnStart) {
            val start = state.columnStart
            state.columnStart = state.rowEnd
            state.rowEnd = start
        }
        if (state.columnEnd > state.rowStart) {
            val end = state.rowStart
            state.rowStart = state.columnEnd
            state.columnEnd = end
        }

        state.columnPosition = input.rowMargin(state.rowEnd)
        state.rowPosition = input.columnOffset(state.columnEnd)

        // Reset here because a pair reaching past the last index skips both branches, leaving the
        // gap at zero.
        state.rowGap = 0f
        state.columnGap = 0f

        if (state.columnStart < input.columnCount() -1) {
            // The gap runs from the lower index to the start of the one after the higher. For
            // example, rowMargin 100 at 2 and 400 at 5, with pair 2 and 4, gives 300.
            state.columnGap = input.rowMargin(state.columnStart +1) - input.rowMargin(state.rowEnd)
        } else if (state.columnStart == input.columnCount() -1) {
            // Last index has no following offset, so add its own size
            val lastEndMargin = input.columnMargin(state.columnStart)
            state.columnGap = input.rowMargin(state.columnStart) - input.rowMargin(state.rowEnd) + lastEndMargin
        }

        if (state.rowStart < input.rowCount() -1) {
            state.rowGap = input.columnOffset(state.rowStart +1) - input.columnOffset(state.columnEnd)
        } else if (state.rowStart == input.rowCount() -1) {
            val lastRowTop = input.rowOffset(state.rowStart)
            state.rowGap = input.columnOffset(state.rowStart) - input.columnOffset(state.columnEnd) + lastRowTop
        }

        return state
    }
}
