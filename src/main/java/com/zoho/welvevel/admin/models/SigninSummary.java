/*
 * Overall sign-in counts, parsed by Gson.
 */
package com.zoho.welvevel.admin.models;

import com.google.gson.annotations.SerializedName;

public class SigninSummary {
    /**
     * Counts arrive as strings. SigninSummaryRoot.getLoginSummaryCounts turns null or empty values
     * into 0 and parses the rest with Integer.parseInt.
     */
    @SerializedName("failed_count")
    private String failedCount;
    @SerializedName("success_count")
    private String successCount;
    @SerializedName("unique_count")
    private String uniqueCount;

    public String getFailedCount() {
        return failedCount;
    }

    public String getSuccessCount() {
        return successCount;
    }

    public String getUniqueCount() {
        return uniqueCount;
    }

    public void setFailedCount(String failedCount) {
        this.failedCount = failedCount;
    }

    public void setSuccessCount(String successCount) {
        this.successCount = successCount;
    }

    public void setUniqueCount(String uniqueCount) {
        this.uniqueCount = uniqueCount;
    }
}
