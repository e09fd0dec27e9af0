package app.util

import android.content.Context

/** Density conversions for views sized in dp. */
object DimensionUtil {

    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
