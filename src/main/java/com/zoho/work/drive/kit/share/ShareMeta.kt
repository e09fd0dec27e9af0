/*
 * Models one row of a file's sharing list as an immutable value, whether that row is a member, a
 * group, a workspace entry, a permalink or an external share link. The create factory fills the
 * common member fields and leaves the rest at their defaults. fromExternalShareLink maps a service
 * link model onto the same shape and marks it external. The listChildType field holds one of the
 * SharedListType codes, so rows of different kinds can sit in one list.
 */
package com.zoho.work.drive.kit.share

import com.zoho.workdrive.webservice.constants.Roles
import com.zoho.workdrive.webservice.constants.ShareType
import com.zoho.workdrive.webservice.data.model.ExternalShareLink
import kotlin.random.Random

/**
 * As a data class, equals, hashCode and copy cover every field, including isSelected, so toggling
 * selection goes through copy and gives a row unequal to the old one. Only id, displayName,
 * description, link, fileResourceId, fileIsFolder and fileResourceType must be passed.
 */
data class ShareMeta(
    val id: String,
    val displayName: String,
    val description: String,
    val shareTo: String = "",
    val sharedBy: String = "",
    val role: Roles? = null,
    val avatar: String? = null,
    val membersCount: Long = 0,
    val sharedType: ShareType? = null,
    val isRestricted: Boolean = false,
    val isAppGroup: Boolean = false,
    val isGroup: Boolean = false,
    val entityLabel: String = "",
    val appName: String = "",
    val link: String,
    val isExternalLink: Boolean = false,
    val expirationDate: String? = null,
    val createdTimeInMillis: Long? = null,
    val fileResourceId: String,
    val fileIsFolder: Boolean,
    val fileResourceType: Int,
    val customized: Boolean = false,
    val listChildType: Int = SharedListType.WORKSPACE,
    val disableChangeRole: Boolean = false,
    val isSelected: Boolean = false,
) {

    /**
     * Both factories tie each row to its file through the file id, folder flag and resource type
     * arguments.
     */
    companion object {
        /**
         * Builds a row of the manage-access list: a member, a group, the workspace, a parent folder
         * or a summary row (listChildType tells which). The row's description is the member's mail.
         * isOrgTeamFolder and isParentFolder are told apart by the row type, so no field keeps them.
         */
        @Suppress("UNUSED_PARAMETER")
        fun create(
            id: String = "",
            name: String = "",
            emailID: String = "",
            sharedBy: String = "",
            membersCount: Long = 0,
            shareType: ShareType? = null,
            isOrgTeamFolder: Boolean = false,
            isParentFolder: Boolean = false,
            permalink: String,
            fileID: String,
            isFolder: Boolean,
            resourceType: Int,
            fileIsCustomized: Boolean = false,
            listChildType: Int = SharedListType.WORKSPACE
        ) = ShareMeta(
            id = id,
            displayName = name,
            description = emailID,
            sharedBy = sharedBy,
            membersCount = membersCount,
            sharedType = shareType,
            link = permalink,
            fileResourceId = fileID,
            fileIsFolder = isFolder,
            fileResourceType = resourceType,
            customized = fileIsCustomized,
            listChildType = listChildType
        )

        /**
         * Both description and link fall back to the file's permalink when the share link has no
         * URL, and a missing link name gives an empty display name. The role is taken from the
         * link for the given isFolder. listChildType keeps its WORKSPACE default here, not
         * EXTERNAL_SHARE_LINKS.
         */
        fun fromExternalShareLink(
            externalShareLink: ExternalShareLink,
            fileResourceId: String,
            filePermaLink: String,
            fileResourceType: Int,
            isFolder: Boolean = false
        ) = ShareMeta(
            id = externalShareLink.id,
            displayName = externalShareLink.linkName ?: "",
            description = externalShareLink.link ?: filePermaLink,
            shareTo = "",
            sharedBy = "",
            role = externalShareLink.role(isFolder),
            sharedType = ShareType.entries.firstOrNull { it.key == "sharedType" },
            link = externalShareLink.link ?: filePermaLink,
            isExternalLink = true,
            expirationDate = externalShareLink.expirationDate,
            createdTimeInMillis = externalShareLink.createdTimeInMillis,
            fileResourceId = fileResourceId,
            fileIsFolder = isFolder,
            fileResourceType = fileResourceType,
        )

        /**
         * These are plain Int codes running from 0 to 5, so listChildType accepts any Int and only
         * these six values carry a name.
         */
        object SharedListType {
            const val WORKSPACE = 0
            const val PARENT_FOLDER = 1
            const val PERMA_LINK = 2
            const val SUPPORT = 3
            const val COLLABORATORS = 4
            const val EXTERNAL_SHARE_LINKS = 5
        }

        // Sample entry with partly random values
        val DummyData = run {
            // Random is Kotlin's default generator object, so the values differ between runs but
            // stay fixed once the companion is initialised, because DummyData is computed a single
            // time.
            val random = Random
            // membersCount comes from nextLong over the whole Long range, so it can be negative or
            // very large.
            ShareMeta(
                id = "-1",
                displayName = "Custom Member",
                description = "custommember@example.com",
                shareTo = "-1",
                sharedBy = "adminmember@example.com",
                role = null,
                membersCount = random.nextLong(),
                sharedType = if (random.nextBoolean()) ShareType.GroupMembers else null,
                isRestricted = false,
                isAppGroup = false,
                isGroup = random.nextBoolean(),
                entityLabel = "-1",
                appName = "-1",
                link = "-1",
                isExternalLink = false,
                expirationDate = "-1",
                createdTimeInMillis = null,
                fileResourceId = "-1",
                fileIsFolder = true,
                fileResourceType = -1,
                disableChangeRole = random.nextBoolean(),
                isSelected = random.nextBoolean(),
            )
        }
    }
}
