package com.zoho.desk.provider.layouts

import com.google.gson.annotations.SerializedName

/**
 * Summary of one layout, open so ZDLayoutDetails can extend it. Strings default to empty and
 * isDefaultLayout to false when a key is missing; times stay unparsed strings.
 */
open class ZDLayouts {

    /**Specifies whether the layout is the default layout for the department.*/
    @SerializedName("isDefaultLayout")
    var isDefaultLayout : Boolean = false

    /** The time at which the layout was last modified.*/
    @SerializedName("modifiedTime")
    var modifiedTime : String = ""

    /**The ID of the user who created the layout.*/
    @SerializedName("createdBy")
    var createdBy : String = ""

    /**The id of the department for which the layout will be associated.*/
    @SerializedName("departmentId")
    var departmentId : String = ""

    /** The time at which the layout was created.*/
    @SerializedName("createdTime")
    var createdTime : String = ""

    /** The ID of the user who last modified the layout.*/
    @SerializedName("modifiedBy")
    var modifiedBy : String = ""

    /** Unique identifier of the layout.*/
    @SerializedName("id")
    var id : String = ""

    /** The layout name for the department*/
    @SerializedName("layoutName")
    var layoutName : String = ""
}
