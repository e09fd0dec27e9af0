/*
 * Places a content box inside an area according to fitMode and returns its edges in one reused
 * LayoutRect. Mode 1 shrinks the content to fit without enlarging it and then aligns it, mode 2
 * fills the area, and mode 3 scales the content to cover the area and centres it. Any other mode
 * returns the zeros set by reset. The area's bottom edge is read from contentWidth, and the
 * content's own size from availableWidth and contentHeight.
 */
package app.grid.layout

class LayoutPositioner {
    abstract class LayoutInput {
        abstract val fitMode: Int
        abstract val areaLeft: Float
        abstract val areaTop: Float
        abstract val areaRight: Float
        abstract val contentWidth: Float
        abstract val verticalAlign: String
        abstract val horizontalAlign: String
        abstract val contentHeight: Float
        abstract val availableWidth: Float
    }

    class LayoutRect {
        var left: Float = 0.0f
        var right: Float = 0.0f
        var top: Float = 0.0f
        var bottom: Float = 0.0f
    }

    private val result: LayoutRect = LayoutRect()

    private fun reset() {
        result.left = 0.0f
        result.top = 0.0f
        result.right = 0.0f
        result.bottom = 0.0f
    }

    fun compute(input: LayoutInput): LayoutRect {
        reset()
        when (input.fitMode) {
            1 -> {
                // x and y are the area-to-content ratios for width and height. The smaller ratio
                // is applied only when it is below 1, so the content never grows: an area of
                // 200x100 with content 400x100 gives x 0.5 and y 1, and a 200x50 box.
                val x = (input.areaRight - input.areaLeft) / input.availableWidth
                val y = (input.contentWidth - input.areaTop) / input.contentHeight
                var scaledWidth = input.availableWidth
                var scaledHeight = input.contentHeight
                if (x < 1f && x <= y) {
                    scaledWidth = input.availableWidth * x
                    scaledHeight = input.contentHeight * x
                } else if (y < 1f && x > y) {
                    scaledWidth = input.availableWidth * y
                    scaledHeight = input.contentHeight * y
                }
                // Alignment matches substrings. Any verticalAlign containing "top" aligns to the
                // top, and anything with neither top nor middle aligns to the bottom.
                // Horizontally, left or start is checked before right or end, and the centre is
                // the fallback.
                val top: Float = if (input.verticalAlign.contains("top")) {
                    input.areaTop
                } else {
                    input.areaTop + if (input.verticalAlign.contains("middle")) {
                        (input.contentWidth - input.areaTop) / 2 - scaledHeight / 2
                    } else {
                        input.contentWidth - input.areaTop - scaledHeight
                    }
                }
                val left: Float = if (input.horizontalAlign.contains("left") || input.horizontalAlign.contains("start")) {
                    input.areaLeft
                } else if (input.horizontalAlign.contains("right") || input.horizontalAlign.contains("end")) {
                    input.areaLeft + (input.areaRight - input.areaLeft - scaledWidth)
                } else {
                    input.areaLeft + ((input.areaRight - input.areaLeft) / 2 - scaledWidth / 2)
                }
                result.left = left
                result.top = top
                result.right = left + scaledWidth
                result.bottom = top + scaledHeight
            }
            2 -> {
                result.left = input.areaLeft
                result.top = input.areaTop
                result.right = input.areaRight
                result.bottom = input.contentWidth
            }
            3 -> {
                val x = (input.areaRight - input.areaLeft) / input.availableWidth
                val y = (input.contentWidth - input.areaTop) / input.contentHeight
                val scaledWidth: Float
                val scaledHeight: Float
                // Taking the larger ratio makes the box at least as big as the area on both axes,
                // so offsets can go negative: an area of 200x100 with content 100x100 gives
                // 200x200 placed 50 above areaTop. A zero availableWidth or contentHeight makes
                // the ratios infinite or NaN.
                if (x > y) {
                    scaledWidth = input.availableWidth * x
                    scaledHeight = input.contentHeight * x
                } else {
                    scaledWidth = input.availableWidth * y
                    scaledHeight = input.contentHeight * y
                }
                val left = input.areaLeft + ((input.areaRight - input.areaLeft) / 2 - scaledWidth / 2)
                val top = input.areaTop + ((input.contentWidth - input.areaTop) / 2 - scaledHeight / 2)
                result.left = left
                result.top = top
                result.right = left + scaledWidth
                result.bottom = top + scaledHeight
            }
        }
        return result
    }
}
