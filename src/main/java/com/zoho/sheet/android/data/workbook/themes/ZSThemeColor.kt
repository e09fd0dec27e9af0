package com.zoho.sheet.android.data.workbook.themes

/**
 * A colour as the workbook stores it: an explicit hex colour, or a theme colour (its name in the
 * workbook theme) shaded by a tint.
 */
data class ZSThemeColor(var color: String, var tint: Float? = null, var theme_color: String? = null) {
    /** The theme colour's name (the same value as theme_color). */
    var name: String?
        get() = theme_color
        set(value) { theme_color = value }
}
