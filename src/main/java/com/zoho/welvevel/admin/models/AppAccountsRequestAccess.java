/*
 * Holds a text message and a list of RequestedApps for an access request, with plain getters and
 * setters and no derived values.
 */
package com.zoho.welvevel.admin.models;

import java.util.List;

public class AppAccountsRequestAccess {

    private String message;
    private List<RequestedApps> requestedApps;

    public String getMessage() {
        return message;
    }

    public List<RequestedApps> getRequestedApps() {
        return requestedApps;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRequestedApps(List<RequestedApps> requestedApps) {
        this.requestedApps = requestedApps;
    }
}
