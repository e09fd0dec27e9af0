package com.zoho.sheet.selectionmenu

import androidx.compose.ui.layout.Placeable

// Places the captured placeable at the origin.
internal class CustomContextMenuLayoutPlacePlaceable(
    private val placeable: Placeable
) : (Placeable.PlacementScope) -> Unit
{
    // The position is always 0,0; only the captured placeable varies.
    override fun invoke(layout: Placeable.PlacementScope) {
        with(layout) { placeable.place(0, 0) }
    }
}
