package app.ui

import androidx.compose.ui.graphics.Color

/**
 * Dark and light palettes repeat some literals in separate fields, so editing one swatch never
 * changes its counterpart.
 */
object ColorSwatches {
    /**
     * Same literal as lightOnPrimary.
     */
    val darkOnPrimary = Color(0xFF000000)

    val darkOnBackground = Color(0xFFD9D9D9)

    val darkSecondaryText = Color(0xFFBDBDBD)

    /**
     * Same literal as lightPrimary.
     */
    val darkPrimary = Color(0xFFFFC900)

    /**
     * Same literal as lightPrimaryContainer.
     */
    val darkPrimaryContainer = Color(0xFFFFF4CC)

    val darkSecondarySurface = Color(0xFF413F37)

    val darkBackground = Color(0xFF0E0E14)

    val darkSurface = Color(0xFF14141C)

    val darkSurfaceVariant = Color(0xFF272730)

    val errorRed = Color(0xFFE57373)

    val paleYellow = Color(0xFFFDF5CE)

    val lightOnPrimary = Color(0xFF000000)

    val lightSecondaryText = Color(0xFF2E2C21)

    val lightPrimary = Color(0xFFFFC900)

    val lightPrimaryContainer = Color(0xFFFFF4CC)

    val lightSecondarySurface = Color(0xFFFFFCF0)

    val lightBackground = Color(0xFFF7F7F7)

    val lightSurface = Color(0xFFFFFFFF)

    val lightSurfaceVariant = Color(0xFFFAFAFA)

    val orange = Color(0xFFE65616)

    /**
     * Built from an ARGB int (0x0FEDECE6, nearly transparent) where every other swatch here
     * is an opaque long.
     */
    val translucentGrey = Color(267250918)

    val lightOnBackground = Color(0xFF0F0C00)

    // The admin UI's light and dark schemes (OneAdminUITheme) read the swatches below. Where a
    // name matches a swatch above, it takes that swatch's literal (ivory, dark brown, gainsboro);
    // the blues are the action colour of light and dark mode.
    val actionBlue = Color(0xFF1A73E8)
    val actionWhite = Color(0xFFFFFFFF)
    val actionIvory = Color(0xFFFFFCF0)
    val actionDarkBrown = Color(0xFF2E2C21)
    val actionSkyBlue = Color(0xFF8AB4F8)
    val actionPureWhite = Color(0xFFFFFFFF)
    val actionMineShaft = Color(0xFF323232)
    val actionGainsboro = Color(0xFFDCDCDC)
    val lightInversePrimary = Color(0xFF8AB4F8)
    val darkInversePrimary = Color(0xFF1A73E8)
    val lightSecondaryContainer = Color(0xFFE3ECFA)
    val darkSecondaryContainer = Color(0xFF2B3A55)
    val lightOnSurfaceVariant = Color(0xFF5F5E58)
    val darkOnSurfaceVariant = Color(0xFFBDBDBD)
    val errorColor = Color(0xFFE57373)
    val errorContainerColor = Color(0xFFFDECEA)
    val onErrorContainerColor = Color(0xFF8C1D18)
    val lightSurfaceContainer = Color(0xFFF7F7F7)
    val darkSurfaceContainer = Color(0xFF272730)
    val surfaceContainerLowColor = Color(0xFFFAFAFA)
    val lightSurfaceContainerLowest = Color(0xFFFFFFFF)
    val darkSurfaceContainerLowest = Color(0xFF0E0E14)
}
