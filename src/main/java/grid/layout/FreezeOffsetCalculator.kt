/*
 * Widens the scrolled view by a third of the view size in split mode and clamps the leading edges
 * at zero. It then turns the four edges into cell indices by dividing by maxColumns times zoom.
 * The one FreezeOffsets instance is rewritten and returned on every call.
 */
package grid.layout

import com.zoho.grid.android.zgridview.utils.ZGridConstants
import kotlin.math.ceil
import kotlin.math.floor

class FreezeOffsetCalculator {
    abstract class FreezeOffsetInput {
        abstract val zoom: Float
        abstract val isSplit: Boolean
        abstract val viewWidth: Float
        abstract val viewHeight: Float
        abstract val scrollX: Float
        abstract val scrollY: Float
        abstract val offsetX: Float
        abstract val offsetY: Float
    }

    class FreezeOffsets {
        var startRow: Int = 0
        var startCol: Int = 0
        var endRow: Int = 0
        var endCol: Int = 0
    }

    private var offsets = FreezeOffsets()

    fun computeFreezeOffsets(input: FreezeOffsetInput): FreezeOffsets {
        val pConstants = ZGridConstants
        val factor = pConstants.maxColumns * input.zoom

        // In split mode the area is extended by a third of the view size
        val split = if (input.isSplit) input.viewHeight.toInt() / 3 else 0
        val split2 = if (input.isSplit) input.viewWidth.toInt() / 3 else 0

        var begin = input.scrollX - split
        // A start at or below zero is clamped to 0, so floor never yields a negative index;
        // scrollX 100 with a split of 333 starts at 0.
        begin = if (begin > 0) input.scrollX - split else 0.0f
        val endX = input.offsetY + split

        var endY = input.scrollY - split2
        endY = if (endY > 0) input.scrollY - split2 else 0.0f
        val endX2 = input.offsetX + split2

        // startCol and endRow come from the scrollX and offsetY pair, startRow and endCol from the
        // scrollY and offsetX pair.
        offsets.startCol = floor(begin / factor).toInt()
        offsets.endRow = ceil(endX / factor).toInt()
        offsets.startRow = floor(endY / factor).toInt()
        offsets.endCol = ceil(endX2 / factor).toInt()

        return offsets
    }
}
