package com.zoho.workdrive.webservice.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * What the current user may do with a file or folder, as the files API reports it. Stored
 * embedded in the file table, one column per flag; an absent key stays false.
 */
@Parcelize
data class Capabilities(
    @SerializedName("can_read")
    val canRead: Boolean? = false,
    @SerializedName("can_share")
    val canShare: Boolean? = false,
    @SerializedName("can_remove_share")
    val canRemoveShare: Boolean? = false,
    @SerializedName("can_create_files")
    val canCreateFiles: Boolean? = false,
    @SerializedName("can_create_comment")
    val canCreateComment: Boolean? = false,
    @SerializedName("can_read_comment")
    val canReadComment: Boolean? = false,
    @SerializedName("can_download")
    val canDownload: Boolean? = false,
    @SerializedName("can_email_attach")
    val canEmailAttach: Boolean? = false,
    @SerializedName("can_publish")
    val canPublish: Boolean? = false,
    @SerializedName("can_create_shortcut")
    val canCreateShortcut: Boolean? = false,
    @SerializedName("can_create_task")
    val canCreateTask: Boolean? = false,
    @SerializedName("can_share_support")
    val canShareSupport: Boolean? = false,
    @SerializedName("can_label")
    val canLabel: Boolean? = false,
    @SerializedName("can_checkout")
    val canCheckout: Boolean? = false,
    @SerializedName("can_cancel_checkout")
    val canCancelCheckout: Boolean? = false,
    @SerializedName("can_discard_checkout")
    val canDiscardCheckout: Boolean? = false,
    @SerializedName("can_check_in")
    val canCheckIn: Boolean? = false,
    @SerializedName("can_move")
    val canMove: Boolean? = false,
    @SerializedName("can_zip")
    val canZip: Boolean? = false,
    @SerializedName("can_copy")
    val canCopy: Boolean? = false,
    @SerializedName("can_delete")
    val canDelete: Boolean? = false,
    @SerializedName("can_edit")
    val canEdit: Boolean? = false,
    @SerializedName("can_upload_files")
    val canUploadFiles: Boolean? = false,
    @SerializedName("can_trash")
    val canTrash: Boolean? = false,
    @SerializedName("can_trash_files")
    val canTrashFiles: Boolean? = false,
    @SerializedName("can_rename")
    val canRename: Boolean? = false,
    @SerializedName("can_restore")
    val canRestore: Boolean? = false,
    @SerializedName("can_customize")
    val canCustomize: Boolean? = false,
    @SerializedName("can_partial_read")
    val canPartialRead: Boolean? = false,
    @SerializedName("can_de_list_file")
    val canDeListFile: Boolean? = false,
    @SerializedName("can_associate_data_template")
    val canAssociateDataTemplate: Boolean? = false,
    @SerializedName("can_favorite")
    val canFavorite: Boolean? = false,
    @SerializedName("can_configure_workflow")
    val canConfigureWorkflow: Boolean? = false,
    @SerializedName("can_open_with_addons")
    val canOpenWithAddons: Boolean? = false,
    @SerializedName("can_mandate_data_template")
    val canMandateDataTemplate: Boolean? = false,
    @SerializedName("can_mark_as_final")
    val canMarkAsFinal: Boolean? = false,
    @SerializedName("can_abort_workflow")
    val canAbortWorkflow: Boolean? = false
) : Parcelable
