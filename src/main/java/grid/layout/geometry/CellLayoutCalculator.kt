package grid.layout.geometry

import com.zoho.grid.android.zgridview.utils.ZGridConstants

/**
 * Computes where a cell is placed inside its grid region, based on the cell's alignment, the
 * region bounds, margin, spacing and the optional side flags.
 *
 * All inputs arrive as plain data through [CellInput].
 */
class CellLayoutCalculator {

    /**
     * @property start horizontal coordinate of the cell
     * @property end vertical coordinate of the cell
     */
    class Placement {
        var start: Float = 0f
        var end: Float = 0f
    }

    /**
     * Inputs describing a cell and its grid region for placement calculation.
     */
    abstract class CellInput {
        abstract val alignment: String
        abstract val left: Float
        abstract val right: Float
        abstract val top: Float
        abstract val bottom: Float
        abstract val margin: Float
        abstract val spacing: Float
        abstract val contentWidth: Float
        abstract val itemCount: Int
        abstract val overflowAllowed: Boolean

        /**
         * Side flags triple: `first` is a pair of flags, `second` is a side string matched
         * against "left" / "right", `third` is an extra width used when clamping the cell.
         * `null` when the cell has no side flags.
         */
        abstract val sideFlags: Triple<Pair<Boolean, Boolean>?, String?, Number>?
    }

    /**
     * One instance is reused and returned by every call, so a caller must copy start and end
     * before calling computePlacement again.
     */
    private var placement = Placement()

