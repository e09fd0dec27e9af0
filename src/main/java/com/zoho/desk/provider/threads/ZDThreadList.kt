/*
 * Wraps the "data" array of conversation threads that Gson parses.
 */
package com.zoho.desk.provider.threads

import com.google.gson.annotations.SerializedName

open class ZDThreadList() {
    @SerializedName("data")
    var data = ArrayList<ZDTicketConversationThread>()

}
