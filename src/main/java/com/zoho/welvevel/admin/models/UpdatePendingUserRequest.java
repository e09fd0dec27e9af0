/*
 * Request body that serializes an UpdateUser under the JSON key "invitations".
 */
package com.zoho.welvevel.admin.models;

import com.google.gson.annotations.SerializedName;

public class UpdatePendingUserRequest {
    @SerializedName("invitations")
    private UpdateUser invitations;

    public UpdatePendingUserRequest(UpdateUser invitations) {
        this.invitations = invitations;
    }

    /**
     * getUsers and setUsers read and write the invitations field.
     */
    public UpdateUser getUsers() {
        return invitations;
    }

    public void setUsers(UpdateUser invitations) {
        this.invitations = invitations;
    }
}
