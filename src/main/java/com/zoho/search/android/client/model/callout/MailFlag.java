/*
 * Holds a mail flag's id and name; isSelected is a boxed Boolean set to false, so it starts
 * non-null.
 */
package com.zoho.search.android.client.model.callout;

public class MailFlag {
    String id,name;
    Boolean isSelected=false;

    public MailFlag() {
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
