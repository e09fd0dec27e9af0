package com.zoho.desk.provider.layoutrules

import com.google.gson.annotations.SerializedName

/**
 * One condition inside a field-condition group. Strings default to empty and lists to empty, so
 * keys absent from the response never leave a field unset.
 */
open class ZDLayoutConditions {

    /** Array of a list of values to be shown when the condition is satisfied.*/
    @SerializedName("displayValue")
    var displayValue : ArrayList<String> = arrayListOf()

    /** Display label of the field.*/
    @SerializedName("displayLabel")
    var displayLabel : String = ""

    /** The display label of the condition based on which action would be taken.*/
    @SerializedName("condition")
    var condition : String = ""

    /**API name of the field based on which the condition is verified.*/
    @SerializedName("fieldName")
    var fieldName : String = ""

    /** Array of list of values that are required for the condition evaluation.*/
    @SerializedName("value")
    var value : ArrayList<String> = arrayListOf()

}
