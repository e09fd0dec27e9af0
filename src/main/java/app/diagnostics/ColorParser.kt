/*
 * Turns color strings into packed Android color ints, picking a parser by substring: rgba(...),
 * rgb(...), or GridUtils2.parseColor for anything else. Strings that fail the rgb or rgba pattern
 * come back as opaque white.
 */
package app.diagnostics

import android.graphics.Color
import com.zoho.grid.android.zgridview.utils.GridUtils2
import java.util.regex.Pattern

/**
 * Parser utility for standard web colors, supporting RGB(A) structures.
 */
object ColorParser {

    /**
     * Validates that a string color value isn't empty or null-like.
     */
    fun isValidColor(colorString: String?): Boolean {
        // "null" and "none" must match exactly; "undefined" and "normal" match in any case.
        return !(colorString == null || "" == colorString || "null" == colorString || "none" == colorString || "undefined".equals(
            colorString,
            ignoreCase = true
        ) || "normal".equals(colorString, ignoreCase = true))
    }

    /**
     * Parses an arbitrary format color string.
     */
    fun parseColor(colorString: String?): Int {
        return when {
            // The rgba test comes first because any "rgba" string also contains "rgb"; a null
            // argument throws NullPointerException here.
            colorString!!.contains("rgba") -> parseRgba(colorString)
            colorString.contains("rgb") -> parseRgb(colorString)
            else -> GridUtils2.parseColor(colorString)
        }
    }

    /**
     * Parses standard RGB style: rgb(r,g,b)
     */
    fun parseRgb(rgbColor: String): Int {
        // Spaces may follow the name, "(" and each comma and may precede ")", but may not precede
        // a comma; matches() needs the whole string to fit the pattern.
        val pattern = Pattern.compile("rgb *\\( *([0-9]+), *([0-9]+), *([0-9]+) *\\)")
        val matcher = pattern.matcher(rgbColor)
        return if (matcher.matches()) {
            val r = matcher.group(1)!!.toInt()
            val g = matcher.group(2)!!.toInt()
            val b = matcher.group(3)!!.toInt()
            Color.rgb(r, g, b)
        } else {
            Color.WHITE
        }
    }

    /**
     * Parses standard RGBA style: rgba(r,g,b,a)
     */
    fun parseRgba(rgbaColor: String): Int {
        val pattern = Pattern.compile("rgba *\\( *([0-9]+), *([0-9]+), *([0-9]+), *(([0][.][0-9])|([1].[0])) *\\)")
        val matcher = pattern.matcher(rgbaColor)
        return if (matcher.matches()) {
            // Alpha, written as 0.x or 1.0, is scaled and rounded: 0.5 gives 0.5*255+0.5 = 128.0,
            // so 128.
            val a = (matcher.group(4)!!.toFloat() * 255 + 0.5f).toInt()
            val r = matcher.group(1)!!.toInt()
            val g = matcher.group(2)!!.toInt()
            val b = matcher.group(3)!!.toInt()
            Color.argb(a, r, g, b)
        } else {
            Color.WHITE
        }
    }
}
