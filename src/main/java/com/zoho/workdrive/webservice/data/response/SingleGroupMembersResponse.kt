/*
 * Unwraps the group member under the JSON key data and flattens it into one GroupMember, or
 * returns null when the response holds none.
 */
package com.zoho.workdrive.webservice.data.response

import com.google.gson.annotations.SerializedName
import com.zoho.workdrive.webservice.data.ApiError
import com.zoho.workdrive.webservice.data.model.GroupMember

data class SingleGroupMembersResponse (
    @SerializedName("data")
    val groupMemberResponse: GroupMemberResponse? = null
) : ApiError() {
    fun toDb(): GroupMember? = groupMemberResponse?.flatten()
}
