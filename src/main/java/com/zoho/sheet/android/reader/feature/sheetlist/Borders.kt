/*
 * Groups optional borders for four edges, each null by default.
 */
package com.zoho.sheet.android.reader.feature.sheetlist

data class Borders(
    val start: Border? = null,
    val end: Border? = null,
    val top: Border? = null,
    val bottom: Border? = null
)
