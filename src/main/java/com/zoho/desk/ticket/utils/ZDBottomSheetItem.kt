/*
 * Holds one bottom sheet entry's id, label and drawable, with id defaulting to -1.
 */
package com.zoho.desk.ticket.utils

data class ZDBottomSheetItem(
        var id: Int = -1,
        var displayValue: String,
        val drawableRes: Int = 0
)
