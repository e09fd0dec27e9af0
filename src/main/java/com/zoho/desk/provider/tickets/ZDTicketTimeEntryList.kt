package com.zoho.desk.provider.tickets

import com.google.gson.annotations.SerializedName

/**
 * Wrapper for a response whose entries sit under "data". It starts empty, so a missing key leaves
 * an empty list.
 */
class ZDTicketTimeEntryList() {

    /** <H1>Time entry data list
     * <p>Type of [ZDTicketTimeEntry] class
     * @see ZDTicketTimeEntry
     */
    @SerializedName("data")
    var data: ArrayList<ZDTicketTimeEntry> = arrayListOf()
}
