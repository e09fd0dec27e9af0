package com.zoho.work.drive.kit.core.data.model

import com.zoho.teamdrive.sdk.model.Link
import com.zoho.teamdrive.sdk.model.Permission
import com.zoho.teamdrive.sdk.util.ResourceShareInfo
import java.io.Serializable

/**
 * For Shared Files POJO
 */
data class FileSharedData(
        var externalLink: Link? = null,
        var permission: Permission? = null,
        var sharedMetaResourceType: String? = null,
        var sharedMetaId: String? = null,
        var sharedMetaResourceName: String? = null,
        var sharedMetaCollaboratorsCount: Int = 0,
        var sharedLink: String? = null,
        var listChildType: Int = 0,
        var isPublicSharedByParent: Boolean = false,
        var resourceShareInfo: ResourceShareInfo? = null

) : Serializable {
    /**
     * Equal when it is the same instance, or when both carry a permission and their permission ids
     * match; otherwise, if either permission is null, the result is false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is FileSharedData && permission != null && other.permission != null) {
            return other.permission?.permissionid == permission?.permissionid
        }
        return false
    }

    /**
     * Constant, so instances that are equal by permission id always share a hash code, whatever
     * other fields hold.
     */
    override fun hashCode(): Int {
        return 0
    }
}
