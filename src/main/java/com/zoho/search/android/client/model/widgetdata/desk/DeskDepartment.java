/*
 * Holds a department's long id and name, set through setters; getDeptID and getDeptName return the
 * same values as getId and getName.
 */
package com.zoho.search.android.client.model.widgetdata.desk;

/**
 * A help-desk department.
 */
public class DeskDepartment {

    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getDeptID() {
        return id;
    }

    public String getDeptName() {
        return name;
    }
}
