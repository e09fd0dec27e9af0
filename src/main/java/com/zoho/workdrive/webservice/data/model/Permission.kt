/*
 * Models one share entry of a file or folder: Gson fills it from JSON using the SerializedName
 * keys, and Room stores it as a single table row. The two nested classes are embedded, so their
 * fields become extra columns of the same row rather than separate tables. Room names the columns
 * after the Kotlin properties, not the JSON keys. isAppGroup and isGroup are worked out from
 * sharedType, and role() turns roleID into a Roles value.
 */
package com.zoho.workdrive.webservice.data.model

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Ignore
import com.google.gson.annotations.SerializedName
import com.zoho.workdrive.webservice.constants.FileRoles
import com.zoho.workdrive.webservice.constants.Roles
import com.zoho.workdrive.webservice.constants.ShareType
import com.zoho.workdrive.webservice.data.attributes.AppdataAttributes
import app.network2.RoleLookup

/**
 * A row is identified by the id and zUid pair, so one share id can be stored once per zUid. Every
 * constructor parameter has a default, so a missing JSON key leaves that default in place; for
 * example, an absent role_id gives FileRoles.VIEW.roleId.
 */
@Entity(primaryKeys = ["id", "zUid"])
data class Permission(
        val id: String = "",
        val zUid: String = "",
        @SerializedName("email_id")
        val emailId: String? = null,
        @SerializedName("shared_time_in_millis")
        val sharedTimeInMillis: Long? = null,
        @SerializedName("shared_by")
        val sharedBy: String? = null,
        @SerializedName("expiry_in_millis")
        val expiryInMillis: Long? = null,
        @SerializedName("relation_type")
        val relationType: Long? = null,
        @SerializedName("expiration_date")
        val expirationDate: String? = null,
        @Embedded(prefix = "share_to_entity_info_")
        @SerializedName("share_to_entity_info")
        val shareToEntityInfo: ShareToEntityInfo? = null,
        @SerializedName("share_to_member_type")
        val shareToMemberType: Long? = null,
        @SerializedName("role_id")
        val roleID: Int = FileRoles.VIEW.roleId,
        @SerializedName("shared_time_i18")
        val sharedTimeI18: String? = null,
        @SerializedName("shared_time")
        val sharedTime: String? = null,
        @SerializedName("shared_status")
        val sharedStatus: String? = null,
        @SerializedName("is_shared_to_part_of_lib")
        val isSharedToPartOfLib: Boolean? = false,
        @SerializedName("can_link_to_docs")
        val canLinkToDocs: Boolean? = null,
        val owner: String? = null,
        @SerializedName("allow_sharing_outside")
        val allowSharingOutside: Boolean? = false,
        @SerializedName("shared_type")
        val sharedType: String? = null,
        @SerializedName("send_notification_mail")
        val sendNotificationMail: Boolean? = false,
        @SerializedName("shared_to_entity")
        val sharedToEntity: String? = null,
        @SerializedName("delete_from_propagated_space")
        val deleteFromPropagatedSpace: Boolean? = false,
        @SerializedName("display_name")
        val displayName: String? = null,
        @SerializedName("message")
        val message: String? = null,
        @SerializedName("share_to")
        val shareTo: String? = null,
        @SerializedName("is_expired")
        val isExpired: Boolean? = false,
        @SerializedName("shared_to_member_type")
        val sharedToMemberType: Long? = null,
        @SerializedName("avatar_url")
        val avatarUrl: String? = null,
        @SerializedName("is_password_protected")
        val isPasswordProtected: Boolean? = false,
        @SerializedName("resource_id")
        val resourceID: String? = null,
        val permalink: String? = null,
        @SerializedName("shared_by_zuid")
        val sharedByZuid: String? = null,
        @SerializedName("is_restricted")
        val isRestricted: Boolean? = false,
        @Embedded
        @SerializedName("app_share_data")
        val appShareData: AppShareData? = null
) {
    // Evaluated once, at construction, from the sharedType given to the constructor. @Ignore keeps
    // it out of the Room table, so it is never read back from a stored column.
    @Ignore
    val isAppGroup: Boolean = sharedType == ShareType.Entity.key

    // True only when sharedType equals ShareType.GroupMembers.key, so a null sharedType gives
    // false. It is computed like isAppGroup and is not persisted.
    @Ignore
    val isGroup: Boolean = sharedType == ShareType.GroupMembers.key

    // Looks up the Roles entry matching roleID for a file or a folder.
    fun role(isFolder: Boolean = false): Roles? {
        // Passes roleID and the folder flag through unchanged, so one roleID can map to different
        // Roles for a file and a folder. The nullable result must be handled by callers.
        return RoleLookup.findRole(roleID, isFolder)
    }

    // Describes the share recipient. Its columns get the share_to_entity_info_ prefix, so
    // displayName here is stored as share_to_entity_info_displayName and does not clash with
    // Permission's own displayName. If every one of these columns is null, Room reads
    // shareToEntityInfo back as null.
    data class ShareToEntityInfo(
            @SerializedName("display_name")
            val displayName: String? = null,
            @SerializedName("email_id")
            val emailId: String? = null,
            @SerializedName("avatar_url")
            val avatarUrl: String? = null,
            @SerializedName("type")
            val type: Long? = null,
            @SerializedName("collaborators_count")
            val collaboratorsCount: Long? = null,
            @SerializedName("entity_label")
            val entityLabel: String? = null,
            @SerializedName("share_to")
            val shareTo: String? = null
    )

    // Embedded without a prefix, so its columns, and those of the nested AppdataAttributes, sit
    // next to Permission's columns and must not share a name with them. Its fields are var, so
    // unlike Permission it can be changed after it is built.
    data class AppShareData(
            @Embedded
            @SerializedName("app_data")
            var appData: AppdataAttributes? = null,
            @SerializedName("association_id")
            var associationId: Long? = null,
            @SerializedName("entity_id")
            var entityId: String? = null,
            @SerializedName("entity_label")
            var entityLabel: String? = null,
            @SerializedName("entity_value")
            var entityValue: String? = null
    )
}
