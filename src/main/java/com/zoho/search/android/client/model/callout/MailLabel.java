/*
 * Holds one mail label's colour, id, labelId, name and type as strings, set and read through plain
 * accessors.
 */
package com.zoho.search.android.client.model.callout;

public class MailLabel {
    /**
     * id and labelId are separate fields with separate accessors, so setting one leaves the other
     * unchanged.
     */
    String color,id,labelId,name,type;
    /**
     * A boxed Boolean set to false, so it is non-null from construction; this class gives it no
     * accessor.
     */
    Boolean isSelected=false;

    public MailLabel() {
    }

    public String getColor() {
        return color;
    }

    public String getId() {
        return id;
    }



    public String getName() {
        return name;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLabelId() {
        return labelId;
    }

    public String getType() {
        return type;
    }
}
