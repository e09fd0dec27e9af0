/*
 * Wraps one AddAppToTab payload; with no annotation, Gson writes it under the JSON key "apps".
 */
package com.zoho.welvevel.admin.models.request;

import com.zoho.welvevel.admin.models.AddAppToTab;

public class AddAppToTabRequest {
    private AddAppToTab apps;

    public AddAppToTab getApps() {
        return apps;
    }

    public void setApps(AddAppToTab apps) {
        this.apps = apps;
    }
}
