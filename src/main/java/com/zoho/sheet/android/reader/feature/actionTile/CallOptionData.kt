/*
 * Holds one call option: label, drawable id, click action, enabled flag (default true).
 */
package com.zoho.sheet.android.reader.feature.actionTile

data class CallOptionData(
    val label: String,
    val drawable: Int,
    val onClick: () -> Unit,
    val enable:Boolean = true
)
