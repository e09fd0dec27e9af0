/*
 * Turns an alignment key from ZGridConstants, together with cell and content measurements, into an
 * x, y drawing position. resolve writes into one shared AlignedPosition and returns that same
 * object, so each call overwrites the last result and a caller that keeps one must copy it first.
 * Vertical values use content height, container height and padding, while horizontal ones use cell
 * origin, cell width and content width.
 */
package app.grid.layout2

import com.zoho.grid.android.zgridview.utils.ZGridConstants

class AlignmentResolver {
    private var position = AlignedPosition()

    fun resolve(input: AlignmentInput): AlignedPosition {
        // Reset first because the object is shared across calls. An alignment matching no branch
        // keeps y at -1, and an empty one keeps both at -1.
        position.x = -1f
        position.y = -1f

        when {
            input.alignment == ZGridConstants.center -> {
                val w = input.cellX + input.cellWidth
                // Center example: cellX 0, cellWidth 100 and contentWidth 20 give x = 50 - 10 =
                // 40. contentHeight 10, containerHeight 30 and padding 4 give y = 20 + 2 = 22.
                val h = (input.contentHeight + input.containerHeight) / 2f
                position.x = (w / 2f) - (input.contentWidth / 2f)
                position.y = h + (input.padding / 2f)
            }

            input.alignment == ZGridConstants.topLeft -> {
                position.x = input.cellX
                position.y = input.contentHeight + input.padding
            }

            input.alignment == ZGridConstants.centerLeft -> {
                position.x = input.cellX
                position.y = ((input.contentHeight + input.containerHeight) / 2f) + (input.padding / 2f)
            }

            input.alignment == ZGridConstants.bottomLeft -> {
                position.x = input.cellX
                // Bottom alignments use the container height unless wrapped content plus padding
                // overflows it. Content 40, padding 4 and container 30 give y 44 with wrapText and
                // 30 without.
                position.y = if (input.wrapText && (input.contentHeight + input.padding) > input.containerHeight) {
                    input.contentHeight + input.padding
                } else {
                    input.containerHeight
                }
            }

            input.alignment == ZGridConstants.topCenter -> {
                position.x = ((input.cellX + input.cellWidth) / 2f) - (input.contentWidth / 2f)
                position.y = input.contentHeight + input.padding
            }

            input.alignment == ZGridConstants.bottomCenter -> {
                position.x = ((input.cellX + input.cellWidth) / 2f) - (input.contentWidth / 2f)
                position.y = if (input.wrapText && (input.contentHeight + input.padding) > input.containerHeight) {
                    input.contentHeight + input.padding
                } else {
                    input.containerHeight
                }
            }

            input.alignment == ZGridConstants.topRight -> {
                // Right alignments ignore cellX here, and the clamp below raises x to cellX when
                // the result lands left of it.
                position.x = input.cellWidth - input.contentWidth
                position.y = input.contentHeight + input.padding
            }

            input.alignment == ZGridConstants.centerRight -> {
                val h = (input.contentHeight + input.containerHeight) / 2f
                position.x = input.cellWidth - input.contentWidth
                position.y = h + (input.padding / 2f)
            }

            input.alignment == ZGridConstants.bottomRight -> {
                position.x = input.cellWidth - input.contentWidth
                position.y = if (input.wrapText && (input.contentHeight + input.padding) > input.containerHeight) {
                    input.contentHeight + input.padding
                } else {
                    input.containerHeight
                }
            }
        }

        // Example: center with cellX 100, cellWidth 50 and contentWidth 20 yields 65, which is
        // raised to 100.
        if (input.alignment.isNotEmpty() && position.x < input.cellX) {
            position.x = input.cellX
        }

        return position
    }

    abstract class AlignmentInput {
        abstract val alignment: String
        abstract val containerHeight: Float
        abstract val wrapText: Boolean
        abstract val cellX: Float
        abstract val cellWidth: Float
        abstract val padding: Float
        abstract val contentWidth: Float
        abstract val contentHeight: Float
    }

    class AlignedPosition {
        var x: Float = -1f
        var y: Float = -1f
    }
}
