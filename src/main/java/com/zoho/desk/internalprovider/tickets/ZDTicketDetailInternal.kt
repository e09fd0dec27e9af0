/*
 * Adds to the ticket detail model an archived flag that Gson reads from the "isArchived" key, left
 * false when the key is absent.
 */
package com.zoho.desk.internalprovider.tickets

import com.google.gson.annotations.SerializedName
import com.zoho.desk.provider.tickets.ZDTicketDetail

open class ZDTicketDetailInternal: ZDTicketDetail() {

    @SerializedName("isArchived")
    var isArchived: Boolean = false
}
