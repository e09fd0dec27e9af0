/*
 * Reads screen metrics from a value that is used only when it is a Context. Any other value,
 * including null, yields a zero Point2 or false.
 */
package app.util

import android.content.Context
import android.content.res.Configuration
import android.graphics.Point
import android.view.WindowManager

fun getScreenSize(context: Any?): Point2 {
    if (context !is Context) return Point2()
    val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val display = wm.defaultDisplay
    val size = Point()
    display.getSize(size)
    return Point2(size.x, size.y)
}

fun isLandscape(context: Any?): Boolean {
    if (context !is Context) return false
    return context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
}

fun isTablet(context: Any?): Boolean {
    if (context !is Context) return false
    // The mask isolates the size class, so large and extra-large screens both count as tablets.
    return (context.resources.configuration.screenLayout and
            Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
}
