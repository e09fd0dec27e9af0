/*
 * Appends one element per call to a slanted series, adding a position to the stops list and a
 * label value to the labels list. SeriesLayout adopts the caller's lists by reference, so each
 * call grows the caller's own storage. Negative angles run forward from index 0; other angles run
 * backward from lastIndex. Each label is derived from the previous entry in the list, so the call
 * order matters.
 */
package grid.layout.geometry

import com.zoho.grid.android.zgridview.utils.ZGridConstants

/**
 * Appends the position and label value of one series element to the given
 * lists, accumulating the slanted offset by [SeriesInput.step]. For negative
 * angles the run starts at index 0 and label values grow; otherwise it starts
 * at [SeriesInput.lastIndex] and label values shrink.
 */
class SeriesLayoutBuilder {

    abstract class SeriesInput {
        abstract val step: Double
        abstract val index: Int
        abstract val lastIndex: Int
        abstract val label: String
        abstract val width: Double
        abstract val column: Int
        abstract val angle: Double
        abstract val spacing: Float
        abstract val stops: ArrayList<Float>
        abstract val labels: ArrayList<Float>
    }

    class SeriesLayout {
        var currentOffset: Float = 0f
        var positions: ArrayList<Float> = arrayListOf()
        var labels: ArrayList<Float> = arrayListOf()
    }

    /**
     * Shared across calls, and its lists are replaced by the caller's on each build. The returned
     * object and the input lists are therefore the same storage.
     */
    private val layout = SeriesLayout()

    fun build(input: SeriesInput): SeriesLayout {
        layout.positions = input.stops
        layout.labels = input.labels
        // currentOffset is not carried over between calls; it restarts from spacing. A caller
        // accumulates the run by passing the previous offset back in as spacing.
        layout.currentOffset = input.spacing
        val scaledValue = 0f

        if (input.angle < 0) {
            if (input.index == 0) {
                layout.currentOffset = 0f
            } else {
                // Adds |tan(90° - angle)| * step, which is step divided by |tan(angle)|. For
                // example, angle -45° with step 10 adds 10.
                layout.currentOffset += (Math.abs(
                    Math.tan(Math.toRadians((180 - (90 + (input.angle))))) * (input.step)
                )).toFloat()
            }

            when (input.label) {
                ZGridConstants.topLeft,
                ZGridConstants.centerLeft,
                ZGridConstants.bottomLeft -> {
                    layout.positions.add(layout.currentOffset)
                    // Labels grow by step from 0 at index 0. Reading labels[index - 1] needs the
                    // list to already hold that many entries, so elements must be built in
                    // increasing index order.
                    layout.labels.add(
                        if (input.index != 0) layout.labels[(input.index) - 1] + (input.step).toFloat()
                        else scaledValue
                    )
                }
                ZGridConstants.topRight,
                ZGridConstants.centerRight,
                ZGridConstants.bottomRight -> {
                    // When column equals the truncated width, the element sits at the offset
                    // itself. Otherwise it shifts by the remaining width; for example, width 50.0
                    // with column 40 adds 10.
                    if (input.column == input.width.toInt()) {
                        layout.positions.add(layout.currentOffset)
                    } else {
                        layout.positions.add(
                            layout.currentOffset + (input.width.toFloat() - input.column)
                        )
                    }
                    layout.labels.add(
                        if (input.index != 0) layout.labels[(input.index) - 1] + (input.step).toFloat()
                        else scaledValue
                    )
                }
                else -> {
                    if (input.column == input.width.toInt()) {
                        layout.positions.add(layout.currentOffset)
                    } else {
                        // The centred shift is half the width minus column / 2 taken as Int
                        // division. For example, width 50.0 with column 7 gives 25 - 3 = 22.
                        layout.positions.add(
                            layout.currentOffset + (input.width / 2 - input.column / 2).toFloat()
                        )
                    }
                    layout.labels.add(
                        if (input.index != 0) layout.labels[(input.index) - 1] + (input.step).toFloat()
                        else scaledValue
                    )
                }
            }
        } else {
            // For non-negative angles the element at lastIndex is the origin and gets offset 0.
            if (input.index == input.lastIndex) {
                layout.currentOffset = 0f
            } else {
                layout.currentOffset += (Math.abs(
                    Math.tan(Math.toRadians((180 - (90 + (input.angle)).toDouble())))
                            * (input.step)
                )).toFloat()
            }

            when (input.label) {
                ZGridConstants.topLeft,
                ZGridConstants.centerLeft,
                ZGridConstants.bottomLeft -> {
                    layout.positions.add(layout.currentOffset)
                    // Labels shrink by step from the last appended value rather than by index. The
                    // element at lastIndex must therefore be built first, to seed the list with 0.
                    layout.labels.add(
                        if (input.index != input.lastIndex)
                            layout.labels[layout.labels.size - 1] - (input.step).toFloat()
                        else
                            scaledValue
                    )
                }
                ZGridConstants.topRight,
                ZGridConstants.centerRight,
                ZGridConstants.bottomRight -> {
                    if (input.column == (input.width.toInt())) {
                        layout.positions.add(layout.currentOffset)
                    } else {
                        layout.positions.add(
                            layout.currentOffset + (input.width.toFloat() - input.column)
                        )
                    }
                    layout.labels.add(
                        if (input.index != input.lastIndex)
                            layout.labels[layout.labels.size - 1] - (input.step).toFloat()
                        else
                            scaledValue
                    )
                }
                else -> {
                    if (input.column == (input.width.toInt())) {
                        layout.positions.add(layout.currentOffset)
                    } else {
                        layout.positions.add(
                            layout.currentOffset + (input.width / 2 - input.column / 2).toFloat()
                        )
                    }
                    layout.labels.add(
                        if (input.index != input.lastIndex)
                            layout.labels[layout.labels.size - 1] - (input.step).toFloat()
                        else
                            scaledValue
                    )
                }
            }
        }

        return layout
    }
}
