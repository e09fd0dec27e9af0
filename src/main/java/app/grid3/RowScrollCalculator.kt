/*
 * Computes the offset, velocity and direction for a row drag. calculateRowScroll resets its one
 * shared RowScrollState, takes a fixed path for mode 1 or 4, and otherwise picks a case by
 * comparing firstVisibleIndex and lastVisibleIndex with frozenCount. Here the offset starts from
 * pointerSize, the unfrozen clamp and extent cap come from trailingInset, and scrollDelta is added
 * to velocity at the end. When first is unfrozen but last is frozen, no case runs and the
 * unclamped defaults are scaled. Every call returns the same state object.
 */
package app.grid3

import com.zoho.grid.android.zgridview.utils.GridUtils2

/**
 * Computes the scroll offset, velocity and direction for rows
 * from a [RowScrollInput] instance.
 */
class RowScrollCalculator {

    /**
     * Direction is -1 after reset, 0 or 2 when calculated, and 0, 1 or 2 on the fixed path.
     */
    class RowScrollState(
        var scrollingOffset: Float = 0.0f,
        var scrollingVelocity: Float = 0.0f,
        var scrollingDirection: Int = -1
    )

    abstract class RowScrollInput {
        abstract val mode: Int
        abstract val startOffset: Float
        abstract val reversed: Boolean
        abstract val scrollOffset: Float
        abstract val pointerPosition: Float
        abstract val pointerSize: Float
        abstract val viewportLimit: Float
        abstract val firstVisibleIndex: Int
        abstract val lastVisibleIndex: Int
        abstract val firstVisibleOffset: Float
        abstract val lastSize: Float
        abstract val frozenCount: Int
        abstract fun getSizeAt(index: Int): Float
        abstract fun getOffsetAt(index: Int): Float
        abstract val trailingInset: Float
        abstract val scrollDelta: Float
    }

    private var state = RowScrollState()

    /**
     * Clears leftovers from the last call, because every call writes into this one instance.
     */
    private fun reset() {
        state.scrollingOffset = 0.0f
        state.scrollingVelocity = 0.0f
        state.scrollingDirection = -1
    }

