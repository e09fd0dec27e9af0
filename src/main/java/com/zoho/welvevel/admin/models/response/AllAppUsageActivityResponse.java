/*
 * Extends CommonResponse with a list of AllAppUsageActivity entries mapped from the JSON array
 * "appusage"; the getter returns that list as stored.
 */
package com.zoho.welvevel.admin.models.response;

import com.google.gson.annotations.SerializedName;
import com.zoho.welvevel.admin.models.AllAppUsageActivity;
import com.zoho.welvevel.admin.models.CommonResponse;

import java.util.List;

public class AllAppUsageActivityResponse extends CommonResponse {


    /**
     * Only the annotation ties this field to the JSON, so the field can be renamed, but the key
     * string must stay exact.
     */
    @SerializedName("appusage")
    private List<AllAppUsageActivity> appUsageActivities;

    /**
     * Returns null, not an empty list, when the response has no "appusage" key.
     */
    public List<AllAppUsageActivity> getAppUsageActivities() {
        return appUsageActivities;
    }

    public void setAppUsageActivities(List<AllAppUsageActivity> appUsageActivities) {
        this.appUsageActivities = appUsageActivities;
    }
}
