/*
 * Holds a folder's long id and name, set through setters; getFolderID and getFolderName return the
 * same values as getId and getName.
 */
package com.zoho.search.android.client.model.widgetdata.mail;

/**
 * A mail folder.
 */
public class MailFolder {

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

    public long getFolderID() {
        return id;
    }

    public String getFolderName() {
        return name;
    }
}
