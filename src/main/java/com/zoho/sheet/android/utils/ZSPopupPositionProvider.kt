/*
 * Positions a Compose popup near a selection box: it starts at the anchor's left or right edge,
 * depending on alignment, and adds selectionBoxAnchor offsets plus padding. It then keeps the
 * popup inside the window horizontally and moves it above the selection when it would pass the
 * bottom edge.
 */
package com.zoho.sheet.android.utils

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

/**
 * selectionBoxAnchor must hold at least four entries, since indices 0, 1 and 3 are read.
 */
class ZSPopupPositionProvider(val selectionBoxAnchor: IntArray, val alignment: Alignment.Horizontal = Alignment.Start) : PopupPositionProvider {
    val padding = 10

    override fun calculatePosition(anchorBounds: IntRect, windowSize: IntSize, layoutDirection: LayoutDirection, popupContentSize: IntSize): IntOffset {
        // Place the popup below the selection box; move it inside the window or above the selection when it overflows
        var position = IntOffset(
            when{
                // End alignment lines up the popup's right edge with the anchor's right edge, e.g.
                // right 300 and width 120 give x 180.
                alignment == Alignment.End -> (anchorBounds.right -  popupContentSize.width)
                else -> anchorBounds.left
            },
            anchorBounds.top
        )

        var selectedRange = IntOffset(0,0)
        position = IntOffset(
            selectedRange.x + position.x ,
            selectedRange.y + position.y
        )
        val selectionRow = IntOffset(
            selectionBoxAnchor[0] + padding,
            selectionBoxAnchor[3] + padding
        )
        position = IntOffset(
            position.x + selectionRow.x,
            position.y + selectionRow.y
        )
        // Only one horizontal correction applies: a negative x falls back to the anchor's left,
        // and a right overflow pins the right edge to the window, e.g. window 1080 and width 300
        // give x 780.
        when {
            position.x < 0 ->
                position = position.copy(x = (anchorBounds.left))
            position.x + popupContentSize.width > windowSize.width ->
                position = position.copy(x = (windowSize.width - popupContentSize.width))
        }
        if (position.y + popupContentSize.height > windowSize.height) {
            position = position.copy(y = (selectionBoxAnchor[1]+anchorBounds.top - padding - popupContentSize.height))
        }
        // If moving the popup up still leaves it above the window, it falls back to the anchor
        // top.
        if(position.y<0) {
            return position.copy(y = anchorBounds.top)
        }

        return position
    }
}
