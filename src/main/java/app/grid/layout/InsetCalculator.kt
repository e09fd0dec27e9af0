/*
 * Moves a start and end value by 4 units and half the padding, depending on which border sides are
 * styled, and writes the result into one reused InsetResult.
 */
package app.grid.layout

import com.zoho.grid.android.zgridview.property.BorderStyle

class InsetCalculator {
    abstract class InsetInput {
        abstract val start: Float
        abstract val end: Float
        abstract val padding: Float
        abstract val rightStyle: BorderStyle?
        abstract val leftStyle: BorderStyle?
        abstract val bottomStyle: BorderStyle?
        abstract val topStyle: BorderStyle?
    }

    class InsetResult {
        var start: Float = 0.0f
        var end: Float = 0.0f
    }

    private var result: InsetResult = InsetResult()

    fun calculate(input: InsetInput): InsetResult {
        result.start = input.start + 4
        result.end = input.end - 4

        // end stays at input.end when neither left nor right is styled; otherwise it becomes end -
        // 4 + padding/2, so end 100 with padding 6 gives 99. start gets the matching rule from top
        // and bottom: start + 4 - padding/2.
        if (input.leftStyle == null
            && input.rightStyle == null
        ) {
            result.end = input.end
        } else {
            result.end = result.end + input.padding / 2
        }

        if (input.topStyle == null
            && input.bottomStyle == null
        ) {
            result.start = input.start
        } else {
            result.start = result.start - input.padding / 2
        }
        return result
    }
}
