/*
 * Gson model linking an optional criteria object to an action id string.
 */
package com.zoho.desk.provider.blueprint

import com.google.gson.annotations.SerializedName

class ZDBluePrintCriteriaDetails {

    @SerializedName("criteria")
    var criteria: ZDBluePrintCriteria? = null

    @SerializedName("actionId")
    var actionId: String = ""
}
