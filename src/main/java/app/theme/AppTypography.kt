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
    fun s(): TextStyle = bodyStyle

    init {
        // Six font resources, each registered under its own weight. Every style below draws from
        // this family.
        puviFontFamily = FontFamily(Font(R.font.puvi_light, FontWeight.Light), Font(R.font.puvi_regular, FontWeight.Normal), Font(R.font.puvi_medium, FontWeight.Medium), Font(R.font.puvi_semibold, FontWeight.SemiBold), Font(R.font.puvi_bold, FontWeight.Bold), Font(R.font.puvi_extrabold, FontWeight.ExtraBold))
        puviMediumFamily = FontFamily(Font(R.font.puvi_medium, FontWeight.Normal), Font(R.font.puvi_light, FontWeight.Light), Font(R.font.puvi_semibold, FontWeight.SemiBold), Font(R.font.puvi_extrabold, FontWeight.ExtraBold))
        val weight = FontWeight.Medium
        val size = 42.sp
        // Each style pairs a size with a line height a little above it: 42 with 48 here. The gap
        // ranges from 1 (labelSmall, 10 with 11) to 6 (bodyLarge, 16 with 22).
        val lineHeight = 48.sp
        // Only size, weight and line height vary between the styles.
        val displayLarge = TextStyle(fontSize = size, fontWeight = weight, fontFamily = puviFontFamily, lineHeight = lineHeight)
        val weight2 = FontWeight.Medium
        val size2 = 34.sp
        val lineHeight2 = 39.sp
        val displayMedium = TextStyle(fontSize = size2, fontWeight = weight2, fontFamily = puviFontFamily, lineHeight = lineHeight2)
        val weight3 = FontWeight.SemiBold
        val size3 = 24.sp
        val lineHeight3 = 28.sp
        val displaySmall = TextStyle(fontSize = size3, fontWeight = weight3, fontFamily = puviFontFamily, lineHeight = lineHeight3)
        val weight4 = FontWeight.Bold
        val size4 = 20.sp
        val lineHeight4 = 24.sp
        val headlineLarge = TextStyle(fontSize = size4, fontWeight = weight4, fontFamily = puviFontFamily, lineHeight = lineHeight4)
        val weight5 = FontWeight.SemiBold
        val size5 = 16.sp
        val lineHeight5 = 18.sp
        val headlineMedium = TextStyle(fontSize = size5, fontWeight = weight5, fontFamily = puviFontFamily, lineHeight = lineHeight5)
        val weight6 = FontWeight.SemiBold
        val size6 = 15.sp
        val lineHeight6 = 17.sp
        val headlineSmall = TextStyle(fontSize = size6, fontWeight = weight6, fontFamily = puviFontFamily, lineHeight = lineHeight6)
        val weight7 = FontWeight.SemiBold
        val size7 = 20.sp
        val lineHeight7 = 24.sp
        // Same 20 and 24 as headlineLarge. Only the weight differs, SemiBold here against Bold there, so the
        // two render differently at the same size.
        val titleLarge = TextStyle(fontSize = size7, fontWeight = weight7, fontFamily = puviFontFamily, lineHeight = lineHeight7)
        val weight8 = FontWeight.Medium
        val size8 = 16.sp
        val lineHeight8 = 18.sp
        // Same 16 and 18 as headlineMedium and labelLarge, but with Medium where those two use SemiBold.
        val titleMedium = TextStyle(fontSize = size8, fontWeight = weight8, fontFamily = puviFontFamily, lineHeight = lineHeight8)
        val weight9 = FontWeight.Medium
        val size9 = 14.sp
        val lineHeight9 = 16.sp
        val titleSmall = TextStyle(fontSize = size9, fontWeight = weight9, fontFamily = puviFontFamily, lineHeight = lineHeight9)
        val weight10 = FontWeight.Medium
        val size10 = 16.sp
        val lineHeight10 = 22.sp
        val bodyLarge = TextStyle(fontSize = size10, fontWeight = weight10, fontFamily = puviFontFamily, lineHeight = lineHeight10)
        val weight11 = FontWeight.Medium
        val size11 = 14.sp
        val lineHeight11 = 16.sp
        val bodyMedium = TextStyle(fontSize = size11, fontWeight = weight11, fontFamily = puviFontFamily, lineHeight = lineHeight11)
        val weight12 = FontWeight.Medium
        val size12 = 13.sp
        val lineHeight12 = 14.sp
        val bodySmall = TextStyle(fontSize = size12, fontWeight = weight12, fontFamily = puviFontFamily, lineHeight = lineHeight12)
        val weight13 = FontWeight.SemiBold
        val size13 = 16.sp
        val lineHeight13 = 18.sp
        val labelLarge = TextStyle(fontSize = size13, fontWeight = weight13, fontFamily = puviFontFamily, lineHeight = lineHeight13)
        val weight14 = FontWeight.Medium
        val size14 = 14.sp
        val lineHeight14 = 16.sp
        val labelMedium = TextStyle(fontSize = size14, fontWeight = weight14, fontFamily = puviFontFamily, lineHeight = lineHeight14)
        val weight15 = FontWeight.SemiBold
        val size15 = 10.sp
        val lineHeight15 = 11.sp
        val labelSmall = TextStyle(fontSize = size15, fontWeight = weight15, fontFamily = puviFontFamily, lineHeight = lineHeight15)
        // Typography takes the fifteen styles by position: display, headline, title, body, label, each
        // large to small. All share the type TextStyle, so swapping two arguments compiles and silently
        // swaps their roles.
        typographyScheme = Typography(displayLarge, displayMedium, displaySmall, headlineLarge, headlineMedium, headlineSmall, titleLarge, titleMedium, titleSmall, bodyLarge, bodyMedium, bodySmall, labelLarge, labelMedium, labelSmall)
        val weight16 = FontWeight.SemiBold
        val size16 = 15.sp
        val lineHeight16 = 17.sp
        // These three styles are built after the scheme and are not part of it. Changing them does
        // not affect anything read through typographyScheme.
        titleStyle = TextStyle(fontSize = size16, fontWeight = weight16, fontFamily = puviFontFamily, lineHeight = lineHeight16)
        val weight17 = FontWeight.SemiBold
        val size17 = 13.sp
        val lineHeight17 = 15.sp
        subtitleStyle = TextStyle(fontSize = size17, fontWeight = weight17, fontFamily = puviFontFamily, lineHeight = lineHeight17)
        val weight18 = FontWeight.Medium
        val size18 = 15.sp
        val lineHeight18 = 18.sp
        bodyStyle = TextStyle(fontSize = size18, fontWeight = weight18, fontFamily = puviFontFamily, lineHeight = lineHeight18)
    }
}
