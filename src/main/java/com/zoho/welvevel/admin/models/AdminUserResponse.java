package com.zoho.welvevel.admin.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdminUserResponse extends CommonResponse {

    @SerializedName("users")
    private List<User> users;

    public List<User> getUsers() {
        return users;
    }

    public void setUsers(List<User> users) {
        this.users = users;
    }
}
