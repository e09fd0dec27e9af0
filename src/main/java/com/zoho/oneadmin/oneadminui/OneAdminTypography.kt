/*
 * Builds the module's Material 3 typography from the puvi font files. oneAdminFontFamily registers
 * six font resources under the weights Light through ExtraBold, and oneAdminTypography builds
 * eight TextStyles on that family and places them into named Typography slots. Both are composable
 * getters because the resources library's Font is composable, and each read builds new objects.
 */
package com.zoho.oneadmin.oneadminui

import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import org.jetbrains.compose.resources.Font

/**
 * Each file is registered under exactly one weight, so a style asking for SemiBold is drawn with
 * puvi_semibold.
 */
val oneAdminFontFamily: FontFamily
    @Composable
    get() = FontFamily(
        Font(OneAdminResources.FontSourceResources.INSTANCE.puvi_light, FontWeight.Light),
        Font(OneAdminResources.FontSourceResources.INSTANCE.puvi_regular, FontWeight.Normal),
        Font(OneAdminResources.FontSourceResources.INSTANCE.puvi_medium, FontWeight.Medium),
        Font(OneAdminResources.FontSourceResources.INSTANCE.puvi_semibold, FontWeight.SemiBold),
        Font(OneAdminResources.FontSourceResources.INSTANCE.puvi_bold, FontWeight.Bold),
        Font(OneAdminResources.FontSourceResources.INSTANCE.puvi_extrabold, FontWeight.ExtraBold)
    )

val oneAdminTypography: Typography
    @Composable
    get() {
        // Reading the family once into a local means all eight styles share one FontFamily
        // instance within a single call of this getter.
        val oneAdminFontFamily = oneAdminFontFamily
        // Only titular sets a letter spacing.
        val titular = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.SemiBold, fontFamily = oneAdminFontFamily, letterSpacing = 0.02.em, lineHeight = 22.sp)
        // At 13 sp with a 20 sp line height, fixedText has the widest leading of the set, about
        // 1.54 times its size.
        val fixedText = TextStyle(fontSize = 13.sp, fontWeight = FontWeight.Medium, fontFamily = oneAdminFontFamily, lineHeight = 20.sp)
        // fixedSubheadS, fixedSubheadXS, fixedSubheadXXS, fixedBoldS and bodyBold set no line
        // height, where titular, fixedText and bodyText do.
        val fixedSubheadS = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.SemiBold, fontFamily = oneAdminFontFamily)
        // bodyText keeps titular's 22 sp line height but is 15 sp instead of 16 sp.
        val bodyText = TextStyle(fontSize = 15.sp, fontWeight = FontWeight.SemiBold, fontFamily = oneAdminFontFamily, lineHeight = 22.sp)
        val fixedSubheadXS = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.SemiBold, fontFamily = oneAdminFontFamily)
        val fixedSubheadXXS = TextStyle(fontSize = 11.sp, fontWeight = FontWeight.SemiBold, fontFamily = oneAdminFontFamily)
        // fixedBoldS has titular's 16 sp SemiBold, so the two differ only in spacing and line
        // height.
        val fixedBoldS = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.SemiBold, fontFamily = oneAdminFontFamily)
        // bodyBold is Medium weight, the same weight as fixedText, at 14 sp.
        val bodyBold = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium, fontFamily = oneAdminFontFamily)
        // Named arguments: the styles fill headlineMedium and headlineSmall, titleMedium, and
        // bodyLarge through labelMedium; the other slots keep Material's defaults.
        return Typography(
            headlineMedium = titular,
            headlineSmall = bodyText,
            titleMedium = fixedSubheadS,
            bodyLarge = fixedSubheadXS,
            bodyMedium = fixedText,
            bodySmall = fixedSubheadXXS,
            labelLarge = fixedBoldS,
            labelMedium = bodyBold
        )
    }
