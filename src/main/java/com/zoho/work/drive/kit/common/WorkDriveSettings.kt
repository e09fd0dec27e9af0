/*
 * Lets the host app adjust dialog theming, the theme resource and content restrictions. Each call
 * forwards its values to UiThemeUtils or InternalCoreModule, which hold the resulting state.
 */
package com.zoho.work.drive.kit.common

import com.zoho.work.drive.kit.core.InternalCoreModule
import com.zoho.work.drive.kit.ui.designsystem.theme.DialogThemeProvider
import com.zoho.work.drive.kit.ui.designsystem.theme.UiThemeUtils

object WorkDriveSettings {
    /**
     * A null provider is passed through as is, so UiThemeUtils decides what null means.
     */
    fun setDialogThemeProvider(provider: DialogThemeProvider?) {
        UiThemeUtils.setDialogThemeProvider(provider)
    }

    fun setThemeRes(themeRes: Int) {
        InternalCoreModule.themeRes = themeRes
    }

    fun updateRestrictionSettings(
        screenshotCaptureEnabled: Boolean,
        cutCopyPasteEnabled: Boolean,
        sharingEnabled: Boolean,
        downloadingEnabled: Boolean,
        developerOptionsDeducted: () -> Unit
    ) {
        // The callback is handed on, not invoked here.
        InternalCoreModule.updateRestrictionSettings(
            screenshotCaptureEnabled,
            cutCopyPasteEnabled,
            sharingEnabled,
            downloadingEnabled,
            developerOptionsDeducted
        )
    }
}
