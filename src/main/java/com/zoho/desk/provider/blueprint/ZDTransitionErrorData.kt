/*
 * Gson model of a rejected transition's error payload, listing each invalid field update by field
 * name and id with its error message.
 */
package com.zoho.desk.provider.blueprint

import com.google.gson.annotations.SerializedName

open class ZDTransitionErrorData {

    @SerializedName("invalidFieldUpdates")
    var invalidFieldUpdates: List<ZDInvalidFieldUpdate> = ArrayList()

    open class ZDInvalidFieldUpdate {

        @SerializedName("fieldName")
        var fieldName: String = ""

        @SerializedName("fieldId")
        var fieldId: String = ""

        @SerializedName("errorMsg")
        var errorMsg: String = ""
    }
}
