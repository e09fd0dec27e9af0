/*
 * Drag callback that moves the note popup. It adds each drag delta to the current offsets held in
 * the State values, clamps the result, and passes both coordinates to changePopupPosition.
 */
package com.zoho.sheet.android.reader.feature.note

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange

internal class DragPositionHandler(
    private val viewModel: NoteViewModel,
    private val offsetX: State<Int?>,
    private val screenWidth: Int,
    private val cardWidth: Int,
    private val rightPadding: Int,
    private val offsetY: State<Int?>,
    private val screenHeight: Int,
    private val cardHeight: Int
) : (PointerInputChange, Offset) -> Unit {
    override fun invoke(change: PointerInputChange, offset: Offset) {
        // Marks the event consumed so that other pointer handlers checking consumption skip it.
        change.consume()
        // Keep the popup inside the screen and below the app bar
        val changedOffsetX = (offsetX.value!! + offset.x.toInt())
            .coerceIn(0, screenWidth - cardWidth - rightPadding)
        // Both State values must be non-null or !! throws. Fractional deltas are truncated by
        // toInt. For example, offsetY 50 plus a delta of 12.9 gives 62, which rises to 120 if
        // appbarHeightPX is 120.
        val changedOffsetY = (offsetY.value!! + offset.y.toInt())
            .coerceIn(
                viewModel.zsToolbarViewModel.appbarHeightPX,
                screenHeight - cardHeight
            )
        viewModel.changePopupPosition(
            changedOffsetX, changedOffsetY
        )
    }
}
