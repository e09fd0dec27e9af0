/*
 * Describes one selectable parent entry, used as a portal, team or department by the filter
 * classes. It adds a default flag, an enabled flag, an integer type, a zuid and a service portal
 * id to the id and names inherited from SimpleFilterObject.
 */
package com.zoho.search.android.client.model.filter;

import java.io.Serializable;

public class ParentFilterObject extends SimpleFilterObject implements Serializable {
    private String servicePortalID;
    private boolean isDefault;
    private int type;
    private String zuid;
    private boolean isEnabled;

    public ParentFilterObject() {
    }

    /**
     * Builds a new instance from the name, display name, zuid, text id, default flag, id and type.
     * The copy always has isEnabled true and servicePortalID null, whatever this object holds.
     */
    public ParentFilterObject copy() {
        return new ParentFilterObject(this.name, this.displayName, this.zuid, this.textID, this.isDefault, this.id, this.type);
    }

    public boolean isDefault() {
        return this.isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public void setEnabled(boolean enabled) {
        this.isEnabled = enabled;
    }

    /**
     * Sets both names to the same title, so getName and getDisplayName return equal values
     * afterwards.
     */
    public void setDisplayAndName(String title) {
        this.displayName = title;
        this.name = title;
    }

    public void setServicePortalID(String servicePortalID) {
        this.servicePortalID = servicePortalID;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setZuid(String zuid) {
        this.zuid = zuid;
    }

    private ParentFilterObject(String name, String title, String zuid, String textID, boolean isDefault, long id, int type) {
        this.name = name;
        this.displayName = title;
        this.zuid = zuid;
        this.isDefault = isDefault;
        this.id = id;
        this.type = type;
        this.textID = textID;
        this.isEnabled = true;
    }
}
