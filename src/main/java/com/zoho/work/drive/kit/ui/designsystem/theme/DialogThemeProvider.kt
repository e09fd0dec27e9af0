package com.zoho.work.drive.kit.ui.designsystem.theme

import androidx.annotation.StyleRes

/**
 * Provides the styling for different types of dialogs.
 */
interface DialogThemeProvider {
    /**
     * Returns the style resource for the given dialog type.
     * 
     * @param dialogType The semantic type of the dialog.
     * @return The style resource ID.
     */
    @StyleRes
    fun getDialogTheme(dialogType: DialogType): Int
}
