package com.zoho.work.drive.kit.share

import android.content.Intent
import com.zoho.work.drive.kit.core.InternalCoreModule
import com.zoho.work.drive.kit.core.data.model.FileModel
import com.zoho.work.drive.kit.core.utils.Logger
import com.zoho.work.drive.kit.share.attachfiles.AttachFilesActivity
import com.zoho.work.drive.kit.share.attachfiles.AttachFilesFragment
import com.zoho.work.drive.kit.share.attachfiles.AttachFilesMediator
import com.zoho.work.drive.kit.share.helper.ShareHelper
import com.zoho.work.drive.kit.share.model.FilePermission
import com.zoho.work.drive.kit.share.model.FileShareResult

/**
 * Entry point for external (host-app) sharing integrations.
 *
 * This object exposes the functions that a host application needs in order to
 * wire up file sharing and external-link management.  Sharing is done by
 * [ShareHelper]; this layer is responsible only for constructing the correct
 * [android.content.Intent]s and forwarding parameters.
 *
 * Typical usage from the host app:
 * ```kotlin
 * // 1 ── Share with specific users (suspend)
 * ShareModule.share(permissions, emails, message, sendNotificationMail = true) { results, emails ->
 *     // handle results
 * }
 *
 * // 2 ── Open the full "Manage access" screen
 * val intent = ShareModule.openShare(fileId)
 * startActivity(intent)
 *
 * // 3 ── Open external-link settings for a specific file
 * val intent = ShareModule.openLinkSettings(listOf(fileModel),attachFilesMediator = mediator)
 * startActivity(intent)
 * ```
 */
object ShareModule {

    // ─────────────────────────────────────────────────────────────────────────
    // Private helpers
    // ─────────────────────────────────────────────────────────────────────────

    /** Convenience wrapper around [Logger] that pre-fills the log tag. */
    private fun log(message: String, level: Int = 1) {
        // Every message from this object is tagged with the simple class name, so log filtering by
        // tag catches all of them.
        Logger.print(message, ShareModule::class.java.simpleName, level)
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Public API
    // ─────────────────────────────────────────────────────────────────────────

    /**
    @param filePermissions List of [com.zoho.work.drive.kit.share.model.FilePermission] for the files to share.
    @param emailIds List of recipient email addresses.
    @param message         Optional notification message included in the email.
    @param sendNotificationMail  When `true` an email is sent to recipients.
    @param allowSharingOutside   Whether sharing outside the organisation is allowed.
    @param onFilesShared Callback invoked with the result list and the requested email IDs.
     */
  suspend  fun share(filePermissions: List<FilePermission>,
                     emailIds: List<String> ,
                     message: String = "",
                     sendNotificationMail: Boolean = false,
                     allowSharingOutside: Boolean = false,
                     onFilesShared: (List<FileShareResult>, List<String>) -> Unit,
    ) {
        log("share() called with: filePermissions = $filePermissions, emailIds = $emailIds, message = $message, sendNotificationMail = $sendNotificationMail, allowSharingOutside = $allowSharingOutside")

        // The result list and the requested email IDs reach the caller only through onFilesShared;
        // this function returns nothing itself.
        ShareHelper.shareToMultipleUsersApi(filePermissions, emailIds,message,sendNotificationMail,allowSharingOutside,onFilesShared)

    }

    /**
     * Returns an [Intent] that opens the "Manage access" screen
     * ([ShareActivity]) for the given file.
     *
     * @param resourceId  ID of the file/folder to manage.
     * @param libraryId   ID of the team/workspace library, if applicable.  Pass
     *                    `null` (or omit) for files that do not belong to a team folder.
     *                    Must be non-null and non-empty to be attached.
     *
     * @return A ready-to-start [Intent].
     */
    fun openShare(
        resourceId: String,
        libraryId: String? = null,
    ): Intent {
        log("openShare() called with: resourceId = $resourceId, libraryId = $libraryId")
        // The module's application context is used, so no Activity is needed to build the intent;
        // the target screen is fixed to ShareActivity.
        val intent = Intent(InternalCoreModule.applicationContext, ShareActivity::class.java)
        // Extras are keyed by string literals, so a renamed key here needs the same rename
        // wherever it is read.
        intent.putExtra("docs_file_id", resourceId)
        // Null and "" are treated alike: in both cases the workspace extra is left out entirely,
        // not sent empty.
        if (!libraryId.isNullOrEmpty()) {
            intent.putExtra("workspace_id", libraryId)
        }
        return intent
    }



    /**
     * Returns an [Intent] that opens the "Attach files" external-link settings
     * screen ([AttachFilesActivity]) for the supplied file list.
     *
     * @param files                 One or more [FileModel]s whose external-link
     *                              settings are to be managed.
     * @param recipientsEmailIds    Pre-selected recipient email addresses.
     * @param isFromTeamFolder      `true` when the files live inside a team
     *                              (workspace) folder.
     * @param isFromOrgFolder       `true` when the files live inside an
     *                              organisation folder.
     * @param attachFilesMediator   Handed to [AttachFilesFragment] so the host
     *                              app can react to user actions inside the
     *                              settings screen.
     *
     * @return A ready-to-start [Intent].
     */
    fun openLinkSettings(
        files: List<FileModel>,
        recipientsEmailIds: ArrayList<String> = arrayListOf(),
        isFromTeamFolder: Boolean = false,
        isFromOrgFolder: Boolean = false,
        attachFilesMediator: AttachFilesMediator,
    ): Intent {
        val intent = Intent(InternalCoreModule.applicationContext, AttachFilesActivity::class.java)
        intent.putExtra("recipient_email_id_list", recipientsEmailIds)
        intent.putExtra("teamFolderFiles", isFromTeamFolder)
        intent.putExtra("orgFolderFiles", isFromOrgFolder)
        // toTypedArray copies the list into a new array, so later changes to the caller's list do
        // not reach this intent.
        intent.putExtra("docs_file_list", files.toTypedArray())
        // The mediator is stored in a static field, not in the intent. It is set even if the
        // intent is never started, and each call replaces the previous mediator.
        AttachFilesFragment.attachFilesMediator = attachFilesMediator
        return intent
    }
}
