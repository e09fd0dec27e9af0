/*
 * Hit-tests a touch against a selection's anchor and end points and records which handle and cell
 * it picks in one TouchEventState. The anchor zone is tested first, then the end zone. Only when
 * neither matches and actionType is 8194 do three further, independent tests run, and a later
 * match there overwrites an earlier one. handleTouch resets and returns the same state object on
 * every call.
 */
package app.grid3

import com.zoho.grid.android.zgridview.constants.Point

/**
 * Touch detection near the selection's anchor and end points.
 */
class TouchEventHandler {

    class TouchEventState(
        var row: Int = 0,
        var column: Int = 0,
        var extend: Boolean = false,
        var active: Boolean = false,
        var target: Int = -1
    )

    abstract class TouchEventInput {
        abstract val pointerX: Float
        abstract val pointerY: Float
        abstract val anchorX: Float
        abstract val anchorY: Float
        abstract val cellEndX: Float
        abstract val cellEndY: Float
        abstract val targetRow: Int
        abstract val targetColumn: Int
        /**
         * Null skips the fallback tests, leaving the reset state.
         */
        abstract val actionType: Int?
        abstract val selectionX: Float
        abstract val touchLimitX: Float
        abstract val rowIndex: Int
        abstract val columnIndex: Int
        abstract val tolerance: Float
    }

    private var state = TouchEventState()

    private fun reset() {
        state.row = 0
        state.column = 0
        state.extend = false
        state.target = -1
        state.active = false
    }

    fun handleTouch(input: TouchEventInput): TouchEventState {
        reset()
        // Zones are squares widened by tolerance plus 30 on each side, with strict bounds; anchorX
        // 100 and tolerance 10 admit x strictly between 60 and 140.
        if (input.pointerX > input.anchorX - input.tolerance - 30.0f && input.pointerX < input.anchorX + input.tolerance + 30.0f &&
            input.pointerY > input.anchorY - input.tolerance - 30.0f && input.pointerY < input.anchorY + input.tolerance + 30.0f
        ) {
            // An anchor match records rowIndex and columnIndex with extend true, while an end
            // match records targetRow and targetColumn with extend false.
            state.row = input.rowIndex
            state.column = input.columnIndex
            state.extend = true
            state.target = Point.startHandle
        } else if (input.pointerX > input.cellEndX - input.tolerance - 30.0f && input.pointerX < input.cellEndX + input.tolerance + 30.0f &&
            input.pointerY > input.cellEndY - input.tolerance - 30.0f && input.pointerY < input.cellEndY + input.tolerance + 30.0f
        ) {
            state.row = input.targetRow
            state.column = input.targetColumn
            state.extend = false
            state.target = Point.endHandle
        } else if (input.actionType != null) {
            val event = input.actionType
            if (event == 8194) {
                // The pointer must lie strictly inside the box spanned from anchor to cell end,
                // with each side pulled in by tolerance.
                if (input.pointerX > input.anchorX + input.tolerance &&
                    input.pointerY > input.anchorY + input.tolerance &&
                    input.pointerX < input.cellEndX - input.tolerance &&
                    input.pointerY < input.cellEndY - input.tolerance
                ) {
                    state.row = input.targetRow
                    state.column = input.targetColumn
                    state.active = true
                    state.target = Point.endHandle
                }
                // These checks are not exclusive: a pointer meeting the first two ends with
                // Point.startHandle, and one that also has pointerY below touchLimitX ends with
                // Point.endHandle.
                if (input.pointerX < input.selectionX) {
                    state.row = input.targetRow
                    state.column = input.targetColumn
                    state.active = true
                    state.target = Point.startHandle
                }
                if (input.pointerY < input.touchLimitX) {
                    state.row = input.targetRow
                    state.column = input.targetColumn
                    state.active = true
                    state.target = Point.endHandle
                }
            }
        }
        return state
    }
}
