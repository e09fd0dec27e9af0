/*
 * Gson model of one condition on a field, naming the field, its module and type, with raw values
 * and display values kept as separate mutable lists.
 */
package com.zoho.desk.provider.blueprint

import com.google.gson.annotations.SerializedName

class ZDBluePrintFieldCondition() {

    @SerializedName("condition")
    var condition: String = ""

    @SerializedName("fieldName")
    var fieldName: String = ""

    /**
     * Nullable yet defaulting to empty, so a missing key reads as empty while an explicit JSON
     * null becomes null.
     */
    @SerializedName("fieldModule")
    var fieldModule: String? = ""

    @SerializedName("module")
    var module: String? = ""

    @SerializedName("value")
    var value: MutableList<String> = arrayListOf()

    @SerializedName("fieldType")
    var fieldType: String? = ""

    @SerializedName("i18nLabel")
    var i18nLabel: String? = ""

    @SerializedName("displayValue")
    var displayValue: MutableList<String> = arrayListOf()
}
