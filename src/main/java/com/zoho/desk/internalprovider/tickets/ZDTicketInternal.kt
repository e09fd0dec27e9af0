/*
 * Adds to the ticket model shared departments and an archived flag, both read by Gson from
 * matching JSON keys.
 */
package com.zoho.desk.internalprovider.tickets

import com.google.gson.annotations.SerializedName
import com.zoho.desk.provider.tickets.ZDTicket

open class ZDTicketInternal: ZDTicket() {

    @SerializedName("sharedDepartments")
    var sharedDepartments: ArrayList<Any> = ArrayList()

    @SerializedName("isArchived")
    var isArchived: Boolean = false
}
