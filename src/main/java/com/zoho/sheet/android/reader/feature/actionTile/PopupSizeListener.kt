package com.zoho.sheet.android.reader.feature.actionTile

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntSize

/**
 * Layout listener that stores the laid-out size of the hyperlink popup.
 */
internal class PopupSizeListener(
    private val popupSizeState: MutableState<IntSize>,
) : (LayoutCoordinates) -> Unit {
    /**
     * This runs on every layout pass and overwrites the state with the size in pixels, so readers
     * always see the latest measured popup size.
     */
    override fun invoke(coordinates: LayoutCoordinates) {
        popupSizeState.value = coordinates.size
    }
}
