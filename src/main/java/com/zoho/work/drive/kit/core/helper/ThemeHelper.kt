package com.zoho.work.drive.kit.core.helper

import android.content.res.Configuration
import com.zoho.work.drive.kit.core.InternalCoreModule

/**
 * uiMode also holds device-type bits, so only the night bits are compared.
 */
object ThemeHelper {
    // Checks if the current theme is in night mode.
    fun isNightMode() =
        (InternalCoreModule.applicationContext.resources.configuration.uiMode and
                Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
}
