package com.zoho.work.drive.kit.core.interfaces

import com.zoho.teamdrive.sdk.model.Files
import java.io.File

interface IEmailAttachmentListener {
    /**
     * Both files are nullable, so receivers must handle null whatever the flag says.
     */
    fun onEmailAttachmentFlag(isAttachmentAvailable: Boolean, destinationFile: File?, file: Files?)

    // Boolean to check the download process has been started
    fun isFileDownloadInitiated(isDownloadStarted: Boolean = true)
}
