/*
 * Wraps content in MaterialTheme using a color scheme picked from the darkTheme and dynamicColor
 * flags, plus the fixed Shapes and the typography. The two fixed schemes map the wdTheme color
 * constants one to one onto Material 3 roles. After each composition it also colors the hosting
 * Activity's status bar and sets its icon contrast to match.
 */
package com.zoho.work.drive.kit.ui.designsystem.theme

import android.app.Activity
import android.os.Build

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat

/**
 * Used when darkTheme is false and dynamic color is off or unavailable.
 */
private val LightColorScheme = lightColorScheme(
    primary = wdThemeLightPrimary,
    onPrimary = wdThemeLightOnPrimary,
    primaryContainer = wdThemeLightPrimaryContainer,
    onPrimaryContainer = wdThemeLightOnPrimaryContainer,
    inversePrimary = wdThemeLightInversePrimary,
    secondary = wdThemeLightSecondary,
    onSecondary = wdThemeLightOnSecondary,
    secondaryContainer = wdThemeLightSecondaryContainer,
    onSecondaryContainer = wdThemeLightOnSecondaryContainer,
    tertiary = wdThemeLightTertiary,
    onTertiary = wdThemeLightOnTertiary,
    tertiaryContainer = wdThemeLightTertiaryContainer,
    onTertiaryContainer = wdThemeLightOnTertiaryContainer,
    background = wdThemeLightBackground,
    onBackground = wdThemeLightOnBackground,
    surface = wdThemeLightSurface,
    onSurface = wdThemeLightOnSurface,
    surfaceVariant = wdThemeLightSurfaceVariant,
    onSurfaceVariant = wdThemeLightOnSurfaceVariant,
    surfaceTint = wdThemeLightSurfaceTint,
    inverseSurface = wdThemeLightInverseSurface,
    inverseOnSurface = wdThemeLightInverseOnSurface,
    error = wdThemeLightError,
    onError = wdThemeLightOnError,
    errorContainer = wdThemeLightErrorContainer,
    onErrorContainer = wdThemeLightOnErrorContainer,
    outline = wdThemeLightOutline,
    outlineVariant = wdThemeLightOutlineVariant,
    scrim = wdThemeLightScrim
)

/**
 * Used when darkTheme is true and dynamic color is off or the device runs below Android 12.
 */
private val DarkColorScheme = darkColorScheme(
    primary = wdThemeDarkPrimary,
    onPrimary = wdThemeDarkOnPrimary,
    primaryContainer = wdThemeDarkPrimaryContainer,
    onPrimaryContainer = wdThemeDarkOnPrimaryContainer,
    inversePrimary = wdThemeDarkInversePrimary,
    secondary = wdThemeDarkSecondary,
    onSecondary = wdThemeDarkOnSecondary,
    secondaryContainer = wdThemeDarkSecondaryContainer,
    onSecondaryContainer = wdThemeDarkOnSecondaryContainer,
    tertiary = wdThemeDarkTertiary,
    onTertiary = wdThemeDarkOnTertiary,
    tertiaryContainer = wdThemeDarkTertiaryContainer,
    onTertiaryContainer = wdThemeDarkOnTertiaryContainer,
    background = wdThemeDarkBackground,
    onBackground = wdThemeDarkOnBackground,
    surface = wdThemeDarkSurface,
    onSurface = wdThemeDarkOnSurface,
    surfaceVariant = wdThemeDarkSurfaceVariant,
    onSurfaceVariant = wdThemeDarkOnSurfaceVariant,
    surfaceTint = wdThemeDarkSurfaceTint,
    inverseSurface = wdThemeDarkInverseSurface,
    inverseOnSurface = wdThemeDarkInverseOnSurface,
    error = wdThemeDarkError,
    onError = wdThemeDarkOnError,
    errorContainer = wdThemeDarkErrorContainer,
    onErrorContainer = wdThemeDarkOnErrorContainer,
    outline = wdThemeDarkOutline,
    outlineVariant = wdThemeDarkOutlineVariant,
    scrim = wdThemeDarkScrim
)

/**
 * Both flags default to false, so a caller that passes nothing gets LightColorScheme whatever the
 * system dark mode setting is.
 */
@Composable
fun ZohoWorkDriveTheme(

    darkTheme: Boolean = false,

    dynamicColor: Boolean = false,

    content: @Composable () -> Unit
) {
    val colorScheme = when {
        // Wallpaper-based dynamic schemes exist only from Android 12 (API 31); on older devices
        // dynamicColor is ignored and the next branches pick a fixed scheme. Example: dynamicColor
        // = true and darkTheme = true on API 30 gives DarkColorScheme.
        dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
            val context = LocalContext.current
            if (darkTheme) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
        }

        darkTheme -> DarkColorScheme
        else -> LightColorScheme
    }
    val view = LocalView.current
    // Layout previews run in edit mode, where there is no Activity window to change, so the window
    // updates are skipped there.
    if (!view.isInEditMode) {
        // SideEffect runs after every successful recomposition, so the status bar follows changes
        // to colorScheme or darkTheme.
        SideEffect {
            // Requires the view's context to be an Activity; the cast throws otherwise.
            val window = (view.context as Activity).window
            window.statusBarColor = colorScheme.primary.toArgb()
            // Light themes get dark status bar icons and dark themes get light ones, judged only
            // by darkTheme and not by the primary color painted behind them.
            WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = !darkTheme
        }
    }

    // Composables in content read these values through MaterialTheme, including the fallbacks in
    // sdkToolbarColors.
    MaterialTheme(
        colorScheme = colorScheme, shapes = Shapes, typography = typography, content = content
    )
}
