/*
 * Looks up a color attribute in the context's theme through MaterialColors, returning defaultColor
 * when the attribute does not resolve.
 */
package app.ui3

import android.content.Context
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import com.google.android.material.color.MaterialColors

object ThemeColors {
    @ColorInt
    fun resolveThemeColor(
        context: Context,
        @AttrRes attr: Int,
        @ColorInt defaultColor: Int,
    ): Int = MaterialColors.getColor(context, attr, defaultColor)
}