    /**
     * Computes the cell's `(start, end)` placement based on `input.alignment` (one of the
     * alignment constants in [ZGridConstants]), the side flags and the surrounding geometry.
     *
     * - center: centered horizontally; vertically centered when the region is taller than the
     *   margin, otherwise at `top + margin`.
     * - left alignments: start at `left`, shifted right by `spacing` when there are items, then
     *   clamped so the cell doesn't extend past `right`.
     * - right alignments: start at `right - contentWidth`, shifted left by `spacing` when there
     *   are items, then clamped so the cell doesn't extend past `left`.
     * - topCenter / bottomCenter: horizontally centered, no spacing adjustments.
     *
     * @return the shared placement object holding the computed `start` and `end`.
     */
    fun computePlacement(input: CellInput): Placement {
        // Reset first so that an alignment matching no branch returns (0, 0) rather than the
        // previous call's values.
        placement.start = 0f
        placement.end = 0f
        val alignment = input.alignment
        val clipFlags = input.sideFlags
        // This local shadows the imported ZGridConstants, so every alignment comparison below
        // reads from its values object.
        val ZGridConstants = ZGridConstants.ConstantValues
        if (alignment == ZGridConstants.center) {
            val gridCenterX = (input.left + input.right) / 2
            val gridCenterY = (input.top + input.bottom) / 2
            placement.start = gridCenterX - (input.contentWidth / 2)

            // With top 0, bottom 100 and margin 20, the region is taller than the margin, so end
            // is 50 + 10 = 60. A region whose height is 20 or less falls back to top + margin.
            if ((input.bottom - input.top) > input.margin) {
                placement.end = gridCenterY + (input.margin / 2)
            } else {
                placement.end = input.top + input.margin
            }
        } else if (alignment == ZGridConstants.topLeft) {
            placement.start = input.left
            placement.end = input.top + input.margin

            // spacing from the previous items
            if (input.itemCount > 0) {
                // Without side flags, spacing is always added. With side flags, it is added only
                // when isSideEnabled matches, and it never matches when the flag pair is null.
                if (clipFlags != null) {
                    if (isSideEnabled(clipFlags.first, clipFlags.second)) {
                        placement.start += input.spacing
                    }
                } else {
                    placement.start += input.spacing
                }
            }

            // keep the cell inside the right edge
            if (clipFlags?.first?.first == true) {
                val clippedRight = placement.start + input.contentWidth
                // third is kept as a gap from the right edge. For example, start 90, width 20,
                // third 5 and right 100 give 115 > 100, so start becomes 100 - 5 - 20 = 75.
                if (clippedRight + clipFlags.third.toFloat() > input.right) {
                    placement.start = input.right - clipFlags.third.toFloat() - input.contentWidth
                    // Returning here skips the second-flag clamp. With a non-negative third, that
                    // clamp could not fire anyway, because start + width is now at most right.
                    return placement
                }
            }

            if (clipFlags?.first?.second == true) {
                val clippedLeft = placement.start + input.contentWidth
                // This clamp adds no gap, so the cell's right side ends exactly at right. For
                // example, start 90 and width 20 give start 80.
                if (clippedLeft > input.right) {
                    placement.start = input.right - input.contentWidth
                }
            }
        } else if (alignment == ZGridConstants.centerLeft) {

            placement.start = input.left

            val gridCenterY = (input.top + input.bottom) / 2
            if ((input.bottom - input.top) > input.margin) {
                placement.end = gridCenterY + (input.margin / 2)
            } else {
                placement.end = input.top + input.margin
            }

            // spacing from the previous items
            if (input.itemCount > 0) {
                if (clipFlags != null) {
                    if (isSideEnabled(clipFlags.first, clipFlags.second)) {
                        placement.start += input.spacing
                    }
                } else {
                    placement.start += input.spacing
                }
            }

            // keep the cell inside the right edge
            if (clipFlags?.first?.first == true) {

                val clippedRight = placement.start + input.contentWidth
                // This is the same right-edge clamp as in topLeft, including the early return that
                // skips the second-flag clamp.
                if (clippedRight + clipFlags.third.toFloat() > input.right) {
                    placement.start = input.right - clipFlags.third.toFloat() - input.contentWidth
                    return placement
                }
            }

            if (clipFlags?.first?.second == true) {
                val clippedLeft = placement.start + input.contentWidth
                if (clippedLeft > input.right) {
                    placement.start = input.right - input.contentWidth
                }
            }
        } else if (alignment == ZGridConstants.bottomLeft) {
            placement.start = input.left
            placement.end = input.bottom - input.margin

            // end is top + margin only when overflow is allowed and that point lies below bottom.
            // Otherwise the cell ends at bottom, even if the margin does not fit.
            if (input.overflowAllowed && input.top + input.margin > input.bottom) {
                placement.end = input.top + input.margin
            } else {
                placement.end = input.bottom
            }

            // spacing from the previous items
            if (input.itemCount > 0) {
                if (clipFlags != null) {
                    if (isSideEnabled(clipFlags.first, clipFlags.second)) {
                        placement.start += input.spacing
                    }
                } else {
                    placement.start += input.spacing
                }
            }

            // keep the cell inside the right edge
            if (clipFlags?.first?.first == true) {
                val clippedRight = placement.start + input.contentWidth
                if (clippedRight + clipFlags.third.toFloat() > input.right) {
                    placement.start = input.right - clipFlags.third.toFloat() - input.contentWidth
                    return placement
                }
            }

            if (clipFlags?.first?.second == true) {
                val clippedLeft = placement.start + input.contentWidth
                if (clippedLeft > input.right) {
                    placement.start = input.right - input.contentWidth
                }
            }
        } else if (alignment == ZGridConstants.topCenter) {
            val gridCenterX = (input.left + input.right) / 2
            placement.start = gridCenterX - (input.contentWidth / 2)
            placement.end = input.top + input.margin
        } else if (alignment == ZGridConstants.bottomCenter) {
            val gridCenterX = (input.left + input.right) / 2
            placement.start = gridCenterX - (input.contentWidth / 2)
            if (input.overflowAllowed && input.top + input.margin > input.bottom) {
                placement.end = input.top + input.margin
            } else {
                placement.end = input.bottom
            }
        } else if (alignment == ZGridConstants.topRight) {
            // The cell starts so that its right side meets right. Spacing then moves it further
            // left.
            placement.start = input.right - input.contentWidth
            placement.end = input.top + input.margin

            // spacing from the previous items
            if (input.itemCount > 0) {
                if (clipFlags != null) {
                    if (isSideEnabled(clipFlags.first, clipFlags.second)) {
                        placement.start -= input.spacing
                    }
                } else {
                    placement.start -= input.spacing
                }
            }

            // keep the cell inside the left edge
            if (clipFlags?.first?.first == true && placement.start < input.left) {
                placement.start = input.left
            } else if (clipFlags?.first?.second == true) {
                val leftX = placement.start
                // This keeps a gap of third from the left edge. For example, start 3, third 5 and
                // left 0 give -2 < 0, so start becomes 5.
                if (leftX - clipFlags.third.toFloat() < input.left) {
                    placement.start = input.left + clipFlags.third.toFloat()
                }
            }
        } else if (alignment == ZGridConstants.centerRight) {
            val gridCenterY = (input.top + input.bottom) / 2
            // This is the same right-anchored start and left-edge clamps as topRight, with end
            // centered like centerLeft.
            placement.start = input.right - input.contentWidth
            if ((input.bottom - input.top) > input.margin) {
                placement.end = gridCenterY + (input.margin / 2)
            } else {
                placement.end = input.top + input.margin
            }

            // spacing from the previous items
            if (input.itemCount > 0) {
                if (clipFlags != null) {
                    if (isSideEnabled(clipFlags.first, clipFlags.second)) {
                        placement.start -= input.spacing
                    }
                } else {
                    placement.start -= input.spacing
                }
            }

            // keep the cell inside the left edge
            if (clipFlags?.first?.first == true && placement.start < input.left) {
                placement.start = input.left
            } else if (clipFlags?.first?.second == true) {
                val leftX = placement.start
                if (leftX - clipFlags.third.toFloat() < input.left) {
                    placement.start = input.left + clipFlags.third.toFloat()
                }
            }
        } else if (alignment == ZGridConstants.bottomRight) {
            placement.start = input.right - input.contentWidth
            // Vertical placement follows bottomLeft: top + margin only when overflow is allowed
            // and it lies below bottom.
            if (input.overflowAllowed && input.top + input.margin > input.bottom) {
                placement.end = input.top + input.margin
            } else {
                placement.end = input.bottom
            }

            // spacing from the previous items
            if (input.itemCount > 0) {
                if (clipFlags != null) {
                    if (isSideEnabled(clipFlags.first, clipFlags.second)) {
                        placement.start -= input.spacing
                    }
                } else {
                    placement.start -= input.spacing
                }
            }

            // keep the cell inside the left edge
            if (clipFlags?.first?.first == true && placement.start < input.left) {
                placement.start = input.left
            } else if (clipFlags?.first?.second == true) {
                val leftX = placement.start
                if (leftX - clipFlags.third.toFloat() < input.left) {
                    placement.start = input.left + clipFlags.third.toFloat()
                }
            }
        }
        return placement
    }

    /**
     * Returns `true` iff:
     * - `clipInfo.first == true && sideFlag` contains "left", OR
     * - `clipInfo.second == true && sideFlag` contains "right".
     *
     * Returns `false` when `clipInfo` is null.
     */
    private fun isSideEnabled(clipInfo: Pair<Boolean, Boolean>?, sideFlag: String?): Boolean {
        if (clipInfo == null) return false
        // Matching here is case-sensitive, unlike the alignment match in InsetCalculator. A side
        // string containing both words succeeds when either of its matching flags is set.
        if (sideFlag != null && sideFlag.contains("left") && clipInfo.first) return true
        return sideFlag != null && sideFlag.contains("right") && clipInfo.second
    }
}
