/*
 * Wraps Compose content in a Material 3 theme with the app's typography and one of two color
 * schemes. The mode picks the scheme: LIGHT and DARK are fixed, while SYSTEM follows the device's
 * dark-theme setting.
 */
package app.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import com.zoho.oneadmin.oneadminui.ThemeMode
import com.zoho.oneadmin.oneadminui.oneAdminTypography
import androidx.compose.foundation.isSystemInDarkTheme

@Composable
public fun OneAdminUITheme(mode: ThemeMode = ThemeMode.SYSTEM, content: @Composable () -> Unit) {
    val darkTheme = when (mode) {
        ThemeMode.LIGHT -> false
        ThemeMode.DARK -> true
        ThemeMode.SYSTEM -> isSystemInDarkTheme()
    }
    // Only colorScheme depends on the mode; the typography is the same in both cases.
    MaterialTheme(
        colorScheme = if (darkTheme) darkColors else lightColors,
        typography = oneAdminTypography,
        content = content
    )
}

/**
 * Roles not listed here take the defaults of lightColorScheme; primary and primaryContainer share
 * one color, and so do their on-colors.
 */
private val lightColors = lightColorScheme(
    primary = ColorSwatches.actionBlue,
    onPrimary = ColorSwatches.actionWhite,
    primaryContainer = ColorSwatches.actionBlue,
    onPrimaryContainer = ColorSwatches.actionWhite,
    inversePrimary = ColorSwatches.lightInversePrimary,
    secondaryContainer = ColorSwatches.lightSecondaryContainer,
    surface = ColorSwatches.actionIvory,
    onSurface = ColorSwatches.actionDarkBrown,
    onSurfaceVariant = ColorSwatches.lightOnSurfaceVariant,
    error = ColorSwatches.errorColor,
    errorContainer = ColorSwatches.errorContainerColor,
    onErrorContainer = ColorSwatches.onErrorContainerColor,
    surfaceContainer = ColorSwatches.lightSurfaceContainer,
    surfaceContainerLow = ColorSwatches.surfaceContainerLowColor,
    surfaceContainerLowest = ColorSwatches.lightSurfaceContainerLowest,
)

/**
 * Sets the same roles as the light scheme; the error roles and surfaceContainerLow use the same
 * swatches in both schemes.
 */
private val darkColors = darkColorScheme(
    primary = ColorSwatches.actionSkyBlue,
    onPrimary = ColorSwatches.actionPureWhite,
    primaryContainer = ColorSwatches.actionSkyBlue,
    onPrimaryContainer = ColorSwatches.actionPureWhite,
    inversePrimary = ColorSwatches.darkInversePrimary,
    secondaryContainer = ColorSwatches.darkSecondaryContainer,
    surface = ColorSwatches.actionMineShaft,
    onSurface = ColorSwatches.actionGainsboro,
    onSurfaceVariant = ColorSwatches.darkOnSurfaceVariant,
    error = ColorSwatches.errorColor,
    errorContainer = ColorSwatches.errorContainerColor,
    onErrorContainer = ColorSwatches.onErrorContainerColor,
    surfaceContainer = ColorSwatches.darkSurfaceContainer,
    surfaceContainerLow = ColorSwatches.surfaceContainerLowColor,
    surfaceContainerLowest = ColorSwatches.darkSurfaceContainerLowest,
)
