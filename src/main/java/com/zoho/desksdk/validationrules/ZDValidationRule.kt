/*
 * Gson model for one validation rule. It holds identity, status and audit strings, creator and
 * modifier ZDAssignee objects that stay null when absent, and the list of ZDFieldConditions, which
 * in turn nests ZDConditions and ZDActions. Times are kept as raw strings and are not parsed here.
 */
package com.zoho.desksdk.validationrules

import com.google.gson.annotations.SerializedName
import com.zoho.desk.provider.tickets.ZDAssignee

open class ZDValidationRule {
    @SerializedName("creator")
    var creator: ZDAssignee? = null
    @SerializedName("modifier")
    var modifier: ZDAssignee? = null
    @SerializedName("displayLabel")
    var displayLabel: String = ""
    @SerializedName("fieldConditions")
    var fieldConditions: ArrayList<ZDFieldConditions> = ArrayList()
    @SerializedName("modifiedTime")
    var modifiedTime: String = ""
    @SerializedName("fieldName")
    var fieldName: String = ""
    @SerializedName("createdBy")
    var createdBy: String = ""
    @SerializedName("createdTime")
    var createdTime: String = ""
    @SerializedName("modifiedBy")
    var modifiedBy: String = ""
    @SerializedName("id")
    var id: String = ""
    @SerializedName("")
    var layoutId: String = ""
    @SerializedName("status")
    var status: String = ""
}
