/*
 * Gson model for one access request: the requester's ids, name and email, when and why they asked,
 * and the list of apps they asked for.
 */
package com.zoho.welvevel.admin.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AppAccountRequestAccess {

    @SerializedName("user_id")
    private String userId;

    @SerializedName("first_name")
    private String firstName;

    @SerializedName("last_name")
    private String lastName;

    /**
     * The field is named primaryMail while the JSON key is primary_email. The accessors follow the
     * field name.
     */
    @SerializedName("primary_email")
    private String primaryMail;

    /**
     * Kept as received, as a String; nothing here parses it into a time.
     */
    @SerializedName("requested_time")
    private String requestedTime;

    @SerializedName("zuid")
    private String zuid;

    /**
     * The accessors spell it Requestor, while the field and the JSON key use requester.
     */
    @SerializedName("requester_message")
    private String requesterMessage;

    /**
     * Unlike the other snake_case keys, this key is camel case, so the JSON must use exactly
     * requestedApps.
     */
    @SerializedName("requestedApps")
    private List<RequestedApps> requestedApps;

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPrimaryMail() {
        return primaryMail;
    }

    public List<RequestedApps> getRequestedApps() {
        return requestedApps;
    }

    public String getRequestedTime() {
        return requestedTime;
    }

    public String getRequestorMessage() {
        return requesterMessage;
    }

    public String getUserId() {
        return userId;
    }

    public String getZuid() {
        return zuid;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setPrimaryMail(String primaryMail) {
        this.primaryMail = primaryMail;
    }

    public void setRequestedApps(List<RequestedApps> requestedApps) {
        this.requestedApps = requestedApps;
    }

    public void setRequestedTime(String requestedTime) {
        this.requestedTime = requestedTime;
    }

    public void setRequestorMessage(String requesterMessage) {
        this.requesterMessage = requesterMessage;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setZuid(String zuid) {
        this.zuid = zuid;
    }
}
