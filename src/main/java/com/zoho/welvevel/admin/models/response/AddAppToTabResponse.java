/*
 * Extends CommonResponse with one AddAppToTab object carried in the apps field.
 */
package com.zoho.welvevel.admin.models.response;

import com.zoho.welvevel.admin.models.AddAppToTab;
import com.zoho.welvevel.admin.models.CommonResponse;

public class AddAppToTabResponse extends CommonResponse {

    private AddAppToTab apps;

    public AddAppToTab getApps() {
        return apps;
    }

    public void setApps(AddAppToTab apps) {
        this.apps = apps;
    }


}
