package app.util

import android.graphics.Color

fun parseHexColor(value: String?): Int {
    return try {
        // This return leaves the whole function, not just the try expression.
        if (value.isNullOrBlank()) return Color.WHITE

        val clean = value.removePrefix("#")

        // SAFETY CHECK: Ensure it only contains valid HEX characters (0-9, A-F)
        if (clean.isEmpty() || !clean.all { it in "0123456789ABCDEFabcdef" }) {
            return Color.WHITE
        }

        // Three-digit shorthand is not expanded: "F00" reads as 0x000F00. Values too large for a
        // Long throw and fall back to white.
        val rgb = clean.toLong(16).toInt()
        if (clean.length <= 6) {
            // RGB format → force full opacity
            0xFF000000.toInt() or rgb
        } else {
            // ARGB format
            rgb
        }
    } catch (e: Exception) {
        e.printStackTrace()
        Color.WHITE
    }
}
