/*
 * Gson-mapped blueprint transition holding name, id, description, auto and common flags, and the
 * before, during and after data with its auto-transition actions.
 */
package com.zoho.desk.provider.blueprint

import com.google.gson.annotations.SerializedName

open class ZDBlueprintTransition {

    @SerializedName("after")
    var after: ZDBluePrintAfterData? = null

    @SerializedName("autoTransitionActions")
    var autoTransitionActions:ZDBluePrintTransitionActions? = null

    @SerializedName("before")
    var before: ZDBluePrintBefore? = null

    @SerializedName("isAutoTransition")
    var isAutoTransition: Boolean = false

    @SerializedName("isCommonTransition")
    var isCommonTransition: Boolean = false

    @SerializedName("name")
    var name: String = ""

    @SerializedName("description")
    var description: String = ""

    @SerializedName("id")
    var id: String = ""

    @SerializedName("during")
    var during: List<ZDBluePrintDuring> = ArrayList()

    /**
     * Unlike the other list here this one is nullable, so callers must handle a null commonStates.
     */
    @SerializedName("commonStates")
    var commonStates: List<String>? = ArrayList()


}
