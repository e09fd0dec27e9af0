package com.zoho.oneadmin.oneadminui.profilepictureupdate

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

/**
 * Positions a popup relative to the anchor's bounds with a vertical [offset],
 * keeping it horizontally inside the window.
 */
private class AnchorOffsetPositionProvider(
    private val offset: Dp,
    private val density: Density,
) : PopupPositionProvider {
    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize,
    ): IntOffset {
        val gapPx = with(density) { offset.roundToPx() }
        // x is the anchor's left edge, capped so the popup's right edge stays inside the window. For
        // example, left 300, window 400 and popup 150 give x = 250.
        val x = anchorBounds.left.coerceAtMost(windowSize.width - popupContentSize.width)
        // Only the vertical position uses the gap, placing the popup gapPx below the anchor's top.
        val y = anchorBounds.top+ gapPx
        return IntOffset(x, y)
    }
}
