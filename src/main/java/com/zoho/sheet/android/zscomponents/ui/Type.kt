/*
 * Builds a Material 3 Typography in which every style passed here uses the Lato regular font at
 * normal weight, so the styles differ only in font size. Sizes run from 20 sp for displayLarge
 * down to 6 sp for labelSmall. The two roles not passed, headlineMedium and labelMedium, keep
 * Typography's default styles and fonts. ZSAppTheme and ZSAppThemeNew hand this object to
 * MaterialTheme, so any text reading MaterialTheme.typography inside them gets these styles.
 */
package com.zoho.sheet.android.zscomponents.ui

import androidx.compose.material3.Typography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.font.FontFamily
import com.zoho.sheet.android.zscomponents.R

/**
 * Only one Font is registered, at the default normal weight and style. Any bolder weight or italic
 * asked of this family is synthesized from that one file rather than loaded from a separate file.
 */
val FontFamilyLato = FontFamily(
    Font(R.font.latoregular))

/**
 * Each style sets includeFontPadding to false, so the font's extra top and bottom padding is not
 * added around the text, which keeps line heights tight at these small sizes. The Unspecified text
 * alignment and background leave those values to whatever the caller or a merged style provides.
 * To change the font for all of these roles at once, change FontFamilyLato.
 */
val ZSTypography = Typography(
    displayLarge = TextStyle(
        fontSize = 20.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamilyLato,
        textAlign = TextAlign.Unspecified,
        background = Color.Unspecified,
        platformStyle = PlatformTextStyle(includeFontPadding = false),
    ),
    displayMedium = TextStyle(
        fontSize = 19.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamilyLato,
        textAlign = TextAlign.Unspecified,
        background = Color.Unspecified,
        platformStyle = PlatformTextStyle(includeFontPadding = false),
    ),
    displaySmall = TextStyle(
        fontSize = 18.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamilyLato,
        textAlign = TextAlign.Unspecified,
        background = Color.Unspecified,
        platformStyle = PlatformTextStyle(includeFontPadding = false),
    ),
    headlineLarge = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamilyLato,
        textAlign = TextAlign.Unspecified,
        background = Color.Unspecified,
        platformStyle = PlatformTextStyle(includeFontPadding = false),
    ),
    headlineSmall = TextStyle(
        fontSize = 15.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamilyLato,
        textAlign = TextAlign.Unspecified,
        background = Color.Unspecified,
        platformStyle = PlatformTextStyle(includeFontPadding = false),
    ),
    titleLarge = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamilyLato,
        textAlign = TextAlign.Unspecified,
        background = Color.Unspecified,
        platformStyle = PlatformTextStyle(includeFontPadding = false),
    ),
    titleMedium = TextStyle(
        fontSize = 13.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamilyLato,
        textAlign = TextAlign.Unspecified,
        background = Color.Unspecified,
        platformStyle = PlatformTextStyle(includeFontPadding = false),
    ),
    titleSmall = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamilyLato,
        textAlign = TextAlign.Unspecified,
        background = Color.Unspecified,
        platformStyle = PlatformTextStyle(includeFontPadding = false),
    ),
    bodyLarge = TextStyle(
        fontSize = 11.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamilyLato,
        textAlign = TextAlign.Unspecified,
        background = Color.Unspecified,
        platformStyle = PlatformTextStyle(includeFontPadding = false),
    ),
    bodyMedium = TextStyle(
        fontSize = 10.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamilyLato,
        textAlign = TextAlign.Unspecified,
        background = Color.Unspecified,
        platformStyle = PlatformTextStyle(includeFontPadding = false),
    ),
    bodySmall = TextStyle(
        fontSize = 8.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamilyLato,
        textAlign = TextAlign.Unspecified,
        background = Color.Unspecified,
        platformStyle = PlatformTextStyle(includeFontPadding = false),
    ),
    labelLarge = TextStyle(
        fontSize = 9.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamilyLato,
        textAlign = TextAlign.Unspecified,
        background = Color.Unspecified,
        platformStyle = PlatformTextStyle(includeFontPadding = false),
    ),
    labelSmall = TextStyle(
        fontSize = 6.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamilyLato,
        textAlign = TextAlign.Unspecified,
        background = Color.Unspecified,
        platformStyle = PlatformTextStyle(includeFontPadding = false),
    )
)
