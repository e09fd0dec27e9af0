/*
 * Holds one report view result as a callout: modifier email, name and numeric ZUID, view name,
 * last modified time as a long, and the view type. Values are stored and returned as set.
 */
package com.zoho.search.android.client.model.callout;

import com.zoho.search.android.client.model.search.results.ReportsResult;

public class ReportsCallout extends AbstractCalloutResult {

    private String modifierEmail,modifierName,viewName;
    /**
     * Primitive longs, so both read 0 when never set.
     */
    private long modifierZUID,lastModifiedTime;
    /**
     * Typed as ReportsResult.ReportsViewType, a different enum from the ReportsViewType declared
     * below, so values of one cannot be used as the other.
     */
    private ReportsResult.ReportsViewType viewType;

    public long getLastModifiedTime() {
        return lastModifiedTime;
    }

    public String getModifierName() {
        return modifierName;
    }

    public long getModifierZUID() {
        return modifierZUID;
    }

    public String getViewName() {
        return viewName;
    }

    public ReportsResult.ReportsViewType getViewType() {
        return viewType;
    }

    public void setLastModifiedTime(long lastModifiedTime) {
        this.lastModifiedTime = lastModifiedTime;
    }

    public void setModifierEmail(String modifierEmail) {
        this.modifierEmail = modifierEmail;
    }

    public void setModifierName(String modifierName) {
        this.modifierName = modifierName;
    }

    public void setModifierZUID(long modifierZUID) {
        this.modifierZUID = modifierZUID;
    }

    public void setViewName(String viewName) {
        this.viewName = viewName;
    }

    public void setViewType(ReportsResult.ReportsViewType viewType) {
        this.viewType = viewType;
    }

    /**
     * A separate enum declared in this class; viewType and its accessors use the ReportsResult
     * enum instead.
     */
    public enum ReportsViewType {
        DASHBOARD,TABLE,PIVOTVIEW,CHARTVIEW,QUERYTABLE,SUMMARYVIEW,TABULARREPORT,UNKNOWN;
    }
}
