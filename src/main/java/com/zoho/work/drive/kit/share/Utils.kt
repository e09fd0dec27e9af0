/*
 * Builds the item lists for bottom-sheet pickers: role choices for external links and for sharing,
 * plus a fixed menu of link actions. Each role builder first picks candidate Roles from flags or
 * from the ShareMeta receiver, then maps each role to a BottomSheetItemModel. The title comes from
 * the stringResource mapping, and selection comes from comparing each role with a current role.
 * Nothing is stored between calls, so each result depends only on the arguments and the receiver.
 */
package com.zoho.work.drive.kit.share

import android.content.Context
import androidx.annotation.StringRes
import com.zoho.work.drive.kit.core.model.BottomSheetItemModel
import com.zoho.work.drive.kit.core.ui.resources.R
import com.zoho.workdrive.webservice.constants.FileRoles
import com.zoho.workdrive.webservice.constants.FolderRoles
import com.zoho.workdrive.webservice.constants.Roles
import com.zoho.workdrive.webservice.constants.WorkspaceRoles

internal fun externalLinkRoleBottomSheetItems(
    context: Context,
    isFolder: Boolean,
    isZohoNativeFile: Boolean,
    isZohoShowFile: Boolean,
    fileResourceType: Int = -1,
    currentRoleId: Int?=null
): List<BottomSheetItemModel> {
    // The branch order matters. isFolder wins, then isZohoShowFile is checked before
    // isZohoNativeFile, so a file with both flags gets only EDIT and VIEW. A file with neither
    // flag gets VIEW alone.
    val possibleRoles :List<Roles> =  if (isFolder) {
        listOf(FolderRoles.EDIT, FolderRoles.UPLOAD, FolderRoles.VIEW)
    } else if (isZohoShowFile){
        listOf(FileRoles.EDIT,FileRoles.VIEW)
    } else if (isZohoNativeFile) {
        listOf(FileRoles.EDIT, FileRoles.VIEW_AND_COMMENT, FileRoles.VIEW)
    } else {
        listOf(FileRoles.VIEW)
    }
    // Only an item whose roleId equals currentRoleId is selected. With the default null, no item
    // is selected.
    return possibleRoles.map { roles ->
        BottomSheetItemModel(
            title = context.getString(roles.stringResource(fileResourceType)),
            isSelected = currentRoleId != null && currentRoleId == roles.roleId,
            item = roles
        )
    }
}
@StringRes
internal fun Roles.stringResource(fileResourceType:Int=-1):Int{
   // Each check compares identity (===) and runs in this order, so the first match decides the
   // label. Any role not listed here falls through to the no-access string.
   return  if (this === WorkspaceRoles.ADMIN) {
        R.string.wd_workspace_role_admin
    } else if (this === WorkspaceRoles.ORGANIZER) {
        R.string.wd_workspace_role_organizer
    } else if (this === WorkspaceRoles.EDITOR) {
        R.string.wd_workspace_role_editor
    } else if (this === WorkspaceRoles.COMMENTER) {
        R.string.wd_docs_role_commenter
    } else if (this === WorkspaceRoles.VIEWER) {
        R.string.wd_workspace_role_viewer
    } else if (this === FolderRoles.ORGANIZE) {
        R.string.wd_share_team_members_organize
    } else if (this === FileRoles.SHARE) {
        R.string.wd_bottom_sheet_share
    } else if (this ===FileRoles.EDIT || this === FolderRoles.EDIT) {
        R.string.wd_share_team_members_edit
    } else if (this === FileRoles.VIEW_AND_COMMENT || this === FolderRoles.VIEW_AND_COMMENT) {
        R.string.wd_share_team_members_view_comment
    } else if (this === FolderRoles.UPLOAD || this === FolderRoles.UPLOAD_ONLY) {
        R.string.wd_fab_upload
    } else if (this === FileRoles.VIEW_AND_FILL) {
        R.string.wd_share_edit_field_values
    } else if (this === FileRoles.VIEW || this === FolderRoles.VIEW) {
        // VIEW shows the fill-as-form label only when fileResourceType is 2022. The default of -1
        // always gets the plain view label.
        if (fileResourceType==2022){
            R.string.wd_share_fill_as_a_form
        }else R.string.wd_share_team_members_view
    } else if (this === FileRoles.DOWNLOAD || this === FolderRoles.DOWNLOAD) {
        R.string.wd_menu_download
    } else {
        R.string.wd_share_team_members_no_access
    }
}

