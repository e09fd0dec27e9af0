/*
 * Extends CommonResponse with the invited users listed under the JSON key "allusers" and a
 * separate total_count integer. That integer keeps its default of 0 when the key is absent.
 */
package com.zoho.welvevel.admin.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InvitationsResponse extends CommonResponse{
    @SerializedName("total_count")
    private int totalCount;

    @SerializedName("allusers")
    private List<InviteUser> invitations;

    public InvitationsResponse() {

    }

    public List<InviteUser> getInvitations() {
        return invitations;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setInvitations(List<InviteUser> invitations) {
        this.invitations = invitations;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
