package com.zoho.welvevel.admin.models.response;

import com.google.gson.annotations.SerializedName;

public class NewAddMember {

    @SerializedName("member_role")
    private String memberRole;

    public String getMemberRole() {
        return memberRole;
    }

    public void setMemberRole(String memberRole) {
        this.memberRole = memberRole;
    }
}
