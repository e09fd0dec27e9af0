package app.ui3

import android.content.Context
import kotlin.math.roundToInt

/**
 * Utility class for converting dp values to pixels.
 */
object DpConverter {

    /**
     * Converts a dp value to pixels using the display's logical density.
     *
     * @param context The Android context.
     * @param dp The dp value to convert.
     * @return The converted pixel value as an integer.
     */
    fun dpToPx(context: Context, dp: Int): Int {
        // Uses density, the logical density scale relative to the 160 dp baseline, so 10 dp at
        // density 2.0 gives 20 px.
        val convertedPixel = (dp * context.resources.displayMetrics.density).roundToInt()
        return convertedPixel
    }
}
