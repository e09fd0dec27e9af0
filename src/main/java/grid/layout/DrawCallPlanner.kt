/*
 * Decides whether a tile needs a draw call and, if so, which columns and rows it spans. The tile's
 * pixel square comes from multiplying leftCol and topRow by tileSize, is mapped back to cells
 * through the input's pixel lookups, and is passed to computeDrawCallIndex. GridUtils2 then judges
 * from that index whether the tile is complete and whether a plan is returned. One DrawCallPlan is
 * reset and reused on every call, and null means no draw call.
 */
package grid.layout

import app.diagnostics.Tracer
import app.grid2.TileInfo
import com.zoho.grid.android.zgridview.utils.GridUtils2
import com.zoho.grid.android.zgridview.utils.ZGridConstants

class DrawCallPlanner {
    /**
     * A value of -1 in every bound and a null target mark an empty plan, the state that resetPlan
     * restores.
     */
    class DrawCallPlan {
        var startCol: Int = -1
        var endCol: Int = -1
        var startRow: Int = -1
        var endRow: Int = -1
        var layoutChanged: Boolean = false
        var target: TileInfo? = null
        var isFallbackUsed: Boolean = false
    }

    abstract class DrawCallInput {
        abstract val drawTarget: TileInfo?
        abstract val isForced: Boolean
        abstract val isSuspended: Boolean
        abstract val isEnabled: Boolean
        abstract val isFastPath: Boolean
        abstract val callName: String
        abstract val leftCol: Int
        abstract val topRow: Int

        abstract fun getColAtPixel(px: Float): Int
        abstract fun getRowAtPixel(px: Float): Int
        abstract fun computeDrawCallIndex(startCol: Int, startRow: Int, endCol: Int, endRow: Int): Int
        abstract fun isPaneExcluded(pane: String): Boolean
    }

    private val plan = DrawCallPlan()

    private fun resetPlan() {
        plan.startCol = -1
        plan.endCol = -1
        plan.startRow = -1
        plan.endRow = -1
        plan.layoutChanged = false
        plan.target = null
        plan.isFallbackUsed = false
    }

    fun planDrawCall(input: DrawCallInput): DrawCallPlan? {
        resetPlan()
        val currentTarget = input.drawTarget
        // A valid target is only redrawn when forced
        val target = if (currentTarget == null || !currentTarget.isComplete || input.isForced) {
            // A missing target is replaced by a fresh TileInfo so the completion flag below has an
            // object to write to; that object reaches the caller only through plan.target.
            currentTarget ?: TileInfo()
        } else {
            return null
        }

        val factor = ZGridConstants.tileSize
        // If tileSize were 256, leftCol 3 would span pixels 768 to 1024, which getColAtPixel turns
        // into the first and last column the tile touches.
        val left = input.leftCol * factor
        val right = left + factor
        val startCol = input.getColAtPixel(left)
        val endCol = input.getColAtPixel(right)

        val top = input.topRow * factor
        val bottom = top + factor
        val startRow = input.getRowAtPixel(top)
        val endRow = input.getRowAtPixel(bottom)

        // The cell lookups above run before this check, so they happen even when no plan results.
        if (input.isSuspended || !input.isEnabled) {
            return null
        }

        // The fast path skips the pane exclusion check and returns a plan whatever the index, with
        // layoutChanged and isFallbackUsed false.
        if (input.isFastPath) {
            val optimized = input.computeDrawCallIndex(startCol, startRow, endCol, endRow)
            Tracer.log("GridViewLayout:DrawCall", "${input.callName}= $optimized :: $startCol $startRow $endCol $endRow")
            target.isComplete = GridUtils2.isSingleSelection(optimized)

            plan.startCol = startCol
            plan.endCol = endCol
            plan.startRow = startRow
            plan.endRow = endRow
            plan.layoutChanged = false
            plan.target = target
            plan.isFallbackUsed = false
            return plan
        }

        if (input.isPaneExcluded(input.callName)) {
            return null
        }

        if (!input.isEnabled) {
            return null
        }

        // The completion flag is written before the mode test, so the target is updated even when
        // the call then returns null.
        val index = input.computeDrawCallIndex(startCol, startRow, endCol, endRow)
        Tracer.log("GridViewLayout:DrawCall", "${input.callName}= $index : $startCol $startRow $endCol $endRow")
        target.isComplete = GridUtils2.isSingleSelection(index)

        // Only an index that isSelectionMode accepts yields a plan here, with layoutChanged and
        // isFallbackUsed both set to true.
        if (GridUtils2.isSelectionMode(index)) {
            plan.startCol = startCol
            plan.endCol = endCol
            plan.startRow = startRow
            plan.endRow = endRow
            plan.layoutChanged = true
            plan.target = target
            plan.isFallbackUsed = true
            return plan
        }

        return null
    }
}