internal fun ShareMeta.toBottomSheetItems(
    context: Context,
    userEdition: Int,
    areLowerRolesEnabled: Boolean = true
): List<BottomSheetItemModel> {
    val possibleRoles : MutableList<Roles> = mutableListOf()
    // Roles are taken from the enum entries in declaration order, so the list keeps that order,
    // minus the skipped entries.
    if (this.fileIsFolder) {
        for (role in FolderRoles.entries) {
            when (role) {
                FolderRoles.UPLOAD -> {
                    continue
                }

                FolderRoles.UPLOAD_ONLY -> {
                    continue
                }

                FolderRoles.DOWNLOAD -> {
                    continue
                }

                // ORGANIZE is dropped only when userEdition is 1. Any other edition falls out of
                // the when and is added below.
                FolderRoles.ORGANIZE -> {
                    if (userEdition == 1) {
                        continue
                    }
                }

                else -> {
                }
            }
            possibleRoles.add(role)
        }
    } else {
        for (role in FileRoles.entries) {
            when (role) {
                FileRoles.DOWNLOAD -> {
                    continue
                }

                FileRoles.SHARE -> {
                    if (userEdition == 1) {
                        continue
                    }
                }

                // VIEW_AND_FILL is kept only for fileResourceType 2022 or 2001. For any other type
                // it is skipped.
                FileRoles.VIEW_AND_FILL -> {
                    if (this.fileResourceType !in listOf(2022, 2001)) {
                        continue
                    }
                }

                else -> {
                }
            }
            possibleRoles.add(role)
        }
    }

    // An item is enabled if areLowerRolesEnabled is true, if there is no current role, or if the
    // current roleId is strictly greater than the item's roleId. For example, with lower roles
    // disabled and a current roleId of 5, a role with id 3 is enabled, while ids 5 and 7 are not.
    return possibleRoles.map { roles ->
        BottomSheetItemModel(
            title = context.getString(roles.stringResource(this.fileResourceType)),
            isSelected = this.role == roles,
            isEnabled = (this.role == null || this.role.roleId > roles.roleId) || areLowerRolesEnabled,
            item = roles
        )
    }
}

/**
 * The item field holds 1 for copy link, 2 for change settings and 3 for delete. The list has two
 * entries, or three when canDelete is true.
 */
internal fun Context.toLinksBottomSheetItems(canDelete: Boolean = false):List<BottomSheetItemModel>{
    val items :MutableList<BottomSheetItemModel> = mutableListOf()
    items.add(
        BottomSheetItemModel(
            title = getString(R.string.wd_bottom_sheet_copy_prema_link),
            icon = R.drawable.wd_new_ic_copy_link,
            item = 1
        )
    )
    items.add(
        BottomSheetItemModel(
            title = getString(R.string.wd_change_settings),
            icon = R.drawable.wd_new_ic_setting,
            iconTint = R.color.wd_bottom_sheet_icon_color,
            item = 2
        )
    )
    if (canDelete){
        items.add(
            BottomSheetItemModel(
                title = getString(R.string.wd_document_delete_dialog_header),
                icon = R.drawable.wd_new_ic_delete,
                item = 3
            )
        )
    }
    return items
}

internal fun ShareMeta.toSupportBottomSheetItems(
    context: Context, isFolder: Boolean
): List<BottomSheetItemModel> {
    // The isFolder argument, not the receiver's fileIsFolder, picks the candidates. The receiver
    // is read only for selection. stringResource is called without a resource type, so VIEW always
    // gets the plain view label.
    val possibleRoles= if (isFolder){
        listOf(FolderRoles.EDIT,FolderRoles.VIEW)
    }else{
        listOf(FileRoles.EDIT,FileRoles.VIEW)
    }
    return possibleRoles.map { roles ->
        BottomSheetItemModel(
            title = context.getString(roles.stringResource()),
            isSelected = this.role == roles,
            item = roles
        )
    }
}
