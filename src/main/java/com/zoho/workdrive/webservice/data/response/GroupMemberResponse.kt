/*
 * Holds one group member entry; flatten moves its outer id into the member model.
 */
package com.zoho.workdrive.webservice.data.response

import com.zoho.workdrive.webservice.data.Links
import com.zoho.workdrive.webservice.data.model.GroupMember

data class GroupMemberResponse(
    val id: String = "",
    val type: String? = null,
    val attributes: GroupMember? = null,
    val links: Links? = null,
) {
    /**
     * Returns null when attributes are missing.
     */
    fun flatten(): GroupMember? {
        return attributes?.copy(
            groupMemberID = this.id
        )
    }
}
