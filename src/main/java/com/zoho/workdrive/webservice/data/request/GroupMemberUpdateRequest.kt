/*
 * Models the body for changing one group member's role: a single Data object, not a list, holding
 * the entry id, the "groupmembers" type and the new role id.
 */
package com.zoho.workdrive.webservice.data.request

import com.google.gson.annotations.SerializedName

data class GroupMemberUpdateRequest(
    val data: Data
) {
    data class Data(
        val id: String,
        val attributes: Attributes,
        val type: String = "groupmembers"
    ) {
        data class Attributes(
            @SerializedName("role_id")
            val roleID: String
        )
    }
}
