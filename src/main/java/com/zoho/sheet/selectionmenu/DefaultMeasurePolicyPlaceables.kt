/*
 * Holds a fixed list of children and puts each one at offset zero in list order, so they overlap.
 */
package com.zoho.sheet.selectionmenu

import androidx.compose.ui.layout.Placeable

/** Places every placeable at the origin. */
class DefaultMeasurePolicyPlaceables(
    private val placeables: List<Placeable>
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(layout: Placeable.PlacementScope) {
        placeables.forEach { placeable ->
            with(layout) { placeable.place(0, 0) }
        }
    }
}
