/*
 * Colour helpers over packed ARGB ints: luminance feeds isLightColor, and isLightHex parses with a
 * white fallback before that check.
 */
package app.media

import android.graphics.Color

object ColorUtil2 {
    fun luminance(color: Int): Double {
        // Weighted sum of the 0–255 channels, so the result also lies in 0–255 and alpha is
        // ignored.
        return 0.299 * Color.red(color) +
                0.587 * Color.green(color) +
                0.114 * Color.blue(color)
    }

    fun toHex(color: Int): String {
        // Masking drops alpha, so 0x80FF0000 gives "#FF0000".
        return String.format("#%06X", 0xFFFFFF and color)
    }

    fun parseColorOrDefault(colorHex: String?): Int {
        return try {
            Color.parseColor(colorHex)
        } catch (e: Exception) {
            e.printStackTrace()
            Color.WHITE
        }
    }
    fun isLightColor(color: Int): Boolean {
        if (Color.TRANSPARENT == color) {
            return true
        }
        // Mid grey 0x808080 has luminance 128, which is below 170, so it counts as dark.
        val threshold = 170
        val bgLuminance = luminance(color)
        return bgLuminance >= threshold
    }

    fun isLightHex(hex: String?): Boolean {
        return isLightColor(parseColorOrDefault(hex ?: "#FFFFFF"))
    }

    fun parseColor(color: String): Int {
        return Color.parseColor(color)
    }

    fun parseColorLong(color: String): Long {
        // Masks to the unsigned value, so opaque white (-1 as an Int) becomes 4294967295.
        return Color.parseColor(color).toLong() and 0xFFFFFFFFL
    }
}
