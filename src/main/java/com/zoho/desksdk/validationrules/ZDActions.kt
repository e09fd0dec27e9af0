/*
 * Gson model for a rule action, holding only the JSON alert string.
 */
package com.zoho.desksdk.validationrules

import com.google.gson.annotations.SerializedName

open class ZDActions {
    @SerializedName("alert")
    var alert: String = ""
}
