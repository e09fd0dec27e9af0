/*
 * Fixed dp widths for the sidebar strip and the wider side panel.
 */
package com.zoho.sheet.android.reader.feature.compose

import androidx.compose.ui.unit.dp

object ZSSideBarDimension {
    val SIDEBAR_WIDTH = 54.dp
    val SIDEPANEL_WIDTH = 282.dp
}
