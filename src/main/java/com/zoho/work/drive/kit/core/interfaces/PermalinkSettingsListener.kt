/*
 * Callback contract for permalink and sharing screens: link settings, deletion, privacy changes,
 * role updates, member lists and copying.
 */
package com.zoho.work.drive.kit.core.interfaces

import com.zoho.teamdrive.sdk.model.Link
import com.zoho.work.drive.kit.core.data.model.FileSharedData

interface PermalinkSettingsListener {
    fun onClickLinkSetting()
    /**
     * The link to delete may be null.
     */
    fun onDeleteLink(externalLink: Link?)

    //Privacy Settings
    fun onChangeExternalLinkSetting(link: Link?)
    // Role Operational Changes
    fun onRoleRemoveListener(fileSharedData: FileSharedData?)
    fun onRoleUpdateListener(fileSharedData: FileSharedData?)
    fun onChangeExternalLink(fileSharedData: FileSharedData?)
    /**
     * Both the parent folder id and name may be null.
     */
    fun onClickTeamFolderMembers(parentFolderID: String?,parentFolderName: String?)
    fun onCopyLink(link: String?)

}
