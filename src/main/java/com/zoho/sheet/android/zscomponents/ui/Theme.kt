/*
 * Chooses a Material 3 color scheme for Compose content from a shared theme setting, then wraps
 * the content in MaterialTheme with ZSTypography. Theme.currentTheme holds that setting as
 * LiveData. The theme composables read it through themeLiveData with observeAsState, so a new
 * value recomposes every caller that relies on the default arguments. ZSAppTheme turns the setting
 * into a dark flag with isAppInDarkTheme and picks the original palettes. ZSAppThemeNew keeps the
 * ThemeTypes value and picks the revised palettes. Android 12 dynamic colors are used only when
 * isDynamic is true, and in ZSAppThemeNew only when the setting is not fixed to light or dark.
 */
package com.zoho.sheet.android.zscomponents.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.LocalContext

object Theme{

    /**
     * Starts at FOLLOW_SYSTEM, so observers get a non-null value from the start. As with any
     * MutableLiveData, set value from the main thread, or use postValue from other threads.
     */
    val currentTheme: MutableLiveData<ThemeTypes> = MutableLiveData(ThemeTypes.FOLLOW_SYSTEM)

    /**
     * Read-only view of the same LiveData object, for observers that must not write to it.
     */
    val themeLiveData: LiveData<ThemeTypes>
        get() = currentTheme
}

/**
 * Light palette for ZSAppTheme. Roles not passed here, such as onPrimary or error, keep
 * lightColorScheme's defaults.
 */
private val ZSColorPaletteLight = lightColorScheme(
    primary = ZSPrimaryColorLight,
    primaryContainer = ZSPrimaryContainerLight,
    onPrimaryContainer = ZSOnPrimaryContainerColorLight,
    secondary = ZSSecondaryColorLight,
    onSecondary = ZSOnSecondaryColorLight,
    secondaryContainer = ZSSecondaryContainerColorLight,
    onSecondaryContainer = ZSOnSecondaryContainerColorLight,
    tertiary = ZSTertiaryColorLight,
    tertiaryContainer = ZSTertiaryContainerColorLight,
    background = ZSBackgroundColorLight,
    onBackground = ZSOnBackgroundColorLight,
    surface = ZSSurfaceColorLight,
    onSurface = ZSOnSurfaceColorLight,
    surfaceVariant = ZSSurfaceVariantLight,
    onSurfaceVariant = ZSOnSurfaceVariantLight,
    onError = ZSOnErrorLight,
    onErrorContainer = ZSOnErrorContainerLight,
    outline = ZSOutlineLight
)

/**
 * Dark counterpart of the palette above, with the same roles set.
 */
private val ZSColorPaletteDark = darkColorScheme(
    primary = ZSPrimaryColorDark,
    primaryContainer = ZSPrimaryContainerDark,
    onPrimaryContainer = ZSOnPrimaryContainerColorDark,
    secondary = ZSSecondaryColorDark,
    onSecondary = ZSOnSecondaryColorDark,
    secondaryContainer = ZSSecondaryContainerColorDark,
    onSecondaryContainer = ZSOnSecondaryContainerColorDark,
    tertiary = ZSTertiaryColorDark,
    tertiaryContainer = ZSTertiaryContainerColorDark,
    background = ZSBackgroundColorDark,
    onBackground = ZSOnBackgroundColorDark,
    surface = ZSSurfaceColorDark,
    onSurface = ZSOnSurfaceColorDark,
    surfaceVariant = ZSSurfaceVariantDark,
    onSurfaceVariant = ZSOnSurfaceVariantDark,
    onError = ZSOnErrorDark,
    onErrorContainer = ZSOnErrorContainerDark,
    outline = ZSOutlineDark
)

/**
 * Light palette for ZSAppThemeNew and applySystemThemeNew. It sets outlineVariant but no
 * primaryContainer or tertiary roles, so those roles take the library defaults.
 */
private val ZSRevisedColorPaletteLight: ColorScheme = lightColorScheme(
    primary = ZSRevisedPrimaryColorLight,
    secondary = ZSRevisedSecondaryColorLight,
    onSecondary = ZSRevisedOnSecondaryColorLight,
    secondaryContainer = ZSRevisedSecondaryContainerColorLight,
    onSecondaryContainer = ZSRevisedOnSecondaryContainerColorLight,
    background = ZSRevisedBackgroundColorLight,
    onBackground = ZSRevisedOnBackgroundColorLight,
    surface = ZSRevisedSurfaceColorLight,
    onSurface = ZSRevisedOnSurfaceColorLight ,
    surfaceVariant = ZSRevisedSurfaceVariantLight,
    onSurfaceVariant = ZSRevisedOnSurfaceVariantLight,
    error = ZSRevisedOnErrorLight,
    errorContainer = ZSRevisedOnErrorContainerLight,
    outline = ZSRevisedOutlineLight,
    outlineVariant = ZSRevisedOutlineVariantLight
)

/**
 * Dark counterpart of the revised light palette, with the same roles set.
 */
