/*
 * Gson model for one picklist entry of a custom field: an id, an order and a value, all kept as
 * strings.
 */
package com.zoho.welvevel.admin.models.response;

import com.google.gson.annotations.SerializedName;

public class CustomFieldPickList {

    /**
     * These fields are package-private, so code in this package can read them without the getters.
     */
    @SerializedName("picklist_id")
    String pickListId;

    /**
     * Gson matches keys case-sensitively, so the JSON must spell this key exactly
     * "pickList_order".
     */
    @SerializedName("pickList_order")
    String pickListOrder;

    @SerializedName("picklist_value")
    String pickListValue;

    public String getPickListId() {
        return pickListId;
    }

    /**
     * The order arrives as text, so a plain string sort puts "10" before "9" unless the caller
     * parses it to a number.
     */
    public String getPickListOrder() {
        return pickListOrder;
    }

    public String getPickListValue() {
        return pickListValue;
    }

    public void setPickListId(String pickListId) {
        this.pickListId = pickListId;
    }

    public void setPickListOrder(String pickListOrder) {
        this.pickListOrder = pickListOrder;
    }

    public void setPickListValue(String pickListValue) {
        this.pickListValue = pickListValue;
    }
}
