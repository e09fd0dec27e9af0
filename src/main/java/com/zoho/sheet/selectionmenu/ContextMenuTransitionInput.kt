package com.zoho.sheet.selectionmenu

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.IntSize

/**
 * Everything the transition computation needs.
 */
internal data class ContextMenuTransitionInput(
    /** The desired visual state of the menu. */
    val targetState: MenuTransitionTargetState,
    /** Rectangle of the anchor that the menu opens next to. */
    val anchorRect: Rect,
    /** Measured size of the primary menu. */
    val primaryMenuSize: Size,
    /** Whether the secondary menu is currently visible. */
    val isSecondaryMenuVisible: Boolean,
    /** Size of the secondary menu. */
    val secondaryMenuSize: IntSize,
    /** Full screen dimensions. */
    val screenSize: IntSize,
    /** Parent dimensions. */
    val parentSize: IntSize,
    /** Maximum height for the secondary menu. */
    val secondaryMenuMaxHeight: Float,
    /** Right margin of the menu. */
    val menuMarginRight: Float,
    /** Vertical margin of the menu. */
    val menuVerticalMargin: Float,
)
