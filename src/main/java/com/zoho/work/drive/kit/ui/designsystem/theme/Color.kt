/*
 * Holds the fixed color constants for the light and dark Material color schemes, plus standalone
 * colors that design-system composables use directly, such as the progress indicator's arc and
 * track. Each value is written as 0xAARRGGBB, so the top byte is alpha. Most of them are fully
 * opaque (0xFF).
 */
package com.zoho.work.drive.kit.ui.designsystem.theme

import androidx.compose.ui.graphics.Color

/**
 * The light primary has the same value as seed and accentColor (0xFF1C9F73), so changing the brand
 * green means editing all three.
 */
val wdThemeLightPrimary: Color = Color(0xFF1C9F73)
val wdThemeLightOnPrimary: Color = Color(0xFFFFFFFF)
/**
 * The light primary container and light secondary container share 0xFF85F8C6, and the dark
 * on-container colors reuse that same value.
 */
val wdThemeLightPrimaryContainer: Color = Color(0xFF85F8C6)
val wdThemeLightOnPrimaryContainer: Color = Color(0xFF002114)

val wdThemeLightSecondary: Color = Color(0xFF006C4C)
val wdThemeLightOnSecondary: Color = Color(0xFFFFFFFF)
val wdThemeLightSecondaryContainer: Color = Color(0xFF85F8C6)
val wdThemeLightOnSecondaryContainer: Color = Color(0xFF002114)

val wdThemeLightTertiary: Color = Color(0xFF0C7AD7)
val wdThemeLightOnTertiary: Color = Color(0xFFFFFFFF)
val wdThemeLightTertiaryContainer: Color = Color(0xFFD4E3FF)
val wdThemeLightOnTertiaryContainer: Color = Color(0xFF001C39)

val wdThemeLightError: Color = Color(0xFFBA1A1A)
val wdThemeLightErrorContainer: Color = Color(0xFFFFDAD6)
val wdThemeLightOnError: Color = Color(0xFFFFFFFF)
val wdThemeLightOnErrorContainer: Color = Color(0xFF410002)

val wdThemeLightBackground: Color = Color(0xFFFFFFFF)
val wdThemeLightOnBackground: Color = Color(0xFF001F25)

val wdThemeLightSurface: Color = Color(0xFFFFFFFF)
val wdThemeLightOnSurface: Color = Color(0xFF000F11)

val wdThemeLightSurfaceVariant: Color = Color(0xFFDBE5DD)
val wdThemeLightOnSurfaceVariant: Color = Color(0xFF616161)

/**
 * Alpha 0x12 is 18/255, about 7%, so this outline is a faint overlay, unlike the opaque dark
 * outline. It has the same value as dividerColor.
 */
val wdThemeLightOutline: Color = Color(0x12000000)
val wdThemeLightInverseOnSurface: Color = Color(0xFFD6F6FF)

val wdThemeLightInverseSurface: Color = Color(0xFF00363F)
val wdThemeLightInversePrimary: Color = Color(0xFF67DBAB)
val wdThemeLightShadow: Color = Color(0xFF000000)
val wdThemeLightSurfaceTint: Color = Color(0xFF006C4C)
val wdThemeLightOutlineVariant: Color = Color(0xFFC3C3C3)
val wdThemeLightScrim: Color = Color(0xFF000000)


/**
 * Dark primary and dark secondary are the same green, 0xFF67DBAB, which is also the light inverse
 * primary and the dark surface tint. The dark inverse primary, 0xFF006C4C, equals the light
 * secondary, so the two schemes mirror each other.
 */
val wdThemeDarkPrimary: Color = Color(0xFF67DBAB)
val wdThemeDarkOnPrimary: Color = Color(0xFF003826)
val wdThemeDarkPrimaryContainer: Color = Color(0xFF005138)
val wdThemeDarkOnPrimaryContainer: Color = Color(0xFF85F8C6)

val wdThemeDarkSecondary: Color = Color(0xFF67DBAB)
val wdThemeDarkOnSecondary: Color = Color(0xFF003826)
val wdThemeDarkSecondaryContainer: Color = Color(0xFF005138)
val wdThemeDarkOnSecondaryContainer: Color = Color(0xFF85F8C6)

val wdThemeDarkTertiary: Color = Color(0xFFA4C9FF)
val wdThemeDarkOnTertiary: Color = Color(0xFF00315D)
val wdThemeDarkTertiaryContainer: Color = Color(0xFF004883)
val wdThemeDarkOnTertiaryContainer: Color = Color(0xFFD4E3FF)

val wdThemeDarkError: Color = Color(0xFFFFB4AB)
val wdThemeDarkErrorContainer: Color = Color(0xFF93000A)
val wdThemeDarkOnError: Color = Color(0xFF690005)
val wdThemeDarkOnErrorContainer: Color = Color(0xFFFFDAD6)

/**
 * Dark background, dark surface and dark inverse on-surface all use 0xFF001F25, which is also the
 * light on-background.
 */
val wdThemeDarkBackground: Color = Color(0xFF001F25)
val wdThemeDarkOnBackground: Color = Color(0xFFA6EEFF)
val wdThemeDarkSurface: Color = Color(0xFF001F25)
val wdThemeDarkOnSurface: Color = Color(0xFFA6EEFF)

val wdThemeDarkSurfaceVariant: Color = Color(0xFF404943)
val wdThemeDarkOnSurfaceVariant: Color = Color(0xFFBFC9C2)
val wdThemeDarkOutline: Color = Color(0xFF8A938C)
val wdThemeDarkInverseOnSurface: Color = Color(0xFF001F25)
val wdThemeDarkInverseSurface: Color = Color(0xFFA6EEFF)
val wdThemeDarkInversePrimary: Color = Color(0xFF006C4C)
val wdThemeDarkShadow: Color = Color(0xFF000000)
val wdThemeDarkSurfaceTint: Color = Color(0xFF67DBAB)
/**
 * The dark outline variant repeats the dark surface variant, 0xFF404943, so outlines drawn with it
 * blend into variant surfaces.
 */
val wdThemeDarkOutlineVariant: Color = Color(0xFF404943)
val wdThemeDarkScrim: Color = Color(0xFF000000)

val seed: Color = Color(0xFF1C9F73)

val accentColor = Color(0xFF1C9F73)
/**
 * This color uses the same faint 0x12 alpha as the light outline, applied over 0x616161, which is
 * the light on-surface-variant gray. That makes it a translucent tint rather than a solid gray.
 */
val grayColor = Color(0x12616161)
val dividerColor = Color(0x12000000)
/**
 * textHintColor, silverColor and the light outline variant share 0xFFC3C3C3, while lightGreyColor
 * is one step off at 0xFFC4C4C4.
 */
val textHintColor = Color(0xFFC3C3C3)
val iconColor = Color(0xFF4D88CC)
val advanceFilterBorderColor = Color(0xFFE3E3E5)
val bottomSheetSelectionBg = Color(0xFFF5F7FC)
val clearAllColor = Color(0xFF1FA1F1)
val colorAstral = Color(0xFF337AB1)
val draftBgColor = Color(0xFF2284D0)
val searchHighLightBgColor = Color(0xFFF7F7F7)
val silverColor = Color(0xFFC3C3C3)
val lightGreyColor = Color(0xFFC4C4C4)
val bookmarkGlobeColor = Color(0xFF236EB4)
