/*
 * Reads the "data" array of member entries on top of ApiError and turns them into GroupMember
 * models.
 */
package com.zoho.workdrive.webservice.data.response

import com.google.gson.annotations.SerializedName
import com.zoho.workdrive.webservice.data.ApiError
import com.zoho.workdrive.webservice.data.model.GroupMember

data class GroupMembersResponse(
    @SerializedName("data")
    val groupMemberResponse: List<GroupMemberResponse>? = emptyList(),
) : ApiError() {
    /**
     * A null list yields an empty result, and entries without attributes are skipped.
     */
    fun toDbList(): List<GroupMember> = groupMemberResponse?.mapNotNull {
        it.flatten()
    }.orEmpty()
}
