/*
 * Gson wrapper for the JSON data array of validation rules.
 */
package com.zoho.desksdk.validationrules

import com.google.gson.annotations.SerializedName

open class ZDValidationRulesList {
    @SerializedName("data")
    var data: ArrayList<ZDValidationRule> = ArrayList()
}
