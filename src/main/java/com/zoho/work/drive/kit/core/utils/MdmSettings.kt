/*
 * Holds restriction flags that start false and change only through updateRestrictionSettings,
 * which replaces all four flags and the developerOptionsDeducted callback in one call. Until that
 * call, readers see false and the callback is a no-op. The callback can be read only inside this
 * module.
 */
package com.zoho.work.drive.kit.core.utils

object MdmSettings {
    var screenshotCaptureEnabled: Boolean = false
        private set
    var cutCopyPasteEnabled: Boolean = false
        private set
    var sharingEnabled: Boolean = false
        private set
    var downloadingEnabled: Boolean = false
        private set
    internal var developerOptionsDeducted: () -> Unit = {}
        private set

    fun updateRestrictionSettings(screenshotCaptureEnabled: Boolean,
                                  cutCopyPasteEnabled: Boolean,
                                  sharingEnabled: Boolean,
                                  downloadingEnabled: Boolean,
                                  developerOptionsDeducted: () -> Unit) {
        MdmSettings.screenshotCaptureEnabled = screenshotCaptureEnabled
        MdmSettings.cutCopyPasteEnabled = cutCopyPasteEnabled
        MdmSettings.sharingEnabled = sharingEnabled
        MdmSettings.downloadingEnabled = downloadingEnabled
        MdmSettings.developerOptionsDeducted = developerOptionsDeducted
    }
}
