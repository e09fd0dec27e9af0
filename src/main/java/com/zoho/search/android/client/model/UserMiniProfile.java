/*
 * Plain holder for a user's short profile: name, e-mail, mobile, zuid and photo, all kept as
 * strings. The fields are package-private, so other classes in this package can write them without
 * going through the setters. Nothing is checked, and unset values read as null.
 */
package com.zoho.search.android.client.model;

public class UserMiniProfile {

    String fullName;
    String eMailId;
    String mobile;
    String zuid;
    String photo;

    public String getEMailId() {
        return eMailId;
    }

    public String getFullName() {
        return fullName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPhoto() {
        return photo;
    }

    public String getZuid() {
        return zuid;
    }

    public void setEMailId(String eMailId) {
        this.eMailId = eMailId;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setZuid(String zuid) {
        this.zuid = zuid;
    }
}
