package com.zoho.apptics.common

import com.zoho.apptics.core.AppticsModule
import com.zoho.apptics.core.di.AppticsCoreGraph
import com.zoho.quartz.Quartz
import com.zoho.quartz.ui.theme.ColorScheme
import com.zoho.quartz.ui.theme.QuartzTheme
import com.zoho.quartz.ui.theme.UiMode
import java.util.Locale

/**
 * Single shared settings holder; every setter here forwards to AppticsModule or Quartz and keeps
 * no state of its own, apart from the dark mode listener.
 */
object AppticsSettings {

    /**
     * To set popupTheme on activities which are opened from external apptics module
     * e.g. User feedback,survey,custom alert activities,etc
     * Can be used to override the style-applied at runtime: Popup physical-idiom
     *
     * @param popupThemeRes: Theme to be used for popup styling
     */
    fun setPopupThemeRes(popupThemeRes: Int) {
        AppticsModule.popupThemeRes = popupThemeRes
    }

    /**
     * To set theme on activities which are opened from external apptics module
     * e.g. User feedback,survey,custom alert activities,etc
     * Can be used to override the style-defined in manifest at runtime: Application theme
     *
     * @param themeRes: Theme to be used for styling
     */
    fun setThemeRes(themeRes: Int) {
        AppticsModule.themeRes = themeRes
    }

    /**
     * This will set the required locale resources for languages defined in values-* directory
     * When you want to override the locale at runtime
     *
     * @param locale:Locale the locale to be used
     */
    fun setLocale(locale: Locale) {
        AppticsModule.locale = locale
    }

    /**
     * This will automatically set StatusBar appearance to any external
     * apptics activity based on isLight value like... activity(user feedback,survey,etc)
     * Note: Useful when dealing with white/light based backgrounds.
     *
     * @param isLight if true statusbar icons will have dark appearance if not it will have white ones.
     *
     */
    fun setStatusBarAppearance(isLight: Boolean) {
        AppticsModule.statusBarAppearance = isLight
    }

    /**
     * To enable singleAppRecording by default while app launch
     */
    fun setSingleAppScreenRecordingStatus(status: Boolean) {
        AppticsModule.singleAppRecordingState = status
    }


/////////////////////////////////////////////////SCREEN-RECORDING-MODULE////////////////////////////////////////////


    /**
     * Sets all the necessary parameters for the screen recording module, allowing customization of
     * the module's theme, color schemes, and initial UI mode. These parameters are crucial for
     * defining the module's visual appearance and user experience.
     *
     * @param lightColorScheme Theme for the module when the light mode is active. This defines
     *                         the color palette to be used by the module when the device is
     *                         in light mode.
     * @param darkColorScheme This defines the color palette to be used by the module when the
     *                        device is in dark mode.
     * @param uiMode Sets the initial UI mode of the module to dark, light, or as the system themes.
     */
    fun setScreenRecordingModuleTheme(
        lightColorScheme: ColorScheme,
        darkColorScheme: ColorScheme,
        uiMode: UiMode,
    ) {

        // Both color schemes and the UI mode go into one QuartzTheme, so each call must supply all
        // three, even when only one of them is changing.
        Quartz.setTheme(
            QuartzTheme(
                lightColorScheme = lightColorScheme,
                darkColorScheme = darkColorScheme,
                uiMode = uiMode
            )
        )

    }


/////////////////////// DYNAMIC THEMING SUPPORT ////////////////////////////////

    /**
     * Used to fetch darkmode change listeners
     */
    var themeDarkModeListener: ThemeDarkModeListener? = null

    /**
     * Enables usage of extrenal theme/manual black themes
     *
     * @param isDarkMode : (Boolean) -> Unit lambda which will return the darkmode status
     * when it changes, including change in the night mode coded.
     */
    fun darkModeStateListener(isDarkMode: (Boolean) -> Unit) {
        // Wraps the lambda so that dark mode changes are forwarded to it
        themeDarkModeListener = object : ThemeDarkModeListener {
            // Only one listener is held, so each call to darkModeStateListener replaces the lambda
            // registered before it.
            override fun onDarkModeChanged(darkMode: Boolean) {
                isDarkMode(darkMode)
            }
        }
    }

    /**
     * Enables the usage of dynamic theming while opening external activities(Feedback,Survey,etc.)
     * from apptics module.
     *
     * FOR THIS TO WORK, FALLBACK THEME ONLY USES MATERIAL LIBRARY(M2/M3)
     */
    fun enableDynamicTheming() {
        // Dynamic theming can only be switched on from here; this object has no call that passes
        // false.
        AppticsModule.dynamicTheming = true
    }

    var trackingStatus: AppticsTrackingState
        /**
         * Get the current tracking state for the device.
         *
         * @return an `AppticsTrackingState` object representing the device tracking state.
         */
        get() {
            val currentStatus = AppticsCoreGraph.appticsDeviceTrackingState.getCurrentTrackingState()

            // A stored value that matches no enum entry is reported as UNKNOWN rather than causing
            // an exception.
            return AppticsTrackingState.values().find { it.value == currentStatus }
                ?: AppticsTrackingState.UNKNOWN
        }

        /**
         * Sets the current tracking state for the device.
         *
         * @param trackingState The new tracking state to set.
         */
        set(trackingState) {
            // Only the enum's int value is stored, and the getter maps it back to an entry.
            AppticsCoreGraph.appticsDeviceTrackingState.setCurrentTrackingState(trackingState.value)
        }

////////////////////////////////////////////////////////////////
}
