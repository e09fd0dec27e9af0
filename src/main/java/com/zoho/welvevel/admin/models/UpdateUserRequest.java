/*
 * Request body with no annotations, so its UpdateUser is serialized under the key "users".
 */
package com.zoho.welvevel.admin.models;

public class UpdateUserRequest {
    private UpdateUser users;

    public UpdateUserRequest(UpdateUser users) {
        this.users = users;
    }

    public UpdateUser getUsers() {
        return users;
    }

    public void setUsers(UpdateUser users) {
        this.users = users;
    }
}
