package com.zoho.desk.provider.tickets

import com.google.gson.annotations.SerializedName

/**
 * Wrapper for a response whose tickets sit under "data". It starts empty, so a missing key leaves
 * an empty list.
 */
class ZDTicketsList {

    /** <h1>Tickets data list
     * <p>This property returns the list of tickets in [ZDTicket] object
     * @see ZDTicket
     */
    @SerializedName("data")
    var data: ArrayList<ZDTicket> = arrayListOf()
}
