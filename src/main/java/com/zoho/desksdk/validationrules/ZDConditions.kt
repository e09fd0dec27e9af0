/*
 * Gson model for one entry in a field condition's list, read from the keys fieldName, condition,
 * value, displayValue and displayLabel; each field keeps its empty default when its key is
 * missing.
 */
package com.zoho.desksdk.validationrules

import com.google.gson.annotations.SerializedName

open class ZDConditions {
    @SerializedName("displayValue")
    var displayValue: ArrayList<String> = ArrayList()
    @SerializedName("displayLabel")
    var displayLabel: String = ""
    @SerializedName("condition")
    var condition: String = ""
    @SerializedName("fieldName")
    var fieldName: String = ""
    @SerializedName("value")
    var value: ArrayList<String> = ArrayList()
}