private val ZSRevisedColorPaletteDark: ColorScheme = darkColorScheme(
    primary = ZSRevisedPrimaryColorDark,
    secondary = ZSRevisedSecondaryColorDark,
    onSecondary = ZSRevisedOnSecondaryColorDark,
    secondaryContainer = ZSRevisedSecondaryContainerColorDark,
    onSecondaryContainer = ZSRevisedOnSecondaryContainerColorDark,
    background = ZSRevisedBackgroundColorDark,
    onBackground = ZSRevisedOnBackgroundColorDark,
    surface = ZSRevisedSurfaceColorDark,
    onSurface = ZSRevisedOnSurfaceColorDark,
    surfaceVariant = ZSRevisedSurfaceVariantDark,
    onSurfaceVariant = ZSRevisedOnSurfaceVariantDark,
    error = ZSRevisedOnErrorDark,
    errorContainer = ZSRevisedOnErrorContainerDark,
    outline = ZSRevisedOutlineDark,
    outlineVariant = ZSRevisedOutlineVariantDark
)

private val ZSTabColorPaletteLight: ColorScheme = lightColorScheme(
    primary = ZSTabPrimaryColorLight,
    primaryContainer = ZSTabPrimaryContainerColorLight,
    secondary = ZSTabSecondaryColorLight,
    onSecondary = ZSTabOnSecondaryColorLight,
    secondaryContainer = ZSTabSecondaryContainerColorLight,
    onSecondaryContainer = ZSTabOnSecondaryContainerColorLight,
    tertiary = ZSTabTertiaryColorLight,
    onTertiary = ZSTabOnTertiaryColorLight,
    tertiaryContainer = ZSTabTertiaryContainerColorLight,
    onTertiaryContainer = ZSTabOnTertiaryContainerColorLight,
    background = ZSTabBackgroundColorLight,
    onBackground = ZSTabOnBackgroundColorLight,
    surface = ZSTabSurfaceColorLight,
    onSurface = ZSTabOnSurfaceColorLight,
    surfaceVariant = ZSTabSurfaceVariantLight,
    onSurfaceVariant = ZSTabOnSurfaceVariantLight,
    onError = ZSTabOnErrorLight,
    onErrorContainer = ZSTabOnErrorContainerLight,
    outline = ZSTabOutlineLight,
    outlineVariant = ZSTabOutlineVariantLight
)

private val ZSTabColorPaletteDark: ColorScheme = darkColorScheme(
    primary = ZSTabPrimaryColorDark,
    primaryContainer = ZSTabPrimaryContainerColorDark,
    secondary = ZSTabSecondaryColorDark,
    onSecondary = ZSTabOnSecondaryColorDark,
    secondaryContainer = ZSTabSecondaryContainerColorDark,
    onSecondaryContainer = ZSTabOnSecondaryContainerColorDark,
    tertiary = ZSTabTertiaryColorDark,
    onTertiary = ZSTabOnTertiaryColorDark,
    tertiaryContainer = ZSTabTertiaryContainerColorDark,
    onTertiaryContainer = ZSTabOnTertiaryContainerColorDark,
    background = ZSTabBackgroundColorDark,
    onBackground = ZSTabOnBackgroundColorDark,
    surface = ZSTabSurfaceColorDark,
    onSurface = ZSTabOnSurfaceColorDark,
    surfaceVariant = ZSTabSurfaceVariantDark,
    onSurfaceVariant = ZSTabOnSurfaceVariantDark,
    onError = ZSTabOnErrorDark,
    onErrorContainer = ZSTabOnErrorContainerDark,
    outline = ZSTabOutlineDark,
    outlineVariant = ZSTabOutlineVariantDark
)

private val ZSThemeOneLight: ColorScheme = lightColorScheme(
    primary = Theme_one_light_primary,
    onPrimary = Theme_one_light_onPrimary,
    primaryContainer = Theme_one_light_primaryContainer,
    onPrimaryContainer = Theme_one_light_onPrimaryContainer,
    secondary = Theme_one_light_secondary,
    onSecondary = Theme_one_light_onSecondary,
    secondaryContainer = Theme_one_light_secondaryContainer,
    onSecondaryContainer = Theme_one_light_onSecondaryContainer,
    tertiary = Theme_one_light_tertiary,
    onTertiary = Theme_one_light_onTertiary,
    tertiaryContainer = Theme_one_light_tertiaryContainer,
    onTertiaryContainer = Theme_one_light_onTertiaryContainer,
    background = Theme_one_light_background,
    onBackground = Theme_one_light_onBackground,
    surface = Theme_one_light_surface,
    onSurface = Theme_one_light_onSurface,
    surfaceVariant = Theme_one_light_surfaceVariant,
    onSurfaceVariant = Theme_one_light_onSurfaceVariant,
    error = Theme_one_light_error,
    onError = Theme_one_light_onError,
    errorContainer = Theme_one_light_errorContainer,
    onErrorContainer = Theme_one_light_onErrorContainer,
    outline = Theme_one_light_outline
)

