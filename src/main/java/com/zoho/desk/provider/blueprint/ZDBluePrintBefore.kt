/*
 * Gson model pairing optional accessors with optional criteria details, each left null when its
 * JSON key is absent.
 */
package com.zoho.desk.provider.blueprint

import com.google.gson.annotations.SerializedName

class ZDBluePrintBefore {

    @SerializedName("accessors")
    var accessors: ZDBluePrintAccessors? = null

    @SerializedName("criteriaDetails")
    var criteriaDetails: ZDBluePrintCriteriaDetails? = null
}
