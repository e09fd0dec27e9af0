package util

import android.content.Context
import android.content.res.Configuration

/**
 * Screen facts the note editor lays its toolbar and sheets out by.
 */
object DeviceUtils {

    @JvmStatic
    fun isDarkMode(context: Context?): Boolean {
        val mode = context?.resources?.configuration?.uiMode ?: return false
        return mode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
    }

    /** A device whose smallest width is 600 dp or more. */
    @JvmStatic
    fun isTablet(context: Context?): Boolean =
        (context?.resources?.configuration?.smallestScreenWidthDp ?: 0) >= 600

    /** A large or bigger screen layout (a phone in landscape or a small tablet). */
    @JvmStatic
    fun isLargeScreen(context: Context?): Boolean {
        val layout = context?.resources?.configuration?.screenLayout ?: return false
        return layout and Configuration.SCREENLAYOUT_SIZE_MASK >= Configuration.SCREENLAYOUT_SIZE_LARGE
    }

    /** The screen's height in pixels when height is true, else its width. */
    @JvmStatic
    fun getScreenDimension(context: Context, height: Boolean): Int {
        val metrics = context.resources.displayMetrics
        return if (height) metrics.heightPixels else metrics.widthPixels
    }
}
