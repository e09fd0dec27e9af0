/*
 * Holds a department key, fixed by the constructor, and a name set later. getDepartmentId returns
 * the key and getDepartmentName returns the name, so the key also serves as the department id.
 */
package com.zoho.search.android.client.model.widgetdata.people;

/**
 * A People department: its key and name.
 */
public class PeopleDepartment {

    private String key;
    private String name;

    public PeopleDepartment(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDepartmentId() {
        return key;
    }

    public String getDepartmentName() {
        return name;
    }
}
