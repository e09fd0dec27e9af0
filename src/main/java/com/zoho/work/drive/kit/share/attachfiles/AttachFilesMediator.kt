package com.zoho.work.drive.kit.share.attachfiles

import com.zoho.work.drive.kit.share.model.FileShareResult

/**
 * Interface for communication between AttachFilesFragment and its host (Activity/Fragment)
 */
interface AttachFilesMediator {

    /**
     * Called when files have been successfully shared
     * @param sharedFiles List of successfully shared files with their share details
     * @param recipientEmails List of email addresses who received the shared files
     */
    fun onFilesShared(sharedFiles: List<FileShareResult>, recipientEmails: List<String>)

    /**
     * Called when the user cancels the attach files operation
     */
    fun onAttachFilesCancelled() {}

    /**
     * Called when an error occurs during file sharing
     * @param error Error message
     * @param throwable Exception that caused the error (optional)
     */
    fun onAttachFilesError(error: String, throwable: Throwable? = null) {}
}
