/*
 * Holds a workspace's id, owning organisation id, name, default and enabled flags and an optional
 * workspace type, all set through setters. workspaceId is written with setWorkspaceId and read
 * only through getWorkspaceID, while getWorkspaceName and getOrgID return the same fields as
 * getName and getOrgId.
 */
package com.zoho.search.android.client.model.widgetdata.reports;

/**
 * A Reports workspace.
 */
public class ReportsWorkspace {

    private String workspaceId;
    private String orgId;
    private String name;
    /**
     * Both flags are plain booleans and start false.
     */
    private boolean isDefault;
    private boolean isEnabled;


    public void setWorkspaceId(String workspaceId) {
        this.workspaceId = workspaceId;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public void setEnabled(boolean enabled) {
        this.isEnabled = enabled;
    }

    public String getWorkspaceID() {
        return workspaceId;
    }

    public String getWorkspaceName() {
        return name;
    }

    public String getOrgID() {
        return orgId;
    }

    /** A workspace's kind; null unless set, and WidgetDataUtil stores anything but PERSONAL as shared. */
    public enum ReportsWorkspaceType {
        PERSONAL
    }

    /**
     * Declared after the enum but it is an ordinary instance field. setWorkspaceType also accepts
     * null, which puts the field back in its unset state.
     */
    private ReportsWorkspaceType workspaceType;

    public ReportsWorkspaceType getWorkspaceType() {
        return workspaceType;
    }

    public void setWorkspaceType(ReportsWorkspaceType workspaceType) {
        this.workspaceType = workspaceType;
    }
}
