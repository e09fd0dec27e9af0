/*
 * Gson-mapped model of one blueprint transition from fromState to toState, recording whether the
 * user may perform it, whether it runs automatically, whether its criteria are satisfied, and its
 * owners.
 */
package com.zoho.desk.provider.blueprint

import com.google.gson.annotations.SerializedName

open class ZDTicketTransition {

    @SerializedName("canUserPerformTransition")
    var canUserPerformTransition: Boolean = false

    @SerializedName("criteria")
    var criteria: ZDBluePrintCriteria? = null

    @SerializedName("isAutoTransition")
    var isAutoTransition: Boolean = false

    @SerializedName("isCriteriaSatisfied")
    var isCriteriaSatisfied: Boolean = false

    /**
     * A key missing from the JSON keeps these Kotlin defaults, because Gson builds the object
     * through its no-argument constructor.
     */
    @SerializedName("fromState")
    var fromState: String = ""

    @SerializedName("toState")
    var toState: String = ""

    @SerializedName("name")
    var name: String = ""

    @SerializedName("owners")
    var owners: List<ZDBluePrintOwners> = ArrayList()

    @SerializedName("id")
    var id: String = ""
}
