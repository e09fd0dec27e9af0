/*
 * Supplies a shared placement lambda for layouts that report a size but place nothing.
 */
package com.zoho.sheet.selectionmenu

import androidx.compose.ui.layout.Placeable

// Placement block that places nothing.
internal object CustomContextMenuLayoutEmptyPlacement : (Placeable.PlacementScope) -> Unit {
    override fun invoke(layout: Placeable.PlacementScope) {}
}
