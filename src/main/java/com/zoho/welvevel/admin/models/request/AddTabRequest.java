/*
 * Wraps one AddTab set in the constructor; Gson writes it under the JSON key "tabs" rather than
 * the field name.
 */
package com.zoho.welvevel.admin.models.request;

import com.google.gson.annotations.SerializedName;
import com.zoho.welvevel.admin.models.AddTab;

public class AddTabRequest {
    @SerializedName("tabs")
    private AddTab addTab;

    public AddTabRequest(AddTab addTab) {
        this.addTab = addTab;
    }

    public AddTab getAddTab() {
        return addTab;
    }

    public void setAddTab(AddTab addTab) {
        this.addTab = addTab;
    }

}
