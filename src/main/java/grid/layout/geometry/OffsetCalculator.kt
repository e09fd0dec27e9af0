package grid.layout.geometry

import com.zoho.grid.android.zgridview.utils.ZGridConstants

/**
 * Computes a label offset. The x offset is [OffsetInput.size] minus
 * [OffsetInput.offset]; the y offset depends on the centred alignment
 * (top, middle or bottom) and is 0 for any other alignment.
 */
class OffsetCalculator {

    abstract class OffsetInput {
        abstract val align: String
        abstract val extent: Float
        abstract val base: Float
        abstract val size: Float
        abstract val gap: Float
        abstract val offset: Float
    }

    class OffsetResult {
        var offsetX: Float = 0f
        var offsetY: Float = 0f
    }

    private val result = OffsetResult()

    fun compute(input: OffsetInput): OffsetResult {
        // y stays 0 for any alignment other than the three centred ones.
        var y = 0f
        when (input.align) {
            ZGridConstants.topCenter ->
                y = input.extent + input.gap
            // This is the midpoint of extent and base plus half the gap. For example, extent 10,
            // base 30, gap 4 gives 22.
            ZGridConstants.center ->
                y = (input.extent + input.base) / 2 + input.gap / 2
            ZGridConstants.bottomCenter ->
                y = if ((input.base - input.extent) < input.gap)
                    input.base + (input.gap - (input.base - input.extent))
                else input.base
        }
        result.offsetX = input.size - input.offset
        result.offsetY = y
        return result
    }
}
