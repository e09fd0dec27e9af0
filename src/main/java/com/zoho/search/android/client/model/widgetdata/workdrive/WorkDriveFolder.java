/*
 * Holds a folder's string id and name, set through setters; getFolderID and getFolderName return
 * the same values as getId and getName.
 */
package com.zoho.search.android.client.model.widgetdata.workdrive;

/**
 * A WorkDrive team folder or org workspace.
 */
public class WorkDriveFolder {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFolderID() {
        return id;
    }

    public String getFolderName() {
        return name;
    }
}
