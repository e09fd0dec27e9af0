/*
 * Adds the members array to the fields inherited from CommonResponse; Gson fills it from the JSON
 * key members, one AppMember per element.
 */
package com.zoho.welvevel.admin.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AppMemberResponse extends CommonResponse {
    @SerializedName("members")
    private List<AppMember> members;

    public List<AppMember> getMembers() {
        return members;
    }

    public void setMembers(List<AppMember> members) {
        this.members = members;
    }
}
