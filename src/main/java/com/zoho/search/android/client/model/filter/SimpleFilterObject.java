/*
 * Holds the base value for filter entries: a numeric id, a name, a display name and a text id,
 * each read and written through plain getters and setters. It is Serializable, so subclasses such
 * as ParentFilterObject carry these fields when serialized.
 */
package com.zoho.search.android.client.model.filter;

import java.io.Serializable;

public class SimpleFilterObject implements Serializable {
    protected String displayName;
    protected long id;
    protected String name;
    protected String textID;

    public String getDisplayName() {
        return this.displayName;
    }

    public long getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public String getTextID() {
        return this.textID;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTextID(String textID) {
        this.textID = textID;
    }
}
