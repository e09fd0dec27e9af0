/*
 * Converts dp to whole pixels for the current display density, rounding half up.
 */
package com.zoho.desksdkui.colorpicker

import android.content.Context
import android.util.TypedValue

object ZDDrawingUtils {
    fun dpToPx(c: Context, dipValue: Float): Int {
        val metrics = c.resources.displayMetrics
        val value = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, metrics)
        val iValue = (value + 0.5).toInt()
        // A positive value that rounds to 0, such as 0.3 px, is returned as 1 instead.
        return if (iValue == 0 && value > 0) {
            1
        } else {
            iValue
        }
    }
}
