/*
 * Gson-mapped name and id of a transition, both defaulting to empty strings.
 */
package com.zoho.desk.provider.blueprint

import com.google.gson.annotations.SerializedName

open class ZDBlueprintTransitionMetaData {

    @SerializedName("name")
    var name : String = ""

    @SerializedName("id")
    var id : String = ""

}
