package com.zoho.searchsdk.data.model;

/**
 * A help-desk module of a portal as the widget-data table stores it (id and name).
 */
public class DeskModule {

    private int moduleID;
    private String moduleName;

    public int getModuleID() {
        return moduleID;
    }

    public void setModuleID(int moduleID) {
        this.moduleID = moduleID;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }
}
