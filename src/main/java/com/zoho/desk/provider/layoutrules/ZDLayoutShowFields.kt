package com.zoho.desk.provider.layoutrules

import com.google.gson.annotations.SerializedName

/**
 * Field reference shared by the shown and the mandatory field lists of an action.
 */
open class ZDLayoutShowFields {

    /** Display label of the field*/
    @SerializedName("displayLabel")
    var displayLabel : String = ""

    /**  API name of the field*/
    @SerializedName("fieldName")
    var fieldName : String = ""

}
