package com.zoho.desk.provider.blueprint

import com.google.gson.annotations.SerializedName

/**
 * Ticket blueprint response. state starts as an empty instance rather than null, unlike
 * ZDTicketDetailBluePrint.state.
 */
open class ZDTicketBluePrint {

    /** Whether the blueprint is continuous or not. */
    @SerializedName("isContinuousBlueprint")
    var isContinuousBlueprint: Boolean = false

    /** Blueprint name. */
    @SerializedName("name")
    var name: String = ""

    /** Blueprint id. */
    @SerializedName("id")
    var id: String = ""

    /** Instance of the ticket blueprint state. */
    @SerializedName("state")
    var state: ZDTicketBluePrintState = ZDTicketBluePrintState()

    /** List of available ticket blueprint transitions. */
    @SerializedName("transitions")
    var transitions: List<ZDTicketTransition> = ArrayList()
}