    fun calculateRowScroll(input: RowScrollInput): RowScrollState {
        reset()
        var adjustment = 0.0f
        if (input.mode != 1 && input.mode != 4) {
            if (input.reversed) {
                state.scrollingDirection = 0
            } else {
                state.scrollingDirection = 2
            }
            // The offset defaults to pointerSize, and the velocity source to the pointer's
            // distance past scrollOffset.
            state.scrollingOffset = input.pointerSize
            val scrollDecrement = input.scrollOffset
            var overflow = input.pointerPosition - scrollDecrement
            // This is the offset's upper clamp in the unfrozen case and the cap on the visible
            // extent.
            val endScrollBoundary = GridUtils2.unscale(input.trailingInset, input.viewportLimit)

            // Case: both first and last visible rows are frozen
            if (input.firstVisibleIndex < input.frozenCount && input.lastVisibleIndex < input.frozenCount) {
                val remaining = input.pointerPosition - input.firstVisibleOffset
                val boundary = input.firstVisibleOffset
                // In the frozen case overflow first holds the clamp limit; it is overwritten from
                // adjustment further down.
                overflow = GridUtils2.unscale(input.lastSize, input.viewportLimit)
                if (input.pointerPosition < boundary) {
                    // A pointer before the first visible row shrinks the offset by the gap,
                    // clamped between 1 and the limit.
                    state.scrollingOffset = input.pointerSize - (boundary - input.pointerPosition)
                    if (state.scrollingOffset < 1.0f) {
                        state.scrollingOffset = 1.0f
                    } else if (state.scrollingOffset > overflow) {
                        state.scrollingOffset = overflow
                    }
                } else if (input.pointerPosition - boundary + input.pointerSize > overflow) {
                    // Example: boundary 100, pointer 150, pointerSize 40 and limit 60 give excess
                    // 30 and offset 10; below 1 the offset pins at 1 and velocity gets the limit,
                    // otherwise the pointer's distance past the boundary.
                    val excess = input.pointerPosition - boundary + input.pointerSize - overflow
                    state.scrollingOffset = input.pointerSize - excess
                    if (state.scrollingOffset < 1.0f) {
                        state.scrollingOffset = 1.0f
                        adjustment = overflow
                    } else {
                        if (state.scrollingOffset > overflow) {
                            state.scrollingOffset = overflow
                        }
                        adjustment = remaining
                    }
                } else {
                    adjustment = remaining
                }
                // Every branch above ends here, so a pointer before the boundary leaves velocity
                // at 0 apart from the frozen bump below.
                overflow = adjustment
                // Reaching the first unfrozen row's offset adds the unscaled lastSize.
                if (input.frozenCount > 0 && input.pointerPosition >= input.getOffsetAt(input.frozenCount)) {
                    overflow += GridUtils2.unscale(input.lastSize, input.viewportLimit)
                }

                // Case: first visible is frozen, last is not
            } else if (input.firstVisibleIndex < input.frozenCount && input.lastVisibleIndex >= input.frozenCount) {
                var visibleExtent = 0.0f
                for (row in input.firstVisibleIndex..input.lastVisibleIndex) {
                    if (row >= input.frozenCount) {
                        visibleExtent += input.getSizeAt(row)
                    }
                }
                // This removes what is already scrolled past the first unfrozen row, floored at 0;
                // sizes 30 and 40 with scrollOffset 90 and that row at 80 give 70 - 10 = 60.
                val overscrollCheck = scrollDecrement - input.getOffsetAt(input.frozenCount)
                if (overscrollCheck > 0.0f) {
                    visibleExtent -= overscrollCheck
                    if (visibleExtent < 0.0f) {
                        visibleExtent = 0.0f
                    }
                }
                if (visibleExtent > GridUtils2.unscale(input.trailingInset, input.viewportLimit)) {
                    visibleExtent = GridUtils2.unscale(input.trailingInset, input.viewportLimit)
                }
                // Adjustment is the unscaled lastSize minus the swipe, unless that is negative,
                // and overflow is the smaller of the swipe and that size.
                if (input.pointerPosition - input.firstVisibleOffset > 0.0f) {
                    val swipe = input.pointerPosition - input.firstVisibleOffset
                    val edgeOffset = GridUtils2.unscale(input.lastSize, input.viewportLimit) - swipe
                    if (!(edgeOffset < 0.0f)) {
                        adjustment = edgeOffset
                    }
                    overflow = if (swipe > GridUtils2.unscale(input.lastSize, input.viewportLimit)) {
                        GridUtils2.unscale(input.lastSize, input.viewportLimit)
                    } else {
                        swipe
                    }
                } else {
                    // A pointer at or before firstVisibleOffset puts the whole size into the
                    // offset and nothing into velocity.
                    adjustment = GridUtils2.unscale(input.lastSize, input.viewportLimit)
                    overflow = 0.0f
                }
                state.scrollingOffset = visibleExtent + adjustment

                // Case: both are non-frozen
            } else if (input.firstVisibleIndex >= input.frozenCount && input.lastVisibleIndex >= input.frozenCount) {
                // The lower clamp runs before the upper one, so a boundary below 1 wins.
                if (input.pointerPosition < scrollDecrement) {
                    state.scrollingOffset = input.pointerSize - (scrollDecrement - input.pointerPosition)
                    if (state.scrollingOffset < 1.0f) {
                        state.scrollingOffset = 1.0f
                    }
                    if (state.scrollingOffset > endScrollBoundary) {
                        state.scrollingOffset = endScrollBoundary
                    }
                    overflow = 0.0f
                } else if (input.pointerPosition - scrollDecrement + input.pointerSize > endScrollBoundary) {
                    // Example: pointer 200, scrollOffset 150, pointerSize 40 and boundary 70 give
                    // excess 20 and offset 20; this branch has no upper clamp, and only a result
                    // below 1 resets overflow to the boundary.
                    val excess = input.pointerPosition - scrollDecrement + input.pointerSize - endScrollBoundary
                    state.scrollingOffset = input.pointerSize - excess
                    if (state.scrollingOffset < 1.0f) {
                        state.scrollingOffset = 1.0f
                        overflow = endScrollBoundary
                    }
                }
                if (input.frozenCount > 0 && input.pointerPosition >= input.getOffsetAt(input.frozenCount)) {
                    overflow += GridUtils2.unscale(input.lastSize, input.viewportLimit)
                }
            }
            state.scrollingOffset = GridUtils2.scaleByZoom(state.scrollingOffset, input.viewportLimit)
            state.scrollingVelocity = GridUtils2.scaleByZoom(overflow, input.viewportLimit)
        } else {
            state.scrollingVelocity = 0.0f
            state.scrollingOffset = input.startOffset
            // Mode 4 gives direction 0; otherwise reversed gives 1 here, where the calculated path
            // gives 0.
            state.scrollingDirection = if (input.mode == 4) 0 else if (input.reversed) 1 else 2
        }
        // scrollDelta is added unscaled after either path.
        state.scrollingVelocity += input.scrollDelta
        return state
    }

    companion object
}
