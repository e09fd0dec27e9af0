package com.zoho.sheet.selectionmenu

import androidx.compose.ui.unit.IntOffset

/**
 * Computed position and size for the menu.
 */
internal data class ContextMenuTransitionOutput(
    val width: Float,
    val height: Float,
    val offset: IntOffset,
    val isAnimationRunning: Boolean
)
