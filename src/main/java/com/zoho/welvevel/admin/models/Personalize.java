/*
 * Groups the parts of one personalize entry: default password rules, org, permissions, service
 * info and the user. None of the fields carries @SerializedName, so Gson matches JSON keys to the
 * field names as written, including "serviceinfo" and "user".
 */
package com.zoho.welvevel.admin.models;

public class Personalize {
    private PersonalizeDefaultPasswordPolicy defaultPasswordPolicy;
    private PersonalizeOrg org;
    private PersonalizePermission permission;
    private PersonalizeServiceInfo serviceinfo;
    private UserDetail user;

    public PersonalizeDefaultPasswordPolicy getDefaultPasswordPolicy() {
        return defaultPasswordPolicy;
    }
    public PersonalizeOrg getOrg() {
        return org;
    }
    public PersonalizePermission getPermission() {
        return permission;
    }
    public PersonalizeServiceInfo getServiceinfo() {
        return serviceinfo;
    }
    /**
     * Reads the field named user; the JSON key is therefore "user", even though the accessor says
     * UserDetail.
     */
    public UserDetail getUserDetail() {
        return user;
    }
    public void setDefaultPasswordPolicy(PersonalizeDefaultPasswordPolicy defaultPasswordPolicy) {
        this.defaultPasswordPolicy = defaultPasswordPolicy;
    }
    public void setOrg(PersonalizeOrg org) {
        this.org = org;
    }
    public void setPermission(PersonalizePermission permission) {
        this.permission = permission;
    }
    public void setServiceinfo(PersonalizeServiceInfo serviceinfo) {
        this.serviceinfo = serviceinfo;
    }
    public void setUserDetail(UserDetail user) {
        this.user = user;
    }
}