private val ZSThemeOneDark: ColorScheme = lightColorScheme(
    primary = Theme_one_dark_primary,
    onPrimary = Theme_one_dark_onPrimary,
    primaryContainer = Theme_one_dark_primaryContainer,
    onPrimaryContainer = Theme_one_dark_onPrimaryContainer,
    secondary = Theme_one_dark_secondary,
    onSecondary = Theme_one_dark_onSecondary,
    secondaryContainer = Theme_one_dark_secondaryContainer,
    onSecondaryContainer = Theme_one_dark_onSecondaryContainer,
    background = Theme_one_dark_background,
    onBackground = Theme_one_dark_onBackground,
    surface = Theme_one_dark_surface,
    onSurface = Theme_one_dark_onSurface,
    surfaceVariant = Theme_one_dark_surfaceVariant,
    onSurfaceVariant = Theme_one_dark_onSurfaceVariant,
    error = Theme_one_dark_error,
    onError = Theme_one_dark_onError,
    errorContainer = Theme_one_dark_errorContainer,
    onErrorContainer = Theme_one_dark_onErrorContainer,
    outline = Theme_one_dark_outline
)

/**
 * The default for isDarkTheme is evaluated inside the caller's composition, which subscribes that
 * composition to Theme.themeLiveData. A caller that passes isDarkTheme explicitly bypasses the
 * shared setting entirely.
 */
@Composable
fun ZSAppTheme(
    isDynamic: Boolean = false,
    isDarkTheme: Boolean = isAppInDarkTheme(Theme.themeLiveData.observeAsState().value),
    content: @Composable () -> Unit,
) {
    // Dynamic schemes need API 31 or above and isDynamic. Example: on API 30 with isDynamic true
    // and a dark flag, the result is ZSColorPaletteDark. On API 33 with the same inputs, it is
    // dynamicDarkColorScheme.
    val colorScheme = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> when {
            isDynamic -> when {
                isDarkTheme -> dynamicDarkColorScheme(LocalContext.current)
                else -> dynamicLightColorScheme(LocalContext.current)
            }

            isDarkTheme -> ZSColorPaletteDark
            else -> ZSColorPaletteLight
        }

        isDarkTheme -> ZSColorPaletteDark
        else -> ZSColorPaletteLight
    }

    // Both theme functions share the same typography; only the color scheme differs.
    MaterialTheme(
        colorScheme = colorScheme,
        typography = ZSTypography,
        content = content
    )
}

/**
 * An explicit LIGHT_MODE or DARK_MODE always gives the matching revised palette and ignores
 * isDynamic. FOLLOW_SYSTEM and null both go to the else branch, which reads the system setting.
 */
@Composable
fun ZSAppThemeNew(
    isDynamic: Boolean = false,
    theme: ThemeTypes? = getTheme(Theme.themeLiveData.observeAsState().value),
    content: @Composable () -> Unit,
) {

    val colorscheme  = when(theme){
        ThemeTypes.DARK_MODE -> ZSRevisedColorPaletteDark
        ThemeTypes.LIGHT_MODE -> ZSRevisedColorPaletteLight
        else-> {
            isSystemInDarkTheme()
            when{
                // Example: with FOLLOW_SYSTEM on API 33, isDynamic true and the system in dark
                // mode, the result is dynamicDarkColorScheme. With isDynamic false, the result is
                // ZSRevisedColorPaletteDark.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> when {
                    isDynamic -> when {
                        isSystemInDarkTheme() -> dynamicDarkColorScheme(LocalContext.current)
                        else -> dynamicLightColorScheme(LocalContext.current)
                    }

                    else -> applySystemThemeNew()
                }

                else -> applySystemThemeNew()
            }
        }

    }

    MaterialTheme(
        colorScheme = colorscheme,
        typography = ZSTypography,
        content = content
    )
}

/**
 * This must run during composition because isSystemInDarkTheme reads the current configuration. A
 * system theme change therefore recomposes callers and flips the palette.
 */
@Composable
fun applySystemThemeNew(): ColorScheme {

    return when{
        isSystemInDarkTheme() -> ZSRevisedColorPaletteDark
         else -> ZSRevisedColorPaletteLight
     }
}

/**
 * Returns its argument unchanged. The observeAsState call in the caller's default argument is what
 * subscribes to changes.
 */
@Composable
fun getTheme(theme:ThemeTypes?):ThemeTypes?{
    return theme
}

/**
 * The when expression covers every enum constant plus null, so it needs no else branch. Adding a
 * constant to ThemeTypes will stop this from compiling until a branch is added.
 */
@Composable
fun isAppInDarkTheme(zsThemeTypes: ThemeTypes?): Boolean {
    return when(zsThemeTypes){
        ThemeTypes.LIGHT_MODE -> {
            false
        }
        ThemeTypes.DARK_MODE ->{
           true
        }
        ThemeTypes.FOLLOW_SYSTEM->isSystemInDarkTheme()
        // A null setting behaves exactly like FOLLOW_SYSTEM.
        null->isSystemInDarkTheme()
    }

}
