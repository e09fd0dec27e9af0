/*
 * Turns a column drag snapshot from ColumnScrollInput into an offset, velocity and direction held
 * in one ColumnScrollState. calculateColumnScroll resets that state, then either takes the fixed
 * path for mode 2 or 4, copying startOffset with zero velocity, or picks a case by comparing
 * firstVisibleIndex and lastVisibleIndex with frozenCount. Each case sets the offset and an
 * overflow value, which GridUtils2.scaleByZoom turns into offset and velocity, and trailingInset
 * is then added to velocity on both paths. Every call returns the same state object, so a result
 * held by a caller changes on the next call.
 */
package app.grid3

import com.zoho.grid.android.zgridview.utils.GridUtils2

/**
 * Computes the scroll offset, velocity and direction for columns
 * from a [ColumnScrollInput] instance.
 */
class ColumnScrollCalculator {

    /**
     * Direction is -1 after reset, 0 or 2 on the calculated path, and 0, 1 or 2 on the fixed path.
     */
    class ColumnScrollState(
        var scrollingOffset: Float = 0.0f,
        var scrollingVelocity: Float = 0.0f,
        var scrollingDirection: Int = -1
    )

    abstract class ColumnScrollInput {
        abstract val mode: Int
        abstract val startOffset: Float
        abstract val reversed: Boolean
        abstract val scrollOffset: Float
        abstract val scrollDelta: Float
        abstract val pointerPosition: Float
        abstract val viewportSize: Float
        abstract val firstVisibleIndex: Int
        abstract val lastVisibleIndex: Int
        abstract val firstVisibleOffset: Float
        abstract val firstSize: Float
        abstract val lastSize: Float
        abstract val frozenCount: Int
        abstract fun getSizeAt(index: Int): Float
        abstract fun getOffsetAt(index: Int): Float
        abstract val trailingInset: Float
    }

    private var state = ColumnScrollState()

    /**
     * Clears the previous call's values, since every call writes into this one instance.
     */
    private fun reset() {
        state.scrollingOffset = 0.0f
        state.scrollingVelocity = 0.0f
        state.scrollingDirection = -1
    }

