/*
 * Holds a CRM module's numeric id, internal module name, display name, query name and profile, all
 * set by setters. getModuleDisplayName is a second name for getDisplayName, and getModuleQueryName
 * is the only getter for queryName.
 */
package com.zoho.search.android.client.model.widgetdata.crm;

/**
 * A CRM module (leads, contacts, ...) that search can filter on.
 */
public class CRMModule {

    /**
     * A primitive long, so a module whose id was never set reports 0 rather than null.
     */
    private long id;
    private String moduleName;
    private String displayName;
    private String queryName;
    /**
     * Kept as an opaque string; this class gives it no structure.
     */
    private String profile;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }


    public void setQueryName(String queryName) {
        this.queryName = queryName;
    }

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public String getModuleDisplayName() {
        return displayName;
    }

    public String getModuleQueryName() {
        return queryName;
    }
}
