/*
 * A single border edge: its stroke width in Dp and its Compose colour.
 */
package com.zoho.sheet.android.reader.feature.sheetlist

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

data class Border(
    val strokeWidth: Dp,
    val color: Color
)
