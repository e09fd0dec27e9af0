/*
 * Turns a label's alignment group into a horizontal extent, then projects the extent, count and
 * angle through trigonometry into width, height and offsetX. One ExtentResult is reused and
 * overwritten on every call.
 */
package grid.layout.geometry

import com.zoho.grid.android.zgridview.utils.ZGridConstants

/**
 * Projects a label through the rotation [ExtentInput.angle]. The extent that
 * is projected into [ExtentResult.width] depends on the horizontal alignment
 * group of [ExtentInput.text].
 */
class ExtentCalculator {

    abstract class ExtentInput {
        abstract val text: String
        abstract val count: Int
        abstract val index: Int
        abstract val maxSize: Float
        abstract val padding: Float
        abstract val angle: Double
        abstract val spacing: Float
    }

    class ExtentResult {
        var width: Double = 0.0
        var height: Double = 0.0
        var offsetX: Double = 0.0
    }

    private val result = ExtentResult()

    fun calculate(input: ExtentInput): ExtentResult {
        // The left group uses spacing + 10 + index. The centred group uses half of (maxSize -
        // padding), plus index / 2 as Int division (index 3 adds 1), plus spacing and 10. Any
        // other keyword uses maxSize - padding.
        val scaledValue = when (input.text) {
            ZGridConstants.topLeft,
            ZGridConstants.centerLeft,
            ZGridConstants.bottomLeft -> {
                input.spacing + 10f + input.index
            }

            ZGridConstants.topCenter,
            ZGridConstants.center,
            ZGridConstants.bottomCenter -> {
                ((input.maxSize - input.padding) / 2) + (input.index / 2) + input.spacing + 10
            }

            else -> {
                input.maxSize - input.padding
            }
        }

        // cos(90° - angle) equals sin(angle), so offsetX is |count * sin(angle)|. For example, 30°
        // with count 10 gives 5.
        result.offsetX = Math.abs(
            Math.cos(Math.toRadians((180 - (90 + (input.angle)))))
                    * (input.count)
        )
        result.height = Math.abs(
            Math.cos(Math.toRadians(input.angle)) *
                    Math.abs(input.count / Math.tan(Math.toRadians(input.angle)))
        )
        result.width = Math.abs(Math.cos(Math.toRadians(input.angle)) * (scaledValue))
        return result
    }
}
