/*
 * Holds a ticket count that Gson fills from the JSON "count" field, kept as text.
 */
package com.zoho.desk.provider.ticketcount

import com.google.gson.annotations.SerializedName

class ZDTicketCount {

    @SerializedName("count")
    var count : String = ""
}
