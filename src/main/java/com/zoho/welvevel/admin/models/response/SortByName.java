/*
 * Holds one flag, written to JSON as "sort_by_app_name".
 */
package com.zoho.welvevel.admin.models.response;

import com.google.gson.annotations.SerializedName;

public class SortByName {

    /**
     * A primitive boolean, so an absent key reads as false rather than null.
     */
    @SerializedName("sort_by_app_name")
    private boolean sortByAppName;

    public boolean isSortByAppName() {
        return sortByAppName;
    }

    public void setSortByAppName(boolean sortByAppName) {
        this.sortByAppName = sortByAppName;
    }
}
