/*
 * Extends CommonResponse with a single AppUsageRoot object read from the JSON key "appusage".
 */
package com.zoho.welvevel.admin.models.response;

import com.google.gson.annotations.SerializedName;
import com.zoho.welvevel.admin.models.AppUsageRoot;
import com.zoho.welvevel.admin.models.CommonResponse;

public class AppUsageSummaryResponse extends CommonResponse {

    /**
     * AllAppUsageActivityResponse maps the same "appusage" key to a list, but here it must be a
     * JSON object.
     */
    @SerializedName("appusage")
    private AppUsageRoot appUsageRoot;

    public AppUsageRoot getAppUsageRoot() {
        return appUsageRoot;
    }

    public void setAppUsageRoot(AppUsageRoot appUsageRoot) {
        this.appUsageRoot = appUsageRoot;
    }
}
