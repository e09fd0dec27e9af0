/*
 * Request body wrapping a SortByName under "reorder", giving JSON like
 * {"reorder":{"sort_by_app_name":true}}.
 */
package com.zoho.welvevel.admin.models.response;

import com.google.gson.annotations.SerializedName;

public class SortAppByNameRequest {

    @SerializedName("reorder")
    private SortByName sortByName;

    public SortByName getSortByName() {
        return sortByName;
    }

    public void setSortByName(SortByName sortByName) {
        this.sortByName = sortByName;
    }
}
