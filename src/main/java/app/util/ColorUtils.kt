/*
 * Helpers that classify, darken and format packed color ints. contrastingColor picks black or
 * white from isLight, which thresholds the weighted luminance.
 */
package app.util

import android.graphics.Color

fun isLight(color: Int): Boolean =
    if (color == Color.TRANSPARENT) {
        true
    } else {
        // Luminance runs from 0 to 255. Pure red scores 0.299*255 ≈ 76, so it counts as dark.
        luminance(color) >= 170
    }

fun luminance(color: Int): Double =
    0.299 * Color.red(color) +
            0.587 * Color.green(color) +
            0.114 * Color.blue(color)

/**
 * Color.rgb builds an opaque color, so any alpha in the input is dropped.
 */
fun darken(color: Int): Int =
    Color.rgb(
        (Color.red(color) * 0.9).toInt(),
        (Color.green(color) * 0.9).toInt(),
        (Color.blue(color) * 0.9).toInt()
    )

fun contrastingColor(color: Int): Int =
    if (isLight(color)) Color.BLACK else Color.WHITE

fun toHexCode(color: Int): String =
    "#" + Integer.toHexString(color).uppercase()

fun parseColorSafely(hex: String?): Int =
    try {
        Color.parseColor(hex)
    } catch (e: Exception) {
        e.printStackTrace()
        Color.WHITE
    }

fun toHexString2(color: Int): String =
    toHexCode(color)
