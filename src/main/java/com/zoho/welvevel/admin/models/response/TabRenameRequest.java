/*
 * Request body wrapping one TabRename object under the JSON key "tabs".
 */
package com.zoho.welvevel.admin.models.response;

import com.google.gson.annotations.SerializedName;

public class TabRenameRequest {

    /**
     * TabRename's own fields decide what is nested inside "tabs".
     */
    @SerializedName("tabs")
    private TabRename tabRename;

    public TabRename getTabRename() {
        return tabRename;
    }

    public void setTabRename(TabRename tabRename) {
        this.tabRename = tabRename;
    }
}
