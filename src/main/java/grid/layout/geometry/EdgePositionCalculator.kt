/*
 * Computes four edge coordinates for a label from its alignment keyword. A first pass sets the end
 * pair from the horizontal group (left, right, or otherwise centred), and a second sets the start
 * pair from the vertical group (middle, top, or otherwise bottom). Both passes write into one
 * reused EdgeRect.
 */
package grid.layout.geometry

import com.zoho.grid.android.zgridview.utils.ZGridConstants

/**
 * Computes the edges of a label: the end edges follow the horizontal
 * alignment (left, right or centred), the start edges follow the vertical
 * alignment (top, middle or bottom).
 */
class EdgePositionCalculator {

    abstract class EdgeInput {
        abstract val top: Float
        abstract val align: String
        abstract val index: Int
        abstract val size: Float
        abstract val length: Float
        abstract val leftOffset: Double
        abstract val rightOffset: Double
        abstract val margin: Float
        abstract val width: Float
    }

    class EdgeRect {
        var startX: Double = 0.0
        var startY: Double = 0.0
        var endX: Double = 0.0
        var endY: Double = 0.0
    }

    /**
     * Every call to compute returns this same instance, so a kept reference changes on the next
     * call; copy the values out before computing again.
     */
    private val edges = EdgeRect()

    private fun resetEdges() {
        edges.startX = 0.0
        edges.startY = 0.0
        edges.endX = 0.0
        edges.endY = 0.0
    }

    /**
     * Compute edge coordinates for a single label.
     */
    fun compute(input: EdgeInput): EdgeRect {
        resetEdges()

        // End edges, by horizontal alignment.
        when (input.align) {
            ZGridConstants.topLeft,
            ZGridConstants.centerLeft,
            ZGridConstants.bottomLeft -> {
                // Left group: endX starts at width and moves out by size for every label after the
                // first. endY lies rightOffset beyond endX. For example, width 40, size 5, index 1
                // and rightOffset 12 give endX 45 and endY 57.
                edges.endX = input.width.toDouble()
                if (input.index > 0) {
                    edges.endX += input.size
                }
                edges.endY = edges.endX + input.rightOffset
            }
            ZGridConstants.topRight,
            ZGridConstants.centerRight,
            ZGridConstants.bottomRight -> {
                edges.endY = input.margin.toDouble()
                if (input.index > 0) {
                    edges.endY -= input.size
                }
                edges.endX = edges.endY - input.rightOffset
            }
            else -> {
                // Centred or unmatched keyword: the pair straddles the midpoint of margin and
                // width by half of rightOffset on each side. For example, margin 10, width 30 and
                // rightOffset 8 give 16 and 24.
                edges.endX = ((input.margin + input.width) / 2).toDouble() - (input.rightOffset / 2)
                edges.endY = ((input.margin + input.width) / 2).toDouble() + (input.rightOffset / 2)
            }
        }

        // Start edges, by vertical alignment.
        when (input.align) {
            ZGridConstants.centerLeft,
            ZGridConstants.center,
            ZGridConstants.centerRight -> {
                edges.startX = ((input.top + input.length) / 2).toDouble() - (input.leftOffset / 2)
                edges.startY = ((input.top + input.length) / 2).toDouble() + (input.leftOffset / 2)
            }
            ZGridConstants.topLeft,
            ZGridConstants.topCenter,
            ZGridConstants.topRight -> {
                edges.startX = input.length.toDouble()
                edges.startY = input.length + input.leftOffset
            }
            else -> {
                // Bottom group or unmatched keyword: the pair ends at top and starts leftOffset
                // before it.
                edges.startX = input.top - input.leftOffset
                edges.startY = input.top.toDouble()
            }
        }

        return edges
    }
}
