package com.zoho.desk.provider.layoutrules

import com.google.gson.annotations.SerializedName

/**
 * Wrapper for the response's data array; empty when the key is absent.
 */
open class ZDLayoutRulesList {

    /** List of objects that contains details about the layout rules.*/
    @SerializedName("data")
    var data : ArrayList<ZDLayoutRule> = arrayListOf()

}
