/*
 * Describes how a resource is shared. Gson fills it from JSON and Room stores it as an entity
 * keyed by id, zUid and relatedFileId together. The two derived values are computed when the
 * object is built and are not stored.
 */
package com.zoho.workdrive.webservice.data.model

import androidx.room.Entity
import androidx.room.Ignore
import com.google.gson.annotations.SerializedName
import com.zoho.workdrive.webservice.constants.ShareType

@Entity(primaryKeys = ["id", "zUid", "relatedFileId"])
data class ResourceShareInfo(
    @SerializedName("id") val id: String = "",
    val zUid: String = "",
    val relatedFileId: String = "",
    @SerializedName("resource_type") val resourceType: String? = null,
    @SerializedName("resourceName") val resourceName: String? = null,
    @SerializedName("collaboratorsCount") val collaboratorsCount: Long? = 0,
    @SerializedName("groupsCount") val groupsCount: Long? = 0,
    @SerializedName("customized") val customized: Boolean? = false
) {
    /**
     * A null count is treated as zero. For example, collaboratorsCount 3 and groupsCount null give
     * 3.
     */
    @Ignore
    val membersCount = (collaboratorsCount ?: 0L) + (groupsCount ?: 0L)

    /**
     * Compares resourceType with the WorkSpace key of ShareType.
     */
    @Ignore
    val isWorkSpace = resourceType == ShareType.WorkSpace.key
}
