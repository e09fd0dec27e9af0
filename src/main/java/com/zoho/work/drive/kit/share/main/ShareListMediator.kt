/*
 * Declares the callbacks a share list uses to report user actions to its host: switching member
 * tabs, copying a link, opening permalink options or settings, updating or removing a role, and
 * opening parent-folder or team-folder members.
 */
package com.zoho.work.drive.kit.share.main

import com.zoho.work.drive.kit.share.ShareMeta

interface ShareListMediator {


    fun membersTabClick(tab: Int)

    fun onClickParentFolderMembers(parentFolderID: String, parentFolderName: String, parentFolderCustomized: Boolean)

    fun onCopyLink(link: String)

    fun onPermaLinkOptions(shareMeta: ShareMeta)

    fun onRoleRemoveWithOutConsentListener(permissionId: String)

    fun onRoleUpdate(shareMeta: ShareMeta)

    fun onPermaLinkSetting()

    fun onClickTeamFolderMembers(shareMeta: ShareMeta)
}
