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
    private List<AppRoles> roles;

    @SerializedName("role_name")
    private String roleName;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public List<AppRoles> getRoles() {
        return roles;
    }

    public void setRoles(List<AppRoles> roles) {
        this.roles = roles;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }
}
