/*
 * Models the body for adding members to groups: a list of entries, each typed "groupmembers" by
 * default, whose attributes name the group, the member's zuid and the role.
 */
package com.zoho.workdrive.webservice.data.request

import com.google.gson.annotations.SerializedName

data class GroupMemberAddRequest(
    val data: List<Data>
) {
    data class Data(
        val attributes: Attributes,
        val type: String = "groupmembers"
    )
    data class Attributes(
        @SerializedName("group_id")
        val groupID: String,
        @SerializedName("member_zuid")
        val zuid: String,
        @SerializedName("role_id")
        val roleID: String
    )
}
