package com.zoho.welvevel.admin.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A page of users: api/v1/orgs/{org_id}/allusers answers them under "allusers", with the count
 * of all that match the filter and whether more pages follow (CommonResponse.has_more).
 */
public class UsersResponse extends CommonResponse {

    @SerializedName("allusers")
    private List<User> users;

    @SerializedName("total_count")
    private int totalCount;

    public List<User> getUsers() {
        return users;
    }

    public void setUsers(List<User> users) {
        this.users = users;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
