package com.zoho.welvevel.admin.models;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The roles of one application account, cached by app id.
 */
@Entity
public class Role {

    @PrimaryKey
    @NonNull
    @SerializedName("app_id")
    private String appId = "";

    @SerializedName("roles")
    private List<AppRoles> roles;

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

    /** The name of the role in this app whose id is appRoles' id; null when there is none. */
    public String getRoleName(AppRoles appRoles) {
        int index = roles.indexOf(appRoles);
        return index < 0 ? null : roles.get(index).getRoleName();
    }
}
