/*
 * Gson-mapped link between two blueprint states: source and target states, which stay null if
 * absent, and the transitions available along that link.
 */
package com.zoho.desk.provider.blueprint

import com.google.gson.annotations.SerializedName

open class ZDBlueprintConnection {

    @SerializedName("fromState")
    var fromState : ZDBlueprintTransitionState? = null

    @SerializedName("toState")
    var toState : ZDBlueprintTransitionState? = null

    @SerializedName("transitions")
    var transitions : List<ZDBlueprintTransitionMetaData> = ArrayList()

}
