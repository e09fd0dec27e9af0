/*
 * Holds a connector organisation's id, name, enabled flag and list of ConnectorModule entries,
 * filled by setters after default construction. getOrgID and getOrgName return the same fields as
 * getOrgId and getName.
 */
package com.zoho.search.android.client.model.widgetdata.connector;

/**
 * An organisation of an external connector and its modules.
 */
public class ConnectorOrganisation {

    private String orgId;
    private String name;
    /**
     * Stored by reference and null until setModules runs, so code that walks the modules has to
     * allow for null.
     */
    private java.util.List<ConnectorModule> modules;
    private boolean isEnabled;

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

    public java.util.List<ConnectorModule> getModules() {
        return modules;
    }

    public void setModules(java.util.List<ConnectorModule> modules) {
        this.modules = modules;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public void setEnabled(boolean enabled) {
        this.isEnabled = enabled;
    }

    public String getOrgID() {
        return orgId;
    }

    public String getOrgName() {
        return name;
    }
}
