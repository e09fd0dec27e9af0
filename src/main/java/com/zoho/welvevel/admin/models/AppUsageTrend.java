/*
 * One time bucket of the login trend, kept as raw JSON strings. AppUsageRoot parses event_time as
 * the chart x value and each non-null, non-"0" count as a y value, so those strings must then hold
 * numeric text.
 */
package com.zoho.welvevel.admin.models;

import com.google.gson.annotations.SerializedName;

class AppUsageTrend {
    @SerializedName("event_time")
    private String eventTime;
    @SerializedName("success_count")
    private String successCount;
    @SerializedName("unique_count")
    private String uniqueCount;

    public String getEventTime() {
        return eventTime;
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

    public void setSuccessCount(String successCount) {
        this.successCount = successCount;
    }

    public void setUniqueCount(String uniqueCount) {
        this.uniqueCount = uniqueCount;
    }
}
