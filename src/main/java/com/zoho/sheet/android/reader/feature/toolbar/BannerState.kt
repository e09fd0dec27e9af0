/*
 * Holds mutable banner settings, where -1 marks an unset resource id and labelAction defaults to
 * doing nothing.
 */
package com.zoho.sheet.android.reader.feature.toolbar

data class BannerState (
    var show: Boolean = false,
    var messageResourceId: Int = -1,
    var args: Array<Any> = arrayOf(),
    var labelResId: Int = -1,
    var isPublish: Boolean = false,
    var labelAction: () -> Unit = { }
)
