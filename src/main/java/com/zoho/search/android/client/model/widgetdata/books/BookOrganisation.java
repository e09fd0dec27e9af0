/*
 * Holds a finance organisation's id, name, module list and default and enabled flags, all filled
 * through setters after the no-argument constructor. getOrgID and getOrgName read the same fields
 * as getOrgId and getName.
 */
package com.zoho.search.android.client.model.widgetdata.books;

/**
 * An organisation of a finance service (books, invoice or inventory) and its modules.
 */
public class BookOrganisation {

    private String orgId;
    private String name;
    /**
     * setModules stores the list it is given without copying it, so changes made to it elsewhere
     * show up through getModules; it stays null until set.
     */
    private java.util.List<BooksModule> modules;
    private boolean isDefault;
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

    public java.util.List<BooksModule> getModules() {
        return modules;
    }

    public void setModules(java.util.List<BooksModule> modules) {
        this.modules = modules;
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

    public String getOrgID() {
        return orgId;
    }

    public String getOrgName() {
        return name;
    }
}
