/*
 * Gson model for one field condition: a name, a pattern string, its list of ZDConditions, and a
 * ZDActions that stays null when absent.
 */
package com.zoho.desksdk.validationrules

import com.google.gson.annotations.SerializedName

open class ZDFieldConditions {
    @SerializedName("actions")
    var actions: ZDActions? = null
    @SerializedName("name")
    var name: String = ""
    @SerializedName("pattern")
    var pattern: String = ""
    @SerializedName("conditions")
    var conditions: ArrayList<ZDConditions> = ArrayList()
}
