package com.zoho.welvevel.admin.models;

import com.google.gson.annotations.SerializedName;

public class UserInfoResponse extends CommonResponse {

    @SerializedName("users")
    private User userDetail;

    public User getUserDetail() {
        return userDetail;
    }

    public void setUserDetail(User userDetail) {
        this.userDetail = userDetail;
    }
}
