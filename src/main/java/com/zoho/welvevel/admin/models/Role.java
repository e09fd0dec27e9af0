package com.zoho.welvevel.admin.models;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import com.google.gson.annotations.SerializedName;
import java.util.List;

@Entity
public class Role {

    @PrimaryKey
    @NonNull
    @SerializedName("app_id")
    private String appId = "";

    @SerializedName("roles")
    private List<String> roles;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public List<String> getRoles() {
        return roles;
    }

    public void setRoles(List<String> roles) {
        this.roles = roles;
    }
}
