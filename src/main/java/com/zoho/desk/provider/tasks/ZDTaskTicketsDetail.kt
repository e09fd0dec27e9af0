/*
 * Ticket summary nested inside a task: its number, id and optional contact, with strings
 * defaulting to empty.
 */
package com.zoho.desk.provider.tasks

import com.google.gson.annotations.SerializedName

open class ZDTaskTicketsDetail {
    @SerializedName("contact")
    var contact: ZDTicketsContact?=null
    @SerializedName("ticketNumber")
    var ticketNumber: String = ""
    @SerializedName("id")
    var id: String = ""
}
