/*
 * Converts dp to whole screen pixels using the context's display metrics. Positive values are
 * rounded half up, and any positive size that would round to 0 becomes 1.
 */
package app.display

import android.content.Context
import android.util.TypedValue

object DensityUtils {

    fun dpToPx(context: Context, dp: Float): Int {
        val resources = context.resources
        val px = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics
        )
        return (px + 0.5).toInt().let { if (it == 0 && px > 0) 1 else it }
    }


}
