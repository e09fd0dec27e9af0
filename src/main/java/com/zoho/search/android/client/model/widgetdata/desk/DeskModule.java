/*
 * Holds a help-desk module's id and name, set through setters; getModuleID and getModuleName
 * repeat getId and getName. This id is an int, while the department id is a long.
 */
package com.zoho.search.android.client.model.widgetdata.desk;

/**
 * A help-desk module (tickets, solutions, contacts, accounts).
 */
public class DeskModule {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getModuleID() {
        return id;
    }

    public String getModuleName() {
        return name;
    }
}
