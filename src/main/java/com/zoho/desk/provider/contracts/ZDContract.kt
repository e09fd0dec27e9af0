/*
 * Plain Gson model for one contract as it appears in a list, keeping every value, dates included,
 * as a string that keeps its empty default when the JSON omits the key.
 */
package com.zoho.desk.provider.contracts

import com.google.gson.annotations.SerializedName

open class ZDContract {

    @SerializedName("associatedSLAId")
    var associatedSLAId: String = ""

    @SerializedName("accountId")
    var accountId: String = ""

    @SerializedName("productId")
    var productId: String = ""

    @SerializedName("endDate")
    var endDate: String = ""

    @SerializedName("departmentId")
    var departmentId: String = ""

    @SerializedName("contractName")
    var contractName: String = ""

    @SerializedName("id")
    var id: String = ""

    @SerializedName("ownerId")
    var ownerId: String = ""

    @SerializedName("startDate")
    var startDate: String = ""
}
