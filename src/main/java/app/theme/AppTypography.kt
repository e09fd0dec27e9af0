package app.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.zoho.zohoone.R

/**
 * Typography is built once in the static initializer, and the getter hands out that one shared
 * scheme.
 */
object AppTypography {

    private val puviFontFamily: FontFamily

    private val puviMediumFamily: FontFamily

    @JvmStatic
    val typographyScheme: Typography
    private val titleStyle: TextStyle
    private val subtitleStyle: TextStyle
    private val bodyStyle: TextStyle

    /** The list-row text style (15 sp, medium) that the navigation bar editor draws its rows and headers with. */
    @JvmStatic
    fun listRowStyle(): TextStyle = bodyStyle

    init {
        // Six font resources, each registered under its own weight. Every style below draws from
        // this family.
        puviFontFamily = FontFamily(Font(R.font.puvi_light, FontWeight.Light), Font(R.font.puvi_regular, FontWeight.Normal), Font(R.font.puvi_medium, FontWeight.Medium), Font(R.font.puvi_semibold, FontWeight.SemiBold), Font(R.font.puvi_bold, FontWeight.Bold), Font(R.font.puvi_extrabold, FontWeight.ExtraBold))
        puviMediumFamily = FontFamily(Font(R.font.puvi_medium, FontWeight.Normal), Font(R.font.puvi_light, FontWeight.Light), Font(R.font.puvi_semibold, FontWeight.SemiBold), Font(R.font.puvi_extrabold, FontWeight.ExtraBold))
        // Each style pairs a size with a line height a little above it: 42 with 48 here. The gap
        // ranges from 1 (labelSmall, 10 with 11) to 6 (bodyLarge, 16 with 22).
        // Only size, weight and line height vary between the styles.
        val displayLarge = TextStyle(fontSize = 42.sp, fontWeight = FontWeight.Medium, fontFamily = puviFontFamily, lineHeight = 48.sp)
        val displayMedium = TextStyle(fontSize = 34.sp, fontWeight = FontWeight.Medium, fontFamily = puviFontFamily, lineHeight = 39.sp)
        val displaySmall = TextStyle(fontSize = 24.sp, fontWeight = FontWeight.SemiBold, fontFamily = puviFontFamily, lineHeight = 28.sp)
        val headlineLarge = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold, fontFamily = puviFontFamily, lineHeight = 24.sp)
        val headlineMedium = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.SemiBold, fontFamily = puviFontFamily, lineHeight = 18.sp)
        val headlineSmall = TextStyle(fontSize = 15.sp, fontWeight = FontWeight.SemiBold, fontFamily = puviFontFamily, lineHeight = 17.sp)
        // Same 20 and 24 as headlineLarge. Only the weight differs, SemiBold here against Bold there, so the
        // two render differently at the same size.
        val titleLarge = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.SemiBold, fontFamily = puviFontFamily, lineHeight = 24.sp)
        // Same 16 and 18 as headlineMedium and labelLarge, but with Medium where those two use SemiBold.
        val titleMedium = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium, fontFamily = puviFontFamily, lineHeight = 18.sp)
        val titleSmall = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium, fontFamily = puviFontFamily, lineHeight = 16.sp)
        val bodyLarge = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium, fontFamily = puviFontFamily, lineHeight = 22.sp)
        val bodyMedium = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium, fontFamily = puviFontFamily, lineHeight = 16.sp)
        val bodySmall = TextStyle(fontSize = 13.sp, fontWeight = FontWeight.Medium, fontFamily = puviFontFamily, lineHeight = 14.sp)
        val labelLarge = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.SemiBold, fontFamily = puviFontFamily, lineHeight = 18.sp)
        val labelMedium = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium, fontFamily = puviFontFamily, lineHeight = 16.sp)
        val labelSmall = TextStyle(fontSize = 10.sp, fontWeight = FontWeight.SemiBold, fontFamily = puviFontFamily, lineHeight = 11.sp)
        // Typography takes the fifteen styles by position: display, headline, title, body, label, each
        // large to small. All share the type TextStyle, so swapping two arguments compiles and silently
        // swaps their roles.
        typographyScheme = Typography(displayLarge, displayMedium, displaySmall, headlineLarge, headlineMedium, headlineSmall, titleLarge, titleMedium, titleSmall, bodyLarge, bodyMedium, bodySmall, labelLarge, labelMedium, labelSmall)
        // These three styles are built after the scheme and are not part of it. Changing them does
        // not affect anything read through typographyScheme.
        titleStyle = TextStyle(fontSize = 15.sp, fontWeight = FontWeight.SemiBold, fontFamily = puviFontFamily, lineHeight = 17.sp)
        subtitleStyle = TextStyle(fontSize = 13.sp, fontWeight = FontWeight.SemiBold, fontFamily = puviFontFamily, lineHeight = 15.sp)
        bodyStyle = TextStyle(fontSize = 15.sp, fontWeight = FontWeight.Medium, fontFamily = puviFontFamily, lineHeight = 18.sp)
    }
}
