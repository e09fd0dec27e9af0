/*
 * Holds the total login counts from the usage JSON as strings; AppUsageRoot parses them into
 * integers and treats null or empty as zero.
 */
package com.zoho.welvevel.admin.models;

import com.google.gson.annotations.SerializedName;

class AppUsageSummary {
    @SerializedName("success_count")
    private String successCount;
    @SerializedName("unique_count")
    private String uniqueCount;

    public String getSuccessCount() {
        return successCount;
    }

    public String getUniqueCount() {
        return uniqueCount;
    }

    public void setSuccessCount(String successCount) {
        this.successCount = successCount;
    }

    public void setUniqueCount(String uniqueCount) {
        this.uniqueCount = uniqueCount;
    }
}
