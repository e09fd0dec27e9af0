/*
 * Data holder for one Reports search hit, tagged "reports". It holds the view name and type and
 * details of the last modifier, all filled through setters.
 */
package com.zoho.search.android.client.model.search.results;

public class ReportsResult extends AbstractSearchResult {
    /**
     * lastModifiedTime and modifierZUID are primitive longs, so they read 0 rather than null until
     * set.
     */
    private long lastModifiedTime;
    private String modifierName;
    private String modifierEmail;
    private long modifierZUID;
    private String viewName;
    private ReportsViewType viewType;

    /**
     * The portal argument is passed in the second position, the one other result types use for the
     * service, next to the fixed type "reports".
     */
    public ReportsResult(String portal, int position, String entityId) {
        super("reports", portal, position, entityId);
    }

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

    public ReportsViewType getViewType() {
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

    public void setViewType(ReportsViewType viewType) {
        this.viewType = viewType;
    }

    /**
     * View kinds a report can have; viewType stays null until setViewType assigns one of these.
     */
    public enum ReportsViewType {
        DASHBOARD,
        TABLE,
        PIVOTVIEW,
        CHARTVIEW,
        QUERYTABLE,
        SUMMARYVIEW,
        TABULARREPORT,
        UNKNOWN
    }
}
