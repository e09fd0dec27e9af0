/*
 * Holds a caller-supplied set of typefaces, one per weight or style, and resolves a Font constant
 * to one of them. Only the regular face is required, and any slot left null falls back to it.
 */
package com.zoho.searchsdk.util

import android.graphics.Typeface

data class FontFactory @JvmOverloads constructor(
    val regularFont: Typeface, val mediumFont: Typeface? = null,
    val boldFont: Typeface? = null,
    val italicFont: Typeface? = null,
    val boldItalicFont: Typeface? = null,
    val semiBoldFont: Typeface? = null,
    val thinFont: Typeface? = null,
    val lightFont: Typeface? = null
) {
    /**
     * Example: a factory built with only a regular face returns that face for Font.BOLD, because
     * the when yields null and the elvis substitutes regularFont.
     */
    fun getTypeface(fontType: Font): Typeface {
        return when (fontType) {
            Font.MEDIUM -> mediumFont
            Font.BOLD -> boldFont
            Font.ITALIC -> italicFont
            Font.BOLD_ITALIC -> boldItalicFont
            Font.SBOLD -> semiBoldFont
            Font.LIGHT -> lightFont
            Font.THIN -> thinFont
            Font.REGULAR -> regularFont
        } ?: regularFont
    }
}
