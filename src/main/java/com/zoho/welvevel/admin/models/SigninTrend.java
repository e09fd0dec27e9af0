/*
 * One point of the sign-in trend, parsed by Gson. All values stay strings until SigninSummaryRoot
 * turns them into chart entries.
 */
package com.zoho.welvevel.admin.models;

import com.google.gson.annotations.SerializedName;

public class SigninTrend {
    /**
     * Parsed with Float.parseFloat and used as the chart x value, so it must hold numeric text.
     */
    @SerializedName("event_time")
    private String eventTime;
    /**
     * A null count is treated as "0", and a zero count gets no chart point.
     */
    @SerializedName("failed_count")
    private String failedCount;
    @SerializedName("success_count")
    private String successCount;
    @SerializedName("unique_count")
    private String uniqueCount;


    public String getEventTime() {
        return eventTime;
    }

    public String getFailedCount() {
        return failedCount;
    }

    public String getSuccessCount() {
        return successCount;
    }

    public String getUniqueCount() {
        return uniqueCount;
    }

    public void setEventTime(String eventTime) {
        this.eventTime = eventTime;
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
