/*
 * Adds a dashboard list to CommonResponse; with no @SerializedName, Gson matches it to the
 * "dashboard" key by field name.
 */
package com.zoho.welvevel.admin.models;

import java.util.List;

public class OrgStatsResponse extends CommonResponse {
    private List<DashboardStats> dashboard;

    /**
     * Returns the first entry, or null when the list is null or empty, by catching the exception
     * either case throws.
     */
    public DashboardStats getDashboard() {
        try {
            return dashboard.get(0);
        }
        catch (NullPointerException | IndexOutOfBoundsException e)
        {
            return null;
        }

    }

    public List<DashboardStats> getDashboardStats() {
        return dashboard;
    }

    public void setDashboard(List<DashboardStats> dashboard) {
        this.dashboard = dashboard;
    }

}
