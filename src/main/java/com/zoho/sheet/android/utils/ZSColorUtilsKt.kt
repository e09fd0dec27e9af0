@file:JvmName("ZSColorUtilsKt")

package com.zoho.sheet.android.utils

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.zoho.sheet.android.reader.GridUtils

/**
 * Return the hex string defined as #RRGGBB
 * like #FFFFFF for White color. Use this helper only when there is
 * a need to get hex without alpha (alpha is ignored).
 *
 * @return [String] color code for the given color
 */
fun Color.toHexString(): String {
    // The mask drops alpha, and toHexString omits leading zeros: 0x0000FF gives "ff".
    val colorHex = Integer.toHexString(toArgb() and 0xffffff)
    return if (colorHex.length < 6) {
        // Short results are zero-padded to six upper-case digits, "#0000FF". Longer ones keep
        // lower case.
        String.format("#%06X", 0xFFFFFF and toArgb())
    } else {
        "#$colorHex"
    }
}

/**
 * Return the hex string of this color; when its alpha
 * is less than 1 the color is alpha-blended first
 *
 * @return [String] alpha blended color code for the given color
 */
fun Color.alphaBlendHexString(): String {
    val alpha = this.alpha
    // Each channel blends with white. At alpha 0.5, red 0 gives 0.5.
    val rValue = this.red * alpha + Color.White.red * (1 - alpha)
    val gValue = this.green * alpha + Color.White.green * (1 - alpha)
    val bValue = this.blue * alpha + Color.White.blue * (1 - alpha)
    val color =
        Color(rValue, gValue, bValue).toArgb()
    // The blended color is opaque, so the result is "#ff" plus six lower-case digits.
    return "#${Integer.toHexString(color)}"
}

/**
 * Convert the hex string(starting with "#")
 * to [Color] class
 */
fun String.toComposeColor(): Color {
    // Lengths 7 and 9 are parsed whole, length 8 or over 9 keeps the first 7 characters, and
    // anything shorter gives Color.Transparent.
    return if (this.length == 9) Color(
        GridUtils.parseColor(this.substring(0, 9))
    ) else if (this.length == 7)
        Color(GridUtils.parseColor(this.substring(0, 7))) else if (length > 7) Color(
        GridUtils.parseColor(this.substring(0, 7))
    ) else {
        Color.Transparent
    }
}

fun Color.isTransparent(): Boolean =
    red == 0f && green == 0f && blue == 0f && alpha == 0f || this == Color.Transparent