    fun calculateColumnScroll(input: ColumnScrollInput): ColumnScrollState {
        reset()
        var adjustment = 0.0f
        if (input.mode != 2 && input.mode != 4) {
            if (input.reversed) {
                state.scrollingDirection = 0
            } else {
                state.scrollingDirection = 2
            }
            // When firstVisibleIndex is at or above frozenCount but lastVisibleIndex is below it,
            // no case matches, so the offset stays scrollDelta and this overflow is what gets
            // scaled.
            val scrollDecrement = input.scrollOffset
            state.scrollingOffset = input.scrollDelta
            var overflow = input.pointerPosition - scrollDecrement
            val endScrollBoundary = GridUtils2.unscale(input.firstSize, input.viewportSize)

            // Case: both first and last visible columns are frozen
            if (input.firstVisibleIndex < input.frozenCount && input.lastVisibleIndex < input.frozenCount) {
                val remaining = input.pointerPosition - input.firstVisibleOffset
                val boundary = input.firstVisibleOffset
                // overflow first serves as the offset's upper clamp here and is replaced before
                // scaling.
                overflow = GridUtils2.unscale(input.lastSize, input.viewportSize)
                if (input.pointerPosition < boundary) {
                    // Example: boundary 100, pointer 80 and scrollDelta 30 give 30 - 20 = 10, kept
                    // if it lies between 1 and the clamp.
                    state.scrollingOffset = input.scrollDelta - (boundary - input.pointerPosition)
                    if (state.scrollingOffset < 1.0f) {
                        state.scrollingOffset = 1.0f
                    } else if (state.scrollingOffset > overflow) {
                        state.scrollingOffset = overflow
                    }
                } else {
                    adjustment = remaining
                }
                // Example: boundary 100, pointer 150, scrollDelta 40 and clamp 60 give extra 90,
                // excess 30 and offset 10.
                val extra = input.pointerPosition - boundary + input.scrollDelta
                if (extra > overflow) {
                    val excess = input.pointerPosition - boundary + input.scrollDelta - overflow
                    state.scrollingOffset = input.scrollDelta - excess
                    // Below 1 the offset pins at 1 and overflow keeps the clamp; otherwise
                    // overflow becomes adjustment.
                    if (state.scrollingOffset < 1.0f) {
                        state.scrollingOffset = 1.0f
                    } else {
                        if (state.scrollingOffset > overflow) {
                            state.scrollingOffset = overflow
                        }
                        overflow = adjustment
                    }
                } else {
                    overflow = adjustment
                }
                // Reaching the first unfrozen column's offset adds the unscaled lastSize to the
                // velocity source.
                if (input.frozenCount > 0 && input.pointerPosition >= input.getOffsetAt(input.frozenCount)) {
                    overflow += GridUtils2.unscale(input.lastSize, input.viewportSize)
                }

                // Case: first visible is frozen, last is not
            } else if (input.firstVisibleIndex < input.frozenCount && input.lastVisibleIndex >= input.frozenCount) {
                var visibleExtent = 0.0f
                for (col in input.firstVisibleIndex..input.lastVisibleIndex) {
                    if (col >= input.frozenCount) {
                        visibleExtent += input.getSizeAt(col)
                    }
                }
                // Only unfrozen columns are summed, minus whatever is scrolled past the first of
                // them, floored at 0; sizes 50 and 60 with scrollOffset 130 and that column at 100
                // give 110 - 30 = 80.
                val overscrollCheck = scrollDecrement - input.getOffsetAt(input.frozenCount)
                if (overscrollCheck > 0.0f) {
                    visibleExtent -= overscrollCheck
                    if (visibleExtent < 0.0f) {
                        visibleExtent = 0.0f
                    }
                }
                if (visibleExtent > GridUtils2.unscale(input.firstSize, input.viewportSize)) {
                    visibleExtent = GridUtils2.unscale(input.firstSize, input.viewportSize)
                }
                // Adjustment is the unscaled lastSize minus the swipe, left at 0 if negative, and
                // overflow is the smaller of the two; a limit of 40 and a swipe of 25 give 15 and
                // 25.
                if (input.pointerPosition - input.firstVisibleOffset > 0.0f) {
                    val swipe = input.pointerPosition - input.firstVisibleOffset
                    val edgeOffset = GridUtils2.unscale(input.lastSize, input.viewportSize) - swipe
                    if (!(edgeOffset < 0.0f)) {
                        adjustment = edgeOffset
                    }
                    overflow = if (swipe > GridUtils2.unscale(input.lastSize, input.viewportSize)) {
                        GridUtils2.unscale(input.lastSize, input.viewportSize)
                    } else {
                        swipe
                    }
                } else {
                    // A pointer at or before firstVisibleOffset puts the whole unscaled lastSize
                    // into the offset and nothing into velocity.
                    adjustment = GridUtils2.unscale(input.lastSize, input.viewportSize)
                    overflow = 0.0f
                }
                state.scrollingOffset = visibleExtent + adjustment

                // Case: both are non-frozen
            } else if (input.firstVisibleIndex >= input.frozenCount && input.lastVisibleIndex >= input.frozenCount) {
                // The offset shrinks by the gap behind the scroll position, clamped to 1 through
                // endScrollBoundary, and the velocity source is zeroed.
                if (input.pointerPosition < scrollDecrement) {
                    state.scrollingOffset = input.scrollDelta - (scrollDecrement - input.pointerPosition)
                    if (state.scrollingOffset < 1.0f) {
                        state.scrollingOffset = 1.0f
                    } else if (state.scrollingOffset > endScrollBoundary) {
                        state.scrollingOffset = endScrollBoundary
                    }
                    overflow = 0.0f
                }
                val extra = input.pointerPosition - scrollDecrement + input.scrollDelta
                // Example: pointer 200, scrollOffset 150, scrollDelta 40 and boundary 70 give
                // excess 20 and offset 20; only a negative result pins the offset at 1 and sets
                // overflow to the boundary.
                if (extra > endScrollBoundary) {
                    val excess = input.pointerPosition - scrollDecrement + input.scrollDelta - endScrollBoundary
                    state.scrollingOffset = input.scrollDelta - excess
                    if (input.scrollDelta - excess < 0.0f) {
                        state.scrollingOffset = 1.0f
                        overflow = endScrollBoundary
                    }
                    if (input.scrollDelta - excess > endScrollBoundary) {
                        state.scrollingOffset = endScrollBoundary
                    }
                }
                if (input.frozenCount > 0 && input.pointerPosition >= input.getOffsetAt(input.frozenCount)) {
                    overflow += GridUtils2.unscale(input.lastSize, input.viewportSize)
                }
            }
            state.scrollingOffset = GridUtils2.scaleByZoom(state.scrollingOffset, input.viewportSize)
            state.scrollingVelocity = GridUtils2.scaleByZoom(overflow, input.viewportSize)
        } else {
            state.scrollingVelocity = 0.0f
            state.scrollingOffset = input.startOffset
            // On the fixed path, mode 4 gives 0; otherwise reversed gives 1, where the calculated
            // path gives 0.
            state.scrollingDirection = if (input.mode == 4) 0 else if (input.reversed) 1 else 2
        }
        // This is added after scaling, so trailingInset itself is not scaled.
        state.scrollingVelocity += input.trailingInset
        return state
    }

    companion object
}
