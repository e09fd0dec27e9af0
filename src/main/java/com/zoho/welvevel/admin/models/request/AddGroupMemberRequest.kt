/*
 * Request body that Gson serializes with the member list under the "members" key.
 */
package com.zoho.welvevel.admin.models.request

import com.google.gson.annotations.SerializedName
import com.zoho.welvevel.admin.models.CommonResponse
import com.zoho.welvevel.admin.models.GroupMember

class AddGroupMemberRequest : CommonResponse()
{
    /**
     * lateinit, so reading it before assignment throws.
     */
    @SerializedName("members") lateinit var groupMember : List<GroupMember>
}
