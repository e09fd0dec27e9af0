/*
 * Holds one menu entry: a string resource, optional textResIdArg and nested subOptions.
 */
package com.zoho.sheet.selectionmenu

import androidx.annotation.StringRes

data class ZSContextMenuItem(
    @StringRes val itemTextResId: Int,
    val textResIdArg: String? = null,
    val subOptions: List<ZSContextMenuItem>? = null
)
