/*
 * Gson model of a performed transition's result, holding the ticket's updated state.
 */
package com.zoho.desk.provider.blueprint

import com.google.gson.annotations.SerializedName

open class ZDTransitionPerformData {

    @SerializedName("updatedState")
    var updatedState: String = ""
}
