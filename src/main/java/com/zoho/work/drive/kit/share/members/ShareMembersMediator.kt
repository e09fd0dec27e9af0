package com.zoho.work.drive.kit.share.members

import com.zoho.work.drive.kit.share.ShareMeta

/**
 * Callback interface for delegating share member actions to a parent.
 */
interface ShareMembersMediator {
    fun isExternalSharingAllowed() : Boolean
    fun onRoleRemovedWithoutConsent(permissionId: String)
    fun onRoleUpdate(shareMeta: ShareMeta)
    fun onExternalLinkOptions(shareMeta: ShareMeta)
    /**
     * Receives only the link ID, whereas link options receive the whole ShareMeta.
     */
    fun onExternalLinkSettingChange(linkId: String)
}
