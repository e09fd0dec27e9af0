/*
 * Measures each child with the parent's constraints, sizes the layout to the widest and tallest
 * child, and stacks all children at the top-left corner.
 */
package com.zoho.sheet.selectionmenu

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

object DefaultMeasurePolicyMeasure : (MeasureScope, List<Measurable>, Constraints) -> MeasureResult {
    override fun invoke(
        measureScope: MeasureScope,
        measurables: List<Measurable>,
        constraints : Constraints
    ): MeasureResult {
        val placeables = measurables.map {
            it.measure(constraints)
        }

        // maxOf throws on an empty list, so at least one child must be present.
        val width = placeables.maxOf { it.width }
        val height = placeables.maxOf { it.height }

        return measureScope.layout(width, height) {
            placeables.forEach { it.place(0, 0) }
        }
    }

}
