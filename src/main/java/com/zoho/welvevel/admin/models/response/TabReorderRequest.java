/*
 * Request body holding a list of TabReorder entries, serialized as the JSON array "reorder_all".
 */
package com.zoho.welvevel.admin.models.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TabReorderRequest {

    /**
     * Gson writes the entries in the list's iteration order.
     */
    @SerializedName("reorder_all")
    private List<TabReorder> tabReorder;

    public List<TabReorder> getTabReorder() {
        return tabReorder;
    }

    public void setTabReorder(List<TabReorder> tabReorder) {
        this.tabReorder = tabReorder;
    }
}
