/*
 * Derives truncated midpoints of left with right and of top with spacing, a text size of height
 * times 16 times scale, and a ratio equal to height. Every call overwrites and returns the same
 * Size object.
 */
package app.reactions

class SizeCalculator {
    private var size = Size()

    fun computeSize(input: Input): Size {
        size.centerX = ((input.left + input.right) / 2).toInt()
        size.centerY = ((input.top + input.spacing) / 2).toInt()
        // Height 1.5 at scale 2 gives 48.
        size.textSize = (input.height * 16 * input.scale).toInt()
        size.ratio = input.height / 1f
        return size
    }

    abstract class Input {
        abstract val left: Float
        abstract val right: Float
        abstract val top: Float
        abstract val spacing: Float
        abstract val height: Float
        abstract val scale: Float
    }

    class Size {
        var centerX = 0
        var centerY = 0
        var textSize = 0
        var ratio = 0f
    }
}
