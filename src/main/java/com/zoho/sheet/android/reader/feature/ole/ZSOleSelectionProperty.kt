/*
 * Describes a selection box: its height and width, a Compose Offset for each corner and edge
 * midpoint, and whether each border and handle shows.
 */
package com.zoho.sheet.android.reader.feature.ole

import androidx.compose.ui.geometry.Offset

/**
 * Every visibility flag defaults to false, so an instance given only sizes and offsets shows
 * nothing until flags are set, for example through copy().
 */
data class ZSOleSelectionProperty(
    val selectionHeight: Float,
    val selectionWidth: Float,
    val topLeftOffset: Offset,
    val topRightOffset: Offset,
    val bottomLeftOffset: Offset,
    val bottomRightOffset: Offset,
    val topMidOffset: Offset,
    val leftMidOffset: Offset,
    val bottomMidOffset: Offset,
    val rightMidOffset: Offset,

    val isTopBorderVisible : Boolean = false,
    val isLeftBorderVisible : Boolean = false,
    val isBottomBorderVisible : Boolean = false,
    val isRightBorderVisible : Boolean = false,
    val isTopLeftHandlerVisible: Boolean = false,
    val isBottomLeftHandlerVisible: Boolean = false,
    val isBottomRightHandlerVisible: Boolean = false,
    val isTopRightHandlerVisible: Boolean = false,
    val isTopMidHandlerVisible: Boolean = false,
    val isLeftMidHandlerVisible: Boolean = false,
    val isBottomMidHandlerVisible: Boolean = false,
    val isRightMidHandlerVisible: Boolean = false,
)
