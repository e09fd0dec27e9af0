/*
 * Holds a tag's long id, name and colour string, set through setters; getTagID, getTagName and
 * getColorCode return the same fields as getId, getName and getColor.
 */
package com.zoho.search.android.client.model.widgetdata.mail;

/**
 * A mail tag (label) and its colour.
 */
public class MailTag {

    private long id;
    private String name;
    /**
     * Kept as the string given; nothing here parses or checks it.
     */
    private String color;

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

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public long getTagID() {
        return id;
    }

    public String getTagName() {
        return name;
    }

    public String getColorCode() {
        return color;
    }
}
