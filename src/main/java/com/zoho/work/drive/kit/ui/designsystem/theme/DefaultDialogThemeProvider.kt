/*
 * Maps each DialogType to a style resource. Because the when is exhaustive, adding a new enum
 * value breaks compilation until it is mapped here.
 */
package com.zoho.work.drive.kit.ui.designsystem.theme

import com.zoho.work.drive.kit.core.ui.resources.R

class DefaultDialogThemeProvider : DialogThemeProvider {
    override fun getDialogTheme(dialogType: DialogType): Int {
        return when (dialogType) {
            DialogType.STANDARD -> R.style.WorkDriveKitDialogTheme
            DialogType.DESTRUCTIVE -> R.style.WorkDriveKitDialogTheme_Destructive
        }
    }
}
