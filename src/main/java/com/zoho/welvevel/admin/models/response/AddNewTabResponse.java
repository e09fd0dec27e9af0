/*
 * Extends CommonResponse with one MyTabs object read from the JSON key "tabs".
 */
package com.zoho.welvevel.admin.models.response;

import com.google.gson.annotations.SerializedName;
import com.zoho.welvevel.admin.models.CommonResponse;
import com.zoho.welvevel.admin.models.MyTabs;

public class AddNewTabResponse extends CommonResponse {

    /**
     * Gson leaves this null when the key is absent, so check it before use.
     */
    @SerializedName("tabs")
    private MyTabs tabs;

    public MyTabs getTabs() {
        return tabs;
    }

    public void setTabs(MyTabs tabs) {
        this.tabs = tabs;
    }
}
