package app.grid3

class PageLayout {
    class LayoutState {
         var startRow = 0
         var endRow = 0
         var startCol = 0
         var endCol = 0
         var left = 0f
         var top = 0f
         var width = 0f
         var height = 0f
    }


    interface PageSource {
        fun getColumnCount(): Int
        fun getRowCount(): Int

        fun getStartColumn(): Int
        fun getEndColumn(): Int
        fun getStartRow(): Int
        fun getEndRow(): Int

        fun getColumnWidth(i: Int): Float
        fun getColumnLeft(i: Int): Float
        fun getRowHeight(i: Int): Float
        fun getRowTop(i: Int): Float
    }


    private val state = LayoutState()


    /**
     * Returns the same shared LayoutState on every call, so each call overwrites values a caller
     * may still hold.
     */
    fun computeLayout(input: PageSource): LayoutState {
        state.endRow = input.getEndRow()
        state.endCol = input.getEndColumn()
        state.startRow = input.getStartRow()
        state.startCol = input.getStartColumn()

        // Swap each pair so the lower index comes first
        if (state.startCol > state.endCol) {
            val start = state.endCol
            state.endCol = state.startCol
            state.startCol = start
        }
        if (state.startRow > state.endRow) {
            val end = state.endRow
            state.endRow = state.startRow
            state.startRow = end
        }

        state.left = input.getColumnLeft(state.startCol)
        state.top = input.getRowTop(state.startRow)

        // Reset here because a pair reaching past the last index skips both branches, leaving the
        // size at zero.
        state.height = 0f
        state.width = 0f

        if (state.endCol < input.getColumnCount() -1) {
            // The width runs from the lower index to the start of the one after the higher. For
            // example, column left 100 at 2 and 400 at 5, with pair 2 and 4, gives 300.
            state.width = input.getColumnLeft(state.endCol +1) - input.getColumnLeft(state.startCol)
        } else if (state.endCol == input.getColumnCount() -1) {
            // Last index has no following offset, so add its own size
            val lastEndMargin = input.getColumnWidth(state.endCol)
            state.width = input.getColumnLeft(state.endCol) - input.getColumnLeft(state.startCol) + lastEndMargin
        }

        if (state.endRow < input.getRowCount() -1) {
            state.height = input.getRowTop(state.endRow +1) - input.getRowTop(state.startRow)
        } else if (state.endRow == input.getRowCount() -1) {
            val lastRowTop = input.getRowHeight(state.endRow)
            state.height = input.getRowTop(state.endRow) - input.getRowTop(state.startRow) + lastRowTop
        }

        return state
    }
}
