package com.zoho.work.drive.kit.ui.designsystem.theme

import androidx.compose.ui.graphics.Color

/**
 * Color(Long) reads 0xAARRGGBB; a leading FF means fully opaque.
 */
val WdThemeLightPrimary: Color = Color(0xFF1C9F73)
val WdThemeLightOnPrimary: Color = Color(0xFFFFFFFF)
val WdThemeLightPrimaryContainer: Color = Color(0xFF85F8C6)
val WdThemeLightOnPrimaryContainer: Color = Color(0xFF002114)

val WdThemeLightSecondary: Color = Color(0xFF006C4C)
val WdThemeLightOnSecondary: Color = Color(0xFFFFFFFF)
val WdThemeLightSecondaryContainer: Color = Color(0xFF85F8C6)
val WdThemeLightOnSecondaryContainer: Color = Color(0xFF002114)

val WdThemeLightTertiary: Color = Color(0xFF0C7AD7)
val WdThemeLightOnTertiary: Color = Color(0xFFFFFFFF)
val WdThemeLightTertiaryContainer: Color = Color(0xFFD4E3FF)
val WdThemeLightOnTertiaryContainer: Color = Color(0xFF001C39)

val WdThemeLightError: Color = Color(0xFFBA1A1A)
val WdThemeLightErrorContainer: Color = Color(0xFFFFDAD6)
val WdThemeLightOnError: Color = Color(0xFFFFFFFF)
val WdThemeLightOnErrorContainer: Color = Color(0xFF410002)

val WdThemeLightBackground: Color = Color(0xFFFFFFFF)
val WdThemeLightOnBackground: Color = Color(0xFF001F25)

val WdThemeLightSurface: Color = Color(0xFFFFFFFF)
val WdThemeLightOnSurface: Color = Color(0xFF000F11)

val WdThemeLightSurfaceVariant: Color = Color(0xFFDBE5DD)
val WdThemeLightOnSurfaceVariant: Color = Color(0xFF616161)

/**
 * Alpha 0x12 is 18/255, about 7%, so this outline is a faint overlay, unlike the opaque dark
 * outline. It has the same value as DividerColor.
 */
val WdThemeLightOutline: Color = Color(0x12000000)
val WdThemeLightInverseOnSurface: Color = Color(0xFFD6F6FF)

val WdThemeLightInverseSurface: Color = Color(0xFF00363F)
val WdThemeLightInversePrimary: Color = Color(0xFF67DBAB)
val WdThemeLightShadow: Color = Color(0xFF000000)
val WdThemeLightSurfaceTint: Color = Color(0xFF006C4C)
val WdThemeLightOutlineVariant: Color = Color(0xFFC3C3C3)
val WdThemeLightScrim: Color = Color(0xFF000000)


/**
 * Dark Primary equals light InversePrimary, and dark InversePrimary equals light Secondary; keep
 * these pairs matched when editing either palette.
 */
val WdThemeDarkPrimary: Color = Color(0xFF67DBAB)
val WdThemeDarkOnPrimary: Color = Color(0xFF003826)
val WdThemeDarkPrimaryContainer: Color = Color(0xFF005138)
val WdThemeDarkOnPrimaryContainer: Color = Color(0xFF85F8C6)

val WdThemeDarkSecondary: Color = Color(0xFF67DBAB)
val WdThemeDarkOnSecondary: Color = Color(0xFF003826)
val WdThemeDarkSecondaryContainer: Color = Color(0xFF005138)
val WdThemeDarkOnSecondaryContainer: Color = Color(0xFF85F8C6)

val WdThemeDarkTertiary: Color = Color(0xFFA4C9FF)
val WdThemeDarkOnTertiary: Color = Color(0xFF00315D)
val WdThemeDarkTertiaryContainer: Color = Color(0xFF004883)
val WdThemeDarkOnTertiaryContainer: Color = Color(0xFFD4E3FF)

val WdThemeDarkError: Color = Color(0xFFFFB4AB)
val WdThemeDarkErrorContainer: Color = Color(0xFF93000A)
val WdThemeDarkOnError: Color = Color(0xFF690005)
val WdThemeDarkOnErrorContainer: Color = Color(0xFFFFDAD6)

val WdThemeDarkBackground: Color = Color(0xFF001F25)
val WdThemeDarkOnBackground: Color = Color(0xFFA6EEFF)
val WdThemeDarkSurface: Color = Color(0xFF001F25)
val WdThemeDarkOnSurface: Color = Color(0xFFA6EEFF)

val WdThemeDarkSurfaceVariant: Color = Color(0xFF404943)
val WdThemeDarkOnSurfaceVariant: Color = Color(0xFFBFC9C2)
val WdThemeDarkOutline: Color = Color(0xFF8A938C)
val WdThemeDarkInverseOnSurface: Color = Color(0xFF001F25)
val WdThemeDarkInverseSurface: Color = Color(0xFFA6EEFF)
val WdThemeDarkInversePrimary: Color = Color(0xFF006C4C)
val WdThemeDarkShadow: Color = Color(0xFF000000)
val WdThemeDarkSurfaceTint: Color = Color(0xFF67DBAB)
val WdThemeDarkOutlineVariant: Color = Color(0xFF404943)
val WdThemeDarkScrim: Color = Color(0xFF000000)

/**
 * Same value as WdThemeLightPrimary and AccentColor, but each is a separate constant, so changing
 * one does not change the others.
 */
val seed: Color = Color(0xFF1C9F73)

val AccentColor = Color(0xFF1C9F73)
/**
 * Alpha 0x12 (about 7%) makes the progress track a faint tint over whatever background lies
 * beneath.
 */
val GrayColor = Color(0x12616161)
val DividerColor = Color(0x12000000)
/**
 * Same value as SilverColor and WdThemeLightOutlineVariant; these are independent copies.
 */
val TextHintColor = Color(0xFFC3C3C3)
val IconColor = Color(0xFF4D88CC)
val AdvanceFilterBorderColor = Color(0xFFE3E3E5)
val BottomSheetSelectionBg = Color(0xFFF5F7FC)
val ClearAllColor = Color(0xFF1FA1F1)
val ColorAstral = Color(0xFF337AB1)
val DraftBgColor = Color(0xFF2284D0)
val SearchHighLightBgColor = Color(0xFFF7F7F7)
val SilverColor = Color(0xFFC3C3C3)
val LightGreyColor = Color(0xFFC4C4C4)
val BookmarkGlobeColor = Color(0xFF236EB4)
