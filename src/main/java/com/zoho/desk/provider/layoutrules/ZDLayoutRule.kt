package com.zoho.desk.provider.layoutrules

import com.google.gson.annotations.SerializedName
import com.zoho.desk.provider.tickets.ZDAssignee

/**
 * A layout rule as returned in the response. creator and modifier are nullable objects, while
 * createdBy and modifiedBy hold only the user IDs as strings. Times stay raw strings, so any
 * parsing or comparison happens in the caller; an absent key leaves an empty string.
 */
open class ZDLayoutRule {

    /** User object for the person who created the layout rule.*/
    @SerializedName("creator")
    var creator : ZDAssignee? = null

    /**User object for the person who last modified the layout rule.*/
    @SerializedName("modifier")
    var modifier : ZDAssignee? = null

    /**Display name of the layout rule.*/
    @SerializedName("displayLabel")
    var displayLabel : String = ""

    /**List of objects that contains fields to be shown or hidden based on the evaluation of the field conditions.*/
    @SerializedName("fieldConditions")
    var fieldConditions : ArrayList<ZDLayoutFieldConditions> = arrayListOf()

    /** The time at which the layout rule was last updated.*/
    @SerializedName("modifiedTime")
    var modifiedTime : String = ""

    /**  API name of the field.*/
    @SerializedName("fieldName")
    var fieldName : String = ""

    /**The ID of the user who created the layout rule*/
    @SerializedName("createdBy")
    var createdBy : String = ""

    /**The time at which the layout rule was created.*/
    @SerializedName("createdTime")
    var createdTime : String = ""

    /**The ID of the user who last modified the layout rule.*/
    @SerializedName("modifiedBy")
    var modifiedBy : String = ""

    /**Unique identifier of the layout rule.*/
    @SerializedName("id")
    var id : String = ""

    /**Unique identifier of the layout*/
    @SerializedName("layoutId")
    var layoutId : String = ""

    /**Status of the layout rule.*/
    @SerializedName("status")
    var status : String = ""

}
