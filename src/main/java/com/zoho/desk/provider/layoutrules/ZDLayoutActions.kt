package com.zoho.desk.provider.layoutrules

import com.google.gson.annotations.SerializedName

/**
 * Gson-bound set of rule actions. Every list starts empty, so a response without one of these keys
 * gives an empty list rather than null.
 */
open class ZDLayoutActions {

    /**The API name of the sections which has to be shown.*/
    @SerializedName("showSections")
    var showSectionList : ArrayList<String> = arrayListOf()

    /** List of objects that contains API name and display label of the field to be shown when the
     * condition is satisfied.
     */
    @SerializedName("showFields")
    var showFieldList : ArrayList<ZDLayoutShowFields> = arrayListOf()

    /** List of objects that contains API name and display label of the field to be shown as mandatory when the
     * condition is satisfied.
     */
    @SerializedName("setMandatoryFields")
    var mandatoryFieldList : ArrayList<ZDLayoutShowFields> = arrayListOf()

}
