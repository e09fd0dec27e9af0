/*
 * Turns a pointer position near the edges of a bounded area into per-axis scroll steps.
 * computeScroll checks the vertical axis and then the horizontal one. For each axis it tests a
 * trailing-edge band and two leading-edge conditions, picks a speed from the input or from
 * velocity, and sets a signed step. Everything is written into one AutoScrollState, which every
 * call reuses and returns, so a held result is overwritten by the next call. The lock and mode
 * only filter the steps after both axes are decided.
 */
package app.scroll

import kotlin.math.abs

class AutoScroller {

    abstract class AutoScrollInput {
        abstract val x: Float
        abstract val y: Float
        abstract val rightBound: Float
        abstract val bottomBound: Float
        abstract val leftBound: Float
        abstract val topBound: Float
        abstract val speedX: Int
        abstract val speedY: Int
        abstract val verticalInset: Float
        abstract val horizontalInset: Float
        abstract val isScrolling: Boolean
        abstract val isLocked: Boolean
        abstract val mode: Int
        abstract val verticalVelocity: Float
        abstract val horizontalVelocity: Float
    }

    class AutoScrollState {
        var isActive = false
        var deltaX = 0
        var deltaY = 0
        var speedX = 0
        var speedY = 0
    }

    /**
     * Shared result object that each call resets and refills instead of allocating a new one.
     */
    private val state = AutoScrollState()

    fun computeScroll(input: AutoScrollInput): AutoScrollState {
        // Steps are cleared first so that an inactive result carries zero deltas, because the
        // block that copies the steps is skipped in that case.
        state.deltaX = 0
        state.deltaY = 0
        // Activity starts from the caller's flag, so a result can be active with both steps zero
        // when no edge band is hit.
        var active = input.isScrolling
        var deltaY = 0
        var deltaX = 0
        var speedY = input.speedY
        var speedX = input.speedX

        // Bottom band: a y within 5 of bottomBound, or past it, scrolls forward with a positive
        // step.
        if (input.y > (input.bottomBound - 5)) {
            active = true
            // A nonzero input speed is kept, and only a zero speed is derived from velocity.
            // Velocity 100 gives 50, which is not below 20, so the speed is 100/4 = 25. Velocity
            // 30 gives 15, so the speed is 20. Velocity 40 gives 20, so the speed is 10.
            if (speedY == 0) {
                speedY = if ((abs(input.verticalVelocity).toInt() / 2) < 20) {
                    20
                } else {
                    abs(input.verticalVelocity).toInt() / 4
                }
            }
            deltaY = speedY
        } else if (input.y < input.topBound + input.verticalInset + 10 && input.y > input.topBound + input.verticalInset) {
            active = true
            if (speedY == 0) {
                speedY = if ((abs(input.verticalVelocity).toInt() / 2) >= 20) {
                    abs(input.verticalVelocity).toInt() / 4
                } else {
                    20
                }
            }
            deltaY = -speedY
        } else if (input.y < input.verticalInset) {
            active = true
            if (speedY == 0) {
                speedY = if ((abs(input.verticalVelocity).toInt() / 2) >= 20) {
                    abs(input.verticalVelocity).toInt() / 4
                } else {
                    20
                }
            }
            deltaY = -speedY
        } else {
            deltaY = 0
        }

        // The horizontal axis follows the same three cases, with a band 20 wide on both sides
        // instead of 5 and 10.
        if (input.x > (input.rightBound - 20)) {
            active = true
            if (speedX == 0) {
                speedX = if ((abs(input.horizontalVelocity).toInt() / 2) < 20) {
                    20
                } else {
                    abs(input.horizontalVelocity).toInt() / 4
                }
            }
            deltaX = speedX
        } else if (input.x < input.leftBound + input.horizontalInset + 20 && input.x > input.leftBound + input.horizontalInset) {
            active = true
            if (speedX == 0) {
                speedX = if ((abs(input.horizontalVelocity).toInt() / 2) >= 20) {
                    abs(input.horizontalVelocity).toInt() / 4
                } else {
                    20
                }
            }
            deltaX = -speedX
        } else if (input.x < input.horizontalInset) {
            active = true
            if (speedX == 0) {
                speedX = if ((abs(input.horizontalVelocity).toInt() / 2) >= 20) {
                    abs(input.horizontalVelocity).toInt() / 4
                } else {
                    20
                }
            }
            deltaX = -speedX
        } else {
            deltaX = 0
        }

        // Steps are published only when active; otherwise the zeros set at the start remain.
        if (active) {
            // When locked, mode 1 drops the horizontal step and mode 2 the vertical one
            if (input.isLocked) {
                if (input.mode == 1) {
                    deltaX = 0
                } else if (input.mode == 2) {
                    deltaY = 0
                }
            }
            state.deltaX = deltaX
            state.deltaY = deltaY
        }

        // Speeds are stored even when inactive, so a speed derived from velocity still reaches the
        // caller.
        state.isActive = active
        state.speedY = speedY
        state.speedX = speedX
        return state
    }
}
