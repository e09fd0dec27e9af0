/*
 * Holds one sheet tab's id, name, mutable order position, optional colour and protection flag.
 */
package com.zoho.sheet.android.reader.feature.sheetlist

import androidx.compose.ui.graphics.Color

data class ZSSheetTabItem(
    val id: String,
    val name: String,
    var position: Int,
    val tabColor: Color? = null,
    val isProtected: Boolean = false
)
