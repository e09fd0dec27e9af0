/*
 * Builds light and dark color palettes and a Material 3 type scale for the ZIA screens, and hands
 * the chosen palette down the composition tree. ProvideZiaTheme picks a palette by dark mode and
 * swaps its query bubble colors for one read from resources. It then provides the result through
 * LocalZiaColors, which ziaColors() reads. Code that calls ziaColors() outside ProvideZiaTheme
 * gets the unmodified light palette.
 */
package com.zoho.searchsdk.zia.compose

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import com.zoho.searchsdk.R
import com.zoho.searchsdk.util.ColorUtil

/**
 * Both palettes share these bubble colors, but ProvideZiaTheme replaces all three, so they only
 * show when no provider is in place.
 */
private val QueryBubbleFill = Color(0xFFDCF3F5)
private val QueryBubbleStroke = Color(0xFFC9D0D6)
private val QueryBubbleText = Color(0xFF000000)

private val ColorPrimary = Color(0xFF226DB4)

/**
 * Arguments are positional, so their order must match the ZiaColors constructor parameters
 * exactly; a swapped line silently recolors a different slot.
 */
val LightZiaColors = ZiaColors(
    Color(0xFFFFFFFF),
    QueryBubbleFill,
    QueryBubbleStroke,
    QueryBubbleText,
    Color(0xFF101010),
    Color(0xFF303030),
    Color(0xFF909090),
    Color(0xFF606060),
    Color(0xFFD8E1EB),
    Color(0xFFFFFFFF),
    Color(0xFFB2B2B2),
    Color(0xFFE6E6E6),
    Color(0xFFF8F8F8),
    Color(0xFFFFFFFF),
    ColorPrimary,
    Color(0xFFF9F9F9),
    Color(0xFFD9D9D9),
    Color(0xFFF8F8F8)
)

val DarkZiaColors = ZiaColors(
    Color(0xFF000000),
    QueryBubbleFill,
    QueryBubbleStroke,
    QueryBubbleText,
    Color(0xFFFFFFFF),
    Color(0xFFEDEDED),
    Color(0xFF989898),
    Color(0xFF606060),
    Color(0xFF3A3E40),
    Color(0xFF000000),
    Color(0xFF555555),
    Color(0xFF3C3C3C),
    Color(0xFF242424),
    Color(0xFF131313),
    ColorPrimary,
    Color(0xFF242424),
    Color(0xFF3C3C3C),
    Color(0xFF131313)
)

/**
 * Because this local is static, providing a new value recomposes the whole subtree under the
 * provider rather than only the readers.
 */
val LocalZiaColors = staticCompositionLocalOf { LightZiaColors }

/**
 * Theme provider for the ZIA surface.
 *
 * Resolves the query bubble color from the app color or the dashboard background
 * and provides the palette to ziaColors() via CompositionLocal.
 */
@Composable
fun ProvideZiaTheme(
    isDarkMode: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    // This is resolved on every composition of the provider, so a changed app color or dark mode
    // is picked up on recomposition.
    val queryBubbleColor = resolveQueryBubbleColor(isDarkMode)
    val base = if (isDarkMode) DarkZiaColors else LightZiaColors
    // Fill and stroke get the same color, so the bubble outline blends into its fill. The text
    // stays black in both modes.
    val resolved = base.copy(
        queryBubbleFill = queryBubbleColor,
        queryBubbleStroke = queryBubbleColor,
        queryBubbleText = Color.Black
    )
    CompositionLocalProvider(LocalZiaColors provides resolved, content = content)
}

@Composable
private fun resolveQueryBubbleColor(isDarkMode: Boolean): Color {
    val context = LocalContext.current
    // ColorUtil.getAppColor() is used as a color resource id here, like the dashboard color in the
    // dark branch.
    val resId = if (isDarkMode) {
        R.color.searchsdk_dashboard_bg_color
    } else {
        ColorUtil.getAppColor()
    }
    // ContextCompat.getColor resolves the id against the current context and throws
    // Resources.NotFoundException for an unknown id.
    val rawColorInt = ContextCompat.getColor(context, resId)
    return Color(ColorUtil.saturatedColor(rawColorInt))
}

@Composable
fun ziaColors(): ZiaColors = LocalZiaColors.current

/**
 * Colors are listed in gradient stop order, from first to last.
 */
val ZiaServiceCardBorderGradient: List<Color> = listOf(
    Color(0xFF6B6BF2),
    Color(0xFFA45EE5),
    Color(0xFFFF7E36)
)

/**
 * The run block executes once when the value is initialized. Typography slots not passed here keep
 * their Material 3 defaults.
 */
val ZiaTypography: Typography = run {
    val bodyLarge =
        TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal
        )
    val bodyMedium =
        TextStyle(
            fontSize = 15.sp,
            fontWeight = FontWeight.Normal
        )
    val bodySmall =
        TextStyle(
            fontSize = 13.sp,
            fontWeight = FontWeight.Normal
        )
    Typography(
        titleLarge = TextStyle(
            fontSize = 22.sp,
            fontWeight = FontWeight.SemiBold
        ),
        titleMedium = TextStyle(
            fontSize = 17.sp,
            fontWeight = FontWeight.Bold
        ),
        titleSmall = TextStyle(
            fontSize = 15.sp,
            fontWeight = FontWeight.SemiBold
        ),
        bodyLarge = bodyLarge,
        bodyMedium = bodyMedium,
        bodySmall = bodySmall,
        labelLarge = TextStyle(
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold
        ),
        labelMedium = TextStyle(
            fontSize = 13.sp,
            fontWeight = FontWeight.Medium
        ),
        labelSmall = TextStyle(
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal
        )
    )
}
