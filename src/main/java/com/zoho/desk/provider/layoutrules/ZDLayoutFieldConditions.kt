package com.zoho.desk.provider.layoutrules

import com.google.gson.annotations.SerializedName

/**
 * Conditions plus the actions they trigger. Only actions stays null when its key is absent; the
 * other fields fall back to empty values.
 */
open class ZDLayoutFieldConditions {

    /** Object that contains the fields and Sections to be shown or hidden.*/
    @SerializedName("actions")
    var actions : ZDLayoutActions? = null

    /**  Name of the field conditions for easy identification.*/
    @SerializedName("name")
    var name : String = ""

    /**Pattern that has to be perform on list of conditions*/
    @SerializedName("pattern")
    var pattern : String = ""

    /** List of objects that contains the condition values.*/
    @SerializedName("conditions")
    var conditions : ArrayList<ZDLayoutConditions> = arrayListOf()

}
