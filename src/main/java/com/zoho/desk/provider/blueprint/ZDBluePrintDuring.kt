/*
 * Gson model of an action id with optional field updates, message and otherActions text; the
 * nested FieldUpdates type ties a criteria object to a field id and an error message.
 */
package com.zoho.desk.provider.blueprint

import com.google.gson.annotations.SerializedName

class ZDBluePrintDuring {

    @SerializedName("actionId")
    var actionId: String = ""

    @SerializedName("fieldUpdates")
    var fieldUpdates: FieldUpdates? = null

    @SerializedName("message")
    var message: String? = null

    @SerializedName("otherActions")
    var otherActions: String? = null

    class FieldUpdates {

        @SerializedName("criteria")
        var criteria: ZDBluePrintCriteria? = null

        @SerializedName("fieldId")
        var fieldId: String = ""

        @SerializedName("errorMsg")
        var errorMsg: String = ""
    }
}
