/*
 * Picks the pane name for a cell from the freeze mode and the frozen row and column counts. pane0
 * comes back when either count is null or the cell lies outside every frozen area.
 */
package grid.layout

import com.zoho.grid.android.zgridview.utils.ZGridConstants

class PaneSelector {
    abstract class PaneSelectorInput {
        abstract val freezeMode: Int?
        abstract val rowCount: Int?
        abstract val colCount: Int?
        abstract val rowIndex: Int
        abstract val colIndex: Int
    }

    fun selectPane(input: PaneSelectorInput): String {
        val pConstants = ZGridConstants
        var pane = pConstants.pane0

        val rowCount = input.rowCount
        if (rowCount != null) {
            val colCount = input.colCount
            if (colCount != null) {
                // Counts become inclusive last indices, so rowCount 3 covers rows 0 to 2 and
                // rowIndex 2 is still frozen; a count of 0 gives -1, which no non-negative index
                // satisfies.
                val maxRow = rowCount - 1
                val maxCol = colCount - 1

                if (input.freezeMode == pConstants.modeRange && input.rowIndex <= maxRow) {
                    pane = pConstants.pane1
                } else if (input.freezeMode == pConstants.modeFill && input.colIndex <= maxCol) {
                    pane = pConstants.pane1
                } else if (input.freezeMode == pConstants.modeSingle) {
                    if (input.rowIndex <= maxRow && input.colIndex <= maxCol) {
                        pane = pConstants.pane1
                    } else if (input.rowIndex > maxRow && input.colIndex <= maxCol) {
                        pane = pConstants.pane3
                    } else if (input.rowIndex <= maxRow && input.colIndex > maxCol) {
                        pane = pConstants.pane2
                    }
                }
            }
        }
        return pane
    }
}
