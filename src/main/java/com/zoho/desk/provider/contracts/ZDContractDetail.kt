/*
 * Gson model for the full detail of one contract, a wider form of the list entry with notification
 * settings, audit fields and custom field maps. Fields with initializers keep their defaults when
 * the JSON lacks the key, while cf, customFields and modifiedTime stay null in that case.
 */
package com.zoho.desk.provider.contracts

import com.google.gson.annotations.SerializedName

/**
 * Class ZDContractDetail
 * Zoho Desk Contract Detail object
 */
open class ZDContractDetail {

    /**
     * Values are typed Any, so callers must check each value's runtime type before using it.
     */
    @SerializedName("cf")
    var cf: HashMap<String, Any>? = null

    @SerializedName("contractNumber")
    var contractNumber: Int = 0

    /**
     * Maps from the "customFields" key; the deprecation points callers to cf, which Gson fills
     * separately from the "cf" key.
     */
    @SerializedName("customFields")
    @Deprecated("This property will be deprecated soon",ReplaceWith("cf"),DeprecationLevel.WARNING)
    var customFields: HashMap<String, Any>? = null

    @SerializedName("modifiedTime")
    var modifiedTime: String? = null

    @SerializedName("notifyBefore")
    var notifyBefore: Int = 0

    @SerializedName("associatedSLAId")
    var associatedSLAId: String = ""

    @SerializedName("productId")
    var productId: String = ""

    @SerializedName("endDate")
    var endDate: String = ""

    @SerializedName("departmentId")
    var departmentId: String = ""

    @SerializedName("description")
    var description: String = ""

    @SerializedName("ownerId")
    var ownerId: String = ""

    @SerializedName("notificationAgentIds")
    var notificationAgentIds: ArrayList<String> = ArrayList()

    @SerializedName("accountId")
    var accountId: String = ""

    @SerializedName("createdBy")
    var createdBy: String = ""

    @SerializedName("notifyOn")
    var notifyOn: String = ""

    @SerializedName("createdTime")
    var createdTime: String = ""

    @SerializedName("contractName")
    var contractName: String = ""

    @SerializedName("modifiedBy")
    var modifiedBy: String = ""

    @SerializedName("id")
    var id: String = ""

    @SerializedName("startDate")
    var startDate: String = ""
}
