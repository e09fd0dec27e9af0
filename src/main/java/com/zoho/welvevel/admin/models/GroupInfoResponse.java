/*
 * Extends CommonResponse with the group members read from the JSON key "members". The field is
 * named member, but getGroupMembers and setGroupMembers expose it.
 */
package com.zoho.welvevel.admin.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GroupInfoResponse extends CommonResponse
{
    @SerializedName("members")
    private List<GroupMember> member;

    public GroupInfoResponse()
    {
        super();
    }

    public List<GroupMember> getGroupMembers()
    {
        return member;
    }

    public void setGroupMembers(List<GroupMember> member)
    {
        this.member = member;
    }
}
