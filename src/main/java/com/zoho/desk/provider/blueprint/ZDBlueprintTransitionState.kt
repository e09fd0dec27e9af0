/*
 * Gson-mapped name and id of a blueprint state, both defaulting to empty strings.
 */
package com.zoho.desk.provider.blueprint

import com.google.gson.annotations.SerializedName

open class ZDBlueprintTransitionState {

    @SerializedName("name")
    var name : String = ""

    @SerializedName("id")
    var id : String = ""

}
