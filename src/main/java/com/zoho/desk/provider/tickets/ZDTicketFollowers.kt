/*
 * Wraps the list of followers found under the JSON key data. The list starts empty.
 */
package com.zoho.desk.provider.tickets

import com.google.gson.annotations.SerializedName

open class ZDTicketFollowers{
    @SerializedName("data")
    var data: ArrayList<ZDTicketFollower> = ArrayList()
}
